/*
 * Runs a professional identity verification screen: it loads the user's profile and any proof
 * images already on the server, lets the user pick new proof images in IdentityManagement, and
 * uploads them. bindView sets the title and calls authenticationRequest, whose success callback
 * fills the page through jsonInto, which also records the screen width and paymentStatus. Picked
 * images come back through onActivityResult, which stores local paths in f_img1 and f_img2 and the
 * chosen kind in addImgType. The next button then either uploads through setImgRequest, whose
 * outcome arrives in mHandler, or routes by paymentStatus when nothing new was picked.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.adapter.IndustryAdapter;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect_Attention;
import net.calrolix.playticketbar.calrolix.personal.bean.AuthImg;
import net.calrolix.playticketbar.calrolix.personal.model.AuthModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.YearAuthenticationPay;

/**
 * 说明：职业认证实现类
 */
public class Authentication_Activity extends BaseActivity {

    @Bind(R.id.image_indicator)
    SimpleDraweeView imageIndicator;//头像
    @Bind(R.id.gth)
    ImageView gth;//未认证or认证通过图标
    @Bind(R.id.autok)
    TextView autok;
    @Bind(R.id.name)
    TextView name;//姓名
    @Bind(R.id.text)
    TextView text;//公司  职位
    @Bind(R.id.vip)
    ImageView vip;//是否认证通过
    @Bind(R.id.img1)
    SimpleDraweeView img1;//占位图片
    @Bind(R.id.img2)
    SimpleDraweeView img2;//占位图片
    @Bind(R.id.add)
    LinearLayout add;//添加资料成功后，隐藏布局  默认显示
    @Bind(R.id.edit)
    Button edit;//添加资料成功后，显示布局 用于修改或添加资料
    @Bind(R.id.next)
    Button next;//下一步    提交保存资料


    private AuthModel model;//数据获取类
    private String intoCome;//跳转来源，为"0"时不显示跳过按钮
    private Integer paymentStatus;//用来判断是否需要年费认证    0为需要  1为不需要
    private boolean requestImg = false;    //用来判断界面数据是否已有认证资料 false 为没有  true为有
    private String addImgType = "-1";       //选择上传的图片类型，0名片  1雇佣函   2胸卡  3企业邮件  4身份证（正面） 5身份证反面
    private boolean upimgtype = true;      //false为需要上传  true不需要上传
    private int type = 0;    //判断身份证上传情况，0默认，1上传正面，2为上传反面
    /**
     * Starts true and is set false, together with upimgtype, by the first picked image; next reads
     * it only when paymentStatus is 1.
     */
    private boolean fileType = true;
    /**
     * Screen width in pixels, set in jsonInto and used to size every image preview.
     */
    private int width;

    /**
     * Given to every exception page, so pressing retry shows loading again and repeats the whole
     * profile request.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            Authentication_Activity.this.showExceptionPage(LoadingState.STATE_LOADING);
            authenticationRequest();
        }
    };

    //上传图片 提交资料
    private String f_img1;
    private String f_img2;

    @Override
    public int getContentId() {
        return R.layout.activity_authentication;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; data comes straight from AuthModel.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        intoCome = this.getIntent().getStringExtra("intoCome");
        // Only the exact value "0" hides the skip button. A missing extra or any other value shows
        // "跳过", which opens IndustrySelect_Attention and leaves this screen on the back stack.
        if (!TextUtils.isEmpty(intoCome) && intoCome.equals("0")) {
            TitleManager.showBlueTitle(this, "职业身份认证", null, -1, null, 0);
        } else {
            TitleManager.showBlueTitle(this, "职业身份认证", null, -1, "跳过", 0);
            TextView right = (TextView) findViewById(R.id.txt_right);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Authentication_Activity.this, IndustrySelect_Attention.class));
                }
            });
        }
        // model must exist before authenticationRequest, and before any retry, because both call
        // into it.
        model = new AuthModel();
        authenticationRequest();
    }

    @OnClick({R.id.add, R.id.img1, R.id.img2,
            R.id.edit, R.id.next})
    public void onClick(View v) {
        // The image slots, the add layout and the edit button all open the same picker.
        switch (v.getId()) {
            case R.id.add:
                newYe();
                break;
            case R.id.img1:
                newYe();
                break;
            case R.id.img2:
                newYe();
                break;
            case R.id.edit:
                newYe();
                break;
            case R.id.next:
                // When neither the server nor the picker supplied images, the user is told to
                // choose some. A new pick (upimgtype false) goes to upload. With server images and
                // nothing new picked, paymentStatus 1 leads to the fileType check and any other
                // value opens YearAuthenticationPay.
                if (requestImg == false && upimgtype == true) {
                    ToastUtils.showShort(this, "请选择认证资料后再提交");
                } else {
                    if (upimgtype == true) {
                        if (paymentStatus == 1) {
                            if (fileType) {
                                ToastUtils.showShort(this, "请更改认证资料后再提交");
                            } else {
                                AppManager.exitLogin();
                            }
                        } else {
                            Intent intent = new Intent(this, YearAuthenticationPay.class);
                            startActivity(intent);
                        }
                    } else {
                        //执行上传图片，提交资料
                        setImgRequest();
                    }

                }
                break;
        }
    }

    private void newYe() {
        Intent imgIntent = new Intent(this, IdentityManagement.class);
        // The request code 10132 is the one onActivityResult matches.
        startActivityForResult(imgIntent, 10132);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned Intent whose "add" extra is non-empty counts as
        // a pick.
        if (requestCode == 10132 && data != null) {
            String issel = data.getStringExtra("add");
            if (issel != null && !issel.equals("")) {
                upimgtype = false;
                addImgType = data.getStringExtra("type");
                String img1 = data.getStringExtra("img");
                String img2 = data.getStringExtra("img2");
                fileType = false;
                // A non-null "img2" means two images came back at once; both are shown side by
                // side.
                if (img2 != null) {
                    this.img1.setVisibility(View.VISIBLE);
                    this.img2.setVisibility(View.VISIBLE);
                    // Two previews share the width less 40 dp. For example, a 1080 px screen where
                    // 40 dp converts to 120 px gives each image (1080 - 120) / 2 = 480 px.
                    FrecsoUtils.setControllerListener(this.img1, "file://" + img1, (width - IndustryAdapter.dip2px(this, 40)) / 2);
                    FrecsoUtils.setControllerListener(this.img2, "file://" + img2, (width - IndustryAdapter.dip2px(this, 40)) / 2);
                    f_img1 = img1;
                    f_img2 = img2;
                } else {
                    edit.setVisibility(View.VISIBLE);
                    if (addImgType.equals("4")) {
                        // Starting an ID card from type 0 resets the other slot to the addss
                        // placeholder and clears its path, so an earlier non-ID image is not sent
                        // as the other side. Picking front ("4") sets type 1 and fills img1. A
                        // later back ("5") sees type 1, keeps img1 and fills img2.
                        if (type == 0) {
                            FrecsoUtils.setControllerListener(this.img2, FrecsoUtils.getFrescoLocalResUrl(this, R.drawable.addss), (width - IndustryAdapter.dip2px(this, 40)) / 2);
                            f_img2 = null;
                        }
                        type = 1;
                        this.img1.setVisibility(View.VISIBLE);
                        this.img2.setVisibility(View.VISIBLE);
                        FrecsoUtils.setControllerListener(this.img1, "file://" + img1, (width - IndustryAdapter.dip2px(this, 40)) / 2);
                        f_img1 = img1;
                    } else if (addImgType.equals("5")) {
                        if (type == 0) {
                            FrecsoUtils.setControllerListener(this.img1, FrecsoUtils.getFrescoLocalResUrl(this, R.drawable.addss), (width - IndustryAdapter.dip2px(this, 40)) / 2);
                            f_img1 = null;
                        }
                        type = 2;
                        this.img1.setVisibility(View.VISIBLE);
                        this.img2.setVisibility(View.VISIBLE);
                        // For the reverse side the path still arrives in "img", but it is shown in
                        // the second slot and stored as f_img2.
                        FrecsoUtils.setControllerListener(this.img2, "file://" + img1, (width - IndustryAdapter.dip2px(this, 40)) / 2);
                        f_img2 = img1;
                    } else {
                        // Any other kind is a single full-width image. type returns to 0, so the
                        // next ID pick starts a fresh pair.
                        type = 0;
                        this.img1.setVisibility(View.VISIBLE);
                        this.img2.setVisibility(View.GONE);
                        FrecsoUtils.setControllerListener(this.img1, "file://" + img1, (width - IndustryAdapter.dip2px(this, 40)));
                        f_img1 = img1;
                        f_img2 = null;
                    }
                }

                // After any pick the add layout is hidden and edit is shown, in every branch.
                add.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);


            }
        }
    }

    //执行填充页面信息网络请求
    private void authenticationRequest() {
        // Loading is shown before the network check. Without a network the no-network page appears
        // instead, with the same retry listener.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (NetWorkUtil.isNetWorkConnected(this)) {
        } else {
            //暂无网络
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        model.getAuthImgWithUserInfoRequest(new ApiCallBack<AuthImg>() {
            @Override
            public void onSucc(AuthImg authImg) {
                // A null body shows the empty state. onFail and onMessage both show the error page
                // and do not display errorMsg.
                if (authImg != null) {
                    jsonInto(authImg);
                    showContentPage();
                } else {
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int errorCode, String errorMsg) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * 显示异常页的上下文内容
     *
     * @param state 状态
     */
    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    //填充页面
    private void jsonInto(final AuthImg authImg) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // width is recorded here because onActivityResult sizes its previews from it.
        width = dm.widthPixels;
        //头像
        FrecsoUtils.loadImage(authImg.getHeading(), imageIndicator);
        //姓名
        name.setText(authImg.getName());
        //工作    单位   岗位
        text.setText(authImg.getCompany() + " " + authImg.getJob());
        //是否收费
        paymentStatus = authImg.getPaymentStatus();
        //认证背景与显示字样更改
        if (authImg.getAuthStatus().equals("AUTHORIZATION_SUCCESS")) {
            vip.setVisibility(View.VISIBLE);
            gth.setImageResource(R.drawable.rz);
            autok.setText("已认证");
        } else {
            vip.setVisibility(View.GONE);
            gth.setImageResource(R.drawable.gth);
            autok.setText("未认证");
        }
        // requestImg is set only when the server has a first image. The second image is shown only
        // when the first is present.
        if (!TextUtils.isEmpty(authImg.getImageOne())) {//有图片时展示第一张
            requestImg = true;
            FrecsoUtils.loadImage(authImg.getImageOne(), img1);
            img1.setVisibility(View.VISIBLE);
        } else {
            img1.setVisibility(View.GONE);
        }
        //判断图片信息多少  来确定显示几张
        if (!TextUtils.isEmpty(authImg.getImageOne())) {
            if (!TextUtils.isEmpty(authImg.getImageTwo())) {//有两张图片
                requestImg = true;
                FrecsoUtils.setControllerListener(img1, authImg.getImageOne(), (width - IndustryAdapter.dip2px(this, 40)) / 2);
                FrecsoUtils.setControllerListener(img2, authImg.getImageTwo(), (width - IndustryAdapter.dip2px(this, 40)) / 2);
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
            } else {   //有一张图片
                requestImg = true;
                img1.setVisibility(View.VISIBLE);
                FrecsoUtils.setControllerListener(img1, authImg.getImageOne(), (width - IndustryAdapter.dip2px(this, 40)));
                img2.setVisibility(View.GONE);
            }
        } else {
            img1.setVisibility(View.GONE);
        }
        // With no server images the previews and edit are hidden and add stays visible; otherwise
        // add is hidden.
        if (TextUtils.isEmpty(authImg.getImageOne()) && TextUtils.isEmpty(authImg.getImageTwo())) {//没有
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.GONE);
        }
    }

    //执行图片上传
    private void setImgRequest() {
        // Every kind needs at least the first path before anything is sent.
        if (TextUtils.isEmpty(f_img1)) {
            ToastUtils.showShort(this, "请先选择认证图片后再进行提交");
            return;
        }
        String authImgType = "";
        List<String> idList = new ArrayList<>();
        // addImgType is turned into the server's type name. Kinds 4 and 5 both become ID_CARD and
        // need both paths, sent front first.
        switch (Integer.parseInt(addImgType)) {
            case 0:
                authImgType = "BUSINESS_CARD";
                idList.add(f_img1);
                break;
            case 1:
                authImgType = "EMPLOYMENT_CERTIFICATE";
                idList.add(f_img1);
                break;
            case 2:
                authImgType = "BADGE";
                idList.add(f_img1);
                break;
            case 3:
                authImgType = "ENTERPRISE_EMAIL";
                idList.add(f_img1);
                break;
            case 4:
            case 5:
                if (TextUtils.isEmpty(f_img1) || TextUtils.isEmpty(f_img2)) {
                    ToastUtils.showShort(this, "身份证认证需要上传正反面照片");
                    return;
                } else {
                    authImgType = "ID_CARD";
                    idList.add(f_img1);
                    idList.add(f_img2);
                }
                break;
        }
        // The loader is shown before the network check, so the no-network branch must dismiss it
        // before returning.
        LoadManager.showLoad(this, "认证图片正在上传中");
        if (NetWorkUtil.isNetWorkConnected(this)) {
        } else {
            //暂无网络
            LoadManager.dismissLoad();
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            return;
        }
        Map<String, Object> putMap = new HashMap<>();
        // The only form field is "type"; the files go in idList, and the result is posted to
        // mHandler.
        putMap.put("type", authImgType);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        UpFilesUtil.UpLoadFilesCompress("mine/uploadAuthImg", putMap, idList, mHandler);
    }

    /**
     * SUCCESS means uploaded, MESSAGE a server message carried in obj, and ERROR a failed
     * request. The loader is dismissed for every message, including unknown codes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadManager.dismissLoad();
            switch (msg.what) {
                case UpFilesUtil.SUCCESS:
                    ToastUtils.showLong(Authentication_Activity.this, "认证图片上传成功,正在审核中！");
                    // After a successful upload, paymentStatus 1 calls AppManager.exitLogin; any
                    // other value leaves this screen open.
                    if (paymentStatus == 1) {
                        AppManager.exitLogin();
                    }
                    break;
                case UpFilesUtil.MESSAGE:
                    // For MESSAGE, the text shown is msg.obj.toString().
                    ToastUtils.showLong(Authentication_Activity.this, msg.obj.toString());
                    break;
                case UpFilesUtil.ERROR:
                    ToastUtils.showLong(Authentication_Activity.this, getResources().getString(
                            R.string.requestFault));
                    break;
                default:
                    break;
            }
        }
    };
}
