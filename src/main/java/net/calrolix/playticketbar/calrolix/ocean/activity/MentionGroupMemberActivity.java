/*
 * Shows the members of one group chat and lets the user pick one to mention in a conversation. The
 * group id comes from the intent, and the whole member list is requested from the server. Owners
 * and admins are put in front of the other members, which are sorted with the pinyin comparator,
 * and that merged list backs the ListView. Typing filters it by nickname, and clearing the box
 * requests it again. A row click hands the member to RongMentionManager and closes the screen.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;
import net.calrolix.playticketbar.calrolix.ocean.util.pinyinComparatorGroupUser;
import net.calrolix.playticketbar.server.pinyin.SideBar;
import net.calrolix.playticketbar.server.widget.SelectableRoundedImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MentionGroupMemberActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.group_dialog)
    TextView group_dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.group_member_search)
    EditText group_member_search;
    /**
     * Full list shown after each load: managers first, then the sorted other members.
     * mContactAdapter is built over this same list object, so changes to it show in the view.
     */
    private ArrayList<GroupUserItem> contactBeanList = new ArrayList<>();
    /**
     * Members whose role is 1 or 2, kept in the order the server returned them. It is cleared and
     * refilled on each load.
     */
    private ArrayList<GroupUserItem> manngerList = new ArrayList<>();
    private TotalGroupMember manngerAdapter;
    /**
     * Replaced in initData by the "groupid" extra, which is null when the intent lacks it. Sent as
     * groupId on every member request.
     */
    String fromConversationId="";
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "选择联系人");
        // initData must run first, because sendRq reads fromConversationId for its groupId
        // parameter. The response comes back through the main-thread scheduler.
        initData();
        sendRq(1);
        initView();


    }

    private void initData() {
        fromConversationId=getIntent().getStringExtra("groupid");
    }

    private void addHeader() {
        View header= LayoutInflater.from(mContext).inflate(R.layout.lay_mention_group_header,null);
        ListView listView=(ListView)header.findViewById(R.id.lv_header);
        manngerAdapter=new TotalGroupMember(manngerList,mContext);
        listView.setAdapter(manngerAdapter);
        listview.addHeaderView(header);
    }



    private void initView() {
        sidrbar.setTextView(group_dialog);
        // On a letter touch, the list jumps to the first entry of contactBeanList whose first
        // letter equals it, offset by the header count. Managers sit at the front, so a manager
        // with the matching letter is found before the sorted members. A letter no entry has
        // leaves the list where it is.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                for (int i = 0; i < contactBeanList.size(); i++) {
                    if (TextUtils.equals(s,contactBeanList.get(i).getFirstLetter())) {
                        listview.setSelection(i+listview.getHeaderViewsCount());
                        break;
                    }
                }

            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes whatever list the adapter holds at that moment, so after a
                // search it refers to the filtered list. The member becomes a UserInfo built from
                // user id, user name and head image URI. finish then leaves the screen.
                UserInfo userInfo = new UserInfo(String.valueOf(((GroupUserItem) mContactAdapter.getItem(position)).getUserId()), ((GroupUserItem) mContactAdapter.getItem(position)).getUserName(), Uri.parse(((GroupUserItem) mContactAdapter.getItem(position)).getImageHead()));

                RongMentionManager.getInstance().mentionMember(userInfo);
                finish();
            }
        });

        group_member_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box reloads the full list from the server, which also rebuilds the
                // adapter. Any other text filters contactBeanList locally without a request.
                if (s.length() == 0) sendRq(1);
                else
                    filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    /**
     * Case-sensitive substring match on nickname over contactBeanList, managers included. An
     * empty search yields an empty list. The adapter gets a new list rather than a changed
     * contactBeanList.
     */
    private void filterData(String search) {
        List<GroupUserItem> filterList = new ArrayList<>();

        if (!TextUtils.isEmpty(search)) {
            for (GroupUserItem contactBean : contactBeanList) {
                String nickname = contactBean.getUserNickname();
                if (nickname != null && nickname.contains(search)) {
                    filterList.add(contactBean);
                }
            }
        }
        if (mContactAdapter != null) {
            // Only the adapter's reference changes. contactBeanList stays complete, so each new
            // search starts again from all members.
            mContactAdapter.updateList(filterList);
        }
    }

    //请求群成员数据
    private TotalGroupMember mContactAdapter;
    int curPage=1;
    private void  sendRq(int page) {

        this.curPage=page;
        Map<String, String> parames=new HashMap<>();
        parames.put("groupId", fromConversationId);
        parames.put("userId", UserManager.getInstance().getUserId());
        parames.put("pageNo", page+"");
        // Asks for up to 10000 members in one page. Every call in this class uses page 1.
        parames.put("pageSize", 10000+"");
        loadGroupChatDetail(parames, new ApiCallBack<GroupChatDetailEntity>() {
            @Override
            public void onSucc(GroupChatDetailEntity data) {
                contactBeanList.clear();
                manngerList.clear();
                for (GroupUserItem item:data.getGroupUser().getItems()){
                    // Role 1 or 2 goes to the manager list and any other role to the ordinary
                    // list. Both branches set the first letter from the user name, and the side
                    // bar lookup compares against that value.
                    if (item.getRole()==1||item.getRole()==2) {
                        manngerList.add(item);
                        item.setFirstLetter(item.getUserName());
                    }else {
                        item.setFirstLetter(item.getUserName());
                        contactBeanList.add(item);
                    }
                }
                // Only ordinary members are sorted. Managers are then inserted at indexes 0, 1, 2…
                // so they keep server order at the front. Example: managers [M1, M2] and sorted
                // members [A, B] give [M1, M2, A, B].
                Collections.sort(contactBeanList, new pinyinComparatorGroupUser());
                // 群主和管理员排在最前面
                int temp=0;
                for (GroupUserItem item:manngerList){
                    contactBeanList.add(temp,item);
                    temp++;
                }

                // A new adapter over contactBeanList replaces the old one on each load, dropping
                // any filtered list it held.
                mContactAdapter = new TotalGroupMember(contactBeanList,mContext);
                listview.setAdapter(mContactAdapter);
                // If text was typed while the request was running, the fresh list is filtered
                // again so the rows match the search box.
                if (group_member_search.length() > 0) {
                    filterData(group_member_search.getText().toString());
                }
            }

            @Override
            public void onMessage(int code, String message) {

            }

            @Override
            public void onFail() {

            }
        });
    }


    /**
     * Runs the request on the IO scheduler and delivers the result on the main thread. A SUCCESS
     * code passes the data to onSucc. The INVOIDTOKEN code goes to AppManager.startLoninHome
     * without calling the callback. Other codes go to onMessage, and a thrown error is printed,
     * then reported through onFail.
     */
    void loadGroupChatDetail(Map<String, String> parames, final ApiCallBack<GroupChatDetailEntity> callBack){
        ApiManager.getAllGroupChatDetail(parames)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GroupChatDetailEntity>>() {
                    @Override
                    public void call(BaseEntity<GroupChatDetailEntity> respBody) {
                        if (respBody.getCode()==Constant.SUCCESS)
                            callBack.onSucc(respBody.getData());
                        else if (respBody.getCode()==Constant.INVOIDTOKEN){
                            AppManager.startLoninHome(respBody.getCode());
                        }
                        else
                            callBack.onMessage(respBody.getCode(),respBody.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        System.out.println(throwable);
                        callBack.onFail();
                    }
                });
    }




    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_mention_group_member;
    }


    /**
     * ListView adapter that stores the list it is given by reference, both in the constructor and
     * in updateList. For mContactAdapter, removeItem therefore removes from contactBeanList itself
     * until a filter swaps the list.
     */
    class TotalGroupMember extends BaseAdapter {

        private Context context;
        private List<GroupUserItem> list;
        private ViewHolder holder ;
        public void updateList(List<GroupUserItem> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void removeItem(GroupUserItem item){
            if (list.contains(item)){
                list.remove(item);
                notifyDataSetChanged();
            }
        }

        public TotalGroupMember(List<GroupUserItem> list, Context mContext) {
            this.list = list;
            this.context = mContext;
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
            // A new row inflates share_item and keeps its views in a holder stored as the row's
            // tag. A recycled row gets its holder back from that tag. The holder is built with
            // parent, then each of its fields is replaced by a lookup in the inflated row.
            if (convertView == null) {
                holder = new MentionGroupMemberActivity.ViewHolder(parent);
                convertView = LayoutInflater.from(context).inflate(R.layout.share_item, parent, false);
                holder.mImageView = (SelectableRoundedImageView) convertView.findViewById(R.id.share_icon);
                holder.title = (TextView) convertView.findViewById(R.id.share_name);
                holder.company = (TextView) convertView.findViewById(R.id.share_company);
                //群主、管理员
                holder.groupMannger = (TextView) convertView.findViewById(R.id.group_manngerText);
                convertView.setTag(holder);
            } else {
                holder = (MentionGroupMemberActivity.ViewHolder) convertView.getTag();
            }
            GroupUserItem bean = list.get(position);
            String name = bean.getImageHead();
            holder.title.setText(bean.getUserNickname());
            holder.company.setText(bean.getCompany());
            ImageLoader.getInstance().displayImage(name, holder.mImageView, App.getOptions());
            // Role 1 shows the owner label and role 2 the admin label. The label is cleared
            // otherwise, so a recycled row does not keep an earlier member's label.
            if (bean.getRole()==1){
                holder.groupMannger.setText("群主");
            }else if (bean.getRole()==2){
                holder.groupMannger.setText("管理员");
            }else {
                holder.groupMannger.setText("");
            }

            return convertView;
        }
    }

    /**
     * Holds four row views and is used here only as a ListView row tag. Its constructor fills the
     * fields from the given view, which getView then overwrites.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView mImageView;
        TextView title;
        TextView company;
        TextView groupMannger;

        public ViewHolder(View convertView) {
            super(convertView);
            mImageView = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_avatar);
            title = (TextView) convertView.findViewById(R.id.tv_username);
            company = (TextView) convertView.findViewById(R.id.share_company);
            //群主、管理员
            groupMannger = (TextView) convertView.findViewById(R.id.group_manngerText);

        }
    }
}
