package com.yg.shandianren;

import java.util.Random;

public class BossBullet extends Common {
	Animation Ani;
    public BossBullet(MyView view,Animation animation,float x,float y) {
		Ani = animation;
		this.x = x;
		this.y = y;
		this.view = view;
	}
	@Override
	public void Collide(Player player,GameBg bg) {
		// Hits are tested only while the player runs or falls. A fall also needs the player below the
		// bullet. Shield jn[1] absorbs one hit and is used up.
		switch (Player.state) {
		case Player.Run:
			if(x<player.x&&x>player.x-player.pAni.getFrameWidth()){
			if(player.jn[1]){hp = -1;player.jn[1] = false;}
			else{
				// Plays sound 23 to 25 for player 0, otherwise 20 to 22, and only on the first
				// fatal hit.
				if(!view.gameOver)MainActivity.sound.playSound((player.playerID==0?23:20)+new Random().nextInt(3), 0);
				// Only the first fatal hit saves the background speed before it is stopped.
				if(!view.gameOver)bg.pauseV = bg.v;
			    bg.v = 0;
			    view.gameOver = true;
				  }
			}
		break;
		case Player.Down:
			if(x<player.x&&x>player.x-player.UpBitmap[1].getWidth()&&player.y>y){
				if(player.jn[1]){hp = -1;player.jn[1] = false;}
				else{
					if(!view.gameOver)MainActivity.sound.playSound((player.playerID==0?23:20)+new Random().nextInt(3), 0);
					if(!view.gameOver)bg.pauseV = bg.v;
				    bg.v = 0;
				    view.gameOver = true;
					  }
				}
			break;
		default:
			break;
		}
		
	}

	@Override
	public void Draw(MyView view,float lev) {
		if(hp>0){
			// After game over or exit, the bullet stops moving but is still drawn.
			if(!view.gameOver&&!view.exit)
			OnDistory(lev);
			Ani.nextFrame();
			Ani.paint((int)x, (int)y);
		}
	}

	@Override
	public void OnDistory(float va) {
		if (x > -100) {
			x -= va;
		}else{
			hp = -1;
		}
	}

	
}
