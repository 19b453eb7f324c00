/*
 * Shows a confirmation dialog for forwarding an item and, when the user confirms, posts that
 * forward to the server. getInstance stores the caller's context and handler in static fields and
 * puts the share type and the item into the fragment arguments. onCreateView binds the views,
 * onViewCreated fills the preview from the type and the item's concrete class, and onStart sizes
 * the window. Clicking ok makes sendRq build a parameter map from the same type and item plus the
 * typed message, send it through ApiManager.shareActive on an IO thread, and report the result on
 * the main thread by toast and by a message to the stored handler.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SpanStringUtils;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.ContextUtils;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShareDialog extends DialogFragment {
    /**
     * Static, so one value is shared by every ShareDialog: each getInstance call replaces it, and
     * sendRq reads whichever context was set last.
     */
    static Context mContext;
    /**
     * Shared the same way as the context; sendRq sends it message 17 after a successful forward.
     */
    static Handler mHandler;

    /**
     * These six fields are assigned by ButterKnife.bind in onCreateView, so they are null until
     * the view has been created.
     */
    @Bind(R.id.img)
    SimpleDraweeView img;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_tag)
    TextView userTag;
    @Bind(R.id.content)
    TextView contentTv;
    @Bind(R.id.message)
    EditText messageEdt;

    //动态转发
    public static final int DYNAMIC = 1;
    //需求转发
    public static final int DEMAND = 2;
    //招聘/转让转发
    public static final int JOBORCAR = 3;
    //订单转发
    public static final int ORDER = 4;
    //发现转发
    public static final int DISCOVER = 66;

    /**
     * Creating the dialog through this method is what puts the type and item into the arguments
     * that onViewCreated and sendRq read. The item is expected to be a DynamicEntity,
     * CarTradingEntity, EmploymentEntity, FindActiveListResult or BusinessOrder, depending on the
     * type. The context and handler are written to the static fields rather than the arguments, so
     * they are not kept per instance.
     */
    public static ShareDialog getInstance(Context context, Parcelable bundle, Handler handler, int type) {
        mContext = context;
        mHandler = handler;
        ShareDialog shareDialog = new ShareDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("parcel", bundle);
        shareDialog.setArguments(args);
        return shareDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置对话框无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rooView = inflater.inflate(R.layout.ly_share_dialog, container);
        // The layout must contain every id that ShareDialog$$ViewBinder requires, including cancel
        // and ok; otherwise bind throws here.
        ButterKnife.bind(this, rooView);
        return rooView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type is read once, while the item is fetched from the arguments again for each
        // instanceof check and cast.
        int type = getArguments().getInt("type");
        // The title text is the same for every type.
        title.setText("扩展到示例应用动态");
        switch (type) {
            // For DYNAMIC the preview depends on the item's class. The first matching check wins,
            // and an item of any other class leaves everything but the title as the layout set it.
            case DYNAMIC:
                if (getArguments().getParcelable("parcel") instanceof DynamicEntity) {
                    DynamicEntity dynamicEntity = (DynamicEntity) getArguments().getParcelable("parcel");
                    FrecsoUtils.loadImage(dynamicEntity.getHeading(), img);
                    userName.setText(dynamicEntity.getTrueName());
                    userTag.setText(dynamicEntity.getCompany());
                    // The label text is prefixed to the content, then the result is converted by
                    // SpanStringUtils.getEmotionContent before being set on contentTv. The car and
                    // employment branches below build their text the same way.
                    String text = "说:" + dynamicEntity.getContent();
                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, contentTv, text);
                    contentTv.setText(spannableString);
                } else if (getArguments().getParcelable("parcel") instanceof CarTradingEntity) {
                    CarTradingEntity carTradingEntity = (CarTradingEntity) getArguments().getParcelable("parcel");
                    // Only index 0 of the picture array is read, so a CarTradingEntity passed here
                    // needs at least one picture. The tag is cleared because this class supplies
                    // no company.
                    FrecsoUtils.loadImage(carTradingEntity.getCarpicture()[0], img);
                    userName.setText(carTradingEntity.getPublish_truename());
                    userTag.setText("");
                    String text = "说:" + carTradingEntity.getIntroduction();
                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, contentTv, text);
                    contentTv.setText(spannableString);
                } else if (getArguments().getParcelable("parcel") instanceof EmploymentEntity) {
                    EmploymentEntity employmentEntity = (EmploymentEntity) getArguments().getParcelable("parcel");
                    FrecsoUtils.loadImage(employmentEntity.getUser_heading(), img);
                    userName.setText(employmentEntity.getUser_truename());
                    userTag.setText("");
                    String text = "说:" + employmentEntity.getExplanation();
                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, contentTv, text);
                    contentTv.setText(spannableString);
                }
                break;
            // DEMAND repeats the three DYNAMIC previews and adds FindActiveListResult. That case
            // leaves userName and userTag unchanged and writes name, company and content into
            // contentTv as one plain string, with no span conversion.
            case DEMAND:
                if (getArguments().getParcelable("parcel") instanceof DynamicEntity) {
                    DynamicEntity dynamicEntity = (DynamicEntity) getArguments().getParcelable("parcel");
                    FrecsoUtils.loadImage(dynamicEntity.getHeading(), img);
                    userName.setText(dynamicEntity.getTrueName());
                    userTag.setText(dynamicEntity.getCompany());
                    String text = "说:" + dynamicEntity.getContent();
                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, contentTv, text);
                    contentTv.setText(spannableString);
                } else if (getArguments().getParcelable("parcel") instanceof CarTradingEntity) {
                    CarTradingEntity carTradingEntity = (CarTradingEntity) getArguments().getParcelable("parcel");
                    FrecsoUtils.loadImage(carTradingEntity.getCarpicture()[0], img);
                    userName.setText(carTradingEntity.getPublish_truename());
                    userTag.setText("");
                    String text = "说:" + carTradingEntity.getIntroduction();
                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, contentTv, text);
                    contentTv.setText(spannableString);
                } else if (getArguments().getParcelable("parcel") instanceof EmploymentEntity) {
                    EmploymentEntity employmentEntity = (EmploymentEntity) getArguments().getParcelable("parcel");
                    FrecsoUtils.loadImage(employmentEntity.getUser_heading(), img);
                    userName.setText(employmentEntity.getUser_truename());
                    userTag.setText("");
                    String text = "说:" + employmentEntity.getExplanation();
                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, contentTv, text);
                    contentTv.setText(spannableString);
                } else if (getArguments().getParcelable("parcel") instanceof FindActiveListResult) {
                    FindActiveListResult findActiveListResult = (FindActiveListResult) getArguments().getParcelable("parcel");
                    FrecsoUtils.loadImage(findActiveListResult.getHeading(), img);
                    // For example, name "N", company "C" and content "x" give "N|C 说:x".
                    contentTv.setText(findActiveListResult.getTrueName() + "|" + findActiveListResult.getCompany() + " 说:" + findActiveListResult.getContent());
                }
                break;
            // JOBORCAR shows only the image and a single unconverted text line; userName and
            // userTag keep their layout values. ORDER and DISCOVER have no case here, so for them
            // only the title is set.
            case JOBORCAR:
                if (getArguments().getParcelable("parcel") instanceof CarTradingEntity) {
                    CarTradingEntity carTradingEntity = (CarTradingEntity) getArguments().getParcelable("parcel");
                    FrecsoUtils.loadImage(carTradingEntity.getCarpicture()[0], img);
                    contentTv.setText(carTradingEntity.getHeadline());
                } else if (getArguments().getParcelable("parcel") instanceof EmploymentEntity) {
                    EmploymentEntity employmentEntity = (EmploymentEntity) getArguments().getParcelable("parcel");
                    FrecsoUtils.loadImage(employmentEntity.getUser_heading(), img);
                    contentTv.setText(employmentEntity.getExplanation());
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Touches outside the dialog do not dismiss it; it closes through the cancel or ok buttons
        // or the system's normal cancel path.
        getDialog().setCanceledOnTouchOutside(false);
        // Color value 0 is fully transparent, so only the layout's own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window window = getDialog().getWindow();
        // The width is 90% of the screen width truncated to an int; for example, 1080 px gives
        // 972. The height wraps the content.
        window.setLayout((int) (ContextUtils.getSreenWidth(getActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void OnClick(View view) {
        // Only the cancel and ok ids are wired to this method, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // sendRq reads messageEdt and builds params synchronously, so it must run before
                // dismiss(). The response callbacks use the context and handler captured when the
                // request is sent, not this fragment's views.
                sendRq();
                dismiss();
                break;
        }
    }

    private void sendRq() {
        // The context and handler are copied into finals before the request is sent. The
        // callbacks, which can run after the dialog is dismissed, therefore keep these values even
        // if a later getInstance replaces the static fields. Toasts use the application context
        // rather than the caller's context.
        final Context appContext = mContext.getApplicationContext();
        final Handler handler = mHandler;
        // The map holds mixed value types. DynamicEntity and FindActiveListResult branches put
        // whatever their getters return, while the car, employment and order branches put user ids
        // and targetType as strings.
        Map<String, Object> params = new HashMap<String, Object>();
        switch (getArguments().getInt("type")) {
            case DYNAMIC:
                // If forwardContent is empty, the original item's own fields are sent. Otherwise
                // forwardContent is sent in place of content, userId, heading, trueName and
                // company.
                if (getArguments().getParcelable("parcel") instanceof DynamicEntity) {
                    DynamicEntity dynamicEntity = (DynamicEntity) getArguments().getParcelable("parcel");
                    if (TextUtils.isEmpty(dynamicEntity.getForwardContent())) {
                        // Entity type 4 uses the author's user id as targetId; every other type
                        // uses getTargetId.
                        if (dynamicEntity.getType() == 4) {
                            params.put("targetId", dynamicEntity.getUserId());
                        } else {
                            params.put("targetId", dynamicEntity.getTargetId());
                        }
                        params.put("targetType", dynamicEntity.getType());
                        params.put("content", dynamicEntity.getContent());
                        params.put("userId", dynamicEntity.getUserId());
                        params.put("heading", dynamicEntity.getHeading());
                        params.put("trueName", dynamicEntity.getTrueName());
                        params.put("remark", messageEdt.getText().toString());
                        params.put("company", dynamicEntity.getCompany());
                        params.put("minPicture", dynamicEntity.getMinPicture());
                        params.put("maxPicture", dynamicEntity.getMaxPicture());
                    } else {
                        if (dynamicEntity.getType() == 4) {
                            params.put("targetId", dynamicEntity.getUserId());
                        } else {
                            params.put("targetId", dynamicEntity.getTargetId());
                        }
                        params.put("targetType", dynamicEntity.getType());
                        params.put("forwardContent", dynamicEntity.getForwardContent());
                        params.put("remark", messageEdt.getText().toString());
                        params.put("minPicture", dynamicEntity.getMinPicture());
                        params.put("maxPicture", dynamicEntity.getMaxPicture());
                    }
                } else if (getArguments().getParcelable("parcel") instanceof CarTradingEntity) {
                    // In the car, employment and order branches, both targetId and userId are the
                    // signed-in user's id, and trueName and company come from
                    // UserManager.getUser(), not from the item, so a signed-in user must be
                    // present.
                    CarTradingEntity carTradingEntity = (CarTradingEntity) getArguments().getParcelable("parcel");
                    params.put("targetId", UserManager.getInstance().getUserId() + "");
                    // The content joins four parts with "###": introduction, url, first picture,
                    // and the whole entity serialized by App.getGson(). For example, "Blue", "u"
                    // and "p" give "Blue###u###p###" followed by the JSON.
                    params.put("content", carTradingEntity.getIntroduction() + "###" + carTradingEntity.getUrl() + "###" + carTradingEntity.getCarpicture()[0]+"###"+ App.getGson().toJson(carTradingEntity));
                    // Car and employment items are sent as targetType "11", and business orders as
                    // "12".
                    params.put("targetType", "11");
                    params.put("userId", UserManager.getInstance().getUserId() + "");
                    params.put("heading", carTradingEntity.getCarpicture()[0]);
                    params.put("trueName", UserManager.getInstance().getUser().getTruename());
                    params.put("company", UserManager.getInstance().getUser().getCompany());
                    params.put("url", carTradingEntity.getUrl());
                    params.put("remark", messageEdt.getText().toString());
                } else if (getArguments().getParcelable("parcel") instanceof EmploymentEntity) {
                    EmploymentEntity employmentEntity = (EmploymentEntity) getArguments().getParcelable("parcel");
                    params.put("targetId", UserManager.getInstance().getUserId() + "");
                    params.put("targetType", "11");
                    params.put("content", employmentEntity.getExplanation() + "###" + employmentEntity.getUrl() + "###" + employmentEntity.getUser_heading()+"###"+ App.getGson().toJson(employmentEntity));
                    params.put("userId", UserManager.getInstance().getUserId() + "");
                    params.put("heading", employmentEntity.getUser_heading());
                    params.put("trueName", UserManager.getInstance().getUser().getTruename());
                    params.put("company", UserManager.getInstance().getUser().getCompany());
                    params.put("url", employmentEntity.getUrl());
                    params.put("remark", messageEdt.getText().toString());
                } else if (getArguments().getParcelable("parcel") instanceof BusinessOrder) {
                    BusinessOrder bo = (BusinessOrder) getArguments().getParcelable("parcel");
                    params.put("targetId", UserManager.getInstance().getUserId() + "");
                    params.put("targetType", "12");
                    params.put("content", bo.getMsgContent() + "###" + bo.getField3() + "###" + bo.getHeading()+"###"+ App.getGson().toJson(bo));
                    params.put("userId", UserManager.getInstance().getUserId() + "");
                    // Orders send an empty heading; the order's own heading travels only inside
                    // the "###" content.
                    params.put("heading", "");
                    params.put("trueName", UserManager.getInstance().getUser().getTruename());
                    params.put("company", UserManager.getInstance().getUser().getCompany());
                    params.put("url", bo.getField3());
                    params.put("remark", messageEdt.getText().toString());
                }
                break;
            case DEMAND:
                // DEMAND casts without an instanceof check, so a DEMAND dialog must carry a
                // FindActiveListResult. Another class fails with a ClassCastException, and a
                // missing item fails at getTargetType.
                FindActiveListResult findActiveListResult = (FindActiveListResult) getArguments().getParcelable("parcel");
                // Target type 1 is handled like the DynamicEntity branch above. Type 2 sends the
                // activity name as content, type 3 sends the title, and any other type puts no
                // content key.
                if (findActiveListResult.getTargetType() == 1) {
                    if (TextUtils.isEmpty(findActiveListResult.getForwardContent())) {
                        if (findActiveListResult.getTargetType() == 4) {
                            params.put("targetId", findActiveListResult.getUserId());
                        } else {
                            params.put("targetId", findActiveListResult.getTargetId());
                        }
                        params.put("targetType", findActiveListResult.getTargetType());
                        params.put("content", findActiveListResult.getContent());
                        params.put("userId", findActiveListResult.getUserId());
                        params.put("heading", findActiveListResult.getHeading());
                        params.put("trueName", findActiveListResult.getTrueName());
                        params.put("remark", messageEdt.getText().toString());
                        params.put("company", findActiveListResult.getCompany());
                        params.put("minPicture", findActiveListResult.getMinPicture());
                        params.put("maxPicture", findActiveListResult.getMaxPicture());
                    } else {
                        if (findActiveListResult.getTargetType() == 4) {
                            params.put("targetId", findActiveListResult.getUserId());
                        } else {
                            params.put("targetId", findActiveListResult.getTargetId());
                        }
                        params.put("targetType", findActiveListResult.getTargetType());
                        params.put("forwardContent", findActiveListResult.getForwardContent());
                        params.put("remark", messageEdt.getText().toString());
                        params.put("minPicture", findActiveListResult.getMinPicture());
                        params.put("maxPicture", findActiveListResult.getMaxPicture());
                    }
                } else {
                    if (findActiveListResult.getTargetType() == 2) {
                        params.put("content", findActiveListResult.getActivityName());
                    } else if (findActiveListResult.getTargetType() == 3) {
                        params.put("content", findActiveListResult.getTitle());
                    }
                    params.put("targetId", findActiveListResult.getTargetId());
                    params.put("targetType", findActiveListResult.getTargetType());
                    params.put("userId", findActiveListResult.getUserId());
                    params.put("heading", findActiveListResult.getHeading());
                    params.put("trueName", findActiveListResult.getTrueName());
                    params.put("company", findActiveListResult.getCompany());
                }
                // These three puts run after either branch and overwrite any value already stored
                // under the same keys, so every DEMAND request carries remark, minPicture and
                // maxPicture.
                params.put("remark", messageEdt.getText().toString());
                params.put("minPicture", findActiveListResult.getMinPicture());
                params.put("maxPicture", findActiveListResult.getMaxPicture());
                break;
            // JOBORCAR builds the same maps as the car and employment branches under DYNAMIC. An
            // item of another class leaves the map empty, and the request is still sent.
            case JOBORCAR:
                if (getArguments().getParcelable("parcel") instanceof CarTradingEntity) {
                    CarTradingEntity carTradingEntity = (CarTradingEntity) getArguments().getParcelable("parcel");
                    params.put("targetId", UserManager.getInstance().getUserId() + "");
                    params.put("content", carTradingEntity.getIntroduction() + "###" + carTradingEntity.getUrl() + "###" + carTradingEntity.getCarpicture()[0]+"###"+ App.getGson().toJson(carTradingEntity)+"");
                    params.put("targetType", "11");
                    params.put("userId", UserManager.getInstance().getUserId() + "");
                    params.put("heading", carTradingEntity.getCarpicture()[0]);
                    params.put("trueName", UserManager.getInstance().getUser().getTruename());
                    params.put("company", UserManager.getInstance().getUser().getCompany());
                    params.put("url", carTradingEntity.getUrl());
                    params.put("remark", messageEdt.getText().toString());
                } else if (getArguments().getParcelable("parcel") instanceof EmploymentEntity) {
                    EmploymentEntity employmentEntity = (EmploymentEntity) getArguments().getParcelable("parcel");
                    params.put("targetId", UserManager.getInstance().getUserId() + "");
                    params.put("targetType", "11");
                    params.put("content", employmentEntity.getExplanation() + "###" + employmentEntity.getUrl() + "###" + employmentEntity.getUser_heading()+"###"+ App.getGson().toJson(employmentEntity));
                    params.put("userId", UserManager.getInstance().getUserId() + "");
                    params.put("heading", employmentEntity.getUser_heading());
                    params.put("trueName", UserManager.getInstance().getUser().getTruename());
                    params.put("company", UserManager.getInstance().getUser().getCompany());
                    params.put("url", employmentEntity.getUrl());
                    params.put("remark", messageEdt.getText().toString());
                }
                break;
            // ORDER sends the same map as the BusinessOrder branch under DYNAMIC.
            case ORDER:
                if (getArguments().getParcelable("parcel") instanceof BusinessOrder) {
                    BusinessOrder bo = (BusinessOrder) getArguments().getParcelable("parcel");
                    params.put("targetId", UserManager.getInstance().getUserId() + "");
                    params.put("targetType", "12");
                    params.put("content", bo.getMsgContent() + "###" + bo.getField3() + "###" + bo.getHeading()+"###"+ App.getGson().toJson(bo));
                    params.put("userId", UserManager.getInstance().getUserId() + "");
                    params.put("heading", "");
                    params.put("trueName", UserManager.getInstance().getUser().getTruename());
                    params.put("company", UserManager.getInstance().getUser().getCompany());
                    params.put("url", bo.getField3());
                    params.put("remark", messageEdt.getText().toString());
                }
                break;
        }
        // subscribeOn runs the request on an IO thread, and observeOn delivers both callbacks on
        // the main thread, where the toasts and the handler message are issued. The returned
        // subscription is not stored, so dismissing the dialog does not stop the request.
        ApiManager.shareActive(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> baseEntity) {
                        // There are three outcomes. Constant.SUCCESS shows a toast and sends
                        // message 17 to the captured handler. Constant.INVOIDTOKEN passes the code
                        // to AppManager.startLoninHome. Any other code shows the server's message.
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(appContext, "转发成功！");
                            handler.sendEmptyMessage(17);
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            ToastUtils.showShort(appContext, baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error in the request or response processing shows a fixed toast and
                        // sends no handler message, so the handler hears only of successful
                        // forwards.
                        ToastUtils.showShort(appContext, "服务器错误");
                    }
                });
    }
}
