/*
 * Binds the four text views of the road-info send screen to the activity's fields by resource id,
 * and sets those four fields back to null on unbind.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class SendRoadInfoActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.SendRoadInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout. castView then converts the found view to the field's declared type, so a layout
    // widget of another type fails here, at bind time.
    view = finder.findRequiredView(source, R.id.et_warm_prompt, "field 'et_warm_prompt'");
    target.et_warm_prompt = finder.castView(view, R.id.et_warm_prompt, "field 'et_warm_prompt'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_warm_prompt, "field 'tv_warm_prompt'");
    target.tv_warm_prompt = finder.castView(view, R.id.tv_warm_prompt, "field 'tv_warm_prompt'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override
  public void unbind(T target) {
    // Only the four bound fields are nulled; nothing else on the target is touched.
    target.et_warm_prompt = null;
    target.et_content = null;
    target.tv_warm_prompt = null;
    target.tv_content = null;
  }
}
