/*
 * Binds a list of group announcements to rows showing the author name, avatar, content and a
 * relative publish time, and lets users act on them from the row. A delete icon is shown only to
 * the author or a group manager, and tapping it sends a delete request. On success the request
 * removes the announcement from the adapter's list and refreshes the view. The author can also tap
 * the row to open GroupNoticeActivity with the announcement's data for editing.
 */
package net.calrolix.playticketbar.calrolix.ocean.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.ocean.bean.AnnouncementVo;
import net.calrolix.playticketbar.ui.activity.GroupNoticeActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AnnoucenmentRecyclerAdapter extends RecyclerAdapter<AnnouncementVo> {
    /**
     * Holds the same list object passed to the superclass constructor, so removing an entry here
     * shrinks the data the adapter was built with.
     */
    List<AnnouncementVo> announcementVoList;
    private Context context;
    /**
     * Supplies the current user's group permissions that decide whether the delete icon appears.
     */
    private GroupChatDetailEntity chatDetailEntity;

    public AnnoucenmentRecyclerAdapter(Context adapterContext, List<AnnouncementVo> adapterData, GroupChatDetailEntity chatDetailEntity) {
        super(adapterContext, adapterData);
        this.announcementVoList = adapterData;
        this.context = adapterContext;
        this.chatDetailEntity = chatDetailEntity;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Returns the position itself, so each row reports a distinct view type value; the
        // inflated layout is the same for all of them.
        return position;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.lay_announcement, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder holder, final AnnouncementVo item) {
        // A null entry leaves the holder's views as they are.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_user_name, item.getUser_name());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_publish_time, TimeUtil.timeLogicNew(item.getUpdatedAt()));
        FrecsoUtils.loadImage(item.getHeading(), (SimpleDraweeView) holder.getView(R.id.roadinfo_avator));

        // Compares as strings because the stored user id is a String and the item's is numeric:
        // user "42" and item user_id 42 give "42" equals "42", so the icon shows. A non-author
        // sees it only when IsManageGroup is 1.
        if (!UserManager.getInstance().getUserId().equals(item.getUser_id() + "") && chatDetailEntity.getGroupPurview().getIsManageGroup() != 1) {
            holder.setVisible(R.id.im_right_delete, false);
        } else {
            holder.setVisible(R.id.im_right_delete, true);
            //删除公告按钮
            holder.setOnClickListener(R.id.im_right_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group id is turned into a string for the request map; the item is passed
                    // too so that exact object can be removed on success.
                    deleteAnnoucement(item.getGroup_id() + "", item.getId(), item);
                }
            });

        }


//如果是自己的公告拥有编辑权限

        if (UserManager.getInstance().getUserId().equals(item.getUser_id() + "")) {
            //item点击事件
            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the author reaches this branch, so the editor opens only for the user's
                    // own announcements.
                    Intent intent = new Intent(mContext, GroupNoticeActivity.class);
                    // The conversation type and target id tell the editor which group chat the
                    // announcement belongs to; id and content let it load the existing text.
                    intent.putExtra("conversationType", Conversation.ConversationType.GROUP.getValue());
                    intent.putExtra("targetId", item.getGroup_id()+"");
                    intent.putExtra("id", item.getId());
                    intent.putExtra("content", item.getContent());
                    context.startActivity(intent);
                }
            });
        } else {
            // Clears any listener left by an earlier binding, since a reused holder may have
            // belonged to the author's own row.
            holder.setOnItemClickListener(null);
        }

    }


    /**
     * Runs the delete call on the IO scheduler and handles the reply on the main thread, where
     * touching the list and the views is allowed. Every path through the success and error
     * callbacks dismisses the loading dialog shown at the start.
     */
    private void deleteAnnoucement(String groupId, final int id, final AnnouncementVo item) {
        LoadManager.showLoad(context, "正在删除");
        Map<String, String> map = new HashMap<>();
        map.put("group_id",groupId);
        map.put("id",id+"");
        ApiManager.DELETEANNOUNCEMENT(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        LoadManager.dismissLoad();
                        if (entity.getCode() == Constant.SUCCESS) {

                            ToastUtils.showShort(mContext, "删除成功！");
                            // Removes by object identity or equals, not by index, so a row that
                            // has moved since binding is still the one removed.
                            announcementVoList.remove(item);
                            notifyDataSetChanged();
                        } else {
                            // An invalid-token code sends the user back to login instead of
                            // showing the server message.
                            if (entity.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(entity.getCode());
                            } else {
                                ToastUtils.showShort(mContext, entity.getMessage());
                            }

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


}
