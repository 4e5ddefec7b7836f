/*
 * Runs a boss that slides in from x = 1600, stops near the right edge of the view and fires
 * bullets into a fixed pool of 20 slots. Load must run before Draw, OnCreate or Update, because it
 * builds the pool, the five bullet animations and the boss animation. Each Draw first clears dead
 * bullets, then tests and draws the live ones, then moves the boss and paints it at y 500. When
 * the boss has slid back out to 1600, it tells the game: the boss is hidden, the boss counter goes
 * up and 100 points are added.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.util.Log;

/**
 *Boss
 **/
public class Boss {
	float x;
	/**
	 * lift moves the boss left into view and right moves it back out; Update acts on each flag.
	 */
	boolean right,lift;
	Common[] common;					//boss发射的子弹集合
	Bitmap[] bullet;					//子弹图片
	AnimationData[] bulletData;
	Animation[] bulletAni;
	Bitmap bossBitmap;
	AnimationData bossData;
	Animation bossAnimation;
	MyView view;
	public Boss(MyView view) {
		this.view = view;
	}

	public void Draw(Player player,GameBg bg,float lev) {
		OnDistory();
		for (int i = 0; i < common.length; i++) {
			if(common[i]==null)continue;
			// Collision is skipped while the player is invincible, but bullets still move and are
			// drawn.
			if(!player.Invincible)common[i].Collide(player,bg);
			common[i].Draw(view,lev);
		}
		Update(lev);
		bossAnimation.nextFrame();
		bossAnimation.paint((int)x, 500);
	}
	public void Load() {
		common = new Common[20];
        bullet = new Bitmap[5];
        bullet[0] = Tools.loadImage("boos_bullet0.png", true, 0, 0, false,1);
        bullet[1] = Tools.loadImage("boos_bullet1.png", true, 0, 0, false,1);
        bullet[2] = Tools.loadImage("boos_bullet2.png", true, 0, 0, false,1);
        bullet[3] = Tools.loadImage("boos_bullet3.png", true, 0, 0, false,1);
        bullet[4] = Tools.loadImage("boos_bullet4.png", true, 0, 0, false,1);
        bulletData = new AnimationData[5];
        bulletData[0] = new AnimationData("/boos_bullet0.sprite", bullet[0]);
        bulletData[1] = new AnimationData("/boos_bullet1.sprite", bullet[1]);
        bulletData[2] = new AnimationData("/boos_bullet2.sprite", bullet[2]);
        bulletData[3] = new AnimationData("/boos_bullet3.sprite", bullet[3]);
        bulletData[4] = new AnimationData("/boos_bullet4.sprite", bullet[4]);
        bulletAni = new Animation[5];
        bulletAni[0] = new Animation(bulletData[0]);
        bulletAni[1] = new Animation(bulletData[1]);
        bulletAni[2] = new Animation(bulletData[2]);
        bulletAni[3] = new Animation(bulletData[3]);
        bulletAni[4] = new Animation(bulletData[4]);
        bossBitmap = Tools.readBitMap(MainActivity.context,R.drawable.boss);
        bossData = new AnimationData("/boss.sprite", bossBitmap);
        Log.v("Boss", "bossData");
        bossAnimation = new Animation(bossData);
        // The boss animation starts at the last frame of its sequence.
        bossAnimation.setFrame(bossAnimation.getSequenceLength()-1);
      	x = 1600;
        lift = true;
        right = false;
	}
	/**
	 * index picks one of the five bullet animations, 0 to 4, and bullets of the same index share
	 * that Animation object. A new bullet takes the first empty slot and is dropped if all 20
	 * slots are in use.
	 */
	public void OnCreate(int index,float x,float y) {
		
		for (int i = 0; i < common.length; i++) {
			if (common[i] == null) {
				common[i] = new BossBullet(view,bulletAni[index],x,y);
				break;
			}
		}
	}
	/**
	 * A slot is freed once its bullet's hp falls below zero; BossBullet sets -1 when it passes x =
	 * -100 or is absorbed by the shield.
	 */
	public void OnDistory() {
		for (int i = 0; i < common.length; i++) {
			if(common[i]==null)continue;
			if(common[i].hp<0)common[i] = null;
		}
	}
	public void UnLoad() {
		
        bossBitmap.recycle();
        bossBitmap = null;
        bossData = null;
        bossAnimation = null;
        
        for (int i = 0; i < 5; i++){
			bullet[i].recycle();
			bullet[i] = null;
			bulletData[i] = null;
			bulletAni[i] = null;
		}
        bullet = null;
		bulletData = null;
		bulletAni = null;
		
		for (int i = 0; i < common.length; i++) {common[i] = null;}
		common = null;
	}
	public void Update(float lev) {
		if (lift) {
			// Example: with cw 1280 the boss stops at 1250, clamped there so that a large lev
			// cannot overshoot.
			if (x > view.cw-30) {
				x -= lev;
			}else{ x = view.cw-30;
				lift = false;
				}
		}
		if (right){
			if (x < 1600) {
				x += lev;
			}else{
				// Reaching 1600 while moving right ends the boss encounter.
				x = 1600;	
				right = false;
				view.game.bossShow = false;
				view.game.bossNum++;
				view.game.perscoreAdd(100);
			}
		}
	
		
	}
	/**
	 * True only once every bullet slot is empty.
	 */
	public boolean onShow() {
		for (int i = 0; i < common.length; i++) {
			if(common[i]!=null)return false;
		}
		return true;
	}
}
