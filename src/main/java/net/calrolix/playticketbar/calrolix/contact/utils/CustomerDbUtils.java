/*
 * Lazily created singleton around the greenDAO CustomerEntityDao, which it takes from UserSqlIte's
 * DAO session inside its private constructor. Every method forwards one insert, delete, update or
 * query directly to that DAO.
 */
package net.calrolix.playticketbar.calrolix.contact.utils;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.CustomerEntityDao;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CustomerEntity;

public class CustomerDbUtils {

    public static CustomerDbUtils customerDbUtils;

    private CustomerEntityDao customerEntityDao;

    private CustomerDbUtils() {
        System.out.println("CustomerDbUtils初始化");
        // Runs after the log line, on the first getInstance call. UserSqlIte's session must be
        // ready by then, or building the singleton fails.
        customerEntityDao = UserSqlIte.getInstance().getDaoSession().getCustomerEntityDao();
    }

    public static CustomerDbUtils getInstance() {
        if (customerDbUtils == null) {
            customerDbUtils = new CustomerDbUtils();
        }
        return customerDbUtils;
    }
    /**
     * insertInTx wraps the single insert in a database transaction.
     */
    public void insert(CustomerEntity customerEntity){
        customerEntityDao.insertInTx(customerEntity);
 }
public void delete(CustomerEntity customerEntity){
        customerEntityDao.delete(customerEntity);
}
public void deleteAll(){
        customerEntityDao.deleteAll();
}
/**
 * Queries by Id first and deletes by that row's key only when a row is found. Several matches make
 * unique() throw.
 */
public void deleteById(long id){
    CustomerEntity customerEntity = customerEntityDao.queryBuilder().where(CustomerEntityDao.Properties.Id.eq(id)).build().unique();
    if (customerEntity!=null){
        Long key = customerEntity.getId();
        customerEntityDao.deleteByKey(key);
    }
}
    public void update(CustomerEntity customerEntity){
        customerEntityDao.update(customerEntity);
    }
    /**
     * Loads all customer rows. When the table has none, the list is empty.
     */
    public List<CustomerEntity> queryAll(){
        return customerEntityDao.loadAll();
    }
    /**
     * Returns null when no customer has that Id.
     */
    public CustomerEntity queryById(String id){
        return customerEntityDao.queryBuilder().where(CustomerEntityDao.Properties.Id.eq(id)).build().unique();
    }


}
