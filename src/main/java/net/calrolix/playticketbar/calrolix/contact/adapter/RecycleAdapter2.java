/*
 * Gives a RecyclerView one avatar item per SortContactBean, loading each bean's heading string as
 * an image URI into a SimpleDraweeView. onCreateViewHolder inflates item_recycleview and caches
 * the image view in the holder. onBindViewHolder reads the bean at the bound position and either
 * sets or clears the image. The list is held by reference, so getItemCount follows the caller's
 * changes to it.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;

public class RecycleAdapter2 extends RecyclerView.Adapter<RecycleAdapter2.ViewHolder> {

    private List<SortContactBean> mDatas;
    private LayoutInflater mInflater;
    private ViewHolder mViewHolder;

    public RecycleAdapter2(Context context, List<SortContactBean> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The entries themselves must be non-null. A null heading clears the image, so a reused
        // holder does not keep its previous one.
        if (mDatas.get(position).getHeading() !=null){
            holder.mFreco_ic.setImageURI(Uri.parse(mDatas.get(position).getHeading()));
        }else {
            holder.mFreco_ic.setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read fresh from the shared list on each call.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_recycleview, parent,false);
        mViewHolder =  new ViewHolder(view);
        // The image view is looked up once per holder here, so onBindViewHolder only reads the
        // cached field.
        mViewHolder.mFreco_ic = (SimpleDraweeView) view.findViewById(R.id.freco_ic);
        return mViewHolder;
    }

    /**
     * The constructor stores nothing itself; mFreco_ic is assigned by onCreateViewHolder right
     * after construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mFreco_ic;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
