/*
 * Lists a user's bank cards and lets the user remove one through a remote request. The list
 * doubles as the entry point for adding a card: a row whose id is -1 shows only the "add" layout,
 * and a tap on the last row opens InputPasswordActivity. A long press on any other row asks for
 * confirmation and then calls deleRequest. deleRequest sends the card's id through BankModel and,
 * on success, removes the entry from the same list the adapter was built with and redraws.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;
import net.calrolix.playticketbar.calrolix.personal.model.BankModel;
import net.calrolix.playticketbar.calrolix.personal.view.InputPasswordActivity;

public class BankListAdapter extends BaseAdapter {
    private BankModel model = new BankModel();
    /**
     * The list passed in by the caller, not a copy, so removals made by deleRequest are also seen
     * by the owner of the list.
     */
    private List<BankCard> l;
    private Context mContext;
    private boolean showEdittrue = false;
    private LayoutInflater inflater = null;


    public BankListAdapter(Context mContext, List<BankCard> l) {
        this.l = l;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getItem and getView are never asked for a
        // position.
        if (l != null && l.size() > 0) {
            return l.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return l.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a new view is inflated and its children looked up once, then the
        // holder is stored in the tag and reused for later positions.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.bankcarditm, null);
            holder.add = (RelativeLayout) convertView.findViewById(R.id.add);
            holder.list = (RelativeLayout) convertView.findViewById(R.id.bankList);
            holder.image_mark = (SimpleDraweeView) convertView.findViewById(R.id.image_mark);
            holder.image_background = (SimpleDraweeView) convertView.findViewById(R.id.image_background);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.cardNumber = (TextView) convertView.findViewById(R.id.cardNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An id of -1 marks the placeholder row. Both branches set the visibility of both layouts,
        // because a recycled view may last have shown the other kind of row.
        if (l.get(position).getId() == -1) {
            holder.add.setVisibility(View.VISIBLE);
            holder.list.setVisibility(View.GONE);
        } else {
            holder.add.setVisibility(View.GONE);
            holder.list.setVisibility(View.VISIBLE);
            FrecsoUtils.loadImage(l.get(position).getBankLogo(), holder.image_mark);
            FrecsoUtils.loadImage(l.get(position).getBankBackground(), holder.image_background);
            holder.title.setText(l.get(position).getBankName());
            holder.type.setText(l.get(position).getTypeName());
            // Masks the card number as its first four digits, eleven asterisks and its last four,
            // e.g. "6222021234567890" becomes "6222***********7890". The number needs at least
            // four characters, or substring throws.
            holder.cardNumber.setText(l.get(position).getCardNo().substring(0, 4) + "***********" + l.get(position).getCardNo().substring(l.get(position).getCardNo().length() - 4, l.get(position).getCardNo().length()));
        }

        // The listener is set again on every bind, so the captured position always matches the row
        // currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the last row reacts to a tap. A trade-password status of 0 adds the extra
                // isSetting="1" so the password screen opens in setting mode, and any other status
                // opens it without extras.
                if (position == l.size() - 1) {
                    if (UserManager.getInstance().getUser().getSecretPasswordStatus() == 0) {
                        //        跳转到未设置交易密码
                        Intent intent = new Intent(mContext, InputPasswordActivity.class);
                        intent.putExtra("isSetting", "1");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, InputPasswordActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Mirrors the tap rule: the last row cannot be removed, every other row asks for
                // confirmation first.
                if (position != l.size() - 1) {
                    CustomDialog.showCustomMessageNoTileEdit2(mContext, "确定要移除此银行卡？", "取消", "确定", new DialogOnclick() {
                        @Override
                        public void confirm() {
                            deleRequest(position);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                // Returning true consumes the long press, so the tap listener does not also fire
                // when it ends.
                return true;
            }
        });


        return convertView;
    }

    /**
     * The argument is a list position, not a card id; the id sent to the server is read from the
     * card at that position.
     */
    private void deleRequest(int bankId) {
        // The loading dialog is shown before the network check, so the offline branch has to
        // dismiss it before it returns.
        LoadManager.showLoad(mContext, "银行卡正在删除中");
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            LoadManager.dismissLoad();
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            return;
        }
        Map map = new HashMap();
        // The server expects the id as a string, so it is concatenated onto an empty string, e.g.
        // 57 becomes "57".
        map.put("id", "" + l.get(bankId).getId());
        model.delteRequest(map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String bean) {
                ToastUtils.showShort(mContext, "删除成功");
                // Removes by the position captured when the row was bound. notifyDataSetChanged
                // then rebinds every visible row, so later rows take the shifted positions.
                l.remove(bankId);
                notifyDataSetChanged();
                LoadManager.dismissLoad();
            }

            @Override
            public void onFail() {
                // Failures and server messages only close the loading dialog; the list is left
                // unchanged and nothing is shown to the user.
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }
        });


    }

    public class ViewHolder {
        SimpleDraweeView image_mark, image_background;
        TextView title, type, cardNumber;
        RelativeLayout add, list;
    }
}
