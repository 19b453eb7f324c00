/*
 * Shows second-hand car listings (CarTradingEntity) in an AdapterView backed by the list passed
 * in, and addData extends that list in place before notifying the view. getView inflates a row
 * once and keeps its views in a ViewHolder tag, then on every call rebinds the text, badges and
 * picture for the item at that position. Category 2 entries show raw price and mileage with a
 * fixed drawable; other entries add units and load their first picture with Glide. A tap reports a
 * click through cartradingcartradingclick and opens SecondCarShowActivity.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.view.SecondCarShowActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchCarAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied: addData appends to this same list, so the caller's list must
     * support addAll.
     */
    private List<CarTradingEntity> list;
    private Context context;

    /**
     * Appends the new items after the existing ones, so earlier positions keep their items, then
     * redraws.
     */
    public void addData(List<CarTradingEntity> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public SearchCarAdapter(List<CarTradingEntity> list, Context context) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_second_car, null);
            holder = new ViewHolder();
            holder.second_car_pic = (SimpleDraweeView) convertView.findViewById(R.id.second_car_pic);
            holder.im_type = convertView.findViewById(R.id.im_type);
            holder.item_second_car_title = (TextView) convertView.findViewById(R.id.item_second_car_title);
            holder.item_second_car_type = (TextView) convertView.findViewById(R.id.item_second_car_type);
            holder.item_second_car_year = (TextView) convertView.findViewById(R.id.item_second_car_year);
            holder.item_second_car_mileage = (TextView) convertView.findViewById(R.id.item_second_car_mileage);
            holder.item_second_car_price = (TextView) convertView.findViewById(R.id.item_second_car_price);
            holder.item_second_car_isaperiod = (TextView) convertView.findViewById(R.id.item_second_car_isaperiod);
            holder.item_second_car_isattach = (TextView) convertView.findViewById(R.id.item_second_car_isattach);
            holder.item_second_car_istransfer = (TextView) convertView.findViewById(R.id.item_second_car_istransfer);
            holder.time = convertView.findViewById(R.id.time);
            holder.car_click = convertView.findViewById(R.id.car_click);
            convertView.setTag(holder);
        } else {
            // No separate reset step is needed: every field below is overwritten, and each badge
            // is set to GONE before its flag is checked.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_second_car_title.setText(list.get(position).getIntroduction()); //说明
        holder.item_second_car_type.setText(list.get(position).getType());//型号
        holder.item_second_car_year.setText(list.get(position).getYears());//年份
        // getPublish_time must parse as a long; otherwise Long.valueOf throws and the row is not
        // bound.
        holder.time.setText(TimeUtil.timeLogicNew(Long.valueOf(list.get(position).getPublish_time())));
        holder.car_click.setText(list.get(position).getCarTradingClick() + "点击");
        // Each badge is forced to GONE first and shown only when its flag is exactly 1, so a
        // recycled row never keeps a badge from its previous item.
        holder.item_second_car_isattach.setVisibility(View.GONE);
        if (list.get(position).getAttached() == 1) {
            holder.item_second_car_isattach.setVisibility(View.VISIBLE);
        }
        holder.item_second_car_isaperiod.setVisibility(View.GONE);
        if (list.get(position).getInstallment() == 1) {
            holder.item_second_car_isaperiod.setVisibility(View.VISIBLE);
        }
        holder.item_second_car_istransfer.setVisibility(View.GONE);
        if (list.get(position).getTransfer() == 1) {
            holder.item_second_car_istransfer.setVisibility(View.VISIBLE);
        }
        // im_type is visible only for entries that are not category 2.
        holder.im_type.setVisibility(View.GONE);
        // Category 2 entries show price and mileage exactly as stored, with no units, and the
        // fixed want_to drawable instead of a photo.
        if (list.get(position).getCategory() == 2) {
            holder.item_second_car_price.setText(list.get(position).getPrice());
            holder.item_second_car_mileage.setText(list.get(position).getMileage());
            holder.second_car_pic.setImageResource(R.drawable.want_to);
        } else {
            // Other categories append units to the numbers; e.g. a price of 12.5 becomes 12.5 万元
            // and a mileage of 3 becomes 3万公里.
            holder.item_second_car_price.setText(list.get(position).getPrice() + " 万元");
            holder.item_second_car_mileage.setText(list.get(position).getMileage() + "万公里");
            // Any failure to read or load the first picture is swallowed, so the row is still
            // bound, with its picture cleared.
            try {
                // Only the first element of getCarpicture is used; passing App.context ties the
                // load to the application rather than to this row's screen.
                Glide.with(App.context).load(list.get(position).getCarpicture()[0]).into(holder.second_car_pic);
            }catch (Throwable throwable){
                holder.second_car_pic.setImageDrawable(null);
            }

            holder.im_type.setVisibility(View.VISIBLE);
        }



        // The listener is replaced on every bind and captures this call's position, so a tap
        // refers to the item the row last showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                map.put("carTradingId", list.get(position).getCarTradingId() + "");
                // The click is reported without waiting: every callback ignores the outcome, and
                // the detail screen opens at once.
                cartradingcartradingclick(map, new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String data) {

                    }

                    @Override
                    public void onMessage(int code, String message) {

                    }

                    @Override
                    public void onFail() {

                    }
                });
                if (list.get(position) != null) {
                    Intent intent = new Intent(context, SecondCarShowActivity.class);
                    // The cast requires CarTradingEntity to implement Parcelable; otherwise it
                    // throws ClassCastException when the row is tapped.
                    intent.putExtra("item", (Parcelable) list.get(position));
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Uses the same result handling as the other request methods: SUCCESS calls onSucc,
     * INVOIDTOKEN goes to AppManager.startLoninHome with no callback, other codes reach onMessage
     * and thrown errors reach onFail, each delivered on the main thread.
     */
    public void cartradingcartradingclick(Map<String, String> map, ApiCallBack<String> callBack) {
        ApiManager.CARTRADINGCARTRADINGCLICK(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc("提交成功");
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            callBack.onMessage(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

    class ViewHolder {
        SimpleDraweeView second_car_pic;
        TextView item_second_car_title, item_second_car_price, item_second_car_type, item_second_car_year, item_second_car_mileage;
        TextView item_second_car_isattach, item_second_car_istransfer, item_second_car_isaperiod, time, car_click;
        ImageView im_type;
    }
}
