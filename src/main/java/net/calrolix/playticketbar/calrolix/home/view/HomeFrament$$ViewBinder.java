/*
 * Binds the home fragment's views by looking each id up in the source, casting it to its field's
 * type and storing it on the target. It also attaches a debounced click listener to the
 * search_find view that forwards to the target's onClick. unbind clears the four view fields but
 * leaves that click listener in place.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;

import net.calrolix.playticketbar.R;

public class HomeFrament$$ViewBinder<T extends HomeFrament> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so a layout
        // without any of these views fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.id_hs_heng, "field 'horizontalScrollView'");
        target.horizontalScrollView = finder.castView(view, R.id.id_hs_heng, "field 'horizontalScrollView'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
        target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.all_module, "field 'all_module'");
        target.all_module = finder.castView(view, R.id.all_module, "field 'all_module'");
        view = finder.findRequiredView(source, R.id.search_find, "method 'onClick'");
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap starts the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.horizontalScrollView = null;
        target.appbar = null;
        target.mTabLayout = null;
        target.all_module = null;
    }
}
