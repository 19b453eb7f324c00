/*
 * Launches the Intent carried in a clicked notification's broadcast, but only for a logged-in
 * user.
 */
package net.calrolix.playticketbar.calrolix.message.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;

public class NotifyClickReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    Intent real = null;
    if (!UserManager.getInstance().isLogin()) {//没登录
      real = null;
    } else {
      real = intent.getParcelableExtra("realIntent");
    }
    if (real == null) {
      return;
    }
    // setFlags replaces any flags the stored Intent had; NEW_TASK is needed because the activity
    // is started from the application context, not from an Activity.
    real.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    App.getInstance().startActivity(real);
  }
}
