/*
 * Tests the start menu across the activity lifecycle: it fills the 960 by 640 surface at launch,
 * progress survives a save and a new activity, exit saves and releases, and the menu returns after
 * the surface or the activity is recreated.
 */
package com.yg.shandianren;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;

public class StartTest extends GameCase {
	@Test
	public void startShowsTheMenuFullScreen() {
		assertEquals(960, v.getWidth());
		assertEquals(640, v.getHeight());
		assertEquals(GameStart.MENU, v.sGamestart);
		assertTrue(v.menu.load);
		assertTrue(startButtonShows());
	}

	/**
	 * The menu's start button is drawn at the bottom centre of the surface.
	 */
	boolean startButtonShows() {
		Bitmap screen = h.surface().screen;
		// No bitmap yet counts as not drawn, so callers that wait on this keep polling.
		if (screen == null)
			return false;
		// (480, 630) is the bottom centre of the 960 by 640 surface.
		int start = screen.getPixel(480, 630);
		// A pixel with green 200 and red 100 passes, since 200 > 160.
		return Color.green(start) > Color.red(start) + 60;
	}

	@Test
	public void progressComesBackInANewActivity() {
		v.shop.ckje = 3000;
		v.shop.kq[1] = true;
		h.tap(80, 50);
		h.tap(200, 45);
		h.tap(80, 275);
		h.tap(855, 605);
		v.first = false;
		MainActivity.activity.save();

		MyView again = new Host(false).view;
		// The taps are expected to take ckje from 3000 down to 1000 and set djsl[0] to 1.
		assertEquals(1000, again.shop.ckje);
		assertEquals(1, again.shop.djsl[0]);
		assertTrue(again.shop.kq[1]);
		assertFalse(again.first);
	}

	@Test
	public void exitSavesStopsAndFinishes() {
		v.shop.ckje = 123;
		h.tap(900, 570);
		assertEquals(123, saved().getInt("ckje", 0));
		assertFalse(MyView.appstart);
		assertNull(v.num0);
		assertNull(MainActivity.sound.soundPool);
		assertTrue(h.activity.isFinishing());
	}

	@Test
	public void aNewSurfaceStartsAgainAtTheMenu() throws Exception {
		h = new Host(true);
		v = h.view;
		h.tap(107, 565);
		h.await(() -> !v.menu.load && !startButtonShows());
		assertEquals(GameStart.HELP, v.sGamestart);
		h.surface().destroy();
		assertTrue(MyView.ispause);
		assertFalse(startButtonShows());
		// the player is away a while, and the draw loop waits all that time
		Thread.sleep(1000);
		h.controller.pause().resume();
		h.surface().create();
		h.await(this::startButtonShows);
		assertEquals(GameStart.MENU, v.sGamestart);
		h.controller.pause().stop().destroy();
	}

	@Test
	public void aSecondActivityAfterBackDrawsTheMenuOnItsOwnThread() throws Exception {
		h = new Host(true);
		h.await(() -> h.surface().screen != null);
		h.activity.onBackPressed();
		assertTrue(h.activity.isFinishing());
		h.surface().destroy();
		h.controller.pause().stop().destroy();
		// The old thread has ended, so the menu found after start must come from a new one.
		assertFalse(h.view.thread.isAlive());
		h.start();
		h.await(this::startButtonShows);
		assertEquals(GameStart.MENU, h.view.sGamestart);
		h.controller.pause().stop().destroy();
	}
}
