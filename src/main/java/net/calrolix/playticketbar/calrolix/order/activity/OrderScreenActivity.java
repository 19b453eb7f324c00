/*
 * Lets the user edit a set of filter values and hands them back to the activity that started this
 * screen. The current values arrive as intent extras: five numeric codes, a start~end date range
 * and a search text. initData turns the codes into labels on the TextViews. The user changes them
 * through bottom list dialogs, date pickers or quick-range buttons, and the commit handler turns
 * the labels back into codes and returns them with result code 1. The only state is the text in
 * the views, so what is shown is exactly what gets sent back.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;

/**
 * Acts as its own OnClickListener, so a single onClick dispatches by view id for every clickable
 * view, including the back image in the title bar.
 */
public class OrderScreenActivity extends BaseActivity implements View.OnClickListener{

    ImageView img_left;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_today)
    TextView tv_today;
    @Bind(R.id.tv_tomorrow)
    TextView tv_tomorrow;
    @Bind(R.id.tv_houtian)
    TextView tv_houtian;
    @Bind(R.id.tv_week)
    TextView tv_week;
    @Bind(R.id.tv_month)
    TextView tv_month;
    @Bind(R.id.tv_yewuleixing)
    TextView tv_yewuleixing;
    @Bind(R.id.tv_xiangxing)
    TextView tv_xiangxing;
    @Bind(R.id.tv_pinxiangleixing)
    TextView tv_pinxiangleixing;
    @Bind(R.id.tv_pay_type)
    TextView tv_pay_type;
    @Bind(R.id.tv_yunlicunzai)
    TextView tv_yunlicunzai;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Also lives in the title view and stays null until initView looks it up. initData and the
     * commit handler both depend on that lookup having happened.
     */
    private EditText search;
    /**
     * Replaced by a new picker on every tap of its date view, so each opening starts from whatever
     * text that view shows at the time.
     */
    private TimePickerView pvTimeStart;
    private TimePickerView pvTimeEnd;
    /**
     * Scratch list shared by all the choice dialogs. Each choice click clears and refills it, and
     * setDialog's adapter reads this same list object.
     */
    List<String> StringList=new ArrayList<>();

    @Override
    protected int getTitleId() {
        return R.layout.lay_order_screen_title;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_screen;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        img_left= (ImageView) mTitleView.findViewById(R.id.img_left);
        img_left.setOnClickListener(this);
        initView();
        initData();
    }
    /**
     * Decodes each extra only when it is non-empty; a missing extra leaves the view at its layout
     * text. A code outside the table is shown as-is, and because commit recognises only label
     * text, that raw value goes back as an empty string. Example: xiangxing "7" shows 冷代干, and
     * commit turns 冷代干 back into "7".
     */
    private void initData(){
        String yewuleixing = getIntent().getStringExtra("yewuleixing");
        String xiangxing = getIntent().getStringExtra("xiangxing");
        String pinxiangleixing = getIntent().getStringExtra("pinxiangleixing");
        String zhifufangshi = getIntent().getStringExtra("zhifufangshi");
        String yunlicunzai = getIntent().getStringExtra("yunlicunzai");
        String qirifangwei = getIntent().getStringExtra("qirifangwei");
        String filter = getIntent().getStringExtra("filter");
        if(!TextUtils.isEmpty(yewuleixing)){
            switch (yewuleixing) {
                case "1":
                    tv_yewuleixing.setText("进口(拆箱)");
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
                    tv_yewuleixing.setText("带箱(飞箱)");
                    break;
                case "6":
                    tv_yewuleixing.setText("快递");
                    break;
                default:
                    tv_yewuleixing.setText(yewuleixing);
                    break;
            }
        }
        if(!TextUtils.isEmpty(xiangxing)){
            switch (xiangxing) {
                case "1":
                    tv_xiangxing.setText("小柜");
                    break;
                case "2":
                    tv_xiangxing.setText("大柜");
                    break;
                case "3":
                    tv_xiangxing.setText("冷藏");
                    break;
                case "4":
                    tv_xiangxing.setText("框架");
                    break;
                case "5":
                    tv_xiangxing.setText("大件");
                    break;
                case "6":
                    tv_xiangxing.setText("危化");
                    break;
                case "7":
                    tv_xiangxing.setText("冷代干");
                    break;
                case "8":
                    tv_xiangxing.setText("超长箱");
                    break;
                case "9":
                    tv_xiangxing.setText("对柜");
                    break;
                default:
                    tv_xiangxing.setText(xiangxing);
                    break;
            }
        }
        if(!TextUtils.isEmpty(pinxiangleixing)){
            switch (pinxiangleixing) {
                case "1":
                    tv_pinxiangleixing.setText("拼进");
                    break;
                case "2":
                    tv_pinxiangleixing.setText("拼出");
                    break;
                case "3":
                    tv_pinxiangleixing.setText("进出随便");
                    break;
                case "4":
                    tv_pinxiangleixing.setText("对拆");
                    break;
                default:
                    tv_pinxiangleixing.setText(pinxiangleixing);
                    break;
            }
        }
        if(!TextUtils.isEmpty(zhifufangshi)){
            switch (zhifufangshi) {
                case "1":
                    tv_pay_type.setText("现金");
                    break;
                case "2":
                    tv_pay_type.setText("走账");
                    break;
                default:
                    tv_pay_type.setText(zhifufangshi);
                    break;
            }
        }
        if(!TextUtils.isEmpty(yunlicunzai)){
            switch (yunlicunzai) {
                case "1":
                    tv_yunlicunzai.setText("空车");
                    break;
                case "2":
                    tv_yunlicunzai.setText("非空车");
                    break;
                default:
                    tv_yunlicunzai.setText(yunlicunzai);
                    break;
            }
        }
        if(!TextUtils.isEmpty(qirifangwei)){
            // The range travels as start~end. Anything other than exactly two parts leaves both
            // date views unchanged. A value ending in ~ counts as one part, because String.split
            // drops trailing empty strings.
            String[] split = qirifangwei.split("~");
            if(split.length==2){
                tv_start_time.setText(split[0]);
                tv_end_time.setText(split[1]);
            }
        }
        // Puts the incoming filter into the title-bar search box that initView found.
        if(!TextUtils.isEmpty(filter)){
            search.setText(filter);
        }
    }

    /**
     * Sends clicks from the choice views, date views, quick-range buttons and commit button into
     * onClick. It relies on the bound TextView fields already being set, and it fetches the search
     * box last, from the title layout.
     */
    private void initView(){

        tv_yewuleixing.setOnClickListener(this);
        tv_xiangxing.setOnClickListener(this);
        tv_pinxiangleixing.setOnClickListener(this);
        tv_pay_type.setOnClickListener(this);
        tv_yunlicunzai.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        // The pickers are created here, before initData writes the incoming dates. Each date tap
        // rebuilds its picker, so it opens at whatever text the date view holds at that moment.
        addStartTime(tv_start_time);
        addEndTime(tv_end_time);
        tv_all.setOnClickListener(this);
        tv_today.setOnClickListener(this);
        tv_tomorrow.setOnClickListener(this);
        tv_houtian.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        search= (EditText) mTitleView.findViewById(R.id.tv_seek);
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns no presenter; everything on this screen is handled inside the activity.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_left:
                finish();
                break;
            // The six quick-range buttons act as a radio group: each one sets both date texts and
            // activates only itself. All clears both dates, and commit then sends an empty range.
            case R.id.tv_all:
                tv_start_time.setText("");
                tv_end_time.setText("");
                tv_all.setActivated(true);
                tv_today.setActivated(false);
                tv_tomorrow.setActivated(false);
                tv_houtian.setActivated(false);
                tv_week.setActivated(false);
                tv_month.setActivated(false);
                break;
            case R.id.tv_today:
                // Today uses the current day for both ends. Every quick-range button below also
                // starts the range at today.
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                tv_all.setActivated(false);
                tv_today.setActivated(true);
                tv_tomorrow.setActivated(false);
                tv_houtian.setActivated(false);
                tv_week.setActivated(false);
                tv_month.setActivated(false);
                break;
            case R.id.tv_tomorrow:
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                // One day is 1000*60*60*24 = 86,400,000 ms, so tomorrow gives a two-day range that
                // starts today.
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()+1000*60*60*24));
                tv_all.setActivated(false);
                tv_today.setActivated(false);
                tv_tomorrow.setActivated(true);
                tv_houtian.setActivated(false);
                tv_week.setActivated(false);
                tv_month.setActivated(false);
                break;
            case R.id.tv_houtian:
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                // Two days ahead: the end is now plus 172,800,000 ms.
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()+1000*60*60*24*2));
                tv_all.setActivated(false);
                tv_today.setActivated(false);
                tv_tomorrow.setActivated(false);
                tv_houtian.setActivated(true);
                tv_week.setActivated(false);
                tv_month.setActivated(false);
                break;
            case R.id.tv_week:
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                // Seven days ahead: 604,800,000 ms, which still fits in an int.
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()+1000*60*60*24*7));
                tv_all.setActivated(false);
                tv_today.setActivated(false);
                tv_tomorrow.setActivated(false);
                tv_houtian.setActivated(false);
                tv_week.setActivated(true);
                tv_month.setActivated(false);
                break;
            case R.id.tv_month:
                tv_start_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()));
                // Thirty days ahead, written as 10 + 20 days. Each term (864,000,000 and
                // 1,728,000,000 ms) fits in an int, and they are added one at a time to the long
                // from currentTimeMillis, so the 2,592,000,000 ms total is computed in long
                // arithmetic.
                tv_end_time.setText(TimeUtil.getYearMonthDay(System.currentTimeMillis()+1000*60*60*24*10+1000*60*60*24*20));
                tv_all.setActivated(false);
                tv_today.setActivated(false);
                tv_tomorrow.setActivated(false);
                tv_houtian.setActivated(false);
                tv_week.setActivated(false);
                tv_month.setActivated(true);
                break;

            case R.id.tv_yewuleixing:
                // The order of a dialog list does not have to match the numeric codes, because
                // commit maps by label text. The xiangxing list below, for example, is ordered
                // differently from its codes.
                StringList.clear();
                StringList.add("进口(拆箱)");
                StringList.add("出口");
                StringList.add("内贸");
                StringList.add("带货");
                StringList.add("带箱(飞箱)");
                StringList.add("快递");
                setDialog(tv_yewuleixing,StringList);
                break;
            case R.id.tv_xiangxing:
                StringList.clear();
                StringList.add("大柜");
                StringList.add("小柜");
                StringList.add("冷代干");
                StringList.add("超长箱");
                StringList.add("冷藏");
                StringList.add("框架");
                StringList.add("大件");
                StringList.add("危化");
                StringList.add("对柜");
                setDialog(tv_xiangxing,StringList);
                break;
            case R.id.tv_pinxiangleixing:
                StringList.clear();
                StringList.add("拼进");
                StringList.add("拼出");
                StringList.add("进出随便");
                StringList.add("对拆");
                setDialog(tv_pinxiangleixing,StringList);
                break;
            case R.id.tv_pay_type:
                StringList.clear();
                StringList.add("现金");
                StringList.add("走账");
                setDialog(tv_pay_type,StringList);
                break;

            case R.id.tv_yunlicunzai:
                StringList.clear();
                // 全部 has no code, so picking it sends an empty yunlicunzai on commit.
                StringList.add("全部");
                StringList.add("空车");
                StringList.add("非空车");
                setDialog(tv_yunlicunzai,StringList);
                break;
            case R.id.tv_start_time:
                // Builds a fresh picker from the current text before showing it, so a date set by
                // a quick-range button or by initData becomes the picker's starting point.
                addStartTime(tv_start_time);
                if (pvTimeStart != null) {
                    pvTimeStart.show();
                }
                break;
            case R.id.tv_end_time:
                addEndTime(tv_end_time);
                if (pvTimeEnd != null) {
                    pvTimeEnd.show();
                }
                break;
            case R.id.tv_commit:
                // Encodes each choice from its visible label. Any text not in a table, including
                // the layout's initial text, is sent as an empty string. Every one of the seven
                // keys is put on the intent whatever the views hold.
                Intent intent = new Intent();
                switch (tv_yewuleixing.getText().toString().trim()) {
                    case "进口(拆箱)":
                        intent.putExtra("yewuleixing", "1");
                        break;
                    case "出口":
                        intent.putExtra("yewuleixing", "2");
                        break;
                    case "内贸":
                        intent.putExtra("yewuleixing", "3");
                        break;
                    case "带货":
                        intent.putExtra("yewuleixing", "4");
                        break;
                    case "带箱(飞箱)":
                        intent.putExtra("yewuleixing", "5");
                        break;
                    case "快递":
                        intent.putExtra("yewuleixing", "6");
                        break;
                    default:
                        intent.putExtra("yewuleixing", "");
                        break;
                }
                switch (tv_xiangxing.getText().toString().trim()) {
                    case "小柜":
                        intent.putExtra("xiangxing", "1");
                        break;
                    case "大柜":
                        intent.putExtra("xiangxing", "2");
                        break;
                    case "冷藏":
                        intent.putExtra("xiangxing", "3");
                        break;
                    case "框架":
                        intent.putExtra("xiangxing", "4");
                        break;
                    case "大件":
                        intent.putExtra("xiangxing", "5");
                        break;
                    case "危化":
                        intent.putExtra("xiangxing", "6");
                        break;
                    case "冷代干":
                        intent.putExtra("xiangxing", "7");
                        break;
                    case "超长箱":
                        intent.putExtra("xiangxing", "8");
                        break;
                    case "对柜":
                        intent.putExtra("xiangxing", "9");
                        break;
                    default:
                        intent.putExtra("xiangxing", "");
                        break;
                }
                switch (tv_pinxiangleixing.getText().toString().trim()) {
                    case "拼进":
                        intent.putExtra("pinxiangleixing", "1");
                        break;
                    case "拼出":
                        intent.putExtra("pinxiangleixing", "2");
                        break;
                    case "进出随便":
                        intent.putExtra("pinxiangleixing", "3");
                        break;
                    case "对拆":
                        intent.putExtra("pinxiangleixing", "4");
                        break;
                    default:
                        intent.putExtra("pinxiangleixing", "");
                        break;
                }
                switch (tv_pay_type.getText().toString().trim()) {
                    case "现金":
                        intent.putExtra("zhifufangshi", "1");
                        break;
                    case "走账":
                        intent.putExtra("zhifufangshi", "2");
                        break;
                    default:
                        intent.putExtra("zhifufangshi", "");
                        break;
                }
                switch (tv_yunlicunzai.getText().toString().trim()) {
                    case "空车":
                        intent.putExtra("yunlicunzai", "1");
                        break;
                    case "非空车":
                        intent.putExtra("yunlicunzai", "2");
                        break;
                    default:
                        intent.putExtra("yunlicunzai", "");
                        break;
                }
                // Sends a range only when both ends are filled, joined as start~end, which is the
                // shape initData splits. If either end is empty, the range is sent as an empty
                // string.
                if(!TextUtils.isEmpty(tv_start_time.getText().toString().trim())&&!TextUtils.isEmpty(tv_end_time.getText().toString().trim())){
                    intent.putExtra("qirifangwei", tv_start_time.getText().toString().trim()+"~"+tv_end_time.getText().toString().trim());
                }else {
                    intent.putExtra("qirifangwei", "");
                }
                // Sends the trimmed search text, which is an empty string when the box is blank.
                intent.putExtra("filter", search.getText().toString().trim());
                // The result code is 1, not Activity.RESULT_OK, which is -1.
                setResult(1,intent);
                finish();

                break;
        }
    }
    /**
     * Shows stringList as a full-width list anchored to the bottom of the screen. Tapping a row
     * writes that label into tv and closes the dialog; this is the only way a choice reaches tv.
     * The adapter wraps the list it is given, the shared StringList, so it shows whatever the
     * opening click put in that list.
     */
    private void setDialog(final TextView tv,final List<String> stringList){
        final Dialog dialog = new Dialog(tv.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(tv.getContext()).inflate(R.layout.lay_select_list_pop, null);
        //初始化视图
        ListView listView = (ListView) root.findViewById(R.id.select_list);
        final ArrayAdapter adapter = new ArrayAdapter(tv.getContext(), R.layout.lay_list_item, stringList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv.setText(adapter.getItem(position).toString());
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Sets the width to the full display width in pixels.
        lp.width = tv.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes a MeasureSpec of 0, which is UNSPECIFIED with size 0, so root
        // reports its natural height. The window is then made eight times that tall.
        root.measure(0, 0);

        lp.height=root.getMeasuredHeight()*8;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    /**
     * Creates a new picker on each call and replaces pvTimeStart, limiting years to 1600 through
     * next year. Non-empty text is parsed as yyyy-MM-dd to preset the wheels, and empty text
     * presets today. If the text is not in that form, the exception is ignored and date stays
     * null.
     */
    private void addStartTime(final TextView textView) {
        // 时间选择器
        pvTimeStart = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        String text = textView.getText().toString().trim();
        if (text != null && !text.equals("")) {
            SimpleDateFormat fdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            pvTimeStart.setRange(1600, currentYear + 1);
            Date date = null;
            try {
                date = fdf.parse(text);
            } catch (Exception e) {
            }
            pvTimeStart.setTime(date);
        }else {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            pvTimeStart.setRange(1600, currentYear + 1);
            pvTimeStart.setTime(new Date());
        }
        pvTimeStart.setCyclic(false);
        pvTimeStart.setCancelable(true);
        // 时间选择后回调
        pvTimeStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Writes the picked date back through getTime, in the same yyyy-MM-dd form that
                // the next rebuild parses.
                textView.setText(getTime(date));
            }
        });
    }
    /**
     * Follows the same steps as addStartTime but for pvTimeEnd. The two pickers do not read each
     * other's date.
     */
    private void addEndTime(final TextView textView) {
        // 时间选择器
        pvTimeEnd = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        String text = textView.getText().toString().trim();
        if (text != null && !text.equals("")) {
            SimpleDateFormat fdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            pvTimeEnd.setRange(1600, currentYear + 1);
            Date date = null;
            try {
                date = fdf.parse(text);
            } catch (Exception e) {
            }
            pvTimeEnd.setTime(date);
        }else {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            pvTimeEnd.setRange(1600, currentYear + 1);
            pvTimeEnd.setTime(new Date());
        }
        pvTimeEnd.setCyclic(false);
        pvTimeEnd.setCancelable(true);
        // 时间选择后回调
        pvTimeEnd.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The end view receives the picked date in the same yyyy-MM-dd form.
                textView.setText(getTime(date));
            }
        });
    }


    /**
     * Formats with the yyyy-MM-dd pattern in the default locale: the form the pickers parse and
     * commit joins with ~.
     */
    public String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }
}
