/*
 * Clickable image button that tracks whether a press began inside its rectangle and draws the
 * frame for that state. OnTouch reports a click only for a down followed by an up, both inside the
 * bounds. Paint1 with a type also animates the idle frame through Update or Update1.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

public class MyButton
{
	Boolean isHit=false;
	Bitmap[] src;
	int x,y,w,h;	
	Bitmap src1;
	int fi=0;
	int time=0;
	public MyButton(int x,int y,int w,int h,Bitmap[] src)
	{
		isHit=false;
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
		this.src=src;
	}
	/**
	 * Leaves x, y, w and h at zero; the matrix form of Paint does not use them.
	 */
	public MyButton(Bitmap[] src)
	{
		this.src=src;
	}
	/**
	 * Edges are inclusive: with x=100 and w=50, a touch at 150 counts as inside. An up outside the
	 * bounds leaves isHit set.
	 */
	public Boolean OnTouch(int action,float x1,float y1)
	{
		if(action==MotionEvent.ACTION_DOWN)
		{
			if(x1>=x&&x1<=x+w&&y1>=y&&y1<=y+h)
			{
				isHit=true;
			}
		}else if(action==MotionEvent.ACTION_UP)
		{
			if(x1>=x&&x1<=x+w&&y1>=y&&y1<=y+h)
			{
				if(isHit)
				{
					isHit=false;
					return true;
				}
			}		
		}
		return false;
	}
	public void Paint(Canvas canvas)
	{
		if(!isHit)	
		{
			Tools.drawregion(canvas,src[0], 0, 0, src[0].getWidth(), src[0].getHeight(), x, y,w,h);
		}else if (isHit)
		{
			Tools.drawregion(canvas,src[1], 0, 0, src[1].getWidth(), src[1].getHeight(), x, y,w,h);
		}	
	}
	public void Paint(Canvas canvas,float roat,int offsetX,int offsetY)
	{
		Matrix matrix =new Matrix();
		matrix.reset();
		// Scales about the centre of src[0], then shifts the image by the offset.
		matrix.postScale(1.0f*roat, 1.0f*roat,src[0].getWidth()/ 2, src[0].getHeight()/ 2);	
		matrix.postTranslate(offsetX, offsetY);
		if(!isHit)	
		{
			canvas.drawBitmap(src[0], matrix, null);
		}else if (isHit)
		{
			canvas.drawBitmap(src[1], matrix, null);
		}
	}
	public void Paint1(Canvas canvas,boolean n)
	{
		if(!isHit)	
		{
			if(n)
			{
				Tools.drawregion(canvas,src[0], 0, 0, src[0].getWidth(), src[0].getHeight(), x, y,w,h);
			}
			else
			{
				Tools.drawregion(canvas,Tools.convertGreyImg(src[0]), 0, 0, src[0].getWidth(), src[0].getHeight(), x, y,w,h);
			}	
		}else if (isHit)
		{
			Tools.drawregion(canvas,src[1], 0, 0, src[1].getWidth(), src[1].getHeight(), x, y,w,h);
		}	
	}
	public void Paint1(Canvas canvas,boolean n,int type)
	{
		if(!isHit)	
		{
		
			if(n)
			{
				switch(type)
				{
				case 0 :
					Update();
					
					break;
				case 1 :
					Update1();
					break;
				}
			}
			else
			{
				fi=0;
			}
			
			// The source size comes from src[0] whichever frame fi selects.
			Tools.drawregion(canvas,src[fi], 0, 0, src[0].getWidth(), src[0].getHeight(), x, y,w,h);
			
			
		}else if (isHit)
		{
			// The pressed frame here is src[2], so src needs three entries.
			Tools.drawregion(canvas,src[2], 0, 0,src[2].getWidth(), src[2].getHeight(), x, y,w,h);
		}	
	}
	 
	/**
	 * Toggles fi between 0 and 1. time counts to 7 before each flip, so each frame lasts seven
	 * calls.
	 */
	public void Update()
	{
		if(fi<1)
		{
			time++;
			if(time>6)
			{
				time=0;
				fi++;
			}
		}else {
			time++;
			if(time>6)
			{
				fi=0;
				time=0;
			}
		}
		
	}
	/**
	 * Same toggle with a threshold of 10, so each frame lasts eleven calls.
	 */
	public void Update1()
	{
		if(fi<1)
		{
			time++;
			if(time>10)
			{
				time=0;
				fi++;
			}
		}else {
			time++;
			if(time>10)
			{
				time=0;
				fi=0;
			}
		}
		
	}
	public void destroy()
	{
		src=null;
	}
	public void destroy1()
	{
		src=null;
		fi=0;
		time=0;
	}
}
