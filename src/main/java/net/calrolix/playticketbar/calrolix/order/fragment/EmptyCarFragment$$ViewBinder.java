/*
 * Binds and releases the view fields of an EmptyCarFragment by layout id, following the
 * ButterKnife ViewBinder contract. bind looks up each id in the inflated layout held by source,
 * casts the view to the field's declared type and stores it on the target. unbind nulls the same
 * eighteen fields so the fragment no longer holds those views. Both methods must list the same
 * fields, and every id used here must exist in the layout, or bind fails.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

/**
 * Generic over T so one binder also serves subclasses of EmptyCarFragment. The target fields are
 * package-private, which is why this class, in the same package, can assign them directly.
 */
public class EmptyCarFragment$$ViewBinder<T extends EmptyCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted field description is
   * what appears in that error. castView then casts to the field's type, so a layout view of the
   * wrong type fails here rather than at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.et_free_time = finder.castView((View) finder.findRequiredView(source, R.id.et_free_time, "field 'et_free_time'"), R.id.et_free_time, "field 'et_free_time'");
    target.tv_suoxuxiangxing = finder.castView((View) finder.findRequiredView(source, R.id.tv_suoxuxiangxing, "field 'tv_suoxuxiangxing'"), R.id.tv_suoxuxiangxing, "field 'tv_suoxuxiangxing'");
    target.im_time_select = finder.castView((View) finder.findRequiredView(source, R.id.im_time_select, "field 'im_time_select'"), R.id.im_time_select, "field 'im_time_select'");
    target.tv_yaoqiumendian = finder.castView((View) finder.findRequiredView(source, R.id.tv_yaoqiumendian, "field 'tv_yaoqiumendian'"), R.id.tv_yaoqiumendian, "field 'tv_yaoqiumendian'");
    target.tv_pay_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'"), R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_accept_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_accept_type, "field 'tv_accept_type'"), R.id.tv_accept_type, "field 'tv_accept_type'");
    target.tv_isMarket = finder.castView((View) finder.findRequiredView(source, R.id.tv_isMarket, "field 'tv_isMarket'"), R.id.tv_isMarket, "field 'tv_isMarket'");
    target.tv_99lu = finder.castView((View) finder.findRequiredView(source, R.id.tv_99lu, "field 'tv_99lu'"), R.id.tv_99lu, "field 'tv_99lu'");
    target.tv_Convention = finder.castView((View) finder.findRequiredView(source, R.id.tv_Convention, "field 'tv_Convention'"), R.id.tv_Convention, "field 'tv_Convention'");
    target.tv_release = finder.castView((View) finder.findRequiredView(source, R.id.tv_release, "field 'tv_release'"), R.id.tv_release, "field 'tv_release'");
    target.et_kongchechezhu = finder.castView((View) finder.findRequiredView(source, R.id.et_kongchechezhu, "field 'et_kongchechezhu'"), R.id.et_kongchechezhu, "field 'et_kongchechezhu'");
    target.et_lianxiren = finder.castView((View) finder.findRequiredView(source, R.id.et_lianxiren, "field 'et_lianxiren'"), R.id.et_lianxiren, "field 'et_lianxiren'");
    target.et_shoujihao = finder.castView((View) finder.findRequiredView(source, R.id.et_shoujihao, "field 'et_shoujihao'"), R.id.et_shoujihao, "field 'et_shoujihao'");
    target.et_guanjianci = finder.castView((View) finder.findRequiredView(source, R.id.et_guanjianci, "field 'et_guanjianci'"), R.id.et_guanjianci, "field 'et_guanjianci'");
    target.et_pingbici = finder.castView((View) finder.findRequiredView(source, R.id.et_pingbici, "field 'et_pingbici'"), R.id.et_pingbici, "field 'et_pingbici'");
    target.sb_baika = finder.castView((View) finder.findRequiredView(source, R.id.sb_baika, "field 'sb_baika'"), R.id.sb_baika, "field 'sb_baika'");
    target.et_beizhu = finder.castView((View) finder.findRequiredView(source, R.id.et_beizhu, "field 'et_beizhu'"), R.id.et_beizhu, "field 'et_beizhu'");
    target.sb_xinxituisong = finder.castView((View) finder.findRequiredView(source, R.id.sb_xinxituisong, "field 'sb_xinxituisong'"), R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
  }

  /**
   * Clears every reference set in bind, in the same order. After this the fields are null, so any
   * later click handler that reads them would fail.
   */
  @Override public void unbind(T target) {
    target.et_free_time = null;
    target.tv_suoxuxiangxing = null;
    target.im_time_select = null;
    target.tv_yaoqiumendian = null;
    target.tv_pay_type = null;
    target.tv_accept_type = null;
    target.tv_isMarket = null;
    target.tv_99lu = null;
    target.tv_Convention = null;
    target.tv_release = null;
    target.et_kongchechezhu = null;
    target.et_lianxiren = null;
    target.et_shoujihao = null;
    target.et_guanjianci = null;
    target.et_pingbici = null;
    target.sb_baika = null;
    target.et_beizhu = null;
    target.sb_xinxituisong = null;
  }
}
