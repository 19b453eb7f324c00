package net.calrolix.playticketbar.calrolix.home.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Woken by the alarm that LongRuningService arms: starts the service again, which polls and arms
 * the next alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, LongRuningService.class));
    }
}
