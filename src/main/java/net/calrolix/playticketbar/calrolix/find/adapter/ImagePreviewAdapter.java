/*
 * Pages through a list of ImageInfo with one zoomable PhotoView per page. When a page is built, it
 * first shows an already-cached bitmap: the big image, then the thumbnail, then a default
 * drawable. Glide then loads the big image, and a progress bar stays visible until that load
 * succeeds or fails. The pager's setPrimaryItem call records the current page, which
 * getPrimaryItem and getPrimaryImageView return. A tap on a photo asks the hosting
 * ImagePreviewActivity to finish, so the context must be that activity. A long press opens a
 * save/cancel dialog.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FileUtil;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.NineGridView;
import net.calrolix.playticketbar.calrolix.base.widget.zoom.PhotoView;
import net.calrolix.playticketbar.calrolix.base.widget.zoom.PhotoViewAttacher;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.view.ImagePreviewActivity;

/**
 * 图片预览的adapter
 */
public class ImagePreviewAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {
    private List<ImageInfo> imageInfo;


    /**
     * Null until the pager first calls setPrimaryItem. Calling getPrimaryImageView before that
     * throws a NullPointerException.
     */
    private View currentView;
    private Context context;
    /**
     * Holds the most recently shown long-press dialog. The field is shared by every page, so an
     * item click dismisses whichever dialog was opened last.
     */
    private Dialog dialog;

    public ImagePreviewAdapter(Context context, @NonNull List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageInfo.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    public View getPrimaryItem() {
        return currentView;
    }

    public ImageView getPrimaryImageView() {
        return (ImageView) currentView.findViewById(R.id.pv);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        final ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.pv);
        // Kept final so the long-press handler saves the bigImageUrl of this page's image.
        final ImageInfo info = imageInfo.get(position);
        photoView.setOnPhotoTapListener(this);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CusAlert cusAlert = new CusAlert(context);
                // Item 0 saves the big image to the gallery and item 1 only closes the dialog.
                // Either choice then dismisses the dialog.
                cusAlert.withItems(new CharSequence[]{"保存图片","取消"},  new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                FileUtil.saveImageToGallery(view.getContext(), info.bigImageUrl);
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                // The dialog reference is stored after show() returns. Item clicks can only happen
                // after that, so dismiss() finds it set.
                dialog =  cusAlert.show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

        //超过图片加载
        showExcessPic(info,photoView);

        // The progress bar is made visible before the request starts. Both listener callbacks hide
        // it, so it disappears on success and on failure.
        pb.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.rc_image_default)
                .error(R.drawable.rc_image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(info.bigImageUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pb.setVisibility(View.GONE);
                        // Returning false lets Glide continue its normal handling and place the
                        // error or loaded drawable into the PhotoView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pb.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);

        // The page view must be added to the container before it is returned. The returned view
        // also serves as the page key that isViewFromObject checks.
        container.addView(view);

        return view;
    }

    private void showExcessPic(ImageInfo info,PhotoView photoView) {
        // A cached big image is used first, and the thumbnail only when the big image is not
        // cached. If neither is cached, the default drawable is shown.
        Bitmap bitmap = NineGridView.getImageLoader().getCacheImage(info.bigImageUrl);
        if (bitmap == null) {
            bitmap = NineGridView.getImageLoader().getCacheImage(info.thumbnailUrl);
        }
        if (bitmap == null) {
            photoView.setImageResource(R.drawable.default_netpic);
        } else {
            photoView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so removing it from the container removes the
        // page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares by identity, which matches instantiateItem returning the inflated view as the
        // key.
        return view == object;
    }

    /**
     * Ignores the tap coordinates. Casting the context throws ClassCastException unless it is an
     * ImagePreviewActivity.
     */
    @Override
    public void onPhotoTap(View view, float v, float v1) {
        ((ImagePreviewActivity) context).finishActivityAnim();
    }
}
