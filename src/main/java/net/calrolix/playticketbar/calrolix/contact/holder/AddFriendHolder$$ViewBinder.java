/*
 * Ties each AddFriendHolder view field to its view in the row and sends taps to the holder's
 * onClick. bind looks up every required view in source through the Finder and casts it to the
 * field's type. For the avatar, name, company, badge and add button it also attaches a
 * DebouncingOnClickListener that calls target.onClick with the tapped view. The location and job
 * views get no listener. unbind clears all seven fields.
 */
package net.calrolix.playticketbar.calrolix.contact.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class AddFriendHolder$$ViewBinder<T extends AddFriendHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the description
        // string names the field and method in that error, so renaming a field means changing this
        // text as well.
        view = finder.findRequiredView(source, R.id.freco_ic, "field 'mFrecoIc' and method 'onClick'");
        target.mFrecoIc = finder.castView(view, R.id.freco_ic, "field 'mFrecoIc'");
        // Rapid repeated taps are dropped, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_firm, "field 'mTvFirm' and method 'onClick'");
        target.mTvFirm = finder.castView(view, R.id.tv_firm, "field 'mTvFirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_isvip, "field 'mIvIsvip' and method 'onClick'");
        target.mIvIsvip = finder.castView(view, R.id.iv_isvip, "field 'mIvIsvip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener is set here, to match the @OnClick list in AddFriendHolder, which leaves out
        // tv_where and tv_job.
        view = finder.findRequiredView(source, R.id.tv_where, "field 'mTvWhere'");
        target.mTvWhere = finder.castView(view, R.id.tv_where, "field 'mTvWhere'");
        view = finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'");
        target.mTvJob = finder.castView(view, R.id.tv_job, "field 'mTvJob'");
        view = finder.findRequiredView(source, R.id.bt_add, "field 'mBtAdd' and method 'onClick'");
        target.mBtAdd = finder.castView(view, R.id.bt_add, "field 'mBtAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are cleared; the listeners set in bind stay on the views.
        target.mFrecoIc = null;
        target.mTvName = null;
        target.mTvFirm = null;
        target.mIvIsvip = null;
        target.mTvWhere = null;
        target.mTvJob = null;
        target.mBtAdd = null;
    }
}
