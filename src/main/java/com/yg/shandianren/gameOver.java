/*
 * Runs the game-over screen, which shows one of two panels depending on the player's jn[3] flag: a
 * quit/retry/revive panel, or a relay panel with a shrinking countdown bar. Draw and OnTouch both
 * branch on that flag, so it decides which panel is drawn and which taps count. A paid revive
 * takes points from view.shop.ckje, and the cost rises with the revive count FHcs. Both kinds of
 * revive restore the background speed, set invincibility, fix the player position and clear
 * view.gameOver. Load creates every bitmap and button that Draw, OnTouch and UnLoad use, so it
 * must run first.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.Random;

public class gameOver extends State {
	/**
	 * Draw subtracts 0.1 from this each frame, so a value of 10 lasts 100 frames, and the red bar
	 * is time*10 pixels wide (100 px at 10).
	 */
	float time;// 倒计时时间
	MyButton quit, again, revive;// 退出,重新开始，复活
	Bitmap[] quitBitmap, againBitmap, reviveBitmap;
	Bitmap jlBitmap=null;
	Random random;
	/**
	 * Sets the revive cost: 500, 1000 and 2000 for the first three, then 4000 for the fourth to
	 * sixth; from 6 on, OnTouch refuses and Draw shows no cost.
	 */
	int FHcs=0;//复活次数
	public gameOver(MyView view) {
		this.view = view;
		Load();
	}

	@Override
	public void Draw() {
		if(!view.game.player.jn[3]){
			MyView.canvas.drawBitmap(bgBitmap,
					(view.cw - bgBitmap.getWidth()) / 2,
					(view.ch - bgBitmap.getHeight()) / 2, null);
			
			// 显示本次复活所需积分
			switch(FHcs){
			case 0:
				DrawJQ(500);
				break;
			case 1:
				DrawJQ(1000);
				break;
			case 2:
				DrawJQ(2000);
				break;
			case 3:
			case 4:
			case 5:
				DrawJQ(4000);
				break;
			}
			
			again.Paint(MyView.canvas);
			quit.Paint(MyView.canvas);
			revive.Paint(MyView.canvas);
		} else {
			MyView.canvas.drawBitmap(jlBitmap,
					(view.cw - jlBitmap.getWidth()) / 2,
					(view.ch - jlBitmap.getHeight()) / 2, null);
			if(time>0){
				time-=0.1f;	
				//显示进度条
				MyView.paint.setColor(Color.RED);
				MyView.canvas.drawRect((view.cw - jlBitmap.getWidth()) / 2,
								(view.ch + jlBitmap.getHeight()) / 2,
								(view.cw - jlBitmap.getWidth()) / 2 + time*10,
								(view.ch + jlBitmap.getHeight()) / 2+10, MyView.paint);
				MyView.paint.reset();
			}else{
				// When the countdown runs out, the relay flag is cleared and fTo.ToTongJ is
				// called, and time goes back to 10 for the next relay.
				time = 10f;
				view.game.player.jn[3]=false;
				view.fTo.ToTongJ();
			}				
		}
		
	}
	
	public void DrawJQ(int cz){
		// Draws the cost with the view.num0 digit images at a fixed offset inside the centered
		// background image.
		Tools.drawNumByImage(MyView.canvas, view.num0, (view.cw - bgBitmap.getWidth())/ 2 + 343 +95, (view.ch - bgBitmap.getHeight()) / 2 + 220+30, cz, false, true);// 复活所需积分
	}
	
	public void FH(int jf){
		// Works only when the balance covers the cost; otherwise a toast appears and neither FHcs
		// nor gameOver changes.
		if(view.shop.ckje-jf>=0){
			 view.shop.ckje-=jf;
			 MainActivity.activity.save();
			 // Uses bossNum as the speed index while it is below SPEED.length - 1, otherwise index
			 // 10.
			 view.game.gBg.v = GameBg.SPEED[view.game.bossNum < GameBg.SPEED.length - 1 ? view.game.bossNum : 10];
			 view.game.player.Invincible = true;
			 if (view.game.player.traps)
				 view.game.player.traps = false;
			 view.game.player.time = 20f;//多加判断，如果在坑底	
			 // A negative x puts the player back at 300,50. Otherwise y snaps to Ground unless on an
			 // obstacle.
			 if(view.game.player.x<0){
				 view.game.player.x = 300;
				 view.game.player.y=50;
			 }else{
				 if(view.game.player.y!=Player.Ground&&!view.game.player.obstacle){
			        	view.game.player.y=Player.Ground;			        	
			        }
			 }			 
			 view.gameOver=false;
			 // Counts only successful revives, so a failed payment does not raise the next cost.
			 FHcs++;
		}else{
			Toast.makeText(MainActivity.context, "积分不足，无法复活", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void Load() {
		random = new Random();
		bgBitmap = Tools.loadImage("game_over.png", true, 0, 0, false, 1.0f);
		jlBitmap=Tools.loadImage("jn_jl.png",true, 0, 0, false, 1.0f);
		quitBitmap = new Bitmap[2];
		quitBitmap[0] = Tools.loadImage("quit1.png", true, 0, 0, false, 1.0f);
		quitBitmap[1] = Tools.loadImage("quit0.png", true, 0, 0, false, 1.0f);
		// Places quit left of center by twice its width and again right of center by one width;
		// revive is centered, and all three sit at mid-height.
		quit = new MyButton(view.cw / 2 - quitBitmap[0].getWidth() * 2,
				view.ch / 2, quitBitmap[0].getWidth(),
				quitBitmap[0].getHeight(), quitBitmap);

		againBitmap = new Bitmap[2];
		againBitmap[0] = Tools.loadImage("again1.png", true, 0, 0, false, 1.0f);
		againBitmap[1] = Tools.loadImage("again0.png", true, 0, 0, false, 1.0f);
		again = new MyButton(view.cw / 2 + againBitmap[0].getWidth(),
				view.ch / 2, againBitmap[0].getWidth(),
				againBitmap[0].getHeight(), againBitmap);
		
		reviveBitmap = new Bitmap[2];
		reviveBitmap[0] = Tools.loadImage("revive1.png", true, 0, 0, false, 1.0f);
		reviveBitmap[1] = Tools.loadImage("revive0.png", true, 0, 0, false, 1.0f);
		revive = new MyButton((view.cw-reviveBitmap[0].getWidth())/2,
				view.ch / 2, reviveBitmap[0].getWidth(),
				reviveBitmap[0].getHeight(), reviveBitmap);
		// The first relay after Load lasts 150 frames, while later relays start from 10.
		time = 15f;
		FHcs = 0;
	}

	@Override
	public void OnTouch(int action, float x, float y) {
		if(!view.game.player.jn[3]){
			if (quit.OnTouch(action, x, y))
			{
				view.fTo.ToTongJ();
			}
			if (again.OnTouch(action, x, y)) {
				// Pays out the run before restarting, for example perscore 100, distance 50 and
				// playerID 1 give (50+100)*1.5 = 225.
				view.shop.ckje+=(int)Math.floor((view.game.perscore/2 + view.game.distance*2) * (view.game.player.playerID * 0.5 + 1));
				Toast.makeText(MainActivity.context, "当前收益已放入您的钱包", Toast.LENGTH_SHORT).show();
				view.game.UnLoad();
				// Sets playerID back to player_ID before reloading, undoing any relay character
				// switch.
				view.game.player.playerID = view.game.player.player_ID;
				view.game.Load();
				view.gameOver = false;			
			}
			if(revive.OnTouch(action, x, y)){
				switch(FHcs){
				case 0:
					FH(500);
					break;
				case 1:
					FH(1000);
					break;
				case 2:
					FH(2000);
					break;
				case 3:
				case 4:
				case 5:
					FH(4000);
					break;
				default:
					Toast.makeText(MainActivity.context, "复活次数已达上限，无法复活", Toast.LENGTH_SHORT).show();
					break;
				}

			}	
		}else{//战友接力界面
			// Only taps inside the relay image's bounds count; other taps leave the countdown
			// running.
			if(x>(view.cw - jlBitmap.getWidth()) / 2&&x<(view.cw+jlBitmap.getWidth()) / 2&&y>(view.ch - jlBitmap.getHeight()) / 2
					&&y<(view.ch+jlBitmap.getHeight()) / 2){
				view.game.player.jn[3]=false;
				time=10;
				// Values 0–29 switch character and revive, 30–74 revive only, and 75–99 fail;
				// every outcome clears jn[3] and sets time to 10.
				int jlcs=random.nextInt(100);
				if(jlcs<75){//0-75集气成功
					if(jlcs<30){//0-30切换角色
						view.game.player.UnPlayerBitmap();
						view.game.player.playerID = view.game.player.playerID == 0?1:0;
						view.game.player.initR(view.game.player.playerID);
					}
					view.game.gBg.v = GameBg.SPEED[view.game.bossNum < GameBg.SPEED.length - 1 ? view.game.bossNum : 10];
			        view.game.player.Invincible = true;
			        if (view.game.player.traps)
			        	view.game.player.traps = false;
			        view.game.player.time = 20f;//多加判断，如果在坑底
			        // Unlike FH, this snaps y to Ground even on an obstacle, and a negative x then
			        // overrides the position with 300,50.
			        if(view.game.player.y!=Player.Ground)
			        	view.game.player.y=Player.Ground;
			        Log.v("player.y", "player.y==="+view.game.player.y);
			        if(view.game.player.x<0){
			        	view.game.player.x = 300;
			        	view.game.player.y=50;
			        }
			        view.gameOver=false;
				}else{//集气失败
					Toast.makeText(MainActivity.context, "战友接力复活失败", Toast.LENGTH_SHORT).show();
					view.game.player.jn[3]=false;
					time=10;
				}
			}
		}
		// Clears the pressed state of all three buttons on release, in either panel.
		if (action == MotionEvent.ACTION_UP) {
			quit.isHit = false;
			again.isHit = false;
			revive.isHit = false;
		}
	}

	@Override
	public void UnLoad() {
		// After this call Draw and OnTouch would use null fields until Load runs again.
		random=null;
		bgBitmap.recycle();
		bgBitmap = null;
		jlBitmap.recycle();
		jlBitmap=null;
		for (int i = 0; i < 2; i++) {
			quitBitmap[i].recycle();
			quitBitmap[i] = null;
			againBitmap[i].recycle();
			againBitmap[i] = null;
			reviveBitmap[i].recycle();
			reviveBitmap[i] = null;
		}
		quitBitmap = null;
		againBitmap = null;
		reviveBitmap = null;
		quit.destroy();
		quit = null;
		again.destroy();
		again = null;
		revive.destroy();
		revive=null;
	}

}
