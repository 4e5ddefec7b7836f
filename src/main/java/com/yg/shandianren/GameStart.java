package com.yg.shandianren;

/**
 * The screen MyView shows; MyView and FreamTO switch on it.
 */
public enum GameStart {
	LADING, LADING2, MENU, GAME, ABOUT, SET, HELP, SHOP, KAIJ, TONGJ
}
