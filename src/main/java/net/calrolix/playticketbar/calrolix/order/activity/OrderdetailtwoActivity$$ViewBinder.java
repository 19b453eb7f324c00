/*
 * Connects the 35 view fields of OrderdetailtwoActivity to the views with matching resource ids,
 * and later clears them. bind looks up each id in the given source through the Finder, casts the
 * view to the field's declared type and assigns it. unbind sets the same 35 fields back to null.
 * The activity's own code dereferences these fields, so any access before bind or after unbind
 * meets null.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

/**
 * Implementing ButterKnife.ViewBinder lets ButterKnife find this class by the target's class name
 * and call it. T may be OrderdetailtwoActivity or a subclass, because every field is reached
 * through T.
 */
public class OrderdetailtwoActivity$$ViewBinder<T extends OrderdetailtwoActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids makes binding fail
   * with an exception rather than leave the field null. The steps run in field order and stop at
   * the first failure, so fields after a missing id stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view only until castView assigns it to its field.
    View view;
    // Every pair follows this pattern. The quoted third argument only names the field in error
    // messages, so it should change along with the field name when a field is renamed.
    view = (View) finder.findRequiredView(source, R.id.tv_xiangqing, "field 'tv_xiangqing'");
    // castView's return type is inferred from the field, here TextView. If the view with this id
    // has another class, binding fails with an exception that names the field, instead of a bare
    // ClassCastException.
    target.tv_xiangqing = finder.castView(view, R.id.tv_xiangqing, "field 'tv_xiangqing'");
    view = (View) finder.findRequiredView(source, R.id.tv_fadanren, "field 'tv_fadanren'");
    target.tv_fadanren = finder.castView(view, R.id.tv_fadanren, "field 'tv_fadanren'");
    view = (View) finder.findRequiredView(source, R.id.tv_lianxiren, "field 'tv_lianxiren'");
    target.tv_lianxiren = finder.castView(view, R.id.tv_lianxiren, "field 'tv_lianxiren'");
    view = (View) finder.findRequiredView(source, R.id.tv_shoujihao, "field 'tv_shoujihao'");
    target.tv_shoujihao = finder.castView(view, R.id.tv_shoujihao, "field 'tv_shoujihao'");
    view = (View) finder.findRequiredView(source, R.id.tv_zuojihao, "field 'tv_zuojihao'");
    target.tv_zuojihao = finder.castView(view, R.id.tv_zuojihao, "field 'tv_zuojihao'");
    view = (View) finder.findRequiredView(source, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    target.tv_yewuleixing = finder.castView(view, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    view = (View) finder.findRequiredView(source, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    target.tv_xiangxing = finder.castView(view, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    view = (View) finder.findRequiredView(source, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    target.tv_zuoxiangshijian = finder.castView(view, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    view = (View) finder.findRequiredView(source, R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
    target.tv_StartingPoint = finder.castView(view, R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
    view = (View) finder.findRequiredView(source, R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
    target.tv_FinishingPoing = finder.castView(view, R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
    view = (View) finder.findRequiredView(source, R.id.tv_xiangliang, "field 'tv_xiangliang'");
    target.tv_xiangliang = finder.castView(view, R.id.tv_xiangliang, "field 'tv_xiangliang'");
    view = (View) finder.findRequiredView(source, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    target.tv_pinxiangleixing = finder.castView(view, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    view = (View) finder.findRequiredView(source, R.id.tv_payType, "field 'tv_payType'");
    target.tv_payType = finder.castView(view, R.id.tv_payType, "field 'tv_payType'");
    view = (View) finder.findRequiredView(source, R.id.tv_huozhong, "field 'tv_huozhong'");
    target.tv_huozhong = finder.castView(view, R.id.tv_huozhong, "field 'tv_huozhong'");
    view = (View) finder.findRequiredView(source, R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
    target.tv_chezaizhongliang = finder.castView(view, R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
    view = (View) finder.findRequiredView(source, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    target.tv_zuoxiangyaodian = finder.castView(view, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    view = (View) finder.findRequiredView(source, R.id.tv_ReceiptType, "field 'tv_ReceiptType'");
    target.tv_ReceiptType = finder.castView(view, R.id.tv_ReceiptType, "field 'tv_ReceiptType'");
    view = (View) finder.findRequiredView(source, R.id.tv_isMarket, "field 'tv_isMarket'");
    target.tv_isMarket = finder.castView(view, R.id.tv_isMarket, "field 'tv_isMarket'");
    view = (View) finder.findRequiredView(source, R.id.tv_99lu, "field 'tv_99lu'");
    target.tv_99lu = finder.castView(view, R.id.tv_99lu, "field 'tv_99lu'");
    // Same pattern with SwitchButton as the inferred type, so the layout's sb_baika view must be a
    // SwitchButton or a subclass of it.
    view = (View) finder.findRequiredView(source, R.id.sb_baika, "field 'sb_baika'");
    target.sb_baika = finder.castView(view, R.id.sb_baika, "field 'sb_baika'");
    view = (View) finder.findRequiredView(source, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
    target.sb_xinxituisong = finder.castView(view, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
    // The eight fee TextViews from here through tv_qitafeiyong are filled by the activity's
    // showFee; every other bound view is filled by showData.
    view = (View) finder.findRequiredView(source, R.id.tv_yunfei, "field 'tv_yunfei'");
    target.tv_yunfei = finder.castView(view, R.id.tv_yunfei, "field 'tv_yunfei'");
    view = (View) finder.findRequiredView(source, R.id.tv_mendianfei, "field 'tv_mendianfei'");
    target.tv_mendianfei = finder.castView(view, R.id.tv_mendianfei, "field 'tv_mendianfei'");
    view = (View) finder.findRequiredView(source, R.id.tv_tixiangfei, "field 'tv_tixiangfei'");
    target.tv_tixiangfei = finder.castView(view, R.id.tv_tixiangfei, "field 'tv_tixiangfei'");
    view = (View) finder.findRequiredView(source, R.id.tv_jingangfei, "field 'tv_jingangfei'");
    target.tv_jingangfei = finder.castView(view, R.id.tv_jingangfei, "field 'tv_jingangfei'");
    view = (View) finder.findRequiredView(source, R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
    target.tv_chaozhongfei = finder.castView(view, R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
    view = (View) finder.findRequiredView(source, R.id.tv_guoyefei, "field 'tv_guoyefei'");
    target.tv_guoyefei = finder.castView(view, R.id.tv_guoyefei, "field 'tv_guoyefei'");
    view = (View) finder.findRequiredView(source, R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
    target.tv_fangkongfei = finder.castView(view, R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
    view = (View) finder.findRequiredView(source, R.id.tv_qitafeiyong, "field 'tv_qitafeiyong'");
    target.tv_qitafeiyong = finder.castView(view, R.id.tv_qitafeiyong, "field 'tv_qitafeiyong'");
    view = (View) finder.findRequiredView(source, R.id.tv_SettlementType, "field 'tv_SettlementType'");
    target.tv_SettlementType = finder.castView(view, R.id.tv_SettlementType, "field 'tv_SettlementType'");
    view = (View) finder.findRequiredView(source, R.id.tv_duty, "field 'tv_duty'");
    target.tv_duty = finder.castView(view, R.id.tv_duty, "field 'tv_duty'");
    view = (View) finder.findRequiredView(source, R.id.tv_SettlementChannel, "field 'tv_SettlementChannel'");
    target.tv_SettlementChannel = finder.castView(view, R.id.tv_SettlementChannel, "field 'tv_SettlementChannel'");
    // The third SwitchButton. Like the other two, the activity makes it non-clickable and only
    // sets its checked state.
    view = (View) finder.findRequiredView(source, R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'");
    target.sb_dongjieyunfei = finder.castView(view, R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'");
    view = (View) finder.findRequiredView(source, R.id.tv_jiedanrenweiyuejin, "field 'tv_jiedanrenweiyuejin'");
    target.tv_jiedanrenweiyuejin = finder.castView(view, R.id.tv_jiedanrenweiyuejin, "field 'tv_jiedanrenweiyuejin'");
    view = (View) finder.findRequiredView(source, R.id.tv_fadanrenweiyuejin, "field 'tv_fadanrenweiyuejin'");
    target.tv_fadanrenweiyuejin = finder.castView(view, R.id.tv_fadanrenweiyuejin, "field 'tv_fadanrenweiyuejin'");
  }

  /**
   * Drops every reference that bind assigned, one line per field, so the activity no longer holds
   * the views after unbinding. A field added to bind needs a matching line here, or it keeps its
   * view.
   */
  @Override
  public void unbind(T target) {
    target.tv_xiangqing = null;
    target.tv_fadanren = null;
    target.tv_lianxiren = null;
    target.tv_shoujihao = null;
    target.tv_zuojihao = null;
    target.tv_yewuleixing = null;
    target.tv_xiangxing = null;
    target.tv_zuoxiangshijian = null;
    target.tv_StartingPoint = null;
    target.tv_FinishingPoing = null;
    target.tv_xiangliang = null;
    target.tv_pinxiangleixing = null;
    target.tv_payType = null;
    target.tv_huozhong = null;
    target.tv_chezaizhongliang = null;
    target.tv_zuoxiangyaodian = null;
    target.tv_ReceiptType = null;
    target.tv_isMarket = null;
    target.tv_99lu = null;
    // The SwitchButton fields are cleared the same way as the TextViews; unbind does nothing else,
    // such as resetting their checked state.
    target.sb_baika = null;
    target.sb_xinxituisong = null;
    target.tv_yunfei = null;
    target.tv_mendianfei = null;
    target.tv_tixiangfei = null;
    target.tv_jingangfei = null;
    target.tv_chaozhongfei = null;
    target.tv_guoyefei = null;
    target.tv_fangkongfei = null;
    target.tv_qitafeiyong = null;
    target.tv_SettlementType = null;
    target.tv_duty = null;
    target.tv_SettlementChannel = null;
    target.sb_dongjieyunfei = null;
    target.tv_jiedanrenweiyuejin = null;
    target.tv_fadanrenweiyuejin = null;
  }
}
