package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Fresco 加载图片
 */
public class FrecsoUtils {

    /**
     * 网络图片（url 为空时清空）
     */
    public static void loadImage(String url, SimpleDraweeView view) {
        view.setImageURI(url == null ? null : Uri.parse(url));
    }

    public static void loadImage(Uri uri, SimpleDraweeView view) {
        view.setImageURI(uri);
    }

    /**
     * 本地文件图片
     */
    public static void loadFileImage(String path, SimpleDraweeView view) {
        if (path == null) {
            // The cast selects the Uri overload, since setImageURI is also overloaded for String
            // and a bare null would be ambiguous.
            view.setImageURI((Uri) null);
        } else if (path.startsWith("http") || path.startsWith("file://") || path.startsWith("res://")) {
            view.setImageURI(Uri.parse(path));
        } else {
            view.setImageURI(Uri.parse("file://" + path));
        }
    }

    /**
     * 本地资源图片的 Fresco 地址
     */
    public static String getFrescoLocalResUrl(Context context, int resId) {
        return "res://" + context.getPackageName() + "/" + resId;
    }

    /**
     * 按给定宽度加载，图片取到后按其宽高比设置控件高度
     */
    public static void setControllerListener(final SimpleDraweeView view, String url, final int width) {
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A missing image or zero width is skipped, so the height division below never
                // divides by zero.
                if (imageInfo == null || imageInfo.getWidth() == 0) {
                    return;
                }
                // The view must already have layout params, because lp is used without a null
                // check.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = width;
                // The float cast avoids integer division: width 720 with a 1080 by 540 image gives
                // 720 * 540 / 1080 = 360.
                lp.height = (int) ((float) width * imageInfo.getHeight() / imageInfo.getWidth());
                view.setLayoutParams(lp);
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(Uri.parse(url))
                .build();
        view.setController(controller);
    }
}
