/*
 * Lazily created singleton around the greenDAO ContactEntityDao from UserSqlIte's DAO session. Its
 * methods pass inserts, deletes, updates and queries to that DAO, and any database exception
 * reaches the caller unchanged.
 */
package net.calrolix.playticketbar.calrolix.contact.utils;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.ContactEntityDao;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;

public class ContactDbUtils {

    public static ContactDbUtils contactDbUtils;

    /**
     * Obtained when getInstance first builds the instance, so UserSqlIte's DAO session has to be
     * available at that point.
     */
    private ContactEntityDao sContactEntityDao = UserSqlIte.getInstance().getDaoSession().getContactEntityDao();

    private ContactDbUtils() {
        System.out.println("ContactDbUtils初始化");
    }

    public static ContactDbUtils getInstance() {
        if (contactDbUtils == null) {
            contactDbUtils = new ContactDbUtils();
        }
        return contactDbUtils;
    }
    public void insert(ContactEntity ContactEntity){
        // Exceptions from the insert are passed on to the caller.
        try {
            sContactEntityDao.insertInTx(ContactEntity);
        }catch (Exception e){
            throw e;
        }
 }
public void delete(ContactEntity ContactEntity){
        sContactEntityDao.delete(ContactEntity);
}
public void deleteAll(){
        sContactEntityDao.deleteAll();
}
/**
 * Finds the single contact whose UserId equals userId, then calls deleteByKey with that contact's
 * getUserId value. No match leaves the table unchanged. Several matches make unique() throw.
 */
public void deleteByUserId(int userId){
    ContactEntity contactEntity = sContactEntityDao.queryBuilder().where(ContactEntityDao.Properties.UserId.eq(userId)).build().unique();
    if (contactEntity!=null){
        Long key = contactEntity.getUserId();
        sContactEntityDao.deleteByKey(key);
    }
}
    public void update(ContactEntity customerEntity){
        sContactEntityDao.update(customerEntity);
    }
    /**
     * loadAll reads every row of the contact table into a new list. With no rows, the list is
     * empty.
     */
    public List<ContactEntity> queryAll(){
        return sContactEntityDao.loadAll();
    }
    /**
     * Returns null when no contact has that UserId, and throws if more than one does.
     */
    public ContactEntity queryByUserId(String userId){
        return sContactEntityDao.queryBuilder().where(ContactEntityDao.Properties.UserId.eq(userId)).build().unique();
    }


}
