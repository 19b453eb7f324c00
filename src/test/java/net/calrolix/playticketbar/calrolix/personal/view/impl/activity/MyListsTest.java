package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.login;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** My demands, my collections, my visitors, filling an invitation code and the inviter's list of invitations. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    private static String rowText(BaseActivity screen, int listId, int position, int textId) {
        ListAdapter adapter = ((ListView) screen.findViewById(listId)).getAdapter();
        View row = adapter.getView(position, null, new FrameLayout(screen));
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void collectionsVisitorsAndInvitations() {
        Map<String, Object> inviter = newUser("钱一", "癸物流");
        Map<String, Object> me = login("孙二", "甲乙物流");
        BackendServer.store.add("collections", BackendServer.row("userId", me.get("id"), "type", 1, "collectId", inviter.get("id"),
                "targetId", inviter.get("id"), "name", "钱一", "company", "癸物流", "words", "调度", "time", 1500000000));
        BackendServer.store.add("visitors", BackendServer.row("userId", me.get("id"), "visitorId", inviter.get("id"), "time", 1500000000));

        BackendServer.store.add("trends", BackendServer.row("userId", me.get("id"), "targetType", 3, "targetId", 90001,
                "title", "求购二手挂车", "content", "九成新", "status", 0, "time", 1500000000));
        MyDemandActivity demands = Robolectric.buildActivity(MyDemandActivity.class).setup().get();
        assertTrue(waitFor(() -> ((ListView) demands.findViewById(R.id.listview_myDemand)).getAdapter() != null));
        assertEquals("求购二手挂车", rowText(demands, R.id.listview_myDemand, 0, R.id.txt_demand_title));

        MyCollection_Activity collections = Robolectric.buildActivity(MyCollection_Activity.class).setup().get();
        assertTrue(waitFor(() -> ((ListView) collections.findViewById(R.id.myCollectionListView)).getAdapter() != null));
        assertEquals("钱一", rowText(collections, R.id.myCollectionListView, 0, R.id.name));

        MyCallerActivity callers = Robolectric.buildActivity(MyCallerActivity.class).setup().get();
        assertTrue(waitFor(() -> ((ListView) callers.findViewById(R.id.callerListView)).getAdapter() != null));
        ListAdapter visitors = ((ListView) callers.findViewById(R.id.callerListView)).getAdapter();
        assertEquals("钱一", rowText(callers, R.id.callerListView, visitors.getCount() - 1, R.id.name));

        Invitation_CodeActivity code = Robolectric.buildActivity(Invitation_CodeActivity.class).setup().get();
        click(code.findViewById(R.id.next));
        assertEquals("邀请码不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.text_Code)).setText("NOSUCHCODE");
        click(code.findViewById(R.id.next));
        assertTrue(waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast())));
        inviter.put("invitedCode", "YQ777");
        ((EditText) code.findViewById(R.id.text_Code)).setText("YQ777");
        click(code.findViewById(R.id.next));
        assertTrue(waitFor(() -> "您的邀请码已提交成功!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(inviter.get("id"), me.get("invitedBy"));

        loginAs(inviter);
        MyInvitation_Activity invitations = Robolectric.buildActivity(MyInvitation_Activity.class).setup().get();
        assertTrue(waitFor(() -> ((ListView) invitations.findViewById(R.id.callerListView)).getAdapter() != null));
        assertEquals("孙二", rowText(invitations, R.id.callerListView, 0, R.id.name));
    }
}
