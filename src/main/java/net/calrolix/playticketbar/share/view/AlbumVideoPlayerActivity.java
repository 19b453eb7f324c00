/*
 * Shows a full-screen player for a video chat message, playing the local file at once or
 * downloading it first. onCreate reads the messages and the progress from the Intent. If the local
 * file exists, initSightPlayer puts a PlaybackVideoFragment in the container; otherwise the
 * thumbnail and the progress ring appear and downloadSight starts. When the matching message
 * finishes downloading, its base64 thumbnail is written to a cache JPEG, a new SightMessage
 * replaces the stored one and the player starts, while a failure shows a retry reminder. A recall
 * event for the same message cancels the download and closes the screen.
 */
package net.calrolix.playticketbar.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongBaseNoActionbarActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;
import io.rong.sight.player.PlaybackVideoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.share.bean.AlbumVideoMessage;

public class AlbumVideoPlayerActivity extends RongBaseNoActionbarActivity {
    private SightMessage mSightMessage;
    private Message mMessage;

    private FrameLayout mContainer;
    private AsyncImageView mThumbImageView;
    private CircleProgressView mSightDownloadProgress;
    private RelativeLayout mSightDownloadFailedReminder;
    private RelativeLayout rlSightDownload;
    private int mProgress;

    /**
     * This field shares its name with Activity.isFinishing(). onDestroy sets it from that method,
     * and the download success callback reads it so that no player is built for a screen that is
     * closing.
     */
    private boolean isFinishing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.rc_activity_sight_player);

        // Both parcelable extras are required: isSightDownloaded reads mSightMessage at once, and
        // the callbacks read mMessage, so a missing extra leads to a NullPointerException.
        // Progress defaults to 0.
        mSightMessage = getIntent().getParcelableExtra("SightMessage");
        mMessage = getIntent().getParcelableExtra("Message");
        mProgress = getIntent().getIntExtra("Progress", 0);
        mContainer = findViewById(R.id.container);
        rlSightDownload = findViewById(R.id.rl_sight_download);
        if (isSightDownloaded(mSightMessage)) {
            initSightPlayer();
        } else {
            initDownloadView();
            downloadSight();
        }

        // EventBus calls onEventMainThread on the main thread for recall events until onDestroy
        // unregisters the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()){
            isFinishing = true;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initDownloadView() {
        rlSightDownload.setVisibility(View.VISIBLE);
        mThumbImageView = (AsyncImageView) findViewById(R.id.rc_sight_thumb);
        mThumbImageView.setResource(mSightMessage.getThumbUri());
        mSightDownloadProgress = (CircleProgressView) findViewById(R.id.rc_sight_download_progress);
        mSightDownloadProgress.setVisibility(View.VISIBLE);
        // Restores the progress the caller passed in, so the ring does not restart from zero.
        mSightDownloadProgress.setProgress(mProgress, true);
        View sightDownloadCloseView = findViewById(R.id.rc_sight_download_close);
        sightDownloadCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onEventMainThread(Event.RemoteMessageRecallEvent event) {
        if (event.getMessageId() == mMessage.getMessageId()) {
            // Stops the running download for the recalled message before the screen closes.
            RongIM.getInstance().cancelDownloadMediaMessage(mMessage, (RongIMClient.OperationCallback) null);
            Toast.makeText(this, R.string.rc_sight_message_recalled, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void downloadSight() {
        RongIM.getInstance().downloadMedia(mSightMessage.getMediaUrl().toString(), new RongIMClient.DownloadMediaCallback() {
            @Override
            public void onSuccess(String localPath) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // Each handler acts only when the reported message's UId equals mMessage's, so reports for
        // other messages are ignored.
        RongIM.getInstance().downloadMediaMessage(mMessage, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                if (message.getUId().equals(mMessage.getUId())) {
                    if (isFinishing) {
                        return;
                    }
                    // The content must be an AlbumVideoMessage, or this cast throws
                    // ClassCastException. Its base64 thumbnail becomes a cache file URI, and its
                    // video URL and duration go into the new SightMessage.
                    AlbumVideoMessage imageMessage = (AlbumVideoMessage) message.getContent();
                    Bitmap bitmap = base64ToBitmap(imageMessage.getBase64imageCode());
                    SightMessage imageMessage1 = SightMessage.obtain(bitmap2uri(AlbumVideoPlayerActivity.this, bitmap), Uri.parse(imageMessage.getVideoUrl()),imageMessage.getDuration());
                    rlSightDownload.setVisibility(View.GONE);
                    mThumbImageView.setVisibility(View.GONE);
                    mSightDownloadProgress.setVisibility(View.GONE);
                    // Both fields are replaced before initSightPlayer runs, because it builds the
                    // fragment from them.
                    mSightMessage = imageMessage1;
                    mMessage = message;
                    initSightPlayer();
                }
            }

            @Override
            public void onProgress(Message message, int progress) {
                if (message.getUId().equals(mMessage.getUId())) {
                    mProgress = progress;
                    mSightDownloadProgress.setVisibility(View.VISIBLE);
                    mSightDownloadProgress.setProgress(mProgress, true);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                if (TextUtils.equals(message.getUId(), mMessage.getUId())) {
                    mSightDownloadProgress.setVisibility(View.GONE);
                    // Replaces the progress ring with a retry control.
                    initDownloadFailedReminder();
                }
            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    private void initSightPlayer() {
        mContainer.setVisibility(View.VISIBLE);
        // Passes the local path as a string, the conversation's target and type, and the caller's
        // fromList flag, which is false if absent.
        PlaybackVideoFragment fragment = PlaybackVideoFragment.newInstance(mSightMessage.getLocalPath().toString(), mMessage.getTargetId(), mMessage.getConversationType(), getIntent().getBooleanExtra("fromList", false), true);
        // commitAllowingStateLoss lets the replace go through when it runs from a download
        // callback after the activity has saved its state, where commit would throw an
        // IllegalStateException.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }


    private void initDownloadFailedReminder() {
        mSightDownloadFailedReminder = (RelativeLayout) findViewById(R.id.rc_sight_download_failed_reminder);
        mSightDownloadFailedReminder.setVisibility(View.VISIBLE);
        mSightDownloadFailedReminder.findViewById(R.id.rc_sight_download_failed_iv_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSightDownloadFailedReminder.setVisibility(View.GONE);
                // Resets progress so the ring starts from zero on retry, then runs the whole
                // download again.
                mProgress = 0;
                downloadSight();
            }
        });
    }

    private boolean isSightDownloaded(SightMessage message) {
        // A null or empty local path counts as not downloaded.
        if (message.getLocalPath() == null || TextUtils.isEmpty(message.getLocalPath().toString())) {
            return false;
        }
        String localPath = message.getLocalPath()
                .toString();
        if (localPath.startsWith("file://")) {
            localPath = localPath.substring(7);
        }
        File file = new File(localPath);
        return file.exists();
    }

    public   Bitmap base64ToBitmap(String base64Data) {
        // decodeByteArray returns null when the bytes do not form a supported image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    public Uri bitmap2uri(Context ctx, Bitmap bmp) {
        // The file sits in the app cache directory and is named by the current time in
        // milliseconds.
        File cacheTemp = new File(ctx.getCacheDir() + File.separator + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream fos = new FileOutputStream(cacheTemp);
            try {
                // Writes JPEG at quality 100, and the finally block closes the stream even if
                // compress throws.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
            // Any exception while writing falls through to return null, so the caller gets no URI.
            return Uri.fromFile(cacheTemp);
        } catch (Exception e) {
        }return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
