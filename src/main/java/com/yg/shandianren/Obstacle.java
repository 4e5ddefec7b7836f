/*
 * Obstacle sprite that scrolls left and resolves contact with the player. Each Draw moves it by
 * the scroll speed, marks it dead past x = -200, and activates it once left of screen centre
 * unless its type is 0. Collide pushes a walking player back from the side, stops jumps from
 * below, lands a falling player on top, and lets a sprint break it.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;

import java.util.Random;

public class Obstacle extends Common
{
	Bitmap bitmap;
	boolean obstacle;
	public Obstacle(MyView view,Bitmap src,float x,float y,int type)
	{
	     this.bitmap=src;
	     this.x=x;
	     this.y=y;
	     this.view=view;
	     this.type=type;
	     this.w=src.getWidth();
	     this.h=src.getHeight();
	     
	     // Type 0 never becomes active, so it is drawn but never collides.
	     if(this.x<this.view.cw/2)
	     {
	    	 if(this.type!=0)
	    	 {
	    		 run=true;
	    	 }
	     }
	     else 
	     {
	    	 run=false;
	     }
	}
	@Override
	public void Draw(MyView view,float v)
	{
		OnDistory(v);
		view.canvas.drawBitmap(bitmap, x, y, null);
	}
	@Override
	public void Collide(Player p,GameBg gBg)
	{
		// A sprinting or dashing player is never pushed back.
		if(Player.state!=Player.Sprint && Player.state!=Player.ChCi)
		{
			if(p.x+gBg.v/2>x && p.x<x+w )
			{
				// Deactivates when the obstacle lies wholly above the player's top edge.
				if(y+bitmap.getHeight()<p.y-p.pAni.getFrameHeight())
				{
					run=false;
				}
				if(y<p.y && y>p.y-p.pAni.getFrameHeight())
				{
					// The push equals the scroll speed. Once p.x goes negative, the sound plays
					// and the speed is saved to pauseV, each only on the first frame of game over.
					p.x=p.x-gBg.v;
					p.left=true;
					if(p.x<0)
					{
						if(!view.gameOver){
							MainActivity.sound.playSound(20+(p.playerID==0?3:0)+new Random().nextInt(3),0);
						}
						if(!view.gameOver)gBg.pauseV=gBg.v;
						gBg.v=0;						
						view.gameOver=true;
					}
						
				}
			}	
		}
		switch(Player.state)
		{
		case Player.Run:
			if(p.obstacle)
			{
				if(p.x>x+w)
				{
					run=false;
				}
			}
			break;
		case Player.JumpO:
			if(p.x>x && p.x<x+w)
			{
				if(y<p.y-p.pAni.getFrameHeight())
				{
					if(p.y-p.pAni.getFrameHeight()-p.v<=y+h)
					{
						p.v=0;
						p.y=y+h+p.pAni.getFrameHeight();
					}
				}
			}
			break;
		case Player.JumpT:
			if(p.x>x && p.x<x+w)
			{
				if(y<p.y-p.pAni.getFrameHeight())
				{
					if(p.y-p.pAni.getFrameHeight()-p.v<=y+h)
					{
						p.v=0;
						p.y=y+h+p.pAni.getFrameHeight();
					}
				}
			}
			break;
		case Player.Down:
			if(p.x>x && p.x<x+w)
			{
				// Lands the player on top when the next step crosses y, or when two steps would
				// reach the ground.
				if(p.y<y && (p.y+p.v>y || p.y+p.v*2>=Player.Ground))
				{
					if(p.traps){
						p.traps=false;
					}
					p.obstacle=true;
					p.v=0;
					p.down=false;								
					p.y=y;
					Player.state=Player.Run;
					p.intAni(-1);
					if(p.up)
					{
						p.up=false;
					}
				}
			}					
			break;
		case Player.Sprint:
			if(p.x>x && p.x<x+w)
			{
				// A sprint destroys the obstacle on contact.
				hp=-1;
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void OnDistory(float v)
	{
		if(x>-200)
		{
			x=x-v;
			if(x<view.cw/2)
			{
				if(this.type!=0)
	    		{
	    			run=true;
	    		}
			}		
		}
		else 
		{
			hp=-1;
		}
	}
	 
}
