/*
 * Binds a list of job entries to ListView rows and reports a tap to the server before opening the
 * job detail screen. getView fills recycled rows through a ViewHolder, switches between two row
 * styles by the entry type, and rebuilds the benefit tags from a comma separated string on every
 * bind. A row tap first fires userfollowjobinfoclick, which runs the request on an IO thread and
 * delivers the result on the main thread, then starts JobShowActivity with the entry as an extra.
 * The list is kept by reference, so addData and the caller's list share the same entries.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.view.JobShowActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchJobAdapter extends BaseAdapter {

    private List<EmploymentEntity> list;
    private Context context;
    /**
     * Holds the split benefit parts of whichever row was bound last; it is overwritten on every
     * getView call and only read within that call.
     */
    private String[] strings = new String[0];

    public SearchJobAdapter(List<EmploymentEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends to the shared list and calls notifyDataSetChanged so the ListView asks for the new
     * count and redraws.
     */
    public void addData(List<EmploymentEntity> nlist){
        this.list.addAll(nlist);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_joblist, null);
            holder = new ViewHolder();
            holder.job_type_zhi = view.findViewById(R.id.job_type_zhi);
            holder.job_type_ping = view.findViewById(R.id.job_type_ping);
            holder.tv_job_title = view.findViewById(R.id.tv_job_title);
            holder.item_tv_salary = view.findViewById(R.id.item_tv_salary);
            holder.job_location = view.findViewById(R.id.job_location);
            holder.item_tv_des = view.findViewById(R.id.item_tv_des);
            holder.item_tv_release_person = view.findViewById(R.id.item_tv_release_person);
            holder.item_release_person_name = view.findViewById(R.id.item_release_person_name);
            holder.item_release_person_company = view.findViewById(R.id.item_release_person_company);
            holder.ll_job_benefits = view.findViewById(R.id.ll_job_benefits);
            holder.time = view.findViewById(R.id.time);
            holder.job_click = view.findViewById(R.id.job_click);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_job_title.setText(list.get(position).getJob());
        holder.job_location.setText(list.get(position).getLocation());
        // A salary equal to that exact literal is shown unchanged; any other value is followed by
        // the monthly suffix.
        if ("面议".equals(list.get(position).getSalary())){
            holder.item_tv_salary.setText("面议");
        }else {
            holder.item_tv_salary.setText(list.get(position).getSalary()+"元/每月");
        }
        holder.item_release_person_name.setText(list.get(position).getUser_truename());
        holder.job_click.setText(list.get(position).getJobInfoClick()+"点击");
        // The company line is hidden by default and shown again only for type 1 entries, so a row
        // recycled from a type 1 entry does not show a company for another type.
        holder.item_release_person_company.setVisibility(View.GONE);

        // Type 1 rows show one of the two type icons and a description with the job description
        // prefix; every other type shows the other icon and the self-evaluation prefix.
        if (list.get(position).getType()==1){
            holder.job_type_zhi.setVisibility(View.GONE);
            holder.job_type_ping.setVisibility(View.VISIBLE);
            holder.item_tv_des.setText("职位描述:"+list.get(position).getExplanation());
            holder.item_release_person_company.setVisibility(View.VISIBLE);
            // The company text is set when it is not an empty string, and cleared otherwise.
            if (!"".equals(list.get(position).getUserCompany())){
                holder.item_release_person_company.setText(list.get(position).getUserCompany());
            }else {
                holder.item_release_person_company.setText("");
            }
        }else {
            holder.item_tv_des.setText("自我评价:"+list.get(position).getExplanation());
            holder.job_type_ping.setVisibility(View.GONE);
            holder.job_type_zhi.setVisibility(View.VISIBLE);
        }
        // The stored time is turned into a long before TimeUtil formats it for display.
        holder.time.setText(TimeUtil.timeLogicNew(Long.valueOf(list.get(position).getTime())));
         //填充Linear
        LinearLayout ll = holder.ll_job_benefits;

        LinearLayout.LayoutParams ll_content = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A fixed 40 pixel left margin for the whole benefits row; values given to setMargins are
        // raw pixels, not dp.
        ll_content.setMargins(40,0,0,0);
        ll.setLayoutParams(ll_content);
        // Recycled rows still hold the previous entry's tags and may have been hidden, so the row
        // is emptied and made visible before it is filled again.
        ll.removeAllViews();
        ll.setVisibility(View.VISIBLE);

        String benefits = list.get(position).getWelfare();
        // The separator is the full-width comma, so parts joined by an ASCII comma stay together
        // as one tag.
        strings = benefits.split("，");

        // With more than five parts only the first six become tags, so seven parts yield six tags;
        // five or fewer parts are all used.
        if (strings.length>5){
            for (int i = 0; i < 6; i++) {
                TextView view1 = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,1);
                params.gravity = Gravity.CENTER_VERTICAL;
                if (i==0){
                    // The first tag has no left margin so it lines up with the row start, later
                    // tags get 10 pixels on each side, and every tag carries weight 1 so the tags
                    // share spare width.
                    params.setMargins(0, 0, 10, 0);

                }else {
                    params.setMargins(10, 0, 10, 0);
                }
                view1.setLayoutParams(params);
                view1.setTextSize(12);
                view1.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_border));

                view1.setTextColor(context.getResources().getColor(R.color.color_main_blue));
                view1.setText(strings[i]);
                ll.addView(view1);

            }
        }else {
            for (int i = 0; i < strings.length; i++) {
                TextView view1 = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,1);
                params.gravity = Gravity.CENTER_VERTICAL;
                if (i==0){
                    params.setMargins(0, 0, 10, 0);

                }else {
                    params.setMargins(10, 0, 10, 0);
                }
                view1.setLayoutParams(params);
                view1.setTextSize(12);
                view1.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_border));
                view1.setTextColor(context.getResources().getColor(R.color.color_main_blue));
                view1.setText(strings[i]);
                // A part equal to that literal or empty hides the entire row, though the other
                // parts are still added to it; a welfare value of "" splits into one empty part
                // and so always hides the row.
                if ("无".equals(strings[i])||"".equals(strings[i])){
                    ll.setVisibility(View.GONE);
                }else {
                    ll.addView(view1);
                }

            }
        }


        // The listener is set anew on every bind so it captures this row's current position, not
        // the position a recycled view was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position)!=null){
                    Map<String,String> map=new HashMap<>();
                    map.put("jobInfoId",list.get(position).getJobInfoId()+"");
                    // The callback given here ignores every outcome, so navigation goes ahead at
                    // once without waiting for the report.
                    userfollowjobinfoclick(map, new ApiCallBack<String>() {
                        @Override
                        public void onSucc(String data) {

                        }

                        @Override
                        public void onMessage(int errorCode, String message) {

                        }

                        @Override
                        public void onFail() {

                        }
                    });
                    Intent intent =new Intent(context, JobShowActivity.class);
                    // The entity is passed as a Parcelable extra under "item", so EmploymentEntity
                    // must implement Parcelable or this cast throws.
                    intent.putExtra("item",(Parcelable) list.get(position));
                    context.startActivity(intent);
                }
            }
        });


        return view;
    }

    // Reports a click on the job to the server
    public void userfollowjobinfoclick(Map<String, String> map, final ApiCallBack<String> callBack) {
        // Takes the request parameters, here only jobInfoId, and maps the server reply onto the
        // callback; the subscription is not kept, so the request cannot be cancelled from this
        // adapter.
        ApiManager.USERFOLLOWJOBINFOCLICK(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        // The success code gives onSucc with a fixed message, any other code
                        // except the invalid-token one goes to onMessage, and a thrown error goes
                        // to onFail.
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc("提交成功");
                        } else {
                            if (entity.getCode() == Constant.INVOIDTOKEN) {

                                // On the invalid-token code the user is sent to login through
                                // AppManager and the callback is not called at all.
                                AppManager.startLoninHome(entity.getCode());
                            } else {
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });

    }



    /**
     * Lookups for one inflated row, stored as the view tag so findViewById runs only when a row is
     * first created.
     */
    class ViewHolder {
        ImageView job_type_zhi;
        ImageView job_type_ping;
        TextView tv_job_title;
        TextView item_tv_salary;
        TextView item_tv_des;
        TextView job_location;
        TextView item_release_person_name;
        TextView item_release_person_company;
        TextView item_tv_release_person;
        LinearLayout ll_job_benefits;
        TextView time;
        TextView job_click;
    }
}
