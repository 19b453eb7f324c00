/*
 * Connects ShareDialog's annotated view fields and its click handler to views in the inflated
 * dialog layout. bind looks up each required id in the source view, casts the view to the field's
 * type and stores it on the target, then sends clicks on the cancel and ok ids to the target's
 * OnClick. unbind clears only the stored view fields; the click listeners stay on the views.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, quoting the given description, when the id is absent from the
        // source, so every id bound here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = (SimpleDraweeView) finder.castView(view, R.id.img, "field 'img'");
        view = (View) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
        view = (View) finder.findRequiredView(source, R.id.user_tag, "field 'userTag'");
        target.userTag = (TextView) finder.castView(view, R.id.user_tag, "field 'userTag'");
        view = (View) finder.findRequiredView(source, R.id.content, "field 'contentTv'");
        target.contentTv = (TextView) finder.castView(view, R.id.content, "field 'contentTv'");
        view = (View) finder.findRequiredView(source, R.id.message, "field 'messageEdt'");
        target.messageEdt = (EditText) finder.castView(view, R.id.message, "field 'messageEdt'");
        view = (View) finder.findRequiredView(source, R.id.cancel, "method 'OnClick'");
        // The debouncing listener ignores further debounced clicks until the main thread runs a
        // re-enable step it posts after the first click, so a fast double tap on cancel or ok
        // reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ok, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The six view fields are reset here, but the anonymous listeners on cancel and ok still
        // reference the target.
        target.title = null;
        target.img = null;
        target.userName = null;
        target.userTag = null;
        target.contentTv = null;
        target.messageEdt = null;
    }
}
