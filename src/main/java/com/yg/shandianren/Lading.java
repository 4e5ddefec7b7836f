/*
 * A screen state that loads a single background bitmap when constructed, then draws nothing and
 * ignores every touch.
 */
package com.yg.shandianren;

public class Lading extends State{

	public Lading(MyView myView) {
		view = myView;
		Load();
	} 

	@Override
	public void Draw() {
	}

	@Override
	public void Load() {
		if(!load){
			bgBitmap = Tools.loadImage(null, true, 0, 0, false, 1);
			load = true;
		}
	}

	@Override
	public void OnTouch(int index, float x, float y) {
	}

	@Override
	public void UnLoad() {
		load = false;
	}

}
