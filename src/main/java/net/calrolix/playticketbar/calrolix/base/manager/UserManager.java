/*
 * Keeps the logged-in user in memory and in shared preferences under the key "user" as Gson JSON.
 * init must run with a Context before saveUser or logout, since both write through mContext. It
 * reloads any saved user, so isLogin still holds after a restart. logout clears the user and nulls
 * the static instances of the per-user database helpers; for UserSqlIte this means the next
 * getInstance creates a fresh object that has not yet been initialised. A bound-app record is held
 * separately in a static field.
 */
package net.calrolix.playticketbar.calrolix.base.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.CardDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.CustomerDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.GroupDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.NewFriendDbUtils;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.message.chat.utils.GroupMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.PersonMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.RecentDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.SystemMessageDBUtil;
import net.calrolix.playticketbar.calrolix.order.bean.SysUserBindApp;

public class UserManager {


    private static UserManager mUserManager;


    private UserLoginBean user;

    private Context mContext;

    /**
     * Static and separate from the user, so logout does not clear it.
     */
    private static SysUserBindApp sysUserBindApp;

    private UserManager() {
    }

    public void init(Context context) {
        mContext = context;
        // A missing or empty entry leaves user null, which isLogin reports as logged out.
        String userStr = SharedPreferencesUtils.getString(mContext, "user", "");

        if (!TextUtils.isEmpty(userStr)) {
            Gson gson = new Gson();
            this.user = gson.fromJson(userStr, UserLoginBean.class);
        }
    }

    public void logout() {
        this.user = null;
        // Writes null under "logout" and an empty string under "user", so a later init finds
        // nothing to restore.
        SharedPreferencesUtils.saveString(mContext, "logout", null);
        SharedPreferencesUtils.saveString(mContext, "user", "");
        initGreendao();
    }

    private void initGreendao() {
        UserSqlIte.userSqlIte = null;
        CardDbUtils.cardDbUtils = null;
        GroupDbUtils.groupDbUtils = null;
        CustomerDbUtils.customerDbUtils = null;

        NewFriendDbUtils.newFriendDbUtils = null;
        ContactDbUtils.contactDbUtils = null;
        GroupMessageDBUtil.sMessageDBUtil = null;
        PersonMessageDBUtil.sMessageDBUtil = null;
        RecentDBUtil.sRecentDBUtil = null;
        SystemMessageDBUtil.sSysMessageUtil = null;
    }


    public boolean isLogin() {

        return user != null;
    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static UserManager getInstance() {
        if (mUserManager == null) {
            synchronized (UserManager.class) {
                mUserManager = new UserManager();
            }
        }
        return mUserManager;
    }


    /**
     * Replaces the in-memory user and persists it as JSON; requires init to have set mContext.
     */
    public void saveUser(UserLoginBean userInfo) {
        this.user = userInfo;
        Gson gson = new Gson();
        SharedPreferencesUtils.saveString(mContext, "user", gson.toJson(userInfo));
    }

    public UserLoginBean getUser() {
        return user;
    }

    /**
     * Returns the id as a string, so id 42 becomes "42", or null when logged out; UserSqlIte.init
     * relies on that null to skip opening a database.
     */
    public String getUserId() {

        if (this.user != null) {
            return this.user.getId() + "";
        }
        return null;
    }

    /**
     * Unlike getUserId, there is no null check, so calling this while logged out throws
     * NullPointerException.
     */
    public String getToken() {

         return this.user.getToken() ;
    }

    /**
     * Has the same logged-in precondition as getToken.
     */
    public String getHeanding() {

        return this.user.getHeading() ;
    }

    public static SysUserBindApp getSysUserBindApp() {
        return sysUserBindApp;
    }

    public static void setSysUserBindApp(SysUserBindApp sysUserBindApp) {
        UserManager.sysUserBindApp = sysUserBindApp;
    }
}
