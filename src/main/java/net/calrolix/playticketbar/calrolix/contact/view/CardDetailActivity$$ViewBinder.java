/*
 * Connects CardDetailActivity's view fields and click handling to an inflated layout through
 * ButterKnife. bind looks up each required view by resource id in source through the Finder, casts
 * it to the field's type and stores it on the target. The four row containers ll_phone2,
 * ll_phone1, ll_mobile2 and ll_mobile1 also get a DebouncingOnClickListener that forwards to the
 * target's single onClick. unbind nulls every field that bind set, 17 in all. The fields stay null
 * until bind has run and are null again after unbind.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class CardDetailActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.CardDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each quoted description names the field, and the method where one is bound, that a lookup
     * serves; ButterKnife puts it in the error it raises when a required view is missing or has
     * the wrong type.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single variable is reused for every lookup, so each setOnClickListener call below
        // attaches to the view found just before it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.freco_big, "field 'frecoBig'");
        target.frecoBig = finder.castView(view, R.id.freco_big, "field 'frecoBig'");
        view = (View) finder.findRequiredView(source, R.id.freco_small, "field 'frecoSmall'");
        target.frecoSmall = finder.castView(view, R.id.freco_small, "field 'frecoSmall'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.job, "field 'job'");
        target.job = finder.castView(view, R.id.job, "field 'job'");
        view = (View) finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = finder.castView(view, R.id.company, "field 'company'");
        view = (View) finder.findRequiredView(source, R.id.phone1, "field 'phone1'");
        target.phone1 = finder.castView(view, R.id.phone1, "field 'phone1'");
        view = (View) finder.findRequiredView(source, R.id.phone2, "field 'phone2'");
        target.phone2 = finder.castView(view, R.id.phone2, "field 'phone2'");
        // The lookup and the cast are separate steps so that view still holds the found View after
        // the field is assigned, and the listener goes onto that same view.
        view = (View) finder.findRequiredView(source, R.id.ll_phone2, "field 'll_phone2' and method 'onClick'");
        target.ll_phone2 = finder.castView(view, R.id.ll_phone2, "field 'll_phone2'");
        // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick. All
        // four rows call the same target.onClick, which tells them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_phone1, "field 'll_phone1' and method 'onClick'");
        target.ll_phone1 = finder.castView(view, R.id.ll_phone1, "field 'll_phone1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_mobile2, "field 'll_mobile2' and method 'onClick'");
        target.ll_mobile2 = finder.castView(view, R.id.ll_mobile2, "field 'll_mobile2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_mobile1, "field 'll_mobile1' and method 'onClick'");
        target.ll_mobile1 = finder.castView(view, R.id.ll_mobile1, "field 'll_mobile1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mobile1, "field 'mobile1'");
        target.mobile1 = finder.castView(view, R.id.mobile1, "field 'mobile1'");
        view = (View) finder.findRequiredView(source, R.id.mobile2, "field 'mobile2'");
        target.mobile2 = finder.castView(view, R.id.mobile2, "field 'mobile2'");
        view = (View) finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        view = (View) finder.findRequiredView(source, R.id.company1, "field 'company1'");
        target.company1 = finder.castView(view, R.id.company1, "field 'company1'");
        view = (View) finder.findRequiredView(source, R.id.website, "field 'website'");
        target.website = finder.castView(view, R.id.website, "field 'website'");
        view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
    }

    /**
     * Clears the same 17 fields that bind assigned. The click listeners stay on the views
     * themselves and are not removed here.
     */
    public void unbind(T target) {
        target.frecoBig = null;
        target.frecoSmall = null;
        target.name = null;
        target.job = null;
        target.company = null;
        target.phone1 = null;
        target.phone2 = null;
        target.ll_phone2 = null;
        target.ll_phone1 = null;
        target.ll_mobile2 = null;
        target.ll_mobile1 = null;
        target.mobile1 = null;
        target.mobile2 = null;
        target.email = null;
        target.company1 = null;
        target.website = null;
        target.address = null;
    }
}
