/*
 * Drives the shop by taps on its tabs, its three-column grid and its buy button. Props take their
 * price and are saved, hourglasses stop at 10, and the grid snaps to whole rows. Roles open once
 * for their full price, and points are added only when SMS billing reports payment.
 */
package com.yg.shandianren;

import static org.junit.Assert.*;

import com.cmgame.billing.SmsBilling;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ShopTest extends GameCase {
	/**
	 * The menu's 80,50 tap opens the shop, and tabX picks a tab on the y 45 row: 70 for points,
	 * 200 for props, 330 for roles.
	 */
	void openShop(int tabX) {
		h.tap(80, 50);
		h.frames(1);
		h.tap(tabX, 45);
	}

	/**
	 * Taps item i of the grid as it stands scrolled.
	 */
	void select(int i) {
		// Columns sit 100 px apart and rows 184 px apart, so item 8 at scroll -184 is tapped at
		// 280, 459.
		h.tap(80 + (i % 3) * 100, 275 + (i / 3) * 184 + v.shop.scrollY);
	}

	void buy() {
		h.tap(855, 605);
	}

	@Test
	public void buyingAPropTakesItsPriceAndSaves() {
		v.shop.ckje = 2500;
		openShop(200);
		assertEquals(GameStart.SHOP, v.sGamestart);
		assertEquals(0, v.shop.BID);
		select(0);
		buy();
		assertEquals(2500 - Shop.JG[0], v.shop.ckje);
		assertEquals(1, v.shop.djsl[0]);
		assertEquals(1, saved().getInt("djsl0", 0));
		buy();
		// The first purchase leaves 500, so a second one at the same price is refused.
		assertEquals("积分不足，请先购买积分", toast());
		assertEquals(500, v.shop.ckje);
		assertEquals(1, v.shop.djsl[0]);
		h.tap(900, 50);
		assertEquals(GameStart.MENU, v.sGamestart);
	}

	@Test
	public void hourglassesStopAtTen() {
		v.shop.ckje = 100000;
		v.shop.djsl[8] = 10;
		v.shop.djsl[9] = 9;
		openShop(200);
		h.drag(300, 500, 300, 350);
		assertEquals(-184, v.shop.scrollY, 0);
		select(8);
		assertEquals(8, v.shop.itemIndex);
		buy();
		assertEquals("该技能已经达到最大效果，无需继续购买", toast());
		assertEquals(10, v.shop.djsl[8]);
		// Item 9 at 9 can still be bought once, which brings it to 10.
		h.drag(300, 500, 300, 300);
		select(9);
		buy();
		assertEquals(10, v.shop.djsl[9]);
		assertEquals(100000 - Shop.JG[9], v.shop.ckje);
	}

	@Test
	public void gridSnapsToWholeRows() {
		openShop(200);
		// A 60 px drag snaps back to row 0, a 350 px drag moves two rows (-368), and 100 px back
		// leaves one row.
		h.drag(300, 500, 300, 440);
		assertEquals(0, v.shop.scrollY, 0);
		h.drag(300, 540, 300, 190);
		assertEquals(-368, v.shop.scrollY, 0);
		h.drag(300, 300, 300, 400);
		assertEquals(-184, v.shop.scrollY, 0);
		// the prop tab lies over the hidden first row
		select(3);
		h.tap(200, 45);
		assertEquals(3, v.shop.itemIndex);
	}

	@Test
	public void aRoleIsOpenedOnceForItsPrice() {
		v.shop.ckje = 100000;
		openShop(330);
		select(1);
		buy();
		assertEquals(0, v.shop.ckje);
		assertTrue(v.shop.kq[1]);
		assertTrue(saved().getBoolean("kq1", false));
		buy();
		assertEquals("角色已开启", toast());
	}

	@Test
	public void aRoleNeedsAllItsPoints() {
		v.shop.ckje = 99999;
		openShop(330);
		select(1);
		buy();
		assertEquals("积分不足，请先购买积分", toast());
		assertFalse(v.shop.kq[1]);
		assertEquals(99999, v.shop.ckje);
	}

	@Test
	public void unpaidPointsAreNotAdded() {
		v.shop.ckje = 7;
		openShop(70);
		select(1);
		buy();
		assertEquals(Constant.payArray[1], Constant.payCode);
		assertEquals(7, v.shop.ckje);
		assertEquals("购买失败，未扣费", toast());
	}

	@Test
	public void paidPointsAreAddedAndSaved() {
		// SmsBilling reports payment from its static paid field. The finally block resets it, so
		// other tests see a refused payment.
		ReflectionHelpers.setStaticField(SmsBilling.class, "paid", true);
		try {
			openShop(70);
			select(2);
			buy();
			assertEquals(Constant.payGoldNum[2], v.shop.ckje);
			assertEquals(Constant.payGoldNum[2], saved().getInt("ckje", 0));
		} finally {
			ReflectionHelpers.setStaticField(SmsBilling.class, "paid", false);
		}
	}
}
