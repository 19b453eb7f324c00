/*
 * Shows a searchable pick list whose data source is chosen by the int extra "type", and returns
 * the tapped row to the caller. bindView reads that type, and initData sends the request for it
 * with the current search text as "q". The success callback refills the shared list and attaches a
 * fresh TotalMember adapter, which renders each row according to the same type. Every keystroke in
 * the search box stores the text in filter and repeats initData, and because there is a single
 * subscription field, each new request cancels the one before it. A row tap copies fields of the
 * selected bean into an Intent, sets result code 66 and finishes.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.order.bean.BoxType;
import net.calrolix.playticketbar.calrolix.order.bean.CarrierOrClient;
import net.calrolix.playticketbar.calrolix.order.bean.ReturnShipName;
import net.calrolix.playticketbar.calrolix.order.bean.returnShipCompany;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * RequestType, filter, list and subscription are shared by the load, render and click paths, and
 * all three paths branch on the same RequestType value.
 */
public class BoxListActivity extends BaseActivity {
//    1.箱规，4.航次，10.目的港.11.承运人，12.司机，13.车牌号，14.实际提箱码头，15.客户提箱码头，16.还箱码头，
//    17.进港、18.预提联系人，19洛箱地点、20.重铅、封铁、21.到箱场地
    public static final int xianggui = 1,carrierorclient=2,shaipName=3,hangci=4,zuoyematou=5,shipCompany=6,jiesuanzhang=7,qishigang=8,
            zhongzhuangang=9,mudigang=10, chengyunren=11,siji=12,chepaihao=13,shijitixiangdi=14,kehutixiangdi=15,huanxiangdi=16,
            jingangdi=17,yutianpai=18,luoxiangdidian=19,chongjingang=20,daoxiangchangdi=21,xiangguandanwei=22,xiangmu=23;
    /**
     * Replaced with a new TotalMember on every successful load; it stays null until the first one,
     * so no row can be tapped before then.
     */
    TotalMember adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_box_list;
    }

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.total_listview)
    ListView total_listview;
    @Bind(R.id.tv_close)
    TextView tv_close;
    /**
     * A single list instance owned by the activity and handed to each new adapter. The load
     * callbacks clear and refill it in place, and the click handler reads from it by the tapped
     * position, which matches the adapter's rows because both refer to this same list.
     */
    private List<Object> list=new ArrayList<>();
    private List<Object> selectList=new ArrayList<>();
    /**
     * Tells which of the constants above this screen serves; it is set once in bindView and read
     * by initData, the click handler and TotalMember.getView.
     */
    private int RequestType=0;
    /**
     * The request currently in flight, if any.
     */
    private Subscription subscription;

    @Override
    protected void onDestroy() {
        // Cancelling the pending request keeps its callback from touching the list view or showing
        // a toast after the activity is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
    @Override
    public BasePresenter getPresenter() {
        // No presenter; the requests are made by this activity's own get methods below.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"搜索选择");
        // Must be read before initData, whose switch depends on it; a missing extra gives 0, which
        // matches no case.
        RequestType=getIntent().getIntExtra("type",0);
        // The first request goes out with filter still empty, before any listener is attached.
        initData();
        initView();
    }

    private void initView() {
        // The close label finishes without calling setResult, so the caller gets the platform's
        // cancelled result rather than code 66.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        total_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Which extras are added depends on RequestType. Each case first checks the row's
                // bean class; if the tapped row is of another class, the intent goes back with no
                // extras.
                Intent intent=new Intent();
                switch (RequestType)
                {
                    case xianggui:
                        // getItem and list.get return the same element because the adapter was
                        // built on this activity's list.
                        if (adapter.getItem(i) instanceof BoxType) {
                            intent.putExtra("data", ((BoxType) list.get(i)).getText());
                        }
                        break;
                    // Returns the firm under "data", and the contact name, contact id, mobile and
                    // both relation fields under their own keys.
                    case carrierorclient://承运/客户
                        if (adapter.getItem(i) instanceof CarrierOrClient) {
                            intent.putExtra("data", ((CarrierOrClient) list.get(i)).getFirm());
                            intent.putExtra("联系人", ((CarrierOrClient) list.get(i)).getName());
                            intent.putExtra("联系人id", ((CarrierOrClient) list.get(i)).getId());
                            intent.putExtra("联系方式", ((CarrierOrClient) list.get(i)).getMobile());
                            intent.putExtra("关系属性no",((CarrierOrClient) list.get(i)).getFenlei());
                            intent.putExtra("关系属性",((CarrierOrClient) list.get(i)).getFenleiZhi());
                        }
                        break;
                    // Both ship-name and voyage searches hand back the whole ReturnShipName under
                    // "object" instead of a single string.
                    case hangci://航次、船名
                    case shaipName:
                        if (adapter.getItem(i) instanceof ReturnShipName) {
                            intent.putExtra("object", (ReturnShipName) list.get(i));
                        }
                        break;
                    case jiesuanzhang://结算账
                    case qishigang://起始港
                    case zhongzhuangang://中转港
                    case mudigang://目的港
                    case zuoyematou://作业码头
                        if (adapter.getItem(i) instanceof BoxType) {
                            intent.putExtra("data", ((BoxType) list.get(i)).getText());
                        }
                        break;

                    case shipCompany: //船公司
                        if (adapter.getItem(i) instanceof returnShipCompany) {
                            intent.putExtra("data", ((returnShipCompany) list.get(i)).getShipCompany());
                        }
                        break;
                    // Carrier, driver and plate picks pass the whole CarrierOrClient under
                    // "object".
                    case chengyunren:
                    case siji:
                    case chepaihao:
                        if (adapter.getItem(i) instanceof CarrierOrClient) {
                            intent.putExtra("object", (CarrierOrClient) list.get(i));
                        }
                        break;
                    case shijitixiangdi:
                    case kehutixiangdi:
                    case huanxiangdi:
                    case jingangdi:
                        if (adapter.getItem(i) instanceof BoxType) {
                            intent.putExtra("data", ((BoxType) list.get(i)).getText());
                        }
                        break;
                    // Works like the carrierorclient case, but uses its own contact key plus
                    // AdvanceUserid and AdvanceMobile, and sends no relation fields.
                    case yutianpai://预提联系
                        if (adapter.getItem(i) instanceof CarrierOrClient) {
                            intent.putExtra("data", ((CarrierOrClient) list.get(i)).getFirm());
                            intent.putExtra("预提联系", ((CarrierOrClient) list.get(i)).getName());
                            intent.putExtra("AdvanceUserid", ((CarrierOrClient) list.get(i)).getId());
                            intent.putExtra("AdvanceMobile", ((CarrierOrClient) list.get(i)).getMobile());
                        }
                        break;
                    case luoxiangdidian:
                    case chongjingang:
                    case daoxiangchangdi:
                        if (adapter.getItem(i) instanceof BoxType) {
                            intent.putExtra("data", ((BoxType) list.get(i)).getText());
                        }
                        break;
                    // Sends the firm both as a string under "data" and as the whole bean under
                    // "object".
                    case xiangguandanwei://相关单位
                        if (adapter.getItem(i) instanceof CarrierOrClient) {
                            intent.putExtra("data", ((CarrierOrClient) list.get(i)).getFirm());
                            intent.putExtra("object", (CarrierOrClient) list.get(i));
                        }
                        break;
                    // The fee case puts the BoxType id under two keys, as well as its text under
                    // "data".
                    case xiangmu://费用
                        if (adapter.getItem(i) instanceof BoxType) {
                            intent.putExtra("data", ((BoxType) list.get(i)).getText());
                            intent.putExtra("费用类型", ((BoxType) list.get(i)).getId());
                            intent.putExtra("费用排序", ((BoxType) list.get(i)).getId());
                        }
                        break;
                }
                // Result code 66 is set on every row tap, whatever extras were added, and finish
                // then hands the intent back to the caller.
                setResult(66,intent);
                finish();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box resets filter and reloads, while any other text goes through
                // filterData. Both paths end in initData, so each keystroke sends a new request,
                // which cancels the previous one through the shared subscription.
                if(charSequence.length()==0)
                {
                    filter="";
                    initData();
                }else {
                    filterData(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Current search text, sent by initData as the "q" parameter; it starts empty, so the first
     * load sends an empty q.
     */
    private String filter="";
    /**
     * Stores the text before reloading because initData reads the field rather than taking a
     * parameter.
     */
    private void filterData(String s) {
        filter=s;
        initData();
    }

    /**
     * Builds the parameter map for RequestType and calls one of the four get methods. Several
     * types share a request: for example, zuoyematou and jingangdi both send type inportarea, and
     * the three port types all send gangkou.
     */
    private void initData() {
        switch (RequestType)
        {
            case xianggui:
                Map<String,String> xiangguiparam=new HashMap<>();
                // The type value selects which dictionary getxianggui fetches; the same method
                // serves the inportarea, oneDai, gangkou, boxarea and FEE_TYPE lists further down.
                xiangguiparam.put("type","xianggui");
                xiangguiparam.put("q",filter);
                getxianggui(xiangguiparam, new ApiCallBack<BaseEntity<List<BoxType>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<BoxType>> data) {
                        // A null or empty result clears the rows on screen.
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        // A new adapter is built around the same list object on each success, and
                        // setting it makes the list view redraw with the refilled rows.
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        // A request error keeps whatever rows were last shown and only shows a
                        // toast.
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            case carrierorclient:
                Map<String,String> carrierorclientParam=new HashMap<>();
                // The userId comes from the bound system user when there is one, otherwise from
                // the logged-in user; every firm and ship-company request repeats this rule.
                if(UserManager.getSysUserBindApp()!=null)
                {
                    carrierorclientParam.put("userId",UserManager.getSysUserBindApp().getUserId());
                }else {
                    carrierorclientParam.put("userId",UserManager.getInstance().getUserId());
                }

                carrierorclientParam.put("type","firm");
                // userTempField2 is the only parameter that differs among the firm requests: 1
                // here, 2 for carriers, drivers, plates and advance contacts, and the caller's
                // zhangkuanleixing extra for related units.
                carrierorclientParam.put("userTempField2","1");
                carrierorclientParam.put("q",filter);
                getCarrierOrClient(carrierorclientParam, new ApiCallBack<BaseEntity<List<CarrierOrClient>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<CarrierOrClient>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            case shaipName:
                Map<String,String> shaipNameParam=new HashMap<>();
                // Ship names and voyages both go through getShipName and differ only in type:
                // vesselEname here and voyageOut for hangci.
                shaipNameParam.put("type","vesselEname");
                shaipNameParam.put("q",filter);
                getShipName(shaipNameParam, new ApiCallBack<BaseEntity<List<ReturnShipName>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<ReturnShipName>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            case hangci:
                Map<String,String> hangciParam=new HashMap<>();
                hangciParam.put("type","voyageOut");
                hangciParam.put("q",filter);
                getShipName(hangciParam, new ApiCallBack<BaseEntity<List<ReturnShipName>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<ReturnShipName>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            // jingangdi shares this request, but its tap is handled in the later BoxType group;
            // both groups return getText under "data".
            case zuoyematou://作业码头
            case jingangdi://进港地
                Map<String,String> zuoyematouParam=new HashMap<>();
                zuoyematouParam.put("type","inportarea");
                zuoyematouParam.put("q",filter);
                getxianggui(zuoyematouParam, new ApiCallBack<BaseEntity<List<BoxType>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<BoxType>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            case shipCompany://船公司
                Map<String,String> shipCompanyParam=new HashMap<>();
                shipCompanyParam.put("type","shipCompany");
                // This is the one request that goes through getShipCompany, and it also sends
                // userId.
                if(UserManager.getSysUserBindApp()!=null)
                {
                    shipCompanyParam.put("userId",UserManager.getSysUserBindApp().getUserId());
                }else {
                    shipCompanyParam.put("userId",UserManager.getInstance().getUserId());
                }
                shipCompanyParam.put("q",filter);
                getShipCompany(shipCompanyParam, new ApiCallBack<BaseEntity<List<returnShipCompany>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<returnShipCompany>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            case jiesuanzhang://一贷到底 结算账
                Map<String,String> jiesuanzhangParam=new HashMap<>();
                jiesuanzhangParam.put("type","oneDai");
                jiesuanzhangParam.put("q",filter);
                getxianggui(jiesuanzhangParam, new ApiCallBack<BaseEntity<List<BoxType>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<BoxType>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            // Origin, transit and destination ports all load the same gangkou list; the three
            // picks differ only in the RequestType the caller passed.
            case qishigang://起始港
            case zhongzhuangang://中转港
            case mudigang://目的港
                Map<String,String> qishigangParam=new HashMap<>();
                qishigangParam.put("type","gangkou");
                qishigangParam.put("q",filter);
                getxianggui(qishigangParam, new ApiCallBack<BaseEntity<List<BoxType>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<BoxType>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            // yutianpai loads the same firm list as the carrier group, but its tap handler returns
            // separate fields rather than the whole bean.
            case chengyunren://承运人
            case siji://司机
            case chepaihao://车牌号
            case yutianpai://预提联系
                Map<String,String> chengyunrenParam=new HashMap<>();
                if(UserManager.getSysUserBindApp()!=null)
                {
                    chengyunrenParam.put("userId",UserManager.getSysUserBindApp().getUserId());
                }else {
                    chengyunrenParam.put("userId",UserManager.getInstance().getUserId());
                }
                chengyunrenParam.put("type","firm");
                chengyunrenParam.put("userTempField2","2");
                chengyunrenParam.put("q",filter);
                getCarrierOrClient(chengyunrenParam, new ApiCallBack<BaseEntity<List<CarrierOrClient>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<CarrierOrClient>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            // Six location types share the boxarea list and all return the picked row's text.
            case shijitixiangdi://实际提箱地点
            case kehutixiangdi://客户提箱地点
            case huanxiangdi://还箱地点
            case luoxiangdidian://洛箱地点
            case chongjingang://重铅封铁
            case daoxiangchangdi://到箱场地
                Map<String,String> shijitixiangdiParam=new HashMap<>();
                shijitixiangdiParam.put("type","boxarea");
                shijitixiangdiParam.put("q",filter);
                getxianggui(shijitixiangdiParam, new ApiCallBack<BaseEntity<List<BoxType>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<BoxType>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            case xiangguandanwei://相关单位
                Map<String,String> xiangguandanweiParam=new HashMap<>();
                if(UserManager.getSysUserBindApp()!=null)
                {
                    xiangguandanweiParam.put("userId",UserManager.getSysUserBindApp().getUserId());
                }else {
                    xiangguandanweiParam.put("userId",UserManager.getInstance().getUserId());
                }
                xiangguandanweiParam.put("type","firm");
                // The extra is read as an int and turned into text. A caller that omits
                // zhangkuanleixing sends "0", and one that passes 3 sends "3".
                xiangguandanweiParam.put("userTempField2",getIntent().getIntExtra("zhangkuanleixing",0)+"");
                xiangguandanweiParam.put("q",filter);
                getCarrierOrClient(xiangguandanweiParam, new ApiCallBack<BaseEntity<List<CarrierOrClient>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<CarrierOrClient>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
            case xiangmu://费用类型
                Map<String,String> xiangmuParam=new HashMap<>();
                xiangmuParam.put("type","FEE_TYPE");
                xiangmuParam.put("q",filter);
                getxianggui(xiangmuParam, new ApiCallBack<BaseEntity<List<BoxType>>>() {
                    @Override
                    public void onSucc(BaseEntity<List<BoxType>> data) {
                        list.clear();
                        if(data.getData()!=null)
                        {
                            list.addAll(data.getData());
                        }
                        adapter=new TotalMember(list,BoxListActivity.this);
                        total_listview.setAdapter(adapter);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"获取数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,msg);
                    }
                });
                break;
        }
    }


    /**
     * Fetches a dictionary list for the given params and routes the response to callBack; the
     * other three get methods follow the same steps against different ApiManager calls.
     */
    public void getxianggui(Map<String,String> params, final ApiCallBack<BaseEntity<List<BoxType>>> callBack){
        // Only one request is kept. Cancelling the previous one means a slower reply to an earlier
        // search text cannot overwrite the rows for the newer one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The network work runs on the io scheduler and results are delivered on the main thread,
        // which lets the callbacks touch the list view.
        subscription = ApiManager.GETDICTLIST(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<BoxType>>>() {
                    @Override
                    public void call(BaseEntity<List<BoxType>> data) {
                        // There are three outcomes. SUCCESS hands the entity to onSucc;
                        // INVOIDTOKEN calls AppManager.startLoninHome with the code and does not
                        // call back, so the rows stay as they were; any other code passes the
                        // server message to onMessage.
                        if (data.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(data);
                        } else if (data.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(data.getCode());
                        }else {
                            callBack.onMessage(data.getCode(),data.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the request or its delivery reach onFail, which every caller
                        // in initData turns into a toast.
                        callBack.onFail();
                    }
                });
    }

    /**
     * Same flow as getxianggui, but against GETUSERFIRMLIST; every request with type firm uses it.
     */
    public void getCarrierOrClient(Map<String,String> params, final ApiCallBack<BaseEntity<List<CarrierOrClient>>> callBack){
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = ApiManager.GETUSERFIRMLIST(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<CarrierOrClient>>>() {
                    @Override
                    public void call(BaseEntity<List<CarrierOrClient>> data) {
                        if (data.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(data);
                        } else if (data.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(data.getCode());
                        }else {
                            callBack.onMessage(data.getCode(),data.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }
    /**
     * Same flow against GETSHIPNAME, for the ship-name and voyage searches.
     */
    public void getShipName(Map<String,String> params, final ApiCallBack<BaseEntity<List<ReturnShipName>> >callBack){
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = ApiManager.GETSHIPNAME(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<ReturnShipName>>>() {
                    @Override
                    public void call(BaseEntity<List<ReturnShipName>> data) {
                        if (data.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(data);
                        } else if (data.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(data.getCode());
                        }else {
                            callBack.onMessage(data.getCode(),data.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

    /**
     * Same flow against GETORDERSLIST, used only by the shipCompany type.
     */
    public void getShipCompany(Map<String,String> params, final ApiCallBack<BaseEntity<List<returnShipCompany>>>callBack){
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = ApiManager.GETORDERSLIST(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<returnShipCompany>>>() {
                    @Override
                    public void call(BaseEntity<List<returnShipCompany>> data) {
                        if (data.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(data);
                        } else if (data.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(data.getCode());
                        }else {
                            callBack.onMessage(data.getCode(),data.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }


    /**
     * Adapter over the activity's list that picks each row's text by the RequestType of the
     * activity that created it, since it is an inner class.
     */
    class TotalMember extends BaseAdapter {

        /**
         * Refers to the list passed in, which is the activity's own list, so clearing that list
         * empties this adapter too.
         */
        private List<Object> list;

        public void updateList(List<Object> list) {
            this.list = list;
            notifyDataSetChanged();
        }
        public TotalMember(List<Object> list,Context context) {
            this.list = list;
            this.context = context;
        }

        private Context context;

        @Override
        public int getCount() {
            // The row count follows the shared list, so it is zero before the first reply or after
            // an empty one.
            return list.size();
        }
        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, since the beans carry no id that the list view uses.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled row view is reused, and a new one is inflated only when none is offered.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.lay_box_item, viewGroup, false);
            }
            TextView textview = (TextView) view.findViewById(R.id.textview);
            // The row text comes from a different getter for each type, mirroring the groups in
            // the click handler.
            switch (RequestType)
            {
                case xianggui:
                    if (list.get(position) instanceof BoxType) {
                        textview.setText(((BoxType) list.get(position)).getText());
                    }                    break;
                case carrierorclient:
                case xiangguandanwei:
                    if (list.get(position) instanceof CarrierOrClient) {
                        // Customer and related-unit rows show getFirmNameCZ, while the carrier
                        // group in the next case shows getFirmName.
                        textview.setText(((CarrierOrClient) list.get(position)).getFirmNameCZ());
                    }
                    break;
                case hangci://航次、船名
                case shaipName:
                    if (list.get(position) instanceof ReturnShipName) {
                        textview.setText(((ReturnShipName) list.get(position)).getShowLabel());
                    }
                    break;
                case shipCompany: //船公司
                    if (list.get(position) instanceof returnShipCompany) {
                        textview.setText(((returnShipCompany) list.get(position)).getShipCompany());
                    }
                    break;
                case chengyunren:
                case chepaihao:
                case siji:
                case yutianpai:
                    if (list.get(position) instanceof CarrierOrClient) {
                        textview.setText(((CarrierOrClient) list.get(position)).getFirmName());
                    }
                    break;
                case shijitixiangdi:
                case kehutixiangdi:
                case huanxiangdi:
                case jingangdi:
                case luoxiangdidian:
                case chongjingang:
                case daoxiangchangdi:
                // Every BoxType-based type shows getText, the same value its tap handler returns
                // under "data".
                case zhongzhuangang:case jiesuanzhang:case xiangmu:case qishigang:case mudigang:case zuoyematou:
                    if (list.get(position) instanceof BoxType) {
                        textview.setText(((BoxType) list.get(position)).getText());
                    }
                    break;
            }
            return view;
        }

        public void updateListView(List<Object> list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }
}
