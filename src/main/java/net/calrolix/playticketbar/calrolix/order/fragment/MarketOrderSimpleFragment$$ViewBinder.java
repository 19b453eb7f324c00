/*
 * Connects MarketOrderSimpleFragment's view fields to the views of a layout through ButterKnife's
 * ViewBinder contract, and releases them again. bind looks up each id in source with
 * findRequiredView, then castView checks the view against the field's declared type (TextView or
 * SwitchButton) and stores it on the target. unbind sets the same twenty-two fields back to null.
 * The two methods must list the same fields. A field added to the fragment with @Bind therefore
 * needs a lookup-and-cast pair in bind and a null assignment in unbind, or it stays unset or keeps
 * pointing at the old view tree.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

/**
 * The type bound lets one binder serve MarketOrderSimpleFragment or any subclass, since every
 * field written here is declared on that fragment.
 */
public class MarketOrderSimpleFragment$$ViewBinder<T extends MarketOrderSimpleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a temporary for each lookup, holding the found view until the cast stores it on
    // the target.
    View view;
    // findRequiredView is the required lookup, so a layout lacking any of these ids makes binding
    // fail with an error naming the quoted field, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_xiangqing, "field 'tv_xiangqing'");
    // castView converts the found view to the field's declared type, so an id that points at a
    // view of another type fails here; the description string is only used in that error.
    target.tv_xiangqing = finder.castView(view, R.id.tv_xiangqing, "field 'tv_xiangqing'");
    view = finder.findRequiredView(source, R.id.tv_fadanren, "field 'tv_fadanren'");
    target.tv_fadanren = finder.castView(view, R.id.tv_fadanren, "field 'tv_fadanren'");
    view = finder.findRequiredView(source, R.id.tv_lianxiren, "field 'tv_lianxiren'");
    target.tv_lianxiren = finder.castView(view, R.id.tv_lianxiren, "field 'tv_lianxiren'");
    view = finder.findRequiredView(source, R.id.tv_shoujihao, "field 'tv_shoujihao'");
    target.tv_shoujihao = finder.castView(view, R.id.tv_shoujihao, "field 'tv_shoujihao'");
    view = finder.findRequiredView(source, R.id.tv_zuojihao, "field 'tv_zuojihao'");
    target.tv_zuojihao = finder.castView(view, R.id.tv_zuojihao, "field 'tv_zuojihao'");
    view = finder.findRequiredView(source, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    target.tv_yewuleixing = finder.castView(view, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    view = finder.findRequiredView(source, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    target.tv_xiangxing = finder.castView(view, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    view = finder.findRequiredView(source, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    target.tv_zuoxiangshijian = finder.castView(view, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    view = finder.findRequiredView(source, R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
    target.tv_StartingPoint = finder.castView(view, R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
    view = finder.findRequiredView(source, R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
    target.tv_FinishingPoing = finder.castView(view, R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
    view = finder.findRequiredView(source, R.id.tv_xiangliang, "field 'tv_xiangliang'");
    target.tv_xiangliang = finder.castView(view, R.id.tv_xiangliang, "field 'tv_xiangliang'");
    view = finder.findRequiredView(source, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    target.tv_pinxiangleixing = finder.castView(view, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    view = finder.findRequiredView(source, R.id.tv_payType, "field 'tv_payType'");
    target.tv_payType = finder.castView(view, R.id.tv_payType, "field 'tv_payType'");
    view = finder.findRequiredView(source, R.id.tv_huozhong, "field 'tv_huozhong'");
    target.tv_huozhong = finder.castView(view, R.id.tv_huozhong, "field 'tv_huozhong'");
    view = finder.findRequiredView(source, R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
    target.tv_chezaizhongliang = finder.castView(view, R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
    view = finder.findRequiredView(source, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    target.tv_zuoxiangyaodian = finder.castView(view, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    view = finder.findRequiredView(source, R.id.tv_ReceiptType, "field 'tv_ReceiptType'");
    target.tv_ReceiptType = finder.castView(view, R.id.tv_ReceiptType, "field 'tv_ReceiptType'");
    view = finder.findRequiredView(source, R.id.tv_isMarket, "field 'tv_isMarket'");
    target.tv_isMarket = finder.castView(view, R.id.tv_isMarket, "field 'tv_isMarket'");
    view = finder.findRequiredView(source, R.id.tv_99lu, "field 'tv_99lu'");
    target.tv_99lu = finder.castView(view, R.id.tv_99lu, "field 'tv_99lu'");
    // The two switch fields are cast to the custom SwitchButton type instead of TextView, so these
    // ids must name SwitchButton views in the layout.
    view = finder.findRequiredView(source, R.id.sb_baika, "field 'sb_baika'");
    target.sb_baika = finder.castView(view, R.id.sb_baika, "field 'sb_baika'");
    view = finder.findRequiredView(source, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
    target.sb_xinxituisong = finder.castView(view, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
    // tv_Convention is the view that the fragment's bindView gives a click listener, and bindView
    // and showData use all of these fields directly, so they rely on bind having already run.
    view = finder.findRequiredView(source, R.id.tv_Convention, "field 'tv_Convention'");
    target.tv_Convention = finder.castView(view, R.id.tv_Convention, "field 'tv_Convention'");
  }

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
    // The switch fields are cleared like the text fields, so a showData or initData call after
    // unbind would dereference null.
    target.sb_baika = null;
    target.sb_xinxituisong = null;
    target.tv_Convention = null;
  }
}
