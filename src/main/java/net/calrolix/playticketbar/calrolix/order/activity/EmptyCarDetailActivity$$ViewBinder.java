/*
 * Binds the sixteen views of the empty-car detail layout to the same-named fields of an
 * EmptyCarDetailActivity, and clears those fields again. For each field, bind looks the id up in
 * source through the finder and then casts the view to the field's declared type. unbind sets the
 * same sixteen fields back to null. The fields are package-private, so this class must sit in the
 * activity's package to assign them.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * T is bounded by EmptyCarDetailActivity, so the binder also serves subclasses, which inherit the
 * same fields.
 */
public class EmptyCarDetailActivity$$ViewBinder<T extends EmptyCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in source, which is the activity or root view the finder searches.
   * findRequiredView fails with an exception naming the field when an id is absent from the
   * layout, so a layout without any one of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is needed only until it is cast
    // and stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_Convention, "field 'tv_Convention'");
    target.tv_Convention = finder.castView(view, R.id.tv_Convention, "field 'tv_Convention'");
    view = finder.findRequiredView(source, R.id.tv_kongchechezhu, "field 'tv_kongchechezhu'");
    target.tv_kongchechezhu = finder.castView(view, R.id.tv_kongchechezhu, "field 'tv_kongchechezhu'");
    view = finder.findRequiredView(source, R.id.tv_lianxiren, "field 'tv_lianxiren'");
    target.tv_lianxiren = finder.castView(view, R.id.tv_lianxiren, "field 'tv_lianxiren'");
    view = finder.findRequiredView(source, R.id.tv_shoujihao, "field 'tv_shoujihao'");
    target.tv_shoujihao = finder.castView(view, R.id.tv_shoujihao, "field 'tv_shoujihao'");
    view = finder.findRequiredView(source, R.id.tv_guanjianci, "field 'tv_guanjianci'");
    target.tv_guanjianci = finder.castView(view, R.id.tv_guanjianci, "field 'tv_guanjianci'");
    view = finder.findRequiredView(source, R.id.tv_pingbici, "field 'tv_pingbici'");
    target.tv_pingbici = finder.castView(view, R.id.tv_pingbici, "field 'tv_pingbici'");
    view = finder.findRequiredView(source, R.id.tv_kongyushijian, "field 'tv_kongyushijian'");
    target.tv_kongyushijian = finder.castView(view, R.id.tv_kongyushijian, "field 'tv_kongyushijian'");
    view = finder.findRequiredView(source, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    target.tv_xiangxing = finder.castView(view, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    view = finder.findRequiredView(source, R.id.tv_yaoqiumendian, "field 'tv_yaoqiumendian'");
    target.tv_yaoqiumendian = finder.castView(view, R.id.tv_yaoqiumendian, "field 'tv_yaoqiumendian'");
    // castView produces the field's own type here, SwitchButton rather than TextView, so the
    // layout element with this id must be that widget or the cast fails.
    view = finder.findRequiredView(source, R.id.sb_baika, "field 'sb_baika'");
    target.sb_baika = finder.castView(view, R.id.sb_baika, "field 'sb_baika'");
    view = finder.findRequiredView(source, R.id.tv_zhifugangshi, "field 'tv_zhifugangshi'");
    target.tv_zhifugangshi = finder.castView(view, R.id.tv_zhifugangshi, "field 'tv_zhifugangshi'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
    view = finder.findRequiredView(source, R.id.tv_jiedanfangshi, "field 'tv_jiedanfangshi'");
    target.tv_jiedanfangshi = finder.castView(view, R.id.tv_jiedanfangshi, "field 'tv_jiedanfangshi'");
    view = finder.findRequiredView(source, R.id.sb_xinxintuisong, "field 'sb_xinxintuisong'");
    target.sb_xinxintuisong = finder.castView(view, R.id.sb_xinxintuisong, "field 'sb_xinxintuisong'");
    view = finder.findRequiredView(source, R.id.tv_isMarket, "field 'tv_isMarket'");
    target.tv_isMarket = finder.castView(view, R.id.tv_isMarket, "field 'tv_isMarket'");
    view = finder.findRequiredView(source, R.id.tv_99lu, "field 'tv_99lu'");
    target.tv_99lu = finder.castView(view, R.id.tv_99lu, "field 'tv_99lu'");
  }

  /**
   * Nulling every field drops the activity's references to the view tree. After this call the
   * fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tv_Convention = null;
    target.tv_kongchechezhu = null;
    target.tv_lianxiren = null;
    target.tv_shoujihao = null;
    target.tv_guanjianci = null;
    target.tv_pingbici = null;
    target.tv_kongyushijian = null;
    target.tv_xiangxing = null;
    target.tv_yaoqiumendian = null;
    target.sb_baika = null;
    target.tv_zhifugangshi = null;
    target.tv_beizhu = null;
    target.tv_jiedanfangshi = null;
    target.sb_xinxintuisong = null;
    target.tv_isMarket = null;
    target.tv_99lu = null;
  }
}
