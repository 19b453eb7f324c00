/*
 * Displays one demand's details and lets the viewer share, collect or report it, and its publisher
 * pin it. bindView calls InitView, which reads the TargetId extra and asks DemandDetailPresent for
 * the detail. FindDemandDetail(FindActiveListResult) receives the result: it picks the owner or
 * visitor button row, sets up the close and update buttons, fills the views through InitData and
 * derives the collect and pin flags. The img_right icon opens a popup menu built by InitWindow
 * from those flags, and the menu actions' success callbacks update the flags and drop the popup so
 * the next opening rebuilds it. A failed load shows a retry page that repeats the request.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SpanStringUtils;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ExpandableTextView;
import net.calrolix.playticketbar.calrolix.base.widget.LinkClickSpan;
import net.calrolix.playticketbar.calrolix.base.widget.LinkSpecMethod;
import net.calrolix.playticketbar.calrolix.base.widget.NineGridView;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.contact.bean.PopTextItem;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.find.adapter.NineGridViewClickAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.ActiveDetailModel;
import net.calrolix.playticketbar.calrolix.home.presenter.DemandDetailPresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.IDemandDetailActivityView;
import net.calrolix.playticketbar.calrolix.message.chat.bean.ChatOtherUser;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

/**
 * Implements View.OnClickListener so that one onClick serves both the bound img_right click and
 * the close button in its closed state.
 */
public class DemandDetailActivity extends BaseActivity implements View.OnClickListener, IDemandDetailActivityView {

    @Bind(R.id.btn_commit_demand_Noself)
    Button btn_commit_demand_Noself;
    @Bind(R.id.btn_commt_updataDemand)
    Button btn_commt_updataDemand;
    @Bind(R.id.btn_commt_closeDemand)
    Button btn_commt_closeDemand;
    @Bind(R.id.txt_demand_detail_title)
    TextView txt_demand_detail_title;
    @Bind(R.id.txt_demand_detail_lookcount)
    TextView txt_demand_detail_lookcount;
    @Bind(R.id.txt_demand_detail_activeTime)
    TextView txt_demand_detail_activeTime;
    @Bind(R.id.img_send_demand_useravator)
    SimpleDraweeView img_send_demand_useravator;
    @Bind(R.id.txt_send_demand_user_username)
    TextView txt_send_demand_user_username;
    @Bind(R.id.txt_send_demand_user_company)
    TextView txt_send_demand_user_company;
    @Bind(R.id.img_demandDeatil_isv)
    ImageView img_demandDeatil_isv;
    @Bind(R.id.rela_findpeople_userInfo)
    RelativeLayout rela_findpeople_userInfo;
    @Bind(R.id.expand_denamd_content_text_view)
    ExpandableTextView expandableTextView;
    @Bind(R.id.ll_demand_connection_Isslef)
    LinearLayout ll_demand_connection_Isslef;
    @Bind(R.id.ll_ShowDemandPicture)
    LinearLayout ll_ShowDemandPicture;
    @Bind(R.id.expandable_text)
    TextView contentTv;
    /**
     * Created in getPresenter; InitView and the retry path call it, so it has to exist before
     * bindView runs.
     */
    private DemandDetailPresent demandDetailPresent;
    /**
     * InitWindow creates this only while it is null. The collect and pin success callbacks reset
     * it to null, so the next InitWindow builds a new window around freshly built menu content.
     */
    private PopupWindow popupWindow = null;
    /**
     * Flipped by img_right clicks and backdrop taps, and set false after a menu action, so the
     * next img_right click knows whether to dismiss or open.
     */
    private boolean isShowPop = false;
    /**
     * Demand id from the TargetId extra, also used as the target of the collect and pin requests;
     * 0 means no extra was given, and then no detail request is sent.
     */
    private int demandId = 0;
    private int publishId = 0;
    private CloseDemandDialogFragment closeDemandDialogFragment;
    @Bind(R.id.ll_demand_connection_NoMyself)
    LinearLayout ll_demand_connection_NoMyself;
    /**
     * CollectsId is the collection record id from the server (0 when not collected) and is sent as
     * ids when cancelling. isCollects and isStick are 0/1 flags derived from CollectsId and isTop;
     * they choose the menu labels and which action a tap runs.
     */
    private int CollectsId, isCollects, isTop, isStick;
    /**
     * Publisher id as a string; InitWindow adds the pin item only when it equals the current
     * user's id.
     */
    private String userid;
    private CustomDialog mAlertDialog;
    private int mCount;
    /**
     * Last loaded detail; the share action uses it, and the unpin dialog shows its remark.
     */
    private FindActiveListResult result;


    @Override
    public BasePresenter getPresenter() {
        demandDetailPresent = new DemandDetailPresent(this);
        return demandDetailPresent;
    }

    @Override
    public void FindDemandDetail(String mDemandResult) {

    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        InitView();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_demand_detail;
    }

    /**
     * Fills the views from a loaded detail. The picture grid is filled only when both picture
     * strings are non-null and non-empty; otherwise the whole picture row is hidden.
     */
    public void InitData(FindActiveListResult mDemandResult) {
        if (mDemandResult != null) {
            result = mDemandResult;
            NineGridView nineGridView = (NineGridView)mRootView.findViewById(R.id. denamd_photo_list);
            if (mDemandResult.getMinPicture() != null && !"".equals(mDemandResult.getMinPicture()) && !"".equals(mDemandResult.getMaxPicture())&&(mDemandResult.getMaxPicture()!=null)) {
                List<ImageInfo> imageInfo = new ArrayList<>();
                // Both strings are parsed as JSON objects mapping keys to URLs, and each thumbnail
                // key is paired with the same key in the full-size map. For example {"a":"t1"} and
                // {"a":"b1"} give one item with thumbnail t1 and big image b1. A key missing from
                // the full-size map gives a null big URL, and item order follows the thumbnail
                // map's keys.
                Map<String, String> minmap = App.getGson().fromJson(mDemandResult.getMinPicture(), new TypeToken<Map<String, String>>(){}.getType());
                Map<String, String> maxmap = App.getGson().fromJson(mDemandResult.getMaxPicture(), new TypeToken<Map<String, String>>(){}.getType());

                for (String key : minmap.keySet()) {
                    ImageInfo imageInfos = new ImageInfo();
                    imageInfos.setThumbnailUrl(minmap.get(key));
                    imageInfos.setBigImageUrl(maxmap.get(key));
                    imageInfo.add(imageInfos);
                }
                nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            } else {
                ll_ShowDemandPicture.setVisibility(View.GONE);

            }
            txt_demand_detail_title.setText(mDemandResult.getTitle());
            txt_demand_detail_lookcount.setText("浏览量"+ mDemandResult.getViewCount());
            txt_demand_detail_activeTime.setText(Util.TimeStampToString(mDemandResult.getCreatedAt().intValue()));
            FrecsoUtils.loadImage(mDemandResult.getHeading(), img_send_demand_useravator);
            txt_send_demand_user_username.setText(mDemandResult.getTrueName());
            txt_send_demand_user_company.setText(mDemandResult.getCompany());
            // The badge is made visible only when auth status is 3 and is never hidden here, so
            // the layout's default covers every other status.
            if (mDemandResult.getAuthStatus() == 3) {
                img_demandDeatil_isv.setVisibility(View.VISIBLE);
            }
            // Without a movement method the clickable spans added below would not receive taps; it
            // is installed once and kept on later calls.
            if (contentTv.getMovementMethod() == null) {
                contentTv.setMovementMethod(new LinkSpecMethod());
            }
            //识别内容中的 @ 和标签，转成可点击的链接
            LinkClickSpan builder = new LinkClickSpan(null);
            String contentTxt = mDemandResult.getContent();
            // getEmotionContent builds the span first. The three LinkClickSpan calls return
            // nothing, so they mark that same SpannableString, and both kinds of span reach
            // expandableTextView.
            SpannableString span = SpanStringUtils.getEmotionContent(1, mContext, contentTv, contentTxt);
            builder.detectAt(span);
            builder.detectLabel(span);
            builder.linkToSpan(span);
            expandableTextView.setText(span);
        }
        rela_findpeople_userInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转个人详情
                Intent intent = new Intent(DemandDetailActivity.this,UserPersonDetailActivity.class);
                // The user id is sent as a string extra, with resource fixed at 2 for this screen.
                intent.putExtra("userId",mDemandResult.getUserId()+"");
                intent.putExtra("resource","2");
                startActivity(intent);
            }
        });
        showContentPage();
    }

    /**
     * targetType 3 is the same value the pin and unpin requests send. With no TargetId extra
     * nothing is requested and the detail views stay unfilled.
     */
    public void InitView() {
        TitleManager.showBlueTitle(this, "需求详情", null, -1, null, R.drawable.more);
        demandId = getIntent().getIntExtra("TargetId", 0);
        if (demandId != 0) {
            Map<String, String> params = new HashMap<>();
            params.put("targetId", demandId + "");
            params.put("targetType", "3");
            demandDetailPresent.FindActiveDetail(params);
        }

    }

    /**
     * 分享，收藏，举报，置顶
     */
    public void InitWindow(int CollectsId) {
        // A new content view is inflated on every call. The window itself, match_parent in both
        // dimensions, is made only when popupWindow is null, and tapping pop_bg closes it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.ly_popwindow, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        View pop_bg = contentView.findViewById(R.id.pop_bg);
        pop_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                isShowPop = !isShowPop;
            }
        });
        List<PopTextItem> popTextItemList = new ArrayList<>();
        PopTextItem item = new PopTextItem("分享");
        PopTextItem reportItem = new PopTextItem("举报");
        popTextItemList.add(item);
        // Item order fixes the positions the click handler switches on: 0 share, 1 collect or
        // uncollect, 2 report, and 3 pin or unpin, which only the publisher gets. For example, a
        // visitor sees three items, so position 3 never occurs. The publisher of an uncollected,
        // unpinned demand gets 分享, 收藏, 举报, 置顶.
        if (isCollects == 0) {
            popTextItemList.add(new PopTextItem("收藏"));
        } else {
            popTextItemList.add(new PopTextItem("取消收藏"));
        }
        popTextItemList.add(reportItem);
        if (userid != null && userid.equals(UserManager.getInstance().getUserId())) {
            if (isStick == 0) {
                popTextItemList.add(new PopTextItem("置顶"));
            } else {
                popTextItemList.add(new PopTextItem("取消置顶"));
            }
        }
        RecyclerAdapter adapter;
        adapter = new RecyclerAdapter<PopTextItem>(this, R.layout.ly_poptextitem_view, popTextItemList) {

            @Override
            protected void convert(final BaseViewHolder helper, PopTextItem mdata) {
                helper.setText(R.id.pop_title, mdata.getText());

                mCount++;
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dispatch goes by adapter position, so reordering the list above means
                        // changing these cases to match.
                        switch (helper.getLayoutPosition()) {
                            case 0:
                                //分享
                                ShareDiogView diogView = new ShareDiogView(DemandDetailActivity.this, result, shareHandler, 2);
                                break;
                            case 1:
                                if (isCollects == 0) {
                                    //收藏
                                    addCollection();
                                } else {
                                    //取消收藏
                                    cancleCollection();
                                }
                                break;
                            case 3:
                                // Unpinning first shows a dialog with the detail's remark and
                                // calls CanCleStick only on confirm; pinning runs at once.
                                if (isStick == 0) {
                                    //置顶
                                    SetStick();
                                } else {
                                    //取消置顶
                                    mAlertDialog.showCustomMessage(mContext, true, "温馨提示",
                                            result.getRemark(),
                                            "取消",
                                            "确定", new DialogOnclick() {
                                        @Override
                                        public void confirm() {
                                            CanCleStick();

                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    }, true, true, false);
                                }
                                break;
                        }
                        // Any item tap, whichever case ran, closes the window and marks it hidden,
                        // so the next img_right click opens it again.
                        popupWindow.dismiss();
                        isShowPop = false;
                    }
                });
            }
        };
        LinearLayoutManager msgLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView MsgRecycler = (RecyclerView) contentView.findViewById(R.id.recycler);
        LinearDivider divider = new LinearDivider(this, 0, 0);
        MsgRecycler.setLayoutManager(msgLayoutManager);
        MsgRecycler.addItemDecoration(divider);
        MsgRecycler.setAdapter(adapter);
        popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
        popTextItemList.clear();
        mCount = 0;
    }

    /**
     * Passed to ShareDiogView; each message only goes to the base Handler, and what 0 adds no
     * further action.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
            }
        }
    };

    /**
     * Toggles the popup: when it is showing, a tap dismisses it; otherwise InitWindow builds and
     * shows it. The flag flips after either branch. Other ids, such as the closed-state close
     * button, fall to default and do nothing.
     */
    @OnClick(R.id.img_right)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                //右上角
                if (isShowPop) {
                    popupWindow.dismiss();
                } else {
                    InitWindow(CollectsId);
                }
                isShowPop = !isShowPop;
                break;
            default:
                break;
        }
    }

    /**
     * Receives the loaded detail. null means the demand no longer exists, so the user is told and
     * the activity finishes.
     */
    @Override
    public void FindDemandDetail(final FindActiveListResult findActiveListResult) {
        if (findActiveListResult != null) {
            // Both ids are compared as trimmed strings. For example, current user "42" and
            // publisher 42 match, so the publisher's row is shown; any mismatch shows the visitor
            // row.
            if (!UserManager.getInstance().getUserId().trim().equals(findActiveListResult.getUserId().toString().trim())) {
                ll_demand_connection_Isslef.setVisibility(View.GONE);
                ll_demand_connection_NoMyself.setVisibility(View.VISIBLE);
            } else {
                ll_demand_connection_NoMyself.setVisibility(View.GONE);
                ll_demand_connection_Isslef.setVisibility(View.VISIBLE);
            }
            // Status 0 shows the close button as already closed and hides the update button.
            // setClickable(false) has to follow setOnClickListener, because setting a listener
            // makes a view clickable again.
            if (findActiveListResult.getStatus() == 0) {
                //隐藏btn_update
                btn_commt_closeDemand.setText("需求已关闭");
                btn_commt_closeDemand.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_circular_bead_whitehb));
                btn_commt_closeDemand.setTextColor(getResources().getColor(R.color.blue1));
                btn_commt_closeDemand.setOnClickListener(this);
                btn_commt_closeDemand.setClickable(false);
                btn_commt_updataDemand.setVisibility(View.GONE);
            } else {
                // For any status other than 0, the button opens CloseDemandDialogFragment for this
                // detail.
                btn_commt_closeDemand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        closeDemandDialogFragment = CloseDemandDialogFragment.getInstance(DemandDetailActivity.this, findActiveListResult);
                        closeDemandDialogFragment.show(getFragmentManager(), "");
                    }
                });
            }
            // InitData runs before the flags are derived; this is safe because the flags are read
            // only when the popup is built later.
            InitData(findActiveListResult);
            CollectsId = findActiveListResult.getCollectId();
            isTop = findActiveListResult.getIsTop();
            userid = findActiveListResult.getUserId() + "";
            // Collected when the server sent a non-zero collect id. Pinned when isTop is non-zero:
            // for example, isTop 2 gives isStick 1.
            if (CollectsId != 0) {
                isCollects = 1;
            } else {
                isCollects = 0;
            }
            if (isTop == 0) {
                isStick = 0;
            } else {
                isStick = 1;
            }
        }else{
            ToastUtils.showShort(mContext,"需求已被删除");
            finish();
        }
        btn_commit_demand_Noself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                ChatOtherUser otherUser = new ChatOtherUser(findActiveListResult.getAuthStatus(), findActiveListResult.getUserId()+"", findActiveListResult.getTrueName(), findActiveListResult.getHeading(), findActiveListResult.getCompany(), 2);
                bundle.putParcelable("otherUser",otherUser);
            }
        });
        // Opens UpdataDemandActivity with the whole detail plus the raw picture JSON strings, then
        // finishes this screen.
        btn_commt_updataDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DemandDetailActivity.this, UpdataDemandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("DemandDetail", findActiveListResult);
                bundle.putString("minPicture",findActiveListResult.getMinPicture());
                bundle.putString("maxPicture",findActiveListResult.getMaxPicture());
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * The retry repeats the InitView request with an extra dynamicId taken from publishId, and
     * does nothing when demandId is 0.
     */
    @Override
    public void onException(LoadingState state) {
        showExceptionPage(new OnRetryListener() {
            @Override
            public void onRetry() {
                if (demandId != 0) {
                    Map<String, String> params = new HashMap<>();
                    params.put("dynamicId", publishId + "");
                    params.put("targetId", demandId + "");
                    params.put("targetType", "3");
                    demandDetailPresent.FindActiveDetail(params);
                }
            }
        }, state);
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        // collectionId is demandId with type DEMAND, and Sign.headerMap builds the headers from
        // the same params. Every callback dismisses the loading dialog first.
        LoadManager.showLoad(this, "正在加入收藏...");
        Map<String, String> params = new HashMap<>();
        params.put("collectionId", demandId + "");
        params.put("type", "DEMAND");
        ContactModel.getInstance().addCollection(Sign.headerMap(params), params, new ApiCallBack<String>() {
            @Override
            public void onSucc(String dynamicId) {
                LoadManager.dismissLoad();
                // A null reply leaves the state as it was. Otherwise the reply is the new
                // collection id; parseInt throws on a non-numeric reply, and the id is kept for
                // cancleCollection.
                if (dynamicId != null) {
                    ToastUtils.showShort(DemandDetailActivity.this, "收藏成功");
                    CollectsId = Integer.parseInt(dynamicId);
                    isCollects = 1;
                    // Dropping the window makes the next InitWindow build a new one whose second
                    // item reads 取消收藏.
                    popupWindow = null;
                    isShowPop = false;


                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, "收藏失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, message);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancleCollection() {
        // Deletes the collection record by sending CollectsId as ids; success resets only
        // isCollects, so the second item reads 收藏 again.
        LoadManager.showLoad(this, "正在取消收藏...");
        Map<String, String> params = new HashMap<>();
        params.put("ids", CollectsId + "");
        new NoMvpModel().deleteMyCollectionList(params, new ApiCallBack<Object>() {
            @Override
            public void onSucc(Object dynamicId) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, "取消收藏成功");
                isCollects = 0;
                popupWindow = null;
                isShowPop = false;
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, "取消收藏失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, message);
            }
        });
    }

    /**
     * Pins with the same targetId and targetType as the detail request; success sets isStick and
     * drops the window so the fourth item becomes 取消置顶.
     */
    public void SetStick() {
        LoadManager.showLoad(this, "正在加入置顶列表...");
        Map<String, String> params = new HashMap<>();
        params.put("targetId", demandId + "");
        params.put("targetType", "3");
        new ActiveDetailModel().SetFindStick(params, new ApiCallBack<String>() {
            @Override
            public void onSucc(String backContent) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, "置顶成功");
                isStick = 1;
                popupWindow = null;
                isShowPop = false;
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, "置顶失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, message);
            }
        });
    }

    /**
     * Reverse of SetStick, reached only through the confirmation dialog; success clears isStick so
     * the fourth item reads 置顶 again.
     */
    public void CanCleStick() {
        LoadManager.showLoad(this, "正在取消置顶...");
        Map<String, String> params = new HashMap<>();
        params.put("targetId", demandId + "");
        params.put("targetType", "3");
        new ActiveDetailModel().SetFindCancelStick(params, new ApiCallBack<String>() {
            @Override
            public void onSucc(String backContent) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, "取消置顶成功");
                isStick = 0;
                popupWindow = null;
                isShowPop = false;
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, "取消置顶失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(DemandDetailActivity.this, message);
            }
        });
    }
}
