/*
 * Lets the user pick one person, in one of two modes chosen by the "isDeleteGroupMember" extra. In
 * pick mode the rows come synchronously from the local contact table, and a tap opens a RongIM
 * private chat. In delete mode the group's members are fetched from the server, and a tap asks the
 * server to remove that member. The shown names and the backing entities live in parallel lists
 * filled in the same order, so one list position indexes both.
 */
package net.calrolix.playticketbar.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupDetail;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Picks a person. Without extras it lists the friends (cached contacts) and a tap opens a private
 * chat. With "isDeleteGroupMember" it lists the members of group "GroupId" and a tap removes that
 * member from the group, then closes with RESULT_OK.
 */
public class SelectFriendsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Row labels the adapter displays; index-aligned with friends in pick mode and with members in
     * delete mode.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Filled only in pick mode.
     */
    private final List<ContactEntity> friends = new ArrayList<>();
    /**
     * Filled only in delete mode, and never holds the signed-in user.
     */
    private final List<GroupUserItem> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Fixed in onCreate; it decides which parallel list onItemClick reads.
     */
    private boolean deleteMode;
    /**
     * Read only in delete mode, for both the member query and the delete request.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friends);
        deleteMode = getIntent().getBooleanExtra("isDeleteGroupMember", false);
        groupId = getIntent().getStringExtra("GroupId");
        setTitle(deleteMode ? "删除群成员" : "选择联系人");
        ListView listView = (ListView) findViewById(R.id.select_listview);
        // The adapter holds the names list itself, so later adds followed by notifyDataSetChanged
        // appear without building a new adapter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        if (deleteMode) {
            loadMembers();
        } else {
            // A null result leaves the list empty instead of failing.
            List<ContactEntity> cached = ContactDbUtils.getInstance().queryAll();
            if (cached != null) {
                for (ContactEntity contact : cached) {
                    friends.add(contact);
                    names.add(contact.getTrueName());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void loadMembers() {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("pageNo", "1");
        // A single page with a very large size, so the members of an ordinary group arrive in one
        // request.
        map.put("pageSize", "10000");
        // The request runs on the io scheduler and the result comes back on the main thread,
        // because the callback touches the adapter.
        ApiManager.getAllGroupChatDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GroupChatDetailEntity>>() {
                    @Override
                    public void call(BaseEntity<GroupChatDetailEntity> entity) {
                        // A non-success code or missing data shows the server's message and leaves
                        // the list empty.
                        if (entity.getCode() != Constant.SUCCESS || entity.getData() == null) {
                            ToastUtils.showShort(mContext, entity.getMessage());
                            return;
                        }
                        for (GroupUserItem item : entity.getData().getGroupUser().getItems()) {
                            // The signed-in user's own row is left out. The numeric id is compared
                            // as a string, e.g. id 42 becomes "42" and matches a stored "42".
                            if (!String.valueOf(item.getUserId()).equals(UserManager.getInstance().getUserId())) {
                                members.add(item);
                                names.add(item.getUserName());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!deleteMode) {
            // The position is valid for friends because names was filled from it in the same
            // order.
            ContactEntity friend = friends.get(position);
            RongIM.getInstance().startPrivateChat(mContext, String.valueOf(friend.getUserId()), friend.getTrueName());
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        // The member's id field, not its userId, names the row to delete.
        map.put("id", members.get(position).id + "");
        ApiManager.deleteGroupMember(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GroupDetail>>() {
                    @Override
                    public void call(BaseEntity<GroupDetail> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "删除成功！");
                            // RESULT_OK tells an activity that started this one for a result that
                            // a member was removed; on a failure code the page stays open and
                            // shows the server's message.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors only show a toast; the list stays as it was.
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }
}
