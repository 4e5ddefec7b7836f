/*
 * Runs the shop screen as a State. Load builds the bitmaps and buttons once. Draw paints the
 * background, then the clipped grid of item slots through show, then the selected item's text
 * through drawSX, then the buttons. OnTouch handles the tab buttons, buying, item selection and
 * drag scrolling. Three flags (goldShop, propShop, personShop) choose the active tab, and
 * itemIndex indexes both that tab's bitmap array and its info table. Purchases spend the points
 * balance ckje, record counts in djsl or unlocks in kq, and call MainActivity.activity.save. Load
 * must run before Draw, OnTouch or UnLoad.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

/**
 * view, bgBitmap and load are not declared here, so they come from State; this class sets and
 * reads all three.
 */
public class Shop extends State
{
	Bitmap[] goldTabIcons;						//金币选项卡按钮图标数组
	MyButton goldTabButton;						//金币选项卡按钮
	Bitmap[] propTabIcons;						//道具选项卡按钮图标数组
	MyButton propTabButton;						//道具选项卡按钮
	Bitmap[] personTabIcons;					//人物选项卡按钮图标数组
	MyButton personTabButton;					//人物选项卡按钮
	Bitmap[] backIcons;							//返回按钮图标数组
	MyButton backButton;						//返回按钮
	Bitmap[] buyIcons;							//购买按钮图标数组
	MyButton buyButton;							//购买按钮
	
	Bitmap wealthBitmap;						//财富提示图片
	
	/**
	 * Nothing in this class assigns BID, so the back button only navigates if other code sets it
	 * to 0 or 1; at -1 a press just plays the sound.
	 */
	int BID=-1;									//返回目标（-1无动作，0返回菜单，1返回开局界面）
	
	Bitmap showBitmap;							//商品展示框背景
	public static final int NAME=36;			//商品名称字体大小
	public static final int PROPERTY=20;		//商品信息字体大小
	boolean goldShop;							//是否处于金币选项卡
	Bitmap[] goldBitmaps;						//金币商品图片数组
	/**
	 * Vertical offset added to every slot's y in show and getID. The drag code keeps it between
	 * -368 and 0, and at 0 the first row starts at y 184.
	 */
	float scrollY;								//滚动距离
	/**
	 * Indexes the active tab's bitmap array and its info table at the same time, so those lengths
	 * must match: gold 6/6, person 3/3, props 10/10, with djsl and JG also 10.
	 */
	int itemIndex;								//当前商品序号
	/**
	 * Slot i is drawn in column i%3 and row i/3, so the 10 props fill rows 0 to 3 and the 6 gold
	 * items fill rows 0 and 1.
	 */
	final static int WIDTH = 3;					//商品行显示数量
	Bitmap[] slotBackgrounds;					//商品槽背景数组
	Path clipPath;								//用于裁剪的区域
	Bitmap infoBitmap;							//显示商品信息的背景
	String[][] goldInfo;						//金币信息
	String[][] personInfo;						//人物信息
	String[][] propInfo;						//道具信息
	boolean personShop;							//是否处于人物选项卡	
	Bitmap[] personBitmaps;						//人物商品图片数组
	/**
	 * Same length and order as personBitmaps and personInfo; only index 0 starts unlocked.
	 */
	boolean[] kq={true,false,false};			//所有人物是否解锁

	boolean propShop;							//是否处于道具选项卡
	Bitmap[] propBitmaps;						//道具商品图片数组
	/**
	 * Indexed like propInfo and propBitmaps; buying prop i subtracts JG[i] from ckje.
	 */
	public static final int[] JG = {2000,4000,6000,2000,1000,1500,2000,2000,5000,5000};//道具价格（积分）
	/**
	 * Count per prop, printed after the last propInfo label; items 8 and 9 stop at 10 purchases.
	 */
	int[] djsl = new int[10];					//已购买的道具数量
	/**
	 * Only decreased in this class (person unlock and prop purchases) and shown by Draw as an
	 * image number.
	 */
	int ckje;									//已获得积分
	/**
	 * -1 is the "no drag yet" marker; the first ACTION_MOVE inside the prop area replaces it with
	 * the touch y.
	 */
	float touchStart = -1;						//手指滑动的起始位置(未滑动时为-1)
	public Shop(MyView v)
	{
		this.view = v;
		// Each row is a title followed by five lines that drawSX stacks below it; row order
		// matches goldBitmaps.
		goldInfo=new String[][]{								//金币信息
			{"0.1元200积分","属性：积分加成-被动","说明：购买之后增加积分200","限制：无","使用方法：购买之后自动使用。","价格：0.1元"},	
			{"2元4800积分","属性：积分加成-被动","说明：购买之后增加积分4800","限制：无","使用方法：购买之后自动使用。","价格：2元"},
			{"4元11200积分","属性：积分加成-被动","说明：购买之后增加积分11200","限制：无","使用方法：购买之后自动使用。","价格：4元"},
			{"6元19200积分","属性：积分加成-被动","说明：购买之后增加积分19200","限制：无","使用方法：购买之后自动使用。","价格：6元"},
			{"8元28800积分","属性：积分加成-被动","说明：购买之后增加积分28800","限制：无","使用方法：购买之后自动使用。","价格：8元"},
			{"10元40000积分","属性：积分加成-被动","说明：购买之后增加积分40000","限制：无","使用方法：购买之后自动使用。","价格：10元"},

		};	
		// Column 0 is the name and columns 1 and 2 are always drawn; column 3 is drawn only while
		// the person is locked.
		personInfo=new String[][]{
				{"奥拉","来自森林深处的弓箭手","在大森林被深渊魔王带领的魔族侵占之后，为了给父亲阿拉贡复仇，只身一人踏上征途，时刻准备杀死魔王","可以召唤","",""},
				{"乌尔","奥拉的男朋友，健硕的森林男人，魔族小怪都惧怕他强有力的铁爪","最终结算时候积分收益*1.5倍","价格：100000","",""},
				{"敬请期待","","","","",""},
		};
		// Seven strings per row; the last one is a label that drawSX joins with the djsl count for
		// the same index.
		propInfo=new String[][]{								//道具信息
			{"冲锋-1","属性：开局-主动","说明：开局急速飞行160米","限制：每局只能装备一次，不能和其他冲锋道具一起装备。","使用方法：开局装备，游戏开始自动使用","价格：2000积分","已经拥有："},	
			{"冲锋-2","属性：开局-主动","说明：开局急速飞行320米","限制：每局只能装备一次，不能和其他冲锋道具一起装备。","使用方法：开局装备，游戏开始自动使用","价格：4000积分","已经拥有："},
			{"冲锋-3","属性：开局-主动","说明：开局急速飞行480米","限制：每局只能装备一次，不能和其他冲锋道具一起装备。","使用方法：开局装备，游戏开始自动使用","价格：6000积分","已经拥有："},
			{"保护罩","属性：开局-主动","说明：保护主角，吸收一次伤害","限制：开局装备，游戏开始自动使用","使用方法：每局只能装备一次","价格：2000积分","已经拥有："},
			{"魔幻磁铁-1","属性：开局-主动","说明：5秒钟吸收身边所有的钱币和道具","限制：开局装备，游戏开始自动使用","使用方法：每局只能装备一次，不能和其他磁铁道具一起装备","价格：1000积分","已经拥有："},
			{"魔幻磁铁-2","属性：开局-主动","说明：10秒钟吸收身边所有的钱币和道具","限制：开局装备，游戏开始自动使用","使用方法：每局只能装备一次，不能和其他磁铁道具一起装备","价格：1500积分","已经拥有："},
			{"魔幻磁铁-3","属性：开局-主动","说明：15秒钟吸收身边所有的钱币和道具","限制：开局装备，游戏开始自动使用","使用方法：每局只能装备一次，不能和其他磁铁道具一起装备","价格：2000积分","已经拥有："},
			{"战友接力","属性：死亡-主动","说明：主角死亡之后，75%概率复活，继续接力向前奔跑，复活后30%概率换成其他人物","限制：开局装备，死亡后点击按钮使用","使用方法：每局只能装备一次，不能和其他死亡道具一起装备","价格：2000积分","已经拥有："},
			{"技能沙漏","属性：属性加成-被动","说明：魔化等时间永久增加0.5秒","限制：购买后自动使用","使用方法：被动道具，最多使用10次","价格：5000积分","已经拥有："},
			{"幸运沙漏","属性：属性加成-被动","说明：游戏中随机道具出现的概率每1000米增加1个","限制：购买后自动使用","使用方法：被动道具，最多使用10次","价格：5000积分","已经拥有："},
		};
	}

	//绘制函数-----------------------------------------------
	@Override
	public void Draw()
	{
		Tools.drawBg(view, bgBitmap);								//绘制背景
		// Frames are drawn before show, so the slot grid appears on top of them.
		MyView.canvas.drawBitmap(showBitmap, 0, 120, null);			//绘制商品展示框
		MyView.canvas.drawBitmap(infoBitmap, view.cw-infoBitmap.getWidth(), 130, null);//绘制信息背景
		// The balance digits at cw/2+105, y 70 sit inside this wealth image drawn at cw/2+80, y
		// 20.
		MyView.canvas.drawBitmap(wealthBitmap, view.cw/2+80, 20, null);	//财富提示
		Tools.drawNumByImage									//显示积分数量  
		(
			MyView.canvas, 										//指定画布为canvas
			view.num0, 										//图片信息
			view.cw/2+105, 										//起始位置X
			70, 												//起始位置Y
			ckje,												//数值
			false, 												//是否输出空白（true则如果预设是五位数还剩下一位，会在前方补零；false则直接输出数字）
			true 												//是否居中（true 则居中显示否则靠起始位置右端显示）	
		);
		// show clips the canvas and restores it itself, so drawSX and the buttons drawn after it
		// are not clipped. Because the buttons come last, they are painted on top of everything.
		show();
		drawSX();												//商品属性
		goldTabButton.Paint(MyView.canvas);						//绘制按钮
		propTabButton.Paint(MyView.canvas);
		personTabButton.Paint(MyView.canvas);
		backButton.Paint(MyView.canvas);
		buyButton.Paint(MyView.canvas);
	}
	
	//加载函数----------------------------------------------
	@Override
	public void Load()
	{
		// Guarded by load so resources are built once; after UnLoad clears load, the next call
		// rebuilds everything and returns to the gold tab with scrollY 0.
		if(!load)
		{
			bgBitmap=Tools.loadImage("shop_bg.png",true,0,0,false,1.0f);
			showBitmap=Tools.loadImage("shop_show.png",true,0,0,false,1.0f);
			infoBitmap=Tools.loadImage("shop_info.png",true,0,0,false,1.0f);
			wealthBitmap=Tools.loadImage("shop_wealth.png",true,0,0,false,1.0f);
			
			slotBackgrounds=new Bitmap[2];
			slotBackgrounds[0]=Tools.loadImage("shop_spbg0.png",true,0,0,false,1.0f);
			slotBackgrounds[1]=Tools.loadImage("shop_spbg1.png",true,0,0,false,1.0f);

			//初始化金币商店标签按钮 
			goldTabIcons=new Bitmap[2];
			goldTabIcons[0]=Tools.loadImage("shop_money1.png",true,0,0,false,1.0f);
			goldTabIcons[1]=Tools.loadImage("shop_money0.png",true,0,0,false,1.0f);
			// 横坐标10,纵坐标10
			goldTabButton=new MyButton(10,10,goldTabIcons[0].getWidth(),goldTabIcons[0].getHeight(),goldTabIcons);
			
			//初始化道具选项卡按钮
			propTabIcons=new Bitmap[2];
			propTabIcons[0]=Tools.loadImage("shop_prop1.png",true,0,0,false,1.0f);
			propTabIcons[1]=Tools.loadImage("shop_prop0.png",true,0,0,false,1.0f);
			// Tab buttons sit in one row at y 10 with 10 px gaps. For example, with both tab icons
			// 100 px wide: gold at x 10, props at x 120, persons at x 230.
			propTabButton=new MyButton(goldTabIcons[0].getWidth()+20,10,propTabIcons[0].getWidth(),propTabIcons[0].getHeight(),propTabIcons);
			
			//初始化人物选项卡按钮
			personTabIcons=new Bitmap[2];
			personTabIcons[0]=Tools.loadImage("shop_person1.png",true,0,0,false,1.0f);
			personTabIcons[1]=Tools.loadImage("shop_person0.png",true,0,0,false,1.0f);
			personTabButton=new MyButton(goldTabIcons[0].getWidth()+30+propTabIcons[0].getWidth(),10,personTabIcons[0].getWidth(),personTabIcons[0].getHeight(),personTabIcons);
			
			//初始化返回按钮
			backIcons=new Bitmap[2];
			backIcons[0]=Tools.loadImage("shop_back1.png",true,0,0,false,1.0f);
			backIcons[1]=Tools.loadImage("shop_back0.png",true,0,0,false,1.0f);
			// Placed flush with the right edge of the view width cw.
			backButton=new MyButton(view.cw-backIcons[0].getWidth(), 10, backIcons[0].getWidth(), backIcons[0].getHeight(), backIcons);
				
			//初始化购买按钮
			buyIcons=new Bitmap[2];
			buyIcons[0]=Tools.loadImage("shop_buy1.png",true,0,0,false,1.0f);
			buyIcons[1]=Tools.loadImage("shop_buy0.png",true,0,0,false,1.0f);
			// Bottom edge is flush with ch. For an icon 100 px wide, x = cw - 150 + 15 = cw - 135.
			buyButton=new MyButton(view.cw-buyIcons[0].getWidth()*3/2+15, view.ch-buyIcons[0].getHeight(), buyIcons[0].getWidth(), buyIcons[0].getHeight(), buyIcons);

			// Array lengths here set how many slots show and getID handle for each tab.
			goldBitmaps=new Bitmap[6];								//加载金币商品图片
			goldBitmaps[0]=Tools.loadImage("shop_gold_0.png",true,0,0,false,1.0f);
			goldBitmaps[1]=Tools.loadImage("shop_gold_1.png",true,0,0,false,1.0f);
			goldBitmaps[2]=Tools.loadImage("shop_gold_2.png",true,0,0,false,1.0f);
			goldBitmaps[3]=Tools.loadImage("shop_gold_3.png",true,0,0,false,1.0f);
			goldBitmaps[4]=Tools.loadImage("shop_gold_4.png",true,0,0,false,1.0f);
			goldBitmaps[5]=Tools.loadImage("shop_gold_5.png",true,0,0,false,1.0f);
			
			personBitmaps=new Bitmap[3];							//加载人物商品图片
			personBitmaps[0]=Tools.loadImage("shop_person_0.png",true,0,0,false,1.0f);
			personBitmaps[1]=Tools.loadImage("shop_person_1.png",true,0,0,false,1.0f);
			personBitmaps[2]=Tools.loadImage("shop_person_2.png",true,0,0,false,1.0f);
			
			propBitmaps=new Bitmap[10];								//加载道具商品图片
			propBitmaps[0]=Tools.loadImage("shop_prop_0.png",true,0,0,false,1.0f);
			// Loaded in propInfo row order, not in file-name order: index 1 is shop_prop_00 and
			// index 3 is shop_prop_1.
			propBitmaps[1]=Tools.loadImage("shop_prop_00.png",true,0,0,false,1.0f);
			propBitmaps[2]=Tools.loadImage("shop_prop_01.png",true,0,0,false,1.0f);
			propBitmaps[3]=Tools.loadImage("shop_prop_1.png",true,0,0,false,1.0f);
			propBitmaps[4]=Tools.loadImage("shop_prop_2.png",true,0,0,false,1.0f);
			propBitmaps[5]=Tools.loadImage("shop_prop_21.png",true,0,0,false,1.0f);
			propBitmaps[6]=Tools.loadImage("shop_prop_22.png",true,0,0,false,1.0f);
			propBitmaps[7]=Tools.loadImage("shop_prop_3.png",true,0,0,false,1.0f);
			propBitmaps[8]=Tools.loadImage("shop_prop_4.png",true,0,0,false,1.0f);
			propBitmaps[9]=Tools.loadImage("shop_prop_5.png",true,0,0,false,1.0f);
			
			goldShop=true;												//默认显示金币商品
			personShop=false;										    //默认不显示人物商品	
			propShop=false;												//默认不显示道具商品
			
			clipPath=new Path();
			// The same rectangle bounds hits in getID (y 180 to 555) and dragging in OnTouch (x 20
			// to 610, y 180 to 550).
			clipPath.addRect(new RectF(20,180,610,555), Path.Direction.CCW);	//设定裁剪区

			scrollY=0;													//设定初始滚动距离
			itemIndex = 0;//初始聚焦商品序号
			
			load = true;
		}
	}
	
	//触屏事件处理--------------------------------------------
	@Override
	public void OnTouch(int action, float x, float y)
	{
		//点击金币选项卡按钮
		if(goldTabButton.OnTouch(action, x, y))
		{
			// Each tab handler plays the sound, sets its own flag true and the other two false.
			// itemIndex and scrollY are reset only when switching in, so pressing the active tab
			// keeps the current selection.
			MainActivity.sound.playSound(11,0);
			if(goldShop==false){
				
				goldShop = true;
				itemIndex = 0;
				// The gold grid also uses scrollY. If scrollY stayed at -368 from the prop tab,
				// gold row 0 would be drawn at y -184, outside the clip.
				if(scrollY != 0 ) {		//切换选项卡需要调整滚动距离
					
					scrollY = 0;
				}
			}
			if(personShop==true){
				
				personShop = false;
			}
			if(propShop==true){								//如果正处于道具选项卡
				
				propShop=false;
			}
		}
		
		//点击道具选项卡按钮
		if(propTabButton.OnTouch(action, x, y))
		{
			MainActivity.sound.playSound(11,0);
			if(goldShop==true){
				
				goldShop = false;
			}
			if(personShop==true){
				
				personShop = false;
			}
			if(propShop==false){								//如果尚未处于道具选项卡
				
				propShop=true;
				itemIndex = 0;
				if(scrollY != 0 ) {		//切换选项卡需要调整滚动距离
					
					scrollY = 0;
				}
			}
		}
		
		//点击人物选项卡按钮
		if(personTabButton.OnTouch(action, x, y))
		{
			MainActivity.sound.playSound(11,0);
			if(goldShop==true){
				
				goldShop = false;
			}
			if(personShop==false){								//如果尚未处于人物选项卡
				
				personShop=true;
				itemIndex = 0;
				if(scrollY != 0 ) {		//切换选项卡需要调整滚动距离
					
					scrollY = 0;
				}
			}
			if(propShop==true){
		        propShop=false;
			}
		}
		
		//点击返回按钮
		if(backButton.OnTouch(action, x, y))
		{
			MainActivity.sound.playSound(12,0);
			// Only values 0 and 1 lead anywhere; any other BID leaves the shop open.
			if(BID==0)
	       	 	view.fTo.ToMenu();  //返回主菜单
			else if(BID==1)
				 view.fTo.ToKaiJ(); //返回开局
		}
		
		//点击购买按钮
		if(buyButton.OnTouch(action, x, y)){
			if(goldShop){
				// The gold tab passes the slot index to _sendSms; ckje is not changed in this
				// class for gold items.
				MainActivity.activity._sendSms(itemIndex);				//发送短信

			}
			if(personShop){												//如果点击的是人物选项卡
				
				// Only index 1 has a price. A locked entry at any other index gets no unlock and
				// no toast. Example: ckje 120000 buys index 1, leaving 20000 and setting kq[1].
				if(!kq[itemIndex]){										//如果选中的人物没有解锁，解锁它
					if(itemIndex==1){									//如果是购买乌尔 
						if(ckje-100000>=0){
							ckje-=100000;
							kq[1]=true;
						}
						else
							setToast("积分不足，请先购买积分");
					}
				}
				else{													//如果已经解锁了，提示玩家
					setToast("角色已开启");
				}
				
				// Runs on every buy press in the person tab, including failed or already-unlocked
				// ones.
				MainActivity.activity.save();							//提交存档
			}
			if(propShop==true){											//如果点击的是道具选项卡
				
				// Each case checks the balance before spending, so ckje never goes negative.
				// Example: ckje 2500 on case 0 becomes 500 and djsl[0] becomes 1; ckje 1500 only
				// shows the toast.
				switch(itemIndex){
				case 0:
					if(ckje-JG[0]>=0){
						ckje-=JG[0];
						djsl[0]++;
					}
					else
						setToast("积分不足，请先购买积分");
					break;
				case 1:
					if(ckje-JG[1]>=0){
						ckje-=JG[1];
						djsl[1]++;
					}
					else
						setToast("积分不足，请先购买积分");
					break;
				case 2:
					if(ckje-JG[2]>=0){
						ckje-=JG[2];
						djsl[2]++;
					}
					else
						setToast("积分不足，请先购买积分");
					break;
				case 3:
					if(ckje-JG[3]>=0){
						ckje-=JG[3];
						djsl[3]++;
					}
					else
						setToast("积分不足，请先购买积分");
					break;
				case 4:
					if(ckje-JG[4]>=0){
						ckje-=JG[4];
						djsl[4]++;
					}
					else
						setToast("积分不足，请先购买积分");
					break;
				case 5:
					if(ckje-JG[5]>=0){
						ckje-=JG[5];
						djsl[5]++;
					}
					else
						setToast("积分不足，请先购买积分");
					break;
				case 6:
					if(ckje-JG[6]>=0){
						ckje-=JG[6];
						djsl[6]++;
					}
					else
						setToast("积分不足，请先购买积分");
					break;
				case 7:
					if(ckje-JG[7]>=0){
						ckje-=JG[7];
						djsl[7]++;
					}
					else
						setToast("积分不足，请先购买积分");
					break;
				case 8:
					// The cap is checked before the price, so at 10 purchases the "max effect"
					// toast appears even when points suffice.
					if(djsl[8]<10){										//如果技能未加到最大
						if(ckje-JG[8]>=0){
							ckje-=JG[8];
							djsl[8]++;
						}
						else
							setToast("积分不足，请先购买积分");
					}
					else
						setToast("该技能已经达到最大效果，无需继续购买");
					break;
				case 9:
					if(djsl[9]<10){										//如果属性未加到最大
						if(ckje-JG[9]>=0){
							ckje-=JG[9];
							djsl[9]++;
						}
						else
							setToast("积分不足，请先购买积分");
					}
					else
						setToast("该技能已经达到最大效果，无需继续购买");
					break;
				default:break;
				}
				// Saves after every prop buy press, whether or not anything was bought.
				MainActivity.activity.save();							//提交存档
			}
		}
		
		// Runs after the button handlers for the same event, so a buy press acts on the item
		// chosen by an earlier touch. The person tab passes 0 because its grid is never scrolled.
		if(action==MotionEvent.ACTION_DOWN)							//手指按下时，选中触点所在商品
		{
			if(goldShop)
				itemIndex = getID(x,y,goldBitmaps.length,scrollY,itemIndex);		
			if(personShop)
				itemIndex = getID(x,y,personBitmaps.length,0,itemIndex);	
			if(propShop)
				itemIndex = getID(x,y,propBitmaps.length,scrollY,itemIndex);	
		}
		
		if(action==MotionEvent.ACTION_UP)
		{
			touchStart = -1;			//初始化触屏
			
			//手指弹起时,将滚动距离对齐到整行
			if(Math.abs(scrollY)%184!= 0){
				if(scrollY>-184)						//对齐到第一行或第二行
					scrollY = Math.abs(scrollY)%184>92?-184:0;
				else									//对齐到第二行或第三行
					scrollY = Math.abs(scrollY)%184>92?-368:-184;

			}
			
			Log.v("shop","sxId================"+itemIndex);
			
			//将选项卡和返回按钮置为不点击
			goldTabButton.isHit=false;
        	propTabButton.isHit=false;
        	personTabButton.isHit=false;
        	backButton.isHit=false;
        	buyButton.isHit=false;
        	
		}
		
		//手指滑动时,在道具商品区域内滚动商品栏
		if(action==MotionEvent.ACTION_MOVE)
		{
			// Only the prop tab scrolls, since only its 4 rows exceed the clip area.
			if(propShop&& x>20 && x<610 && y>180 && y<550){
				if(touchStart == -1)
					touchStart = y;//记录点击位置
				else {
					//向下滚
					if(y-touchStart>0 && scrollY<0)//尚未滚到顶部
					{						
						// Downward drags are clamped at 0. Example: scrollY -10 with a 30 px drag
						// gives 20, so it is set to 0.
						if(scrollY+(y-touchStart)<0)
							scrollY += (y-touchStart);
						else
							scrollY = 0;
					}
					//向上滚
					if(y-touchStart<0 && scrollY>-368)
					{						
						// Upward drags are clamped at -368, which is two rows of 184 and exposes
						// the last prop row.
						if(scrollY+(y-touchStart)>-368)
							scrollY += (y-touchStart);
						else
							scrollY = -368;
					}
					// Storing the new y makes each move add only the distance since the previous
					// move.
					touchStart = y;
				}
			}
		}
	}
	
	//释放资源-------------------------------------------------
	@Override
	public void UnLoad()
	{
		// Every bitmap and button here was created by Load, so this must follow a Load; it
		// dereferences each field without null checks.
		bgBitmap.recycle();
		bgBitmap=null;
		showBitmap.recycle();
		showBitmap=null;
		infoBitmap.recycle();
		infoBitmap=null;
		wealthBitmap.recycle();
		wealthBitmap=null;
		
		// Bound 2 matches the six two-element icon and slot-background arrays built in Load.
		for(int i = 0;i<2;i++)
		{
			goldTabIcons[i].recycle();
			goldTabIcons[i]=null;
			propTabIcons[i].recycle();
			propTabIcons[i]=null;
			personTabIcons[i].recycle();
			personTabIcons[i]=null;
			backIcons[i].recycle();
			backIcons[i]=null;
			buyIcons[i].recycle();
			buyIcons[i]=null;
			slotBackgrounds[i].recycle();
			slotBackgrounds[i]=null;
    	}
		goldTabIcons=null;
		propTabIcons=null;
		personTabIcons=null;
		backIcons=null;
		buyIcons=null;
		slotBackgrounds=null;
		
		for(int i = 0;i<goldBitmaps.length;i++)			//释放商品图片
		{
			goldBitmaps[i].recycle();
			goldBitmaps[i]=null;
    	}
		goldBitmaps=null;
		
		for(int i = 0;i<personBitmaps.length;i++)		//释放人物图片
		{
			personBitmaps[i].recycle();
			personBitmaps[i]=null;
    	}
		personBitmaps=null;
		
		for(int i = 0;i<propBitmaps.length;i++)			//释放道具图片
		{
			propBitmaps[i].recycle();
			propBitmaps[i]=null;
    	}
		propBitmaps=null;
		
		goldTabButton.destroy();
		goldTabButton=null;
		propTabButton.destroy();
		propTabButton=null;
		personTabButton.destroy();
		personTabButton=null;
		backButton.destroy();
		backButton=null;
		buyButton.destroy();
		buyButton=null;
		
		clipPath.reset();
		clipPath=null;
		// Cleared so the next Load call rebuilds all resources.
		load = false;
	}
	
	public void drawSX(){									//画商品属性
		
		if(goldShop){										//金币	
			// w[k-1] is the wrapped height of string k at width 310. Each line's y is 270 plus the
			// heights of the lines above, so long text pushes the later lines down.
			int w[] = new int[5];
			for(int k = 1;k<=w.length;k++)
				w[k-1] = Tools.getTextHeights(goldInfo[itemIndex][k], MyView.paint, 310, PROPERTY, view.typeface);
			// Centers the title on x 770 by subtracting half its width. Example: a 200 px title
			// starts at x 670.
			Tools.drawtext(MyView.canvas,goldInfo[itemIndex][0],770-Tools.getTextWidths(goldInfo[itemIndex][0], MyView.paint, NAME, view.typeface)/2,218,NAME,0xff00ffff,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,goldInfo[itemIndex][1],630,270,PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,goldInfo[itemIndex][2],630,270+w[0],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,goldInfo[itemIndex][3],630,270+w[0]+w[1],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,goldInfo[itemIndex][4],630,270+w[0]+w[1]+w[2],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,goldInfo[itemIndex][5],630,270+w[0]+w[1]+w[2]+w[3],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
		}
		
		if(personShop){										//人物
			int w[] = new int[5];
			for(int k = 1;k<=w.length;k++)
				w[k-1] = Tools.getTextHeights(personInfo[itemIndex][k], MyView.paint, 310, PROPERTY, view.typeface);
			Tools.drawtext(MyView.canvas,personInfo[itemIndex][0],770-Tools.getTextWidths(personInfo[itemIndex][0], MyView.paint, NAME, view.typeface)/2,218,NAME,0xff00ffff,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,personInfo[itemIndex][1],630,270,PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,personInfo[itemIndex][2],630,270+w[0],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			// An unlocked person shows a fixed line in place of the unlock text from column 3.
			if(kq[itemIndex]==true)							//如果人物已经解锁，提示玩家可以选中该人物
				Tools.drawtext(MyView.canvas,"选中我将与你共同作战",630,270+w[0]+w[1],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			else{											//如果尚未解锁，提示玩家解锁方法
				Tools.drawtext(MyView.canvas,personInfo[itemIndex][3],630,270+w[0]+w[1],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
				Tools.drawtext(MyView.canvas,"处于封印状态，无法召唤",630,270+w[0]+w[1]+w[2],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			}
		}
		
		if(propShop){							//道具
			int w[] = new int[5];
			for(int k = 1;k<=w.length;k++)
				w[k-1] = Tools.getTextHeights(propInfo[itemIndex][k], MyView.paint, 310, PROPERTY, view.typeface);
			Tools.drawtext(MyView.canvas,propInfo[itemIndex][0],770-Tools.getTextWidths(propInfo[itemIndex][0], MyView.paint, NAME, view.typeface)/2,218,NAME,0xff00ffff,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,propInfo[itemIndex][1],630,270,PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,propInfo[itemIndex][2],630,270+w[0],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,propInfo[itemIndex][3],630,270+w[0]+w[1],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,propInfo[itemIndex][4],630,270+w[0]+w[1]+w[2],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			Tools.drawtext(MyView.canvas,propInfo[itemIndex][5],630,270+w[0]+w[1]+w[2]+w[3],PROPERTY,0xff000000,310,MyView.paint,view.typeface);
			// The owned-count line sits 5 px lower and uses size 30 in orange, with
			// djsl[itemIndex] appended to the label.
			Tools.drawtext(MyView.canvas,propInfo[itemIndex][6]+djsl[itemIndex],630,275+w[0]+w[1]+w[2]+w[3]+w[4],PROPERTY+10,0xfff09d1c,310,MyView.paint,view.typeface);
		}
	}
			
	/**
	 * Slot i sits in column i%WIDTH and row i/WIDTH; i=4 gives column 1, row 1. Sizes come from
	 * slotBackgrounds[0]. The comparisons are strict, so touches on slot edges and in the 2 px row
	 * gaps miss, and so do touches outside clipPath's rows (y 180 to 555), where slots are hidden.
	 * The sound plays only on a hit.
	 */
	public int getID(float x,float y, int len, float scrollY, int currentID){ 	//获取触点所在商品的索引，未点中时返回当前索引
		// Returns the first slot in index order whose bounds contain the point.
		for(int i = 0 ; i < len ; i++)
		{
			if(y>180&&y<555&&x>30+i%WIDTH*slotBackgrounds[0].getWidth() && x<30+((i%WIDTH)+1)*slotBackgrounds[0].getWidth()&&
					y>scrollY+184+(i/WIDTH)*(slotBackgrounds[0].getHeight()+2)&&y<scrollY+184+((i/WIDTH)*(slotBackgrounds[0].getHeight()+2)+slotBackgrounds[0].getHeight()))
			{
				MainActivity.sound.playSound(10,0);
				return i;
			}
		}
		return currentID;
	}
	
	/**
	 * Shows a short toast through MainActivity.context; used for every purchase message.
	 */
	public void setToast(String s){
        Toast.makeText(MainActivity.context, s, Toast.LENGTH_SHORT).show();
	}
	
	public void show()
	{
        // save must pair with the restore at the end, or the clip would stay on the canvas for
        // drawSX and the buttons.
        MyView.canvas.save();											//保存之前的画布状态(不裁剪)
        MyView.canvas.clipPath(clipPath);  								//按path所表示的形状裁剪画布(显示商品区域)
        
        //显示金币商品
		if(goldShop)
	    {
        	for(int i = 0 ; i < goldBitmaps.length ; i++) 				//显示商品框
        	{
        		// The selected slot gets slotBackgrounds[1]; the others get slotBackgrounds[0], at
        		// the same positions that getID tests.
        		if(itemIndex!=i)
        			MyView.canvas.drawBitmap(slotBackgrounds[0], 30 + (i%WIDTH) * slotBackgrounds[0].getWidth(), scrollY + 184 + (i/WIDTH) * (slotBackgrounds[0].getHeight()+2), null);
        		else
        			MyView.canvas.drawBitmap(slotBackgrounds[1], 30 + (i%WIDTH) * slotBackgrounds[1].getWidth(), scrollY + 184 + (i/WIDTH) * (slotBackgrounds[1].getHeight()+2), null);//点中商品有高亮框
        		// The item is centered in its slot with integer division. Example: slot 180 px and
        		// item 120 px gives an offset of 30.
        		MyView.canvas.drawBitmap(goldBitmaps[i], 30 + (i%WIDTH) * slotBackgrounds[0].getWidth()+(slotBackgrounds[0].getWidth()-goldBitmaps[i].getWidth())/2,  scrollY+184+(i/WIDTH)*(slotBackgrounds[0].getHeight()+2)+(slotBackgrounds[0].getHeight()-goldBitmaps[i].getHeight())/2, null);//商品居中
        	}
	    }
        //显示人物商品
        if(personShop)
	    {
        	for(int i = 0 ; i < personBitmaps.length ; i++)
        	{
        		if(itemIndex!=i)
        			MyView.canvas.drawBitmap(slotBackgrounds[0], 30 + (i%WIDTH) * slotBackgrounds[0].getWidth(), 184 + (i/WIDTH) * (slotBackgrounds[0].getHeight()+2), null);
        		else
        			MyView.canvas.drawBitmap(slotBackgrounds[1], 30 + (i%WIDTH) * slotBackgrounds[1].getWidth(), 184 + (i/WIDTH) * (slotBackgrounds[1].getHeight()+2), null);
        		MyView.canvas.drawBitmap(personBitmaps[i], 30 + (i%WIDTH) * slotBackgrounds[0].getWidth()+(slotBackgrounds[0].getWidth()-personBitmaps[i].getWidth())/2,  scrollY+184+(i/WIDTH)*(slotBackgrounds[0].getHeight()+2)+(slotBackgrounds[0].getHeight()-personBitmaps[i].getHeight())/2, null);//商品居中
        	}
	    }
        //显示道具商品
        if(propShop)
	    {
        	for(int i = 0 ; i < propBitmaps.length ; i++)
        	{
        		if(itemIndex!=i)
        			MyView.canvas.drawBitmap(slotBackgrounds[0], 30 + (i%WIDTH) * slotBackgrounds[0].getWidth(), scrollY + 184 + (i/WIDTH) * (slotBackgrounds[0].getHeight()+2), null);
        		else
        			MyView.canvas.drawBitmap(slotBackgrounds[1], 30 + (i%WIDTH) * slotBackgrounds[1].getWidth(), scrollY + 184 + (i/WIDTH) * (slotBackgrounds[1].getHeight()+2), null);
        		MyView.canvas.drawBitmap(propBitmaps[i], 30 + (i%WIDTH) * slotBackgrounds[0].getWidth()+(slotBackgrounds[0].getWidth()-propBitmaps[i].getWidth())/2,  scrollY+184+(i/WIDTH)*(slotBackgrounds[0].getHeight()+2)+(slotBackgrounds[0].getHeight()-propBitmaps[i].getHeight())/2, null);//商品居中
        	}
	    }
        // Undoes the clipPath clip set at the start of show.
        MyView.canvas.restore();    	//取出此前保存过的画布状态，恢复画布(撤销商品裁剪)
	}
}
