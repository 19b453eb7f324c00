/*
 * Shows a screen of shortcut entries under a title bar, and opens a native activity, a web view or
 * a toast for whichever entry is tapped. Views arrive through ButterKnife: onCreateView binds the
 * annotated fields and onDestroyView unbinds them. bindView reads a cached user page, sets up the
 * title bar and calls InitWindow to build a popup list. Clicks on the twelve bound ids reach
 * onClick, which switches on the view id. The right title image toggles the popup, tracked by an
 * isShowPop flag that onResume resets. Rows in the popup launch HairDynamicActivity with arguments
 * chosen by row position.
 */
package net.calrolix.playticketbar.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.simplecache.ACache;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.find.newfind.NewHomeActivity;
import net.calrolix.playticketbar.calrolix.find.view.FollowIndustryActivity;
import net.calrolix.playticketbar.calrolix.find.view.HairDynamicActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.UserHomeBean;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

public class DiscoverFragment extends BaseFragment {

    /**
     * Each bound field is filled by id in onCreateView and set back to null in onDestroyView, so
     * it holds a view only between those two calls.
     */
    @Bind(R.id.hangyequan)
    LinearLayout hangyequan;
    @Bind(R.id.dingdanguanli)
    LinearLayout dingdanguanli;
    @Bind(R.id.pinmaishichang)
    LinearLayout pinmaishichang;
    @Bind(R.id.xiangyuanchaxun)
    LinearLayout xiangyuanchaxun;
    @Bind(R.id.edichaxun)
    LinearLayout edichaxun;
    @Bind(R.id.yuluru)
    LinearLayout yuluru;
    @Bind(R.id.gpsdingwei)
    LinearLayout gpsdingwei;
    @Bind(R.id.weizhangchaxun)
    LinearLayout weizhangchaxun;
    @Bind(R.id.tianqiyubao)
    LinearLayout tianqiyubao;
    @Bind(R.id.img_right)
    ImageView img_right;
    @Bind(R.id.img_left)
    ImageView img_left;
    @Bind(R.id.duichangkucun)
    LinearLayout duichangkucun;

    /**
     * Parsed from the cache in bindView; it stays null when nothing is stored for the current
     * user.
     */
    private UserHomeBean userHome;
    private ACache mCache;

    @Override
    public int getContentId() {
        return R.layout.newuserfragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.ly_home_title;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mCache = ACache.get(getActivity());
        // The key joins the current user id with a fixed suffix, so user id 42 reads
        // "42mine/mineMainPage" and each user gets their own entry. The null check skips parsing
        // when that entry is absent.
        String json = mCache.getAsString(UserManager.getInstance().getUserId() + "mine/mineMainPage");
        if (json != null) {
            userHome = new Gson().fromJson(json, UserHomeBean.class);
        }

        ((TextView) mRootView.findViewById(R.id.txt_title)).setText("发现");
        ((ImageView) mRootView.findViewById(R.id.img_right)).setImageResource(R.drawable.add_1);

        // The left title image is made visible and given its icon here. The cast requires the
        // title layout to declare that view as an ImageButton.
        mRootView.findViewById(R.id.img_left).setVisibility(View.VISIBLE);
        ((ImageButton) mRootView.findViewById(R.id.img_left)).setImageResource(R.drawable.filter);
        // popupWindow must exist before img_right is tapped, because onClick uses it without a
        // null check.
        InitWindow();
    }

    @OnClick({R.id.hangyequan, R.id.dingdanguanli, R.id.pinmaishichang, R.id.xiangyuanchaxun, R.id.edichaxun, R.id.yuluru, R.id.gpsdingwei, R.id.weizhangchaxun, R.id.tianqiyubao, R.id.img_right, R.id.img_left, R.id.duichangkucun})
    public void onClick(View view) {
        Intent intent = null;
        // Each case matches one id from the annotation above. An id added there without a case
        // here falls to default and does nothing.
        switch (view.getId()) {
            case R.id.hangyequan:// 行业圈
                Util.startActivity(getActivity(), NewHomeActivity.class, null);
                break;
            case R.id.dingdanguanli://订单管理
                Toast.makeText(getContext(), "订单管理-功能正在开发，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.pinmaishichang://拼卖市场
                // Each web entry opens MainWebViewActivity with two string extras: a label under
                // "flag" and an address under "WqbUrl".
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "拼卖市场");
                intent.putExtra("WqbUrl","http://bs.appserver.example:80/appjson_market?groupID=");
                mContext.startActivity(intent);
                break;
            case R.id.xiangyuanchaxun://箱源查询
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "箱源播报");
                intent.putExtra("WqbUrl","http://bs.appserver.example:80/appjson_container?groupID=");
                mContext.startActivity(intent);
                break;
            case R.id.edichaxun://EDI查询
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "EDI查询");
                intent.putExtra("WqbUrl","http://www.appserver.example/NavigationInfo.aspx");
                mContext.startActivity(intent);
                break;
            case R.id.yuluru://预录入
                Toast.makeText(getContext(), "预录入-功能正在开发，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.gpsdingwei://高速路况
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "高速路况");
                intent.putExtra("WqbUrl","http://highway.fm93jlb.com/");
                mContext.startActivity(intent);
                break;
            case R.id.weizhangchaxun://违章查询
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "违章查询");
                intent.putExtra("WqbUrl","https://hgh.122.gov.cn/views/inquiry.html?q=j");
                mContext.startActivity(intent);
                break;
            case R.id.tianqiyubao://天气预报
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "天气预报");
                intent.putExtra("WqbUrl","  http://club.fm93jlb.com/road/weather.html");
                mContext.startActivity(intent);
                break;
            case R.id.duichangkucun:
                intent = new Intent(mContext,MainWebViewActivity.class);
                intent.putExtra("flag", "堆场库存");
                intent.putExtra("WqbUrl","http://www.logistics.example/oa/wldhtongji/webservicelink_wx.html?from=singlemessage&isappinstalled=0");
                mContext.startActivity(intent);
                break;

            case R.id.img_right:// 右
                // isShowPop true means the popup is not showing, so the tap shows it below the
                // button and clears the flag. Sequence: true → show, flag becomes false → next tap
                // dismisses, flag becomes true again.
                if (isShowPop) {
                    popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
                    isShowPop =false;
                } else {
                    popupWindow.dismiss();
                    isShowPop=true;
                }
                break;
            case R.id.img_left:// 左
                Util.startActivity(mContext, FollowIndustryActivity.class, null);
                break;
            default:
                break;
        }

    }

    /**
     * Created in InitWindow, then shown and dismissed by img_right taps and dismissed by row and
     * background taps.
     */
    PopupWindow popupWindow = null;
    /**
     * True while the next img_right tap should open the popup. It is flipped by each toggle and by
     * a background tap, and reset to true in onResume.
     */
    private boolean isShowPop=true;

    /**
     * Inflates the popup layout, fills its RecyclerView with six fixed entries and wires row and
     * background taps. Calling it again replaces popupWindow and all of its content.
     */
    public void InitWindow() {
        // 加载布局
        View storeView = LayoutInflater.from(getActivity()).inflate(R.layout.ly_popwindow,
                null);
        popupWindow = new PopupWindow(storeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        storeView.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener reads the field when the tap happens, so it dismisses whichever
                // window popupWindow holds at that moment, which is the one assigned below.
                popupWindow.dismiss();
                isShowPop = !isShowPop;
            }
        });
        // This full-size window replaces the one made just above, and it is the one every later
        // show and dismiss acts on.
        popupWindow = new PopupWindow(storeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background drawable, even an empty one, to handle outside touches
        // and the back key on older Android versions. Together with setOutsideTouchable, this lets
        // a touch outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // The order in which these six items are added sets their row positions 0 to 5, which the
        // click switch below maps to targetID values. Reordering the list without the switch sends
        // the wrong IDs.
        PopItem item1 = new PopItem(R.drawable.tianjiaxinwen, "发布路聊");
        PopItem item2 = new PopItem(R.drawable.tianjiazhaoping, "发布招聘");
        PopItem item3 = new PopItem(R.drawable.tianjiaershouche, "发布二手");
        PopItem item4 = new PopItem(R.drawable.tianjiashiping, "发布视频");
        PopItem item5 = new PopItem(R.drawable.fabuhuzhu, "发布互助");
        PopItem item6 = new PopItem(R.drawable.tianjiatoushi, "行业投诉");
        List<PopItem> datas = new ArrayList<>();
        datas.add(item1);
        datas.add(item2);
        datas.add(item3);
        datas.add(item4);
        datas.add(item5);
        datas.add(item6);
        RecyclerAdapter<PopItem> adapter = new RecyclerAdapter<PopItem>(getActivity(), R.layout.ly_popitem_view, datas) {
            @Override
            protected void convert(final BaseViewHolder helper, PopItem item) {
                helper.setImageResource(R.id.pop_img, item.getImg());
                helper.setText(R.id.pop_title, item.getTitle());
                helper.setOnItemClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // getLayoutPosition gives the row's current index. For example, the third
                        // row yields 2, which sends targetID "14" with its title. Any position
                        // outside 0 to 5 launches nothing but still dismisses the popup.
                        switch (helper.getLayoutPosition()) {
                            case 0:
                                UserManager.getInstance().getUser();
                                Bundle bundle = new Bundle();
                                bundle.putString("targetID","12");
                                bundle.putString("titleName","发布路聊");
                                Util.startActivity(mContext,HairDynamicActivity.class,bundle);
                                break;
                            case 1:
                                // 发布招聘
                                Bundle re_bundle = new Bundle();
                                re_bundle.putString("targetID","13");
                                re_bundle.putString("titleName","发布招聘");
                                Util.startActivity(mContext,HairDynamicActivity.class,re_bundle);
                                break;
                            case 2:
                                // 发布二手
                                Bundle er_bundle = new Bundle();
                                er_bundle.putString("targetID","14");
                                er_bundle.putString("titleName","发布二手");
                                Util.startActivity(mContext,HairDynamicActivity.class,er_bundle);
                                break;
                            case 3:
                                // 发布视频
                                Bundle sp_bundle = new Bundle();
                                sp_bundle.putString("targetID","15");
                                sp_bundle.putString("titleName","发布视频");
                                Util.startActivity(mContext,HairDynamicActivity.class,sp_bundle);
                                break;
                            case 4:
                                // 发布互助
                                Bundle hz_bundle = new Bundle();
                                hz_bundle.putString("targetID","17");
                                hz_bundle.putString("titleName","发布互助");
                                Util.startActivity(mContext,HairDynamicActivity.class,hz_bundle);
                                break;
                            case 5:
                                Bundle ts_bundle = new Bundle();
                                ts_bundle.putString("targetID","16");
                                ts_bundle.putString("titleName","投诉");
                                Util.startActivity(mContext,HairDynamicActivity.class,ts_bundle);
                                break;
                            default:
                                break;
                        }
                        // Dismissing here also runs the OnDismissListener registered at the end of
                        // InitWindow.
                        popupWindow.dismiss();

                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearDivider dividerItemDecoration = new LinearDivider(getActivity(), 0, 0);

        // The RecyclerView lives inside the popup's own inflated view, not the fragment's root, so
        // it is looked up through storeView.
        RecyclerView rv_pop_list = (RecyclerView) storeView.findViewById(R.id.recycler);
        rv_pop_list.setLayoutManager(layoutManager);
        rv_pop_list.addItemDecoration(dividerItemDecoration);
        rv_pop_list.setAdapter(adapter);

        // Fires on every dismissal, whether it comes from a row, the background, an outside touch
        // or the img_right toggle. Each time, it passes the activity and alpha 1f to
        // Util.backgroundAlpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //窗口关闭事件
                Util.backgroundAlpha(getActivity(), 1f);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means the first img_right tap after returning to this fragment opens the
        // popup, even if the flag was left false.
        isShowPop = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds through DiscoverFragment$$ViewBinder onto the view returned by the base class, so
        // the annotated fields refer to that view's children.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the twelve fields, so no code may use them once
        // the view is destroyed.
        ButterKnife.unbind(this);
    }

}
