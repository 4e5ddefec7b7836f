/*
 * Keeps up to 20 obstacles in fixed slots that share three preloaded bitmaps. OnCreate fills the
 * first free slot. Draw clears dead slots, then moves and draws the rest, colliding only active
 * ones. Update reports whether the player stands on a live obstacle's top.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;

public class Obmanager 
{
	Common[] common;
	MyView view;
	Bitmap[] obstacle;
	
	public Obmanager(MyView view)
	{
		this.view=view;
		Load();
	}
	public void Draw(Player player,GameBg gBg,float v)
	{
		OnDistory();
		for(int i=0;i<common.length;i++)
		{
			if(common[i]!=null)
			{
				common[i].Draw(view,v);
				if(common[i].run)
				{
					common[i].Collide(player,gBg);
				}
			}
		}
	}
	public void Load()
	{
		common = new Common[20];
		obstacle = new Bitmap[3];
		
		obstacle[0] = Tools.loadImage("obstacle_0.png",true,0,0,false,1.0f);
		obstacle[1] = Tools.loadImage("obstacle_1.png",true,0,0,false,1.0f);
		obstacle[2] = Tools.loadImage("obstacle_2.png",true,0,0,false,1.0f);
		
	}
	/**
	 * Drops the request when all 20 slots are full; type indexes obstacle, so it must be 0 to 2.
	 */
	public void OnCreate(int type,float x,float y)
	{
		for(int i=0;i<common.length;i++)
		{
			if(common[i]==null)
			{
				common[i] = new Obstacle(view,obstacle[type],x,y,type);
				break;
			}
		}
	}
	public void OnDistory()
	{
		for(int i=0;i<common.length;i++)
		{
			if(common[i]!=null && common[i].hp<0)
			{
				common[i]=null;
			}
		}
	}
	public void UnLoad()
	{
		for(int i=0;i<common.length;i++)
		{
			common[i] = null;
		}
		common = null;
		for(int i=0;i<3;i++){
			obstacle[i].recycle();
			obstacle[i]=null;
		}
		obstacle=null;
	}
	public boolean Update(Player p)
	{
		boolean r=false;
		for(int i=0;i<common.length;i++)
		{
			if(common[i]!=null && common[i].hp>0 && common[i].run)
			{
				// The y test is exact equality, matching Obstacle's landing code, which sets p.y
				// to the obstacle's y.
				if(p.x>common[i].x && p.x<common[i].x+common[i].w && p.y == common[i].y)
				{
					 r=true;
					 break;
				}
			}
		}
		return r;
	}
}
