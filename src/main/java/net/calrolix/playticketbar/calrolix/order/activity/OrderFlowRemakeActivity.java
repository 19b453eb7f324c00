/*
 * Shows the flow-log entries of one order as a list and lets the user delete single entries.
 * bindView reads the position, orderId and orderChiID intent extras and calls getData, which posts
 * a request through getSystemOrderFlow and, on success, copies the log list at that position of
 * KEY_FLOW_LIST into ordersFlowLogs. The TotalGroupMember adapter renders that same list instance
 * and shows an image only when an entry has a file URL. Tapping a row's delete icon sends that
 * entry through CRUD_Order_flow and, on success, removes it from the shared list and refreshes the
 * view. Both request methods run the call on an IO thread and deliver results on the main thread.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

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
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrdersFlowLog;
import net.calrolix.playticketbar.calrolix.order.bean.ReturnSystemOrderFlow;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderFlowRemakeActivity extends BaseActivity {

    @Bind({R.id.lv_listview})
    ListView lv_listview;
    /**
     * The adapter holds this same list instance, so its removals show up here, and getData's clear
     * and addAll change what the adapter displays.
     */
    List<OrdersFlowLog> ordersFlowLogs = new ArrayList<>();
    TotalGroupMember totalGroupMember;
    /**
     * Stays -1 when the intent has no position extra, and getData then attaches no adapter.
     */
    private int position = -1;
    /**
     * getStringExtra returns null when the extra is absent, so these can become null after
     * bindView; getData sends both null and empty as "".
     */
    private String orderId = "";
    private String orderChiID = "";
    @Override
    public int getContentId() {
        return R.layout.activity_order_flow_remake;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"详细记录");

        position = getIntent().getIntExtra("position",-1);
        orderId = getIntent().getStringExtra("orderId");
        orderChiID = getIntent().getStringExtra("orderChiID");
        getData();

    }

    private void getData() {

        JsonObject jsonObject = new JsonObject();
        // Example: orderId "A1" with a null orderChiID gives paramJson
        // {"ordersId":"A1","ordersChiId":""}.
        jsonObject.addProperty("ordersId",TextUtils.isEmpty(orderId)?"":orderId);
        jsonObject.addProperty("ordersChiId",TextUtils.isEmpty(orderChiID)?"":orderChiID);
        Map<String,String> maps = new HashMap<>();
        maps.put("_method","4");
        // Uses the bound system user's id when one exists, otherwise the app user's id.
        if (UserManager.getSysUserBindApp() != null) {
            maps.put("userId", UserManager.getSysUserBindApp().getUserId());
        } else {
            maps.put("userId", UserManager.getInstance().getUserId());
        }
        maps.put("_methodType","post");
        maps.put("paramJson",jsonObject.toString());
        // Every callback branch below dismisses this dialog; on the token-invalid code no callback
        // runs, so getSystemOrderFlow dismisses it itself.
        LoadManager.showLoad(mContext,"加载中");
        getSystemOrderFlow(maps, new ApiCallBack<BaseEntity<ReturnSystemOrderFlow>>() {
            @Override
            public void onSucc(BaseEntity<ReturnSystemOrderFlow> baseEntity) {
                LoadManager.dismissLoad();
                // A success response with null data only closes the dialog, with no toast, and
                // leaves the list and adapter as they were.
                if (baseEntity.getData() != null){
                    ToastUtils.showLong(mContext,"加载成功");
                    // Clearing first makes a repeated load replace the entries instead of
                    // appending to them.
                    ordersFlowLogs.clear();
                    // position must be a valid index into KEY_FLOW_LIST; when it is -1 the list is
                    // left empty and no adapter is attached.
                    if (position >= 0){
                        ordersFlowLogs.addAll(baseEntity.getData().getKEY_FLOW_LIST().get(position).getOrdersFlowLogList());
                        // Each successful load builds a new adapter that wraps the same
                        // ordersFlowLogs instance.
                        totalGroupMember = new TotalGroupMember(ordersFlowLogs,OrderFlowRemakeActivity.this);
                        lv_listview.setAdapter(totalGroupMember);
                    }
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext,"加载失败");

            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext,message);
            }
        });
    }

    /**
     * Only one of three things happens for each response: onSucc for Constant.SUCCESS, a redirect
     * to login for Constant.INVOIDTOKEN with callBack never called, or onMessage with the server's
     * code and message for any other code. An error from the stream goes to onFail. Results are
     * observed on the main thread, so callbacks may touch views.
     */
    public void getSystemOrderFlow(Map<String, String> params, final ApiCallBack<BaseEntity<ReturnSystemOrderFlow>> callBack){
        ApiManager.OPENCDFLOWAPI(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ReturnSystemOrderFlow>>() {
                    @Override
                    public void call(BaseEntity<ReturnSystemOrderFlow> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS){
                            callBack.onSucc(baseEntity);
                        }else if (baseEntity.getCode() == Constant.INVOIDTOKEN){
                            // No callback runs on this path, so the loading dialog is closed here.
                            LoadManager.dismissLoad();
                            // 1004 sends the user back to the login screen
                            AppManager.startLoninHome(baseEntity.getCode());
                        }else{
                            callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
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
     * Uses the same code dispatch as getSystemOrderFlow, against ORDERFLOWCRUD with an untyped
     * payload. The delete caller uses only the outcome, not the data.
     */
    public void CRUD_Order_flow(Map<String, String> params, final ApiCallBack<BaseEntity<Object>> callBack){
        ApiManager.ORDERFLOWCRUD(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS){
                            callBack.onSucc(baseEntity);
                        }else if (baseEntity.getCode() == Constant.INVOIDTOKEN){
                            LoadManager.dismissLoad();
                            // 1004 sends the user back to the login screen
                            AppManager.startLoninHome(baseEntity.getCode());
                        }else{
                            callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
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
     * Keeps the list reference it is given rather than a copy, so it shares entries with the
     * activity until updateListView replaces the list.
     */
    public class TotalGroupMember extends BaseAdapter {
        private static final int imageType = 0;
        private static final int textType = 1;
        private List<OrdersFlowLog> list;
        /**
         * Reassigned to the current row's holder on every getView call.
         */
        private ViewHolder holder;
        private Context context;

        public TotalGroupMember(List<OrdersFlowLog> list, Context context){
            this.list = list;
            this.context = context;
        }

        /**
         * Example: an entry whose getFileUrl is null or "" yields textType (1), and any non-empty
         * URL yields imageType (0).
         */
        @Override
        public int getItemViewType(int position) {
            if(TextUtils.isEmpty(list.get(position).getFileUrl())){
                return textType;
            }else {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row inflates lay_orderflowlog, finds its four child views once and stores them
            // in the tag. A recycled row reads them back from the tag.
            if (convertView == null) {
                holder = new ViewHolder(parent);
                convertView = LayoutInflater.from(context).inflate(R.layout.lay_orderflowlog, parent, false);
                holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                holder.tv_top = (TextView) convertView.findViewById(R.id.tv_top);
                holder.tv_bottom = (TextView) convertView.findViewById(R.id.tv_bottom);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Visibility is set in both branches because a recycled row may have shown an entry of
            // the other type.
            if (getItemViewType(position) == textType) {
                holder.iv_image.setVisibility(View.GONE);
            }else {
                holder.iv_image.setVisibility(View.VISIBLE);
                Glide.with(convertView.getContext())
                        .load(list.get(position).getFileUrl())
                        .into(holder.iv_image);
            }
            // getCreateDate must be non-null. Its epoch milliseconds are formatted by
            // TimeUtil.getFetureDate and placed after the creator name and two spaces.
            holder.tv_top.setText(list.get(position).getCreateUserName()+"  "+ TimeUtil.getFetureDate(list.get(position).getCreateDate().getTime()));
            holder.tv_bottom.setText(list.get(position).getRemake());
            // A new listener is set on every bind, so it captures the position of the entry this
            // row currently shows.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String,String> maps = new HashMap<>();
                    // With this pattern, the entry's date fields are written as text when the
                    // whole entry becomes paramJson below.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    maps.put("_method","5");
                    if (UserManager.getSysUserBindApp() != null) {
                        maps.put("userId", UserManager.getSysUserBindApp().getUserId());
                    } else {
                        maps.put("userId", UserManager.getInstance().getUserId());
                    }
                    maps.put("_methodType","post");
                    // The entry is changed in place before it is serialized, so it keeps this
                    // _type value even if the request fails.
                    list.get(position).set_type("3");
                    maps.put("paramJson",gson.toJson(list.get(position)));
                    LoadManager.showLoad(OrderFlowRemakeActivity.this,"正在删除中");
                    CRUD_Order_flow(maps, new ApiCallBack<BaseEntity<Object>>() {
                        @Override
                        public void onSucc(BaseEntity<Object> objectBaseEntity) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(OrderFlowRemakeActivity.this,"删除成功");
                            // Removing by index and then notifying rebinds the visible rows, which
                            // gives each delete listener its entry's new position.
                            list.remove(position);
                            TotalGroupMember.this.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail() {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(OrderFlowRemakeActivity.this,"删除失败");
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(OrderFlowRemakeActivity.this,message);
                        }
                    });
                }
            });
            return convertView;
        }

        /**
         * After this call the adapter no longer shares its list with the activity's
         * ordersFlowLogs.
         */
        public void updateListView(List<OrdersFlowLog> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift down by one for entries after a deleted one.
            return position;
        }
    }
    /**
     * Holds the four row views that getView finds once per inflated row and stores as the row's
     * tag.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_delete;
        ImageView iv_image;
        TextView tv_bottom;
        TextView tv_top;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
