/*
 * Keeps up to 10 props in a fixed array. OnCreate fills the first empty slot, and Draw frees
 * consumed props, then moves, paints and collides the rest each frame. The 8 bitmaps loaded once
 * are indexed by prop type and shared by every Prop created.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;

public class PropManager {
	MyView view;
	Common[] common;
	Bitmap[] prop;

	public PropManager(MyView view) {
		this.view = view;
		Load();
	}

	public void Draw(Player player, GameBg gBg, float speed) {
		// Freeing consumed slots first makes them available to OnCreate within the same frame.
		OnDistroy();
		for (int i = 0; i < common.length; i++) {
			if (common[i] != null) {
				common[i].Draw(view, speed);
				common[i].Collide(player, gBg);
			}
		}
	}

	public void Load() {
		common = new Common[10];
		prop = new Bitmap[8];
		prop[0] = Tools.loadImage("game_prop0.png", true, 0, 0, false, 1);
		prop[1] = Tools.loadImage("game_prop1.png", true, 0, 0, false, 1);
		prop[2] = Tools.loadImage("game_prop2.png", true, 0, 0, false, 1);
		prop[3] = Tools.loadImage("game_prop3.png", true, 0, 0, false, 1);
		prop[4] = Tools.loadImage("game_prop4.png", true, 0, 0, false, 1);
		prop[5] = Tools.loadImage("game_prop5.png", true, 0, 0, false, 1);
		prop[6] = Tools.loadImage("game_prop6.png", true, 0, 0, false, 1);
		prop[7] = Tools.loadImage("game_prop7.png", true, 0, 0, false, 1);
	}

	public void OnCreate(int type, float x, float y) {
		// If all 10 slots are taken, the new prop is not created.
		for (int i = 0; i < common.length; i++) {
			if (common[i] == null) {
				// type selects the bitmap and so must be 0 to 7.
				common[i] = new Prop(view, prop[type], x, y,type);
				break;
			}
		}
	}

	public void OnDistroy() {
		for (int i = 0; i < common.length; i++) {
			if (common[i] != null && common[i].hp < 0) {
				common[i] = null;
			}
		}
	}

	public void UnLoad() {
		for (int i = 0; i < common.length; i++) {
			if (common[i] != null) {
				common[i] = null;
			}
		}
		// The fixed count of 8 matches the images created in Load.
		for (int i = 0; i < 8; i++) {
			prop[i].recycle();
			prop[i] = null;
		}
		prop = null;
	}

}
