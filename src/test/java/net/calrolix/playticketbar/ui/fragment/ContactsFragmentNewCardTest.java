package net.calrolix.playticketbar.ui.fragment;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CardEntity;
import net.calrolix.playticketbar.calrolix.contact.utils.CardDbUtils;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A scanned card the recognition service has not read yet: the contacts tab keeps asking, and the screen stays usable. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentNewCardTest {
    @Test
    public void unrecognisedCardStaysPendingWhileTheTabWaits() throws Exception {
        chatLogin("陈九", "庚物流");
        CardDbUtils.cardDbUtils = null; // the card table of this user's database
        CardEntity card = new CardEntity();
        card.setCarduuid("scan-1");
        card.setFields("0");
        card.setAudit(0);
        CardDbUtils.getInstance().insert(card);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_contacts).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) {
            while (!looper.isIdle() && System.currentTimeMillis() < end) {
                long start = System.currentTimeMillis();
                looper.runOneTask();
                assertTrue("the main thread waits on the recognition polling", System.currentTimeMillis() - start < 900);
            }
            Thread.sleep(50);
        }
        CardEntity kept = CardDbUtils.getInstance().queryById(String.valueOf(card.getId()));
        assertEquals("0", kept.getFields());
        assertEquals(0, kept.getAudit());
    }
}
