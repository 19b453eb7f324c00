/*
 * Keeps system notices in a SystemMessageEntityDao and tracks how many rows typed "new_friend" are
 * unread. The constructor swallows failures while fetching the DAO, so the shared instance can
 * hold a null DAO. getInstance rebuilds the instance until a DAO is held, and getNewFriendNum
 * returns 0 in the meantime.
 */
package net.calrolix.playticketbar.calrolix.message.chat.utils;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.SystemMessageEntityDao;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.message.chat.bean.SystemMessageEntity;

public class SystemMessageDBUtil {
    private SystemMessageEntityDao sSysMessageDao;
    public static SystemMessageDBUtil sSysMessageUtil;

    public static SystemMessageDBUtil getInstance() {
        // A null DAO triggers a fresh construction, so the lookup is retried on every call until
        // it succeeds.
        if (sSysMessageUtil == null || sSysMessageUtil.sSysMessageDao == null) sSysMessageUtil = new SystemMessageDBUtil();
        return sSysMessageUtil;
    }

    private SystemMessageDBUtil() {
        try {
            sSysMessageDao = UserSqlIte.getInstance().getDaoSession().getSystemMessageEntityDao();
        } catch (Exception e) {

        }
    }

    public void deleteAll() {
        sSysMessageDao.deleteAll();
    }

    public void insert(SystemMessageEntity entity) {
        sSysMessageDao.insert(entity);
    }

    /**
     * Sets every "new_friend" row to read (1) one update at a time; any Throwable ends the loop
     * and is discarded, and rows already updated stay read.
     */
    public void setNewRead() {
        try {
            List<SystemMessageEntity> list = sSysMessageDao.queryBuilder().where(
                    SystemMessageEntityDao.Properties.Sys_type.eq("new_friend")
            ).list();
            if (list != null && list.size() > 0) {
                for (SystemMessageEntity entity : list) {
                    entity.setSys_isread(1);
                    sSysMessageDao.update(entity);
                }
            }
        } catch (Throwable throwable) {

        }

    }

    /**
     * Counts "new_friend" rows whose Sys_isread is 0; after setNewRead moves them to 1, this
     * returns 0.
     */
    public long getNewFriendNum() {
        if (sSysMessageDao != null) {
            long count = sSysMessageDao.queryBuilder().where(
                    SystemMessageEntityDao.Properties.Sys_type.eq("new_friend"),
                    SystemMessageEntityDao.Properties.Sys_isread.eq("0")
            ).build().list().size();
            return count;
        }

        return 0;
    }

}
