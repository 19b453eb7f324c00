/*
 * Binds the nine views a RegisterFragment declares and releases them again. bind finds each id
 * under the source through the finder and casts the view to the field's type before assigning it.
 * unbind sets all nine fields back to null, so the fragment keeps no view references after
 * teardown. Each quoted string names the field in any error the finder raises when an id is
 * missing or has the wrong type.
 */
package net.calrolix.playticketbar.calrolix.ocean.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * Generic over subclasses of RegisterFragment, so a subclass binds its inherited fields through
 * this same code.
 */
public class RegisterFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.ocean.fragment.RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for each lookup; each result goes into its field before
    // the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.wq_user, "field 'wq_user'");
    target.wq_user = finder.castView(view, R.id.wq_user, "field 'wq_user'");
    view = finder.findRequiredView(source, R.id.wq_pass, "field 'wq_pass'");
    target.wq_pass = finder.castView(view, R.id.wq_pass, "field 'wq_pass'");
    view = finder.findRequiredView(source, R.id.wq_code, "field 'wq_code'");
    target.wq_code = finder.castView(view, R.id.wq_code, "field 'wq_code'");
    view = finder.findRequiredView(source, R.id.addAuthCode, "field 'addAuthCode'");
    target.addAuthCode = finder.castView(view, R.id.addAuthCode, "field 'addAuthCode'");
    view = finder.findRequiredView(source, R.id.register, "field 'register'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view = finder.findRequiredView(source, R.id.passwordshow, "field 'passwordshow'");
    target.passwordshow = finder.castView(view, R.id.passwordshow, "field 'passwordshow'");
    view = finder.findRequiredView(source, R.id.clear_user, "field 'clear_user'");
    target.clear_user = finder.castView(view, R.id.clear_user, "field 'clear_user'");
    view = finder.findRequiredView(source, R.id.tv_argee, "field 'tv_argee'");
    target.tv_argee = finder.castView(view, R.id.tv_argee, "field 'tv_argee'");
    // The image under R.id.imageView is the agreement checkbox that the fragment's onClick
    // toggles.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    // Must null exactly the fields bind sets. A field added to bind but not here would keep its
    // view after unbind.
    target.wq_user = null;
    target.wq_pass = null;
    target.wq_code = null;
    target.addAuthCode = null;
    target.register = null;
    target.passwordshow = null;
    target.clear_user = null;
    target.tv_argee = null;
    target.imageView = null;
  }
}
