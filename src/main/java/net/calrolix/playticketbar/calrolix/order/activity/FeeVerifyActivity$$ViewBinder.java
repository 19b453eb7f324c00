/*
 * Copies views out of an inflated layout into the fields of a FeeVerifyActivity, and later clears
 * them again. bind looks up each id in the source through ButterKnife's Finder, casts the result
 * to the type of the matching target field, and stores it. unbind sets those same fields back to
 * null. The two methods must stay in step: every field written in bind is nulled in unbind, in the
 * same order, so a field added to one must be added to the other.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

/**
 * T is bound to FeeVerifyActivity or a subclass, so the field writes compile against the
 * activity's package-private view fields. This class must stay in the same package as the activity
 * for that access to work.
 */
public class FeeVerifyActivity$$ViewBinder<T extends FeeVerifyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. The first id that is missing from the layout stops binding
     * with an exception whose message names the field, taken from the description string passed
     * alongside the id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        // The cast narrows findRequiredView's generic result to View. castView then infers
        // SwitchButton from the target field's declared type, and if the layout holds a different
        // widget under this id it fails with an exception that again names the field. The
        // seventeen assignments from here through sb_zerenhuafen fill the switches, starting with
        // the master switch sb_fee_all.
        target.sb_fee_all = finder.castView((View) finder.findRequiredView(source, R.id.sb_fee_all, "field 'sb_fee_all'"), R.id.sb_fee_all, "field 'sb_fee_all'");
        target.sb_yunfei = finder.castView((View) finder.findRequiredView(source, R.id.sb_yunfei, "field 'sb_yunfei'"), R.id.sb_yunfei, "field 'sb_yunfei'");
        target.sb_mendianfei = finder.castView((View) finder.findRequiredView(source, R.id.sb_mendianfei, "field 'sb_mendianfei'"), R.id.sb_mendianfei, "field 'sb_mendianfei'");
        target.sb_tixiangfei = finder.castView((View) finder.findRequiredView(source, R.id.sb_tixiangfei, "field 'sb_tixiangfei'"), R.id.sb_tixiangfei, "field 'sb_tixiangfei'");
        target.sb_jinggangfei = finder.castView((View) finder.findRequiredView(source, R.id.sb_jinggangfei, "field 'sb_jinggangfei'"), R.id.sb_jinggangfei, "field 'sb_jinggangfei'");
        target.sb_chaozhongfei = finder.castView((View) finder.findRequiredView(source, R.id.sb_chaozhongfei, "field 'sb_chaozhongfei'"), R.id.sb_chaozhongfei, "field 'sb_chaozhongfei'");
        target.sb_guoyefei = finder.castView((View) finder.findRequiredView(source, R.id.sb_guoyefei,"field 'sb_guoyefei'"), R.id.sb_guoyefei, "field 'sb_guoyefei'");
        target.sb_fangkongfei = finder.castView((View) finder.findRequiredView(source, R.id.sb_fangkongfei, "field 'sb_fangkongfei'"), R.id.sb_fangkongfei, "field 'sb_fangkongfei'");
        target.sb_99lu = finder.castView((View) finder.findRequiredView(source, R.id.sb_99lu, "field 'sb_99lu'"), R.id.sb_99lu, "field 'sb_99lu'");
        target.sb_qitafeiyong = finder.castView((View) finder.findRequiredView(source, R.id.sb_qitafeiyong, "field 'sb_qitafeiyong'"), R.id.sb_qitafeiyong, "field 'sb_qitafeiyong'");
        target.sb_yueding_all = finder.castView((View) finder.findRequiredView(source, R.id.sb_yueding_all, "field 'sb_yueding_all'"), R.id.sb_yueding_all, "field 'sb_yueding_all'");
        target.sb_jiesuanfangshi = finder.castView((View) finder.findRequiredView(source, R.id.sb_jiesuanfangshi, "field 'sb_jiesuanfangshi'"), R.id.sb_jiesuanfangshi, "field 'sb_jiesuanfangshi'");
        target.sb_jiesuanqudao = finder.castView((View) finder.findRequiredView(source, R.id.sb_jiesuanqudao, "field 'sb_jiesuanqudao'"), R.id.sb_jiesuanqudao, "field 'sb_jiesuanqudao'");
        target.sb_jiedanrenweiyuejin = finder.castView((View) finder.findRequiredView(source, R.id.sb_jiedanrenweiyuejin, "field 'sb_jiedanrenweiyuejin'"), R.id.sb_jiedanrenweiyuejin, "field 'sb_jiedanrenweiyuejin'");
        target.sb_fadanrenweiyuejin = finder.castView((View) finder.findRequiredView(source, R.id.sb_fadanrenweiyuejin, "field 'sb_fadanrenweiyuejin'"), R.id.sb_fadanrenweiyuejin, "field 'sb_fadanrenweiyuejin'");
        target.sb_dongjieyunfei = finder.castView((View) finder.findRequiredView(source, R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'"), R.id.sb_dongjieyunfei, "field 'sb_dongjieyunfei'");
        target.sb_zerenhuafen = finder.castView((View) finder.findRequiredView(source, R.id.sb_zerenhuafen, "field 'sb_zerenhuafen'"), R.id.sb_zerenhuafen, "field 'sb_zerenhuafen'");
        // The text fields start here. Their target type, TextView, comes from the field
        // declarations in the same way. Seventeen text views follow the switch group, with
        // tv_cancel and tv_sure last.
        target.tv_yunfei = finder.castView((View) finder.findRequiredView(source, R.id.tv_yunfei, "field 'tv_yunfei'"), R.id.tv_yunfei, "field 'tv_yunfei'");
        target.tv_mendianfei = finder.castView((View) finder.findRequiredView(source, R.id.tv_mendianfei, "field 'tv_mendianfei'"), R.id.tv_mendianfei, "field 'tv_mendianfei'");
        target.tv_tixiangfei = finder.castView((View) finder.findRequiredView(source, R.id.tv_tixiangfei, "field 'tv_tixiangfei'"), R.id.tv_tixiangfei, "field 'tv_tixiangfei'");
        target.tv_jinggangfei = finder.castView((View) finder.findRequiredView(source, R.id.tv_jinggangfei, "field 'tv_jinggangfei'"), R.id.tv_jinggangfei, "field 'tv_jinggangfei'");
        target.tv_chaozhongfei = finder.castView((View) finder.findRequiredView(source, R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'"), R.id.tv_chaozhongfei, "field 'tv_chaozhongfei'");
        target.tv_guoyefei = finder.castView((View) finder.findRequiredView(source, R.id.tv_guoyefei, "field 'tv_guoyefei'"), R.id.tv_guoyefei, "field 'tv_guoyefei'");
        target.tv_fangkongfei = finder.castView((View) finder.findRequiredView(source, R.id.tv_fangkongfei, "field 'tv_fangkongfei'"), R.id.tv_fangkongfei, "field 'tv_fangkongfei'");
        // tv_Convention keeps its capital C. The field name, the R.id entry and the string here
        // must match exactly, or this line stops compiling or the error text names the wrong
        // field.
        target.tv_Convention = finder.castView((View) finder.findRequiredView(source, R.id.tv_Convention, "field 'tv_Convention'"), R.id.tv_Convention, "field 'tv_Convention'");
        target.tv_qitafeiyong = finder.castView((View) finder.findRequiredView(source, R.id.tv_qitafeiyong, "field 'tv_qitafeiyong'"), R.id.tv_qitafeiyong, "field 'tv_qitafeiyong'");
        target.tv_jiesuanfangshi = finder.castView((View) finder.findRequiredView(source, R.id.tv_jiesuanfangshi, "field 'tv_jiesuanfangshi'"), R.id.tv_jiesuanfangshi, "field 'tv_jiesuanfangshi'");
        target.tv_jiesuanqudao = finder.castView((View) finder.findRequiredView(source, R.id.tv_jiesuanqudao, "field 'tv_jiesuanqudao'"), R.id.tv_jiesuanqudao, "field 'tv_jiesuanqudao'");
        target.tv_jiedanrenweiyuejin = finder.castView((View) finder.findRequiredView(source, R.id.tv_jiedanrenweiyuejin, "field 'tv_jiedanrenweiyuejin'"), R.id.tv_jiedanrenweiyuejin, "field 'tv_jiedanrenweiyuejin'");
        target.tv_fadanrenweiyuejin = finder.castView((View) finder.findRequiredView(source, R.id.tv_fadanrenweiyuejin, "field 'tv_fadanrenweiyuejin'"), R.id.tv_fadanrenweiyuejin, "field 'tv_fadanrenweiyuejin'");
        target.tv_dongjieyunfei = finder.castView((View) finder.findRequiredView(source, R.id.tv_dongjieyunfei, "field 'tv_dongjieyunfei'"), R.id.tv_dongjieyunfei, "field 'tv_dongjieyunfei'");
        target.tv_zerenhuafen = finder.castView((View) finder.findRequiredView(source, R.id.tv_zerenhuafen, "field 'tv_zerenhuafen'"), R.id.tv_zerenhuafen, "field 'tv_zerenhuafen'");
        // These two are plain TextViews to the binder; their click handling is wired in the
        // activity, not here.
        target.tv_cancel = finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'"), R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_sure = finder.castView((View) finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'"), R.id.tv_sure, "field 'tv_sure'");

    }

    /**
     * Drops the view references so the activity no longer holds them. Any field read after this
     * call is null, so code that runs later, such as a delayed callback, must check before
     * touching a view.
     */
    @Override
    public void unbind(T target) {
        // Follows the same order as bind: seventeen switches first, then seventeen text views,
        // thirty-four fields in all.
        target.sb_fee_all = null;
        target.sb_yunfei = null;
        target.sb_mendianfei = null;
        target.sb_tixiangfei = null;
        target.sb_jinggangfei = null;
        target.sb_chaozhongfei = null;
        target.sb_guoyefei = null;
        target.sb_fangkongfei = null;
        target.sb_99lu = null;
        target.sb_qitafeiyong = null;
        target.sb_yueding_all = null;
        target.sb_jiesuanfangshi = null;
        target.sb_jiesuanqudao = null;
        target.sb_jiedanrenweiyuejin = null;
        target.sb_fadanrenweiyuejin = null;
        target.sb_dongjieyunfei = null;
        target.sb_zerenhuafen = null;
        target.tv_yunfei = null;
        target.tv_mendianfei = null;
        target.tv_tixiangfei = null;
        target.tv_jinggangfei = null;
        target.tv_chaozhongfei = null;
        target.tv_guoyefei = null;
        target.tv_fangkongfei = null;
        target.tv_Convention = null;
        target.tv_qitafeiyong = null;
        target.tv_jiesuanfangshi = null;
        target.tv_jiesuanqudao = null;
        target.tv_jiedanrenweiyuejin = null;
        target.tv_fadanrenweiyuejin = null;
        target.tv_dongjieyunfei = null;
        target.tv_zerenhuafen = null;
        target.tv_cancel = null;
        target.tv_sure = null;
    }
}
