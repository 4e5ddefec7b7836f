package com.yg.shandianren;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The phone around the game: a surface that hands out a canvas, media the players can prepare,
 * music volume at 9 of 15, and touches on MyView.
 */
public class Host {
	/**
	 * Gives MyView a holder whose surface can be created and destroyed and drawn on.
	 */
	@Implements(SurfaceView.class)
	public static class HostSurfaceView extends ShadowSurfaceView {
		final Surface surface = new Surface();

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return surface;
		}
	}

	public static class Surface extends ShadowSurfaceView.FakeSurfaceHolder {
		Bitmap screen;

		@Override
		public Canvas lockCanvas() {
			if (screen == null)
				screen = Bitmap.createBitmap(MainActivity.width, MainActivity.height, Bitmap.Config.ARGB_8888);
			return new Canvas(screen);
		}

		public void create() {
			for (SurfaceHolder.Callback c : new ArrayList<>(getCallbacks()))
				c.surfaceCreated(this);
		}

		public void destroy() {
			for (SurfaceHolder.Callback c : new ArrayList<>(getCallbacks()))
				c.surfaceDestroyed(this);
		}
	}

	ActivityController<MainActivity> controller;
	MainActivity activity;
	MyView view;

	/**
	 * Starts MainActivity as Android does and creates its surface. With ownThread false the test
	 * draws the frames itself.
	 */
	public Host(boolean ownThread) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService("audio");
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		MyView.appstart = !ownThread;
		start();
	}

	/**
	 * Starts a MainActivity, as the launcher does, and creates its surface.
	 */
	void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = activity.myView;
		surface().create();
	}

	/**
	 * Waits up to 5 s for MyView's own draw thread to make done true.
	 */
	void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++)
			Thread.sleep(20);
		if (!done.getAsBoolean())
			throw new AssertionError("the draw thread did not get there");
	}

	Surface surface() {
		return ((HostSurfaceView) Shadow.extract(view)).surface;
	}

	/**
	 * Draws n frames the way MyView.run does.
	 */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.myDraw();
			view.fTo.UnLoad();
		}
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * DOWN, MOVEs in steps of 10 px, UP.
	 */
	void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		int n = (int) Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) / 10 + 1;
		for (int i = 0; i <= n; i++)
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / n, y0 + (y1 - y0) * i / n);
		touch(MotionEvent.ACTION_UP, x1, y1);
	}
}
