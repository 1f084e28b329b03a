package com.example.cityskater;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches CitySkater under Robolectric and reads commands from standard input. Not a
 * test (surefire skips the name); run it with the README's start command.
 *
 * Commands: tap X Y, down X Y, up X Y (screen pixels, y down), wait MS, back, pause, resume, quit.
 * After each command it prints the current scene, and its child scene when one is set.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		Host host = new Host();
		host.launch();
		System.out.println(host.describe());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] word = line.trim().split("\\s+");
			switch (word[0]) {
			case "tap":
				host.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "down":
				host.down(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "up":
				host.up(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "wait":
				host.waitMs(Long.parseLong(word[1]));
				break;
			case "back":
				host.back();
				break;
			case "pause":
				host.pause();
				break;
			case "resume":
				host.resume();
				break;
			case "quit":
				return;
			case "":
				continue;
			default:
				System.out.println("unknown command: " + line.trim());
				continue;
			}
			System.out.println(host.describe());
		}
	}
}
