/*
 * Connects UpdataDemandActivity's title and content inputs, category label, submit button and
 * photo grid to views found by id. It also makes taps on the category label call the activity's
 * onClick. unbind nulls the five fields but leaves that click listener attached.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

/**
 * <p>
 * {@linkplain UpdataDemandActivity$$ViewBinder ViewBinder} for {@link UpdataDemandActivity}.
 * </p>
 */
public class UpdataDemandActivity$$ViewBinder<T extends UpdataDemandActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.updatedemand_title_context, "field 'updatedemand_title_context'");
        target.updatedemand_title_context = finder.<EditText>castView(view, R.id.updatedemand_title_context, "field 'updatedemand_title_context'");
        view = finder.findRequiredView(source, R.id.updatedemand_content, "field 'updatedemand_content'");
        target.updatedemand_content = finder.<EditText>castView(view, R.id.updatedemand_content, "field 'updatedemand_content'");
        // One lookup serves both the field and the click handler, so the description names both;
        // findRequiredView throws with it if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.updatedemand_need_classify, "field 'updatedemand_need_classify' and method 'onClick'");
        target.updatedemand_need_classify = finder.<TextView>castView(view, R.id.updatedemand_need_classify, "field 'updatedemand_need_classify'");
        // Quick repeat clicks are ignored by the debouncing listener before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickTarget) {
                target.onClick(clickTarget);
            }
        });

        // The submit button's click listener is attached by the activity itself, not here.
        view = finder.findRequiredView(source, R.id.btn_commt_updateDemand, "field 'btn_commt_updateDemand'");
        target.btn_commt_updateDemand = finder.<Button>castView(view, R.id.btn_commt_updateDemand, "field 'btn_commt_updateDemand'");
        view = finder.findRequiredView(source, R.id.send_updatedemand_photo, "field 'send_updatedemand_photo'");
        target.send_updatedemand_photo = finder.<RecyclerView>castView(view, R.id.send_updatedemand_photo, "field 'send_updatedemand_photo'");
    }

    @Override
    public void unbind(T target) {
        target.updatedemand_title_context = null;
        target.updatedemand_content = null;
        target.updatedemand_need_classify = null;
        target.btn_commt_updateDemand = null;
        target.send_updatedemand_photo = null;
    }
}
