package com.cmgame.billing;

import android.content.Context;

/**
 * Stand-in for the operator's SMS billing SDK (the one native library megjb belongs to), which
 * can't be had here. It sends nothing and always answers unpaid.
 */
public class SmsBilling {
	public interface Callback {
		void onResult(boolean paid);
	}

	private static boolean paid = false;

	public static void pay(Context context, String payCode, Callback callback) {
		callback.onResult(paid);
	}
}
