/*
 * Wraps an object-storage SDK (UfileClient) to upload a local file and download media files, and
 * reports each transfer to a caller-supplied Handler as Messages. Every transfer method builds its
 * own authorization and an ObjectConfig for region cn-bj and domain ufileos.com, then starts an
 * asynchronous request whose callback turns SDK events into messages. The upload and both
 * voice-message downloads post what 1000 with a 0–100 percentage in arg1 while transferring, 1001
 * on success and 1002 on failure. The picture download posts 2000 or 1002 and no progress. After a
 * voice-message download saves a regular file, it is added to the MediaStore with
 * getVideoContentValues and a media-scan broadcast.
 */
package net.calrolix.playticketbar.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import cn.ucloud.ufile.UfileClient;
import cn.ucloud.ufile.api.ApiError;
import cn.ucloud.ufile.api.bucket.BucketType;
import cn.ucloud.ufile.api.object.ObjectConfig;
import cn.ucloud.ufile.auth.UfileBucketLocalAuthorization;
import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization;
import cn.ucloud.ufile.auth.sign.UfileSigner;
import cn.ucloud.ufile.bean.BucketResponse;
import cn.ucloud.ufile.bean.DownloadFileBean;
import cn.ucloud.ufile.bean.PutObjectResultBean;
import cn.ucloud.ufile.bean.UfileErrorBean;
import cn.ucloud.ufile.compat.base64.Base64StdEncoderCompat;
import cn.ucloud.ufile.http.UfileCallback;
import cn.ucloud.ufile.util.JLog;

import java.io.File;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.share.bean.CustomVoiceMessage;

import okhttp3.Request;

public class UploadFileByUcloud {
    /**
     * The one shared instance, left null until the first getstance call.
     */
    static private UploadFileByUcloud uploadFileByUcloud;

    private UploadFileByUcloud() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UploadFileByUcloud getstance() {
        if (uploadFileByUcloud == null) {
            uploadFileByUcloud = new UploadFileByUcloud();
            return uploadFileByUcloud;
        } else {
            return uploadFileByUcloud;
        }
    }


    /**
     * Asks asynchronously for a public bucket in region cn-bj; the response or error is only
     * logged, and no caller is told of the outcome.
     */
    private void initBucket() {
        UfileBucketLocalAuthorization auth =
                new UfileBucketLocalAuthorization(
                        "YOUR_UCLOUD_PUBLIC_KEY",
                        "YOUR_UCLOUD_PRIVATE_KEY");
        UfileCallback<BucketResponse> callback = new UfileCallback<BucketResponse>() {
            @Override
            public void onResponse(BucketResponse response) {
                Log.e("2019.7.16", "initre" + response.toString());

            }

            @Override
            public void onError(Request request, ApiError error, UfileErrorBean rawError) {
                Log.e("2019.7.16", "initerror" + error.toString());
            }


        };

        UfileClient.bucket(auth).createBucket("99lu-picture", "cn-bj", BucketType.PUBLIC)
                .executeAsync(callback);
    }


    /**
     * 上传文件至UCloud
     */
    public void obiectOperate(File file, Handler handler, View progressbar) {
        // These are static flags, so turning on test and debug logging affects every later SDK
        // call, not only this upload.
        JLog.SHOW_TEST = true;
        JLog.SHOW_DEBUG = true;

        // 用公钥和私钥签名后获取授权凭证
        UfileObjectLocalAuthorization signer = new UfileObjectLocalAuthorization(
                "YOUR_UCLOUD_PUBLIC_KEY",
                "YOUR_UCLOUD_PRIVATE_KEY",
                new UfileSigner(
                        new Base64StdEncoderCompat() {
                            // Bridges the signer's encoder to android.util.Base64 with DEFAULT
                            // flags for the signature string.
                            @Override
                            public String encodeToString(byte[] src) {
                                return Base64.encodeToString(src, Base64.DEFAULT);
                            }

                            @Override
                            public byte[] encode(byte[] src) {
                                return src;
                            }
                        }
                )
        );

        // 配置UCloud object信息
        ObjectConfig config = new ObjectConfig("cn-bj", "ufileos.com");

        // Callbacks never touch the view directly; each message carries progressbar as obj, so the
        // Handler knows which view to update.
        UfileCallback<PutObjectResultBean> callback = new UfileCallback<PutObjectResultBean>() {
            @Override
            public void onResponse(PutObjectResultBean response) {
                Log.e("2019.7.16", "onResponse" + response.toString());
                // what 1001 means the upload finished and 1002 that it failed; both hand back the
                // progress view.
                handler.sendMessage(handler.obtainMessage(1001, progressbar));
            }

            @Override
            public void onError(Request request, ApiError error, UfileErrorBean rawError) {
                Log.e("2019.7.16", "onError" + error.toString());
                handler.sendMessage(handler.obtainMessage(1002, progressbar));
            }

            @Override
            public void onProgress(long byteWritten, long contentLength) {
                //这里是回调的onProgress方法。byteWritten表示已写出的字节数量，contentLength表示上传文件总字节
                Message message = new Message();
                message.what = 1000;
                message.obj = progressbar;
                // Percentage sent: 2,500 of 10,000 bytes gives 2,500*100/10,000 = 25; the multiply
                // happens in long before the int cast, so large files do not overflow here.
                message.arg1 = (int) (byteWritten * 100 / contentLength);
                handler.sendMessage(message);
            }
        };

        //使用该方法异步调用
        UfileClient.object(signer, config)
                .putObject(file, videoMimeType(file))
                .nameAs(file.getName())
                .toBucket("99lu-picture")//你所创建的bucket
                .withVerifyMd5(true)
                .executeAsync(callback);
    }


    /**
     * Chooses the upload's content type from the file extension: "Clip.MP4" gives "mp4", which is
     * looked up in MimeTypeMap. A name with no dot uses the whole name as the extension, because
     * lastIndexOf returns -1 and +1 makes it 0. Any extension MimeTypeMap doesn't know falls back
     * to "video/mp4".
     */
    private static String videoMimeType(File file) {
        String fileName = file.getName();
        String ext = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "video/mp4";
    }

    /**
     * Downloads the video URL of a CustomVoiceMessage to a local file named after the last segment
     * of its local path; content of any other type is ignored and no message is sent.
     */
    public void getFile(io.rong.imlib.model.Message oldmessages, Handler handler, View progressbar) {
        if (oldmessages.getContent() instanceof CustomVoiceMessage) {
            final CustomVoiceMessage voicemessage = (CustomVoiceMessage) oldmessages.getContent();
            // Without a local path there is no file name to save under: reported as a failed download.
            if (voicemessage.getLocalPath() == null) {
                handler.sendMessage(handler.obtainMessage(1002, progressbar));
                return;
            }
            // Keeps the text after the last slash: "/sdcard/a/b.mp4" gives "b.mp4".
            final String name = voicemessage.getLocalPath().substring(voicemessage.getLocalPath().lastIndexOf("/") + 1);
            String dirName;
            // When the current user sent the message, the file is saved back beside the original
            // local path ("/sdcard/a/" in the example); received messages go under external
            // storage RongCloud/Media/.
            if (UserManager.getInstance().getUserId().equals(oldmessages.getSenderUserId())) {
                dirName = voicemessage.getLocalPath().replace(name, "");
            } else {
                dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/";
            }
            // An effectively-final copy, so the anonymous callback can rebuild the saved file's
            // path.
            final String saveDir = dirName;
            UfileObjectLocalAuthorization signer = new UfileObjectLocalAuthorization(
                    "YOUR_UCLOUD_PUBLIC_KEY",
                    "YOUR_UCLOUD_PRIVATE_KEY"
            );

            // 配置UCloud object信息
            ObjectConfig config = new ObjectConfig("cn-bj", "ufileos.com");


            UfileCallback<DownloadFileBean> callback = new UfileCallback<DownloadFileBean>() {
                @Override
                public void onResponse(DownloadFileBean response) {
                    Log.e("2019.7.16", "loadre" + response.toString());
                    Message message = new Message();
                    // Unlike the upload, success carries the file name in obj rather than the
                    // view.
                    message.what = 1001;
                    message.obj = name;
                    handler.sendMessage(message);
                    // Concatenating works because both directories end in "/": the sender branch
                    // removes only the name after the last slash, and the other literal ends with
                    // one.
                    File file = new File(saveDir + name);
                    // Registers the file only if the download left a regular file there. It
                    // inserts a row from getVideoContentValues into external video MediaStore,
                    // then broadcasts a media-scan intent for the returned Uri. The view is used
                    // here only as a Context source.
                    if (file.exists() && file.isFile()) {
                        //文件存在  把文件信息加入到系统数据库
                        //1.获取内容解析者
                        ContentResolver resolver = progressbar.getContext().getContentResolver();
                        //2.准备数据
                        ContentValues values = getVideoContentValues(progressbar.getContext(), file, System.currentTimeMillis());
                        //3.插入
                        Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        //4.发广播
                        progressbar.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
                    }

                }

                @Override
                public void onError(Request request, ApiError error, UfileErrorBean rawError) {
                    Log.e("2019.7.16", "loaderror" + error.toString());
                    Message message = new Message();
                    message.what = 1002;
                    // A failure carries the view, like the 1002 sent when there is no local path.
                    message.obj = progressbar;

                    handler.sendMessage(message);
                }

                @Override
                public void onProgress(long byteWritten, long contentLength) {
                    //这里是回调的onProgress方法。byteWritten表示已写入的字节数量，contentLength表示文件总字节
                    Message message = new Message();
                    message.what = 1000;
                    message.obj = progressbar;
                    // Same percentage as the upload: 50 of 200 bytes gives 25.
                    message.arg1 = (int) (byteWritten * 100 / contentLength);
                    handler.sendMessage(message);
                }
            };

            //使用该方法异步调用
            UfileClient.object(signer, config)
                    .getFile(voicemessage.getVideoUrl())
                    .saveAt(dirName, name)
                    .executeAsync(callback);

        }

    }

    /**
     * Performs the same download and MediaStore registration as getFile. The one difference is
     * that, on success, it also clears the message content's extra before posting 1001 with the
     * file name.
     */
    public void loadFile(io.rong.imlib.model.Message oldmessages, Handler handler, View progressbar) {
        if (oldmessages.getContent() instanceof CustomVoiceMessage) {
            final CustomVoiceMessage voicemessage = (CustomVoiceMessage) oldmessages.getContent();
            if (voicemessage.getLocalPath() == null) {
                handler.sendMessage(handler.obtainMessage(1002, progressbar));
                return;
            }
            final String name = voicemessage.getLocalPath().substring(voicemessage.getLocalPath().lastIndexOf("/") + 1);
            String dirName;

            if (UserManager.getInstance().getUserId().equals(oldmessages.getSenderUserId())) {
                dirName = voicemessage.getLocalPath().replace(name, "");
            } else {
                dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/";
            }
            final String saveDir = dirName;


            UfileObjectLocalAuthorization signer = new UfileObjectLocalAuthorization(
                    "YOUR_UCLOUD_PUBLIC_KEY",
                    "YOUR_UCLOUD_PRIVATE_KEY"
            );

            // 配置UCloud object信息
            ObjectConfig config = new ObjectConfig("cn-bj", "ufileos.com");


            UfileCallback<DownloadFileBean> callback = new UfileCallback<DownloadFileBean>() {
                @Override
                public void onResponse(DownloadFileBean response) {
                    Log.e("2019.7.16", "loadre" + response.toString());
                    // The extra is set on the in-memory content object from oldmessages before the
                    // Handler is notified.
                    voicemessage.setExtra("");
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = name;
                    handler.sendMessage(message);
                    File file = new File(saveDir + name);
                    if (file.exists() && file.isFile()) {
                        //文件存在  把文件信息加入到系统数据库
                        //1.获取内容解析者
                        ContentResolver resolver = progressbar.getContext().getContentResolver();
                        //2.准备数据
                        ContentValues values = getVideoContentValues(progressbar.getContext(), file, System.currentTimeMillis());
                        //3.插入
                        Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        //4.发广播
                        progressbar.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));


                    }

                }

                @Override
                public void onError(Request request, ApiError error, UfileErrorBean rawError) {
                    Log.e("2019.7.16", "loaderror" + error.toString());
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = progressbar;
                    handler.sendMessage(message);
                }

                @Override
                public void onProgress(long byteWritten, long contentLength) {
                    //这里是回调的onProgress方法。byteWritten表示已写入的字节数量，contentLength表示文件总字节
                    Message message = new Message();
                    message.what = 1000;
                    message.obj = progressbar;
                    // Same long-then-int percentage as the other progress callbacks.
                    message.arg1 = (int) (byteWritten * 100 / contentLength);
                    handler.sendMessage(message);
                }
            };

            //使用该方法异步调用
            UfileClient.object(signer, config)
                    .getFile(voicemessage.getVideoUrl())
                    .saveAt(dirName, name)
                    .executeAsync(callback);

        }
    }

    /**
     * Downloads into external RongCloud/Media, named by the URL's last path segment. Success is
     * reported as what 2000 with the file name, a failure as what 1002.
     */
    public void getPicture(String Url, Handler handler,Context context) {
        final String name = Url.substring(Url.lastIndexOf("/") + 1);
        final String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/";


        UfileObjectLocalAuthorization signer = new UfileObjectLocalAuthorization(
                "YOUR_UCLOUD_PUBLIC_KEY",
                "YOUR_UCLOUD_PRIVATE_KEY"
        );

        // 配置UCloud object信息
        ObjectConfig config = new ObjectConfig("cn-bj", "ufileos.com");


        UfileCallback<DownloadFileBean> callback = new UfileCallback<DownloadFileBean>() {
            @Override
            public void onResponse(DownloadFileBean response) {
                Log.e("2019.11.14", "loadre" + response.toString());
                Message message = new Message();
                message.what = 2000;
                message.obj = name;
                handler.sendMessage(message);

            }

            @Override
            public void onError(Request request, ApiError error, UfileErrorBean rawError) {
                Log.e("2019.7.16", "loaderror" + error.toString());
                // Unlike the other failures, this is an empty message with no obj, so a shared
                // handler must not assume obj is set for 1002.
                handler.sendEmptyMessage(1002);
            }

            // No progress messages are posted for picture downloads.
            @Override
            public void onProgress(long byteWritten, long contentLength) {
            }
        };

        //使用该方法异步调用
        UfileClient.object(signer, config)
                .getFile(Url)
                .saveAt(saveDir, name)
                .executeAsync(callback);

    }

    /**
     * Builds the MediaStore row for a saved file. Title and display name come from the file name,
     * and the type is always "video/3gp" whatever the extension. The one timestamp fills the
     * taken, modified and added dates, and the row also gets the absolute path and byte length.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long timeStamp) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timeStamp);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timeStamp);
        values.put(MediaStore.Images.Media.DATE_ADDED, timeStamp);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());


        return values;
    }
}
