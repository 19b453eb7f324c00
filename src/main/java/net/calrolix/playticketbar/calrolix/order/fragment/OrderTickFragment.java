/*
 * Shows one waybill: its fields come from an orderJsonStr object handed in through
 * setOrderJsonStr, and its flow steps are fetched from the server by orderId and shown in a
 * ListView stretched to its full height. From here the user can collapse sections, copy a text
 * summary to the clipboard, send the order to the market or withdraw it, and start or cancel
 * dispatch. For each flow step the user can add remarks or images, finish the step or delete
 * images. Every server call goes through an RxJava chain that runs on the io scheduler and reports
 * back on the main thread through ApiCallBack. After a successful action the fragment changes the
 * matching state field on orderJsonStr or the flow list in place and re-renders instead of
 * reloading. orderId and orderJsonStr must be set before bindView runs.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.Serializable;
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
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.view.ImagePreviewActivity;
import net.calrolix.playticketbar.calrolix.order.activity.DispatchOrderActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderFlowRemakeActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrdersFlowLog;
import net.calrolix.playticketbar.calrolix.order.bean.ReturnSystemOrderFlow;
import net.calrolix.playticketbar.calrolix.order.bean.SystemOrderFlow;
import net.calrolix.playticketbar.calrolix.order.bean.orderJsonStr;
import net.calrolix.playticketbar.calrolix.order.bean.returnYGTCode;
import net.calrolix.playticketbar.calrolix.order.bean.zhuanfa;
import net.calrolix.playticketbar.server.widget.HorizontalListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 运单
 */
public class OrderTickFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Header and section views are injected by ButterKnife from the layout named in getContentId.
     * They are null until that binding happens, so every method that touches them is reached from
     * bindView or later.
     */
    @Bind(R.id.tv_shangjia_top)
    TextView tv_shangjia_top;
    @Bind(R.id.tv_xiajia_top)
    TextView tv_xiajia_top;
    @Bind(R.id.tv_xiangxing)
    TextView tv_xiangxing;
    @Bind(R.id.tv_mendian)
    TextView tv_mendian;
    @Bind(R.id.tv_shijitixiang)
    TextView tv_shijitixiang;
    @Bind(R.id.tv_jingangmatou)
    TextView tv_jingangmatou;
    @Bind(R.id.tv_yaodian)
    TextView tv_yaodian;
    @Bind(R.id.tv_tixiangma)
    TextView tv_tixiangma;
    @Bind(R.id.tv_tidanhao)
    TextView tv_tidanhao;
    @Bind(R.id.tv_fenghao)
    TextView tv_fenghao;
    @Bind(R.id.tv_xianghao)
    TextView tv_xianghao;
    @Bind(R.id.tv_waiyunbianhao)
    TextView tv_waiyunbianhao;
    @Bind(R.id.tv_jihua)
    TextView tv_jihua;
    @Bind(R.id.tv_shiji)
    TextView tv_shiji;
    @Bind(R.id.tv_shouji)
    TextView tv_shouji;
    @Bind(R.id.tv_yunjia_middle)
    TextView tv_yunjia_middle;
    @Bind(R.id.tv_shangjia)
    TextView tv_shangjia;
    @Bind(R.id.tv_xiajia_botom)
    TextView tv_xiajia_botom;
    @Bind(R.id.tv_yunjia_bottom)
    TextView tv_yunjia_bottom;
    @Bind(R.id.tv_siji)
    TextView tv_siji;
    @Bind(R.id.tv_siji_bottom)
    TextView tv_siji_bottom;
    @Bind(R.id.tv_xiangxing_bottom)
    TextView tv_xiangxing_bottom;
    @Bind(R.id.tv_yaodian_bottom)
    TextView tv_yaodian_bottom;
    @Bind(R.id.tv_beizhu)
    TextView tv_beizhu;
    @Bind(R.id.tv_xiangdan)
    TextView tv_xiangdan;
    @Bind(R.id.tv_diaodu)
    TextView tv_diaodu;
    @Bind(R.id.tv_diaodu_bottom)
    TextView tv_diaodu_bottom;
    @Bind(R.id.tv_pindan)
    TextView tv_pindan;
    @Bind(R.id.fl_pindan)
    FrameLayout fl_pindan;
    @Bind(R.id.fl_diaodu)
    FrameLayout fl_diaodu;
    @Bind(R.id.ll_xiangdan)
    LinearLayout ll_xiangdan;
    @Bind(R.id.ll_siji)
    LinearLayout ll_siji;
    @Bind(R.id.lv_systemflow)
    ListView lv_systemflow;
    @Bind(R.id.tv_dianhua_bottom)
    TextView tv_dianhua_bottom;
    @Bind(R.id.tv_dianhua_middle)
    TextView tv_dianhua_middle;
    @Bind(R.id.tv_chehao)
    TextView tv_chehao;
    @Bind(R.id.tv_mendian_bottom)
    TextView tv_mendian_bottom;
    @Bind(R.id.tv_fzbox)
    TextView tv_fzbox;
    @Bind(R.id.tv_hangci)
    TextView tv_hangci;
    @Bind(R.id.tv_zhuangshi)
    TextView tv_zhuangshi;
    @Bind(R.id.tv_chengjiao)
    TextView tv_chengjiao;
    @Bind(R.id.tv_quxiao)
    TextView tv_quxiao;
    /**
     * The flow steps of the order. initData replaces this reference with the server's list, and
     * the same object is handed to SystemOrderFlowAdapter. The adapter, showDialog10 and handler2
     * all index it by a row position, so an in-place change here shows up on the next
     * notifyDataSetChanged.
     */
    private List<SystemOrderFlow> systemOrderFlowList = new ArrayList<>();
    /**
     * Stays null until the first successful load runs initData. The remark and image-upload
     * success paths call updateListView on it, so they rely on a load having finished first.
     */
    private SystemOrderFlowAdapter systemOrderFlowAdapter;
    /**
     * Passed to ImageSelectorActivity.startByFragment whenever a flow row's add-image button is
     * tapped.
     */
    ArrayList<String> stringList1 = new ArrayList<>();
    /**
     * Defaults to "" rather than null. getData sends it as ordersId; it is also sent when
     * cancelling, finishing a flow step or cancelling dispatch, and it is passed on to the
     * dispatch and remark screens.
     */
    private String orderId = "";

    public String getOrderId() {
        return orderId;
    }

    /**
     * Must be called before bindView. Otherwise the first getData sends an empty ordersId, and the
     * list stays unloaded until the next visibility change triggers a reload.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public orderJsonStr getOrderJsonStr() {
        return orderJsonStr;
    }

    /**
     * The header renders only when this is non-null at bindView or at a visibility change. The
     * object is then mutated in place by the market and dispatch actions.
     */
    public void setOrderJsonStr(orderJsonStr orderJsonStr) {
        this.orderJsonStr = orderJsonStr;
    }

    /**
     * The order record behind the header. qtState6 drives the market button and qtState3 drives
     * the dispatch button. Successful actions rewrite these two fields locally and call initHead
     * again, so the buttons change without a server reload.
     */
    orderJsonStr orderJsonStr;

    /**
     * Each of the four section headers toggles its section. In every case the activated flag is
     * the inverse of visibility: activated true pairs with a hidden section and false with a shown
     * one. For example, tapping 拼单 while it is activated clears the flag and shows fl_pindan; the
     * next tap hides it again. tv_fzbox copies the order summary instead of toggling anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pindan:
                if (tv_pindan.isActivated()) {
                    tv_pindan.setActivated(false);
                    fl_pindan.setVisibility(View.VISIBLE);
                } else {
                    tv_pindan.setActivated(true);
                    fl_pindan.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_xiangdan:
                if (tv_xiangdan.isActivated()) {
                    tv_xiangdan.setActivated(false);
                    ll_xiangdan.setVisibility(View.VISIBLE);
                } else {
                    tv_xiangdan.setActivated(true);
                    ll_xiangdan.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_diaodu:
                if (tv_diaodu.isActivated()) {
                    tv_diaodu.setActivated(false);
                    fl_diaodu.setVisibility(View.VISIBLE);
                } else {
                    tv_diaodu.setActivated(true);
                    fl_diaodu.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_siji:
                if (tv_siji.isActivated()) {
                    tv_siji.setActivated(false);
                    ll_siji.setVisibility(View.VISIBLE);
                } else {
                    tv_siji.setActivated(true);
                    ll_siji.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_fzbox:
                // Reads the current field, so the copy reflects any state changes made since the
                // header was first drawn.
                copyBoxNum(orderJsonStr);
                break;
        }
    }

    /**
     * Asks the server for the order's flow steps and fills the list with them. A loading dialog is
     * shown first, and each of the three callbacks dismisses it. The success toast and initData
     * run only when the response carries data; a null payload just closes the dialog and leaves
     * the current list in place.
     */
    private void getData() {
        JsonObject object = new JsonObject();
        // TextUtils.isEmpty covers both null and "". A missing id is therefore sent as an empty
        // string instead of being written by Gson as JSON null.
        object.addProperty("ordersId", TextUtils.isEmpty(orderId) ? "" : orderId);
        Map<String, String> map = new HashMap<>();
        // Every request in this class uses the same four-key form: _method, userId, _methodType
        // and paramJson, with paramJson holding the JSON body as a string. Only _method and the
        // body differ from one operation to another.
        map.put("_method", "4");
        // When a system user is bound to the app, that user's id takes precedence over the
        // logged-in user's id. Every request here makes the same choice, both in the form and in
        // the JSON bodies.
        if (UserManager.getSysUserBindApp() != null) {
            map.put("userId", UserManager.getSysUserBindApp().getUserId());
        } else {
            map.put("userId", UserManager.getInstance().getUserId());
        }
        map.put("_methodType", "post");
        map.put("paramJson", object.toString());
        LoadManager.showLoad(mContext, "加载中");
        getSystemOrderFlow(map, new ApiCallBack<BaseEntity<ReturnSystemOrderFlow>>() {
            @Override
            public void onSucc(BaseEntity<ReturnSystemOrderFlow> data) {
                LoadManager.dismissLoad();
                // A successful response code with no data gives no toast and no list update.
                if (data.getData() != null) {
                    ToastUtils.showLong(mContext, "加载成功");
                    initData(data.getData());
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext, "加载失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext, message);
            }
        });
    }

    /**
     * Writes every header field from the order and then rewires two action buttons from the
     * order's state codes. qtState6 "1" or "3" turns tv_quxiao into a cancel button; any other
     * value, including null, turns it into 发市场 (send to market). qtState3 "1" or "2" turns
     * tv_diaodu_bottom into a cancel-dispatch button; any other value turns it into 调度 (dispatch).
     * Each call replaces the earlier click listeners, so re-rendering after a state change is what
     * switches a button's behaviour.
     */
    private void initHead(orderJsonStr orderJsonStr) {
        // The two market dates are formatted only when present. A null date leaves whatever text
        // the view already held, including text from an earlier render.
        if (orderJsonStr.getPinmaiMarketJdate() != null) {
            tv_chengjiao.setText(TimeUtil.getFetureDate(orderJsonStr.getPinmaiMarketJdate().getTime()));
        }

        if (orderJsonStr.getPinmaiMarketSdate() != null) {
            tv_zhuangshi.setText(TimeUtil.getFetureDate(orderJsonStr.getPinmaiMarketSdate().getTime()));
        }
        // Several values appear twice, once in the top block and once in the lower sections:
        // orderField3, carrer, qu, xianggui, points, yunfei and cphone.
        tv_shangjia_top.setText(orderJsonStr.getOrderField3());
        tv_mendian.setText(orderJsonStr.getQu());
        tv_xiajia_top.setText(orderJsonStr.getCarrer());
        tv_xiangxing.setText(orderJsonStr.getXianggui());
        tv_shijitixiang.setText(orderJsonStr.getBoxareaActual());
        tv_jingangmatou.setText(orderJsonStr.getInportarea());
        tv_yaodian.setText(orderJsonStr.getPoints());
        // The string equality checks are written constant-first, so a null state simply falls to
        // the send-to-market branch.
        if ("1".equals(orderJsonStr.getQtState6()) || "3".equals(orderJsonStr.getQtState6())) {
            tv_quxiao.setText("取消");
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shown dialog is stored in dialog1. The button listeners read that field
                    // when they are clicked, so they dismiss whichever CusAlert was shown most
                    // recently.
                    CusAlert alert = new CusAlert(mContext);
                    alert.withTitle("确定取消吗？").withMessage("")
                            .withNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            })
                            .withPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                    // The withdraw body reuses chiFenlei "4", the same value that
                                    // sending to the market uses. The cancel-dispatch body uses
                                    // "1" with the same tagType and goes to the same endpoint.
                                    JsonObject object = new JsonObject();
                                    // The withdraw call takes the fragment's orderId, while the
                                    // send call in showDialog6 takes item.getId().
                                    object.addProperty("ordersId", orderId);
                                    if (UserManager.getSysUserBindApp() != null) {
                                        object.addProperty("userId", UserManager.getSysUserBindApp().getUserId());
                                    } else {
                                        object.addProperty("userId", UserManager.getInstance().getUserId());
                                    }
                                    object.addProperty("tagType", "2");//取消为2
                                    object.addProperty("chiFenlei", "4");
                                    Map<String, String> map = new HashMap<>();
                                    if (UserManager.getSysUserBindApp() != null) {
                                        map.put("userId", UserManager.getSysUserBindApp().getUserId());
                                    } else {
                                        map.put("userId", UserManager.getInstance().getUserId());
                                    }
                                    map.put("_method", "7");
                                    map.put("_methodType", "post");
                                    map.put("paramJson", object.toString());
                                    LoadManager.showLoad(getActivity(), "取消中...");
                                    // Withdrawing from the market goes through cancelReleaseMarket
                                    // with _method "7".
                                    cancelReleaseMarket(map, new ApiCallBack<BaseEntity<Object>>() {
                                        @Override
                                        public void onSucc(BaseEntity<Object> data) {
                                            LoadManager.dismissLoad();
                                            // Setting qtState6 to "0" and re-rendering swaps the
                                            // button back to 发市场. A failed request leaves the
                                            // state unchanged.
                                            orderJsonStr.setQtState6("0");
                                            initHead(orderJsonStr);
                                        }

                                        @Override
                                        public void onFail() {
                                            LoadManager.dismissLoad();
                                            ToastUtils.showLong(getActivity(), "取消失败");
                                        }

                                        @Override
                                        public void onMessage(int code, String message) {
                                            LoadManager.dismissLoad();
                                            ToastUtils.showLong(getActivity(), message);
                                        }
                                    });
                                }
                            });
                    dialog1 = alert.show();
                }
            });
        } else {
            // Covers any qtState6 other than "1" or "3". The dialog it opens sets the state to "1"
            // on success.
            tv_quxiao.setText("发市场");
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog6(orderJsonStr);
                }
            });
        }
        tv_tidanhao.setText(orderJsonStr.getTnumber());
        tv_xianghao.setText(orderJsonStr.getBoxNum());
        tv_tixiangma.setText(orderJsonStr.getYgtNumber());
        tv_fenghao.setText(orderJsonStr.getSeal());
        tv_waiyunbianhao.setText(orderJsonStr.getWybh());
        tv_hangci.setText(orderJsonStr.getEvoyage());
        tv_dianhua_middle.setText(orderJsonStr.getCphone());
        tv_yunjia_middle.setText(orderJsonStr.getYunfei());

        // Unlike the market dates, the two dispatch dates are set as the strings the order already
        // holds, without formatting.
        tv_jihua.setText(orderJsonStr.getDiaoduJDate());
        tv_shiji.setText(orderJsonStr.getDiaoduSDate());

        tv_shangjia.setText(orderJsonStr.getOrderField3());
        tv_xiajia_botom.setText(orderJsonStr.getCarrer());
        tv_yunjia_bottom.setText(orderJsonStr.getYunfei());
        tv_mendian_bottom.setText(orderJsonStr.getQu());//门点
        tv_dianhua_bottom.setText(orderJsonStr.getCphone());
        tv_chehao.setText(orderJsonStr.getOrderField10());//车号
        tv_xiangxing_bottom.setText(orderJsonStr.getXianggui());
        tv_yaodian_bottom.setText(orderJsonStr.getPoints());
        tv_beizhu.setText(orderJsonStr.getDiaoduremark());


        // Dispatch state "1" or "2" offers cancellation. After a successful cancel, cancelDiaoDu
        // sets the state to "0", which brings the 调度 button back.
        if ("1".equals(orderJsonStr.getQtState3()) || "2".equals(orderJsonStr.getQtState3())) {
            tv_diaodu_bottom.setText("取消");
            tv_diaodu_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消调度
                    CusAlert alert = new CusAlert(mContext);
                    alert.withTitle("确定取消吗？").withMessage("")
                            .withNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            })
                            .withPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                    cancelDiaoDu();
                                }
                            });
                    dialog1 = alert.show();
                }
            });
        } else {
            tv_diaodu_bottom.setText("调度");
            tv_diaodu_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发布调度
                    Intent intent = new Intent(getActivity(), DispatchOrderActivity.class);
                    intent.putExtra("object", orderJsonStr);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, 77);
                }
            });
        }
        // The copy button is wired here rather than in initView, so it responds only after the
        // header has been rendered at least once.
        tv_fzbox.setOnClickListener(this);
    }

    /**
     * Holds the most recent CusAlert dialog. It is shared by the withdraw, cancel-dispatch and
     * finish-flow confirmations, and it is overwritten each time one of them is shown.
     */
    Dialog dialog1;

    /**
     * 流程备注
     */
    private void showDialog10(int position) {
        // Remark dialog for the flow step at position. The window is sized after show() to three
        // quarters of the screen width with wrap-content height; for example, a 1080 px wide
        // screen gives an 810 px wide dialog. The height value is read but not used in the sizing.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.lay_dialog_remarks, null);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(view1);
        builder.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        builder.getWindow().setLayout(width * 3 / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tv_cancel = (TextView) view1.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view1.findViewById(R.id.tv_sure);
        EditText et_content = (EditText) view1.findViewById(R.id.et_content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                OrdersFlowLog ordersFlowLog = new OrdersFlowLog();
                // The text is trimmed but not checked. An empty remark is still sent as a log
                // entry with an empty remake field.
                ordersFlowLog.setRemake(et_content.getText().toString().trim());
                // position is the row index captured when the row was bound. It indexes
                // systemOrderFlowList, the same list the adapter shows.
                ordersFlowLog.setFlowId(systemOrderFlowList.get(position).getFlowId());
                // New log entries, whether remarks here or uploaded images in handler2, are sent
                // with _type "1". Deletions send the same endpoint _type "3".
                ordersFlowLog.set_type("1");
                Map<String, String> map = new HashMap<>();
                // Any Date fields of OrdersFlowLog are written in this pattern. The same builder
                // setup is repeated for every flow-log request.
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                map.put("_method", "5");
                if (UserManager.getSysUserBindApp() != null) {
                    map.put("userId", UserManager.getSysUserBindApp().getUserId());
                } else {
                    map.put("userId", UserManager.getInstance().getUserId());
                }
                map.put("_methodType", "post");
                map.put("paramJson", gson.toJson(ordersFlowLog));
                LoadManager.showLoad(getActivity(), "正在上传中");
                CRUD_Order_flow(map, new ApiCallBack<BaseEntity<Object>>() {
                    @Override
                    public void onSucc(BaseEntity<Object> data) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(getActivity(), "上传成功");
                        // On success the new entry is appended locally instead of reloading.
                        // getView rebuilds the remark text from the log list, so the new remark
                        // appears in parentheses on the row.
                        systemOrderFlowList.get(position).getOrdersFlowLogList().add(ordersFlowLog);
                        systemOrderFlowAdapter.updateListView(systemOrderFlowList);
                    }

                    @Override
                    public void onFail() {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(getActivity(), "上传失败");
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(getActivity(), message);
                    }
                });
            }
        });
    }

    /**
     * 发市场
     */
    private void showDialog6(orderJsonStr item) {
        // Send-to-market dialog, prefilled from the order, sized to three quarters of the screen
        // width like the remark dialog. The user picks yes or no for sending to the market and for
        // accepting pushes, adds an optional note and sends. Cancel only closes the dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lay_release_market, null);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(view);
        builder.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        builder.getWindow().setLayout(width * 3 / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
        final TextView tv_zhuanfa = (TextView) view.findViewById(R.id.tv_zhuanfa);
        // Maps the business-type code to a label. For example, "2" shows 出口 (export). Any code
        // outside "1"–"6" is shown as the raw value.
        switch (item.getImports()) {
            case "6":
                tv_zhuanfa.setText("快递");
                break;
            case "1":
                tv_zhuanfa.setText("进口");
                break;
            case "2":
                tv_zhuanfa.setText("出口");
                break;
            case "3":
                tv_zhuanfa.setText("内货");
                break;
            case "4":
                tv_zhuanfa.setText("带货");
                break;
            case "5":
                tv_zhuanfa.setText("带箱");
                break;
            default:
                tv_zhuanfa.setText(item.getImports());
                break;
        }
        TextView tv_xianggui = (TextView) view.findViewById(R.id.tv_xianggui);
        tv_xianggui.setText(item.getXianggui());
        TextView tv_maozhong = (TextView) view.findViewById(R.id.tv_maozhong);
        tv_maozhong.setText(item.getBoxarea());
        TextView tv_mendian = (TextView) view.findViewById(R.id.tv_mendian);
        tv_mendian.setText(item.getQu());
        final TextView tv_zuoxiangshijian = (TextView) view.findViewById(R.id.tv_zuoxiangshijian);
        // The container time is shown only when the order has one.
        if (item.getZtime() != null) {
            tv_zuoxiangshijian.setText(TimeUtil.getFetureDate(item.getZtime().getTime()));
        }
        TextView tv_yaodian = (TextView) view.findViewById(R.id.tv_yaodian);
        tv_yaodian.setText(item.getPoints());
        TextView tv_pinmaileixing = (TextView) view.findViewById(R.id.tv_pinmaileixing);
        tv_pinmaileixing.setText(item.getDantuo());
        final TextView tv_fasongshichang = (TextView) view.findViewById(R.id.tv_fasongshichang);
        // Both yes/no fields open the same picker, which writes 是 or 否 into the tapped view. Their
        // text is read back only when Send is pressed.
        tv_fasongshichang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogYesOrNo(tv_fasongshichang);
            }
        });
        final TextView tv_jieshoutuisong = (TextView) view.findViewById(R.id.tv_jieshoutuisong);
        tv_jieshoutuisong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogYesOrNo(tv_jieshoutuisong);
            }
        });
        final EditText et_zhuangxiangbeizhu = (EditText) view.findViewById(R.id.et_zhuangxiangbeizhu);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        TextView tv_send = (TextView) view.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request starts. A failed send therefore means
                // reopening the dialog and entering the choices again.
                builder.dismiss();
                JsonObject object = new JsonObject();
                object.addProperty("ordersId", item.getId());
                if (UserManager.getSysUserBindApp() != null) {
                    object.addProperty("userId", UserManager.getSysUserBindApp().getUserId());
                } else {
                    object.addProperty("userId", UserManager.getInstance().getUserId());
                }
                // Only the exact text 是 maps to "1"; anything else, including the layout's initial
                // text if the user never picked, maps to "2". The push flag on the next line
                // follows the same rule.
                object.addProperty("orderTemp4", "是".equals(tv_fasongshichang.getText().toString()) ? "1" : "2");//发送市场
                object.addProperty("matching_push", "是".equals(tv_jieshoutuisong.getText().toString()) ? "1" : "2");//接受推送
                object.addProperty("msgContent", et_zhuangxiangbeizhu.getText().toString());
                // tagType "1" marks this as a send, against "2" for the withdraw and
                // cancel-dispatch bodies, which go out with the same _method "7".
                object.addProperty("tagSpecial", "1");
                object.addProperty("tagType", "1");
                object.addProperty("chiFenlei", "4");

                Map<String, String> map = new HashMap<>();
                if (UserManager.getSysUserBindApp() != null) {
                    map.put("userId", UserManager.getSysUserBindApp().getUserId());
                } else {
                    map.put("userId", UserManager.getInstance().getUserId());
                }
                map.put("_method", "7");
                map.put("_methodType", "post");
                map.put("paramJson", object.toString());
                LoadManager.showLoad(getActivity(), "正在发送到市场...");
                zhuanfa(map, new ApiCallBack<BaseEntity<zhuanfa>>() {
                    @Override
                    public void onSucc(BaseEntity<zhuanfa> data) {
                        LoadManager.dismissLoad();
                        // The response nests a second data level. Only when that inner value is
                        // non-null is the order marked as on the market ("1") and the header
                        // re-rendered; otherwise the call ends silently.
                        if (data.getData().getData() != null) {
                            orderJsonStr.setQtState6("1");
                            initHead(orderJsonStr);
                        }
                    }

                    @Override
                    public void onFail() {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(getActivity(), "发送到市场失败");
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(getActivity(), message);
                    }
                });
            }
        });
    }

    private void showDialogYesOrNo(TextView item) {
        // Reuses a four-option layout as a yes/no picker: d0 becomes 是, d1 becomes 否, and d2 and
        // d3 are hidden. The choice is written into the given TextView and the picker closes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mydialogphotolookbig, null);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(view);
        builder.show();
        TextView d0 = (TextView) view.findViewById(R.id.d0);
        d0.setText("是");
        d0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setText("是");
                builder.dismiss();
            }
        });
        TextView d1 = (TextView) view.findViewById(R.id.d1);
        d1.setText("否");
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setText("否");
                builder.dismiss();
            }
        });
        TextView d2 = (TextView) view.findViewById(R.id.d2);
        d2.setVisibility(View.GONE);
        TextView d3 = (TextView) view.findViewById(R.id.d3);
        d3.setVisibility(View.GONE);
    }

    /**
     * Builds a plain-text summary for the clipboard. Each non-empty field becomes a "label:value"
     * line in a fixed order, and a closing reminder line always follows. For example, an order
     * with only tnumber "A1" and boxNum "B2" yields "提单号:A1\n箱号:B2\n" plus the reminder. A success
     * toast follows the copy.
     */
    private void copyBoxNum(orderJsonStr orderJsonStr) {
        StringBuffer buffer = new StringBuffer();
        // The container time line is added only when the order and its ztime exist and the
        // month-formatted text is non-empty.
        if ((orderJsonStr != null) && (orderJsonStr.getZtime() != null) && (!TextUtils.isEmpty(TimeUtil.getTimeMonth(orderJsonStr.getZtime().getTime())))) {
            buffer.append("做箱事件:" + TimeUtil.getTimeMonth(orderJsonStr.getZtime().getTime()) + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getOrderField3())) {
            buffer.append("委托人:" + orderJsonStr.getOrderField3() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getShipName())) {
            buffer.append("船名/航次:" + orderJsonStr.getShipName() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getTnumber())) {
            buffer.append("提单号:" + orderJsonStr.getTnumber() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getBoxNum())) {
            buffer.append("箱号:" + orderJsonStr.getBoxNum() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getSeal())) {
            buffer.append("封号:" + orderJsonStr.getSeal() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getXianggui())) {
            buffer.append("箱型:" + orderJsonStr.getXianggui() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getBoxarea())) {
            buffer.append("箱重:" + orderJsonStr.getBoxarea() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getCard1())) {
            buffer.append("白卡号:" + orderJsonStr.getCard1() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getSijiName())) {
            buffer.append("司机:" + orderJsonStr.getSijiName() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getOrderField10())) {
            buffer.append("车号:" + orderJsonStr.getOrderField10() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getSijiMobile())) {
            buffer.append("驾驶员手机:" + orderJsonStr.getSijiMobile() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getQu())) {
            buffer.append("门点:" + orderJsonStr.getQu() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getAddress())) {
            buffer.append("做箱地点:" + orderJsonStr.getAddress() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getCustomerSuitcases())) {
            buffer.append("提箱地点:" + orderJsonStr.getCustomerSuitcases() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getInportarea())) {
            buffer.append("进港码头:" + orderJsonStr.getInportarea() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getReturnboxarea())) {
            buffer.append("还箱地点:" + orderJsonStr.getReturnboxarea() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getChaozhong())) {
            buffer.append("超重:" + orderJsonStr.getChaozhong() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getDaishi())) {
            buffer.append("过时:" + orderJsonStr.getDaishi() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getGuoye())) {
            buffer.append("过夜:" + orderJsonStr.getGuoye() + "\n");
        }
        // Unlike the market dialog, the summary writes the business type as its raw code, not as a
        // label.
        if (!TextUtils.isEmpty(orderJsonStr.getImports())) {
            buffer.append("业务类型:" + orderJsonStr.getImports() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getCarrer())) {
            buffer.append("承运人:" + orderJsonStr.getCarrer() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getClient())) {
            buffer.append("委托联系人:" + orderJsonStr.getClient() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getBcontacts())) {
            buffer.append("做箱联系:" + orderJsonStr.getBcontacts() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getPoints())) {
            buffer.append("做箱要点:" + orderJsonStr.getPoints() + "\n");
        }
        if (!TextUtils.isEmpty(orderJsonStr.getPackingRemarks())) {
            buffer.append("做箱备注:" + orderJsonStr.getPackingRemarks() + "\n");
        }
        // Because the reminder is always appended, the clip is never empty, even when every field
        // is blank. The clip's label is 复制箱封号.
        ClipData data = ClipData.newPlainText("复制箱封号", buffer.append("提醒：请仔细核对箱封号，如发现图片与文字不符，请与我司确认，船名航次与提单号以订舱一代为准！" + "\n").toString());
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(data);
        ToastUtils.showLong(getActivity(), "复制箱封号成功");
    }

    /**
     * Installs the freshly loaded flow list. It replaces the shared list reference, builds a new
     * adapter over it and clears any item-click listener, because rows react only through their
     * own buttons. It then sets the ListView's height to the sum of its rows, so all steps are
     * laid out at once.
     */
    private void initData(ReturnSystemOrderFlow returnSystemOrderFlow) {
        systemOrderFlowList = returnSystemOrderFlow.getKEY_FLOW_LIST();
        systemOrderFlowAdapter = new SystemOrderFlowAdapter(systemOrderFlowList, getActivity());
        lv_systemflow.setAdapter(systemOrderFlowAdapter);
        lv_systemflow.setOnItemClickListener(null);
        setListViewHeightBasedOnChildren(lv_systemflow);
    }

    /**
     * Routes three kinds of results. Request 77 comes from the dispatch screen. Request 88 comes
     * from the remark screen and always reloads, whatever the result code. Any other request code
     * that returns RESULT_OK is treated as an image selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 77) {
            // DispatchOrderActivity answers a dispatch that went through with result code 77.
            if (resultCode == 77) {
                orderJsonStr.setQtState3("1");
                initHead(orderJsonStr);
            }
        } else if (requestCode == 88) {
            // Reloads the whole flow list, since the remark screen may have changed its logs.
            getData();
        } else if (resultCode == Activity.RESULT_OK) {
            // In this branch the request code is handed to the upload, and handler2 later reads
            // msg.arg1 as the flow index. Each row passes its own position to
            // ImageSelectorActivity in getView.
            LoadManager.showLoad(getActivity(), "正在上传中");
            // The selected local image paths come back under the outputList extra.
            ArrayList<String> stringList = (ArrayList<String>) data.getSerializableExtra("outputList");
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Upload progress and results arrive as messages on handler2. The loading dialog shown
            // above stays up until handler2 or the later save callbacks dismiss it.
            UpFilesUtil.uploadImage(getActivity(), "http://files.example/upload/uploadFileUcloud", map, stringList, handler2, requestCode);
        }
    }

    // 17: 图片上传成功, 34: 上传出错, 51: 上传失败
    private Handler handler2 = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so its views and dialogs can be touched directly. An error or
        // message code dismisses the loading dialog and shows a toast. A successful upload does
        // not end the flow: the returned file URL becomes a new flow log that is saved through
        // CRUD_Order_flow, and the loading dialog stays up until that request answers.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // These locals are final because the anonymous save callback below captures them.
            final OrdersFlowLog ordersFlowLog;
            Map<String, String> map;
            final int posi;
            switch (msg.what) {
                case UpFilesUtil.ERROR:
                    LoadManager.dismissLoad();
                    ToastUtils.showLong(mContext, "图片上传失败");
                    break;
                case UpFilesUtil.SUCCESS:
                    returnYGTCode it = (returnYGTCode) msg.obj;
                    // arg1 carries the flow index that the upload was started for, and
                    // ordersFlowLog is tied to that step's flowId.
                    posi = msg.arg1;
                    ordersFlowLog = new OrdersFlowLog();
                    ordersFlowLog.setFileUrl(it.getFileUrl());
                    ordersFlowLog.setFlowId(systemOrderFlowList.get(posi).getFlowId());
                    ordersFlowLog.set_type("1");
                    map = new HashMap<>();
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    map.put("_method", "5");
                    if (UserManager.getSysUserBindApp() != null)
                        map.put("userId", UserManager.getSysUserBindApp().getUserId());
                    else
                        map.put("userId", UserManager.getInstance().getUserId());
                    map.put("_methodType", "post");
                    map.put("paramJson", gson.toJson(ordersFlowLog));
                    CRUD_Order_flow(map, new ApiCallBack<BaseEntity<Object>>() {
                        @Override
                        public void onSucc(BaseEntity<Object> data) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(getActivity(), "上传成功");
                            // On success the image entry is appended to that step's log list and
                            // the adapter refreshed, so the new thumbnail appears without
                            // reloading.
                            systemOrderFlowList.get(posi).getOrdersFlowLogList().add(ordersFlowLog);
                            systemOrderFlowAdapter.updateListView(systemOrderFlowList);
                        }

                        @Override
                        public void onFail() {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(getActivity(), "上传失败");
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(getActivity(), message);
                        }
                    });
                    break;
                case UpFilesUtil.MESSAGE:
                    LoadManager.dismissLoad();
                    ToastUtils.showLong(mContext, "图片上传出错了");
                    break;
            }
        }
    };

    /**
     * Sends a flow-log change, whether an added remark, an added image or a deletion, and turns
     * the server's reply into one callback. Code SUCCESS calls onSucc. INVOIDTOKEN calls
     * AppManager.startLoninHome and none of the callbacks. Any other code calls onMessage with the
     * server's message, and a thrown error calls onFail. The same four-way dispatch is repeated
     * for every endpoint below.
     */
    public void CRUD_Order_flow(Map<String, String> map, final ApiCallBack<BaseEntity<Object>> callBack) {
        ApiManager.ORDERFLOWCRUD(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> searchBeanBaseEntity) {
                        if (searchBeanBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(searchBeanBaseEntity);
                        } else {
                            if (searchBeanBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(searchBeanBaseEntity.getCode());
                            } else {
                                callBack.onMessage(searchBeanBaseEntity.getCode(), searchBeanBaseEntity.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        callBack.onFail();
                    }
                });
    }

    /**
     * Row adapter for the flow steps. Its list is the same object as systemOrderFlowList, so
     * in-place edits such as a step's state or a new log entry show up after notifyDataSetChanged.
     */
    public class SystemOrderFlowAdapter extends BaseAdapter {
        private List<SystemOrderFlow> list;
        private Context context;
        /**
         * Holds the holder of whichever row was bound last. getView reassigns it at the start of
         * every call before using it.
         */
        private SystemOrderFlowViewHolder holder;

        public SystemOrderFlowAdapter(List<SystemOrderFlow> list, Context context) {
            this.list = list;
            this.context = context;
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
         * Binds one flow step. It sets the dates and name, builds a new image strip over the
         * step's log list, and wires add-image, remark, finish and show-more. It also collects the
         * remark text and picks a status icon from the step's name and state. Rows are reused
         * through the view tag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The holder is built around the parent, then each field is reassigned from the
                // inflated row. The row's own views are what this method uses from then on.
                holder = new SystemOrderFlowViewHolder(parent);
                convertView = LayoutInflater.from(context).inflate(R.layout.lay_order_flow, parent, false);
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
            // Dates are formatted only when present; a null date leaves the view's current text.
            if (list.get(position).getPlanDate() != null) {
                holder.tv_jihua.setText(TimeUtil.getFetureDate(list.get(position).getPlanDate().getTime()));
            }
            if (list.get(position).getActualDate() != null) {
                holder.tv_shiji.setText(TimeUtil.getFetureDate(list.get(position).getActualDate().getTime()));
            }
            holder.tv_name.setText(list.get(position).getFlowName());
            // A new image adapter is created on every bind. It shares the step's log list, so a
            // deletion in the strip also removes the entry from the step.
            final TotalGroupMember totalGroupMember = new TotalGroupMember(list.get(position).getOrdersFlowLogList(), getActivity());
            holder.h_list.setAdapter(totalGroupMember);
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the image picker with this fragment as the result target and passes
                    // the row position. The result comes back in onActivityResult's upload branch.
                    ImageSelectorActivity.startByFragment(OrderTickFragment.this, stringList1, 1, 1, true, true, true, position);
                }
            });
            holder.tv_beizhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog10(position);
                }
            });
            // The finish button appears only for state "1" or "2". On success the step is set to
            // "3" and the list refreshed, which hides the button on the next bind; for example, a
            // step in state "2" becomes "3" and loses the button.
            if ("1".equals(list.get(position).getState()) || "2".equals(list.get(position).getState())) {
                holder.tv_wancheng.setVisibility(View.VISIBLE);
                holder.tv_wancheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CusAlert alert = new CusAlert(mContext);
                        alert.withTitle("确定流程结束吗？").withMessage("")
                                .withNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();
                                    }
                                })
                                .withPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();
                                        // The finish body carries ordersId, userId and this step's
                                        // flowId, and the request uses _method "8".
                                        JsonObject object = new JsonObject();
                                        object.addProperty("ordersId", orderId);
                                        if (UserManager.getSysUserBindApp() != null) {
                                            object.addProperty("userId", UserManager.getSysUserBindApp().getUserId());
                                        } else {
                                            object.addProperty("userId", UserManager.getInstance().getUserId());
                                        }
                                        object.addProperty("flowId", list.get(position).getFlowId());
                                        Map<String, String> map = new HashMap<>();
                                        if (UserManager.getSysUserBindApp() != null) {
                                            map.put("userId", UserManager.getSysUserBindApp().getUserId());
                                        } else {
                                            map.put("userId", UserManager.getInstance().getUserId());
                                        }
                                        map.put("_method", "8");
                                        map.put("_methodType", "post");
                                        map.put("paramJson", object.toString());
                                        LoadManager.showLoad(getActivity(), "结束流程中");
                                        flowComplete(map, new ApiCallBack<BaseEntity<Object>>() {
                                            @Override
                                            public void onSucc(BaseEntity<Object> data) {
                                                LoadManager.dismissLoad();
                                                ToastUtils.showLong(getActivity(), "流程结束成功");
                                                list.get(position).setState("3");
                                                systemOrderFlowAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onFail() {
                                                LoadManager.dismissLoad();
                                                ToastUtils.showLong(getActivity(), "流程结束失败");
                                            }

                                            @Override
                                            public void onMessage(int code, String message) {
                                                LoadManager.dismissLoad();
                                                ToastUtils.showLong(getActivity(), message);
                                            }
                                        });
                                    }
                                });
                        dialog1 = alert.show();
                    }
                });
            } else {
                holder.tv_wancheng.setVisibility(View.GONE);
            }


            // Collects the remarks of the step: each log without a file URL adds "(text) ". For
            // example, remarks "a" and "b" plus one image give "(a) (b) ". A step with no remarks
            // gets an empty string.
            StringBuffer buffer = new StringBuffer();
            for (final OrdersFlowLog it : list.get(position).getOrdersFlowLogList()) {
                if (TextUtils.isEmpty(it.getFileUrl())) {
                    buffer.append("(" + it.getRemake() + ") ");
                }
            }
            holder.tv_remakes.setText(buffer.toString());
            holder.tv_showmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full remark screen for this step. Request code 88 makes
                    // onActivityResult reload the whole list when it returns.
                    Intent intent = new Intent(getActivity(), OrderFlowRemakeActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, 88);
                }
            });
            // Picks the status icon from the step's name and its state "0"–"4". Both must be
            // non-empty before either string switch runs. A name or state outside these cases sets
            // no icon, so a reused row keeps the icon of the step it showed before.
            if (!TextUtils.isEmpty(list.get(position).getFlowName()) && !TextUtils.isEmpty(list.get(position).getState())) {
                switch (list.get(position).getFlowName()) {
                    case "预录入":
                        switch (list.get(position).getState()) {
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
                        switch (list.get(position).getState()) {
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
                    case "已接单":
                        switch (list.get(position).getState()) {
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
                    case "已提箱":
                        switch (list.get(position).getState()) {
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

                    case "已装货":
                        switch (list.get(position).getState()) {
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
                    // Two similar labels use different drawable sets: 已离厂 uses yilichang00–04 and
                    // 已离场 further down uses yilichang0–4.
                    case "已离厂":
                        switch (list.get(position).getState()) {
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
                    case "已到厂":
                        switch (list.get(position).getState()) {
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
                    case "抵达目的地":
                        switch (list.get(position).getState()) {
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
                    case "进港":
                        switch (list.get(position).getState()) {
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
                    case "还箱":
                        switch (list.get(position).getState()) {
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
                    case "已还箱":
                        switch (list.get(position).getState()) {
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
                    case "路途中":
                        switch (list.get(position).getState()) {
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
                    // 卸货完成 maps to the xiehuowanbi drawables, while 卸货完毕 further down maps to
                    // xiehuowancheng. The drawable is chosen by the exact label string.
                    case "卸货完成":
                        switch (list.get(position).getState()) {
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
                    case "卸货中":
                        switch (list.get(position).getState()) {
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
                    case "装卸中":
                        switch (list.get(position).getState()) {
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
                    case "费用明细":
                        switch (list.get(position).getState()) {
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
                        switch (list.get(position).getState()) {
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
                    case "已结算":
                        switch (list.get(position).getState()) {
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
                    case "已离场":
                        switch (list.get(position).getState()) {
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
                    case "卸货完毕":
                        switch (list.get(position).getState()) {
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
                }
            }
            return convertView;
        }


        /**
         * Swaps the list reference and redraws. Callers pass systemOrderFlowList, which keeps the
         * adapter and the fragment on the same list.
         */
        public void updateListView(List<SystemOrderFlow> list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Plain container for one flow row's views. It extends RecyclerView.ViewHolder but is used
     * with a ListView through setTag and getTag; its constructor looks the views up in whichever
     * view it is given.
     */
    static final class SystemOrderFlowViewHolder extends RecyclerView.ViewHolder {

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

        public SystemOrderFlowViewHolder(View view) {
            super(view);
            tv_jihua = (TextView) view.findViewById(R.id.tv_jihua);
            tv_shiji = (TextView) view.findViewById(R.id.tv_shiji);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_beizhu = (TextView) view.findViewById(R.id.tv_beizhu);
            tv_wancheng = (TextView) view.findViewById(R.id.tv_wancheng);
            iv_add = (ImageView) view.findViewById(R.id.iv_add);
            h_list = (HorizontalListView) view.findViewById(R.id.h_list);
            tv_remakes = (TextView) view.findViewById(R.id.tv_remakes);
            tv_showmore = (TextView) view.findViewById(R.id.tv_showmore);
            iv_indentif = (ImageView) view.findViewById(R.id.iv_indentif);
        }
    }

    /**
     * 流程日志图片列表
     */
    public class TotalGroupMember extends BaseAdapter {
        /**
         * Adapter for one flow step's log strip. Entries with a file URL are images and entries
         * without one are text remarks. Text entries are bound but their image frame is hidden, so
         * only images are visible, and each visible image can open a preview or be deleted on the
         * server.
         */
        private ViewHolder holder = null;
        private List<OrdersFlowLog> list;
        private Context context;
        /**
         * The two view types returned by getItemViewType: an empty or null file URL means a text
         * entry, anything else an image.
         */
        private static final int imageType = 0;
        private static final int textType = 1;


        public TotalGroupMember(List<OrdersFlowLog> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            if (TextUtils.isEmpty(list.get(position).getFileUrl())) {
                return textType;
            } else {
                return imageType;
            }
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
                holder = new ViewHolder(parent);
                convertView = LayoutInflater.from(context).inflate(R.layout.lay_image, parent, false);
                holder.mImageView = (ImageView) convertView.findViewById(R.id.imageview);
                holder.deleteImageview = (ImageView) convertView.findViewById(R.id.delete_imageview);
                holder.fl_layout = (FrameLayout) convertView.findViewById(R.id.fl_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Glide.with(convertView.getContext()).load(list.get(position).getFileUrl()).into(holder.mImageView);
            // Hiding fl_layout for text entries keeps remarks out of the image strip; they are
            // shown as text on the flow row instead.
            if (getItemViewType(position) == textType) {
                holder.fl_layout.setVisibility(View.GONE);
            } else {
                holder.fl_layout.setVisibility(View.VISIBLE);
            }
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preview list and start index. Only entries with a URL are included, and
                    // currentItem counts the images before the tapped position. For example, logs
                    // [image, remark, image] with position 2 tapped give a two-image list starting
                    // at index 1.
                    List<ImageInfo> thumbnailViewInfoList = new ArrayList<>();
                    int currentItem = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ImageInfo info = new ImageInfo();
                        if (!TextUtils.isEmpty(list.get(i).getFileUrl())) {
                            if (i < position) {
                                currentItem++;
                            }
                            info.setBigImageUrl(list.get(i).getFileUrl());
                            thumbnailViewInfoList.add(info);
                        }
                    }
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", (Serializable) thumbnailViewInfoList);
                    bundle.putInt("CURRENT_ITEM", currentItem);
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
                    if (UserManager.getSysUserBindApp() != null) {
                        map.put("userId", UserManager.getSysUserBindApp().getUserId());
                    } else {
                        map.put("userId", UserManager.getInstance().getUserId());
                    }
                    map.put("_methodType", "post");
                    // The entry is marked with _type "3" on the object itself before serializing.
                    // The mark stays on the entry even if the request fails.
                    list.get(position).set_type("3");
                    map.put("paramJson", gson.toJson(list.get(position)));
                    LoadManager.showLoad(getActivity(), "正在删除中");
                    CRUD_Order_flow(map, new ApiCallBack<BaseEntity<Object>>() {
                        @Override
                        public void onSucc(BaseEntity<Object> data) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(getActivity(), "删除成功");
                            // Removal uses the position captured at bind time. The list is the
                            // step's own log list, so the step loses the entry as well.
                            list.remove(position);
                            TotalGroupMember.this.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail() {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(getActivity(), "删除失败");
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(getActivity(), message);
                        }
                    });
                }
            });
            return convertView;
        }


        /**
         * Swaps the log list and redraws the strip.
         */
        public void updateListView(List<OrdersFlowLog> list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the three views of one strip entry. The constructor looks them up in the view it is
     * given, and getView then reassigns them from the inflated row.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        ImageView deleteImageview;
        FrameLayout fl_layout;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.imageview);
            deleteImageview = (ImageView) view.findViewById(R.id.delete_imageview);
            fl_layout = (FrameLayout) view.findViewById(R.id.fl_layout);
        }
    }

    /**
     * First render: wires the section toggles, starts loading the flow list and draws the header
     * when an order is present. isLoadUI is set last, so visibility changes reload only after the
     * views exist.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
        getData();
        if (orderJsonStr != null) {
            initHead(orderJsonStr);
        }
        isLoadUI = true;
    }

    /**
     * Becomes true once bindView has run. Until then setUserVisibleHint must not touch the views.
     */
    private boolean isLoadUI = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isLoadUI) {
            getData();
            if (orderJsonStr != null) {
                initHead(orderJsonStr);
            }
        }
    }

    /**
     * Only the four section toggles are wired here; the copy button is wired in initHead.
     */
    private void initView() {
        tv_pindan.setOnClickListener(this);
        tv_xiangdan.setOnClickListener(this);
        tv_diaodu.setOnClickListener(this);
        tv_siji.setOnClickListener(this);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_order_tick;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; every request is made directly from this fragment.
        return null;
    }

    /**
     * Sends a deletion (_type "3") for one flow log through CRUD_Order_flow. Unlike the strip's
     * delete button, it changes no local list; it only shows a toast with the result.
     */
    private void deleteOrderFlow(OrdersFlowLog orderFlowLog) {
        Map<String, String> map = new HashMap<>();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        map.put("_method", "5");
        if (UserManager.getSysUserBindApp() != null) {
            map.put("userId", UserManager.getSysUserBindApp().getUserId());
        } else {
            map.put("userId", UserManager.getInstance().getUserId());
        }
        map.put("_methodType", "post");
        orderFlowLog.set_type("3");
        map.put("paramJson", gson.toJson(orderFlowLog));
        LoadManager.showLoad(getActivity(), "正在上传中");
        CRUD_Order_flow(map, new ApiCallBack<BaseEntity<Object>>() {
            @Override
            public void onSucc(BaseEntity<Object> data) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), "上传成功");
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), "上传失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), message);
            }
        });
    }

    /**
     * 查看系统运单流程
     */

    public void getSystemOrderFlow(Map<String, String> map, final ApiCallBack<BaseEntity<ReturnSystemOrderFlow>> callBack) {
        // Fetches the flow steps of an order from the OPENCDFLOWAPI endpoint for getData, with the
        // same reply dispatch as CRUD_Order_flow.
        ApiManager.OPENCDFLOWAPI(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ReturnSystemOrderFlow>>() {
                    @Override
                    public void call(BaseEntity<ReturnSystemOrderFlow> searchBeanBaseEntity) {
                        if (searchBeanBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(searchBeanBaseEntity);
                        } else {
                            if (searchBeanBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(searchBeanBaseEntity.getCode());
                            } else {
                                callBack.onMessage(searchBeanBaseEntity.getCode(), searchBeanBaseEntity.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        callBack.onFail();
                    }
                });
    }

    /**
     * Sets the ListView's height to the sum of its measured rows plus the dividers between them.
     * Each row is built by a full getView call with no view to reuse and measured unconstrained,
     * so in SystemOrderFlowAdapter this also runs the row's binding and listener setup once per
     * row.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // A ListView without an adapter keeps its current height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 3 rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px. With no rows
        // the divider term is zero, so the height becomes zero.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // Applying the new layout params triggers a new layout at the computed height.
        listView.setLayoutParams(params);
    }

    /**
     * 将系统运单转发至市场
     */

    public void zhuanfa(Map<String, String> map, final ApiCallBack<BaseEntity<zhuanfa>> callBack) {
        // Sends the order to the market through the ZHUANFASYSTEMORDER endpoint for showDialog6,
        // with the same reply dispatch as CRUD_Order_flow. The reply's data is a zhuanfa object
        // whose own data decides whether the order is marked as on the market.
        ApiManager.ZHUANFASYSTEMORDER(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<zhuanfa>>() {
                    @Override
                    public void call(BaseEntity<zhuanfa> searchBeanBaseEntity) {
                        if (searchBeanBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(searchBeanBaseEntity);
                        } else {
                            if (searchBeanBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(searchBeanBaseEntity.getCode());
                            } else {
                                callBack.onMessage(searchBeanBaseEntity.getCode(), searchBeanBaseEntity.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        callBack.onFail();
                    }
                });
    }

    /**
     * 取消发市场
     */
    public void cancelReleaseMarket(Map<String, String> map, final ApiCallBack<BaseEntity<Object>> callBack) {
        // Shared cancel endpoint. The withdraw button calls it with chiFenlei "4" and cancelDiaoDu
        // calls it with chiFenlei "1", both with tagType "2" and _method "7". The reply dispatch
        // is the same as in CRUD_Order_flow.
        ApiManager.cancelReleaseMarket(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> searchBeanBaseEntity) {
                        if (searchBeanBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(searchBeanBaseEntity);
                        } else {
                            if (searchBeanBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(searchBeanBaseEntity.getCode());
                            } else {
                                callBack.onMessage(searchBeanBaseEntity.getCode(), searchBeanBaseEntity.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        callBack.onFail();
                    }
                });
    }

    /**
     * 取消调度
     */
    private void cancelDiaoDu() {
        // Cancels dispatch for this order. On success qtState3 becomes "0", and the header is
        // redrawn so the button reads 调度 again. On failure the state is unchanged and a toast is
        // shown.
        JsonObject object = new JsonObject();
        object.addProperty("ordersId", orderId);
        if (UserManager.getSysUserBindApp() != null) {
            object.addProperty("userId", UserManager.getSysUserBindApp().getUserId());
        } else {
            object.addProperty("userId", UserManager.getInstance().getUserId());
        }
        object.addProperty("tagType", "2");//取消为2
        object.addProperty("chiFenlei", "1");
        Map<String, String> map = new HashMap<>();
        if (UserManager.getSysUserBindApp() != null) {
            map.put("userId", UserManager.getSysUserBindApp().getUserId());
        } else {
            map.put("userId", UserManager.getInstance().getUserId());
        }

        map.put("_method", "7");
        map.put("_methodType", "post");
        map.put("paramJson", object.toString());
        LoadManager.showLoad(getActivity(), "取消调度中...");
        cancelReleaseMarket(map, new ApiCallBack<BaseEntity<Object>>() {
            @Override
            public void onSucc(BaseEntity<Object> data) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), "取消调度成功");
                orderJsonStr.setQtState3("0");
                initHead(orderJsonStr);
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), "取消调度失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), message);
            }
        });
    }

    /**
     * 完成流程
     */
    public void flowComplete(Map<String, String> map, final ApiCallBack<BaseEntity<Object>> callBack) {
        // Marks one flow step finished through the ApiManager.DiaoDu endpoint, with the same reply
        // dispatch as CRUD_Order_flow. The finish button in SystemOrderFlowAdapter is its caller.
        ApiManager.DiaoDu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> searchBeanBaseEntity) {
                        if (searchBeanBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(searchBeanBaseEntity);
                        } else {
                            if (searchBeanBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(searchBeanBaseEntity.getCode());
                            } else {
                                callBack.onMessage(searchBeanBaseEntity.getCode(), searchBeanBaseEntity.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        callBack.onFail();
                    }
                });
    }
}
