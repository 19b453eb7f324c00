/*
 * Binds the SMS-package screen's logo image, remaining-count text, package list and buy button
 * onto the activity, and sends buy-button taps to its onClick. unbind nulls those four fields.
 */
package net.calrolix.playticketbar.calrolix.store.home.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;

/**
 * 短信营销
 */

public class SMS_To_Buy_Activity$$ViewBinder<T extends SMS_To_Buy_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imageIndicator = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.image_indicator, "field 'imageIndicator'"), R.id.image_indicator, "field 'imageIndicator'");
        target.surplusNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.surplusNumber, "field 'surplusNumber'"), R.id.surplusNumber, "field 'surplusNumber'");
        target.smslist = (MyListView) finder.castView(finder.findRequiredView(source, R.id.smslist, "field 'smslist'"), R.id.smslist, "field 'smslist'");
        View view;
        // A single lookup is used for both the buy field and its debouncing click listener.
        view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
        target.buy = (Button) finder.castView(view, R.id.buy, "field 'buy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The listener attached in bind remains on the view.
        target.imageIndicator = null;
        target.surplusNumber = null;
        target.smslist = null;
        target.buy = null;
    }
}
