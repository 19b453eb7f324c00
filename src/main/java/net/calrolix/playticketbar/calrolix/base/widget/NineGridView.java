/*
 * Lays out up to nine image thumbnails in a grid of square cells and hands clicks to a
 * NineGridViewClickAdapter. setAdapter rebuilds one SimpleDraweeView per image and picks the
 * column count. onMeasure derives the cell size from the width, and onLayout places children row
 * by row with a fixed gap. getImageLoader returns a Fresco lookup that reads only the in-memory
 * bitmap cache.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;

import net.calrolix.playticketbar.calrolix.find.adapter.NineGridViewClickAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;

/**
 * 九宫格图片：一张时占宽度的 2/3，多张时每行 3 张（4 张时每行 2 张），最多显示 9 张；点图片交给 adapter 打开大图
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;

    /**
     * 取已缓存的图片（预览大图时先显示）
     */
    public interface ImageLoader {
        Bitmap getCacheImage(String url);
    }

    /**
     * Reads only the bitmap memory cache and returns null when the image is not there. It returns
     * a copy because the cache reference is closed in the finally block. Both finally blocks
     * release the reference and the data source on every return path.
     */
    private static final ImageLoader FRESCO_LOADER = new ImageLoader() {
        @Override
        public Bitmap getCacheImage(String url) {
            if (url == null) {
                return null;
            }
            DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline()
                    .fetchImageFromBitmapCache(ImageRequest.fromUri(Uri.parse(url)), null);
            try {
                CloseableReference<CloseableImage> ref = source.getResult();
                if (ref == null) {
                    return null;
                }
                try {
                    CloseableImage image = ref.get();
                    if (image instanceof CloseableBitmap) {
                        Bitmap bitmap = ((CloseableBitmap) image).getUnderlyingBitmap();
                        return bitmap.copy(bitmap.getConfig(), false);
                    }
                    return null;
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            } finally {
                source.close();
            }
        }
    };

    private final int gap;
    private NineGridViewClickAdapter adapter;
    private List<ImageInfo> images;
    private int columns = 3;
    private int cell;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4dp gap between cells; at density 3 this is 12px.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public static ImageLoader getImageLoader() {
        return FRESCO_LOADER;
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        this.adapter = adapter;
        // The list is taken from the adapter. Null or empty hides the view and leaves no children.
        this.images = adapter.getImageInfo();
        removeAllViews();
        if (images == null || images.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(images.size(), MAX_SIZE);
        // One image gets 1 column, four images get a 2x2 grid, and every other count gets 3
        // columns. The count is capped at nine.
        columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            // A final copy of the loop index for the click listener.
            final int index = i;
            SimpleDraweeView view = new SimpleDraweeView(getContext());
            // The thumbnail is preferred and the large image URL is the fallback; if both are null
            // the view gets a null URI.
            String url = images.get(i).thumbnailUrl != null ? images.get(i).thumbnailUrl : images.get(i).bigImageUrl;
            view.setImageURI(url == null ? null : Uri.parse(url));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click passes the full image list, not only the nine shown, together with
                    // the tapped index.
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, images);
                }
            });
            addView(view);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            // A single image is two-thirds of the content width. Other counts use a third of the
            // width after two gaps, so the 2x2 case keeps the same cell size. For example, width
            // 1080 and gap 12 give (1080-24)/3 = 352.
            cell = columns == 1 ? width * 2 / 3 : (width - gap * 2) / 3;
            // Ceiling division: 5 images in 3 columns give (5+2)/3 = 2 rows, so the height is
            // 352*2+12 = 716.
            int rows = (count + columns - 1) / columns;
            height = cell * rows + gap * (rows - 1);
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        // The width is the spec size whatever the mode. With no children the height is just the
        // vertical padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int column = i % columns;
            // Cells step by cell plus gap: column 2 starts at the left padding + 2*(352+12) =
            // padding + 728.
            int left = getPaddingLeft() + column * (cell + gap);
            int top = getPaddingTop() + row * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
