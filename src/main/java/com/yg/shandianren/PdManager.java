/*
 * Keeps up to 10 gamePD objects in fixed slots that share one bitmap. OnCreate fills the first
 * free slot and drops the request when all are full. Draw clears slots with hp below zero, then
 * moves, draws and collides every remaining one, with no run check.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.util.Log;

public class PdManager 
{
	Common common[];
	Bitmap PD;
	MyView view;
	
	public PdManager(MyView view)
	{
		this.view=view;
		Load();
	}
	public void Draw(Player player,GameBg gBg,float v)
	{
		OnDistroy();
		for(int i=0; i<common.length; i++)
		{
			if(common[i]!=null)
			{
				common[i].Draw(view, v);
				common[i].Collide(player, gBg);
			}
		}
	}
	public void Load()
	{
		common=new Common[10];
		PD=Tools.loadImage("gamebg5.png", true,0,0,false, 1.0f);
	}
	
	public void OnCreate( float x,float y)
	{
		for(int i=0; i<common.length; i++)
		{
			if(common[i]==null)
			{
				common[i]=new gamePD(view, PD, x, y);
				break;
			}
		}
	}
	public void OnDistroy()
	{
		for(int i=0; i<common.length; i++)
		{
			if(common[i]!=null && common[i].hp<0)
			{
				common[i]=null;
				Log.v("1111111111111111", "common==============="+i);
			}
		}
	}
	public void UnLoad()
	{
		for(int i=0; i<common.length; i++)
		{
				common[i]=null;
		}
		common=null;
		PD.recycle();
		PD=null;
	}
	
}
