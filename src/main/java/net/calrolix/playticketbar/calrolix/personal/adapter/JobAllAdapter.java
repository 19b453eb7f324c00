/*
 * Shows work entries in the same full row layout as the education list. Each row shows the
 * company, a date range with job title, the detail text and an optional logo loaded through
 * FrecsoUtils. showEdit sets a flag that is read on each bind to show or hide the edit text.
 * Tapping the edit text opens Job_ExperienceActivity with the entry passed as the "bean" extra.
 * Rows reuse their views through a ViewHolder kept as the view's tag, and the constructor's list
 * is read directly each time.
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
import net.calrolix.playticketbar.calrolix.personal.bean.WorkExperience;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.Job_ExperienceActivity;

public class JobAllAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<WorkExperience> workExperiences;
    /**
     * Left at the Java default of false, so the edit control stays hidden until showEdit(true) is
     * called and the rows are bound again.
     */
    private boolean showEdittrue;
    /***
     * 构造函数
     *
     * @param workExperiences list数组，数据源
     */
    public JobAllAdapter(Context context, List<WorkExperience> workExperiences) {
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
        // A null list reports zero rows.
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
        // Only a new row is inflated and looked up; a recycled one returns its holder from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.userdetailhomefragmentallitm, null);

            holder.img=convertView.findViewById(R.id.image_indicator);
            holder.name=convertView.findViewById(R.id.name);
            holder.text=convertView.findViewById(R.id.text);
            holder.edit=convertView.findViewById(R.id.edit);
            holder.detail=convertView.findViewById(R.id.detail);
            holder.xian=convertView.findViewById(R.id.xian);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches so a recycled row does not keep the previous logo
        // state; a null or empty logo hides it.
        if (!TextUtils.isEmpty(workExperiences.get(position).getLogo())) {
            holder.img.setVisibility(View.VISIBLE);
            FrecsoUtils.loadImage(workExperiences.get(position).getLogo(),holder.img);
        }else {
            holder.img.setVisibility(View.GONE);
        }

        holder.name.setText(workExperiences.get(position).getCompany());
        // For example, start 2015, finish 2018 and job Engineer give "2015~2018 Engineer"; unlike
        // the shorter list, the detail below is set even when empty.
        holder.text.setText(workExperiences.get(position).getStartDate()+"~"+workExperiences.get(position).getFinishDate()+" "+workExperiences.get(position).getJob());
       holder.detail.setText(workExperiences.get(position).getDetail());
        // Replaced on each bind so a reused row opens the entry at its current position.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Job_ExperienceActivity.class);
                intent.putExtra("bean",(Serializable) workExperiences.get(position));
                mContext.startActivity(intent);
            }
        });
        if (showEdittrue){
            holder.edit.setVisibility(View.VISIBLE);
        }else {
            holder.edit.setVisibility(View.GONE);
        }
        // Only the last row hides its separator; with four entries only position 3 does.
        if (workExperiences != null && position == (workExperiences.size() - 1)) {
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
