/*
 * Owns up to 50 live monsters and a pool of 20 kill-effect animations that share one sprite. Each
 * Draw first removes monsters whose hp went negative, scoring those the player killed and starting
 * an effect where they died. It then draws the rest, runs collision for those with run set, and
 * plays the active effects. Load must run before Draw, and again after UnLoad.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.util.Log;

public class MonsterManager
{
	MyView view;
	Common[] common;
	
	Bitmap mosTX;
	AnimationData aData;
	Animation[] ani;
	
	// 怪
	Bitmap[] mos;
	AnimationData[] mosDatas;
	
	public MonsterManager(MyView myView)
	{
		view = myView;
		Load();
	}
	
	public void Load()
	{
		common = new Common[50];
		
		mosTX = UtilsBitmap.creatBitmap("/caiguai.png");
		aData = new AnimationData("/caiguai.sprite", mosTX);
		Log.v("MonsterManager", "caiguai");
		ani = new Animation[20];
		for (int i = 0; i < ani.length; i++)
		{
			ani[i] = new Animation(aData);
			// Parked on the last frame until initAni restarts it.
			ani[i].setFrame(ani[i].getSequenceLength() - 1);
		}
		
		mos = new Bitmap[3];
		mos[0] = UtilsBitmap.creatBitmap("/mos0.png");
		mos[1] = UtilsBitmap.creatBitmap("/mos1.png");
		mos[2] = UtilsBitmap.creatBitmap("/mos2.png");
		
		mosDatas = new AnimationData[3];
		mosDatas[0] = new AnimationData("/mos0.sprite", mos[0]);
		Log.v("MonsterManager", "mos[0]");
		mosDatas[1] = new AnimationData("/mos1.sprite", mos[1]);
		Log.v("MonsterManager", "mos[1]");
		mosDatas[2] = new AnimationData("/mos2.sprite", mos[2]);
		Log.v("MonsterManager", "mos[2]");
	}
	
	public void Draw(Player player, GameBg gameBg, float dT)
	{
		OnDistroy();
		for (int i = 0; i < common.length; i++)
		{
			if (common[i] != null)
			{
				common[i].Draw(view, dT);
				if (common[i].run)
				{
					common[i].Collide(player, gameBg);
				}
			}
		}
		for (int i = 0; i < ani.length; i++)
		{
			if (!ani[i].isOver())
			{
				ani[i].update(true);
				ani[i].paint(ani[i].x, ani[i].y);
			}
		}
	}
	
	public void OnCreate(int i, float x, float y)
	{
		// Takes the first empty slot; when all 50 are full, the monster is silently not created.
		for (int j = 0; j < common.length; j++)
		{
			if (common[j] == null)
			{
				// i must be 0 to 2. Each monster gets its own Animation of its type's data, so its
				// Draw advances only its own frames.
				common[j] = new Monster(view, new Animation(mosDatas[i]), x, y, i);
				break;
			}
		}
	}
	
	public void OnDistroy()
	{
		for (int i = 0; i < common.length; i++)
		{
			if (common[i] != null && common[i].hp < 0)
			{
				// Only player kills set collide; monsters that scrolled off are just freed.
				if (common[i].collide)
				{
					initAni((int) common[i].x, (int) common[i].y);
					view.game.perscoreAdd(10);
					view.game.monsterNumAdd(1);
				}
				common[i] = null;
			}
		}
	}
	
	public void initAni(int x, int y)
	{
		// When no animation reports isOver, no effect starts for this kill.
		for (int i = 0; i < ani.length; i++)
		{
			if (ani[i].isOver())
			{
				// Restarts from frame 0 for a single loop at the monster's position.
				ani[i].setFrame(0);
				ani[i].setLoopNum(1);
				ani[i].setPosition(x, y);
				break;
			}
		}
	}
	
	public void UnLoad()
	{
		mosTX.recycle();
		mosTX = null;
		aData = null;
		for (int i = 0; i < ani.length; i++)
		{
			ani[i] = null;
		}
		for (int i = 0; i < common.length; i++)
		{
			if (common[i] != null)
			{
				common[i] = null;
			}
		}
		// mos and mosDatas both hold three entries, so one loop clears both.
		for (int i = 0; i < mosDatas.length; i++)
		{
			mosDatas[i] = null;
			mos[i].recycle();
			mos[i] = null;
		}
		mosDatas = null;
		mos = null;
	}
}
