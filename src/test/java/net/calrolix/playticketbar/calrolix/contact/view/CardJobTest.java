/*
 * Tests the card screens against the test backend. One test seeds a card, opens its detail screen,
 * edits it through the popup menu and feeds the edit's result back into the detail screen. It then
 * deletes the card from the same menu. Validation is checked in order: a missing name is reported
 * before a missing number. The other test checks that the holder lists two seeded cards as "name
 * company" strings and opens the tapped one.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.MyCardBean;
import net.calrolix.playticketbar.calrolix.home.HomeTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Business cards: the card holder lists the user's cards; a card's details, edited (name, duty, company and a number are required), then deleted. */
@RunWith(RobolectricTestRunner.class)
public class CardJobTest {

    @Test
    public void cardDetailModifyAndDelete() {
        Map<String, Object> me = chatLogin("孔一", "甲物流");
        // The assertions on row below read this same map after the edit, so they expect the store
        // to update it in place.
        Map<String, Object> row = BackendServer.store.add("cards", BackendServer.row("ownerId", me.get("id"), "name", "曹二",
                "duty", "经理", "cname", "乙物流", "mobile1", "13500003333", "mobile2", "", "tel1", "", "tel2", "",
                "logo", "", "bigCard", "/sdcard/card.png"));
        // The row is round-tripped through JSON so the bean carries the stored id and fields the
        // screens expect.
        MyCardBean card = new Gson().fromJson(BackendServer.GSON.toJson(row), MyCardBean.class);

        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class,
                new Intent().putExtra("myCardBean", card)).setup().get();
        assertEquals("曹二", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // With both second numbers empty, the second phone row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_phone2).getVisibility());
        menu(detail).performItemClick(null, 0, 0); // 编辑名片
        // The edit screen is started for a result, which is delivered back to the detail screen
        // further down.
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;

        ModifyCardActivity modify = Robolectric.buildActivity(ModifyCardActivity.class, edit).setup().get();
        EditText name = modify.findViewById(R.id.name);
        name.setText("");
        modify.findViewById(R.id.txt_right).performClick();
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("曹二平");
        ((EditText) modify.findViewById(R.id.phone)).setText("");
        modify.findViewById(R.id.txt_right).performClick();
        assertEquals("手机或电话不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.tel1)).setText("02100001111");
        modify.findViewById(R.id.txt_right).performClick();
        assertTrue(waitFor(modify::isFinishing));
        assertEquals("曹二平", row.get("name"));
        assertEquals("02100001111", row.get("tel1"));
        // Hands the edit screen's result code and intent to the detail screen as its activity
        // result.
        shadowOf(detail).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("曹二平", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // With the mobile number empty, the first number view shows the landline.
        assertEquals("02100001111", ((TextView) detail.findViewById(R.id.mobile1)).getText().toString());

        menu(detail).performItemClick(null, 3, 0); // 删除名片
        assertTrue(waitFor(detail::isFinishing));
        // byId gives null once the card is gone from the store.
        assertNull(BackendServer.store.byId("cards", row.get("id")));
    }

    @Test
    public void cardHolderListsTheUsersCards() {
        Map<String, Object> me = chatLogin("严一", "甲物流");
        for (String[] card : new String[][]{{"华二", "乙物流"}, {"金三", "丙物流"}}) {
            BackendServer.store.add("cards", BackendServer.row("ownerId", me.get("id"), "name", card[0], "cname", card[1], "duty", "经理", "mobile1", "13500004444"));
        }
        CardActivity holder = Robolectric.buildActivity(CardActivity.class).setup().get();
        ListView cards = holder.findViewById(R.id.card_listview);
        assertTrue(HomeTests.waitFor(() -> cards.getAdapter().getCount() == 2));
        // Each item is the name and the company joined by two spaces.
        assertEquals("华二  乙物流", cards.getAdapter().getItem(0));
        assertEquals("金三  丙物流", cards.getAdapter().getItem(1));
        // Position 1 is the second card, 金三.
        cards.performItemClick(null, 1, 1);
        MyCardBean opened = (MyCardBean) shadowOf(holder).getNextStartedActivity().getSerializableExtra("myCardBean");
        assertEquals("金三", opened.getName());
    }

    /** The menu behind the title's right icon. */
    private static ListView menu(CardDetailActivity detail) {
        // Clicking the title's right icon opens the menu popup; the latest popup's content view is
        // taken as its list.
        detail.findViewById(R.id.img_right).performClick();
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
