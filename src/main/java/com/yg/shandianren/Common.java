/*
 * Base for moving game objects, which implement collision, drawing and movement; an hp below zero
 * lets their holders drop them.
 */
package com.yg.shandianren;

public abstract class Common {
	float x, y, w, h;
	MyView view;
	int time = 0;
	int type = -1;
	int hp = 1;
	boolean collide = false;
	boolean run = false;

	public abstract void Collide(Player player,GameBg bg);

	/**
	 * @param lev 移动的速度
	 */
	public abstract void Draw(MyView view,float lev);

	public abstract void OnDistory(float va);
}
