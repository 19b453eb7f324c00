/*
 * Builds a form for publishing a job-seeking application and turns its answers into a request map.
 * bindView wires the views and then starts the region picker, whose three-level data is parsed on
 * a worker thread and handed to the picker through the main-thread handler. Tapping a row opens a
 * bottom-sheet dialog that writes the chosen text back into that row's TextView; the benefits
 * dialog keeps a multi-select list in writeList across openings. The picker listener stores the
 * chosen region codes. getMap reads all these views and fields, validates them in a fixed order
 * and returns null at the first empty or invalid field.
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

public class ReleaseApplyFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout salary;
    private RelativeLayout re_recruit, re_Education, re_worklife, re_fringe_benefits;
    private RelativeLayout release_apply_location;
    private TextView tv_recruit, tv_salary, tv_Education, tv_work_life, tv_fringe_benefits;
    private TextView tv_apply_location;
    private EditText et_apply_job_tele, et_apply_des;
    /**
     * Region picker built in addCity; it has no data until the handler message arrives, so any
     * show() before that displays an empty picker.
     */
    private OptionsPickerView pvOptions;
    private ArrayList<City> item1;
    /**
     * Benefits currently selected, shared by every opening of the benefits dialog, so earlier
     * choices stay selected and MyAdapter redraws them as activated.
     */
    final List<String> writeList = new ArrayList<>();
    private StringBuffer sb=new StringBuffer();
    private String province;
    private String city;
    private String county;
    /**
     * Code of the chosen county; it stays empty until the picker listener runs, and getMap rejects
     * the location while it is empty.
     */
    private String areaCode="";
    /**
     * Parallel picker levels: item2.get(p) holds the cities of province p, and item3.get(p).get(c)
     * holds the counties of city c in province p, so every index triple from the picker addresses
     * all three lists consistently.
     */
    private ArrayList<ArrayList<City>> item2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<>();
    /**
     * A no-argument Handler is bound to the Looper of the thread that creates the fragment, so the
     * picker is only touched there and not on the loading thread; the message content is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //加载联动数据
            pvOptions.setPicker(item1, item2, item3, true,4);
            //默认选中省市区位置
            pvOptions.setCyclic(false, false, false);
            // Index triple that is highlighted by default when the picker first opens.
            pvOptions.setSelectOptions(10, 1, 3);
        }
    };
    /**
     * Parses the region data off the main thread, then sets the title and the selection listener
     * immediately; the listener only reads the lists once the user has picked, which needs the
     * data to be loaded.
     */
    private void addCity() {
        // 创建地址信息选择控件
        pvOptions = new OptionsPickerView(getActivity());
        //子线程加载数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Start time is only printed; nothing else uses it.
                long start = System.currentTimeMillis();
                System.out.println(start);
                // Locking item2 keeps two loading threads from filling the nested lists at the
                // same time.
                synchronized (item2) {
                // item2 and item3 are created with the fields, so this check passes once item1 has
                // been parsed, and a second call then just reposts the data instead of appending
                // it again.
                if (item1 != null && item2 != null && item3 != null) {
                    handler.sendEmptyMessage(0x123);
                    return;
                }
                // Top level of the JSON region tree; each City's getChild gives its next level
                // down.
                item1 = new DataJson().jsonCity(mContext);
                for (City one : item1) {
                    item2.add(one.getChild());
                }
                // For each province, collects the child list of every city, building the third
                // level in the same order as item2.
                for (ArrayList<City> gvChild : item2) {
                    ArrayList<ArrayList<City>> threeChild = new ArrayList<>();
                    //gvChild子集
                    for (City tc : gvChild) {
                        threeChild.add(tc.getChild());
                    }
                    item3.add(threeChild);
                }
                // Posts to the main-thread handler, which is where the lists are installed into
                // the picker.
                handler.sendEmptyMessage(0x123);
                }
            }
        }).start();
        pvOptions.setTitle("选择城市");
        // 设置监听方法
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Shown text is the city name and county name joined by three spaces; the province
                // name is not included.
                String g = item2.get(options1).get(option2).getName() + "   " + item3.get(options1).get(option2).get(options3).getName();
                Log.i("abc", "选中的值：" + g);
                tv_apply_location.setText(g);
                Log.i("abc", "选中的值：" + g);
                //省市区编码
                province = item1.get(options1).getCode();
                city = item2.get(options1).get(option2).getCode();
                county = item3.get(options1).get(option2).get(options3).getCode();
                // areaCode keeps the same county code as county and is the value sent as
                // "areacode" by getMap.
                areaCode = item3.get(options1).get(option2).get(options3).getCode();
                // Reopening the picker starts at the last choice instead of the default triple.
                pvOptions.setSelectOptions(options1, option2, options3);
            }
        });

    }

    @Override
    public void bindView(Bundle bundle) {
        // initView must run first, because the picker listener writes into tv_apply_location,
        // which initView looks up.
        initView();
        addCity();
    }

    /**
     * Views are looked up on the host activity rather than on a fragment view, so the layout must
     * already be attached to the activity when bindView runs.
     */
    private void initView() {
        salary = (RelativeLayout) getActivity().findViewById(R.id.salary);
        salary.setOnClickListener(this);
        tv_recruit = (TextView) getActivity().findViewById(R.id.recruit);
        tv_apply_location = (TextView) getActivity().findViewById(R.id.tv_apply_location);
        et_apply_job_tele = (EditText) getActivity().findViewById(R.id.et_apply_job_tele);
        // Prefills the contact number with the logged-in user's mobile number.
        et_apply_job_tele.setText(UserManager.getInstance().getUser().getMobile());
        // Places the cursor at index 11, the end of the prefilled text when it is eleven
        // characters long.
        et_apply_job_tele.setSelection(11);
        et_apply_des = (EditText) getActivity().findViewById(R.id.et_apply_des);
        tv_salary = (TextView) getActivity().findViewById(R.id.tv_salary);
        tv_Education = (TextView) getActivity().findViewById(R.id.tv_Education);
        tv_work_life = (TextView) getActivity().findViewById(R.id.tv_work_life);
        tv_fringe_benefits = (TextView) getActivity().findViewById(R.id.tv_fringe_benefits);
        re_recruit = (RelativeLayout) getActivity().findViewById(R.id.re_recruit);
        re_recruit.setOnClickListener(this);
        re_fringe_benefits = (RelativeLayout) getActivity().findViewById(R.id.re_fringe_benefits);
        re_fringe_benefits.setOnClickListener(this);
        re_Education = (RelativeLayout) getActivity().findViewById(R.id.re_Education);
        re_Education.setOnClickListener(this);
        re_worklife = (RelativeLayout) getActivity().findViewById(R.id.re_worklife);
        re_worklife.setOnClickListener(this);
        release_apply_location = (RelativeLayout) getActivity().findViewById(R.id.release_apply_location);
        release_apply_location.setOnClickListener(this);

    }

    /**
     * Single-choice bottom sheet: tapping a row copies its text into v and closes the dialog.
     */
    private void setDialog(final TextView v, List<String> list) {
        final Dialog mCameraDialog = new Dialog(v.getContext(),
                R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_select_list_pop, null);
        ListView listView = (ListView) root.findViewById(R.id.select_list);
        // Each opening gets a new adapter over the list built in onClick, so nothing carries over
        // between openings.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.lay_list_item,list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                v.setText(adapter.getItem(i).toString());
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Width is the full screen width in pixels, so the sheet spans the bottom edge.
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes unspecified specs, giving the layout's natural height before the
        // dialog is shown.
        root.measure(0, 0);
        // Height is that natural height times eight; for example, a measured 120 px gives a 960 px
        // sheet.
        lp.height = root.getMeasuredHeight()*8;
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }
    @Override
    public void onClick(View v) {
        List<String> list= new ArrayList<>();
        switch (v.getId()) {
            case R.id.salary:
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
                setDialog(tv_salary, list);
                break;
            case R.id.re_recruit:
                list.clear();
                list.add("司机");
                list.add("挂靠个体车");
                list.add("调度");
                list.add("机务");
                list.add("财务");
                list.add("操作");
                list.add("客服");
                list.add("主管");
                list.add("经理");
                list.add("总经理");
                list.add("卡口");
                list.add("堆高机");
                list.add("箱管");
                list.add("修箱");
                list.add("跑单");
                list.add("文员");
                list.add("其他");
                setDialog(tv_recruit, list);
                break;
            case R.id.re_Education:
                list.clear();
                list.add("不限");
                list.add("高中");
                list.add("技校");
                list.add("中专");
                list.add("大专");
                list.add("大学");
                list.add("硕士");
                list.add("博士");
                setDialog(tv_Education, list);
                break;
            case R.id.re_worklife:
                list.clear();
                list.add("不限");
                list.add("一年以下");
                list.add("1-2年");
                list.add("3-5年");
                list.add("6-7年");
                list.add("8-9年");
                list.add("10年以上");
                setDialog(tv_work_life, list);
                break;
            case R.id.re_fringe_benefits:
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
               // Benefits use the multi-select grid; "无" is added last, which the grid's click
               // handler relies on when it clears that cell.
               setDialogBenefits(tv_fringe_benefits,list);
                break;
            case R.id.release_apply_location:
                // Opens the region picker prepared in addCity.
                pvOptions.show();
                break;
        }
    }
    /**
     * Multi-select grid: taps toggle items in writeList, and the confirm text writes the joined
     * selection into v.
     */
    private void setDialogBenefits(final TextView v, final List<String> list) {
        final Dialog mCameraDialog = new Dialog(v.getContext(),
                R.style.BottomDialog);
        LinearLayout root =(LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_fringe_benefits, null);
        final GridView gridview =(GridView) root.findViewById(R.id.grid_fringe_benefits);
        // MyAdapter reads writeList, so cells already chosen earlier appear activated.
        final MyAdapter adapter =new MyAdapter(getContext(),list);
         TextView text_fringe_benefits=(TextView)root.findViewById(R.id.text_fringe_benefits);
         text_fringe_benefits.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // writeList.toString() gives "[包吃, 包住]"; removing the brackets leaves "包吃, 包住" as
                 // the displayed value.
                 v.setText(writeList.toString().replace("[","").replace("]",""));
                 mCameraDialog.dismiss();
             }
         });
        gridview.setAdapter(adapter);
        // Three columns; the sheet height is fixed at four times the measured layout height.
        gridview.setNumColumns(3);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView textView=(TextView)view;
                // A cell's activated state mirrors whether its item is in writeList, so
                // deactivating removes that item.
                if (view.isActivated() == true) {
                    view.setActivated(false);
                   writeList.remove(list.get(i));
                }else {
                    view.setActivated(true);
                    // Choosing "无" excludes every other benefit: writeList is cleared, other
                    // visible cells are deactivated, and only "无" remains.
                    if ("无".equals(textView.getText())){
                        writeList.clear();
                        for (int j=0;j<list.size();j++){
                            if (j!=i){
                                // getChildAt takes a visible child index, so item j is looked up
                                // relative to the first visible position; off-screen cells are reset when rebound.
                                View child = gridview.getChildAt(j - gridview.getFirstVisiblePosition());
                                if (child != null) child.setActivated(false);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Example: with 包吃 and 包住 selected, tapping 无 leaves writeList as [无].
                        writeList.add("无");
                    }else {
                        // Choosing a real benefit while "无" is selected drops "无"; tapping 房补
                        // after [无] gives [房补].
                        if (writeList.contains("无")){
                            // The last cell is the one cleared because "无" is the final entry of
                            // the benefits list.
                            View lastCell = gridview.getChildAt(list.size()-1 - gridview.getFirstVisiblePosition());
                            if (lastCell != null) lastCell.setActivated(false);
                            adapter.notifyDataSetChanged();
                            writeList.remove("无");
                        }
                        // Only reached when the cell was inactive, so an item is not added twice
                        // by repeated taps.
                        writeList.add(list.get(i));
                    }

                }
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width =v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height =root.getMeasuredHeight()*4;
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Single-choice grid variant: three columns, and tapping a cell copies list.get(i) into v and
     * closes the dialog.
     */
    private void setDialogJobSelect(final TextView v, final List<String> list) {
        final Dialog mCameraDialog = new Dialog(v.getContext(),
                R.style.BottomDialog);
        LinearLayout root =(LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_job_select, null);
        GridView gridview =(GridView) root.findViewById(R.id.grid_job_select);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.lay_gridview_item,list);
        gridview.setAdapter(adapter);
        gridview.setNumColumns(3);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads from list rather than the adapter; both hold the same entries in the same
                // order.
                v.setText(list.get(i));
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width =v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        // Four times the measured layout height, as for the benefits grid.
        lp.height =root.getMeasuredHeight()*4;
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

    }
    @Override
    public int getContentId() {
        return R.layout.fragment_release_apply;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
    /**
     * Fields are checked in order job, salary, welfare, education, years, location, phone,
     * self-evaluation; the first failure shows a toast and returns null, so callers must handle
     * null.
     */
    public Map<String,String> getMap(){
        HashMap<String,String> map =new HashMap<>();
        // The placeholder texts count as empty, so an untouched row is rejected like an empty one.
        if ("".equals(tv_recruit.getText().toString())||"请输入职位".equals(tv_recruit.getText().toString())){
            ToastUtils.showLong(getActivity(),"职位不能为空!");
            return null;
        }else {
            map.put("job",tv_recruit.getText().toString());
        }
        if ("".equals(tv_salary.getText().toString())||"请选择期望月薪".equals(tv_salary.getText().toString())){
            ToastUtils.showLong(getActivity(),"月薪不能为空");
            return null;
        }else {
            map.put("salary",tv_salary.getText().toString());
        }
        if ("".equals(tv_fringe_benefits.getText().toString())||"请选择期望的福利".equals(tv_fringe_benefits.getText().toString())){
            ToastUtils.showLong(getActivity(),"福利待遇不能为空!");
            return null;
        }else {
            // Commas become full-width commas: "包吃, 包住" is sent as "包吃， 包住".
            map.put("welfare",tv_fringe_benefits.getText().toString().replace("[","").replace("]","").replace(",","，"));
        }
        if ("".equals(tv_Education.getText().toString())){
            ToastUtils.showLong(getActivity(),"学历要求不能为空!");
            return null;
        }else {
            map.put("education",tv_Education.getText().toString());
        }
        if ("".equals(tv_work_life.getText().toString())){
            ToastUtils.showLong(getActivity(),"工作年限不能为空!");
            return null;
        }else {
            map.put("years",tv_work_life.getText().toString());
        }
        // The location needs both display text and a code; text alone, without a picker choice, is
        // rejected.
        if ("".equals(tv_apply_location.getText().toString())||"请选择地址".equals(tv_apply_location.getText().toString())||"".equals(areaCode)){
            ToastUtils.showLong(getActivity(),"工作地点不能为空!");
            return null;
        }else {
            map.put("location",tv_apply_location.getText().toString());
            map.put("areacode",areaCode);
        }
        // The number is accepted if it passes either the mobile check or the landline check.
        if (!PhoneFormatCheckUtils.isChinaPhoneLegal(et_apply_job_tele.getText().toString()) && !PhoneFormatCheckUtils.IsTelephone(et_apply_job_tele.getText().toString())) {
            ToastUtils.showLong(getActivity(), "联系电话不能为空或电话号码格式不对!");
            return null;
        }else {
            map.put("tele",et_apply_job_tele.getText().toString());
        }
        if ("".equals(et_apply_des.getText().toString())||"请填写自我评价".equals(et_apply_des.getText().toString())){
            ToastUtils.showLong(getActivity(),"自我评价不能为空!");
            return null;
        }else {
            map.put("explanation",et_apply_des.getText().toString());
        }
        // Fixed fields plus the user's id, real name and heading come from UserManager, not from
        // the form.
        map.put("userCompany","");
        map.put("type","2");
        map.put("user_id", UserManager.getInstance().getUserId());
        map.put("user_truename", UserManager.getInstance().getUser().getTruename());
        map.put("user_heading", UserManager.getInstance().getHeanding());
        return map;
    }
    /**
     * Grid adapter for the benefits dialog; it draws each cell's activated state from the outer
     * writeList.
     */
    class MyAdapter extends BaseAdapter {
        List<String> list = new ArrayList<>();
        private Context context=null;
        public MyAdapter(Context context, List<String> data) {
            this.context = context;
            this.list = data;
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
        private void add(String s) {
            if (list == null) {
                list = new ArrayList<>();
                list.add(s);
            }
            list.add(s);
            notifyDataSetChanged();
        }
        @Override
        public View getView(int position, View convertView,ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.lay_gridview_item,
                        parent, false);
                holder.text_item_listview_username = (TextView) convertView.findViewById(R.id.grid_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text_item_listview_username.setText(list.get(position));
            // Items already in writeList appear activated when the dialog opens again.
            holder.text_item_listview_username.setActivated(writeList.contains(list.get(position)));
            return convertView;
        }
        /**
         * Caches the cell's TextView so recycled cells skip findViewById.
         */
        class ViewHolder {
            private TextView text_item_listview_username;
        }
    }

}
