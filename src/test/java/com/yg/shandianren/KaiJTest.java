/*
 * Checks the pre-run screen that the menu's start tap opens. A role can be chosen only once it is
 * open in the shop, and one cell is selected at a time. Props need stock, and starting a run
 * spends each equipped prop and sets the player's role and skills.
 */
package com.yg.shandianren;

import static org.junit.Assert.*;

import org.junit.Test;

public class KaiJTest extends GameCase {
	void openKaiJ() {
		h.tap(480, 595);
		h.frames(1);
	}

	@Test
	public void chosenPropsAndRoleGoIntoTheRun() {
		v.first = false;
		v.shop.djsl[0] = 2;
		v.shop.djsl[3] = 1;
		openKaiJ();
		assertEquals(GameStart.KAIJ, v.sGamestart);
		h.tap(246, 412);
		h.tap(810, 412);
		assertEquals("角色未开启，请先到商城开启角色", toast());
		assertEquals(0, v.game.player.playerID);
		// Slots 0 and 1 each get a prop with stock; both are spent when the run starts.
		h.tap(145, 300);
		h.tap(600, 300);
		h.tap(344, 300);
		h.tap(590, 412);
		// The shop opened from here shows its role tab and goes back to this screen rather than to
		// the menu.
		h.tap(80, 50);
		h.frames(1);
		assertEquals(GameStart.SHOP, v.sGamestart);
		assertEquals(1, v.shop.BID);
		h.tap(900, 50);
		h.frames(1);
		assertEquals(GameStart.KAIJ, v.sGamestart);
		h.tap(470, 45);
		h.frames(1);
		assertEquals(GameStart.GAME, v.sGamestart);
		assertEquals(1, v.shop.djsl[0]);
		assertEquals(0, v.shop.djsl[3]);
		assertTrue(v.game.player.jn[0]);
		assertTrue(v.game.player.jn[1]);
		assertFalse(v.game.player.jn[2]);
		assertEquals(Player.ChCi, Player.state);
	}

	@Test
	public void anOpenRoleIsPlayed() {
		v.first = false;
		v.shop.kq[1] = true;
		openKaiJ();
		h.tap(246, 412);
		h.tap(810, 412);
		assertEquals(1, v.game.player.playerID);
		h.tap(470, 45);
		// playerID is the role chosen on this screen; player_ID is set from it when the run
		// starts.
		assertEquals(1, v.game.player.player_ID);
	}

	@Test
	public void oneCellIsSelectedAtATime() {
		openKaiJ();
		assertTrue(v.kJ.renw);
		h.tap(145, 300);
		assertFalse(v.kJ.renw);
		assertTrue(v.kJ.slotSelected[0]);
		h.tap(145, 523);
		assertFalse(v.kJ.slotSelected[0]);
		assertTrue(v.kJ.slotSelected[2]);
		h.tap(246, 412);
		assertTrue(v.kJ.renw);
		assertFalse(v.kJ.slotSelected[2]);
	}

	@Test
	public void aPropOutOfStockIsNotEquippedAndNoneEmptiesTheSlot() {
		v.shop.djsl[5] = 1;
		openKaiJ();
		h.tap(145, 523);
		h.tap(600, 300);
		assertEquals("技能储备0，请先到商城购买技能", toast());
		// The slot stays empty (-1) when the chosen prop has no stock.
		assertEquals(-1, v.kJ.equippedPropIds[2]);
		h.tap(799, 300);
		assertEquals(5, v.kJ.equippedPropIds[2]);
		h.tap(799, 520);
		assertEquals(-1, v.kJ.equippedPropIds[2]);
		h.tap(900, 40);
		assertEquals(GameStart.MENU, v.sGamestart);
	}
}
