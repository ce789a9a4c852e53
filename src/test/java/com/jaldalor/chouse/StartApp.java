/*
 * Launches the app through AppDriver on a fixed small xhdpi screen, saves a screenshot of the main
 * activity as a PNG, prints its path and checks that the file is not empty.
 */
package com.jaldalor.chouse;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The start command (see README): launches the app and writes target/screenshots/main.png. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		AppDriver app = AppDriver.start();
		// The buildDir system property picks the output folder; without it, the PNG goes under
		// target, relative to the working directory.
		File png = new File(System.getProperty("buildDir", "target"), "screenshots/main.png");
		AppDriver.screenshot(app.activity, png);
		System.out.println("screenshot: " + png.getAbsolutePath());
		assertTrue(png.length() > 0);
	}
}
