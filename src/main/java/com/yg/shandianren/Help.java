/*
 * Shows a help screen of six images that the player drags sideways, with a page counter and a back
 * button that returns to the menu. The images sit 782 pixels apart, and one offset scrolls them
 * all. OnTouch adds each drag step to that offset. On release it snaps the offset to a whole page
 * and keeps pageNum in step with it.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

public class Help extends State{
    public Help(MyView view){
        this.view = view;
    }
    Bitmap hBitmap[];
    Bitmap fh[];
    MyButton fhButton;
    /**
     * -1 means no drag is in progress, so the first ACTION_MOVE after a release only records where
     * the finger is.
     */
    float startX = -1; //接收手指触屏事件
    /**
     * Scroll in pixels, from 0 for the first page down to -3910, which is -5*782, for the last.
     */
    float offset;
    int pageNum;
    @Override
    public void Draw() {
        // Page counter such as "1/6", centred on x 480 by subtracting half its text width.
        Tools.drawtext(MyView.canvas,
                pageNum+1+"/6",
                480-Tools.getTextWidths(pageNum+1+"/6", MyView.paint, 30, view.typeface)/2, 570,
                30, Color.WHITE, 200, MyView.paint, view.typeface);
        // Page i is drawn i*782 right of the centred position, so a more negative offset slides
        // later pages into view.
        for(int i = 0; i<6; i++)
            MyView.canvas.drawBitmap(hBitmap[i],
                    (view.cw-hBitmap[i].getWidth())/2+offset+i*782,
                    (view.ch-hBitmap[i].getHeight())/2,
                    null);
        fhButton.Paint(MyView.canvas);
    }

    @Override
    public void Load() {
        // The load flag skips reloading when the state is entered again; UnLoad clears it.
        if(!load){
            hBitmap = new Bitmap[6];
            hBitmap[0] = Tools.loadImage("help_0.png", true, 0, 0, false, 1f);
            hBitmap[1] = Tools.loadImage("help_1.png", true, 0, 0, false, 1f);
            hBitmap[2] = Tools.loadImage("help_2.png", true, 0, 0, false, 1f);
            hBitmap[3] = Tools.loadImage("help_3.png", true, 0, 0, false, 1f);
            hBitmap[4] = Tools.loadImage("help_4.png", true, 0, 0, false, 1f);
            hBitmap[5] = Tools.loadImage("help_5.png", true, 0, 0, false, 1f);
            fh = new Bitmap[2];
            fh[0] = Tools.loadImage("shop_back1.png", true, 0, 0, false, 1f);
            fh[1] = Tools.loadImage("shop_back0.png", true, 0, 0, false, 1f);
            fhButton = new MyButton(view.cw-fh[0].getWidth(),10,fh[0].getWidth(),fh[0].getHeight(),fh);
            offset = 0;
            pageNum = 0;
            load = true;
        }
    }

    @Override
    public void OnTouch(int action, float x, float y) {
        if(fhButton.OnTouch(action, x, y)){
            view.fTo.ToMenu();
        }
        if(action == MotionEvent.ACTION_UP) {
            startX = -1;
            // snap to the nearest page (each page is 782 wide)
            if(Math.abs(offset)%782!=0) {
                // Rounds to the nearer page: offset -1200 leaves 418, over 391, so it becomes
                // -(1+1)*782 = -1564 and pageNum 2; offset -1000 leaves 218, so it returns to -782
                // and page 1.
                offset = Math.abs(offset)%782>391?
                        -(pageNum+1)*782
                        :-pageNum*782;
                pageNum = (int)(-offset/782);
            }
            fhButton.isHit = false;
        }
        if(action == MotionEvent.ACTION_MOVE) {
            if(startX == -1){
                startX = x;
            }else{
                // Each move adds the finger's change since the last event: rightward only while
                // offset is below 0, leftward only while above -3910; pageNum is the whole number
                // of pages scrolled.
                if(x - startX > 0 && offset < 0){
                    offset += x - startX;
                    pageNum = (int)(-offset/782);
                }
                if(x - startX < 0 && offset > -3910){
                    offset += x - startX;
                    pageNum = (int)(-offset/782);
                }
                startX = x;
            }
        }

    }

    @Override
    public void UnLoad() {
        // Recycles every bitmap and resets load so the next Load rebuilds them.
        for(int i = 0; i < 6; i++){
            hBitmap[i].recycle();
            hBitmap[i] = null;
        }
        hBitmap = null;
        for(int i = 0; i < 2; i++){
            fh[i].recycle();
            fh[i] = null;
        }
        fh = null;
        fhButton.destroy();
        fhButton = null;
        load = false;
    }
}
