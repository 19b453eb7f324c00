/*
 * Supplies one row for each SortContactBean in the list it is given. Each row shows a name, an
 * avatar loaded from a URI, the company text, a selection icon, and a marker that appears only for
 * auth status 3. getView reuses a recycled row through the ViewHolder kept in its tag and rewrites
 * every field from the bean at that position. The list is held by reference, so changes the caller
 * makes to it are read on the next getCount and getView.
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
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;

public class ImportCustAdapter extends BaseAdapter {
    private Context context;
    private List<SortContactBean> contactList;

    public ImportCustAdapter(Context context, List<SortContactBean> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    @Override
    public int getCount() {
        return contactList.size();
    }

    @Override
    public Object getItem(int i) {
        return contactList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are the positions themselves, so an id follows the position and not the contact
        // when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_importcustm, null);
            viewHolder = new ViewHolder(view);
            viewHolder.mIvSelected = (ImageView) view.findViewById(R.id.iv_selected1);
            viewHolder.mFreContactIcon = (SimpleDraweeView) view.findViewById(R.id.fre_contact_icon);
            viewHolder.mIvContactVip = (ImageView) view.findViewById(R.id.iv_contact_vip);
            viewHolder.mTvContact = (TextView) view.findViewById(R.id.tv_contact);
            viewHolder.mTvContactDec = (TextView) view.findViewById(R.id.tv_contact_dec);
            viewHolder.xian = view.findViewById(R.id.xian);
            // The holder is kept in the tag so that a recycled view can skip inflation and view
            // lookup.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SortContactBean info = contactList.get(i);
        viewHolder.mTvContact.setText(info.getTrueName());
        // With a null heading the avatar is cleared, so a reused row does not keep the image it
        // last showed.
        if (info.getHeading() != null) {
            viewHolder.mFreContactIcon.setImageURI(Uri.parse(info.getHeading()));
        } else {
            viewHolder.mFreContactIcon.setImageURI((Uri) null);
        }
        // xian is made INVISIBLE, which keeps its space, on the last row only. For example, with 5
        // contacts only position 4 hides it. The else branch is needed because a recycled row may
        // have been the last row before.
        if (i == (contactList.size() - 1)) {
            viewHolder.xian.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.xian.setVisibility(View.VISIBLE);
        }

        // An isCustomer value of 1 shows graygou whatever isSelected is, and 0 shows the selected
        // or unselected frame. Other values set no image and leave the icon as it was.
        if (info.getIsCustomer() == 1){
            viewHolder.mIvSelected.setImageResource(R.drawable.graygou);
        } else if (info.getIsCustomer() == 0){
            if (!info.isSelected()){
                viewHolder.mIvSelected.setImageResource(R.drawable.unselected_frame);
            } else if (info.isSelected()){
                viewHolder.mIvSelected.setImageResource(R.drawable.selected_frame);
            }
        }
        // The marker is VISIBLE only when auth status is exactly 3, and GONE, taking no space, for
        // every other value.
        if(info.getAuthStatus() !=3){
            viewHolder.mIvContactVip.setVisibility(View.GONE);
        }else  if(info.getAuthStatus() ==3){
            viewHolder.mIvContactVip.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvContactDec.setText(info.getCompany());

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_selected1)
        ImageView mIvSelected;
        @Bind(R.id.fre_contact_icon)
        SimpleDraweeView mFreContactIcon;
        @Bind(R.id.iv_contact_vip)
        ImageView mIvContactVip;
        @Bind(R.id.tv_contact)
        TextView mTvContact;
        @Bind(R.id.tv_contact_dec)
        TextView mTvContactDec;
        @Bind(R.id.xian)
        View xian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
