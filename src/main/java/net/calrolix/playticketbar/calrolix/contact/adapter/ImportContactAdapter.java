/*
 * Lists imported phone contacts grouped by first letter, with one action per row chosen by the
 * contact's status: invite someone unregistered, add someone registered, or show a label once the
 * contact is added, invited or pending. Tapping invite or add updates the row and the bean's
 * status at once, then sends the request through ContactModel and reports the result in a toast.
 * The request headers are built by Sign.headerMap from the same parameters. Tapping the row opens
 * a dialog to dial or text the contact's number. getView, inviteFriends and addFriends each
 * overwrite the shared field mImportContactBean with the bean they are handling.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.contact.bean.ImportContactBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.TrueNameAuthentication;

public class ImportContactAdapter extends BaseAdapter {

    private Context context;
    /**
     * Click handlers look up beans by the position captured when the row was bound, so the status
     * they set goes to whichever bean sits at that index when the click happens.
     */
    private List<ImportContactBean> contactList;
    /**
     * Scratch holder for the bean being bound or sent. Every getView, inviteFriends and addFriends
     * call overwrites it, so it is not tied to any one row.
     */
    private ImportContactBean mImportContactBean;

    public ImportContactAdapter(Context context, List<ImportContactBean> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    @Override
    public int getCount() {
        return contactList.size();
    }

    @Override
    public Object getItem(int position) {
        return contactList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, not a contact id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_importcontact, null);
            viewHolder = new ViewHolder(view);
            // Only nine fields are looked up here. llfirstle gets its view solely from the
            // ButterKnife binding in the ViewHolder constructor, which also sets the other nine
            // fields from the same ids.
            viewHolder.mImportBtInvite = (Button) view.findViewById(R.id.import_bt_invite);
            viewHolder.mImportBtAdd = (Button) view.findViewById(R.id.import_bt_add);
            viewHolder.mImportFrecoIc = (SimpleDraweeView) view.findViewById(R.id.import_freco_ic);
            viewHolder.mImportTvAdded = (TextView) view.findViewById(R.id.import_tv_added);
            viewHolder.mTvWqbname = (TextView) view.findViewById(R.id.tv_wqbname);
            viewHolder.mTvFirstle = (TextView) view.findViewById(R.id.tv_firstle);
            viewHolder.mImportTvName = (TextView) view.findViewById(R.id.import_tv_name);
            viewHolder.xian = view.findViewById(R.id.xian);
            viewHolder.item = (LinearLayout) view.findViewById(R.id.item);
            view.setTag(viewHolder);
        } else {
            // Assumes recycled rows were inflated here and carry a ViewHolder tag.
            viewHolder = (ViewHolder) view.getTag();
        }
        mImportContactBean = contactList.get(position);
        // Only a non-null heading is given to Uri.parse. A null heading clears the image, so a
        // recycled row does not keep the previous contact's avatar.
        if (mImportContactBean.getHeading() != null) viewHolder.mImportFrecoIc.setImageURI(Uri.parse(mImportContactBean.getHeading()));
        else viewHolder.mImportFrecoIc.setImageURI((Uri) null);
        viewHolder.mImportTvName.setText(mImportContactBean.getContactName());

        // The heading shows on row 0 and wherever the letter changes. For A, B, B it shows on rows
        // 0 and 1 and is gone on row 2. A null first letter throws here.
        if (position != 0 && mImportContactBean.getFirstLetter().equals(contactList.get(position - 1).getFirstLetter())) {
            viewHolder.llfirstle.setVisibility(View.GONE);
        } else {
            viewHolder.llfirstle.setVisibility(View.VISIBLE);
        }
        // The divider shows only when the next row shares the letter. For A, B, B only row 1 gets
        // it, and INVISIBLE keeps the divider's space on the other rows.
        if (position != contactList.size() - 1 && mImportContactBean.getFirstLetter().equals(contactList.get(position + 1).getFirstLetter())) {
            viewHolder.xian.setVisibility(View.VISIBLE);
        } else {
            viewHolder.xian.setVisibility(View.INVISIBLE);
        }

        viewHolder.mTvFirstle.setText(mImportContactBean.getFirstLetter());
        // Rows are recycled, so all three action views are hidden first. Status 1 shows invite, 3
        // shows add, 4 shows the added label, 2 (invited) and 5 (request sent) show the label as the
        // tap left it. Any other status leaves all three hidden and mTvWqbname empty.
        viewHolder.mImportBtInvite.setVisibility(View.GONE);
        viewHolder.mImportBtAdd.setVisibility(View.GONE);
        viewHolder.mImportTvAdded.setVisibility(View.GONE);
        viewHolder.mTvWqbname.setText("");
        if (mImportContactBean.getStatus() == 1) {
            viewHolder.mImportBtInvite.setVisibility(View.VISIBLE);

            viewHolder.mTvWqbname.setText("未注册");
        } else if (mImportContactBean.getStatus() == 3) {
            viewHolder.mImportBtAdd.setVisibility(View.VISIBLE);
            viewHolder.mTvWqbname.setText("99路 ：" + mImportContactBean.getWqbName());
        } else if (mImportContactBean.getStatus() == 4) {
            viewHolder.mImportTvAdded.setVisibility(View.VISIBLE);
            viewHolder.mImportTvAdded.setText("已添加");
            viewHolder.mTvWqbname.setText("99路 ：" + mImportContactBean.getWqbName());
        } else if (mImportContactBean.getStatus() == 2) {
            viewHolder.mImportTvAdded.setVisibility(View.VISIBLE);
            viewHolder.mImportTvAdded.setText("已邀请");
            viewHolder.mTvWqbname.setText("未注册");
        } else if (mImportContactBean.getStatus() == 5) {
            viewHolder.mImportTvAdded.setVisibility(View.VISIBLE);
            viewHolder.mImportTvAdded.setText("等待验证...");
            viewHolder.mTvWqbname.setText("99路 ：" + mImportContactBean.getWqbName());
        }

        // A final copy, so the listeners below can reach this row's holder.
        final ViewHolder holder = viewHolder;
        // Listeners are set again on every bind and replace those left from the row's previous
        // contact, so the captured position always refers to the contact now shown.
        viewHolder.mImportBtInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label and the contact's status switch at once, before the request returns,
                // and failure does not switch them back.
                holder.mImportBtInvite.setVisibility(View.GONE);
                holder.mImportTvAdded.setVisibility(View.VISIBLE);
                holder.mImportTvAdded.setText("已邀请");
                // Storing status 2 makes the row show the invited label again when it is rebound
                // after scrolling.
                contactList.get(position).setStatus(2);
                inviteFriends(position);
            }
        });
        
        viewHolder.mImportBtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mImportBtAdd.setVisibility(View.GONE);
                holder.mImportTvAdded.setVisibility(View.VISIBLE);
                holder.mImportTvAdded.setText("等待验证...");
                // Status 5 keeps the waiting label on rebind, in the same way status 2 does for
                // invites.
                contactList.get(position).setStatus(5);
                addFriends(position);
            }
        });
        // A click anywhere on the row outside the two buttons, which handle their own clicks,
        // opens the call or text dialog for this contact.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallOrSmsDialog(contactList.get(position));
            }
        });
        return view;
    }

    /**
     * Holds one row's views; it is stored as the row's tag so that recycled rows skip the lookups.
     */
    static class ViewHolder{
        @Bind(R.id.import_freco_ic)
        SimpleDraweeView mImportFrecoIc;
        @Bind(R.id.import_tv_name)
        TextView mImportTvName;
        @Bind(R.id.tv_wqbname)
        TextView mTvWqbname;
        @Bind(R.id.import_bt_invite)
        Button mImportBtInvite;
        @Bind(R.id.import_bt_add)
        Button mImportBtAdd;
        @Bind(R.id.import_tv_added)
        TextView mImportTvAdded;
        @Bind(R.id.tv_firstle)
        TextView mTvFirstle;
        @Bind(R.id.xian)
        View xian;
        @Bind(R.id.ll_firstle)
        LinearLayout llfirstle;
        @Bind(R.id.item)
        LinearLayout item;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * 邀请好友
     */
    private void inviteFriends(int position) {
        // Sends the contact's mobile number with state 2. The map is filled before Sign.headerMap
        // receives it, and the same map is sent as the request parameters.
        Map<String, String> map = new HashMap<String, String>();
        mImportContactBean = contactList.get(position);
        map.put("phone", mImportContactBean.getMobile());
        map.put("state", "2");
        ContactModel.getInstance().inviteFriends(Sign.headerMap(map), map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String result) {
                ToastUtils.showShort(App.context, "邀请发送成功");
            }

            @Override
            public void onFail() {
                ToastUtils.showShort(App.context, "邀请发送失败");
            }

            @Override
            public void onMessage(int code, String message) {
                // Any coded server message is shown as given, and no code is checked here, unlike
                // in addFriends.
                ToastUtils.showShort(App.context, message);
            }
        });
    }

    /**
     * 添加好友
     */
    private void addFriends(int position) {
        Map<String, String> map = new HashMap<String, String>();
        mImportContactBean = contactList.get(position);
        // fid is the contact's user id, turned into a string by the empty-string concatenation;
        // resource is sent as 1.
        map.put("fid", "" + (mImportContactBean.getUserId()));
        map.put("resource", "1");
        ContactModel.getInstance().addFriends(Sign.headerMap(map), map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String result) {
                ToastUtils.showShort(App.context, "好友申请发送成功");

            }

            @Override
            public void onFail() {
                ToastUtils.showShort(App.context, "好友申请发送失败");
            }

            @Override
            public void onMessage(int code, String message) {
                ToastUtils.showShort(App.context, message);
                // When the server code equals Constant.ISAUTHENTICATION, the real-name
                // authentication screen opens after the toast. The NEW_TASK flag lets it start
                // from a context that may not be an Activity.
                if (code == Constant.ISAUTHENTICATION) {
                    Intent intent = new Intent(context, TrueNameAuthentication.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a dialog built from mydialogphotolookbig. d0 dials the number, d1 texts it, d2 is
     * hidden, and d3 only dismisses the dialog. Tapping dial or text does not dismiss it.
     */
    private void showCallOrSmsDialog(final ImportContactBean mImportContactBean) {
        final View dialogview = LayoutInflater.from(context).inflate(R.layout.mydialogphotolookbig, null);
        final AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.setView(dialogview);
        builder.show();
        TextView mTv1 = (TextView) dialogview.findViewById(R.id.d0);
        mTv1.setText("拨打电话给" + mImportContactBean.getMobile());
        TextView mTv2 = (TextView) dialogview.findViewById(R.id.d1);
        mTv2.setText("发送短信给" + mImportContactBean.getMobile());
        TextView mTv4 = (TextView) dialogview.findViewById(R.id.d2);
        mTv4.setText("修改为发布");
        mTv4.setVisibility(View.GONE);
        TextView mTv3 = (TextView) dialogview.findViewById(R.id.d3);
        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mImportContactBean.getMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("smsto:" + mImportContactBean.getMobile());
                // ACTION_SENDTO with a smsto: URI opens a messaging app addressed to the number.
                Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, uri);
                context.startActivity(intent);
            }
        });

        mTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

}
