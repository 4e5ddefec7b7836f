package com.yg.shandianren;

import android.graphics.Bitmap;
import android.util.Log;

public class gamePD extends Common {

	Bitmap bgBitmap;// 背景图片
	public gamePD(MyView view, Bitmap temBg, float x, float y) {
		this.x = x;
		this.y = y;
		this.bgBitmap = temBg;
		this.view = view;
	}

	@Override
	public void Collide(Player player, GameBg bg) {
		// Only checked while the player runs.
		switch (Player.state) {
		case Player.Run: {
			// 跳起碰撞检测
			{
				// PK关卡
				if (!player.traps && !player.obstacle) {
					// Below the ground ends the game. Speed is kept in pauseV before the background
					// stops.
					if (player.y>Player.Ground) {// 不踩陷阱
						// 先停掉背景，然后更新战斗界面；再停掉player就行了
						if (!view.gameOver) bg.pauseV = bg.v;
						bg.v = 0;
						Log.v("player.y", "player.y==="+player.y);
						Log.v("ccccccccc","aaaaaaaaaaaaaaaaaaaaaaaaaaa");
						view.gameOver = true;
					}else{
						// Above the ground switches to Down. Exactly on it does nothing.
						if(player.y<Player.Ground){
							Player.state = Player.Down;
							player.down = true;
						}
					}
				}
			}
		}
			break;
		}
	}

	@Override
	public void Draw(MyView view, float v) {
		OnDistory(v);
		MyView.canvas.drawBitmap(bgBitmap, x, y, null);
	}

	@Override
	public void OnDistory(float backV) {
		// Scrolls left until fully past the left edge, then sets hp to -1.
		if (x > -bgBitmap.getWidth())
			x -= backV;
		else {
			hp = -1;
		}
	}
}
