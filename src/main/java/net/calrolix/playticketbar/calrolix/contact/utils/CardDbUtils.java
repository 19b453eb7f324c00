/*
 * Lazily created singleton around the greenDAO CardEntityDao taken from UserSqlIte's DAO session.
 * Each method forwards one insert, delete, update or query straight to that DAO, with no caching
 * or extra checks of its own.
 */
package net.calrolix.playticketbar.calrolix.contact.utils;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.CardEntityDao;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CardEntity;

public class CardDbUtils {

    public static CardDbUtils cardDbUtils;

    /**
     * Set when the single instance is built on the first getInstance call, so UserSqlIte must
     * already be able to supply its DAO session by then.
     */
    private CardEntityDao cardEntityDao = UserSqlIte.getInstance().getDaoSession().getCardEntityDao();

    private CardDbUtils() {
        System.out.println("CardDbUtils初始化");
    }

    public static CardDbUtils getInstance() {
        if (cardDbUtils == null) {
            cardDbUtils = new CardDbUtils();
        }
        return cardDbUtils;
    }
    public void insert(CardEntity cardEntity){
        // insertInTx runs the insert inside a database transaction.
        cardEntityDao.insertInTx(cardEntity);
 }
public void delete(CardEntity cardEntity){
        cardEntityDao.delete(cardEntity);
}
public void deleteAll(){
        cardEntityDao.deleteAll();
}
/**
 * Looks the row up by Id first. When nothing matches, nothing is deleted. More than one match
 * makes unique() throw.
 */
public void deleteById(long id){
    CardEntity cardEntity = cardEntityDao.queryBuilder().where(CardEntityDao.Properties.Id.eq(id)).build().unique();
    if (cardEntity!=null){
        Long key = cardEntity.getId();
        cardEntityDao.deleteByKey(key);
    }
}
    public void update(CardEntity customerEntity){
        cardEntityDao.update(customerEntity);
    }
    public List<CardEntity> queryAll(){
        return cardEntityDao.loadAll();
    }
    /**
     * unique() gives null when no card has that Id.
     */
    public CardEntity queryById(String id){
        return cardEntityDao.queryBuilder().where(CardEntityDao.Properties.Id.eq(id)).build().unique();
    }


}
