/*
 * Looks up the tab strip and the pager by view id in the given source and assigns them to the
 * fragment's fields, and clears both fields again on unbind.
 */
package net.calrolix.playticketbar.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import net.calrolix.playticketbar.R;

public class NewHomeFragment$$ViewBinder<T extends net.calrolix.playticketbar.ui.fragment.NewHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched as a required view, and the quoted text names the target field in any
    // error about it.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null stops the fragment from holding views it no longer owns.
    target.mTabLayout = null;
    target.mVp = null;
  }
}
