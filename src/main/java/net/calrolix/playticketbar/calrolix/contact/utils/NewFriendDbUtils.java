/*
 * Lazily created singleton around the greenDAO NewFriendEntityDao from UserSqlIte's DAO session.
 * Each method passes a single insert, delete, update or query to that DAO.
 */
package net.calrolix.playticketbar.calrolix.contact.utils;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.NewFriendEntityDao;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.contact.dbentity.NewFriendEntity;

public class NewFriendDbUtils {

    public static NewFriendDbUtils newFriendDbUtils;

    /**
     * Initialized as the instance is built on the first getInstance call, so UserSqlIte must
     * already be able to provide its DAO session.
     */
    private NewFriendEntityDao newFriendEntityDao = UserSqlIte.getInstance().getDaoSession().getNewFriendEntityDao();

    private NewFriendDbUtils() {
        System.out.println("NewFriendDbUtils初始化");
    }

    public static NewFriendDbUtils getInstance() {
        if (newFriendDbUtils == null) {
            newFriendDbUtils = new NewFriendDbUtils();
        }
        return newFriendDbUtils;
    }
    public void insert(NewFriendEntity newFriendEntity){
        // insertInTx runs the insert inside a database transaction.
        newFriendEntityDao.insertInTx(newFriendEntity);
 }
public void delete(NewFriendEntity newFriendEntity){
        newFriendEntityDao.delete(newFriendEntity);
}
public void deleteAll(){
        newFriendEntityDao.deleteAll();
}
/**
 * Looks the entry up by Id and calls deleteByKey only when one is found. No match leaves the table
 * unchanged, and several matches make unique() throw.
 */
public void deleteById(long id){
    NewFriendEntity newFriendEntity = newFriendEntityDao.queryBuilder().where(NewFriendEntityDao.Properties.Id.eq(id)).build().unique();
    if (newFriendEntity!=null){
        Long key = newFriendEntity.getId();
        newFriendEntityDao.deleteByKey(key);
    }
}
    public void update(NewFriendEntity newFriendEntity){
        newFriendEntityDao.update(newFriendEntity);
    }
    public List<NewFriendEntity> queryAll(){
        return newFriendEntityDao.loadAll();
    }
    /**
     * The userId argument is compared with the Id property. The result is null when no entry
     * matches.
     */
    public NewFriendEntity queryById(String userId){
        return newFriendEntityDao.queryBuilder().where(NewFriendEntityDao.Properties.Id.eq(userId)).build().unique();
    }


}
