/*
 * Drives the pause and game-over screens by taps. Pause freezes the map and continue restores its
 * speed. Revives cost more each time up to a limit. Taking the earnings or the results pays them
 * into the wallet.
 */
package com.yg.shandianren;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameOverTest extends GameCase {
	void run() {
		startRun();
		h.frames(10);
	}

	/**
	 * Stops the map and ends the run, then draws one frame with the run ended.
	 */
	void die() {
		v.game.gBg.v = 0;
		v.gameOver = true;
		h.frames(1);
	}

	@Test
	public void pauseStopsTheMapAndContinueGoesOn() {
		run();
		h.tap(915, 40);
		assertTrue(v.exit);
		assertEquals(Player.Run, Player.state);
		float x = v.game.gBg.x;
		h.frames(5);
		assertEquals(x, v.game.gBg.x, 0);
		h.tap(600, 355);
		assertFalse(v.exit);
		h.frames(2);
		assertEquals(GameBg.SPEED[0], v.game.gBg.v, 0);
		assertTrue(v.game.gBg.x < x);
		h.tap(915, 40);
		h.tap(360, 355);
		h.frames(1);
		assertEquals(GameStart.TONGJ, v.sGamestart);
	}

	@Test
	public void continueInTheTutorialRunsOnToItsFirstStop() {
		openRun();
		h.tap(480, 320);
		h.frames(5);
		float speed = v.game.gBg.v;
		h.tap(915, 40);
		assertTrue(v.exit);
		h.frames(2);
		h.tap(600, 355);
		assertFalse(v.exit);
		assertEquals(speed, v.game.gBg.v, 0);
		for (int i = 0; i < 1000 && v.game.gBg.v != 0; i++)
			h.frames(1);
		assertEquals(0, v.game.gBg.v, 0);
		assertEquals(1, v.zhY);
		assertFalse(v.gameOver);
	}

	@Test
	public void reviveCostsMoreEachTimeAndAgainPaysOut() {
		// Funds exactly six revives priced 500, 1000, 2000, 4000, 4000 and 4000, so the wallet
		// ending at 0 checks that sum.
		v.shop.ckje = 500 + 1000 + 2000 + 3 * 4000;
		run();
		for (int i = 0; i < 6; i++) {
			die();
			h.tap(480, 355);
			assertFalse(v.gameOver);
			assertTrue(v.game.player.Invincible);
		}
		assertEquals(0, v.shop.ckje);
		assertEquals(0, saved().getInt("ckje", -1));
		v.shop.ckje = 100000;
		die();
		h.tap(480, 355);
		assertEquals("复活次数已达上限，无法复活", toast());
		assertTrue(v.gameOver);
		v.game.perscore = 100;
		v.game.distance = 50;
		// Taking the earnings adds score plus distance, 100 + 50 = 150, clears the score and ends
		// the game-over state.
		h.tap(660, 355);
		assertEquals("当前收益已放入您的钱包", toast());
		assertEquals(100000 + 150, v.shop.ckje);
		assertFalse(v.gameOver);
		assertEquals(0, v.game.perscore);
		assertTrue(v.game.load);
	}

	@Test
	public void reviveNeedsItsPoints() {
		v.shop.ckje = 499;
		run();
		die();
		h.tap(480, 355);
		assertEquals("积分不足，无法复活", toast());
		assertTrue(v.gameOver);
		assertEquals(499, v.shop.ckje);
		// A refused revive is not counted toward the revive limit.
		assertEquals(0, v.gOver.FHcs);
	}

	@Test
	public void resultsPayTheRunsEarningsAndGoBack() {
		v.shop.kq[1] = true;
		v.game.player.playerID = 1;
		run();
		v.game.gBg.x = -4800;
		die();
		v.game.perscore = 101;
		h.tap(300, 355);
		h.frames(1);
		assertEquals(GameStart.TONGJ, v.sGamestart);
		assertEquals(100, v.game.distance);
		// 375 is what the results pay for score 101 and distance 100 with role 1 open and chosen.
		assertEquals(375, v.tJ.addGold);
		assertEquals(375, v.shop.ckje);
		assertEquals(375, saved().getInt("ckje", 0));
		h.tap(480, 605);
		assertEquals(GameStart.MENU, v.sGamestart);
	}
}
