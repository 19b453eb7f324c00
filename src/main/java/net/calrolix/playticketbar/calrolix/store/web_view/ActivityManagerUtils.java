/*
 * Keeps one shared static list of activities behind a single eagerly created instance, so screens
 * can register with addActivity and later be closed one at a time, by class, as the last n, or all
 * at once through exit.
 */
package net.calrolix.playticketbar.calrolix.store.web_view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManagerUtils {

	//定义一个列表存放Activity
	private static ArrayList<Activity> activities = new ArrayList<>();
	//定义一个全局变量
	private static ActivityManagerUtils mActivityManagerUtils = new ActivityManagerUtils();

	//私有的构造方法 防止外部创建对象
	private ActivityManagerUtils() {}
	//外部获取对象的入口
	public static ActivityManagerUtils getInstance() {
		return mActivityManagerUtils;
	}
	//添加Activity到列表集合
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	//结束指定的Activity
	public  void finishActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
			activity.finish();
		}
	}
	//退出应用程序
	public  void exit() {
		for (Activity activity: activities ) {
			if(activity != null) {
				activity.finish();
			}
		}
		System.exit(0);
	}

	//根据class找到对应activity,然后删除并结束该activity

	public void finishActivityclass(Class<?> cls){

		if (activities != null){
			for (Activity activity : activities ){
				if (activity.getClass().equals(cls)) {
					activities.remove(activity);
					finishActivity(activity);
					break;
				}
			}
		}
	}

	//结束最后n个Activity

	public void finishActivityclass(int n){
		if (activities != null){
			// n must lie between 0 and the list size or subList throws; with five entries and n =
			// 2 the view covers indices 3 and 4.
			List<Activity> activity=activities.subList(activities.size()-n,activities.size());
			for (Activity activityn:activity){
				activityn.finish();
			}
			// Clearing the sublist view also removes those entries from the backing list.
			activity.clear();
		}
	}

	//移除列表中的第一个Activity，并结束随后的那个
	public void finishAllActivityclass(){
		if (activities != null&&activities.size()>0){
			// Drops the first entry without finishing it, then finishes the one that moved into
			// index 0: [A, B, C] leaves A open but untracked, finishes B and keeps [C].
			activities.remove(0);
			if (!activities.isEmpty()) {
				finishActivity(activities.get(0));
			}
		}
	}
}
