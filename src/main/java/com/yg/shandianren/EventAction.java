package com.yg.shandianren;

import android.view.MotionEvent;

/**
 * Hands one touch event to a screen's OnTouch, with its point mapped from the display back to
 * the 960x640 canvas that myDraw stretches over it.
 */
public class EventAction {
	MyView view;
	int action;
	float x, y;

	public EventAction(MyView view, MotionEvent event) {
		initEvent(view, event);
	}

	public void initEvent(MyView view, MotionEvent event) {
		this.view = view;
		action = event.getAction();
		x = event.getX() * view.cw / view.dw;
		y = event.getY() * view.ch / view.dh;
	}

	public void GetMenuEvent() {
		view.menu.OnTouch(action, x, y);
	}

	public void GetGameEvent() {
		view.game.OnTouch(action, x, y);
	}

	public void GetgameOverEvent() {
		view.gOver.OnTouch(action, x, y);
	}

	public void GetPauseEvent() {
		view.pause.OnTouch(action, x, y);
	}

	public void GetAboutEvent() {
		view.about.OnTouch(action, x, y);
	}

	public void GetSetEvent() {
		view.set.OnTouch(action, x, y);
	}

	public void GetHelpEvent() {
		view.help.OnTouch(action, x, y);
	}

	public void GetShopEvent() {
		view.shop.OnTouch(action, x, y);
	}

	public void GetKaiJEvent() {
		view.kJ.OnTouch(action, x, y);
	}

	public void GetTJEvent() {
		view.tJ.OnTouch(action, x, y);
	}
}
