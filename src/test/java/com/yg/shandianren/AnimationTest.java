/*
 * Runs Animation through a hand-built mode-1 action to check its step timing, its loop counting
 * and isOver, and checks that a file that is not a sprite leaves AnimationData empty.
 */
package com.yg.shandianren;

import static org.junit.Assert.*;

import org.junit.Test;

public class AnimationTest extends GameCase {
	/**
	 * Three steps of frame 0, held for 1, 2 and 1 steps.
	 */
	Animation threeSteps() {
		AnimationData data = new AnimationData("/gold0.sprite", (android.graphics.Bitmap) null);
		// Entry 1 is the length 3 and entry 2 selects mode 1. The pairs from entry 4 hold frame 0
		// for 1, 2 and 1 steps.
		data.actionData = new short[][] { { 14, 3, 1, 0, 0, 1, 0, 2, 0, 1 } };
		return new Animation(data);
	}

	@Test
	public void loopsAreCountedThenItRestsOnTheLastFrame() {
		Animation a = threeSteps();
		a.setFrame(0);
		a.setLoopNum(2);
		int steps = 0;
		while (!a.isOver() && steps < 100) {
			a.update(true);
			steps++;
		}
		// two passes of 1+2+1 steps
		assertEquals(8, steps);
		// Once isOver holds, update returns early and the frame stays on 2.
		a.update(true);
		assertEquals(2, a.frame);
		a.setFrame(0);
		a.setLoopNum(1);
		a.update(false);
		assertEquals(0, a.frame);
	}

	@Test
	public void aParkedAnimationIsOverUntilItIsGivenALoop() {
		Animation a = threeSteps();
		a.setFrame(a.getSequenceLength() - 1);
		assertTrue(a.isOver());
		a.setLoopNum(1);
		assertFalse(a.isOver());
	}

	@Test
	public void nextFrameHoldsEachDelayAndWraps() {
		Animation a = threeSteps();
		a.nextFrame();
		assertEquals(1, a.frame);
		// Frame 1's delay of 2 makes this call only count; the next call moves on.
		a.nextFrame();
		assertEquals(1, a.frame);
		a.nextFrame();
		a.nextFrame();
		assertEquals(0, a.frame);
		assertEquals(32, a.getFrameWidth());
	}

	@Test
	public void aFileWithoutTheSpriteHeaderIsRefused() {
		AnimationData data = new AnimationData("/menu.png", (android.graphics.Bitmap) null);
		assertNull(data.frameData);
		assertNull(data.actionData);
	}
}
