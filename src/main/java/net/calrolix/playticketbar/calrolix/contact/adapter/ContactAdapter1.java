/*
 * Shows SortContactBean contacts in item_contact1 rows under first-letter headers, without a
 * selection mark. It reads the caller's list by position and compares each item's first letter
 * with the items before and after it. The list must therefore be ordered by that letter for the
 * headers and the xian view to group correctly. Each row is inflated once and reused through the
 * ViewHolder stored in its tag.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;

public class ContactAdapter1 extends BaseAdapter {

    private Context context;
    private List<SortContactBean> contactList;
    public ContactAdapter1(Context context, List<SortContactBean> contactList){
        this.context=context;
        this.contactList=contactList;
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
    public long getItemId(int position) {
        // Returns the position as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_contact1, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.contactLl= (RelativeLayout) convertView.findViewById(R.id.contact_ll);
            viewHolder.freContactIcon= (SimpleDraweeView) convertView.findViewById(R.id.fre_contact_icon);
            viewHolder.ivContactVip= (ImageView) convertView.findViewById(R.id.iv_contact_vip);
            viewHolder.tvContact=(TextView)convertView.findViewById(R.id.tv_contact);
            viewHolder.tvContactDec=(TextView)convertView.findViewById(R.id.tv_contact_dec);
            viewHolder.tvFirstle=(TextView)convertView.findViewById(R.id.tv_firstle);
            viewHolder.xian=convertView.findViewById(R.id.xian);
            viewHolder.llfirstle= (LinearLayout) convertView.findViewById(R.id.ll_firstle);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position 0 always shows the header; for first letters B, C, C the header shows at 0 and
        // 1 and hides at 2. A null first letter on a compared item throws when equals is called on
        // it.
        SortContactBean bean = contactList.get(position);
        //首字母与上一项相同时隐藏字母标题
        if (position!=0&&bean.getFirstLetter().equals(contactList.get(position-1).getFirstLetter())) {
            viewHolder.llfirstle.setVisibility(View.GONE);
        }else {
            viewHolder.llfirstle.setVisibility(View.VISIBLE);
        }
        //同一字母组的最后一项隐藏分隔线
        if (position!=contactList.size()-1&&bean.getFirstLetter().equals(contactList.get(position+1).getFirstLetter())) {
            // This branch runs only when a next item exists and shares the letter. For B, C, C
            // xian is invisible at 0, visible at 1 and invisible at 2, the last position, which
            // the size check keeps from reading past the end.
            viewHolder.xian.setVisibility(View.VISIBLE);
        }else {
            viewHolder.xian.setVisibility(View.INVISIBLE);
        }

        viewHolder.tvContactDec.setText(bean.getCompany());
        viewHolder.tvContact.setText(bean.getTrueName());
        viewHolder.tvFirstle.setText(bean.getFirstLetter());

        // Uri.parse cannot take null, so a missing heading clears the image instead.
        if(bean.getHeading() != null){
            viewHolder.freContactIcon.setImageURI(Uri.parse(bean.getHeading()));
        }else {
            viewHolder.freContactIcon.setImageURI((Uri) null);
        }

        // Only authStatus 3 makes the vip icon visible; other values remove it with GONE.
        if(bean.getAuthStatus() != 3){
            viewHolder.ivContactVip.setVisibility(View.GONE);
        }else if(bean.getAuthStatus() == 3){
            viewHolder.ivContactVip.setVisibility(View.VISIBLE);
        }
        // The company text set above is hidden here on every row, so this list shows only the
        // name, avatar and header. Setting GONE on each call also keeps recycled rows hidden.
        viewHolder.tvContactDec.setVisibility(View.GONE);
        return convertView;
    }
    static class ViewHolder{
        @Bind(R.id.tv_firstle)
        TextView tvFirstle;
        @Bind(R.id.ll_firstle)
        LinearLayout llfirstle;
        @Bind(R.id.fre_contact_icon)
        SimpleDraweeView freContactIcon;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        @Bind(R.id.tv_contact_dec)
        TextView tvContactDec;
        @Bind(R.id.iv_contact_vip)
        ImageView ivContactVip;
        @Bind(R.id.xian)
        View xian;
        @Bind(R.id.contact_ll)
        RelativeLayout contactLl;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
