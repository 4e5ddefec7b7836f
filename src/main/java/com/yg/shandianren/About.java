/*
 * Shows a static screen: Load builds a centered background and a top-right back button once, Draw
 * paints them, a button press returns to the menu, and UnLoad frees the bitmaps so the next Load
 * rebuilds them.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public class About extends State{
	MyButton fhButton;
	Bitmap biaozhi;
	Bitmap[] fh;
	public About(MyView view)
	{
		this.view = view;
	}
	
	@Override
	public void Draw()
	{
		// Centers the image; if it is wider than the view, (cw - width)/2 goes negative and both
		// sides are cropped equally.
		MyView.canvas.drawBitmap(bgBitmap, (view.cw-bgBitmap.getWidth())/2,  (view.ch-bgBitmap.getHeight())/2, null);
		fhButton.Paint(MyView.canvas);
	}
	@Override
	public void Load()
	{
		if(!load)
		{
			bgBitmap = Tools.loadImage("about_rank.png", true, 0, 0, false, 1);			
			fh = new Bitmap[2];
			fh[0] = Tools.loadImage("shop_back1.png", true, 0, 0, false, 1);
			fh[1] =  Tools.loadImage("shop_back0.png", true, 0, 0, false, 1);
			fhButton = new MyButton(view.cw- fh[0].getWidth(), 10, fh[0].getWidth(),  fh[0].getHeight(), fh);
			load = true;
		}
	}
	@Override
	public void OnTouch(int action,float eX,float eY)
	{
		if ( fhButton.OnTouch(action, eX, eY))view.fTo.ToMenu();		
		
		if (action == MotionEvent.ACTION_UP) {
			// Clears the pressed look on any release, whether or not the button fired.
			fhButton.isHit = false;
		}
	}
	
	@Override
	public void UnLoad()
	{
		bgBitmap.recycle();
		bgBitmap = null;			
		
		for(int i=0;i<2;i++)
		{
			fh[i].recycle();
			fh[i]=null;
		}
		fh = null;
		fhButton.destroy();
		fhButton = null;
		load = false;
	}
}
