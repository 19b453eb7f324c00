/*
 * Shows one user's posts as a paged pull-to-refresh list with a total-count header, plus an input
 * bar with an emoji panel for writing comments and replies. bindView reads the user id, sets up
 * the emoji keyboard, builds the adapter and header, and requests page 1 through
 * sendRqRefreshView. It also watches layout changes so the host activity's bottom tab bar is
 * swapped for the input bar while the keyboard is up. toogleEditLayout stores the post, comment
 * and view holder that a reply targets, and OnClick sends the typed text against those stored
 * targets through the adapter. index holds the last requested page, and count holds the total
 * shown in the header.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.EmotiomComplateFragment;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.FragmentFactory;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.GlobalOnItemClickManagerUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.view.EmotionKeyboard;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.utils.ContextUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.find.adapter.TopicAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.MineDynamicEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonDetailDynamicFragment extends BaseFragment {
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Bind(R.id.content_layout)
    LinearLayout contentLayout;//整个内容区域
    @Bind(R.id.recycler)
    PullableRecyclerView recyclerView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.content)
    EditText contentEdt;
    @Bind(R.id.send)
    Button sendBn;
    @Bind(R.id.edit_layout)
    LinearLayout editLayout;
    @Bind(R.id.emotionview_layout)
    FrameLayout emotionLayout;

    /**
     * Taken from the fragment arguments in bindView and sent as the userId parameter of every page
     * request.
     */
    String userId;

    /**
     * Looked up in the host activity, not in this fragment's view, so the activity layout must
     * hold a RelativeLayout with id bottom_layout.
     */
    RelativeLayout tabBottom;

    //一个用来去适配表情和键盘显示View
    private EmotionKeyboard mEmotionKeyboard;
    private InputMethodManager mInputManager;//软键盘管理类
    /**
     * Integer.MIN_VALUE marks the baseline as not yet measured; the first global layout replaces
     * it with the list's visible bottom minus 50 pixels.
     */
    private int rootBottom = Integer.MIN_VALUE;
    /**
     * Page number of the latest request: reset to 1 on refresh or retry, incremented on load more,
     * and stepped back when that load fails.
     */
    private int index = 1;
    TopicAdapter adp;

    /**
     * dyEntity, cmEntity and helper hold the target of the next comment; they are set by
     * toogleEditLayout and read by OnClick when sending.
     */
    private DynamicEntity dyEntity;
    private CommentEntity cmEntity;
    BaseViewHolder helper;
    /**
     * Header row above the list; its text is rewritten from count after each successful load and
     * each deletion message.
     */
    TextView tv;
    /**
     * Total number of posts: set from the server's totalCount on success and lowered by one per
     * DEL_SUCC message.
     */
    private int count;
    /**
     * Given to the adapter in bindView so deletions can update the header. For example, count 5
     * becomes 4 and the header then reads 全部动态（4条）. Other message codes are ignored. The
     * no-argument Handler runs on the looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case TopicAdapter.DEL_SUCC:
                    count = count-1;
                    tv.setText("全部动态（"+count+"条）");
                    break;
            }

        }
    };
    /**
     * Puts uid in the arguments under userId, the key bindView reads back. bindView calls
     * getArguments() without a null check, so create the fragment through this method.
     */
    public static PersonDetailDynamicFragment getInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", uid);
        PersonDetailDynamicFragment uf = new PersonDetailDynamicFragment();
        uf.setArguments(bundle);
        return uf;
    }

    @Override
    public void bindView(Bundle bundle) {
        userId = getArguments().getString("userId");
        // Needs contentLayout, contentEdt and mRootView already in place. It is also what sets
        // mInputManager, which the hide path of toogleEditLayout uses.
        initEmotionDynamicFragment();
        tabBottom = (RelativeLayout) getActivity().findViewById(R.id.bottom_layout);
        // Starts with null data; rows arrive through onLoadSuccess when requests complete.
        adp = new TopicAdapter(this, null, false);
        tv = new TextView(mContext);
        // The header spans the screen width, with its height taken from dimension y88; it gets its
        // text only once page data arrives.
        tv.setWidth(ContextUtils.getSreenWidth(mContext));
        tv.setHeight((int) getResources().getDimension(R.dimen.y88));
        tv.setBackgroundResource(R.color.bg2);
        tv.setPadding((int) getResources().getDimension(R.dimen.x10), 0, 0, 0);
        tv.setTextColor(getResources().getColor(R.color.txt3));
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        adp.setTopView(tv);
        adp.setHandler(mHandler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adp);
        // The first load uses page 1, matching index's initial value.
        sendRqRefreshView(1);
        // The watcher keeps the send button enabled only while the input holds at least one
        // character.
        contentEdt.addTextChangedListener(mTextWatcher);
        // Keyboard detection: the first layout pass records a baseline, and later passes compare
        // refreshView's visible bottom to it. Example: a first bottom of 1800 gives rootBottom
        // 1750. When the keyboard lifts the bottom to 1000, 1000 < 1750, so the tab bar hides and
        // the input bar shows; back at 1800 the bars swap back. The 50-pixel margin keeps small
        // shifts from counting as a keyboard.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        refreshView.getGlobalVisibleRect(r);
                        if (rootBottom == Integer.MIN_VALUE) {
                            rootBottom = r.bottom - 50;
                        } else {
                            if (r.bottom < rootBottom) {//键盘弹上来
                                tabBottom.setVisibility(View.GONE);
                                editLayout.setVisibility(View.VISIBLE);
                                editLayout.requestFocus();
                            } else {//键盘收起
                                editLayout.setVisibility(View.GONE);
                                tabBottom.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh always restarts from page 1, dropping how far load more had gone.
                index = 1;
                sendRqRefreshView(index);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // index moves forward before the request; sendRqRefreshView steps it back if this
                // page fails.
                index++;
                sendRqRefreshView(index);
            }
        });
    }

    /**
     * Reads the text before clearing the field, then closes the input through toogleEditLayout,
     * passing the stored targets back so they stay unchanged.
     */
    @OnClick({R.id.send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                adp.rqComment(dyEntity,cmEntity, contentEdt.getText().toString(),helper);
                contentEdt.setText("");
                toogleEditLayout(false, dyEntity, cmEntity,helper);
                break;
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // An empty input, such as after the send click clears it, disables the send button
            // again.
            if (charSequence.length() > 0) {
                sendBn.setEnabled(true);
            } else {
                sendBn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Called with isShow true to open the input for a post or reply, and with false to close it.
     * The targets are stored first in both cases. The hint is cleared and, when cmEntity is not
     * null, set to 回复 followed by that comment's user name.
     */
    public void toogleEditLayout(final boolean isShow, final DynamicEntity dyEntity, final CommentEntity cmEntity,BaseViewHolder helper) {
        this.dyEntity = dyEntity;
        this.cmEntity = cmEntity;
        this.helper = helper;
        contentEdt.setHint("");
        if(null != cmEntity )
            contentEdt.setHint("回复"+cmEntity.getUserName());
        if (isShow) {//显示输入栏
            // Each show call starts a new Timer thread, and the task runs off the main thread.
            // toggleSoftInput flips the current state, so it is skipped while the keyboard is
            // already up.
            final boolean keyboardUp = editLayout.getVisibility() == View.VISIBLE;
            // keyboardUp is read here, on the calling thread and before the delay, because the
            // scheduled task runs on the Timer's own thread.
            Timer timer = new Timer();
            //0.2秒后显示键盘
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) contentEdt.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (!keyboardUp) inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 200);

        } else {
            // Closing takes two steps when the emoji panel is open: the first call only hides the
            // panel, and the keyboard is hidden on a later call once the panel is gone.
            if (emotionLayout.getVisibility() != View.GONE) {
                emotionLayout.setVisibility(View.GONE);
            } else {
                //隐藏键盘
                mInputManager.hideSoftInputFromWindow(contentEdt.getWindowToken(), 0);
            }

        }
    }

    /**
     * Builds the emoji keyboard around the emoji panel, content area, input field and expression
     * button. It then attaches the shared emoji click handler to the input and places the
     * factory's fragment for 1 in the emoji panel through the child fragment manager.
     */
    public void initEmotionDynamicFragment() {

        mInputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        mEmotionKeyboard = EmotionKeyboard.with(getActivity())
                .setEmotionView(mRootView.findViewById(R.id.emotionview_layout))
                .bindToContent(contentLayout)
                .bindToEditText(contentEdt)
                .bindToEmotionButton(mRootView.findViewById(R.id.expression))
                .build();

        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(mContext);
        globalOnItemClickManager.attachToEditText(contentEdt);


        EmotiomComplateFragment emotiomComplateFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(
                1);


        FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
        ft.replace(R.id.emotionview_layout, emotiomComplateFragment);
        // The replace is recorded on the child back stack, so popping that stack reverses it.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Requests one page of ten posts for userId on the io scheduler and handles the result on the
     * main thread. Success updates the header and either replaces the adapter rows (page 1) or
     * appends to them (later pages). An invalid token sends the user to login. Any other code, or
     * a thrown error, shows the error page on page 1 or steps index back on later pages.
     */
    public void sendRqRefreshView(final int curPage) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", "" + curPage);
        params.put("pageSize", "10");
        ApiManager.queryMineDynamicRequest(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<MineDynamicEntity>>() {
            @Override
            public void call(BaseEntity<MineDynamicEntity> data) {
                if (data.getCode() == Constant.SUCCESS) {

                    // The total is taken from every successful response, even when the page itself
                    // is empty.
                    count = data.getData().getTotalCount();
                    tv.setText("全部动态（"+count+"条）");

                    List<DynamicEntity> list = data.getData().getResultList();
                    // An empty first page ends the refresh and clears the adapter's current items.
                    if (list.size() > 0) {
                        if (curPage == 1) {//刷新
                            refreshView.refreshFinish(0);
                            // Page 1 passes true to onLoadSuccess and later pages pass false; the
                            // refresh is finished before the rows change.
                            adp.onLoadSuccess(list, true, false);
                            showContentPage();
                        } else {//加载更多
                            adp.onLoadSuccess(list, false, false);
                            refreshView.loadmoreFinish(0);
                        }
                    } else {//没有新数据了
                        if (curPage == 1) {//刷新
                            refreshView.refreshFinish(0);
                            adp.onLoadSuccess(list, true, false);
                        } else {//加载更多
                            // A later page with no rows finishes load more with 2 rather than 0,
                            // and index keeps its advanced value.
                            refreshView.loadmoreFinish(2);
                        }
                    }


                } else if (data.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(data.getCode());
                } else {
                    if (curPage == 1) {//刷新
                        // refreshView is null after onDestroyView unbinds, so it is checked before
                        // the refresh is finished.
                        if(refreshView != null){
                            refreshView.refreshFinish(0);
                        }
                        showExceptionPage(mRetryListener, LoadingState.STATE_ERROR);
                        ToastUtils.showShort(mContext, data.getMessage());
                    } else {
                        // Steps index back only if no newer request has changed it. Example: a
                        // failed page 3 with index 3 leaves index at 2, so the next load more asks
                        // for 3 again. If a refresh had already set index to 1, it stays 1.
                        if (index == curPage) index--;
                        refreshView.loadmoreFinish(0);
                        ToastUtils.showShort(mContext, data.getMessage());
                    }

                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (curPage == 1) {//刷新

                    if(refreshView != null){
                        refreshView.refreshFinish(0);
                    }
                    showExceptionPage(mRetryListener, LoadingState.STATE_ERROR);
                } else {
                    if (index == curPage) index--;
                    if(refreshView != null){
                        refreshView.loadmoreFinish(0);
                    }
                    // A thrown error carries no server message, so a fixed text is shown instead.
                    ToastUtils.showShort(mContext, "服务器错误！");
                }
            }
        });
    }

    /**
     * Passed to the error page; a retry restarts from page 1.
     */
    private OnRetryListener mRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            index = 1;
            sendRqRefreshView(index);

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view built by the base class; onDestroyView undoes this.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, so any callback that arrives later finds refreshView
        // and the other views null.
        ButterKnife.unbind(this);
    }

    @Override
    public int getContentId() {
        // This layout must hold every id bound above, plus R.id.expression, which the emoji
        // keyboard setup looks up.
        return R.layout.ly_userdynamic;
    }
}
