/*
 * Shows one comment with all its replies and lets the user reply to it, like or unlike it, and
 * delete a reply. bindView reads the comment from the intent extra "comment" and builds a header
 * view and reply list in initUI. It then attaches the emoji panel and keyboard manager, which must
 * come second because the panel binds cmEdt, assigned in initUI. Taps on send, the like count or
 * the comment icon go through onClick to commentDy, rqPraise or toogleEditLayout. Each request
 * runs on the io scheduler, and its result updates the shared item's reply list, the adapter and
 * the reply-count title on the main thread.
 */
package net.calrolix.playticketbar.calrolix.find.newfind;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.EmotiomComplateFragment;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.FragmentFactory;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.GlobalOnItemClickManagerUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.view.EmotionKeyboard;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.find.adapter.NewCommentAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DynamicAllComment extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.recycler)
    PullableRecyclerView recyclerView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.rl_root)
    RelativeLayout rl_root;
    @Bind(R.id.edit_layout)
    LinearLayout editLayout;
    /**
     * Adapter over item's reply list; each add or delete refreshes it from that same list.
     */
    NewCommentAdapter cAdapter;
    /**
     * Kept as a field so the alert's button listeners, which run after show() returns, can dismiss
     * it.
     */
    Dialog dialog2;
    EditText cmEdt;
    Button sendBn;
    /**
     * Last entity handed to toogleEditLayout; it is only stored here.
     */
    CommentEntity cmEntity;

    /**
     * Whether the input was last toggled open; the comment icon flips it and a successful reply
     * resets it to false.
     */
    boolean isInputShow = false;
    /**
     * The comment shown in the header; its getObjectList() is the reply list that the adapter, the
     * title and the requests all work on.
     */
    private CommentEntity item;

    int currPage = 1;
    private InputMethodManager mInputManager;//软键盘管理类
    /**
     * Passed to commentDy as the parent when send is tapped, and when non-null its user ID and
     * name go into the request. Tapping the comment icon clears it.
     */
    public CommentEntity localPos;

    @Override
    public int getContentId() {
        return R.layout.dynamic_all_comment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The title shows the reply count, so a comment with 3 replies gives "3条回复".
        item = getIntent().getParcelableExtra("comment");
        TitleManager.showDefaultTitle(this, item.getObjectList().size() + "条回复");
        initUI();
        initEmotionDynamicFragment();
    }

    LinearLayout edit_layout;
    SimpleDraweeView user_avator;
    TextView user_name;
    TextView tv_date;
    TextView tv_content;
    ImageView im_comment;
    ImageView im_praise;


    TextView tv_praise_count;
    FrameLayout emotionLayout;

    private void initUI() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headLayout = inflater.inflate(R.layout.lay_header_comment_recycle, null);
        user_avator = (SimpleDraweeView) headLayout.findViewById(R.id.user_avator);
        user_name = (TextView) headLayout.findViewById(R.id.user_name);
        tv_date = (TextView) headLayout.findViewById(R.id.tv_date);
        tv_content = (TextView) headLayout.findViewById(R.id.tv_content);
        im_comment = (ImageView) headLayout.findViewById(R.id.im_comment);

        tv_praise_count = (TextView) headLayout.findViewById(R.id.tv_praise_count);
        // The like button starts activated when the comment is marked liked (isPraise 1); onClick
        // reads that state to choose like or unlike.
        tv_praise_count.setActivated(item.getIsPraise() == 1);
        tv_praise_count.setOnClickListener(this);
        im_comment.setOnClickListener(this);

        FrecsoUtils.loadImage(item.getAvatar(), user_avator);
        user_name.setText(item.getUserName());
        tv_date.setText(TimeUtil.timeLogic(item.getCreatedAt()));
        tv_content.setText(item.getContent());
        // A missing like count is shown as "0", so rqPraise later finds a number to parse instead
        // of "null".
        if (item.getGoodCount() == null) {
            tv_praise_count.setText("0");
        } else {
            tv_praise_count.setText(item.getGoodCount() + "");
        }

        // The adapter gets both the reply list and the parent comment, and the header view is
        // placed above the replies.
        cAdapter = new NewCommentAdapter(mContext, R.layout.lay_new_comment_item, item.getObjectList(), item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        cAdapter.setTopView(headLayout);

        emotionLayout = (FrameLayout) findViewById(R.id.emotionview_layout);

        sendBn = (Button) editLayout.findViewById(R.id.send);
        sendBn.setOnClickListener(this);
        emotionLayout = (FrameLayout) findViewById(R.id.emotionview_layout);
        cmEdt = (EditText) editLayout.findViewById(R.id.content);
        cmEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only while the box holds at least one character, so an empty
                // reply can't be sent from the button.
                if (s.length() > 0) {
                    sendBn.setEnabled(true);
                } else {
                    sendBn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recyclerView.setAdapter(cAdapter);
        // Both pull directions are off: all replies come from the intent and there is no paging.
        refreshLayout.setDownPull(false);
        refreshLayout.setUpPull(false);
        cAdapter.refreshData(item.getObjectList());
    }

    /**
     * Sets the reply hint from cmEnt (empty when null) and stores cmEnt. A true flag shows the
     * soft keyboard, and a false one hides it and the emoji panel. mInputManager is only set in
     * initEmotionDynamicFragment, so this must not run before bindView finishes.
     */
    public void toogleEditLayout(boolean flag, CommentEntity cmEnt) {
        cmEdt.setHint("");
        this.cmEntity = cmEnt;
        if (cmEnt != null) {
            cmEdt.setHint("回复" + cmEnt.getUserName());
        }
        if (flag) {
            editLayout.requestFocus();
            sendBn.requestFocus();
            mInputManager.showSoftInput(cmEdt, 0);
        } else {
            mInputManager.hideSoftInputFromWindow(cmEdt.getWindowToken(), 0); //强制隐藏键盘
            emotionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the two-argument form, but the hint names pCmEnt's user while cmEnt is the entity
     * stored.
     */
    public void toogleEditLayout(boolean flag, CommentEntity cmEnt, CommentEntity pCmEnt) {
        cmEdt.setHint("");
        this.cmEntity = cmEnt;
        if (pCmEnt != null) {
            cmEdt.setHint("回复" + pCmEnt.getUserName());
        }
        if (flag) {
            editLayout.requestFocus();
            sendBn.requestFocus();
            mInputManager.showSoftInput(cmEdt, 0);
        } else {
            mInputManager.hideSoftInputFromWindow(cmEdt.getWindowToken(), 0); //强制隐藏键盘
            emotionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send: {
                String cmContent = cmEdt.getText().toString();
                // Replies to the header comment item, and localPos, if set, adds the parent user
                // to the request. The box is cleared right away, before the request returns.
                commentDy(null, item, cmContent, localPos);
                cmEdt.setText("");
                break;
            }
            case R.id.tv_praise_count:
                // Activated means already liked, so type -1 unlikes and 1 likes.
                if (tv_praise_count.isActivated()) {
                    rqPraise(tv_praise_count, item, -1);
                } else {
                    rqPraise(tv_praise_count, item, 1);
                }
                break;
            case R.id.im_comment:
                // Clears any parent so a reply from here goes straight to the header comment, then
                // flips the input open or closed.
                localPos = null;
                if (isInputShow) {
                    isInputShow = false;
                    toogleEditLayout(isInputShow, null);
                } else {
                    isInputShow = true;
                    toogleEditLayout(isInputShow, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 评论接口
     *
     * @param result
     * @param cmEntity
     * @param cmContent
     * @param pCmEntity
     */
    public void commentDy(final FindActiveListResult result, CommentEntity cmEntity, String cmContent, CommentEntity pCmEntity) {
        // The target's comment ID is sent as both targetId and activeId. The parent's user ID and
        // name are added only when pCmEntity is given, followed by the text and the target's type.
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", cmEntity.getCommentId());
        map.put("activeId", cmEntity.getCommentId());
        if (pCmEntity != null) {
            map.put("puserId", pCmEntity.getUserId());
            map.put("pname", pCmEntity.getUserName());
        }
        map.put("content", cmContent);
        map.put("type", cmEntity.getType());
        ApiManager.ADDCOMMENTCHILD(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<CommentEntity>>() {
            @Override
            public void call(BaseEntity<CommentEntity> cmEntityBaseEntity) {
                if (cmEntityBaseEntity.getCode() == Constant.SUCCESS) {
                    if (cmEntity == null) {//回复动态
                        ToastUtils.showShort(mContext, "评论成功！");
                    } else {//回复评论
                        ToastUtils.showShort(mContext, "回复成功！");
                    }
                    // On success the input closes and the returned reply is appended to item's
                    // list. The adapter and title are then refreshed, and the list scrolls to the
                    // position equal to the new list size.
                    isInputShow = false;
                    toogleEditLayout(false, null);
                    CommentEntity cmTemp = cmEntityBaseEntity.getData();
                    item.getObjectList().add(cmTemp);
                    cAdapter.refreshData(item.getObjectList());
                    TitleManager.showDefaultTitle(DynamicAllComment.this, item.getObjectList().size() + "条回复");
                    smoothMoveToPosition(recyclerView, item.getObjectList().size());
                } else if (cmEntityBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(cmEntityBaseEntity.getCode());
                } else {
                    ToastUtils.showShort(mContext, cmEntityBaseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtils.showShort(mContext, "服务器错误！");
            }
        });
    }

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Picks one of three cases from the visible range. Example: if children show positions 2
        // to 6, then positions 1 and 9 both use smoothScrollToPosition. Position 4 gives
        // movePosition 2, so the list scrolls by that child's top and brings it to the top edge.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards the child index, because position minus firstItem is an index among attached
            // children only inside the visible range.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * 初始化表情fragment
     */
    public void initEmotionDynamicFragment() {
        // Assigned here, after initUI has run; toogleEditLayout depends on it.
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//软键盘管理类
        // Fragment 1 from the factory is put into emotionview_layout. EmotionKeyboard then ties
        // together that panel, the root layout rl_root, cmEdt and the expression button, so cmEdt
        // must already be assigned by initUI.
        EmotiomComplateFragment emotionFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);
        //替换fragment
        //创建修改实例
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //此处用emotionView替换内容
        transaction.replace(R.id.emotionview_layout, emotionFragment);
        //提交修改
        transaction.commit();
        //  控制键盘的绑定
        EmotionKeyboard mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(mRootView.findViewById(R.id.emotionview_layout))
                .bindToContent(rl_root)
                .bindToEditText(cmEdt)
                .bindToEmotionButton(mRootView.findViewById(R.id.expression))
                .build();
        //设置表情全局监听
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        // Hands cmEdt to the shared emotion click manager for this activity.
        globalOnItemClickManager.attachToEditText(cmEdt);
    }

    private void rqPraise(final View v, CommentEntity item, final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", item.getCommentId());
        map.put("targetType", item.getType());
        // type picks the endpoint: 1 calls praiseChild, and any other value calls
        // cancelPraiseChild.
        ApiManager.praiseActive(type == 1 ? "trends/praiseChild" : "trends/cancelPraiseChild", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                            animatePraise(v);
                            // On success the button's state flips and the shown count moves by one
                            // from its current text. For example, "7" becomes "8" on a like and
                            // "6" on an unlike. Nothing changes on failure.
                            v.setActivated(!v.isActivated());
                            int count = Integer.parseInt(tv_praise_count.getText().toString());
                            if (type == 1) {
                                count++;
                                tv_praise_count.setText(count + "");
                            } else {
                                count--;
                                tv_praise_count.setText(count + "");
                            }
                        } else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(stringBaseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, stringBaseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    private void animatePraise(View iv_praise) {
        // Scales the view up to 1.5 times and back over 450 ms, with an overshoot.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f, 1f);

        ObjectAnimator praiseAnim = ObjectAnimator.ofPropertyValuesHolder(iv_praise, pvhX, pvhY).setDuration(450);
        praiseAnim.setInterpolator(new OvershootInterpolator());
        praiseAnim.start();
    }

    public void showDelChildCmDia(CommentEntity item, CommentEntity finalPCmEntity) {
        String pn = "回复";
        // The word in the question is 回复 when the entity has a parent name and 评论 when it has
        // none.
        if (TextUtils.isEmpty(item.getPname())) {
            pn = "评论";
        }

        CusAlert alert = new CusAlert(mContext);
        alert.withTitle("温馨提示")
                .withMessage("确定删除该" + pn + "?")
                .withNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                })
                .withPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog first, then asks the server to delete item under
                        // its parent.
                        dialog2.dismiss();
                        deleteCommentChild(item, finalPCmEntity);
                    }
                });
        dialog2 = alert.show();
    }

    public void deleteCommentChild(final CommentEntity entity, CommentEntity finalPCmEntity) {
        Map<String, Object> map = new HashMap<>();
        // id is the reply being deleted and targetId is its parent's comment ID.
        map.put("id", entity.getCommentId());
        map.put("targetId", finalPCmEntity.getCommentId());
        ApiManager.deleteCommentChild(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "删除成功！");
                            // item here is the field, the header comment, so the entity is removed
                            // from the shown reply list, and the title is recomputed from the list
                            // size.
                            item.getObjectList().remove(entity);
                            cAdapter.refreshData(item.getObjectList());
                            TitleManager.showDefaultTitle(DynamicAllComment.this, item.getObjectList().size() + "条回复");
                        } else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(stringBaseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, stringBaseEntity.getMessage());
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
