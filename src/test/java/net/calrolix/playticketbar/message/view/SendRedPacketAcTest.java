/*
 * Checks how the send-red-packet screen reacts as counts and amounts are typed: the sum line, the
 * switch between a total and an amount per packet, the limit toasts, and when pay is enabled. open
 * builds the screen with a type and group id 7. Each test types into the EditTexts and reads the
 * views straight afterwards, because the screen updates as the text changes.
 */
package net.calrolix.playticketbar.message.view;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import net.calrolix.playticketbar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sending a red packet: the amounts the screen accepts before it lets the user pay. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketAcTest {

    /**
     * Type 1 gives the group form with a packet count field; type 0 gives the single-packet form
     * used in limitsBlockPaying.
     */
    private static SendRedPacketAc open(int type) {
        Intent intent = new Intent().putExtra("type", type).putExtra("groupId", "7");
        return Robolectric.buildActivity(SendRedPacketAc.class, intent).setup().get();
    }

    @Test
    public void groupPacketTotalAndCount() {
        SendRedPacketAc screen = open(1);
        EditText count = screen.findViewById(R.id.num_packet);
        EditText money = screen.findViewById(R.id.money_packet);
        TextView sum = screen.findViewById(R.id.sum_money);
        count.setText("10");
        money.setText("50");
        // Ten packets with a total of 50 show the total with one decimal, ¥50.0, and enable pay.
        assertEquals("¥50.0", sum.getText().toString());
        assertTrue(screen.findViewById(R.id.pay_money).isEnabled());
        // Switching to a fixed amount per packet turns the total into 5 a packet.
        screen.findViewById(R.id.packet_type).performClick();
        // After the switch, the money field holds 50 / 10 = 5.0 for each packet, while the sum
        // still shows ¥50.0.
        assertEquals("5.0", money.getText().toString());
        assertEquals("¥50.0", sum.getText().toString());
    }

    @Test
    public void fixedAmountTotalIsRoundedToTheCent() {
        SendRedPacketAc screen = open(1);
        EditText count = screen.findViewById(R.id.num_packet);
        EditText money = screen.findViewById(R.id.money_packet);
        count.setText("1");
        money.setText("0.29");
        click(screen.findViewById(R.id.packet_type));
        count.setText("3");
        // 0.29 × 3 in doubles is 0.8699999999999999, and the sum shows ¥0.87, so it is rounded to
        // the cent rather than cut off.
        assertEquals("¥0.87", ((TextView) screen.findViewById(R.id.sum_money)).getText().toString());
        // Back to a total: 0.29 × 3 stays 0.87.
        click(screen.findViewById(R.id.packet_type));
        assertEquals("0.87", money.getText().toString());
    }

    @Test
    public void limitsBlockPaying() {
        SendRedPacketAc group = open(1);
        EditText count = group.findViewById(R.id.num_packet);
        count.setText("0");
        // A count of 0 shows the minimum-count toast and disables pay; 101 then shows the toast
        // for the 100-packet limit.
        assertEquals("红包数目不得少于1个！", ShadowToast.getTextOfLatestToast());
        assertFalse(group.findViewById(R.id.pay_money).isEnabled());
        count.setText("101");
        assertEquals("一次最多可发100个红包", ShadowToast.getTextOfLatestToast());

        SendRedPacketAc single = open(0);
        EditText money = single.findViewById(R.id.money_packet);
        money.setText("");
        assertFalse(single.findViewById(R.id.pay_money).isEnabled());
        money.setText("250");
        assertEquals("单个红包金额不得大于200元！", ShadowToast.getTextOfLatestToast());
        // After the amount over 200 is refused, the sum falls back to ¥0.00 instead of showing
        // 250.
        assertEquals("¥0.00", ((TextView) single.findViewById(R.id.sum_money)).getText().toString());
        money.setText("1.239");
        // A third decimal is dropped, not rounded: 1.239 becomes 1.23 rather than 1.24, and pay is
        // enabled again.
        assertEquals("1.23", money.getText().toString());
        assertTrue(single.findViewById(R.id.pay_money).isEnabled());
    }
}
