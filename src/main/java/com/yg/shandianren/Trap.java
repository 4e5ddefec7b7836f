/*
 * A scrolling obstacle that can trip the player into a game over. Draw first moves it left by the
 * background speed through OnDistory, then paints it. run turns true once x is below v.cw/2, and
 * TrapManager calls Collide only while run is set. Once the trap is more than its width plus 20
 * pixels past the left edge, hp becomes -1.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;

import java.util.Random;

//障碍物
public class Trap extends Common
{	
	Bitmap trap;
	public Trap(MyView v,Bitmap trap,float x,float y,int t)
	{
		this.trap = trap;
		this.x = x;
		this.y = y;
		this.view = v;
		type = t;
		w = this.trap.getWidth();
		h = this.trap.getHeight();
		if (this.x < v.cw/2) {
			run = true;
		}else {
			run = false;
		}
		
	}
	public void Collide(Player player, GameBg bg)
	{
		//原地：陷阱
		if (view.first && view.zhY == 2 && !view.game.player.jn[0]) {
			// In this state the background stops while the player is within 50 pixels to the left
			// of the trap.
			if (x > player.x && player.x > x - 50) {
				bg.v = 0;
			}
		}
		if (player.x > x+w) {
			run = false;
		}
		switch (Player.state)
		{
			//奔跑的角色和陷阱碰撞
			case Player.Run:
			{
				// 主角被陷阱绊到
				if (player.x -player.pAni.getFrameWidth()/4 > x && player.x < x + trap.getWidth())
				{
					// traps stays set until the player's x passes the trap's right edge, and
					// obstacle prevents it from being set.
					if(!player.obstacle)
					{
						player.traps = true;
					}
				}
				else if (player.x > x + trap.getWidth())
				{
					player.traps = false;
				}
				
				if (player.traps)
				{
					// 摔倒动画
					if(!view.gameOver && !view.exit )
							player.y += 10;
					// Each call moves the player down 10 pixels. Past three quarters of the trap
					// height the game ends, and pauseV saves the speed only while gameOver was
					// still false.
					if (player.y > (y + trap.getHeight()*3/4))
					{
						if (!view.gameOver)
							MainActivity.sound.playSound((player.playerID==0?23:20)+new Random().nextInt(3), 0);
						if (!view.gameOver) bg.pauseV = bg.v;
						bg.v = 0;
						view.gameOver = true;
					}
				}
				break;
			}
			//跳跃时的陷阱
			case Player.Down:
			{
				if (player.x - player.UpBitmap[1].getWidth()/4 > x && player.x < x+trap.getWidth())
				{
					if(!player.obstacle)
					{
						player.traps = true;
					}
					
					// While falling, the cut-off is half the trap height instead.
					if (player.y > y + trap.getHeight()/2)
					{
						if (!view.gameOver)
							MainActivity.sound.playSound((player.playerID==0?23:20)+new Random().nextInt(3), 0);
						if (!view.gameOver) bg.pauseV = bg.v;
						bg.v = 0;
						view.gameOver = true;
					}
				}
				else
				{
					player.traps = false;
				}
				break;
			}
		}
	}

	public void Draw(MyView v, float bgV)
	{
		OnDistory(bgV);
		v.canvas.drawBitmap(trap, x, y, null);
	}

	public void OnDistory(float bgV)
	{
		if (x>(-trap.getWidth()-20))
			{
				x -= bgV;
				if (x < view.cw/2) {
					run=true;
				}
			}
			else
			{
				hp = -1;
			}
	}

}
