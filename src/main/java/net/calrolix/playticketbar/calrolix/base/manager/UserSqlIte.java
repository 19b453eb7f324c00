/*
 * Opens a greenDAO session over an SQLite file named after the logged-in user's id, so user 42
 * gets "42.db" and each user has a separate database. getInstance creates the holder lazily. init
 * must run after login to open the database, and getDaoSession returns null until then.
 */
package net.calrolix.playticketbar.calrolix.base.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import net.calrolix.playticketbar.calrolix.base.greendao.gen.DaoMaster;
import net.calrolix.playticketbar.calrolix.base.greendao.gen.DaoSession;

//本地数据库
public class UserSqlIte {

    /**
     * Public so UserManager.logout can null it, which forces a new instance for the next user.
     */
    public static UserSqlIte userSqlIte;
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public static UserSqlIte getInstance() {
        if (userSqlIte == null) {
            synchronized (UserManager.class) {
                userSqlIte = new UserSqlIte();
            }
        }
        return userSqlIte;
    }

    public void init(Context context) {

        String userId = UserManager.getInstance().getUserId();
        // With no logged-in user nothing is opened, and any session already held stays in place.
        if (!TextUtils.isEmpty(userId)) {
            //数据库
            mHelper = new DaoMaster.DevOpenHelper(context, userId + ".db", null);
            db = mHelper.getWritableDatabase();
            mDaoMaster = new DaoMaster(db);
            mDaoSession = mDaoMaster.newSession();
        }
        System.out.println("mDaoSession1----" + mDaoSession);
    }

    /**
     * Returns null if init has not opened a database for a logged-in user.
     */
    public DaoSession getDaoSession() {

        System.out.println("mDaoSession2----" + mDaoSession);

        return mDaoSession;
    }

}
