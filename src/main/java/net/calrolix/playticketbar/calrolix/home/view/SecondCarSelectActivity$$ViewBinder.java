/*
 * Copies each of SecondCarSelectActivity's 22 bound views out of a source into the matching target
 * field, and clears those fields again. bind looks up every id with findRequiredView and casts the
 * view to the field's declared type. unbind sets the same 22 fields to null. Both methods must
 * cover the same fields as the activity's @Bind annotations, so adding, renaming or removing a
 * bound view in the activity needs the matching change in both methods here.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * The type bound T lets bind and unbind write the package-private fields of
 * SecondCarSelectActivity, or of a subclass, directly. This works because the class sits in the
 * same package as the activity.
 */
public class SecondCarSelectActivity$$ViewBinder<T extends SecondCarSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line looks up one id in source and casts the view to the field's type: EditText for
        // the two price fields, TextView for the rest. The lookup fails with an exception naming
        // the quoted field if the view is absent, and the quoted string is used only for that
        // error text.
        target.et_minprice = finder.castView((View) finder.findRequiredView(source, R.id.et_minprice, "field 'et_minprice'"), R.id.et_minprice, "field 'et_minprice'");
        target.et_maxprice = finder.castView((View) finder.findRequiredView(source, R.id.et_maxprice, "field 'et_maxprice'"), R.id.et_maxprice, "field 'et_maxprice'");
        target.tv_six_four = finder.castView((View) finder.findRequiredView(source, R.id.tv_six_four, "field 'tv_six_four'"), R.id.tv_six_four, "field 'tv_six_four'");
        target.tv_six_two = finder.castView((View) finder.findRequiredView(source, R.id.tv_six_two, "field 'tv_six_two'"), R.id.tv_six_two, "field 'tv_six_two'");
        target.tv_four_two = finder.castView((View) finder.findRequiredView(source, R.id.tv_four_two, "field 'tv_four_two'"),R.id.tv_four_two, "field 'tv_four_two'");
        target.tv_eight_four = finder.castView((View) finder.findRequiredView(source, R.id.tv_eight_four, "field 'tv_eight_four'"), R.id.tv_eight_four, "field 'tv_eight_four'");
        target.tv_eight_two = finder.castView((View) finder.findRequiredView(source, R.id.tv_eight_two, "field 'tv_eight_two'"), R.id.tv_eight_two, "field 'tv_eight_two'");
        target.tv_six_six = finder.castView((View) finder.findRequiredView(source, R.id.tv_six_six, "field 'tv_six_six'"), R.id.tv_six_six, "field 'tv_six_six'");
        target.tv_eight_six = finder.castView((View) finder.findRequiredView(source, R.id.tv_eight_six, "field 'tv_eight_six'"), R.id.tv_eight_six, "field 'tv_eight_six'");
        target.tv_eight_eight = finder.castView((View) finder.findRequiredView(source, R.id.tv_eight_eight, "field 'tv_eight_eight'"), R.id.tv_eight_eight, "field 'tv_eight_eight'");
        target.tv_four_four = finder.castView((View) finder.findRequiredView(source, R.id.tv_four_four, "field 'tv_four_four'"), R.id.tv_four_four, "field 'tv_four_four'");
        // The five emission-group views are bound from here, followed by the six horsepower-group
        // views. The nine lines above fill the actuator group, which the activity's initLinster
        // collects into actuatorList.
        target.tv_guoyi = finder.castView((View) finder.findRequiredView(source, R.id.tv_guoyi, "field 'tv_guoyi'"), R.id.tv_guoyi, "field 'tv_guoyi'");
        target.tv_guoer = finder.castView((View) finder.findRequiredView(source, R.id.tv_guoer, "field 'tv_guoer'"), R.id.tv_guoer, "field 'tv_guoer'");
        target.tv_guosan = finder.castView((View) finder.findRequiredView(source, R.id.tv_guosan, "field 'tv_guosan'"),R.id.tv_guosan, "field 'tv_guosan'");
        target.tv_guosi = finder.castView((View) finder.findRequiredView(source, R.id.tv_guosi, "field 'tv_guosi'"), R.id.tv_guosi, "field 'tv_guosi'");
        target.tv_guowu = finder.castView((View) finder.findRequiredView(source, R.id.tv_guowu, "field 'tv_guowu'"), R.id.tv_guowu, "field 'tv_guowu'");
        target.tv_horsepower1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_horsepower1, "field 'tv_horsepower1'"), R.id.tv_horsepower1, "field 'tv_horsepower1'");
        target.tv_horsepower2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_horsepower2, "field 'tv_horsepower2'"), R.id.tv_horsepower2, "field 'tv_horsepower2'");
        target.tv_horsepower3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_horsepower3, "field 'tv_horsepower3'"), R.id.tv_horsepower3, "field 'tv_horsepower3'");
        target.tv_horsepower4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_horsepower4, "field 'tv_horsepower4'"), R.id.tv_horsepower4, "field 'tv_horsepower4'");
        target.tv_horsepower5 = finder.castView((View) finder.findRequiredView(source, R.id.tv_horsepower5, "field 'tv_horsepower5'"), R.id.tv_horsepower5, "field 'tv_horsepower5'");
        target.tv_horsepower6 = finder.castView((View) finder.findRequiredView(source, R.id.tv_horsepower6, "field 'tv_horsepower6'"), R.id.tv_horsepower6, "field 'tv_horsepower6'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference lets the views be collected once the target no longer needs
        // them. After this call, any use of these fields in the activity sees null.
        target.et_minprice = null;
        target.et_maxprice = null;
        target.tv_six_four = null;
        target.tv_six_two = null;
        target.tv_four_two = null;
        target.tv_eight_four = null;
        target.tv_eight_two = null;
        target.tv_six_six = null;
        target.tv_eight_six = null;
        target.tv_eight_eight = null;
        target.tv_four_four = null;
        target.tv_guoyi = null;
        target.tv_guoer = null;
        target.tv_guosan = null;
        target.tv_guosi = null;
        target.tv_guowu = null;
        target.tv_horsepower1 = null;
        target.tv_horsepower2 = null;
        target.tv_horsepower3 = null;
        target.tv_horsepower4 = null;
        target.tv_horsepower5 = null;
        target.tv_horsepower6 = null;
    }
}
