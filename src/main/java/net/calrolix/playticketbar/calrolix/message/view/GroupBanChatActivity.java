/*
 * Lists a group's members for muting and unmuting, with a header row carrying a group-wide mute
 * switch. onCreate reads the group id from the launching intent. sendRq then fetches group, member
 * and permission data through loadGroupChatDetail, fills groupUserItems and builds a fresh
 * TotalGroupMember adapter on the main thread. Typing in the search box narrows that adapter to a
 * name-filtered copy, and clearing the box reloads from the server. Tapping a member either opens
 * an unban dialog or, if the role check passes, starts GroupBanTimeSettingActivity, whose result
 * marks the row as muted in place.
 */
package net.calrolix.playticketbar.calrolix.message.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.db.GroupMember;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.contact.view.CreateGroupChatActivity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupDetail;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.server.widget.SelectableRoundedImageView;
import net.calrolix.playticketbar.ui.activity.BaseActivity;
import net.calrolix.playticketbar.ui.activity.SelectFriendsActivity;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GroupBanChatActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
        private ListView mTotalListView;
        private EditText mSearch;
        private TextView textview;
        private SwitchButton messageNotification;
        private Dialog dialog;
        /**
         * Read from the "isDeleteGroupMember" intent extra; when true, MyTotalGroupAdapter
         * attaches a long-press delete confirmation to each avatar.
         */
        private boolean isDeleteGroupMember;
        /**
         * Replaced with a new instance on every successful load and narrowed by filterData; item
         * clicks and onActivityResult index into whatever list it holds at that moment.
         */
        private TotalGroupMember adapter;
        /**
         * Taken from the "targetId" extra before the first request, and sent as groupId by sendRq.
         */
        private String mGroupID;
        private static final int CLICK_CONVERSATION_USER_PORTRAIT = 1;
        private List<GroupMember> mGroupMember;
        GroupDetail groupDetail;
        /**
         * Full, unfiltered member list from the last successful load; filterData reads it but
         * never modifies it, so clearing the search can show everyone again.
         */
        private List<GroupUserItem> groupUserItems = new ArrayList<>();
        // 是否新建群组
        private boolean isCreated = false;

        /**
         * Page counter that sendRq and its error callback step back when a later page comes back
         * empty or fails.
         */
        private int pageX = 1;
        /**
         * While true, an empty member list from the server is ignored and the screen keeps its
         * current content.
         */
        private boolean isFirst = true;
        int curPage = 1;

        /**
         * The caller's isManageGroup value from the last load; onItemClick compares it with each
         * member's role to decide whether muting is allowed. Stays 0 until data arrives.
         */
        private int isGroupMannger = 0;

    /**
     * Requests one page of group details and rebuilds the member list from it. With pageSize 10000
     * the whole membership normally arrives in one page, and every call in this class asks for
     * page 1. The result arrives on the main thread through loadGroupChatDetail.
     */
    private void sendRq(final int curPage) {
        // Stored so the field reflects the page most recently requested; the error callback below
        // reads the parameter, not this field.
        this.curPage = curPage;
        Map<String, String> map = new HashMap<>();
        map.put("groupId", mGroupID);
        map.put("pageNo", curPage + "");
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("pageSize", "10000");
        loadGroupChatDetail(map, new ApiCallBack<GroupChatDetailEntity>() {
            @Override
            public void onSucc(final GroupChatDetailEntity data) {
                if (data != null) {
                    // On the first load an empty items list returns here before the switch,
                    // adapter or groupDetail are touched, so groupDetail also stays unset.
                    if (isFirst) {
                        if (data.getGroupUser().getItems().size() <= 0) {
                            return;
                        }
                    }
                    if (GroupBanChatActivity.this.pageX == 1 && !isFirst) {
                        if (data.getGroupUser().getItems().size() > 0) {
                        }
                    } else if (GroupBanChatActivity.this.pageX > 1) {
                        if (!isFirst) {
                            if (data.getGroupUser().getItems().size() > 0) {
                                GroupBanChatActivity.this.groupUserItems.clear();
                            } else if (data.getGroupUser().getItems().size() == 0) {
                                GroupBanChatActivity.this.pageX--;
                                ToastUtils.showShort(mContext, "没有更多数据啦");
                            }
                        }
                    }
                    // A group status of 0 turns the header switch on and 1 turns it off; any other
                    // value leaves the switch as it was.
                    if (data.getGroup().getBanTalkStatus() == 0) {
                        messageNotification.setChecked(true);
                    } else if (data.getGroup().getBanTalkStatus() == 1) {
                        messageNotification.setChecked(false);
                    }
                    GridLayoutManager manager = new GridLayoutManager(mContext, 5);
                    // Cleared and refilled in place rather than replaced, so the list object stays
                    // the same one that filterData iterates.
                    GroupBanChatActivity.this.groupUserItems.clear();
                    GroupBanChatActivity.this.groupUserItems.addAll(data.getGroupUser().getItems());
                    // 获取我在当前群里面的角色
                    isGroupMannger = data.getGroupPurview().getIsManageGroup();
                    // A fresh adapter is built on every successful load. Any search text still in
                    // the box is then applied again to the new list.
                    adapter = new TotalGroupMember(groupUserItems, mContext);
                    // Setting an adapter again redraws the ListView from the new data; the header
                    // view added in onCreate stays in place.
                    mTotalListView.setAdapter(adapter);
                    // Example: with "Li" typed while a reload finishes, the new adapter first
                    // holds all members and is then narrowed to names containing "Li".
                    if (mSearch.length() > 0) {
                        filterData(mSearch.getText().toString());
                    }

                    // 获取群于群成员信息
                    groupDetail = data.getGroup();
                    Log.e("GroupChatDetailEntity", "++++" + data.getGroupUser().getItems().size());
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (!isFirst) {
                    // A failed later page rolls pageX back to one before the requested page, so a
                    // failed request for page 4 leaves pageX at 3; a pageX of 1 is never lowered
                    // here.
                    if (GroupBanChatActivity.this.pageX > 1) {
                        GroupBanChatActivity.this.pageX = curPage - 1;
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Runs the detail request on the io scheduler and delivers the outcome on the Android main
     * thread, so the callbacks may touch views directly. One of three paths follows a response:
     * success data goes to onSucc, an invalid-token code goes to AppManager.startLoninHome with no
     * callback at all, and any other code goes to onMessage with the server's message. A thrown
     * error is printed and reported through onFail.
     */
    void loadGroupChatDetail(Map<String, String> map, final ApiCallBack<GroupChatDetailEntity> callback) {
        ApiManager.getAllGroupChatDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<GroupChatDetailEntity>>() {
            @Override
            public void call(BaseEntity<GroupChatDetailEntity> chatInfoBaseEntity) {
                if (chatInfoBaseEntity.getCode() == Constant.SUCCESS) {
                    callback.onSucc(chatInfoBaseEntity.getData());
                } else if (chatInfoBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(chatInfoBaseEntity.getCode());
                } else {
                    callback.onMessage(chatInfoBaseEntity.getCode(), chatInfoBaseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                System.out.println(throwable);
                callback.onFail();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toatl_member);

        setTitle("群禁言");

        // Must run before the header is built, because addHeaderView and the search listener below
        // use the views looked up here.
        initViews();

        View headerView = View.inflate(this, R.layout.lay_groupmembers_banchat, null);
        messageNotification = (SwitchButton) headerView.findViewById(R.id.sw_group_notfaction);
        messageNotification.setOnCheckedChangeListener(this);
        // The header occupies ListView position 0, which is why the click handler below subtracts
        // one to reach adapter indices.
        mTotalListView.addHeaderView(headerView);

        isDeleteGroupMember = getIntent().getBooleanExtra("isDeleteGroupMember", false);
        mGroupID = getIntent().getStringExtra("targetId");
        // Needs mGroupID set on the line above, since the request sends it as groupId.
        sendRq(1);

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box refetches from the server instead of restoring the local list;
                // any other text filters locally without a request.
                if (s.length() == 0) {
                    sendRq(1);
                } else {
                    filterData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTotalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 位置 0 是头部视图
                if (position < 1) {
                    return;
                }
                // Position 3 in the ListView maps to adapter item 2. A member whose status is 1
                // gets the unban dialog; any other status goes on to the permission check.
                if (((GroupUserItem) adapter.getItem(position - 1)).getBanTalkStatus() == 1) {
                    showUnbanDialog((GroupUserItem) adapter.getItem(position - 1));
                } else {
                    // Muting is refused when the caller's value is greater than or equal to the
                    // member's role: with isGroupMannger 1, a member of role 1 is refused and a
                    // member of role 2 opens the time setting screen.
                    if (isGroupMannger >= ((GroupUserItem) adapter.getItem(position - 1)).getRole()) {
                        ToastUtils.showLong(GroupBanChatActivity.this, "您没有权限!");
                    } else {
                        Intent intent = new Intent(GroupBanChatActivity.this, GroupBanTimeSettingActivity.class);
                        // The index refers to the adapter's current list, which is the filtered
                        // copy when a search is active, and comes back in the result so
                        // onActivityResult can find the same row.
                        intent.putExtra("position", position - 1);
                        intent.putExtra("groupUserItem", (GroupUserItem) adapter.getItem(position - 1));
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
    }

    /**
     * Builds a new list of members whose names contain keywords and hands it to the adapter,
     * leaving groupUserItems untouched. The match is case-sensitive String.contains, so "an"
     * matches "Dan" but not "Anna". Empty keywords give an empty list, though the text watcher
     * sends empty input to sendRq instead. Nothing happens before the first adapter exists.
     */
    private void filterData(String keywords) {
        List<GroupUserItem> beanList = new ArrayList<>();
        if (!TextUtils.isEmpty(keywords)) {
            // 过滤出需要显示的Item传给adapter
            for (GroupUserItem memberBean : groupUserItems) {
                if (memberBean.getUserName().contains(keywords)) {
                    beanList.add(memberBean);
                }
            }
        }
        if (adapter != null) {
            adapter.updateList(beanList);
        }
    }

    private void initViews() {

        mTotalListView = (ListView) findViewById(R.id.total_listview);
        mSearch = (EditText) findViewById(R.id.group_member_search);
        textview = (TextView) findViewById(R.id.textview);
        textview.setVisibility(View.GONE);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();


    }

    /**
     * 移除群成员
     */
    private void deleteGroupMember(final GroupUserItem groupUserItem) {
        // Sends the group id from groupDetail and the member's record id, so it relies on a
        // successful load having set groupDetail. The loading indicator shown here is dismissed on
        // every response and on errors.
        LoadManager.showLoad(mContext, "正在提交");
        Map<String, String> map = new HashMap<>();
        map.put("groupId", "" + groupDetail.getId());
        map.put("id", "" + groupUserItem.getId());

        ApiManager.deleteGroupMember(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<GroupDetail>>() {
            @Override
            public void call(BaseEntity<GroupDetail> groupDetailBaseEntity) {
                LoadManager.dismissLoad();
                if (groupDetailBaseEntity.getCode() == Constant.SUCCESS) {
                    ToastUtils.showShort(mContext, "删除成功！");
                    // The returned detail replaces groupDetail, and the member is removed from the
                    // adapter's current list; during a search only the filtered copy loses it, and
                    // groupUserItems keeps it until the next reload.
                    groupDetail = groupDetailBaseEntity.getData();
                    adapter.removeItem(groupUserItem);
                } else if (groupDetailBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(groupDetailBaseEntity.getCode());
                } else {
                    ToastUtils.showShort(mContext, groupDetailBaseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(mContext, "服务器错误！");
            }
        });
    }

    /**
     * Shows a dialog from an action layout where only the unban entry (d2) and cancel (d3) stay
     * visible. The unban entry sends the member's group id and user id, and every outcome closes
     * the dialog. On success the row is updated in memory rather than reloaded, so its label
     * clears at once.
     */
    private void showUnbanDialog(final GroupUserItem groupUserItem) {
        View view = LayoutInflater.from(GroupBanChatActivity.this).inflate(
                R.layout.mydialogphotolookbig, null);
        final AlertDialog builder = new AlertDialog.Builder(GroupBanChatActivity.this).create();
        builder.setView(view);
        builder.show();
        TextView cancel = (TextView) view.findViewById(R.id.d3);
        TextView deleteliebiao = (TextView) view.findViewById(R.id.d2);
        deleteliebiao.setText("解除禁言");
        TextView guanzhu = (TextView) view.findViewById(R.id.d0);
        guanzhu.setText("禁言");
        guanzhu.setVisibility(View.GONE);
        TextView tiaojuzhiliao = (TextView) view.findViewById(R.id.d1);
        tiaojuzhiliao.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        deleteliebiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // This request uses the key "groupID" and passes the single member's user id under
                // "memberList", unlike the "groupId" key of the load request.
                map.put("groupID", "" + groupUserItem.getGroupId());
                map.put("memberList", "" + groupUserItem.getUserId());
                ApiManager.removeBanGroupUserTalk(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> StringBaseEntity) {
                        LoadManager.dismissLoad();
                        if (StringBaseEntity.getCode() == Constant.SUCCESS) {
                            // 解除禁言成功
                            builder.dismiss();
                            // Changing the item object is enough because the adapter holds the
                            // same instance; notifyDataSetChanged then redraws its label.
                            groupUserItem.setBanTalkStatus(0);
                            adapter.notifyDataSetChanged();
                            ToastUtils.showLong(GroupBanChatActivity.this, "解除禁言成功!");
                        } else {
                            // 解除禁言失败
                            builder.dismiss();
                            ToastUtils.showLong(GroupBanChatActivity.this, "解除禁言失败!");
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        builder.dismiss();
                        ToastUtils.showShort(mContext, "服务器错误!");

                    }
                });

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; only a result code of 1 is acted on. The position sent to
        // GroupBanTimeSettingActivity comes back, and the item at that index in the adapter is
        // marked muted locally, without refetching.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            int position = data.getIntExtra("position", -1);
            String banChatTime = data.getStringExtra("banChatTime");
            ((GroupUserItem) adapter.getItem(position)).setBanTalkStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * RecyclerView adapter that binds avatar and name into social_chatsetting_gridview_item cells.
     * Tapping an avatar opens UserPersonDetailActivity with the member's user id and resource "2".
     * When isDeleteGroupMember is set, a long press asks for confirmation and then calls
     * deleteGroupMember. updateList swaps the backing list reference rather than copying it.
     */
    private class MyTotalGroupAdapter extends RecyclerView.Adapter<ViewHolder> {
            private Context context;
            private List<GroupUserItem> list;

            public void updateList(List<GroupUserItem> newList) {
                this.list = newList;
                notifyDataSetChanged();
            }

            public MyTotalGroupAdapter(Context context, List<GroupUserItem> list) {
                this.context = context;
                this.list = list;
            }


            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.social_chatsetting_gridview_item, parent, false);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                final GroupUserItem bean = list.get(position);
                String imageHead = bean.getImageHead();
                holder.title.setText(bean.getUserName());
                ImageLoader.getInstance().displayImage(imageHead, holder.mImageView, App.getOptions());
                holder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserPersonDetailActivity.class);
                        // The click reads the list at the bound position when tapped, so it uses
                        // whatever list the adapter holds at that time.
                        intent.putExtra("userId", "" + list.get(position).getUserId());
                        intent.putExtra("resource", "2");
                        startActivity(intent);
                    }
                });

                if (isDeleteGroupMember) {
                    holder.mImageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            CusAlert cusAlert = new CusAlert(mContext);
                            // The built dialog is stored in the activity's dialog field, which
                            // both buttons dismiss; a later long press replaces it.
                            dialog = cusAlert.withTitle("温馨提示").withMessage("确定删除该成员？").withNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                }
                            }).withPositiveButton("删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteGroupMember(bean);
                                    dialog.dismiss();
                                }
                            }).show();
                            // Returning false reports the long press as not consumed.
                            return false;
                        }
                    });

                }

            }

            @Override
            public int getItemCount() {
                return list.size();
            }

            /**
             * Removes by equality through List.contains and List.remove; an item that is not
             * present leaves the list and display unchanged.
             */
            public void removeItem(GroupUserItem groupUserItem) {
                if (list.contains(groupUserItem)) {
                    list.remove(groupUserItem);
                    notifyDataSetChanged();
                }
            }
        }

    /**
     * Holds the avatar, name, company text and manager badge of one member cell, looked up by id
     * in the given view. TotalGroupMember also reuses this class as a plain holder and overwrites
     * the fields from its own layout.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
            SelectableRoundedImageView mImageView;
            TextView title ;
            TextView company;
            ImageView groupMannger;

            public ViewHolder(View itemView) {
                super(itemView);
                mImageView = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
                title = (TextView) itemView.findViewById(R.id.tv_username);
                company = (TextView) itemView.findViewById(R.id.share_company);
                groupMannger = (ImageView) itemView.findViewById(R.id.group_manngerText);
            }
        }

        /**
         * 适配器
         */
        private class GridAdapter extends BaseAdapter {
            /**
             * Member cells come first; getCount appends one or two action cells after them.
             */
            private List<GroupUserItem> list;
            Context context;

            /**
             * Lists with 50 or more members are cut to the first 50 through subList, which is a
             * view backed by temlist rather than a copy.
             */
            public GridAdapter(Context context, List<GroupUserItem> temlist) {

                if (temlist.size() >= 50) {
                    list = temlist.subList(0, 50);
                } else {
                    list = temlist;
                }

                this.context = context;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {


                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.social_chatsetting_gridview_item, parent, false);
                }
                SelectableRoundedImageView image = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_avatar);
                TextView text = (TextView) convertView.findViewById(R.id.tv_username);
                ImageView badgeDelete = (ImageView) convertView.findViewById(R.id.badge_delete);


                // With isCreated and 3 members, getCount is 5: positions 0 to 2 are members, 3 is
                // the add cell and 4 the delete cell. Without isCreated getCount is 4, and
                // position 3 is the add cell.
                if (position == getCount() - 1 && isCreated) {

                    text.setText("");
                    badgeDelete.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.icon_btn_deleteperson);
                    image.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GroupBanChatActivity.this, SelectFriendsActivity.class);
                            intent.putExtra("isDeleteGroupMember", true);
                            intent.putExtra("GroupId", list.get(position).getGroupId());
                            // Request code 101 marks the delete-member selection, while
                            // onActivityResult only checks the result code.
                            startActivityForResult(intent, 101);


                        }
                    });

                } else if ((isCreated && position == getCount() - 2) || (!isCreated && position == getCount() - 1)) {
                    text.setText("");
                    badgeDelete.setVisibility(View.GONE);
                    // The add cell opens CreateGroupChatActivity without passing any group data.
                    image.setImageResource(R.drawable.jy_drltsz_btn_addperson);
                    image.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CreateGroupChatActivity.class);
                            startActivity(intent);
                        }
                    });
                    // 正常情况下显示群成员姓名和头像
                } else {
                    GroupUserItem bean = list.get(position);
                    String imageHead = bean.getImageHead();
                    text.setText(bean.getUserName());
                    ImageLoader.getInstance().displayImage(imageHead, image, App.getOptions());
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, UserPersonDetailActivity.class);
                            intent.putExtra("userId", "" + list.get(position).getUserId());
                            intent.putExtra("resource", "2");
                            startActivity(intent);
                        }
                    });
                }
                return convertView;
            }

            @Override
            public int getCount() {
                // One extra cell for adding members, plus a second for deleting members when
                // isCreated.
                if (isCreated) {
                    return list.size() + 2;
                } else {
                    return list.size() + 1;
                }

            }

            @Override
            public Object getItem(int position) {
                // Meaningful only for member positions; the action cells have no backing item.
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            public void updateListView(List<GroupUserItem> list) {
                this.list = list;
                notifyDataSetChanged();
            }

        }

        /*
        *总群成员的适配器
         */
        class TotalGroupMember extends BaseAdapter {
            /**
             * Backs the main ListView; it starts as groupUserItems itself and is swapped for
             * filtered copies by updateList.
             */
            private List<GroupUserItem> list;
            private Context context;
            /**
             * Reassigned on every getView call, so it only refers to the row currently being
             * bound.
             */
            private ViewHolder holder;

            public void updateList(List<GroupUserItem> temlist) {
                this.list = temlist;
                notifyDataSetChanged();
            }

            /*
            * 删除群成员
             */
            public void removeItem(GroupUserItem groupUserItem) {
                // Removes by equality from whichever list is current, full or filtered.
                if (list.contains(groupUserItem)) {
                    list.remove(groupUserItem);
                    notifyDataSetChanged();
                }
            }

            public TotalGroupMember(List<GroupUserItem> list, Context context) {
                this.list = list;
                this.context = context;

            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // New rows are inflated from group_ban_chat and keep their holder in the view tag;
                // recycled rows reuse that holder without another findViewById.
                if (convertView == null) {
                    holder = new ViewHolder(parent);
                    convertView = LayoutInflater.from(context).inflate(R.layout.group_ban_chat, parent, false);
                    holder.mImageView = (SelectableRoundedImageView) convertView.findViewById(R.id.share_icon);
                    holder.title = (TextView) convertView.findViewById(R.id.share_name);
                    holder.company = (TextView) convertView.findViewById(R.id.share_company);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                GroupUserItem bean = list.get(position);

                String imageHead = bean.getImageHead();
                holder.title.setText(bean.getUserName());
                // Status 0 clears the label and 1 shows "禁言中"; any other value keeps the text the
                // recycled row already had.
                if (bean.getBanTalkStatus() == 0) {
                    holder.company.setText("");
                } else if (bean.getBanTalkStatus() == 1) {
                    holder.company.setText("禁言中");
                }
                ImageLoader.getInstance().displayImage(imageHead, holder.mImageView, App.getOptions());
                return convertView;
            }


            /**
             * Same effect as updateList: replaces the list reference and redraws.
             */
            public void updateListView(List<GroupUserItem> list) {
                this.list = list;
                notifyDataSetChanged();
            }

        }


}
