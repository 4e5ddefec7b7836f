/*
 * Runs the pre-game loadout screen, where the player picks a character and fills four prop slots
 * before a run starts. The left panel, drawn by DrawSX, shows the four prop slots and a character
 * slot, and a press there makes one of them the selection, tracked by renw and slotSelected.
 * XuanDraw then draws a right-hand panel for that selection, and a release over one of its options
 * writes a prop id into equippedPropIds or a role into the player. Pressing start spends one of
 * each equipped prop from view.shop.djsl before switching to the game. Load must run before Draw
 * or OnTouch, and UnLoad frees the bitmaps and buttons Load created.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.Toast;

public class KaiJ extends State{
	/**
	 * Back, Shop and mImages are two-frame button images. propBitmaps is indexed by prop id 0 to 7
	 * and roleBitmaps by playerID. In slotBackgrounds, index 1 marks the active or highlighted
	 * state and index 0 the normal one.
	 */
	Bitmap[] Back, propBitmaps, mImages, Shop, roleBitmaps, slotBackgrounds;
	Bitmap rolePanelBitmap, propPanelBitmap;
	/**
	 * True while the character slot is selected. The array below holds one prop id per slot, or -1
	 * when empty: slot 0 takes ids 0 to 2, slot 1 only 3, slot 2 ids 4 to 6 and slot 3 only 7, and
	 * these ids also index propBitmaps and view.shop.djsl. Load and UnLoad never reset it, so
	 * choices survive leaving and re-entering the screen.
	 */
	boolean renw;
	// 追踪已装备的物品（每个槽位最多一个）
	int[] equippedPropIds = {-1, -1, -1, -1};
	
	/**
	 * Built in Load from the two-frame images and destroyed in UnLoad.
	 */
	MyButton bButton, sButton, kButton;

	/**
	 * One flag per prop slot. OnTouch keeps at most one of them true, and none while renw is true.
	 * Load reallocates it, so every flag starts false.
	 */
	boolean[] slotSelected;

	/**
	 * Only stores the view; nothing is loaded until Load runs.
	 */
	public KaiJ(MyView myView) {
		view = myView;
	}

	@Override
	public void Draw() {
		// The right panel is drawn last, so it paints over everything drawn before it.
		Tools.drawBg(view, bgBitmap);
		kButton.Paint(MyView.canvas);//开始游戏
		sButton.Paint(MyView.canvas);//商城
		bButton.Paint(MyView.canvas);//返回
		DrawSX();
		XuanDraw();
	}

	public void DrawSX(){
		MyView.canvas.drawBitmap(propPanelBitmap,50,210, null);
		
		// Slot i is centred at (145 + (i%2)*199, 300 + (i/2)*223), giving a 2x2 grid; slot 3, for
		// example, sits at (344, 523). OnTouch hit-tests the same formula, so the two must change
		// together.
		for(int i=0;i<4;i++){
			if(slotSelected[i]){
				MyView.canvas.drawBitmap(slotBackgrounds[1],145-slotBackgrounds[1].getWidth()/2+(i%2)*199,300-slotBackgrounds[1].getHeight()/2+(i/2)*223, null);
			}else{
				MyView.canvas.drawBitmap(slotBackgrounds[0],145-slotBackgrounds[0].getWidth()/2+(i%2)*199,300-slotBackgrounds[0].getHeight()/2+(i/2)*223, null);
			}
			
			// 绘制槽位中的物品图标
			if(equippedPropIds[i] >= 0){
				// The equipped id indexes propBitmaps directly, and the icon is centred on the
				// same point as the slot background.
				MyView.canvas.drawBitmap(propBitmaps[equippedPropIds[i]], 145-propBitmaps[equippedPropIds[i]].getWidth()/2+(i%2)*199, 300-propBitmaps[equippedPropIds[i]].getHeight()/2+(i/2)*223, null);
			}else{
				// 显示空槽位提示
				Tools.drawtext(MyView.canvas, hintTexts[i], 155-slotBackgrounds[0].getWidth()/2+(i%2)*199, 330-slotBackgrounds[0].getHeight()/2+(i/2)*223, 30, Color.RED, 160, MyView.paint, view.typeface);
			}
		}

		// The character slot is centred at (246, 412) and is highlighted while renw is true.
		if(!renw){
			MyView.canvas.drawBitmap(slotBackgrounds[0], 246-slotBackgrounds[0].getWidth()/2, 412-slotBackgrounds[0].getHeight()/2, null);
		}else{
			MyView.canvas.drawBitmap(slotBackgrounds[1],  246-slotBackgrounds[1].getWidth()/2, 412-slotBackgrounds[1].getHeight()/2, null);
		}
		// The current character is drawn here whichever slot is selected, so playerID must be 0 or
		// 1 to index roleBitmaps.
		MyView.canvas.drawBitmap(roleBitmaps[view.game.player.playerID], 246-roleBitmaps[view.game.player.playerID].getWidth()/2, 412-roleBitmaps[view.game.player.playerID].getHeight()/2, null);
	}

	@Override
	public void Load() {
		// Repeated calls reuse the loaded bitmaps until UnLoad clears the flag.
		if(!load){
			bgBitmap = Tools.loadImage("kj_bg.png", true, 0, 0, false, 1);
			rolePanelBitmap = Tools.loadImage("kj_twp.png", true, 0, 0, false, 1);
			propPanelBitmap = Tools.loadImage("kj_fwp.png", true, 0, 0, false, 1);
			slotBackgrounds = new Bitmap[2];
			slotBackgrounds[0] = Tools.loadImage("shop_spbg1.png", true, 0, 0, false, 1);
			slotBackgrounds[1] = Tools.loadImage("shop_spbg0.png", true, 0, 0, false, 1);
			mImages = new Bitmap[2];
			mImages[0] = Tools.loadImage("start_2.png", true, 0, 0, false, 1);
			mImages[1] = Tools.loadImage("start_1.png", true, 0, 0, false, 1);
			// The start button is centred horizontally, shifted 7 px left, on the top edge. The
			// shop button sits at the top-left corner and the back button at the top-right.
			kButton = new MyButton((view.cw-mImages[0].getWidth())/2-7, 0, mImages[0].getWidth(), mImages[0].getHeight(), mImages);
			Shop = new Bitmap[2];
			Shop[0] = Tools.loadImage("shop_2.png", true, 0, 0, false, 1);
			Shop[1] = Tools.loadImage("shop_1.png", true, 0, 0, false, 1);
			sButton = new MyButton(0, 0, Shop[0].getWidth(), Shop[0].getHeight(), Shop);
			Back = new Bitmap[2];
			Back[0] = Tools.loadImage("shop_back1.png", true, 0, 0, false, 1);
			Back[1] = Tools.loadImage("shop_back0.png", true, 0, 0, false, 1);
			bButton = new MyButton(view.cw-Back[0].getWidth(), 0, Back[0].getWidth(), Back[0].getHeight(), Back);
			roleBitmaps = new Bitmap[2];
			roleBitmaps[0] = Tools.loadImage("shop_person_0.png", true, 0, 0, false, 1);
			roleBitmaps[1] = Tools.loadImage("shop_person_1.png", true, 0, 0, false, 1);
			propBitmaps = new Bitmap[8];
			propBitmaps[0] = Tools.loadImage("shop_prop_0.png", true, 0, 0, false, 1);
			propBitmaps[1] = Tools.loadImage("shop_prop_00.png", true, 0, 0, false, 1);
			propBitmaps[2] = Tools.loadImage("shop_prop_01.png", true, 0, 0, false, 1);
			propBitmaps[3] = Tools.loadImage("shop_prop_1.png", true, 0, 0, false, 1);
			propBitmaps[4] = Tools.loadImage("shop_prop_2.png", true, 0, 0, false, 1);
			propBitmaps[5] = Tools.loadImage("shop_prop_21.png", true, 0, 0, false, 1);
			propBitmaps[6] = Tools.loadImage("shop_prop_22.png", true, 0, 0, false, 1);
			propBitmaps[7] = Tools.loadImage("shop_prop_3.png", true, 0, 0, false, 1);
			// Makes the character picker the right panel after every Load.
			renw = true;//角色
			slotSelected = new boolean[4];//物品格子数量
			
			// 确保未解锁的角色（索引1）不被选中
			if (!view.shop.kq[1] && view.game.player.playerID == 1) {
				// 未解锁时改回索引0的角色
				view.game.player.playerID = 0;
			}

			load = true;
		}
	}
	
	@Override
	public void OnTouch(int action, float x, float y) {
		// None of the button checks returns, so the same touch still runs through the panel checks
		// below.
		if(bButton.OnTouch(action, x, y)) {
			view.fTo.ToMenu();
		}
		// For example, with slots holding {1, 3, -1, 7}, the loop lowers djsl[1], djsl[3] and
		// djsl[7] by one each and skips the empty slot.
		if (kButton.OnTouch(action, x, y)) {
			// 在进入游戏前，先消耗已装备的道具
			for (int i = 0; i < 4; i++) {
				// Each equipped prop costs one unit per start. The run takes the equipped ids:
				// Player.Load clears slots 1 to 3, and slot 0 clears when its dash ends or the run ends.
				if (equippedPropIds[i] >= 0) {
					// 减少拥有数量
					view.shop.djsl[equippedPropIds[i]]--;
				}
			}
			view.fTo.ToGame();
		}
		if (sButton.OnTouch(action, x, y)) {
			view.fTo.ToShop(1);
		}
		// A press only changes what is selected, and only for touches inside the left panel, whose
		// top-left corner is (50, 210).
		if(action==MotionEvent.ACTION_DOWN && x>50 && x<propPanelBitmap.getWidth()+50 && y>210 && y<propPanelBitmap.getHeight()+210){

			// Hit box of the character slot, the same rectangle DrawSX draws at (246, 412). A
			// press here clears every prop slot flag and selects the character slot.
			if(x>246-slotBackgrounds[0].getWidth()/2 && x<246+slotBackgrounds[0].getWidth()/2 && y>412-slotBackgrounds[0].getHeight()/2 && y<412+slotBackgrounds[0].getHeight()/2){
				for(int i =0;i<4;i++){
					if(slotSelected[i]){
						slotSelected[i] = false;
					}
				}
				if(!renw){
					renw = true;
				}
			}else{
				// Each slot uses the same centre formula as DrawSX. A hit clears renw and every
				// other slot flag and sets slot j, so only one selection remains.
				for(int j=0;j<4;j++){
					if(x>145-slotBackgrounds[1].getWidth()/2+(j%2)*199 && x<145+slotBackgrounds[1].getWidth()/2+(j%2)*199 && y>300-slotBackgrounds[1].getHeight()/2+(j/2)*223 && y<300+slotBackgrounds[1].getHeight()/2+(j/2)*223){
						if(renw){
							renw = false;
						}
						for(int k = 0;k<4;k++){
							if(k!=j){
								if(slotSelected[k]){
									slotSelected[k] = false;
								}
							}else{
								if(!slotSelected[k]){
									slotSelected[k] = true;
								}
							}
						}
					}
				}
			}
		}
			
		// A release handles picks in the right-hand panel.
		if(action==MotionEvent.ACTION_UP){	
			// The right panel's row at y = 412 holds two options centred at x = 590 and x = 810.
			// The character picker and slots 1 and 3 share this layout: j = 0 is role 0 or "use",
			// and j = 1 is role 1 or "don't use".
			if(renw || (slotSelected[1] || slotSelected[3])){			
				for(int j=0;j<2;j++){
					if(x>590-slotBackgrounds[0].getWidth()/2+j*220 && x<590+slotBackgrounds[0].getWidth()/2+j*220 && y>412-slotBackgrounds[0].getHeight()/2 && y<412+slotBackgrounds[0].getHeight()/2){
						// Role j is applied only if view.shop.kq[j] is true; otherwise a toast
						// appears and playerID keeps its old value.
						if (renw) {
							// 检查角色是否已解锁
							if (view.shop.kq[j]) {
								view.game.player.playerID = j;
							} else {
								// 角色未解锁，显示提示
								Toast.makeText(MainActivity.context, "角色未开启，请先到商城开启角色", Toast.LENGTH_SHORT).show();
							}
						}	
						// Option 0 equips id 3 only when at least one is owned and the slot is
						// empty. Option 1 empties the slot whatever the count.
						if(slotSelected[1]){
							if (j == 0) { // 使用该道具
								if(view.shop.djsl[3] > 0){
									// 仅在未装备时装备
									if(equippedPropIds[1] < 0){
										equippedPropIds[1] = 3;
									}
								} else {
									Toast.makeText(MainActivity.context, "技能储备0，请先到商城购买技能", Toast.LENGTH_SHORT).show();
								}
							} else { // 不使用
								equippedPropIds[1] = -1;
							}
						}
						if(slotSelected[3]){
							if (j == 0) { // 使用该道具
								if(view.shop.djsl[7] > 0){
									// 仅在未装备时装备
									if(equippedPropIds[3] < 0){
										equippedPropIds[3] = 7;
									}
								} else {
									Toast.makeText(MainActivity.context, "技能储备0，请先到商城购买技能", Toast.LENGTH_SHORT).show();
								}
							} else { // 不使用
								equippedPropIds[3] = -1;
							}
						}
					}
				}		
			}
			// Grid shared by slots 0 and 2, with option j centred at (600 + (j%2)*199, 300 +
			// (j/2)*220). Options 0 to 2 are props and option 3, at (799, 520), is "don't use".
			if(slotSelected[0] || slotSelected[2]){
				for(int j=0;j<4;j++){
					if(x>600-slotBackgrounds[0].getWidth()/2+(j%2)*199 && x<600+slotBackgrounds[0].getWidth()/2+(j%2)*199 && y>300-slotBackgrounds[0].getHeight()/2+(j/2)*220 && y<300+slotBackgrounds[0].getHeight()/2+(j/2)*220){
						if(slotSelected[0]){
							// Slot 0 stores option j as the id itself. A pick with a zero count
							// shows a toast and leaves the previous choice in place.
							if (j < 3) { // 真正的道具（0-2）
								if(view.shop.djsl[j] > 0){
									// 检查是否已经装备
									if(equippedPropIds[0] != j){
										// 替换已装备的物品
										equippedPropIds[0] = j;
									}
								} else {
									Toast.makeText(MainActivity.context, "技能储备0，请先到商城购买技能", Toast.LENGTH_SHORT).show();
								}
							} else { // 不使用选项
								equippedPropIds[0] = -1; // -1表示不使用
							}
						}	
						if(slotSelected[2]){
							if (j < 3) { // 真正的道具（0-2）
								// Slot 2 offsets the option by 4, so option 1 checks djsl[5] and
								// stores id 5.
								if(view.shop.djsl[j+4] > 0){
									// 检查是否已经装备
									if(equippedPropIds[2] != j+4){
										// 替换已装备的物品
										equippedPropIds[2] = j+4;
									}
								} else {
									Toast.makeText(MainActivity.context, "技能储备0，请先到商城购买技能", Toast.LENGTH_SHORT).show();
								}
							} else { // 不使用选项
								equippedPropIds[2] = -1; // -1表示不使用
							}
						}
					}
				}
			}

			// Clears each button's isHit flag on every release, wherever the finger lifts.
			bButton.isHit = false;
			kButton.isHit = false;
			sButton.isHit = false;
		}
	}

	/**
	 * Needs a prior Load, because it calls recycle on every bitmap field. After it runs, Draw must
	 * not run until Load has rebuilt everything, and resetting load is what lets Load do so.
	 */
	@Override
	public void UnLoad() {
		bgBitmap.recycle();
		bgBitmap = null;
		rolePanelBitmap.recycle();
		rolePanelBitmap = null;
		propPanelBitmap.recycle();
		propPanelBitmap = null;
		for(int i=0;i<2;i++){
			mImages[i].recycle();
			mImages[i] = null;
			Shop[i].recycle();
			Shop[i] = null;
			Back[i].recycle();
			Back[i] = null;
			roleBitmaps[i].recycle();
			roleBitmaps[i] = null;
			slotBackgrounds[i].recycle();
			slotBackgrounds[i] = null;
		}
		mImages = null;
		Shop = null;
		Back = null;
		roleBitmaps = null;
		slotBackgrounds = null;
		for(int i=0;i<8;i++){
			propBitmaps[i].recycle();
			propBitmaps[i] = null;
		}
		propBitmaps = null;
		kButton.destroy();
		kButton = null;
		sButton.destroy();
		sButton = null;
		bButton.destroy();
		bButton = null;
		
		load = false;
	}
	
	/**
	 * Each branch tests its own selection flag. OnTouch keeps only one of renw and the slot flags
	 * true, so one panel draws at a time.
	 */
	public void XuanDraw(){
		if(renw){
			MyView.canvas.drawBitmap(rolePanelBitmap,700-rolePanelBitmap.getWidth()/2,412-rolePanelBitmap.getHeight()/2, null);

			for(int i=0;i<2;i++){
				if(view.game.player.playerID!=i){
					MyView.canvas.drawBitmap(slotBackgrounds[0],590-slotBackgrounds[0].getWidth()/2+i*220,412-slotBackgrounds[0].getHeight()/2, null);
				}else{
					MyView.canvas.drawBitmap(slotBackgrounds[1],590-slotBackgrounds[1].getWidth()/2+i*220,412-slotBackgrounds[1].getHeight()/2, null);
				}	
				MyView.canvas.drawBitmap(roleBitmaps[i], 590-roleBitmaps[1].getWidth()/2+i*220, 412-roleBitmaps[1].getHeight()/2, null);
			}
		}
		// Lights the option matching the equipped id and shows the owned count under each prop.
		// The "don't use" option is lit while the slot is empty.
		if(slotSelected[0]){
			MyView.canvas.drawBitmap(propPanelBitmap, 700-propPanelBitmap.getWidth()/2, 210, null);

			for(int i=0;i<4;i++){
				if (i < 3) { // 真正的道具（0-2）
					if (equippedPropIds[0] == i) {
						MyView.canvas.drawBitmap(slotBackgrounds[1], 600-slotBackgrounds[1].getWidth()/2+(i%2)*199, 300-slotBackgrounds[1].getHeight()/2+(i/2)*220, null);
					}else{
						MyView.canvas.drawBitmap(slotBackgrounds[0], 600-slotBackgrounds[0].getWidth()/2+(i%2)*199, 300-slotBackgrounds[0].getHeight()/2+(i/2)*220, null);
					}
					MyView.canvas.drawBitmap(propBitmaps[i], 600-propBitmaps[i].getWidth()/2+(i%2)*199, 300-propBitmaps[i].getHeight()/2+(i/2)*220, null);
					Tools.drawtext(MyView.canvas, "当前拥有："+view.shop.djsl[i], 620-slotBackgrounds[0].getWidth()/2+(i%2)*199, 330-slotBackgrounds[0].getHeight()/2+(i/2)*220, 15, Color.RED, 200, MyView.paint, view.typeface);
				} else { // 第四个选项为"不使用"
					if(equippedPropIds[0] < 0){
						MyView.canvas.drawBitmap(slotBackgrounds[1], 600-slotBackgrounds[1].getWidth()/2+(i%2)*199, 300-slotBackgrounds[1].getHeight()/2+(i/2)*220, null);
					} else {
						MyView.canvas.drawBitmap(slotBackgrounds[0], 600-slotBackgrounds[0].getWidth()/2+(i%2)*199, 300-slotBackgrounds[0].getHeight()/2+(i/2)*220, null);
					}
					Tools.drawtext(MyView.canvas, "不使用", 600-Tools.getTextWidths("不使用", MyView.paint, 20, view.typeface)/2+(i%2)*199, 300+(i/2)*220, 20, Color.RED, 200, MyView.paint, view.typeface);
				}
			}
		}			

		if(slotSelected[1]){
			MyView.canvas.drawBitmap(rolePanelBitmap, 700-rolePanelBitmap.getWidth()/2, 412-rolePanelBitmap.getHeight()/2, null);

			// "Use" is lit when id 3 is equipped; otherwise "don't use" is lit.
			if(equippedPropIds[1] == 3){
				MyView.canvas.drawBitmap(slotBackgrounds[1],590-slotBackgrounds[1].getWidth()/2,412-slotBackgrounds[1].getHeight()/2, null);
				MyView.canvas.drawBitmap(slotBackgrounds[0],590-slotBackgrounds[0].getWidth()/2+220,412-slotBackgrounds[0].getHeight()/2, null);
			}else{
				MyView.canvas.drawBitmap(slotBackgrounds[0],590-slotBackgrounds[0].getWidth()/2,412-slotBackgrounds[0].getHeight()/2, null);
				MyView.canvas.drawBitmap(slotBackgrounds[1],590-slotBackgrounds[1].getWidth()/2+220,412-slotBackgrounds[1].getHeight()/2, null);
			}
			MyView.canvas.drawBitmap(propBitmaps[3], 590-propBitmaps[3].getWidth()/2, 412-propBitmaps[3].getHeight()/2, null);
			// The owned count is drawn at the icon's top-left corner instead of below it.
			Tools.drawtext(MyView.canvas, "当前拥有："+view.shop.djsl[3], 590-propBitmaps[3].getWidth()/2, 412-propBitmaps[3].getHeight()/2, 15, Color.RED, 200, MyView.paint, view.typeface);
			Tools.drawtext(MyView.canvas, "不使用", 810-Tools.getTextWidths("不使用", MyView.paint, 20, view.typeface)/2, 412, 20, Color.RED, 200, MyView.paint, view.typeface);
		}
		if(slotSelected[2]){
			MyView.canvas.drawBitmap(propPanelBitmap, 700-propPanelBitmap.getWidth()/2, 210, null);

			for(int i=0;i<4;i++){
				if (i < 3) { // 真正的道具（0-2）
					// Equipped ids 4 to 6 correspond to options 0 to 2.
					if (equippedPropIds[2] == i+4) {
						MyView.canvas.drawBitmap(slotBackgrounds[1], 600-slotBackgrounds[1].getWidth()/2+(i%2)*199, 300-slotBackgrounds[1].getHeight()/2+(i/2)*220, null);
					}else{
						MyView.canvas.drawBitmap(slotBackgrounds[0], 600-slotBackgrounds[0].getWidth()/2+(i%2)*199, 300-slotBackgrounds[0].getHeight()/2+(i/2)*220, null);
					}
					MyView.canvas.drawBitmap(propBitmaps[i+4], 600-propBitmaps[i+4].getWidth()/2+(i%2)*199, 300-propBitmaps[i+4].getHeight()/2+(i/2)*220, null);
					Tools.drawtext(MyView.canvas, "当前拥有："+view.shop.djsl[i+4], 620-slotBackgrounds[0].getWidth()/2+(i%2)*199, 330-slotBackgrounds[0].getHeight()/2+(i/2)*220, 15, Color.RED, 200, MyView.paint, view.typeface);
				} else { // 第四个选项为"不使用"
					if(equippedPropIds[2] < 0){
						MyView.canvas.drawBitmap(slotBackgrounds[1], 600-slotBackgrounds[1].getWidth()/2+(i%2)*199, 300-slotBackgrounds[1].getHeight()/2+(i/2)*220, null);
					} else {
						MyView.canvas.drawBitmap(slotBackgrounds[0], 600-slotBackgrounds[0].getWidth()/2+(i%2)*199, 300-slotBackgrounds[0].getHeight()/2+(i/2)*220, null);
					}
					Tools.drawtext(MyView.canvas, "不使用", 600-Tools.getTextWidths("不使用", MyView.paint, 20, view.typeface)/2+(i%2)*199, 300+(i/2)*220, 20, Color.RED, 200, MyView.paint, view.typeface);
				}
			}
		}
		// Same two-option layout as slot 1, but for prop id 7.
		if(slotSelected[3]){
			MyView.canvas.drawBitmap(rolePanelBitmap, 700-rolePanelBitmap.getWidth()/2, 412-rolePanelBitmap.getHeight()/2, null);

			if(equippedPropIds[3] == 7){
				MyView.canvas.drawBitmap(slotBackgrounds[1],590-slotBackgrounds[1].getWidth()/2,412-slotBackgrounds[1].getHeight()/2, null);
				MyView.canvas.drawBitmap(slotBackgrounds[0],590-slotBackgrounds[0].getWidth()/2+220,412-slotBackgrounds[0].getHeight()/2, null);
			}else{
				MyView.canvas.drawBitmap(slotBackgrounds[0],590-slotBackgrounds[0].getWidth()/2,412-slotBackgrounds[0].getHeight()/2, null);
				MyView.canvas.drawBitmap(slotBackgrounds[1],590-slotBackgrounds[1].getWidth()/2+220,412-slotBackgrounds[1].getHeight()/2, null);
			}
			MyView.canvas.drawBitmap(propBitmaps[7], 590-propBitmaps[7].getWidth()/2, 412-propBitmaps[7].getHeight()/2, null);
			Tools.drawtext(MyView.canvas, "当前拥有："+view.shop.djsl[7], 590-propBitmaps[7].getWidth()/2, 412-propBitmaps[7].getHeight()/2, 15, Color.RED, 200, MyView.paint, view.typeface);
			Tools.drawtext(MyView.canvas, "不使用", 810-Tools.getTextWidths("不使用", MyView.paint, 20, view.typeface)/2, 412, 20, Color.RED, 200, MyView.paint, view.typeface);
		}
	}

	/**
	 * One hint per slot, indexed by slot number, which DrawSX shows while that slot is empty.
	 */
	String[] hintTexts = {"点击选择：冲锋技能", "点击添加：保护罩", "点击选择：魔幻磁铁", "点击添加：战友接力"};
}
