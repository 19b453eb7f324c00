/*
 * Lets a group manager pick how long a member is muted, sends that choice to the server, and hands
 * it back to the screen that opened this one. The five preset rows work as a single-choice toggle.
 * Each click shows one check image, hides the others and stores the matching minute count in
 * banChatTime. Clicking the row that is already checked clears everything instead. The last row
 * takes its day count from the edit field rather than a fixed value. The confirm button checks the
 * choice, takes the group and user IDs from whichever extras the launching Intent carried, and
 * calls banGroupUserTalk, which returns banChatTime and position through setResult on success.
 */
package net.calrolix.playticketbar.calrolix.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;
import net.calrolix.playticketbar.ui.activity.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GroupBanTimeSettingActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout tenMinuteLinearLayout;
    private LinearLayout thrityMinuteLinearLayout;
    private LinearLayout oneHourLinearLayout;
    private LinearLayout twelveHourLinearLayout;
    private LinearLayout oneDayLinearLayout;
    private ImageView tenMinuteImageView;
    private ImageView thrityMinuteImageView;
    private ImageView oneHourImageView;
    private ImageView twelveHourImageView;
    private ImageView oneDayImageView;
    private EditText DIYday;
    private TextView sureTextView;
    /**
     * Holds the minute count as a string; an empty value means no choice yet. The same value is
     * sent to the server as "minute" and put in the result Intent.
     */
    private String banChatTime = "";//禁言时长，单位分钟
    /**
     * groupId and targetId are filled only when the Intent has a non-empty "userid" extra.
     * Otherwise groupUserItem and position are filled, so each pair is used only in its own launch
     * mode.
     */
    String groupId;
    String targetId;
    GroupUserItem groupUserItem;
    /**
     * Defaults to 0 when the extra is absent. It is never used here except to be echoed back in
     * the result.
     */
    int position;

    /**
     * Must run after setContentView so findViewById can find the layout's views. The five rows and
     * the confirm text all send their clicks to this activity's onClick.
     */
    private void initView() {
        setTitle("群禁言管理");
        tenMinuteLinearLayout = this.findViewById(R.id.tenminute);
        thrityMinuteLinearLayout = this.findViewById(R.id.thrityminute);
        oneHourLinearLayout = this.findViewById(R.id.onehour);
        twelveHourLinearLayout = this.findViewById(R.id.twelvehour);
        oneDayLinearLayout = this.findViewById(R.id.oneday);

        tenMinuteImageView = this.findViewById(R.id.select_tenminute);
        thrityMinuteImageView = this.findViewById(R.id.select_thrityminute);
        oneHourImageView = this.findViewById(R.id.select_onehour);
        twelveHourImageView = this.findViewById(R.id.select_twelvehour);
        oneDayImageView = this.findViewById(R.id.select_oneday);

        sureTextView = this.findViewById(R.id.sure_textview);
        sureTextView.setOnClickListener(this);

        // The edit field has no listener, so typing alone never changes banChatTime. It is read
        // only when the custom row is clicked or confirm is pressed.
        DIYday = (EditText) findViewById(R.id.DIYday);


        tenMinuteLinearLayout.setOnClickListener(this);
        thrityMinuteLinearLayout.setOnClickListener(this);
        oneHourLinearLayout.setOnClickListener(this);
        twelveHourLinearLayout.setOnClickListener(this);
        oneDayLinearLayout.setOnClickListener(this);
    }

    /**
     * A non-empty "userid" extra selects the plain-ID launch mode. Without it, the member's IDs
     * come from the parcelable "groupUserItem" extra.
     */
    private void initData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userid"))) {
            groupId=getIntent().getStringExtra("groupid");
            targetId=getIntent().getStringExtra("userid");
        } else {
            position=getIntent().getIntExtra("position", 0);
            groupUserItem=getIntent().getParcelableExtra("groupUserItem");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_ban_time_setting);
        // initView comes first because it needs the layout set just above. initData touches no
        // views.
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        String minute;
        switch (v.getId()) {
            case R.id.tenminute:
                // If this row is already checked, every check is hidden and banChatTime is
                // emptied. Confirm will then show the "choose a time" toast.
                if (tenMinuteImageView.getVisibility() == View.VISIBLE) {
                    tenMinuteImageView.setVisibility(View.INVISIBLE);
                    thrityMinuteImageView.setVisibility(View.INVISIBLE);
                    oneHourImageView.setVisibility(View.INVISIBLE);
                    twelveHourImageView.setVisibility(View.INVISIBLE);
                    oneDayImageView.setVisibility(View.INVISIBLE);
                    banChatTime = "";
                } else {
                    tenMinuteImageView.setVisibility(View.VISIBLE);
                    thrityMinuteImageView.setVisibility(View.INVISIBLE);
                    oneHourImageView.setVisibility(View.INVISIBLE);
                    twelveHourImageView.setVisibility(View.INVISIBLE);
                    oneDayImageView.setVisibility(View.INVISIBLE);
                    // Preset values are in minutes: 10, 30, 60, and 720 for twelve hours (12 ×
                    // 60).
                    banChatTime = "10";
                }
                break;
            case R.id.thrityminute:
                if (thrityMinuteImageView.getVisibility() == View.VISIBLE) {
                    tenMinuteImageView.setVisibility(View.INVISIBLE);
                    thrityMinuteImageView.setVisibility(View.INVISIBLE);
                    oneHourImageView.setVisibility(View.INVISIBLE);
                    twelveHourImageView.setVisibility(View.INVISIBLE);
                    oneDayImageView.setVisibility(View.INVISIBLE);
                    banChatTime = "";
                } else {
                    tenMinuteImageView.setVisibility(View.INVISIBLE);
                    thrityMinuteImageView.setVisibility(View.VISIBLE);
                    oneHourImageView.setVisibility(View.INVISIBLE);
                    twelveHourImageView.setVisibility(View.INVISIBLE);
                    oneDayImageView.setVisibility(View.INVISIBLE);
                    banChatTime = "30";
                }
                break;
            case R.id.onehour:
                if (oneHourImageView.getVisibility() == View.VISIBLE) {
                    tenMinuteImageView.setVisibility(View.INVISIBLE);
                    thrityMinuteImageView.setVisibility(View.INVISIBLE);
                    oneHourImageView.setVisibility(View.INVISIBLE);
                    twelveHourImageView.setVisibility(View.INVISIBLE);
                    oneDayImageView.setVisibility(View.INVISIBLE);
                    banChatTime = "";
                } else {
                    tenMinuteImageView.setVisibility(View.INVISIBLE);
                    thrityMinuteImageView.setVisibility(View.INVISIBLE);
                    oneHourImageView.setVisibility(View.VISIBLE);
                    twelveHourImageView.setVisibility(View.INVISIBLE);
                    oneDayImageView.setVisibility(View.INVISIBLE);
                    banChatTime = "60";
                }
                break;
            case R.id.twelvehour:
                if (twelveHourImageView.getVisibility() == View.VISIBLE) {
                    tenMinuteImageView.setVisibility(View.INVISIBLE);
                    thrityMinuteImageView.setVisibility(View.INVISIBLE);
                    oneHourImageView.setVisibility(View.INVISIBLE);
                    twelveHourImageView.setVisibility(View.INVISIBLE);
                    oneDayImageView.setVisibility(View.INVISIBLE);
                    banChatTime = "";
                } else {
                    tenMinuteImageView.setVisibility(View.INVISIBLE);
                    thrityMinuteImageView.setVisibility(View.INVISIBLE);
                    oneHourImageView.setVisibility(View.INVISIBLE);
                    twelveHourImageView.setVisibility(View.VISIBLE);
                    oneDayImageView.setVisibility(View.INVISIBLE);
                    // 720 = 12 hours × 60 minutes.
                    banChatTime = "720";
                }
                break;
            case R.id.oneday:
                if (oneDayImageView.getVisibility() == View.VISIBLE) {
                    tenMinuteImageView.setVisibility(View.INVISIBLE);
                    thrityMinuteImageView.setVisibility(View.INVISIBLE);
                    oneHourImageView.setVisibility(View.INVISIBLE);
                    twelveHourImageView.setVisibility(View.INVISIBLE);
                    oneDayImageView.setVisibility(View.INVISIBLE);
                    banChatTime = "";
                } else {
                    tenMinuteImageView.setVisibility(View.INVISIBLE);
                    thrityMinuteImageView.setVisibility(View.INVISIBLE);
                    oneHourImageView.setVisibility(View.INVISIBLE);
                    twelveHourImageView.setVisibility(View.INVISIBLE);
                    oneDayImageView.setVisibility(View.VISIBLE);
                    // Removes the "天" (day) suffix, so a field reading "3天" becomes "3".
                    String replace = DIYday.getText().toString().replace("天", "");
                    // 自定义天数换算成分钟
                    if (DIYday.getText().toString()!=null&&!"".equals(DIYday.getText().toString())) {
                        // Converts days to minutes, e.g. 3 → 3 × 24 × 60 = 4320.
                        banChatTime = (Integer.valueOf(replace).intValue()*24*60) + "";
                    } else {
                        banChatTime = "";
                    }


                }
                break;
            case R.id.sure_textview:
                // Reads the field again at confirm time, so an edit made after the custom row was
                // selected still counts. Selecting with "2" and then typing "5" sends 7200, not
                // 2880.
                if (oneDayImageView.getVisibility()==View.VISIBLE) {
                    String replace = DIYday.getText().toString().replace("天", "");
                    banChatTime = "".equals(replace) ? "" : (Integer.valueOf(replace).intValue()*24*60)+"";
                }
                // With no time chosen, a toast is shown and the method returns before any request
                // is made.
                if ("天".equals(banChatTime) || "".equals(banChatTime) || banChatTime == null) {
                    ToastUtils.showLong(this, "请选择禁言时间!");
                    return;
                }else {
                    String dayText = DIYday.getText().toString().replace("天", "");
                    // The 30-day limit applies only to the custom row. "30" (43200 minutes)
                    // passes; "31" is rejected with a toast.
                    if (oneDayImageView.getVisibility() == View.VISIBLE && !"".equals(dayText)) {
                        int intval = Integer.valueOf(dayText).intValue();
                        if (intval>30) {
                            ToastUtils.showLong(this,"禁言时间不能大于30天!");
                            return;
                        }
                    }
                    // Removes any "天" left in banChatTime, so the server always gets a bare number
                    // of minutes.
                    minute = banChatTime.replace("天", "");
                }

                // A non-empty targetId means the Intent carried "groupid"/"userid". Otherwise both
                // IDs come from groupUserItem, turned into strings.
                if (!TextUtils.isEmpty(targetId)) {
                    banGroupUserTalk(groupId, targetId, minute);
                } else {
                    banGroupUserTalk(String.valueOf(groupUserItem.getGroupId()), String.valueOf(groupUserItem.getUserId()), minute);
                }
                break;
        }

    }

    /**
     * 禁言群成员
     * @param groupID  群ID
     * @param memberList 用户列表
     * @param minute  禁言时间
     */
    private void banGroupUserTalk(String groupID, String memberList, String minute) {
        // The loading dialog opened here is closed in both the success and error callbacks.
        LoadManager.showLoad(mContext, "正在提交");
        Map<String, String> params = new HashMap<>();
        params.put("groupID", groupID);
        params.put("memberList", memberList);
        params.put("minute", minute);
        // The request runs on the io scheduler. Results arrive on the main thread, so the toasts,
        // setResult and finish run there.
        ApiManager.banGroupUserTalk(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        LoadManager.dismissLoad();
                        // There are three outcomes. Success returns the result and closes the
                        // screen. An invalid token goes to the login flow. Any other code shows
                        // the server's own message and keeps this screen open.
                        if (stringBaseEntity.getCode() == Constant.SUCCESS ) {
                            ToastUtils.showShort(GroupBanTimeSettingActivity.this, "禁言成功！");
                            Intent intent = new Intent();
                            intent.putExtra("banChatTime", banChatTime);
                            intent.putExtra("position",position);
                                // Result code 1 carries banChatTime and position, so the caller
                                // can update the muted member's entry.
                                setResult(1, intent);
                            GroupBanTimeSettingActivity.this.finish();

                        }else if (stringBaseEntity.getCode()==Constant.INVOIDTOKEN) {
                            // Passes the invalid-token code to AppManager.startLoninHome. This
                            // activity is not finished here.
                            AppManager.startLoninHome(stringBaseEntity.getCode());
                        }else {
                            ToastUtils.showShort(mContext, stringBaseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LoadManager.dismissLoad();
                        // Every thrown error gets the same generic toast. The screen stays open,
                        // so the user can press confirm again.
                        ToastUtils.showShort(mContext, "服务器错误!");
                    }
                });
    }
}
