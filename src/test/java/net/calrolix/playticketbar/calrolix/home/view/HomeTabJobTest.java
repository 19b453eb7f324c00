/*
 * Tests open MainActivity, take the home fragment from the main ViewPager, and check its inner
 * pager of tabs, which fills from the server. Articles are written straight into the store by the
 * article helper, and only rows with chosen "1" are expected on the featured page. Tapping an
 * article starts MainWebViewActivity; its WebView's url is then read over the network to check the
 * served page. A tab row of style H5 is added for one test and removed in a finally block.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.row;

/** The home tab that the main screen opens on loads its tabs from the server; its featured page lists the featured articles and opens one. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobTest {

    @BeforeClass
    public static void server() {
        // Runs once for the whole class.
        BackendServer.start();
    }

    @Test
    public void homeTabLoadsTabsAndOpensAFeaturedArticle() throws Exception {
        login("首页用户");
        // chosen "1" puts the first article on the featured page; the "0" article must stay off
        // it.
        BackendServer.store.add("articles", article("宁波舟山港吞吐量创新高", "1"));
        BackendServer.store.add("articles", article("未入选的普通文章", "0"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.main_viewpager);
        // instantiateItem on the current position returns the fragment the pager holds there,
        // which gives access to its view.
        Fragment home = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        ViewPager pager = home.getView().findViewById(R.id.vp);
        // Three tabs come from the server by default; a fourth appears only when an H5 row is
        // added.
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        PagerAdapter tabs = pager.getAdapter();
        assertEquals("精选", tabs.getPageTitle(0));
        assertEquals("招聘", tabs.getPageTitle(1));
        assertEquals("二手车", tabs.getPageTitle(2));
        // texts' strings are joined with newlines so one contains call searches them all.
        assertTrue(waitFor(() -> String.join("\n", texts(pager)).contains("宁波舟山港吞吐量创新高")));
        assertFalse(String.join("\n", texts(pager)).contains("未入选的普通文章"));

        // A tap opens the article's page, which the server serves with its title.
        tap(pager, "宁波舟山港吞吐量创新高");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), open.getComponent().getClassName());
        MainWebViewActivity web = Robolectric.buildActivity(MainWebViewActivity.class, open).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.web_main_webview)).getLastLoadedUrl();
        // The WebView loaded exactly the url passed in the WqbUrl extra.
        assertEquals(open.getStringExtra("WqbUrl"), url);
        // Reads the page at that url; the "\\A" delimiter makes Scanner return the whole stream as
        // one token, and try-with-resources closes the stream.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<title>宁波舟山港吞吐量创新高</title>"));
        }
    }

    @Test
    public void featuredPageListsAnArticleWithoutPictures() {
        login("无图读者");
        java.util.Map<String, Object> plain = article("港口夜间作业通知", "1");
        // Replaces the default one-picture list with an empty array; the article must still be
        // listed.
        plain.put("pic_urls", new String[0]);
        BackendServer.store.add("articles", plain);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.main_viewpager);
        Fragment home = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        ViewPager pager = home.getView().findViewById(R.id.vp);
        assertTrue(waitFor(() -> String.join("\n", texts(pager)).contains("港口夜间作业通知")));
    }

    @Test
    public void featuredPageShowsAnArticleOnceAfterSwitchingBack() {
        login("回访读者");
        BackendServer.store.add("articles", article("集装箱运价周报", "1"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.main_viewpager);
        Fragment home = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        ViewPager pager = home.getView().findViewById(R.id.vp);
        assertTrue(waitFor(() -> String.join("\n", texts(pager)).contains("集装箱运价周报")));
        // Switching to another tab and back must not list the article twice: the count of exact
        // matches stays 1.
        tap(home.getView(), "招聘");
        tap(home.getView(), "精选");
        assertTrue(answered());
        assertEquals(1, texts(pager).stream().filter("集装箱运价周报"::equals).count());
    }

    @Test
    public void aWebTabOpensItsPageWithTheUsersId() {
        java.util.Map<String, Object> me = login("网页读者");
        // An H5 tab row turns the three server tabs into four.
        BackendServer.store.add("homeTabs", row("title", "资讯", "style", "H5", "url", "http://bao.service.example/h5/news", "chosen", "", "cateId", ""));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pages = main.findViewById(R.id.main_viewpager);
            Fragment home = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
            ViewPager pager = home.getView().findViewById(R.id.vp);
            assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
            tap(home.getView(), "资讯");
            Fragment web = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            assertTrue(waitFor(() -> web.getView() != null));
            String url = shadowOf((WebView) web.getView().findViewById(R.id.web_main_webview)).getLastLoadedUrl();
            // The loaded url keeps the row's url and adds uid with the user's id and then a token
            // parameter; the url is the failure message.
            assertTrue(url, url.startsWith("http://bao.service.example/h5/news?uid=" + me.get("id") + "&token="));
        } finally {
            // Removes every H5 row so later tests that expect three tabs do not see this one.
            BackendServer.store.remove("homeTabs", t -> "H5".equals(t.get("style")));
        }
    }

    /** An article as the article list serves it (the app cannot publish one). */
    private static java.util.Map<String, Object> article(String title, String chosen) {
        // Keys and values alternate in the arguments to row; chosen stays a string and pic_urls
        // holds one picture unless a caller replaces it.
        return row("title", title, "chosen", chosen, "cateId", "2", "type", "1", "view_nums", "12", "parise_nums", "0",
                "comment_nums", "0", "forward_nums", "0", "time_txt", "今天", "release_time", "2024-05-01",
                "pic_urls", new String[]{"http://static.service.example/a.png"});
    }
}
