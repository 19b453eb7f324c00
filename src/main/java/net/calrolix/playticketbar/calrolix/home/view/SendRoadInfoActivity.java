/*
 * Lets a user publish road information to a group, or a notice when the group id is "11". It posts
 * the texts to the server through ApiManager and, once the server accepts them, also sends them as
 * group chat messages through RongIM. bindView reads the group id from the launching intent and
 * wires the title's right button to request. request validates the two text fields, shows a
 * loading dialog and calls sendRoadInfo, whose RxJava subscription delivers the outcome to the
 * callback on the main thread. groupId is shared state, used both as a form parameter and as the
 * chat target.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SendRoadInfoActivity extends BaseActivity {
    /**
     * Empty until bindView replaces it with the intent extra, which is null if the launcher omits
     * "groupid".
     */
    private String groupId = "";
    @Bind(R.id.et_warm_prompt)
    EditText et_warm_prompt;//温馨提示
    @Bind(R.id.et_content)
    EditText et_content;//路况信息
    @Bind(R.id.tv_warm_prompt)
    TextView tv_warm_prompt;
    @Bind(R.id.tv_content)
    TextView tv_content;//路况信息标题

// 页面初始化
    @Override
    public void bindView(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupid");
        // Group id "11" switches the heading, hint and title to notice wording. Every other id,
        // null included, keeps the layout's road-info text and gets the road-info title.
        if("11".equals(groupId)){
            tv_content.setText("发送通知通告:");
            et_content.setHint("请输入通知通告");
            TitleManager.showDefaultTitleRight(this, "发布通知通告", "发送");
        }else {
            TitleManager.showDefaultTitleRight(this, "发布路况信息", "发送");
        }

        // txt_right is looked up after TitleManager has shown the title, and each tap runs request
        // again.
        findViewById(R.id.txt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }
    /**
     * Builds the publish request and submits it to the server; once the server accepts it, posts
     * each non-empty text field to the IM group as its own message.
     */
    private void request(){
        // The publisher's name, id, heading and username come from the current user in
        // UserManager; the keys are sent exactly as spelled here.
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("publishName", UserManager.getInstance().getUser().getTruename());
        map.put("user_id", UserManager.getInstance().getUserId());
        map.put("heading", UserManager.getInstance().getUser().getHeading());
        map.put("publish_tele", UserManager.getInstance().getUser().getUsername());
        // Rejects only when both trimmed fields are empty, so one filled field is enough and the
        // empty one is still sent as an empty string. Example: warm prompt "  " with content "jam
        // at exit 3" passes and sends warm_prompt="".
        if("".equals(et_warm_prompt.getText().toString().trim())&&"".equals(et_content.getText().toString().trim())){
            ToastUtils.showLong(this,"温馨提示和路况信息都为空！");
            return;
        }
        map.put("content", et_content.getText().toString().trim());
        map.put("warm_prompt", et_warm_prompt.getText().toString().trim());

        // The loading dialog is dismissed in each of the three callback paths below.
        LoadManager.showLoad(mContext, "正在发布");
        sendRoadInfo(map,new ApiCallBack<String>() {
            @Override
            public void onSucc(String messageBean) {
                LoadManager.dismissLoad();
                // The IM group posts are sent only after the server accepts the publish; a failed
                // send is reported with its own toast.
                if(!"".equals(et_warm_prompt.getText().toString().trim())){
                    // The text is read from the field again at callback time instead of being
                    // taken from the map, so any edit made while the request was pending is what
                    // gets posted.
                    TextMessage msgT = TextMessage.obtain(et_warm_prompt.getText().toString().trim());
                    Message myMessage = Message.obtain(groupId, Conversation.ConversationType.GROUP, msgT);
                    // The two nulls leave the optional push texts unset. onAttached and onSuccess
                    // take no action; only onError reports, once for each failed message.
                    RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            ToastUtils.showLong(SendRoadInfoActivity.this,"群消息发送失败");
                        }
                    });
                }
                // Content goes out as a separate second message, so the group receives one or two
                // messages per publish.
                if(!"".equals(et_content.getText().toString().trim())){
                    TextMessage msgT = TextMessage.obtain(et_content.getText().toString().trim());
                    Message myMessage = Message.obtain(groupId, Conversation.ConversationType.GROUP, msgT);
                    RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            ToastUtils.showLong(SendRoadInfoActivity.this,"群消息发送失败");
                        }
                    });
                }
                // Shown, and the activity finished, right after the sends are started. The sends
                // complete asynchronously, so a send-failure toast can appear after this screen
                // has closed.
                ToastUtils.showLong(SendRoadInfoActivity.this,"发布成功");
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(SendRoadInfoActivity.this,"发布失败");
            }

            // Any code that is neither success nor the token code lands here. The server's message
            // is ignored and a generic unknown-error toast is shown.
            @Override
            public void onMessage(int code,String message) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(SendRoadInfoActivity.this,"未知错误");
            }
        });
    }
   // 发送信息
    public void sendRoadInfo(Map<String, String> map, final ApiCallBack<String> callBack) {
        // subscribeOn(Schedulers.io()) runs the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) brings both the result and any error back to
        // it, which the callbacks need because they touch views and show toasts.
        ApiManager.sendRoadInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> entity) {
                // There are three outcomes. Constant.SUCCESS reports a fixed success string rather
                // than the entity's data. Constant.INVOIDTOKEN hands the code to
                // AppManager.startLoninHome without calling the callback. Any other code goes to
                // onMessage.
                if (entity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc("提交成功");
                }
                else if (entity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(entity.getCode());
                }
                else {
                    callBack.onMessage(entity.getCode(),entity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any error emitted by the API observable arrives here as onFail, kept apart from
                // codes the server reports.
                callBack.onFail();
            }
        });
    }



    @Override
    public BasePresenter getPresenter() {
        // There is no presenter; the activity makes its own API call in sendRoadInfo.
        return null;
    }

    @Override
    public int getContentId() {
        // This layout supplies the four views that the view binder looks up.
        return R.layout.activity_send_road_info;
    }
}
