/*
 * Shows and edits the new-message notification settings: a master switch plus sound and vibration
 * switches, each mirrored into boolean preferences through SharedPreferencesUtils. bindView first
 * sets the switches from those preferences and only then attaches listeners, so restoring the
 * saved state writes nothing and sends nothing to RongIM. Turning the master or sound switch on or
 * off asks RongIM to remove or set all-day quiet hours and records the outcome under isOpenDisturb
 * in the config preferences. If RongIM reports an error, the switch is flipped back once through
 * setCheckedBack.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.kyleduo.switchbutton.SwitchButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class Messager_Notification_Activity extends BaseActivity {

    @Bind(R.id.reception)
    SwitchButton reception;
    @Bind(R.id.voice)
    SwitchButton voice;
    @Bind(R.id.shake)
    SwitchButton shake;
    @Bind(R.id.ver_sha)
    LinearLayout verSha;
    /**
     * Editor on the private config preferences, shared by all RongIM callbacks; each success
     * writes isOpenDisturb and commits at once.
     */
    private SharedPreferences.Editor editor;
    /**
     * True only while setCheckedBack is changing a switch, so a listener run by that revert knows
     * not to revert again on a further error.
     */
    private boolean restoring;

    @Override
    public int getContentId() {
        return R.layout.activity_messager_notification;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        editor = getSharedPreferences("config", MODE_PRIVATE).edit();
        TitleManager.showBlueTitle(this, "新消息通知", null, -1, null, 0);

        //第一次进入页面的时候获取信息
        if (SharedPreferencesUtils.getBoolean(App.context, "NEWMESSAGER", true)) {

            verSha.setVisibility(View.VISIBLE);
            reception.setChecked(true);

        } else {

            // With the master switch off, sound and vibration are forced off in storage too, so
            // the VOICE and SHAKE reads below come back false whatever was saved.
            reception.setChecked(false);
            verSha.setVisibility(View.GONE);
            SharedPreferencesUtils.setBoolean(App.context, "VOICE", false);
            SharedPreferencesUtils.setBoolean(App.context, "SHAKE", false);
            voice.setChecked(false);
            shake.setChecked(false);
        }

        // Missing keys default to true, so a first visit shows every switch on.
        if (SharedPreferencesUtils.getBoolean(App.context, "VOICE", true)) {

            voice.setChecked(true);

        } else {

            voice.setChecked(false);
        }

        if (SharedPreferencesUtils.getBoolean(App.context, "SHAKE", true)) {

            shake.setChecked(true);

        } else {

            shake.setChecked(false);
        }

        // The master switch drives the other two: its branches set their preferences and checked
        // states, and those setChecked calls can in turn run the voice and shake listeners below.
        reception.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Read the flag now, not in the callback: RongIM answers later, after
                // setCheckedBack has already reset restoring to false.
                final boolean restore = restoring;

                if (isChecked) {
                    verSha.setVisibility(View.VISIBLE);
                    SharedPreferencesUtils.setBoolean(App.context, "NEWMESSAGER", true);
                    SharedPreferencesUtils.setBoolean(App.context, "NEWMESSAGER", true);
                    SharedPreferencesUtils.setBoolean(App.context, "VOICE", true);
                    SharedPreferencesUtils.setBoolean(App.context, "SHAKE", true);
                    voice.setChecked(true);
                    shake.setChecked(true);
                    // On success isOpenDisturb is stored as true; on error the switch goes back to
                    // off unless this change was itself a revert.
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            editor.putBoolean("isOpenDisturb", true);
                            editor.commit();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            if (!restore) setCheckedBack(reception, false);
                        }
                    });

                } else {
                    verSha.setVisibility(View.GONE);
                    SharedPreferencesUtils.setBoolean(App.context, "NEWMESSAGER", false);
                    SharedPreferencesUtils.setBoolean(App.context, "VOICE", false);
                    SharedPreferencesUtils.setBoolean(App.context, "SHAKE", false);
                    voice.setChecked(false);
                    shake.setChecked(false);

                    //第一个参数表示免打扰开始时间，例如 00:00:00，第二个参数表示免打扰时间间隔，以分钟为单位，最大值为 23 * 60 + 59。
                    RongIM.getInstance().setNotificationQuietHours("00:00:00", 23 * 60 + 59, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            editor.putBoolean("isOpenDisturb", false);
                            editor.commit();

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Example: the user turns the switch off, the request fails, and
                            // setCheckedBack turns it on again; that rerun of the listener sees
                            // restore as true, so if its own request fails too the switch stays on
                            // instead of bouncing again.
                            if (!restore) setCheckedBack(reception, true);
                        }
                    });


                }
            }
        });




        // The sound switch makes the same quiet-hours requests as the master switch, so turning
        // sound off sets the same all-day quiet hours.
        voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                final boolean restore = restoring;

                if (isChecked) {

                    SharedPreferencesUtils.setBoolean(App.context, "VOICE", true);
                    Util.getVoice();

                    //取消免打扰模式
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            editor.putBoolean("isOpenDisturb", true);
                            editor.commit();

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            if (!restore) setCheckedBack(voice, false);
                        }
                    });


                } else {

                    SharedPreferencesUtils.setBoolean(App.context, "VOICE", false);

                    //第一个参数表示免打扰开始时间，例如 00:00:00，第二个参数表示免打扰时间间隔，以分钟为单位，最大值为 23 * 60 + 59。
                    RongIM.getInstance().setNotificationQuietHours("00:00:00", 23 * 60 + 59, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            editor.putBoolean("isOpenDisturb", false);
                            editor.commit();

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            if (!restore) setCheckedBack(voice, true);
                        }
                    });

                }
            }
        });

        // Vibration only updates its preference and makes no RongIM call, so it has no revert
        // path.
        shake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtils.setBoolean(App.context, "SHAKE", true);
                    Util.getShake();
                } else {
                    SharedPreferencesUtils.setBoolean(App.context, "SHAKE", false);
                }
            }
        });

    }

    /**
     * CompoundButton runs the change listener inside setChecked, so wrapping the call in the flag
     * lets that nested listener run see restoring as true.
     */
    private void setCheckedBack(SwitchButton button, boolean checked) {
        restoring = true;
        button.setChecked(checked);
        restoring = false;
    }


}
