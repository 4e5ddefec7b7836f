/*
 * A settings screen with two draggable knobs, one for background-music volume and one for effect
 * volume, plus a back button to the menu. Load must run before OnTouch or Draw, since both use the
 * bitmaps and button it creates. UnLoad recycles them and clears load so the next Load builds them
 * again. On ACTION_MOVE over a knob, the knob follows x, held between end and start. Its position
 * becomes a fraction of Sound's XTvolume, written straight into MainActivity.sound's BGvolume or
 * YXvolume. Both knobs begin at start, the full-volume position.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class Set extends State {
    float bgSliderX;
    float bgSliderY;
    Bitmap buttonBitmap;
    Bitmap[] backButtonBitmaps;
    MyButton fhButton;
    SeekBar seekbar = null;
    /**
     * X where the current drag began; -1 means no drag. Both knobs share this one anchor.
     */
    float dragAnchorX = -1.0f;
    float effectSliderX;
    float effectSliderY;
    /**
     * start is the knob's rightmost centre x (full volume) and end its leftmost (silence), so the
     * track spans 248 pixels.
     */
    public static final float start = 649.0f;
    public static final float end = 401.0f;

    public Set(MyView view) {
        this.view = view;
        this.bgSliderX = start;
        this.effectSliderX = start;
        // The slider coordinates are knob centres: Draw and the hit tests subtract half the knob
        // bitmap's size.
        this.bgSliderY = view.ch / 2 - 25;
        this.effectSliderY = view.ch / 2 + 81;
    }

    // Maps a slider position between end and start to a fraction of the given volume
    public float setVolume(float sliderX, float value) {
        // For example, sliderX 525 gives (525 - 401) / 248 = 0.5, so half of value; sliderX end
        // gives 0 and start gives all of value.
        return ((sliderX - end) / (start - end)) * value;
    }

    @Override
    public void Load() {
        if (!this.load) {
            this.bgBitmap = Tools.loadImage("set.png", true, 0, 0, false, 1.0f);
            this.buttonBitmap = Tools.loadImage("set_button.png", true, 0, 0, false, 1.0f);
            this.backButtonBitmaps = new Bitmap[2];
            this.backButtonBitmaps[0] = Tools.loadImage("shop_back1.png", true, 0, 0, false, 1.0f);
            this.backButtonBitmaps[1] = Tools.loadImage("shop_back0.png", true, 0, 0, false, 1.0f);
            // The back button sits flush with the right edge, 10 pixels from the top, sized by the
            // first bitmap of the pair.
            this.fhButton = new MyButton(this.view.cw - this.backButtonBitmaps[0].getWidth(), 10, this.backButtonBitmaps[0].getWidth(), this.backButtonBitmaps[0].getHeight(), this.backButtonBitmaps);
            this.load = true;
        }
    }

    @Override
    public void UnLoad() {
        // Expects Load to have run, since every bitmap and the button are dereferenced without
        // checks.
        this.bgBitmap.recycle();
        this.bgBitmap = null;
        this.buttonBitmap.recycle();
        this.buttonBitmap = null;
        for (int i = 0; i < 2; i++) {
            this.backButtonBitmaps[i].recycle();
            this.backButtonBitmaps[i] = null;
        }
        this.backButtonBitmaps = null;
        this.fhButton.destroy();
        this.fhButton = null;
        this.load = false;
    }

    @Override
    public void OnTouch(int type, float x, float y) {
        // The back button sees every event first; even when it switches to the menu, the slider
        // handling below still runs for this event.
        if (this.fhButton.OnTouch(type, x, y)) {
            this.view.fTo.ToMenu();
        }
        // A release clears the anchor (-1 means no drag in progress), so the next move starts a new
        // drag.
        if (type == MotionEvent.ACTION_UP) {
            this.dragAnchorX = -1.0f;
            this.fhButton.isHit = false;
        }
        if (type == MotionEvent.ACTION_MOVE) {
            // The hit box is the knob bitmap's bounds around its centre, so the knob moves only
            // while the finger stays over it; a move that leaves the box stops the drag.
            if (x > this.bgSliderX - (this.buttonBitmap.getWidth() / 2) && x < this.bgSliderX + (this.buttonBitmap.getWidth() / 2) && y > this.bgSliderY - (this.buttonBitmap.getHeight() / 2) && y < this.bgSliderY + (this.buttonBitmap.getHeight() / 2)) {
                if (this.dragAnchorX == -1.0f) {
                    this.dragAnchorX = x;
                }
                // Direction is judged against the anchor: moving right is capped at start, moving
                // left at end, and x equal to the anchor leaves the knob alone. For example, with
                // anchor 500 and x 700, bgSliderX becomes 649.
                if (x - this.dragAnchorX > 0.0f) {
                    if (x < start) {
                        this.bgSliderX = x;
                    } else {
                        this.bgSliderX = start;
                    }
                } else if (x - this.dragAnchorX < 0.0f) {
                    if (x > end) {
                        this.bgSliderX = x;
                    } else {
                        this.bgSliderX = end;
                    }
                }
                // Recomputed on each move and scaled by XTvolume, so the far right gives the
                // system volume captured at startup, not 1.0.
                MainActivity.sound.BGvolume = setVolume(this.bgSliderX, MainActivity.sound.XTvolume);
            }
            // The same drag rules for the effect knob, using the same shared anchor.
            if (x > this.effectSliderX - (this.buttonBitmap.getWidth() / 2) && x < this.effectSliderX + (this.buttonBitmap.getWidth() / 2) && y > this.effectSliderY - (this.buttonBitmap.getHeight() / 2) && y < this.effectSliderY + (this.buttonBitmap.getHeight() / 2)) {
                if (this.dragAnchorX == -1.0f) {
                    this.dragAnchorX = x;
                }
                if (x - this.dragAnchorX > 0.0f) {
                    if (x < start) {
                        this.effectSliderX = x;
                    } else {
                        this.effectSliderX = start;
                    }
                } else if (x - this.dragAnchorX < 0.0f) {
                    if (x > end) {
                        this.effectSliderX = x;
                    } else {
                        this.effectSliderX = end;
                    }
                }
                MainActivity.sound.YXvolume = setVolume(this.effectSliderX, MainActivity.sound.XTvolume);
            }
        }
    }

    @Override
    public void Draw() {
        // The panel is centred in the view; the knobs and button are drawn over it.
        MyView.canvas.drawBitmap(this.bgBitmap, (this.view.cw - this.bgBitmap.getWidth()) / 2, (this.view.ch - this.bgBitmap.getHeight()) / 2, null);
        MyView.canvas.drawBitmap(this.buttonBitmap, this.bgSliderX - (this.buttonBitmap.getWidth() / 2), this.bgSliderY - (this.buttonBitmap.getHeight() / 2), null);
        MyView.canvas.drawBitmap(this.buttonBitmap, this.effectSliderX - (this.buttonBitmap.getWidth() / 2), this.effectSliderY - (this.buttonBitmap.getHeight() / 2), null);
        this.fhButton.Paint(MyView.canvas);
    }

    /**
     * Moves both knobs back to full volume without changing Sound's volume fields.
     */
    public void setX() {
        this.bgSliderX = start;
        this.effectSliderX = start;
    }
}
