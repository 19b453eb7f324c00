/*
 * Plays one video full screen in a JZVideoPlayerStandard and shows a thumbnail loaded with Glide
 * until playback begins. The video URI and the thumbnail come from intent extras, and playback
 * starts at once. All players are released when the user backs out or the activity pauses.
 */
package net.calrolix.playticketbar;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;

public class CustomVideoPlayactivity extends Activity {
    private JZVideoPlayerStandard videoView;//创建播放器对象引用
    private Uri uriVideo;//创建Uri对象引用
    private MediaController mc;//创建MediaController对象引用
    private FrameLayout click;
    private  Uri bitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_custom_videoplay);
        // The videouri extra is required, because Uri.parse fails on a missing (null) string.
        uriVideo = Uri.parse(getIntent().getStringExtra("videouri"));
        bitmap=getIntent().getParcelableExtra("image");
        initView();
    }

    //初始化界面
    private void initView() {
        videoView = (JZVideoPlayerStandard) findViewById(R.id.vedio);//找到播放器引用的id
        click = (FrameLayout) findViewById(R.id.click);
        //设置Video文件
        if (uriVideo!=null){
            videoView.setUp(uriVideo.toString(), 0, "");

            videoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        Glide.with(App.context).load(bitmap).into(videoView.thumbImageView);
        // Simulates a tap on the start button so playback begins without any user action.
        videoView.startButton.performClick();
        videoView.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomVideoPlayactivity.this.finish();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JZVideoPlayer.releaseAllVideos();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releasing in onPause stops playback whenever the activity leaves the foreground, not
        // only on a back press.
        JZVideoPlayer.releaseAllVideos();
    }
}
