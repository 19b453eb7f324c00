/*
 * Hosts the home screen, a tab strip over a ViewPager whose tabs come from a remote list. It also
 * holds a popup menu of publishing shortcuts opened from the title bar. bindView builds the popup,
 * finds the views and attaches the pager adapter to the shared tab list, then requests the tabs,
 * whose callback refreshes the adapter and links the tab strip. The isShowPop flag records whether
 * the next header click should show or dismiss the popup. Most header actions send a logged-out
 * user to the login screen instead.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.StatusBarUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.view.SearchActivity;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.find.view.HairDynamicActivity;
import net.calrolix.playticketbar.calrolix.home.bean.HomeTabBean;
import net.calrolix.playticketbar.calrolix.home.presenter.FindFragmentPresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.IFindFragmentView;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.MyHairDynamicActivity;
import net.calrolix.playticketbar.ui.adapter.HomePagerAdapter;

import org.greenrobot.eventbus.EventBus;

public class HomeFrament extends BaseFragment implements IFindFragmentView, View.OnClickListener {


    /**
     * Created in getPresenter and kept so the fragment can reach the presenter it hands to the
     * base class.
     */
    private FindFragmentPresent fragmentPresent;

    /**
     * These four fields are filled by the generated view binder and set back to null when the view
     * is destroyed.
     */
    @Bind(R.id.id_hs_heng)
    HorizontalScrollView horizontalScrollView;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.all_module)
    ImageView all_module;

    private List<Map<String, Object>> mFindlist;
    private static final String TAG = "FindFrament";
    private boolean loadData;
    /**
     * Found in InitView, so it stays null until bindView has run.
     */
    private ViewPager viewpage;
    private PagerAdapter mPagerAdapter;
    /**
     * The same list object is handed to the pager adapter in bindView, and getHomeTab refills it
     * in place rather than replacing it.
     */
    private List<HomeTabBean> mTabData = new ArrayList<>();

    /**
     * Each call builds a new presenter from the current activity and overwrites the stored one.
     */
    @Override
    public BasePresenter getPresenter() {
        fragmentPresent = new FindFragmentPresent(getActivity());
        return fragmentPresent;
    }


    /**
     * Loads the tab list asynchronously, and only a successful response changes anything; failures
     * and error messages leave the current tabs as they are.
     */
    private void getHomeTab() {
        ContactModel.getInstance().getHomeTab(requireContext(), new ApiCallBack<List<HomeTabBean>>() {

            @Override
            public void onSucc(List<HomeTabBean> res) {
                // A null mTabLayout means the view was already unbound, so a late response after
                // onDestroyView is ignored instead of touching dead views.
                if (res != null && mTabLayout != null) {
                    mTabData.clear();
                    mTabData.addAll(res);
                    // The adapter must be told after the list changes in place, otherwise the
                    // pager keeps its old page count.
                    mPagerAdapter.notifyDataSetChanged();
                    // Keeping as many pages off screen as there are tabs keeps every tab page
                    // alive; for an empty list ViewPager raises any limit below 1 to 1.
                    viewpage.setOffscreenPageLimit(mTabData.size());
                    // The tab strip reads its titles from the pager, so it is linked only after
                    // the adapter holds the new data.
                    mTabLayout.setViewPager(viewpage);
                }
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onMessage(int errorCode, String msg) {
            }
        });
    }

    /**
     * The order matters: InitView must assign viewpage before the adapter is set, and the request
     * runs last because its callback uses mPagerAdapter and viewpage.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatus(getActivity());
        InitWindow();
        InitView();

        // Pages are created through the activity's fragment manager from mTabData, which is still
        // empty at this point.
        mPagerAdapter = new HomePagerAdapter(requireActivity().getSupportFragmentManager(), mTabData);
        viewpage.setAdapter(mPagerAdapter);
        mTabLayout.setSnapOnTabClick(true);
        getHomeTab();
    }

    /**
     * Reads the login state and screen size, finds the header views and registers this fragment as
     * their click listener. Those clicks all go through onClick.
     */
    private void InitView() {
        boolean login = UserManager.getInstance().isLogin();//是否登录
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Screen width in pixels of the default display.
        windowWidthMax = outMetrics.widthPixels;
        rl_search = (RelativeLayout) mRootView.findViewById(R.id.rl_search);
        rl_search.setOnClickListener(this);
        release_news = (ImageView) mRootView.findViewById(R.id.release_news);
        release_news.setOnClickListener(this);
        mRootView.findViewById(R.id.iv_img_right).setOnClickListener(this);

        viewpage = (ViewPager) mRootView.findViewById(R.id.vp);
    }

    private ImageView release_news;


    private RelativeLayout rl_search;

    public void setClickListener() {

    }

    /**
     * Resets the flag so the first header click after coming back always tries to show the popup.
     */
    @Override
    public void onResume() {
        super.onResume();
        isShowPop = true;
    }

    //声明弹框
    PopupWindow popupWindow = null;
    //是否弹框
    private boolean isShowPop = true;

    /**
     * Receives the search_find click through the binder and the clicks of the views registered in
     * InitView, dispatching on the view id. The popup cases toggle between showing it below its
     * anchor and dismissing it, then flip isShowPop to match.
     */
    @OnClick(R.id.search_find)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                if (isShowPop) {
                    popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
                    isShowPop = false;
                } else {
                    popupWindow.dismiss();
                    isShowPop = true;
                }
                break;
            // Logged-in users toggle the popup, still anchored below the img_right view; anyone
            // else is sent to the login screen with no message.
            case R.id.iv_img_right:
                if (UserManager.getInstance().isLogin()) {
                    if (isShowPop) {
                        popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
                        isShowPop = false;
                    } else {
                        popupWindow.dismiss();
                        isShowPop = true;
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // Same toggle as the case above, but a logged-out user first sees a long toast before
            // the login screen opens.
            case R.id.release_news:
                if (UserManager.getInstance().isLogin()) {
                    if (isShowPop) {
                        popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
                        isShowPop = false;
                    } else {
                        popupWindow.dismiss();
                        isShowPop = true;
                    }
                } else {
                    ToastUtils.showLong(mContext, "您未登录，暂时无法使用,请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // Search from the rl_search bar requires a login, while the search_find case below
            // opens search without that check.
            case R.id.rl_search:
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                } else {
                    ToastUtils.showLong(mContext, "您未登录，暂时无法使用,请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.search_find:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.txt_title_right://点击弹框
                if (isShowPop) {
                    popupWindow.showAsDropDown(mRootView.findViewById(R.id.txt_title_right));
                    isShowPop = false;
                } else {
                    popupWindow.dismiss();
                    isShowPop = true;
                }
                break;
            default:
                break;
        }
    }


    /*  屏幕宽度*/
    int windowWidthMax = 0;

    /**
     * Builds the popup once per view creation: it inflates the popup layout, fills a vertical list
     * of shortcut rows, and restores the window alpha whenever the popup closes.
     */
    public void InitWindow() {

        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.ly_popwindow, null);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tapping the popup's background closes it and flips isShowPop so the next header click
        // shows it again.
        view.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isShowPop = !isShowPop;

            }
        });

        // This second window fills the screen with the same content view, and it is the instance
        // the rest of the fragment uses.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());//获取焦点否则不能点击
        popupWindow.setOutsideTouchable(true);//区域外可点击

        // Only the first two items are added to the list, so the rows shown are recruitment and
        // second-hand publishing.
        PopItem popItem1 = new PopItem(R.drawable.tianjiazhaoping, "发布招聘");
        PopItem popItem2 = new PopItem(R.drawable.tianjiaershouche, "发布二手");
        PopItem popItem6 = new PopItem(R.drawable.myrelease, "管理发布");
        PopItem popItem3 = new PopItem(R.drawable.tianjiashiping, "发布视频");
        PopItem popItem4 = new PopItem(R.drawable.fabuhuzhu, "发布互助");
        PopItem popItem5 = new PopItem(R.drawable.tianjiatoushi, "行业投诉");
        List<PopItem> list = new ArrayList<>();
        list.add(popItem1);
        list.add(popItem2);
        // Each row draws its icon and title and gets a click handler that picks the screen to open
        // from the row's layout position.
        RecyclerAdapter<PopItem> adapter = new RecyclerAdapter<PopItem>(getActivity(),
                R.layout.ly_popitem_view, list) {
            @Override
            protected void convert(final BaseViewHolder helper, PopItem item) {
                helper.setImageResource(R.id.pop_img, item.getImg());
                helper.setText(R.id.pop_title, item.getTitle());
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position 0 opens the recruitment form and position 1 the second-hand
                        // form; the other cases pass a target id and title in a bundle or open the
                        // user's own posts.
                        switch (helper.getLayoutPosition()) {
                            case 0:
                                Intent intent = new Intent(mContext, ReleaseRecruitInfoActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case 1:
                                Intent sIntent = new Intent(mContext, ReleaseSecondCarActivity1.class);
                                mContext.startActivity(sIntent);
                                break;
                            case 2:
                                HomeFrament.this.startActivity(new Intent(HomeFrament.this.getActivity(), MyHairDynamicActivity.class));
                                break;
                            case 3: {
                                Bundle bundle = new Bundle();
                                bundle.putString("targetID", "17");
                                bundle.putString("titleName", "发布投诉");
                                Util.startActivity(mContext, HairDynamicActivity.class, bundle);
                                break;
                            }
                            case 4:
                                HomeFrament.this.startActivity(new Intent(HomeFrament.this.getActivity(), MyHairDynamicActivity.class));
                                break;
                            case 6: {
                                Bundle bundle = new Bundle();
                                bundle.putString("targetID", "16");
                                bundle.putString("titleName", "投诉");
                                Util.startActivity(mContext, HairDynamicActivity.class, bundle);
                                break;
                            }
                            default:
                                break;
                        }

                        // Every row tap closes the popup, which also runs the dismiss listener
                        // below.
                        popupWindow.dismiss();
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearDivider dividerItemDecoration = new LinearDivider(getActivity(), 0, 0x00000000);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(dividerItemDecoration);
        recycler.setAdapter(adapter);
        // Restores full opacity on the activity window each time the popup closes, whether by a
        // row, the background or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Util.backgroundAlpha(getActivity(), 1f);
            }
        });
    }

    /**
     * Unbinding nulls mTabLayout, which the getHomeTab callback checks before updating views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Layout used for the fragment body; getTitleId below supplies the title bar layout.
     */
    @Override
    public int getContentId() {
        return R.layout.findframent;
    }


    @Override
    protected int getTitleId() {
        return R.layout.lay_find_title;
    }


}
