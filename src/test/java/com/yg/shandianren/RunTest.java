/*
 * Checks a run's rules through Player, GameBg and their pools: the tutorial's stops and reward,
 * scrolling and jumping, and what each kind of collision does. It also covers the shield and relay
 * props and the boss map and its visit. Monsters and traps are made at known points and collided
 * directly.
 */
package com.yg.shandianren;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class RunTest extends GameCase {
	Player p;
	GameBg bg;

	void run() {
		startRun();
		p = v.game.player;
		bg = v.game.gBg;
		h.frames(10);
	}

	/**
	 * Clears the monster pool first, so that OnCreate puts the new monster in slot 0.
	 */
	Monster monster(int type, float x, float y) {
		Arrays.fill(bg.mos.common, null);
		bg.mos.OnCreate(type, x, y);
		return (Monster) bg.mos.common[0];
	}

	/**
	 * The player runs on the ground into a monster just left of it.
	 */
	void runInto() {
		Player.state = Player.Run;
		p.y = Player.Ground;
		// A monster 40 px to the left on the ground line overlaps the running player, so Collide
		// counts a hit.
		monster(0, p.x - 40, 422).Collide(p, bg);
	}

	@Test
	public void theTutorialStopsThreeTimesThenPaysOnce() {
		openRun();
		assertTrue(v.first);
		h.tap(480, 320);
		assertEquals(1, v.zhY);
		int stops = 0;
		for (int i = 0; i < 1000 && v.first; i++) {
			h.frames(1);
			if (v.game.gBg.v == 0) {
				stops++;
				h.tap(480, 320);
			}
		}
		assertEquals(3, stops);
		assertEquals("引导完成获得10000积分，有疑问请参考帮助信息", toast());
		assertEquals(10000, v.shop.ckje);
		assertFalse(saved().getBoolean("first", true));
		// A new Host reads the saved flag back, so the tutorial does not start again.
		assertFalse(new Host(false).view.first);
	}

	@Test
	public void aRunScrollsJumpsScoresAndEnds() {
		run();
		assertEquals(Player.Run, Player.state);
		float x0 = bg.x;
		h.frames(10);
		assertEquals(x0 - 10 * GameBg.SPEED[0], bg.x, 0.01f);
		h.tap(480, 320);
		assertEquals(Player.JumpO, Player.state);
		h.frames(2);
		// A second tap while in the air gives the second jump.
		h.tap(480, 320);
		assertEquals(Player.JumpT, Player.state);
		for (int i = 0; i < 3000 && !v.gameOver; i++)
			h.frames(1);
		assertTrue(v.gameOver);
		assertEquals(0, bg.v, 0);
		assertTrue(v.game.perscore > 0);
		// Distance counts 48 px of map per unit, so an x of -4800 gives 100.
		assertEquals((int) (-bg.x / 48), v.game.distance);
	}

	@Test
	public void aMonsterLandedOnDiesAndCounts() {
		run();
		// Falling (v 30) onto the monster kills it and bounces the player into JumpO. OnDistroy
		// then counts the kill and adds 10 points.
		Player.state = Player.Down;
		p.y = 400;
		p.v = 30;
		monster(0, p.x - 40, 422).Collide(p, bg);
		assertEquals(Player.JumpO, Player.state);
		bg.mos.OnDistroy();
		assertEquals(1, v.game.monsterNum);
		assertEquals(10, v.game.perscore);
		assertFalse(v.gameOver);
	}

	@Test
	public void threeOfAKindStartTheSprint() {
		run();
		for (int i = 0; i < 3; i++) {
			Player.state = Player.Down;
			p.y = 400;
			p.v = 30;
			monster(1, p.x - 40, 422).Collide(p, bg);
		}
		// Three type-1 kills set towMonster to 3. On the next frame the player sprints as ID 1 at
		// twice the base speed.
		assertEquals(3, p.towMonster);
		h.frames(1);
		assertEquals(Player.Sprint, Player.state);
		assertEquals(1, p.ID);
		assertEquals(2 * GameBg.SPEED[0], bg.v, 0);
	}

	@Test
	public void whatTheRunnerRunsIntoEndsTheRun() {
		run();
		runInto();
		assertTrue(v.gameOver);
		assertEquals(0, bg.v, 0);

		v.gameOver = false;
		Player.state = Player.Run;
		// The first contact only catches the player (traps). Staying on the trap ends the run
		// within 20 collisions.
		new Trap(v, bg.tpm.trap[0], p.x - 60, 480, 0).Collide(p, bg);
		assertTrue(p.traps);
		Trap trap = new Trap(v, bg.tpm.trap[0], p.x - 60, 480, 0);
		for (int i = 0; i < 20 && !v.gameOver; i++)
			trap.Collide(p, bg);
		assertTrue(v.gameOver);

		v.gameOver = false;
		p.y = Player.Ground;
		bg.v = GameBg.SPEED[0];
		BossBullet bullet = new BossBullet(v, v.game.boss.bulletAni[0], p.x - 40, 400);
		bullet.Collide(p, bg);
		assertTrue(v.gameOver);
		// the bullet still overlaps on the next frame, and the speed stays saved
		bullet.Collide(p, bg);
		assertEquals(GameBg.SPEED[0], bg.pauseV, 0);

		v.gameOver = false;
		bg.v = GameBg.SPEED[0];
		p.x = 5;
		// The obstacle pushes the player past the left edge, which ends the run.
		new Obstacle(v, bg.obm.obstacle[1], 0, 450, 1).Collide(p, bg);
		assertTrue(p.x < 0);
		assertTrue(v.gameOver);
	}

	@Test
	public void theShieldTakesOneHit() {
		run();
		p.jn[1] = true;
		runInto();
		assertFalse(v.gameOver);
		assertFalse(p.jn[1]);
		runInto();
		assertTrue(v.gameOver);
	}

	@Test
	public void everyThirdSegmentIsABossMap() {
		run();
		int[] types = new int[5];
		for (int i = 0; i < 2000 && bg.id4 < 5; i++) {
			bg.x -= 400;
			bg.init();
			if (bg.id4 < 5)
				types[bg.id4] = bg.maps.type;
			if (bg.id4 == 3)
				assertTrue(MainActivity.sound.bossPlayer[bg.soundId].isPlaying());
		}
		assertTrue(types[1] < 10 && types[2] < 10 && types[4] < 10);
		// Segments 1, 2 and 4 are ordinary maps (type below 10) and segment 3 is a boss map (10 or
		// more).
		assertTrue(types[3] >= 10);
	}

	@Test
	public void theBossComesShootsAndIsCountedWhenItLeaves() {
		run();
		// A long invincibility keeps the boss's shots from ending the run.
		p.Invincible = true;
		p.time = 100000;
		bg.maps.setType(10);
		bg.maps.update();
		bg.intArray();
		bg.pdId = 3;
		h.frames(30);
		assertTrue(v.game.bossShow);
		assertFalse(v.game.boss.onShow());
		bg.maps.setType(0);
		bg.maps.update();
		bg.intArray();
		// Back on an ordinary map the boss leaves, and it is counted only then.
		for (int i = 0; i < 300 && v.game.bossNum == 0; i++)
			h.frames(1);
		assertEquals(1, v.game.bossNum);
		assertFalse(v.game.bossShow);
	}

	@Test
	public void equippedPropsActInTheRun() {
		v.shop.djsl[1] = 1;
		v.shop.djsl[3] = 1;
		v.shop.djsl[4] = 1;
		v.shop.djsl[7] = 1;
		h.tap(480, 595);
		// Equips the four stocked props into slots on the pre-run screen before the run starts.
		h.tap(145, 300);
		h.tap(799, 300);
		h.tap(344, 300);
		h.tap(590, 412);
		h.tap(145, 523);
		h.tap(600, 300);
		h.tap(344, 523);
		h.tap(590, 412);
		run();
		assertEquals(Player.ChCi, Player.state);
		assertTrue(p.jn[0] && p.jn[1] && p.jn[2] && p.jn[3]);
		// magnet: a coin near the player flies to it
		Arrays.fill(bg.glm.common, null);
		// A coin 150 px ahead and 100 px up is within the magnet's reach. It starts flying (ct)
		// and is collected two frames later.
		bg.glm.OnCreate(0, p.x + 150, p.y - 100);
		h.frames(1);
		Gold coin = (Gold) bg.glm.common[0];
		assertTrue(coin.ct);
		h.frames(2);
		assertTrue(coin.collide);
		assertTrue(v.game.perscore >= 5);
		// dash: 320 for the second dash prop
		for (int i = 0; i < 400 && Player.state == Player.ChCi; i++)
			h.frames(1);
		assertTrue(v.game.distance >= 320 && v.game.distance < 330);
		// shield, then relay, once the dash's invincibility is over
		h.frames(21);
		assertFalse(v.gameOver || p.Invincible);
		runInto();
		assertFalse(v.gameOver);
		runInto();
		assertTrue(v.gameOver);
		h.frames(1);
		// Seeds the relay's roll: seed 0 revives, and seed 1 fails.
		v.gOver.random = new Random(0);
		h.tap(480, 320);
		assertFalse(v.gameOver);
		assertTrue(p.Invincible);
	}

	@Test
	public void theRelayFailsOnAnUnluckyRoll() {
		run();
		p.jn[3] = true;
		runInto();
		h.frames(1);
		v.gOver.random = new Random(1);
		h.tap(480, 320);
		assertEquals("战友接力复活失败", toast());
		assertTrue(v.gameOver);
		// A failed relay still uses up the prop.
		assertFalse(p.jn[3]);
	}
}
