/*
 * Keeps a pool of gold coins plus twenty reusable pickup-effect animations, all built from bitmaps
 * and sprite data loaded in Load. OnCreate puts a coin into a free pool slot. Each Draw first
 * clears dead coins through OnDistroy, then draws the live ones and tests them against the player.
 * Collected coins play a sound, add score and start an effect through initAni. UnLoad frees every
 * bitmap.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.util.Log;

public class GoldManager {

	/**
	 * Fixed pool of 500 slots where null means free; OnCreate always fills the lowest free one.
	 */
	Common common[];
	MyView view;
	Bitmap gold[];
	Bitmap goldTX;
	/**
	 * Pickup effects share aData; at most 20 can play at the same time.
	 */
	Animation [] ani;
	AnimationData aData;
	AnimationData golDatas[];
	Animation golAnimations[];
	
	public GoldManager(MyView v){
		view=v;
		//加载资源
		Load();
		}
	/**
	 * Removal runs before drawing, so a coin whose hp fell below zero is paid out and cleared
	 * rather than drawn again; only coins with run set are tested for collision.
	 */
	public void Draw(Player player,GameBg bg,float tsf){
		//绘制所有金币	
		OnDistroy();
		for(int i=0;i<common.length;i++){
			if(common[i]!=null){
				common[i].Draw(view,tsf);
				if(common[i].run)
					common[i].Collide(player,bg);
				}
			}
		for (int i=0; i<20;i++){
			if(!ani[i].isOver()){
				ani[i].update(true);
				ani[i].paint(ani[i].x,ani[i].y);
				}
		}	
	}
	
	public void Load(){
		common = new Common[500];
		goldTX=UtilsBitmap.creatBitmap("/chijinb.png");
		aData= new AnimationData("/chijinb.sprite",goldTX);
		Log.v("GoldManager", "chijinb");
		ani = new Animation[20];
		for (int i=0; i<20;i++){
			ani[i] = new Animation(aData);
			// Each slot starts on its last frame rather than frame 0; initAni only restarts a slot
			// from frame 0 once isOver reports it done.
			ani[i].setFrame(ani[i].getSequenceLength()-1);
		}
		
		gold = new Bitmap[4];
		gold[0] = UtilsBitmap.creatBitmap("/gold0.png");
		gold[1] = UtilsBitmap.creatBitmap("/gold1.png");
		gold[2] = UtilsBitmap.creatBitmap("/gold2.png");
		gold[3] = UtilsBitmap.creatBitmap("/gold3.png");
		
		golDatas=new AnimationData[4];
		golDatas[0] = new AnimationData("/gold0.sprite", gold[0]);
		Log.v("GoldManager", "gold[0]");
		golDatas[1] = new AnimationData("/gold1.sprite", gold[1]);
		Log.v("GoldManager", "gold[1]");
		golDatas[2] = new AnimationData("/gold2.sprite", gold[2]);
		Log.v("GoldManager", "gold[2]");
		golDatas[3] = new AnimationData("/gold3.sprite", gold[3]);
		Log.v("GoldManager", "gold[3]");
		golAnimations=new Animation[4];
		for(int i=0;i<4;i++){
			golAnimations[i] = new Animation(golDatas[i]);
			golAnimations[i].setFrame(golAnimations[i].getSequenceLength()-1);
		}
		
	}
	/**
	 * type must be 0 to 3, since it indexes golAnimations; if all 500 slots are taken, no coin is
	 * created and nothing reports it.
	 */
	public void OnCreate(int type,float x,float y){
		//创建一个金币放到管理器
		for (int i=0;i<common.length;i++)
			if (common[i]==null){
				common[i]=new Gold(golAnimations[type],x,y,type,view);
				break;	
				}
		
	}
	public void OnDistroy(){
		//负责各种删除的情况
		//(1)碰到主角和金币收走
		//(2)消失的金币
		for (int i=0;i<common.length;i++)
			if (common[i]!=null&&common[i].hp<0){
				// Only collided coins pay out: score is (type+1)*5, so type 0 gives 5 and type 3
				// gives 20, and the sound id is type+13.
				if(common[i].collide){
					MainActivity.sound.playSound(common[i].type+13, 0);
					initAni((int)common[i].x,(int)common[i].y);
					view.game.perscoreAdd((common[i].type+1)*5);
					}
				common[i]=null;
			}	
	}
	
	/**
	 * After this every array is null, so Load must run again before Draw, OnCreate or initAni.
	 */
	public void UnLoad(){
		goldTX.recycle();
		goldTX=null;
		aData=null;
		for (int i=0; i<20;i++){
			ani[i] = null;
		}
		ani=null;
		for (int i=0;i<common.length;i++)
			if(common[i]!=null){
				common[i]=null;
			}
		
		for(int i=0;i<4;i++){
			gold[i].recycle();
			gold[i]=null;
			golDatas[i]=null;
			golAnimations[i]=null;
		}
		gold=null;
		golAnimations=null;
		golDatas=null;
	}	
	
	/**
	 * Restarts the first finished effect at (i, j) for one loop; if all 20 are still playing, this
	 * pickup shows no effect.
	 */
	public void initAni(int i,int j){
	    for (int s =0;s<20;s++){
	    	if(ani[s].isOver()){
	    		ani[s].setFrame(0);
	    		ani[s].setLoopNum(1);
	    		ani[s].setPosition(i, j);
	    		break;
	    	}
	    }
	}

}
