/*
 * Lets the user enter an invitation code, optionally prefilled from the launching Intent, and
 * submits it through FriendModel. onClick rejects an empty trimmed code. setRequest then shows a
 * loading dialog, checks connectivity and calls addInvitationCode. Only success returns result
 * 1002 to the caller and closes the screen; a failure or server message just hides the loading
 * dialog.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.model.FriendModel;

/**
 * 功能：输入邀请码
 */
public class Invitation_CodeActivity extends BaseActivity {
    @Bind(R.id.text_Code)
    EditText textCode;
    String mInviteCode;
    private FriendModel model;

    @Override
    public int getContentId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this, "填写邀请码", null, -1, null, 0);
        // The inviteCode extra prefills the field and puts the cursor at its end; when the extra
        // is missing or empty, the field is left as the layout defines it.
        mInviteCode = getIntent().getStringExtra("inviteCode");
        if (!TextUtils.isEmpty(mInviteCode)) {
            textCode.setText(mInviteCode);
            textCode.setSelection(mInviteCode.length());
        }
        // model is created here, so setRequest works only after bindView has run.
        model = new FriendModel();
    }


    @OnClick(R.id.next)
    public void onClick() {
        // Because of trimming, a code made only of spaces is refused like an empty one.
        String code = textCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(Invitation_CodeActivity.this,"邀请码不能为空！");
            return;
        }
        setRequest(code);
    }

    /**
     * 提交邀请码请求
     *
     * @param code 邀请码
     */
    private void setRequest(String code) {
        LoadManager.showLoad(Invitation_CodeActivity.this,"邀请码正在提交中");
        // Loading is shown before this check, so the offline branch has to dismiss it itself.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(Invitation_CodeActivity.this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        model.addInvitationCode(map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String result) {
                ToastUtils.showShort(Invitation_CodeActivity.this, "您的邀请码已提交成功!");
                // The caller receives result code 1002 with result = "addCode", and the screen
                // finishes straight away.
                Intent it = new Intent();
                it.putExtra("result", "addCode");
                setResult(1002, it);
                finish();
                LoadManager.dismissLoad();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String result) {
                LoadManager.dismissLoad();
            }
        });
    }


}
