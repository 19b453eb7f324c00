/*
 * Shows one friend request and lets the user accept or ignore it. bindData fills the name,
 * company, request time, source, verified badge and the divider, and uses the status to choose
 * between the agree and ignore buttons or a result text. It also attaches listeners that write
 * state and id into a map shared by both buttons and pass it to dealFriedns. dealFriedns sends the
 * map with signed headers through ContactModel.dealFriends. On success it updates the row, the
 * bean's status and the local new-friend record, and for an accept it stores the contact if it is
 * not already saved. On failure it turns the buttons back on. Two static helpers turn a timestamp
 * in seconds into a Date or a Chinese-formatted string.
 */
package net.calrolix.playticketbar.calrolix.contact.holder;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.contact.bean.NewFriendBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.dbentity.NewFriendEntity;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.NewFriendDbUtils;

/**
 * 这是一个新的朋友的ViewHolder
 */
public class NewFriendHolder extends BasicHolder<NewFriendBean> {
    @Bind(R.id.newf_freco_ic)
    SimpleDraweeView newfFrecoIc;
    @Bind(R.id.newf_tv_name)
    TextView newfTvName;
    @Bind(R.id.newf_tv_firm)
    TextView newfTvFirm;
    @Bind(R.id.newf_iv_isvip)
    ImageView newfIvIsvip;
    @Bind(R.id.newf_tv_from)
    TextView newfTvFrom;
    @Bind(R.id.newf_bt_ignore)
    Button newfBtIgnore;
    @Bind(R.id.newf_bt_agree)
    Button newfBtAgree;
    @Bind(R.id.newf_bt_add)
    Button newfBtAdd;
    @Bind(R.id.newf_tv_isadded)
    TextView newfTvIsadded;
    @Bind(R.id.tv_from)
    TextView mTvFrom;
    @Bind(R.id.contact_ll)
    LinearLayout mContactLl;
    @Bind(R.id.xian)
    View xian;
    @Bind(R.id.apply_time)
    TextView applyTime;



    /**
     * Assigned only when an accept succeeds, just before the local contact lookup.
     */
    private ContactDbUtils contactDbUtils;
    /**
     * Holds the bean from the latest bind; its group name is used for join requests.
     */
    private NewFriendBean mNewFriendBean;

    @Override
    protected View inflateView() {
        return View.inflate(App.context, R.layout.item_newfriend, null);
    }

    @Override
    public void bindData(final NewFriendBean newFriendBean, final int position, final List<NewFriendBean> dataSource) {

        // With five items, only position 4 hides its divider. dataSource must not be null.
        if (position == dataSource.size() - 1) {
            xian.setVisibility(View.INVISIBLE);
        } else {
            xian.setVisibility(View.VISIBLE);
        }
        mNewFriendBean = newFriendBean;
        newfTvName.setText(newFriendBean.getTrueName());
        newfTvFirm.setText(newFriendBean.getCompany());
        // updatedAt is in seconds; a null value gives an empty time after the label.
        Integer updateTime = newFriendBean.getUpdatedAt();
        String time = transForDateInChinese(updateTime);
        applyTime.setText("申请时间： " + time);
        // The label is reset and the value view shown again on every bind, because source 7
        // replaces the label and hides the value, and a reused row would otherwise keep that
        // state.
        mTvFrom.setText("来源 :");
        newfTvFrom.setVisibility(View.VISIBLE);
        // Source codes 1 to 6 each choose a value text, and 7 turns the label into a group-join
        // line. Any other code leaves newfTvFrom visible with whatever text it had before.
        if (newFriendBean.getResource() == 1) {
            newfTvFrom.setText("手机联系人");
        } else if (newFriendBean.getResource() == 2) {
            newfTvFrom.setText("搜索");
        } else if (newFriendBean.getResource() == 3) {
            newfTvFrom.setText("找人");
        } else if (newFriendBean.getResource() == 4) {
            newfTvFrom.setText("群聊");
        } else if (newFriendBean.getResource() == 5) {
            newfTvFrom.setText("推荐");
        } else if (newFriendBean.getResource() == 6) {
            newfTvFrom.setText("扫一扫名片");
        } else if (newFriendBean.getResource() == 7) {
            mTvFrom.setText("申请加入群\"" + mNewFriendBean.getGroupName() + "\"");
            newfTvFrom.setVisibility(View.GONE);
        }
        // The badge shows only when authStatus is exactly 3.
        if (newFriendBean.getAuthStatus() != 3) {
            newfIvIsvip.setVisibility(View.GONE);
        } else if (newFriendBean.getAuthStatus() == 3) {
            newfIvIsvip.setVisibility(View.VISIBLE);
        }
        // All four status controls are hidden first, so a reused row never keeps the previous
        // item's buttons. Status 0 then shows agree and ignore, 1 shows the ignored text, 2 shows
        // the passed text, and any other status shows none of them.
        newfTvIsadded.setVisibility(View.GONE);
        newfBtAdd.setVisibility(View.GONE);
        newfBtAgree.setVisibility(View.GONE);
        newfBtIgnore.setVisibility(View.GONE);

        if (newFriendBean.getStatus() == 0) {
            newfBtAgree.setVisibility(View.VISIBLE);
            newfBtIgnore.setVisibility(View.VISIBLE);
            // A tap on the previous item in this reused row may have disabled these buttons, so
            // they are turned back on here.
            newfBtAgree.setEnabled(true);
            newfBtIgnore.setEnabled(true);


        } else if (newFriendBean.getStatus() == 1) {
            newfTvIsadded.setVisibility(View.VISIBLE);
            newfTvIsadded.setText("已忽略");
        } else if (newFriendBean.getStatus() == 2) {
            newfTvIsadded.setVisibility(View.VISIBLE);
            newfTvIsadded.setText("已通过");
        }

        if (newFriendBean.getHeading() != null) {
            newfFrecoIc.setImageURI(Uri.parse(newFriendBean.getHeading()));
        } else {
            newfFrecoIc.setImageURI((Uri) null);
        }

        // One map is made per bind and shared by both listeners. Each tap overwrites its state and
        // id before the request goes out.
        final Map<String, String> map = new HashMap<>();
        newfBtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        newfBtAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read again from dataSource at the captured position. If the list has
                // changed since binding, this is the item now at that index.
                NewFriendBean newFriendBean = dataSource.get(position);
                // State 2 means accept, matching the status 2 that onSucc stores; ignore sends 1.
                map.put("state", "2");
                map.put("id", newFriendBean.getId() + "");
                // The button stays disabled until the request callback runs, which stops repeated
                // requests.
                newfBtAgree.setEnabled(false);
                dealFriedns(map, R.id.newf_bt_agree, newFriendBean);

            }
        });
        newfBtIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put("state", "1");
                NewFriendBean newFriendBean = dataSource.get(position);
                map.put("id", newFriendBean.getId() + "");
                newfBtIgnore.setEnabled(false);
                dealFriedns(map, R.id.newf_bt_ignore, newFriendBean);
            }
        });
    }


    /**
     * id tells the callbacks which button was tapped. newFriendBean is changed in place, so the
     * adapter's item reflects the new status.
     */
    private void dealFriedns(Map<String, String> map, int id, NewFriendBean newFriendBean) {

        NewFriendDbUtils newFriendDbUtils = NewFriendDbUtils.getInstance();
        ContactModel.getInstance().dealFriends(Sign.headerMap(map), map, new ApiCallBack<String>() {

            @Override
            public void onSucc(String succ) {


                LoadManager.dismissLoad();
                ToastUtils.showShort(App.context, "操作成功");

                // Ignore sets status 1 and accept sets status 2, the same codes bindData reads, so
                // a later bind shows the result text instead of the buttons.
                int id2 = id;
                if (id2 == R.id.newf_bt_ignore) {
                    newfTvIsadded.setText("已忽略");
                    newFriendBean.setStatus(1);

                } else if (id2 == R.id.newf_bt_agree) {
                    newfTvIsadded.setText("已添加");
                    newFriendBean.setStatus(2);


                    //联系人不在本地库中时写入
                    contactDbUtils = ContactDbUtils.getInstance();
                    // The contact is looked up by user id as a string and inserted only when no
                    // local record exists, so accepting twice never creates a duplicate.
                    ContactEntity entity = contactDbUtils.queryByUserId(newFriendBean.getUserId() + "");
                    if (entity == null) {
                        // Whatever setFirstLetter stores from the true name is kept only if it is
                        // exactly one letter from A to Z; for example "W" stays, while anything
                        // else, such as a lowercase letter or a digit, becomes "#".
                        newFriendBean.setFirstLetter(newFriendBean.getTrueName());
                        if (!newFriendBean.getFirstLetter().matches("^[A-Z]$")) {
                            newFriendBean.setFirstLetter("#");
                        }
                        contactDbUtils.insert(new ContactEntity(null,
                                Long.valueOf(newFriendBean.getUserId()),
                                newFriendBean.getId(),
                                newFriendBean.getTrueName(),
                                newFriendBean.getCompany(),
                                newFriendBean.getHeading(),
                                newFriendBean.getAuthStatus(),
                                newFriendBean.getFirstLetter(),
                                newFriendBean.getAuthStatus(),
                                ""));
                    }
                }
                // Both outcomes hide the two buttons and show the result text, and this block is
                // the only place that changes the visible row state.
                newfBtAgree.setVisibility(View.GONE);
                newfBtIgnore.setVisibility(View.GONE);
                newfTvIsadded.setVisibility(View.VISIBLE);

                // The stored request's status is updated only if a record with this id exists;
                // nothing is inserted when it is missing.
                NewFriendEntity entity = newFriendDbUtils.queryById(newFriendBean.getId() + "");
                if (entity != null) {
                    entity.setStatus(newFriendBean.getStatus());
                    newFriendDbUtils.update(entity);
                }
            }

            @Override
            public void onFail() {
                // Both buttons are turned back on so the user can try again.
                newfBtIgnore.setEnabled(true);
                newfBtAgree.setEnabled(true);
                ToastUtils.showShort(App.context, "操作失败");

            }

            @Override
            public void onMessage(int code, String msg) {
                // A server message turns the buttons back on the same way but shows no toast.
                newfBtIgnore.setEnabled(true);
                newfBtAgree.setEnabled(true);

            }
        });
    }


    /**
     * A null timestamp is treated as 0, the epoch. The cast to long before multiplying avoids int
     * overflow: 2,000,000,000 seconds times 1000 overflows int but fits in long.
     */
    public static Date transForDate3(Integer s) {
        if (s == null) {
            s = 0;
        }
        long timestamp = (long) s * 1000;
        Date date = null;
        String str = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(str);
        try {
            if (s != null) {
                // Formatting to minutes and parsing back drops the seconds and milliseconds. For
                // example, 90 seconds past a minute boundary comes back as that minute, in the
                // default time zone.
                date = sdf.parse(sdf.format(timestamp));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns an empty string for null. Otherwise it formats seconds as year, month, day, hours,
     * minutes and seconds in the default time zone. For example, 0 in a UTC zone gives 1970年01月01日
     * 00:00:00.
     */
    public static String transForDateInChinese(Integer s) {
        String date = "";
        if (s != null) {
            long timestamp = (long) s * 1000;
            String str = "yyyy年MM月dd日 HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(str);
            try {
                if (s != null) {
                    date = sdf.format(timestamp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return date;
    }
}
