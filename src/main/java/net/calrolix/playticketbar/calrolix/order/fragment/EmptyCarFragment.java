/*
 * Collects an order form and submits it as a flat string map through ApiManager.RELEASEEMPTYCAR.
 * bindView calls initView, which registers this fragment as the click listener for the selector
 * fields, pre-fills contact fields from UserManager, and starts a background load of region data
 * that reaches the picker through handler. onClick dispatches by view id. Option branches rebuild
 * the shared StringList and show either a single-choice bottom dialog (setDialog) or a
 * multi-choice one (setMultipleDialog with MultiAdapter), and the image opens a calendar dialog.
 * The release branch turns the visible texts into request codes and calls releaseEmptyCar, which
 * routes the reply to a callback on the main thread. selectString and dateString keep choices
 * between dialog openings.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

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
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.order.util.CalendarView;
import net.calrolix.playticketbar.server.widget.LoadDialog;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EmptyCarFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "EmptyCarFragment";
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
     * One option buffer reused by every choice dialog. Each onClick branch clears and refills it
     * before showing a dialog, and the open dialog's adapter reads this same list object.
     */
    List<String> StringList = new ArrayList<>();
    /**
     * Keeps the chosen box types across openings of the multi-select dialog. MultiAdapter reads it
     * to mark rows, and row clicks add or remove entries, with contains checks preventing
     * duplicates.
     */
    List<String> selectString = new ArrayList<>();
    /**
     * Holds the calendar dialog's dates between openings. It is empty only before the first
     * opening, which seeds it with today.
     */
    List<String> dateString = new ArrayList<>();

    /**
     * Reassigned each time showDialog inflates the calendar. next, last and setCurDate read it, so
     * they only work after the dialog has been opened at least once.
     */
    private CalendarView mCalendarView;
    private TextView mTxtDate;//当前显示日期

    /**
     * Created in addCity during initView. It is null before that, which is why the region click
     * checks it.
     */
    private OptionsPickerView pvOptions;
    /**
     * Parallel region tables. item1 holds provinces, item2.get(p) holds the cities of province p,
     * and item3.get(p).get(c) holds the counties of city c in that province. The picker's three
     * indexes address them in this order.
     */
    private ArrayList<City> item1;
    /**
     * province, city, county and areaCode are written on each picker confirmation; areaCode always
     * receives the same county code as county.
     */
    private String province;
    private String city;
    private String county;
    private ArrayList<ArrayList<City>> item2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<>();
    private String areaCode = "";
    /**
     * Created with the looper of the thread that constructs the fragment, so handleMessage runs
     * there rather than on the loader thread. The message contents are ignored: any message
     * refills the picker.
     */
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            // Runs after the initial load and again after every confirmation in addCity. So each
            // confirmation refills the picker and resets its selection to the same fixed options
            // (10, 1, 3).
            pvOptions.setPicker(item1, item2, item3, true, 4);
            pvOptions.setCyclic(false, false, false);
            pvOptions.setSelectOptions(10, 1, 3);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.fragment_empty_car;
    }

    /**
     * No presenter; the network call is made directly in releaseEmptyCar.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_suoxuxiangxing:


                // Each selector branch rebuilds StringList in place before showing its dialog, so
                // a dialog always lists whatever the most recently clicked branch wrote.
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

                // Passes the persistent selectString rather than a fresh list, so earlier picks
                // stay highlighted when the dialog reopens.
                setMultipleDialog(tv_suoxuxiangxing, StringList, selectString);

                break;
            case R.id.im_time_select:
                // dateString carries the earlier selection into the calendar and receives the new
                // one on confirm.
                showDialog(et_free_time, dateString);
                break;

            case R.id.tv_yaoqiumendian:

                if (pvOptions != null)
                    pvOptions.show();
                break;
            case R.id.tv_pay_type:
                StringList.clear();
                // The first entry is a placeholder. Choosing it sends an empty remark_1 on
                // release, through the switch's default case.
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
                Intent intent1 = new Intent(mContext, MainWebViewActivity.class);
                intent1.putExtra("WqbUrl", "http://im.freight.example/app/showAgreement?type=0");
                startActivity(intent1);
                break;
            case R.id.tv_release:

                // Builds the request from the current widget texts. Unvisited selectors still
                // carry their layout text, and each mapping below decides what that untouched text
                // becomes.
                Map<String, String> map = new HashMap<>();

                // groupId and remark_2 are fixed at "1" for every request from this form.
                map.put("groupId", "1");

                map.put("userID", UserManager.getInstance().getUserId());
                // Falls back to the stored profile mobile when the field is blank after trimming.
                // For example, an input of "  " trims to empty, so the profile number is sent.
                map.put("phone", TextUtils.isEmpty(et_shoujihao.getText().toString().trim()) ?
                        UserManager.getInstance().getUser().getMobile() : et_shoujihao.getText().toString().trim());
                map.put("remark_2", "1");

                map.put("conpamy", et_kongchechezhu.getText().toString().trim());
                map.put("orderTemp7", et_lianxiren.getText().toString().trim());
                map.put("orderTemp2", et_guanjianci.getText().toString().trim());
                map.put("orderTemp9", et_pingbici.getText().toString().trim());
                map.put("packTimeStr", et_free_time.getText().toString().trim());
                // The same selector text goes under both xianggui and boxType. After a
                // multi-select confirm it is bracketed, for example "[A, B]".
                map.put("xianggui", tv_suoxuxiangxing.getText().toString().trim());
                map.put("boxType", tv_suoxuxiangxing.getText().toString().trim());
                map.put("remark_5", tv_yaoqiumendian.getText().toString().trim());
                // The switches encode checked as "1" and unchecked as "2"; matching_push below
                // uses the same convention.
                map.put("white_card", sb_baika.isChecked() ? "1" : "2");
                // Exact text matching: the second pay option becomes "1" and the third becomes
                // "2". The placeholder or an untouched label falls to default and sends "".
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

                // Only the exact text of the second accept option sends "2". Anything else,
                // including the untouched label, sends "1".
                if ("直接系统接单".equals(tv_accept_type.getText().toString().trim())) {
                    map.put("orderForm", "2");
                } else {
                    map.put("orderForm", "1");
                }
                map.put("matching_push", sb_xinxituisong.isChecked() ? "1" : "2");
                // Each sends "2" only when the text equals the second option of its selector. So
                // an unselected field defaults to "1".
                map.put("orderTemp4", "否".equals(tv_isMarket.getText().toString().trim()) ? "2" : "1");
                map.put("orderTemp1", "拒绝".equals(tv_99lu.getText().toString().trim()) ? "2" : "1");

                // The loading dialog is shown before the request. onSucc, onFail and onMessage
                // each dismiss it before showing their toast.
                LoadDialog.show(mContext, "发布中");
                releaseEmptyCar(map, new ApiCallBack<BaseEntity<String[]>>() {
                    @Override
                    public void onSucc(BaseEntity<String[]> response) {

                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, "发布成功");
                        // After a successful release the host activity is closed, which ends the
                        // form.
                        getActivity().finish();


                    }

                    @Override
                    public void onFail() {
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, "发布失败");
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, message);
                    }
                });
                break;
            default:
                break;
        }
    }


    private void initView() {


        tv_suoxuxiangxing.setOnClickListener(this);
        im_time_select.setOnClickListener(this);
        tv_yaoqiumendian.setOnClickListener(this);
        // Runs while the views are being set up, so region loading starts before the user can open
        // the picker.
        addCity(tv_yaoqiumendian);
        tv_pay_type.setOnClickListener(this);
        tv_accept_type.setOnClickListener(this);
        tv_isMarket.setOnClickListener(this);
        tv_99lu.setOnClickListener(this);
        tv_Convention.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        // Pre-fills each contact field only when the profile value is non-empty, so an empty
        // profile value leaves the layout's own text in place.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getCompany())) {
            et_kongchechezhu.setText(UserManager.getInstance().getUser().getCompany());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getTruename())) {
            et_lianxiren.setText(UserManager.getInstance().getUser().getTruename());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())) {
            et_shoujihao.setText(UserManager.getInstance().getUser().getMobile());
        }
        // Push is on by default, so release sends matching_push "1" unless the user turns it off.
        sb_xinxituisong.setChecked(true);
    }

    /**
     * Builds a new bottom dialog on each call. Row clicks update selectList immediately, so picks
     * persist even if the dialog is dismissed without confirming. Confirm writes
     * selectList.toString() into v.
     */
    private void setMultipleDialog(final TextView v, final List<String> list, final List<String> selectList) {

        final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_multiple_selection, null);

        ListView listView = (ListView) root.findViewById(R.id.select_list);
        final MultiAdapter adapter = new MultiAdapter(list, v.getContext(), selectList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row's activated state mirrors its membership in selectList. The contains
                // checks keep the list free of duplicates when a row's visual state and the list
                // disagree.
                if (view.isActivated()) {
                    view.setActivated(false);
                    if (selectList.contains(list.get(position)))
                        selectList.remove(list.get(position));
                } else {
                    view.setActivated(true);
                    if (!selectList.contains(list.get(position)))
                        selectList.add(list.get(position));
                }

            }
        });
        TextView sure = (TextView) root.findViewById(R.id.tv_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
                // List.toString gives the display text: two picks A and B show as "[A, B]", and no
                // picks show as "[]".
                v.setText(selectList.toString());
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        // The height is half the screen height regardless of how many options there are.
        lp.height = v.getContext().getResources().getDisplayMetrics().heightPixels / 2;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }


    /**
     * Shows a calendar in an AlertDialog. Month buttons move the view, and confirm copies the
     * view's selected dates into list and into editText.
     */
    private void showDialog(final EditText editText, final List<String> list) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.lay_calendar_view, null);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(v);
        mCalendarView = (CalendarView) v.findViewById(R.id.calendarView);
        mTxtDate = (TextView) v.findViewById(R.id.txt_date);
        TextView tv_last = (TextView) v.findViewById(R.id.tv_last);
        TextView tv_next = (TextView) v.findViewById(R.id.tv_next);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces list with the calendar's current selection, then shows it without
                // brackets. For example, [d1, d2] becomes "d1, d2".
                list.clear();
                list.addAll(mCalendarView.getSelectDate());
                builder.dismiss();
                editText.setText(list.toString().replace("[", "").replace("]", ""));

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
        //默认初始化到当前月
        mCalendarView.setCalendar(calendar);
        // On first opening, today becomes the selection and is copied into list at once, so
        // dateString holds today even if the dialog is never confirmed.
        if (list.size() == 0) {
            mCalendarView.setSelectDate(initData());
            list.addAll(mCalendarView.getSelectDate());
        } else {
            // On later openings, restores the earlier choice by appending the stored dates to the
            // list returned by getSelectDate.
            mCalendarView.getSelectDate().addAll(list);
        }

        mCalendarView.setTypeface(Typeface.SERIF);
        mCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, boolean isSelect, int year, int month, int day) {
            }
        });

        mCalendarView.setOnDataClickListener(new CalendarView.OnDataClickListener() {
            @Override
            public void onDataClick(@NonNull CalendarView view, int year, int month, int day) {
                Log.e(TAG, "year: " + year);
                Log.e(TAG, "month,: " + (month + 1));
                Log.e(TAG, "day: " + day);

            }
        });
        mCalendarView.setClickable(true);
        // Sets the header once here; next and last refresh it after each month change.
        setCurDate();
        builder.show();


    }

    /**
     * Returns a one-element list with today's date, formatted with the pattern the calendar view
     * reports. It is called only from showDialog, after mCalendarView has been assigned.
     */
    private List<String> initData() {
        List<String> dateArrayList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat holo = new SimpleDateFormat(mCalendarView.getDateFormatPattern(), Locale.CHINA);
        holo.format(calendar.getTime());
        String nowString = holo.format(calendar.getTime());
        dateArrayList.add(nowString);
        return dateArrayList;
    }


    private void setCurDate() {
        // Adds 1 because the view's month is zero-based, as the click log also assumes. For
        // example, getMonth() 0 shows month 1.
        mTxtDate.setText(mCalendarView.getYear() + "年" + (mCalendarView.getMonth() + 1) + "月");
    }

    /**
     * Public, but it relies on mCalendarView and mTxtDate, which are set only by showDialog.
     */
    public void next() {

        mCalendarView.nextMonth();
        setCurDate();
    }

    public void last() {
        mCalendarView.lastMonth();
        setCurDate();
    }


    /**
     * Creates the picker at once and fills it on a worker thread. item2 and item3 are initialised
     * at declaration, so the load runs when item1 is null. Both branches message the handler,
     * which installs the data on the handler's thread.
     */
    private void addCity(final TextView textView) {
        pvOptions = new OptionsPickerView<>(getActivity());

        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                if (item1 == null || item2 == null || item3 == null) {
                    item1 = new DataJson().jsonCity(mContext);
                    // Adds one city list per province, keeping item2's indexes aligned with
                    // item1's.
                    for (City provinceItem : item1) {
                        item2.add(provinceItem.getChild());

                    }
                    // For each province, builds the county lists of its cities in city order, so
                    // item3 mirrors item2's nesting.
                    for (ArrayList<City> cities : item2) {
                        ArrayList<ArrayList<City>> counties = new ArrayList<>();
                        for (City cityItem : cities) {
                            counties.add(cityItem.getChild());
                        }
                        item3.add(counties);
                    }
                    handler.sendEmptyMessage(291);
                } else {
                    handler.sendEmptyMessage(291);
                }
            }
        }).start();
        pvOptions.setTitle("选择城市");
        //点击确定
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Joins the three chosen names with three spaces each. Every index path must exist
                // in all three tables, or get throws.
                String pickerViewText = item1.get(options1).getName() + "   "
                        + item2.get(options1).get(option2).getName() + "   "
                        + item3.get(options1).get(option2).get(options3).getName();
                Log.i("abc", "选中的值：" + pickerViewText);
                textView.setText(pickerViewText);
                Log.i("abc", "选中的值：" + pickerViewText);
                province = item1.get(options1).getCode();
                city = item2.get(options1).get(option2).getCode();
                county = item3.get(options1).get(option2).get(options3).getCode();
                areaCode = item3.get(options1).get(option2).get(options3).getCode();
                // Triggers handleMessage again, which reloads the picker data and resets its
                // selection to the fixed defaults.
                handler.sendEmptyMessage(291);
            }
        });

    }

    /**
     * ListView adapter for the multi-select dialog. It holds the caller's list and selection list
     * by reference and marks a row as activated when its text is in selectList.
     */
    class MultiAdapter extends BaseAdapter {
        private List<String> list;
        private Context context;
        private List<String> selectList;
        /**
         * One holder field overwritten on every getView call; each row keeps its own holder as its
         * view tag.
         */
        private ViewHolder holder;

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
        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * Removes from the list object passed to the constructor, which in this fragment is
         * StringList, then redraws the rows.
         */
        public void removeItem(String str) {
            if (list.contains(str)) {
                list.remove(str);
                this.notifyDataSetChanged();
            }
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates and tags a row only when there is no recycled view. Activation is then set
            // both ways, because a recycled row still carries its previous state.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.lay_multiple_item, parent, false);
                holder = new ViewHolder(parent);
                holder.content = (TextView) convertView.findViewById(R.id.textview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.content.setText(list.get(position));
            if (selectList.contains(list.get(position)))
                holder.content.setActivated(true);
            else
                holder.content.setActivated(false);
            return convertView;
        }

        /**
         * Swaps in a new list object; later getCount and getView calls read it instead.
         */
        public void updateListView(List<String> selectList) {
            this.list = selectList;
            this.notifyDataSetChanged();
        }

    }

    /**
     * Single-choice bottom dialog: tapping a row writes that item's text into v and dismisses.
     * Closing the dialog without a tap leaves v unchanged.
     */
    private void setDialog(final TextView v, final List<String> list) {
        final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_select_list_pop, null);

        ListView listView = (ListView) root.findViewById(R.id.select_list);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.lay_list_item, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                v.setText(adapter.getItem(position).toString());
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
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        // root.measure(0, 0) measures with unspecified size, and the window height is eight times
        // that result. For example, a measured 60 px gives 480 px.
        lp.height = root.getMeasuredHeight() * 8;
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);

        mCameraDialog.show();
    }

    /**
     * Used only as a plain holder by MultiAdapter. getView assigns content from the inflated row
     * after constructing it.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.textview);
        }
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread. Constant.SUCCESS goes
     * to onSucc, and Constant.INVOIDTOKEN goes to AppManager.startLoninHome without any callback.
     * Any other code goes to onMessage with the server message, and a thrown error goes to onFail.
     */
    public void releaseEmptyCar(Map<String, String> map, final ApiCallBack<BaseEntity<String[]>> callBack) {

        ApiManager.RELEASEEMPTYCAR(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String[]>>() {
                    @Override
                    public void call(BaseEntity<String[]> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity);
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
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
