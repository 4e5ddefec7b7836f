/*
 * Pause panel drawn over the game with a quit button and a continue button. Quit hands off through
 * fTo.ToTongJ. Continue clears view.exit and restores the background speed saved in pauseV. Both
 * buttons are cleared on every up, because MyButton keeps isHit after an up outside its bounds.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public class Pause extends State 
{
	MyButton tcButton;
	MyButton jxButton;
	
	Bitmap[] tuich;
	Bitmap[] jix;
	
	public Pause(MyView view) 
	{
		this.view = view;
		Load();
	}
	
	@Override
	public void Draw() 
	{
		view.canvas.drawBitmap(bgBitmap, (view.cw-bgBitmap.getWidth())/2, (view.ch-bgBitmap.getHeight())/2, null);		
		jxButton.Paint(view.canvas);
		tcButton.Paint(view.canvas);
	}

	@Override
	public void Load() 
	{
		bgBitmap=Tools.loadImage("exit.png",true,0,0,false,1.0f);
		tuich=new Bitmap[2];
		tuich[0] = Tools.loadImage("quit1.png",true,0,0,false,1.0f);
		tuich[1] = Tools.loadImage("quit0.png",true,0,0,false,1.0f);
		// Quit's left edge sits 1.5 widths left of centre, and continue starts half a width right
		// of it. With w=100 and cw=960 they land at 330 and 530.
		tcButton=new MyButton((view.cw-(tuich[0].getWidth()*3))/2,view.ch/2,tuich[0].getWidth(),tuich[0].getHeight(),tuich);
		
		jix=new Bitmap[2];
		jix[0] = Tools.loadImage("jx_0.png",true,0,0,false,1.0f);		
		jix[1] = Tools.loadImage("jx_1.png",true,0,0,false,1.0f);
		jxButton=new MyButton((view.cw+jix[0].getWidth())/2,view.ch/2,jix[0].getWidth(),jix[0].getHeight(),jix);
		
	}
	@Override
	public void OnTouch(int e, float x, float y) 
	{	
		if(tcButton.OnTouch(e, x, y))
		{
			view.fTo.ToTongJ();
		}
		if(jxButton.OnTouch(e, x, y))
		{			
			view.exit=false;
			view.game.gBg.v=view.game.gBg.pauseV;
		}
		if(e==MotionEvent.ACTION_UP)
		{
			tcButton.isHit=false;
			jxButton.isHit=false;
		}
	}

	@Override
	public void UnLoad() 
	{
		bgBitmap.recycle();
		bgBitmap=null;
		for(int i=0;i<2;i++){
			tuich[i].recycle();
			tuich[i]=null;
			jix[i].recycle();
			jix[i]=null;
		}
		tuich=null;
		jix=null;
		tcButton.destroy();
		tcButton=null;
		jxButton.destroy();
		jxButton=null;
	}
}
