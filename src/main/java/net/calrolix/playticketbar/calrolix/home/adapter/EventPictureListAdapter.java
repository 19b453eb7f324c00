/*
 * Feeds a RecyclerView with one image per URL string in the given list. onCreateViewHolder
 * inflates the item layout, puts its image view into a ViewHolder and attaches a click listener
 * that sends the holder's position, as a string, to whatever listener setOnItemClickListener
 * installed. onBindViewHolder then loads the URL at that position or clears the image.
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

/**
 *        describe:活动图片列表
 *
 */

public class EventPictureListAdapter extends RecyclerView.Adapter<EventPictureListAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mDatas;//放图片地址的
    /**
     * Reassigned on every onCreateViewHolder call, so it refers only to the most recently created
     * holder.
     */
    private ViewHolder mViewHolder;
    private View view;

    public EventPictureListAdapter(Context context, List<String> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null entries clear the row's image.
        if (mDatas.get(position)!=null) {
            System.out.println("position:"+position+",Iconurl:"+mDatas.get(position));
            // The string is parsed with Uri.parse and handed straight to the image view, so the
            // view loads whatever URI the string denotes.
            holder.mFreco_ic.setImageURI(Uri.parse(mDatas.get(position)));
        } else {
            holder.mFreco_ic.setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = mInflater.inflate(R.layout.eventphotolist_recycleview, viewGroup, false);
        mViewHolder = new ViewHolder(view);

        mViewHolder.mFreco_ic = (SimpleDraweeView) view.findViewById(R.id.Event_photo);
        // Captured in a final local so each row's listener reports its own holder's position, even
        // after later rows overwrite mViewHolder.
        final ViewHolder createdHolder = mViewHolder;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that arrive before a listener is set are ignored.
                if (mOnItemClickListener != null) {
                    // Concatenating with an empty string turns the position into the String the
                    // callback takes; a click on row 4 sends "4".
                    mOnItemClickListener.onItemClick(view,""+createdHolder.getPosition());
                }
            }
        });
        return mViewHolder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mFreco_ic;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Null until setOnItemClickListener is called; it is read at click time, so a listener set
     * after rows exist still receives their clicks.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , String data);
    }

}
