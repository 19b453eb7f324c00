/*
 * Shows a user's education history, one row per EducationExperience. Each row shows the school, an
 * optional logo, a line joining the dates, major and degree, and optional detail text. Tapping a
 * row opens AllExperience for that entry's user. The edit icon, shown only after showEdit(true),
 * opens Education_ExperienceActivity with the entry passed as a Serializable extra. Views are
 * recycled through a ViewHolder kept in each row's tag.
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

import java.io.Serializable;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.personal.bean.EducationExperience;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.AllExperience;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.Education_ExperienceActivity;

//教育经历
public class EducationAdapter extends BaseAdapter {
    private List<EducationExperience> l;
    private Context mContext;
    /**
     * Whether rows show the edit icon. It is false until showEdit is called and is read on every
     * bind.
     */
    private boolean showEdittrue = false;
    private LayoutInflater inflater = null;

    public EducationAdapter(Context mContext, List<EducationExperience> l) {
        this.l = l;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only stores the flag; rows already on screen change only when the list rebinds them, e.g.
     * after notifyDataSetChanged.
     */
    public void showEdit(boolean ret) {
        showEdittrue = ret;
    }

    @Override
    public int getCount() {
        // Returns zero for a null or empty list, so getView never indexes into it.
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.userdetailhomefragmentitm, null);
            holder.img = (SimpleDraweeView) convertView.findViewById(R.id.image_indicator);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.edit = (ImageView) convertView.findViewById(R.id.edit);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            holder.xian = convertView.findViewById(R.id.xian);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty or null logo hides the image view instead of leaving the picture from a
        // recycled row on screen.
        if (!TextUtils.isEmpty(l.get(position).getLogo())) {
            holder.img.setVisibility(View.VISIBLE);
            FrecsoUtils.loadImage(l.get(position).getLogo(), holder.img);
        } else {
            holder.img.setVisibility(View.GONE);
        }

        holder.name.setText(l.get(position).getSchool());
        // Produces text such as "2012~2016 Mathematics Bachelor"; any null field appears as the
        // text "null".
        holder.text.setText(l.get(position).getStartDate() + "~" + l.get(position).getFinishDate() + " " + l.get(position).getMajor() + " " + l.get(position).getEducation());
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Education_ExperienceActivity.class);
                // The cast requires EducationExperience to be Serializable; otherwise it throws
                // ClassCastException when the icon is tapped.
                intent.putExtra("bean", (Serializable) l.get(position));
                mContext.startActivity(intent);
            }
        });
        // Empty or null detail hides the view, so recycled rows do not keep another entry's detail
        // text.
        if (!TextUtils.isEmpty(l.get(position).getDetail())) {
            holder.detail.setVisibility(View.VISIBLE);
            holder.detail.setText(l.get(position).getDetail());
        } else {
            holder.detail.setVisibility(View.GONE);
        }

        if (showEdittrue) {
            holder.edit.setVisibility(View.VISIBLE);
        } else {
            holder.edit.setVisibility(View.GONE);
        }
        // The divider under the row is hidden only for the final entry.
        if (l != null && position == l.size() - 1) {
            holder.xian.setVisibility(View.GONE);
        } else {
            holder.xian.setVisibility(View.VISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllExperience.class);
                // The user id is passed as a string extra, e.g. 42 becomes "42".
                intent.putExtra("userId", "" + l.get(position).getUserId());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }


    public class ViewHolder {
        SimpleDraweeView img;
        TextView name, text, detail;
        ImageView edit;
        View xian;

    }

}
