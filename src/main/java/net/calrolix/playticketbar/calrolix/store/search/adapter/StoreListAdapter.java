/*
 * Shows a list of StoreBean entries as list rows, in one of two forms. An entry whose store id is
 * "-1" is drawn as a filter header with an industry drop-down and an area drop-down. Every other
 * entry is drawn as a store row with its logo, name, distance, type and optional coupon. A choice
 * made in either drop-down updates the header label and is passed to the optional
 * ThreePopupWindowListener. Tapping the header opens Search_Store_Activity with the stored
 * lat/lng, and tapping a store row opens MainWebViewActivity with that store's home URL.
 */
package net.calrolix.playticketbar.calrolix.store.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.three_listview_popupwindow.ThreeListviewPopupWindow;
import net.calrolix.playticketbar.calrolix.base.three_listview_popupwindow.ThreeListviewPopupWindow_Industry;
import net.calrolix.playticketbar.calrolix.base.three_listview_popupwindow.ThreePopupWindowListener;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.store.search.bean.StoreBean;
import net.calrolix.playticketbar.calrolix.store.search.view.Search_Store_Activity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

public class StoreListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    /**
     * May be null; both drop-downs forward a selection only when it is set, and
     * Search_Store_Activity passes null.
     */
    private ThreePopupWindowListener adapterListener;
    private int selectNumber = -1;

    public void selectTrue(int number) {
        selectNumber = number;
    }

    private List<StoreBean> storeList;
    private Context mContext;
    /**
     * Used only as "lat"/"lng" extras when the header row is tapped.
     */
    private String lat, lng;
    /**
     * Header labels; each is written only when non-empty, otherwise the label keeps the layout's
     * or the recycled view's text.
     */
    private String industryName, cityName;

    /**
     * The caller's list object is kept as-is, so items the caller adds to or clears from that list
     * appear after notifyDataSetChanged without a new adapter.
     */
    public StoreListAdapter(String industryName, String cityName, Context mContext, List<StoreBean> storeList, String lat, String lng, ThreePopupWindowListener adapterListener) {
        this.industryName = industryName;
        this.cityName = cityName;
        this.adapterListener = adapterListener;
        this.storeList = storeList;
        this.mContext = mContext;
        this.lat = lat;
        this.lng = lng;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView and getItem are never asked for a
        // position.
        if (storeList != null && storeList.size() > 0) {
            return storeList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return storeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder finalHolder;
        View view;
        // A new row is inflated and its child views looked up only when the list has no view to
        // recycle; the lookups are cached in the tag, so recycled rows reuse them.
        if (null == convertView) {
            finalHolder = new ViewHolder();
            view = inflater.inflate(R.layout.storelistitm, null);
            finalHolder.search = view.findViewById(R.id.search);
            finalHolder.itm = view.findViewById(R.id.itm);
            finalHolder.store_head_img = view.findViewById(R.id.store_head_img);
            finalHolder.name = view.findViewById(R.id.name);
            finalHolder.stor_activity_img = view.findViewById(R.id.stor_activity_img);
            finalHolder.distance = view.findViewById(R.id.distance);
            finalHolder.type = view.findViewById(R.id.type);
            finalHolder.quan_img = view.findViewById(R.id.quan_img);
            finalHolder.text = view.findViewById(R.id.text);
            finalHolder.grayline = view.findViewById(R.id.grayline);

            finalHolder.indicatorOnclick = view.findViewById(R.id.indicatorOnclick);
            finalHolder.nearbyOnclick = view.findViewById(R.id.nearbyOnclick);
            finalHolder.indicator = view.findViewById(R.id.indicator);
            finalHolder.indicatorImg = view.findViewById(R.id.indicatorImg);
            finalHolder.nearby = view.findViewById(R.id.nearby);
            finalHolder.nearbyImg = view.findViewById(R.id.nearbyImg);

            view.setTag(finalHolder);
        } else {
            finalHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Rows are recycled across both kinds, so each branch sets the visibility of both the
        // search and itm sections; a store row reused as the header would otherwise show both.
        if (storeList.get(position).getStore_id().equals("-1")) {
            finalHolder.search.setVisibility(View.VISIBLE);
            finalHolder.itm.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(industryName)) {
                finalHolder.indicator.setText(industryName);
            }
            if (!TextUtils.isEmpty(cityName)) {
                finalHolder.nearby.setText(cityName);
            }
            // A fresh listener is attached on every bind, replacing the previous one, so it always
            // captures this row's holder.
            finalHolder.indicatorOnclick.setOnClickListener(new View.OnClickListener() {
                //选择商家 行业
                @Override
                public void onClick(View v) {
                    // The label and arrow are highlighted while the popup is open; dismiss and
                    // select both restore the black1 colour and the pull_down arrow.
                    finalHolder.indicator.setTextColor(mContext.getResources().getColor(R.color.toptitle));
                    finalHolder.indicatorImg.setImageResource(R.drawable.pull_up);
                    ThreeListviewPopupWindow_Industry popupWindow = new ThreeListviewPopupWindow_Industry();
                    popupWindow.showPopupWind(((Activity) mContext), finalHolder.indicatorOnclick, new ThreeListviewPopupWindow_Industry.PopupWindowListener() {
                        @Override
                        public void dismissListenerr() {
                            finalHolder.indicator.setTextColor(mContext.getResources().getColor(R.color.black1));
                            finalHolder.indicatorImg.setImageResource(R.drawable.pull_down);
                        }

                        @Override
                        public void selectListenerr(String industryId, String industryCategoryId, String regionCode, String name, int position) {
                            finalHolder.indicator.setTextColor(mContext.getResources().getColor(R.color.black1));
                            finalHolder.indicator.setText(name);
                            finalHolder.indicatorImg.setImageResource(R.drawable.pull_down);
                            if (adapterListener != null) {
                                adapterListener.callBackListener(industryId, industryCategoryId, regionCode, name, position);
                            }
                        }
                    });
                }
            });
            // Same flow as the industry drop-down, but with ThreeListviewPopupWindow, and the
            // result is written to the area label; mContext must be an Activity for the cast.
            finalHolder.nearbyOnclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalHolder.nearby.setTextColor(mContext.getResources().getColor(R.color.toptitle));
                    finalHolder.nearbyImg.setImageResource(R.drawable.pull_up);
                    ThreeListviewPopupWindow popupWindow = new ThreeListviewPopupWindow();
                    popupWindow.showPopupWind(((Activity) mContext), finalHolder.nearbyOnclick, new ThreeListviewPopupWindow.PopupWindowListener() {
                        @Override
                        public void dismissListenerr() {
                            finalHolder.nearby.setTextColor(mContext.getResources().getColor(R.color.black1));
                            finalHolder.nearbyImg.setImageResource(R.drawable.pull_down);
                        }

                        @Override
                        public void selectListenerr(String industryId, String industryCategoryId, String regionCode, String name, int position) {
                            finalHolder.nearby.setTextColor(mContext.getResources().getColor(R.color.black1));
                            finalHolder.nearby.setText(name);
                            finalHolder.nearbyImg.setImageResource(R.drawable.pull_down);
                            if (adapterListener != null) {
                                adapterListener.callBackListener(industryId, industryCategoryId, regionCode, name, position);
                            }
                        }
                    });
                }
            });
        } else {
            finalHolder.search.setVisibility(View.GONE);
            finalHolder.itm.setVisibility(View.VISIBLE);
            FrecsoUtils.loadImage(storeList.get(position).getLogo(), finalHolder.store_head_img);
            finalHolder.name.setText("" + storeList.get(position).getStore_name());
            // The distance view is hidden for an empty value, but its text is still set below so
            // the view never keeps a recycled value.
            if (TextUtils.isEmpty(storeList.get(position).getDistance())) {
                finalHolder.distance.setVisibility(View.GONE);
            } else {
                finalHolder.distance.setVisibility(View.VISIBLE);
            }
            finalHolder.distance.setText("" + storeList.get(position).getDistance());
            finalHolder.type.setText("" + storeList.get(position).getStore_type());
            // The gray line, coupon image and coupon text are shown together only when a coupon
            // image URL exists; the image load and title text run in both cases.
            if (TextUtils.isEmpty(storeList.get(position).getCoupon_img())) {
                finalHolder.grayline.setVisibility(View.GONE);
                finalHolder.quan_img.setVisibility(View.GONE);
                finalHolder.text.setVisibility(View.GONE);
            } else {
                finalHolder.grayline.setVisibility(View.VISIBLE);
                finalHolder.quan_img.setVisibility(View.VISIBLE);
                finalHolder.text.setVisibility(View.VISIBLE);
            }
            FrecsoUtils.loadImage(storeList.get(position).getCoupon_img(), finalHolder.quan_img);
            finalHolder.text.setText("" + storeList.get(position).getTitle());
        }
        // Set on the whole row at every bind; the store id is read again at tap time from the list
        // with the captured position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeList.get(position).getStore_id().equals("-1")) {
                    LogUtil.i("来没：------------------------2------------------------：" + storeList.get(position).getStore_id());
                    Intent intent = new Intent(mContext, Search_Store_Activity.class);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    mContext.startActivity(intent);
                } else {
                    // The store page URL is handed over under the "WqbUrl" extra key.
                    Intent intent = new Intent(mContext, MainWebViewActivity.class);
                    intent.putExtra("WqbUrl", storeList.get(position).getStore_home_url());
                    mContext.startActivity(intent);
                }

            }
        });
        return view;

    }

    /**
     * Holds the views of both row forms, because a recycled view may be bound as either kind.
     */
    public class ViewHolder {
        RelativeLayout search, itm;
        SimpleDraweeView store_head_img;
        TextView name;
        SimpleDraweeView stor_activity_img;
        TextView distance;
        TextView type;
        SimpleDraweeView quan_img;
        TextView text;
        View grayline;
        LinearLayout indicatorOnclick, nearbyOnclick;
        TextView indicator;
        ImageView indicatorImg;
        TextView nearby;
        ImageView nearbyImg;
    }
}
