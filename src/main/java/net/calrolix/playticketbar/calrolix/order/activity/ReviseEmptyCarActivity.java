/*
 * Loads an order named by the "id" intent extra, fills an edit form with it, lets the user change
 * fields through pickers and dialogs, and submits the form through ApiManager.RELEASEEMPTYCAR.
 * initView, called from bindView, sets onClick as the listener on the clickable views and starts
 * the city picker's background load. When an id is present, it also calls getOrderByID, whose
 * success path feeds showData. onClick sends each tap to a single-choice bottom dialog
 * (setDialog), a multi-choice dialog (setMultipleDialog), the calendar dialog (showDialog), the
 * city picker, or the submit path. Submission maps the displayed labels back to the codes that
 * showData decoded, and closes the activity on success.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.calrolix.order.util.CalendarView;
import net.calrolix.playticketbar.server.widget.LoadDialog;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 修改空车
 */
public class ReviseEmptyCarActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag for the calendar's day-click logging in showDialog.
     */
    private static final String TAG = "ReviseEmptyCarActivity";
    @Bind(R.id.et_free_time)
    EditText et_free_time;
    @Bind(R.id.tv_suoxuxiangxing)
    TextView tv_suoxuxiangxing;
    @Bind(R.id.im_time_select)
    ImageView im_time_select;
    @Bind(R.id.tv_yaoqiumendian)
    TextView tv_yaoqiumendian;
    @Bind(R.id.tv_pay_type)
    TextView tv_pay_type;
    @Bind(R.id.tv_accept_type)
    TextView tv_accept_type;
    @Bind(R.id.tv_isMarket)
    TextView tv_isMarket;
    @Bind(R.id.tv_99lu)
    TextView tv_99lu;
    @Bind(R.id.tv_Convention)
    TextView tv_Convention;
    @Bind(R.id.tv_release)
    TextView tv_release;
    @Bind(R.id.et_kongchechezhu)
    EditText et_kongchechezhu;
    @Bind(R.id.et_lianxiren)
    EditText et_lianxiren;
    @Bind(R.id.et_shoujihao)
    EditText et_shoujihao;
    @Bind(R.id.et_guanjianci)
    EditText et_guanjianci;
    @Bind(R.id.et_pingbici)
    EditText et_pingbici;
    @Bind(R.id.sb_baika)
    SwitchButton sb_baika;
    @Bind(R.id.et_beizhu)
    EditText et_beizhu;
    @Bind(R.id.sb_xinxituisong)
    SwitchButton sb_xinxituisong;
    /**
     * Shared option list for the dialogs: each tap clears it, refills it, and passes the same list
     * object to the dialog's adapter.
     */
    List<String> StringList = new ArrayList<>();
    /**
     * Box types picked in the multi-choice dialog. The list lives for the whole activity, so
     * reopening the dialog shows earlier picks as active.
     */
    List<String> selectString = new ArrayList<>();
    /**
     * Order id read from the intent in initView; submission sends it as orderId.
     */
    private String id = "";
    /**
     * Dates confirmed in the calendar dialog. showDialog checks whether this is empty to choose
     * between seeding today and restoring earlier picks.
     */
    List<String> dateString = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_suoxuxiangxing:
                // Clearing first matters because the list is reused: without it, each tap would
                // append the new options after the previous dialog's options.
                StringList.clear();
                StringList.add("小柜");
                StringList.add("大柜");
                StringList.add("冷代干");
                StringList.add("超长箱");
                StringList.add("冷藏");
                StringList.add("框架");
                StringList.add("大件");
                StringList.add("危化");
                StringList.add("对柜");
                // The dialog adds and removes picks in selectString and writes the label only when
                // its confirm button is tapped.
                setMultipleDialog(tv_suoxuxiangxing, StringList, selectString);
                break;
            case R.id.im_time_select:
                showDialog(et_free_time, dateString);
                break;
            case R.id.tv_yaoqiumendian:
                // addCity in initView creates pvOptions before any click can reach here. The check
                // covers a click that arrives without that setup.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_pay_type:
                StringList.clear();
                // "(空)" has no case in the remark_1 switch below, so choosing it submits an empty
                // remark_1, the same as leaving the field blank.
                StringList.add("(空)");
                StringList.add("现金");
                StringList.add("走账");
                setDialog(tv_pay_type, StringList);
                break;
            case R.id.tv_accept_type:
                StringList.clear();
                StringList.add("沟通后单独转发");
                StringList.add("直接系统接单");
                setDialog(tv_accept_type, StringList);
                break;
            case R.id.tv_isMarket:
                StringList.clear();
                StringList.add("是");
                StringList.add("否");
                setDialog(tv_isMarket, StringList);
                break;
            case R.id.tv_99lu:
                StringList.clear();
                StringList.add("同意");
                StringList.add("拒绝");
                setDialog(tv_99lu, StringList);
                break;
            case R.id.tv_Convention:
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                // Opens the agreement page in MainWebViewActivity, which receives the page address
                // in the "WqbUrl" extra.
                intent.putExtra("WqbUrl", "http://im.agreement.example/app/showAgreement?type=0");
                startActivity(intent);
                break;
            case R.id.tv_release:
                // Every form value is trimmed before it goes into the request map. Labels shown to
                // the user are converted back to the codes that showData decodes.
                Map<String, String> map = new HashMap<>();
                map.put("groupId", "1");
                map.put("userID", UserManager.getInstance().getUserId());
                // A blank phone field falls back to the logged-in user's mobile number, so phone
                // is never sent as an empty string from here.
                map.put("phone", TextUtils.isEmpty(et_shoujihao.getText().toString().trim()) ? UserManager.getInstance().getUser().getMobile() : et_shoujihao.getText().toString().trim());
                map.put("remark_2", "1");
                map.put("orderId", id);
                map.put("conpamy", et_kongchechezhu.getText().toString().trim());
                map.put("orderTemp7", et_lianxiren.getText().toString().trim());
                map.put("orderTemp2", et_guanjianci.getText().toString().trim());
                map.put("orderTemp9", et_pingbici.getText().toString().trim());

                // The date field holds the calendar's confirmed dates joined by ", ", exactly as
                // showDialog wrote them.
                map.put("packTimeStr", et_free_time.getText().toString().trim());
                map.put("xianggui", tv_suoxuxiangxing.getText().toString().trim());
                // The same multi-choice label, for example "[小柜, 冷藏]", is sent under both xianggui
                // and boxType.
                map.put("boxType", tv_suoxuxiangxing.getText().toString().trim());
                map.put("remark_5", tv_yaoqiumendian.getText().toString().trim());
                // A checked switch sends "1" and an unchecked one sends "2"; matching_push below
                // uses the same rule.
                map.put("white_card", sb_baika.isChecked() ? "1" : "2");
                // Only "现金" maps to "1" and "走账" to "2". "(空)", blank or any other text sends an
                // empty remark_1.
                switch (tv_pay_type.getText().toString().trim()) {
                    case "现金":
                        map.put("remark_1", "1");
                        break;
                    case "走账":
                        map.put("remark_1", "2");
                        break;
                    default:
                        map.put("remark_1", "");
                        break;
                }
                map.put("must_remake", et_beizhu.getText().toString().trim());
                // Only the exact label "直接系统接单" sends "2". Anything else, including a blank label
                // before the order loads, sends "1".
                if ("直接系统接单".equals(tv_accept_type.getText().toString().trim())) {
                    map.put("orderForm", "2");
                } else {
                    map.put("orderForm", "1");
                }
                map.put("matching_push", sb_xinxituisong.isChecked() ? "1" : "2");
                // Both flags default to "1": a blank label sends "1", and only "否" or "拒绝" send
                // "2".
                map.put("orderTemp4", "否".equals(tv_isMarket.getText().toString().trim()) ? "2" : "1");
                map.put("orderTemp1", "拒绝".equals(tv_99lu.getText().toString().trim()) ? "2" : "1");


                // The loading dialog is dismissed in each of the three callback methods. On an
                // invalid-token code, releaseEmptyCar calls none of them and hands off to
                // AppManager.startLoninHome.
                LoadDialog.show(mContext, "修改中");
                releaseEmptyCar(map, new ApiCallBack<BaseEntity<String[]>>() {
                    @Override
                    public void onSucc(BaseEntity<String[]> entity) {
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, "修改成功");
                        // On success the activity closes, so the user sees the success toast over
                        // the previous screen.
                        finish();
                    }

                    @Override
                    public void onFail() {
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, "修改失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, msg);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void initView() {
        TitleManager.showDefaultTitle(this, "修改空车");
        tv_suoxuxiangxing.setOnClickListener(this);
        im_time_select.setOnClickListener(this);
        tv_yaoqiumendian.setOnClickListener(this);
        // The city data starts loading in the background here, before any tap on the store field,
        // so the picker can be filled early.
        addCity(tv_yaoqiumendian);
        tv_pay_type.setOnClickListener(this);
        tv_accept_type.setOnClickListener(this);
        tv_isMarket.setOnClickListener(this);
        tv_99lu.setOnClickListener(this);
        tv_Convention.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        // getStringExtra returns null when the extra is absent. The TextUtils.isEmpty check below
        // treats null like an empty string.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        // Without an id, no request is made and the form stays blank. The button is still
        // relabelled below.
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserManager.getInstance().getUserId());
            map.put("orderId", id);
            getOrderByID(map, new ApiCallBack<BaseEntity<OrderById>>() {
                @Override
                public void onSucc(BaseEntity<OrderById> entity) {
                    // Runs on the main thread (getOrderByID observes on it), so showData can set
                    // view text directly.
                    showData(entity.getData());
                }

                @Override
                public void onFail() {
                    ToastUtils.showLong(mContext, "加载失败");
                }

                @Override
                public void onMessage(int code, String msg) {
                    ToastUtils.showLong(mContext, msg);
                }
            });
        }
        tv_release.setText("修改");


    }

    /**
     * Reverses the submit mapping: stored codes become the labels that onClick's submit path
     * converts back.
     */
    private void showData(OrderById orderById) {
        et_kongchechezhu.setText(orderById.getConpamy());
        et_lianxiren.setText(orderById.getOrderTemp7());
        et_shoujihao.setText(orderById.getPhone());
        et_guanjianci.setText(orderById.getOrderTemp2());
        et_pingbici.setText(orderById.getOrderTemp9());

        tv_suoxuxiangxing.setText(orderById.getXianggui());
        tv_yaoqiumendian.setText(orderById.getRemark_5());
        // Only "1" turns the switch on; null or any other value leaves it off.
        sb_baika.setChecked("1".equals(orderById.getWhite_card()));
        // remark_1 "1" is shown as 现金 and "2" as 走账. Anything else, including empty, is left blank.
        tv_pay_type.setText("1".equals(orderById.getRemark_1()) ? "现金" : "2".equals(orderById.getRemark_1()) ? "走账" : "");
        et_beizhu.setText(orderById.getMust_remake());

        // Only "1" shows "沟通后单独转发"; null or any other code shows "直接系统接单", which is then submitted
        // as "2".
        tv_accept_type.setText("1".equals(orderById.getOrderForm()) ? "沟通后单独转发" : "直接系统接单");
        sb_xinxituisong.setChecked("1".equals(orderById.getMatching_push()));
        // Only "1" shows "是" or "同意"; any other value, including null, shows "否" or "拒绝" and is
        // resubmitted as "2".
        tv_isMarket.setText("1".equals(orderById.getOrderTemp4()) ? "是" : "否");
        tv_99lu.setText("1".equals(orderById.getOrderTemp1()) ? "同意" : "拒绝");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_empty_car;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    //自定义dialog
    private void setMultipleDialog(final TextView textView, final List<String> mList, List<String> selectList) {
        // Builds a bottom sheet with a list where rows toggle on and off. Picks are written into
        // selectList, the activity's selectString, so they persist after the dialog closes.
        final Dialog mCameraDialog = new Dialog(textView.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(textView.getContext()).inflate(
                R.layout.lay_multiple_selection, null);
        ListView select_list = (ListView) root.findViewById(R.id.select_list);
        final MultiAdapter adapter = new MultiAdapter(mList, textView.getContext(), selectList);
        select_list.setAdapter(adapter);
        // Each tap flips the row view's activated state and adds or removes the item to match.
        select_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view.isActivated()) {
                    view.setActivated(false);
                    // The contains checks keep selectList free of duplicates, however many times a
                    // row is tapped.
                    if (selectList.contains(mList.get(position))) {
                        selectList.remove(mList.get(position));
                    }
                } else {
                    view.setActivated(true);
                    if (!selectList.contains(mList.get(position))) {
                        selectList.add(mList.get(position));
                    }
                }
            }
        });
        TextView sure = (TextView) root.findViewById(R.id.tv_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCameraDialog.dismiss();
                // The label is the list's own toString; picking 小柜 then 大柜 shows "[小柜, 大柜]", and
                // no picks shows "[]".
                textView.setText(selectList.toString());
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The sheet spans the full screen width. Its height is fixed at half the screen height,
        // whatever the item count.
        lp.width = textView.getContext().getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        int measuredHeight = textView.getContext().getResources().getDisplayMetrics().heightPixels/2;
        lp.height = measuredHeight;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Shows a calendar in an AlertDialog. Its confirm button copies the calendar's selected dates
     * into dateString and writes them into the field. The last and next buttons move the shown
     * month through next and last.
     */
    private void showDialog(final EditText tv, final List<String> dateString) {

        final View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.lay_calendar_view, null);
        final android.app.AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(contentView);
        mCalendarView = (CalendarView) contentView.findViewById(R.id.calendarView);
        mTxtDate = (TextView) contentView.findViewById(R.id.txt_date);
        final TextView tv_last = (TextView) contentView.findViewById(R.id.tv_last);
        final TextView tv_next = (TextView) contentView.findViewById(R.id.tv_next);
        TextView sure = (TextView) contentView.findViewById(R.id.tv_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming replaces the stored dates rather than merging them, so dates
                // unselected in the calendar are dropped.
                dateString.clear();
                dateString.addAll(mCalendarView.getSelectDate());
                builder.dismiss();
                // Strips the list's brackets, so two picks A and B become "A, B".
                tv.setText(dateString.toString().replace("[", "").replace("]", ""));
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        tv_last.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                last();
            }
        });

        mCalendarView.setChangeDateStatus(true);
        Calendar calendar = mCalendarView.getCalendar();
        calendar.add(Calendar.MONTH, 0);
        mCalendarView.setCalendar(calendar);
        // On the first opening, the calendar is seeded with today's date and dateString gets that
        // date too. Later openings copy the saved dates into the calendar's selection.
        if (dateString.size() == 0) {
            mCalendarView.setSelectDate(initData());
            dateString.addAll(mCalendarView.getSelectDate());
        } else {
            mCalendarView.getSelectDate().addAll(dateString);
        }
        mCalendarView.setTypeface(Typeface.SERIF);
        mCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, boolean isMark, int year, int month, int day) {
            }
        });
        mCalendarView.setOnDataClickListener(new CalendarView.OnDataClickListener() {
            @Override
            public void onDataClick(@NonNull CalendarView v, int year, int month, int day) {
                Log.e(TAG, "year: " + year);
                Log.e(TAG, "month,: " + (month + 1));
                Log.e(TAG, "day: " + day);
            }

        });

        mCalendarView.setClickable(true);
        // Must run after the calendar's month is set so the header matches the shown month.
        setCurDate();
        builder.show();
    }

    /**
     * Returns a one-item list holding today's date, formatted with the calendar's own date pattern
     * so it matches the dates the calendar produces.
     */
    private List<String> initData() {
        List<String> dateString = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat format = new SimpleDateFormat(mCalendarView.getDateFormatPattern(), Locale.CHINA);
        format.format(calendar.getTime());
        dateString.add(format.format(calendar.getTime()));
        return dateString;
    }

    private CalendarView mCalendarView;
    private TextView mTxtDate;

    /**
     * Adds one to getMonth, as the click log above does, treating the calendar's month as
     * zero-based.
     */
    private void setCurDate() {
        mTxtDate.setText(mCalendarView.getYear() + "年" + (mCalendarView.getMonth() + 1) + "月");
    }

    /**
     * Moves the calendar and refreshes the header; last does the same going backwards.
     */
    public void next() {
        mCalendarView.nextMonth();
        setCurDate();
    }

    public void last() {
        mCalendarView.lastMonth();
        setCurDate();
    }

    private OptionsPickerView pvOptions;
    private ArrayList<City> item1;
    private ArrayList<ArrayList<City>> item2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<ArrayList<ArrayList<City>>>();


    /**
     * Creates the three-level picker, then parses the city data on a worker thread into parallel
     * lists. item2.get(i) holds province i's cities, and item3.get(i).get(j) holds the children of
     * city j in that province. The handler then loads the lists into the picker on the main
     * thread.
     */
    private void addCity(final TextView textView) {
        pvOptions = new OptionsPickerView<>(this);
        // 启动子线程加载地址数据文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                // item2 and item3 start as empty lists, so on a fresh activity only item1 being
                // null triggers the parse.
                if (item1 == null || item2 == null || item3 == null) {
                    // 解析数据 返回City实体列表
                    item1 = new DataJson().jsonCity(mContext);
                    for (City p : item1) {
                        // Children are added in province order, so index i in item2 and item3
                        // lines up with index i in item1.
                        item2.add(p.getChild());
                    }
                    for (ArrayList<City> cityList : item2) {
                        ArrayList<ArrayList<City>> city3 = new ArrayList<>();
                        for (City c : cityList) {
                            city3.add(c.getChild());
                        }
                        item3.add(city3);
                    }
                }
                // The worker thread doesn't touch the picker itself: it posts a message, and the
                // handler fills the picker.
                handler.sendEmptyMessage(291);

            }
        }).

                start();
        pvOptions.setTitle("选择城市");
        // The three indexes select into the aligned lists. The shown text joins the three names
        // with three spaces.
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int
                    options3) {
                // 返回的分别是三个级别的选中参数
                String city = item1.get(options1).getName() + "   "
                        + item2.get(options1).get(option2).getName() + "   "
                        + item3.get(options1).get(option2).get(options3).getName();
                Log.i("abc", "选中的值：" + city);
                textView.setText(city);
                Log.i("abc", "选中的值：" + city);
                //地址编码
                province = item1.get(options1).getCode();
                ReviseEmptyCarActivity.this.city = item2.get(options1).get(option2).getCode();
                county = item3.get(options1).get(option2).get(options3).getCode();
                areaCode = item3.get(options1).get(option2).get(options3).getCode();
                handler.sendEmptyMessage(291);
            }
        });

    }

    private String province;
    private String city;
    private String county;
    private String areaCode = "";

    /**
     * The handler never reads the message, so any message reloads all three lists into the picker
     * and resets the default selection. It is created without a Looper argument, so it uses the
     * thread that constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pvOptions.setPicker(item1, item2, item3, true, 4);
            pvOptions.setCyclic(false, false, false);
            pvOptions.setSelectOptions(10, 1, 3);
        }
    };

    /**
     * Single-choice bottom sheet: tapping a row writes its text into the target view and closes
     * the dialog at once.
     */
    private void setDialog(final TextView textView, final List<String> mList) {
        final Dialog mCameraDialog = new Dialog(textView.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(textView.getContext()).inflate(
                R.layout.lay_select_list_pop, null);
        ListView select_list = (ListView) root.findViewById(R.id.select_list);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(textView.getContext(), R.layout.lay_list_item, mList);
        select_list.setAdapter(adapter);
        select_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(adapter.getItem(position).toString());
                mCameraDialog.dismiss();
            }
        });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = textView.getContext().getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        int measuredHeight = root.getMeasuredHeight();
        // measure(0, 0) measures the root with no size limit. The sheet is then made eight times
        // that measured height and as wide as the screen.
        lp.height = measuredHeight * 8;
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * List adapter for the multi-choice dialog. Rows whose text is in selectList render as
     * activated, so earlier picks show when the dialog reopens.
     */
    class MultiAdapter extends BaseAdapter {

        private List<String> list;
        private ViewHolder holder;
        private Context context;
        private List<String> selectList;

        /**
         * Removes an item from the backing list and refreshes the rows only if the item was
         * present.
         */
        public void removeItem(String s) {
            if (list.contains(s)) {
                list.remove(s);
                notifyDataSetChanged();
            }

        }

        public MultiAdapter(List<String> list, Context context, List<String> selectList) {
            this.list = list;
            this.context = context;
            this.selectList = selectList;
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // New rows are inflated and tagged with their holder. Recycled rows reuse the holder
            // from their tag, so text and activated state are set fresh on every call.
            if (convertView == null) {
                holder = new ViewHolder(viewGroup);
                convertView = LayoutInflater.from(context).inflate(R.layout.lay_multiple_item, viewGroup, false);
                holder.content = (TextView) convertView.findViewById(R.id.textview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.content.setText(list.get(position));
            if (selectList.contains(list.get(position))) {
                holder.content.setActivated(true);
            } else {
                holder.content.setActivated(false);
            }
            return convertView;
        }

        /**
         * Swaps in a new backing list and redraws. selectList is left unchanged, so rows that
         * match still show as activated.
         */
        public void updateListView(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row's text view. getView sets content itself after inflating, because the holder
     * is built before the row exists.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {

        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.textview);
        }
    }

    /**
     * 修改空车
     *
     * @param callBack
     */
    public void releaseEmptyCar(Map<String, String> map, final ApiCallBack<BaseEntity<String[]>> callBack) {
        // Sends the form on an IO thread and delivers the result on the main thread. A success
        // code goes to onSucc, an invalid-token code goes to AppManager.startLoninHome with no
        // callback, any other code goes to onMessage, and a thrown error goes to onFail.
        ApiManager.RELEASEEMPTYCAR(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String[]>>() {
                    @Override
                    public void call(BaseEntity<String[]> BaseEntity) {
                        if (BaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(BaseEntity);
                        } else if (BaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(BaseEntity.getCode());
                        } else {
                            callBack.onMessage(BaseEntity.getCode(), BaseEntity.getMessage());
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
     * 根据id查询订单详情
     *
     * @param callBack
     */
    public void getOrderByID(Map<String, String> map, final ApiCallBack<BaseEntity<OrderById>> callBack) {
        // Fetches one order for the given userId and orderId and sends the result to the callback
        // under the same code rules as releaseEmptyCar.
        ApiManager.GETORDERBYID(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<OrderById>>() {
                    @Override
                    public void call(BaseEntity<OrderById> BaseEntity) {
                        if (BaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(BaseEntity);
                        } else if (BaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(BaseEntity.getCode());
                        } else {
                            callBack.onMessage(BaseEntity.getCode(), BaseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }
}
