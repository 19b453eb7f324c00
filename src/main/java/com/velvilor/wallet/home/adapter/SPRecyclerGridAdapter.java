/*
 * Builds each grid cell in code, an icon with a red-point view in its top-end corner above a
 * centered name, and binds it from the SPSubApp at its position. The red point shows while
 * SPAdvertCache holds no time under the entry's click key, which is built from the entry id,
 * "home" when setData marked the grid as the home's, and the app version. A tap on a cell reaches
 * the listener from setItemClickListener with the cell view itself.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.iface.SPRecyclerViewItemClickListener;

import java.util.List;

/**
 * The entries of one grid: icon, name, and a red point until the entry's first tap.
 */
public class SPRecyclerGridAdapter extends RecyclerView.Adapter<SPRecyclerGridAdapter.Holder> {
    private final Context mContext;
    private final List<SPSubApp> mApps;
    private final String mAppVersion;
    /**
     * False until setData says otherwise; it changes the click key, so home grids and other grids
     * track their red points apart.
     */
    private boolean mIsHomePage;
    private SPRecyclerViewItemClickListener mListener;

    public SPRecyclerGridAdapter(Context context, List<SPSubApp> apps, boolean isNewHomePage, String appVersion) {
        mContext = context;
        mApps = apps;
        mAppVersion = appVersion;
    }

    public void setData(boolean isHomePage, int listPosition) {
        mIsHomePage = isHomePage;
    }

    public void setItemClickListener(SPRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12 scaled by density, for example 36 px at density 3.0, as top and bottom padding.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, pad, 0, pad);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout iconBox = new FrameLayout(mContext);
        ImageView icon = new ImageView(mContext);
        int size = (int) (32 * mContext.getResources().getDisplayMetrics().density);
        iconBox.addView(icon, new FrameLayout.LayoutParams(size, size));
        View point = new View(mContext);
        point.setBackgroundResource(R.drawable.wifipay_red_point);
        // The point is a quarter of the icon size: a 32dp icon at density 2.0 is 64 px, so the
        // point is 16 px.
        iconBox.addView(point, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
        item.addView(iconBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(mContext);
        name.setGravity(Gravity.CENTER);
        item.addView(name);
        final Holder holder = new Holder(item, icon, name, point);
        // The listener gets the cell view, not a position; a listener set later still applies,
        // since it is read at tap time.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClickListener(v);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SPSubApp app = mApps.get(position);
        holder.name.setText(app.name);
        // wifipay_home_grid_default is passed as the placeholder for the icon.
        SPEasyImageLoader.getInstance().bindImageToView(app.iconUrl, holder.icon, R.drawable.wifipay_home_grid_default, 0);
        // For id "12" and version "5.0.1" the key is "12home5.0.1" on the home and "125.0.1"
        // elsewhere.
        String clickKey = mIsHomePage ? app.id + "home" + mAppVersion : app.id + mAppVersion;
        // A null or empty stored time both count as never tapped, so the point shows.
        holder.point.setVisibility(TextUtils.isEmpty(SPAdvertCache.getTime(clickKey)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mApps.size();
    }

    /**
     * Keeps direct references to the views built in onCreateViewHolder so binding needs no
     * lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final View point;

        Holder(View item, ImageView icon, TextView name, View point) {
            super(item);
            this.icon = icon;
            this.name = name;
            this.point = point;
        }
    }
}
