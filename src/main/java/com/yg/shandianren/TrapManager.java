/*
 * Owns a fixed pool of 50 trap slots and the eight bitmaps they share. OnCreate puts a Trap of
 * type 0 to 7 in the first empty slot and drops it if every slot is full. Each Draw first clears
 * slots whose hp is below zero, then draws the rest and checks collisions unless the player is
 * invincible. UnLoad recycles the bitmaps and nulls trap, so OnCreate needs Load to run again
 * after it.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;

public class TrapManager
{
	MyView view;
	Bitmap[] trap;
	
	Common common[];
	
	public TrapManager(MyView v)
	{
		view = v;
		Load();
	}
	public void Draw(Player player, GameBg bg, float bgV)
	{
		OnDistroy();
		for (int i = 0; i < common.length; i++)
		{
			if (common[i] != null)
			{
				common[i].Draw(view, bgV);
				if (common[i].run&&(!player.Invincible)) {
					common[i].Collide(player, bg);
				}
			}
		}
	}
	
	public void Load()
	{
		// 最多50个陷阱
		common = new Common[50];
		
		// 导入陷阱图片
		trap = new Bitmap[8];
		trap[0] = Tools.loadImage("trap0.png",true,0,0,false,1);
		trap[1] = Tools.loadImage("trap1.png",true,0,0,false,1);
		trap[2] = Tools.loadImage("trap2.png",true,0,0,false,1);
		trap[3] = Tools.loadImage("trap3.png",true,0,0,false,1);
		trap[4] = Tools.loadImage("trap4.png",true,0,0,false,1);
		trap[5] = Tools.loadImage("trap5.png",true,0,0,false,1);
		trap[6] = Tools.loadImage("trap6.png",true,0,0,false,1);
		trap[7] = Tools.loadImage("trap7.png",true,0,0,false,1);
	}
	
	public void OnCreate(int type,float x,float y)
	{
		for (int i = 0; i < common.length; i++)
		{
			if (common[i] == null)
			{
				common[i] = new Trap(view, trap[type], x, y, type);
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
				common[i] = null;
			}
		}
	}
	
	public void UnLoad()
	{
		for (int i = 0; i < common.length; i++)
		{
			if (common[i] != null)
				common[i] = null;
		}
		for(int i=0;i<trap.length;i++)
		{
			trap[i].recycle();
			trap[i]=null;
		}
		trap = null;
	}
}
