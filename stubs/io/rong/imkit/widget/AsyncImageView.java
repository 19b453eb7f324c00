// Stand-in for the IM SDK's AsyncImageView: an ImageView that loads a local or remote Uri through ImageLoader, written from its callers.
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import io.rong.imageloader.core.ImageLoader;

public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResource(Uri uri) {
        ImageLoader.getInstance().displayImage(uri == null ? null : uri.toString(), this, null);
    }

    /** Shows the default resource first, then the image at url if there is one. */
    public void setResource(String url, int defaultResId) {
        setImageResource(defaultResId);
        if (url != null && url.length() > 0) {
            ImageLoader.getInstance().displayImage(url, this, null);
        }
    }

    public void setAvatar(String url, int defaultResId) {
        setResource(url, defaultResId);
    }
}
