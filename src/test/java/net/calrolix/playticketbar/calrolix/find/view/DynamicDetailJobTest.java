/*
 * Drives whole user flows on the post detail screen under Robolectric and checks what each tap
 * wrote through BackendServer's store, toasts and adapter counts. The first test publishes a post
 * with a picture as one user, then logs in as a second user who comments on it, replies, praises,
 * shares it with a remark, and collects it. That user then uncollects it and, after collecting it
 * again, removes it with a confirmed long press. Each step reuses the post, comment or collection
 * made by the step before, so the order matters. The second test checks that a praised comment
 * keeps its count and activated state when the comment list is bound again. The helpers fake a
 * long press, open the ⋯ menu and find a hosted fragment by class.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.find.FindTests.layout;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.find.FindTests.send;
import static net.calrolix.playticketbar.calrolix.find.FindTests.texts;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.picture;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.newfind.DynamicAllComment;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.MyCollection_Activity;
import net.calrolix.playticketbar.calrolix.personal.PersonalTests;
import net.calrolix.playticketbar.calrolix.personal.view.impl.fragment.UserDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Job: open another user's post (with a picture), comment on it and reply to the comment, praise it, share it to the
 * circle, collect it, uncollect it, and remove it from 我的收藏 by a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailJobTest {

    @Test
    public void commentPraiseShareAndCollectAPost() throws Exception {
        Map<String, Object> author = newUser("李四", "乙货代");
        // The author posts a text with a picture on the publish form.
        loginAs(author);
        // The publish screen is built with targetID "1" and a title extra, the same targetType the
        // backend posts use elsewhere.
        HairDynamicActivity publish = Robolectric.buildActivity(HairDynamicActivity.class,
                new Intent().putExtra("targetID", "1").putExtra("titleName", "发行业圈")).setup().get();
        ((EditText) publish.findViewById(R.id.dynamic_words)).setText("招两名集卡司机");
        // Tapping capture starts a picker activity; its intent is read back with
        // getNextStartedActivity below.
        click(publish.findViewById(R.id.capture));
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("driver.png"));
        // Hands the picker's intent back with RESULT_OK and an outputList holding one picture
        // path, as if a picture had been chosen.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("outputList", chosen));
        click(publish.findViewById(R.id.txt_right));
        // The publish screen finishing is the sign that the post was sent.
        assertTrue(waitFor(publish::isFinishing));
        // The author's first trend row supplies the targetId that the detail screen takes as
        // activeId.
        Map<String, Object> post = BackendServer.store.where("trends", "userId", author.get("id")).get(0);
        // Logging in anew switches the session, so everything that follows is done by a second
        // user.
        Map<String, Object> me = loginAs(newUser("王五", "丙车队"));

        Intent open = new Intent().putExtra("activeId", String.valueOf(post.get("targetId"))).putExtra("type", 1);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.user_name);
        // Waiting for the author's name makes sure the detail has loaded before anything on it is
        // tapped.
        assertTrue(waitFor(() -> "李四".equals(name.getText().toString())));

        // Comment: send is off while the box is empty; a text turns it on, goes out and shows in the comment tab.
        click(detail.findViewById(R.id.comment_layout));
        EditText box = (EditText) detail.findViewById(R.id.content);
        // Send is checked both before and after text is entered, so its enabled state follows the
        // box's content.
        assertFalse(detail.findViewById(R.id.send).isEnabled());
        box.setText("我有A照，想应聘");
        assertTrue(detail.findViewById(R.id.send).isEnabled());
        click(detail.findViewById(R.id.send));
        assertTrue(waitFor(() -> "评论成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("我有A照，想应聘", BackendServer.store.where("comments", "userId", me.get("id")).get(0).get("content"));
        // fragment() drains the main looper first, so the comment fragment's pending updates have
        // run before its adapter is read.
        CommentFragment comments = (CommentFragment) fragment(detail, CommentFragment.class);
        assertEquals(1, comments.getcAdapter().getData().size());

        // A reply on the comment's page of replies.
        CommentEntity first = comments.getcAdapter().getData().get(0);
        // The comment is passed as an extra, which compiles only because CommentEntity is
        // Serializable or Parcelable.
        DynamicAllComment replies = Robolectric.buildActivity(DynamicAllComment.class, new Intent().putExtra("comment", first)).setup().get();
        ((EditText) replies.findViewById(R.id.content)).setText("欢迎来面试");
        click(replies.findViewById(R.id.send));
        assertTrue(waitFor(() -> "回复成功！".equals(ShadowToast.getTextOfLatestToast())));
        // The reply is stored as a comment whose pid is the commented comment's id.
        assertEquals(1, BackendServer.store.where("comments", "pid", first.getCommentId()).size());

        // Praise.
        click(detail.findViewById(R.id.praise_layout));
        assertTrue(waitFor(() -> BackendServer.store.where("praises", "userId", me.get("id")).size() == 1));

        // Share to the circle: the share sheet, its first entry, a remark, OK.
        click(detail.findViewById(R.id.share_lay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView entries = (GridView) sheet.findViewById(R.id.gridView);
        // The share sheet fills its grid later, so the test waits for at least one entry before
        // clicking.
        assertTrue(waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getCount() > 0));
        // Clicks position 0 with no row view and id 0; the first entry is expected to open a
        // ShareDialog fragment on the detail.
        entries.performItemClick(null, 0, 0);
        ShareDialog share = (ShareDialog) fragment(detail, ShareDialog.class);
        ((EditText) share.getView().findViewById(R.id.message)).setText("转给大家看看");
        click(share.getView().findViewById(R.id.ok));
        // Sharing with a remark is expected to write both a shares row and a new trend of this
        // user whose content is the remark.
        assertTrue(waitFor(() -> BackendServer.store.where("shares", "userId", me.get("id")).size() == 1));
        assertTrue(waitFor(() -> BackendServer.store.where("trends", t -> me.get("id").equals(t.get("userId"))
                && "转给大家看看".equals(t.get("content"))).size() == 1));

        // Collect through the ⋯ menu; 我的收藏 shows it with its picture, and a long press there asks first (取消 keeps it).
        // Opened again from 我的收藏, the post offers 取消收藏, which takes it out of there.
        View collect = collectEntry(detail);
        // The menu's first entry reads 收藏动态 while the post is not collected; the same entry later
        // reads 取消收藏.
        assertEquals("收藏动态", ((TextView) collect.findViewById(R.id.pop_title)).getText().toString());
        click(collect);
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // The collection list is reached from the personal tab: its myCollections tap starts an
        // activity, which is built here from that started intent.
        UserDetailFragment tab = PersonalTests.meTab();
        click(tab.getView().findViewById(R.id.myCollections));
        MyCollection_Activity collections = Robolectric.buildActivity(MyCollection_Activity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        ListView kept = (ListView) collections.findViewById(R.id.myCollectionListView);
        assertTrue(waitFor(() -> kept.getAdapter() != null && kept.getAdapter().getCount() == 1));
        // Lays out the list so that its child rows exist and have sizes before they are read.
        layout(kept);
        View row = kept.getChildAt(0).findViewById(R.id.particulars);
        // The row must be on screen with a height above zero and show the post text; its picture
        // view must also show.
        assertTrue(row.isShown() && row.getHeight() > 0 && texts(row).contains("招两名集卡司机"));
        assertTrue(row.findViewById(R.id.image_content).isShown());
        // The long press goes to the userparticulars part of the row, a different part from the
        // one pressed later.
        longPress(kept, kept.getChildAt(0).findViewById(R.id.userparticulars));
        assertEquals("确定要移除此收藏？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(1, kept.getAdapter().getCount());
        // No started activity means the long press and the cancel did not also count as a tap that
        // opens the post.
        assertEquals(null, shadowOf(collections).getNextStartedActivity());
        // A plain tap on the row opens the post detail again, built from the intent the tap
        // started.
        click(row);
        DynamicDetailActivity again = Robolectric.buildActivity(DynamicDetailActivity.class,
                shadowOf(collections).getNextStartedActivity()).setup().get();
        TextView againName = (TextView) again.findViewById(R.id.user_name);
        assertTrue(waitFor(() -> "李四".equals(againName.getText().toString())));
        View uncollect = collectEntry(again);
        assertEquals("取消收藏", ((TextView) uncollect.findViewById(R.id.pop_title)).getText().toString());
        click(uncollect);
        assertTrue(waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        click(tab.getView().findViewById(R.id.myCollections));
        MyCollection_Activity after = Robolectric.buildActivity(MyCollection_Activity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        // A freshly opened collection screen shows the empty text once the only collection is
        // gone.
        assertTrue(waitFor(() -> HomeTests.shows(after, "暂无数据")));

        // Collected again, it is removed from 我的收藏 by a long press on its text, confirmed.
        click(collectEntry(again));
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        click(tab.getView().findViewById(R.id.myCollections));
        MyCollection_Activity last = Robolectric.buildActivity(MyCollection_Activity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        ListView list = (ListView) last.findViewById(R.id.myCollectionListView);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        layout(list);
        // This time the long press lands on the particulars part, and the dialog's ok confirms the
        // removal.
        longPress(list, list.getChildAt(0).findViewById(R.id.particulars));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, list.getAdapter().getCount());
        // Both the adapter and the store must be empty after the confirmed removal.
        assertTrue(BackendServer.store.where("collections", "userId", me.get("id")).isEmpty());
    }

    @Test
    public void aPraisedCommentStaysPraisedWhenTheListIsRedrawn() throws Exception {
        Map<String, Object> author = newUser("周七", "戊货代");
        // The post and its comment are made through the backend as the author, so only the
        // viewer's praise is done on screen.
        send(author, "trends/addActive", "targetType", "1", "content", "明早有车去嘉兴", "isTop", "0");
        String post = String.valueOf(BackendServer.store.where("trends", "userId", author.get("id")).get(0).get("targetId"));
        send(author, "trends/addComment", "targetId", post, "content", "还有一个空位", "type", "1");
        loginAs(newUser("吴八", "己车队"));
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("activeId", post).putExtra("type", 1)).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.user_name);
        assertTrue(waitFor(() -> "周七".equals(name.getText().toString())));
        CommentFragment comments = (CommentFragment) fragment(detail, CommentFragment.class);
        RecyclerView list = comments.getRecyclerView();
        assertTrue(waitFor(() -> comments.getcAdapter().getData().size() == 1));
        layout(list);
        // Reads the praise count view of the first comment row after layout.
        TextView praise = (TextView) list.getChildAt(0).findViewById(R.id.tv_praise_num);
        click(praise);
        assertTrue(waitFor(() -> "1".equals(praise.getText().toString())));

        // The list is drawn again (as when the row scrolls back): the comment still shows the praise.
        list.getAdapter().notifyDataSetChanged();
        layout(list);
        // The row's view is looked up again, since binding may hand back a different view. It must
        // show both the count and the activated state.
        TextView again = (TextView) list.getChildAt(0).findViewById(R.id.tv_praise_num);
        assertEquals("1", again.getText().toString());
        assertTrue(again.isActivated());
    }

    /** A finger held on a view of the list's row (put down through the list) past the long-press time, then lifted. */
    private static void longPress(ListView list, View view) {
        // Finds the view's centre in the list's coordinates: the view's window position minus the
        // list's, plus half its size. For example, a 100×50 view at (40, 300) in a list at (0,
        // 200) gives (90, 125).
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The touch goes through the list and not to the view, so the list's own touch handling,
        // long press included, is what runs.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the main looper past the long-press and tap timeouts while the finger is down,
        // so the list's delayed long-press check fires before the lift.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout(), TimeUnit.MILLISECONDS);
        // The lift keeps the down time of the press, so both events belong to one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps ⋯ on the detail and gives the first entry of the menu it shows. */
    private static View collectEntry(DynamicDetailActivity detail) {
        // The ⋯ tap shows the detail's popupWindow. Its RecyclerView is laid out so that its first
        // child exists to be returned.
        click(detail.findViewById(R.id.img_right));
        RecyclerView menu = (RecyclerView) detail.popupWindow.getContentView().findViewById(R.id.recycler);
        layout(menu);
        return menu.getChildAt(0);
    }

    /**
     * Drains the main looper, then returns the first fragment of the given class in the activity's
     * support fragment manager. If there is none, it throws an AssertionError naming the class.
     */
    private static Fragment fragment(DynamicDetailActivity activity, Class<?> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
