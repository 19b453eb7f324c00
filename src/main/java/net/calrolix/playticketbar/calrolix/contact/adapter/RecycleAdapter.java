/*
 * Supplies a RecyclerView with one image item per string in the list, parsing each string as a URI
 * and loading it into a SimpleDraweeView. onCreateViewHolder inflates item_recycleview and looks
 * up the image view once per holder, and onBindViewHolder only sets the image. The list is held by
 * reference, so getItemCount follows the caller's changes to it.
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

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.ViewHolder> {

    private List<String> mDatas;
    private LayoutInflater mInflater;
    private ViewHolder mViewHolder;

    public RecycleAdapter(Context context, List<String> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only non-null entries set an image; a null entry leaves the view untouched.
        if (mDatas.get(position) !=null){
            holder.mFreco_ic.setImageURI(Uri.parse(mDatas.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_recycleview, parent,false);
        mViewHolder =  new ViewHolder(view);
        // The image view is looked up once, when the holder is created, so binding needs no view
        // search.
        mViewHolder.mFreco_ic = (SimpleDraweeView) view.findViewById(R.id.freco_ic);
        return mViewHolder;
    }

    /**
     * The constructor stores nothing itself; mFreco_ic is filled by onCreateViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mFreco_ic;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
