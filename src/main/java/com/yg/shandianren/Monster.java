/*
 * A scrolling enemy that moves left by the given distance each frame and draws its own animation.
 * It is checked against the player only while its run flag is set, which happens once it is left
 * of half the screen width. The outcome depends on Player.state. A kill sets hp to -1 and collide,
 * which MonsterManager turns into score, while an unprotected run-in ends the game and stops the
 * background.
 */
package com.yg.shandianren;

import java.util.Random;

public class Monster extends Common
{
	Animation animation;
	
	public Monster(MyView myView, Animation animation, float x, float y, int type)
	{
		this.type = type;
		this.x = x;
		this.y = y;
		this.animation = animation;
		view = myView;
		if( this.x < view.cw / 2 )
		{
			run = true;
		}
		else
		{
			run = false;
		}
	}
	
	@Override
	public void Collide(Player player, GameBg bg)
	{
		// Stops the background while the player is up to 50 px to the monster's left.
		if (view.first)
		{
			if (view.zhY == 1)
			{
				if (!view.game.player.jn[0])
				{
					if (x > player.x && player.x > x - 50)
					{
						bg.v = 0;
					}
				}
			}
		}
		if (x < 100)
		{
			run = false;
		}
		switch (Player.state)
		{
			case Player.Run:
				if (player.x > x
					&& player.x < x + animation.getFrameWidth()
					&& player.y > y)
				{
					// Either protection kills the monster; jn[1] is used up by one kill unless
					// Invincible is also on.
					if (player.Invincible || player.jn[1])
					{
						hp = -1;
						collide = true;
						if (player.jn[1] && !player.Invincible)
						{
							player.jn[1] = false;
						}
						// Counts consecutive kills of the same type and resets the other two
						// counters.
						switch (type)
						{
							case 0:
								MainActivity.sound.playSound(17, 0);
								player.oneMonster++;
								player.towMonster = 0;
								player.threeMonster = 0;
								break;
							case 1:
								MainActivity.sound.playSound(18, 0);
								player.oneMonster = 0;
								player.towMonster++;
								player.threeMonster = 0;
								break;
							case 2:
								MainActivity.sound.playSound(19, 0);
								player.oneMonster = 0;
								player.towMonster = 0;
								player.threeMonster++;
								break;
						}
					}
					else
					{
						if (!view.gameOver)
						{
							MainActivity.sound.playSound((player.playerID == 0
								? 23
								: 20) + new Random().nextInt(3), 0);
						}
						// pauseV keeps only the speed from before the first fatal hit, since later
						// hits see gameOver already set.
						if (!view.gameOver) bg.pauseV = bg.v;
						bg.v = 0;
						view.gameOver = true;
					}
				}
				break;
			case Player.Down:
				// Hits when this frame's fall step, player.v, carries the player from above y to y
				// or past it, within the frame width.
				if ((player.x > x
					&& player.x < x + animation.getFrameWidth() && player.y < y && player.y
					+ player.v >= y))
				{
					hp = -1;
					collide = true;
					switch (type)
					{
						case 0:
							player.oneMonster++;
							player.towMonster = 0;
							player.threeMonster = 0;
							break;
						case 1:
							player.oneMonster = 0;
							player.towMonster++;
							player.threeMonster = 0;
							break;
						case 2:
							player.oneMonster = 0;
							player.towMonster = 0;
							player.threeMonster++;
							break;
					}
					MainActivity.sound.playSound(17 + type, 0);
					player.down = false;
					// Sets v to 40 and the state to JumpO, ending the fall.
					player.v = 40.0F;
					Player.state = Player.JumpO;
				}
				// The same stomp, extended to 40 px past the right edge; this range cannot overlap
				// the one above.
				if ((player.x > x + animation.getFrameWidth()
					&& player.x - 40 < x + animation.getFrameWidth() && player.y < y && player.y
					+ player.v >= y))
				{
					hp = -1;
					collide = true;
					switch (type)
					{
						case 0:
							player.oneMonster++;
							player.towMonster = 0;
							player.threeMonster = 0;
							break;
						case 1:
							player.oneMonster = 0;
							player.towMonster++;
							player.threeMonster = 0;
							break;
						case 2:
							player.oneMonster = 0;
							player.towMonster = 0;
							player.threeMonster++;
							break;
					}
					MainActivity.sound.playSound(17 + type, 0);
					player.down = false;
					player.v = 40.0F;
					Player.state = Player.JumpO;
				}
				break;
			case Player.Sprint:
				if (player.x > x
					&& player.x < x + animation.getFrameWidth())
				{
					hp = -1;
					collide = true;
					MainActivity.sound.playSound(17 + type, 0);
				}
				break;
		}
	}
	
	@Override
	public void Draw(MyView view, float dtx)
	{
		if (hp > 0)
		{
			OnDistory(dtx);
			animation.nextFrame();
			animation.paint((int) x, (int) y);
		}
	}
	
	@Override
	public void OnDistory(float dtx)
	{
		if (x > -200)
		{
			x -= dtx;
			if (x < view.cw / 2)
			{
				run = true;
			}
		}
		else
		{
			// Leaving past -200 sets hp but not collide, so no score is added.
			hp = -1;
		}
	}
}
