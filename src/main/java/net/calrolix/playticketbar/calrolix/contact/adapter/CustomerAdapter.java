/*
 * Supplies list rows for a list of CustomerBean contacts, each showing a name, company, avatar,
 * first-letter heading and VIP mark. getView inflates item_contact only when no recycled row is
 * passed in. It keeps the row's views in a ViewHolder stored as the row's tag and fills them from
 * the bean at that position. Heading and divider visibility compare each bean's first letter with
 * its neighbours, so rows group by letter only when the list is ordered by that letter.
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
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;

public class CustomerAdapter extends BaseAdapter {

    private Context context;
    private List<CustomerBean> contactList;

    public CustomerAdapter(Context context, List<CustomerBean> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    @Override
    public int getCount() {
        // A null contactList makes this and every other list read throw.
        return contactList.size();
    }

    @Override
    public Object getItem(int position) {
        return contactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not tied to any particular contact.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_contact, null);
            // The ViewHolder constructor already binds these fields through ButterKnife, and the
            // lookups below set them again from the same ids, so an id change in the layout has to
            // be made in both places.
            viewHolder = new ViewHolder(view);
            viewHolder.contactLl = (LinearLayout) view.findViewById(R.id.contact_ll);
            viewHolder.freContactIcon = (SimpleDraweeView) view.findViewById(R.id.fre_contact_icon);
            viewHolder.ivContactVip = (ImageView) view.findViewById(R.id.iv_contact_vip);
            viewHolder.tvContact = (TextView) view.findViewById(R.id.tv_contact);
            viewHolder.tvContactDec = (TextView) view.findViewById(R.id.tv_contact_dec);
            viewHolder.tvFirstle = (TextView) view.findViewById(R.id.tv_firstle);
            viewHolder.xian = view.findViewById(R.id.xian);
            viewHolder.llfirstle = (LinearLayout) view.findViewById(R.id.ll_firstle);
            view.setTag(viewHolder);
        } else {
            // Assumes any recycled row came from this adapter and carries a ViewHolder tag.
            viewHolder = (ViewHolder) view.getTag();
        }

        CustomerBean consumerBean = contactList.get(position);
        // The heading shows on the first row and wherever the letter differs from the row above.
        // For letters A, A, B it shows on rows 0 and 2 and is gone on row 1. A null first letter
        // throws here.
        if (position != 0 && consumerBean.getFirstLetter().equals(contactList.get(position - 1).getFirstLetter())) {
            viewHolder.llfirstle.setVisibility(View.GONE);
        } else {
            viewHolder.llfirstle.setVisibility(View.VISIBLE);
        }
        // The divider shows only when the next row has the same letter. For A, A, B only row 0
        // gets it, and INVISIBLE keeps the divider's space on the other rows.
        if (position != contactList.size() - 1 && consumerBean.getFirstLetter().equals(contactList.get(position + 1).getFirstLetter())) {
            viewHolder.xian.setVisibility(View.VISIBLE);
        } else {
            viewHolder.xian.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvContactDec.setText(consumerBean.getCompany());
        viewHolder.tvContact.setText(consumerBean.getRealName());
        viewHolder.tvFirstle.setText(consumerBean.getFirstLetter());
        // The icon is set from the heading only when it is not null, since Uri.parse cannot take
        // null; otherwise the icon is cleared.
        if (consumerBean.getHeading() != null) viewHolder.freContactIcon.setImageURI(Uri.parse(consumerBean.getHeading()));
        else viewHolder.freContactIcon.setImageURI((Uri) null);


        // Auth status 3 shows the VIP icon and any other value hides it. Both branches are needed
        // because a recycled row may still carry the previous contact's setting.
        if (consumerBean.getAuthStatus() != 3) {
            viewHolder.ivContactVip.setVisibility(View.GONE);
        } else if (consumerBean.getAuthStatus() == 3) {
            viewHolder.ivContactVip.setVisibility(View.VISIBLE);
        }

        return view;
    }

    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
