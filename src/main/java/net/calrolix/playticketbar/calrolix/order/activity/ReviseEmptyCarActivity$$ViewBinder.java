/*
 * Connects the activity's view fields to the views in its inflated layout. bind runs one step per
 * field: it looks up the view by resource id and stores it into the same-named field of the
 * target, cast to that field's declared type. unbind sets each of the same fields back to null.
 * The two methods must stay in step: a field bound in bind but not cleared in unbind keeps its
 * view reachable after unbinding.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

/**
 * Typed on any subclass of ReviseEmptyCarActivity, so a subclass reuses these bindings for the
 * inherited fields.
 */
public class ReviseEmptyCarActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.order.activity.ReviseEmptyCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is cast and stored before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails at bind time when the id is absent from the source layout, and
        // the quoted field description goes into that error. castView then converts the found View
        // to EditText, the declared type of et_free_time.
        view = finder.findRequiredView(source, R.id.et_free_time, "field 'et_free_time'");
        target.et_free_time = finder.castView(view, R.id.et_free_time, "field 'et_free_time'");
        view = finder.findRequiredView(source, R.id.tv_suoxuxiangxing, "field 'tv_suoxuxiangxing'");
        target.tv_suoxuxiangxing = finder.castView(view, R.id.tv_suoxuxiangxing, "field 'tv_suoxuxiangxing'");
        view = finder.findRequiredView(source, R.id.im_time_select, "field 'im_time_select'");
        target.im_time_select = finder.castView(view, R.id.im_time_select, "field 'im_time_select'");
        view = finder.findRequiredView(source, R.id.tv_yaoqiumendian, "field 'tv_yaoqiumendian'");
        target.tv_yaoqiumendian = finder.castView(view, R.id.tv_yaoqiumendian, "field 'tv_yaoqiumendian'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
        target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
        view = finder.findRequiredView(source, R.id.tv_accept_type, "field 'tv_accept_type'");
        target.tv_accept_type = finder.castView(view, R.id.tv_accept_type, "field 'tv_accept_type'");
        view = finder.findRequiredView(source, R.id.tv_isMarket, "field 'tv_isMarket'");
        target.tv_isMarket = finder.castView(view, R.id.tv_isMarket, "field 'tv_isMarket'");
        view = finder.findRequiredView(source, R.id.tv_99lu, "field 'tv_99lu'");
        target.tv_99lu = finder.castView(view, R.id.tv_99lu, "field 'tv_99lu'");
        view = finder.findRequiredView(source, R.id.tv_Convention, "field 'tv_Convention'");
        target.tv_Convention = finder.castView(view, R.id.tv_Convention, "field 'tv_Convention'");
        view = finder.findRequiredView(source, R.id.tv_release, "field 'tv_release'");
        target.tv_release = finder.castView(view, R.id.tv_release, "field 'tv_release'");
        view = finder.findRequiredView(source, R.id.et_kongchechezhu, "field 'et_kongchechezhu'");
        target.et_kongchechezhu = finder.castView(view, R.id.et_kongchechezhu, "field 'et_kongchechezhu'");
        view = finder.findRequiredView(source, R.id.et_lianxiren, "field 'et_lianxiren'");
        target.et_lianxiren = finder.castView(view, R.id.et_lianxiren, "field 'et_lianxiren'");
        view = finder.findRequiredView(source, R.id.et_shoujihao, "field 'et_shoujihao'");
        target.et_shoujihao = finder.castView(view, R.id.et_shoujihao, "field 'et_shoujihao'");
        view = finder.findRequiredView(source, R.id.et_guanjianci, "field 'et_guanjianci'");
        target.et_guanjianci = finder.castView(view, R.id.et_guanjianci, "field 'et_guanjianci'");
        view = finder.findRequiredView(source, R.id.et_pingbici, "field 'et_pingbici'");
        target.et_pingbici = finder.castView(view, R.id.et_pingbici, "field 'et_pingbici'");
        // Both SwitchButton fields, sb_baika and sb_xinxituisong, are bound the same way. Their
        // later isChecked and setChecked calls depend on the layout views having that type.
        view = finder.findRequiredView(source, R.id.sb_baika, "field 'sb_baika'");
        target.sb_baika = finder.castView(view, R.id.sb_baika, "field 'sb_baika'");
        view = finder.findRequiredView(source, R.id.et_beizhu, "field 'et_beizhu'");
        target.et_beizhu = finder.castView(view, R.id.et_beizhu, "field 'et_beizhu'");
        view = finder.findRequiredView(source, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
        target.sb_xinxituisong = finder.castView(view, R.id.sb_xinxituisong, "field 'sb_xinxituisong'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field here drops the activity's references to the layout's views. Any
        // view access after this point finds null.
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
