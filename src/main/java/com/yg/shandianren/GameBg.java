/*
 * Scrolls the play field and spawns what is on it. Draw moves four parallax background layers and
 * paints them. DrawPD then calls init to spawn platforms, coins, obstacles, monsters, traps and
 * props from the current map's tables, moves the world offset x by v, and lets each manager move
 * and draw its items. The obstacle table also drives map changes: each time it is used up a new
 * random map is chosen, a boss map every third time, and intArray rebinds the spawn tables. Load
 * must run before either draw method, because it creates the managers and bitmaps that init0 and
 * init use.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Random;

public class GameBg extends State {
	// 地图
	float bg0_x0, bg0_x1;
	Bitmap bg0; // 地图背景
	float bg1_x0;
	Bitmap bg1; // 地图背景
	float bg2_x0, bg2_x1;
	Bitmap bg2; // 地图背景
	float bg3_x0, bg3_x1;
	Bitmap bg3; // 地图背景
	/**
	 * Scroll speed for each boss count, in 11 entries; callers clamp the index to 10.
	 */
	public static final float[] SPEED = { 10, 10.3f, 11f, 11.2f, 11.6f, 12,
			12.5f, 12.7f, 13.2f, 13.5f, 14f};
	/**
	 * Length in world pixels of one pass through a map's tables; each repeat of a table is shifted
	 * by this much.
	 */
	public static final int Distance = 8000;
	/**
	 * World offset: it starts at 0 and falls by v on each unpaused frame.
	 */
	float x;
	float v;
	float pauseV;
	MonsterManager mos;
	GoldManager glm;
	TrapManager tpm;
	PdManager pdm;
	Obmanager obm;
	PropManager pm;
	int soundId=-1;
	/**
	 * Repeat counters for each table (id0 coins, id1 monsters, id2 traps, id3 platforms, id4
	 * obstacles), and id5, the number of the next prop spawn.
	 */
	int id0 = 0,id1=0,id2=0,id3=0,id4=0,id5=1;
	int glodId = 0,trapId=0;
	int monsId=0;
	int pdId=0;
	int obId=0;
	Random random;
	int[][] glod;
	int[][] trap;
	int[][] mons;
	int[][] pd;
	int[][] obstacle;
	Maps maps;

	public GameBg(MyView v) {
		view = v;
		maps=new Maps();
		intArray();
	}

	@Override
	public void Draw() {
		if (!view.gameOver&&!view.exit) {
			UpdateX();}
		MyView.canvas.drawBitmap(bg0, bg0_x0 , 0 , null);
		MyView.canvas.drawBitmap(bg0, bg0_x1, 0, null);
		MyView.canvas.drawBitmap(bg1, bg1_x0, 0, null);
		MyView.canvas.drawBitmap(bg2, bg2_x0, 0, null);
		MyView.canvas.drawBitmap(bg2, bg2_x1, 0, null);
		MyView.canvas.drawBitmap(bg3, bg3_x0, 0, null);
		MyView.canvas.drawBitmap(bg3, bg3_x1, 0, null);
		}

	public void DrawPD() {
		init();
		if (!view.gameOver&&!view.exit) {
			// Spawning in init runs before x moves. Each manager gets v, so its items shift with
			// the world by the same step.
			x -= v;
		}
		pdm.Draw(view.game.player, this,v);
		tpm.Draw(view.game.player, this,v);
		obm.Draw(view.game.player, this,v);
		mos.Draw(view.game.player, this,v);
		glm.Draw(view.game.player, this,v);
		pm.Draw(view.game.player, this,v);
	}

	@Override
	public void Load() {
		random=new Random();
		mos = new MonsterManager(view);
		glm = new GoldManager(view);
		tpm = new TrapManager(view);
		pdm = new PdManager(view);
		obm = new Obmanager(view);
		pm = new PropManager(view);
		bg0 = Tools.readBitMap(MainActivity.context, R.drawable.gamebg0);// 地图背景
		bg1 = Tools.readBitMap(MainActivity.context, R.drawable.gamebg1);// 地图背景
		bg2 = Tools.readBitMap(MainActivity.context, R.drawable.gamebg2);// 地图背景
		bg3 = Tools.readBitMap(MainActivity.context, R.drawable.gamebg3);// 地图背景
		// A non-zero type means the last run ended on another map. Its music is paused (pauseBG 6
		// for a normal map, 3 for a boss map), and map 0 is loaded again.
		if(maps.type!=0){
			if(maps.type<10){
				MainActivity.sound.pauseBG(6, soundId);
			}
			else{
				MainActivity.sound.pauseBG(3, soundId);
			}
			soundId=random.nextInt(6);
			MainActivity.sound.PlayBGSound(MainActivity.sound.putongPlayer[soundId]);
			maps.type=0;
			maps.update();
			intArray();
		}
		else{
			if(soundId!=-1){
				MainActivity.sound.pauseBG(6, soundId);
			}
			soundId=random.nextInt(5);
			MainActivity.sound.PlayBGSound(MainActivity.sound.putongPlayer[soundId]);
		}
		// init0 needs the bitmaps above for their widths and the managers for the first spawns.
		init0();
	}

	@Override
	public void UnLoad() {
		random=null;
		mos.UnLoad();
		glm.UnLoad();
		tpm.UnLoad();
		pdm.UnLoad();
		obm.UnLoad();
		pm.UnLoad();
		bg0.recycle();
		bg0 = null;
		bg1.recycle();
		bg1 = null;
		bg2.recycle();
		bg2 = null;
		bg3.recycle();
		bg3 = null;
		id0=0;
		id1=0;
		id2=0;
	    id3=0;
		id4=0;
		id5=1;
		glodId=0;
		trapId=0;
		monsId=0;
		obId=0;
		pdId=0;
	}
	
	public void UpdateX() {
		// Each layer except bg1 has two copies placed end to end. A copy that has fully left the
		// screen is moved behind the other, overlapping it by 0.1, 2 or 4 pixels. Nearer layers
		// move faster: bg3 by v/5, bg0 by v/1000.
		if (bg0_x0 > -bg0.getWidth())
			bg0_x0 -= v / 1000;
		else
			bg0_x0 = bg0_x1 + bg0.getWidth()-0.1f;
		if (bg0_x1 > -bg0.getWidth())
			bg0_x1 -= v / 1000;
		else
			bg0_x1 = bg0_x0 + bg0.getWidth()-0.1f;
		if (bg1_x0 > -bg1.getWidth())
			bg1_x0 -= v / 800;
		else
			bg1_x0 = view.cw ;
		if (bg2_x0 > -bg2.getWidth())
			bg2_x0 -= v / 10;
		else
			bg2_x0 = bg2_x1 + bg2.getWidth()-2;
		if (bg2_x1 > -bg2.getWidth())
			bg2_x1 -= v / 10;
		else
			bg2_x1 = bg2_x0 + bg2.getWidth()-2;
		if (bg3_x0 > -bg3.getWidth())
			bg3_x0 -= v / 5;
		else
			bg3_x0 = bg3_x1 + bg3.getWidth()-4;
		if (bg3_x1 > -bg3.getWidth())
			bg3_x1 -= v / 5;
		else
			bg3_x1 = bg3_x0 + bg3.getWidth()-4;
	}
	public int getType(){
		// Picks a weighted prop type from a roll of 0 to 99: 0 is 20%, 1 10%, 2 4%, 3 1%, 4 40%, 5
		// 15%, 6 8% and 7 2%.
		int type=random.nextInt(100);
		if(type<20)
			return 0;
		else if(type>=20 && type<30)
			return 1;
		else if(type>=30 && type<34)
			return 2;
		else if(type>=34 && type<35)
			return 3;
		else if(type>=35 && type<75)
			return 4;
		else if(type>=75 && type<90)
			return 5;
		else if(type>=90 && type<98)
			return 6;
		else 
			return 7;
	}
	public void init() {
		// A prop spawns at every 48000/djsl[9] pixels of 2400 - x. With djsl[9] = 4 the step is
		// 12000, so the first prop comes at x = -9600 and the next at x = -21600.
		if(view.shop.djsl[9]>0 && Math.abs(x-2400)>=id5*(48000/view.shop.djsl[9])){
			id5++;
			pm.OnCreate(getType(), 2400, 200);
		}
			// Each table spawns at most one entry per frame, once its position plus x plus the
			// repeat shift is within 1600. Platforms read that position from column 0, the others
			// from column 1. Past the end, the index returns to 0 and the counter grows, so the
			// table repeats 8000 pixels further on.
			if(pd!=null){
				if(pdId<pd.length){
					if(pd[pdId][0] + x + (id3) * Distance<=1600)
					{
						pdm.OnCreate(pd[pdId][0] + x + (id3) * Distance, pd[pdId][1]);
						pdId++;
					}
					
				}
				else{
					pdId=0;
					id3++;
				}
			}
			if(glod!=null){
				if(glodId<glod.length){
					if(glod[glodId][1] + x + (id0) * Distance<=1600)
					{
						glm.OnCreate(glod[glodId][0], glod[glodId][1] + x + (id0) * Distance, glod[glodId][2]);
						glodId++;
					}
					
				}
				else{
					glodId=0;
					id0++;
				}
			}
			if(obstacle!=null){
				if(obId<obstacle.length){
					if(obstacle[obId][1] + x + (id4) * Distance<=1600)
					{
						obm.OnCreate(obstacle[obId][0], obstacle[obId][1] + x + (id4) * Distance, obstacle[obId][2]);
						obId++;
					}
					
				}
				else{
					obId=0;
					id4++;
					// No other table may lag behind the obstacle pass, so their counters are
					// raised to id4.
					if(id1<id4){id1=id4;}
					if(id2<id4){id2=id4;}
					if(id3<id4){id3=id4;}
					// every third segment switches to a boss map
					if(id4%3!=0){
						if(maps.type<10){
							MainActivity.sound.pauseBG(6, soundId);
						}
						else{
							MainActivity.sound.pauseBG(3, soundId);
						}
						Log.v("11111111111111111", "1111111111111111111111111");
						soundId=random.nextInt(6);
						MainActivity.sound.PlayBGSound(MainActivity.sound.putongPlayer[soundId]);
						Log.v("22222222222222222222", "22222222222222222222222222222");
						maps.setType(random.nextInt(10));
						maps.update();
						intArray();
					}
					else{
						MainActivity.sound.pauseBG(6, soundId);
						soundId=random.nextInt(3);
						MainActivity.sound.PlayBGSound(MainActivity.sound.bossPlayer[soundId]);
						// Boss maps are types 10 to 13, and Game treats any type above 9 as a boss
						// map.
						maps.setType(random.nextInt(4)+10);
						maps.update();
						intArray();
					}
				}
			}
			if(mons!=null){
				if(monsId<mons.length){
					if(mons[monsId][1] + x + (id1) * Distance<=1600)
					{
						mos.OnCreate(mons[monsId][0], mons[monsId][1] + x + (id1) * Distance, mons[monsId][2]);
						monsId++;
					}
					
				}
				else{
					monsId=0;
					id1++;
					Log.v("gameBG","gameBg.monsId====="+monsId);
				}
			}
			if(trap!=null){
				if(trapId<trap.length){
					if(trap[trapId][1] + x + (id2) * Distance<=1600)
					{
						tpm.OnCreate(trap[trapId][0], trap[trapId][1] + x + (id2) * Distance, trap[trapId][2]);
						trapId++;
					}
					
				}
				else{
					trapId=0;
					id2++;
				}
			}
}

	public void init0() {

		bg0_x0 = 0;
		bg0_x1 = bg0_x0 + bg0.getWidth();;
		bg1_x0 = view.cw / 2 ;
		bg2_x0 = 0;
		bg2_x1 = bg2_x0 + bg2.getWidth();;
		bg3_x0 = 0 ;
		bg3_x1 = bg3_x0 + bg3.getWidth();;
		// The speed uses view.game.bossNum, so Game resets that count before this runs.
		v=SPEED[view.game.bossNum];
		x = 0;
		id0 = 0;
		id1=0;
		id2=0;
	    id3=0;
		id4=0;
		id5=1;
		glodId=0;
		trapId=0;
		monsId=0;
		obId=0;
		pdId=0;
		init();
	}
	public void intArray(){
		// Called after maps.update() so that the spawner reads the new map's tables.
		obstacle=maps.o;
		pd=maps.p;
		trap=maps.t;
		mons=maps.m;
		glod=maps.g;
	}
}
