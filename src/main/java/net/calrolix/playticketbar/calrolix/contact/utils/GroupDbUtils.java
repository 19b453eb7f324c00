/*
 * Lazily created singleton around the greenDAO GroupBeanDao from UserSqlIte's DAO session, giving
 * insert, delete, update and query access to stored groups.
 */
package net.calrolix.playticketbar.calrolix.contact.utils;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.GroupBeanDao;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;

public class GroupDbUtils {

    public static GroupDbUtils groupDbUtils;

    /**
     * Fetched when the single instance is constructed on the first getInstance call, so the DAO
     * session must already exist.
     */
    private GroupBeanDao groupBeanDao = UserSqlIte.getInstance().getDaoSession().getGroupBeanDao();

    private GroupDbUtils() {
        System.out.println("GroupDbUtils初始化");
    }

    public static GroupDbUtils getInstance() {
        if (groupDbUtils == null) {
            groupDbUtils = new GroupDbUtils();
        }
        return groupDbUtils;
    }
    /**
     * insertOrReplaceInTx replaces an existing row with the same key instead of failing, so
     * inserting a group twice keeps a single row.
     */
    public void insert(GroupBean groupBean){
        groupBeanDao.insertOrReplaceInTx(groupBean);
 }
public void delete(GroupBean groupBean){
        groupBeanDao.delete(groupBean);
}
public void deleteAll(){
        groupBeanDao.deleteAll();
}
/**
 * Deletes only when the Id lookup finds a group. No match does nothing, and more than one match
 * makes unique() throw.
 */
public void deleteById(long id){
    GroupBean groupBean = groupBeanDao.queryBuilder().where(GroupBeanDao.Properties.Id.eq(id)).build().unique();
    if (groupBean!=null){
        Long key = groupBean.getId();
        groupBeanDao.deleteByKey(key);
    }
}
    public void update(GroupBean groupBean){
        groupBeanDao.update(groupBean);
    }
    public List<GroupBean> queryAll(){
        return groupBeanDao.loadAll();
    }
    /**
     * Returns null when no group has that Id.
     */
    public GroupBean queryById(String groupId){
        return groupBeanDao.queryBuilder().where(GroupBeanDao.Properties.Id.eq(groupId)).build().unique();
    }


}
