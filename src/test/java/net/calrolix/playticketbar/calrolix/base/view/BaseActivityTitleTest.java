/*
 * Logs in a freshly created user, opens the mine tab on the main screen and taps its job field,
 * which must start the screen for editing the user's details. That screen is then built from the
 * captured intent. The test checks three things: the right-hand title text reads 保存, the title bar
 * is 48dp tall, and the name field lies wholly below the bar and inside the window.
 */
package net.calrolix.playticketbar.calrolix.base.view;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.EditPerfectionDatumActivityView;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens built on BaseActivity: the title bar (ly_base's title stub) over the screen's own content. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTitleTest {

    @Test
    public void rightHandTitleText_titleKeeps48dp_formShowsBelowIt() {
        // Logging in comes before any activity is built, so both the main screen and the edit
        // screen set up with this user.
        loginAs(newUser("赵六", "壬癸物流"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // Pager position 4 is taken as the mine page; instantiateItem hands back the fragment the
        // adapter holds there, and its user_job view is clicked.
        click(((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView().findViewById(R.id.user_job));
        // The started intent is only recorded here, not run; building the edit screen from it
        // passes on the same extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EditPerfectionDatumActivityView.class.getName(), next.getComponent().getClassName());

        EditPerfectionDatumActivityView edit = Robolectric.buildActivity(EditPerfectionDatumActivityView.class, next).setup().get();
        View title = edit.findViewById(R.id.title_bar), name = edit.findViewById(R.id.name);
        assertTrue(waitFor(name::isShown)); // the form shows once the user's detail has arrived
        TextView save = edit.findViewById(R.id.txt_right);
        assertTrue(save.isShown() && "保存".equals(save.getText().toString()));
        // The 48dp height converted to pixels, e.g. density 1.5 gives 72 and density 2 gives 96.
        assertEquals(Math.round(48 * edit.getResources().getDisplayMetrics().density), title.getHeight());
        int[] titleAt = new int[2], nameAt = new int[2];
        title.getLocationInWindow(titleAt);
        name.getLocationInWindow(nameAt);
        assertTrue(name.getHeight() > 0);
        // The name field's top must sit at or below the bar's bottom edge, so the bar does not
        // cover the form.
        assertTrue(nameAt[1] >= titleAt[1] + title.getHeight());
        // The name field's bottom must not pass the decor view's height, so the field stays inside
        // the window.
        assertTrue(nameAt[1] + name.getHeight() <= edit.getWindow().getDecorView().getHeight());
    }
}
