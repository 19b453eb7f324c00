/*
 * Turns download progress broadcasts (extras "progress" and "title") into a progress notification
 * with id 1, shown only while UpdateAppUtils.showNotification is set. When progress reaches
 * exactly 100, it removes that notification and, if DownloadAppUtils.downloadUpdateApkFilePath is
 * set, launches the package installer for that file.
 */
package net.calrolix.playticketbar.calrolix.login.update.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 更新App消息接收者
 */
public class UpdateAppReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		int progress = intent.getIntExtra("progress", 0);
		String appName = intent.getStringExtra("title");

		NotificationManager manager = null;
		if(UpdateAppUtils.showNotification) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			builder.setContentTitle("正在下载 "+ appName);
			builder.setSmallIcon(android.R.mipmap.sym_def_app_icon);
			builder.setProgress(100, progress, false);

			Notification notification = builder.build();
			manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.notify(1, notification);
		}

		if(progress == 100) {
			// manager is non-null only when the notification branch ran, so the cancel happens
			// only in that case.
			if(manager != null) {
				manager.cancel(1);
			}
			if(DownloadAppUtils.downloadUpdateApkFilePath != null) {
				Intent install = new Intent(Intent.ACTION_VIEW);
				File apkFile = new File(DownloadAppUtils.downloadUpdateApkFilePath);
				// 小于7.0就简单了，广播接收者收到后调用安装即可
				if (UpdateAppUtils.needFitAndroidN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					// From Android N on, when needFitAndroidN is set, the file is shared through a
					// FileProvider content URI whose authority is the package name plus
					// ".fileprovider". That authority has to match the declared provider, and the
					// read grant lets the installer open the file.
					install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//这里仅需要设置这个标记即可。
					String packageName = context.getPackageName();
					String authority = new StringBuilder(packageName).append(".fileprovider").toString();
					/**
					 * 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
					 */
					Uri apkUri = FileProvider.getUriForFile(context, authority, apkFile);
					install.setDataAndType(apkUri, "application/vnd.android.package-archive");
				} else {
					// Older versions, or needFitAndroidN off, pass a plain file URI.
					install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
				}
				// This is added after setFlags so that it does not overwrite the read grant. A new
				// task is required because a receiver's context is not an activity.
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(install);
			}
		}
	}
	
}
