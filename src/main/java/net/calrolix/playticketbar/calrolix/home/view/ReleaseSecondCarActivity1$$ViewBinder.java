/*
 * Binds the two tab labels and the pager of a ReleaseSecondCarActivity1 to its annotated fields by
 * resource id, and clears all three references on unbind.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class ReleaseSecondCarActivity1$$ViewBinder<T extends ReleaseSecondCarActivity1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the layout lacks the id, with the quoted field name in the
    // message. castView checks that the found view has the field's type.
    target.release_second = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.release_second, "field 'release_second'"), R.id.release_second, "field 'release_second'");
    target.want_to_buy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.want_to_buy, "field 'want_to_buy'"), R.id.want_to_buy, "field 'want_to_buy'");
    target.viewpager_release = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_release, "field 'viewpager_release'"), R.id.viewpager_release, "field 'viewpager_release'");
  }

  @Override
  public void unbind(T target) {
    target.release_second = null;
    target.want_to_buy = null;
    target.viewpager_release = null;
  }
}
