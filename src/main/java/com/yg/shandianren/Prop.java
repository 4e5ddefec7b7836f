/*
 * A collectible that slides left by the scroll speed each frame while hp is positive. When the
 * player overlaps it, it sets hp to -1 and applies an effect chosen by type. Type 0 sets jn[1],
 * types 1 to 3 start a ChCi dash, types 4 to 6 add magnet time, and type 7 adds 1000 to
 * view.shop.ckje and saves. PropManager discards any prop whose hp is negative.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;

public class Prop extends Common {
	Bitmap bitmap;

	public Prop(MyView view, Bitmap bitmap, float x, float y, int type) {
		this.view = view;
		this.x = x;
		this.y = y;
		this.bitmap = bitmap;
		this.type = type;
	}

	@Override
	public void Collide(Player player, GameBg gBg) {
		// A hit needs player x strictly inside the sprite's width, and the player's feet (y) below
		// the sprite's top with its head (y - 100) above the sprite's bottom.
		if (player.x > x && player.x < x + bitmap.getWidth()) {
			if (player.y > y
					&& player.y - 100 < y + bitmap.getHeight()) {
				// Marking hp -1 lets PropManager free the slot at the start of the next frame.
				hp = -1;
				switch (type) {
				case 0:
					if (!player.jn[1]) {
						player.jn[1] = true;
					}
					break;
				case 1:
					// Dash props 1 to 3 set equippedPropIds[0] to 0 to 2 and scroll speed to (equippedPropIds[0]+4)
					// times the level speed, e.g. 5x for type 2. They are ignored while already
					// dashing or sprinting.
					if (Player.state != Player.ChCi
							&& Player.state != Player.Sprint) {
						// Recording chciJL lets Player's ChCi case measure how far the dash has
						// run.
						player.chciJL = view.game.distance;
						if (!player.jn[0]) {
							player.jn[0] = true;
						}
						view.kJ.equippedPropIds[0] = 0;
						Player.state = Player.ChCi;
						player.cfAni[0].setFrame(0);
						player.pAni.setFrame(0);
						gBg.v = (view.kJ.equippedPropIds[0] + 4)
								* gBg.SPEED[view.game.bossNum];
						// Clears leftover jump speed and the fall flag; the ChCi case sets its own
						// fall state when the dash ends.
						if (player.v != 0) {
							player.v = 0;
						}
						if (player.down) {
							player.down = false;
						}
						player.x = 300;
						player.y = 300;
					}
					break;
				case 2:
					if (Player.state != Player.ChCi
							&& Player.state != Player.Sprint) {
						player.chciJL = view.game.distance;
						if (!player.jn[0]) {
							player.jn[0] = true;
						}
						view.kJ.equippedPropIds[0] = 1;
						Player.state = Player.ChCi;
						player.cfAni[1].setFrame(0);
						player.pAni.setFrame(0);
						gBg.v = (view.kJ.equippedPropIds[0] + 4)
								* gBg.SPEED[view.game.bossNum];
						if (player.v != 0) {
							player.v = 0;
						}
						if (player.down) {
							player.down = false;
						}
						player.x = 300;
						player.y = 300;
					}
					break;
				case 3:
					if (Player.state != Player.ChCi
							&& Player.state != Player.Sprint) {
						player.chciJL = view.game.distance;
						if (!player.jn[0]) {
							player.jn[0] = true;
						}
						view.kJ.equippedPropIds[0] = 2;
						Player.state = Player.ChCi;
						player.cfAni[2].setFrame(0);
						player.pAni.setFrame(0);
						gBg.v = (view.kJ.equippedPropIds[0] + 4)
								* gBg.SPEED[view.game.bossNum];
						if (player.v != 0) {
							player.v = 0;
						}
						if (player.down) {
							player.down = false;
						}
						player.x = 300;
						player.y = 300;
					}
					break;
				case 4:
					if(!player.jn[2]){
						player.jn[2]=true;
					}
					// Pickups stack onto any remaining time. Player drains 0.1 per frame, so +10
					// adds 100 frames.
					player.cTime +=10;
					break;
				case 5:
					if(!player.jn[2]){
						player.jn[2]=true;
					}
					player.cTime +=20;
					break;
				case 6:
					if(!player.jn[2]){
						player.jn[2]=true;
					}
					player.cTime +=30;
					break;
				case 7:
					view.shop.ckje += 1000;
					// The coin total is saved as soon as it is picked up.
					MainActivity.activity.save();
					break;
				}
				
			}
		}
	}

	@Override
	public void Draw(MyView view, float speed) {
		if (hp > 0) {
			if (!view.gameOver && !view.exit) {
				OnDistory(speed);
			}
			MyView.canvas.drawBitmap(bitmap, x, y, null);
		}
	}

	@Override
	public void OnDistory(float speed) {
		// Moves left by speed until x passes -100 and then counts as consumed. For example, from x
		// 800 at speed 20, that takes about 45 frames.
		if (x > -100) {
			x = x - speed;
		} else {
			hp = -1;
		}
	}

}
