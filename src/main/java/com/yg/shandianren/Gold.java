/*
 * A coin that scrolls with the world and is collected when it touches the player, or pulled
 * towards the player once the magnet (jn[2]) is on. Collide decides collection and starts the
 * pull. While hp > 0, Draw moves the coin through OnDistory and paints its animation.
 */
package com.yg.shandianren;

public class Gold extends Common {
	boolean ct=false;
	float vx,vy;

	Animation animation;

	public Gold(Animation animation, float x, float y,int type,MyView v) {
		view=v;
		this.animation = animation;
		this.x = x;
		this.y = y;
		this.type=type;
		this.vx=0;
		this.vy=0;
		if(this.x < view.cw/2){
			run = true;
		}
		else{
			run = false;
		}
	}
	@Override
	public void Collide(Player player,GameBg bg){
		// ct: the coin is being pulled towards the player
		if(player.jn[2] && x>player.x-150 && x<player.x+200 && !ct){
			ct=true;
		}
		if(ct){
			// Aims 50 pixels behind and 80 pixels above the player, at three times the scroll
			// speed.
			getV(x-(player.x-50),y-(player.y-80),3*bg.v);
		}
		if (Player.state == Player.Sprint) {
			if(player.x > x && player.x<x+animation.getFrameWidth()){
				collide = true;
				hp = -1;
			}
		}
		else if(Player.state == Player.ChCi){
			if(ct){
				if(x<player.x+50 && x>player.x-150 && y<player.y+100 && y>player.y-200){
					collide = true;
					hp = -1;
				}
			}
			else{
				// Collected when the player's x lies within the coin's frame, or the coin's right
				// edge is less than 90 pixels behind the player, and the coin overlaps the
				// player's height.
				if(player.x > x && player.x<x+animation.getFrameWidth() && y<player.y && (y+animation.getFrameHeight())>=(player.y-player.pAni.getFrameHeight())){
					collide = true;
					hp = -1;
				}
				if(player.x > x+animation.getFrameWidth() && (player.x-90)<(x+animation.getFrameWidth()) && y<player.y && (y+animation.getFrameHeight())>=(player.y-player.pAni.getFrameHeight())){
					collide = true;
					hp = -1;
				}
			}
		}else{
				if((player.x > x && player.x<x+animation.getFrameWidth()) && y<player.y && (y+animation.getFrameHeight())>=(player.y-player.pAni.getFrameHeight())){
					collide = true;
					hp = -1;
				}
				if(player.x > x+animation.getFrameWidth() && (player.x-90)<(x+animation.getFrameWidth()) && y<player.y && (y+animation.getFrameHeight())>=(player.y-player.pAni.getFrameHeight())){
					collide = true;
					hp = -1;
				}
		}
	}
	@Override
	public void Draw(MyView view, float oldv) {
		if (hp > 0) {
			OnDistory(oldv);
			animation.nextFrame();
			animation.paint((int)x, (int)y);
		}
	}
	@Override
	public void OnDistory(float oldv) {
		// A coin that reaches x = -200 is dropped by setting hp to -1.
		if (x > -200+0) {
			if(ct){
				x -= vx;
				y -= vy;
			}
			else{
			x -= oldv;
			if(x < view.cw/2){
				run = true;
			}}
		}
		else{
			hp = -1;
		}
	}
public void getV(float dx,float dy,float v) {
	// dx and dy point from the target to the coin, and OnDistory subtracts vx and vy, so the coin
	// moves towards the target: dx = 300, dy = 0 and v = 30 give vx = 30 and vy = 0.
	vy=(float) (v*Math.sin(Math.atan2(dy, dx)));
	vx=(float) (v*Math.cos(Math.atan2(dy, dx)));
}
}
