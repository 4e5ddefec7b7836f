package com.yg.shandianren;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.cmgame.billing.SmsBilling;

public class MainActivity extends Activity {
	public static Context context;
	public static MainActivity activity;
	public static Sound sound;
	public static int width, height;
	MyView myView;
	SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sound asks activity.isMusicOpen() and MyView loads images through context.
		activity = this;
		context = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		width = dm.widthPixels;
		height = dm.heightPixels;
		sound = new Sound(this);
		myView = new MyView(this);
		sp = getSharedPreferences("shandianren", MODE_PRIVATE);
		myView.shop.ckje = sp.getInt("ckje", 0);
		for (int i = 0; i < myView.shop.djsl.length; i++)
			myView.shop.djsl[i] = sp.getInt("djsl" + i, 0);
		for (int i = 0; i < myView.shop.kq.length; i++)
			myView.shop.kq[i] = sp.getBoolean("kq" + i, myView.shop.kq[i]);
		myView.first = sp.getBoolean("first", true);
		setContentView(myView);
	}

	/**
	 * MyView drops its callback when its surface goes; the next surface must reach it again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		myView.getHolder().addCallback(myView);
	}

	public void save() {
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("ckje", myView.shop.ckje);
		for (int i = 0; i < myView.shop.djsl.length; i++)
			editor.putInt("djsl" + i, myView.shop.djsl[i]);
		for (int i = 0; i < myView.shop.kq.length; i++)
			editor.putBoolean("kq" + i, myView.shop.kq[i]);
		editor.putBoolean("first", myView.first);
		editor.commit();
	}

	/**
	 * The phone's sound switch: off while the ringer is silent or vibrate.
	 */
	public boolean isMusicOpen() {
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		return am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	public void moreGames() {
		myView.fTo.ToAbout();
	}

	public void ExitGame() {
		save();
		stopDrawing();
		myView.Destroy();
		sound.Destroy();
		finish();
	}

	/**
	 * However the activity was finished, its draw loop ends with it, so that the next MainActivity
	 * starts its own.
	 */
	@Override
	protected void onDestroy() {
		stopDrawing();
		super.onDestroy();
	}

	void stopDrawing() {
		MyView.appstart = false;
		if (myView.thread != null) {
			try {
				myView.thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public static String getDeviceInfo(Context context) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	/**
	 * Buys the points of Constant.payArray[index] through the operator's SMS billing.
	 */
	public void _sendSms(final int index) {
		Constant.payCode = Constant.payArray[index];
		SmsBilling.pay(this, Constant.payCode, new SmsBilling.Callback() {
			@Override
			public void onResult(boolean paid) {
				if (paid) {
					myView.shop.ckje += Constant.payGoldNum[index];
					save();
					Toast.makeText(context, "购买成功，获得" + Constant.payGoldNum[index] + "积分", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "购买失败，未扣费", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
