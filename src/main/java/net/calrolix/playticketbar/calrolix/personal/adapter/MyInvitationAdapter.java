/*
 * Lists invited users, each row showing an avatar, name, company, a ratio of two counts and a
 * badge. Tapping a row opens that user's detail screen. getView inflates a row only when none is
 * recycled and caches its child views in a ViewHolder on the tag. On every call it rebinds text,
 * colors, badge and click listener from the list entry at that position. The list is kept by
 * reference, so rows follow whatever the caller's list holds when the list view next redraws.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.personal.bean.InvitationVO;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

public class MyInvitationAdapter extends BaseAdapter {

    private Context mContext;
    private List<InvitationVO.Invitation> invitationList;
    private LayoutInflater inflater = null;
    private boolean showEdittrue = false;


    /**
     * Stores the list without copying it and prepares one inflater for all rows.
     */
    public MyInvitationAdapter(Context mContext, List<InvitationVO.Invitation> list){
        this.invitationList = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows.
        if (invitationList != null && invitationList.size() > 0){
            return invitationList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return invitationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder{
        SimpleDraweeView img;
        TextView name;
        TextView company;
        ImageView vip;
        TextView ratio;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Declared final so the click listener can capture it. The listener is set again on each
        // bind, so a recycled row opens the user it now shows.
        final int position = i;
        if (view == null) {
            viewHolder = new ViewHolder();

            view = inflater.inflate(R.layout.myinvitationitm,null);
            viewHolder.img = (SimpleDraweeView) view.findViewById(R.id.image_head);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.company = (TextView) view.findViewById(R.id.company);
            viewHolder.vip = (ImageView) view.findViewById(R.id.vip);
            viewHolder.ratio = (TextView) view.findViewById(R.id.ratio);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag();
        }

        FrecsoUtils.loadImage(invitationList.get(position).getHeading(),viewHolder.img);
        // Concatenation converts the values to text and shows a null one as null.
        viewHolder.name.setText(""+invitationList.get(position).getUserName());
        viewHolder.company.setText(""+invitationList.get(position).getCompany());
        // Shows the two counts joined by a slash; for example, 2 and 5 become 2/5.
        viewHolder.ratio.setText(invitationList.get(position).getAuthed()+"/"+invitationList.get(position).getRegisted());

        // isEmpty guards against a null or empty status before the string comparison, and only "3"
        // shows the badge and the toptitle color. Both branches set the color and the visibility,
        // so a recycled row doesn't keep the look of its previous user.
        if (!TextUtils.isEmpty(invitationList.get(position).getAuthStatus()) && invitationList.get(position).getAuthStatus().equals("3")){
            viewHolder.vip.setVisibility(View.VISIBLE);
            viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.toptitle));
        }else {
            viewHolder.vip.setVisibility(View.GONE);
            viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // The whole row is clickable and sends the user id as a String extra named userId.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                intent.putExtra("userId",""+invitationList.get(position).getUserId());
                mContext.startActivity(intent);
            }
        });

        return view;
    }
}
