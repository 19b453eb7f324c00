/*
 * Binds a list of SortContactBean contacts to item_privacy rows, one row per contact, for an
 * Android list widget. getCount gives the list size. getView reuses recycled row views through a
 * ViewHolder kept in the view tag, then fills the avatar, name, company, ivContactVip icon and
 * divider from the contact at that position. Because rows are reused, each bind sets every visible
 * state explicitly rather than relying on the layout defaults.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;

public class PrivacyAdapter extends BaseAdapter {
    private Context mContext;
    private List<SortContactBean> contacts;
    private LayoutInflater inflater = null;
    private int pis = 0;

    public PrivacyAdapter(Context mContext, List<SortContactBean> contacts) {
        this.contacts = contacts;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void isType(int i){
        pis=i;
    }
    @Override
    public int getCount() {
        // A null list and an empty list both report 0 rows. getItem and getView index contacts
        // with no null or range check of their own, so callers must stay within 0 to getCount()-1.
        if (contacts != null && contacts.size() > 0) {
            return contacts.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return contacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. The layout is then inflated and
        // its child lookups are cached once in a ViewHolder stored as the tag, and later binds of
        // a reused view read the holder back instead of searching the tree again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_privacy, null);
            //个人信息
            viewHolder.tvFirstle = (TextView) convertView.findViewById(R.id.tv_firstle);
            viewHolder.freContactIcon = (SimpleDraweeView) convertView.findViewById(R.id.fre_contact_icon);
            viewHolder.tvContact = (TextView) convertView.findViewById(R.id.tv_contact);
            viewHolder.tvContactDec = (TextView) convertView.findViewById(R.id.tv_contact_dec);
            viewHolder.ivContactVip = (ImageView) convertView.findViewById(R.id.iv_contact_vip);
            viewHolder.xian = convertView.findViewById(R.id.xian);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //隐藏字母标题
        viewHolder.tvFirstle.setVisibility(View.GONE);

        //头像
        if (contacts.get(position).getHeading() != null) {
            viewHolder.freContactIcon.setImageURI(Uri.parse(contacts.get(position).getHeading()));
        } else {
            viewHolder.freContactIcon.setImageURI((Uri) null);
        }
        viewHolder.tvContact.setText(contacts.get(position).getTrueName());
        viewHolder.tvContactDec.setText(contacts.get(position).getCompany());
        //是否是VIP
        if (contacts.get(position).getAuthStatus() != 3) {
            viewHolder.ivContactVip.setVisibility(View.GONE);
        } else {
            viewHolder.ivContactVip.setVisibility(View.VISIBLE);
        }
        // The divider view xian is hidden on the final row only: with 4 contacts, position 3 hides
        // it and positions 0 to 2 show it.
        if (contacts != null && position == contacts.size() - 1) {
            viewHolder.xian.setVisibility(View.GONE);
        } else {
            viewHolder.xian.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public class ViewHolder {

        //个人信息
        TextView tvFirstle;
        SimpleDraweeView freContactIcon;
        TextView tvContact;
        TextView tvContactDec;
        ImageView ivContactVip;
        View xian;
    }
}
