/*
 * Maps level numbers to StatsLevel results and rewrites the whole object to its file on every
 * save. readObject loads a saved copy and reattaches a Context to it, because the Context is not
 * serialised.
 */
package com.altevia.base;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

import org.andengine.util.debug.Debug;

/**
 * Results of the levels won in one chapter, kept in the app's private file named file + extra
 * ("stats_data", "stats_data_chapter2", ...).
 */
public class Stats implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so it is not written; a deserialised copy has no Context until readObject sets
	 * one.
	 */
	private transient Context mContext;
	/**
	 * Serialised with the results, so a copy that was read back keeps the file name it was saved
	 * under.
	 */
	private String mFileName;
	private final HashMap<Integer, StatsLevel> mLevels = new HashMap<>();

	public Stats(Context pContext, String pFile, String pExtra) {
		mContext = pContext;
		setFile(pFile, pExtra);
	}

	public void setFile(String pFile, String pExtra) {
		mFileName = pFile + pExtra;
	}

	/**
	 * The Stats saved in this object's file, or null when there is none or it cannot be read.
	 */
	public Stats readObject(Context pContext) {
		// Returns a new object and leaves this one unchanged, so callers must keep the result. A
		// missing file throws FileNotFoundException, which is an IOException, and ends here as
		// null.
		try (ObjectInputStream in = new ObjectInputStream(pContext.openFileInput(mFileName))) {
			Stats read = (Stats) in.readObject();
			// Without this the read copy would have a null Context, and its next saveLevel would
			// fail opening the file.
			read.mContext = pContext;
			return read;
		} catch (IOException | ClassNotFoundException e) {
			return null;
		}
	}

	/**
	 * Null for a level never won.
	 */
	public StatsLevel getLevel(int pLevel) {
		return mLevels.get(pLevel);
	}

	public void saveLevel(int pLevel, int pAttempts, long pTime) {
		// A result for the same level replaces the older one. The whole map is then rewritten; if
		// the write fails, the failure is only logged and the new result stays in memory.
		mLevels.put(pLevel, new StatsLevel(pAttempts, pTime));
		try (ObjectOutputStream out = new ObjectOutputStream(mContext.openFileOutput(mFileName, Context.MODE_PRIVATE))) {
			out.writeObject(this);
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	public static class StatsLevel implements Serializable {
		private static final long serialVersionUID = 1L;

		private final int mAttempts;
		private final long mTime;

		public StatsLevel(int pAttempts, long pTime) {
			mAttempts = pAttempts;
			mTime = pTime;
		}

		/**
		 * 1 is the best result (star3), 2 gives star2, 3 star1.
		 */
		public int getAttemps() {
			return mAttempts;
		}
	}
}
