/*
 * Shows a set of RelativeLayout tiles and a title bar whose right icon toggles a popup list of
 * publishing actions. bindView reads mTitleView to set the icon and title text, makes the fragment
 * the click listener for each tile and the icon, and then builds the popup through InitWindow.
 * onClick routes by view id: one tile opens NewHomeActivity, and the rest open MainWebViewActivity
 * with a flag label and a page address in the WqbUrl extra, most of them with the current user id
 * appended. Whether the popup is showing is tracked in isShowPop, which the icon click, the
 * background tap and the dismiss listener all update.
 */
package net.calrolix.playticketbar.calrolix.find.newfind;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.find.view.HairDynamicActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

/**
 * Implements View.OnClickListener itself, so a single onClick serves all 24 tiles plus the title
 * icon by switching on the view id. getPresenter returns null.
 */
public class NewDiscoverFragment extends BaseFragment implements View.OnClickListener{
    /**
     * These fields are filled by NewDiscoverFragment$$ViewBinder.bind and reset to null by its
     * unbind. They are package-private because that binder class writes them directly. Adding a
     * tile means adding a field here, its two lines in the binder, its listener in initLinstener
     * and its case in onClick.
     */
    @Bind(R.id.rl_luliao)
    RelativeLayout rl_luliao;
    @Bind(R.id.rl_anquanjiaoyu)
    RelativeLayout rl_anquanjiaoyu;
    @Bind(R.id.rl_yewushichang)
    RelativeLayout rl_yewushichang;
    @Bind(R.id.rl_wodedingdan)
    RelativeLayout rl_wodedingdan;
    @Bind(R.id.rl_jiesuanyunzi)
    RelativeLayout rl_jiesuanyunzi;
    @Bind(R.id.rl_wolaidianzi)
    RelativeLayout rl_wolaidianzi;
    @Bind(R.id.rl_yuluru)
    RelativeLayout rl_yuluru;
    @Bind(R.id.rl_paodan)
    RelativeLayout rl_paodan;
    @Bind(R.id.rl_wuzhihua)
    RelativeLayout rl_wuzhihua;
    @Bind(R.id.rl_you)
    RelativeLayout rl_you;
    @Bind(R.id.rl_baoxian)
    RelativeLayout rl_baoxian;
    @Bind(R.id.rl_jinrong)
    RelativeLayout rl_jinrong;
    @Bind(R.id.rl_huocheka)
    RelativeLayout rl_huocheka;
    @Bind(R.id.rl_liantong)
    RelativeLayout rl_liantong;
    @Bind(R.id.rl_xiaohaopin)
    RelativeLayout rl_xiaohaopin;
    @Bind(R.id.rl_weixiu)
    RelativeLayout rl_weixiu;
    @Bind(R.id.rl_peijian)
    RelativeLayout rl_peijian;
    @Bind(R.id.rl_xiangyuanbobao)
    RelativeLayout rl_xiangyuanbobao;
    @Bind(R.id.rl_duichangkucun)
    RelativeLayout rl_duichangkucun;
    @Bind(R.id.rl_EDIchaxun)
    RelativeLayout rl_EDIchaxun;
    @Bind(R.id.rl_gaosulukuang)
    RelativeLayout rl_gaosulukuang;
    @Bind(R.id.rl_weizhangchaxun)
    RelativeLayout rl_weizhangchaxun;
    @Bind(R.id.rl_tianqiyubao)
    RelativeLayout rl_tianqiyubao;
    @Bind(R.id.rl_dingwei)
    RelativeLayout rl_dingwei;
    /**
     * Created in InitWindow and null until bindView has run. The img_right branch of onClick
     * relies on it already holding the window.
     */
    PopupWindow popupWindow = null;
    /**
     * true means the next icon tap should show the popup; false means the popup is showing and the
     * next tap should dismiss it. It starts as true because the popup starts hidden.
     */
    private boolean isShowPop = true;

    private void initLinstener() {
        rl_luliao.setOnClickListener(this);
        rl_anquanjiaoyu.setOnClickListener(this);
        rl_yewushichang.setOnClickListener(this);
        rl_wodedingdan.setOnClickListener(this);
        rl_jiesuanyunzi.setOnClickListener(this);
        rl_wolaidianzi.setOnClickListener(this);
        rl_yuluru.setOnClickListener(this);
        rl_paodan.setOnClickListener(this);
        rl_wuzhihua.setOnClickListener(this);
        rl_you.setOnClickListener(this);
        rl_baoxian.setOnClickListener(this);
        rl_jinrong.setOnClickListener(this);
        rl_huocheka.setOnClickListener(this);
        rl_liantong.setOnClickListener(this);
        rl_xiaohaopin.setOnClickListener(this);
        rl_weixiu.setOnClickListener(this);
        rl_peijian.setOnClickListener(this);
        rl_xiangyuanbobao.setOnClickListener(this);
        rl_duichangkucun.setOnClickListener(this);
        rl_EDIchaxun.setOnClickListener(this);
        rl_gaosulukuang.setOnClickListener(this);
        rl_weizhangchaxun.setOnClickListener(this);
        rl_tianqiyubao.setOnClickListener(this);
        rl_dingwei.setOnClickListener(this);
        // INVISIBLE hides rl_jinrong but, unlike GONE, keeps the space it takes in the layout, so
        // the other tiles do not shift.
        rl_jinrong.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each web case builds a fresh Intent on mContext and starts it through mContext rather
        // than through the fragment, so no result is delivered back here.
        switch (v.getId()){
            case R.id.rl_luliao:
                // Here the tile does not go through MainWebViewActivity, and it passes null to
                // Util.startActivity in place of an extras Bundle.
                Util.startActivity(getActivity(), NewHomeActivity.class,null);
                break;
            case R.id.rl_anquanjiaoyu:
                //安全教育
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "安全教育");
                // The user id is read at tap time, so a change of user is picked up on the next
                // tap. If getUserId returns null, the string concatenation appends the text null.
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/safety_education?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_yewushichang:
            //业务市场
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "业务市场");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/business_market?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_wodedingdan:
            //我的订单
                intent = new Intent(mContext, MainWebViewActivity.class);
                // In this web case no flag extra is set, and its query key is userId rather than
                // the userID used by the other addresses.
                intent.putExtra("WqbUrl", "http://im.roadhub.example/appBusinessMarket?userId=" + UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_jiesuanyunzi:
            //结算运资云
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "结算运费");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/cloud_resources?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_wolaidianzi:
                //我来垫资
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "我来垫资");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/advance_fund?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_yuluru:
            //预录入
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "预录入");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/preliminary_entry?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_paodan:
            //跑单
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "跑单");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/skipper?userID=" + UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_wuzhihua:
            //无纸化
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "无纸化");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/paperless?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_you:
            //油
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "油");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/oil?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_baoxian:
            //保险
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "保险");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/insurance?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_jinrong:
            //金融
                    intent = new Intent(mContext, MainWebViewActivity.class);
                    intent.putExtra("flag", "金融");
                    intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/financial?userID="+UserManager.getInstance().getUserId());
                    mContext.startActivity(intent);
                break;
            case R.id.rl_huocheka:
            //货车卡
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "货车卡");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/vans_card?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_liantong:
            //联通
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "联通");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/link?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_xiaohaopin:
            //消耗品
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "消耗品");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/consumables?userID=" + UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_weixiu:
            //维修
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "维修");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/maintain?userID=" + UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_peijian:
            //配件
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "配件");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/parts?userID=" + UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.rl_xiangyuanbobao:
            //箱源播报
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "箱源播报");
                // Unlike the user-specific pages above, no user id is appended here; the query
                // ends at groupID=.
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/appjson_container?groupID=");
                mContext.startActivity(intent);
                break;
            case R.id.rl_duichangkucun:
                //堆场库存
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "堆场库存");
                // From here through rl_tianqiyubao the addresses are fixed strings and carry no
                // user id.
                intent.putExtra("WqbUrl", "http://www.link56.cn/oa/wldhtongji/webservicelink_wx.html?from=singlemessage&isappinstalled=0");
                mContext.startActivity(intent);
                break;
            case R.id.rl_EDIchaxun:
                //EDI查询
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "EDI查询");
                intent.putExtra("WqbUrl", "http://www.roadportal.example/NavigationInfo.aspx");
                mContext.startActivity(intent);
                break;
            case R.id.rl_gaosulukuang:
                //高速路况
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "高速路况");
                intent.putExtra("WqbUrl", "http://highway.fm93jlb.com/");
                mContext.startActivity(intent);
                break;
            case R.id.rl_weizhangchaxun:
                //违章查询
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "违章查询");
                intent.putExtra("WqbUrl", "https://hgh.122.gov.cn/views/inquiry.html?q=j");
                mContext.startActivity(intent);
                break;
            case R.id.rl_tianqiyubao:
                //天气预报
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "天气预报");
                intent.putExtra("WqbUrl", "  http://club.fm93jlb.com/road/weather.html");
                mContext.startActivity(intent);
                break;
            case R.id.rl_dingwei:
                //定位
                intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("flag", "定位");
                intent.putExtra("WqbUrl", "http://bs.roadhub.example:80/location?userID="+UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
                break;
            // img_right is the title-bar icon, registered in bindView rather than in
            // initLinstener. With isShowPop true, the popup drops down under the icon and the flag
            // flips to false; the next tap dismisses it. The dismiss listener also sets the flag
            // back to true, so after an outside touch or a row tap the next icon tap shows the
            // popup again.
            case R.id.img_right:
                if (isShowPop){
                    // Looks the icon up again from mTitleView to use as the anchor. popupWindow
                    // must already exist here, which holds once bindView has called InitWindow.
                    popupWindow.showAsDropDown(mTitleView.findViewById(R.id.img_right));
                    isShowPop = false;
                }else{
                    popupWindow.dismiss();
                    isShowPop = true;
                }
                break;
        }
    }

    @Override
    protected int getTitleId() {
        return R.layout.ly_home_title;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        ImageView img = (ImageView) mTitleView.findViewById(R.id.img_right);
        img.setImageDrawable(getResources().getDrawable(R.drawable.user_edit));
        TextView txt_title = (TextView) mTitleView.findViewById(R.id.txt_title);
        txt_title.setText("发现");
        img.setOnClickListener(this);
        initLinstener();
        InitWindow();
    }
    /**
     * Builds the popup from ly_popwindow: a window sized MATCH_PARENT both ways, holding a
     * RecyclerView of six PopItem rows plus a pop_bg view whose tap closes the window. Each row
     * opens HairDynamicActivity with a targetID and a titleName. Every call to dismiss on the kept
     * window ends in the dismiss listener, which passes 1f to Util.backgroundAlpha and resets
     * isShowPop.
     */
    public void InitWindow(){
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.ly_popwindow,null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The listener reads the popupWindow field when it is tapped, not at this point. It
        // therefore dismisses whichever window the field holds by then, which is the one assigned
        // below.
        view.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isShowPop = true;
            }
        });
        // This instance is the one kept in popupWindow and used by onClick and by the row
        // listeners.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Set together with setOutsideTouchable so that touches outside the window can dismiss it.
        // The no-argument ColorDrawable adds no visible color.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        PopItem roadChat = new PopItem(R.drawable.tianjiaxinwen,"发布路聊");
        PopItem recruit = new PopItem(R.drawable.tianjiazhaoping,"发布招聘");
        PopItem secondHand = new PopItem(R.drawable.tianjiaershouche,"发布二手");
        PopItem video = new PopItem(R.drawable.tianjiashiping,"发布视频");
        PopItem help = new PopItem(R.drawable.fabuhuzhu,"发布互助");
        PopItem complaint = new PopItem(R.drawable.tianjiatoushi,"行业投诉");
        // Row order matters: the click handler below switches on the row position, so roadChat is
        // position 0 and complaint is position 5. Reordering these adds without reordering the
        // cases would send the wrong targetID and titleName.
        List<PopItem> list = new ArrayList<>();
        list.add(roadChat);
        list.add(recruit);
        list.add(secondHand);
        list.add(video);
        list.add(help);
        list.add(complaint);
        // convert runs for each bound row. It fills the icon and title from the PopItem and
        // installs a click listener that checks the row position when the row is tapped.
        RecyclerAdapter<PopItem> adapter=new RecyclerAdapter<PopItem>(getActivity(),R.layout.ly_popitem_view,list) {
            @Override
            protected void convert(final BaseViewHolder helper, PopItem item) {
                helper.setImageResource(R.id.pop_img, item.getImg());
                helper.setText(R.id.pop_title, item.getTitle());
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLayoutPosition is read at tap time, so it reflects the row's current
                        // position. For example, tapping the fifth row gives 4 and sends targetID
                        // 17, while the sixth row gives 5 and sends 16, so targetIDs do not follow
                        // row order. There is no default case: an unexpected position starts
                        // nothing but still closes the popup.
                        switch (helper.getLayoutPosition()){
                            case 0://发布路聊
                                UserManager.getInstance().getUser();
                                Bundle bundle1 =new Bundle();
                                bundle1.putString("targetID","12");
                                bundle1.putString("titleName", "发布路聊");
                                Util.startActivity(mContext, HairDynamicActivity.class, bundle1);
                                break;
                            case 1://发布招聘
                                Bundle bundle2 =new Bundle();
                                bundle2.putString("targetID","13");
                                bundle2.putString("titleName", "发布招聘");
                                Util.startActivity(mContext, HairDynamicActivity.class, bundle2);
                                break;
                            case 2://发布二手
                                Bundle bundle3 =new Bundle();
                                bundle3.putString("targetID","14");
                                bundle3.putString("titleName", "发布二手");
                                Util.startActivity(mContext, HairDynamicActivity.class, bundle3);
                                break;
                            case 3:// 发布视频
                                Bundle bundle4 =new Bundle();
                                bundle4.putString("targetID","15");
                                bundle4.putString("titleName", "发布视频");
                                Util.startActivity(mContext, HairDynamicActivity.class, bundle4);
                                break;
                            case 4://发布互助
                                Bundle bundle5 =new Bundle();
                                bundle5.putString("targetID","17");
                                bundle5.putString("titleName", "发布互助");
                                Util.startActivity(mContext, HairDynamicActivity.class, bundle5);
                                break;
                            case 5://投诉
                                Bundle bundle6 =new Bundle();
                                bundle6.putString("targetID","16");
                                // The titleName sent here is 投诉, shorter than the row's own title
                                // 行业投诉 set in InitWindow.
                                bundle6.putString("titleName", "投诉");
                                Util.startActivity(mContext, HairDynamicActivity.class, bundle6);
                                break;
                        }
                        // Dismissing fires the dismiss listener set at the end of InitWindow,
                        // which resets isShowPop so the next icon tap shows the popup again.
                        popupWindow.dismiss();
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        LinearDivider divider = new LinearDivider(getActivity(),0,0);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        // Registered on the kept window, so it runs on a pop_bg tap, a row tap, a second icon tap
        // or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Util.backgroundAlpha(getActivity(),1f);
                isShowPop = true;
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_newdiscover;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
