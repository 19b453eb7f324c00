package net.calrolix.playticketbar.calrolix.order.fragment;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * ButterKnife finds this binder by the fragment's class name plus "$$ViewBinder", so its name and
 * package must stay in step with OrderTickFragment. Fields are written directly, so every field
 * bound here must be non-private in the fragment.
 */
public class OrderTickFragment$$ViewBinder<T extends OrderTickFragment> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A lookup throws if its id is absent from source, so a layout lacking any one of these ids
    // fails the whole bind. The quoted string only names the field in that error message. Fields
    // assigned before the failing lookup stay set.
    target.fl_pindan = finder.castView(finder.findRequiredView(source, R.ViewIds.fl_pindan, "field 'fl_pindan'"), R.ViewIds.fl_pindan, "field 'fl_pindan'");
    target.tv_pindan = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_pindan, "field 'tv_pindan'"), R.ViewIds.tv_pindan, "field 'tv_pindan'");
    target.tv_xiangdan = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_xiangdan, "field 'tv_xiangdan'"), R.ViewIds.tv_xiangdan, "field 'tv_xiangdan'");
    target.ll_xiangdan = finder.castView(finder.findRequiredView(source, R.ViewIds.ll_xiangdan, "field 'll_xiangdan'"), R.ViewIds.ll_xiangdan, "field 'll_xiangdan'");
    target.tv_diaodu = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_diaodu, "field 'tv_diaodu'"), R.ViewIds.tv_diaodu, "field 'tv_diaodu'");
    target.fl_diaodu = finder.castView(finder.findRequiredView(source, R.ViewIds.fl_diaodu, "field 'fl_diaodu'"), R.ViewIds.fl_diaodu, "field 'fl_diaodu'");
    target.tv_siji = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_siji, "field 'tv_siji'"), R.ViewIds.tv_siji, "field 'tv_siji'");
    target.ll_siji = finder.castView(finder.findRequiredView(source, R.ViewIds.ll_siji, "field 'll_siji'"), R.ViewIds.ll_siji, "field 'll_siji'");
    target.tv_chengjiao = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_chengjiao, "field 'tv_chengjiao'"), R.ViewIds.tv_chengjiao, "field 'tv_chengjiao'");
    target.tv_zhuangshi = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_zhuangshi, "field 'tv_zhuangshi'"), R.ViewIds.tv_zhuangshi, "field 'tv_zhuangshi'");
    target.tv_shangjia_top = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_shangjia_top, "field 'tv_shangjia_top'"), R.ViewIds.tv_shangjia_top, "field 'tv_shangjia_top'");
    target.tv_mendian = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_mendian, "field 'tv_mendian'"), R.ViewIds.tv_mendian, "field 'tv_mendian'");
    target.tv_xiajia_top = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_xiajia_top, "field 'tv_xiajia_top'"), R.ViewIds.tv_xiajia_top, "field 'tv_xiajia_top'");
    target.tv_xiangxing = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_xiangxing, "field 'tv_xiangxing'"), R.ViewIds.tv_xiangxing, "field 'tv_xiangxing'");
    target.tv_shijitixiang = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_shijitixiang, "field 'tv_shijitixiang'"), R.ViewIds.tv_shijitixiang, "field 'tv_shijitixiang'");
    target.tv_jingangmatou = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_jingangmatou, "field 'tv_jingangmatou'"), R.ViewIds.tv_jingangmatou, "field 'tv_jingangmatou'");
    target.tv_yaodian = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_yaodian, "field 'tv_yaodian'"), R.ViewIds.tv_yaodian, "field 'tv_yaodian'");
    target.tv_quxiao = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_quxiao, "field 'tv_quxiao'"), R.ViewIds.tv_quxiao, "field 'tv_quxiao'");
    target.tv_tidanhao = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_tidanhao, "field 'tv_tidanhao'"), R.ViewIds.tv_tidanhao, "field 'tv_tidanhao'");
    target.tv_xianghao = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_xianghao, "field 'tv_xianghao'"), R.ViewIds.tv_xianghao, "field 'tv_xianghao'");
    target.tv_tixiangma = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_tixiangma, "field 'tv_tixiangma'"), R.ViewIds.tv_tixiangma, "field 'tv_tixiangma'");
    target.tv_fenghao = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_fenghao, "field 'tv_fenghao'"), R.ViewIds.tv_fenghao, "field 'tv_fenghao'");
    target.tv_waiyunbianhao = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_waiyunbianhao, "field 'tv_waiyunbianhao'"), R.ViewIds.tv_waiyunbianhao, "field 'tv_waiyunbianhao'");
    target.tv_hangci = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_hangci, "field 'tv_hangci'"), R.ViewIds.tv_hangci, "field 'tv_hangci'");
    target.tv_dianhua_middle = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_dianhua_middle, "field 'tv_dianhua_middle'"), R.ViewIds.tv_dianhua_middle, "field 'tv_dianhua_middle'");
    target.tv_yunjia_middle = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_yunjia_middle, "field 'tv_yunjia_middle'"), R.ViewIds.tv_yunjia_middle, "field 'tv_yunjia_middle'");
    target.tv_jihua = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_jihua, "field 'tv_jihua'"), R.ViewIds.tv_jihua, "field 'tv_jihua'");
    target.tv_shiji = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_shiji, "field 'tv_shiji'"), R.ViewIds.tv_shiji, "field 'tv_shiji'");
    target.tv_shangjia = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_shangjia, "field 'tv_shangjia'"), R.ViewIds.tv_shangjia, "field 'tv_shangjia'");
    target.tv_xiajia_botom = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_xiajia_botom, "field 'tv_xiajia_botom'"), R.ViewIds.tv_xiajia_botom, "field 'tv_xiajia_botom'");
    target.tv_yunjia_bottom = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_yunjia_bottom, "field 'tv_yunjia_bottom'"), R.ViewIds.tv_yunjia_bottom, "field 'tv_yunjia_bottom'");
    target.tv_mendian_bottom = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_mendian_bottom, "field 'tv_mendian_bottom'"), R.ViewIds.tv_mendian_bottom, "field 'tv_mendian_bottom'");
    target.tv_dianhua_bottom = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_dianhua_bottom, "field 'tv_dianhua_bottom'"), R.ViewIds.tv_dianhua_bottom, "field 'tv_dianhua_bottom'");
    target.tv_shouji = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_shouji, "field 'tv_shouji'"), R.ViewIds.tv_shouji, "field 'tv_shouji'");
    target.tv_siji_bottom = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_siji_bottom, "field 'tv_siji_bottom'"), R.ViewIds.tv_siji_bottom, "field 'tv_siji_bottom'");
    target.tv_chehao = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_chehao, "field 'tv_chehao'"), R.ViewIds.tv_chehao, "field 'tv_chehao'");
    target.tv_xiangxing_bottom = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_xiangxing_bottom, "field 'tv_xiangxing_bottom'"), R.ViewIds.tv_xiangxing_bottom, "field 'tv_xiangxing_bottom'");
    target.tv_yaodian_bottom = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_yaodian_bottom, "field 'tv_yaodian_bottom'"), R.ViewIds.tv_yaodian_bottom, "field 'tv_yaodian_bottom'");
    target.tv_beizhu = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_beizhu, "field 'tv_beizhu'"), R.ViewIds.tv_beizhu, "field 'tv_beizhu'");
    target.tv_diaodu_bottom = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_diaodu_bottom, "field 'tv_diaodu_bottom'"), R.ViewIds.tv_diaodu_bottom, "field 'tv_diaodu_bottom'");
    target.tv_fzbox = finder.castView(finder.findRequiredView(source, R.ViewIds.tv_fzbox, "field 'tv_fzbox'"), R.ViewIds.tv_fzbox, "field 'tv_fzbox'");
    // castView takes its target type from the field's declared type. A mismatch between the layout
    // element and the field type therefore throws here at run time, not at compile time.
    target.lv_systemflow = finder.castView(finder.findRequiredView(source, R.ViewIds.lv_systemflow, "field 'lv_systemflow'"), R.ViewIds.lv_systemflow, "field 'lv_systemflow'");
  }

  /**
   * Clears every field that bind sets, so the fragment holds no views once its view is gone. A
   * field added to bind must also be cleared here, or it keeps pointing at the old view hierarchy.
   */
  @Override public void unbind(T target) {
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
    target.lv_systemflow = null;
  }
}
