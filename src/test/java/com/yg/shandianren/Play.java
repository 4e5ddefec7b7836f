/*
 * Runs the game on MyView's own draw thread and feeds it taps from the taps system property, with
 * real pauses between them. It logs the screen and latest toast after each tap and saves the last
 * drawn surface as a PNG.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start command: runs the game on its own draw thread, plays -Dtaps="x,y x,y ..." and writes
 * what the surface shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.HostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		Host host = new Host(true);
		// Gives the draw thread time to start drawing before the first tap.
		Thread.sleep(500);
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			// An unset or blank property splits into one empty string, which is skipped.
			if (tap.isEmpty())
				continue;
			String[] xy = tap.split(",");
			float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
			host.touch(MotionEvent.ACTION_DOWN, x, y);
			Thread.sleep(120);
			host.touch(MotionEvent.ACTION_UP, x, y);
			Thread.sleep(500);
			System.out.println("tap " + tap + " -> " + host.view.sGamestart + ", toast: " + ShadowToast.getTextOfLatestToast());
		}
		// Ending the loop and joining the thread keeps it from drawing into the bitmap while the
		// bitmap is compressed.
		MyView.appstart = false;
		host.view.thread.join();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			host.surface().screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
	}
}
