/*
 * Binds the views of Search_Store_Activity for ButterKnife. bind looks up each required view by id
 * and casts it into the activity field. It also routes clicks on back and seach to the activity's
 * onClick through a debouncing listener. unbind clears those same five fields.
 */
package net.calrolix.playticketbar.calrolix.store.search.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.listview.ListView_refresh_load;
import net.calrolix.playticketbar.calrolix.base.utils.ClearEditText;

public class Search_Store_Activity$$ViewBinder<T extends Search_Store_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field when the id is missing from
        // the layout, so the activity never receives a null view.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops a second click that arrives before the first one's
        // dispatch has been re-enabled, so one tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onClick'");
        target.seach = finder.castView(view, R.id.seach, "field 'seach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editSearch = finder.castView(finder.findRequiredView(source, R.id.editSearch, "field 'editSearch'"), R.id.editSearch, "field 'editSearch'");
        target.storeListview = finder.castView(finder.findRequiredView(source, R.id.storeListview, "field 'storeListview'"), R.id.storeListview, "field 'storeListview'");
        target.activitySearchStore = finder.castView(finder.findRequiredView(source, R.id.activity_search_store, "field 'activitySearchStore'"), R.id.activity_search_store, "field 'activitySearchStore'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references so the views are not reachable through the activity after
        // unbinding.
        target.back = null;
        target.seach = null;
        target.editSearch = null;
        target.storeListview = null;
        target.activitySearchStore = null;
    }
}
