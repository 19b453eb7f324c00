/*
 * Holds, for one database session, a DAO for each of the nine entity types. Each DAO gets its own
 * copy of the DaoConfig that DaoMaster registered, with an identity scope of the requested type.
 * Configs are cloned and given scopes first, then the DAOs are built from them, then each DAO is
 * registered under its entity class so AbstractDaoSession can route operations on an entity to the
 * right DAO. clear empties the identity scopes of every DAO.
 */
package net.calrolix.playticketbar.calrolix.base.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CardEntity;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CustomerEntity;
import net.calrolix.playticketbar.calrolix.contact.dbentity.NewFriendEntity;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupMessageItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.PersonMessageItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.RecentItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.SystemMessageEntity;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so that clear can reach each DAO's identity scope later.
     */
    private final DaoConfig groupMessageItemDaoConfig;
    private final DaoConfig newFriendEntityDaoConfig;
    private final DaoConfig personMessageItemDaoConfig;
    private final DaoConfig recentItemDaoConfig;
    private final DaoConfig systemMessageEntityDaoConfig;
    private final DaoConfig cardEntityDaoConfig;
    private final DaoConfig contactEntityDaoConfig;
    private final DaoConfig customerEntityDaoConfig;
    private final DaoConfig groupBeanDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and returned unchanged by the
     * getters.
     */
    private final GroupMessageItemDao groupMessageItemDao;
    private final NewFriendEntityDao newFriendEntityDao;
    private final PersonMessageItemDao personMessageItemDao;
    private final RecentItemDao recentItemDao;
    private final SystemMessageEntityDao systemMessageEntityDao;
    private final CardEntityDao cardEntityDao;
    private final ContactEntityDao contactEntityDao;
    private final CustomerEntityDao customerEntityDao;
    private final GroupBeanDao groupBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, not shared with
        // DaoMaster's map or with other sessions. If the map lacks a DAO class, get returns null
        // and clone throws NullPointerException.
        groupMessageItemDaoConfig = daoConfigMap.get(GroupMessageItemDao.class).clone();
        groupMessageItemDaoConfig.initIdentityScope(type);

        newFriendEntityDaoConfig = daoConfigMap.get(NewFriendEntityDao.class).clone();
        newFriendEntityDaoConfig.initIdentityScope(type);

        personMessageItemDaoConfig = daoConfigMap.get(PersonMessageItemDao.class).clone();
        personMessageItemDaoConfig.initIdentityScope(type);

        recentItemDaoConfig = daoConfigMap.get(RecentItemDao.class).clone();
        recentItemDaoConfig.initIdentityScope(type);

        systemMessageEntityDaoConfig = daoConfigMap.get(SystemMessageEntityDao.class).clone();
        systemMessageEntityDaoConfig.initIdentityScope(type);

        cardEntityDaoConfig = daoConfigMap.get(CardEntityDao.class).clone();
        cardEntityDaoConfig.initIdentityScope(type);

        contactEntityDaoConfig = daoConfigMap.get(ContactEntityDao.class).clone();
        contactEntityDaoConfig.initIdentityScope(type);

        customerEntityDaoConfig = daoConfigMap.get(CustomerEntityDao.class).clone();
        customerEntityDaoConfig.initIdentityScope(type);

        groupBeanDaoConfig = daoConfigMap.get(GroupBeanDao.class).clone();
        groupBeanDaoConfig.initIdentityScope(type);

        // Built after all configs have scopes, because each DAO takes its config and this session
        // at construction.
        groupMessageItemDao = new GroupMessageItemDao(groupMessageItemDaoConfig, this);
        newFriendEntityDao = new NewFriendEntityDao(newFriendEntityDaoConfig, this);
        personMessageItemDao = new PersonMessageItemDao(personMessageItemDaoConfig, this);
        recentItemDao = new RecentItemDao(recentItemDaoConfig, this);
        systemMessageEntityDao = new SystemMessageEntityDao(systemMessageEntityDaoConfig, this);
        cardEntityDao = new CardEntityDao(cardEntityDaoConfig, this);
        contactEntityDao = new ContactEntityDao(contactEntityDaoConfig, this);
        customerEntityDao = new CustomerEntityDao(customerEntityDaoConfig, this);
        groupBeanDao = new GroupBeanDao(groupBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic entity operations find the
        // DAO from the object's class.
        registerDao(GroupMessageItem.class, groupMessageItemDao);
        registerDao(NewFriendEntity.class, newFriendEntityDao);
        registerDao(PersonMessageItem.class, personMessageItemDao);
        registerDao(RecentItem.class, recentItemDao);
        registerDao(SystemMessageEntity.class, systemMessageEntityDao);
        registerDao(CardEntity.class, cardEntityDao);
        registerDao(ContactEntity.class, contactEntityDao);
        registerDao(CustomerEntity.class, customerEntityDao);
        registerDao(GroupBean.class, groupBeanDao);
    }
    
    public void clear() {
        // Drops the cached entities of all nine DAOs, so later loads read from the database
        // instead of returning previously cached objects.
        groupMessageItemDaoConfig.clearIdentityScope();
        newFriendEntityDaoConfig.clearIdentityScope();
        personMessageItemDaoConfig.clearIdentityScope();
        recentItemDaoConfig.clearIdentityScope();
        systemMessageEntityDaoConfig.clearIdentityScope();
        cardEntityDaoConfig.clearIdentityScope();
        contactEntityDaoConfig.clearIdentityScope();
        customerEntityDaoConfig.clearIdentityScope();
        groupBeanDaoConfig.clearIdentityScope();
    }

    public GroupMessageItemDao getGroupMessageItemDao() {
        return groupMessageItemDao;
    }

    public NewFriendEntityDao getNewFriendEntityDao() {
        return newFriendEntityDao;
    }

    public PersonMessageItemDao getPersonMessageItemDao() {
        return personMessageItemDao;
    }

    public RecentItemDao getRecentItemDao() {
        return recentItemDao;
    }

    public SystemMessageEntityDao getSystemMessageEntityDao() {
        return systemMessageEntityDao;
    }

    public CardEntityDao getCardEntityDao() {
        return cardEntityDao;
    }

    /**
     * Returns the same ContactEntityDao for the life of this session.
     */
    public ContactEntityDao getContactEntityDao() {
        return contactEntityDao;
    }

    public CustomerEntityDao getCustomerEntityDao() {
        return customerEntityDao;
    }

    public GroupBeanDao getGroupBeanDao() {
        return groupBeanDao;
    }

}
