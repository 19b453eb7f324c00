/*
 * Backs a grid of picked images that ends with an "add picture" tile, and holds at most nine
 * tiles. getCount reports one tile per stored path plus the add tile, and drops the add tile once
 * nine paths are stored. getView reuses a ViewHolder per cell. The cell at index equal to the list
 * size gets the add icon. Other cells load their entry through Glide, as a remote URL or as a
 * local file. The caller's list is stored by reference, so changes made to it later show up in the
 * adapter's next calls.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;

/**
 * 选择定版图片gridview的adpter
 *
 */
public class GridAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;           //视图容器
    private List<String> seletedList;         //本地文件路径

    public GridAdapter(Context mContext, List<String> s) {
        super();
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.seletedList = s;
        // A null list is replaced with an empty one, so getCount returns 1 and the grid shows only
        // the add tile.
        if (this.seletedList == null) {
            this.seletedList = new ArrayList<>();
        }
    }


    @Override
    public int getCount() {
        // Three paths give 4 tiles, where index 3 is the add tile. Nine paths give exactly 9 tiles
        // and no add tile.
        if (seletedList.size() == 9) {
            return 9;
        }
        return (seletedList.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        // The position must be below the list size, because the add tile has no entry in the list.
        return seletedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first use of a cell inflates it and stores its holder as the view tag. Recycled
        // cells read the holder back from the tag, which avoids repeated findViewById calls.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == seletedList.size()) {
            // Cancels any Glide request still bound to this recycled ImageView, so that a late
            // image cannot overwrite the add icon.
            Glide.with(mContext).clear(holder.image);
            holder.image.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_addpic_unfocused));
            if (position == 9) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            //这里显示了图片，使用了一个ImageView显示
            String fileName = seletedList.get(position);
            // Any string containing "http:" or "https:" is loaded as a remote URL. Everything else
            // is treated as a local file path.
            if (fileName.contains("http:") || fileName.contains("https:")) {
                // Shows a placeholder while loading and a fallback drawable if the load fails. The
                // result is kept in Glide's disk cache.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_netpic).error(R.drawable.rc_image_default).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext).load(seletedList.get(position)).apply(options)
                        .into(holder.image);
            } else {
                // A string without a URL scheme is wrapped as a File, so Glide reads it from local
                // storage.
                File file = new File(seletedList.get(position));
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_netpic).error(R.drawable.rc_image_default).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext).load(file).apply(options).into(holder.image);
            }


        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
    }

}
