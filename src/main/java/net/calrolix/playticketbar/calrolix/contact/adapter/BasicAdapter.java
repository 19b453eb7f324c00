package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.calrolix.playticketbar.calrolix.contact.holder.BasicHolder;

/**
 * List adapter over a data list: a subclass only says which holder builds a row. A row's holder is
 * kept as its view's tag (BasicHolder sets it), so recycled rows are bound again, not rebuilt.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected List<T> mData;

    public BasicAdapter(List<T> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BasicHolder<T> holder;
        if (convertView == null) {
            holder = createViewholder();
        } else {
            holder = (BasicHolder<T>) convertView.getTag();
        }
        holder.bindData(mData.get(position), position, mData);
        return holder.getConvertView();
    }

    protected abstract BasicHolder createViewholder();
}
