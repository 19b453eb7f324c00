/*
 * Runs a second-hand car listing end to end through real screens against BackendServer, an
 * in-process server started once for the class. The release screen opens the brand and picture
 * screens. Robolectric does not carry results between activities, so each sub-screen's started
 * intent is popped, built as its own activity, and its result code and intent are fed back with
 * receiveResult. After release, the listing fragment is hosted alone, filtered, narrowed by type
 * and tapped into the show screen, and the car is checked in My second cars. The other two tests
 * check that the listing fragment survives its host being destroyed mid-load and having its view
 * detached and rebuilt.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.view.fragment.SecondCarFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static net.calrolix.playticketbar.calrolix.home.view.RecruitmentJobTest.crashesUntilAnswered;
import static net.calrolix.playticketbar.calrolix.home.view.RecruitmentJobTest.pick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Release a second-hand car (type, brand), find it with the filters, show it, see it in My second cars. */
@RunWith(RobolectricTestRunner.class)
public class SecondCarJobTest {

    @BeforeClass
    public static void server() {
        // Nothing here clears the server's store between tests, so each test logs in under its own
        // name and looks rows up by that user's id.
        BackendServer.start();
    }

    @Test
    public void releaseCarThenFilterShowAndListMine() {
        // The returned row's "id" is what the stored car's publish_id is matched against below.
        Map<String, Object> me = login("卖车人");
        Activity release = Robolectric.buildActivity(ReleaseSecondCarActivity1.class).setup().get();
        // The waitFor result is asserted so a form that never appears fails here rather than as a
        // null pointer at the click.
        assertTrue(waitFor(() -> release.findViewById(R.id.re_second_car_type) != null));
        release.findViewById(R.id.re_second_car_type).performClick();
        // pick chooses the entry with this text from the chooser the click just opened; the stored
        // row's type and actuator fields are compared with these picks later.
        pick("牵引车");
        release.findViewById(R.id.re_second_car_drive_type).performClick();
        // The price, title, description and contact are set as plain text; the description is the
        // string later tests search the listing, show screen and My second cars for.
        pick("6x4");
        ((EditText) release.findViewById(R.id.tv_second_car_price)).setText("25");
        ((EditText) release.findViewById(R.id.tv_second_car_title)).setText("牵引车转让");
        ((EditText) release.findViewById(R.id.et_second_car_des)).setText("九成新牵引车");
        ((EditText) release.findViewById(R.id.tv_second_car_contact)).setText("13900001111");
        // Ticking the instalment box is why "分期" must later appear on the row and the show screen
        // while "挂靠" and "过户" must not.
        release.findViewById(R.id.cb_second_car_isperiod_yes).performClick();

        // Without a brand the server refuses it and nothing is stored.
        release.findViewById(R.id.txt_right).performClick();
        // The refusal surfaces only as this toast; the store check after it proves the failed
        // submit wrote no car for this user.
        assertTrue(waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast())));
        // With no row present, the later get(0) can only find the car from the successful submit.
        assertTrue(BackendServer.store.where("cars", "publish_id", me.get("id")).isEmpty());

        // The brand comes from the brand screen.
        release.findViewById(R.id.re_second_car_brand).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the brand screen
        // is built with exactly the extras the release screen sent.
        Intent toBrands = shadowOf(release).getNextStartedActivity();
        Activity brands = Robolectric.buildActivity(SecondCarBrandSelectActivity.class, toBrands).setup().get();
        ListView brandList = brands.findViewById(R.id.select_second_car_brand_listview);
        // Linear scan to the wanted brand's position; the loop has no bound, so the brand must be
        // in the list.
        int pos = 0;
        while (!"一汽解放".equals(brandList.getItemAtPosition(pos))) pos++;
        // No row view is passed; position and id are both pos, so the screen's handler can only
        // use those.
        brandList.performItemClick(null, pos, pos);
        // The shadow records the result the brand screen set when the item was clicked.
        ShadowActivity brandsShadow = shadowOf(brands);
        // The result is handed back under the original intent so the release screen's
        // onActivityResult can match it.
        shadowOf(release).receiveResult(toBrands, brandsShadow.getResultCode(), brandsShadow.getResultIntent());
        assertEquals("一汽解放", ((TextView) release.findViewById(R.id.tv_second_car_brand)).getText().toString());

        // Two pictures, chosen on the picture screen and uploaded there.
        shadowOf(release.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permissions are granted before this click so its path runs with camera and storage
        // already allowed.
        release.findViewById(R.id.second_car_select_image).performClick();
        Intent toImages = shadowOf(release).getNextStartedActivity();
        Activity images = Robolectric.buildActivity(SecondCarSelectImages.class, toImages).setup().get();
        images.findViewById(R.id.txt_right).performClick();
        // Confirming with no pictures only toasts; the flow then goes on with the same screen.
        assertEquals("请选择车辆图片", ShadowToast.getTextOfLatestToast());
        GridView grid = images.findViewById(R.id.second_car_seklect_recycler);
        // The last grid cell is taken as the add cell; getView builds it fresh so its image view
        // can be clicked.
        int addCell = grid.getAdapter().getCount() - 1;
        grid.getAdapter().getView(addCell, null, grid).findViewById(R.id.item_grida_image).performClick();
        Intent toPicker = shadowOf(images).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(picture("front.png"), picture("side.png")));
        // The picker's answer is faked: RESULT_OK with the two file paths under "outputList".
        shadowOf(images).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        images.findViewById(R.id.txt_right).performClick();
        // isFinishing becomes true only when confirm has finished its work, so the result read
        // next is the final one.
        assertTrue(waitFor(() -> images.isFinishing()));
        shadowOf(release).receiveResult(toImages, shadowOf(images).getResultCode(), shadowOf(images).getResultIntent());
        // The counter text reflects the two pictures the returned intent carries.
        assertEquals("已经选择了2张图片", ((TextView) release.findViewById(R.id.tv_second_car_word)).getText().toString());

        release.findViewById(R.id.txt_right).performClick();
        // The successful submit toasts and finishes the release screen.
        assertTrue(waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(release.isFinishing());
        Map<String, Object> car = BackendServer.store.where("cars", "publish_id", me.get("id")).get(0);
        assertEquals("牵引车", car.get("type"));
        assertEquals("6x4", car.get("actuator"));
        // carpicture is stored as a String[]; a length of 2 matches the two pictures chosen.
        assertEquals(2, ((String[]) car.get("carpicture")).length);

        // Another seller's 4x2 car; the 6x4 filter of the car page keeps only ours.
        BackendServer.store.add("cars", BackendServer.row("carTradingId", 990001, "publish_id", 1, "type", "轻卡",
                "brand", "五十铃", "actuator", "4x2", "headline", "轻卡", "introduction", "轻卡转让", "price", "8", "status", 1, "category", 1,
                "carpicture", new String[0], "publish_time", String.valueOf(System.currentTimeMillis()), "carTradingClick", 0));
        // A bare FragmentActivity hosts the fragment so it runs outside the main screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SecondCarFragment page = new SecondCarFragment();
        Bundle args = new Bundle();
        args.putString("flag", "5");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Both cars must show first, so the other car's later disappearance can only come from the
        // filter.
        assertTrue(waitFor(() -> shows(host, "九成新牵引车") && shows(host, "轻卡转让")));
        host.findViewById(R.id.item_second_car_select).performClick();
        Intent toFilter = shadowOf(host).getNextStartedActivity();
        Activity filter = Robolectric.buildActivity(SecondCarSelectActivity.class, toFilter).setup().get();
        // Only the 6x4 option is tapped; the other car is 4x2, so the filter drops it.
        filter.findViewById(R.id.tv_six_four).performClick();
        filter.findViewById(R.id.txt_right).performClick();
        // The result goes to the host, whose shadow recorded the filter screen's start.
        shadowOf(host).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue(waitFor(() -> shows(host, "九成新牵引车") && !shows(host, "轻卡转让")));
        // Posted with 分期: its row and its screen show that tag and not 挂靠 or 过户.
        assertTrue(shows(host, "分期") && !shows(host, "挂靠") && !shows(host, "过户"));

        // The type screen narrows the page to one type as well.
        host.findViewById(R.id.item_second_car_type).performClick();
        Intent toTypes = shadowOf(host).getNextStartedActivity();
        // The type screen is built from the popped intent; tapping a type is what sets its result.
        Activity types = Robolectric.buildActivity(SecondCarSelectTypeActivity.class, toTypes).setup().get();
        tap(types.getWindow().getDecorView(), "轻卡");
        shadowOf(host).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Narrowing to "轻卡" hides our 牵引车 car; the all tab then brings it back.
        assertTrue(waitFor(() -> !shows(host, "九成新牵引车")));
        host.findViewById(R.id.item_second_car_all).performClick();
        assertTrue(waitFor(() -> shows(host, "九成新牵引车")));

        // A tap shows it.
        tap(host.getWindow().getDecorView(), "九成新牵引车");
        // tap clicks the view showing that text; the host records the show screen's start.
        Intent toShow = shadowOf(host).getNextStartedActivity();
        Activity show = Robolectric.buildActivity(SecondCarShowActivity.class, toShow).setup().get();
        assertEquals("一汽解放", ((TextView) show.findViewById(R.id.tv_second_car_show_brand)).getText().toString());
        assertTrue(shows(show, "分期") && !shows(show, "挂靠") && !shows(show, "过户"));
        // Both pictures load from the addresses the upload answered.
        ViewGroup pages = show.findViewById(R.id.second_car_viewPager);
        // Each pager child holds one picture; both having drawables means both addresses loaded.
        assertTrue(waitFor(() -> pages.getChildCount() == 2
                && ((ImageView) pages.getChildAt(0).findViewById(R.id.second_car_each_image)).getDrawable() != null
                && ((ImageView) pages.getChildAt(1).findViewById(R.id.second_car_each_image)).getDrawable() != null));

        // My second cars lists only this user's car, not the other seller's.
        Activity mine = Robolectric.buildActivity(MySecondCarActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(mine, "九成新牵引车") && !shows(mine, "轻卡转让")));
    }

    @Test
    public void leavingTheCarPageWhileItLoads() {
        login("看车人");
        // The controller is kept so the host can be driven through its later lifecycle steps.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SecondCarFragment page = new SecondCarFragment();
        Bundle args = new Bundle();
        args.putString("flag", "5");
        page.setArguments(args);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The host is destroyed straight after the commit, before anything waits for the
        // fragment's first load.
        host.pause().stop().destroy();
        // An empty list means no exception was thrown up to the point where the pending answers
        // came in, so the late answer did not crash against the destroyed host.
        assertTrue(crashesUntilAnswered().isEmpty());
    }

    @Test
    public void carPageBuiltAgainWhenItsViewComesBack() {
        login("回看车的人");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SecondCarFragment page = new SecondCarFragment();
        Bundle args = new Bundle();
        args.putString("flag", "5");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The all tab is present once the fragment's view is built.
        assertTrue(waitFor(() -> host.findViewById(R.id.item_second_car_all) != null));
        // A pager drops the view of a page it keeps and builds it again when the page comes back.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // Detach destroys the fragment's view and attach creates a new one; the second wait proves
        // the rebuilt view has the tab again.
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertTrue(waitFor(() -> host.findViewById(R.id.item_second_car_all) != null));
    }
}
