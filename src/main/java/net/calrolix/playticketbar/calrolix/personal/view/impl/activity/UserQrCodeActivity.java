/*
 * Displays a user's business card. It fetches the card for the "userId" intent extra, or without a
 * userId parameter when that extra is empty. It then fills the avatar, name, company and job,
 * verified badge and two counts, and draws a QR code of the card's url at half the screen width.
 * getRequest moves the page through BaseActivity's loading, no-network, error and content states,
 * and the retry listener runs it again. Sharing works only after a card has loaded, because
 * setData is the only place businessCard is set.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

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
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.BusinessCard;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

/**
 * 名片的Activity
 */

public class UserQrCodeActivity extends BaseActivity {
    @Bind(R.id.image_indicator)
    SimpleDraweeView imageIndicator;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.profession)
    TextView profession;
    @Bind(R.id.vip)
    ImageView vip;
    @Bind(R.id.yingxiangli)
    TextView yingxiangli;
    @Bind(R.id.gaoyu)
    TextView gaoyu;
    @Bind(R.id.img_show_code)
    ImageView imgShowCode;
    @Bind(R.id.linear)
    LinearLayout linear;

    private TextView title     ;     //标题

    /**
     * Read from the "userId" extra. When it is null or empty, the request is sent without a
     * userId, and sharing uses the logged-in user's id.
     */
    private String userId;

    private NoMvpModel model;

    /**
     * Stays null until a request succeeds with a non-null card; onClick returns early while it is
     * null.
     */
    private BusinessCard businessCard;

    private String Qrcode;

    @Override
    public int getContentId() {
        return R.layout.activity_user_qr_code;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        InitView();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * userId and model must be set before getRequest is called, because getRequest reads both.
     */
    public void InitView() {
        //初始化顶部栏
        TitleManager.showBlueTitle(UserQrCodeActivity.this, "名片", null, -1, null, 0);
        title = (TextView) findViewById(R.id.txt_title);                   //标题


        userId = getIntent().getStringExtra("userId");


        model = new NoMvpModel();

        getRequest();
    }




    private void getRequest() {
        // The loading page shows first. With no network, the no-network page replaces it and no
        // request is sent; the retry listener is then the way to try again.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // A null or empty userId is left out of params, not sent as an empty value.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        model.retrieveBusinessCardRequest(params, new ApiCallBack<BusinessCard>() {
            @Override
            public void onSucc(BusinessCard data) {
                // A null card still switches to the content page, but the views keep their layout
                // defaults and businessCard stays null, so the share button does nothing.
                if (data!=null){
                    setData(data);
                }
                showContentPage();
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            // Server messages are treated like failures: the code and text are dropped, and the
            // same error page with retry is shown.
            @Override
            public void onMessage(int code, String msg) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

        });
    }


    /**
     * Shows the loading page and reruns getRequest, which sets the loading state again itself
     * before checking the network.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);

            getRequest();
        }

    };


    /**
     * Every state change on this screen goes through here, so each error or no-network page is
     * paired with the same retry listener.
     */
    private void showExceptionPage(LoadingState loadingState){
        showExceptionPage(mOnRetryListener,loadingState);
    }

    private void setData(BusinessCard businessCard){
        this.businessCard=businessCard;

        FrecsoUtils.loadImage(businessCard.getHeading(), imageIndicator);

        name.setText(businessCard.getName());
        // Company and job are joined with one space, so company "A" and job "B" give "A B". A null
        // part prints as the text "null".
        profession.setText(businessCard.getCompany()+" "+businessCard.getJob());
        // The badge shows only for authStatus 3. Every other value uses GONE, which also frees the
        // badge's space in the layout.
        if(businessCard.getAuthStatus()==3){
            vip.setVisibility(View.VISIBLE);
        }else{
            vip.setVisibility(View.GONE);
        }
        // Appending "" turns the count into a String, so setText shows the number. An int passed
        // on its own would be read as a string resource id.
        yingxiangli.setText(businessCard.getFriendsCnt()+"");
        gaoyu.setText(businessCard.getRelationShipCnt()+"");


        // The QR code comes last. encode does nothing for an empty url, so the image view keeps
        // whatever it showed before.
        encode(businessCard.getUrl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Draws txt as a square QR bitmap with sides half the display width. On a 1080-pixel-wide
     * display, for example, width / 2 gives a 540 by 540 image.
     */
    private void encode(String txt) {
        if (!TextUtils.isEmpty(txt) && txt.length() > 0) {
            try {
                // Encodes to UTF-8 bytes and decodes them with the platform default charset. If
                // the charset is refused, the stack trace is printed and txt is kept as it was.
                txt = new String(txt.getBytes("utf8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            DisplayMetrics dm = new DisplayMetrics();
            // The default display's metrics give its current width in pixels, which sets the QR
            // size.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            imgShowCode.setImageBitmap(BarcodeCreater.encode2dAsBitmap(txt, width / 2, width / 2, 2));
        }
    }

    /**
     * The sharer id is the viewed user's id when the extra was given, and the logged-in user's id
     * otherwise. For example, opening the card with no userId extra shares under UserManager's id.
     */
    @OnClick(R.id.btn_shrae_userQercode)
    public void onClick() {
        if (businessCard == null) {
            return;
        }
        String mUserId = UserManager.getInstance().getUserId();

        String sharerUserId = mUserId;
        if(!TextUtils.isEmpty(userId)){
            sharerUserId = userId;
        }

        //分享按钮
        new ShareDiogView(
                UserQrCodeActivity.this,
                new ShareBean(
                        businessCard.getTitle(),
                        businessCard.getContent(),
                        HttpUrls.shareThumbnailImg(businessCard.getHeading()),
                        businessCard.getUrl(),
                        4,
                        sharerUserId,
                        businessCard.getName()+"的名片",
                        businessCard,
                        ""
                )
        );
    }
}
