/*
 * Copies each view of the fee form out of the inflated layout into the matching field of an
 * AddCostActivity, and clears those fields again on unbind. bind looks up every id through the
 * ButterKnife finder, which fails when a required view is absent, and then casts the view to the
 * field's declared type. unbind sets the same 22 fields to null. Binding must finish before the
 * activity wires listeners or fills the form, because that code uses these fields directly.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * Generic over T so a subclass of the activity can reuse the same binder. It only assigns fields,
 * so those fields must stay non-private in the activity.
 */
public class AddCostActivity$$ViewBinder<T extends AddCostActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. Each value is used by the cast on the
        // next line before it is overwritten.
        View view;
        // The layout must contain tv_shenhe. A layout without it makes binding fail here instead
        // of leaving a null field to crash later.
        view = finder.findRequiredView(source, R.id.tv_shenhe, "field 'tv_shenhe'");
        target.tv_shenhe = finder.castView(view, R.id.tv_shenhe, "field 'tv_shenhe'");
        view = finder.findRequiredView(source, R.id.tv_jiesuan, "field 'tv_jiesuan'");
        target.tv_jiesuan = finder.castView(view, R.id.tv_jiesuan, "field 'tv_jiesuan'");
        view = finder.findRequiredView(source, R.id.tv_zhangkuanleixing, "field 'tv_zhangkuanleixing'");
        target.tv_zhangkuanleixing = finder.castView(view, R.id.tv_zhangkuanleixing, "field 'tv_zhangkuanleixing'");
        view = finder.findRequiredView(source, R.id.tv_xiangguandanwei, "field 'tv_xiangguandanwei'");
        target.tv_xiangguandanwei = finder.castView(view, R.id.tv_xiangguandanwei, "field 'tv_xiangguandanwei'");
        view = finder.findRequiredView(source, R.id.tv_guanxishuxing, "field 'tv_guanxishuxing'");
        target.tv_guanxishuxing = finder.castView(view, R.id.tv_guanxishuxing, "field 'tv_guanxishuxing'");
        view = finder.findRequiredView(source, R.id.tv_xiangmu, "field 'tv_xiangmu'");
        target.tv_xiangmu = finder.castView(view, R.id.tv_xiangmu, "field 'tv_xiangmu'");
        view = finder.findRequiredView(source, R.id.tv_bizhong, "field 'tv_bizhong'");
        target.tv_bizhong = finder.castView(view, R.id.tv_bizhong, "field 'tv_bizhong'");
        // The et_ fields are cast to EditText through the generic castView, so a layout element of
        // another type at this id fails at bind time.
        view = finder.findRequiredView(source, R.id.et_shuliang, "field 'et_shuliang'");
        target.et_shuliang = finder.castView(view, R.id.et_shuliang, "field 'et_shuliang'");
        view = finder.findRequiredView(source, R.id.et_danjia, "field 'et_danjia'");
        target.et_danjia = finder.castView(view, R.id.et_danjia, "field 'et_danjia'");
        view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
        target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
        view = finder.findRequiredView(source, R.id.et_koudian, "field 'et_koudian'");
        target.et_koudian = finder.castView(view, R.id.et_koudian, "field 'et_koudian'");
        view = finder.findRequiredView(source, R.id.tv_heji, "field 'tv_heji'");
        target.tv_heji = finder.castView(view, R.id.tv_heji, "field 'tv_heji'");
        view = finder.findRequiredView(source, R.id.et_feiyongbeizhu, "field 'et_feiyongbeizhu'");
        target.et_feiyongbeizhu = finder.castView(view, R.id.et_feiyongbeizhu, "field 'et_feiyongbeizhu'");
        view = finder.findRequiredView(source, R.id.et_huilv, "field 'et_huilv'");
        target.et_huilv = finder.castView(view, R.id.et_huilv, "field 'et_huilv'");
        view = finder.findRequiredView(source, R.id.tv_naruhesuan, "field 'tv_naruhesuan'");
        target.tv_naruhesuan = finder.castView(view, R.id.tv_naruhesuan, "field 'tv_naruhesuan'");
        view = finder.findRequiredView(source, R.id.tv_shifkaipiao, "field 'tv_shifkaipiao'");
        target.tv_shifkaipiao = finder.castView(view, R.id.tv_shifkaipiao, "field 'tv_shifkaipiao'");
        view = finder.findRequiredView(source, R.id.et_kaipiaohao, "field 'et_kaipiaohao'");
        target.et_kaipiaohao = finder.castView(view, R.id.et_kaipiaohao, "field 'et_kaipiaohao'");
        view = finder.findRequiredView(source, R.id.tv_kaipiao, "field 'tv_kaipiao'");
        target.tv_kaipiao = finder.castView(view, R.id.tv_kaipiao, "field 'tv_kaipiao'");
        view = finder.findRequiredView(source, R.id.tv_weituoren, "field 'tv_weituoren'");
        target.tv_weituoren = finder.castView(view, R.id.tv_weituoren, "field 'tv_weituoren'");
        view = finder.findRequiredView(source, R.id.tv_weituolianxiren, "field 'tv_weituolianxiren'");
        target.tv_weituolianxiren = finder.castView(view, R.id.tv_weituolianxiren, "field 'tv_weituolianxiren'");
        view = finder.findRequiredView(source, R.id.tv_weituolianxi, "field 'tv_weituolianxi'");
        target.tv_weituolianxi = finder.castView(view, R.id.tv_weituolianxi, "field 'tv_weituolianxi'");
        // The save button is bound last. A new field needs both a lookup pair here and a null
        // assignment in unbind.
        view = finder.findRequiredView(source, R.id.tv_baocun, "field 'tv_baocun'");
        target.tv_baocun = finder.castView(view, R.id.tv_baocun, "field 'tv_baocun'");
    }

    @Override
    public void unbind(T target) {
        target.tv_shenhe = null;
        target.tv_jiesuan = null;
        target.tv_zhangkuanleixing = null;
        target.tv_xiangguandanwei = null;
        target.tv_guanxishuxing = null;
        target.tv_xiangmu = null;
        target.tv_bizhong = null;
        target.et_shuliang = null;
        target.et_danjia = null;
        target.tv_danwei = null;
        target.et_koudian = null;
        target.tv_heji = null;
        target.et_feiyongbeizhu = null;
        target.et_huilv = null;
        target.tv_naruhesuan = null;
        target.tv_shifkaipiao = null;
        target.et_kaipiaohao = null;
        target.tv_kaipiao = null;
        target.tv_weituoren = null;
        target.tv_weituolianxiren = null;
        target.tv_weituolianxi = null;
        target.tv_baocun = null;
    }
}
