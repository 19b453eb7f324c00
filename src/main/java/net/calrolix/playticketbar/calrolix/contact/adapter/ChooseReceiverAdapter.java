/*
 * Shows CustomerBean contacts in rows inflated from item_importcustm, each with a mark showing
 * whether the contact is selected. The constructor keeps the caller's list and a flag, and
 * getCount, getItem and getView all read that list. getView reuses a row through the ViewHolder in
 * its tag, then sets the name, company, avatar, the xian view, the vip icon and the mark. The flag
 * decides whether the birthday shows and how the mark is chosen.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;

/**
 * Describe:选择接收人的adapter (导入名单)
 */
public class ChooseReceiverAdapter extends BaseAdapter {

    private Context context;
    private List<CustomerBean> contactList;
    /**
     * The constructor always replaces the -1 default. Flag 1 shows the birthday and cake, and
     * flags 3, 4 or 5 make the mark follow isSelect alone.
     */
    private int flag=-1;
    public ChooseReceiverAdapter(Context context, List<CustomerBean> contactList,int flag){
        this.context=context;
        this.contactList=contactList;
        this.flag=flag;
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
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated once and its holder kept as the tag, so a recycled convertView
        // skips inflation and the view lookups.
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_importcustm, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.mIvSelected= (ImageView) convertView.findViewById(R.id.iv_selected1);
            viewHolder.mIvCake= (ImageView) convertView.findViewById(R.id.iv_cake);
            viewHolder.mFreContactIcon= (SimpleDraweeView) convertView.findViewById(R.id.fre_contact_icon);
            viewHolder.mIvContactVip= (ImageView) convertView.findViewById(R.id.iv_contact_vip);
            viewHolder.mTvContact=(TextView)convertView.findViewById(R.id.tv_contact);
            viewHolder.mTvContactDec=(TextView)convertView.findViewById(R.id.tv_contact_dec);
            viewHolder.mTvBirthday = (TextView) convertView.findViewById(R.id.tv_birthday);
            viewHolder.xian=convertView.findViewById(R.id.xian);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CustomerBean bean = contactList.get(position);

        viewHolder.mTvContact.setText(bean.getRealName());
        // Only flag 1 touches the birthday and cake views; other flags leave their visibility as
        // it is.
        if(flag == 1){
            viewHolder.mTvBirthday.setVisibility(View.VISIBLE);
            viewHolder.mIvCake.setVisibility(View.VISIBLE);
            viewHolder.mTvBirthday.setText(bean.getBirthday());
        }
            // Uri.parse cannot take null, so a contact without a heading clears the image instead.
            if(bean.getHeading() != null){
            viewHolder.mFreContactIcon.setImageURI(Uri.parse(bean.getHeading()));
        }else {
            viewHolder.mFreContactIcon.setImageURI((Uri) null);
        }
            // The last row hides xian with INVISIBLE, which keeps its space, and every other row
            // shows it; setting it both ways resets recycled rows. With five contacts, only
            // position 4 hides it.
            if (position==contactList.size()-1){
                viewHolder.xian.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.xian.setVisibility(View.VISIBLE);
            }
        if( flag == 3 || flag == 4 ||  flag == 5){
            if(bean.isSelect()){
                viewHolder.mIvSelected.setImageResource(R.drawable.selected_frame);
            }else{
                viewHolder.mIvSelected.setImageResource(R.drawable.unselected_frame);
            }
        }else {
            // Other flags go by customer type: type 2 always gets graygou whatever isSelect says,
            // type 1 gets the selected or unselected frame, and other types leave the image as it
            // was.
            if(bean.getCustomerType() == 2){
                viewHolder.mIvSelected.setImageResource(R.drawable.graygou);
            }else if(bean.getCustomerType() == 1){
                if(bean.isSelect()){
                    viewHolder.mIvSelected.setImageResource(R.drawable.selected_frame);
                }else{
                    viewHolder.mIvSelected.setImageResource(R.drawable.unselected_frame);
                }
            }
        }

        // Only authStatus 3 shows the vip icon; other values hide it with GONE, which frees its
        // space.
        if(bean.getAuthStatus() != 3){
            viewHolder.mIvContactVip.setVisibility(View.GONE);
        }else if(bean.getAuthStatus() == 3){
            viewHolder.mIvContactVip.setVisibility(View.VISIBLE);
        }

        viewHolder.mTvContactDec.setText(bean.getCompany());

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.iv_selected1)
        ImageView mIvSelected;
        @Bind(R.id.fre_contact_icon)
        SimpleDraweeView mFreContactIcon;
        @Bind(R.id.tv_contact)
        TextView mTvContact;
        @Bind(R.id.tv_contact_dec)
        TextView mTvContactDec;
        @Bind(R.id.tv_birthday)
        TextView mTvBirthday;
        //联系人是否vip
        @Bind(R.id.iv_contact_vip)
        ImageView mIvContactVip;

        @Bind(R.id.iv_cake)
        ImageView mIvCake;
        @Bind(R.id.xian)
        View xian;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
