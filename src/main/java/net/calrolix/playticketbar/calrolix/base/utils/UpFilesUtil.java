/*
 * Uploads local files and form fields as multipart requests, mostly through Retrofit calls built
 * by ApiManager, and reports each outcome to a caller's Handler or, in UpLoadFiles3, to an
 * UpLoadCallback. Most methods first shrink images with Compressor on the calling thread, turn
 * every param value into a text part, then start an AsyncTask whose background step only enqueues
 * the call. Every Retrofit request carries the headers from headMap, whose sign is an upper-case
 * MD5 over the sorted params plus uid, token, timestamp and a key, and createSign writes those
 * entries into the caller's param map. Replies are mapped onto the what codes SUCCESS, MESSAGE and
 * ERROR, while a BaseEntity code equal to Constant.INVOIDTOKEN goes to AppManager.startLoninHome
 * instead of the handler.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import id.zelory.compressor.Compressor;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Group;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.calrolix.playticketbar.byteSaveCallback;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.sign.MD5Util;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.utils.GroupDbUtils;
import net.calrolix.playticketbar.calrolix.message.bean.GroupDetail;
import net.calrolix.playticketbar.calrolix.order.bean.returnYGTCode;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has only static methods and keeps no fields between calls; the parts, files and map each upload
 * builds are captured by its own anonymous callbacks, so concurrent uploads share nothing here
 * except the caller's param map.
 */
public class UpFilesUtil {
    /**
     * These are the what values handlers switch on. UpLoadFiles also sends 1010 and 1031 as what,
     * UploadFile sends 1000 and 1001, and ChatUpLoadYuyinFiles leaves what at 0 on a reply, so a
     * handler should compare what against all of these.
     */
    public static final int SUCCESS = 17, MESSAGE = 34, ERROR = 51 ;

    //多文件上传
    public static void UpLoadFiles(final Context mContext, final String url, final Map<String, Object> param,
                                   final List<String> list, final Handler handler) {
        // Only this method checks connectivity before starting; with no network it shows a toast
        // and returns, and the handler gets no message at all.
        if(!NetWorkUtil.isNetWorkConnected(mContext)){
            //网络未连接
            ToastUtils.showShort(mContext,"暂无网络连接！");
            return;
        }
        // parts holds everything that will be sent, while files holds only the compressed copies
        // made below, so onResponse can delete those copies and never touches the caller's
        // originals.
        final List<MultipartBody.Part> parts = new ArrayList<>();
        final List<File> files = new ArrayList<>();
        if (list != null) {
            /*********************************压缩*********************************************/
            for (String str : list) {
                // The first loop walks the list in order and compresses images until it meets the
                // first path that contains ".mp4" or has no image extension, where it stops.
                if (str.lastIndexOf(".mp4") == -1){
                    // The test is a substring match anywhere in the path and only in all-lower or
                    // all-upper case, so "a.jpg" and "A.PNG" count as images, while "a.Jpg" does
                    // not and goes to the break below.
                    if (str.lastIndexOf("jpeg") == -1&& str.lastIndexOf("JPEG") == -1&& str.lastIndexOf("jpg") == -1&& str.lastIndexOf("JPG") == -1&& str.lastIndexOf("png") == -1&& str.lastIndexOf("PNG") == -1 ) {
                        // This break ends the first loop rather than skipping one path; the second
                        // loop below decides how the remaining paths are sent.
                        break; //如果是mp4、gif、wav就直接跳到下一步
                    }
                    // Each image is re-encoded as PNG, scaled to fit within 1300 by 1300, and
                    // written into a tempImage folder on external storage; the Compressor is
                    // rebuilt for every path with identical settings.
                    Compressor compressor = new Compressor(mContext)
                            .setQuality(90)
                            .setCompressFormat(Bitmap.CompressFormat.PNG)
                            .setMaxWidth(1300)
                            .setMaxHeight(1300)
                            .setDestinationDirectoryPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/99lu/tempImage");

                    File oldFile = new File(str);
                    //若原文件不存在，第一次进入会找不到原文件而抛异常
                    if (oldFile.exists() && oldFile.length() > 0) {
                        try {
                            File newFile = compressor.compressToFile(oldFile);
                            RequestBody filePath1 = RequestBody.create(null, newFile);
                            parts.add(MultipartBody.Part.createFormData("upLoadFile", newFile.getName(), filePath1));
                            files.add(newFile);
                        } catch (IOException e) {
                            // An IOException while compressing drops only that image; the loop
                            // goes on and the request is still sent with whatever parts were
                            // added.
                            continue;
                        }
                    } else {
                        ToastUtils.showLong(mContext, "图片不存在");
                        return;
                    }
                }else {
                    break;
                }
            }

            // videoImg equals 1 only while the first path is checked, so this loop quits at once
            // when the list begins with an image, those having been compressed above. When the
            // first path is not an image, every path, later images included, is attached as the
            // original file. Example: [clip.mp4, a.jpg] sends both uncompressed, and [a.jpg,
            // b.jpg] adds nothing here.
            int  videoImg = 1;
            for (String str : list) {
                //第一个文件是图片时上面已压缩处理，直接跳出循环；否则原文件全部上传
                if (videoImg ==1 && (str.lastIndexOf("jpeg") != -1|| str.lastIndexOf("JPEG") != -1|| str.lastIndexOf("jpg") != -1|| str.lastIndexOf("JPG") != -1|| str.lastIndexOf("png") != -1|| str.lastIndexOf("PNG") != -1 )) {
                    break;
                }
                // Originals attached here are not checked for existence and are not added to
                // files, so they are never deleted after the upload.
                File oldFile = new File(str);
                RequestBody filePath1 = RequestBody.create(null, oldFile);
                parts.add(MultipartBody.Part.createFormData("upLoadFile", oldFile.getName(), filePath1));
                videoImg ++ ;
            }
        }
        // Each param value becomes a plain text part through toString, so every value must be
        // non-null; the map is filled before headMap runs, so the entries createSign adds to param
        // are not among these form fields.
        final Map<String, RequestBody> map = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                map.put(entry.getKey(), RequestBody.create(null, entry.getValue().toString()));
            }
        }
        // doInBackground only enqueues the call, which already runs on the HTTP client's own
        // threads; on Android, Retrofit delivers onResponse and onFailure on the main thread, so
        // the handler and file deletion run there.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // headMap is evaluated here, after the form fields were built, and its signature
                // covers the caller's params plus the header values.
                Call<BaseEntity<String>> call = ApiManager.uploadFile(url, headMap(param), map, parts);
                call.enqueue(new Callback<BaseEntity<String>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
                        //上传成功后删除压缩的图片
                        Iterator<File> iterator = files.iterator();
                        // The compressed copies are removed on every response, error statuses
                        // included, before the body is looked at; onFailure does not delete them,
                        // so after a network failure they stay in the temp folder.
                        while (iterator.hasNext()) {
                            File file = iterator.next();
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            iterator.remove();
                        }
                        // With no body, as Retrofit gives for a non-2xx status, the handler gets
                        // ERROR, as from onFailure.
                        if (response.body() != null) {
                            System.out.println("【服务器返回信息】" + response.body().toString());
                            Message msg = new Message();
                            msg.obj = response.body();
                            // Codes are checked in this order: Constant.SUCCESS gives what SUCCESS
                            // with the whole body as obj, 1010 and 1031 become the what value with
                            // the server's message string as obj, Constant.INVOIDTOKEN sends
                            // nothing, and any other code gives MESSAGE with the body.
                            if (response.body().getCode() == Constant.SUCCESS) {
                                msg.what = SUCCESS;
                            } else if (response.body().getCode() == 1010) {
                                msg.obj = response.body().getMessage();
                                msg.what = 1010;
                            } else if (response.body().getCode() == 1031) {
                                msg.obj = response.body().getMessage();
                                msg.what = 1031;
                            } else if (response.body().getCode() == Constant.INVOIDTOKEN) {
                                // For this code the handler receives no message, so a screen
                                // waiting on the handler gets no reply from this upload.
                                AppManager.startLoninHome(response.body().getCode());
                                return;
                            } else {
                                msg.what = MESSAGE;
                            }
                            // An uptime of 0 lies in the past, so the message goes ahead of any
                            // queued message with a later time and is handled as soon as the
                            // looper takes the next message.
                            handler.sendMessageAtTime(msg, 0);
                        } else {
                            onFailure(call, new IOException("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                        // Both a transport failure and the body-less reply routed here end as what
                        // ERROR with obj the throwable's text, such as "java.io.IOException: HTTP
                        // 500" for a server error status.
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        handler.sendMessageAtTime(msg, 0);
                    }
                });
                return null;
            }
        }.execute();

    }

    /**
     * Posts one file, unchanged, as the upLoadFile field through OkHttpUtils rather than
     * ApiManager, so it carries none of the headMap headers or the signature, and it does no
     * existence or network check.
     */
    public static void UploadFile(final String filestr, String url, final Handler handler) {
        File file = new File(filestr);
        PostRequest request = OkHttpUtils.post(url)
                .params("upLoadFile", file);

        // Only onSuccess is overridden here, so the handler hears from this method only when bytes
        // arrive: what 1000 with the raw response bytes as obj.
        request.execute(new byteSaveCallback() {
            @Override
            public void onSuccess(byte[] b, okhttp3.Call call, okhttp3.Response response) {
                try {
                    Message msg = new Message();
                    msg.obj = b;
                    msg.what = 1000;
                    handler.sendMessageAtTime(msg, 0);
                } catch (Exception e) {
                    // 1001 is sent only if creating or sending the success message throws; in that
                    // case obj stays null.
                    Message msg = new Message();
                    msg.what = 1001;
                    handler.sendMessageAtTime(msg, 0);
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Compresses every path with no check of its type, sends each copy under the field name
     * "files", and reads the reply as a returnYGTCode whose isSuccess alone picks SUCCESS or
     * MESSAGE; no token code is checked.
     */
    public static void UploadYGTFile(Context mContext, String url, final Map<String, Object> param,
                                     final List<String> list, final Handler handler) {
        final List<MultipartBody.Part> parts = new ArrayList<>();
        final List<File> files = new ArrayList<>();
        if (list != null) {
            for (String str : list) {
                Compressor compressor = new Compressor(mContext)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMaxWidth(1300)
                        .setMaxHeight(1300)
                        .setDestinationDirectoryPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/99lu/tempImage");
                // A missing or empty file ends the method after a toast, with no request sent and
                // no handler message.
                File oldFile = new File(str);
                //若原文件不存在，第一次进入会找不到原文件而抛异常
                if (oldFile.exists() && oldFile.length() > 0) {
                    try {

                        File newFile = compressor.compressToFile(oldFile);
                        RequestBody filePath1 = RequestBody.create(null, newFile);
                        parts.add(MultipartBody.Part.createFormData("files", newFile.getName(), filePath1));
                        files.add(newFile);
                    } catch (IOException e) {
                        continue;
                    }

                } else {
                    ToastUtils.showLong(mContext, "图片不存在");
                    return;
                }

            }
        }


        final Map<String, RequestBody> map = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                map.put(entry.getKey(), RequestBody.create(null, entry.getValue().toString()));
            }
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Call<returnYGTCode> call = ApiManager.uploadYGT(url, headMap(param), map, parts);
                call.enqueue(new Callback<returnYGTCode>() {
                    @Override
                    public void onResponse(Call<returnYGTCode> call, Response<returnYGTCode> response) {
                        // This logs before the null check, so a body-less reply prints "null" here
                        // before being routed to onFailure.
                        System.out.println("【服务器返回信息】" + response.body());
                        Iterator<File> iterator = files.iterator();
                        while (iterator.hasNext()) {
                            File file = iterator.next();
                            if (file.isFile() && file.exists()) {
                                file.delete();

                            }
                            iterator.remove();
                        }
                        // With no body the handler gets ERROR through onFailure, with obj like
                        // "java.io.IOException: HTTP 404"; the temp copies were already deleted
                        // above.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        Message msg = new Message();
                        msg.obj = response.body();
                        // obj is the whole returnYGTCode in both branches, so the handler reads
                        // any detail from it rather than from a string.
                        if (response.body().isSuccess()) {
                            msg.what = SUCCESS;

                        } else {
                            msg.what = MESSAGE;
                        }
                        handler.sendMessageAtTime(msg, 0);
                    }

                    @Override
                    public void onFailure(Call<returnYGTCode> call, Throwable t) {
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        handler.sendMessageAtTime(msg, 0);
                    }
                });
                return null;
            }
        }.execute();

    }


    /**
     * Works like UploadYGTFile, sending each compressed image under the field name "file" instead
     * of "files", with its own toast text, and logging only after the null check.
     */
    public static void uploadfile(final Context mContext, String url, final Map<String, Object> param,
                                  final List<String> list, final Handler handler) {
        final List<MultipartBody.Part> parts = new ArrayList<>();
        final List<File> files = new ArrayList<>();
        if (list != null) {
            for (String str : list) {
                Compressor compressor = new Compressor(mContext)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMaxWidth(1300)
                        .setMaxHeight(1300)
                        .setDestinationDirectoryPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/99lu/tempImage");
                File oldFile = new File(str);
                //若原文件不存在，第一次进入会找不到原文件而抛异常
                if (oldFile.exists() && oldFile.length() > 0) {
                    try {

                        File newFile = compressor.compressToFile(oldFile);
                        RequestBody filePath1 = RequestBody.create(null, newFile);
                        // Every compressed copy shares the one field name, so the server receives
                        // them as repeated "file" parts in list order.
                        parts.add(MultipartBody.Part.createFormData("file", newFile.getName(), filePath1));
                        files.add(newFile);
                    } catch (IOException e) {
                        continue;
                    }

                } else {
                    ToastUtils.showLong(mContext, "文件不存在");
                    return;
                }

            }
        }


        final Map<String, RequestBody> map = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                map.put(entry.getKey(), RequestBody.create(null, entry.getValue().toString()));
            }
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Call<returnYGTCode> call = ApiManager.uploadYGT(url, headMap(param), map, parts);
                call.enqueue(new Callback<returnYGTCode>() {
                    @Override
                    public void onResponse(Call<returnYGTCode> call, Response<returnYGTCode> response) {
                        Iterator<File> iterator = files.iterator();
                        while (iterator.hasNext()) {
                            File file = iterator.next();
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            iterator.remove();
                        }
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        System.out.println("【服务器返回信息】" + response.body().toString());
                        Message msg = new Message();
                        msg.obj = response.body();
                        if (response.body().isSuccess()) {
                            msg.what = SUCCESS;

                        } else {
                            msg.what = MESSAGE;
                        }
                        handler.sendMessageAtTime(msg, 0);
                    }

                    @Override
                    public void onFailure(Call<returnYGTCode> call, Throwable t) {
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        handler.sendMessageAtTime(msg, 0);
                    }
                });
                return null;
            }
        }.execute();

    }


    /**
     * Works like uploadfile, and also copies requesaCode into arg1 of every message it sends, so
     * one handler can tell which of several uploads a reply belongs to.
     */
    public static void uploadImage(final Context mContext, String url, final Map<String, Object> param,
                                   final List<String> list, final Handler handler, final int requesaCode) {
        final List<MultipartBody.Part> parts = new ArrayList<>();
        final List<File> files = new ArrayList<>();
        if (list != null) {
            for (String str : list) {
                Compressor compressor = new Compressor(mContext)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMaxWidth(1300)
                        .setMaxHeight(1300)
                        .setDestinationDirectoryPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/99lu/tempImage");
                File oldFile = new File(str);
                //若原文件不存在，第一次进入会找不到原文件而抛异常
                if (oldFile.exists() && oldFile.length() > 0) {
                    try {

                        File newFile = compressor.compressToFile(oldFile);
                        RequestBody filePath1 = RequestBody.create(null, newFile);
                        parts.add(MultipartBody.Part.createFormData("file", newFile.getName(), filePath1));
                        files.add(newFile);
                    } catch (IOException e) {
                        continue;
                    }

                } else {
                    ToastUtils.showLong(mContext, "文件不存在");
                    return;
                }

            }
        }


        final Map<String, RequestBody> map = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                map.put(entry.getKey(), RequestBody.create(null, entry.getValue().toString()));
            }
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Call<returnYGTCode> call = ApiManager.uploadYGT(url, headMap(param), map, parts);
                call.enqueue(new Callback<returnYGTCode>() {
                    @Override
                    public void onResponse(Call<returnYGTCode> call, Response<returnYGTCode> response) {
                        Iterator<File> iterator = files.iterator();
                        while (iterator.hasNext()) {
                            File file = iterator.next();
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            iterator.remove();
                        }
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        System.out.println("【服务器返回信息】" + response.body().toString());
                        Message msg = new Message();
                        msg.obj = response.body();
                        if (response.body().isSuccess()) {
                            msg.what = SUCCESS;

                        } else {
                            msg.what = MESSAGE;
                        }
                        // arg1 is set on both outcomes; a body-less reply reaches onFailure below,
                        // which sets it as well.
                        msg.arg1 = requesaCode;
                        handler.sendMessageAtTime(msg, 0);
                    }

                    @Override
                    public void onFailure(Call<returnYGTCode> call, Throwable t) {
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        // The error message carries the same requesaCode, so a handler matching on
                        // arg1 sees failures too.
                        msg.arg1 = requesaCode;
                        handler.sendMessageAtTime(msg, 0);
                    }
                });
                return null;
            }
        }.execute();

    }

    /**
     * Writes the bytes to one fixed file name in the external storage root, replacing any earlier
     * content, and returns its path, or null when opening or writing throws.
     */
    private static String saveFileBytes(byte[] buffer) {
        File sdCardDir = Environment.getExternalStorageDirectory();
        String name = "20190423.wav";
        File saveFile = new File(sdCardDir, name);
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(saveFile);
            outStream.write(buffer); // 写入数据到文件中
            // The return value is computed before the finally block closes the stream, so a
            // successful write is still closed before the path reaches the caller.
            return saveFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outStream != null)
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
        }
        return null;
    }

    //多文件上传
    public static void UpLoadFiles2(final Context mContext, final String url, final Map<String, Object> param,
                                    final List<String> list, final Handler handler) {
        // Unlike the other compressing methods it checks neither network nor file existence,
        // writes the copies into the public Pictures folder, and keeps no list of them, so they
        // are never deleted after the upload.
        final List<MultipartBody.Part> parts = new ArrayList<>();
        if (list != null) {
            //**********************************压缩********************************************
            for (String str : list) {
                Compressor compressor = new Compressor(mContext)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMaxWidth(1300)
                        .setMaxHeight(1300)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath());
                File oldFile = new File(str);
                try {
                    // Any IOException from compressToFile skips that path only; other paths are
                    // still compressed and sent.
                    File newFile = compressor.compressToFile(oldFile);
                    RequestBody filePath1 = RequestBody.create(null, newFile);
                    parts.add(MultipartBody.Part.createFormData("upLoadFile", newFile.getName(), filePath1));
                } catch (IOException e) {
                    continue;
                }
            }

        }
        final Map<String, RequestBody> map = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                map.put(entry.getKey(), RequestBody.create(null, entry.getValue().toString()));
            }
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Call<BaseEntity<String>> call = ApiManager.uploadFile(url, headMap(param), map, parts);
                call.enqueue(new Callback<BaseEntity<String>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
                        // A body-less reply becomes ERROR through onFailure; there are no temp
                        // copies to clean up first.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        System.out.println("【服务器返回信息】" + response.body().toString());
                        Message msg = new Message();
                        // obj here is the response's data string, not the whole body as in
                        // UpLoadFiles, and it is set for every outcome that reaches the handler.
                        msg.obj = response.body().getData();
                        if (response.body().getCode() == Constant.SUCCESS) {
                            msg.what = SUCCESS;
                        } else if (response.body().getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.body().getCode());
                            return;
                        } else {
                            msg.what = MESSAGE;
                        }
                        handler.sendMessageAtTime(msg, 0);

                    }

                    @Override
                    public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        handler.sendMessageAtTime(msg, 0);
                    }
                });
                return null;
            }
        }.execute();

    }

    //多文件上传
    public static void UpLoadFiles3(final Context mContext, final String url, final Map<String, Object> param,
                                    final List<String> list, final UpLoadCallback callback) {
        // Same compression and request as editGroupChat's first half, with the field "upLoadFile",
        // but results go to the UpLoadCallback instead of a Handler; on Android both callback
        // methods run on the main thread.
        final List<MultipartBody.Part> parts = new ArrayList<>();
        final List<File> files = new ArrayList<>();
        if (list != null) {
            //**********************************压缩*********************************************
            for (String str : list) {
                Compressor compressor = new Compressor(mContext)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMaxWidth(1300)
                        .setMaxHeight(1300)
                        .setDestinationDirectoryPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/99lu/tempImage");
                File oldFile = new File(str);
                //若原文件不存在，第一次进入会找不到原文件而抛异常
                if (oldFile.exists() && oldFile.length() > 0) {
                    try {

                        File newFile = compressor.compressToFile(oldFile);
                        RequestBody filePath1 = RequestBody.create(null, newFile);
                        parts.add(MultipartBody.Part.createFormData("upLoadFile", newFile.getName(), filePath1));
                        files.add(newFile);
                    } catch (IOException e) {
                        continue;
                    }

                } else {
                    // A missing or empty file ends the method after a toast, and neither callback
                    // method is called.
                    ToastUtils.showLong(mContext, "文件不存在");
                    return;
                }

            }

        }
        final Map<String, RequestBody> map = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                map.put(entry.getKey(), RequestBody.create(null, entry.getValue().toString()));
            }
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Call<BaseEntity<String>> call = ApiManager.uploadFile(url, headMap(param), map, parts);
                call.enqueue(new Callback<BaseEntity<String>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
                        // The temp copies are deleted on any response before the body is read, so
                        // they are gone even when the callback later reports a failure.
                        Iterator<File> iterator = files.iterator();
                        while (iterator.hasNext()) {
                            File file = iterator.next();
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            iterator.remove();
                        }
                        if (response.body() == null) {
                            // A reply without a body reaches callback.onFailure through onFailure,
                            // with text like "java.io.IOException: HTTP 500".
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        System.out.println("【服务器返回信息】" + response.body().toString());
                        Message msg = new Message();
                        // The data is read before the code is checked, so it may be null; it is
                        // handed on only on the success path.
                        String data = response.body().getData();
                        if (response.body().getCode() == Constant.SUCCESS) {
                            msg.what = SUCCESS;
                        } else if (response.body().getCode() == Constant.INVOIDTOKEN) {
                            // For this code neither callback method runs, so a caller waiting for
                            // one of them gets no answer.
                            AppManager.startLoninHome(response.body().getCode());
                            return;
                        } else {
                            msg.what = MESSAGE;
                            callback.onFailure(response.body().getMessage());
                            return;
                        }
                        // onSuccess gets the data only for SUCCESS; any other code but 1004 reaches
                        // onFailure with the server's message.
                        callback.onSuccess(data); //这里直接回调

                    }

                    @Override
                    public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        // The Throwable's text is what the caller receives here; the Message built
                        // above is not sent anywhere.
                        callback.onFailure(t.toString());//这里直接回调
                    }
                });
                return null;
            }
        }.execute();

    }


    public static void ChatUpLoadYuyinFiles(final Context mContext, final String url,final String param,
                                            final String path, final Handler handler) {
        // Sends a single voice file as is, with no compression, under the field name "upLoadFile".
        final List<MultipartBody.Part> parts = new ArrayList<>();
        // A null path sends the request with no file part at all, only the param field if given.
        if (path != null) {
            File oldFile = new File(path);
            // A path that does not exist is reported as ERROR at once, on the caller's thread, and
            // no request is made.
            if (oldFile.exists()){
                RequestBody filePath = RequestBody.create(null, oldFile);
                parts.add(MultipartBody.Part.createFormData("upLoadFile", oldFile.getName(), filePath));
            }else {
                Message msg = new Message();
                msg.obj = "语音上传失败";
                msg.what = ERROR;
                handler.sendMessageAtTime(msg, 0);
                return;
            }
        }
        final Map<String, RequestBody> map = new HashMap<>();
        if (param != null) {
            // The whole param string goes into one text part named "param"; it is not part of the
            // signature, which headMap builds from an empty map below.
            map.put("param", RequestBody.create(null, param));
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                //支持自定义地址的上传
                Call<ResponseBody> call = ApiManager.chatUploadFile(url, headMap(new HashMap<String, Object>()), map, parts);
                // headMap receives a new empty map, so the sign covers only uid, token, timestamp
                // and the key.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        System.out.println("【服务器返回信息】" + response.body().toString());
                        Message msg = new Message();
                        // what is left at its default of 0 and obj is the unread ResponseBody, so
                        // the handler must treat what 0 as success and read the body itself.
                        msg.obj = response.body();
                        handler.sendMessageAtTime(msg, 0);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        handler.sendMessageAtTime(msg, 0);
                    }
                });
                return null;
            }
        }.execute();
    }

    /**
     * Uploads the group edit with compressed images under "upLoadFile", then stores the returned
     * group in the local database and in the chat SDK cache before telling the handler.
     */
    public static void editGroupChat(Context mContext, String url, final Map<String, Object> param,
                                     final List<String> list, final Handler handler) {
        final List<MultipartBody.Part> parts = new ArrayList<>();
        final List<File> files = new ArrayList<>();
        if (list != null) {
            for (String str : list) {
                Compressor compressor = new Compressor(mContext)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMaxWidth(1300)
                        .setMaxHeight(1300)
                        .setDestinationDirectoryPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/99lu/tempImage");
                File oldFile = new File(str);
                //若原文件不存在，第一次进入会找不到原文件而抛异常
                if (oldFile.exists() && oldFile.length() > 0) {
                    try {

                        File newFile = compressor.compressToFile(oldFile);
                        RequestBody filePath1 = RequestBody.create(null, newFile);
                        parts.add(MultipartBody.Part.createFormData("upLoadFile", newFile.getName(), filePath1));
                        files.add(newFile);
                    } catch (IOException e) {
                        continue;
                    }

                } else {
                    // A missing or empty file ends the method after a toast, with no request and
                    // no handler message.
                    ToastUtils.showLong(mContext, "文件不存在");
                    return;
                }

            }
        }


        final Map<String, RequestBody> map = new HashMap<>();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                map.put(entry.getKey(), RequestBody.create(null, entry.getValue().toString()));
            }
        }
        Log.e("2018.5.8", System.currentTimeMillis() + "前");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The reply carries a GroupDetail, whose id, name and image fill both the local
                // record and the chat cache below.
                Call<BaseEntity<GroupDetail>> call = ApiManager.editGroupChat(url, headMap(param), map, parts);
                call.enqueue(new Callback<BaseEntity<GroupDetail>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<GroupDetail>> call, Response<BaseEntity<GroupDetail>> response) {
                        Iterator<File> iterator = files.iterator();
                        while (iterator.hasNext()) {
                            File file = iterator.next();
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            iterator.remove();
                        }
                        Log.e("2018.5.8", System.currentTimeMillis() + "后");
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        System.out.println("【服务器返回信息】" + response.body().toString());
                        Message msg = new Message();
                        msg.obj = response.body();
                        // Constant.SUCCESS gives SUCCESS, Constant.INVOIDTOKEN stops here with no
                        // message, and any other code gives MESSAGE, with the whole body as obj in
                        // both sent cases.
                        if (response.body().getCode() == Constant.SUCCESS) {
                            msg.what = SUCCESS;
                        } else if (response.body().getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.body().getCode());
                            return;
                        } else {
                            msg.what = MESSAGE;
                        }

                        // This runs for every code except 1004 that comes with data, not only for SUCCESS.
                        GroupDetail detail = response.body().getData();
                        // Without group data the message is sent straight away and neither the
                        // database nor the chat cache is touched.
                        if (detail == null) {
                            handler.sendMessageAtTime(msg, 0);
                            return;
                        }
                        // The local record is keyed by the group id, which queryById below looks
                        // up as a string.
                        GroupBean groupBean = new GroupBean(detail.getId(), detail.getName(), detail.getImage(), 3, false);
                        // Looking the id up first makes this an upsert: a group not yet stored is
                        // inserted, and an existing one is overwritten with the new name and
                        // image.
                        if (GroupDbUtils.groupDbUtils.queryById(String.valueOf(groupBean.getId())) == null) {
                            GroupDbUtils.groupDbUtils.insert(groupBean);
                        } else {
                            GroupDbUtils.groupDbUtils.update(groupBean);
                        }
                        //将群组信息缓存起来
                        final Group group = new Group(String.valueOf(detail.getId()), detail.getName(), Uri.parse(detail.getImage()));
                        // The group is written to RongUserInfoManager and then RongIM's cache is
                        // refreshed, so chat screens show the new name and image.
                        final RongUserInfoManager manager = RongUserInfoManager.getInstance();
                        manager.setGroupInfo(group);
                        RongIM.getInstance().refreshGroupInfoCache(group);

                        // The handler is told only after the database and cache writes, so code
                        // reacting to the message already sees the updated group.
                        handler.sendMessageAtTime(msg, 0);
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<GroupDetail>> call, Throwable t) {
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        handler.sendMessageAtTime(msg, 0);
                    }
                });
                return null;
            }
        }.execute();

    }

    /**
     * Used by UpLoadFiles3. onSuccess receives the response data, and onFailure receives the
     * Throwable's toString, or the server's message when it refuses the upload.
     */
    public interface UpLoadCallback{
        /**
         * Receives the response's data string on success, whatever that string holds.
         */
        void onSuccess(String url);
        void onFailure(String erroinfo);
    }

    //多文件上传
    public static void UpLoadFilesCompress(final String url, final Map<String, Object> param,
                                           final List<String> list, final Handler handler) {
        // Attaches the paths returned by PhotoScale.Scale112 as they are, with no temp copies to
        // delete afterwards.
        final List<MultipartBody.Part> parts = new ArrayList<>();
        if (list != null) {
            for (String str : PhotoScale.Scale112(list)) {
                File file = new File(str);
                RequestBody filePath1 = RequestBody.create(null, file);
                parts.add(MultipartBody.Part.createFormData("upLoadFile", file.getName(), filePath1));
            }
        }
        final Map<String, RequestBody> map = new HashMap<>();
        // param is iterated without a null check, so callers must pass a map, even an empty one.
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            map.put(entry.getKey(), RequestBody.create(null, entry.getValue().toString()));
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // uploadFile2 reads the data as a list of strings, but the handler gets only the
                // server's message as obj, never the list.
                Call<BaseEntity<List<String>>> call = ApiManager.uploadFile2(url, headMap(param), map, parts);
                call.enqueue(new Callback<BaseEntity<List<String>>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<List<String>>> call, Response<BaseEntity<List<String>>> response) {
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        System.out.println("【服务器返回信息】" + response.body().toString());
                        Message msg = new Message();
                        // obj is the message text for both SUCCESS and MESSAGE, so success and
                        // refusal differ only in what.
                        msg.obj = response.body().getMessage();
                        if (response.body().getCode() == Constant.SUCCESS) {
                            msg.what = SUCCESS;
                        } else if (response.body().getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.body().getCode());
                            return;
                        } else {
                            msg.what = MESSAGE;
                        }
                        handler.sendMessageAtTime(msg, 0);
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<List<String>>> call, Throwable t) {
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        handler.sendMessageAtTime(msg, 0);
                    }
                });
                return null;
            }
        }.execute();

    }

    //多文件上传
    public static void UpLoadFilesCompress1(final String url, final Map<String, Object> param,
                                            final List<String> list, final Handler handler) {
        final List<MultipartBody.Part> parts = new ArrayList<>();
        if (list != null) {
            // Same flow as UpLoadFilesCompress, but with the paths from PhotoScale.Scale and the
            // uploadFile3 endpoint.
            for (String str : PhotoScale.Scale(list)) {
                File file = new File(str);
                RequestBody filePath1 = RequestBody.create(null, file);
                parts.add(MultipartBody.Part.createFormData("upLoadFile", file.getName(), filePath1));
            }
        }
        final Map<String, RequestBody> map = new HashMap<>();
        // As above, a null param map would fail here before any request is made.
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            map.put(entry.getKey(), RequestBody.create(null, entry.getValue().toString()));
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Call<BaseEntity<String>> call = ApiManager.uploadFile3(url, headMap(param), map, parts);
                call.enqueue(new Callback<BaseEntity<String>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        System.out.println("【服务器返回信息】" + response.body().toString());
                        Message msg = new Message();
                        // Unlike UpLoadFilesCompress, obj is the whole body, so the handler can
                        // read both code and data from it.
                        msg.obj = response.body();
                        if (response.body().getCode() == Constant.SUCCESS) {
                            msg.what = SUCCESS;
                        } else if (response.body().getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.body().getCode());
                            return;
                        } else {
                            msg.what = MESSAGE;
                        }
                        handler.sendMessageAtTime(msg, 0);
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                        System.out.println(" 【服务器错误】onFailure" + t);
                        Message msg = new Message();
                        msg.obj = t.toString();
                        msg.what = ERROR;
                        handler.sendMessageAtTime(msg, 0);
                    }
                });
                return null;
            }
        }.execute();

    }

    /**
     * Builds the request headers; sign is computed from uid, token and timestamp before Connection
     * is added, so Connection and sign itself are not signed.
     */
    public static Map<String, String> headMap(Map<String, Object> param) {
        Map<String, String> headerFields = new HashMap<>();
        headerFields.put("uid", ApiManager.getUid());
        // A logged-out user sends an empty token, and the empty string is what the signature
        // covers.
        String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUser().getToken() : "";
        headerFields.put("token", token);
        // The timestamp is in whole seconds: 1700000000999 ms becomes "1700000000".
        long time = System.currentTimeMillis() / 1000;
        headerFields.put("timestamp", time + "");
        headerFields.put("sign", createSign(headerFields, param));
        // "Connection: close" asks for the connection to be closed after each reply instead of
        // being kept for reuse.
        headerFields.put("Connection", "close");
        return headerFields;
    }

    /**
     * Returns the upper-case MD5 of "k1=v1&k2=v2..." over all params, header values and the key,
     * sorted by key.
     */
    private static String createSign(Map<String, String> headerFields, Map<String, Object> param) {
        // With no params a fresh map is used; otherwise the caller's own map is changed and keeps
        // the added entries after the call.
        if (param == null) {
            param = new HashMap<>();
        }
        // Header values overwrite params of the same name, so a param called "uid", "token" or
        // "timestamp" is signed with the header's value.
        param.putAll(headerFields);
        param.put("key", "YOUR_SIGN_KEY");
        StringBuffer waitForSignString = new StringBuffer();
        Set<String> keys = param.keySet();
        List<String> keyDatas = new ArrayList<>(keys);
        // Keys sort by String.compareTo, which goes by character code, so uppercase keys come
        // before lowercase ones; the server must order them the same way. Example: {page=2} plus
        // the headers gives "key=…&page=2&timestamp=…&token=…&uid=…", and its MD5 is upper-cased.
        Collections.sort(keyDatas);
        // The list always holds at least the three header keys and "key", so taking the first
        // element cannot fail.
        waitForSignString.append(keyDatas.get(0) + "=" + param.get(keyDatas.get(0)));
        for (int i = 1; i < keyDatas.size(); i++) {
            // Values are joined with plain string concatenation, with no encoding, so a null value
            // is signed as the text "null".
            waitForSignString.append("&" + keyDatas.get(i) + "=" + param.get(keyDatas.get(i)));
        }
        return MD5Util.EncodingMD5(waitForSignString.toString()).toUpperCase();
    }
}
