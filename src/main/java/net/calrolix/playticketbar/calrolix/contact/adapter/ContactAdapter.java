/*
 * Lists SortContactBean contacts in item_contact rows grouped under first-letter headers, with an
 * optional selection frame. The adapter keeps the caller's list and reads it by position. getView
 * only compares each item with its neighbours to decide whether the letter header and the xian
 * view show, so the list must already be ordered by first letter. A row is inflated once and its
 * ViewHolder stored in the tag, and visibility is set both ways on every call so a recycled row
 * shows the new contact's state.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;

public class ContactAdapter extends BaseAdapter {

    private Context context;
    private List<SortContactBean> contactList;
    //是否显示选择框
    private boolean isShowSelected = false;

    /**
     * This constructor leaves isShowSelected false, so the iv_selected2 frame stays hidden; only
     * the three-argument constructor can turn it on.
     */
    public ContactAdapter(Context context, List<SortContactBean> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    public ContactAdapter(Context context, List<SortContactBean> contactList, boolean isShowSelected) {
        this.context = context;
        this.contactList = contactList;
        this.isShowSelected = isShowSelected;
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
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_contact, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.contactLl = (LinearLayout) convertView.findViewById(R.id.contact_ll);
            viewHolder.freContactIcon = (SimpleDraweeView) convertView.findViewById(R.id.fre_contact_icon);
            viewHolder.ivContactVip = (ImageView) convertView.findViewById(R.id.iv_contact_vip);
            viewHolder.tvContact = (TextView) convertView.findViewById(R.id.tv_contact);
            viewHolder.tvContactDec = (TextView) convertView.findViewById(R.id.tv_contact_dec);
            viewHolder.tvFirstle = (TextView) convertView.findViewById(R.id.tv_firstle);
            viewHolder.xian = convertView.findViewById(R.id.xian);
            viewHolder.llfirstle = (LinearLayout) convertView.findViewById(R.id.ll_firstle);
            viewHolder.selected = (ImageView) convertView.findViewById(R.id.iv_selected2);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // It is set both ways because a reused row may come from either state; so is the mark.
        if (isShowSelected){
            viewHolder.selected.setVisibility(View.VISIBLE);
            viewHolder.selected.setImageResource(contactList.get(position).isSelected() ? R.drawable.selected_frame : R.drawable.unselected_frame);
        }else {
            viewHolder.selected.setVisibility(View.GONE);
        }
        // Headers depend on the previous item: position 0 always shows one, and for first letters
        // A, A, B they show at 0 and 2 and hide at 1. getFirstLetter must not return null for a
        // compared item, since equals is called on it.
        SortContactBean bean = contactList.get(position);
        //首字母与上一项相同时隐藏字母标题
        if (position!=0&&bean.getFirstLetter().equals(contactList.get(position-1).getFirstLetter())) {
            viewHolder.llfirstle.setVisibility(View.GONE);
        }else {
            viewHolder.llfirstle.setVisibility(View.VISIBLE);
        }
        //同一字母组的最后一项隐藏分隔线
        if (position!=contactList.size()-1&&bean.getFirstLetter().equals(contactList.get(position+1).getFirstLetter())) {
                // This branch runs only when a next item exists and shares the letter. For A, A, B
                // the xian view is visible at 0 and invisible at 1 and at 2, the last position,
                // where the size check keeps position+1 in range.
                viewHolder.xian.setVisibility(View.VISIBLE);
            }else {
                viewHolder.xian.setVisibility(View.INVISIBLE);
            }

        viewHolder.tvContactDec.setText(bean.getCompany());
        viewHolder.tvContact.setText(bean.getTrueName());
        viewHolder.tvFirstle.setText(bean.getFirstLetter());

        // A null heading clears the avatar with a null Uri instead of parsing it, so a recycled
        // row does not keep the previous contact's picture.
        if(bean.getHeading() != null){
            viewHolder.freContactIcon.setImageURI(Uri.parse(bean.getHeading()));
        }else {
            viewHolder.freContactIcon.setImageURI((Uri) null);
        }

        // Only authStatus 3 shows the vip icon; any other value hides it with GONE.
        if(bean.getAuthStatus() != 3){
            viewHolder.ivContactVip.setVisibility(View.GONE);
        }else if(bean.getAuthStatus() == 3){
            viewHolder.ivContactVip.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    static class ViewHolder{
        @Bind(R.id.tv_firstle)
        TextView tvFirstle;
        @Bind(R.id.fre_contact_icon)
        SimpleDraweeView freContactIcon;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        @Bind(R.id.tv_contact_dec)
        TextView tvContactDec;
        @Bind(R.id.iv_contact_vip)
        ImageView ivContactVip;
        @Bind(R.id.contact_ll)
        LinearLayout contactLl;
        @Bind(R.id.xian)
        View xian;
        @Bind(R.id.ll_firstle)
        LinearLayout llfirstle;
        @Bind(R.id.iv_selected2)
        ImageView selected;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
