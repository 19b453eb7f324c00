/*
 * Asks the server whether a newer app version exists, downloads the package through the system
 * DownloadManager, and installs it once the download completes. checkUpdataOnclick gathers the
 * version, platform, user credentials and device model, calls VersionCheck, and reports to a
 * VersionUpdateCallbacks. setDownloadManager queues the file into a public external directory.
 * DownloadCompleteReceiver handles the completion broadcast: it finds the finished file, checks
 * that its package name and signatures match the installed app, and only then hands the file to
 * the installer.
 */
package net.calrolix.playticketbar.calrolix.base.manager;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.bean.VersionResult;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.FileUtil;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.updateapk.MandatoryUpdateReques;
import net.calrolix.playticketbar.calrolix.base.utils.VersionUpdateCallbacks;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UpdataManage {

    private DownloadManager downloadManager;
    private Context mContext;

    /**
     * Filled with versionName, not the numeric code, in the constructor; it stays null if the
     * package lookup fails.
     */
    private String versionCode;

    private CustomDialog mAlertDialog;

    public UpdataManage(Context context) {
        this.mContext = context;
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // 获取当前应用的版本信息
        try {
            versionCode = mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * The request runs on the io scheduler and results arrive on the main thread, so callbacks may
     * touch views. A code equal to Constant.SUCCESS goes to onSucc with the data, any other code
     * goes to onMessage, and a thrown error goes to onFail.
     */
    public void VersionCheck(Map<String, String> params, final ApiCallBack<VersionResult> callBack) {

        ApiManager.VersionCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<VersionResult>>() {
                    @Override
                    public void call(BaseEntity<VersionResult> response) {
                        if (response.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(response.getData());
                        } else {
                            callBack.onMessage(response.getCode(), response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });

    }

    /**
     * 下载apk
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setDownloadManager(String url) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("示例应用");
        // 移动网络和WiFi下均可下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(false);
        //下载路径
        request.setDestinationInExternalPublicDir(FileUtil.filePath(2), "wqb_android.apk");
        // The id returned by enqueue is not kept; DownloadCompleteReceiver finds the finished file
        // by the id carried in the completion broadcast.
        downloadManager.enqueue(request);
    }


    public void checkUpdataOnclick(final VersionUpdateCallbacks versionUpdateCallbacks) {

        // With no connection it shows a toast, calls onNoNetwork and closes the loading dialog
        // before any request is built.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            versionUpdateCallbacks.onNoNetwork();
            LoadManager.dismissLoad();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null versionName into the string "null".
        params.put("version", versionCode + "");
        params.put("platform", "android");

        // uid and token default to empty strings when no user is logged in, so the request always
        // carries both keys.
        String uid = "";
        String token = "";
        if (UserManager.getInstance().getUser() != null) {
            uid = UserManager.getInstance().getUserId();
            token = UserManager.getInstance().getUser().getToken();

        }
        params.put("uid", uid);
        params.put("token", token);
        params.put("deviceName", Build.MODEL);

        VersionCheck(params, new ApiCallBack<VersionResult>() {

            @Override
            public void onSucc(VersionResult result) {

                // A null result on success triggers no callback at all.
                if (result != null) {
                    versionUpdateCallbacks.UpdateCallbacks(result);
                }

            }

            @Override
            public void onFail() {
                // This path does not call LoadManager.dismissLoad; only the onMessage path below
                // does.
                Util.requestFail();
                versionUpdateCallbacks.onFail();
            }

            @Override
            public void onMessage(int code, String message) {
                Util.requestFail(code, message);
                LoadManager.dismissLoad();
                versionUpdateCallbacks.onFail();
            }
        });


    }


    /**
     * Returns false if the archive cannot be parsed, has no signatures, or declares another
     * package name. Otherwise it returns true only when the installed and archive signature arrays
     * are equal element by element, in order.
     */
    private static boolean hasSameSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the installed package counts as a mismatch.
            return false;
        }
    }

    /**
     * Static nested, so it can be created without an outer UpdataManage and needs only the Context
     * passed to onReceive.
     */
    public static class DownloadCompleteReceiver extends BroadcastReceiver {
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onReceive(Context context, Intent intent) {

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            String action = intent.getAction();
            // Only ACTION_DOWNLOAD_COMPLETE is handled; any other action is ignored.
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                String intentStr = null;
                // A missing id yields -1, which matches no download, so the cursor is empty and
                // nothing is installed.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                // Because the query filters on successful status, failed or still-running
                // downloads also give an empty cursor.
                query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
                Cursor cursor = downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    // 下载路径
                    intentStr = cursor.getString(cursor.getColumnIndex("local_uri"));
                }
                cursor.close();
                if (!TextUtils.isEmpty(intentStr)) {
                    // 删除前缀"file://"
                    File file = new File(intentStr.replace("file://", ""));
                    // Installation goes ahead only if the file exists and hasSameSignature passes;
                    // otherwise the download is left as it is.
                    if (file.exists() && hasSameSignature(context, file)) {
                        // This directory check only logs and does not affect installation.
                        String path = FileUtil.filePath(2);
                        File filePath = new File(path);
                        if (filePath.exists()) {
                            LogUtil.d("文件路径：" + "--------" + path + "-----" + filePath.exists());
                        }
                        // 安装apk
                        MandatoryUpdateReques.installApk(context, file);

                    }

                }
            }

        }
    }

}
