/*
 * Runs the player character: a per-frame Draw advances and paints whichever of six states the
 * static state field holds, and OnTouch moves between running, a first jump, a second jump and
 * falling. Load must run before Draw. It picks the run and jump art by playerID, builds the sprint
 * and dash animations, turns view.kJ.equippedPropIds into jn flags, and then init chooses the
 * starting state. y grows downward: rising subtracts v from y and drops v by 10 each frame, and
 * falling adds v and raises it by 10 until y reaches Ground. UpdateState starts a Sprint when a
 * monster counter reaches 3, and UnLoad recycles the bitmaps Load created.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;

public class Player extends State {
	/**
	 * Static, so one value is shared by every Player instance, and Prop writes it directly through
	 * Player.state.
	 */
	public static int state;
	public static final int Run = 1;
	public static final int JumpO = 2;
	public static final int JumpT = 3;
	public static final int Down = 4;
	public static final int Sprint = 5;
	public static final int ChCi = 6;

	/**
	 * Jump, fall and Run art is drawn with its bottom edge at y, so landing snaps y to this value.
	 */
	public static final int Ground = 500;//定义人物与地面应该保持的高度
	Bitmap teX[];//保存冲刺状态前后的图片
	Bitmap cfTex[];//保存大招前后的图片
	Bitmap[] UpBitmap;// 下落状态
	Bitmap[] jumpOBitmap;// 起跳阶段
	Bitmap[] jumpTBitmap;// 腾空阶段
	AnimationData[] aData;
	AnimationData[] cfData;
	AnimationData pData;
	Animation[] ani;
	Animation pAni;
	Animation[] cfAni;
	Bitmap pTex;
	int player_ID;// 性别的ID
	int playerID = 0;// 角色性别
	int jo_id = 0;// 起跳阶段的索引
	int jt_id = 0;// 腾空阶段的索引
	int up_id = 0;// 下落阶段的索引
	int sprint_id = 0;// 冲刺阶段的索引
	float v;// 跳跃的速度
	float time = 0;// 受伤之后无敌时间
	float cTime = 0;//磁铁作用时间
	float chciJL;//冲刺道具使用时的距离
	float x;// 人物的坐标
	float y;
	boolean down = false;// 在游戏开始玩家先下落到地面
	boolean up = false;// 上浮状态
	boolean traps = false;// 当玩家在技能释放的过程中，如果此时受伤那么久释放技能，并跳跃
	boolean obstacle = false;//玩家是否与障碍物碰撞
	boolean left = false;//是否向后飞
	boolean Invincible = false;
	/**
	 * Index 0 drives the ChCi dash, index 1 draws the wudi overlay outside Sprint and ChCi, and
	 * index 2 runs the cTime countdown in Draw.
	 */
	boolean[] jn = new boolean[4];//是否正在使用道具
	Bitmap wudi;
	/**
	 * UpdateState turns any of these counters reaching 3 into a Sprint, using ani index 0, 1 or 2
	 * for the first, second or third counter.
	 */
	int oneMonster = 0;
	int towMonster = 0;
	int threeMonster = 0;
	/**
	 * Selects the ani entry that Sprint plays; -1 means the run animation pAni.
	 */
	int ID = -1;

	public Player(MyView view) {
		this.view = view;
	}

	@Override
	public void Draw() {
		// While falling, the jump frame indices go back to 0 so the next jump starts from its
		// first frame; otherwise the fall index is reset.
		if (down) {
			jo_id = 0;
			jt_id = 0;
			sprint_id = 0;
		} else {
			up_id = 0;
		}
		if (obstacle) {
			// The obstacle flag stays set for as long as obm.Update keeps returning true.
			obstacle = view.game.gBg.obm.Update(this);
		}
		switch (state) {
		case Run:
			if (!view.gameOver && !view.exit) {
				pAni.nextFrame();
			}
			pAni.paint((int) x, (int) y);
			if (!view.gameOver && !view.exit) {
				if (!left) {
					// x eases back to 300 by 10 per frame and then snaps to it. For example, 275
					// becomes 285, then 295, then 300, because 295 + 10 is not below 300.
					if (x != 300) {
						if (x + 10 < 300) {
							x = x + 10;
						} else {
							x = 300;
						}
					}
				}
			}
			break;
		case JumpO:
			if (!view.gameOver && !view.exit) {
				UpdateJO();
			}
			// Draws with the bitmap's bottom-right corner at (x, y).
			MyView.canvas.drawBitmap(jumpOBitmap[jo_id], x
					- jumpOBitmap[jo_id].getWidth(), y
					- jumpOBitmap[jo_id].getHeight(), null);
			break;
		case JumpT:
			// ani[3] is the one-shot take-off effect that intAni(3) anchors where the jump began;
			// it is painted until its single loop ends.
			ani[3].update(true);
			if (ani[3].isOver() == false) {
				ani[3].paint(ani[3].x - jumpOBitmap[jo_id].getWidth() / 2,
						ani[3].y - ani[3].getFrameHeight() / 2);
			}
			if (!view.gameOver && !view.exit) {
				UpdateJT();
			}
			MyView.canvas.drawBitmap(jumpTBitmap[jt_id], x
					- jumpTBitmap[jt_id].getWidth(), y
					- jumpTBitmap[jt_id].getHeight(), null);
			break;
		case Down:
			if (!view.gameOver && !view.exit) {
				UpdateDown();
			}
			MyView.canvas.drawBitmap(UpBitmap[up_id], x
					- UpBitmap[up_id].getWidth(), y
					- UpBitmap[up_id].getHeight(), null);
			break;
		case Sprint:
			if (traps) {
				traps = false;
			}
			// Only sprint 2 also paints the run animation beside the sprint animation.
			if (ID == 2) {
				pAni.paint((int) x + pAni.getFrameWidth() / 2, (int) y
						- pAni.getFrameHeight() / 2);
			}
			if (!view.gameOver && !view.exit) {
				ani[ID].nextFrame();
				// The sprint timer drains 0.1 per frame, and the bar is 10 * time wide. For
				// example, time 5 (djsl[8] = 2) lasts 50 frames, and the bar starts 50 px wide.
				if (time > 0) {
					time = time - 0.1f;
					MyView.paint.setColor(Color.RED);
					MyView.canvas.drawRect(x, y - 5, x + 10 * time, y + 5,
							MyView.paint);
					MyView.paint.reset();
				} else {
					time = 0;
					// Restores the level speed, indexed by bossNum while it is below SPEED.length
					// - 1 and by 10 otherwise.
					view.game.gBg.v = view.game.gBg.SPEED[(view.game.bossNum < (view.game.gBg.SPEED.length - 1) ? view.game.bossNum
							: 10)];
					// Ending a sprint drops the player into a fall with 20 frames of
					// invincibility.
					down = true;
					state = Down;
					Invincible = true;
					time = 20;
				}
			}
			ani[ID].paint((int) x, (int) y);
			break;
		case ChCi:
			// Dash length is equippedPropIds[0]*160+160 distance past chciJL, e.g. 320 for equippedPropIds 1.
			if (view.game.distance < chciJL + (view.kJ.equippedPropIds[0] * 160 + 160)) {
				pAni.paint((int) x, (int) y);
				cfAni[view.kJ.equippedPropIds[0]].nextFrame();
				cfAni[view.kJ.equippedPropIds[0]].paint((int) x + 20, (int) y - 10);
			} else {
				jn[0] = false;
				// The scroll speed is only put back here when view.first is set.
				if(view.first){
					view.game.gBg.v =view.game.gBg.SPEED[view.game.bossNum];
				}
				// Setting slot 0 to -1 ends the dash, and the Prop dash types set it again.
				view.kJ.equippedPropIds[0] = -1;
				time = 20;
				Invincible = true;
				state = Down;
				down = true;
			}
			break;
		}
		// Invincibility counts down 1 per frame, so 20 lasts 20 frames. The red bar extends left
		// from x, 5 px per remaining frame (100 px at the start).
		if (Invincible) {
			MyView.canvas.drawBitmap(wudi, x - wudi.getWidth() + 25, y
					- wudi.getWidth(), MyView.paint);
			if (!view.gameOver && !view.exit) {
				if (time > 0) {
					time = time - 1;
					MyView.paint.setColor(Color.RED);
					MyView.canvas.drawRect(x,
							y - wudi.getHeight() - 5, x - (time * 5), y
									- wudi.getHeight() + 5, MyView.paint);
					MyView.paint.reset();
				} else {
					Invincible = false;
					time = 0;
				}
			}
		}
		// This overlay has no timer here; it is hidden only while sprinting or dashing.
		if (jn[1]) {
			if (state != Sprint && state != ChCi) {
				MyView.canvas.drawBitmap(wudi, x - wudi.getWidth() + 25, y
						- wudi.getWidth(), MyView.paint);
			}
		}
		//磁铁的时间
		if(jn[2]){
			if(!view.gameOver && !view.exit){
				if(cTime > 0){
					// The magnet time drains 0.1 per frame, so a cTime of 10 lasts 100 frames;
					// Prop pickups add to it.
					cTime = cTime -0.1f;
				}else{
					cTime = 0;
					jn[2] = false;
				}
			}
			
		}
	}

	@Override
	public void Load() {
		// The order matters: initR must create pAni before init calls intAni(-1), and init must
		// run after jn is filled.
		wudi = Tools.loadImage("wudi.png", true, 0, 0, false, 1);
		initR(playerID);
		player_ID = playerID;
		teX = new Bitmap[4];
		teX[0] = Tools.readBitMap(MainActivity.context, R.drawable.sishen);
		teX[1] = Tools.readBitMap(MainActivity.context, R.drawable.long1);
		teX[2] = Tools.readBitMap(MainActivity.context, R.drawable.xuanfeng);
		teX[3] = Tools.readBitMap(MainActivity.context, R.drawable.tiao);
		aData = new AnimationData[4];

		// Entries 0 to 2 are the sprint animations chosen by ID, and entry 3 is the take-off
		// effect used by JumpT.
		aData[0] = new AnimationData("/sishen.sprite", teX[0]);
		Log.v("Player", "sishen");
		aData[1] = new AnimationData("/long.sprite", teX[1]);
		Log.v("Player", "long");
		aData[2] = new AnimationData("/xuanfeng.sprite", teX[2]);
		Log.v("Player", "xuanfeng");
		aData[3] = new AnimationData("/tiao.sprite", teX[3]);
		Log.v("Player", "tiao0");

		ani = new Animation[4];
		ani[0] = new Animation(aData[0]);
		ani[1] = new Animation(aData[1]);
		ani[2] = new Animation(aData[2]);
		ani[3] = new Animation(aData[3]);

		// The three dash overlays are indexed by equippedPropIds[0], which is 0 to 2 while
		// dashing.
		cfTex = new Bitmap[3];
		cfTex[0] = Tools.readBitMap(MainActivity.context, R.drawable.cf_0);
		cfTex[1] = Tools.readBitMap(MainActivity.context, R.drawable.cf_1);
		cfTex[2] = Tools.readBitMap(MainActivity.context, R.drawable.cf_2);
		cfData = new AnimationData[3];
		cfData[0] = new AnimationData("/cf.sprite", cfTex[0]);
		cfData[1] = new AnimationData("/cf.sprite", cfTex[1]);
		cfData[2] = new AnimationData("/cf.sprite", cfTex[2]);
		cfAni = new Animation[3];
		cfAni[0] = new Animation(cfData[0]);
		cfAni[1] = new Animation(cfData[1]);
		cfAni[2] = new Animation(cfData[2]);

		traps = false;
		obstacle = false;
		left = false;
		Invincible = false;
		// A equippedPropIds entry of 0 or more means that item was brought in. Slots 1 to 3 are consumed
		// here. Slot 0 is kept because ChCi reads it every frame and clears it when the dash ends.
		for (int i = 0; i < 4; i++) {
			if (view.kJ.equippedPropIds[i] >= 0) {
				jn[i] = true;
			} else {
				jn[i] = false;
			}
		}
		if (jn[2]) {
			// equippedPropIds[2] is at least 0 here, so this gives 10 to 40. For example, 1 gives 20, which
			// drains 0.1 per frame over 200 frames.
			cTime = (view.kJ.equippedPropIds[2] % 4 + 1) * 10;
			view.kJ.equippedPropIds[2] = -1;
		}
		if (jn[3]) {
			view.kJ.equippedPropIds[3] = -1;
		}
		if (jn[1]) {
			view.kJ.equippedPropIds[1] = -1;
		}
		// Must come last, because it reads jn[0] and resets pAni.
		init();
	}

	/**
	 * The arrays hold 2 take-off, 2 fall and 4 mid-air frames; UpdateJO, UpdateDown, UpdateJT and
	 * UnPlayerBitmap index up to exactly these sizes.
	 */
	public void NanBitmap() {
		jumpOBitmap = new Bitmap[2];
		jumpOBitmap[0] = Tools.loadImage("nan_jumpo_0.png", true, 0, 0, false,
				1.0f);
		jumpOBitmap[1] = Tools.loadImage("nan_jumpo_1.png", true, 0, 0, false,
				1.0f);
		UpBitmap = new Bitmap[2];
		UpBitmap[0] = Tools
				.loadImage("nan_up0.png", true, 0, 0, false, 1.0f);
		UpBitmap[1] = Tools
				.loadImage("nan_up1.png", true, 0, 0, false, 1.0f);
		jumpTBitmap = new Bitmap[4];
		jumpTBitmap[0] = Tools.loadImage("nan_jumpt_0.png", true, 0, 0, false,
				1.0f);
		jumpTBitmap[1] = Tools.loadImage("nan_jumpt_1.png", true, 0, 0, false,
				1.0f);
		jumpTBitmap[2] = Tools.loadImage("nan_jumpt_2.png", true, 0, 0, false,
				1.0f);
		jumpTBitmap[3] = Tools.loadImage("nan_jumpt_3.png", true, 0, 0, false,
				1.0f);
		pTex = UtilsBitmap.creatBitmap("/nan_run.png");
		pData = new AnimationData("/nan_run.sprite", pTex);
		Log.v("Player", "nan_run");
		pAni = new Animation(pData);
	}

	public void NvBitmap() {
		jumpOBitmap = new Bitmap[2];
		jumpOBitmap[0] = Tools.loadImage("nv_jumpo_0.png", true, 0, 0, false,
				1.0f);
		jumpOBitmap[1] = Tools.loadImage("nv_jumpo_1.png", true, 0, 0, false,
				1.0f);
		UpBitmap = new Bitmap[2];
		UpBitmap[0] = Tools
				.loadImage("nv_up0.png", true, 0, 0, false, 1.0f);
		UpBitmap[1] = Tools
				.loadImage("nv_up1.png", true, 0, 0, false, 1.0f);
		jumpTBitmap = new Bitmap[4];
		jumpTBitmap[0] = Tools.loadImage("nv_jumpt_0.png", true, 0, 0, false,
				1.0f);
		jumpTBitmap[1] = Tools.loadImage("nv_jumpt_1.png", true, 0, 0, false,
				1.0f);
		jumpTBitmap[2] = Tools.loadImage("nv_jumpt_2.png", true, 0, 0, false,
				1.0f);
		jumpTBitmap[3] = Tools.loadImage("nv_jumpt_3.png", true, 0, 0, false,
				1.0f);
		pTex = UtilsBitmap.creatBitmap("/nv_run.png");
		pData = new AnimationData("/nv_run.sprite", pTex);
		Log.v("Player", "nv_run");
		pAni = new Animation(pData);
	}

	@Override
	public void OnTouch(int action, float touchX, float touchY) {
		// Only a finger going down counts, and only while the game is not over. Run starts JumpO,
		// a tap during JumpO becomes the second jump, and JumpT ignores taps. In Down, a jump is
		// allowed only when up is false, so a fall after a single jump still allows one more jump,
		// but a fall after the second jump does not.
		if (action == MotionEvent.ACTION_DOWN) {
			if (!view.gameOver) {
				// Any tap cancels flying backward.
				if (left) {
					left = false;
				}
				switch (state) {
				case Run:
					// A launch speed of 55 climbs 55 + 45 + 35 + 25 + 15 + 5 = 180 px before v
					// turns negative.
					v = 55;
					state = JumpO;
					if (traps) {
						traps = false;
					}
					break;
				case JumpO:
					v = 55;// 初速度速度
					state = JumpT;// 转换成腾空状态
					intAni(3);// 腾空阶段加载动画
					up = true;// 腾空
					break;
				case JumpT:
					break;
				case Down:
					if (down && !up) {
						v = 55;// 初速度
						down = false;// 放下状态
						state = JumpT;// 状态转为腾空状态
						intAni(3);// 腾空阶段加载动画
						up = true;// 腾空
					}
					break;
				}
			}
		}
	}

	@Override
	public void UnLoad() {
		wudi.recycle();
		wudi = null;
		for (int i = 0; i < 4; i++) {
			teX[i].recycle();
			teX[i] = null;
			aData[i] = null;
			ani[i] = null;
		}
		teX = null;
		aData = null;
		ani = null;
		for (int i = 0; i < 3; i++) {
			cfTex[i].recycle();
			cfTex[i] = null;
			cfData[i] = null;
			cfAni[i] = null;
		}
		cfTex = null;
		cfData = null;
		cfAni = null;
		// Relies on equippedPropIds having at least jn.length (4) entries.
		for(int i =0;i<jn.length;i++){
			if(jn[i]){
				jn[i] = false;
			}
			if(view.kJ.equippedPropIds[i] != -1){
				view.kJ.equippedPropIds[i] = -1;
			}
		}
		// Per-character art is freed last, so Draw must not run again until Load.
		UnPlayerBitmap();
	}

	public void UnPlayerBitmap() {
		for (int i = 0; i < 2; i++) {
			jumpOBitmap[i].recycle();
			jumpOBitmap[i] = null;
			UpBitmap[i].recycle();
			UpBitmap[i] = null;
		}
		jumpOBitmap = null;
		UpBitmap = null;

		for (int i = 0; i < 4; i++) {
			jumpTBitmap[i].recycle();
			jumpTBitmap[i] = null;
		}
		jumpTBitmap = null;

		pTex.recycle();
		pTex = null;
		pData = null;
		pAni = null;

	}

	/**
	 * A fall from v 0 at y 50 goes to 60, then 80, then 110, and so on, and lands once y + v
	 * reaches Ground. It then snaps to 500, returns to Run and clears up. If traps is set and the
	 * player is not invincible, there is no ground check, so y keeps growing.
	 */
	public void UpdateDown() {
		if (down) {
			if (up_id < 1) {
				up_id++;
			}
			if (traps) {
				if (!Invincible) {
					y = y + v;
					v = v + 10;
				} else {
					if (y + v < Ground) {
						y = y + v;
						v = v + 10;
					} else {
						v = 0;
						y = Ground;
						down = false;
						state = Run;
						intAni(-1);
						if (up) {
							up = false;
						}
					}
				}
			} else {
				if (y + v < Ground) {
					y = y + v;
					v = v + 10;
				} else {
					v = 0;
					y = Ground;
					down = false;
					state = Run;
					intAni(-1);
					if (up) {
						up = false;
					}
				}
			}
		}
	}

	/**
	 * Shows take-off frame 1 after the first update, rises until v is 0 or below, and then
	 * switches to Down. The exception is when view.first is set and zhY is 3: the player stays at
	 * the top and scrolling stops (gBg.v = 0).
	 */
	public void UpdateJO() {
		if (jo_id < 1) {
			jo_id++;
		}
		if (v > 0) {
			y = y - v;
			v = v - 10;
		} else if (v <= 0) {
			if (!(view.first && view.zhY == 3)) {
				v = 0;
				down = true;
				state = Down;
			}else{
				view.game.gBg.v = 0;
			}
		}
	}

	/**
	 * Cycles the four mid-air frames 0, 1, 2, 3 while rising, and resets the frame when the rise
	 * ends and the fall begins.
	 */
	public void UpdateJT() {
		if (jt_id < 3) {
			jt_id++;
		} else {
			jt_id = 0;
		}
		if (v > 0) {
			y = y - v;
			v = v - 10;
		} else if (v <= 0) {
			v = 0;
			jt_id = 0;
			down = true;
			state = Down;
		}
	}

	/**
	 * Any running invincibility is cancelled first, because Sprint reuses time as its own timer.
	 * If several counters reach 3 in one call, the later block overwrites ID, so the third counter
	 * wins. Each sprint doubles the level speed.
	 */
	public void UpdateState() {
		// 任一怪物计数达到3时，人物进入冲刺状态
		if (oneMonster >= 3 || towMonster >= 3 || threeMonster >= 3) {
			if (Invincible) {
				Invincible = false;
				time = 0;
			}
			if (oneMonster >= 3) {
				oneMonster = 0;
				state = Sprint;
				ID = 0;
				intAni(ID);
				down = false;
				view.game.gBg.v =view.game.gBg.SPEED[(view.game.bossNum < (view.game.gBg.SPEED.length - 1) ? view.game.bossNum
						: 10)] * 2;
				time = 4+0.5f*view.shop.djsl[8];
			}
			if (towMonster >= 3) {
				towMonster = 0;
				state = Sprint;
				ID = 1;
				intAni(ID);
				down = false;
				view.game.gBg.v =view.game.gBg.SPEED[(view.game.bossNum < (view.game.gBg.SPEED.length - 1) ? view.game.bossNum
						: 10)] * 2;
				time = 4+0.5f*view.shop.djsl[8];
			}
			if (threeMonster >= 3) {
				threeMonster = 0;
				state = Sprint;
				ID = 2;
				intAni(ID);
				pAni.setFrame(0);
				down = false;
				view.game.gBg.v = view.game.gBg.SPEED[(view.game.bossNum < (view.game.gBg.SPEED.length - 1) ? view.game.bossNum
						: 10)] * 2;
				time = 4+0.5f*view.shop.djsl[8];
			}
		}
	}

	/**
	 * With a dash item equipped, the player starts dashing at (300, 300) and measures the dash
	 * from the current distance; otherwise it falls onto the ground from y 50.
	 */
	public void init() {
		if (jn[0]) {
			state = ChCi;
			chciJL = view.game.distance;
			x = 300;
			y = 300;
		} else {
			state = Down;
			down = true;
			x = 300;
			y = 50;
		}
		oneMonster = 0;
		towMonster = 0;
		threeMonster = 0;
		ID = -1;
		intAni(ID);
	}

	// 初始化一些属性
	public void initR(int player_ID) {
		// 0 loads NvBitmap; any other value loads NanBitmap.
		if (player_ID == 0) {
			NvBitmap();
		} else {
			NanBitmap();
		}
	}

	/**
	 * A negative ID rewinds pAni. ID 3 also limits the take-off effect to one loop and anchors it
	 * at the current position.
	 */
	public void intAni(int ID) {
		if (ID < 0) {
			pAni.setFrame(0);
		} else {
			ani[ID].setFrame(0);
			if (ID == 3) {
				ani[ID].setLoopNum(1);
				ani[ID].setPosition((int) x, (int) y);
			}
		}
	}
}
