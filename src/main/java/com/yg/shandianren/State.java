/*
 * A base for game screens: it holds a background bitmap, the owning view and a load flag, with
 * no-op methods.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;

public class State {
    Bitmap bgBitmap;
    MyView view;
    boolean load = false;

    public void Load() {
    }

    public void UnLoad() {
    }

    public void Draw() {
    }

    public void OnTouch(int type, float x, float y) {
    }
}
