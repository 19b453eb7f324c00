package net.calrolix.playticketbar.calrolix.home.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static org.junit.Assert.*;
import static server.BackendServer.row;

/** The home tab that the main screen opens on loads its tabs from the server; its featured page lists the featured articles. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void homeTabLoadsTabsAndFeaturedList() {
        login("首页用户");
        BackendServer.store.add("articles", article("宁波舟山港吞吐量创新高", "1"));
        BackendServer.store.add("articles", article("未入选的普通文章", "0"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.main_viewpager);
        Fragment home = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        ViewPager pager = home.getView().findViewById(R.id.vp);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        PagerAdapter tabs = pager.getAdapter();
        assertEquals("精选", tabs.getPageTitle(0));
        assertEquals("招聘", tabs.getPageTitle(1));
        assertEquals("二手车", tabs.getPageTitle(2));
        assertTrue(waitFor(() -> String.join("\n", texts(pager)).contains("宁波舟山港吞吐量创新高")));
        assertFalse(String.join("\n", texts(pager)).contains("未入选的普通文章"));
    }

    /** An article as the article list serves it (the app cannot publish one). */
    private static java.util.Map<String, Object> article(String title, String chosen) {
        return row("title", title, "chosen", chosen, "cateId", "2", "type", "1", "view_nums", "12", "parise_nums", "0",
                "comment_nums", "0", "forward_nums", "0", "time_txt", "今天", "release_time", "2024-05-01",
                "view_url", "http://static.service.example/article/1", "pic_urls", new String[]{"http://static.service.example/a.png"});
    }
}
