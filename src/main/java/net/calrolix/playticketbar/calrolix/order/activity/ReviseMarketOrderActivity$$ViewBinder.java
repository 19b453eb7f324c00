/*
 * Connects the views of the order-editing layout to the view fields of a
 * ReviseMarketOrderActivity, or of a subclass. bind walks a fixed sequence of 43 view ids. For
 * each id it asks the ButterKnife Finder for the view inside source, casts the view to the field's
 * declared type and stores it on target. unbind sets the same 43 fields back to null. The two
 * methods keep no state of their own, so the only order they need is that bind runs before the
 * fields are used and unbind runs after their last use.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.view.FillTextView;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

/**
 * Generic over T so that one binder can also fill a subclass of the activity. It writes the fields
 * directly, so every bound field must stay non-private, stay in this package and keep its declared
 * type in ReviseMarketOrderActivity.
 */
public class ReviseMarketOrderActivity$$ViewBinder<T extends ReviseMarketOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is passed unchanged to every Finder call, so all 43 lookups search the same object.
     * Each found view is cast and stored before the next id is looked up.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. It only holds the result of the latest
        // findRequiredView until the cast stores it in a field.
        View view;
        // findRequiredView throws instead of returning null when the id is not found, and its
        // error names the quoted field description. If the layout lacks any of these ids, binding
        // stops at that line and the fields after it stay unset.
        view = finder.findRequiredView(source, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
        // castView casts to the field's type and throws with the same description if the view is
        // of an unrelated class. For example, a layout that declares this id as an EditText still
        // passes, because EditText is a subclass of TextView.
        target.tv_yewuleixing = (TextView) finder.castView(view, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
        view = finder.findRequiredView(source, R.id.tv_xiangxing, "field 'tv_xiangxing'");
        target.tv_xiangxing = (TextView) finder.castView(view, R.id.tv_xiangxing, "field 'tv_xiangxing'");
        view = finder.findRequiredView(source, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
        target.tv_zuoxiangshijian = (TextView) finder.castView(view, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
        view = finder.findRequiredView(source, R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
        target.tv_StartingPoint = (TextView) finder.castView(view, R.id.tv_StartingPoint, "field 'tv_StartingPoint'");
        view = finder.findRequiredView(source, R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
        target.tv_FinishingPoing = (TextView) finder.castView(view, R.id.tv_FinishingPoing, "field 'tv_FinishingPoing'");
        view = finder.findRequiredView(source, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
        target.tv_pinxiangleixing = (TextView) finder.castView(view, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
        view = finder.findRequiredView(source, R.id.tv_payType, "field 'tv_payType'");
        target.tv_payType = (TextView) finder.castView(view, R.id.tv_payType, "field 'tv_payType'");
        view = finder.findRequiredView(source, R.id.tv_jiedanfangshi, "field 'tv_jiedanfangshi'");
        target.tv_jiedanfangshi = (TextView) finder.castView(view, R.id.tv_jiedanfangshi, "field 'tv_jiedanfangshi'");
        view = finder.findRequiredView(source, R.id.tv_isMarket, "field 'tv_isMarket'");
        target.tv_isMarket = (TextView) finder.castView(view, R.id.tv_isMarket, "field 'tv_isMarket'");
        view = finder.findRequiredView(source, R.id.tv_SettlementType, "field 'tv_SettlementType'");
        target.tv_SettlementType = (TextView) finder.castView(view, R.id.tv_SettlementType, "field 'tv_SettlementType'");
        view = finder.findRequiredView(source, R.id.tv_99lu, "field 'tv_99lu'");
        target.tv_99lu = (TextView) finder.castView(view, R.id.tv_99lu, "field 'tv_99lu'");
        view = finder.findRequiredView(source, R.id.tv_duty, "field 'tv_duty'");
        target.tv_duty = (TextView) finder.castView(view, R.id.tv_duty, "field 'tv_duty'");
        view = finder.findRequiredView(source, R.id.tv_SettlementChannel, "field 'tv_SettlementChannel'");
        target.tv_SettlementChannel = (TextView) finder.castView(view, R.id.tv_SettlementChannel, "field 'tv_SettlementChannel'");
        view = finder.findRequiredView(source, R.id.tv_Convention, "field 'tv_Convention'");
        target.tv_Convention = (TextView) finder.castView(view, R.id.tv_Convention, "field 'tv_Convention'");
        view = finder.findRequiredView(source, R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
        target.tv_fangkongfei = (TextView) finder.castView(view, R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
        view = finder.findRequiredView(source, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
        target.tv_zuoxiangyaodian = (TextView) finder.castView(view, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
        // filetextview binds to the custom FillTextView class. The activity later reads four
        // fill-in texts from it, so the layout entry must be that class or a subclass of it.
        view = finder.findRequiredView(source, R.id.filetextview, "field 'filetextview'");
        target.filetextview = (FillTextView) finder.castView(view, R.id.filetextview, "field 'filetextview'");
        view = finder.findRequiredView(source, R.id.tv_release, "field 'tv_release'");
        target.tv_release = (TextView) finder.castView(view, R.id.tv_release, "field 'tv_release'");
        view = finder.findRequiredView(source, R.id.tv_order_des, "field 'tv_order_des'");
        target.tv_order_des = (TextView) finder.castView(view, R.id.tv_order_des, "field 'tv_order_des'");
        // ll_order_des, ll_cost and ll_cost_info are the section bodies that the activity shows
        // and hides. They are cast to LinearLayout, so changing their layout tag to another
        // ViewGroup type would make this cast throw.
        view = finder.findRequiredView(source, R.id.ll_order_des, "field 'll_order_des'");
        target.ll_order_des = (LinearLayout) finder.castView(view, R.id.ll_order_des, "field 'll_order_des'");
        view = finder.findRequiredView(source, R.id.tv_cost, "field 'tv_cost'");
        target.tv_cost = (TextView) finder.castView(view, R.id.tv_cost, "field 'tv_cost'");
        view = finder.findRequiredView(source, R.id.ll_cost, "field 'll_cost'");
        target.ll_cost = (LinearLayout) finder.castView(view, R.id.ll_cost, "field 'll_cost'");
        view = finder.findRequiredView(source, R.id.tv_cost_info, "field 'tv_cost_info'");
        target.tv_cost_info = (TextView) finder.castView(view, R.id.tv_cost_info, "field 'tv_cost_info'");
        view = finder.findRequiredView(source, R.id.ll_cost_info, "field 'll_cost_info'");
        target.ll_cost_info = (LinearLayout) finder.castView(view, R.id.ll_cost_info, "field 'll_cost_info'");
        view = finder.findRequiredView(source, R.id.et_xiangqing, "field 'et_xiangqing'");
        target.et_xiangqing = (EditText) finder.castView(view, R.id.et_xiangqing, "field 'et_xiangqing'");
        view = finder.findRequiredView(source, R.id.et_fadanren, "field 'et_fadanren'");
        target.et_fadanren = (EditText) finder.castView(view, R.id.et_fadanren, "field 'et_fadanren'");
        view = finder.findRequiredView(source, R.id.et_lianxiren, "field 'et_lianxiren'");
        target.et_lianxiren = (EditText) finder.castView(view, R.id.et_lianxiren, "field 'et_lianxiren'");
        view = finder.findRequiredView(source, R.id.et_shoujihao, "field 'et_shoujihao'");
        target.et_shoujihao = (EditText) finder.castView(view, R.id.et_shoujihao, "field 'et_shoujihao'");
        view = finder.findRequiredView(source, R.id.et_zuojihao, "field 'et_zuojihao'");
        target.et_zuojihao = (EditText) finder.castView(view, R.id.et_zuojihao, "field 'et_zuojihao'");
        view = finder.findRequiredView(source, R.id.et_xiangliang, "field 'et_xiangliang'");
        target.et_xiangliang = (EditText) finder.castView(view, R.id.et_xiangliang, "field 'et_xiangliang'");
        // tv_huozhong, tv_chezaizhongliang and tv_chaozhongfei keep a tv_ prefix but are cast to
        // EditText, which matches their declarations in the activity. The cast follows the field's
        // type, not the prefix.
        view = finder.findRequiredView(source, R.id.tv_huozhong, "field 'tv_huozhong'");
        target.tv_huozhong = (EditText) finder.castView(view, R.id.tv_huozhong, "field 'tv_huozhong'");
        view = finder.findRequiredView(source, R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
        target.tv_chezaizhongliang = (EditText) finder.castView(view, R.id.tv_chezaizhongliang, "field 'tv_chezaizhongliang'");
        // The activity reads and writes these switches through isChecked and setChecked, so the
        // views under these ids must be the SwitchButton widget or a subclass of it.
        view = finder.findRequiredView(source, R.id.sb_baika, "field 'sb_baika'");
        target.sb_baika = (SwitchButton) finder.castView(view, R.id.sb_baika, "field 'sb_baika'");
        view = finder.findRequiredView(source, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
        target.sb_xinxituisong = (SwitchButton) finder.castView(view, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
        view = finder.findRequiredView(source, R.id.et_yunfei, "field 'et_yunfei'");
        target.et_yunfei = (EditText) finder.castView(view, R.id.et_yunfei, "field 'et_yunfei'");
        view = finder.findRequiredView(source, R.id.et_mendianfei, "field 'et_mendianfei'");
        target.et_mendianfei = (EditText) finder.castView(view, R.id.et_mendianfei, "field 'et_mendianfei'");
        view = finder.findRequiredView(source, R.id.et_tixiangfei, "field 'et_tixiangfei'");
        target.et_tixiangfei = (EditText) finder.castView(view, R.id.et_tixiangfei, "field 'et_tixiangfei'");
        view = finder.findRequiredView(source, R.id.et_jingangfei, "field 'et_jingangfei'");
        target.et_jingangfei = (EditText) finder.castView(view, R.id.et_jingangfei, "field 'et_jingangfei'");
        view = finder.findRequiredView(source, R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
        target.tv_chaozhongfei = (EditText) finder.castView(view, R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
        // The leading underscore is part of both the resource id and the field name, so both must
        // be renamed together if either one changes.
        view = finder.findRequiredView(source, R.id._et_qitafeiyong, "field '_et_qitafeiyong'");
        target._et_qitafeiyong = (EditText) finder.castView(view, R.id._et_qitafeiyong, "field '_et_qitafeiyong'");
        view = finder.findRequiredView(source, R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'");
        target.sb_dongjieyunfei = (SwitchButton) finder.castView(view, R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'");
        view = finder.findRequiredView(source, R.id.et_jiedanrenweiyuejin, "field 'et_jiedanrenweiyuejin'");
        target.et_jiedanrenweiyuejin = (EditText) finder.castView(view, R.id.et_jiedanrenweiyuejin, "field 'et_jiedanrenweiyuejin'");
        view = finder.findRequiredView(source, R.id.et_fadanrenweiyuejin, "field 'et_fadanrenweiyuejin'");
        target.et_fadanrenweiyuejin = (EditText) finder.castView(view, R.id.et_fadanrenweiyuejin, "field 'et_fadanrenweiyuejin'");
    }

    /**
     * Drops the references that bind took, so the target no longer holds the views. This method
     * makes no lookups; any access to these fields after it runs sees null.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order that bind set them, which keeps the two lists easy
        // to compare. A field added to bind but not added here stays referenced after unbind.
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
