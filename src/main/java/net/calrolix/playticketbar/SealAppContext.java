/*
 * Holds chat-page state in statics and a lazily created singleton. That state is the context of
 * the open conversation page, a list of pages to finish together, and a guard that adds the group
 * recall action to the long-press menu at most once. Group info is read from the RongIM user info
 * cache.
 */
package net.calrolix.playticketbar;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

/**
 * 会话相关：当前会话页的 context、会话页面栈、群信息，以及会话中长按消息的"撤回群成员消息"菜单
 */
public class SealAppContext {

    /**
     * Also the key for the duplicate check: an action with this title counts as already added.
     */
    public static final String RECALL_MEMBER_MESSAGE = "撤回群成员消息";

    /**
     * 当前打开的会话页，离开时置空
     */
    public static Context context;

    /**
     * Created on the first getInstance call; the activity list lives as long as this instance
     * does.
     */
    private static SealAppContext instance;
    private final List<Activity> activities = new ArrayList<>();

    public static SealAppContext getInstance() {
        if (instance == null) {
            instance = new SealAppContext();
        }
        return instance;
    }

    public Context getContext() {
        // Falls back to the application context when no conversation page is open.
        return context != null ? context : App.context;
    }

    /**
     * 会话中长按群消息时加上"撤回群成员消息"（会话页退出时移除）
     */
    public static void setMessageItemLongClickActionCancel(Context ctx) {
        RongMessageItemLongClickActionManager manager = RongMessageItemLongClickActionManager.getInstance();
        // Compares the titles of the actions already registered, so calling this on every page
        // entry adds the action only once.
        for (MessageItemLongClickAction action : manager.getMessageItemLongClickActions()) {
            if (RECALL_MEMBER_MESSAGE.equals(action.getTitle(ctx))) {
                return;
            }
        }
        manager.addMessageItemLongClickAction(new MessageItemLongClickAction(RECALL_MEMBER_MESSAGE,
                new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UIMessage message) {
                        // Recalls the pressed message with empty push content and no callback, and
                        // returns true to mark the long press as handled.
                        RongIM.getInstance().recallMessage(message.getMessage(), "", null);
                        return true;
                    }
                }, new MessageItemLongClickAction.Filter() {
                    @Override
                    public boolean filter(UIMessage message) {
                        // Offered only on group messages; other conversation types don't get it.
                        return message.getConversationType() == Conversation.ConversationType.GROUP;
                    }
                }));
    }

    public Group getGroupInfo(String groupId) {
        return RongUserInfoManager.getInstance().getGroupInfo(groupId);
    }

    public void pushActivity(Activity activity) {
        // No duplicate check: adding the same page twice keeps two entries.
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        // Removes one entry, and finishes the page only if it was in the list and is not already
        // finishing.
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭所有会话页
     */
    public void popAllActivity() {
        // Walks a copy, so the list can change while pages are being finished; the list is emptied
        // afterwards in every case.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
