/*
 * Shows a group's profile. On start it reads the group id from the launching Intent and asks
 * GroupDetailPresent for the details. The presenter calls back into getGroupDetail, which fills in
 * the name, number, area, type, description, avatar and a horizontal row of administrator avatars.
 * A tap on img_right toggles a full-screen popup with two entries, and isShowPop records whether
 * the next tap shows or hides it. The commit button either sends a join request through
 * addGroupCommit, whose subscription is released in onDestroy, or, for existing members, opens a
 * RongIM group chat.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.contact.view.CreateGroupChatActivity;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.home.adapter.GroupDetailRecycleAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.GroupAdministratorBean;
import net.calrolix.playticketbar.calrolix.home.bean.GroupInfoBean;
import net.calrolix.playticketbar.calrolix.home.presenter.GroupDetailPresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.IGroupDetailActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.ui.activity.GroupListActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @describe 群资料页面
 */
public class HerdDetailsActivity extends BaseActivity implements View.OnClickListener, IGroupDetailActivityView {

    @Bind(R.id.txt_hred_detail_number)
    TextView txt_hred_detail_number;
    @Bind(R.id.txt_hred_detail_area)
    TextView txt_hred_detail_area;
    @Bind(R.id.txt_hred_detail_type)
    TextView txt_hred_detail_type;
    @Bind(R.id.txt_herd_recommend_details)
    TextView txt_herd_recommend_details;
    @Bind(R.id.txt_hred_detail_name)
    TextView txt_hred_detail_name;
    @Bind(R.id.btn_addherd_commit)
    Button btn_addherd_commit;
    @Bind(R.id.img_findherdDetails_avator)
    SimpleDraweeView img_findherdDetails_avator;
    @Bind(R.id.recycler_groupmanager)
    RecyclerView recycler_groupmanager;
    @Bind(R.id.rl_herd_Group_manager)
    RelativeLayout rl_herd_Group_manager;
    /**
     * Built once in InitWindow and reused for every show and dismiss; the click listeners
     * dereference it, so InitWindow must run before any tap.
     */
    private PopupWindow popupWindow = null;
    /**
     * True means the next img_right tap shows the popup, and false means it dismisses it; the
     * show, dismiss, backdrop and item paths all update it.
     */
    private boolean isShowPop = true;
    /**
     * Read from the "GroupId" Intent extra in InitView and sent with both the detail request and
     * the join request.
     */
    private String GroupId;
    private GroupDetailPresent detailPresent;
    /**
     * Head-image strings of the administrators, in the same order as getGroupAdministrator(), so
     * one adapter position indexes both lists.
     */
    private List<String> ImagerList = new ArrayList<>();

    private GroupDetailRecycleAdapter mRecycleAdapter;
    /**
     * Holds the latest join request so that onDestroy can unsubscribe it.
     */
    private Subscription mApplySubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late response from reaching the callbacks,
        // which use LoadManager and toasts with this activity's context.
        if (mApplySubscription != null && !mApplySubscription.isUnsubscribed()) {
            mApplySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        // Stores the presenter in detailPresent as well as returning it, because InitView calls
        // getGroupDetail through that field.
        detailPresent=new GroupDetailPresent(this);
        return detailPresent;
    }


    @Override
    public int getContentId() {
        return R.layout.activity_herd_details;
    }


    @Override
    public void bindView(Bundle savedInstanceState) {
        InitView();
    }

    public void InitView() {
        TitleManager.showBlueTitle(this,"群资料",null,-1,null,R.drawable.ic_find_more);

        InitWindow();
        // If the extra is missing, getStringExtra gives null, and the concatenation below then
        // sends the text "null" as the groupId.
        GroupId = getIntent().getStringExtra("GroupId");
        Map<String, String> entity = new HashMap<>();
        entity.put("groupId", "" + GroupId);
        // The result comes back later through getGroupDetail, not as a return value.
        detailPresent.getGroupDetail(entity);
    }
    //创建popupwindow
    public void InitWindow() {
        View pop_contentView = LayoutInflater.from(this).inflate(R.layout.ly_popwindow, null);
        View pop_bg = pop_contentView.findViewById(R.id.pop_bg);
        // pop_bg fills the full-screen window, so a tap on the backdrop dismisses the popup and
        // flips isShowPop back.
        pop_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isShowPop = !isShowPop;
            }
        });
        //全屏
        popupWindow = new PopupWindow(pop_contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //点击外部能关闭popupwindow
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // A background drawable is set together with outside-touchable because PopupWindow handles
        // outside touches only when it has a background.
        popupWindow.setOutsideTouchable(true);
        // Item order decides the action: position 0 is create group and position 1 is my groups,
        // matching the switch in the click listener.
        PopItem pop1 = new PopItem(R.drawable.pop_create_hred, "创建群");
        PopItem pop2 = new PopItem(R.drawable.pop_my_hred, "我的群");
        List<PopItem> mDatas = new ArrayList<>();
        mDatas.add(pop1);
        mDatas.add(pop2);
        RecyclerAdapter adapter = new RecyclerAdapter<PopItem>(this, R.layout.ly_popitem_view, mDatas) {
            @Override
            protected void convert(final BaseViewHolder helper, PopItem item) {

                helper.setImageResource(R.id.pop_img, item.getImg());
                helper.setText(R.id.pop_title, item.getTitle());
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at click time, so the branch follows the
                        // item's current place in the list; any other position only closes the
                        // popup.
                        switch (helper.getLayoutPosition()) {
                            case 0:
                                Util.startActivity(HerdDetailsActivity.this,CreateGroupChatActivity.class,null);
                                break;
                            case 1:
                                Util.startActivity(HerdDetailsActivity.this,GroupListActivity.class,null);
                                break;

                        }
                        // After any item tap the popup closes and isShowPop is reset, so the next
                        // img_right tap shows the popup again.
                        popupWindow.dismiss();
                        isShowPop = true;
                    }
                });
            }
        };
        LinearLayoutManager recLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearDivider divider = new LinearDivider(this, 0, 0);
        RecyclerView recyclerView = (RecyclerView) pop_contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(recLayoutManager);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.img_right, R.id.btn_addherd_commit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_right:
                // First tap anchors the popup under img_right and clears the flag; the second tap
                // dismisses it and sets the flag again.
                if (true == isShowPop) {
                    View view2 = mRootView.findViewById(R.id.img_right);
                    popupWindow.showAsDropDown(view2);
                    isShowPop = false;
                } else {
                    popupWindow.dismiss();
                    isShowPop = true;
                }
                break;
            case R.id.btn_addherd_commit:
                //申请加群
                if (!NetWorkUtil.isNetWorkConnected(mContext)) {
                    ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
                    LoadManager.dismissLoad();
                    break;
                }
                Map<String, String> entity = new HashMap<>();
                entity.put("groupId", GroupId);
                entity.put("resource", "7");
                // The loader shown here is closed in each of the three callbacks, whichever one
                // fires.
                LoadManager.showLoad(mContext, "申请发送中....");
                addGroupCommit(entity, new ApiCallBack<String>() {
                    @Override
                    public void onSucc(final String data) {
                        LoadManager.dismissLoad();
                        // On success the server's data string is itself used as the toast text.
                        ToastUtils.showShort(mContext,data);
                    }

                    @Override
                    public void onFail() {
                        // onFail closes the loader without showing a message, because
                        // addGroupCommit has already called Util.requestFail for the error.
                        LoadManager.dismissLoad();
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        LoadManager.dismissLoad();
                        ToastUtils.showShort(mContext, msg);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void getGroupDetail(final GroupInfoBean entity) {

        // Called by the presenter once the details arrive; getGroup(), getGroupPurview() and
        // getGroupAdministrator() must all be non-null, or the calls below throw.
        FrecsoUtils.loadImage(entity.getGroup().getImage(), img_findherdDetails_avator);
        txt_hred_detail_number.setText(entity.getGroup().getGroupNo());
        // Commas are stripped, so "Guangdong,Shenzhen" displays as "GuangdongShenzhen".
        txt_hred_detail_area.setText(entity.getGroup().getDisrictName().replace(",",""));
        txt_herd_recommend_details.setText(entity.getGroup().getGroupDiscribe());
        txt_hred_detail_name.setText(entity.getGroup().getName());
        txt_hred_detail_type.setText(entity.getGroup().getGroupClassName());

        // For members (isGroupUser equal to 1) the button text changes, and setOnClickListener
        // replaces the ButterKnife listener, so taps open a group chat instead of sending a join
        // request. For anyone else, the join path in onClick stays in place.
        if (1 == entity.getGroupPurview().getIsGroupUser()) {
            btn_addherd_commit.setText("开启会话");
            btn_addherd_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The numeric group id becomes a String by appending "", and the group name is
                    // passed as the chat title.
                    RongIM.getInstance().startGroupChat(HerdDetailsActivity.this,entity.getGroup().getId()+"",entity.getGroup().getName());
                }
            });
        }
        // Appends one head image per administrator, in list order.
        for (GroupAdministratorBean emm : entity.getGroupAdministrator()) {
            ImagerList.add(emm.getImageHead());
        }

        if (ImagerList != null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);

            //设置为横向
            manager.setOrientation(OrientationHelper.HORIZONTAL);
            recycler_groupmanager.setLayoutManager(manager);
            mRecycleAdapter = new GroupDetailRecycleAdapter(this, ImagerList);
            recycler_groupmanager.setAdapter(mRecycleAdapter);
        }
        // mRecycleAdapter is assigned in the block just above this call.
        mRecycleAdapter.setOnItemClickListener(new GroupDetailRecycleAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HerdDetailsActivity.this, UserPersonDetailActivity.class);
                // position indexes getGroupAdministrator() directly, which works because
                // ImagerList was filled from that list in the same order; the user id is passed as
                // a String and resource as "2".
                intent.putExtra("userId", entity.getGroupAdministrator().get(position).getUserId() + "");
                intent.putExtra("resource", "2");
                startActivity(intent);
            }
        });
        rl_herd_Group_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void addGroupCommit(Map<String, String> entity, final ApiCallBack<String> callBack) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views and toasts. The new subscription replaces any earlier one
        // stored in mApplySubscription.
        mApplySubscription = ApiManager.addGroupApply(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> requestBaseEntity) {
                // A response whose code equals Constant.SUCCESS goes to onSucc with its data. Any
                // other code goes first to Util.requestFail and then to onMessage with the
                // server's code and message.
                if (requestBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(requestBaseEntity.getData());
                } else {
                    Util.requestFail(requestBaseEntity.getCode(), requestBaseEntity.getMessage());

                    callBack.onMessage(requestBaseEntity.getCode(), requestBaseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors thrown by the request come here instead of the response branch and end in
                // onFail.
                Util.requestFail();
                callBack.onFail();
            }
        });
    }

}
