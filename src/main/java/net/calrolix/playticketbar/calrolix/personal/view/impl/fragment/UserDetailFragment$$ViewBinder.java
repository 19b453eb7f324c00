/*
 * Wires the views of a UserDetailFragment to its fields. bind looks up each view by resource id in
 * the given source and casts it to the field's declared type, and unbind sets the same fields back
 * to null. The fragment calls them through ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView, so the fields are usable only between those two points.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class UserDetailFragment$$ViewBinder<T extends UserDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing instead of returning null, and puts the quoted
   * field description in its message, so every id below must exist in the layout passed as source.
   * castView then narrows the plain View to the field's declared type, such as SimpleDraweeView
   * for imageIndicator or RelativeLayout for renzhengOk.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each found view is stored into its field
    // at once.
    View view;
    view = finder.findRequiredView(source, R.id.fre_contact_icon, "field 'imageIndicator'");
    target.imageIndicator = finder.castView(view, R.id.fre_contact_icon, "field 'imageIndicator'");
    view = finder.findRequiredView(source, R.id.iv_contact_vip, "field 'vip'");
    target.vip = finder.castView(view, R.id.iv_contact_vip, "field 'vip'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'name'");
    target.name = finder.castView(view, R.id.user_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.user_job, "field 'profession'");
    target.profession = finder.castView(view, R.id.user_job, "field 'profession'");
    view = finder.findRequiredView(source, R.id.user_credit, "field 'yingxiangli'");
    target.yingxiangli = finder.castView(view, R.id.user_credit, "field 'yingxiangli'");
    view = finder.findRequiredView(source, R.id.authentication, "field 'authentication'");
    target.authentication = finder.castView(view, R.id.authentication, "field 'authentication'");
    view = finder.findRequiredView(source, R.id.user_company, "field 'user_company'");
    target.user_company = finder.castView(view, R.id.user_company, "field 'user_company'");
    view = finder.findRequiredView(source, R.id.user_position, "field 'user_position'");
    target.user_position = finder.castView(view, R.id.user_position, "field 'user_position'");
    view = finder.findRequiredView(source, R.id.Qrscan, "field 'Qrscan'");
    target.Qrscan = finder.castView(view, R.id.Qrscan, "field 'Qrscan'");
    view = finder.findRequiredView(source, R.id.myDynamicCondition, "field 'myDynamicCondition'");
    target.myDynamicCondition = finder.castView(view, R.id.myDynamicCondition, "field 'myDynamicCondition'");
    view = finder.findRequiredView(source, R.id.myWallet, "field 'myWallet'");
    target.myWallet = finder.castView(view, R.id.myWallet, "field 'myWallet'");
    view = finder.findRequiredView(source, R.id.myCollections, "field 'myCollections'");
    target.myCollections = finder.castView(view, R.id.myCollections, "field 'myCollections'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.rl_authentication, "field 'rl_authentication'");
    target.rl_authentication = finder.castView(view, R.id.rl_authentication, "field 'rl_authentication'");
    view = finder.findRequiredView(source, R.id.authentication1, "field 'authentication1'");
    target.authentication1 = finder.castView(view, R.id.authentication1, "field 'authentication1'");
    view = finder.findRequiredView(source, R.id.renzhengOk, "field 'renzhengOk'");
    target.renzhengOk = finder.castView(view, R.id.renzhengOk, "field 'renzhengOk'");
  }

  /**
   * Clearing these fields releases the fragment's references to the destroyed view tree. It is
   * also why the fragment's network callbacks test name or vip for null before they touch any
   * view.
   */
  @Override public void unbind(T target) {
    target.imageIndicator = null;
    target.vip = null;
    target.name = null;
    target.profession = null;
    target.yingxiangli = null;
    target.authentication = null;
    target.user_company = null;
    target.user_position = null;
    target.Qrscan = null;
    target.myDynamicCondition = null;
    target.myWallet = null;
    target.myCollections = null;
    target.setting = null;
    target.rl_authentication = null;
    target.authentication1 = null;
    target.renzhengOk = null;
  }
}
