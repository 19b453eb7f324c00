/*
 * Checks that tapping a received message that shares an item starts the right screen with the
 * right extras. setUp registers the app's providers and builds a plain Activity to host the taps.
 * tap looks up the provider RongIM has for the content's class and wraps the content as a received
 * private message. It then calls onItemClick with a view on that Activity and returns the next
 * intent the Activity started. Every content except the order one goes through encode and its byte
 * constructor first, so the tap sees what a receiver would rebuild. The location case goes on
 * through a dialog and builds the preview screen.
 */
package net.calrolix.playticketbar.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imkit.plugin.location.AMapPreviewActivity;
import io.rong.message.LocationMessage;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.view.JobShowActivity;
import net.calrolix.playticketbar.calrolix.home.view.SecondCarShowActivity;
import net.calrolix.playticketbar.calrolix.ocean.activity.TransferSuccessActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderdetailtwoActivity;
import net.calrolix.playticketbar.share.bean.DynamicShareMessage;
import net.calrolix.playticketbar.share.bean.JobCarShareMessage;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;
import net.calrolix.playticketbar.share.bean.TransferAccountMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Tapping a received shared item in a chat opens that item's screen, through the providers App registers. */
@RunWith(RobolectricTestRunner.class)
public class ShareMessageClicksTest {
    /**
     * Every tap's view belongs to this Activity, so each started intent is read from its shadow.
     */
    private Activity chat;

    @Before
    public void setUp() {
        // This runs before every test, so the providers the taps look up are registered each time.
        App.initView();
        chat = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps the row of a message as the receiver decodes it; returns the screen it started, or null. */
    @SuppressWarnings("unchecked")
    private <T extends MessageContent> Intent tap(T received) {
        // The provider is found by the content's runtime class; the unchecked assignment to a
        // provider for T depends on what was registered for that class.
        IContainerItemProvider.MessageProvider<T> provider = RongIM.getInstance().getMessageTemplate(received.getClass());
        Message message = Message.obtain("-77", Conversation.ConversationType.PRIVATE, received);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        // The tap only needs the row's context (the chat); drawing rows is ProvidersTest's part.
        provider.onItemClick(new View(chat), 0, received, UIMessage.obtain(message));
        // This is null when the provider started nothing, which the job share without its posting
        // relies on.
        return shadowOf(chat).getNextStartedActivity();
    }

    @Test
    public void sharedPostCarAndJobOpenTheirScreens() {
        // The fourth argument to obtain, 345, must come back as the activeId extra.
        Intent post = tap(new DynamicShareMessage(DynamicShareMessage.obtain("动态", "", "", "345").encode()));
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("345", post.getStringExtra("activeId"));

        CarTradingEntity car = new CarTradingEntity();
        car.setPublish_id(12);
        car.setCarpicture(new String[]{"c.png"});
        // The int after the id is 1 here and 2 for the job below, and only the entity that matches
        // it is passed; the car entity comes back as a Parcelable with publish id 12.
        Intent carScreen = tap(new JobCarShareMessage(JobCarShareMessage.obtain("12", 1, "二手车", "", "c.png", "", car, null).encode()));
        assertEquals(SecondCarShowActivity.class.getName(), carScreen.getComponent().getClassName());
        assertEquals(12, ((CarTradingEntity) carScreen.getParcelableExtra("item")).getPublish_id());

        // The job entity is built from JSON with only jobInfoId 7 set, and that id must come back
        // in the item extra.
        EmploymentEntity job = App.getGson().fromJson("{\"jobInfoId\":7}", EmploymentEntity.class);
        Intent jobScreen = tap(new JobCarShareMessage(JobCarShareMessage.obtain("7", 2, "招司机", "", "", "", null, job).encode()));
        assertEquals(JobShowActivity.class.getName(), jobScreen.getComponent().getClassName());
        assertEquals(7, ((EmploymentEntity) jobScreen.getParcelableExtra("item")).getJobInfoId());

        // A job share that came without its posting opens nothing (the job screen needs the posting).
        assertNull(tap(new JobCarShareMessage(JobCarShareMessage.obtain("7", 2, "招司机", "", "", "", null, null).encode())));
    }

    @Test
    public void sharedOrderAndTransferOpenTheirDetail() {
        BusinessOrder order = new BusinessOrder();
        order.setId("O-9");
        // The order message is tapped as built, with no encode step; its id O-9 must come back as
        // the id extra.
        Intent detail = tap(OrderMarketMsg.obtain(order, "", ""));
        assertEquals(OrderdetailtwoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O-9", detail.getStringExtra("id"));

        // The whole Message, not just its content, goes into the transferMessage extra, and trade
        // number T-1 must survive encode and rebuild.
        Intent transfer = tap(new TransferAccountMessage(new TransferAccountMessage("88", "冯六", "-78", "1500000000000", null, false,
                "", "T-1", "吴二", "-77", null, "房租").encode()));
        assertEquals(TransferSuccessActivity.class.getName(), transfer.getComponent().getClassName());
        Message shown = transfer.getParcelableExtra("transferMessage");
        assertEquals("T-1", ((TransferAccountMessage) shown.getContent()).getOutTradeNo());
    }

    @Test
    public void receivedLocationOpensItsPreview() {
        // A tap offers the map choices; 查看位置 opens the preview of the place.
        tap(new LocationMessage(LocationMessage.obtain(31.23, 121.47, "外滩码头", null).encode()));
        // This tap starts nothing by itself; the preview intent only appears after the dialog
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        Intent preview = shadowOf(chat).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(AMapPreviewActivity.class, preview).setup().get();
        // The preview's first content child is a TextView, and the first line of its text must be
        // the place name given to obtain.
        TextView place = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("外滩码头", place.getText().toString().split("\n")[0]);
    }
}
