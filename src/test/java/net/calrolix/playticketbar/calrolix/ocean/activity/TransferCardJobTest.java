package net.calrolix.playticketbar.calrolix.ocean.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.switchTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.share.bean.TransferAccountMessage;
import net.calrolix.playticketbar.ui.activity.ConversationActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a transfer card in a private chat shows the amount sent and is collected once, by its receiver. */
@RunWith(RobolectricTestRunner.class)
public class TransferCardJobTest {

    /** Opens the chat with that user as a private chat opens (its title given), taps the transfer card (the first row) and builds the card's screen. */
    private static TransferSuccessActivity openCard(Map<String, Object> other) {
        Uri uri = Uri.parse("rong://net.calrolix.playticketbar/conversation/private?targetId=" + other.get("id") + "&title=" + other.get("truename"));
        ConversationActivityNew chat = Robolectric.buildActivity(ConversationActivityNew.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        assertTrue(waitFor(() -> chat.getFragment().getMessageAdapter() != null && chat.getFragment().getMessageAdapter().getCount() > 0));
        ListView list = (ListView) ((ViewGroup) chat.getFragment().getView()).getChildAt(0);
        ((ViewGroup) list.getAdapter().getView(0, null, new FrameLayout(chat))).getChildAt(0).performClick();
        return Robolectric.buildActivity(TransferSuccessActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    private static String message(TransferSuccessActivity card) {
        return ((TextView) card.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void aTransferCardIsCollectedOnceByItsReceiver() {
        Map<String, Object> receiver = chatLogin("冯六", "庚物流");
        Map<String, Object> sender = chatLogin("吴二", "辛物流");
        // As TransferAccountsActivity sends the card once the payment gave it its trade number.
        TransferAccountMessage card = new TransferAccountMessage("88", "冯六", String.valueOf(receiver.get("id")), "" + System.currentTimeMillis(),
                null, false, "", "", "吴二", String.valueOf(sender.get("id")), null, "房租");
        card.setOutTradeNo("TR" + System.nanoTime());
        RongIM.getInstance().sendMessage(Message.obtain(String.valueOf(receiver.get("id")), Conversation.ConversationType.PRIVATE, card),
                "向你转账了", null, null);

        TransferSuccessActivity sent = openCard(receiver);
        assertTrue(waitFor(() -> "待冯六确认收款".equals(message(sent))));
        assertEquals("¥88", ((TextView) sent.findViewById(R.id.tv_money_account)).getText().toString());
        assertEquals(View.GONE, sent.findViewById(R.id.rl_receivables).getVisibility());

        switchTo(receiver);
        TransferSuccessActivity received = openCard(sender);
        assertTrue(waitFor(() -> "待确认收款".equals(message(received))));
        assertEquals(View.VISIBLE, received.findViewById(R.id.rl_receivables).getVisibility());
        received.findViewById(R.id.recharge).performClick();
        assertTrue(waitFor(() -> "已收款".equals(message(received))));

        switchTo(sender);
        TransferSuccessActivity collected = openCard(receiver);
        assertTrue(waitFor(() -> "冯六已收款".equals(message(collected))));
        assertEquals(View.GONE, collected.findViewById(R.id.rl_receivables).getVisibility());
    }
}
