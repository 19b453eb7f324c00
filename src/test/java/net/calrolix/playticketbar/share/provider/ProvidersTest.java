/*
 * Binds the app's message providers into row views the way a chat would, then checks the text
 * drawn and the summaries. show wraps the content as a received private message from the given id,
 * inflates a row with newView on the application context and binds it. text reads a TextView's
 * string from that row. The packet and transfer cases run with a logged-in user, and the transfer
 * uses that user's id; the order case checks the box-type labels.
 */
package net.calrolix.playticketbar.share.provider;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;
import net.calrolix.playticketbar.share.bean.RedPacketMessage;
import net.calrolix.playticketbar.share.bean.TransferAccountMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own message types as the chat shows them: the row each provider draws and its summary. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @SuppressWarnings("unchecked")
    private static <T extends MessageContent> View show(IContainerItemProvider.MessageProvider<T> provider, T content, String from) {
        Context context = RuntimeEnvironment.getApplication();
        Message message = Message.obtain(from, Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(from);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        // newView is given a null parent, so the row is inflated without being attached to
        // anything.
        View view = provider.newView(context, null);
        provider.bindView(view, 0, content, UIMessage.obtain(message));
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void redPacketAndTransferRows() {
        Map<String, Object> me = loginAs(newUser("冯六", "丁物流"));
        String myId = String.valueOf(me.get("id"));

        // The sender is an id no user of the stand-in gets, so the summary is the one of a packet from another.
        RedPacketMessage packet = new RedPacketMessage("10", "1500000000000", "吴二", "-77", "恭喜", "RP1", 1, 1);
        RedPacketMessageProvider packets = new RedPacketMessageProvider(null);
        // tv_account shows the packet's title, not its amount of 10.
        assertEquals("恭喜", text(show(packets, packet, "-77"), R.id.tv_account));
        // The summary is the sender's name, a colon, a bracketed tag and then the title.
        assertEquals("吴二:[示例红包]恭喜", packets.getContentSummary(packet).toString());

        // The logged-in user's id goes in as the third argument, and the row must show the amount
        // 88 with 元 appended.
        TransferAccountMessage transfer = new TransferAccountMessage("88", "冯六", myId, "1500000000000", null, false,
                "", "", "吴二", "-77", null, "房租");
        assertEquals("88元", text(show(new TransferAccountMessageProvider(null), transfer, "-77"), R.id.tv_account));
    }

    @Test
    public void sharedOrderRowShowsItsOneBoxType() {
        // A frame-container order that names no business type.
        BusinessOrder order = new BusinessOrder();
        order.setBoxType("4");
        View row = show(new OrderMessageProvider(null), OrderMarketMsg.obtain(order, "", ""), "-77");
        // Box type 4 alone gives a single label, 框架, including its trailing comma, and the second
        // label is hidden.
        assertEquals("框架,", text(row, R.id.tv_first_icon));
        assertEquals(View.GONE, row.findViewById(R.id.tv_second_icon).getVisibility());
    }
}
