/*
 * Looks up 42 child views of an OrderDetailNewActivity layout by resource id and stores each one
 * in the activity field of the same name. It then clears those same fields when the binding is
 * released. ButterKnife calls bind while the activity sets up its content, so the layout must
 * already be inflated. Until bind returns the fields are null, and after unbind they are null
 * again, so any code reading them has to run between the two calls. The bind and unbind lists hold
 * the same fields in the same order, and a field added to one must be added to the other.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * The type bound T lets this binder serve OrderDetailNewActivity and its subclasses. The fields
 * are assigned directly from this class in the same package, so none of them can be private.
 */
public class OrderDetailNewActivity$$ViewBinder<T extends OrderDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is only needed until its cast result
    // is stored in the target.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the inflated
    // layout. The quoted text names the field so that the error message shows which binding broke.
    view = finder.findRequiredView(source, R.id.ll_order_info_more, "field 'll_order_info_more'");
    // castView infers its result type from the field being assigned. If the layout element under
    // this id has a different class from the declared field, binding fails here and not later at
    // the first use.
    target.ll_order_info_more = finder.castView(view, R.id.ll_order_info_more, "field 'll_order_info_more'");
    view = finder.findRequiredView(source, R.id.tv_show_order_info, "field 'tv_show_order_info'");
    target.tv_show_order_info = finder.castView(view, R.id.tv_show_order_info, "field 'tv_show_order_info'");
    view = finder.findRequiredView(source, R.id.ll_transaction_more, "field 'll_transaction_more'");
    target.ll_transaction_more = finder.castView(view, R.id.ll_transaction_more, "field 'll_transaction_more'");
    view = finder.findRequiredView(source, R.id.tv_transaction_more, "field 'tv_transaction_more'");
    target.tv_transaction_more = finder.castView(view, R.id.tv_transaction_more, "field 'tv_transaction_more'");
    // From here on every pair follows the pattern of the two lines above. To add or rename a
    // binding, change the id, the field and the quoted description together, or error messages
    // will point at the wrong field.
    view = finder.findRequiredView(source, R.id.tv_jiedan, "field 'tv_jiedan'");
    target.tv_jiedan = finder.castView(view, R.id.tv_jiedan, "field 'tv_jiedan'");
    view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tv_jujue'");
    target.tv_jujue = finder.castView(view, R.id.tv_jujue, "field 'tv_jujue'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
    view = finder.findRequiredView(source, R.id.tv_chexiao, "field 'tv_chexiao'");
    target.tv_chexiao = finder.castView(view, R.id.tv_chexiao, "field 'tv_chexiao'");
    view = finder.findRequiredView(source, R.id.tv_weituofang, "field 'tv_weituofang'");
    target.tv_weituofang = finder.castView(view, R.id.tv_weituofang, "field 'tv_weituofang'");
    view = finder.findRequiredView(source, R.id.tv_zhuangxiangshijian, "field 'tv_zhuangxiangshijian'");
    target.tv_zhuangxiangshijian = finder.castView(view, R.id.tv_zhuangxiangshijian, "field 'tv_zhuangxiangshijian'");
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tv_mendian'");
    target.tv_mendian = finder.castView(view, R.id.tv_mendian, "field 'tv_mendian'");
    view = finder.findRequiredView(source, R.id.tv_tidanhao, "field 'tv_tidanhao'");
    target.tv_tidanhao = finder.castView(view, R.id.tv_tidanhao, "field 'tv_tidanhao'");
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing'");
    target.tv_leixing = finder.castView(view, R.id.tv_leixing, "field 'tv_leixing'");
    view = finder.findRequiredView(source, R.id.tv_xianggui, "field 'tv_xianggui'");
    target.tv_xianggui = finder.castView(view, R.id.tv_xianggui, "field 'tv_xianggui'");
    view = finder.findRequiredView(source, R.id.tv_lianxifangshi, "field 'tv_lianxifangshi'");
    target.tv_lianxifangshi = finder.castView(view, R.id.tv_lianxifangshi, "field 'tv_lianxifangshi'");
    view = finder.findRequiredView(source, R.id.tv_weituolianxi, "field 'tv_weituolianxi'");
    target.tv_weituolianxi = finder.castView(view, R.id.tv_weituolianxi, "field 'tv_weituolianxi'");
    view = finder.findRequiredView(source, R.id.tv_waiyunbianhao, "field 'tv_waiyunbianhao'");
    target.tv_waiyunbianhao = finder.castView(view, R.id.tv_waiyunbianhao, "field 'tv_waiyunbianhao'");
    view = finder.findRequiredView(source, R.id.tv_maozhong, "field 'tv_maozhong'");
    target.tv_maozhong = finder.castView(view, R.id.tv_maozhong, "field 'tv_maozhong'");
    view = finder.findRequiredView(source, R.id.tv_chengyunren, "field 'tv_chengyunren'");
    target.tv_chengyunren = finder.castView(view, R.id.tv_chengyunren, "field 'tv_chengyunren'");
    view = finder.findRequiredView(source, R.id.tv_zuoxiangdizhi, "field 'tv_zuoxiangdizhi'");
    target.tv_zuoxiangdizhi = finder.castView(view, R.id.tv_zuoxiangdizhi, "field 'tv_zuoxiangdizhi'");
    view = finder.findRequiredView(source, R.id.tv_zuoxianglianxi, "field 'tv_zuoxianglianxi'");
    target.tv_zuoxianglianxi = finder.castView(view, R.id.tv_zuoxianglianxi, "field 'tv_zuoxianglianxi'");
    view = finder.findRequiredView(source, R.id.tv_zhuangxiangyaoqiu, "field 'tv_zhuangxiangyaoqiu'");
    target.tv_zhuangxiangyaoqiu = finder.castView(view, R.id.tv_zhuangxiangyaoqiu, "field 'tv_zhuangxiangyaoqiu'");
    view = finder.findRequiredView(source, R.id.tv_zuoxiangbeizhu, "field 'tv_zuoxiangbeizhu'");
    target.tv_zuoxiangbeizhu = finder.castView(view, R.id.tv_zuoxiangbeizhu, "field 'tv_zuoxiangbeizhu'");
    view = finder.findRequiredView(source, R.id.tv_yigangtongtiaoma, "field 'tv_yigangtongtiaoma'");
    target.tv_yigangtongtiaoma = finder.castView(view, R.id.tv_yigangtongtiaoma, "field 'tv_yigangtongtiaoma'");
    // The iv_ prefixed fields go through the same generic cast, so whatever view type those fields
    // declare must match the layout element for each id.
    view = finder.findRequiredView(source, R.id.iv_erweimayulan, "field 'iv_erweimayulan'");
    target.iv_erweimayulan = finder.castView(view, R.id.iv_erweimayulan, "field 'iv_erweimayulan'");
    view = finder.findRequiredView(source, R.id.iv_zhuangxiangdan, "field 'iv_zhuangxiangdan'");
    target.iv_zhuangxiangdan = finder.castView(view, R.id.iv_zhuangxiangdan, "field 'iv_zhuangxiangdan'");
    view = finder.findRequiredView(source, R.id.tv_dingdanzhuangtai, "field 'tv_dingdanzhuangtai'");
    target.tv_dingdanzhuangtai = finder.castView(view, R.id.tv_dingdanzhuangtai, "field 'tv_dingdanzhuangtai'");
    view = finder.findRequiredView(source, R.id.tv_dingdanlaiyuan, "field 'tv_dingdanlaiyuan'");
    target.tv_dingdanlaiyuan = finder.castView(view, R.id.tv_dingdanlaiyuan, "field 'tv_dingdanlaiyuan'");
    view = finder.findRequiredView(source, R.id.tv_yunfei, "field 'tv_yunfei'");
    target.tv_yunfei = finder.castView(view, R.id.tv_yunfei, "field 'tv_yunfei'");
    view = finder.findRequiredView(source, R.id.tv_mendianfei, "field 'tv_mendianfei'");
    target.tv_mendianfei = finder.castView(view, R.id.tv_mendianfei, "field 'tv_mendianfei'");
    view = finder.findRequiredView(source, R.id.tv_tixiangfei, "field 'tv_tixiangfei'");
    target.tv_tixiangfei = finder.castView(view, R.id.tv_tixiangfei, "field 'tv_tixiangfei'");
    view = finder.findRequiredView(source, R.id.tv_jingangfei, "field 'tv_jingangfei'");
    target.tv_jingangfei = finder.castView(view, R.id.tv_jingangfei, "field 'tv_jingangfei'");
    view = finder.findRequiredView(source, R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
    target.tv_chaozhongfei = finder.castView(view, R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
    view = finder.findRequiredView(source, R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
    target.tv_fangkongfei = finder.castView(view, R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
    view = finder.findRequiredView(source, R.id.tv_guoyefei, "field 'tv_guoyefei'");
    target.tv_guoyefei = finder.castView(view, R.id.tv_guoyefei, "field 'tv_guoyefei'");
    view = finder.findRequiredView(source, R.id.tv_jiesuanfangshi, "field 'tv_jiesuanfangshi'");
    target.tv_jiesuanfangshi = finder.castView(view, R.id.tv_jiesuanfangshi, "field 'tv_jiesuanfangshi'");
    view = finder.findRequiredView(source, R.id.tv_zerenhuafen, "field 'tv_zerenhuafen'");
    target.tv_zerenhuafen = finder.castView(view, R.id.tv_zerenhuafen, "field 'tv_zerenhuafen'");
    view = finder.findRequiredView(source, R.id.tv_jiesuanqudao, "field 'tv_jiesuanqudao'");
    target.tv_jiesuanqudao = finder.castView(view, R.id.tv_jiesuanqudao, "field 'tv_jiesuanqudao'");
    view = finder.findRequiredView(source, R.id.tv_dongjieyunfei, "field 'tv_dongjieyunfei'");
    target.tv_dongjieyunfei = finder.castView(view, R.id.tv_dongjieyunfei, "field 'tv_dongjieyunfei'");
    view = finder.findRequiredView(source, R.id.tv_jiedanrenweiyuejin, "field 'tv_jiedanrenweiyuejin'");
    target.tv_jiedanrenweiyuejin = finder.castView(view, R.id.tv_jiedanrenweiyuejin, "field 'tv_jiedanrenweiyuejin'");
    view = finder.findRequiredView(source, R.id.tv_fadanrenweiyuejin, "field 'tv_fadanrenweiyuejin'");
    target.tv_fadanrenweiyuejin = finder.castView(view, R.id.tv_fadanrenweiyuejin, "field 'tv_fadanrenweiyuejin'");
    // This is the last required lookup. When it succeeds, every field in the unbind list below has
    // been assigned.
    view = finder.findRequiredView(source, R.id.lv_systemflow, "field 'lv_systemflow'");
    target.lv_systemflow = finder.castView(view, R.id.lv_systemflow, "field 'lv_systemflow'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound, which makes it easy to check the two
    // lists against each other one line at a time.
    target.ll_order_info_more = null;
    target.tv_show_order_info = null;
    target.ll_transaction_more = null;
    target.tv_transaction_more = null;
    target.tv_jiedan = null;
    target.tv_jujue = null;
    target.tv_hulue = null;
    target.tv_chexiao = null;
    target.tv_weituofang = null;
    target.tv_zhuangxiangshijian = null;
    target.tv_mendian = null;
    target.tv_tidanhao = null;
    target.tv_leixing = null;
    target.tv_xianggui = null;
    target.tv_lianxifangshi = null;
    target.tv_weituolianxi = null;
    target.tv_waiyunbianhao = null;
    target.tv_maozhong = null;
    target.tv_chengyunren = null;
    target.tv_zuoxiangdizhi = null;
    target.tv_zuoxianglianxi = null;
    target.tv_zhuangxiangyaoqiu = null;
    target.tv_zuoxiangbeizhu = null;
    target.tv_yigangtongtiaoma = null;
    target.iv_erweimayulan = null;
    target.iv_zhuangxiangdan = null;
    target.tv_dingdanzhuangtai = null;
    target.tv_dingdanlaiyuan = null;
    target.tv_yunfei = null;
    target.tv_mendianfei = null;
    target.tv_tixiangfei = null;
    target.tv_jingangfei = null;
    target.tv_chaozhongfei = null;
    target.tv_fangkongfei = null;
    target.tv_guoyefei = null;
    target.tv_jiesuanfangshi = null;
    target.tv_zerenhuafen = null;
    target.tv_jiesuanqudao = null;
    target.tv_dongjieyunfei = null;
    target.tv_jiedanrenweiyuejin = null;
    target.tv_fadanrenweiyuejin = null;
    // If unbind runs after a bind that stopped early, it still assigns null to all 42 fields.
    // Fields that were never set simply stay null, so this step has no precondition on how far
    // bind got.
    target.lv_systemflow = null;
  }
}
