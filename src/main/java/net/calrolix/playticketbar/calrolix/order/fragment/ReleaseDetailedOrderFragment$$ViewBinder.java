/*
 * Connects each @Bind field of ReleaseDetailedOrderFragment to its view in the inflated layout,
 * and clears those fields again. bind looks up each id under source through the ButterKnife
 * Finder, casts the view to the field's declared type and stores it on the target. unbind sets the
 * same fields back to null so the fragment stops holding its views. bind has to run before the
 * fragment's initView reads any of these fields. Both method bodies have to stay in step with the
 * fragment's @Bind declarations.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.view.FillTextView;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

/**
 * T is bounded by the fragment type, so the same binder also fills subclasses of
 * ReleaseDetailedOrderFragment that inherit these fields.
 */
public class ReleaseDetailedOrderFragment$$ViewBinder<T extends ReleaseDetailedOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root object handed to ButterKnife, and every id is searched under it. One View
   * local is reused for each lookup before the cast. Each lookup is required, so a layout that
   * lacks any of these ids makes bind throw rather than leave that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only a description of the field. ButterKnife puts it in the error message
    // when the id is missing or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    // castView returns whatever type the assignment asks for, so the field's declared type decides
    // the cast. Here that type is TextView.
    target.tv_yewuleixing = finder.castView(view, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    view = finder.findRequiredView(source, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    target.tv_xiangxing = finder.castView(view, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    view = finder.findRequiredView(source, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    target.tv_zuoxiangshijian = finder.castView(view, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    view = finder.findRequiredView(source, R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
    target.tv_StartingPoint = finder.castView(view, R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
    view = finder.findRequiredView(source, R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
    target.tv_FinishingPoing = finder.castView(view, R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
    view = finder.findRequiredView(source, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    target.tv_pinxiangleixing = finder.castView(view, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    view = finder.findRequiredView(source, R.id.tv_payType, "field 'tv_payType'");
    target.tv_payType = finder.castView(view, R.id.tv_payType, "field 'tv_payType'");
    view = finder.findRequiredView(source, R.id.tv_jiedanfangshi, "field 'tv_jiedanfangshi'");
    target.tv_jiedanfangshi = finder.castView(view, R.id.tv_jiedanfangshi, "field 'tv_jiedanfangshi'");
    view = finder.findRequiredView(source, R.id.tv_isMarket, "field 'tv_isMarket'");
    target.tv_isMarket = finder.castView(view, R.id.tv_isMarket, "field 'tv_isMarket'");
    view = finder.findRequiredView(source, R.id.tv_SettlementType, "field 'tv_SettlementType'");
    target.tv_SettlementType = finder.castView(view, R.id.tv_SettlementType, "field 'tv_SettlementType'");
    view = finder.findRequiredView(source, R.id.tv_99lu, "field 'tv_99lu'");
    target.tv_99lu = finder.castView(view, R.id.tv_99lu, "field 'tv_99lu'");
    view = finder.findRequiredView(source, R.id.tv_duty, "field 'tv_duty'");
    target.tv_duty = finder.castView(view, R.id.tv_duty, "field 'tv_duty'");
    view = finder.findRequiredView(source, R.id.tv_SettlementChannel, "field 'tv_SettlementChannel'");
    target.tv_SettlementChannel = finder.castView(view, R.id.tv_SettlementChannel, "field 'tv_SettlementChannel'");
    view = finder.findRequiredView(source, R.id.tv_Convention, "field 'tv_Convention'");
    target.tv_Convention = finder.castView(view, R.id.tv_Convention, "field 'tv_Convention'");
    view = finder.findRequiredView(source, R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
    target.tv_fangkongfei = finder.castView(view, R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
    view = finder.findRequiredView(source, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    target.tv_zuoxiangyaodian = finder.castView(view, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    // filetextview is cast to FillTextView, the widget whose fill-in texts the fragment reads by
    // position when it publishes the order.
    view = finder.findRequiredView(source, R.id.filetextview, "field 'filetextview'");
    target.filetextview = finder.castView(view, R.id.filetextview, "field 'filetextview'");
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tv_release'");
    target.tv_release = finder.castView(view, R.id.tv_release, "field 'tv_release'");
    view = finder.findRequiredView(source, R.id.tv_order_des, "field 'tv_order_des'");
    target.tv_order_des = finder.castView(view, R.id.tv_order_des, "field 'tv_order_des'");
    // The ll_ containers are LinearLayouts. The fragment shows or hides them when their matching
    // header TextView is tapped.
    view = finder.findRequiredView(source, R.id.ll_order_des, "field 'll_order_des'");
    target.ll_order_des = finder.castView(view, R.id.ll_order_des, "field 'll_order_des'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tv_cost'");
    target.tv_cost = finder.castView(view, R.id.tv_cost, "field 'tv_cost'");
    view = finder.findRequiredView(source, R.id.ll_cost, "field 'll_cost'");
    target.ll_cost = finder.castView(view, R.id.ll_cost, "field 'll_cost'");
    view = finder.findRequiredView(source, R.id.tv_cost_info, "field 'tv_cost_info'");
    target.tv_cost_info = finder.castView(view, R.id.tv_cost_info, "field 'tv_cost_info'");
    view = finder.findRequiredView(source, R.id.ll_cost_info, "field 'll_cost_info'");
    target.ll_cost_info = finder.castView(view, R.id.ll_cost_info, "field 'll_cost_info'");
    // The et_ fields are EditTexts whose typed text is read, trimmed, into the request map.
    view = finder.findRequiredView(source, R.id.et_xiangqing, "field 'et_xiangqing'");
    target.et_xiangqing = finder.castView(view, R.id.et_xiangqing, "field 'et_xiangqing'");
    view = finder.findRequiredView(source, R.id.et_fadanren, "field 'et_fadanren'");
    target.et_fadanren = finder.castView(view, R.id.et_fadanren, "field 'et_fadanren'");
    view = finder.findRequiredView(source, R.id.et_lianxiren, "field 'et_lianxiren'");
    target.et_lianxiren = finder.castView(view, R.id.et_lianxiren, "field 'et_lianxiren'");
    view = finder.findRequiredView(source, R.id.et_shoujihao, "field 'et_shoujihao'");
    target.et_shoujihao = finder.castView(view, R.id.et_shoujihao, "field 'et_shoujihao'");
    view = finder.findRequiredView(source, R.id.et_zuojihao, "field 'et_zuojihao'");
    target.et_zuojihao = finder.castView(view, R.id.et_zuojihao, "field 'et_zuojihao'");
    view = finder.findRequiredView(source, R.id.et_xiangliang, "field 'et_xiangliang'");
    target.et_xiangliang = finder.castView(view, R.id.et_xiangliang, "field 'et_xiangliang'");
    // tv_huozhong and tv_chezaizhongliang keep the tv_ prefix, but the fragment declares them as
    // EditText, so they are cast to EditText here.
    view = finder.findRequiredView(source, R.id.tv_huozhong, "field 'tv_huozhong'");
    target.tv_huozhong = finder.castView(view, R.id.tv_huozhong, "field 'tv_huozhong'");
    view = finder.findRequiredView(source, R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
    target.tv_chezaizhongliang = finder.castView(view, R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
    // The sb_ fields are SwitchButtons. The fragment reads only their checked state.
    view = finder.findRequiredView(source, R.id.sb_baika, "field 'sb_baika'");
    target.sb_baika = finder.castView(view, R.id.sb_baika, "field 'sb_baika'");
    view = finder.findRequiredView(source, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
    target.sb_xinxituisong = finder.castView(view, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
    view = finder.findRequiredView(source, R.id.et_yunfei, "field 'et_yunfei'");
    target.et_yunfei = finder.castView(view, R.id.et_yunfei, "field 'et_yunfei'");
    view = finder.findRequiredView(source, R.id.et_mendianfei, "field 'et_mendianfei'");
    target.et_mendianfei = finder.castView(view, R.id.et_mendianfei, "field 'et_mendianfei'");
    view = finder.findRequiredView(source, R.id.et_tixiangfei, "field 'et_tixiangfei'");
    target.et_tixiangfei = finder.castView(view, R.id.et_tixiangfei, "field 'et_tixiangfei'");
    view = finder.findRequiredView(source, R.id.et_jingangfei, "field 'et_jingangfei'");
    target.et_jingangfei = finder.castView(view, R.id.et_jingangfei, "field 'et_jingangfei'");
    // tv_chaozhongfei is declared as EditText in the fragment, so it is cast to EditText despite
    // its prefix.
    view = finder.findRequiredView(source, R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
    target.tv_chaozhongfei = finder.castView(view, R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
    // The layout id and the field name both start with an underscore, and the two must match
    // exactly.
    view = finder.findRequiredView(source, R.id._et_qitafeiyong, "field '_et_qitafeiyong'");
    target._et_qitafeiyong = finder.castView(view, R.id._et_qitafeiyong, "field '_et_qitafeiyong'");
    view = finder.findRequiredView(source, R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'");
    target.sb_dongjieyunfei = finder.castView(view, R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'");
    view = finder.findRequiredView(source, R.id.et_jiedanrenweiyuejin, "field 'et_jiedanrenweiyuejin'");
    target.et_jiedanrenweiyuejin = finder.castView(view, R.id.et_jiedanrenweiyuejin, "field 'et_jiedanrenweiyuejin'");
    view = finder.findRequiredView(source, R.id.et_fadanrenweiyuejin, "field 'et_fadanrenweiyuejin'");
    target.et_fadanrenweiyuejin = finder.castView(view, R.id.et_fadanrenweiyuejin, "field 'et_fadanrenweiyuejin'");
  }

  /**
   * unbind only drops the references, in the same order as bind. It does not remove the click
   * listeners that the fragment set on these views.
   */
  @Override public void unbind(T target) {
    target.tv_yewuleixing = null;
    target.tv_xiangxing = null;
    target.tv_zuoxiangshijian = null;
    target.tv_StartingPoint = null;
    target.tv_FinishingPoing = null;
    target.tv_pinxiangleixing = null;
    target.tv_payType = null;
    target.tv_jiedanfangshi = null;
    target.tv_isMarket = null;
    target.tv_SettlementType = null;
    target.tv_99lu = null;
    target.tv_duty = null;
    target.tv_SettlementChannel = null;
    target.tv_Convention = null;
    target.tv_fangkongfei = null;
    target.tv_zuoxiangyaodian = null;
    target.filetextview = null;
    target.tv_release = null;
    target.tv_order_des = null;
    target.ll_order_des = null;
    target.tv_cost = null;
    target.ll_cost = null;
    target.tv_cost_info = null;
    target.ll_cost_info = null;
    target.et_xiangqing = null;
    target.et_fadanren = null;
    target.et_lianxiren = null;
    target.et_shoujihao = null;
    target.et_zuojihao = null;
    target.et_xiangliang = null;
    target.tv_huozhong = null;
    target.tv_chezaizhongliang = null;
    target.sb_baika = null;
    target.sb_xinxituisong = null;
    target.et_yunfei = null;
    target.et_mendianfei = null;
    target.et_tixiangfei = null;
    target.et_jingangfei = null;
    target.tv_chaozhongfei = null;
    target._et_qitafeiyong = null;
    target.sb_dongjieyunfei = null;
    target.et_jiedanrenweiyuejin = null;
    target.et_fadanrenweiyuejin = null;
  }
}
