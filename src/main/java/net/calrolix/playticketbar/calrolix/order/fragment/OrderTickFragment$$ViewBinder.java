/*
 * Connects the views of OrderTickFragment's layout to that fragment's fields, and later lets go of
 * them. bind takes a Finder and a source object that the Finder searches. For each of 42 resource
 * ids it finds the view, casts it to the declared type of the matching field and assigns it to the
 * target. unbind sets the same 42 fields back to null. bind must run before the fragment reads any
 * of these fields, and after unbind those fields hold null; the binder itself keeps no state
 * between the two calls.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * The bound T extends OrderTickFragment, so subclasses of the fragment can be bound too. Each
 * field is assigned directly, so every one must be visible from this package, not private.
 */
public class OrderTickFragment$$ViewBinder<T extends OrderTickFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Assignments run top to bottom, and each goes through findRequiredView then castView. If an id
   * is missing from the source, or its view is not of the field's type, an exception is thrown
   * naming the field. Fields above the failing line stay assigned and the fields below it are left
   * untouched.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The id is passed twice: once to find the view and once to castView, which uses it only in
    // the error report. The quoted "field 'fl_pindan'" text serves only as the description in
    // those messages. castView infers its result type from the field it is assigned to, so this
    // one line serves every view type.
    target.fl_pindan = finder.castView(finder.findRequiredView(source, R.id.fl_pindan, "field 'fl_pindan'"), R.id.fl_pindan, "field 'fl_pindan'");
    target.tv_pindan = finder.castView(finder.findRequiredView(source, R.id.tv_pindan, "field 'tv_pindan'"), R.id.tv_pindan, "field 'tv_pindan'");
    target.tv_xiangdan = finder.castView(finder.findRequiredView(source, R.id.tv_xiangdan, "field 'tv_xiangdan'"), R.id.tv_xiangdan, "field 'tv_xiangdan'");
    target.ll_xiangdan = finder.castView(finder.findRequiredView(source, R.id.ll_xiangdan, "field 'll_xiangdan'"), R.id.ll_xiangdan, "field 'll_xiangdan'");
    target.tv_diaodu = finder.castView(finder.findRequiredView(source, R.id.tv_diaodu, "field 'tv_diaodu'"), R.id.tv_diaodu, "field 'tv_diaodu'");
    target.fl_diaodu = finder.castView(finder.findRequiredView(source, R.id.fl_diaodu, "field 'fl_diaodu'"), R.id.fl_diaodu, "field 'fl_diaodu'");
    target.tv_siji = finder.castView(finder.findRequiredView(source, R.id.tv_siji, "field 'tv_siji'"), R.id.tv_siji, "field 'tv_siji'");
    target.ll_siji = finder.castView(finder.findRequiredView(source, R.id.ll_siji, "field 'll_siji'"), R.id.ll_siji, "field 'll_siji'");
    target.tv_chengjiao = finder.castView(finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tv_chengjiao'"), R.id.tv_chengjiao, "field 'tv_chengjiao'");
    target.tv_zhuangshi = finder.castView(finder.findRequiredView(source, R.id.tv_zhuangshi, "field 'tv_zhuangshi'"), R.id.tv_zhuangshi, "field 'tv_zhuangshi'");
    // Names ending in _top, _middle and _bottom refer to distinct layout ids. So tv_shangjia_top
    // and tv_shangjia below are separate views, and each needs its own binding and its own
    // clearing in unbind.
    target.tv_shangjia_top = finder.castView(finder.findRequiredView(source, R.id.tv_shangjia_top, "field 'tv_shangjia_top'"), R.id.tv_shangjia_top, "field 'tv_shangjia_top'");
    target.tv_mendian = finder.castView(finder.findRequiredView(source, R.id.tv_mendian, "field 'tv_mendian'"), R.id.tv_mendian, "field 'tv_mendian'");
    target.tv_xiajia_top = finder.castView(finder.findRequiredView(source, R.id.tv_xiajia_top, "field 'tv_xiajia_top'"), R.id.tv_xiajia_top, "field 'tv_xiajia_top'");
    target.tv_xiangxing = finder.castView(finder.findRequiredView(source, R.id.tv_xiangxing, "field 'tv_xiangxing'"), R.id.tv_xiangxing, "field 'tv_xiangxing'");
    target.tv_shijitixiang = finder.castView(finder.findRequiredView(source, R.id.tv_shijitixiang, "field 'tv_shijitixiang'"), R.id.tv_shijitixiang, "field 'tv_shijitixiang'");
    target.tv_jingangmatou = finder.castView(finder.findRequiredView(source, R.id.tv_jingangmatou, "field 'tv_jingangmatou'"), R.id.tv_jingangmatou, "field 'tv_jingangmatou'");
    target.tv_yaodian = finder.castView(finder.findRequiredView(source, R.id.tv_yaodian, "field 'tv_yaodian'"), R.id.tv_yaodian, "field 'tv_yaodian'");
    target.tv_quxiao = finder.castView(finder.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao'"), R.id.tv_quxiao, "field 'tv_quxiao'");
    target.tv_tidanhao = finder.castView(finder.findRequiredView(source, R.id.tv_tidanhao, "field 'tv_tidanhao'"), R.id.tv_tidanhao, "field 'tv_tidanhao'");
    target.tv_xianghao = finder.castView(finder.findRequiredView(source, R.id.tv_xianghao, "field 'tv_xianghao'"), R.id.tv_xianghao, "field 'tv_xianghao'");
    target.tv_tixiangma = finder.castView(finder.findRequiredView(source, R.id.tv_tixiangma, "field 'tv_tixiangma'"), R.id.tv_tixiangma, "field 'tv_tixiangma'");
    target.tv_fenghao = finder.castView(finder.findRequiredView(source, R.id.tv_fenghao, "field 'tv_fenghao'"), R.id.tv_fenghao, "field 'tv_fenghao'");
    target.tv_waiyunbianhao = finder.castView(finder.findRequiredView(source, R.id.tv_waiyunbianhao, "field 'tv_waiyunbianhao'"), R.id.tv_waiyunbianhao, "field 'tv_waiyunbianhao'");
    target.tv_hangci = finder.castView(finder.findRequiredView(source, R.id.tv_hangci, "field 'tv_hangci'"), R.id.tv_hangci, "field 'tv_hangci'");
    // Renaming a field or layout id means changing the field name, both R.id references and the
    // description text on the line. The text only affects messages, so a stale one still compiles
    // and binds but misreports the failing field.
    target.tv_dianhua_middle = finder.castView(finder.findRequiredView(source, R.id.tv_dianhua_middle, "field 'tv_dianhua_middle'"), R.id.tv_dianhua_middle, "field 'tv_dianhua_middle'");
    target.tv_yunjia_middle = finder.castView(finder.findRequiredView(source, R.id.tv_yunjia_middle, "field 'tv_yunjia_middle'"), R.id.tv_yunjia_middle, "field 'tv_yunjia_middle'");
    target.tv_jihua = finder.castView(finder.findRequiredView(source, R.id.tv_jihua, "field 'tv_jihua'"), R.id.tv_jihua, "field 'tv_jihua'");
    target.tv_shiji = finder.castView(finder.findRequiredView(source, R.id.tv_shiji, "field 'tv_shiji'"), R.id.tv_shiji, "field 'tv_shiji'");
    target.tv_shangjia = finder.castView(finder.findRequiredView(source, R.id.tv_shangjia, "field 'tv_shangjia'"), R.id.tv_shangjia, "field 'tv_shangjia'");
    // The spelling of tv_xiajia_botom has to match both the R.id constant and the fragment's field
    // exactly. If only one of the three is changed, this line no longer compiles.
    target.tv_xiajia_botom = finder.castView(finder.findRequiredView(source, R.id.tv_xiajia_botom, "field 'tv_xiajia_botom'"), R.id.tv_xiajia_botom, "field 'tv_xiajia_botom'");
    target.tv_yunjia_bottom = finder.castView(finder.findRequiredView(source, R.id.tv_yunjia_bottom, "field 'tv_yunjia_bottom'"), R.id.tv_yunjia_bottom, "field 'tv_yunjia_bottom'");
    target.tv_mendian_bottom = finder.castView(finder.findRequiredView(source, R.id.tv_mendian_bottom, "field 'tv_mendian_bottom'"), R.id.tv_mendian_bottom, "field 'tv_mendian_bottom'");
    target.tv_dianhua_bottom = finder.castView(finder.findRequiredView(source, R.id.tv_dianhua_bottom, "field 'tv_dianhua_bottom'"), R.id.tv_dianhua_bottom, "field 'tv_dianhua_bottom'");
    target.tv_shouji = finder.castView(finder.findRequiredView(source, R.id.tv_shouji, "field 'tv_shouji'"), R.id.tv_shouji, "field 'tv_shouji'");
    target.tv_siji_bottom = finder.castView(finder.findRequiredView(source, R.id.tv_siji_bottom, "field 'tv_siji_bottom'"), R.id.tv_siji_bottom, "field 'tv_siji_bottom'");
    target.tv_chehao = finder.castView(finder.findRequiredView(source, R.id.tv_chehao, "field 'tv_chehao'"), R.id.tv_chehao, "field 'tv_chehao'");
    target.tv_xiangxing_bottom = finder.castView(finder.findRequiredView(source, R.id.tv_xiangxing_bottom, "field 'tv_xiangxing_bottom'"), R.id.tv_xiangxing_bottom, "field 'tv_xiangxing_bottom'");
    target.tv_yaodian_bottom = finder.castView(finder.findRequiredView(source, R.id.tv_yaodian_bottom, "field 'tv_yaodian_bottom'"), R.id.tv_yaodian_bottom, "field 'tv_yaodian_bottom'");
    target.tv_beizhu = finder.castView(finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'"), R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_diaodu_bottom = finder.castView(finder.findRequiredView(source, R.id.tv_diaodu_bottom, "field 'tv_diaodu_bottom'"), R.id.tv_diaodu_bottom, "field 'tv_diaodu_bottom'");
    target.tv_fzbox = finder.castView(finder.findRequiredView(source, R.id.tv_fzbox, "field 'tv_fzbox'"), R.id.tv_fzbox, "field 'tv_fzbox'");
    // This is the last binding. If any earlier view is missing, lv_systemflow is never assigned
    // and stays at its previous value.
    target.lv_systemflow = finder.castView(finder.findRequiredView(source, R.id.lv_systemflow, "field 'lv_systemflow'"), R.id.lv_systemflow, "field 'lv_systemflow'");
  }

  /**
   * Only the target's references are dropped, so the fragment no longer holds the view hierarchy
   * once its views are gone. The views themselves are not changed. bind attaches no listeners, so
   * there is nothing else to undo here.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order bind assigns them, which makes it easier to check
    // that no binding was left out.
    target.fl_pindan = null;
    target.tv_pindan = null;
    target.tv_xiangdan = null;
    target.ll_xiangdan = null;
    target.tv_diaodu = null;
    target.fl_diaodu = null;
    target.tv_siji = null;
    target.ll_siji = null;
    target.tv_chengjiao = null;
    target.tv_zhuangshi = null;
    target.tv_shangjia_top = null;
    target.tv_mendian = null;
    target.tv_xiajia_top = null;
    target.tv_xiangxing = null;
    target.tv_shijitixiang = null;
    target.tv_jingangmatou = null;
    target.tv_yaodian = null;
    target.tv_quxiao = null;
    target.tv_tidanhao = null;
    target.tv_xianghao = null;
    target.tv_tixiangma = null;
    target.tv_fenghao = null;
    target.tv_waiyunbianhao = null;
    target.tv_hangci = null;
    target.tv_dianhua_middle = null;
    target.tv_yunjia_middle = null;
    target.tv_jihua = null;
    target.tv_shiji = null;
    target.tv_shangjia = null;
    target.tv_xiajia_botom = null;
    target.tv_yunjia_bottom = null;
    target.tv_mendian_bottom = null;
    target.tv_dianhua_bottom = null;
    target.tv_shouji = null;
    target.tv_siji_bottom = null;
    target.tv_chehao = null;
    target.tv_xiangxing_bottom = null;
    target.tv_yaodian_bottom = null;
    target.tv_beizhu = null;
    target.tv_diaodu_bottom = null;
    target.tv_fzbox = null;
    // Any field added to bind needs a matching null line here. Without one, the fragment keeps a
    // reference to a view after unbind.
    target.lv_systemflow = null;
  }
}
