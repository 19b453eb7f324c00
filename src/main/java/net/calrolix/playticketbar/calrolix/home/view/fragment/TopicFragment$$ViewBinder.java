/*
 * Connects TopicFragment's two annotated fields to views in its inflated layout: bind looks up the
 * pull-to-refresh layout and the pullable list by id, and reports the quoted field name if either
 * is missing. unbind nulls both, so the fragment keeps no references to views after its view is
 * destroyed.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;

public class TopicFragment$$ViewBinder<T extends TopicFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.find_topic_refresh_view = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.find_topic_refresh_view, "field 'find_topic_refresh_view'"), R.id.find_topic_refresh_view, "field 'find_topic_refresh_view'");
        target.find_topic_list = (PullableListView) finder.castView((View) finder.findRequiredView(source, R.id.find_topic_list, "field 'find_topic_list'"), R.id.find_topic_list, "field 'find_topic_list'");
    }

    @Override
    public void unbind(T target) {
        target.find_topic_refresh_view = null;
        target.find_topic_list = null;
    }
}
