/*
 * Shows a cached advertisement with a three-second countdown, then opens the main screen or the
 * login screen. onCreate binds the views and asks the advertisement API for an ad that is
 * currently due. Timer ticks run on the Timer's own thread and post to mHandler, which updates the
 * countdown text or, at zero, navigates. Tapping the advert skips the wait, and both paths cancel
 * the timer and any pending messages before leaving.
 */
package net.calrolix.playticketbar.calrolix.advertisement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.advertisement.api.AdvertisementApi;
import net.calrolix.playticketbar.calrolix.advertisement.bean.AdvertisementBean;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.StatusBarUtil;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.ui.activity.MainActivity;

public class Advertisement_activity extends AppCompatActivity {

    @Bind(R.id.my_image_view)
    SimpleDraweeView myImageView;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.advert)
    RelativeLayout advert;
    /**
     * Seconds left on the countdown; only MyTask decrements it.
     */
    private int number = 3;
    private AdvertisementBean advertisementBean;
    /**
     * Message 0 refreshes the countdown text and message 1 ends the countdown and navigates; the
     * handler belongs to the thread that creates the activity, so these run there rather than on
     * the Timer's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    time.setText(number + "");
                    break;
                case 1:
                    timer.cancel();
                    finish();

                    // A logged-in user whose register status is 2 goes to the main screen;
                    // everyone else is sent to login.
                    if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUser().getRegisterStatus() == 2) {
                        startActivity(new Intent(Advertisement_activity.this, MainActivity.class));
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        System.out.println("Welcome");
                    } else {
                        startActivity(new Intent(Advertisement_activity.this, LoginActivity.class));
                    }
                    break;
            }

        }
    };

    private Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement_activity);
        ButterKnife.bind(this);
        //倒计时开始
        starTime();
        StatusBarUtil.setStatus(this);
    }

    @OnClick(R.id.advert)
    public void onClick() {
        // Cancelling the timer and clearing queued messages first keeps a later tick from starting
        // a second navigation after this one.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        //是否登录成功转主页
        if (UserManager.getInstance().isLogin()&&UserManager.getInstance().getUser().getRegisterStatus()==2) {
            startActivity(new Intent(Advertisement_activity.this, MainActivity.class));
            System.out.println("Welcome");
        } else {
            startActivity(new Intent(Advertisement_activity.this, LoginActivity.class));
        }
        finish();
    }


    private void starTime() {
        advertisementBean = AdvertisementApi.getInstance().whetherAdvertisement(this);
        // With no ad due, no timer is scheduled, so the countdown never runs and only a tap on the
        // advert leaves the screen.
        if (advertisementBean != null) {
            FrecsoUtils.loadImage(advertisementBean.getAdvertisePic(), myImageView);
            time.setText(number+"");
            timer = new Timer();
            // The first tick comes after one second and then one every second: the screen shows 3,
            // then 2, then 1, and the third tick reaches 0 and sends message 1.
            timer.schedule(new MyTask(), 1000, 1000);
        }

    }

    private void CountDownTimeSystem() {
        int width = advert.getWidth();
        int height = advert.getHeight();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(200, 200);
        advert.setLayoutParams(layoutParams);



    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and dropping queued messages keeps ticks from reaching views or
        // starting activities after destruction.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁用返回按钮
        return false;
    }

    class MyTask extends TimerTask {

        @Override
        public void run() {
            number--;
            if (number > 0) {
                mHandler.sendEmptyMessage(0);
            } else {
                mHandler.sendEmptyMessage(1);
            }
        }
    }
}
