package net.calrolix.playticketbar.calrolix.order.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.view.ImagePreviewActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderBoolInfo;
import net.calrolix.playticketbar.calrolix.order.bean.OrdersChiVo;
import net.calrolix.playticketbar.calrolix.order.bean.OrdersFlowLog;
import net.calrolix.playticketbar.calrolix.order.bean.ReturnOrderChi;
import net.calrolix.playticketbar.calrolix.order.bean.ReturnSystemOrderFlow;
import net.calrolix.playticketbar.calrolix.order.bean.SystemOrderFlow;
import net.calrolix.playticketbar.calrolix.order.bean.returnYGTCode;
import net.calrolix.playticketbar.server.widget.HorizontalListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import static net.calrolix.playticketbar.calrolix.base.manager.UserManager.getInstance;
import static net.calrolix.playticketbar.calrolix.base.manager.UserManager.getSysUserBindApp;

public class OrderDetailNewActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.tv_hulue)
    TextView tv_hulue;
    @Bind(R.id.tv_jiedan)
    TextView tv_jiedan;
    @Bind(R.id.tv_jujue)
    TextView tv_jujue;
    @Bind(R.id.tv_chexiao)
    TextView tv_chexiao;
    @Bind(R.id.lv_systemflow)
    ListView lv_systemflow;
    @Bind(R.id.tv_dingdanzhuangtai)
    TextView tv_dingdanzhuangtai;
    @Bind(R.id.tv_tidanhao)
    TextView tv_tidanhao;

    @Bind(R.id.tv_dingdanlaiyuan)
    TextView tv_dingdanlaiyuan;
    @Bind(R.id.tv_leixing)
    TextView tv_leixing;
    @Bind(R.id.tv_xianggui)
    TextView tv_xianggui;
    @Bind(R.id.tv_lianxifangshi)
    TextView tv_lianxifangshi;
    @Bind(R.id.tv_weituolianxi)
    TextView tv_weituolianxi;
    @Bind(R.id.tv_waiyunbianhao)
    TextView tv_waiyunbianhao;
    @Bind(R.id.tv_maozhong)
    TextView tv_maozhong;
    @Bind(R.id.tv_zuoxiangdizhi)
    TextView tv_zuoxiangdizhi;
    @Bind(R.id.tv_zhuangxiangyaoqiu)
    TextView tv_zhuangxiangyaoqiu;
    @Bind(R.id.tv_zuoxiangbeizhu)
    TextView tv_zuoxiangbeizhu;
    @Bind(R.id.tv_yigangtongtiaoma)
    TextView tv_yigangtongtiaoma;
    @Bind(R.id.iv_zhuangxiangdan)
    HorizontalListView iv_zhuangxiangdan;
    @Bind(R.id.tv_mendian)
    TextView tv_mendian;

    @Bind(R.id.tv_zhuangxiangshijian)
    TextView tv_zhuangxiangshijian;

    @Bind(R.id.tv_fangkongfei)
    TextView tv_fangkongfei;

    @Bind(R.id.tv_weituofang)
    TextView tv_weituofang;

    @Bind(R.id.ll_order_info_more)
    LinearLayout ll_order_info_more;
    @Bind(R.id.tv_show_order_info)
    TextView tv_show_order_info;


    @Bind(R.id.ll_transaction_more)
    LinearLayout ll_transaction_more;
    @Bind(R.id.tv_transaction_more)
    TextView tv_transaction_more;

    @Bind(R.id.iv_erweimayulan)
    HorizontalListView iv_erweimayulan;

    @Bind(R.id.tv_yunfei)
    TextView tv_yunfei;
    @Bind(R.id.tv_mendianfei)
    TextView tv_mendianfei;
    @Bind(R.id.tv_tixiangfei)
    TextView tv_tixiangfei;
    @Bind(R.id.tv_jingangfei)
    TextView tv_jingangfei;
    @Bind(R.id.tv_chaozhongfei)
    TextView tv_chaozhongfei;
    @Bind(R.id.tv_guoyefei)
    TextView tv_guoyefei;
    @Bind(R.id.tv_dongjieyunfei)
    TextView tv_dongjieyunfei;
    @Bind(R.id.tv_jiesuanqudao)
    TextView tv_jiesuanqudao;
    @Bind(R.id.tv_jiesuanfangshi)
    TextView tv_jiesuanfangshi;

    @Bind(R.id.tv_zerenhuafen)
    TextView tv_zerenhuafen;
    @Bind(R.id.tv_fadanrenweiyuejin)
    TextView tv_fadanrenweiyuejin;
    @Bind(R.id.tv_jiedanrenweiyuejin)
    TextView tv_jiedanrenweiyuejin;
    @Bind(R.id.tv_chengyunren)
    TextView tv_chengyunren;
    @Bind(R.id.tv_zuoxianglianxi)
    TextView tv_zuoxianglianxi;

    /**
     * Replaced in bindView by the "id" extra.
     */
    private String orderId = "";



    private String orderChiID = "";

    private SystemOrderFlowAdapter systemOrderFlowAdapter;

    private List<SystemOrderFlow>  systemOrderFlowList = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_order_detail_new;
    }

    /**
     * No presenter. This screen calls ApiManager directly.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
    ArrayList<String> stringList1 = new ArrayList<>();
    /**
     * Holds the finish-step confirmation dialog so its button listeners can dismiss it.
     */
    Dialog dialog1;
    /**
     * Bound to the main looper, so upload replies are handled on the UI thread, where the adapter,
     * toasts and loader can be used directly.
     */
    private Handler handler2 = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case UpFilesUtil.SUCCESS:

                    // An upload result of 17 carries a returnYGTCode whose file URL becomes a new
                    // flow log entry. msg.arg1 is used as the index into systemOrderFlowList of
                    // the row the picked image belongs to.
                    returnYGTCode models = (returnYGTCode) msg.obj;
                    int p = msg.arg1;
                    OrdersFlowLog ordersFlowLog = new OrdersFlowLog();
                    ordersFlowLog.setFileUrl(models.getFileUrl());
                    ordersFlowLog.setFlowId(systemOrderFlowList.get(p).getFlowId());
                    // _type "1" with _method "5" adds a log entry. The delete in TotalGroupMember
                    // sends the same _method with _type "3".
                    ordersFlowLog.set_type("1");

                    Map<String, String> map22 = new HashMap<>();
                    // Date fields of the log entry are written with this pattern when it is
                    // serialised into paramJson.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    map22.put("_method", "5");
                    // The bound system user's id is used when one exists, otherwise the logged-in
                    // user's id. Every request here that sends userId makes the same choice,
                    // except getFee.
                    if (getSysUserBindApp() != null) {
                        map22.put("userId", getSysUserBindApp().getUserId());
                    } else {
                        map22.put("userId", getInstance().getUserId());
                    }
                    map22.put("_methodType", "post");
                    map22.put("paramJson", gson.toJson(ordersFlowLog));
                    CRUD_Order_flow(map22, new ApiCallBack<BaseEntity<Object>>() {
                        @Override
                        public void onSucc(BaseEntity<Object> model) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(OrderDetailNewActivity.this, "上传成功");
                            // The entry is appended locally only after the server accepts it, so
                            // the row shows it without reloading all flows.
                            systemOrderFlowList.get(p).getOrdersFlowLogList().add(ordersFlowLog);
                            systemOrderFlowAdapter.updateListView(systemOrderFlowList);
                        }

                        @Override
                        public void onFail() {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(OrderDetailNewActivity.this, "上传失败");
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(OrderDetailNewActivity.this, message);
                        }
                    });

                    break;
                case UpFilesUtil.MESSAGE:

                    LoadManager.dismissLoad();
                    ToastUtils.showLong(mContext,"图片上传出错了");
                    break;
                case UpFilesUtil.ERROR:
                    LoadManager.dismissLoad();
                    ToastUtils.showLong(mContext,"图片上传失败");
                    break;

            }
        }

    };

    public class SystemOrderFlowAdapter extends BaseAdapter {
        private List<SystemOrderFlow> list;
        private Context context;
        private SystemOrderFlowViewHolder holder;

        public SystemOrderFlowAdapter(List<SystemOrderFlow> Data, Context context2) {
            this.list = Data;
            this.context = context2;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                holder = new SystemOrderFlowViewHolder(parent);
                convertView =  LayoutInflater.from(context).inflate(R.layout.lay_order_flow, parent, false);
                holder.tv_jihua = (TextView) convertView.findViewById(R.id.tv_jihua);
                holder.tv_shiji = (TextView) convertView.findViewById(R.id.tv_shiji);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_beizhu = (TextView) convertView.findViewById(R.id.tv_beizhu);
                holder.tv_wancheng = (TextView) convertView.findViewById(R.id.tv_wancheng);
                holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
                holder.h_list = (HorizontalListView) convertView.findViewById(R.id.h_list);
                holder.tv_remakes = (TextView) convertView.findViewById(R.id.tv_remakes);
                holder.tv_showmore = (TextView) convertView.findViewById(R.id.tv_showmore);
                holder.iv_indentif = (ImageView) convertView.findViewById(R.id.iv_indentif);
                convertView.setTag(holder);
            } else {
                holder = (SystemOrderFlowViewHolder) convertView.getTag();
            }

               // Dates are formatted only when present. A missing date leaves the text view as it
               // is.
               if(list.get(position).getPlanDate()!= null){
                   holder.tv_jihua.setText(TimeUtil.getFetureDate(list.get(position).getPlanDate().getTime()));
               }

            if(list.get(position).getActualDate()!=null){
                holder.tv_shiji.setText(TimeUtil.getFetureDate(list.get(position).getActualDate().getTime()));
            }

            holder.tv_name.setText(list.get(position).getFlowName());

            // A new inner adapter is made on every bind, over the log list object the row itself
            // holds, so entries added to that list appear on the next bind.
            holder.h_list.setAdapter(new TotalGroupMember(list.get(position).getOrdersFlowLogList(), OrderDetailNewActivity.this));

            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row position is passed as the last argument so the picked image can be
                    // matched to this flow row when the result comes back in onActivityResult.
                    ImageSelectorActivity.start(OrderDetailNewActivity.this, stringList1, 1, 1, true, true, true,position);

                }
            });

            holder.tv_beizhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      showDialog10(position);
                }
            });

            // Only states "1" and "2" show the finish button. A confirmed finish sets the state to
            // "3" locally, which hides the button on the next bind.
            if("1".equals(list.get(position).getState())||"2".equals(list.get(position).getState())){
                holder.tv_wancheng.setVisibility(View.VISIBLE);
                holder.tv_wancheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        CusAlert alert = new CusAlert(mContext);
                        alert.withTitle("确定流程结束吗？").withMessage("").
                                withNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                         // dialog1 is assigned from alert.show() below, and the
                                         // buttons can only be pressed after that, so the field is
                                         // set by then. It is shared by all rows and holds the
                                         // most recently shown dialog.
                                         dialog1.dismiss();
                                    }
                                }).withPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("ordersId",orderId);
                                if (getSysUserBindApp() != null) {
                                    jsonObject.addProperty("userId",getSysUserBindApp().getUserId());
                                } else {
                                    jsonObject.addProperty("userId",getInstance().getUserId());
                                }
                                jsonObject.addProperty("flowId",list.get(position).getFlowId());
                                Map<String, String> map = new HashMap<>();

                                if (getSysUserBindApp() != null) {
                                    map.put("userId", getSysUserBindApp().getUserId());
                                } else {
                                    map.put("userId", getInstance().getUserId());
                                }
                                // _method "8" with ordersId, userId and flowId in paramJson
                                // finishes this flow step on the server.
                                map.put("_method","8");
                                map.put("_methodType","post");

                             map.put("paramJson", jsonObject.toString());

                                LoadManager.showLoad(OrderDetailNewActivity.this,"结束流程中");


                                flowComplete(map, new ApiCallBack<BaseEntity<Object>>() {
                                            @Override
                                            public void onSucc(BaseEntity<Object> model) {
                                                LoadManager.dismissLoad();
                                                ToastUtils.showLong(OrderDetailNewActivity.this,"流程结束成功");
                                                list.get(position).setState("3");
                                                systemOrderFlowAdapter.notifyDataSetChanged();

                                            }

                                            @Override
                                            public void onFail() {
                                                LoadManager.dismissLoad();
                                                ToastUtils.showLong(OrderDetailNewActivity.this,"流程结束失败");
                                            }

                                            @Override
                                            public void onMessage(int code,String message) {
                                                LoadManager.dismissLoad();
                                                ToastUtils.showLong(OrderDetailNewActivity.this,message);
                                            }
                                        });
                            }
                        });
                        dialog1 = alert.show();


                    }
                });
            }else {
                holder.tv_wancheng.setVisibility(View.GONE);
            }
               // Only log entries without a file URL count as remarks, and each is written as
               // "(text) ". Remarks "a" and "b" give "(a) (b) ". A null remark shows as "(null) ".
               StringBuffer stringBuffer = new StringBuffer();
               for (OrdersFlowLog m:list.get(position).getOrdersFlowLogList()){
                    if(TextUtils.isEmpty(m.getFileUrl())){
                        stringBuffer.append("("+m.getRemake()+")"+" ");
                    }
               }
            holder.tv_remakes.setText(stringBuffer.toString());

            holder.tv_showmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The remark page gets the row position and both ids. A non-OK result with
                    // request code 88 reloads the flows in onActivityResult.
                    Intent intent = new Intent(OrderDetailNewActivity.this,OrderFlowRemakeActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("orderChiID",orderChiID);
                    startActivityForResult(intent,88);
                }
            });

            // The icon depends on both the flow name and the state. States outside "0" to "4",
            // names not listed, or an empty name or state leave the icon unchanged.
            if(!TextUtils.isEmpty(list.get(position).getFlowName())&&!TextUtils.isEmpty(list.get(position).getState())){
                switch (list.get(position).getFlowName()){
                    case "已离厂":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang00));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang01));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang02));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang03));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang04));
                                break;

                        }

                        break;
                    case "进港":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.jingang0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.jingang1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.jingang2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.jingang3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.jingang4));
                                break;

                        }
                        break;
                    case "卸货完成":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowanbi0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowanbi1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowanbi2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowanbi3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowanbi4));
                                break;

                        }
                        break;
                    case "已接单":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiedan0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiedan1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiedan2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiedan3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiedan4));
                                break;

                        }
                        break;
                    case "装卸中":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.zhuangxiezhong0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.zhuangxiezhong1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.zhuangxiezhong2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.zhuangxiezhong3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.zhuangxiezhong4));
                                break;

                        }
                        break;
                    case "已装货":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yizhuanghuo0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yizhuanghuo1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yizhuanghuo2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yizhuanghuo3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yizhuanghuo4));
                                break;

                        }
                        break;
                    case "路途中":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.lutuzhong0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.lutuzhong1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.lutuzhong2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.lutuzhong3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.lutuzhong4));
                                break;

                        }
                        break;
                    case "卸货中":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehozhong0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehozhong1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehozhong2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehozhong3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehozhong4));
                                break;

                        }
                        break;
                    case "抵达目的地":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.didamudidi0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.didamudidi1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.didamudidi2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.didamudidi3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.didamudidi4));
                                break;

                        }
                        break;
                    case "卸货完毕":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowancheng0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowancheng1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowancheng2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowancheng3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiehuowancheng4));
                                break;

                        }
                        break;
                    case "已结算":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiesuan0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiesuan1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiesuan2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiesuan3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yijiesuan4));
                                break;

                        }
                        break;
                    case "预录入":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yuluru0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yuluru11));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yuluru2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yuluru3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yuluru4));
                                break;

                        }
                        break;
                    case "箱单已领取":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiangdanyilingqu0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiangdanyilingqu1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiangdanyilingqu2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiangdanyilingqu3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.xiangdanyilingqu4));
                                break;

                        }
                        break;
                    case "还箱":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.huanxiang0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.huanxiang1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.huanxiang2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.huanxiang3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.huanxiang4));
                                break;

                        }
                        break;
                    case "费用明细":

                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongmingxi0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongmingxi1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongmingxi2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongmingxi3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongmingxi4));
                                break;

                        }
                        break;
                    case "费用结算":

                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongjiesuan0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongjiesuan1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongjiesuan2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongjiesuan3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.feiyongjiesuan4));
                                break;

                        }
                        break;
                    case "已到厂":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yidaochang0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yidaochang1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yidaochang2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yidaochang3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yidaochang4));
                                break;

                        }
                        break;
                    case "已提箱":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yitixiang0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yitixiang1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yitixiang2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yitixiang3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yitixiang4));
                                break;

                        }
                        break;
                    case "已还箱":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yihuanxiang0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yihuanxiang1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yihuanxiang2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yihuanxiang3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yihuanxiang4));
                                break;

                        }
                        break;
                    // "已离场" is a separate name from "已离厂" above, and each has its own drawable
                    // set.
                    case "已离场":
                        switch ( list.get(position).getState()){
                            case "0":
                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang0));
                                break;
                            case "1":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang1));
                                break;
                            case "2":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang2));
                                break;
                            case "3":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang3));
                                break;
                            case "4":

                                holder.iv_indentif.setImageDrawable(getResources().getDrawable(R.drawable.yilichang4));
                                break;

                        }
                        break;

                }
            }


            return convertView;
        }




        /**
         * Swaps the backing list and redraws. Callers here pass systemOrderFlowList itself, so in
         * practice this is a refresh.
         */
        public void updateListView(List<SystemOrderFlow> Data) {
            this.list = Data;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the views of one lay_image item for TotalGroupMember. The adapter builds it with the
     * parent view and then reassigns every field from the inflated item, so the constructor
     * lookups are replaced.
     */
    static final class ViewHolder extends  RecyclerView.ViewHolder{

        ImageView mImageView;
        ImageView deleteImageview;
        FrameLayout fl_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.imageview);
            deleteImageview = (ImageView) itemView.findViewById(R.id.delete_imageview);
            fl_layout = (FrameLayout) itemView.findViewById(R.id.fl_layout);
        }
    }

    /**
     * Shows one flow row's log entries in a horizontal list. Entries with a file URL show as
     * images, and entries without one are hidden.
     */
    public class TotalGroupMember extends BaseAdapter {
        private List<OrdersFlowLog> list;
        private Context context;
        private ViewHolder holder;
        private static final int imageType = 0;
        private static final int textType = 1;

        public TotalGroupMember(List<OrdersFlowLog> Data, Context context2) {
            this.list = Data;
            this.context = context2;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The view type only decides visibility in getView. Both types inflate the same lay_image
         * layout.
         */
        @Override
        public int getItemViewType(int position) {
            if (TextUtils.isEmpty(list.get(position).getFileUrl())) {
                return textType;
            } else {
                return imageType;
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                holder = new ViewHolder(parent);
                convertView =  LayoutInflater.from(context).inflate(R.layout.lay_image, parent, false);

                holder.mImageView = (ImageView) convertView.findViewById(R.id.imageview);
                holder.deleteImageview = (ImageView) convertView.findViewById(R.id.delete_imageview);
                holder.fl_layout = (FrameLayout) convertView.findViewById(R.id.fl_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Glide is asked to load even for text entries. Their container is hidden just below.
            Glide.with(convertView.getContext())
                    .load(list.get(position).getFileUrl())
                    .into(holder.mImageView);
            if (getItemViewType(position) == textType) {
                holder.fl_layout.setVisibility(View.GONE);
            } else {
                holder.fl_layout.setVisibility(View.VISIBLE);
            }
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only entries with a non-empty URL go into the preview list.
                    List<ImageInfo> imageInfo = new ArrayList<>();
                    int current = 0;

                    for (int i = 0; i < list.size(); i++) {
                        ImageInfo image = new ImageInfo();

                        if(!TextUtils.isEmpty(list.get(i).getFileUrl())){
                            if (i < position) {
                                current++;
                            }
                            image.setBigImageUrl( list.get(i).getFileUrl());
                            imageInfo.add(image);
                        }
                    }

                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", (Serializable) (imageInfo));
                    bundle.putInt("CURRENT_ITEM", current);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });
            holder.deleteImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    map.put("_method", "5");
                    if (getSysUserBindApp() != null) {
                        map.put("userId", getSysUserBindApp().getUserId());
                    } else {
                        map.put("userId", getInstance().getUserId());
                    }
                    map.put("_methodType", "post");
                    // Marks the entry for deletion with _type "3" and sends the whole entry
                    // through the same _method "5" used for adding. The change is made on the list
                    // item itself.
                    list.get(position).set_type("3");
                    map.put("paramJson", gson.toJson(list.get(position)));
                    LoadManager.showLoad(OrderDetailNewActivity.this,"正在删除中");
                    CRUD_Order_flow(map, new ApiCallBack<BaseEntity<Object>>() {
                        @Override
                        public void onSucc(BaseEntity<Object> model) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(OrderDetailNewActivity.this, "删除成功");
                            // Removes the entry at the position captured when this item was bound.
                            // The redraw rebinds the remaining entries with their new positions.
                            list.remove(position);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail() {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(OrderDetailNewActivity.this, "删除失败");
                        }

                        @Override
                        public void onMessage(int code,String message) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(OrderDetailNewActivity.this, message);
                        }
                    });

                }
            });

            return convertView;
        }

        public void updateListView(List<OrdersFlowLog> Data) {
            this.list = Data;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the views of one lay_order_flow row. As with ViewHolder, the adapter reassigns every
     * field from the inflated row after construction.
     */
    static final class SystemOrderFlowViewHolder extends  RecyclerView.ViewHolder{

        TextView tv_jihua;
        TextView tv_shiji;
        TextView tv_name;
        TextView tv_beizhu;
        TextView tv_wancheng;
        ImageView iv_add;
        HorizontalListView h_list;
        TextView tv_remakes;
        TextView tv_showmore;
        ImageView iv_indentif;


        public SystemOrderFlowViewHolder(View itemView) {

            super(itemView);
            tv_jihua = (TextView) itemView.findViewById(R.id.tv_jihua);
            tv_shiji = (TextView) itemView.findViewById(R.id.tv_shiji);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_beizhu = (TextView) itemView.findViewById(R.id.tv_beizhu);
            tv_wancheng = (TextView) itemView.findViewById(R.id.tv_wancheng);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
            h_list = (HorizontalListView) itemView.findViewById(R.id.h_list);
            tv_remakes = (TextView) itemView.findViewById(R.id.tv_remakes);
            tv_showmore = (TextView) itemView.findViewById(R.id.tv_showmore);
            iv_indentif = (ImageView) itemView.findViewById(R.id.iv_indentif);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hulue:
                // isActivated is the "already done" flag for the four action buttons. showOrder
                // and the success callbacks set it, and a click on an activated button does
                // nothing.
                if (!tv_hulue.isActivated()) {
                    ignoreOrder();
                }
                break;
            case R.id.tv_jiedan:
                if (!tv_jiedan.isActivated()) {
                    acceptOrder();
                }
                break;
            case R.id.tv_jujue:
                if (!tv_jujue.isActivated()) {
                    refuseeOrder();
                }
                break;
            case R.id.tv_chexiao:
                if (!tv_chexiao.isActivated()) {
                    revokeOrder();
                }
                break;
            // Toggles the extra order info and switches the label between "show more" and "hide".
            // Both sections start hidden in initView.
            case R.id.tv_show_order_info:
                if(ll_order_info_more.getVisibility()==View.VISIBLE){
                    ll_order_info_more.setVisibility(View.GONE);
                    tv_show_order_info.setText("点击显示更多>>");
                }else {
                    ll_order_info_more.setVisibility(View.VISIBLE);
                    tv_show_order_info.setText("点击隐藏>>");
                }

                break;
            case R.id.tv_transaction_more:

                if(ll_transaction_more.getVisibility()==View.VISIBLE){
                    ll_transaction_more.setVisibility(View.GONE);
                    tv_transaction_more.setText("点击显示更多>>");
                }else {
                    ll_transaction_more.setVisibility(View.VISIBLE);
                    tv_transaction_more.setText("点击隐藏>>");
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is treated as an image pick and uploaded, whatever the requestCode.
        // The reload for request code 88 runs only when the result is not RESULT_OK.
        if (resultCode == Activity.RESULT_OK ) {
            LoadManager.showLoad(this,"正在上传中");
            ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
            //图片上传
            HashMap<String, Object> map = new HashMap<>();
            // The requestCode passed here is the row position that iv_add handed to
            // ImageSelectorActivity.start. handler2 case 17 indexes systemOrderFlowList with
            // msg.arg1 as that row, so the two numbers have to stay the same. The loader shown
            // above is dismissed only inside handler2, either in the case 17 callbacks or in cases
            // 34 and 51.
            UpFilesUtil.uploadImage(this, "http://files.upload-host.example/upload/uploadFileUcloud", map, outputList, handler2, requestCode);

        }else if(requestCode == 88){
             getFlows();
        }

    }


    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "订单详情");
        // orderId comes from the extra "id" and orderChiID from "chiId". Either is null when its
        // extra is missing. Nothing is loaded unless "chiId" is non-empty.
        orderId = getIntent().getStringExtra("id");
        orderChiID = getIntent().getStringExtra("chiId");

        initView();

        if(!TextUtils.isEmpty(orderChiID)){
            getData();
        }
    }


    private void initView() {
        tv_show_order_info.setOnClickListener(this);

        tv_transaction_more.setOnClickListener(this);

        // Both extra sections start hidden, matching the "show more" label that onClick toggles
        // from.
        ll_transaction_more.setVisibility(View.GONE);
        ll_order_info_more.setVisibility(View.GONE);
        tv_jiedan.setOnClickListener(this);
        tv_jujue.setOnClickListener(this);
        tv_hulue.setOnClickListener(this);
        tv_chexiao.setOnClickListener(this);
    }

    private void showFee(OrderBoolInfo orderBoolInfos) {
        tv_yunfei.setText(orderBoolInfos.getOrderFee().getOfTemp2());
        tv_mendianfei.setText(orderBoolInfos.getOrderFee().getDoorPointFee());
        tv_tixiangfei.setText(orderBoolInfos.getOrderFee().getContainerStuffingCharge());
        tv_jingangfei.setText(orderBoolInfos.getOrderFee().getEntryFee());
        tv_chaozhongfei.setText(orderBoolInfos.getOrderFee().getOverweightCost());
        // Builds one sentence from four values. With exceed hours 2, hourly fee 50, ofTemp1 8 and
        // total 100 it reads "准点到后做箱超过( 2 )小时，每小时( 50 )元，做箱过夜至第二天( 8 )点之后以此类推，以上待时/过夜费共计:( 100
        // )元。". A null value appears as "null".
        tv_guoyefei.setText( "准点到后做箱超过( " +orderBoolInfos.getOrderFee().getWaitingChargeExceedHour()+ " )小时，每小时( "+orderBoolInfos.getOrderFee().getWaitingChargeExceedHourFee()+" )元，做箱过夜至第二天( " +orderBoolInfos.getOrderFee().getOfTemp1()+ " )点之后以此类推，以上待时/过夜费共计:( " +orderBoolInfos.getOrderFee().getWaitingCharge()+ " )元。");

        tv_fangkongfei.setText(orderBoolInfos.getOrderFee().getNoShowChargeFee());
        String jiesuan = "";
        // An empty or null settlement method leaves tv_jiesuanfangshi as it is. Codes not listed
        // below are shown unchanged.
        if(!TextUtils.isEmpty(orderBoolInfos.getOrder().getSettlementMethod())){
            switch (orderBoolInfos.getOrder().getSettlementMethod()){
                case "8":
                    jiesuan = "预录入后付款";
                    break;
                case "9":
                    jiesuan = "先进港后付款";
                    break;
                case "131":
                    jiesuan = "卸货后付款";
                    break;
                case "133":
                    jiesuan = "费用确认后付款";
                    break;
                case "132":
                    jiesuan = "空箱入厂后付款";
                    break;
                case "11":
                    jiesuan = "一月";
                    break;case "12":
                    jiesuan = "二月";
                    break;case "13":
                    jiesuan = "三月";
                    break;case "14":
                    jiesuan = "四月";
                    break;case "15":
                    jiesuan = "五月";
                    break;
                default:
                    jiesuan = orderBoolInfos.getOrder().getSettlementMethod();
            }
            tv_jiesuanfangshi.setText(jiesuan);
        }

        // Only "1" selects the first text. Any other value, null included, selects the second.
        tv_zerenhuafen.setText("1".equals(orderBoolInfos.getOrder().getField1())?"进港错误由司机承担":"进港错误由发单人承担");

        // Same rule as above: only "1" picks the first channel text.
        tv_jiesuanqudao.setText("1".equals(orderBoolInfos.getOrder().getSettlementChannel())?"通过快运宝转账":"其他渠道转账");
        tv_jiedanrenweiyuejin.setText(orderBoolInfos.getOrder().getSinglePersonPenalty());
        tv_fadanrenweiyuejin.setText(orderBoolInfos.getOrder().getSinglesPenalty());
    }

    private void getFee() {
        Map<String, String> map = new HashMap<>();
        // Uses the logged-in user's id without checking getSysUserBindApp, and keys the request by
        // orderId rather than orderChiID.
        map.put("userId", getInstance().getUserId());
        map.put("orderId", orderId);
        getOrderFeeByID(map, new ApiCallBack<BaseEntity<OrderBoolInfo>>() {
            @Override
            public void onSucc(BaseEntity<OrderBoolInfo> model) {
                if(model.getData()!=null){
                    showFee(model.getData());
                }
            }

            // Failures are silent, and the fee fields keep their layout defaults.
            @Override
            public void onFail() {

            }

            @Override
            public void onMessage(int code,String message) {

            }
        });
    }

    private void initData(ReturnSystemOrderFlow flow) {

        // Replaces the list and the adapter on every load. handler2 and showDialog10 index
        // systemOrderFlowList, so they follow the latest load.
        systemOrderFlowList  = flow.getKEY_FLOW_LIST();

        systemOrderFlowAdapter = new SystemOrderFlowAdapter(systemOrderFlowList, OrderDetailNewActivity.this);
        lv_systemflow.setAdapter(systemOrderFlowAdapter);
        lv_systemflow.setOnItemClickListener(null);
        // Runs after setAdapter because it measures every row the new adapter produces.
        setListViewHeightBasedOnChildren(lv_systemflow);
    }
    private void getFlows() {

        JsonObject jsonObject = new JsonObject();
        // Empty or null ids are sent as "" so both keys are always JSON strings. addProperty with
        // a null String would write a JSON null instead.
        jsonObject.addProperty("ordersId",TextUtils.isEmpty(orderId)?"":orderId);
        jsonObject.addProperty("ordersChiId",TextUtils.isEmpty(orderChiID)?"":orderChiID);
        Map<String, String> map = new HashMap<>();

        map.put("_method","4");

        if (getSysUserBindApp() != null) {
            map.put("userId", getSysUserBindApp().getUserId());
        } else {
            map.put("userId", getInstance().getUserId());
        }
        map.put("_methodType","post");

        map.put("paramJson", jsonObject.toString());
        LoadManager.showLoad(mContext,"加载中");
        getOrderFlow(map, new ApiCallBack<BaseEntity<ReturnSystemOrderFlow>>() {
            @Override
            public void onSucc(BaseEntity<ReturnSystemOrderFlow> model) {
                LoadManager.dismissLoad();
                       // A success without data dismisses the loader but keeps the list already
                       // shown.
                       if(model.getData()!=null){
                           ToastUtils.showLong(mContext,"加载成功");
                           initData(model.getData());
                       }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext,"加载失败");
            }

            @Override
            public void onMessage(int code,String message) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext,message);
            }
        });

    }

    private void showOrder(OrdersChiVo ordersChi) {

        tv_weituofang.setText(ordersChi.getOrderField3());

        if(ordersChi.getZtime()!=null){
            tv_zhuangxiangshijian.setText(TimeUtil.getYearMonthDay(ordersChi.getZtime().getTime()));
        }

        tv_mendian.setText(ordersChi.getQu());


        tv_tidanhao.setText(ordersChi.getTnumber());

        if (!TextUtils.isEmpty(ordersChi.getImports())) {
            switch (ordersChi.getImports()) {
                case "1":
                    tv_leixing.setText("进口(拆箱)");
                    break;
                case "2":
                    tv_leixing.setText("出口");
                    break;
                case "3":
                    tv_leixing.setText("内贸");
                    break;
                case "4":
                    tv_leixing.setText("带货");
                    break;
                case "5":
                    tv_leixing.setText("带箱(飞箱)");
                    break;
                case "6":
                    tv_leixing.setText("快递");
                    break;
                default:
                    tv_leixing.setText(ordersChi.getImports());
                    break;
            }
        }

        tv_xianggui.setText(ordersChi.getXianggui());
        tv_lianxifangshi.setText(ordersChi.getCphone());
        tv_waiyunbianhao.setText(ordersChi.getWybh());
        tv_maozhong.setText(ordersChi.getZhongTotal());
        tv_chengyunren.setText(ordersChi.getCarrer());



        tv_zuoxiangdizhi.setText(ordersChi.getAddress());
        tv_zuoxianglianxi.setText(ordersChi.getBiphone());
        tv_zhuangxiangyaoqiu.setText(ordersChi.getPoints());
        tv_zuoxiangbeizhu.setText(ordersChi.getPackingRemarks());
        tv_yigangtongtiaoma.setText(ordersChi.getYgtNumber());


        if (!TextUtils.isEmpty(ordersChi.getOrderField9())) {
            // split drops trailing empty strings, so "a,b" gives two URLs and "," gives none. The
            // length check keeps that case from adding anything, and the adapter is still set with
            // an empty list.
            String[] urls = ordersChi.getOrderField9().split(",");
            List<String> strings = new ArrayList<>();
            if (urls.length > 0) {
                Collections.addAll(strings, urls);
            }
            iv_erweimayulan.setAdapter(new ImageAdapter(strings, this));
        }
        if (!TextUtils.isEmpty(ordersChi.getPackingList())) {
            String[] urls = ordersChi.getPackingList().split(",");
            List<String> strings = new ArrayList<>();
            if (urls.length > 0) {
                Collections.addAll(strings, urls);
            }
            iv_zhuangxiangdan.setAdapter(new ImageAdapter(strings, this));
        }
        //订单来源
        tv_dingdanlaiyuan.setText("1".equals(ordersChi.getMarketChi())?"平台":"市场");

        // Actions are allowed only when delFlag is "0". Any other value, null included, activates
        // all four buttons so onClick ignores them, and neither fees nor flows are loaded.
        if("0".equals(ordersChi.getDelFlag())){
            // Statuses "2" and "3" both show as accepted. Status "4" shows the order as taken by
            // someone else. Any other value, null included, re-enables the accept button.
            if("2".equals(ordersChi.getJiedanStatus())||"3".equals(ordersChi.getJiedanStatus())){
                tv_jiedan.setText("已接单");
                tv_jiedan.setActivated(true);
            }else if("4".equals(ordersChi.getJiedanStatus())){
                tv_jiedan.setText("已被接");
                tv_jiedan.setActivated(true);
            }else {
                tv_jiedan.setText("接单");
                tv_jiedan.setActivated(false);
            }

            // Status "2" also marks the order as refused, so with "2" both tv_jiedan and tv_jujue
            // read as done.
            if("2".equals(ordersChi.getJiedanStatus())){
                tv_jujue.setText("已拒绝");
                tv_jujue.setActivated(true);
            }else {
                tv_jujue.setText("拒绝");
                tv_jujue.setActivated(false);
            }

            if("2".equals(ordersChi.getIgnoreStatus())){
                tv_hulue.setActivated(true);
                tv_hulue.setText("已忽略");
            }else {
                tv_hulue.setActivated(false);
                tv_hulue.setText("忽略");
            }

            if("2".equals(ordersChi.getCancelStatus())){
                tv_chexiao.setText("已撤销");
                tv_chexiao.setActivated(true);
            }else {
                tv_chexiao.setText("撤销");
                tv_chexiao.setActivated(false);
            }

            // Fees are fetched only when marketChi is "2". The source label above shows "1" as
            // platform and every other value as market.
            if ("2".equals(ordersChi.getMarketChi())) {
                getFee();
            }

            // The flow list is fetched only when the status is "3". With any other status
            // lv_systemflow keeps no adapter.
            if ("3".equals(ordersChi.getJiedanStatus())) {
                getFlows();
            }
        }else {
            ToastUtils.showLong(mContext,"数据已删除不可操作!");
            tv_jiedan.setActivated(true);

            tv_jujue.setActivated(true);

            tv_hulue.setActivated(true);

            tv_chexiao.setActivated(true);
        }


    }


    private void getData() {

        JsonObject jsonObject = new JsonObject();
        // Falls back to the user id when orderChiID is empty. bindView calls getData only with a
        // non-empty orderChiID, so this fallback is not used from there.
        jsonObject.addProperty("_ordersChiId",TextUtils.isEmpty(orderChiID)?getInstance().getUserId():orderChiID);
        jsonObject.addProperty("cruidType","9");


        Map<String, String> map = new HashMap<>();

        if (getSysUserBindApp() != null) {
            map.put("userId", getSysUserBindApp().getUserId());
        } else {
            map.put("userId", getInstance().getUserId());
        }
        map.put("_method","9");
        map.put("_methodType","post");
        map.put("paramJson", jsonObject.toString());

        getOrderChi(map, new ApiCallBack<BaseEntity<ReturnOrderChi>>() {
            @Override
            public void onSucc(BaseEntity<ReturnOrderChi> model) {
                // The outer and inner data are checked for null. A 1000 response without an order
                // leaves every field at its layout default.
                if(model.getData()!=null&&model.getData().getData()!=null){
                    showOrder(model.getData().getData());
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showLong(mContext,"加载失败");
            }

            @Override
            public void onMessage(int code,String message) {
                ToastUtils.showLong(mContext,message);
            }
        });


    }

    public void getOrderChi(Map<String, String> map, final ApiCallBack<BaseEntity<ReturnOrderChi>> callBack) {
        // The request runs on the io scheduler and is observed on the main thread, so every
        // callback may touch views directly.
        ApiManager.getOrderChi(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ReturnOrderChi>>() {
                    @Override
                    public void call(BaseEntity<ReturnOrderChi> returnBillForListBaseEntity) {
                        // 1000 means success. 1004 sends the user to the login home through
                        // AppManager and calls neither onSucc nor onMessage, so the caller's
                        // loader is not dismissed by this callback. Any other code goes to
                        // onMessage, and a thrown error goes to onFail.
                        if (returnBillForListBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(returnBillForListBaseEntity);
                        } else {

                            if (returnBillForListBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(returnBillForListBaseEntity.getCode());
                            } else {
                                callBack.onMessage(returnBillForListBaseEntity.getCode(), returnBillForListBaseEntity.getMessage());
                            }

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
     * Loads the flow list. Result handling is the same as getOrderChi: 1000 succeeds, 1004 goes to
     * login, other codes go to onMessage.
     */
    public void getOrderFlow(Map<String, String> map, final ApiCallBack<BaseEntity<ReturnSystemOrderFlow>> callBack) {
        ApiManager.OPENCDFLOWAPI(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ReturnSystemOrderFlow>>() {
                    @Override
                    public void call(BaseEntity<ReturnSystemOrderFlow> returnBillForListBaseEntity) {
                        if (returnBillForListBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(returnBillForListBaseEntity);
                        } else {

                            if (returnBillForListBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(returnBillForListBaseEntity.getCode());
                            } else {
                                callBack.onMessage(returnBillForListBaseEntity.getCode(), returnBillForListBaseEntity.getMessage());
                            }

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
     * Adds or deletes flow log entries, depending on the _type inside paramJson. Result handling
     * is the same as getOrderChi.
     */
    public void CRUD_Order_flow(Map<String, String> map, final ApiCallBack<BaseEntity<Object>> callBack) {
        ApiManager.ORDERFLOWCRUD(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> returnBillForListBaseEntity) {
                        if (returnBillForListBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(returnBillForListBaseEntity);
                        } else {

                            if (returnBillForListBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(returnBillForListBaseEntity.getCode());
                            } else {
                                callBack.onMessage(returnBillForListBaseEntity.getCode(), returnBillForListBaseEntity.getMessage());
                            }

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
     * Finishes a flow step. Result handling is the same as getOrderChi.
     */
    public void flowComplete(Map<String, String> map, final ApiCallBack<BaseEntity<Object>> callBack) {
        ApiManager.DiaoDu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> returnBillForListBaseEntity) {
                        if (returnBillForListBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(returnBillForListBaseEntity);
                        } else {

                            if (returnBillForListBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(returnBillForListBaseEntity.getCode());
                            } else {
                                callBack.onMessage(returnBillForListBaseEntity.getCode(), returnBillForListBaseEntity.getMessage());
                            }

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
     * Shows a remark dialog for the flow row at position. On confirm it posts the trimmed text as
     * a new log entry for that row.
     */
    private void showDialog10(final int position) {
        View outerView = LayoutInflater.from(mContext).inflate(R.layout.lay_dialog_remarks, null);

        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(outerView);
        builder.show();

        Window dialogWindow = builder.getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The size is set after show(), once the dialog window holds its content. On a 1080 px
        // wide screen the width is 3 × 1080 / 4 = 810 px.
        dialogWindow.setLayout(3 * width / 4, WindowManager.LayoutParams.WRAP_CONTENT); //设置宽度

        TextView tv_cancel = (TextView) outerView.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) outerView.findViewById(R.id.tv_sure);
        final EditText et_content = (EditText) outerView.findViewById(R.id.et_content);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent, so the result is reported only
                // through the toast.
                builder.dismiss();
                OrdersFlowLog ordersFlowLog = new OrdersFlowLog();
                // An empty remark is still sent. trim only removes surrounding whitespace.
                ordersFlowLog.setRemake(et_content.getText().toString().trim());
                ordersFlowLog.setFlowId(systemOrderFlowList.get(position).getFlowId());
                ordersFlowLog.set_type("1");

                Map<String, String> map22 = new HashMap<>();
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                map22.put("_method", "5");
                if (getSysUserBindApp() != null) {
                    map22.put("userId", getSysUserBindApp().getUserId());
                } else {
                    map22.put("userId", getInstance().getUserId());
                }
                map22.put("_methodType", "post");
                map22.put("paramJson", gson.toJson(ordersFlowLog));
                LoadManager.showLoad(OrderDetailNewActivity.this,"正在上传中");
                CRUD_Order_flow(map22, new ApiCallBack<BaseEntity<Object>>() {
                    @Override
                    public void onSucc(BaseEntity<Object> model) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(OrderDetailNewActivity.this, "上传成功");
                        // Appended locally after success. The row's remark line is rebuilt from
                        // this list on the next getView.
                        systemOrderFlowList.get(position).getOrdersFlowLogList().add(ordersFlowLog);
                        systemOrderFlowAdapter.updateListView(systemOrderFlowList);
                    }

                    @Override
                    public void onFail() {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(OrderDetailNewActivity.this, "上传失败");
                    }

                    @Override
                    public void onMessage(int code,String message) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(OrderDetailNewActivity.this, message);
                    }
                });

            }
        });

    }

    /**
     * Sets the ListView's height to the sum of its rows plus dividers so all rows are laid out at
     * once. With three rows of 200 px and a 2 px divider the height is 3 × 200 + 2 × 2 = 604 px.
     * Each row is built fresh through getView with no convertView, which costs one inflation per
     * row.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        android.widget.ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Loads the fee record for an order. Result handling is the same as getOrderChi.
     */
    public void getOrderFeeByID(Map<String, String> map, final ApiCallBack<BaseEntity<OrderBoolInfo>> callBack) {
        ApiManager.orderBoolInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<OrderBoolInfo>>() {
                    @Override
                    public void call(BaseEntity<OrderBoolInfo> returnBillForListBaseEntity) {
                        if (returnBillForListBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(returnBillForListBaseEntity);
                        } else {

                            if (returnBillForListBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(returnBillForListBaseEntity.getCode());
                            } else {
                                callBack.onMessage(returnBillForListBaseEntity.getCode(), returnBillForListBaseEntity.getMessage());
                            }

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
     * A read-only image strip for comma-separated URLs from the order. The delete icon is always
     * hidden, and the placeholder shows while loading, on error and for a null URL.
     */
    public class ImageAdapter extends BaseAdapter {
        private List<String> list;
        private Context context;
        private ImageViewHolder holder;


        public ImageAdapter(List<String> Data, Context context2) {
            this.list = Data;
            this.context = context2;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                holder = new ImageViewHolder(parent);
                convertView =  LayoutInflater.from(context).inflate(R.layout.lay_image, parent, false);

                holder.mImageView = (ImageView) convertView.findViewById(R.id.imageview);
                holder.deleteImageview = (ImageView) convertView.findViewById(R.id.delete_imageview);
                holder.fl_layout = (FrameLayout) convertView.findViewById(R.id.fl_layout);
                convertView.setTag(holder);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_placeholder)
                    .fallback(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder);
            Glide.with(convertView.getContext())
                    .load(list.get(position))
                    .apply(options)
                    .into(holder.mImageView);
            holder.deleteImageview.setVisibility(View.GONE);

            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<ImageInfo> imageInfo = new ArrayList<>();

                    for (int i = 0; i < list.size(); i++) {
                        ImageInfo image = new ImageInfo();

                        // Empty URLs are left out of the preview list.
                        if(!TextUtils.isEmpty(list.get(i))){
                            image.setBigImageUrl( list.get(i));
                            imageInfo.add(image);
                        }
                    }

                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", (Serializable) (imageInfo));
                    bundle.putInt("CURRENT_ITEM", position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });


            return convertView;
        }
    }


    /**
     * Holds the views of one lay_image item for ImageAdapter. The fields are reassigned from the
     * inflated item in the same way.
     */
    static final class ImageViewHolder extends  RecyclerView.ViewHolder{

        ImageView mImageView;
        ImageView deleteImageview;
        FrameLayout fl_layout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.imageview);
            fl_layout = (FrameLayout) itemView.findViewById(R.id.fl_layout);
            deleteImageview = (ImageView) itemView.findViewById(R.id.delete_imageview);
        }
    }
    /**
     * Accepting goes through the same _method "9" as getData, with cruidType "11" and the
     * accepting user in _receiptUserId. Only a success changes the button. Failures and server
     * messages are shown as a toast, and the button stays clickable.
     */
    private void acceptOrder() {
        JsonObject jsonObject = new JsonObject();
        // Uses the same fallback as getData. The buttons are wired in initView even when no data
        // loads, so this branch is used when the screen was opened without "chiId".
        jsonObject.addProperty("_ordersChiId",TextUtils.isEmpty(orderChiID)?getInstance().getUserId():orderChiID);
        if(getSysUserBindApp()!=null){
            jsonObject.addProperty("_receiptUserId",getSysUserBindApp().getUserId());
        }else {
            jsonObject.addProperty("_receiptUserId",getInstance().getUserId());
        }
        jsonObject.addProperty("cruidType","11");


        Map<String, String> map = new HashMap<>();

        if (getSysUserBindApp() != null) {
            map.put("userId", getSysUserBindApp().getUserId());
        } else {
            map.put("userId", getInstance().getUserId());
        }
        map.put("_method","9");
        map.put("_methodType","post");
        map.put("paramJson", jsonObject.toString());

        orderBoolAccept(map, new ApiCallBack<BaseEntity<Object >>() {
            @Override
            public void onSucc(BaseEntity<Object> model) {
                tv_jiedan.setActivated(true);
                tv_jiedan.setText("已接单");
            }

            @Override
            public void onFail() {
                ToastUtils.showLong(mContext,"接单失败");
            }

            @Override
            public void onMessage(int code,String message) {
                ToastUtils.showLong(mContext,message);
            }
        });
    }
    /**
     * Sends the accept request. Result handling is the same as getOrderChi.
     */
    public void orderBoolAccept(Map<String, String> map, final ApiCallBack<BaseEntity<Object>> callBack) {
        ApiManager.orderBoolAccept(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> returnBillForListBaseEntity) {
                        if (returnBillForListBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(returnBillForListBaseEntity);
                        } else {

                            if (returnBillForListBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(returnBillForListBaseEntity.getCode());
                            } else {
                                callBack.onMessage(returnBillForListBaseEntity.getCode(), returnBillForListBaseEntity.getMessage());
                            }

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
     * Ignore, refuse and revoke all use cancelOrderChi and differ only in cruidType: "7" here,
     * "10" for refuse and "8" for revoke. These send plain form fields rather than a paramJson.
     * Only a success marks the button done.
     */
    private void ignoreOrder() {
        Map<String, String> map = new HashMap<>();
        if (getSysUserBindApp() != null) {
            map.put("userId", getSysUserBindApp().getUserId());
        } else {
            map.put("userId", getInstance().getUserId());
        }
        map.put("orderId", orderId);
        map.put("ordersChiId", orderChiID);
        map.put("cruidType", "7");
        ignoreOrder(map, new ApiCallBack<BaseEntity<Object>>() {
            @Override
            public void onSucc(BaseEntity<Object> model) {
                tv_hulue.setActivated(true);
                tv_hulue.setText("已忽略");
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onMessage(int code,String message) {

            }
        });
    }

    /**
     * Refuse: cruidType "10" through the same cancelOrderChi call as ignore.
     */
    private void refuseeOrder() {
        Map<String, String> map = new HashMap<>();
        if (getSysUserBindApp() != null) {
            map.put("userId", getSysUserBindApp().getUserId());
        } else {
            map.put("userId", getInstance().getUserId());
        }
        map.put("orderId", orderId);
        map.put("ordersChiId", orderChiID);
        map.put("cruidType", "10");
        ignoreOrder(map, new ApiCallBack<BaseEntity<Object>>() {
            @Override
            public void onSucc(BaseEntity<Object> model) {
                tv_jujue.setActivated(true);
                tv_jujue.setText("已拒绝");
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onMessage(int code,String message) {

            }
        });
    }

    /**
     * Revoke: cruidType "8" through the same cancelOrderChi call as ignore.
     */
    private void revokeOrder() {
        Map<String, String> map = new HashMap<>();
        if (getSysUserBindApp() != null) {
            map.put("userId", getSysUserBindApp().getUserId());
        } else {
            map.put("userId", getInstance().getUserId());
        }
        map.put("orderId", orderId);
        map.put("ordersChiId", orderChiID);
        map.put("cruidType", "8");
        ignoreOrder(map, new ApiCallBack<BaseEntity<Object>>() {
            @Override
            public void onSucc(BaseEntity<Object> model) {
                tv_chexiao.setActivated(true);
                tv_chexiao.setText("已撤销");
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onMessage(int code,String message) {

            }
        });
    }

    /**
     * Shared by ignore, refuse and revoke despite its name. It handles 1000 and 1004 the same way
     * as the other request wrappers.
     */
    public void ignoreOrder(Map<String, String> map, final ApiCallBack<BaseEntity<Object>> callBack) {
        ApiManager.cancelOrderChi(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> returnBillForListBaseEntity) {
                        if (returnBillForListBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(returnBillForListBaseEntity);
                        } else {

                            if (returnBillForListBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(returnBillForListBaseEntity.getCode());
                            } else {
                                callBack.onMessage(returnBillForListBaseEntity.getCode(), returnBillForListBaseEntity.getMessage());
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

}
