/*
 * Watches the system CLOSE_SYSTEM_DIALOGS broadcast and maps its "reason" extra to KeyFun
 * callbacks: "homekey" calls home, "recentapps" calls recent, and "assist" calls longHome. Call
 * setInterface and startListen to begin listening, and stopListen to unregister; isRegister stops
 * stopListen from unregistering a receiver that is not registered.
 */
package com.velvilor.wallet.home.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class SPKeyCodeListener {
	public static final String TAG = "HomeListener";
	public Context mContext;
	public IntentFilter mHomeBtnIntentFilter;
	public HomeBtnReceiver mHomeBtnReceiver;
	public SPKeyCodeListener.KeyFun mKeyFun;

	public SPKeyCodeListener(Context keyContext) {
		this.mContext = keyContext;
		this.mHomeBtnIntentFilter = new IntentFilter(
				"android.intent.action.CLOSE_SYSTEM_DIALOGS");
		this.mHomeBtnReceiver = new HomeBtnReceiver();
	}
	private boolean isRegister = false;
	/**
	 * Sets isRegister before registering; a null context skips registration and leaves the flag
	 * false.
	 */
	public void startListen() {
		if (mContext != null) {
			isRegister = true;
			this.mContext.registerReceiver(this.mHomeBtnReceiver,
					this.mHomeBtnIntentFilter);
		} 
	}


	public void stopListen() {
		try {
			// The isRegister check makes a repeated stopListen do nothing; any exception from
			// unregistering is printed, not thrown.
			if (mContext != null && mHomeBtnReceiver != null && isRegister) {
				isRegister = false;
				this.mContext.unregisterReceiver(this.mHomeBtnReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setInterface(SPKeyCodeListener.KeyFun keyFun) {
		this.mKeyFun = keyFun;
	}

	public interface KeyFun {
		void home();

		void longHome();

		void recent();
	}

	class HomeBtnReceiver extends BroadcastReceiver {
		public HomeBtnReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action != null) {
				if (action
						.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
					String reason = intent.getStringExtra("reason");
					// Broadcasts without a reason, or those arriving before setInterface, are
					// ignored, as are reasons other than the three listed.
					if (reason != null && SPKeyCodeListener.this.mKeyFun != null) {
						if (reason.equals("homekey")) {
							SPKeyCodeListener.this.mKeyFun.home();
						} else if (reason.equals("recentapps")) {
							SPKeyCodeListener.this.mKeyFun.recent();
						} else if (reason.equals("assist")) {
							SPKeyCodeListener.this.mKeyFun.longHome();
						}
					}
				}
			}
		}
	}
}
