/*
 * Connects the activity's views to its fields. bind looks up each required view by resource id in
 * the source, casts it to the field's type and stores it on the target. It also routes clicks on
 * the send button to the activity's OnClick. unbind clears the same seven fields.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class MyJoinDynamicActivity$$ViewBinder <T extends MyJoinDynamicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description when the id is absent from the
        // source, so every field assigned here is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.content, "field 'contentEdt'");
        target.contentEdt = finder.castView(view, R.id.content, "field 'contentEdt'");
        view = finder.findRequiredView(source, R.id.send, "field 'sendBn' and method 'OnClick'");
        target.sendBn = finder.castView(view, R.id.send, "field 'sendBn'");
        // The debouncing listener ignores further clicks until its posted reset runs, so a quick
        // double tap on send reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {//自定义点击事件回调
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout'");
        target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
        view = finder.findRequiredView(source, R.id.emotionview_layout, "field 'emotionLayout'");
        target.emotionLayout = finder.castView(view, R.id.emotionview_layout, "field 'emotionLayout'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    }

    /**
     * Nulls exactly the fields bind assigned; the click listener set on the send view is left on
     * that view.
     */
    @Override
    public void unbind(T target) {
        target.contentLayout = null;
        target.contentEdt = null;
        target.sendBn = null;
        target.editLayout = null;
        target.emotionLayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
