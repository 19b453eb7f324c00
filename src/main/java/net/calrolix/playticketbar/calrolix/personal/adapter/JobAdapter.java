/*
 * Shows work entries in a shorter row layout: company, a date range with job title, optional
 * detail and logo, and an edit icon whose visibility follows showEdit. Tapping the edit icon opens
 * Job_ExperienceActivity with the entry as the "bean" extra. Tapping anywhere else on the row
 * opens AllExperience with that entry's user id as a string "userId" extra. Views are reused
 * through a ViewHolder stored in each row's tag, and every visibility is set on each bind because
 * recycled rows keep their prior state.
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
import net.calrolix.playticketbar.calrolix.personal.bean.WorkExperience;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.AllExperience;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.Job_ExperienceActivity;

public class JobAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<WorkExperience> workExperiences;
    /**
     * Starts hidden; getView reads it on each bind, so callers set it before rows are drawn or
     * refresh the list afterwards.
     */
    private boolean showEdittrue=false;
    /***
     * 构造函数
     *
     * @param workExperiences list数组，数据源
     */
    public JobAdapter(Context context, List<WorkExperience> workExperiences) {
        this.workExperiences = workExperiences;
        this.mContext = context;

        inflater = LayoutInflater.from(mContext);
    }
    public void showEdit(boolean showedit){
        showEdittrue=showedit;

    }

    // 该函数必须重载，不然getView函数不会被调用
    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (workExperiences != null && workExperiences.size() > 0) {
            return workExperiences.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return workExperiences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.userdetailhomefragmentitm, null);
            // These lookups use generic findViewById, so each result takes its type from the
            // holder field it is assigned to.
            holder.img=convertView.findViewById(R.id.image_indicator);
            holder.name=convertView.findViewById(R.id.name);
            holder.text=convertView.findViewById(R.id.text);
            holder.edit=convertView.findViewById(R.id.edit);
            holder.xian=convertView.findViewById(R.id.xian);
            holder.detail=convertView.findViewById(R.id.detail);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The logo is set visible or gone in both branches so a reused row does not keep the
        // previous entry's image state.
        if (!TextUtils.isEmpty(workExperiences.get(position).getLogo())) {
            holder.img.setVisibility(View.VISIBLE);
            FrecsoUtils.loadImage(workExperiences.get(position).getLogo(),holder.img);
        }else {
            holder.img.setVisibility(View.GONE);
        }
        holder.name.setText(workExperiences.get(position).getCompany());
        // Produces "start~finish job"; for example 2015, 2018 and Engineer give "2015~2018
        // Engineer".
        holder.text.setText(workExperiences.get(position).getStartDate()+"~"+workExperiences.get(position).getFinishDate()+" "+workExperiences.get(position).getJob());

         // Rebound on every call so a recycled row edits the entry at its current position.
         holder.edit.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(mContext, Job_ExperienceActivity.class);
                 intent.putExtra("bean",(Serializable) workExperiences.get(position));
                 mContext.startActivity(intent);
             }
         });
        // Detail is hidden when it is null or empty, so rows without it leave no blank text line.
        if (!TextUtils.isEmpty(workExperiences.get(position).getDetail())) {
            holder.detail.setVisibility(View.VISIBLE);
            holder.detail.setText(workExperiences.get(position).getDetail());
        }else {
            holder.detail.setVisibility(View.GONE);
        }
        if (showEdittrue){
            holder.edit.setVisibility(View.VISIBLE);
        }else {
            holder.edit.setVisibility(View.GONE);
        }
        // Only the last row drops its separator; with one entry, position 0 is also the last and
        // hides it.
        if (workExperiences != null && position == (workExperiences.size() - 1)) {
            holder.xian.setVisibility(View.GONE);
        } else {
            holder.xian.setVisibility(View.VISIBLE);
        }
        // The whole-row listener is also rebound each time, and concatenating with an empty string
        // turns the user id into the string the extra carries.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllExperience.class);
                intent.putExtra("userId",""+workExperiences.get(position).getUserId());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
    public class ViewHolder {
        SimpleDraweeView img;
        TextView name;
        TextView text;
        TextView detail;
        ImageView edit;
        View xian;
    }
}
