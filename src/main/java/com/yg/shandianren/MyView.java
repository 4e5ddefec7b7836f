/*
 * Surface view that renders each game screen into a fixed 960 by 640 off-screen bitmap and
 * stretches it onto the device surface. sGamestart selects the current screen: myDraw dispatches
 * drawing and onTouchEvent dispatches input through EventAction to the matching screen object.
 * surfaceCreated sets up the shared paint, switches to the menu and starts a single render thread
 * guarded by appstart. run then redraws every 40 ms or so while ispause is false. The gameOver and
 * exit flags layer the game-over and pause panels over the game screen.
 */
package com.yg.shandianren;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MyView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {
	/**
	 * Static, so screen classes draw through view.canvas into the off-screen bitmap rather than
	 * onto the surface.
	 */
	static Canvas canvas;
	public static volatile boolean ispause;
	public static volatile boolean appstart;
	public static Context context;
	public static Matrix matrix = null;
	SurfaceHolder holder;
	Bitmap bitmap;
	static Paint paint;
	Canvas surCanvas = null;
	GameStart sGamestart;
	int dw, dh;
	/**
	 * cw and ch are the logical drawing size; dw and dh are the device size, read in
	 * surfaceCreated.
	 */
	int cw = 960, ch = 640;

	Lading lading;
	Menu menu;
	Game game;
	Shop shop;
	Set set;
	About about;
	gameOver gOver;
	Pause pause;
	KaiJ kJ;
	TongJ tJ;
	Help help;
	FreamTO fTo;

	boolean gameOver = false;
	boolean exit = false;
	boolean first = true;
	int zhY = 0;
	Thread thread;
	EventAction eAction = null;
	Bitmap num0, num1, num2;

	public MyView(Context context) {
		super(context);
		this.context = context;
		holder = getHolder();
		holder.addCallback(this);
		bitmap = Bitmap.createBitmap(cw, ch, Config.ARGB_8888);
		canvas = new Canvas();
		// Turns on bitmap filtering and anti-aliasing for everything drawn to the off-screen
		// canvas.
		PaintFlagsDrawFilter filter = new PaintFlagsDrawFilter(0,
				Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
		canvas.setDrawFilter(filter);
		canvas.setBitmap(bitmap);
		matrix = new Matrix();
		num0 = Tools.readBitMap(MainActivity.context, R.drawable.shopnum);
		num1 = Tools.readBitMap(MainActivity.context, R.drawable.tjnum);
		num2 = Tools.readBitMap(MainActivity.context, R.drawable.gamenum);
		lading = new Lading(this);
		lading.Load();
		menu = new Menu(this);
		game = new Game(this);
		shop = new Shop(this);
		set = new Set(this);
		about = new About(this);
		gOver = new gameOver(this);
		pause = new Pause(this);
		kJ = new KaiJ(this);
		tJ = new TongJ(this);
		help = new Help(this);
		fTo = new FreamTO(this);

	}

	/**
	 * Releases the loader, game-over and pause resources and the three number bitmaps, then drops
	 * the screen references.
	 */
	public void Destroy() {
		lading.UnLoad();
		lading = null;
		menu = null;
		game = null;
		shop = null;
		set = null;
		about = null;
		kJ = null;
		tJ = null;
		gOver.UnLoad();
		gOver = null;
		pause.UnLoad();
		pause = null;
		num0.recycle();
		num0 = null;
		num1.recycle();
		num1 = null;
		num2.recycle();
		num2 = null;
		fTo = null;

	}

	public void Logic() {
		switch (sGamestart) {
		case LADING:

			break;
		}

	}

	/**
	 * Draws everything to the off-screen canvas, then scales 0..cw by 0..ch onto 0..dw by 0..dh in
	 * one call. On a 1920 by 1080 display, each logical pixel becomes 2 by 1.6875.
	 */
	public void myDraw() {
		try {
			surCanvas = holder.lockCanvas();
			if (surCanvas != null) {
				canvas.drawColor(Color.BLACK);
				switch (sGamestart) {
				case LADING:
					lading.Draw();
					break;
				case LADING2:
					lading.Draw();
					break;
				case MENU:
					menu.Draw();
					break;
				case GAME:

					// Zeroing the background speed while either panel is up keeps the scenery
					// still beneath it.
					if (gameOver || exit) {
						game.gBg.v = 0;
					}
					// While first is set and zhY is 0, only the game.zhiY[0] background is drawn
					// instead of the full game.
					if (first) {
						if (zhY == 0) {
							Tools.drawBg(this, game.zhiY[0]);
						} else {
							game.Draw();
						}
					} else {
						game.Draw();
					}
					if (gameOver) {
						gOver.Draw();
					}
					if (exit) {
						pause.Draw();
					}
					break;
				case ABOUT:
					about.Draw();
					break;
				case SET:
					set.Draw();
					break;
				case HELP:
					help.Draw();
					break;
				case SHOP:
					shop.Draw();
					break;
				case KAIJ:
					kJ.Draw();
					// Restarts the background music whenever it has stopped while this screen is
					// shown.
					if(!MainActivity.sound.bgPlayer.isPlaying()){
						MainActivity.sound.PlayBGSound(MainActivity.sound.bgPlayer);
					}
					break;
				case TONGJ:
					tJ.Draw();
					break;
				}
				surCanvas.drawBitmap(bitmap, new Rect(0, 0, cw, ch),
						new Rect(0, 0, dw, dh), paint);
			}
		} catch (Exception msg) {

		} finally {
			// Posting in finally releases the lock even when a screen throws; exceptions during
			// drawing are swallowed.
			if (surCanvas != null) {
				holder.unlockCanvasAndPost(surCanvas);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		ispause = false;
		cw = 960;
		ch = 640;
		dw = MainActivity.width;
		dh = MainActivity.height;
		paint = new Paint();
		this.typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/typeface.ttf");
        paint.setTypeface(typeface);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(20);
		paint.setStrokeWidth(1);
		setFocusable(true);
		sGamestart = GameStart.MENU;
		menu.Load();
		// appstart stays true after the first start, so a recreated surface only clears ispause
		// and reuses the running thread instead of starting another.
		if (!appstart) {
			appstart = true;
			thread = new Thread(this);
			thread.start();

		}
	}

	Typeface typeface;
	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		System.out.println("ssssssssssssssssssssssssssssssssssssssss");
		// Stops drawing without ending the thread, since run keeps looping while appstart holds.
		ispause = true;
		holder.removeCallback(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// One EventAction is reused, and initEvent refreshes it with each new event before
		// dispatch.
		if (eAction == null)
			eAction = new EventAction(this, event);
		eAction.initEvent(this, event);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (sGamestart) {
			case MENU:
				eAction.GetMenuEvent();
				break;
			case GAME:
				// When both flags are set, game-over input takes priority over the pause panel.
				if (!gameOver && !exit) {
					eAction.GetGameEvent();
				} else if (gameOver) {
					eAction.GetgameOverEvent();
				} else if (exit) {
					eAction.GetPauseEvent();
				}
				break;
			case ABOUT:
				eAction.GetAboutEvent();
				break;
			case SET:
				eAction.GetSetEvent();
				break;
			case HELP:
				eAction.GetHelpEvent();
				break;
			case SHOP:
				eAction.GetShopEvent();
				break;
			case KAIJ:
				eAction.GetKaiJEvent();
				break;
			case TONGJ:
				eAction.GetTJEvent();
				break;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (sGamestart) {
			case MENU:
				eAction.GetMenuEvent();
				break;
			case GAME:
				if (!gameOver && !exit) {
					eAction.GetGameEvent();
				} else if (gameOver) {
					eAction.GetgameOverEvent();
				} else if (exit) {
					eAction.GetPauseEvent();
				}
				break;
			case ABOUT:
				eAction.GetAboutEvent();
				break;
			case SET:
				eAction.GetSetEvent();
				break;
			case HELP:
				eAction.GetHelpEvent();
				break;
			case SHOP:
				eAction.GetShopEvent();
				break;
			case KAIJ:
				eAction.GetKaiJEvent();
				break;
			case TONGJ:
				eAction.GetTJEvent();
				break;
			}
		}
		// Moves reach only the listed screens; menu and game get no move events.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			switch (sGamestart) {
			case ABOUT:
				eAction.GetAboutEvent();
				break;
			case SET:
				eAction.GetSetEvent();
				break;
			case HELP:
				eAction.GetHelpEvent();
				break;
			case SHOP:
				eAction.GetShopEvent();
				break;
			case KAIJ:
				eAction.GetKaiJEvent();
				break;
			case TONGJ:
				eAction.GetTJEvent();
				break;
			}
		}
		return true;
	}

	/**
	 * Paces frames to a 40 ms budget. A frame that took 15 ms sleeps 25 ms, capping the rate near
	 * 25 per second. Slower frames run back to back.
	 */
	@Override
	public void run() {
		long start, end;
		int SPACE = 40;
		while (appstart) {
			if (!ispause) {
				start = System.currentTimeMillis();
				myDraw();
				fTo.UnLoad();
				end = System.currentTimeMillis();
				if ((end - start) < SPACE) {
					try {
						Thread.sleep(SPACE - (end - start));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

		}
	}

}
