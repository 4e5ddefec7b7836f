package com.yg.shandianren;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game in its host for each test; the test draws the frames itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.HostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameCase {
	Host h;
	MyView v;

	@Before
	public void startGame() {
		h = new Host(false);
		v = h.view;
		h.frames(1);
	}

	SharedPreferences saved() {
		return MainActivity.context.getSharedPreferences("shandianren", 0);
	}

	String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Menu start, then KaiJ's start: a run after the tutorial, with what KaiJ has equipped.
	 */
	void startRun() {
		v.first = false;
		openRun();
	}

	/**
	 * Menu start, then KaiJ's start: on a new install, the tutorial's run.
	 */
	void openRun() {
		h.tap(480, 595);
		h.frames(1);
		h.tap(470, 45);
		h.frames(1);
	}
}
