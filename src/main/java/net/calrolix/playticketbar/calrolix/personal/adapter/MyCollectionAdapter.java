/*
 * Binds a list of collected entries to rows of a ListView-style widget. Each row shows an avatar,
 * name, company, a date, an optional picture, words and a badge. getView inflates a row once,
 * caches its child views in a ViewHolder stored as the view tag, and on every call rebinds all
 * fields from the entry at that position. Each row has two click areas that start other screens.
 * The user area opens a person detail screen for the target id, and the details area picks a
 * screen by the entry's type and passes its collect id. The adapter keeps the list it was given,
 * so changes to that list appear when the list view next asks for rows.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.home.view.ActivityDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.DemandDetailActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.MyCollectionBean;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

public class MyCollectionAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyCollectionBean> collectionList;
    private LayoutInflater inflater = null;


    /**
     * Keeps the caller's list by reference and builds the inflater once from the context, so
     * getView does not look it up for every row.
     */
    public MyCollectionAdapter(Context mContext, List<MyCollectionBean> list){
        this.collectionList = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        // Returns 0 for both a null list and an empty list, so a list view can be given this
        // adapter before data arrives.
        if (collectionList != null && collectionList.size() > 0){
            return collectionList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return collectionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // inserted or removed.
        return i;
    }

    /**
     * Holds the row's child views so a recycled row is rebound without calling findViewById again.
     */
    public class ViewHolder{
        SimpleDraweeView image_heading;
        TextView name;
        TextView text;
        ImageView vip;
        TextView time;
        SimpleDraweeView image_content;
        TextView content;
        LinearLayout particulars;
        RelativeLayout userparticulars;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Copied into a final local so the click listeners created below can capture it. The
        // listeners are replaced on each bind, so a recycled row always opens the entry it now
        // shows.
        final int position = i;
        if (view == null) {
            viewHolder = new ViewHolder();

            // A row is inflated only when the list view has no recycled row to offer. The holder
            // is attached as the tag so the else branch can get it back.
            view = inflater.inflate(R.layout.mycollectitm,null);
            viewHolder.image_heading = (SimpleDraweeView) view.findViewById(R.id.image_heading);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.text = (TextView) view.findViewById(R.id.text);
            viewHolder.vip = (ImageView) view.findViewById(R.id.vip);
            viewHolder.time = (TextView) view.findViewById(R.id.time);
            viewHolder.image_content = (SimpleDraweeView) view.findViewById(R.id.image_content);
            viewHolder.content = (TextView) view.findViewById(R.id.content);
            viewHolder.particulars = (LinearLayout) view.findViewById(R.id.particulars);
            viewHolder.userparticulars = (RelativeLayout) view.findViewById(R.id.userparticulars);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag();
        }

        FrecsoUtils.loadImage(collectionList.get(position).getHeading(),viewHolder.image_heading);
        // The picture view is hidden when the entry has no picture (null or empty). Otherwise it
        // is explicitly shown, because this recycled row may have hidden it earlier.
        if (!TextUtils.isEmpty(collectionList.get(position).getPictures())){
            FrecsoUtils.loadImage(collectionList.get(position).getPictures(),viewHolder.image_content);
            viewHolder.image_content.setVisibility(View.VISIBLE);
        }else {
            viewHolder.image_content.setVisibility(View.GONE);
        }
        // String concatenation turns each value into text, and a null value is shown as the word
        // null.
        viewHolder.name.setText(""+collectionList.get(position).getName());
        viewHolder.text.setText(""+collectionList.get(position).getCompany());
        // The pattern gives a four-digit year, then month and day, separated by dots, in the
        // device's default time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // getTime is treated as seconds since the epoch, and the long literal keeps the product in
        // long arithmetic. For example, 86400 becomes 86,400,000 ms, which formats as 1970.01.02
        // in a UTC zone.
        Date date = new Date(collectionList.get(position).getTime() * 1000L);
        viewHolder.time.setText(""+format.format(date));

        // The null check comes first because comparing a null boxed value with 3 would unbox it
        // and throw. Only status 3 shows the badge, and the else branch hides it again on recycled
        // rows.
        if (collectionList.get(position).getAuthenticationStatus()!=null && collectionList.get(position).getAuthenticationStatus() == 3){
            viewHolder.vip.setVisibility(View.VISIBLE);
        }else {
            viewHolder.vip.setVisibility(View.GONE);
        }
        viewHolder.content.setText(""+collectionList.get(position).getWords());

        // The user area opens the person detail screen with the target id as a String extra named
        // userId.
        viewHolder.userparticulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,UserPersonDetailActivity.class);
                intent.putExtra("userId",""+collectionList.get(position).getTargetId());
                mContext.startActivity(intent);
            }
        });

        viewHolder.particulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses the screen from the entry type, and each case passes the collect id. The
                // cases use different extra keys, and only types 1 and 7 pass the id as a String.
                // Any other type does nothing on click.
                switch (collectionList.get(position).getType()){
                    case 1:
                        Intent intent1 = new Intent(mContext,UserPersonDetailActivity.class);
                        intent1.putExtra("userId",""+collectionList.get(position).getCollectId());
                        mContext.startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(mContext, ActivityDetailsActivity.class);
                        intent2.putExtra("ActiveId",collectionList.get(position).getCollectId());
                        mContext.startActivity(intent2);
                        break;
                    case 4:
                        Intent intent4 = new Intent(mContext, DemandDetailActivity.class);
                        intent4.putExtra("TargetId",collectionList.get(position).getCollectId());
                        mContext.startActivity(intent4);
                        break;
                    case 7:
                        Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                        intent.putExtra("activeId",""+collectionList.get(position).getCollectId());
                        // Type 7 also forwards the type value itself, which is 7 in this branch.
                        intent.putExtra("type",collectionList.get(position).getType());
                        mContext.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        return view;
    }

}
