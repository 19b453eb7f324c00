/*
 * Screen for publishing a used-vehicle listing. It collects type, year, brand, horsepower,
 * emission standard, drive form, mileage, price, title, phone, description, photos and three
 * yes/no options, checks them and posts them to the server. bindView wires the title bar, the
 * click and check listeners and the year picker. Choice rows either open a bottom list dialog
 * through setDialog or start another activity, whose result onActivityResult writes back into the
 * form. selectList is shared by every list dialog, and imageList and uploadImageUri are filled
 * from the image page. The title's right button runs releaseInfo, which builds the field map in a
 * fixed checking order and hands it to postSecondCarInfo.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.PhoneFormatCheckUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Describe:发布二手车
 */

public class ReleaseSecondCarActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Tappable rows, each wired to onClick in initViewListener. Each one opens a chooser whose
     * pick lands in the matching tv_ text view.
     */
    @Bind(R.id.re_second_car_type)
    RelativeLayout re_second_car_type;
    @Bind(R.id.re_second_car_year)
    RelativeLayout re_second_car_year;
    @Bind(R.id.re_second_car_brand)
    RelativeLayout re_second_car_brand;
    @Bind(R.id.re_second_car_horsepower)
    RelativeLayout re_second_car_horsepower;
    @Bind(R.id.re_second_car_emission_standard)
    RelativeLayout re_second_car_emission_standard;
    @Bind(R.id.re_second_car_drive_type)
    RelativeLayout re_second_car_drive_type;
    /**
     * Typed inputs despite the tv_ prefix. releaseInfo tests the untrimmed text against the empty
     * string, while the value it puts into the map is trimmed.
     */
    @Bind(R.id.tv_second_car_mileage)
    EditText tv_second_car_mileage;
    @Bind(R.id.tv_second_car_price)
    EditText tv_second_car_price;
    @Bind(R.id.tv_second_car_title)
    EditText tv_second_car_title;
    /**
     * initViewListener prefills this with the logged-in user's mobile number. releaseInfo requires
     * it to pass PhoneFormatCheckUtils.isChinaPhoneLegal.
     */
    @Bind(R.id.tv_second_car_contact)
    EditText tv_second_car_contact;
    @Bind(R.id.et_second_car_des)
    EditText et_second_car_des;
    /**
     * Tapping this opens the image selection page. After a result, the first chosen image is shown
     * in im_second_car_show_image.
     */
    @Bind(R.id.second_car_select_image)
    ImageView second_car_select_image;
    @Bind(R.id.im_second_car_show_image)
    ImageView im_second_car_show_image;
    /**
     * Display targets filled by the list dialogs, the year picker or the brand page. releaseInfo
     * reads their text back and sends it as-is.
     */
    @Bind(R.id.tv_second_car_type)
    TextView tv_second_car_type;
    @Bind(R.id.tv_second_car_year)
    TextView tv_second_car_year;
    /**
     * Made visible only once the image page returns, and then shows how many images were chosen.
     */
    @Bind(R.id.tv_second_car_word)
    TextView tv_second_car_word;
    @Bind(R.id.tv_second_car_horsepower)
    TextView tv_second_car_horsepower;
    @Bind(R.id.tv_second_car_emission_standard)
    TextView tv_second_car_emission_standard;
    @Bind(R.id.tv_second_car_drive_type)
    TextView tv_second_car_drive_type;
    @Bind(R.id.tv_second_car_brand)
    TextView tv_second_car_brand;
    /**
     * Yes/no pairs for attached vehicle, transfer and installment. releaseInfo sends "1" only when
     * the yes box is checked and "0" otherwise, including when neither box is checked.
     */
    @Bind(R.id.cb_second_car_isattach_yes)
    CheckBox cb_second_car_isattach_yes;
    @Bind(R.id.cb_second_car_isattach_no)
    CheckBox cb_second_car_isattach_no;

    @Bind(R.id.cb_second_car_istransfer_yes)
    CheckBox cb_second_car_istransfer_yes;

    @Bind(R.id.cb_second_car_istransfer_no)
    CheckBox cb_second_car_istransfer_no;

    @Bind(R.id.cb_second_car_isperiod_yes)
    CheckBox cb_second_car_isperiod_yes;
    @Bind(R.id.cb_second_car_isperiod_no)
    CheckBox cb_second_car_isperiod_no;

    /**
     * Year-month picker built once in addCityAndTime. The year row's click calls show on it, so it
     * must exist before that row can be tapped.
     */
    private TimePickerView pvTime;

    /**
     * String returned by the image page under the key upload. releaseInfo refuses to publish while
     * it is still empty.
     */
    private String uploadImageUri = "";
    /**
     * Scratch list cleared and refilled by each list row just before setDialog. The dialog's
     * adapter is given this same list object.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Paths of the chosen images. The image page's result replaces this list wholesale, and it is
     * passed back to that page under the key images whenever it is non-empty.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Builds pvTime for year and month only, with years from 1600 through the current calendar
     * year. If the year text already holds something, the picker starts from that text parsed with
     * the pattern yyyy.MM.dd. Any parse exception is swallowed, so the date handed to setTime then
     * stays null. With empty text the picker starts at the current time.
     */
    private void addCityAndTime() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        String yearAndMonth_ = tv_second_car_year.getText().toString().trim();
        if (yearAndMonth_ != null && !yearAndMonth_.equals("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
            Date date = null;
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            pvTime.setRange(1600, year);
            try {
                date = formatter.parse(yearAndMonth_);
            } catch (Exception e) {
            }
            pvTime.setTime(date);
        } else {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            pvTime.setRange(1600, year);
            pvTime.setTime(new Date());
        }

        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Runs on each confirmed selection and replaces any earlier year text. releaseInfo
                // later sends this text as years.
                tv_second_car_year.setText(getTime(date));
            }
        });
    }

    /**
     * Makes each yes/no pair act like a radio pair that may also be left empty. A box becoming
     * checked clears its partner, and a box becoming unchecked leaves the partner as it was.
     * Example: with attach-yes checked, tapping attach-no clears yes, which re-enters this method
     * for yes. That call finds no checked and re-applies the states it already has. setChecked on
     * a box already in that state does not fire the listener, so the re-entry ends there.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.cb_second_car_isattach_yes://是否有附属车
                if (cb_second_car_isattach_yes.isChecked()) {
                    cb_second_car_isattach_yes.setChecked(true);
                    cb_second_car_isattach_no.setChecked(false);
                } else if (cb_second_car_isattach_no.isChecked()) {
                    cb_second_car_isattach_yes.setChecked(false);
                    cb_second_car_isattach_no.setChecked(true);
                } else {
                    cb_second_car_isattach_yes.setChecked(false);
                    cb_second_car_isattach_no.setChecked(false);
                }
                break;
            case R.id.cb_second_car_isattach_no://是否有附属车
                if (cb_second_car_isattach_no.isChecked()) {
                    cb_second_car_isattach_no.setChecked(true);
                    cb_second_car_isattach_yes.setChecked(false);
                } else if (cb_second_car_isattach_yes.isChecked()) {
                    cb_second_car_isattach_no.setChecked(false);
                    cb_second_car_isattach_yes.setChecked(true);
                } else {
                    cb_second_car_isattach_no.setChecked(false);
                    cb_second_car_isattach_yes.setChecked(false);
                }
                break;
            case R.id.cb_second_car_istransfer_yes://是否有过户车
                if (cb_second_car_istransfer_yes.isChecked()) {
                    cb_second_car_istransfer_yes.setChecked(true);
                    cb_second_car_istransfer_no.setChecked(false);
                } else if (cb_second_car_istransfer_no.isChecked()) {
                    cb_second_car_istransfer_yes.setChecked(false);
                    cb_second_car_istransfer_no.setChecked(true);
                } else {
                    cb_second_car_istransfer_yes.setChecked(false);
                    cb_second_car_istransfer_no.setChecked(false);
                }
                break;
            case R.id.cb_second_car_istransfer_no://是否有过户车
                if (cb_second_car_istransfer_no.isChecked()) {
                    cb_second_car_istransfer_no.setChecked(true);
                    cb_second_car_istransfer_yes.setChecked(false);
                } else if (cb_second_car_istransfer_yes.isChecked()) {
                    cb_second_car_istransfer_no.setChecked(false);
                    cb_second_car_istransfer_yes.setChecked(true);
                } else {
                    cb_second_car_istransfer_no.setChecked(false);
                    cb_second_car_istransfer_yes.setChecked(false);
                }
                break;
            case R.id.cb_second_car_isperiod_yes://是否可分期
                if (cb_second_car_isperiod_yes.isChecked()) {
                    cb_second_car_isperiod_yes.setChecked(true);
                    cb_second_car_isperiod_no.setChecked(false);
                } else if (cb_second_car_isperiod_no.isChecked()) {
                    cb_second_car_isperiod_yes.setChecked(false);
                    cb_second_car_isperiod_no.setChecked(true);
                } else {
                    cb_second_car_isperiod_yes.setChecked(false);
                    cb_second_car_isperiod_no.setChecked(false);
                }
                break;
            case R.id.cb_second_car_isperiod_no://是否可分期
                if (cb_second_car_isperiod_no.isChecked()) {
                    cb_second_car_isperiod_no.setChecked(true);
                    cb_second_car_isperiod_yes.setChecked(false);
                } else if (cb_second_car_isperiod_yes.isChecked()) {
                    cb_second_car_isperiod_no.setChecked(false);
                    cb_second_car_isperiod_yes.setChecked(true);
                } else {
                    cb_second_car_isperiod_no.setChecked(false);
                    cb_second_car_isperiod_yes.setChecked(false);
                }
                break;

        }
    }

    /**
     * One handler for all rows registered in initViewListener, plus txt_right, which bindView
     * wires. List rows refill selectList with fixed options and call setDialog. The year row shows
     * the prebuilt picker. The brand and image rows start activities whose results come back to
     * onActivityResult with request codes 3 and 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //在这里处理点击事件
            case R.id.re_second_car_type://二手车类型
                // Whichever option the user taps is stored verbatim in tv_second_car_type and sent
                // later as type.
                selectList.clear();
                selectList.add("牵引车");
                selectList.add("载货车");
                selectList.add("自卸车");
                selectList.add("轻卡");
                selectList.add("搅拌车");
                selectList.add("油罐车");
                selectList.add("客车");
                selectList.add("专用车");
                selectList.add("微卡");
                selectList.add("其他车型");
                setDialog(tv_second_car_type, selectList);
                break;
            case R.id.re_second_car_year://出厂年限
                //时间选择器
                pvTime.show();
                break;
            case R.id.re_second_car_brand://二手车品牌
                Intent bradinetent = new Intent(ReleaseSecondCarActivity.this, SecondCarBrandSelectActivity.class);
                startActivityForResult(bradinetent, 3);
                break;
            // Horsepower bands as text ranges. The chosen label itself, not a number, is sent as
            // horsepower.
            case R.id.re_second_car_horsepower: //马力
                selectList.clear();
                selectList.add("0-150");
                selectList.add("151-200");
                selectList.add("201-300");
                selectList.add("301-400");
                selectList.add("400-460");
                selectList.add("461-650");
                setDialog(tv_second_car_horsepower, selectList);
                break;
            case R.id.re_second_car_emission_standard:///排放标准
                selectList.clear();
                selectList.add("国二");
                selectList.add("国三");
                selectList.add("国四");
                selectList.add("国五");
                selectList.add("国六");
                setDialog(tv_second_car_emission_standard, selectList);
                break;
            // Drive-form labels such as 6x4, sent verbatim as actuator.
            case R.id.re_second_car_drive_type:////驱动形式
                selectList.clear();
                selectList.add("6x4");
                selectList.add("6x2");
                selectList.add("4x2");
                selectList.add("8x4");
                selectList.add("8x2");
                selectList.add("6x6");
                selectList.add("8x6");
                selectList.add("8x8");
                selectList.add("4x4");
                setDialog(tv_second_car_drive_type, selectList);
                break;
            case R.id.second_car_select_image://点击图片,进入图片选择页面
                // When images are already chosen, the current list travels under the key images;
                // otherwise the page opens with no extra. Either way the result comes back with
                // request code 1.
                if (imageList.size() > 0) {
                    Intent toSelectImageIntent = new Intent(ReleaseSecondCarActivity.this, SecondCarSelectImages.class);
                    toSelectImageIntent.putStringArrayListExtra("images", imageList);
                    startActivityForResult(toSelectImageIntent, 1);
                } else {
                    Intent toSelectImageIntent = new Intent(ReleaseSecondCarActivity.this, SecondCarSelectImages.class);
                    startActivityForResult(toSelectImageIntent, 1);
                }
                break;
            // txt_right is the title bar's right-hand action, and the only path to publishing.
            case R.id.txt_right:
                releaseInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化控件点击事件监听
     */
    private void initViewListener() {
        // Uses fields filled by the view binder, so binding must already have happened. The
        // title's right button is wired separately in bindView.
        re_second_car_type.setOnClickListener(this);
        second_car_select_image.setOnClickListener(this);
        re_second_car_year.setOnClickListener(this);
        cb_second_car_isattach_yes.setOnCheckedChangeListener(this);
        cb_second_car_isattach_no.setOnCheckedChangeListener(this);
        cb_second_car_istransfer_yes.setOnCheckedChangeListener(this);
        cb_second_car_istransfer_no.setOnCheckedChangeListener(this);
        cb_second_car_isperiod_yes.setOnCheckedChangeListener(this);
        cb_second_car_isperiod_no.setOnCheckedChangeListener(this);
        re_second_car_brand.setOnClickListener(this);
        re_second_car_horsepower.setOnClickListener(this);
        re_second_car_emission_standard.setOnClickListener(this);
        re_second_car_drive_type.setOnClickListener(this);
        // Only a default. The user can still edit the number before publishing.
        tv_second_car_contact.setText(UserManager.getInstance().getUser().getMobile());
    }


    /**
     * Order matters here. The title bar must exist before txt_right is looked up, and
     * addCityAndTime must build pvTime before the year row can be tapped.
     */
    @Override
    public void bindView(Bundle mSavedInstanceState) {
        TitleManager.showDefaultTitleRight(this,"发布二手车","发布");
        findViewById(R.id.txt_right).setOnClickListener(this);
        initViewListener();
        addCityAndTime();
    }

    /**
     * Layout that must supply every id the view binder looks up.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_release_secondcar;
    }

    /**
     * No presenter is used. This screen calls ApiManager directly in postSecondCarInfo.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * 弹出框
     */
    private void setDialog(final TextView v, List<String> list) {
        // Each call builds a fresh bottom dialog listing the given options. Tapping row i copies
        // the adapter's item i into v and dismisses the dialog. The window is anchored to the
        // bottom at offsets 0,0 and spans the full display width.
        final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_select_list_pop, null);
        ListView listview = (ListView) root.findViewById(R.id.select_list);
        final ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.lay_list_item, list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String s = adapter.getItem(i).toString();
                v.setText(s);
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
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the measured height is the
        // inflated root's natural height. The window is made eight times that tall; for example, a
        // root measuring 60 px gives a 480 px window.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight() * 8;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Two result pairs are handled: request 1 with result 2 from the image page, and request 3
     * with result 4 from the brand page. Any other combination leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 2) {
            // The image page's list replaces imageList and its upload string replaces
            // uploadImageUri. Glide then loads the first path into the preview using the
            // application context.
            imageList = data.getStringArrayListExtra("selectImages");
            uploadImageUri = data.getStringExtra("upload");
            Glide.with(App.context).load(imageList.get(0)).into(im_second_car_show_image);
            if (imageList.size() > 0) {
                // Example: three returned images put the count 3 into the label, which becomes
                // visible here.
                tv_second_car_word.setText("已经选择了" + imageList.size() + "张图片");
                tv_second_car_word.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 3 && resultCode == 4) {
            // The brand page returns its choice under selectbrand, which is written straight into
            // the brand text view.
            tv_second_car_brand.setText(data.getStringExtra("selectbrand"));
        }
    }

    /**
     * Formats as a four-digit year, a dot and a two-digit month in the default locale, dropping
     * the day. A month of 7 therefore appears as 07 after the year.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
        return format.format(date);
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. The order is
     * type, year, mileage, price, title, phone, description, uploaded image, horsepower, emission
     * standard, drive form, brand. Only when every check passes are status set, the loading
     * indicator shown and the map posted.
     */
    private void releaseInfo() {
        String type = tv_second_car_type.getText().toString().trim();
        String year = tv_second_car_year.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        // These three flags are put in before any check, so every posted map contains them.
        if (cb_second_car_isattach_yes.isChecked()) {
            map.put("attached", "1");
        } else {
            map.put("attached", "0");
        }
        if (cb_second_car_istransfer_yes.isChecked()) {
            map.put("transfer", "1");
        } else {
            map.put("transfer", "0");
        }
        if (cb_second_car_isperiod_yes.isChecked()) {
            map.put("installment", "1");
        } else {
            map.put("installment", "0");
        }
        // Publisher id, real name and heading come from the current user, whatever the form holds.
        map.put("publish_id", UserManager.getInstance().getUserId());
        map.put("publish_truename", UserManager.getInstance().getUser().getTruename());
        map.put("publish_heading", UserManager.getInstance().getHeanding());

        // Type and year are each rejected when empty or equal to the quoted prompt text. Their
        // failure toasts sit in the matching else branches at the end of the method.
        if (!"".equals(type) && !"请选择要出售的车辆类型".equals(type)) {
            map.put("type", type);
            if (!"".equals(year) && !"请选择车辆的出场年限".equals(year)) {
                map.put("years", year);
                if ("".equals(tv_second_car_mileage.getText().toString())) {
                    ToastUtils.showLong(this, "行驶里程不能为空!");
                    return;
                }
                map.put("mileage", tv_second_car_mileage.getText().toString().trim());
                if ("".equals(tv_second_car_price.getText().toString())) {
                    ToastUtils.showLong(this, "价格不能为空");
                    return;
                }
                map.put("price", tv_second_car_price.getText().toString().trim());
                if ("".equals(tv_second_car_title.getText().toString())) {
                    ToastUtils.showLong(this, "标题不能为空！");
                    return;
                }
                map.put("headline", tv_second_car_title.getText().toString().trim());
                // Unlike the other inputs, the phone is checked for format as well as presence.
                // Its failure toast is the else branch closing this block.
                if (PhoneFormatCheckUtils.isChinaPhoneLegal(tv_second_car_contact.getText().toString())) {

                    map.put("tele", tv_second_car_contact.getText().toString().trim());
                    if ("".equals(et_second_car_des.getText().toString())) {
                        ToastUtils.showLong(this, "详细描述不能为空!");
                        return;
                    }
                    map.put("introduction", et_second_car_des.getText().toString().trim());
                    // uploadImageUri stays empty until the image page returns a result, so a
                    // listing cannot be published without that result.
                    if ("".equals(uploadImageUri)) {
                        ToastUtils.showLong(this, "上传图片不能为空!");
                        return;
                    }
                    map.put("carpicture", uploadImageUri);
                    if ("".equals(tv_second_car_horsepower.getText().toString())) {
                        ToastUtils.showLong(this, "车辆马力不能为空!");
                        return;
                    }
                    map.put("horsepower", tv_second_car_horsepower.getText().toString().trim());
                    if ("".equals(tv_second_car_emission_standard.getText().toString())) {
                        ToastUtils.showLong(this, "排放标准不能为空!");
                        return;
                    }
                    map.put("emission", tv_second_car_emission_standard.getText().toString().trim());
                    if ("".equals(tv_second_car_drive_type.getText().toString())) {
                        ToastUtils.showLong(this, "驱动形式不能为空!");
                        return;
                    }
                    map.put("actuator", tv_second_car_drive_type.getText().toString().trim());
                    if ("".equals(tv_second_car_brand.getText().toString())) {
                        ToastUtils.showLong(this, "车辆品牌不能为空!");
                        return;
                    }
                    map.put("brand", tv_second_car_brand.getText().toString().trim());
                    map.put("status", "1");
                    // Each of the three callbacks below dismisses the loading indicator. onSucc
                    // also closes the screen with finish.
                    LoadManager.showLoad(mContext, "正在发布");
                    postSecondCarInfo(map, new ApiCallBack<String>() {
                        @Override
                        public void onSucc(String data) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(ReleaseSecondCarActivity.this, "发布成功");
                            finish();
                        }

                        @Override
                        public void onFail() {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(ReleaseSecondCarActivity.this, "发布失败");
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            LoadManager.dismissLoad();
                            ToastUtils.showLong(ReleaseSecondCarActivity.this, "服务器错误");
                        }
                    });
                } else {
                    ToastUtils.showLong(this, "联系电话不能为空或电话号码格式不对!");
                }
            } else {
                ToastUtils.showLong(this, "出厂年限不能为空!");
            }
        } else {
            ToastUtils.showLong(this, "请输入要出售的车辆类型");
        }
    }

    /**
     * Posts the map on the io scheduler and delivers the reply on the Android main thread, so the
     * callbacks may touch views. A SUCCESS code passes the data to onSucc. The INVOIDTOKEN code
     * goes to AppManager.startLoninHome without calling back. Any other code goes to onMessage
     * with its code and message. An error emitted by the request goes to onFail.
     */
    public void postSecondCarInfo(Map<String, String> map, final ApiCallBack<String> callBack) {
        ApiManager.postSecondCarInfo(map).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> response) {
                if (response.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(response.getData());
                } else if (response.getCode() == Constant.INVOIDTOKEN) {
                    //登录过期
                    AppManager.startLoninHome(response.getCode());
                } else {
                    callBack.onMessage(response.getCode(), response.getMessage());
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
