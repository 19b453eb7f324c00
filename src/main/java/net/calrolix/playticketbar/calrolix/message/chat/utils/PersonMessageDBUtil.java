/*
 * Stores and reads one-to-one chat rows through a PersonMessageItemDao, which the lazily built
 * shared instance obtains once from UserSqlIte's session. queryAll defines a conversation as the
 * rows sent from the current user's id to the other party, plus the rows sent from that party back
 * to the current user, merged and sorted by the item's own ordering. setReaded and deleteRecent
 * work on that merged list. Unread rows carry Msg_isread 0 and move to 1, or to 2 for
 * MESSAGE_YUYIN rows.
 */
package net.calrolix.playticketbar.calrolix.message.chat.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.PersonMessageItemDao;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.message.chat.bean.PersonMessageItem;

public class PersonMessageDBUtil {

    public static final String MESSAGE_YUYIN = "yuyin";
    public static final String MESSAGE_SHIPIN = "shipin";
    private PersonMessageItemDao sMessageItemDao;
    public static PersonMessageDBUtil sMessageDBUtil;

    public static PersonMessageDBUtil getInstance() {
        if (sMessageDBUtil == null) sMessageDBUtil = new PersonMessageDBUtil();
        return sMessageDBUtil;
    }

    private PersonMessageDBUtil() {
        this.sMessageItemDao = UserSqlIte.getInstance().getDaoSession().getPersonMessageItemDao();
    }

    public void insert(PersonMessageItem messageItem) {
        sMessageItemDao.insert(messageItem);
    }

    public void update(PersonMessageItem messageItem) {
        sMessageItemDao.update(messageItem);
    }

    /**
     * Looks the row up by Msg_id and deletes it only if a match exists; unique() throws if several
     * rows share the id.
     */
    public void delete(PersonMessageItem messageItem) {
        PersonMessageItem unique = sMessageItemDao.queryBuilder().where(PersonMessageItemDao.Properties.Msg_id.eq(messageItem.getMsg_id())).build().unique();
        if (unique != null)
            sMessageItemDao.delete(messageItem);
    }

    /**
     * Runs one query per direction, appends the results and sorts them, so both sides interleave
     * by the item's ordering.
     */
    public List<PersonMessageItem> queryAll(String to) {
        List<PersonMessageItem> list = new ArrayList<>();
        List<PersonMessageItem> items = sMessageItemDao.queryBuilder().where(
                PersonMessageItemDao.Properties.Msg_from.eq(UserManager.getInstance().getUserId()),
                PersonMessageItemDao.Properties.Msg_to.eq(to)
        ).build().list();
        list.addAll(items);
        items = sMessageItemDao.queryBuilder().where(
                PersonMessageItemDao.Properties.Msg_from.eq(to),
                PersonMessageItemDao.Properties.Msg_to.eq(UserManager.getInstance().getUserId())
        ).build().list();
        list.addAll(items);
        Collections.sort(list);
        return list;
    }

    public PersonMessageItem queryByToken(String token) {
        return sMessageItemDao.queryBuilder().where(PersonMessageItemDao.Properties.Msg_token.eq(token)).build().unique();
    }

    /**
     * Counts only incoming rows from senderId to the current user whose Msg_isread is neither 1
     * nor 2.
     */
    public int getNewCount(String senderId) {
        return sMessageItemDao.queryBuilder().where(
                PersonMessageItemDao.Properties.Msg_from.eq(senderId),
                PersonMessageItemDao.Properties.Msg_to.eq(UserManager.getInstance().getUserId()),
                PersonMessageItemDao.Properties.Msg_isread.notEq("1"),
                PersonMessageItemDao.Properties.Msg_isread.notEq("2")
        ).list().size();
    }

    /**
     * Goes over both directions from queryAll, so the current user's own rows still at 0 are also
     * moved. Example: an incoming MESSAGE_YUYIN row at 0 becomes 2 and drops out of getNewCount.
     */
    public void setReaded(String senderId) {
        List<PersonMessageItem> messageItems = queryAll(senderId);
        for (PersonMessageItem item : messageItems) {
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
     * Marks the row carrying this token with Msg_otherIsRead 1; if no row matches, nothing
     * changes.
     */
    public void setReceived(String msg_token) {
        PersonMessageItem personMessageItem = sMessageItemDao.queryBuilder().where(PersonMessageItemDao.Properties.Msg_token.eq(msg_token)).unique();
        if (personMessageItem != null) {
            personMessageItem.setMsg_otherIsRead(1);
            sMessageItemDao.update(personMessageItem);
        }
    }

    /**
     * Removes the whole two-way conversation in one transaction.
     */
    public void deleteRecent(String to) {
        List<PersonMessageItem> messageItems = queryAll(to);

        sMessageItemDao.deleteInTx(messageItems);
    }

    public void deleteAll() {
        sMessageItemDao.deleteAll();
    }


}
