/*
 * Exercises several wallet and group screens end to end against the BackendServer store after a
 * plain login. The wealth test sets the balance and frozen capital on the user row and adds one
 * account record. It then checks the totals, the record list, the bill detail for that record's
 * bizId, and the Alipay binding form's validation, spaced formatting and stored account. Another
 * test covers the group QR screen, the announcement list refusing to publish without manage
 * rights, and the login form's empty-phone check followed by a successful token. The last two
 * tests pick a member to mention and resubmit personal info.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.login;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.picture;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupPurview;
import net.calrolix.playticketbar.calrolix.ocean.bean.UploadUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job: the shipping-bill screens: wealth and its records, a bill's detail, binding Alipay, the group QR code,
 *  group announcements, and logging in through NewLoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class OceanJobsTest {

    /**
     * The cast is unchecked, so the id must name a TextView or one of its subclasses in that
     * screen's layout.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void wealthBillAndAlipay() {
        Map<String, Object> me = login("韩五");
        // With a balance of 120 and frozen capital of 20, the screen is expected to show 120.00 in
        // total, 100.00 usable (120 - 20) and 20.00 frozen, each with two decimals.
        me.put("balance", 120);
        me.put("frozenCapital", 20);
        // The bizId is TR followed by a fresh store id, so it is unique; the next statement reads
        // the record back to capture that value for the bill detail screen.
        BackendServer.store.add("accountRecords", BackendServer.row("userId", me.get("id"), "transcationType", "转账",
                "money", "-10.00", "bizId", "TR" + BackendServer.store.nextId(), "time", System.currentTimeMillis() / 1000, "orderType", 19));
        String bizId = String.valueOf(BackendServer.store.one("accountRecords", "userId", me.get("id")).get("bizId"));

        WealthShowActivity wealth = Robolectric.buildActivity(WealthShowActivity.class).setup().get();
        // Only the total is waited on because the screen fills it from an asynchronous answer;
        // once it is set, the other amounts and the one-row record list are read directly.
        assertTrue(waitFor(() -> "120.00".equals(text(wealth, R.id.tv_all_money))));
        assertEquals("100.00", text(wealth, R.id.tv_userful_money));
        assertEquals("20.00", text(wealth, R.id.tv_frozen_money));
        assertEquals(1, ((ListView) wealth.findViewById(R.id.listView)).getAdapter().getCount());

        BillDetailsActivity bill = Robolectric.buildActivity(BillDetailsActivity.class,
                new Intent().putExtra("no", bizId).putExtra("name", "转账").putExtra("type", "转账")).setup().get();
        // im_right becoming visible is taken as the sign that the detail answer has arrived,
        // before the bill number is compared with the record's bizId.
        assertTrue(waitFor(() -> bill.findViewById(R.id.im_right).getVisibility() == View.VISIBLE));
        assertEquals(bizId, text(bill, R.id.bill_no));

        BindAlipayActivity ali = Robolectric.buildActivity(BindAlipayActivity.class).setup().get();
        // With empty fields, submit shows one prompt at a time: the name is checked before the
        // account.
        ali.findViewById(R.id.submit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) ali.findViewById(R.id.name)).setText("韩五");
        ali.findViewById(R.id.submit).performClick();
        assertEquals("请输入支付宝账户", ShadowToast.getTextOfLatestToast());
        EditText account = (EditText) ali.findViewById(R.id.cardNumber);
        // The 11 digits are inserted at the cursor as typing would insert them, and the field
        // shows them in groups of 3, 4 and 4 separated by spaces, while the stored openId holds
        // the bare digits.
        account.getText().insert(account.getSelectionEnd(), "13700001111");
        assertEquals("137 0000 1111", account.getText().toString());
        ali.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("13700001111", BackendServer.store.one("aliAccounts", "userId", me.get("id")).get("openId"));
    }

    @Test
    public void groupQrCodeAnnouncementsAndLogin() {
        Map<String, Object> me = login("韩六");
        // The QR screen takes the group id and name from the intent; a non-null drawable on
        // im_erweima shows that a code image was set.
        QRShowActivity qr = Robolectric.buildActivity(QRShowActivity.class,
                new Intent().putExtra("groupId", "88").putExtra("groupName", "港区车队群")).setup().get();
        assertEquals("港区车队群", text(qr, R.id.groupname));
        assertNotNull(((ImageView) qr.findViewById(R.id.im_erweima)).getDrawable());

        // The announcement row uses group_id 88, the same id the list screen receives as targetId,
        // so the list has at least one entry to load.
        BackendServer.store.add("announcements", BackendServer.row("id", 501, "group_id", "88", "user_id", me.get("id"),
                "user_name", "韩六", "content", "周五停电，暂停提箱", "updatedAt", System.currentTimeMillis() / 1000));
        // A detail entity whose purview has isManageGroup 0 is passed in, and with it tapping
        // txt_right gives the no-permission toast.
        GroupChatDetailEntity group = new GroupChatDetailEntity();
        GroupPurview purview = new GroupPurview();
        purview.setIsManageGroup(0);
        group.setGroupPurview(purview);
        AllGroupAnnouncement notices = Robolectric.buildActivity(AllGroupAnnouncement.class,
                new Intent().putExtra("groupDetail", group).putExtra("targetId", "88")).setup().get();
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1));
        notices.findViewById(R.id.txt_right).performClick();
        assertEquals("您没有权限，发布群公告!", ShadowToast.getTextOfLatestToast());

        NewLoginActivity loginScreen = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        EditText phone = (EditText) loginScreen.findViewById(R.id.wq_user);
        // The phone field is emptied explicitly so that submit reaches the phone-number check
        // whatever the field held before.
        phone.setText("");
        loginScreen.findViewById(R.id.submit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText(String.valueOf(me.get("mobile")));
        ((EditText) loginScreen.findViewById(R.id.wq_pass)).setText("secret1");
        loginScreen.findViewById(R.id.submit).performClick();
        // Success is judged by the logged-in user's token equalling the one on the store row; the
        // null check keeps the wait from throwing before the row has a token.
        assertTrue(waitFor(() -> me.get("token") != null && me.get("token").equals(UserManager.getInstance().getUser().getToken())));
    }

    @Test
    public void pickAGroupMemberToMention() {
        Map<String, Object> me = login("韩九");
        // A second user is created through StartEndpoints, and the truename set on his row is the
        // name the member list can show.
        Map<String, Object> friend = server.StartEndpoints.addUser("13612345678", "secret1");
        friend.put("truename", "钱多多");
        Map<String, Object> group = BackendServer.store.add("groups", BackendServer.row("name", "港区车队群", "image", "", "ownerId", me.get("id")));
        // The owner gets role 1 and the friend role 3, which matches the order asserted below.
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", group.get("id"), "userId", me.get("id"), "role", 1));
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", group.get("id"), "userId", friend.get("id"), "role", 3));
        MentionGroupMemberActivity mention = Robolectric.buildActivity(MentionGroupMemberActivity.class,
                new Intent().putExtra("groupid", String.valueOf(group.get("id")))).setup().get();
        ListView members = (ListView) mention.findViewById(R.id.listview);
        // The owner heads the list, then the members.
        assertTrue(waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() - members.getHeaderViewsCount() == 2));
        // The position is shifted by the header count, so this picks the second entry, the plain
        // member; picking someone must finish the screen.
        members.performItemClick(null, members.getHeaderViewsCount() + 1, 1);
        assertTrue(mention.isFinishing());
    }

    @Test
    public void resubmitPersonalInfoKeepsTheJobType() {
        Map<String, Object> me = login("韩十");
        // Gson parses the lenient JSON (single quotes, unquoted keys) into the bean through its
        // serialized field names; image_lu refers to a test picture.
        UploadUserInfo info = new Gson().fromJson("{name_lu:'韩十',gender_lu:1,number_lu:'11010519491231002X',address:'上海浦东',"
                + "papers_type:'身份证',job_type:'司机',image_lu:'" + picture("head.png") + "'}", UploadUserInfo.class);
        PersonalInfoActivity form = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent().putExtra("userInfo", info)).setup().get();
        // Tapping next submits the prefilled form. The wait ends once the server row gains
        // job_type, and that value must equal the job type carried in the incoming info.
        form.findViewById(R.id.next).performClick();
        assertTrue(waitFor(() -> me.get("job_type") != null));
        assertEquals("司机", me.get("job_type"));
    }
}
