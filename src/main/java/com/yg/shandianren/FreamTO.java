/*
 * Switches between game screens: each To method loads the target screen and then sets
 * view.sGamestart to it. UnLoad frees every screen whose load flag is set and that is not the
 * current one, so it must run after sGamestart has changed.
 */
package com.yg.shandianren;

import android.util.Log;

public class FreamTO {
	MyView view;
	public FreamTO(MyView view) {
		this.view = view;
	}
	
	public void ToAbout() {
		view.about.Load();	
		view.sGamestart = GameStart.ABOUT;
	}
	
	public void ToGame() {
		view.game.Load();
		view.sGamestart = GameStart.GAME;
	}
	
	public void ToHelp() {
		view.help.Load();	
		view.sGamestart = GameStart.HELP;
	}
	
	public void ToKaiJ() {
		view.kJ.Load();		
		view.sGamestart = GameStart.KAIJ;
	}
	
	public void ToMenu() {
		view.menu.Load();
		view.sGamestart = GameStart.MENU;
	}
	
	public void ToSet() {
		view.set.Load();	
		view.sGamestart = GameStart.SET;
	}
	
	public void ToShop(int id) {
		view.shop.Load();	
		view.shop.BID = id;
		view.sGamestart = GameStart.SHOP;
	}
	
	public void ToTongJ() {
		view.tJ.Load();
		view.sGamestart = GameStart.TONGJ;
	}
	
	public void UnLoad() {
		// The menu stays loaded while the shop is shown.
		if(view.menu.load&&!(view.sGamestart==GameStart.MENU||view.sGamestart==GameStart.SHOP)){
			view.menu.UnLoad();
			Log.v("freamTo", "view.menu.UnLoad()");
		}
		if(view.shop.load&&view.sGamestart!=GameStart.SHOP)view.shop.UnLoad();
		if(view.kJ.load&&view.sGamestart!=GameStart.KAIJ){
			if(MainActivity.sound.bgPlayer.isPlaying())MainActivity.sound.pauseBGSound(MainActivity.sound.bgPlayer);
			view.kJ.UnLoad();}
		if(view.game.load&&view.sGamestart!=GameStart.GAME){
			// Background sound is paused with argument 6 for map types below 10 and 3 otherwise,
			// before the game is unloaded.
			if(view.game.gBg.maps.type<10)MainActivity.sound.pauseBG(6,view.game.gBg.soundId);
			else MainActivity.sound.pauseBG(3,view.game.gBg.soundId);
			view.game.UnLoad();
			// Clears the end-of-game flags so that a later game starts without them.
			if(view.gameOver)view.gameOver = false;
			if(view.exit)view.exit = false;
			Log.v("freamTo", "view.game.UnLoad()");
		}
		if(view.set.load&&view.sGamestart!=GameStart.SET)view.set.UnLoad();
		if(view.about.load&&view.sGamestart!=GameStart.ABOUT)view.about.UnLoad();
		if(view.tJ.load&&view.sGamestart!=GameStart.TONGJ)view.tJ.UnLoad();
		if(view.help.load&&view.sGamestart!=GameStart.HELP)view.help.UnLoad();
		
	}
}
