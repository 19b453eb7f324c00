/*
 * Fills the 24 RelativeLayout fields of NewDiscoverFragment from a view tree by resource id, and
 * clears them again. bind looks each id up in source through the Finder, casts the result to
 * RelativeLayout and stores it on the target. unbind sets the same 24 fields back to null. The
 * field list here must match the @Bind fields in the fragment one for one. The fragment's click
 * wiring reads these fields, so bind has to have run before that wiring.
 */
package net.calrolix.playticketbar.calrolix.find.newfind;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * T is bounded to NewDiscoverFragment so bind and unbind can write its package-private fields
 * directly, with no reflection. For that access to compile, this class has to stay in the same
 * package as the fragment.
 */
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class NewDiscoverFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.find.newfind.NewDiscoverFragment> implements ButterKnife.ViewBinder<T> {

  // Every view is fetched with findRequiredView, which in ButterKnife throws an exception naming
  // the field when the id is absent from source. castView then converts the view to RelativeLayout
  // and reports the same field if the type does not match. The quoted strings are used only in
  // those error messages. One failing lookup stops the method, so the fields after it are not
  // assigned.
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair below repeats this lookup-then-cast pattern. The id passed again to castView only
    // serves the error text, so it must be kept in step with the id in findRequiredView.
    view = finder.findRequiredView(source, R.id.rl_luliao, "field 'rl_luliao'");
    target.rl_luliao = (RelativeLayout) finder.castView(view, R.id.rl_luliao, "field 'rl_luliao'");
    view = finder.findRequiredView(source, R.id.rl_anquanjiaoyu, "field 'rl_anquanjiaoyu'");
    target.rl_anquanjiaoyu = (RelativeLayout) finder.castView(view, R.id.rl_anquanjiaoyu, "field 'rl_anquanjiaoyu'");
    view = finder.findRequiredView(source, R.id.rl_yewushichang, "field 'rl_yewushichang'");
    target.rl_yewushichang = (RelativeLayout) finder.castView(view, R.id.rl_yewushichang, "field 'rl_yewushichang'");
    view = finder.findRequiredView(source, R.id.rl_wodedingdan, "field 'rl_wodedingdan'");
    target.rl_wodedingdan = (RelativeLayout) finder.castView(view, R.id.rl_wodedingdan, "field 'rl_wodedingdan'");
    view = finder.findRequiredView(source, R.id.rl_jiesuanyunzi, "field 'rl_jiesuanyunzi'");
    target.rl_jiesuanyunzi = (RelativeLayout) finder.castView(view, R.id.rl_jiesuanyunzi, "field 'rl_jiesuanyunzi'");
    view = finder.findRequiredView(source, R.id.rl_wolaidianzi, "field 'rl_wolaidianzi'");
    target.rl_wolaidianzi = (RelativeLayout) finder.castView(view, R.id.rl_wolaidianzi, "field 'rl_wolaidianzi'");
    view = finder.findRequiredView(source, R.id.rl_yuluru, "field 'rl_yuluru'");
    target.rl_yuluru = (RelativeLayout) finder.castView(view, R.id.rl_yuluru, "field 'rl_yuluru'");
    view = finder.findRequiredView(source, R.id.rl_paodan, "field 'rl_paodan'");
    target.rl_paodan = (RelativeLayout) finder.castView(view, R.id.rl_paodan, "field 'rl_paodan'");
    view = finder.findRequiredView(source, R.id.rl_wuzhihua, "field 'rl_wuzhihua'");
    target.rl_wuzhihua = (RelativeLayout) finder.castView(view, R.id.rl_wuzhihua, "field 'rl_wuzhihua'");
    view = finder.findRequiredView(source, R.id.rl_you, "field 'rl_you'");
    target.rl_you = (RelativeLayout) finder.castView(view, R.id.rl_you, "field 'rl_you'");
    view = finder.findRequiredView(source, R.id.rl_baoxian, "field 'rl_baoxian'");
    target.rl_baoxian = (RelativeLayout) finder.castView(view, R.id.rl_baoxian, "field 'rl_baoxian'");
    view = finder.findRequiredView(source, R.id.rl_jinrong, "field 'rl_jinrong'");
    target.rl_jinrong = (RelativeLayout) finder.castView(view, R.id.rl_jinrong, "field 'rl_jinrong'");
    view = finder.findRequiredView(source, R.id.rl_huocheka, "field 'rl_huocheka'");
    target.rl_huocheka = (RelativeLayout) finder.castView(view, R.id.rl_huocheka, "field 'rl_huocheka'");
    view = finder.findRequiredView(source, R.id.rl_liantong, "field 'rl_liantong'");
    target.rl_liantong = (RelativeLayout) finder.castView(view, R.id.rl_liantong, "field 'rl_liantong'");
    view = finder.findRequiredView(source, R.id.rl_xiaohaopin, "field 'rl_xiaohaopin'");
    target.rl_xiaohaopin = (RelativeLayout) finder.castView(view, R.id.rl_xiaohaopin, "field 'rl_xiaohaopin'");
    view = finder.findRequiredView(source, R.id.rl_weixiu, "field 'rl_weixiu'");
    target.rl_weixiu = (RelativeLayout) finder.castView(view, R.id.rl_weixiu, "field 'rl_weixiu'");
    view = finder.findRequiredView(source, R.id.rl_peijian, "field 'rl_peijian'");
    target.rl_peijian = (RelativeLayout) finder.castView(view, R.id.rl_peijian, "field 'rl_peijian'");
    view = finder.findRequiredView(source, R.id.rl_xiangyuanbobao, "field 'rl_xiangyuanbobao'");
    target.rl_xiangyuanbobao = (RelativeLayout) finder.castView(view, R.id.rl_xiangyuanbobao, "field 'rl_xiangyuanbobao'");
    view = finder.findRequiredView(source, R.id.rl_duichangkucun, "field 'rl_duichangkucun'");
    target.rl_duichangkucun = (RelativeLayout) finder.castView(view, R.id.rl_duichangkucun, "field 'rl_duichangkucun'");
    view = finder.findRequiredView(source, R.id.rl_EDIchaxun, "field 'rl_EDIchaxun'");
    target.rl_EDIchaxun = (RelativeLayout) finder.castView(view, R.id.rl_EDIchaxun, "field 'rl_EDIchaxun'");
    view = finder.findRequiredView(source, R.id.rl_gaosulukuang, "field 'rl_gaosulukuang'");
    target.rl_gaosulukuang = (RelativeLayout) finder.castView(view, R.id.rl_gaosulukuang, "field 'rl_gaosulukuang'");
    view = finder.findRequiredView(source, R.id.rl_weizhangchaxun, "field 'rl_weizhangchaxun'");
    target.rl_weizhangchaxun = (RelativeLayout) finder.castView(view, R.id.rl_weizhangchaxun, "field 'rl_weizhangchaxun'");
    view = finder.findRequiredView(source, R.id.rl_tianqiyubao, "field 'rl_tianqiyubao'");
    target.rl_tianqiyubao = (RelativeLayout) finder.castView(view, R.id.rl_tianqiyubao, "field 'rl_tianqiyubao'");
    view = finder.findRequiredView(source, R.id.rl_dingwei, "field 'rl_dingwei'");
    target.rl_dingwei = (RelativeLayout) finder.castView(view, R.id.rl_dingwei, "field 'rl_dingwei'");
  }

  // Nulls the same fields so the fragment drops its references to the view hierarchy. Until bind
  // runs again, any fragment code that touches these fields, such as initLinstener, would throw a
  // NullPointerException.
  @Override public void unbind(T target) {
    target.rl_luliao = null;
    target.rl_anquanjiaoyu = null;
    target.rl_yewushichang = null;
    target.rl_wodedingdan = null;
    target.rl_jiesuanyunzi = null;
    target.rl_wolaidianzi = null;
    target.rl_yuluru = null;
    target.rl_paodan = null;
    target.rl_wuzhihua = null;
    target.rl_you = null;
    target.rl_baoxian = null;
    target.rl_jinrong = null;
    target.rl_huocheka = null;
    target.rl_liantong = null;
    target.rl_xiaohaopin = null;
    target.rl_weixiu = null;
    target.rl_peijian = null;
    target.rl_xiangyuanbobao = null;
    target.rl_duichangkucun = null;
    target.rl_EDIchaxun = null;
    target.rl_gaosulukuang = null;
    target.rl_weizhangchaxun = null;
    target.rl_tianqiyubao = null;
    target.rl_dingwei = null;
  }
}
