/*
 * Connects each view field of MarketOrderDetailFragment to its widget in an inflated layout, and
 * clears those fields again. bind does one lookup per field through ButterKnife's Finder:
 * findRequiredView finds the view by resource id inside source, and castView assigns it to the
 * target field under that field's declared type. unbind sets the same fields back to null. bind
 * must therefore run before the fragment reads any of them, and after unbind they are unusable
 * until bind runs again. Both methods name the same fields in the same order, one entry each.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;

/**
 * Generic over the fragment type, so subclasses of MarketOrderDetailFragment can use the same
 * binder. It writes the fields directly, which works only because they are not private and sit in
 * the same package.
 */
public class MarketOrderDetailFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.order.fragment.MarketOrderDetailFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Finds every required view in source and writes it to target. The string argument is only the
   * description ButterKnife puts into its error when the id is absent or the view has the wrong
   * type. A layout missing any one of these ids makes bind throw at that line, and every field
   * after it stays unset.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused by every lookup. Each find overwrites it before the matching cast,
    // so each find/cast pair must stay adjacent.
    View view;
    // The id, the field and the description text repeat the same name. Renaming a field or an id
    // means changing all three here and the @Bind annotation in the fragment.
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_xiangqing, "field 'tv_xiangqing'");
    target.tv_xiangqing = finder.castView(view, net.calrolix.playticketbar.R.id.tv_xiangqing, "field 'tv_xiangqing'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_fadanren, "field 'tv_fadanren'");
    target.tv_fadanren = finder.castView(view, net.calrolix.playticketbar.R.id.tv_fadanren, "field 'tv_fadanren'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_lianxiren, "field 'tv_lianxiren'");
    target.tv_lianxiren = finder.castView(view, net.calrolix.playticketbar.R.id.tv_lianxiren, "field 'tv_lianxiren'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_shoujihao, "field 'tv_shoujihao'");
    target.tv_shoujihao = finder.castView(view, net.calrolix.playticketbar.R.id.tv_shoujihao, "field 'tv_shoujihao'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_zuojihao, "field 'tv_zuojihao'");
    target.tv_zuojihao = finder.castView(view, net.calrolix.playticketbar.R.id.tv_zuojihao, "field 'tv_zuojihao'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    target.tv_yewuleixing = finder.castView(view, net.calrolix.playticketbar.R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    // tv_xiangxing and tv_xiangqing differ by one letter but are separate ids and fields. Swapping
    // them would still compile but put text in the wrong row.
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_xiangxing, "field 'tv_xiangxing'");
    target.tv_xiangxing = finder.castView(view, net.calrolix.playticketbar.R.id.tv_xiangxing, "field 'tv_xiangxing'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    target.tv_zuoxiangshijian = finder.castView(view, net.calrolix.playticketbar.R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
    target.tv_StartingPoint = finder.castView(view, net.calrolix.playticketbar.R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
    target.tv_FinishingPoing = finder.castView(view, net.calrolix.playticketbar.R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_xiangliang, "field 'tv_xiangliang'");
    target.tv_xiangliang = finder.castView(view, net.calrolix.playticketbar.R.id.tv_xiangliang, "field 'tv_xiangliang'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    target.tv_pinxiangleixing = finder.castView(view, net.calrolix.playticketbar.R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_payType, "field 'tv_payType'");
    target.tv_payType = finder.castView(view, net.calrolix.playticketbar.R.id.tv_payType, "field 'tv_payType'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_huozhong, "field 'tv_huozhong'");
    target.tv_huozhong = finder.castView(view, net.calrolix.playticketbar.R.id.tv_huozhong, "field 'tv_huozhong'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
    target.tv_chezaizhongliang = finder.castView(view, net.calrolix.playticketbar.R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    target.tv_zuoxiangyaodian = finder.castView(view, net.calrolix.playticketbar.R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_ReceiptType, "field 'tv_ReceiptType'");
    target.tv_ReceiptType = finder.castView(view, net.calrolix.playticketbar.R.id.tv_ReceiptType, "field 'tv_ReceiptType'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_isMarket, "field 'tv_isMarket'");
    target.tv_isMarket = finder.castView(view, net.calrolix.playticketbar.R.id.tv_isMarket, "field 'tv_isMarket'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_99lu, "field 'tv_99lu'");
    target.tv_99lu = finder.castView(view, net.calrolix.playticketbar.R.id.tv_99lu, "field 'tv_99lu'");
    // castView takes its result type from the field. sb_baika, sb_xinxituisong and
    // sb_dongjieyunfei therefore come back as SwitchButton, while the others are TextView. A
    // layout that declares one of these ids as a different widget type fails here.
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.sb_baika, "field 'sb_baika'");
    target.sb_baika = finder.castView(view, net.calrolix.playticketbar.R.id.sb_baika, "field 'sb_baika'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
    target.sb_xinxituisong = finder.castView(view, net.calrolix.playticketbar.R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_yunfei, "field 'tv_yunfei'");
    target.tv_yunfei = finder.castView(view, net.calrolix.playticketbar.R.id.tv_yunfei, "field 'tv_yunfei'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_mendianfei, "field 'tv_mendianfei'");
    target.tv_mendianfei = finder.castView(view, net.calrolix.playticketbar.R.id.tv_mendianfei, "field 'tv_mendianfei'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_tixiangfei, "field 'tv_tixiangfei'");
    target.tv_tixiangfei = finder.castView(view, net.calrolix.playticketbar.R.id.tv_tixiangfei, "field 'tv_tixiangfei'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_jingangfei, "field 'tv_jingangfei'");
    target.tv_jingangfei = finder.castView(view, net.calrolix.playticketbar.R.id.tv_jingangfei, "field 'tv_jingangfei'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
    target.tv_chaozhongfei = finder.castView(view, net.calrolix.playticketbar.R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_guoyefei, "field 'tv_guoyefei'");
    target.tv_guoyefei = finder.castView(view, net.calrolix.playticketbar.R.id.tv_guoyefei, "field 'tv_guoyefei'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
    target.tv_fangkongfei = finder.castView(view, net.calrolix.playticketbar.R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_qitafeiyong, "field 'tv_qitafeiyong'");
    target.tv_qitafeiyong = finder.castView(view, net.calrolix.playticketbar.R.id.tv_qitafeiyong, "field 'tv_qitafeiyong'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_SettlementType, "field 'tv_SettlementType'");
    target.tv_SettlementType = finder.castView(view, net.calrolix.playticketbar.R.id.tv_SettlementType, "field 'tv_SettlementType'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_duty, "field 'tv_duty'");
    target.tv_duty = finder.castView(view, net.calrolix.playticketbar.R.id.tv_duty, "field 'tv_duty'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_SettlementChannel, "field 'tv_SettlementChannel'");
    target.tv_SettlementChannel = finder.castView(view, net.calrolix.playticketbar.R.id.tv_SettlementChannel, "field 'tv_SettlementChannel'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'");
    target.sb_dongjieyunfei = finder.castView(view, net.calrolix.playticketbar.R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_jiedanrenweiyuejin, "field 'tv_jiedanrenweiyuejin'");
    target.tv_jiedanrenweiyuejin = finder.castView(view, net.calrolix.playticketbar.R.id.tv_jiedanrenweiyuejin, "field 'tv_jiedanrenweiyuejin'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_fadanrenweiyuejin, "field 'tv_fadanrenweiyuejin'");
    target.tv_fadanrenweiyuejin = finder.castView(view, net.calrolix.playticketbar.R.id.tv_fadanrenweiyuejin, "field 'tv_fadanrenweiyuejin'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_Convention, "field 'tv_Convention'");
    target.tv_Convention = finder.castView(view, net.calrolix.playticketbar.R.id.tv_Convention, "field 'tv_Convention'");
    // tv_shuaxin is bound last, so the fragment can attach its click listener to it only after
    // bind has returned.
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_shuaxin, "field 'tv_shuaxin'");
    target.tv_shuaxin = finder.castView(view, net.calrolix.playticketbar.R.id.tv_shuaxin, "field 'tv_shuaxin'");
  }

  /**
   * Drops every view reference taken in bind, so the fragment holds no widgets after unbinding.
   * Code that reads these fields afterwards gets a NullPointerException rather than a stale view.
   */
  @Override
  public void unbind(T target) {
    // Cleared in the same order as bound. A field added to bind without a matching line here would
    // keep its view after unbind.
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
    target.tv_Convention = null;
    target.tv_shuaxin = null;
  }
}
