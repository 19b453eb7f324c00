/*
 * Shows a list of education entries, one row per EducationExperience. Each row shows the school, a
 * date range with major and degree, the detail text and an optional logo loaded through
 * FrecsoUtils. The list passed to the constructor is held by reference and read again on every
 * getView call. showEdit sets a flag that getView reads to show or hide each row's edit button.
 * Rows reuse their views through a ViewHolder kept as the view's tag, and tapping edit opens
 * Education_ExperienceActivity with the row's bean as the "bean" extra.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.personal.bean.EducationExperience;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.Education_ExperienceActivity;

public class EducationAllAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<EducationExperience> educationExperiences;
    /**
     * Read only inside getView, so a change made through showEdit appears when rows are next
     * bound, for example after notifyDataSetChanged.
     */
    private boolean showEdittrue = false;

    /**
     * 构造函数
     *
     * @param educationExperiences list数组，数据源
     */
    public EducationAllAdapter(Context context, List<EducationExperience> educationExperiences) {
        this.educationExperiences = educationExperiences;
        this.mContext = context;

        inflater = LayoutInflater.from(mContext);
    }

    public void showEdit(boolean showedit) {
        showEdittrue = showedit;
    }

    // 该函数必须重载，不然getView函数不会被调用
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of reading from it.
        if (educationExperiences != null && educationExperiences.size() > 0) {
            return educationExperiences.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return educationExperiences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row gets its ViewHolder
        // back through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.userdetailhomefragmentallitm, null);

            holder.img = (SimpleDraweeView) convertView.findViewById(R.id.image_indicator);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.edit = (TextView) convertView.findViewById(R.id.edit);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            holder.xian = convertView.findViewById(R.id.xian);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled row keeps whatever the previous entry
        // left; a null or empty logo hides the image.
        if (!TextUtils.isEmpty(educationExperiences.get(position).getLogo())) {
            holder.img.setVisibility(View.VISIBLE);
            FrecsoUtils.loadImage(educationExperiences.get(position).getLogo(), holder.img);
        } else {
            holder.img.setVisibility(View.GONE);
        }

        holder.name.setText(educationExperiences.get(position).getSchool());
        // Builds "start~finish major education"; for example 2010, 2014, Math and Bachelor give
        // "2010~2014 Math Bachelor", and any null part prints as null.
        holder.text.setText(educationExperiences.get(position).getStartDate() + "~" + educationExperiences.get(position).getFinishDate() + " " + educationExperiences.get(position).getMajor() + " " + educationExperiences.get(position).getEducation());
        holder.detail.setText(educationExperiences.get(position).getDetail());

        // The listener is replaced on every bind so a recycled row opens the entry at its current
        // position, which the final parameter lets the anonymous class capture.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Education_ExperienceActivity.class);
                // The cast needs the entry to be Serializable at run time for it to be stored as
                // the extra.
                intent.putExtra("bean", (Serializable) educationExperiences.get(position));
                mContext.startActivity(intent);
            }
        });

        if (showEdittrue) {
            holder.edit.setVisibility(View.VISIBLE);
        } else {
            holder.edit.setVisibility(View.GONE);
        }

        // Hides the separator under the last row only; with three entries, position 2 hides it and
        // positions 0 and 1 show it.
        if (educationExperiences != null && position == (educationExperiences.size() - 1)) {
            holder.xian.setVisibility(View.GONE);
        } else {
            holder.xian.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class ViewHolder {
        SimpleDraweeView img;
        TextView name;
        TextView text;
        TextView detail;
        TextView edit;
        View xian;
    }
}
