/*
 * Shows one toast at a time. Each show cancels the previous toast and schedules run to cancel the
 * new one after 1500 ms for LENGTH_SHORT or 3000 ms otherwise.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {
	private static Toast toast = null;
	/**
	 * new Handler() binds to the Looper of the thread that loads the class, so that thread must
	 * have a Looper.
	 */
	private static Handler handler = new Handler();
	private static Runnable run = new Runnable() { 
		@Override
		public void run() {
			if (toast != null) {
				toast.cancel(); 
				toast = null;
			}
		}
	};

	public static void showShort(Context ctx, String msg) {
		show(ctx, msg, Toast.LENGTH_SHORT);
	}
	public static void showLong(Context ctx, String msg) {
		show(ctx, msg, Toast.LENGTH_LONG);
	}

	private static void show(Context ctx, String msg, int duration) {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		toast = Toast.makeText(ctx, msg, duration);
		toast.show();  
		// 移除上一次的取消任务，避免提前取消新的 Toast
		handler.removeCallbacks(run);
		handler.postDelayed(run, duration == Toast.LENGTH_SHORT ? 1500 : 3000);  
	}

}
