/*
 * Before opening the preview, onImageItemClick writes each picture's on-screen size and window
 * position into its ImageInfo. It then sends the list as a Serializable extra together with the
 * tapped index and turns off the default activity transition. The list given to the constructor is
 * only kept for getImageInfo; the click method works on the list passed to it.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.widget.NineGridView;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.view.ImagePreviewActivity;

/**
 * The pictures of a nine-grid; a tap on one opens ImagePreviewActivity at that picture, each
 * picture carrying the place and size of its cell (the last cell's for pictures beyond the shown ones).
 */
public class NineGridViewClickAdapter {
    protected Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // The status bar height is later subtracted from y, so positions are measured from below
        // the bar; a context that is not an Activity uses 0.
        int statusHeight = context instanceof Activity ? Util.getStatusHeight((Activity) context) : 0;
        for (int i = 0; i < imageInfo.size(); i++) {
            ImageInfo info = imageInfo.get(i);
            // Clamps to the last child: with 12 pictures and 9 cells, pictures 9 to 11 all take
            // the bounds of cell 8.
            View imageView = nineGridView.getChildAt(Math.min(i, nineGridView.getChildCount() - 1));
            // With no children the index is -1 and getChildAt gives null, so those entries keep
            // their earlier bounds.
            if (imageView == null) {
                continue;
            }
            info.imageViewWidth = imageView.getWidth();
            info.imageViewHeight = imageView.getHeight();
            int[] points = new int[2];
            imageView.getLocationInWindow(points);
            info.imageViewX = points[0];
            // getLocationInWindow fills [x, y]; for example, a y of 300 with a 75-pixel status bar
            // stores 225.
            info.imageViewY = points[1] - statusHeight;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs the list's runtime class, and each ImageInfo in it, to be Serializable.
        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) imageInfo);
        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, index);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // Passing 0, 0 removes the enter and exit animations.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
