/*
 * Runs the game under Robolectric and plays a script of text commands through a GameDriver,
 * printing the scene name, screen lines, ads and intents after the start and after each command.
 * An exit of the program ends the script early, and the driver is always stopped.
 */
package com.altevia;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric and plays the script named by -Dscript, one command a
 * line (tap X Y, drag X1 Y1 X2 Y2, back, wait SECONDS, restart, # comments). After the start and
 * after each command it prints the scene shown, what is on the screen, the ads and the intents.
 * Not a test: surefire runs it only when asked with -Dtest=Play.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		GameDriver driver = new GameDriver();
		String script = System.getProperty("script", "");
		// With no -Dscript given, only the starting state is printed.
		List<String> commands = script.isEmpty() ? new ArrayList<>() : Files.readAllLines(Paths.get(script));
		driver.startToMenu();
		print(driver, "start");
		try {
			for (String line : commands) {
				String command = line.trim();
				if (command.isEmpty() || command.startsWith("#")) continue;
				// Words are split on any whitespace; a command missing its numbers throws an
				// ArrayIndexOutOfBoundsException, and a bad number throws a NumberFormatException.
				String[] words = command.split("\\s+");
				switch (words[0]) {
					case "tap":
						driver.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
						break;
					case "drag":
						driver.drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]));
						break;
					case "back":
						driver.back();
						break;
					case "wait":
						driver.waitSeconds(Float.parseFloat(words[1]));
						break;
					case "restart":
						driver.restart();
						break;
					default:
						throw new IllegalArgumentException("unknown command: " + command);
				}
				print(driver, command);
			}
		} catch (GameDriver.ExitCalled e) {
			System.out.println("> the program ended (System.exit)");
		} finally {
			// Stops the driver whether the script ended, exited or threw.
			driver.stop();
		}
	}

	private static void print(GameDriver pDriver, String pCommand) {
		// The report is built whole and printed at once, so each command's output stays together.
		StringBuilder out = new StringBuilder();
		out.append("> ").append(pCommand).append('\n');
		out.append("scene ").append(pDriver.sceneName()).append('\n');
		for (String line : pDriver.screen()) out.append("  ").append(line).append('\n');
		for (String line : pDriver.ads()) out.append("  ad: ").append(line).append('\n');
		for (String line : pDriver.intents()) out.append("  intent: ").append(line).append('\n');
		System.out.print(out);
	}
}
