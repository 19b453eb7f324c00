/*
 * Lets the user choose whether an event, dynamic or demand post is pinned, then returns that
 * choice as the activity result. Initview reads the post type and current pin state from the
 * intent and sets two mutually exclusive switches. It then fetches the remaining pin counts and
 * the user's authentication status through getStick and getMyActiveList. The switch listeners keep
 * isStick in step with the switches. onClick on the title's right text checks the counts and the
 * status, puts isStick into a result intent and finishes.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.view.HairActivityActivity;
import net.calrolix.playticketbar.calrolix.find.view.HairDynamicActivity;
import net.calrolix.playticketbar.calrolix.find.view.HairNeedActivity;
import net.calrolix.playticketbar.calrolix.home.bean.StickCountBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StickSetingActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.relative_not_stick)
    RelativeLayout relative_not_stick;
    @Bind(R.id.relative_stick)
    RelativeLayout relative_stick;
    @Bind(R.id.txt_stickcunt_demand)
    TextView txt_stickcount_demand;
    @Bind(R.id.txt_stickcount_dynamic)
    TextView txt_stickcount_dynamic;
    @Bind(R.id.txt_stickcount_event)
    TextView txt_stickcount_event;
    @Bind(R.id.sb_not_sticks)
    SwitchButton sb_not_sticks; //不置顶按钮
    @Bind(R.id.sb_sticks)
    SwitchButton sb_sticks;//置顶按钮
    /**
     * Used as the result code for setResult, not as a request code.
     */
    private final int REQUSET_TOSTICK = 4113;
    /**
     * Holds "置顶" or "不置顶" once a switch changes. Until then it copies the incoming stickName,
     * which may be null or any other string.
     */
    private String isStick = "";
    private String stickName = "";
    private String mResouce = "";
    private Intent intent;
    /**
     * Stays 0 until the count request succeeds, so a pin attempt made before then is refused by
     * the check against 3 in onClick.
     */
    private short mAuthStutas;



    @Override
    public void bindView(Bundle savedInstanceState) {
        Initview();
    }

    private void Initview(){
        TitleManager.showBlueTitle(this,"置顶设置",null,-1,"完成",0);
        mResouce = getIntent().getStringExtra("type");
        stickName = getIntent().getStringExtra("stickName");
        // Only the exact string "置顶" starts with the stick switch on; null or anything else starts
        // with the not-stick switch on.
        if (stickName!=null&&stickName.equals("置顶")){
            sb_sticks.setChecked(true);
            sb_not_sticks.setChecked(false);
        }else {
            sb_not_sticks.setChecked(true);
            sb_sticks.setChecked(false);
        }
        // The switches are set before their listeners are attached below, so this initial state
        // runs no listener and isStick has to be copied here.
        isStick = stickName;
        getStick();

        // Turning not-stick on turns stick off, and the stick listener then also sets isStick to
        // "不置顶". Turning not-stick off leaves stick as it is, so both switches can end up off,
        // which counts as not pinned.
        sb_not_sticks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    sb_sticks.setChecked(!isChecked);
                    isStick = "不置顶";
                }else if (sb_sticks.isChecked()){
                    isStick="置顶";
                }else {
                    isStick = "不置顶";
                }
            }
        });

        // Turning stick on turns not-stick off. That nested call takes the branch above that sets
        // "置顶", because stick is already checked.
        sb_sticks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    sb_not_sticks.setChecked(!isChecked);
                    isStick = "置顶";
                }else {
                    isStick = "不置顶";
                }
            }
        });
    }

    @Override
    @OnClick({R.id.img_left,R.id.txt_right})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.txt_right:
                // Each branch applies the same two checks, and only when stick is chosen: count
                // text equal to "已用完" blocks, and so does any auth status other than 3. Choosing
                // not-stick skips both checks.
                if (mResouce.equals("event")){
                    if (txt_stickcount_event.getText().toString().equals("已用完")&&sb_sticks.isChecked()){

                        ToastUtils.showShort(mContext,"当前活动置顶次数已达上限");
                        return;
                    }
                    if (mAuthStutas!=3&&sb_sticks.isChecked()){
                        ToastUtils.showShort(mContext,"未认证用户不能置顶活动");
                        return;
                    }

                    // The intent only carries the result back; nothing here starts its target
                    // class.
                    intent = new Intent(this,HairActivityActivity.class);
                }else if (mResouce.equals("dynamic")){
                    if (txt_stickcount_dynamic.getText().toString().equals("已用完")&&sb_sticks.isChecked()){
                        ToastUtils.showShort(mContext,"当前动态置顶次数已达上限");
                        return;
                    }
                    if (mAuthStutas!=3&&sb_sticks.isChecked()){
                        ToastUtils.showShort(mContext,"未认证用户不能置顶动态");
                        return;
                    }
                    intent = new Intent(this,HairDynamicActivity.class);
                }else if (mResouce.equals("demand")){
                    if (txt_stickcount_demand.getText().toString().equals("已用完")&&sb_sticks.isChecked()){
                        ToastUtils.showShort(mContext,"当前需求置顶次数已达上限");
                        return;
                    }
                    if (mAuthStutas!=3&&sb_sticks.isChecked()){
                        ToastUtils.showShort(mContext,"未认证用户不能置顶需求");
                        return;
                    }
                    intent = new Intent(this,HairNeedActivity.class);
                }
                // Example: type "dynamic", stick on, count text "2" and auth status 3 pass both
                // checks and return isStick "置顶" with result code 4113.
                intent.putExtra("isStick",isStick);
                setResult(REQUSET_TOSTICK,intent);
                finish();
                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_stick_seting;
    }

    /**
     * Writes each count as text by string concatenation. onClick compares this same text with
     * "已用完" to decide whether the limit is reached.
     */
    public void initdata(StickCountBean data){
        txt_stickcount_demand.setText(data.getDeCount()+"");
        txt_stickcount_dynamic.setText(data.getDyCount()+"");
        txt_stickcount_event.setText(data.getEvCount()+"");

    }

    public void getStick(){
        getMyActiveList(new ApiCallBack<StickCountBean>() {
            @Override
            public void onSucc(StickCountBean messageBean) {
                // A null body on success leaves the counts and the auth status unchanged.
                if (messageBean!=null){
                    initdata(messageBean);
                    mAuthStutas = messageBean.getAuthStatus();
                }
            }

            // Nothing is done here, because getMyActiveList has already called Util.requestFail
            // for this case.
            @Override
            public void onFail() {
            }

            @Override
            public void onMessage(int code,String message) {
                ToastUtils.showShort(mContext,message);
            }
        });
    }
    public void getMyActiveList(final ApiCallBack<StickCountBean> callBack) {
        // Runs the request on an IO thread and delivers both outcomes on the main thread, which
        // the view updates in the callbacks require.
        ApiManager.SendDemandOrEventStick().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<StickCountBean>>() {
            @Override
            public void call(BaseEntity<StickCountBean> entity) {
                if (entity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(entity.getData());
                } else {
                    // Non-success codes go first to Util.requestFail and then to onMessage, so the
                    // caller's toast of the server message follows.
                    Util.requestFail(entity.getCode(), entity.getMessage());
                    callBack.onMessage(entity.getCode(),entity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Util.requestFail();
                callBack.onFail();
            }
        });
    }
}
