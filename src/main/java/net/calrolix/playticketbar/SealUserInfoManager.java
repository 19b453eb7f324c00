/*
 * Lazily created singleton that gives chat code two pieces of user data. The first is an avatar
 * URI as a non-null string. The second is a group's members, fetched from the server and turned
 * into GroupMember rows. The member fetch asks once for page one with up to 500 entries. It
 * reports to a ResultCallback, whose onError carries either the server's message or the failure's
 * message.
 */
package net.calrolix.playticketbar;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUser;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;
import net.calrolix.playticketbar.db.GroupMember;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户与群成员信息
 */
public class SealUserInfoManager {

    /**
     * Callback for getGroupMembers; the error side receives only a message string, never the
     * exception.
     */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(String errString);
    }

    private static SealUserInfoManager instance;

    public static SealUserInfoManager getInstance() {
        if (instance == null) {
            instance = new SealUserInfoManager();
        }
        return instance;
    }

    /**
     * 头像地址，没有时为空串
     */
    public String getPortraitUri(UserInfo userInfo) {
        // A null user and a null URI both give an empty string, so callers never see null.
        if (userInfo == null || userInfo.getPortraitUri() == null) {
            return "";
        }
        String uri = userInfo.getPortraitUri().toString();
        return TextUtils.isEmpty(uri) ? "" : uri;
    }

    /**
     * 群成员（group/initGroupUser 第一页，最多 500 人），结果在主线程回调
     */
    public void getGroupMembers(String groupId, final ResultCallback<List<GroupMember>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        // Only page one is requested, so a group with more than 500 members yields just the first
        // 500.
        map.put("pageNo", "1");
        map.put("pageSize", "500");
        ApiManager.initGroupUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GroupUser>>() {
                    @Override
                    public void call(BaseEntity<GroupUser> entity) {
                        // A failed code or missing data goes to onError with the server's message.
                        if (entity.getCode() != Constant.SUCCESS || entity.getData() == null) {
                            callback.onError(entity.getMessage());
                            return;
                        }
                        List<GroupMember> members = new ArrayList<>();
                        // Null items count as an empty group and are reported through onSuccess
                        // with an empty list.
                        if (entity.getData().getItems() != null) {
                            for (GroupUserItem item : entity.getData().getItems()) {
                                // The numeric user ID becomes a string, so 1024 becomes "1024", to
                                // fit the GroupMember constructor.
                                members.add(new GroupMember(String.valueOf(item.getUserId()), item.getUserNickname(), item.getImageHead()));
                            }
                        }
                        callback.onSuccess(members);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // String.valueOf keeps null away from onError: an exception without a
                        // message reports the text "null".
                        callback.onError(String.valueOf(throwable.getMessage()));
                    }
                });
    }
}
