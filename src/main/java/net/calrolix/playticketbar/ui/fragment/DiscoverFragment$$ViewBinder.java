/*
 * Connects DiscoverFragment's twelve annotated views to the inflated layout and sends all their
 * clicks to the fragment's single onClick handler. bind looks up each id in source through the
 * Finder, casts the view to the field's declared type, stores it on the target and attaches a
 * debounced click listener. unbind clears those same fields. The target's fields and onClick must
 * stay non-private, because they are assigned and called from this class within the same package.
 */
package net.calrolix.playticketbar.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

/**
 * The type parameter lets the same binder serve DiscoverFragment or any subclass of it, with
 * fields written directly on the target instance.
 */
public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each block reassigns it before casting and
        // attaching the listener. A block must therefore stay together with its own
        // findRequiredView call.
        View view;
        // findRequiredView throws an exception that quotes this description when the id is absent
        // from source. A layout lacking one of the twelve ids stops binding at that entry, leaving
        // earlier fields set and later ones null.
        view = (View) finder.findRequiredView(source, R.id.hangyequan, "field 'hangyequan' and method 'onClick'");
        // castView checks the found view against LinearLayout and fails with the field description
        // on a mismatch, instead of leaving a bare ClassCastException to surface later.
        target.hangyequan = (LinearLayout) finder.castView(view, R.id.hangyequan, "field 'hangyequan'");
        // DebouncingOnClickListener drops further clicks that arrive before the main thread
        // re-enables it, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same target.onClick, which tells entries apart by
                // v.getId(). A new entry therefore also needs a case there.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dingdanguanli, "field 'dingdanguanli' and method 'onClick'");
        target.dingdanguanli = (LinearLayout) finder.castView(view, R.id.dingdanguanli, "field 'dingdanguanli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pinmaishichang, "field 'pinmaishichang' and method 'onClick'");
        target.pinmaishichang = (LinearLayout) finder.castView(view, R.id.pinmaishichang, "field 'pinmaishichang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.xiangyuanchaxun, "field 'xiangyuanchaxun' and method 'onClick'");
        target.xiangyuanchaxun = (LinearLayout) finder.castView(view, R.id.xiangyuanchaxun, "field 'xiangyuanchaxun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edichaxun, "field 'edichaxun' and method 'onClick'");
        target.edichaxun = (LinearLayout) finder.castView(view, R.id.edichaxun, "field 'edichaxun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.yuluru, "field 'yuluru' and method 'onClick'");
        target.yuluru = (LinearLayout) finder.castView(view, R.id.yuluru, "field 'yuluru'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gpsdingwei, "field 'gpsdingwei' and method 'onClick'");
        target.gpsdingwei = (LinearLayout) finder.castView(view, R.id.gpsdingwei, "field 'gpsdingwei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.weizhangchaxun, "field 'weizhangchaxun' and method 'onClick'");
        target.weizhangchaxun = (LinearLayout) finder.castView(view, R.id.weizhangchaxun, "field 'weizhangchaxun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tianqiyubao, "field 'tianqiyubao' and method 'onClick'");
        target.tianqiyubao = (LinearLayout) finder.castView(view, R.id.tianqiyubao, "field 'tianqiyubao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two title images are bound the same way but cast to ImageView. The fragment later
        // casts img_left further to ImageButton, which passes because ImageButton extends
        // ImageView.
        view = (View) finder.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
        target.img_right = (ImageView) finder.castView(view, R.id.img_right, "field 'img_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onClick'");
        target.img_left = (ImageView) finder.castView(view, R.id.img_left, "field 'img_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.duichangkucun, "field 'duichangkucun' and method 'onClick'");
        target.duichangkucun = (LinearLayout) finder.castView(view, R.id.duichangkucun, "field 'duichangkucun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the twelve fields so the fragment no longer holds the old view tree through them. The
     * listeners attached in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.hangyequan = null;
        target.dingdanguanli = null;
        target.pinmaishichang = null;
        target.xiangyuanchaxun = null;
        target.edichaxun = null;
        target.yuluru = null;
        target.gpsdingwei = null;
        target.weizhangchaxun = null;
        target.tianqiyubao = null;
        target.img_right = null;
        target.img_left = null;
        target.duichangkucun = null;
    }
}
