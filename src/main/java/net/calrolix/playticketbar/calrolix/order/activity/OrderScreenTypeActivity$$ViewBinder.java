/*
 * Connects the activity's annotated TextView fields to views in an inflated layout, and detaches
 * them again. ButterKnife calls bind with a Finder and a source. For each id, bind looks the view
 * up, casts it to the field's type and stores it on the target. unbind later sets the same
 * thirteen fields to null. Until bind has run, these fields stay null, so the activity must not
 * touch them before then.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * The bound on T lets this binder serve subclasses of the activity. It writes the fields directly,
 * which works because they have package access and this class is in the same package.
 */
public class OrderScreenTypeActivity$$ViewBinder<T extends OrderScreenTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch reference is reused for every lookup. Its value matters only between a find
        // and the cast that follows it.
        View view;
        // findRequiredView fails, reporting the quoted description, when the id is not found in
        // source. So a layout missing any of these ids stops binding at that point.
        view = (View) finder.findRequiredView(source, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
        target.tv_yewuleixing = finder.castView(view, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
        view = (View) finder.findRequiredView(source, R.id.tv_xiangdanxianggui, "field 'tv_xiangdanxianggui'");
        target.tv_xiangdanxianggui = finder.castView(view, R.id.tv_xiangdanxianggui, "field 'tv_xiangdanxianggui'");
        view = (View) finder.findRequiredView(source, R.id.tv_mendian, "field 'tv_mendian'");
        target.tv_mendian = finder.castView(view, R.id.tv_mendian, "field 'tv_mendian'");
        view = (View) finder.findRequiredView(source, R.id.tv_tuoguileixing, "field 'tv_tuoguileixing'");
        target.tv_tuoguileixing = finder.castView(view, R.id.tv_tuoguileixing, "field 'tv_tuoguileixing'");
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
        target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
        target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
        view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view = (View) finder.findRequiredView(source, R.id.tv_today, "field 'tv_today'");
        target.tv_today = finder.castView(view, R.id.tv_today, "field 'tv_today'");
        view = (View) finder.findRequiredView(source, R.id.tv_mingtian, "field 'tv_mingtian'");
        target.tv_mingtian = finder.castView(view, R.id.tv_mingtian, "field 'tv_mingtian'");
        view = (View) finder.findRequiredView(source, R.id.houtian, "field 'houtian'");
        target.houtian = finder.castView(view, R.id.houtian, "field 'houtian'");
        view = (View) finder.findRequiredView(source, R.id.tv_last_week, "field 'tv_last_week'");
        target.tv_last_week = finder.castView(view, R.id.tv_last_week, "field 'tv_last_week'");
        view = (View) finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
        target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
        view = (View) finder.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan'");
        target.tv_shaixuan = finder.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'");
    }

    /**
     * Clearing the fields drops the activity's references to the inflated views. img_left is not
     * listed because it is never bound here.
     */
    @Override
    public void unbind(T target) {
        target.tv_yewuleixing = null;
        target.tv_xiangdanxianggui = null;
        target.tv_mendian = null;
        target.tv_tuoguileixing = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_all = null;
        target.tv_today = null;
        target.tv_mingtian = null;
        target.houtian = null;
        target.tv_last_week = null;
        target.tv_month = null;
        target.tv_shaixuan = null;
    }
}
