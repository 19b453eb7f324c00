/*
 * Sends one request per publish tap. publish checks the trimmed text, builds a form map, and picks
 * the update or insert call depending on whether an announcement id was passed in. The reply is
 * handled on the main thread. Success closes the screen; an error code or a thrown error only
 * shows a toast and leaves the text in place for another try.
 */
package net.calrolix.playticketbar.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.ocean.bean.AnnouncementVo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Writes a group announcement of group "targetId". With an "id" (and its "content") the
 * announcement is edited, else a new one is published; then the screen closes.
 */
public class GroupNoticeActivity extends BaseActivity {

    private EditText mContent;
    private int mId;
    private String mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        setTitle("群公告");
        mGroupId = getIntent().getStringExtra("targetId");
        // 0 is both the default for a missing extra and the marker for a new announcement, so an
        // announcement whose id is 0 can only be published, never edited.
        mId = getIntent().getIntExtra("id", 0);
        mContent = (EditText) findViewById(R.id.group_notice_content);
        if (getIntent().getStringExtra("content") != null) {
            mContent.setText(getIntent().getStringExtra("content"));
        }
        findViewById(R.id.group_notice_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void publish() {
        String content = mContent.getText().toString().trim();
        // Because the text is trimmed first, text made only of spaces counts as empty and nothing
        // is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(mContext, "请输入公告内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        Observable<BaseEntity<AnnouncementVo>> request;
        // For example, id 7 sends {content, id "7"} to the update call, while id 0 sends {content,
        // group_id} to the insert call.
        if (mId != 0) {
            map.put("id", mId + "");
            request = ApiManager.UPDATEANNOUNCEMENT(map);
        } else {
            map.put("group_id", mGroupId);
            request = ApiManager.INSERTANNOUNCEMENT(map);
        }
        // The request runs on the IO scheduler, and both callbacks run on the main thread, where
        // the toasts and finish happen.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<AnnouncementVo>>() {
                    @Override
                    public void call(BaseEntity<AnnouncementVo> entity) {
                        // Only Constant.SUCCESS counts as success; any other code shows the
                        // server's message and keeps the screen open.
                        if (entity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "发布成功");
                            finish();
                        } else {
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }
}
