/*
 * Adds a camera entry to the chat input bar that records a short video and sends it into the
 * current conversation as a custom message. onClick asks for camera permission, saves the
 * conversation and the extension, and starts the recording screen. onActivityResult checks the
 * result, reads the video's length, saves a thumbnail frame as a JPEG and uploads it. When the
 * upload reports success, mHandler builds the message from fields set earlier (file, recordTime,
 * targetId, conversationType) and sends it. A new recording made before the upload finishes
 * therefore overwrites what will be sent.
 */
package net.calrolix.playticketbar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.message.view.chatVideo.ChatVideoView;
import net.calrolix.playticketbar.share.bean.CustomVoiceMessage;

/**
 * Describe:拍摄
 */
public class CameraShootingPlugin implements IPluginModule {

    private ArrayList<String> seletedList = new ArrayList<>();
    Conversation.ConversationType conversationType;
    String targetId;
    RongExtension context;
    File file;
    int recordTime;
   /**
    * Receives the upload result. The loading dialog is closed for every message, but a chat
    * message is sent only for UpFilesUtil.SUCCESS.
    */
   private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            LoadManager.dismissLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case UpFilesUtil.SUCCESS:
                    LoadManager.dismissLoad();
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    String path=(String) baseEntity.getData();
                    // The message carries the fixed media prefix plus the video's file name (the
                    // text after the last '/'), the local path, the length in seconds, the preview
                    // text and the thumbnail path returned by the upload.
                    CustomVoiceMessage customVoiceMessage1 = new CustomVoiceMessage("http://media.example/"+
                            file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf('/')+1), file.getAbsolutePath(),recordTime, "[小视频]", path);
                    io.rong.imlib.model.Message    message =   io.rong.imlib.model.Message.obtain(targetId,conversationType,customVoiceMessage1);
                    RongIM.getInstance().sendMessage(message, "[小视频]", null, new IRongCallback.ISendMediaMessageCallback() {
                        @Override
                        public void onProgress(io.rong.imlib.model.Message message, int i) {

                        }

                        @Override
                        public void onCanceled(io.rong.imlib.model.Message message) {

                        }

                        @Override
                        public void onAttached(io.rong.imlib.model.Message message) {

                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {
                            Log.e("2019.7.18", "onsucc"+message.toString());

                        }

                        @Override
                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                            Log.e("2019.7.18", "onerr"+message.toString());

                        }
                    });
                    break;
            }

        }
    };

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // Recording starts only when requestPermissions returns true; otherwise no conversation
        // state is stored.
        if (PermissionCheckUtil.requestPermissions(currentFragment, new String[]{"android.permission.CAMERA"})) {
            conversationType = extension.getConversationType();
            targetId = extension.getTargetId();
            final Intent intent = new Intent(extension.getContext(), ChatVideoView.class);
            context = extension;
            // Request code 10 ties the result back to onActivityResult, which acts only on that
            // code.
            extension.startActivityForPluginResult(intent, 10, this);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == ChatVideoView.RESULT_VIDEO) {
            data.getData();
            String  videoPath = data.getStringExtra("path");
            float videoTime = data.getFloatExtra("videoTime", 0f);
            String vt = Math.round(videoTime / 10) / 100 + "s";
            if (TextUtils.isEmpty(videoPath)) {
                ToastUtils.showLong(context.getContext(), "文件不存在");
                return;
            }
            file = new File(videoPath);
            if (!file.exists()) {
                return;
            }
            // The duration metadata is in milliseconds and is cut to whole seconds by integer
            // division, so 65432 ms becomes 65.
            recordTime =Integer.valueOf(getVideoDuration(videoPath));
            recordTime=recordTime/1000;

            // The limit is 120 whole seconds, so a 120999 ms video still passes because truncation
            // makes it 120.
            if (recordTime>120){
                ToastUtils.showLong(App.context, "只能上传不大于2分钟的视频");
                return;
            }
            // Videos shorter than one second truncate to 0 and are sent as 1 second.
            if (recordTime<1){
                recordTime=1;
            }
            HashMap<String, Object> maps = new HashMap<>();
            // A null path means the frame could not be taken or could not be written to the cache
            // directory.
            String imgpath=bitmap2uri(App.context,getThumbImage(file.getAbsolutePath()));
            if (imgpath == null) {
                ToastUtils.showLong(context.getContext(), "文件不存在");
                return;
            }
            seletedList.clear();
            seletedList.add(imgpath);
            LoadManager.showLoad(context.getContext(), "正在发送......");
            // Only the thumbnail is uploaded, with an empty parameter map, and the reply arrives
            // in mHandler.
            UpFilesUtil.UpLoadFiles(App.context, "carTrading/insertCarPicture", maps, seletedList, mHandler);

        }
    }
    public String  bitmap2uri(Context activity, Bitmap bit) {
        // Naming by the current time in milliseconds gives each thumbnail its own file in the app
        // cache.
        File file = new File(activity.getCacheDir() + File.separator + System.currentTimeMillis() + ".jpg");//缓存目录
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bit.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
            return  file.toString();
        } catch (Exception e) {
            // Any failure returns null, including a null bitmap failing inside compress, and the
            // caller treats null as a missing file.
            return null;
        }
    }
    // 获取视频文件截图
    private Bitmap getThumbImage(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Returns a frame chosen by the retriever, or null when none can be decoded. The
            // finally block releases the retriever in either case.
            return retriever.getFrameAtTime();
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * Errors from release are swallowed so that cleanup in a finally block never hides the result
     * or the original exception.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }


    /**
     * Returns the duration metadata as a string of milliseconds, and the retriever is released on
     * every path.
     */
    public String getVideoDuration(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            releaseRetriever(mmr);
        }
    }
}
