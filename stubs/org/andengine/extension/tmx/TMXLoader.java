/*
 * Stand-in for AndEngine's TMXLoader (TMX extension), written for this project: it reads a Tiled
 * map (.tmx XML) from the assets with the JDK's DOM parser: the map's size in tiles and its tile
 * size, the tile layers (size only; tile data is not decoded and no tileset is loaded) and
 * the object groups with their properties and objects. A missing or broken map throws
 * TMXLoadException.
 */
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * The texture and vertex-buffer managers are dropped; AndEngine's TMXLoader uses them to build
	 * tileset textures and the layers' buffers.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			return this.readMap(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		} catch (final IOException | SAXException | ParserConfigurationException | NumberFormatException e) {
			throw new TMXLoadException("Could not load TMX map: " + pAssetPath, e);
		}
	}

	private TMXTiledMap readMap(final Element pMapElement) {
		final int tileWidth = readInt(pMapElement, "tilewidth");
		final int tileHeight = readInt(pMapElement, "tileheight");
		final TMXTiledMap tmxTiledMap = new TMXTiledMap(readInt(pMapElement, "width"), readInt(pMapElement, "height"), tileWidth, tileHeight);

		for (Node node = pMapElement.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (!(node instanceof Element)) {
				continue;
			}
			final Element element = (Element) node;
			if ("layer".equals(element.getTagName())) {
				final TMXLayer tmxLayer = new TMXLayer(readInt(element, "width"), readInt(element, "height"), tileWidth, tileHeight);
				tmxTiledMap.getTMXLayers().add(tmxLayer);
				tmxTiledMap.attachChild(tmxLayer);
			} else if ("objectgroup".equals(element.getTagName())) {
				tmxTiledMap.getTMXObjectGroups().add(this.readObjectGroup(element));
			}
		}
		return tmxTiledMap;
	}

	private TMXObjectGroup readObjectGroup(final Element pObjectGroupElement) {
		final TMXObjectGroup tmxObjectGroup = new TMXObjectGroup();
		for (Node node = pObjectGroupElement.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (!(node instanceof Element)) {
				continue;
			}
			final Element element = (Element) node;
			if ("properties".equals(element.getTagName())) {
				for (final Element propertyElement : propertyElements(element)) {
					tmxObjectGroup.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(propertyElement.getAttribute("name"), propertyElement.getAttribute("value")));
				}
			} else if ("object".equals(element.getTagName())) {
				tmxObjectGroup.getTMXObjects().add(this.readObject(element));
			}
		}
		return tmxObjectGroup;
	}

	private TMXObject readObject(final Element pObjectElement) {
		// Width and height must be present here: a missing attribute gives an empty string,
		// parseInt throws and the whole map fails with TMXLoadException, whereas AndEngine's
		// TMXObject takes 0 for a missing width or height.
		final TMXObject tmxObject = new TMXObject(
				readInt(pObjectElement, "x"), readInt(pObjectElement, "y"), readInt(pObjectElement, "width"), readInt(pObjectElement, "height"));
		for (Node node = pObjectElement.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && "properties".equals(((Element) node).getTagName())) {
				for (final Element propertyElement : propertyElements((Element) node)) {
					tmxObject.getTMXObjectProperties().add(new TMXObjectProperty(propertyElement.getAttribute("name"), propertyElement.getAttribute("value")));
				}
			}
		}
		return tmxObject;
	}

	private static ArrayList<Element> propertyElements(final Element pPropertiesElement) {
		final ArrayList<Element> propertyElements = new ArrayList<Element>();
		for (Node node = pPropertiesElement.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && "property".equals(((Element) node).getTagName())) {
				propertyElements.add((Element) node);
			}
		}
		return propertyElements;
	}

	private static int readInt(final Element pElement, final String pAttributeName) {
		return Integer.parseInt(pElement.getAttribute(pAttributeName));
	}
}
