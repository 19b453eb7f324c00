/*
 * Foreground Android service that polls highway-condition data and re-arms itself through an
 * alarm. On creation it starts in the foreground with a minimal notification, using a
 * low-importance channel on Android O and later. Each start checks four per-user preference flags;
 * if any is set, it requests conditions with status 1 and looks up the group id of one returned
 * entry. Every start also schedules a wakeup alarm two minutes ahead that broadcasts to
 * AlarmReceiver. Both network helpers turn a BaseEntity response into success, token-expiry or
 * message callbacks.
 */
package net.calrolix.playticketbar.calrolix.home.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SharedPreferencedUtils;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.message.bean.HighwayConditionEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LongRuningService extends Service {
	private boolean isfirst3=true;
	private boolean isfirst4=true;
	private boolean isfirst5=true;
	private boolean isfirst11=true;
	private int firstHighwayConditonId;
	private int firstHighwayConditonId4;
	private int firstHighwayConditonId5;
	private int firstHighwayConditonId11;

	private double longitude = 0.0;
	private double latitude = 0.0;

	@Override
	public void onCreate() {
		super.onCreate();
		// The builder is built without a channel first, and is replaced on API 26+ where a
		// notification needs a channel. Creating a channel with an id that already exists does not
		// add a second one, so repeated onCreate calls are harmless.
		Notification.Builder builder = new Notification.Builder(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("long_running_service", "Service", NotificationManager.IMPORTANCE_LOW);
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
			builder = new Notification.Builder(this, "long_running_service");
		}
		builder.setSmallIcon(getApplicationInfo().icon);
		// Id 1 must be non-zero for startForeground. The notification shows only the application
		// icon.
		startForeground(1, builder.build());
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {

		// Returning null means clients cannot bind, so the service runs only through
		// startService-style starts.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each key is the current user id followed by a group name. Any one of the four flags set
		// to true triggers the request; with all false or missing, only the alarm below runs.
		if (SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬金路况群", false)
				||SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬台温路况群", false)
				||SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "其他路况群", false)
				||SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "共享加油群", false)){
			// The thread only subscribes: the request itself runs on the RxJava io scheduler, and
			// the callback below is delivered on the main thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					Map<String, String> params = new HashMap<>();
					// status=1 is sent to the server as the only query parameter.
					params.put("status","1");
					getHighwayconditon(params, new ApiCallBack<List<HighwayConditionEntity.serviceHighwayCondition>>() {
						@Override
						public void onSucc(List<HighwayConditionEntity.serviceHighwayCondition> data) {
							// One entry is chosen by list size: size 1 uses index 0, size 2 uses
							// index 1, and any size of 3 or more uses index 2. So for 5 entries
							// the third one is read, and an empty list matches no branch.
							if (data.size()==1){
								// Group ids 3, 4, 5 and 11 each map to one of the four preference
								// keys checked above. Any other id falls through the switch with
								// no effect.
								int k=data.get(0).getGroupId();
								switch (k){
									case 3:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬金路况群", false);
										break;
									case 4:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬台温路况群", false);
										break;
									case 5:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "其他路况群", false);
										break;
									case 11:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "共享加油群", false);
										break;
								}
							}else if (data.size()==2){
								int k=data.get(1).getGroupId();
								switch (k){
									case 3:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬金路况群", false);
										break;
									case 4:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬台温路况群", false);
										break;
									case 5:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "其他路况群", false);
										break;
									case 11:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "共享加油群", false);
										break;
								}
							}else if (data.size()>=3){
								int k=data.get(2).getGroupId();
								switch (k){
									case 3:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬金路况群", false);
										break;
									case 4:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "甬台温路况群", false);
										break;
									case 5:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "其他路况群", false);
										break;
									case 11:
										SharedPreferencedUtils.getBoolean(App.context, UserManager.getInstance().getUserId() + "共享加油群", false);
										break;
								}
							}
						}

						@Override
						public void onFail() {
							// Failures and server messages are only logged. The alarm has already
							// been scheduled, so polling continues either way.
							Log.e("2018.9.14","onfail");
						}

						@Override
						public void onMessage(int code, String Message) {
							Log.e("2018.9.14","message");
						}
					});
				}
			}).start();
		}
		// The alarm is scheduled on every start, whatever the flags are and without waiting for
		// the request to finish.
		AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// 2 * 60 * 1000 = 120000 ms, so the alarm fires two minutes after this start.
		int anHour = 2 * 60 * 1000;
		long triggerAtTime = SystemClock.elapsedRealtime() + anHour;
		Intent i = new Intent(this, AlarmReceiver.class);
		// Request code 0, flags 0 and an identical Intent give an equal PendingIntent each time.
		// AlarmManager.set therefore replaces the earlier alarm, leaving only one pending.
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
		// ELAPSED_REALTIME_WAKEUP counts time since boot, including deep sleep, and wakes the
		// device when the alarm fires.
		manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
		// The start mode is the default one returned by Service.
		return super.onStartCommand(intent, flags, startId);
	}

	//定位位置上传
	public void uploadLocation(Map<String, String> map, final ApiCallBack<String> callBack) {
		// Uploads a location map. The request runs on the io scheduler, and the result is handled
		// on the main thread.
		ApiManager.LOCCATIONUPLOAD(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<BaseEntity<String>>() {
					@Override
					public void call(BaseEntity<String> stringBaseEntity) {
						// Constant.SUCCESS passes the data to onSucc. INVOIDTOKEN goes to
						// AppManager.startLoninHome and calls no callback at all. Any other code
						// goes to onMessage with the server's message.
						if (stringBaseEntity.getCode() == Constant.SUCCESS) {
							callBack.onSucc(stringBaseEntity.getData());
						} else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
							AppManager.startLoninHome(stringBaseEntity.getCode());
						} else {
							callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Any error emitted by the stream, such as a network exception, becomes
						// onFail, and the throwable itself is dropped.
						callBack.onFail();
					}
				});
	}
	//获取路况状态
	public void getHighwayconditon(Map<String, String> params, final ApiCallBack<List<HighwayConditionEntity.serviceHighwayCondition>> callBack) {
		// Fetches highway conditions through getHighwayconditon1, using the same threading and the
		// same code-to-callback mapping as uploadLocation.
		ApiManager.getHighwayconditon1(params).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<BaseEntity<List<HighwayConditionEntity.serviceHighwayCondition>>>() {
					@Override
					public void call(BaseEntity<List<HighwayConditionEntity.serviceHighwayCondition>> stringBaseEntity) {
						if (stringBaseEntity.getCode() == Constant.SUCCESS) {
							callBack.onSucc(stringBaseEntity.getData());
						} else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
							AppManager.startLoninHome(stringBaseEntity.getCode());
						} else {
							callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						callBack.onFail();
					}
				});
	}
}
