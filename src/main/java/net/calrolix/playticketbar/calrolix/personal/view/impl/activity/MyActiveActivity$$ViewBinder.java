/*
 * Connects the my-activities screen to its layout: bind finds the pull-to-refresh container, the
 * published and joined section layouts and their two lists by id, and casts each into the
 * activity's field. unbind sets them back to null. A missing id stops binding with an error that
 * names the field.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class MyActiveActivity$$ViewBinder<T extends MyActiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myActivity_refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.myActivity_refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.my_hair, "field 'myHairLayout'");
        target.myHairLayout = finder.castView(view, R.id.my_hair, "field 'myHairLayout'");
        view = finder.findRequiredView(source, R.id.my_join, "field 'myJoinLayout'");
        target.myJoinLayout = finder.castView(view, R.id.my_join, "field 'myJoinLayout'");
        view = finder.findRequiredView(source, R.id.listview_myactive, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.listview_myactive, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.listview_myjoinactive, "field 'mJoinRecycleView'");
        target.mJoinRecycleView = finder.castView(view, R.id.listview_myjoinactive, "field 'mJoinRecycleView'");
    }

    @Override
    public void unbind(T target) {
        target.refreshView = null;
        target.myHairLayout = null;
        target.myJoinLayout = null;
        target.mRecycleView = null;
        target.mJoinRecycleView = null;
    }
}
