package com.yg.shandianren;

/**
 * Plays action 0 of an AnimationData. A frame is a list of tile placements {tile, dx, dy,
 * transform} drawn at their offsets from the point given to paint. Mode-1 actions hold (frame,
 * delay) pairs, and a frame stays up for delay steps.
 */
public class Animation {
	AnimationData data;
	int x, y;
	int frame = 0;
	int loopNum = 0;
	int delayCount = 0;

	public Animation(AnimationData data) {
		this.data = data;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setFrame(int i) {
		frame = i;
		delayCount = 0;
	}

	public void setLoopNum(int n) {
		loopNum = n;
	}

	public int getSequenceLength() {
		return data.actionData[0][1];
	}

	private boolean mode1() {
		return data.actionData[0][2] == 1;
	}

	/**
	 * The frameData index shown at the current step.
	 */
	private int frameId() {
		return mode1() ? data.actionData[0][4 + frame * 2] : data.actionData[0][4 + frame];
	}

	/**
	 * True once the current frame has been up for its delay.
	 */
	private boolean stepDue() {
		if (mode1() && ++delayCount < data.actionData[0][5 + frame * 2]) {
			return false;
		}
		delayCount = 0;
		return true;
	}

	/**
	 * One step on, wrapping to the first frame after the last.
	 */
	public void nextFrame() {
		if (stepDue()) {
			frame = (frame + 1) % getSequenceLength();
		}
	}

	/**
	 * Steps while play is set and loops are left. Each pass ending on the last frame uses one
	 * loop; the last pass rests there.
	 */
	public void update(boolean play) {
		if (!play || isOver() || !stepDue()) {
			return;
		}
		if (frame < getSequenceLength() - 1) {
			frame++;
		} else if (--loopNum > 0) {
			frame = 0;
		}
	}

	public boolean isOver() {
		return frame == getSequenceLength() - 1 && loopNum <= 0;
	}

	public int getFrameWidth() {
		return data.frameData[frameId()][6];
	}

	public int getFrameHeight() {
		return data.frameData[frameId()][7];
	}

	public void paint(int x, int y) {
		short[] f = data.frameData[frameId()];
		for (int i = 0, o = 8; i < f[1]; i++, o += 4) {
			int t = f[o];
			if (data.tileMode) {
				UtilsBitmap.drawRegion(data.tiles[t], 0, 0, data.tiles[t].getWidth(), data.tiles[t].getHeight(), f[o + 3], x + f[o + 1], y + f[o + 2], 0);
			} else {
				short[] r = data.tileData[t];
				UtilsBitmap.drawRegion(data.image, r[0], r[1], r[2], r[3], f[o + 3], x + f[o + 1], y + f[o + 2], 0);
			}
		}
	}
}
