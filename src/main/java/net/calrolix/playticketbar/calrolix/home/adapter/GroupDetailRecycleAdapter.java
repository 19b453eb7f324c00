/*
 * Shows a list of image URL strings as RecyclerView rows, each holding a single SimpleDraweeView,
 * and reports row taps to an optional listener. onCreateViewHolder inflates
 * group_item_recycleview, caches the image view in the holder and attaches the click handler once
 * per holder. onBindViewHolder only sets the image URI, loading an empty URI for a null or empty
 * string.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;

public class GroupDetailRecycleAdapter extends RecyclerView.Adapter<GroupDetailRecycleAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<String> mDatas;
    /**
     * Used only inside onCreateViewHolder, where each call overwrites it with the newest holder;
     * view likewise keeps the newest row.
     */
    private ViewHolder mViewHolder;
    private View view;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public GroupDetailRecycleAdapter(Context context, List<String> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mFreco_ic;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Null or empty entries set an empty URI so a recycled row drops its previous image.
        if(mDatas.get(position) != null && !"".equals(mDatas.get(position))){
        holder.mFreco_ic.setImageURI(Uri.parse(mDatas.get(position)));
        }
        else {
            holder.mFreco_ic.setImageURI(Uri.parse(""));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.group_item_recycleview, parent, false);
        mViewHolder = new ViewHolder(view);

        mViewHolder.mFreco_ic = (SimpleDraweeView) view.findViewById(R.id.freco_ic);
        // The final local pins this particular holder for the listener, while the mViewHolder
        // field changes with every later create.
        final ViewHolder createdHolder = mViewHolder;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getPosition is read when the row is tapped, so the reported index follows
                    // the row's current position, not its position at creation.
                    mOnItemClickListener.onItemClick(v, createdHolder.getPosition());
                }
            }
        });
        return mViewHolder;
    }


    /**
     * Passing null clears the listener, and taps are then ignored.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
