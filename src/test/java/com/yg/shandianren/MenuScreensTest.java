/*
 * Checks the settings sliders, the help pager and the about screen. Each is opened from the menu
 * and closed with the back tap at 900,50.
 */
package com.yg.shandianren;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuScreensTest extends GameCase {
	@Test
	public void settingsSetBothVolumesFromTheKnobs() {
		h.tap(105, 414);
		h.frames(1);
		assertEquals(GameStart.SET, v.sGamestart);
		Sound sound = MainActivity.sound;
		h.drag(649, 295, 525, 295);
		// A 124 px drag to the left sets the music to half of XTvolume. Dragging past the end of
		// the track gives 0.
		assertEquals(0.5f * sound.XTvolume, sound.BGvolume, 0.001f);
		h.drag(649, 401, 300, 401);
		assertEquals(Set.end, v.set.effectSliderX, 0);
		assertEquals(0f, sound.YXvolume, 0.001f);
		h.tap(900, 50);
		assertEquals(GameStart.MENU, v.sGamestart);
	}

	@Test
	public void knobsStopAtBothEndsOfTheTrack() {
		h.tap(105, 414);
		h.drag(649, 295, 300, 295);
		assertEquals(Set.end, v.set.bgSliderX, 0);
		h.drag(401, 295, 800, 295);
		assertEquals(Set.start, v.set.bgSliderX, 0);
		// At the start of the track the music volume equals XTvolume.
		assertEquals(MainActivity.sound.XTvolume, MainActivity.sound.BGvolume, 0.001f);
	}

	@Test
	public void helpTurnsPagesAndGoesBack() {
		h.tap(107, 565);
		h.frames(1);
		assertEquals(GameStart.HELP, v.sGamestart);
		h.drag(700, 320, 250, 320);
		assertEquals(1, v.help.pageNum);
		// A page is 782 px wide, so page 1 sits at offset -782.
		assertEquals(-782, v.help.offset, 0);
		h.drag(250, 320, 700, 320);
		assertEquals(0, v.help.pageNum);
		assertEquals(0, v.help.offset, 0);
		h.tap(900, 50);
		assertEquals(GameStart.MENU, v.sGamestart);
	}

	@Test
	public void helpFallsBackFromLessThanHalfAPage() {
		h.tap(107, 565);
		// 300 px is less than half of 782, so the pager falls back to page 0.
		h.drag(700, 320, 400, 320);
		assertEquals(0, v.help.offset, 0);
		h.drag(700, 320, 200, 320);
		// A 200 px drag back from page 1 is also under half a page, so the pager stays on page 1.
		h.drag(400, 320, 600, 320);
		assertEquals(-782, v.help.offset, 0);
		assertEquals(1, v.help.pageNum);
	}

	@Test
	public void aboutOpensFromTheMenuAndGoesBack() {
		h.tap(100, 266);
		h.frames(1);
		assertEquals(GameStart.ABOUT, v.sGamestart);
		// The about screen's load flag is set and the menu's is cleared.
		assertTrue(v.about.load);
		assertFalse(v.menu.load);
		h.tap(900, 50);
		h.frames(1);
		assertEquals(GameStart.MENU, v.sGamestart);
	}
}
