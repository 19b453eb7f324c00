/*
 * Connects EditDynamicActivity's bound view fields and its onClick method to the inflated layout.
 * bind looks up each id through the Finder, casts the view to the field's type and stores it on
 * the target. For ids that also name a method, bind attaches a listener that passes the click to
 * target.onClick, so a single switch in the activity handles all of those clicks. unbind clears
 * the same fields afterwards. The quoted descriptions only name the field or method in the error
 * raised when a required view is missing or has the wrong type.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

/**
 * T may be the activity or any subclass of it, and the binder reads and writes the fields and
 * onClick directly, so those members must stay visible to this package.
 */
public class EditDynamicActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.find.view.EditDynamicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once when the id is absent from the layout, instead of leaving
        // a null field; the same View is then used for both the field cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onClick'");
        target.txtRight = (TextView) finder.castView(view, R.id.txt_right, "field 'txtRight'");
        // DebouncingOnClickListener drops further clicks until the main thread has finished
        // handling the current one, which blocks double taps on publish and the other buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contentView = (View) finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        // Views with no click method are looked up and cast in one expression, and no listener is
        // attached to them.
        target.gridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.imgs, "field 'gridView'"), R.id.imgs, "field 'gridView'");
        target.expressionBn = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.expression, "field 'expressionBn'"), R.id.expression, "field 'expressionBn'");
        view = (View) finder.findRequiredView(source, R.id.capture, "field 'captureBn' and method 'onClick'");
        target.captureBn = (ImageButton) finder.castView(view, R.id.capture, "field 'captureBn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dynamicWords = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dynamic_words, "field 'dynamicWords'"), R.id.dynamic_words, "field 'dynamicWords'");
        view = (View) finder.findRequiredView(source, R.id.edit_dynamic_stick_setting, "field 'edit_dynamic_stick_setting' and method 'onClick'");
        target.edit_dynamic_stick_setting = (EditText) finder.castView(view, R.id.edit_dynamic_stick_setting, "field 'edit_dynamic_stick_setting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.shipin, "field 'shipinBn' and method 'onClick'");
        target.shipinBn = (ImageButton) finder.castView(view, R.id.shipin, "field 'shipinBn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.paishe, "field 'paisheBn' and method 'onClick'");
        target.paisheBn = (ImageButton) finder.castView(view, R.id.paishe, "field 'paisheBn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_msg_video, "field 'frameLayout'"), R.id.fl_msg_video, "field 'frameLayout'");
        target.tv_videoTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_videoTime, "field 'tv_videoTime'"), R.id.tv_videoTime, "field 'tv_videoTime'");
        target.sdv_msg_video = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.msg_video, "field 'sdv_msg_video'"), R.id.msg_video, "field 'sdv_msg_video'");
        view = (View) finder.findRequiredView(source, R.id.video_play, "field 'ib_video_play' and method 'onClick'");
        target.ib_video_play = (ImageButton) finder.castView(view, R.id.video_play, "field 'ib_video_play'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // img_left gets only a click listener and no field; the activity's switch closes the
        // screen for it.
        view = (View) finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on their views and still hold
     * the target.
     */
    @Override
    public void unbind(T target) {
        target.txtRight = null;
        target.contentView = null;
        target.gridView = null;
        target.expressionBn = null;
        target.captureBn = null;
        target.dynamicWords = null;
        target.edit_dynamic_stick_setting = null;
        target.shipinBn = null;
        target.paisheBn = null;
        target.frameLayout = null;
        target.tv_videoTime = null;
        target.sdv_msg_video = null;
        target.ib_video_play = null;
    }
}
