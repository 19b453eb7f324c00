/*
 * Drives a fragment for posting a job-recruitment listing. It binds form views and loads a
 * three-level region tree into a picker on a background thread. Taps on form rows open bottom
 * dialogs that fill single-choice fields or a multi-choice benefits field. The benefits dialog
 * tracks its choices in the shared writeList, which outlives each dialog. getMap then checks the
 * fields in a fixed order and returns either null, after a toast naming the first failing field,
 * or the request parameters.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.PhoneFormatCheckUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;

public class ReleaseRecruitFragment extends BaseFragment implements View.OnClickListener{
    private RelativeLayout salary1;
    private TextView tv_salary1,tv_Education,tv_work_life,tv_recruit;
    private EditText et_recruit_tele,et_self_evaluate;
    private RelativeLayout re_recruit_job,re_recruit_job_benefits,re_recruit_job_education,re_recruit_job_work_life;
    private TextView tv_release_benefits;
    /**
     * Benefit choices shared by every opening of the benefits dialog and by MyAdapter.getView, so
     * earlier picks stay selected when the dialog is reopened.
     */
    final List<String> writeList = new ArrayList<>();
    private EditText tv_recruit_company;
    private RelativeLayout recruit_location;
    private TextView tv_recruit_location;
    private OptionsPickerView pvOptions;
    /**
     * Stays null until the worker thread parses the region data; that null is what triggers
     * parsing in addCity.
     */
    private ArrayList<City> item1;
    /**
     * Built in step with item1: entry i holds the children of item1 entry i, and item3 nests one
     * level deeper the same way. The picker indexes all three with the same
     * options1/option2/option3 values.
     */
    private ArrayList<ArrayList<City>> item2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<>();
    /**
     * Starts empty and is set only when a region is picked, so getMap rejects the location until
     * the picker has been used.
     */
    private String  areaCode="";
    private String province ;
    private String city  ;
    private String county ;

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
        addCity();
    }
    /**
     * Created without a Looper argument while the fragment is constructed, so it binds to that
     * thread's looper and the picker setup below runs there rather than on the parsing thread. Any
     * message triggers it; the message code is not checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            pvOptions.setPicker(item1, item2, item3,true,4);// 三级选择器!
            pvOptions.setCyclic( false,  false,  false);

            // Makes the picker open at top-level index 10, second-level index 1, third-level index
            // 3 until the user picks something.
            pvOptions.setSelectOptions(10,1,3);
        }
    };
    private void addCity() {
        // Created on the calling thread before parsing starts, so onClick can show it at once. Its
        // data is set only when the handler runs.
        pvOptions = new OptionsPickerView(getActivity());
        new Thread(new Runnable() {

            @Override
            public void run() {

                System.out
                        .println(System.currentTimeMillis());
                // Locks on item2 so two runs of addCity cannot fill the lists at the same time and
                // duplicate entries.
                synchronized (item2) {
                // item2 and item3 are created with the fields and are never null here, so in
                // practice only item1 decides whether the data is parsed again.
                if (item1 == null || item2 == null
                        || item3 == null) {
                    DataJson js = new DataJson();
                    item1 = js.jsonCity(mContext);
                    // 选项2
                    for (City c : item1) {
                        // Adds each top-level region's child list, keeping item2 index-aligned
                        // with item1.
                        item2.add(c.getChild());
                    }
                    // 选项3
                    for (ArrayList<City> c : item2) {
                        // For each second-level region, its child list is collected, so
                        // item3.get(i).get(j) holds the children of item2.get(i).get(j).
                        ArrayList<ArrayList<City>> aa = new ArrayList<ArrayList<City>>();
                        for (City cc : c) {
                            aa.add(cc.getChild());
                        }
                        item3.add(aa);
                    }
                    // 发送解析好的数据
                    handler.sendEmptyMessage(291);
                } else {
                    handler.sendEmptyMessage(291);
                }
                }
            }
        }).start();
        pvOptions.setTitle("选择城市");

        // 设置监听
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2,
                                        int option3) {
                // The displayed text joins the second- and third-level names with three spaces;
                // the top-level name is not shown.
                String opt1tx = item2.get(options1).get(option2).getName();
                String opt2tx =  item3.get(options1).get(option2).get(option3).getName();

                String tx = opt1tx + "   " + opt2tx ;
                Log.i("abc", "选中的值：" + tx);
                tv_recruit_location.setText(tx);
                Log.i("abc", "选中的值：" + tx);
                // Stores the codes for all three levels. areaCode takes the third-level code, and
                // getMap uses it as proof that a location was picked.
                province=item1.get(options1).getCode();
                city=item2.get(options1).get(option2).getCode();
                county= item3.get(options1).get(option2).get(option3).getCode();
                areaCode=item3.get(options1).get(option2).get(option3).getCode();
                // Saves the choice so the picker reopens on the same regions.
                pvOptions.setSelectOptions(options1, option2, option3);

            }
        });
    }


    @Override
    public int getContentId() {
        return R.layout.fragment_release_recruit;
    }
    private void initView(){

        // Looks the ids up in the activity's view tree, so this finds them only once the
        // fragment's layout is part of that tree.
        salary1 = getActivity().findViewById(R.id.salary1);
        salary1.setOnClickListener(this);
        tv_salary1 = getActivity().findViewById(R.id.tv_salary1);//月薪
        tv_Education = getActivity().findViewById(R.id.tv_Education1);//学历要求
        tv_work_life = getActivity().findViewById(R.id.tv_work_life1);//工作年限
        tv_recruit = getActivity().findViewById(R.id.tv_recruit);//招聘职位
        tv_recruit_location = getActivity().findViewById(R.id.tv_recruit_location);
        et_self_evaluate = getActivity().findViewById(R.id.et_self_evaluate);//工作描述
        et_recruit_tele = getActivity().findViewById(R.id.et_recruit_tele);//联系方式
        // Prefills the contact number and company from the logged-in user so the poster can accept
        // them as they are.
        et_recruit_tele.setText(UserManager.getInstance().getUser().getMobile());
        // Puts the cursor at index 11. EditText.setSelection throws if the prefilled number is
        // shorter than 11 characters.
        et_recruit_tele.setSelection(11);
        tv_release_benefits = getActivity().findViewById(R.id.tv_release_benefits);//提供福利
        tv_recruit_company = getActivity().findViewById(R.id.tv_recruit_company);//公司全称
        tv_recruit_company.setText(UserManager.getInstance().getUser().getCompany());
        re_recruit_job = getActivity().findViewById(R.id.re_recruit_job);
        re_recruit_job.setOnClickListener(this);
        re_recruit_job_benefits = getActivity().findViewById(R.id.re_recruit_job_benefits);
        re_recruit_job_benefits.setOnClickListener(this);
        re_recruit_job_education = getActivity().findViewById(R.id.re_recruit_job_education);
        re_recruit_job_education.setOnClickListener(this);
        re_recruit_job_work_life = getActivity().findViewById(R.id.re_recruit_job_work_life);
        re_recruit_job_work_life.setOnClickListener(this);
        recruit_location = getActivity().findViewById(R.id.recruit_location);
        recruit_location.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // A fresh option list is built on every click and handed to the dialog, whose adapter
        // keeps using it.
        List<String> list = new ArrayList<>();

        // Salary, job, education and work-years open the single-choice list dialog, benefits opens
        // the multi-choice grid, and location shows the region picker.
        switch (v.getId()){

//            月薪
            case R.id.salary1:
                list.clear();
                list.add("面议");
                list.add("1000-3000");
                list.add("3000-5000");
                list.add("5000-8000");
                list.add("8000-10000");
                list.add("10000-12000");
                list.add("12000-14000");
                list.add("14000-16000");
                list.add("16000-18000");
                list.add("18000-20000");
                list.add("20000以上");
                setDialog( tv_salary1,list);
                break;

            // 招聘职位
            case R.id.re_recruit_job:
                list.clear();
                list.add("司机");
                list.add("挂靠个体车");
                list.add("调度");
                list.add("机务");
                list.add("财务");
                list.add("车队操作");
                list.add("车队客服");
                list.add("主管");
                list.add("经理");
                list.add("总经理");
                list.add("货代操作员");
                list.add("货代操作");
                list.add("货代客服");
                list.add("卡口人员");
                list.add("堆高机司机");
                list.add("箱管");
                list.add("修箱工人");
                list.add("办公人员");
                list.add("跑单");
                list.add("其他");
                setDialog( tv_recruit,list);

                break;
            case R.id.re_recruit_job_benefits:

                list.clear();
                list.add("五险一金");
                list.add("包吃");
                list.add("包住");
                list.add("周末双休");
                list.add("年底双薪");
                list.add("房补");
                list.add("话补");
                list.add("交通补助");
                list.add("饭补");
                list.add("加班补助");
                list.add("无");
                // The benefits list ends with "无"; setDialogBenefits treats that entry as
                // exclusive and relies on it being last.
                setDialogBenefits(tv_release_benefits,list);
                break;
            case R.id.re_recruit_job_education:

                list.clear();
                list.add("不限");
                list.add("高中");
                list.add("技校");
                list.add("中专");
                list.add("大专");
                list.add("大学");
                list.add("硕士");
                list.add("博士");
                setDialog(tv_Education,list);
                break;
            case R.id.re_recruit_job_work_life:
                list.clear();
                list.add("不限");
                list.add("一年以下");
                list.add("1-2年");
                list.add("3-5年");
                list.add("6-7年");
                list.add("8-9年");
                list.add("10年以上");
                setDialog( tv_work_life,list);
                break;
            case R.id.recruit_location:
                // Opens the picker even if parsing has not finished; its data appears only after
                // the handler runs.
                pvOptions.show();
                break;

        }

    }


    private void setDialog(final TextView  v, List<String> list){
        // Bottom-anchored dialog. Tapping a row copies that row's text into v and closes the
        // dialog, so the chosen value lives only in v's text.
        final  Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_select_list_pop, null);
        ListView select_list = root.findViewById(R.id.select_list);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.lay_list_item, list);
        select_list.setAdapter(adapter);
        select_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                v.setText(adapter.getItem(position).toString());
                mCameraDialog.dismiss();
            }
        });

        //添加布局到Dialog
        mCameraDialog.setContentView(root);

        //获得Window对象
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 设置显示的位置
        //设置动画效果
        dialogWindow.setWindowAnimations(R.style.dialogstyle);

        //获得WindowManager.LayoutParams对象，主要是设置Dialog的大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes an UNSPECIFIED spec of 0 both ways, giving the layout's natural
        // height before the dialog is shown.
        root.measure(0, 0);
        // The dialog height is a multiple of that natural height, eight here and four in the grid
        // dialogs, not a fixed pixel size.
        lp.height = root.getMeasuredHeight()*8;
        lp.alpha = 9f; // 透明度

        //将设置好的属性set回去
        dialogWindow.setAttributes(lp);

        //显示dialog
        mCameraDialog.show();
    }

    private void setDialogBenefits(TextView v, List<String> list) {
        final  Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_fringe_benefits, null);
        // The grid's item listener and the adapter both read writeList, so the cell highlights and
        // the saved choices stay in step.
        final GridView gv_recruit_welfare = root.findViewById(R.id.grid_fringe_benefits);
        final MyAdapter adapter = new MyAdapter(getContext(), list);
        TextView text_fringe_benefits = root.findViewById(R.id.text_fringe_benefits);
        text_fringe_benefits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // Converts the list's toString to plain text. For example, [包吃, 包住] becomes "包吃,
                // 包住". The text is set only when this view is tapped, so dismissing the dialog
                // another way leaves v unchanged, though writeList keeps the toggles.
                v.setText(writeList.toString().replace("[", "").replace("]", ""));
                mCameraDialog.dismiss();
            }
        });
        gv_recruit_welfare.setAdapter(adapter);
        gv_recruit_welfare.setNumColumns(3);
        gv_recruit_welfare.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast, and toggling activation on view, both assume each cell's root is the
                // TextView that getView highlights.
                TextView tv = (TextView) view;
                // An activated cell is on, so tapping it turns it off and drops its label from
                // writeList.
                if (view.isActivated()){
                    view.setActivated(false);
                    writeList.remove(list.get(position));

                }else{
                    view.setActivated(true);
                    // Picking "无" clears every other choice: writeList is emptied, visible cells
                    // are switched off, and the adapter is told to rebind the rest.
                    if ("无".equals(tv.getText())){
                        writeList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (i != position){
                                // getChildAt counts only visible children, so item i is looked up
                                // relative to the first visible position; off-screen cells are reset when rebound.
                                View child = gv_recruit_welfare.getChildAt(i - gv_recruit_welfare.getFirstVisiblePosition());
                                if (child != null) child.setActivated(false);
                                // The rebind happens on a later layout pass, after "无" has been
                                // added below, so getView then lights only that cell.
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // After this, writeList holds only "无" until another benefit is chosen.
                        writeList.add("无");
                    }else{
                        // Choosing any real benefit drops "无". Its cell is found as the last grid
                        // position, which holds only while "无" is the final list entry.
                        if (writeList.contains("无")) {
                            View lastCell = gv_recruit_welfare.getChildAt(list.size()-1 - gv_recruit_welfare.getFirstVisiblePosition());
                            if (lastCell != null) lastCell.setActivated(false);
                            adapter.notifyDataSetChanged();
                            writeList.remove("无");
                        }
                        // Appended in tap order, so the saved text lists benefits in the order
                        // they were picked.
                        writeList.add(list.get(position));
                    }
                }
            }
        });


        //添加布局到Dialog
        mCameraDialog.setContentView(root);

        //获得Window对象
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 设置显示的位置
        //设置动画效果
        dialogWindow.setWindowAnimations(R.style.dialogstyle);

        //获得WindowManager.LayoutParams对象，主要是设置Dialog的大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        // The grid dialog uses four times the natural height of its layout, half the multiple used
        // by setDialog.
        lp.height = root.getMeasuredHeight()*4;
        lp.alpha = 9f; // 透明度

        //将设置好的属性set回去
        dialogWindow.setAttributes(lp);

        //显示dialog
        mCameraDialog.show();

    }
    /**
     * Grid adapter for the benefits dialog. Each cell shows one label and is activated when
     * writeList contains that label.
     */
    class MyAdapter extends BaseAdapter {

        private Context context = null;
        List<String> list = new ArrayList<>();
        public MyAdapter(Context context, List<String> list) {
            this.context = context;
            // Keeps the caller's list reference, so the adapter shows that list as it stands.
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Caches the label view on each recycled cell through setTag, so getView skips
         * findViewById on reuse.
         */
        class ViewHolder {

            private TextView  text_item_listview_username;
        }
        private void add(String str) {
            if (list == null) {
                list = new ArrayList<>();
                list.add(str);

            }
            list.add(str);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.lay_gridview_item,
                        parent,false);
                holder.text_item_listview_username =  convertView.findViewById(R.id.grid_item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text_item_listview_username.setText(list.get(position));
            // Highlighting comes from writeList on each bind, so recycled or scrolled-back cells
            // match the current choices and not leftover state.
            holder.text_item_listview_username.setActivated(writeList.contains(list.get(position)));
            return convertView;
        }

    }
    private void setDialogJobSelect(TextView v, List<String> list){
        final  Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_job_select, null);
        GridView gv_job_select = root.findViewById(R.id.grid_job_select);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.lay_gridview_item, list);
        gv_job_select.setAdapter(adapter);
        gv_job_select.setNumColumns(3);
        gv_job_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the tapped label into v and closes the dialog, like setDialog but with a
                // three-column grid.
                v.setText(list.get(position));
                mCameraDialog.dismiss();
            }
        });

        //添加布局到Dialog
        mCameraDialog.setContentView(root);

        //获得Window对象
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 设置显示的位置
        //设置动画效果
        dialogWindow.setWindowAnimations(R.style.dialogstyle);

        //获得WindowManager.LayoutParams对象，主要是设置Dialog的大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight()*4;
        lp.alpha = 9f; // 透明度

        //将设置好的属性set回去
        dialogWindow.setAttributes(lp);

        //显示dialog
        mCameraDialog.show();
    }
    /**
     * Validates in a fixed order: job, salary, welfare, education, work years, location, phone,
     * description. It stops at the first failure with one toast and returns null. A missing
     * company name only shows a toast, and the map is still returned without "userCompany".
     */
    public Map<String,String> getMap() {

        Map<String,String> map = new HashMap<>();
        // Rejects both empty text and the placeholder text the layout may show.
        if ("".equals(tv_recruit.getText().toString())||"请输入职位".equals(tv_recruit.getText().toString())){
            ToastUtils.showLong(getActivity(), "职位不能为空!");
            return null;
        }else {

            map.put("job",tv_recruit.getText().toString());




            if ("".equals(tv_salary1.getText().toString())||"请选择月薪".equals(tv_salary1.getText().toString())){
                ToastUtils.showLong(getActivity(), "月薪不能为空!");
                return null;
            }else {
                map.put("salary",tv_salary1.getText().toString());

                if ("".equals(tv_release_benefits.getText().toString())||"请选择提供的福利".equals(tv_release_benefits.getText().toString())){
                    ToastUtils.showLong(getActivity(), "福利待遇不能为空!");
                    return null;
                }else {
                    // Also swaps ASCII commas for full-width ones. For example, "包吃, 包住" is stored
                    // as "包吃， 包住".
                    map.put("welfare",
                            tv_release_benefits.getText().toString()
                                    .replace("[", "")
                                    .replace("]", "")
                                    .replace(",","，"));

                    // Education and work years are checked only for empty text, not against any
                    // placeholder.
                    if ("".equals(tv_Education.getText().toString())){
                        ToastUtils.showLong(getActivity(), "学历要求不能为空!");
                        return null;
                    }else {
                        map.put("education",tv_Education.getText().toString());

                        if ("".equals(tv_work_life.getText().toString())){
                            ToastUtils.showLong(getActivity(), "工作年限不能为空!");
                            return null;
                        }else {
                            map.put("years",tv_work_life.getText().toString());


                            // The location needs readable text and also a non-empty areaCode,
                            // which only the picker listener sets.
                            if ("".equals(tv_recruit_location.getText().toString())|| "请选择工作地点".equals(tv_recruit_location.getText().toString())||"".equals(areaCode)){

                                ToastUtils.showLong(getActivity(), "工作地点不能为空!");
                                return null;
                            }else {
                                map.put("location",tv_recruit_location.getText().toString());
                                map.put("areacode",areaCode);

                                // Accepted if either the mobile check or the landline check in
                                // PhoneFormatCheckUtils passes.
                                if (PhoneFormatCheckUtils.isChinaPhoneLegal(et_recruit_tele.getText().toString())||PhoneFormatCheckUtils.IsTelephone(et_recruit_tele.getText().toString())){
                                    map.put("tele",et_recruit_tele.getText().toString());
                                    if ("".equals(et_self_evaluate.getText().toString())|| "请填写工作描述".equals(et_self_evaluate.getText().toString())){
                                        ToastUtils.showLong(getActivity(), "工作描述不能为空!");
                                        return null;
                                    }else {
                                        map.put("explanation",et_self_evaluate.getText().toString());
                                        if ("".equals(tv_recruit_company.getText().toString())|| "请输入你的公司名称".equals(tv_recruit_company.getText().toString())){
                                            // 只提示，不阻止提交
                                            ToastUtils.showLong(getActivity(), "公司名称不能为空!");
                                        }else {
                                            map.put("userCompany",tv_recruit_company.getText().toString());
                                        }

                                    }

                                }else {
                                    ToastUtils.showLong(getActivity(), "联系电话不能为空或电话号码格式不对!");
                                    return null;
                                }
                            }

                        }
                    }

                }
            }
            // Fixed values and the current user's details are added only after every required
            // field has passed, because each failure returns earlier.
            map.put("type","1");
            map.put("user_id", UserManager.getInstance().getUserId());
            map.put("user_truename", UserManager.getInstance().getUser().getTruename());
            map.put("user_heading", UserManager.getInstance().getHeanding());
            map.put("status", "1");

        }
        return  map;
    }
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
