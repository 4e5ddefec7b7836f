package com.yg.shandianren;

import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.Test;

public class StartTest extends GameCase {
	@Test
	public void startShowsTheMenuFullScreen() {
		assertEquals(960, v.getWidth());
		assertEquals(640, v.getHeight());
		assertEquals(GameStart.MENU, v.sGamestart);
		assertTrue(v.menu.load);
		// the start button is drawn at the bottom centre of the surface
		int start = h.surface().screen.getPixel(480, 630);
		assertTrue(Color.green(start) > Color.red(start) + 60);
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
	public void aNewSurfaceStartsAgainAtTheMenu() {
		h.tap(105, 414);
		h.frames(1);
		assertEquals(GameStart.SET, v.sGamestart);
		h.surface().destroy();
		assertTrue(MyView.ispause);
		h.controller.pause().resume();
		h.surface().create();
		assertFalse(MyView.ispause);
		assertEquals(GameStart.MENU, v.sGamestart);
		h.frames(1);
		assertFalse(v.set.load);
	}
}
