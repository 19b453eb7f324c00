/*
 * Runs a group red packet with two shares through the chat against BackendServer. The sender
 * creates a group with both users as members, pays 1.00 through ApiManager and sends the packet
 * message into the group. The taker opens the chat and taps the row; the toast must name a share
 * equal to the taker's new balance. A second tap is refused, and a token changed on the server
 * logs the taker out. The sender then sees the taker's notice as the second row and takes the last
 * share, and the two shares must add up to 1.00.
 */
package net.calrolix.playticketbar.share;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.switchTo;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.share.bean.RedPacketMessage;
import net.calrolix.playticketbar.ui.activity.ConversationActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Opening a red packet in a group chat: shares taken once each, the whole sum split, an expired login sent back. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketOpenJobTest {

    /**
     * The message adapter may not exist yet when setup returns, so this waits until it exists and
     * holds the expected number of rows; the list is the first child of the fragment's view.
     */
    private static ListView openGroup(String groupId, int rows) {
        Uri uri = Uri.parse("rong://net.calrolix.playticketbar/conversation/group?targetId=" + groupId);
        ConversationActivityNew screen = Robolectric.buildActivity(ConversationActivityNew.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        assertTrue(waitFor(() -> screen.getFragment().getMessageAdapter() != null && screen.getFragment().getMessageAdapter().getCount() == rows));
        return (ListView) ((ViewGroup) screen.getFragment().getView()).getChildAt(0);
    }

    private static View row(ListView list, int position) {
        // A fresh view is asked for with no view to recycle, so it reflects the message's current
        // state; the first child is the row content inside the adapter's wrapper.
        return ((ViewGroup) list.getAdapter().getView(position, null, new FrameLayout(list.getContext()))).getChildAt(0);
    }

    /** Taps the row and waits for the toast that answers it. */
    private static String tap(ListView list, int position) {
        // Clearing toasts first means the wait below can only be satisfied by the toast this tap
        // shows, not by one left over from an earlier tap.
        ShadowToast.reset();
        row(list, position).performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void groupPacketSharesTakenOnceEach() {
        Map<String, Object> sender = chatLogin("周五", "戊物流");
        Map<String, Object> taker = newUser("吴六", "己物流");
        // The new row's id becomes the group id, as a string, for both the chat uri and the packet
        // info.
        String groupId = String.valueOf(BackendServer.store.add("groups", BackendServer.row("name", "装卸群", "image", "", "ownerId", sender.get("id"))).get("id"));
        for (Map<String, Object> u : new Map[]{sender, taker}) {
            // Both users join with role 3; the sender is the owner only through the group's
            // ownerId.
            BackendServer.store.add("groupUsers", BackendServer.row("groupId", groupId, "userId", u.get("id"), "role", 3, "banTalkStatus", 0, "banTalkTime", 0));
        }

        // The sender pays 1.00 from the balance into two random shares and the packet goes to the group.
        sender.put("balance", 1);
        Map<String, String> info = new HashMap<>();
        info.put("payAmount", "1.00");
        info.put("redCnt", "2");
        info.put("redType", "0");
        info.put("groupId", groupId);
        info.put("redTitle", "大吉");
        // toBlocking().first() waits for the payment call's single answer; its outTradeNo ties the
        // chat message to the packet paid on the server.
        String tradeNo = ApiManager.sendRedPacket(info).toBlocking().first().getData().getOutTradeNo();
        // The message carries the same amount and title as the payment, the sender's name and id,
        // and the trade number returned above.
        RongIM.getInstance().sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP,
                new RedPacketMessage("1.00", "" + System.currentTimeMillis(), "周五", String.valueOf(sender.get("id")), "大吉", tradeNo, 3, 2)), null, null, null);

        switchTo(taker);
        ListView chat = openGroup(groupId, 1);
        String got = tap(chat, 0);
        assertTrue(got, got.startsWith("你领取了周五的红包 ¥"));
        // The share is parsed from the toast text after ¥ as a BigDecimal, so the final sum can be
        // compared exactly.
        BigDecimal first = new BigDecimal(got.substring(got.indexOf('¥') + 1));
        // The taker's balance must equal this first share, within 0.001.
        assertEquals(first.doubleValue(), ((Number) taker.get("balance")).doubleValue(), 0.001);
        // A freshly drawn row for the same message shows the accept name once the take has been
        // recorded.
        assertTrue(waitFor(() -> ((TextView) row(chat, 0).findViewById(R.id.tv_acceptName)).getVisibility() == View.VISIBLE));
        assertEquals("你已领取过该红包", tap(chat, 0));

        // A login the server no longer knows goes back to logging in.
        BackendServer.store.byId("users", taker.get("id")).put("token", "expired");
        // There is no toast wait here; the expired token is checked by the user manager reporting
        // that nobody is logged in.
        row(chat, 0).performClick();
        assertTrue(waitFor(() -> !UserManager.getInstance().isLogin()));

        // The sender sees who took a share, takes the last one, and the two make the whole sum.
        switchTo(sender);
        ListView own = openGroup(groupId, 2);
        // The second row is the notice that the taker's take produced in the sender's chat.
        TextView notice = own.getAdapter().getView(1, null, new FrameLayout(own.getContext())).findViewById(R.id.rc_msg);
        assertEquals("吴六领取了你的", notice.getText().toString());
        String last = tap(own, 0);
        // BigDecimal equality also compares scale, so both parsed shares must have two decimals;
        // for example 0.37 + 0.63 gives 1.00.
        assertEquals(new BigDecimal("1.00"), first.add(new BigDecimal(last.substring(last.indexOf('¥') + 1))));
    }
}
