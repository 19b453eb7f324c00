/*
 * Lets the user choose order filter values and sends them back to the caller as string extras. On
 * start it registers click listeners and creates a city picker whose data is parsed on a worker
 * thread. It then prefills the fields from the incoming intent and builds the two date pickers
 * from whatever dates are shown. Business and haul type come from bottom-sheet lists, the
 * container field comes from BoxListActivity, and the quick-range buttons write the start and end
 * dates. The confirm button maps the business label back to its code, gathers every field and the
 * search text under the same keys it reads, and finishes with result code 1.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;

/**
 * One onClick serves every view registered with this listener, so it dispatches on the view id.
 */
public class OrderScreenTypeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_yewuleixing)
    TextView tv_yewuleixing;
    @Bind(R.id.tv_xiangdanxianggui)
    TextView tv_xiangdanxianggui;
    @Bind(R.id.tv_mendian)
    TextView tv_mendian;
    @Bind(R.id.tv_tuoguileixing)
    TextView tv_tuoguileixing;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    ImageView img_left;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_today)
    TextView tv_today;
    @Bind(R.id.tv_mingtian)
    TextView tv_mingtian;
    @Bind(R.id.houtian)
    TextView houtian;
    @Bind(R.id.tv_last_week)
    TextView tv_last_week;
    @Bind(R.id.tv_month)
    TextView tv_month;
    @Bind(R.id.tv_shaixuan)
    TextView tv_shaixuan;



    private OptionsPickerView pvOptions;
    /**
     * Province level, null until the worker thread in addCity fills it. item2 holds one city list
     * per province and item3 one county list per city, so a picked path (i, j, k) reads item1[i],
     * item2[i][j] and item3[i][j][k].
     */
    private ArrayList<City> item1;
    private ArrayList<ArrayList<City>> item2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<>();

    private String areaCode = "";
    private String province, city, county;
    /**
     * Null until the last two calls in bindView. The click cases check for null before showing
     * them.
     */
    private TimePickerView pvTimeStart;
    private TimePickerView pvTimeEnd;
    /**
     * The search box lives in the title view and is assigned in initView. Its text is returned as
     * the filter extra.
     */
    private EditText search;

    /**
     * initView must run before initData, because initData may write to search, which initView
     * assigns. img_left comes from the title layout, so it is registered here rather than in
     * initView.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        img_left = mTitleView.findViewById(R.id.img_left);
        img_left.setOnClickListener(this);
        initView();
        initData();
        addStartTime(tv_start_time);
        addEndTime(tv_end_time);


    }

    /**
     * Each extra is applied only when it is non-empty, so absent extras leave the layout's own
     * text. The imports code becomes a label: for example, "2" shows 出口. Any value outside "1" to
     * "6" is shown as it is.
     */
    private void initData() {
        String imports = getIntent().getStringExtra("imports");
        String xianggui = getIntent().getStringExtra("xianggui");
        String mendian = getIntent().getStringExtra("mendian");
        String tuoguileixing = getIntent().getStringExtra("tuoguileixing");
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        String filter = getIntent().getStringExtra("filter");

        if (!TextUtils.isEmpty(imports)) {
            switch (imports) {
                case "1":
                    tv_yewuleixing.setText("进口");
                    break;
                case "2":
                    tv_yewuleixing.setText("出口");
                    break;
                case "3":
                    tv_yewuleixing.setText("内贸");
                    break;
                case "4":
                    tv_yewuleixing.setText("带货");
                    break;
                case "5":
                    tv_yewuleixing.setText("带箱");
                    break;
                case "6":
                    tv_yewuleixing.setText("快递");
                    break;
                // When this raw value comes back on confirm, it matches none of the reverse cases,
                // so no imports extra is sent.
                default:
                    tv_yewuleixing.setText(imports);

            }
        }
        if (!TextUtils.isEmpty(xianggui)) {
            tv_xiangdanxianggui.setText(xianggui);
        }
        if (!TextUtils.isEmpty(mendian)) {
            tv_mendian.setText(mendian);
        }
        if (!TextUtils.isEmpty(tuoguileixing)) {
            tv_tuoguileixing.setText(tuoguileixing);
        }
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
        if (!TextUtils.isEmpty(filter)) {
            search.setText(filter);
        }
    }


    /**
     * Registers this activity for every clickable field except img_left, and creates the city
     * picker.
     */
    private void initView() {
        tv_yewuleixing.setOnClickListener(this);
        tv_xiangdanxianggui.setOnClickListener(this);
        tv_mendian.setOnClickListener(this);
        tv_tuoguileixing.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_shaixuan.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_today.setOnClickListener(this);
        tv_mingtian.setOnClickListener(this);
        houtian.setOnClickListener(this);
        tv_last_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);

        // The date pickers are built in bindView, after initData fills the start and end fields.
        addCity(tv_mendian);

        search = mTitleView.findViewById(R.id.tv_seek);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Each case either opens a chooser that writes into its TextView later, or sets fields
     * directly. Nothing is returned to the caller until the tv_shaixuan case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_yewuleixing:
                // StringList is shared by both list dialogs, so it is cleared and refilled on each
                // open. Its order differs from the 1 to 6 codes, which is harmless because the
                // confirm case maps by label, not by position.
                StringList.clear();
                StringList.add("出口");
                StringList.add("进口");
                StringList.add("带货");
                StringList.add("快递");
                StringList.add("内贸");
                StringList.add("带箱");
                setDialog(tv_yewuleixing, StringList);
                break;
            case R.id.tv_xiangdanxianggui:
                // The chosen value comes back through onActivityResult under this same request
                // code.
                Intent intent = new Intent(this, BoxListActivity.class);
                intent.putExtra("type", BoxListActivity.xianggui);
                startActivityForResult(intent, BoxListActivity.xianggui);
                break;
            case R.id.tv_mendian:
                // pvOptions is always non-null here because initView creates it. Its lists may
                // still be unset if the parsing thread has not yet posted to handler.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_tuoguileixing:
                StringList.clear();
                StringList.add("单拖");
                StringList.add("自拼");
                StringList.add("对柜");
                StringList.add("进拼");
                StringList.add("拼出");
                StringList.add("带货");
                StringList.add("套箱");
                StringList.add("倒箱");
                StringList.add("甩挂");
                setDialog(tv_tuoguileixing, StringList);
                break;
            case R.id.tv_start_time:
                if (pvTimeStart != null) {
                    pvTimeStart.show();
                }
                break;
            // Builds the result. Every key matches one that initData reads, so opening the screen
            // again with these extras restores the same fields.
            case R.id.tv_shaixuan:
                Intent intent1 = new Intent();

                String s = tv_yewuleixing.getText().toString().trim();
                // Reverses the initData mapping. A label outside these six puts no imports extra.
                switch (s) {
                    case "出口":
                        intent1.putExtra("imports", "2");
                        break;
                    case "进口":
                        intent1.putExtra("imports", "1");
                        break;
                    case "带货":
                        intent1.putExtra("imports", "4");
                        break;
                    case "快递":
                        intent1.putExtra("imports", "6");
                        break;
                    case "内贸":
                        intent1.putExtra("imports", "3");
                        break;
                    case "带箱":
                        intent1.putExtra("imports", "5");
                        break;

                }
                intent1.putExtra("xianggui", tv_xiangdanxianggui.getText().toString().trim());
                // The city picker joins names with three spaces, so this keeps the last level:
                // "A   B   C" gives "C". Fed back through initData, "C" maps to "C" again.
                if (!TextUtils.isEmpty(tv_mendian.getText().toString())) {
                    intent1.putExtra("mendian", tv_mendian.getText().toString().substring(tv_mendian.getText()
                            .toString().lastIndexOf(" ") + 1));
                }

                intent1.putExtra("tuoguileixing", tv_tuoguileixing.getText().toString().trim());
                intent1.putExtra("startTime", tv_start_time.getText().toString().trim());
                intent1.putExtra("endTime", tv_end_time.getText().toString().trim());
                // search is non-null here because initView assigned it before any click could
                // happen.
                intent1.putExtra("filter", search.getText().toString().trim());
                setResult(1, intent1);
                finish();
                break;
            case R.id.tv_end_time:
                if (pvTimeEnd != null) {
                    pvTimeEnd.show();
                }
                break;

            // The six range buttons act like a radio group through the activated state: each case
            // activates only its own button. This case clears both dates, so empty startTime and
            // endTime strings are returned.
            case R.id.tv_all:
                tv_all.setActivated(true);
                tv_today.setActivated(false);
                tv_mingtian.setActivated(false);
                houtian.setActivated(false);
                tv_last_week.setActivated(false);
                tv_month.setActivated(false);

                tv_start_time.setText("");

                tv_end_time.setText("");
                break;
            case R.id.tv_today:
                tv_all.setActivated(false);
                tv_today.setActivated(true);
                tv_mingtian.setActivated(false);
                houtian.setActivated(false);
                tv_last_week.setActivated(false);
                tv_month.setActivated(false);

                // Start and end both take the current time, giving a single-day range.
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                break;
            case R.id.tv_mingtian:
                tv_all.setActivated(false);
                tv_today.setActivated(false);
                tv_mingtian.setActivated(true);
                houtian.setActivated(false);
                tv_last_week.setActivated(false);
                tv_month.setActivated(false);
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                // The end date is one day ahead: 1000*60*60*24 = 86,400,000 ms.
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis() + 1000 * 60 * 60 * 24));

                break;
            case R.id.houtian:
                tv_all.setActivated(false);
                tv_today.setActivated(false);
                tv_mingtian.setActivated(false);
                houtian.setActivated(true);
                tv_last_week.setActivated(false);
                tv_month.setActivated(false);
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                // The end date is two days ahead: 1000*60*60*48 = 172,800,000 ms.
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis() + 1000 * 60 * 60 * 48));

                break;
            case R.id.tv_last_week:

                tv_all.setActivated(false);
                tv_today.setActivated(false);
                tv_mingtian.setActivated(false);
                houtian.setActivated(false);
                tv_last_week.setActivated(true);
                tv_month.setActivated(false);
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                // The range runs forward from today to seven days ahead: 604,800,000 ms, which
                // fits in an int.
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 7));

                break;
            case R.id.tv_month:
                tv_all.setActivated(false);
                tv_today.setActivated(false);
                tv_mingtian.setActivated(false);
                houtian.setActivated(false);
                tv_last_week.setActivated(false);
                tv_month.setActivated(true);
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                // Thirty days is split into 20 and 10 days. Each int product (1,728,000,000 and
                // 864,000,000) fits in an int and is added to the long millis one at a time. A
                // single 1000*60*60*24*30 = 2,592,000,000 would exceed Integer.MAX_VALUE and wrap
                // negative.
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 20 + 1000 * 60 * 60 * 24 * 10));
                break;

        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_screen_type;
    }

    @Override
    protected int getTitleId() {
        // This is the layout of mTitleView, where img_left and tv_seek are looked up.
        return R.layout.lay_order_screen_title;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 66 for the container request is handled. An empty returned value clears
        // the field.
        if (resultCode == 66 && requestCode == BoxListActivity.xianggui) {
            tv_xiangdanxianggui.setText(TextUtils.isEmpty(data.getStringExtra("data")) ? "" :
                    data.getStringExtra("data"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Backs whichever list dialog is open; that dialog's adapter holds this same list. The next
     * click on tv_yewuleixing or tv_tuoguileixing clears and refills it.
     */
    List<String> StringList = new ArrayList<>();

    /**
     * Shows the labels in a full-width dialog anchored at the bottom. Tapping an item writes that
     * label into textView and dismisses the dialog.
     */
    private void setDialog(final TextView textView, List<String> xiangdanxianggui) {
        final Dialog mCameraDialog = new Dialog(textView.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(textView.getContext()).inflate(R.layout.lay_select_list_pop, null);
        ListView listView = root.findViewById(R.id.select_list);
        final ArrayAdapter adapter = new ArrayAdapter(textView.getContext(), R.layout.lay_list_item, xiangdanxianggui);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                textView.setText(((String) adapter.getItem(i)).toString());
                mCameraDialog.dismiss();
            }
        });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//可以调节弹出框的位置
        dialogWindow.setWindowAnimations(R.style.dialogstyle); //设置dialog弹出动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = textView.getContext().getResources().getDisplayMetrics().widthPixels; // 设置宽度
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the measured height is the
        // root's natural height before it is shown. The window is then made eight times that
        // height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight() * 8;
        lp.alpha = 9f; // 设置透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();


    }


    /**
     * 城市pop
     */
    private void addCity(final TextView textView) {
        pvOptions = new OptionsPickerView(this);

        //创建线程去解析数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                // Only item1 decides this check, since item2 and item3 are created non-null at
                // declaration. On a repeat call, parsing is skipped and only the picker setup is
                // posted.
                if (item1 != null && item2 != null && item3 != null) {
                    handler.sendEmptyMessage(291);
                    return;
                }
                // jsonCity gives the provinces; each province's getChild gives its cities and each
                // city's getChild its counties. Building item2 and item3 in this order keeps their
                // indexes aligned with item1.
                item1 = new DataJson().jsonCity(mContext);
                for (City city : item1) {
                    item2.add(city.getChild());
                }
                for (ArrayList<City> j : item2) {
                    ArrayList<ArrayList<City>> item = new ArrayList<>();
                    for (City city : j) {
                        item.add(city.getChild());
                    }
                    item3.add(item);
                }
                // handleMessage never reads the message id, so any message triggers the same
                // setup.
                handler.sendEmptyMessage(291);
            }
        }).start();

        pvOptions.setTitle("选择城市");
        // Joins the three picked names with three spaces: province A, city B and county C give "A
        // B   C". The confirm case depends on this separator.
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = item1.get(options1).getName()
                        + "   " + item2.get(options1).get(option2).getName()
                        + "   " + item3.get(options1).get(option2).get(options3).getName();
                Log.i("abc", "选中的值：" + tx);
                textView.setText(tx);
                Log.i("abc", "选中的值：" + tx);

                // Keeps the code of each picked level; areaCode repeats the county code.
                province = item1.get(options1).getCode();
                city = item2.get(options1).get(option2).getCode();
                county = item3.get(options1).get(option2).get(options3).getCode();
                areaCode = item3.get(options1).get(option2).get(options3).getCode();


                // Reposts the setup after every pick, so the lists are reattached and
                // setSelectOptions is called again with the same indices.
                handler.sendEmptyMessage(291);
            }
        });
    }

    /**
     * Tied to the main looper, so posts from the parsing thread run on the UI thread. It ignores
     * the message and always reapplies the three lists, non-cyclic wheels and the same initial
     * selection.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            pvOptions.setPicker(item1, item2, item3, true, 4);
            pvOptions.setCyclic(false, false, false);
            pvOptions.setSelectOptions(10, 1, 3);

        }
    };

    /**
     * Reads the date already in textView, so it must run after initData. An empty field starts the
     * picker at today. Years from 1600 through the current year plus one are allowed.
     */
    private void addStartTime(TextView textView) {
        //时间选择器
        pvTimeStart = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        String startTime = textView.getText().toString().trim();
        if (startTime == null || startTime.equals("")) {
            //如果开始时间为空 则设置当前时间为默认时间
            pvTimeStart.setRange(1600, (Calendar.getInstance()).get(Calendar.YEAR) + 1);
            pvTimeStart.setTime(new Date());
        } else {
            //如果开始时间有，则将字符串转换为date
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
            pvTimeStart.setRange(1600, (Calendar.getInstance()).get(Calendar.YEAR) + 1);
            // If the text does not parse as yyyy.MM.dd, the exception is swallowed and date stays
            // null when passed to setTime.
            Date date = null;
            try {
                date = formatter.parse(startTime);
            } catch (Exception e) {
            }
            pvTimeStart.setTime(date);
        }
        pvTimeStart.setCyclic(false);
        pvTimeStart.setCancelable(true);
        // A pick writes the date through getTime in the same yyyy.MM.dd pattern the parse above
        // expects. So a picked date round-trips when it is passed back in through the intent.
        pvTimeStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                textView.setText(getTime(date));
            }
        });
    }

    /**
     * Works like addStartTime but for the end field. Its local startTime holds the end field's
     * text.
     */
    private void addEndTime(TextView textView) {
        //时间选择器
        pvTimeEnd = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        String startTime = textView.getText().toString().trim();
        if (startTime == null || startTime.equals("")) {
            //如果结束时间为空 则设置当前时间为默认时间
            pvTimeEnd.setRange(1600, (Calendar.getInstance()).get(Calendar.YEAR) + 1);
            pvTimeEnd.setTime(new Date());
        } else {
            //如果结束时间有，则将字符串转换为date
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
            pvTimeEnd.setRange(1600, (Calendar.getInstance()).get(Calendar.YEAR) + 1);
            Date date = null;
            try {
                date = formatter.parse(startTime);
            } catch (Exception e) {
            }
            pvTimeEnd.setTime(date);
        }
        pvTimeEnd.setCyclic(false);
        pvTimeEnd.setCancelable(true);
        pvTimeEnd.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                textView.setText(getTime(date));
            }
        });
    }

    /**
     * Builds a new formatter on every call, so no SimpleDateFormat instance is shared. A date of 5
     * March gives "yyyy.03.05" with the year filled in.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

}
