/*
 * Shows the logged-in user's invitation page with a QR code and a share action. On bind it sets
 * the title, creates a FriendModel and requests the invitation record, switching among loading,
 * no-network and error pages that share one retry listener. A successful response fills the name,
 * invite code and introduction, keeps the QR string, title and content in fields, and renders the
 * QR string as a square bitmap. The share button reads those fields together with the current user
 * to build a BusinessCard and ShareBean and open the share dialog.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.HttpUrls;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.share.bean.ShareBean;
import net.calrolix.playticketbar.calrolix.base.utils.BarcodeCreater;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.personal.adapter.FriendAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.BusinessCard;
import net.calrolix.playticketbar.calrolix.personal.bean.InvitationRecords;
import net.calrolix.playticketbar.calrolix.personal.model.FriendModel;

/**
 * 邀请好友
 */
public class InviteFriends_Activity extends BaseActivity {

    @Bind(R.id.img_invite_code)
    ImageView imgInviteCode;
    @Bind(R.id.text_invite_code)
    TextView textInviteCode;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.name)
    TextView name;
    /**
     * Qrcode, title and content1 are set only in getData; until a response arrives they hold null,
     * and onClick passes them on as they are.
     */
    private String Qrcode;
    private FriendModel model;
    private FriendAdapter adapter;
    private String title, content1;

    /**
     * 失败重试（点击图片，文字重试）
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // Retrying shows the loading page and runs the whole request again, including the
            // network check.
            showExceptionPage(LoadingState.STATE_LOADING);
            getRequest();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter; requests go straight through FriendModel.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "分享好友");
        model = new FriendModel();
        getRequest();
    }

    private void getRequest() {
        showExceptionPage(LoadingState.STATE_LOADING);
        // When offline the loading page is replaced by the no-network page and no request is sent.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        model.inviteFriendReportRequest(new ApiCallBack<InvitationRecords>() {
            @Override
            public void onSucc(InvitationRecords info) {
                // A null record still switches to the content page, leaving the views with their
                // layout defaults.
                if (info != null) {
                    getData(info);
                }
                showContentPage();
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                // Server messages are treated like failures; the code and message are not shown.
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    private void getData(InvitationRecords info) {
        Qrcode = info.getQrCode();
        // The name is coloured with HTML font tags, and UserManager must hold a user here or
        // getTruename fails.
        String userName = "<font color='#279fdb'>" + UserManager.getInstance().getUser().getTruename() + "  </font><font color='#080808'>   的二维码</font>";
        name.setText(Html.fromHtml(userName));
        textInviteCode.setText(info.getInvitedCode());
        content.setText(info.getIntroduce());
        title = info.getTitle();
        content1 = info.getContent();
        //二维码生成
        if (!TextUtils.isEmpty(Qrcode)) {
            // TextUtils.isEmpty already rules out null and zero length, so this check always
            // passes.
            if (Qrcode.length() > 0) {
                try {
                    // Encoding to UTF-8 and decoding with Android's default charset, which is
                    // UTF-8, gives back the same text.
                    Qrcode = new String(Qrcode.getBytes("utf8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                // Width and height both come from the x340 dimension, converted to pixels and
                // truncated, so 340.6px becomes 340.
                Bitmap bitmap = BarcodeCreater.createImage(Qrcode, (int) getResources().getDimension(R.dimen.x340), (int) getResources().getDimension(R.dimen.x340), null);
                imgInviteCode.setImageBitmap(bitmap);


            }
        }
    }


    @OnClick(R.id.shareInvite)
    public void onClick() {
        UserLoginBean user = UserManager.getInstance().getUser();
        // The long user id is narrowed with intValue, keeping the low 32 bits; for example
        // 4294967297 becomes 1.
        BusinessCard businessCard = new BusinessCard(new Long(user.getId()).intValue(),
                user.getTruename(), user.getHeading(),
                user.getCompany(), user.getJob(), 0, 0,
                user.getAuthenticationStatus(), Qrcode, title, content1);
        // The dialog object is not kept, so constructing it is the whole call; content1 fills two
        // ShareBean slots, and Qrcode goes into both the card and the bean.
        new ShareDiogView(InviteFriends_Activity.this, new ShareBean(title, content1, HttpUrls.shareThumbnailImg(user.getHeading()), Qrcode, 5,
                UserManager.getInstance().getUserId(), content1, businessCard, ""),false,false);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are found in the activity, so its content view must already be set when bind runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
