/*
 * Downloads a file through Retrofit and OkHttp while showing a progress notification, and reports
 * results to the caller's Handler. Either constructor starts the download at once. The first saves
 * an .apk under the app's external downloads folder and launches the package installer when done;
 * the second saves under a caller-given name without installing. Messages carry what 0x11 with the
 * File on success, 0x22 with the percentage while loading, and 0x33 on failure, when the
 * notification is also removed.
 */
package net.calrolix.playticketbar.calrolix.base.updateapk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.updateapk.base.FileCallback;
import net.calrolix.playticketbar.calrolix.base.updateapk.base.FileResponseBody;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class MandatoryUpdateReques {
    //下载文件保存路径
    private String destFileDir;
    //下载文件名称
    private String destFileName;
    //上下文
    private Context mContext;
    //Retrofit.Builder
    private Retrofit.Builder retrofit;
    //下载进度消息提示框id
    private int NOTIFY_ID;
    private NotificationManager notificationManager;
    //通知构建者Builder
    private NotificationCompat.Builder builder;
    /**
     * Last percentage shown; updateNotification compares against it to skip repeated posts.
     */
    private int preProgress = 0;
    /**
     * Set by its field initializer before either constructor body runs, so NOTIFY_ID can be taken
     * from it.
     */
    private String time = System.nanoTime() + "";

    public MandatoryUpdateReques(Context mContext, String url, Handler handler) {
        // The last four digits of the nanosecond timestamp become the notification id, in the
        // range 0–9999. For example, "...4127" gives 4127 and "...0427" gives 427.
        this.NOTIFY_ID = Integer.parseInt(time.substring(time.length() - 4));
        // The nanoTime suffix gives each download its own file name.
        this.destFileName = "wanquanba" + System.nanoTime() + ".apk";
        this.mContext = mContext;
        loadFile(url, handler);
    }

    public MandatoryUpdateReques(Context mContext, String url, Handler handler, String voicePath) {
        this.NOTIFY_ID = Integer.parseInt(time.substring(time.length() - 4));
        this.destFileName = "wanquanba" + System.nanoTime() + ".apk";
        this.mContext = mContext;
        loadVoiceFile(url, voicePath, handler);
    }


    /**
     * 设置OKHttp拦截器监听请求结果与进度:
     */
    //文件下载开始处
    private void loadFile(String loadUrl, final Handler handler) {
        initNotification();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder();
        }
        //设置文件保存的完整路径
        destFileDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + "M_DEFAULT_DIR";
        // Retrofit will not build without a base URL. Because loadFile passes the address through
        // @Url, a full URL in loadUrl replaces this one.
        retrofit.baseUrl("https://www.baidu.com/")
                .client(initOkHttpClient())
                .build()
                .create(IFileLoad.class)
                .loadFile(loadUrl)
                .enqueue(new FileCallback(destFileDir, destFileName) {

                    @Override
                    public void onSuccess(File file) {
                        Log.e("zs", "请求成功");
                        // The installer is started before the Handler hears of success.
                        installApk(mContext, file);
                        Message message = new Message();
                        message.obj = file;
                        message.what = 0x11;
                        // A time of 0 places the message ahead of any already waiting in the
                        // Handler's queue.
                        handler.sendMessageAtTime(message, 0);
                    }

                    @Override
                    public void onLoading(long progress, long total) {
                        Log.e("zs", progress + "----" + total);
                        // The percentage comes from integer division of byte counts, e.g. 1536 of
                        // 4096 bytes gives 153600 / 4096 = 37.
                        updateNotification(progress * 100 / total);
                        Message message = new Message();
                        message.obj = progress * 100 / total;
                        message.what = 0x22;
                        handler.sendMessageAtTime(message, 0);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("zs", "请求失败");
                        cancelNotification();
                        Message message = new Message();
                        message.what = 0x33;
                        handler.sendMessageAtTime(message, 0);
                    }
                });
    }

    //文件下载开始处
    private void loadVoiceFile(String loadUrl, String voicePath, final Handler handler) {
        initNotification();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder();
        }
        retrofit.baseUrl("https://www.baidu.com/")
                .client(initOkHttpClient())
                .build()
                .create(IFileLoad.class)
                .loadFile(loadUrl)
                .enqueue(new FileCallback(destFileDir, voicePath) {

                    @Override
                    public void onSuccess(File file) {
                        Log.e("zs", "请求成功");
                        Message message = new Message();
                        message.obj = file;
                        message.what = 0x11;
                        handler.sendMessageAtTime(message, 0);
                    }

                    @Override
                    public void onLoading(long progress, long total) {
                        Log.e("zs", progress + "----" + total);
                        updateNotification(progress * 100 / total);
                        Message message = new Message();
                        message.obj = progress * 100 / total;
                        message.what = 0x22;
                        handler.sendMessageAtTime(message, 0);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("zs", "请求失败");
                        cancelNotification();
                        Message message = new Message();
                        message.what = 0x33;
                        handler.sendMessageAtTime(message, 0);
                    }
                });
    }

    /**
     * 初始化OkHttpClient对象
     **/
    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置连接超时时间
        builder.connectTimeout(100000, TimeUnit.MILLISECONDS);

        // As a network interceptor it sees each raw response and swaps its body for a
        // FileResponseBody built from that response. The download callback then reads through that
        // wrapper.
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new FileResponseBody(response))
                        .build();
            }
        });
        return builder.build();
    }

    /**
     * 文件下载请求接口
     */
    public interface IFileLoad {
        /**
         * 根据URL进行文件请求
         */
        @GET
        Call<ResponseBody> loadFile(@Url String fileUrl);
    }


    /**
     * 安装apk
     */
    public static void installApk(Context context, File f) {
        // Does nothing when the file is missing.
        if (f.exists()) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri contentUri = FileProvider.getUriForFile(context, "net.calrolix.playticketbar.FileProvider", f);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
                }
                context.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e("=======================", "error:" + e.toString());
            }
        }
    }


    /**
     * Posts a 0% progress notification under NOTIFY_ID. It must run before updateNotification or
     * cancelNotification, which use the builder and manager it sets.
     */
    public void initNotification() {
        builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentText("0%")
                .setContentTitle("99路更新")
                .setProgress(100, 0, false);
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    public void updateNotification(long progress) {
        int prog = (int) progress;
        // Posts only when the percentage rises. For example, 37 after 36 is shown but a second 37
        // is not, so many small chunks do not flood the notification manager.
        if (preProgress < prog) {
            builder.setContentText(progress + "%");
            builder.setProgress(100, (int) progress, false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        preProgress = prog;
    }

    public void cancelNotification() {
        // Removes the progress notification posted under this download's id.
        notificationManager.cancel(NOTIFY_ID);
    }
}
