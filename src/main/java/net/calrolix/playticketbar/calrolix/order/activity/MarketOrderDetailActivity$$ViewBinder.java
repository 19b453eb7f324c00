/*
 * Looks up each of the activity's eleven views by resource id in the given source and assigns it
 * to the field of the same name, then clears those fields on unbind. Every lookup is required, so
 * a layout missing one of these ids stops binding with an error that names the field.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;

import net.calrolix.playticketbar.R;

public class MarketOrderDetailActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.order.activity.MarketOrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the field's declared type, here a ViewPager. If
        // the layout changes this view's class, the failure shows up at this line rather than
        // later.
        view = finder.findRequiredView(source, R.id.vp_release_order, "field 'vp_release_order'");
        target.vp_release_order = finder.castView(view, R.id.vp_release_order, "field 'vp_release_order'");
        view = finder.findRequiredView(source, R.id.rl_release_simple, "field 'rl_release_simple'");
        target.rl_release_simple = finder.castView(view, R.id.rl_release_simple, "field 'rl_release_simple'");
        view = finder.findRequiredView(source, R.id.rl_release_detailed, "field 'rl_release_detailed'");
        target.rl_release_detailed = finder.castView(view, R.id.rl_release_detailed, "field 'rl_release_detailed'");
        view = finder.findRequiredView(source, R.id.tv_release_detailed, "field 'tv_release_detailed'");
        target.tv_release_detailed = finder.castView(view, R.id.tv_release_detailed, "field 'tv_release_detailed'");
        view = finder.findRequiredView(source, R.id.tv_release_simple, "field 'tv_release_simple'");
        target.tv_release_simple = finder.castView(view, R.id.tv_release_simple, "field 'tv_release_simple'");
        view = finder.findRequiredView(source, R.id.tv_simple_line, "field 'tv_simple_line'");
        target.tv_simple_line = finder.castView(view, R.id.tv_simple_line, "field 'tv_simple_line'");
        view = finder.findRequiredView(source, R.id.tv_detailed_line, "field 'tv_detailed_line'");
        target.tv_detailed_line = finder.castView(view, R.id.tv_detailed_line, "field 'tv_detailed_line'");
        view = finder.findRequiredView(source, R.id.tv_luliao, "field 'tv_luliao'");
        target.tv_luliao = finder.castView(view, R.id.tv_luliao, "field 'tv_luliao'");
        view = finder.findRequiredView(source, R.id.tv_dianhua, "field 'tv_dianhua'");
        target.tv_dianhua = finder.castView(view, R.id.tv_dianhua, "field 'tv_dianhua'");
        view = finder.findRequiredView(source, R.id.tv_zhuanru, "field 'tv_zhuanru'");
        target.tv_zhuanru = finder.castView(view, R.id.tv_zhuanru, "field 'tv_zhuanru'");
        view = finder.findRequiredView(source, R.id.tv_jiedan, "field 'tv_jiedan'");
        target.tv_jiedan = finder.castView(view, R.id.tv_jiedan, "field 'tv_jiedan'");
    }


    @Override
    public void unbind(T target) {
        target.vp_release_order = null;
        target.rl_release_simple = null;
        target.rl_release_detailed = null;
        target.tv_release_detailed = null;
        target.tv_release_simple = null;
        target.tv_simple_line = null;
        target.tv_detailed_line = null;
        target.tv_luliao = null;
        target.tv_dianhua = null;
        target.tv_zhuanru = null;
        target.tv_jiedan = null;
    }
}
