/*
 * Wires the activity's layout views into its fields and clears them again. bind looks up each
 * required view by resource id in the given source, casts it to the field's widget type and stores
 * it on the target. The send button also gets a debounced click listener that forwards to the
 * target's OnClick. unbind sets the same seven fields back to null.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class MyHairDynamicActivity$$ViewBinder<T extends MyHairDynamicActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a field description that the finder can use in its failure message
        // when the id is missing or the view has the wrong type.
        target.contentLayout=(LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.content_layout,"field 'contentLayout'"),R.id.content_layout,"field 'contentLayout'");
        target.contentEdt=(EditText) finder.castView((View) finder.findRequiredView(source,R.id.content,"field 'contentEdt'"),R.id.content,"field 'contentEdt'");
        // The send view is kept in a local because it is used twice: once cast into sendBn, and
        // once to attach the click listener.
        view=(View) finder.findRequiredView(source,R.id.send,"field 'sendBn' and method 'OnClick'");
        target.sendBn=(Button) finder.castView(view,R.id.send,"field 'sendBn'");
        // The debouncing listener forwards the tapped view unchanged, so OnClick can check its id
        // against R.id.send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.editLayout=(LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.edit_layout,"field 'editLayout'"),R.id.edit_layout,"field 'editLayout'");
        target.emotionLayout=(FrameLayout) finder.castView((View) finder.findRequiredView(source,R.id.emotionview_layout,"field 'emotionLayout'"),R.id.emotionview_layout,"field 'emotionLayout'");
        target.refreshLayout=(PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source,R.id.refresh_view,"field 'refreshLayout'"),R.id.refresh_view,"field 'refreshLayout'");
        target.recyclerView=(PullableRecyclerView) finder.castView((View) finder.findRequiredView(source,R.id.recycler,"field 'recyclerView'"),R.id.recycler,"field 'recyclerView'");
    }

    @Override
    public void unbind(final T target) {
        // Nulling every bound field after unbind keeps the activity from holding on to views of a
        // layout it no longer shows.
        target.contentLayout=null;
        target.contentEdt=null;
        target.sendBn=null;
        target.editLayout=null;
        target.emotionLayout=null;
        target.refreshLayout=null;
        target.recyclerView=null;
    }
}
