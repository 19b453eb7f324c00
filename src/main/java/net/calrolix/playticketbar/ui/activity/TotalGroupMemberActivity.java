/*
 * Shows every member of a group chat in a list that a nickname search box can narrow, with
 * optional long-press removal. onCreate reads the group id and a delete flag from the launching
 * Intent and calls sendRq(1), which goes through loadGroupChatDetail. A successful fetch refills
 * the shared groupUserItems, builds a fresh TotalGroupMember adapter over it and stores
 * groupDetail. Typing filters groupUserItems into a new list for the adapter, and clearing the box
 * fetches again from the server. deleteGroupMember reads groupDetail, so a fetch must have
 * succeeded first, and on success it removes the member from the adapter's list and from
 * groupUserItems.
 */
package net.calrolix.playticketbar.ui.activity;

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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Activity listing the group's members, opened with a "targetId" group id and an optional
 * "isDeleteGroupMember" flag.
 */
public class TotalGroupMemberActivity extends BaseActivity {
    private ListView mTotalListView;
    private EditText mSearch;
    private String mGroupID;
    private List<GroupMember> mGroupMember;
    /**
     * Taken from the Intent extra; when true, long-press removal is attached to the list rows and
     * to MyTotalGroupAdapter avatars.
     */
    private boolean isDeleteGroupMember;
    private final static int CLICK_CONVERSATION_USER_PORTRAIT = 1;
    /**
     * Holds the confirmation dialog currently shown, so its button listeners can dismiss it; each
     * long press replaces it.
     */
    private Dialog dialog;
    /**
     * Rebuilt on every successful fetch and null until the first one; filterData and deletion
     * always act on the current instance.
     */
    private TotalGroupMember adapter;
    /**
     * The full, unfiltered member list; it is cleared and refilled in place rather than replaced,
     * and a freshly built adapter holds this same object.
     */
    private List<GroupUserItem> groupUserItems = new ArrayList<>();
    /**
     * Group info from the last fetch, replaced by the server's reply after a delete;
     * deleteGroupMember needs it to be non-null.
     */
    GroupDetail groupDetail;
    /**
     * Read only by GridAdapter, where it decides whether one or two button cells follow the
     * members; nothing shown here sets it to true.
     */
    private boolean isCreated = false;

    /**
     * Paging bookkeeping used by sendRq's callbacks; pageX and isFirst keep their initial values
     * in the shown code, so their branches only run if something else changes them.
     */
    private int pageX = 1;
    private boolean isFirst = true;
    int curPage = 1;

    /**
     * Records curPage in the field and requests that page for mGroupID on behalf of the current
     * user; the reply arrives on the main thread through loadGroupChatDetail.
     */
    private void sendRq(final int curPage) {
        this.curPage = curPage;
        Map<String,String> map=new HashMap<>();
        map.put("groupId",mGroupID);
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("pageNo", curPage + "");
        // A page size of 10000 lets the single page 1 request carry the whole member list.
        map.put("pageSize", "10000");
        loadGroupChatDetail(map, new ApiCallBack<GroupChatDetailEntity>() {
            @Override
            public void onSucc(GroupChatDetailEntity bean) {
                // Success with no data returns early, leaving the list, adapter and groupDetail
                // untouched.
                if (bean == null) {
                    return;
                }
                // While isFirst is true, a reply with no members is ignored and the previous list
                // stays on screen.
                if (!(isFirst && bean.getGroupUser().getItems().size() <=0)) {
                    // After the first load and past page one, a non-empty page clears the items,
                    // while an empty page steps pageX back and shows a "no more data" toast.
                    if (pageX > 1 && !isFirst) {
                        if (bean.getGroupUser().getItems().size() > 0) {
                            groupUserItems.clear();
                        } else if (bean.getGroupUser().getItems().size() == 0) {
                            pageX--;
                            ToastUtils.showShort(mContext,"没有更多数据啦");
                        }
                    }

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,5);
                    // Clearing and refilling in place keeps the groupUserItems object the same, so
                    // any holder of the reference sees the new members.
                    groupUserItems.clear();
                    groupUserItems.addAll(bean.getGroupUser().getItems());

                    // The new adapter wraps groupUserItems itself, not a copy, until filterData
                    // hands it a filtered list.
                    adapter = new TotalGroupMember(groupUserItems, mContext);
                    mTotalListView.setAdapter(adapter);
                    // Text typed while the request was in flight is applied again, so the rows
                    // shown match the search box.
                    if (mSearch.length() > 0) {
                        filterData(mSearch.getText().toString());
                    }

                    // Kept for deleteGroupMember, which sends this group's id.
                    groupDetail = bean.getGroup();
                    Log.e("GroupChatDetailEntity", "++++" + bean.getGroupUser().getItems().size());
                }
            }

            @Override
            public void onMessage(int code, String msg) {
                // A non-success code other than the token one rolls pageX back to the page before
                // the one requested, under the same paging conditions.
                if (!isFirst && pageX > 1 ) {
                    pageX = curPage - 1 ;
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread, so every callback may
     * touch views. SUCCESS passes the data (possibly null) to onSucc; INVOIDTOKEN goes to
     * AppManager.startLoninHome and calls no callback; any other code goes to onMessage; a thrown
     * error is printed and reported through onFail.
     */
    void loadGroupChatDetail(Map<String, String> params, final ApiCallBack<GroupChatDetailEntity> callBack) {
        ApiManager.getAllGroupChatDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GroupChatDetailEntity>>() {
                    @Override
                    public void call(BaseEntity<GroupChatDetailEntity> bean) {
                        if (bean.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(bean.getData());
                        } else if (bean.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(bean.getCode());
                        } else {
                            callBack.onMessage(bean.getCode(), bean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        System.out.println(throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * initViews must run before the listeners are attached, and mGroupID must be read before
     * sendRq(1), because the request map takes the group id at call time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toatl_member);
        setTitle(R.string.total_member);
        initViews();
        isDeleteGroupMember = getIntent().getBooleanExtra("isDeleteGroupMember", false);
        mGroupID = getIntent().getStringExtra("targetId");
        sendRq(1);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box fetches the full list from the server again; any other text
                // filters the local groupUserItems.
                if (s.length() == 0)
                    sendRq(1);
                    else
                        filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTotalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TotalGroupMemberActivity.this, UserPersonDetailActivity.class);
                // getItem resolves against the adapter's current list, filtered or not, so the
                // position matches the visible row; the user id travels as a string extra.
                intent.putExtra("userId", ((GroupUserItem) adapter.getItem(position)).getUserId() + "");
                intent.putExtra("resource", "2");
                startActivity(intent);

            }
        });
        // Long-press removal is wired up only when the launching Intent allowed it.
        if (isDeleteGroupMember)
            mTotalListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    CusAlert cusAlert = new CusAlert(mContext);
                    dialog = cusAlert.withTitle("温馨提示").withMessage("确定删除该成员？").withNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }).withPositiveButton("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refuses to remove the current user: the row's user id is compared
                            // with UserManager's id parsed as a Long, and on a match a toast is
                            // shown and the dialog closed.
                            if (((GroupUserItem) adapter.getItem(position)).getUserId() == Long.valueOf(UserManager.getInstance().getUserId())) {
                                ToastUtils.showLong(TotalGroupMemberActivity.this, "不可以对自己执行此操作!");
                                dialog.dismiss();
                                return;
                            }
                            // The row is looked up again when Delete is tapped, using the position
                            // captured at long-press time.
                            deleteGroupMember((GroupUserItem) adapter.getItem(position));
                            dialog.dismiss();
                        }
                    }).show();
                    // Returning true consumes the long press, so the ordinary item click does not
                    // also open the profile.
                    return true;
                }
            });
    }

    /**
     * Case-sensitive substring match on the nickname shown in the rows. The result is a new
     * list, so removals made while filtered are also applied to groupUserItems separately.
     */
    private void filterData(String filterStr) {
        List<GroupUserItem> filterStrList = new ArrayList<>();
        // An empty filter leaves filterStrList empty and null nicknames never match; for example
        // "Al" matches "Alice" but not "alice".
        if (!TextUtils.isEmpty(filterStr)) {
            for (GroupUserItem info : groupUserItems) {
                String nickname = info.getUserNickname();
                if (nickname != null && nickname.contains(filterStr)) {
                    filterStrList.add(info);
                }
            }
        }

        // Before the first successful fetch there is no adapter, so the filter does nothing.
        if (adapter != null) {
            adapter.updateList(filterStrList);
        }

    }


    /**
     * A text view from the layout that initViews hides at startup.
     */
    private TextView textview;

    /**
     * Binds the list, search box and hidden text view; onCreate and the fetch callback depend on
     * these fields being set.
     */
    private void initViews() {
        mTotalListView = (ListView) findViewById(R.id.total_listview);
        mSearch = (EditText) findViewById(R.id.group_member_search);
        textview = (TextView) findViewById(R.id.textview);
        textview.setVisibility(View.GONE);
    }

    /**
     * 删除群聊成员
     */
    private void deleteGroupMember(final GroupUserItem member) {
        LoadManager.showLoad(mContext, "正在提交");
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupDetail.getId() + "");
        map.put("id", member.getId() + "");
        ApiManager.deleteGroupMember(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GroupDetail>>() {
                    @Override
                    public void call(BaseEntity<GroupDetail> GroupDetailBaseEntity) {
                        LoadManager.dismissLoad();
                        if (GroupDetailBaseEntity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "删除成功！");
                            groupDetail = GroupDetailBaseEntity.getData();
                            // Unfiltered, the adapter's list is groupUserItems, so the second
                            // remove finds nothing; filtered, both lists hold the member and each
                            // needs the removal so a later filter cannot show it again.
                            adapter.removeItem(member);
                            groupUserItems.remove(member);
                        } else if (GroupDetailBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(GroupDetailBaseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, GroupDetailBaseEntity.getMessage());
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
     * 全部成员适配器
     */
    class TotalGroupMember extends BaseAdapter {
        /**
         * A single holder field reused across getView calls; it is only meaningful within one
         * call.
         */
        private ViewHolder holder;


        /**
         * Either groupUserItems itself or a filtered copy from filterData.
         */
        private List<GroupUserItem> list;
        private Context context;
        /**
         * Swaps in the reference, not a copy, then redraws.
         */
        public void updateList(List<GroupUserItem> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Does nothing if the element is absent; otherwise removes it from whichever list the
         * adapter currently holds and redraws.
         */
        public void removeItem(GroupUserItem elem) {
            if (list.contains(elem)) {
                list.remove(elem);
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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // ViewHolder is first built around the parent, and its four view fields are then
            // overwritten with lookups in the inflated share_item row.
            if (convertView == null) {
                holder = new ViewHolder(parent);

                convertView = LayoutInflater
                        .from(context)
                        .inflate(
                                R.layout.share_item, parent,
                                false);

                holder.mImageView = (SelectableRoundedImageView) convertView.findViewById(R.id.share_icon);
                holder.title = (TextView) convertView.findViewById(R.id.share_name);
                holder.company = (TextView) convertView.findViewById(R.id.share_company);
                holder.groupMannger = (TextView) convertView.findViewById(R.id.group_manngerText);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GroupUserItem bean = list.get(position);
            String headIcon = bean.getImageHead();
            holder.title.setText(bean.getUserNickname());
            // The car number, when present, follows the company after two spaces, for example
            // company "A" and car "B" give "A  B".
            if (TextUtils.isEmpty(bean.getCarNumber())) {
                holder.company.setText(bean.getCompany());
            } else {
                holder.company.setText(bean.getCompany() + "  " + bean.getCarNumber());
            }
            ImageLoader.getInstance().displayImage(headIcon, holder.mImageView, App
                    .getOptions());
            // Role 1 and role 2 get labels; every other role clears the text, which a recycled row
            // needs so it does not keep the previous label.
            if (bean.getRole() == 1) {
                holder.groupMannger.setText("群主");
            } else if (bean.getRole() == 2) {
                holder.groupMannger.setText("管理员");
            } else {
                holder.groupMannger.setText("");
            }

            return convertView;
        }


        /**
         * Same effect as updateList: replaces the list reference and redraws.
         */
        public void updateListView(List<GroupUserItem> filterList) {

            this.list = filterList;
            notifyDataSetChanged();
        }

    }

    /**
     * RecyclerView adapter over social_chatsetting_gridview_item cells that shows user names and
     * avatars, opening a profile on tap and offering removal on long press when the flag is set.
     */
    private class MyTotalGroupAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context context;
        private List<GroupUserItem> list;

        public void updateList(List<GroupUserItem> list) {
            this.list = list;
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
            String headIcon = bean.getImageHead();
            // Shows getUserName, while the list rows show getUserNickname.
            holder.title.setText(bean.getUserName());
            ImageLoader.getInstance().displayImage(headIcon, holder.mImageView, App
                    .getOptions());
            // The member is looked up at click time using the position captured when the cell was
            // bound.
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserPersonDetailActivity.class);
                    intent.putExtra("userId", list.get(position).getUserId() + "");
                    intent.putExtra("resource", "2");
                    startActivity(intent);
                }
            });
            if (isDeleteGroupMember)
                holder.mImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CusAlert cusAlert = new CusAlert(mContext);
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
                        return false;
                    }
                });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Does nothing if the element is absent; otherwise removes it and redraws the whole
         * adapter.
         */
        public void removeItem(GroupUserItem elem) {
            if (list.contains(elem)) {
                list.remove(elem);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Shared by both adapters; looks up four ids in the given view, and any id the view lacks
     * leaves its field null.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView mImageView;
        TextView title;

        TextView company,groupMannger;

        public ViewHolder(View view) {
            super(view);
            mImageView = (SelectableRoundedImageView) view.findViewById(R.id.iv_avatar);
            title = (TextView) view.findViewById(R.id.tv_username);
            company = (TextView) view.findViewById(R.id.share_company);
            groupMannger = (TextView) view.findViewById(R.id.group_manngerText);
        }
    }

    /**
     * Grid adapter that shows at most 50 members followed by button cells: with 3 members and
     * isCreated false the count is 4 and position 3 is the add button; with isCreated true the
     * count is 5, position 3 is add and position 4 is delete.
     */
    private class GridAdapter extends BaseAdapter {

        Context context;
        private List<GroupUserItem> list;

        public GridAdapter(Context context, List<GroupUserItem> list) {
            // subList returns a view of the first 50 entries backed by the list passed in, not a
            // copy.
            if (list.size() >= 50) {
                this.list = list.subList(0, 50);
            } else {
                this.list = list;
            }
            this.context = context;

        }

        @Override
        public int getCount() {
            return isCreated ? (list.size() + 2) : list.size()+1;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled cells are reused, but the child views are looked up and their click
                // listeners set again on every call, so a cell never keeps a previous action.
                convertView = LayoutInflater.from(context).inflate(R.layout.social_chatsetting_gridview_item, parent, false);
            }
            SelectableRoundedImageView iv_avatar = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_avatar);
            TextView tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            ImageView badge_delete = (ImageView) convertView.findViewById(R.id.badge_delete);
            // The last cell when isCreated is true shows the delete-member icon and starts
            // SelectFriendsActivity for result with request code 101.
            if (position == getCount() - 1 && isCreated) {
                tv_username.setText("");
                badge_delete.setVisibility(View.GONE);
                iv_avatar.setImageResource(R.drawable.icon_btn_deleteperson);
                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TotalGroupMemberActivity.this, SelectFriendsActivity.class);
                        intent.putExtra("isDeleteGroupMember", true);
                        intent.putExtra("GroupId", list.get(position).getGroupId());
                        startActivityForResult(intent, 101);
                    }
                });
            } else if ((isCreated && position == getCount() - 2) || (!isCreated && position == getCount() - 1)) {
                tv_username.setText("");
                badge_delete.setVisibility(View.GONE);
                iv_avatar.setImageResource(R.drawable.jy_drltsz_btn_addperson);
                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, CreateGroupChatActivity.class));
                    }
                });
            } else {
                // Every other position is a member cell that shows the user name and avatar and
                // opens that user's profile on tap.
                final GroupUserItem bean = list.get(position);
                String headIcon = bean.getImageHead();
                tv_username.setText(bean.getUserName());
                ImageLoader.getInstance().displayImage(headIcon, iv_avatar, App
                        .getOptions());
                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserPersonDetailActivity.class);
                        intent.putExtra("userId", list.get(position).getUserId() + "");
                        intent.putExtra("resource", "2");
                        startActivity(intent);
                    }
                });
            }

            return convertView;
        }

        /**
         * Replaces the list reference directly; unlike the constructor, it applies no 50-item cap.
         */
        public void updateListView(List<GroupUserItem> list) {
            this.list = list;
            notifyDataSetChanged();
        }

    }
}
