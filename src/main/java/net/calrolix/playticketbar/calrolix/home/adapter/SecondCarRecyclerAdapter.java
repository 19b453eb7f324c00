/*
 * Binds used-car trading entries to list rows and, when built with the delete flag, lets the owner
 * manage each listing through a long-press dialog. convert fills each row and hides every optional
 * badge before deciding whether to show it, so a recycled row carries nothing over. A tap on a row
 * reports a click to the server and opens the detail screen. The dialog actions go through
 * updatecartradingstatus; on success the callback changes the entry's status in place and calls
 * notifyDataSetChanged, so convert runs again and redraws the invalid marker. Both network helpers
 * run the request on an io thread and deliver the result on the main thread.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.view.SecondCarShowActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Describe : 二手车交易信息列表
 */
public class SecondCarRecyclerAdapter extends RecyclerAdapter<CarTradingEntity> {

    Dialog dialog;
    /**
     * Fixed for the adapter's lifetime. True enables the long-press dialog, the invalid marker and
     * the isDelete extra sent to the detail screen. It is assigned from a primitive, so it is
     * never null when unboxed.
     */
    private Boolean isDelete;
    public SecondCarRecyclerAdapter(Context context, List<CarTradingEntity> data,boolean isDelete) {
        super(context, data);
        this.isDelete = isDelete;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not consulted.
        return new BaseViewHolder(mContext, LayoutInflater.from(mContext)
                .inflate(R.layout.item_second_car, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder holder,final  CarTradingEntity item) {
        // A null item leaves the recycled row untouched. The publish time is parsed with
        // Long.valueOf, so it must be a numeric string or a NumberFormatException is thrown.
        if(item!=null){
            //获取标题
            holder.setText(R.id.item_second_car_title, item.getIntroduction());
            //获取车辆类型
            holder.setText(R.id.item_second_car_type, item.getType());
            //获取年份
            holder.setText(R.id.item_second_car_year, item.getYears());
            //获取时间
            holder.setText(R.id.time, TimeUtil.timeLogicNew(Long.valueOf(item.getPublish_time())));

            //获取点击量
            holder.setText(R.id.car_click, item.getCarTradingClick()+"点击");

            // Each badge is hidden first and shown only when its flag is exactly 1. Rows are
            // recycled, so without this reset a row that once showed a badge would keep it for an
            // entry whose flag is 0 or any other value.
            holder.setVisible(R.id.item_second_car_isattach,false);
            if(item.getAttached()==1){
                holder.setVisible(R.id.item_second_car_isattach,true);
            }
            //是否支持分期付款
            holder.setVisible(R.id.item_second_car_isaperiod,false);
            if(item.getInstallment()==1){
                holder.setVisible(R.id.item_second_car_isaperiod,true);
            }
            //是否可以过户
            holder.setVisible(R.id.item_second_car_istransfer,false);
            if(item.getTransfer()==1){
                holder.setVisible(R.id.item_second_car_istransfer,true);
            }
            //类别为2时显示固定图片，其余显示车辆图片
            holder.setVisible(R.id.im_type,false);
            // Category 2 shows price and mileage exactly as given, uses a fixed drawable and
            // leaves im_type hidden. Any other category adds unit suffixes to price and mileage,
            // loads a car picture and shows im_type.
            if(item.getCategory()==2){
                //价格/里程
                holder.setText(R.id.item_second_car_price, item.getPrice());
                holder.setText(R.id.item_second_car_mileage, item.getMileage());

                holder.setImageResource(R.id.second_car_pic,R.drawable.want_to);
            }else{
                //价格/里程
                holder.setText(R.id.item_second_car_price, item.getPrice()+" 万元");
                holder.setText(R.id.item_second_car_mileage, item.getMileage()+"万公里");

                // Only the first picture is loaded, through the application context. An empty
                // array falls back to the default background drawable.
                if (item.getCarpicture().length > 0) {
                    Glide.with(App.context)
                            .load(item.getCarpicture()[0])
                            .into((ImageView) holder.getView(R.id.second_car_pic));
                } else {
                    holder.setImageResource(R.id.second_car_pic, R.drawable.second_car_bg);
                }
                holder.setVisible(R.id.im_type,true);
            }


            // The long-press listener and the invalid marker are set only when the delete flag is
            // on. The marker shows for status 0 and stays hidden for every other status.
            if (isDelete) {
                holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showDialog6( item);
                        return true;
                    }
                });
                holder.setVisible(R.id.im_invalid, false);
                if (item.getStatus() == 0) {
                    holder.setVisible(R.id.im_invalid, true);
                }
            }

            // A tap does two independent things: it sends the click report and at once opens the
            // detail screen, without waiting for the report's result.
            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Map<String, String> map = new HashMap<>();
                    map.put("carTradingId",""+item.getCarTradingId());

                    // The click report is fire-and-forget: all three callbacks are empty, so a
                    // failed or rejected report has no visible effect.
                    cartradingcartradingclick(map, new ApiCallBack<String>() {
                        @Override
                        public void onSucc(String s) {

                        }

                        @Override
                        public void onMessage(int code, String msg) {

                        }

                        @Override
                        public void onFail() {

                        }
                    });

                    if (item != null) {
                        // The whole entry is passed as the item extra. isDelete is added as the
                        // string 1 only in the management list and is absent otherwise.
                        Intent intent = new Intent(mContext, SecondCarShowActivity.class);
                        intent.putExtra("item", item);
                        if (isDelete){
                            intent.putExtra("isDelete","1");
                        }
                        mContext.startActivity(intent);
                    }
                }
            });
        }

    }




    /**
     * Sends a status change for one listing. A SUCCESS code calls onSucc with a fixed message. Any
     * code other than SUCCESS or INVOIDTOKEN goes to onMessage with the server's code and message,
     * and an error emitted by the request goes to onFail.
     */
    public void updatecartradingstatus(Map<String,String> map, final ApiCallBack<String> callBack) {
        ApiManager.updatecartradingstatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc("提交成功");
                        } else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            // On an invalid token the app moves to the login flow and no callback
                            // fires, so callers' toasts and local status updates do not happen.
                            AppManager.startLoninHome(stringBaseEntity.getCode());
                        } else {
                            callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // observeOn delivers this on the main thread, so callbacks may touch
                        // views.
                        callBack.onFail();
                    }
                });
    }

    /**
     * Opens the management dialog for one listing. The four text views become cancel publish,
     * republish, refresh to top and close. The cancel and republish buttons are filtered by the
     * entry's current status before any listener is attached.
     */
    private void showDialog6(final CarTradingEntity item) {
        // 获取布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.mydialogphotolookbig, null);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(view);
        builder.show();

        TextView tv_edit = (TextView) view.findViewById(R.id.d0);
        tv_edit.setText("取消发布");
        TextView tv_remove = (TextView) view.findViewById(R.id.d1);
        tv_remove.setText("重新发布");
        TextView tv_eliminate = (TextView) view.findViewById(R.id.d2);
        tv_eliminate.setText("刷新置顶");
        TextView txt_cancel = (TextView) view.findViewById(R.id.d3);

        // Status 1 hides republish and status 0 hides cancel; any other status leaves both
        // visible. Refresh is always shown.
        if(item.getStatus()==1){
            tv_remove.setVisibility(View.GONE);

        }else if(item.getStatus() == 0){
            tv_edit.setVisibility(View.GONE);

        }
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling sends status 0 with the listing id and the current user id. Map
                // values are strings, so the numeric id is concatenated onto an empty string.
                Map<String,String> map = new HashMap<>();
                map.put("carTradingId",""+item.getCarTradingId());
                map.put("userId", UserManager.getInstance().getUserId());
                map.put("status","0");

                updatecartradingstatus(map,new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String s) {
                        // The entry changes in place and the whole list is redrawn, so convert
                        // shows the invalid marker for status 0. By this time the dialog has
                        // already closed.
                        item.setStatus(0);
                        notifyDataSetChanged();
                        ToastUtils.showLong(mContext,"修改成功");
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"修改失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,"服务器错误");
                    }
                });

                // The dialog closes right after the request is sent, not when it completes. The
                // toasts still appear afterwards through mContext.
                builder.dismiss();
            }
        });

        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String,String> map = new HashMap<>();
                map.put("carTradingId",""+item.getCarTradingId());
                map.put("userId", UserManager.getInstance().getUserId());
                // Republishing sends status 1. On success the entry is set back to 1, which hides
                // the invalid marker on redraw.
                map.put("status","1");

                updatecartradingstatus(map,new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String s) {
                        item.setStatus(1);
                        notifyDataSetChanged();
                        ToastUtils.showLong(mContext,"修改成功");
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"修改失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,"服务器错误");
                    }
                });

                builder.dismiss();
            }
        });

        tv_eliminate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String,String> map = new HashMap<>();
                map.put("carTradingId",""+item.getCarTradingId());
                map.put("userId", UserManager.getInstance().getUserId());
                // Refresh sends the same request as republish, status 1. Its server call and its
                // local update to status 1 are the same as that button's.
                map.put("status","1");

                updatecartradingstatus(map,new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String s) {
                        item.setStatus(1);
                        notifyDataSetChanged();
                        ToastUtils.showLong(mContext,"修改成功");
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext,"修改失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        ToastUtils.showLong(mContext,"服务器错误");
                    }
                });

                builder.dismiss();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without sending any request.
                builder.dismiss();
            }
        });

    }

    /**
     * Reports one click on a listing and handles the response codes the same way as
     * updatecartradingstatus: onSucc on SUCCESS, login redirect with no callback on INVOIDTOKEN,
     * onMessage for other codes and onFail on error.
     */
    public void cartradingcartradingclick(Map<String,String> map, final ApiCallBack<String> callBack) {
        ApiManager.CARTRADINGCARTRADINGCLICK(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc("提交成功");
                        } else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(stringBaseEntity.getCode());
                        } else {
                            callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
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
