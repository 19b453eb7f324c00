/*
 * Binds the position list of JobSelectPoistionActivity by id, throwing if the layout lacks it, and
 * clears that field again on unbind.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class JobSelectPoistionActivity$$ViewBinder<T extends JobSelectPoistionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_job_select_poistion, "field 'lv_job_select_poistion'");
        target.lv_job_select_poistion = finder.castView(view, R.id.lv_job_select_poistion, "field 'lv_job_select_poistion'");
    }

    @Override
    public void unbind(T target) {
        target.lv_job_select_poistion = null;
    }
}
