/*
 * A results screen after a run: it shows the monster and boss counts, distance, score and gold
 * earned, with a button back to the menu. Load works out the gold reward, adds it to
 * view.shop.ckje and saves at once through MainActivity. The credit is given each time Load runs
 * with load false, so a Load after UnLoad credits again.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public class TongJ extends State {
    MyButton bButton;
    Bitmap[] back;
    int addGold = 0;

    public TongJ(MyView view) {
        this.view = view;
    }

    @Override
    public void Load() {
        if (!this.load) {
            this.bgBitmap = Tools.loadImage("tj_bg.png", true, 0, 0, false, 1.0f);
            this.back = new Bitmap[2];
            this.back[0] = Tools.loadImage("tj_menu1.png", true, 0, 0, false, 1.0f);
            this.back[1] = Tools.loadImage("tj_menu0.png", true, 0, 0, false, 1.0f);
            // The button is centred horizontally and rests on the bottom edge of the view.
            this.bButton = new MyButton((this.view.cw - this.back[0].getWidth()) / 2, this.view.ch - this.back[0].getHeight(), this.back[0].getWidth(), this.back[0].getHeight(), this.back);
            // addGold = floor((perscore / 2 + distance * 2) * (playerID * 0.5 + 1)). For example,
            // perscore 300, distance 100 and playerID 2 give (150 + 200) * 2.0 = 700.
            this.addGold = (int) Math.floor(((this.view.game.perscore / 2) + (this.view.game.distance * 2)) * ((this.view.game.player.playerID * 0.5d) + 1.0d));
            this.view.shop.ckje += this.addGold;
            MainActivity.activity.save();
            this.load = true;
        }
    }

    @Override
    public void UnLoad() {
        this.bgBitmap.recycle();
        this.bgBitmap = null;
        for (int i = 0; i < 2; i++) {
            this.back[i].recycle();
            this.back[i] = null;
        }
        this.back = null;
        this.bButton.destroy();
        this.bButton = null;
        this.load = false;
    }

    @Override
    public void OnTouch(int type, float x, float y) {
        if (this.bButton.OnTouch(type, x, y)) {
            this.view.fTo.ToMenu();
        }
        // Each release resets bButton.isHit.
        if (type == MotionEvent.ACTION_UP) {
            this.bButton.isHit = false;
        }
    }

    @Override
    public void Draw() {
        Tools.drawBg(this.view, this.bgBitmap);
        // Each value is drawn at a fixed pixel position with one of the view's three digit image
        // sets: num2 for the counts, num1 for distance and score, num0 for the gold.
        Tools.drawNumByImage(MyView.canvas, this.view.num2, 319, 225, this.view.game.monsterNum, true, true);
        Tools.drawNumByImage(MyView.canvas, this.view.num2, 647, 225, this.view.game.bossNum, true, true);
        Tools.drawNumByImage(MyView.canvas, this.view.num1, 150, 400, this.view.game.distance, true, true);
        Tools.drawNumByImage(MyView.canvas, this.view.num1, 479, 400, this.view.game.perscore, true, true);
        Tools.drawNumByImage(MyView.canvas, this.view.num0, 809, 400, this.addGold, true, true);
        this.bButton.Paint(MyView.canvas);
    }
}
