/*
 * Binds QrSendCouponFragment's title text, QR image and save button from the given source and
 * routes save-button clicks to target.onClick through a debouncing listener, which drops further
 * clicks until the current one has been handled. unbind sets the three fields back to null but
 * leaves the click listener on the button.
 */
package net.calrolix.playticketbar.calrolix.store.home.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class QrSendCouponFragment$$ViewBinder<T extends QrSendCouponFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
        target.tvTop = finder.<TextView>castView(view, R.id.tv_top, "field 'tvTop'");
        view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
        target.ivQrcode = finder.<ImageView>castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
        // A single lookup serves both the field and the click handler, so the description names
        // both for the error raised when the button is missing.
        view = finder.findRequiredView(source, R.id.btsave, "field 'btsave' and method 'onClick'");
        target.btsave = finder.<Button>castView(view, R.id.btsave, "field 'btsave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvTop = null;
        target.ivQrcode = null;
        target.btsave = null;
    }
}
