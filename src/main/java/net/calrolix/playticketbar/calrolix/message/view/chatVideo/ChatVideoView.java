/*
 * Builds its layout in code: a camera preview surface fills the space above a single toggle
 * button. The recorder field doubles as state, where null means idle, so one tap starts recording
 * and the next stops it. start writes an MP4 into the app cache folder and notes the start time.
 * stop hands the caller the path and the elapsed milliseconds with result code 101. A failure to
 * set up, start or stop ends the screen with RESULT_CANCELED.
 */
package net.calrolix.playticketbar.calrolix.message.view.chatVideo;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Records a short video: the button starts recording into the cache folder and stops it again;
 * then the screen closes with result 101, the file under "path" and its length in ms under
 * "videoTime". Leaving without a recording gives RESULT_CANCELED.
 */
public class ChatVideoView extends Activity {

    public static final int RESULT_VIDEO = 101;
    private MediaRecorder recorder;
    private File file;
    /**
     * Time base for the length sent back. It is set only after recorder.start() succeeds.
     */
    private long startTime;
    private SurfaceView preview;
    private Button record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new SurfaceView(this);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        record = new Button(this);
        record.setText("按下录制");
        root.addView(record);
        setContentView(root);
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    start();
                } else {
                    stop();
                }
            }
        });
    }

    private void start() {
        // The current millisecond time in the name gives every take its own file, e.g.
        // video_<millis>.mp4.
        file = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs its sources set before the output format, and the format before
            // the encoders and output file. prepare and start must come last.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            record.setText("停止");
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void stop() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
            file.delete();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        recorder.release();
        recorder = null;
        Intent data = new Intent();
        data.putExtra("path", file.getAbsolutePath());
        // The elapsed time is sent as a float in milliseconds, so 3.5 s of recording arrives as
        // 3500.0.
        data.putExtra("videoTime", (float) (SystemClock.elapsedRealtime() - startTime));
        setResult(RESULT_VIDEO, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving in the middle of a take, so the camera and microphone are freed.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
