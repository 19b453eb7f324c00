/*
 * Holds one RecyclerView row and caches its child views by id, so repeated binding does not search
 * the view tree again. Every setter finds the child through getView, casts it to the widget type
 * it needs, applies one property and returns this, so calls can be chained. Plain ImageViews load
 * images through Glide, and Fresco's SimpleDraweeView loads through setImageUrl.
 */
package net.calrolix.playticketbar.calrolix.base.widget.recycler;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * RecyclerAdapter 的 ViewHolder：按 id 缓存子视图，提供常用设置方法
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Per-row cache from view id to child. Whatever findViewById returns is stored here, null
     * included.
     */
    private final SparseArray<View> views = new SparseArray<>();
    protected final Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. A mismatched widget type fails with ClassCastException in the
        // caller's assignment, not here.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // Resolves a color resource id into a color value through the holder's context.
        view.setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 用 Glide 显示网络或本地图片（普通 ImageView）
     */
    public BaseViewHolder setImageUrlGlide(int viewId, String url) {
        ImageView view = getView(viewId);
        // The Glide request is scoped to the context given to the constructor.
        Glide.with(mContext).load(url).into(view);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // Hidden uses GONE, so the view also gives up its layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 用 Fresco 显示网络图片
     */
    public BaseViewHolder setImageUrl(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        // A null url passes a null Uri.
        view.setImageURI(url == null ? null : Uri.parse(url));
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * 整行点击
     */
    public BaseViewHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    /**
     * 整行长按
     */
    public BaseViewHolder setOnItemLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
        return this;
    }
}
