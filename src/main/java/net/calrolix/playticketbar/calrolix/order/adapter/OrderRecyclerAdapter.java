/*
 * Adapts a list of OrderMarketMsgModel entries to RecyclerAdapter rows, each inflated from
 * item_market_order. Binding a row attaches a click listener that starts OrderDetailMoreActivity
 * from the context of the clicked view.
 */
package net.calrolix.playticketbar.calrolix.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.order.activity.OrderDetailMoreActivity;
import net.calrolix.playticketbar.share.bean.OrderMarketMsgModel;

/**
 * 订单 信息
 */
public class OrderRecyclerAdapter extends RecyclerAdapter<OrderMarketMsgModel> {

    public OrderRecyclerAdapter(Context context, List<OrderMarketMsgModel> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes layout params from the RecyclerView while leaving the
        // attaching to the RecyclerView itself.
        return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_market_order, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderMarketMsgModel infoModel) {
        // Every bind builds a new listener. The click gets its context from the clicked view
        // rather than from mContext.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                Intent intent = new Intent(v.getContext(), OrderDetailMoreActivity.class);
                v.getContext().startActivity(intent);
            }
        });
    }
}
