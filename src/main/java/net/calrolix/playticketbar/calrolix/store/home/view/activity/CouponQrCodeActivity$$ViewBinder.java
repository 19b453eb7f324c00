/*
 * Binds the coupon QR-code screen's image, caption text and save button from the given view source
 * onto the activity's fields, and sends save-button clicks to the activity's onClick. unbind
 * clears the same three fields, so they must not be used after it runs.
 */
package net.calrolix.playticketbar.calrolix.store.home.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

/**
 * 优惠券二维码
 */

public class CouponQrCodeActivity$$ViewBinder<T extends CouponQrCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imgShowCode = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_show_couponcode, "field 'imgShowCode'"), R.id.img_show_couponcode, "field 'imgShowCode'");
        target.path = (TextView) finder.castView(finder.findRequiredView(source, R.id.path, "field 'path'"), R.id.path, "field 'path'");
        View view;
        // One lookup serves both the field cast and the click listener. The debouncing listener
        // from ButterKnife drops a repeat tap that arrives before the previous one has been
        // handled.
        view = finder.findRequiredView(source, R.id.btn_shrae_couponQercode, "field 'btn_shrae_userQercode' and method 'onClick'");
        target.btn_shrae_userQercode = (Button) finder.castView(view, R.id.btn_shrae_couponQercode, "field 'btn_shrae_userQercode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled. The click listener set in bind stays on the view.
        target.imgShowCode = null;
        target.path = null;
        target.btn_shrae_userQercode = null;
    }
}
