/*
 * Shows a short video message full screen and downloads the video first if it is not on disk yet.
 * onCreate reads the message, its content and a starting progress from the intent extras, then
 * either plays the file at once or shows a thumbnail with a progress ring. The download helper
 * reports back through mHandler. Success marks burn-after-read messages as read and opens
 * PlaybackVideoFragment, while failure shows a retry reminder. While a download runs, isComplete
 * stays false, which blocks both the back key and the close button. An EventBus subscription
 * closes the screen if the message is recalled.
 */
package net.calrolix.playticketbar.share;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongBaseNoActionbarActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.destruct.MessageBufferPool;
import io.rong.message.DestructionCmdMessage;
import io.rong.sight.player.PlaybackVideoFragment;
import io.rong.sight.player.SightPlayerActivity;

import java.io.File;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.share.bean.CustomVoiceMessage;
import net.calrolix.playticketbar.utils.UploadFileByUcloud;

public class CustomVideoPlayerActivity extends RongBaseNoActionbarActivity{
    private static final String TAG = SightPlayerActivity.class.getSimpleName();
    private CustomVoiceMessage mSightMessage;
    private AsyncImageView mThumbImageView;
    private CircleProgressView mSightDownloadProgress;
    private io.rong.imlib.model.Message mMessage;
    private FrameLayout mContainer;
    private RelativeLayout rlSightDownload;
    /**
     * Set in onDestroy only when the activity is really finishing, so a late download-finished
     * message does not try to build the player.
     */
    private boolean isFinishing = false;
    /**
     * Starting progress from the Progress extra. When it is nonzero, onCreate starts no download
     * of its own.
     */
    private int mProgress;
    private RelativeLayout mSightDownloadFailedReminder;
    private TextView mCountDownView;
    private boolean fromSightListImageVisible = true;
    /**
     * False only between downloadSight and the handler's finished or failed case. onBackPressed
     * and the close button check it.
     */
    private boolean isComplete = true;

    /**
     * Message 1000 carries download progress in arg1. Message 1001 signals that the download has
     * finished, and 1002 that it failed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    View v = (View) msg.obj;
                    // Only values from 1 to 100 are drawn. A progress of 0 or an out-of-range
                    // value leaves the ring as it was.
                    if (msg.arg1 > 0 && msg.arg1 <= 100) {
                        mSightDownloadProgress.setProgress(msg.arg1, true);
                        mSightDownloadProgress.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1001:
                    String mediaUrl = (String) msg.obj;
                    isComplete = true;
                    findViewById(R.id.rc_sight_download_close).setVisibility(View.VISIBLE);
                    // This runs before the isFinishing check, so the read time and burn command
                    // are still issued if the activity has already been destroyed.
                    sendDestructingMsg(mMessage);
                    if ( isFinishing ) {
                        return;
                    }
                    rlSightDownload.setVisibility(View.GONE);
                    mThumbImageView.setVisibility(View.GONE);
                    mSightDownloadProgress.setVisibility(View.GONE);
                    // The content is read again from mMessage, so the player uses the message's
                    // current content rather than the copy from the intent extras.
                    mSightMessage = (CustomVoiceMessage) mMessage.getContent();
                    initSightPlayer();
                    break;
                case 1002:
                    // Back and close work again, and the reminder offers a retry.
                    isComplete = true;
                    findViewById(R.id.rc_sight_download_close).setVisibility(View.VISIBLE);
                    initDownloadFailedReminder();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, or Android throws when the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.rc_activity_sight_player);
        mSightMessage = getIntent().getParcelableExtra("CustomVoiceMessage");
        mMessage = getIntent().getParcelableExtra("Message");
        mProgress = getIntent().getIntExtra("Progress", 0);
        fromSightListImageVisible = getIntent().getBooleanExtra("fromSightListImageVisible", true);
        mContainer = (FrameLayout) findViewById(R.id.container);
        rlSightDownload = (RelativeLayout) findViewById(R.id.rl_sight_download);
        mCountDownView = (TextView) findViewById(R.id.rc_count_down);
        if (isSightDownloaded(mSightMessage)) {
            initSightPlayer();
        } else {
            initDownloadView();
            // With a nonzero Progress extra, only the ring is shown at that value, and no new
            // download is started here.
            if (mProgress == 0) {
                downloadSight();
            }
        }
        // Registered last and unregistered in onDestroy, so recall events reach onEventMainThread
        // only while the screen exists.
        EventBus.getDefault().register(this);
    }

    private void sendDestructingMsg(io.rong.imlib.model.Message msg) {
        // Acts only on a burn-after-read message that was received, not yet read (read time 0 or
        // less) and has a server UId. Setting the read time below makes this test fail next time,
        // so each message object is handled once.
        if(msg.getContent().isDestruct() && msg.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.RECEIVE && msg.getReadTime() <= 0 && !TextUtils.isEmpty(msg.getUId())){
            long currentTime = System.currentTimeMillis();
            // Records the same timestamp on the server and on the local object. The null callback
            // ignores the result.
            RongIMClient.getInstance().setMessageReadTime(msg.getMessageId(), currentTime,(RongIMClient.OperationCallback) null);
            msg.setReadTime(currentTime);
            DestructionCmdMessage mDestructionCmdMessage = new DestructionCmdMessage();
            mDestructionCmdMessage.addBurnMessageUId(msg.getUId());
            // Queues a destruction command naming this UId for the same conversation. The message
            // itself is then posted on EventBus for other subscribers.
            MessageBufferPool.getInstance().putMessageInBuffer(io.rong.imlib.model.Message.obtain(msg.getTargetId(), msg.getConversationType(), mDestructionCmdMessage));
            EventBus.getDefault().post(msg);
        }
    }


    @Override
    protected void onDestroy() {
        // isFinishing() is true only when the activity is leaving for good, not when it is
        // destroyed for a configuration change.
        if (isFinishing()) {
            isFinishing = true;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initDownloadView() {
        rlSightDownload.setVisibility(View.VISIBLE);
        // The close button follows isComplete, so it is hidden when the view is built during a
        // download that is already running.
        if (isComplete) {
            findViewById(R.id.rc_sight_download_close).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rc_sight_download_close).setVisibility(View.GONE);
        }
        mThumbImageView = (AsyncImageView) findViewById(R.id.rc_sight_thumb);

        Glide.with(this).load(mSightMessage.getBase64imageCode()).into(mThumbImageView);
        mSightDownloadProgress = (CircleProgressView) findViewById(R.id.rc_sight_download_progress);
        mSightDownloadProgress.setVisibility(View.VISIBLE);
        mSightDownloadProgress.setProgress(mProgress, true);
        findViewById(R.id.rc_sight_download_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only works once the download has finished
                if (isComplete) {
                    finish();
                }
            }
        });
    }

    /**
     * Called on the main thread for recall events. Events for other message ids are ignored, and a
     * match cancels any download of this message before closing.
     */
    public void onEventMainThread(Event.RemoteMessageRecallEvent event) {
        if (event.getMessageId() == mMessage.getMessageId()) {
            RongIM.getInstance().cancelDownloadMediaMessage(mMessage, (RongIMClient.OperationCallback) null);
            Toast.makeText(this, R.string.rc_sight_message_recalled, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void downloadSight() {
        // The close button is hidden and isComplete cleared before the download starts, so the
        // handler's finished or failed case is the only way to enable back and close again.
        findViewById(R.id.rc_sight_download_close).setVisibility(View.GONE);
        isComplete = false;
        UploadFileByUcloud.getstance().getFile(mMessage,mHandler,mSightDownloadProgress);
    }


    private void initSightPlayer() {
        // Does nothing if the activity is closing, which avoids committing a fragment into a dying
        // activity.
        if ( isFinishing() ) return;
        mContainer.setVisibility(View.VISIBLE);
        // For the user's own messages, localPath is played as it stands. isSightDownloaded may
        // already have rewritten it to the media folder.
        if(mMessage.getSenderUserId().equals(UserManager.getInstance().getUserId())){
            PlaybackVideoFragment fragment = PlaybackVideoFragment.newInstance(mSightMessage.getLocalPath(),
                    mMessage.getTargetId(), mMessage.getConversationType(),getIntent().getBooleanExtra("fromList", false), fromSightListImageVisible);

            FragmentManager manager = getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            // commitAllowingStateLoss lets the replace go through even after the state is saved,
            // for example when the download finishes while the app is in the background.
            ft.replace(R.id.container, fragment).commitAllowingStateLoss();
        }
        else {
            // For received videos, only the file name is kept and looked up in RongCloud/Media.
            // Example: a localPath of /x/y/clip.mp4 becomes <external
            // storage>/RongCloud/Media/clip.mp4.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                PlaybackVideoFragment fragment = PlaybackVideoFragment.newInstance(Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/"+ mSightMessage.getLocalPath().substring(mSightMessage.getLocalPath().lastIndexOf("/")+1),
                        mMessage.getTargetId(), mMessage.getConversationType(),getIntent().getBooleanExtra("fromList", false), fromSightListImageVisible);

                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.container, fragment).commitAllowingStateLoss();
            } else {
                // When external storage is not mounted, the same folder is built under
                // getExternalStoragePublicDirectory("") instead.
                PlaybackVideoFragment fragment = PlaybackVideoFragment.newInstance(Environment.getExternalStoragePublicDirectory("").getAbsolutePath() + "/RongCloud/Media/"+ mSightMessage.getLocalPath().substring(mSightMessage.getLocalPath().lastIndexOf("/")+1),
                        mMessage.getTargetId(), mMessage.getConversationType(),getIntent().getBooleanExtra("fromList", false), fromSightListImageVisible);

                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.container, fragment).commitAllowingStateLoss();
            }
        }
    }

    private void initDownloadFailedReminder() {
        mSightDownloadFailedReminder = (RelativeLayout) findViewById(R.id.rc_sight_download_failed_reminder);
        mSightDownloadFailedReminder.setVisibility(View.VISIBLE);
        // The retry listener resets progress to 0 and starts a fresh download. It is set again on
        // each failure.
        mSightDownloadFailedReminder.findViewById(R.id.rc_sight_download_failed_iv_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSightDownloadFailedReminder.setVisibility(View.GONE);
                mProgress = 0;
                downloadSight();
            }
        });

    }

    private boolean isSightDownloaded(CustomVoiceMessage sightMessage) {
        if(mMessage.getSenderUserId().equals(UserManager.getInstance().getUserId())){
            if(sightMessage.getLocalPath()!=null && !TextUtils.isEmpty(sightMessage.getLocalPath())){
                if(new File(sightMessage.getLocalPath()).exists()){
                    return true;
                }
                else {
                    mSightMessage.setLocalPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/"+ mSightMessage.getLocalPath().substring(mSightMessage.getLocalPath().lastIndexOf("/")+1));
                }
            }
            else if (mSightMessage.getLocalPath() != null) {
                mSightMessage.setLocalPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/"+ mSightMessage.getLocalPath().substring(mSightMessage.getLocalPath().lastIndexOf("/")+1));
            }
            return false;
        }
        else {
            // For a received message, a null or empty localPath means not downloaded. Otherwise
            // the file name is checked under the same media folder that initSightPlayer uses.
            if(sightMessage.getLocalPath()!=null && !TextUtils.isEmpty(sightMessage.getLocalPath())){
                String path = sightMessage.getLocalPath();
                // The cut is after the last slash. With no slash, lastIndexOf gives -1, so the
                // index is 0 and the whole string is kept as the name.
                int size = path.lastIndexOf('/')+1;
                path = path.substring(size);
                File file;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/" + path);
                } else {
                    file = new File(Environment.getExternalStoragePublicDirectory("") + "/RongCloud/Media/" + path);
                }
                if (file != null && file.exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    public Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null if the bytes are not an image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored while a download is running.
        if (isComplete) {
            super.onBackPressed();
        }
    }
}
