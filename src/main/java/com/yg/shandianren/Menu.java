/*
 * Main-menu screen state. Load builds the background and six two-image buttons once. Draw paints
 * the background, a number from view.shop.ckje and five of the buttons. OnTouch routes presses
 * either to screen changes through view.fTo or to the activity. The inherited load flag ties Load
 * and UnLoad together: Load after UnLoad reloads everything, while UnLoad must follow a Load
 * because it dereferences every bitmap and button.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;

public class Menu extends State
{
	
	Bitmap[] about;
	Bitmap[] set;
	Bitmap[] shop;
	Bitmap[] help;
	Bitmap[] start;
	Bitmap[] exit;
	MyButton aboutButton;
	MyButton setButton;
	MyButton shopButton;
	MyButton helpButton;
	MyButton startButton;
	MyButton eButton;
	
	/**
	 * Only the view is stored; images wait for Load.
	 */
	public Menu(MyView myView)
	{
		view = myView;
	}
	
	public void Load()
	{
		// Skipped when already loaded, so repeated calls do not reload images.
		if (!load)
		{
			bgBitmap = Tools.loadImage("menu.png", true, 0, 0, false, 1);
			
			about = new Bitmap[2];
			about[0] = Tools.loadImage("about_2.png", true, 0, 0, false, 1);
			about[1] = Tools.loadImage("about_1.png", true, 0, 0, false, 1);
			// MyButton takes a position, a size taken from the first image, and the image pair.
			aboutButton = new MyButton(20, 216, about[0].getWidth(), about[0]
				.getHeight(), about);
			
			set = new Bitmap[2];
			set[0] = Tools.loadImage("set_2.png", true, 0, 0, false, 1);
			set[1] = Tools.loadImage("set_1.png", true, 0, 0, false, 1);
			setButton = new MyButton(25, 364, set[0].getWidth(), set[0]
				.getHeight(), set);
			
			shop = new Bitmap[2];
			shop[0] = Tools.loadImage("shop_2.png", true, 0, 0, false, 1);
			shop[1] = Tools.loadImage("shop_1.png", true, 0, 0, false, 1);
			shopButton =
				new MyButton(0, 0, shop[0].getWidth(), shop[0].getHeight(), shop);
			
			help = new Bitmap[2];
			help[0] = Tools.loadImage("help1.png", true, 0, 0, false, 1);
			help[1] = Tools.loadImage("help0.png", true, 0, 0, false, 1);
			helpButton = new MyButton(27, 515, help[0].getWidth(), help[0]
				.getHeight(), help);
			
			start = new Bitmap[2];
			start[0] = Tools.loadImage("start_2.png", true, 0, 0, false, 1);
			start[1] = Tools.loadImage("start_1.png", true, 0, 0, false, 1);
			// Centred horizontally on the bottom edge of the view's cw by ch area.
			startButton =
				new MyButton((view.cw - start[0].getWidth()) / 2, view.ch
					- start[0].getHeight(), start[0].getWidth(), start[0]
					.getHeight(), start);
			
			exit = new Bitmap[2];
			exit[0] = Tools.loadImage("exit1.png", true, 0, 0, false, 1);
			exit[1] = Tools.loadImage("exit0.png", true, 0, 0, false, 1);
			// Pinned to the bottom-right corner.
			eButton =
				new MyButton(view.cw - exit[0].getWidth(), view.ch - exit[0]
					.getHeight(), exit[0].getWidth(), exit[0].getHeight(), exit);
			
			load = true;
		}
	}
	
	public void Draw()
	{
		Tools.drawBg(view, bgBitmap);
		Log.v("mac", "mac=====" + MainActivity.getDeviceInfo(MainActivity.context));
		// Digits come from view.num0 images at the fixed position (675, 60).
		Tools.drawNumByImage(MyView.canvas, view.num0, 675, 60, view.shop.ckje, false, true);
		setButton.Paint(MyView.canvas);
		shopButton.Paint(MyView.canvas);
		helpButton.Paint(MyView.canvas);
		startButton.Paint(MyView.canvas);
		eButton.Paint(MyView.canvas);
	}
	
	public void OnTouch(int action, float x, float y)
	{
		// Every button is tested on each event, not just the first that returns true, so one event
		// could trigger more than one action.
		if (aboutButton.OnTouch(action, x, y))
		{
			MainActivity.activity.moreGames();
		}
		if (setButton.OnTouch(action, x, y))
		{
			view.fTo.ToSet();
		}
		if (shopButton.OnTouch(action, x, y))
		{
			view.fTo.ToShop(0);
		}
		
		if (helpButton.OnTouch(action, x, y))
		{
			view.fTo.ToHelp();
		}
		
		if (startButton.OnTouch(action, x, y))
		{
			view.fTo.ToKaiJ();
		}
		
		if (eButton.OnTouch(action, x, y))
		{
			MainActivity.activity.ExitGame();
		}
		
		// On release, every button's isHit flag is cleared, whichever button the touch was on.
		if (action == MotionEvent.ACTION_UP)
		{
			aboutButton.isHit = false;
			setButton.isHit = false;
			shopButton.isHit = false;
			helpButton.isHit = false;
			startButton.isHit = false;
			eButton.isHit = false;
		}
	}
	
	public void UnLoad()
	{
		bgBitmap.recycle();
		bgBitmap = null;
		// Two passes match the two images each array holds.
		for (int i = 0; i < 2; i++)
		{
			about[i].recycle();
			about[i] = null;
			set[i].recycle();
			set[i] = null;
			shop[i].recycle();
			shop[i] = null;
			help[i].recycle();
			help[i] = null;
			start[i].recycle();
			start[i] = null;
			exit[i].recycle();
			exit[i] = null;
		}
		about = null;
		set = null;
		shop = null;
		help = null;
		start = null;
		exit = null;
		
		aboutButton.destroy();
		aboutButton = null;
		setButton.destroy();
		setButton = null;
		shopButton.destroy();
		shopButton = null;
		helpButton.destroy();
		helpButton = null;
		startButton.destroy();
		startButton = null;
		eButton.destroy();
		eButton = null;
		// Clearing load lets a later Load rebuild the screen.
		load = false;
	}
}
