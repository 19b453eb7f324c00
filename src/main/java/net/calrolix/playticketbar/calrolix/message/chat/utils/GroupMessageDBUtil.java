/*
 * Stores and reads group chat rows through a GroupMessageItemDao, which the lazily built shared
 * instance takes once from UserSqlIte's session. Rows typed "ws/city/zhaohuan" are handled by
 * isCallMessage, queryCallMessage and deleteLastCallMessage. Rows of every other type go through
 * queryAll, which setReaded and deleteRecent build on. Msg_isread holds 0 for unread rows and 1 or
 * 2 for read ones, and setReceived sets Msg_otherIsRead to 1 for the row with a given token.
 */
package net.calrolix.playticketbar.calrolix.message.chat.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.GroupMessageItemDao;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupMessageItem;

public class GroupMessageDBUtil {
    /**
     * Msg_type value that setReaded marks with read state 2 instead of 1.
     */
    public static final String MESSAGE_YUYIN = "yuyin";
    public static final String MESSAGE_SHIPIN = "shipin";

    /**
     * Set only in the constructor, so the shared instance keeps the DAO of the session that was
     * current at its first use.
     */
    private GroupMessageItemDao sMessageItemDao;
    public static GroupMessageDBUtil sMessageDBUtil;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static GroupMessageDBUtil getInstance() {
        if (sMessageDBUtil == null) sMessageDBUtil = new GroupMessageDBUtil();
        return sMessageDBUtil;
    }

    private GroupMessageDBUtil() {
        this.sMessageItemDao = UserSqlIte.getInstance().getDaoSession().getGroupMessageItemDao();
    }

    public void delete(GroupMessageItem messageItem) {
        if (sMessageItemDao.queryBuilder().where(GroupMessageItemDao.Properties.Msg_id.eq(messageItem.getMsg_id())) != null)
            sMessageItemDao.delete(messageItem);
    }


    public void insert(GroupMessageItem messageItem) {
        sMessageItemDao.insert(messageItem);
    }

    public void update(GroupMessageItem messageItem) {
        sMessageItemDao.update(messageItem);
    }

    /**
     * True when the conversation has at least one stored "ws/city/zhaohuan" row.
     */
    public boolean isCallMessage(String to) {
        List<GroupMessageItem> list = new ArrayList<>();
        List<GroupMessageItem> items = sMessageItemDao.queryBuilder().where(
                GroupMessageItemDao.Properties.Msg_to.eq(to),
                GroupMessageItemDao.Properties.Msg_type.eq("ws/city/zhaohuan")
        ).build().list();
        list.addAll(items);
        return list.size() > 0;
    }

    /**
     * Sorts the conversation's "ws/city/zhaohuan" rows by the item's own compareTo and removes the
     * row that sorts last; if there are none, nothing happens.
     */
    public void deleteLastCallMessage(String to) {
        List<GroupMessageItem> list = new ArrayList<>();
        List<GroupMessageItem> items = sMessageItemDao.queryBuilder().where(
                GroupMessageItemDao.Properties.Msg_to.eq(to),
                GroupMessageItemDao.Properties.Msg_type.eq("ws/city/zhaohuan")
        ).build().list();
        list.addAll(items);
        Collections.sort(list);
        if (list.size() > 0)
            delete(list.get(list.size() - 1));
    }

    /**
     * Uses the same selection and order as deleteLastCallMessage but returns the last-sorting row,
     * or null when there is none.
     */
    public GroupMessageItem queryCallMessage(String to) {
        List<GroupMessageItem> list = new ArrayList<>();
        List<GroupMessageItem> items = sMessageItemDao.queryBuilder().where(
                GroupMessageItemDao.Properties.Msg_to.eq(to),
                GroupMessageItemDao.Properties.Msg_type.eq("ws/city/zhaohuan")
        ).build().list();
        list.addAll(items);
        Collections.sort(list);
        if (list.size() > 0)
            return list.get(list.size() - 1);
        return null;
    }


    /**
     * Returns every row of the conversation except "ws/city/zhaohuan" rows, sorted by the item's
     * ordering, or an empty list when there are none.
     */
    public List<GroupMessageItem> queryAll(String to) {
        List<GroupMessageItem> list = new ArrayList<>();
        List<GroupMessageItem> items = sMessageItemDao.queryBuilder().where(
                GroupMessageItemDao.Properties.Msg_to.eq(to),
                GroupMessageItemDao.Properties.Msg_type.notEq("ws/city/zhaohuan")
        ).build().list();
        list.addAll(items);
        Collections.sort(list);
        return list;
    }

    /**
     * unique() returns null when no row has the token and throws if more than one row has it.
     */
    public GroupMessageItem queryByToken(String token) {
        return sMessageItemDao.queryBuilder().where(GroupMessageItemDao.Properties.Msg_token.eq(token)).build().unique();
    }

    public int getAllNewCount() {
        return sMessageItemDao.queryBuilder().where(GroupMessageItemDao.Properties.Msg_isread.eq("0")).build().list().size();
    }

    /**
     * Counts rows whose Msg_isread is neither 1 nor 2, so a row stays in this count until
     * setReaded moves it to 1 or 2.
     */
    public int getNewCount(String to) {
        return sMessageItemDao.queryBuilder().where(
                GroupMessageItemDao.Properties.Msg_to.eq(to),
                GroupMessageItemDao.Properties.Msg_isread.notEq("1"),
                GroupMessageItemDao.Properties.Msg_isread.notEq("2")
        ).list().size();
    }

    /**
     * Example: three unread rows, one of them typed MESSAGE_YUYIN, end as two rows at 1 and one
     * row at 2, after which getNewCount returns 0. Rows already at 1 or 2, and "ws/city/zhaohuan"
     * rows, are left as they are.
     */
    public void setReaded(String to) {
        List<GroupMessageItem> messageItems = queryAll(to);
        for (GroupMessageItem item : messageItems) {
            if (item.getMsg_isread() == 0 && !item.getMsg_type().equals(MESSAGE_YUYIN)) {
                item.setMsg_isread(1);
                sMessageItemDao.update(item);
            } else if (item.getMsg_isread() == 0 && item.getMsg_type().equals(MESSAGE_YUYIN)) {
                item.setMsg_isread(2);
                sMessageItemDao.update(item);
            }
        }
    }

    /**
     * An unknown token changes nothing.
     */
    public void setReceived(String msg_token) {
        GroupMessageItem groupMessageItem = sMessageItemDao.queryBuilder().where(GroupMessageItemDao.Properties.Msg_token.eq(msg_token)).unique();
        if (groupMessageItem != null) {
            groupMessageItem.setMsg_otherIsRead(1);
            sMessageItemDao.update(groupMessageItem);
        }
    }

    /**
     * Deletes the conversation's non-"ws/city/zhaohuan" rows in one transaction;
     * "ws/city/zhaohuan" rows stay stored.
     */
    public void deleteRecent(String to) {
        List<GroupMessageItem> messageItems = queryAll(to);
        if (messageItems != null && messageItems.size() > 0)
            sMessageItemDao.deleteInTx(messageItems);
    }

    public void deleteAll() {
        sMessageItemDao.deleteAll();
    }

    /**
     * 是否显示@自己
     */
    public boolean isShowAt(String to) {
        // Scans only rows with Msg_isread 0, so once setReaded has run on the conversation this
        // returns false.
        List<GroupMessageItem> messageItems = sMessageItemDao.queryBuilder().where(
                GroupMessageItemDao.Properties.Msg_to.eq(to),
                GroupMessageItemDao.Properties.Msg_isread.eq("0")
        ).build().list();
        for (GroupMessageItem temp : messageItems) {

            // Looks for an @ followed by the current user's true name anywhere in the content and
            // stops at the first unread row that has it.
            if (temp.getMsg_content().contains("@" + UserManager.getInstance().getUser().getTruename())) {
                return true;
            }
        }
        return false;
    }


}
