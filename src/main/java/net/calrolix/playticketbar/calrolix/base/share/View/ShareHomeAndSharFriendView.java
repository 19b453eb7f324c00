/*
 * Shows a dialog that previews an item to share and, when ok is pressed, posts it to the server
 * with the remark the user typed. getInstance packs the item into the arguments under "parcel" and
 * keeps the application context in a static field. onViewCreated reads the item back as a
 * ShareBean and fills the views with one of three methods chosen by type; each method also stores
 * the bean's business card in user. The ok button calls sendRq, which builds a parameter map from
 * the bean, from user and, for article types, from the logged-in user, then sends it on an io
 * thread and shows the outcome on the main thread.
 */
package net.calrolix.playticketbar.calrolix.base.share.View;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.share.bean.ShareBean;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.personal.bean.BusinessCard;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShareHomeAndSharFriendView extends DialogFragment {

    @Bind(R.id.dialog_title) TextView dialogTitle;
    @Bind(R.id.image) SimpleDraweeView image;
    @Bind(R.id.name) TextView name;
    @Bind(R.id.content) EditText content;
    @Bind(R.id.cancel) Button cancel;
    @Bind(R.id.ok) Button ok;
    @Bind(R.id.profession) TextView profession;
    @Bind(R.id.vip) ImageView vip;
    @Bind(R.id.context)TextView context;
    @Bind(R.id.xian)View xian;

    private BusinessCard user;
    /**
     * This field is static, so each getInstance call overwrites it. It holds the application
     * context rather than the activity, which lets the toasts in sendRq's callbacks run after the
     * dialog is dismissed.
     */
    private static Context mcontext;

    public static final int SHARCAR = 4; //分享秀车
    public static final int SHARINVITATUION = 5; //分享看邀约
    public static final int SHARFLOCK = 6; //分享群组
    public static final int ARTICLE = 11;//分享文章

    public static final int  SHAREQUAN = 7;//分享99路圈
    public static final int  SHARESTORE = 8;//分享门店


    /**
     * The parcelable must be a ShareBean, because onViewCreated and sendRq read it back as that
     * type.
     */
    public static ShareHomeAndSharFriendView getInstance(Context context, Parcelable parcelable){
        mcontext = context.getApplicationContext();
        ShareHomeAndSharFriendView fragment = new ShareHomeAndSharFriendView();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcel", parcelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog's title bar has to be removed before the content view is attached, which is
        // why this runs here rather than in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.shardialoghomeview, container);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.ok:
                sendRq();
                // sendRq reads the remark from content synchronously, before dismiss removes the
                // views. The request itself keeps running after the dialog closes.
                this.dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ShareBean shareBean = getArguments().getParcelable("parcel");
        // Types 4, 5 and 6 share one fill method and ARTICLE uses its own. Types 7 and 8 and every
        // other value go to the store fill. For example, a bean of type 66 is shown by
        // shareShowStore but sent by sendRq with the article fields.
        switch (shareBean.getType()){
            case ARTICLE:
                shareShowArticle(shareBean);
                break;
            case SHARINVITATUION:
                shareShow(shareBean);
                break;
            case SHARFLOCK:
                shareShow(shareBean);
                break;
            case SHARCAR:
                //赛车秀
                shareShow(shareBean);
                break;
            case SHAREQUAN:
                shareShowStore(shareBean);
                break;
            case SHARESTORE:
                shareShowStore(shareBean);
                break;
            default :
                shareShowStore(shareBean);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void sendRq() {
        Map<String,Object> map = new HashMap<>();
        ShareBean shareBean = getArguments().getParcelable("parcel");
        //分享的对象id
        map.put("publishId", "");
        // For SHAREQUAN (7) no targetId is sent. Other types send the bean's user id, or an empty
        // string when it is null.
        if (shareBean.getType() != SHAREQUAN){
            map.put("targetId", ((shareBean.getUserId()==null)?"":shareBean.getUserId()));
        }


        // code carries the same user id as targetId and follows the same null-to-empty rule.
        map.put("code",(shareBean.getUserId()==null)?"":shareBean.getUserId());

        //分享的类型
        map.put("targetType",shareBean.getType());
        map.put("content",shareBean.getQrCodeContent());
        map.put("shareTitle",shareBean.getSharetitle());

        // user was set by the fill method in onViewCreated. When the bean has no business card,
        // these five keys are left out.
        if (user != null){
            map.put("userId",user.getUserId()+"");
            map.put("heading",user.getHeading());
            map.put("trueName",user.getName());
            map.put("company",user.getCompany());
            map.put("url",user.getUrl());
        }

        // This block runs after the business-card block, so its values replace those keys for
        // article shares. The ids and names come from the logged-in user, and content joins the
        // title, link and image with ###. For example, title "A", url "u" and image "i" give
        // "A###u###i".
        if (shareBean.getType() == ARTICLE || shareBean.getType() == 66){
            map.put("targetId",UserManager.getInstance().getUserId()+"");
            map.put("content",shareBean.getSharetitle()+"###"+shareBean.getSharUrl()+"###"+shareBean.getShareImg());
            map.put("userId",UserManager.getInstance().getUserId()+"");
            map.put("heading",shareBean.getShareImg());
            map.put("trueName",UserManager.getInstance().getUser().getTruename());
            map.put("company",UserManager.getInstance().getUser().getCompany());
            map.put("url",shareBean.getSharUrl());
        }

        map.put("remark",content.getText().toString());
        // The call runs on an io thread and its callbacks on the main thread. An invalid-token
        // code is handed to AppManager.startLoninHome, and any other non-success code shows the
        // failure toast. A thrown error goes to Util.requestFail.
        ApiManager.shareActive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if(stringBaseEntity.getCode()== Constant.SUCCESS){
                            ToastUtils.showShort(mcontext, "分享成功");
                        }else if (stringBaseEntity.getCode()==Constant.INVOIDTOKEN){
                            AppManager.startLoninHome(stringBaseEntity.getCode());
                        }else {
                            ToastUtils.showShort(mcontext, "分享失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                    }
                });
    }

    private void shareShowArticle(ShareBean shareBean) {

        dialogTitle.setText("分享到99路动态");
        FrecsoUtils.loadImage(shareBean.getShareImg(),image);

        user = shareBean.getBusinessCard();
        if (user != null){
            name.setText(user.getName());
            profession.setText(user.getCompany());
            context.setText(shareBean.getBusinessCard().getContent());
            // The vip badge is shown only for this one status value and is hidden for all others.
            if (user.getAuthStatus()==3){
                vip.setVisibility(View.VISIBLE);
            }else {
                vip.setVisibility(View.GONE);
            }

        }
        // This runs after the business-card block, so the name view always ends up showing the
        // share title, replacing the card's name set above.
        name.setText(shareBean.getSharetitle());
    }

    private void shareShow(ShareBean shareBean) {

        dialogTitle.setText("分享到99路动态");
        FrecsoUtils.loadImage(shareBean.getShareImg(),image);


        user = shareBean.getBusinessCard();
        if (user != null){
            name.setText(user.getName());
            profession.setText(user.getCompany());
            context.setText(shareBean.getBusinessCard().getContent());
            if (user.getAuthStatus()==3){
                vip.setVisibility(View.VISIBLE);
            }else {
                vip.setVisibility(View.GONE);
            }

        }

    }

    private void shareShowStore(ShareBean shareBean) {

        dialogTitle.setText("分享到99路动态");
        FrecsoUtils.loadImage(shareBean.getShareImg(),image);

        // When the bean has no business card, only the dialog title and the image are filled. The
        // name view is never set in this method.
        user = shareBean.getBusinessCard();
        if (user != null){
            // Store and circle shares put the share title and content into the profession and
            // context views, and hide both the vip badge and the xian view.
            profession.setText(shareBean.getSharetitle());
            context.setText(shareBean.getSharecontent());
            vip.setVisibility(View.GONE);
            xian.setVisibility(View.GONE);
        }

    }


}
