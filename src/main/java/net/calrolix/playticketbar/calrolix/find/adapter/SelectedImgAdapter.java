/*
 * Serves the image-picking strip as a RecyclerView adapter. It shows one tile per stored path plus
 * a trailing add tile, and holds at most nine tiles. Binding draws the add icon at index equal to
 * the list size and loads other entries through the holder's Glide helper. A click on any tile,
 * the add tile included, reports its position to an optional listener.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;

/**
 * 发布动态选中图片的Adapter
 */

public class SelectedImgAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> seletedList;              //本地文件路径
    /**
     * Optional listener. Clicks are ignored while it is null.
     */
    private RecyclerAdapter.OnRecyclerViewItemClickListener mOnItemClickListener;       //添加监听事件

    public SelectedImgAdapter(Context mContext, List<String> s) {
        super();
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.seletedList = s;
        // A null list becomes empty, so the adapter starts with the add tile alone.
        if (this.seletedList == null) {
            this.seletedList = new ArrayList<>();
        }
    }

    public void setmOnItemClickListener(RecyclerAdapter.OnRecyclerViewItemClickListener ml) {
        this.mOnItemClickListener = ml;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every tile uses the same layout, and each inflated view is wrapped in a BaseViewHolder.
        return new BaseViewHolder(mContext, inflater.inflate(R.layout.item_published_grida, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // With two paths, positions 0 and 1 show images and position 2 shows the add icon.
        if (position == seletedList.size()) {//最后一项显示为+添加图片
            // Cancels any pending Glide load on the recycled view, so that a late image cannot
            // replace the add icon.
            Glide.with(mContext).clear((View) holder.getView(R.id.item_grida_image));
            holder.setImageBitmap(R.id.item_grida_image, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_addpic_unfocused));
            if (position == 9) {//已经选了9张隐藏
                holder.setVisible(R.id.item_grida_image, false);
            }
        } else {
            //使用glide加载本地图片
            holder.setImageUrlGlide(R.id.item_grida_image, seletedList.get(position));//本地文件路径
        }
        //监听单击事件
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the position captured at bind time. A value equal to the list size
                    // tells the listener the add tile was clicked.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Nine paths give nine image tiles and no add tile. Fewer paths give the path count plus
        // one.
        if (seletedList.size() == 9) {
            return 9;
        }
        return (seletedList.size() + 1);
    }
}
