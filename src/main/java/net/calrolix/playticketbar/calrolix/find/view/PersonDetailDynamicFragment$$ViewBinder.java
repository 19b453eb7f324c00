/*
 * Binds the seven view fields of a PersonDetailDynamicFragment to the views with matching resource
 * ids under source, and clears them again. bind must run before the fragment reads any of those
 * fields. findRequiredView fails when an id is absent, and castView fails when the view has a
 * different type; each names the field in its message. The send view also gets a click listener
 * that forwards to the fragment's OnClick. unbind nulls exactly the fields that bind set.
 */
package net.calrolix.playticketbar.calrolix.find.view;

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

public class PersonDetailDynamicFragment$$ViewBinder<T extends PersonDetailDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.<LinearLayout>castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.<PullableRecyclerView>castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.<PullToRefreshLayout>castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentEdt'");
    target.contentEdt = finder.<EditText>castView(view, R.id.content, "field 'contentEdt'");
    // The send view backs both the sendBn field and the click handler, so its lookup message names
    // both, and the listener below is attached to that same view instance.
    view = finder.findRequiredView(source, R.id.send, "field 'sendBn' and method 'OnClick'");
    target.sendBn = finder.<Button>castView(view, R.id.send, "field 'sendBn'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout'");
    target.editLayout = finder.<LinearLayout>castView(view, R.id.edit_layout, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.emotionview_layout, "field 'emotionLayout'");
    target.emotionLayout = finder.<FrameLayout>castView(view, R.id.emotionview_layout, "field 'emotionLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field set in bind so the fragment no longer holds views from a destroyed
    // hierarchy.
    target.contentLayout = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.contentEdt = null;
    target.sendBn = null;
    target.editLayout = null;
    target.emotionLayout = null;
  }
}
