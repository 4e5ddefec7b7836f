/*
 * Runs one play session as a State: Load resets the counters and loads GameBg, Player, Boss and
 * the HUD images, Draw advances and paints everything each frame, OnTouch routes input, and UnLoad
 * frees it all. Draw starts the boss phase from the map type that GameBg switches, times boss
 * spawns, paints the HUD numbers and icons, and resets the scroll speed from bossNum. Pausing and
 * the first-run tutorial both work by setting gBg.v to 0 and later restoring it, so gBg.v and
 * gBg.pauseV are shared between them.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.Toast;

public class Game extends State {
	int distance = 0;
	int perscore = 0;
	int bossNum = 0;
	int monsterNum = 0;
	/**
	 * Boss spawn timer: it grows by 0.1 per drawn frame and returns to 0 on each spawn.
	 */
	float bSTime;
	
	boolean bossShow=false;
	
	GameBg gBg;
	Player player;
	Boss boss;
	Bitmap tiaoBitmap;
	Bitmap numbg;
	Bitmap Result;
	Bitmap[] Pause;
	MyButton pauseButton;
	Bitmap[] dieMos;
	Bitmap[] zhiY;
	
	public Game(MyView v) {
		view = v;
		gBg = new GameBg(v);
		player = new Player(v);
		boss = new Boss(v);
	}

	@Override
	public void Draw() {
		// A boss map (type 10 or more) starts the boss phase only after its third platform has
		// spawned (pdId > 2). After that, a return to a normal map sets boss.right once
		// boss.onShow() reports true.
		if(!bossShow){
			if(gBg.maps.type>9 && gBg.pdId>2){
				bossShow=true;
				boss.lift=true;
			}
		}
		else{
			if(gBg.maps.type<10 && boss.onShow()){
				boss.right=true;
			}
			
		}
		player.UpdateState();
		gBg.Draw();
		gBg.DrawPD();
		player.Draw();
		MyView.canvas.drawBitmap(tiaoBitmap, view.cw-tiaoBitmap.getWidth()-20, view.ch-tiaoBitmap.getHeight(), null);
		MyView.canvas.drawBitmap(Result,5,5, null);
		MyView.canvas.drawBitmap(numbg,5,80, null);
		MyView.canvas.drawBitmap(numbg,100,80, null);
		// Distance comes from the scroll offset each frame: x = -4800 gives 100.
		view.game.distance(Math.abs(gBg.x));
		Tools.drawNumByImage(MyView.canvas, view.num1, 102, 45, distance, false, true);
		Tools.drawNumByImage(MyView.canvas, view.num1, 382, 45, perscore, false, true);
		Tools.drawNumByImage(MyView.canvas, view.num2, 50, 108, bossNum, true, true);
		Tools.drawNumByImage(MyView.canvas, view.num2, 145, 108, monsterNum, true, true);
		if (view.first){
			if ((view.zhY==1 || view.zhY==2) && (gBg.v == 0))
				MyView.canvas.drawBitmap(zhiY[1], player.x, player.y-240, null);
			if (view.zhY==3 && (gBg.v == 0))
				MyView.canvas.drawBitmap(zhiY[2], player.x, player.y-240, null);
		}
			
		if(bossShow){
			if(gBg.maps.type>9 && !view.gameOver&&!view.exit){
				bSTime+=0.1f;
				// the spawn interval shrinks with each boss, down to 0.5
				while (bSTime>=(2.4-bossNum*0.1>0.5?2.4-bossNum*0.1:0.5)) {
					boss.OnCreate(bossNum%5,view.cw, 400);
					// Boss types 0 to 2 play sounds 26 to 28, and types 3 and 4 share sound 29.
					MainActivity.sound.playSound(bossNum%5<3?bossNum%5 + 26:29, 0);
					bSTime=0;
				}
			}
			boss.Draw(player,gBg,14+bossNum*2);
	}
		pauseButton.Paint(MyView.canvas);
		if(player.oneMonster>0){
			for(int i=0;i<player.oneMonster;i++){
				MyView.canvas.drawBitmap(dieMos[0], dieMos[0].getWidth()*i+600, 5, null);
			}
		}
		if(player.towMonster>0){
			for(int i=0;i<player.towMonster;i++){
				MyView.canvas.drawBitmap(dieMos[1], dieMos[1].getWidth()*i+600, 5, null);
			}
		}
		if(player.threeMonster>0){
			for(int i=0;i<player.threeMonster;i++){
				MyView.canvas.drawBitmap(dieMos[2], dieMos[2].getWidth()*i+600, 5, null);
			}
		}
		// Outside pause, game over and the tutorial, speed follows bossNum, clamped to SPEED[10]
		// from bossNum 10 on. While sprinting or dashing, a stopped background is restarted at the
		// saved pauseV instead.
		if (!view.gameOver&&!view.exit&&!view.first) {
			if(Player.state != Player.Sprint && Player.state != Player.ChCi){
				if (gBg.v != GameBg.SPEED[bossNum<GameBg.SPEED.length-1?bossNum:10])
					gBg.v = GameBg.SPEED[bossNum<GameBg.SPEED.length-1?bossNum:10];
			}
			else{
				if (gBg.v == 0)
					gBg.v = gBg.pauseV;
			}
		}
	}

	@Override
	public void Load() {
		// Guarded by the inherited load flag, so repeat calls do nothing until UnLoad clears it.
		if (!load) {
			if (view.gameOver) {
				view.gameOver = false;
			}
			if (view.gOver.FHcs != 0) {
				view.gOver.FHcs = 0;
			}
			bossNum=0;
			monsterNum=0;
			distance=0;
			perscore=0;
			bossShow=false;
			gBg.Load();
			player.Load();
			boss.Load();
			// Overrides the speed set by gBg.Load(). bossNum is 0 here, so equippedPropIds[0] = 2 gives 6 *
			// 10 = 60.
			if (player.jn[0]) {
				gBg.v = (view.kJ.equippedPropIds[0]+4) * GameBg.SPEED[bossNum];
			}
			tiaoBitmap=Tools.loadImage("tiao_button.png", true, 0 , 0, false, 1.0f);
			numbg=Tools.loadImage("game_bossnum.png", true, 0 , 0, false, 1.0f);
			Result=Tools.loadImage("game_result.png", true, 0 , 0, false, 1.0f);
			Pause =new Bitmap[2];
			Pause[0]=Tools.loadImage("game_pause1.png", true, 0 , 0, false, 1.0f);
			Pause[1]=Tools.loadImage("game_pause0.png", true, 0 , 0, false, 1.0f);
			pauseButton = new MyButton(view.cw-Pause[0].getWidth()-10, 5, Pause[0].getWidth(), Pause[0].getHeight(),
					Pause);
			dieMos =new Bitmap[3];
			dieMos[0] = Tools.loadImage("game_mos0.png", true, 0 , 0, false, 1.0f);
			dieMos[1] = Tools.loadImage("game_mos1.png", true, 0 , 0, false, 1.0f);
			dieMos[2] = Tools.loadImage("game_mos2.png", true, 0 , 0, false, 1.0f);
			// The hint images are loaded only for the tutorial, which is why UnLoad checks zhiY
			// for null.
			if (view.first){
				zhiY = new Bitmap[3];
				zhiY[0] = Tools.loadImage("zhiy_0.png", true, 0 , 0, false, 1.0f);
				zhiY[1] = Tools.loadImage("zhiy_1.png", true, 0 , 0, false, 1.0f);
				zhiY[2] = Tools.loadImage("zhiy_2.png", true, 0 , 0, false, 1.0f);
			}
			load = true;
		}
	}

	@Override
	public void OnTouch(int action, float x, float y) {
		// A tutorial step advances only while the background is stopped (gBg.v == 0). Restarting
		// it makes the later checks fail, so each touch moves at most one step. The last step ends
		// the tutorial, adds 10000 to shop.ckje and saves.
		if (view.first) {
			if (view.zhY == 0)
				view.zhY = 1;
			if (view.zhY == 1 && (gBg.v == 0)) {
				gBg.v = GameBg.SPEED[bossNum<GameBg.SPEED.length-1?bossNum:10];
				view.zhY = 2;
			}
			if (view.zhY == 2 && (gBg.v == 0)) {
				gBg.v = GameBg.SPEED[bossNum<GameBg.SPEED.length-1?bossNum:10];
				view.zhY = 3;
			}
			if (view.zhY == 3 && (gBg.v == 0)) {
				gBg.v = GameBg.SPEED[bossNum<GameBg.SPEED.length-1?bossNum:10];
				view.zhY = 4;
				view.first = false;
				view.shop.ckje+=10000;
				MainActivity.activity.save();
				Toast.makeText(MainActivity.context, "引导完成获得10000积分，有疑问请参考帮助信息", Toast.LENGTH_SHORT).show();
			}
		}
		if (!view.gameOver) {
			// Touches in the top 100 pixels, where the HUD and pause button sit, are not passed to
			// the player.
			if(y>100.0f){
			player.OnTouch(action, x, y);}
			if (pauseButton.OnTouch(action, x, y)) {
				// Pausing stores the current speed in pauseV and stops the scroll; resuming
				// restores it.
				view.exit = !view.exit;
				if (view.exit) {
					gBg.pauseV = gBg.v;
					gBg.v = 0;
				} else {
					gBg.v = gBg.pauseV;
				}
			}
		}
		if (action == MotionEvent.ACTION_UP) {
			pauseButton.isHit = false;
		}
	}

	@Override
	public void UnLoad() {
		gBg.UnLoad();
		player.UnLoad();
		boss.UnLoad();
		numbg.recycle();
		numbg=null;
		tiaoBitmap.recycle();
		tiaoBitmap=null;
		Result.recycle();
		Result=null;
		for (int i = 0; i < 2; i++) {
			Pause[i].recycle();
			Pause[i] = null;
			dieMos[i].recycle();
			dieMos[i] = null;
		}
		dieMos[2].recycle();
		Pause = null;
		dieMos = null;
		pauseButton.destroy();
		pauseButton = null;
		if (zhiY != null) {
			for (int i = 0; i < 3; i++) {
				zhiY[i].recycle();
				zhiY[i] = null;
			}
			zhiY = null;
		}
		load = false;
	}
	public void distance(float x){
		// Every 48 scroll pixels count as one distance unit, and the fraction is dropped.
		distance=(int) (x/48);
	}
	public void monsterNumAdd(int x){
		monsterNum+=x;
	}
	public void perscoreAdd(int p){
		perscore+=p;
	}
}
