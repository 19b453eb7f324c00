package net.calrolix.playticketbar.calrolix.message.chat.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.RecentItemDao;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.message.chat.bean.RecentItem;

/**
 * Holds the recent-conversation rows. The DAO is a static field that the constructor assigns.
 */
public class RecentDBUtil {
    private static RecentItemDao sRecentItemDao;
    public static RecentDBUtil sRecentDBUtil;

    public static RecentDBUtil getInstance() {
        if (sRecentDBUtil == null || sRecentItemDao == null) sRecentDBUtil = new RecentDBUtil();
        return sRecentDBUtil;
    }

    /**
     * If no session exists yet, the DAO stays null and the next getInstance call builds a new
     * instance. Only queryAllFriendMsg, queryLatestStrangerMsg and queryAllStrangerMsg check for
     * that.
     */
    private RecentDBUtil() {
        System.out.println("RecentDBUtil初始化");
        if (UserSqlIte.getInstance().getDaoSession() != null)
            this.sRecentItemDao = UserSqlIte.getInstance().getDaoSession().getRecentItemDao();
    }

    /**
     * Upsert keyed by recentId. The stored notify and top flags are copied onto the incoming item,
     * so a new message keeps the user's pin and notify settings.
     */
    public void insert(RecentItem recentItem) {
        RecentItem item = queryById(recentItem.getRecentId() + "");
        if (item != null) {
            recentItem.setNotify(item.getNotify());
            recentItem.setTop(item.getTop());
            sRecentItemDao.update(recentItem);
        } else
            sRecentItemDao.insert(recentItem);
    }

    public void delete(String recentId) {
        RecentItem recentItem = sRecentItemDao.queryBuilder().where(RecentItemDao.Properties.RecentId.eq(recentId)).build().unique();
        if (recentItem != null)
            sRecentItemDao.delete(recentItem);
    }

    /**
     * Does nothing when no row has this recentId.
     */
    public void updateMsg(String recentId, String msg, long time) {
        RecentItem item = queryById(recentId);
        if (item != null) {
            item.setMessage(msg);
            item.setTime(time);
            sRecentItemDao.update(item);
        }
    }

    public void deleteAll() {
        sRecentItemDao.deleteAll();
    }

    public RecentItem queryById(String recentId) {
        return sRecentItemDao.queryBuilder().where(RecentItemDao.Properties.RecentId.eq(recentId)).build().unique();
    }

    /**
     * Rows with top 1 come first, then rows with top 0, each group sorted ascending and not
     * reversed. Rows with any other top value are left out.
     */
    public List<RecentItem> queryAll() {
        List<RecentItem> topList = sRecentItemDao.queryBuilder().where(RecentItemDao.Properties.Top.eq(1)).distinct().build().list();
        List<RecentItem> list = sRecentItemDao.queryBuilder().where(RecentItemDao.Properties.Top.eq(0)).distinct().build().list();
        List<RecentItem> tempList = new ArrayList<>();
        if (list != null) {
            Collections.sort(list);
            tempList.addAll(list);
        }
        if (topList != null) {
            Collections.sort(topList);
            tempList.addAll(0, topList);
        }
        return tempList;
    }

    public int getFriendsNewNum() {
        int count = 0;
        List<RecentItem> recentItems = queryAllFriendMsg();
        for (RecentItem item : recentItems) {
            count += item.getUnReadNum();
        }
        return count;
    }

    public int getStrangerUnRead() {
        int count = 0;
        List<RecentItem> recentItems = queryAllStrangerMsg();
        for (RecentItem item : recentItems) {
            count += item.getUnReadNum();
        }
        return count;
    }

    /**
     * Everything except stranger rows, plus at most one summary entry copied from the newest
     * stranger row with the literal "stranger" as one of its fields. That entry always joins the
     * non-top group, whatever its own top flag is. Each group is sorted and then reversed, with
     * top rows placed first.
     */
    public List<RecentItem> queryAllFriendMsg() {
        if (sRecentItemDao == null) return new ArrayList<>();
        List<RecentItem> list = sRecentItemDao.queryBuilder().build().list();
        list.removeAll(queryAllStrangerMsg());

        List<RecentItem> topList = new ArrayList<>();
        List<RecentItem> others = new ArrayList<>();
        for (RecentItem item : list) {
            if (item.getTop() == 1) {
                topList.add(item);
            } else {
                others.add(item);
            }
        }

        // Calling this after queryAllStrangerMsg runs the stranger filter, and its per-row contact
        // lookup, twice.
        RecentItem recentItem = queryLatestStrangerMsg();
        if (recentItem != null) {
            others.add(new RecentItem(recentItem.getRecentId(), recentItem.getHeadImg(), recentItem.getName(), recentItem.getTag(), recentItem.getVertify(), recentItem.getMessage(), "stranger", recentItem.getTop(), recentItem.getNotify(), recentItem.getTime()));
        }
        List<RecentItem> tempList = new ArrayList<>();
        if (others.size() > 0) {
            Collections.sort(others);
            Collections.reverse(others);
            tempList.addAll(others);
        }
        if (topList.size() > 0) {
            Collections.sort(topList);
            Collections.reverse(topList);
            tempList.addAll(0, topList);
        }
        return tempList;
    }

    /**
     * Returns an empty RecentItem when the DAO is missing but null when no stranger exists, so
     * callers must handle both results. A stranger row has a recentId other than 10000 and other
     * than the current user, an action of "ws/user/chat" or "ws/user/notify", and no contact row
     * for its id.
     */
    public RecentItem queryLatestStrangerMsg() {
        if (sRecentItemDao == null) return new RecentItem();

        UserLoginBean user = UserManager.getInstance().getUser();
        List<RecentItem> list = sRecentItemDao.queryBuilder().build().list();
        List<RecentItem> recentItems = new ArrayList<>();
        for (RecentItem item : list) {
            if (item.getRecentId() != 10000 && !user.getId().equals(item.getRecentId()) && (item.getAction().equals("ws/user/chat") || item.getAction().equals("ws/user/notify"))
            ) {
                if (ContactDbUtils.getInstance().queryByUserId(item.getRecentId() + "") == null) {
                    recentItems.add(item);
                }
            }
        }
        if (recentItems.size() <= 0) return null;

        // After sorting and reversing, index 0 holds the row that sorts last in natural order.
        Collections.sort(recentItems);
        Collections.reverse(recentItems);
        return recentItems.get(0);

    }

    /**
     * Applies the same stranger filter as queryLatestStrangerMsg, with one contact lookup per
     * stored row. Top rows come first, and each group is in reversed sort order.
     */
    public List<RecentItem> queryAllStrangerMsg() {
        UserLoginBean user = UserManager.getInstance().getUser();
        if (sRecentItemDao == null) return new ArrayList<>();
        List<RecentItem> list = sRecentItemDao.queryBuilder().build().list();
        List<RecentItem> recentItems = new ArrayList<>();
        for (RecentItem item : list) {
            if (item.getRecentId() != 10000 && !item.getRecentId().equals(user.getId()) && (item.getAction().equals("ws/user/chat") || item.getAction().equals("ws/user/notify"))) {
                if (ContactDbUtils.getInstance().queryByUserId(item.getRecentId() + "") == null) {
                    recentItems.add(item);
                }
            }
        }

        List<RecentItem> topList = new ArrayList<>();
        List<RecentItem> others = new ArrayList<>();
        for (RecentItem item : recentItems) {
            if (item.getTop() == 1) {
                topList.add(item);
            } else {
                others.add(item);
            }
        }

        List<RecentItem> tempList = new ArrayList<>();
        if (others.size() > 0) {
            Collections.sort(others);
            Collections.reverse(others);
            tempList.addAll(others);
        }
        if (topList.size() > 0) {
            Collections.sort(topList);
            Collections.reverse(topList);
            tempList.addAll(0, topList);
        }
        return tempList;

    }

    /**
     * False when the row is missing. unique() throws if several rows share this recentId.
     */
    public boolean isTop(String recentId) {
        RecentItem temp = sRecentItemDao.queryBuilder().where(RecentItemDao.Properties.RecentId.eq(recentId)).distinct().unique();
        if (temp == null) return false;
        return temp.getTop() == 1;

    }

    public boolean isNotify(String recentId) {
        RecentItem temp = sRecentItemDao.queryBuilder().where(RecentItemDao.Properties.RecentId.eq(recentId)).distinct().unique();
        if (temp == null) return false;
        return temp.getNotify() == 1;
    }

    /**
     * Does nothing when the row is missing. insert later keeps whatever value is set here.
     */
    public void updateTop(String recentId, int top) {
        RecentItem temp = sRecentItemDao.queryBuilder().where(RecentItemDao.Properties.RecentId.eq(recentId)).distinct().unique();
        if (temp == null) return;
        temp.setTop(top);
        sRecentItemDao.update(temp);
    }

    public void updateNotify(String recentId, int noti) {
        RecentItem temp = sRecentItemDao.queryBuilder().where(RecentItemDao.Properties.RecentId.eq(recentId)).distinct().unique();
        if (temp == null) return;
        temp.setNotify(noti);
        sRecentItemDao.update(temp);
    }

}
