/*
 * Shows a pull-to-refresh list of posts for the chosen city or province, with a header of hot-news
 * links and a flipping strip, plus a bottom comment bar with an emotion keyboard. sendRq builds a
 * paged request map and hands it to HomeFragPresent.loadTopic. Results return through firstData
 * for page 1 and loadData for later pages, and both feed NewTopicAdapter. cityModel decides which
 * region code a request carries, and currPage holds the last page asked for. bindView must create
 * the adapter, header and listeners before any callback or "refresh" broadcast arrives, because
 * those paths all use adp and the header views.
 */
package net.calrolix.playticketbar.calrolix.find.newfind;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.EmotiomComplateFragment;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.FragmentFactory;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.GlobalOnItemClickManagerUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.view.EmotionKeyboard;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.utils.ContextUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.find.citylist.entity.CityModel;
import net.calrolix.playticketbar.calrolix.find.citylist.view.CityList;
import net.calrolix.playticketbar.calrolix.find.presenter.HomeFragPresent;
import net.calrolix.playticketbar.calrolix.find.view.HairActivityActivity;
import net.calrolix.playticketbar.calrolix.find.view.HairDynamicActivity;
import net.calrolix.playticketbar.calrolix.find.view.impl.IHomeFragView;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.home.view.SearchMoreActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHomeActivity extends BaseActivity implements IHomeFragView, ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {
    @Bind(R.id.txt_title)
    TextView location;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.recycler)
    PullableRecyclerView recycler;
    @Bind(R.id.contacts_search)
    ImageView contacts_search;
    /**
     * sendBn, emotionLayout and contentEdt are not bound by annotation; bindView looks them up
     * from mRootView.
     */
    Button sendBn;
    FrameLayout emotionLayout;
    EditText contentEdt;
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Built on the first showPopWindow call and reused after that.
     */
    PopupWindow popupWindow = null;//弹出框
    /**
     * Flipped on each pop-up dismissal and reset to false in onResume.
     */
    private boolean isPopShow = false;
    private NewTopicAdapter adp;
    View headView;
    /**
     * The page number of the last request that passed the network check; onLoadMore asks for
     * currPage + 1.
     */
    int currPage = 1;
    Dialog dialog1;
    private CityModel cityModel;
    private InputMethodManager mInputManager;//软键盘管理类
    /**
     * Registered for the "refresh" action in bindView and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with a targetId only updates the praise flag on matching posts. One
            // without a targetId reloads page 1.
            if (!TextUtils.isEmpty(intent.getStringExtra("targetId"))) {
                for (DynamicEntity entity : adp.getData()) {
                    // The loop does not stop at the first match, so every post with this targetId
                    // gets the same flag.
                    if (entity.getTargetId().equals(intent.getStringExtra("targetId"))) {
                        // A missing isPraise extra defaults to 1, so such a broadcast marks the
                        // post as praised.
                        if (intent.getIntExtra("isPraise", 1) == 1) {
                            entity.setIsPraise(1);
                            adp.notifyDataSetChanged();
                        } else {
                            entity.setIsPraise(0);
                            adp.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                sendRq(1);
            }
        }
    };
    GlobalOnItemClickManagerUtils globalOnItemClickManager;
    LinearLayout editLayout;
    LinearLayout noticeLayout;
    TextView noticeTv;

    /**
     * toogleEditLayout stores the post, the comment being answered and the row holder here. The
     * send button then passes them to adp.rqComment.
     */
    private DynamicEntity dyEntity;
    private CommentEntity cmEntity;
    BaseViewHolder helper;
    LinearLayout hotNewsLayout;
    RelativeLayout hotNewsRv;
    ImageView hotNewsPoints;
    LinearLayout hotNewsLinear;

    /**
     * Holds the three rows that initActivities inflates.
     */
    ViewFlipper viewFlipper;


    @Override
    public BasePresenter getPresenter() {
        // mPresenter is cast to HomeFragPresent in sendRq, so this must return that type.
        return new HomeFragPresent();
    }

    @Override
    protected int getTitleId() {
        return R.layout.ly_home_title;
    }

    @Override
    public int getContentId() {
        return R.layout.fistfragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager instance is fetched once and kept for later resumes.
        if (globalOnItemClickManager == null) {
            globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        }
        globalOnItemClickManager.attachToEditText(contentEdt);
        isInputShow = false;
        isPopShow = false;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        IntentFilter filter = new IntentFilter("refresh");
        mContext.registerReceiver(mReceiver, filter);
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        contentEdt = mRootView.findViewById(R.id.content);
        sendBn = mRootView.findViewById(R.id.send);
        editLayout = mRootView.findViewById(R.id.edit_layout);
        emotionLayout = mRootView.findViewById(R.id.emotionview_layout);
        contacts_search.setVisibility(View.VISIBLE);//搜索按钮显示
        // Sends the typed text as a comment on the remembered post or reply, clears the field and
        // closes the bar.
        mRootView.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adp.rqComment(dyEntity, cmEntity, contentEdt.getText().toString(), helper);
                contentEdt.setText("");
                toogleEditLayout(false, dyEntity, cmEntity, helper);
            }
        });

        initEmotionDynamicFragment();
        //初始化控件
        mRootView.findViewById(R.id.img_left).setVisibility(View.VISIBLE);
        ((ImageButton) mRootView.findViewById(R.id.img_left)).setImageResource(R.drawable.ic_back);
        ((ImageView) mRootView.findViewById(R.id.img_right)).setImageResource(R.drawable.camera_new);
        location.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(
                R.drawable.arrow_down), null);
        // The loading page stays up until firstData calls showContentPage or onException replaces
        // it.
        onException(LoadingState.STATE_LOADING);//定位
        location.setText("正在定位...");
        // A saved city shows at once only when fine-location permission is held. Otherwise the
        // title keeps the placeholder until a location callback or a city pick arrives.
        if (PermissionCheckUtil.checkPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            if (!"".equals(SharedPreferencesUtils.getString(this, "city", ""))) {
                showLocation(SharedPreferencesUtils.getString(this, "city", ""), SharedPreferencesUtils.getString(this, "cityCode", ""));
            }
        }
        headView = ContextUtils.inflate(mContext, R.layout.home_list_header);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        noticeLayout = headView.findViewById(R.id.noticeLayout);
        noticeTv = headView.findViewById(R.id.noticeTv);
        hotNewsLayout = headView.findViewById(R.id.hotnewslayout);
        hotNewsLayout.setOnClickListener(this);
        hotNewsRv = headView.findViewById(R.id.hotnewsrv);
        hotNewsRv.setOnClickListener(this);
        hotNewsPoints = headView.findViewById(R.id.redpoint);
        hotNewsLinear = headView.findViewById(R.id.hotnewslinear);
        viewFlipper = headView.findViewById(R.id.activities);
        // The adapter starts with null data. headView is set as its top view, so the header sits
        // above the posts.
        adp = new NewTopicAdapter(this, null, true);
        adp.setTopView(headView);
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adp);
        DividerItemDecoration decor = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decor.setDrawable(getResources().getDrawable(R.drawable.shape_divider_line));
        recycler.addItemDecoration(decor);
        contentEdt.addTextChangedListener(mTextWatcher);
        // Detects the soft keyboard from the list's visible bottom. The first pass stores that
        // bottom minus 200 px as a baseline. For example, a bottom of 1800 gives a baseline of
        // 1600. A later bottom of 1100 counts as keyboard open and shows the edit bar, and a
        // return to 1800 hides it.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                refreshView.getGlobalVisibleRect(rect);
                if (rootBottom == Integer.MIN_VALUE) {
                    rootBottom = rect.bottom - 200;
                    return;
                }
                System.out.println("rectBottom:" + rect.bottom);
                System.out.println("rootBottom:" + rootBottom);
                if (rect.bottom < rootBottom) {
                    isInputShow = true;
                    editLayout.setVisibility(View.VISIBLE);
                    editLayout.requestFocus();
                } else {
                    // The bar stays while the emotion panel is visible, since that panel replaces
                    // the keyboard.
                    if (emotionLayout.getVisibility() == View.GONE) {
                        isInputShow = false;
                        editLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Any scroll state change hides the keyboard, the emotion panel and the edit bar.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mInputManager.hideSoftInputFromWindow(contentEdt.getWindowToken(), 0);
                emotionLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.GONE);
            }
        });
        initActivities();

        // Pulling down reloads page 1, and pulling up asks for the page after currPage.
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout PullToRefreshLayout) {
                sendRq(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                sendRq(currPage + 1);
            }
        });
    }

    /**
     * Inflates three copies of the flipper row, then cycles them with a slide-in from the bottom
     * and an exit at the top. onDestroy stops the flipping.
     */
    private void initActivities(){
        for (int i = 0; i <3 ; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_viewfliper_item, null);
            TextView title = view.findViewById(R.id.activity_title);
            viewFlipper.addView(view);
        }
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.slide_in_bottom));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.top_out));
        viewFlipper.startFlipping();
    }

    @OnClick({R.id.img_left, R.id.txt_title, R.id.contacts_search, R.id.img_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.contacts_search:
                Bundle bundle = new Bundle();
                // Opens search with an empty query and SearchType 3.
                bundle.putString("SearchName", "");
                bundle.putInt("SearchType", 3);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.txt_title:
                Intent intent = new Intent(this, CityList.class);
                // Sends the current title with spaces removed, which is the locating placeholder
                // if no city is known yet. Request code 1 is handled in onActivityResult.
                intent.putExtra("city", location.getText().toString().replace(" ", ""));
                startActivityForResult(intent, 1);
                break;
            case R.id.img_right:
                Bundle bundle1 = new Bundle();
                // Uses the same extras as the first item of the pop-up menu.
                bundle1.putString("targetID", "1");
                bundle1.putString("titleName", "发行业圈");
                Util.startActivity(mContext, HairDynamicActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * offset is a page number that starts at 1. Without network, page 1 shows the no-network page
     * with retry. A later page shows a toast and ends the load-more spinner with status 1.
     */
    public void sendRq(int offset) {
        if (!checkNet()) {
            if (offset == 1) {
                onException(LoadingState.STATE_NO_NET);//无网络
            } else {
                ToastUtils.showShort(App.context, "暂无网络链接");
                refreshView.loadmoreFinish(1);
            }
        } else {
            Map<String, String> map = new HashMap();
            // currPage follows the last requested page, and onLoadMore asks for the one after it. A
            // failed network check leaves currPage as it was.
            this.currPage = offset;
            map.put("pageNo", offset + "");
            // Pages hold 20 entries.
            map.put("pageSize", "20");
            try {
                // If the package lookup fails, the version key is left out and the request still
                // goes out.
                map.put("version", mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            map.put("platform", "android");
            // A level-1 model sends provinceCode, and a level-2 model sends cityCode. A null model
            // or any other level sends no region key.
            if (cityModel != null) {
                if (cityModel.getLevel() == 1) {
                    map.put("provinceCode", cityModel.getCityCode());
                } else if (cityModel.getLevel() == 2) {
                    map.put("cityCode", cityModel.getCityCode());
                }

            }
            ((HomeFragPresent) mPresenter).loadTopic(mContext, map);
        }
    }

    @Override
    public void firstData(List<DynamicEntity> data, boolean hasNext) {
        for (DynamicEntity entity : data) {
            if (entity.getType() == 9) {
                try {
                    // Empty content skips the header update, but the entry is still removed below.
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        JSONObject object = new JSONObject(entity.getContent());
                        JSONArray jsonArray = object.getJSONArray("consultArticle");
                        List<FindBean> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            FindBean findBean = new FindBean();
                            findBean.setTitle(object1.getString("content"));
                            findBean.setView_url(object1.getString("url"));
                            list.add(findBean);
                        }
                        showHotNews(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                data.remove(entity);
                // The break must follow remove, because continuing a for-each over a list changed
                // by remove throws ConcurrentModificationException.
                break;
            }
        }
        // Ends the pull-down spinner with status 0 before the list is filled and scrolled to the
        // top.
        refreshView.refreshFinish(0);
        adp.onLoadSuccess(data, true, false);
        recycler.smoothScrollToPosition(0);
        showContentPage();
    }

    @Override
    public void loadData(List<DynamicEntity> data, boolean hasNext) {
        if (data != null && data.size() > 0) {
            refreshView.loadmoreFinish(0);
        } else {
            refreshView.loadmoreFinish(2);
        }
        adp.onLoadSuccess(data, false, hasNext);
    }

    @Override
    public boolean checkNet() {
        return NetWorkUtil.isNetWorkConnected(mContext);
    }

    @Override
    public void onException(LoadingState mstate) {
        showExceptionPage(mOnRetryListener, mstate);
    }

    @Override
    public void showLocation(String city, String cityCode) {
        location.setText(city);
        if (cityModel == null) {
            cityModel = new DataJson().getCityModelByName(mContext, city);
            SharedPreferencesUtils.saveString(mContext, "location", App.getGson().toJson(cityModel));
            sendRq(1);
        }
    }

    @Override
    public void locationError(int code, String error) {
        if (code == 12) {
            showMissingPermissionDialog(R.string.notifyMsg);
        } else {
            showMissingPermissionDialog(R.string.locationFail);
        }
    }

    @Override
    public void locationNoChange() {
        String loc = SharedPreferencesUtils.getString(mContext, "location", "");
        cityModel = App.getGson().fromJson(loc, CityModel.class);
        location.setText(cityModel.getCityName());
        sendRq(1);
    }

    @Override
    public void showPopWindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.ly_popwindow, null);
            view.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Tapping the dimmed background closes the window.
                    isPopShow = !isPopShow;
                }
            });
            popupWindow = new PopupWindow(view, -1, -1);//宽高
            PopItem item = new PopItem(R.drawable.fabuhangyequan, "发行业圈");
            PopItem item5 = new PopItem(R.drawable.pop_activity, "发布活动");
            List<PopItem> items = new ArrayList<>();
            items.add(item);
            items.add(item5);
            RecyclerAdapter adapter1 = new RecyclerAdapter<PopItem>(mContext, R.layout.ly_popitem_view, items) {
                @Override
                protected void convert(BaseViewHolder helper, PopItem item) {
                    helper.setImageResource(R.id.pop_img, item.getImg());
                    helper.setText(R.id.pop_title, item.getTitle());
                    helper.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Row 0 opens HairDynamicActivity. Row 1 starts HairActivityActivity
                            // from the application context, which needs FLAG_ACTIVITY_NEW_TASK
                            // because that context is not an activity.
                            switch (helper.getLayoutPosition()) {
                                case 0://发行动态
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("targetID", "1");//发行动态
                                    bundle1.putString("titleName", "发行业圈");
                                    Util.startActivity(mContext, HairDynamicActivity.class, bundle1);
                                    break;
                                case 1://发布活动
                                    Intent intent4 = new Intent();
                                    intent4.setClass(App.context, HairActivityActivity.class);
                                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.context.startActivity(intent4);
                                    break;
                            }
                            popupWindow.dismiss();
                            isPopShow = !isPopShow;
                        }
                    });
                }
            };
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            LinearDivider divider1 = new LinearDivider(mContext, 0, 0);
            RecyclerView pop_list = view.findViewById(R.id.recycler);
            pop_list.setLayoutManager(layoutManager1);
            pop_list.addItemDecoration(divider1);
            pop_list.setAdapter(adapter1);
            popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
        } else {
            popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
        }
    }

    /**
     * Rebuilds hotNewsLinear with one single-line, ellipsized TextView per item, and each item
     * opens its url in MainWebViewActivity. An empty list leaves the section visible with no rows,
     * and the red dot is always hidden.
     */
    public void showHotNews(List<FindBean> strings) {
        hotNewsLayout.setVisibility(View.VISIBLE);
        hotNewsPoints.setVisibility(View.INVISIBLE);
        hotNewsLinear.removeAllViews();
        for (FindBean fb : strings) {
            TextView text = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                    .LayoutParams.WRAP_CONTENT);
            params.topMargin = 5;
            text.setLayoutParams(params);
            text.setLines(1);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.newspoint), null, null, null);//左边的图片
            text.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.x15));
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_sizeY28));
            text.setTextColor(getResources().getColor(R.color.home_user_job));
            text.setText(fb.getTitle());
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MainWebViewActivity.class);
                    intent.putExtra("flag", "资讯");
                    intent.putExtra("WqbUrl", fb.getView_url());
                    mContext.startActivity(intent);
                }
            });
            hotNewsLinear.addView(text);
        }
        hotNewsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Remembers the target for the send button. The hint reads "回复" plus the user name when
     * answering a comment and is empty for a post.
     */
    public void toogleEditLayout(boolean visible, DynamicEntity dyEntity, CommentEntity cmEntity, BaseViewHolder
            helper) {
        this.dyEntity = dyEntity;
        this.cmEntity = cmEntity;
        this.helper = helper;
        contentEdt.setHint("");
        if (cmEntity != null) {
            contentEdt.setHint("回复" + cmEntity.getUserName());
        }
        if (cmEntity != null) {
            contentEdt.setHint("回复" + cmEntity.getUserName());
        }
        // Showing focuses the field and raises the keyboard. Hiding drops the keyboard and the
        // emotion panel, and the layout listener then hides the edit bar.
        if (visible) {
            contentEdt.requestFocus();
            // The keyboard is toggled 20 ms after requestFocus, on the Timer's thread, instead of
            // in the same call. The toggle is skipped while the edit bar is already up.
            final boolean keyboardUp = editLayout.getVisibility() == View.VISIBLE;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager =
                            (InputMethodManager) contentEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (!keyboardUp) inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 20);
        } else {
            mInputManager.hideSoftInputFromWindow(contentEdt.getWindowToken(), 0);
            emotionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog cannot be cancelled, so only its button closes it. That button opens CityList
     * with request code 1, which returns through onActivityResult.
     */
    private void showMissingPermissionDialog(int messageId) {
        CusAlert alert = new CusAlert(mContext);
        alert.withTitle("温馨提示").withMessage(messageId).withPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                Util.startActivityForResult(NewHomeActivity.this, CityList.class, null, 1);
            }
        });
        dialog1 = alert.show();
        dialog1.setCancelable(false);
    }


    /**
     * Puts fragment 1 from the factory into emotionview_layout and ties EmotionKeyboard to that
     * panel, the list, contentEdt and the expression button. bindView calls it after contentEdt is
     * found, since bindToEditText needs that view.
     */
    public void initEmotionDynamicFragment() {
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        EmotiomComplateFragment dynamicFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.emotionview_layout, dynamicFragment);
        ft.commit();
        //评论软件盘的布局
        EmotionKeyboard.with(this)
                .setEmotionView(mRootView.findViewById(R.id.emotionview_layout))//绑定表情面板
                //绑定内容view
                .bindToContent(mRootView.findViewById(R.id.refresh_view))
                //判断绑定那种EditView,传入EditView的实例
                .bindToEditText(contentEdt)
                .bindToEmotionButton(mRootView.findViewById(R.id.expression))
                .build();
    }

    //定位返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result carries the chosen city.
        if (resultCode == RESULT_OK) {
            // Request code 1 covers both the title tap and the permission dialog.
            if (requestCode == 1) {//城市选择
                // A result without a city sets cityModel to null, so the next showLocation
                // resolves the city again.
                cityModel = data.getParcelableExtra("city");
                if (cityModel != null) {
                    SharedPreferencesUtils.saveString(mContext, "location", App.getGson().toJson(cityModel));
                    location.setText(cityModel.getCityName());
                    onException(LoadingState.STATE_LOADING);
                    // The saved model and the new title are in place before page 1 is requested
                    // with the new region code.
                    sendRq(1);
                }
            }
        }
    }

    /**
     * Set by the layout listener when the keyboard appears, and cleared there and in onResume.
     */
    boolean isInputShow = false;
    /**
     * Integer.MIN_VALUE marks that the first layout pass has not yet set a baseline.
     */
    private int rootBottom = Integer.MIN_VALUE;

    /**
     * The send button is enabled only while the field holds at least one character.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                sendBn.setEnabled(true);
            } else {
                sendBn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Retry from the exception page shows loading and requests page 1 again.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            onException(LoadingState.STATE_LOADING);
            sendRq(1);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewFlipper.stopFlipping();
        if (mReceiver != null) unregisterReceiver(mReceiver);
    }
}
