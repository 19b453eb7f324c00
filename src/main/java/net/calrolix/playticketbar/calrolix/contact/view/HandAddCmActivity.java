/*
 * Collects a new customer's details in a form and uploads them, with an optional photo, through
 * UpFilesUtil. bindView prefills the form from an optional MyCardBean, makes the title-bar text
 * submit the form, and builds a date picker plus two three-level region pickers; the region data
 * is parsed on a background thread and handed to the main thread through handler. Taps on the form
 * rows open the photo, gender, date, industry and region choosers. Camera and album results arrive
 * in onActivityResult, which keeps the image path in photoPath or mImgPath, while industry choices
 * arrive as intent extras that onResume reads. setRequest checks the name and phone, and
 * editRequest then turns the fields and selections into a parameter map; upHandler turns the
 * upload result into a toast and closes the screen on success.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.constant.FileUtil;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.contact.bean.HandAddCustomerBean;
import net.calrolix.playticketbar.calrolix.contact.bean.MyCardBean;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect;

public class HandAddCmActivity extends BaseActivity {

    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.image_indicator)
    SimpleDraweeView imageIndicator;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.birthday)
    TextView birthday;
    @Bind(R.id.trade)
    TextView trade;
    @Bind(R.id.fgfg)
    TextView fgfg;
    @Bind(R.id.company)
    EditText company;
    @Bind(R.id.dfdf)
    TextView dfdf;
    @Bind(R.id.zhiwei)
    EditText job;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.native1)
    TextView native1;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.eamin)
    EditText eamin;
    @Bind(R.id.et_remark)
    EditText etRemark;

    private OptionsPickerView pvOptions;//地址选择
    private OptionsPickerView pvOptions1;//地址选择
    private TimePickerView pvTime;//时间选择器
    //省市区集合
    private ArrayList<City> provinces;
    /**
     * cities.get(p) holds the children of provinces.get(p), and counties.get(p).get(c) holds the
     * children of cities.get(p).get(c). Both pickers depend on this parallel indexing.
     */
    private ArrayList<ArrayList<City>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<City>>> counties = new ArrayList<>();
    /**
     * province, city and county are set only by the work-region picker, and the homeTown fields
     * only by the hometown picker. editRequest sends a region string only when all three parts of
     * that group are non-empty.
     */
    private String province, city, county, homeTownProvince, homeTownCity, hometownArea, workRegion, hometownRegion;
/**
 * Holds the option last tapped in the gender dialog, and stays null until one has been tapped.
 */
private String sexSelect;
    //拍照的请求码
    private static final int TAKE_PHOTO = 1;
    /**
     * Absolute path of the camera output file. It is set before the camera starts, and the album
     * branch of onActivityResult clears it.
     */
    private String photoPath;
    //启动相机和相册获取到的是uri，在这里用字符串进行接收了，利用的时候注意选择
    private String mImgPath;
    private String selectedtime;
    private TextView save;

    @Override
    public int getContentId() {
        return R.layout.activity_handaddcm;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        eamin.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        AppManager.addActivityLogin(this);
        TitleManager.showBlueTitle(this, "手动添加客户", null, -1, "保存", View.VISIBLE);
        //判断是否有带过来的数据，有的话添加名片
        MyCardBean bean = (MyCardBean) getIntent().getSerializableExtra("myCardBean");
        initView(bean);
        // The right-hand title text acts as the save button. Tapping it runs setRequest, which
        // validates the form before anything is sent.
        save = (TextView) findViewById(R.id.txt_right);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRequest();
            }
        });


        //添加省市区
        addCityAndTime();
    }


    /**
     * A null bean leaves the form blank. The card's address goes only into the area text, so
     * province, city and county stay null and editRequest sends no district unless the region
     * picker is also used.
     */
    private void initView(MyCardBean bean) {
        if (bean != null) {
            name.setText(bean.getName());
            company.setText(bean.getCname());
            job.setText(bean.getDuty());
            area.setText(bean.getAddress());
            phone.setText(bean.getMobile1());
            eamin.setText(bean.getEmail());
        }

    }

    /**
     * The birthday and region cases use the pickers built in addCityAndTime during bindView. The
     * industry case does not wait for a result; the chosen industry comes back as intent extras
     * that onResume reads.
     */
    @OnClick({R.id.headview, R.id.sexSelect, R.id.birthdaySelect, R.id.induSelect, R.id.selectAre, R.id.homeSelectAre})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headview://相机
                //启动相机
                choosePic();
                break;
            case R.id.birthdaySelect://时间选择
                pvTime.show();
                break;
            case R.id.sexSelect://选择性别
                //自定义dialog
                chooseSex();
                break;
            case R.id.induSelect:
                //跳转到行业选择界面
                Intent intent = new Intent(this, IndustrySelect.class);
                // The extra "type" is set to "4" for IndustrySelect.
                intent.putExtra("type", "4");
                startActivity(intent);

                break;
            case R.id.selectAre:
                pvOptions.show();
                break;
            case R.id.homeSelectAre://选择家乡
                pvOptions1.show();
                break;

        }
    }

    //选择性别，确定后直接显示在界面上
    private void chooseSex() {
        // Tapping an option stores its label in sexSelect and colours it black, with the other
        // option in black1. Confirming copies sexSelect into the sex text, and cancelling leaves
        // that text unchanged. Confirming before any tap writes the previous choice, or null (an
        // empty text) on first use.
        View view = LayoutInflater.from(this).inflate(R.layout.mysexselect, null);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setView(view);
        builder.show();

        TextView d1 = (TextView) view.findViewById(R.id.d1);
        TextView d2 = (TextView) view.findViewById(R.id.d2);
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);


        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexSelect = "男";
                d1.setTextColor(getResources().getColor(R.color.black));
                d2.setTextColor(getResources().getColor(R.color.black1));
            }
        });
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexSelect = "女";
                d2.setTextColor(getResources().getColor(R.color.black));
                d1.setTextColor(getResources().getColor(R.color.black1));
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改性别显示
                sex.setText(sexSelect);
                builder.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
    }

    //选择图片的方式，是相机还是相册
    private void choosePic() {
        // Camera photos go into the subfolder "abc" through letCamera. The album option starts
        // ACTION_PICK with request code 101, which onActivityResult handles separately from
        // TAKE_PHOTO.
        View view = LayoutInflater.from(this).inflate(R.layout.mydialogphoto, null);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setView(view);
        builder.show();

        TextView d1 = (TextView) view.findViewById(R.id.d1);//相机
        TextView d2 = (TextView) view.findViewById(R.id.d2);//相册
        TextView d3 = (TextView) view.findViewById(R.id.d3);//取消
        //启动相机
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用系统的相机
                letCamera("abc");
                LogUtil.i("调用系统相机");
                builder.dismiss();
            }
        });
        //启动相册
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 101);
                builder.dismiss();
                LogUtil.i("打开手机相册");

            }
        });
        d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code picks the branch: 1 (TAKE_PHOTO) comes from letCamera and 101 from the
        // album pick. Each successful branch clears the other branch's path variable.
        switch (requestCode) {
            case TAKE_PHOTO://拍照返回的
                if (resultCode == RESULT_OK) {
                    mImgPath = null;
                    Toast.makeText(this, "拍摄成功", Toast.LENGTH_SHORT).show();
                    LogUtil.i("拍照传过来的值" + photoPath);
                    //把返回的真是路径给fresco加载框架
                    if (photoPath != null && !photoPath.equals("")) {
                        FrecsoUtils.loadFileImage(photoPath, imageIndicator);
                    }
                } else {
                    // Clearing photoPath on a cancelled shot keeps editRequest from uploading a
                    // path for a photo that was never taken.
                    photoPath = null;
                }
                break;
            case 101://相册返回的
                if (data != null && !data.equals("")) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        //查询我们所有选择的数据，这个方法获取的是媒体项目，可以是照片，声音或者视频
                        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        cursor.moveToFirst();
                        // Reads the DATA column of the media query as the image path to
                        // load and upload.
                        mImgPath = cursor.getString(0);
                        cursor.close();
                        photoPath = null;
                        LogUtil.i("相册返回的图片" + mImgPath);
                        if (mImgPath != null && !mImgPath.equals("")) {
                            FrecsoUtils.loadFileImage(mImgPath, imageIndicator);
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开拍照功能
     */
    protected void letCamera(String orderNumber) {
        // The file name is the current time to the second in yyyyMMddHHmmss form plus ".png", so
        // two shots in the same second would share a name. The folder is created with mkdirs when
        // it is missing.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        String name = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date()) + ".png";

        String path = FileUtil.filePath(1) + "/" + orderNumber;// 文件夹路径

        File file1 = new File(path);

        if (!file1.exists()) {
            file1.mkdirs();
        }
        File photo = new File(path, name);
        photoPath = path + "/" + name;
        // photoPath is kept in a field because the camera writes to the EXTRA_OUTPUT file, and
        // onActivityResult previews that file from this field.
        photoPath = photo.getAbsolutePath();

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        cameraIntent.putExtra("android.intent.extra.videoQuality", 1);

        // The request code 1 equals TAKE_PHOTO, so the result goes to the camera branch of
        // onActivityResult.
        startActivityForResult(cameraIntent, 1);
    }


    private void addCityAndTime() {
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//读取当前年
        // Selectable years run from 1900 up to the current year.
        pvTime.setRange(1900, year);

        //读取数据，截取时间，然后传给时间选择器
        String targetTime = birthday.getText().toString().trim();
        if (targetTime != null && !targetTime.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
            Date date = null;
            try {
                date = sdf.parse(targetTime);
            } catch (Exception e) {

            }
            pvTime.setTime(date);
        } else {
            pvTime.setTime(new Date());
        }
        //控制时间是否循环
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        // getTime returns null for a date that is not before now. In that case a toast is shown
        // and the birthday text keeps its old value.
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                selectedtime = getTime(date);
                //计时器选择完了之后显示时间
                if (!TextUtils.isEmpty(selectedtime)) {
                    birthday.setText(selectedtime);
                } else {
                    ToastUtils.showShort(HandAddCmActivity.this, "时间必须小于当前时间");
                }

            }
        });

        pvOptions = new OptionsPickerView<>(this);
        pvOptions1 = new OptionsPickerView<>(this);
        /*
         * 解析Json 并存入集合，创建城市选择器
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                // cities and counties are created at declaration, so only provinces decides
                // whether the data must be parsed again. If it is already loaded, the pickers are
                // only refilled.
                if (provinces != null && cities != null && counties != null) {
                    handler.sendEmptyMessage(291);
                    return;
                }
                provinces = new DataJson().jsonCity(mContext);

                for (City city1 : provinces) {
                    cities.add(city1.getChild());
                }

                for (ArrayList<City> cityArrayList : cities) {
                    ArrayList<ArrayList<City>> counties01 = new ArrayList<>();
                    for (City area : cityArrayList) {//遍历每个城市下的县、区
                        counties01.add(area.getChild());
                    }
                    counties.add(counties01);
                }

                handler.sendEmptyMessage(291);
            }

        }).start();
        pvOptions.setTitle("选择城市");
        pvOptions1.setTitle("选择城市");
        // The three positions index the parallel lists. For example, (0,1,2) gives the name of
        // provinces[0], two spaces, the name of cities[0][1], two spaces, then the name of
        // counties[0][1][2]. The hometown listener builds the same string with single spaces.
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                workRegion = provinces.get(options1).getName()
                        + "  " + cities.get(options1).get(options2).getName()
                        + "  " + counties.get(options1).get(options2).get(options3).getName();

                Log.i("abc", "选中的值：" + workRegion);

                //进行上传的省市区
                area.setText(workRegion);
                Log.i("abc", "选中的值：" + workRegion);
                province = provinces.get(options1).getName();
                city = cities.get(options1).get(options2).getName();
                county = counties.get(options1).get(options2).get(options3).getName();
                // The message makes handler install both pickers' data again, together with their
                // fixed initial positions.
                handler.sendEmptyMessage(291);
            }
        });

        //选择家乡
        pvOptions1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                hometownRegion = provinces.get(options1).getName()
                        + " " + cities.get(options1).get(options2).getName()
                        + " " + counties.get(options1).get(options2).get(options3).getName();

                Log.i("abc", "选中的值：" + hometownRegion);

                //进行上传的省市区

                native1.setText(hometownRegion);
                homeTownProvince = provinces.get(options1).getName();
                homeTownCity = cities.get(options1).get(options2).getName();
                hometownArea = counties.get(options1).get(options2).get(options3).getName();
                handler.sendEmptyMessage(291);
            }
        });

    }

    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so it runs there. It ignores msg.what, and any message loads the same three lists
     * into both pickers with non-cyclic wheels and initial positions 10, 1, 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pvOptions.setPicker(provinces, cities, counties, true, 4);
            pvOptions.setCyclic(false, false, false);
            pvOptions.setSelectOptions(10, 1, 0);

            //选择家乡
            pvOptions1.setPicker(provinces, cities, counties, true, 4);
            pvOptions1.setCyclic(false, false, false);
            pvOptions1.setSelectOptions(10, 1, 0);
        }
    };

    //返回的时间样式
    public String getTime(Date date) {
        //会得到如2016.08.08 的时间，晚于当前时间则返回null
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date date1 = new Date(System.currentTimeMillis());
        if (date.before(date1)) {
            return format.format(date);
        }
        return null;


    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Filled in onResume from the extras IndustryBean1 and IndustryBean2. editRequest sends the id
     * of industryBean2.
     */
    private IndustryBean industryBean1, industryBean2;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在这里跳转到行业选择页面后接收数据
        industryBean1 = (IndustryBean) getIntent().getSerializableExtra("IndustryBean1");
        industryBean2 = (IndustryBean) getIntent().getSerializableExtra("IndustryBean2");
        if (industryBean2 != null) {
            trade.setText(industryBean1.getName() + "  " + industryBean2.getName());
        }

    }


    /**
     * SUCCESS shows a toast and finishes the activity, and ERROR shows a failure toast. what ==
     * 1010 shows the text of msg.obj. Every message, including an unrecognised one, dismisses the
     * loading indicator that editRequest showed.
     */
    private Handler upHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if (msg.what == UpFilesUtil.SUCCESS) {
                    ToastUtils.showShort(mContext, "添加成功!");
                    finish();
                } else if (msg.what == UpFilesUtil.ERROR) {
                    ToastUtils.showShort(mContext, "添加失败");
                } else if (msg.what == 1010) {
                    ToastUtils.showShort(mContext, msg.obj.toString());
                }
            }
            LoadManager.dismissLoad();
        }
    };

    public boolean isEmail(String strEmail) {
        String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(strPattern);

        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    private void editRequest(String stringname, String stringsex, String stringbirthday, String stringrade
            , String stringcompany, String stringjob, String stringarea, String stringhometown, String stringphone
            , String stringemail, String stringremark) {
        // The loading indicator is shown before the network check, so the offline path has to
        // dismiss it itself before returning.
        LoadManager.showLoad(this, "正在提交用户资料中");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        HandAddCustomerBean bean = new HandAddCustomerBean();
        //开始设置需要传过去的数值，不用的可以不设置
        int anInt = 0;
        if (stringsex.equals("男")) {
            anInt = 1;
        } else if (stringsex.equals("女")) {
            anInt = 0;
        }
        bean.setRealName(stringname);
        bean.setSex(anInt);
        bean.setBirthday(stringbirthday);
        if (industryBean2 != null) {
            bean.setIndustryId(industryBean2.getId());
        }
        bean.setCompany(stringcompany);
        bean.setJob(stringjob);
        //如果是选择了的地址，进行上传
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)
                && !TextUtils.isEmpty(county)) {
            bean.setDistrict(workRegion);
        }
        if (!TextUtils.isEmpty(homeTownProvince) && !TextUtils.isEmpty(homeTownCity)
                && !TextUtils.isEmpty(hometownArea)) {
            bean.setHomeTown(hometownRegion);
        }

        bean.setMobile(stringphone);
        bean.setEmail(stringemail);
        bean.setLable(stringremark);

        //集合获取属性名
        Map<String, Object> map = new HashMap<>();
        //为了不报错，进行判断设值
        map.put("realName", bean.getRealName());
        map.put("sex", bean.getSex());
        map.put("birthday", bean.getBirthday() == null ? "" : bean.getBirthday());

        // A non-positive industry id is sent as an empty string rather than a number.
        if (bean.getIndustryId() <= 0) {
            map.put("industryId", "");
        } else {
            map.put("industryId", bean.getIndustryId());
        }
        map.put("company", bean.getCompany() == null ? "" : bean.getCompany());
        map.put("job", bean.getJob() == null ? "" : bean.getJob());
        map.put("district", bean.getDistrict() == null ? "" : bean.getDistrict());
        map.put("homeTown", bean.getHomeTown() == null ? "" : bean.getHomeTown());
        map.put("email", bean.getEmail() == null ? "" : bean.getEmail());
        map.put("mobile", bean.getMobile());
        map.put("lable", bean.getLable() == null ? "" : bean.getLable());


        //进行文件上传的相关操作——利用图片上传的工具类
        List<String> filePaths = new ArrayList<>();
        // Only the image chosen last, from the album or the camera, is kept and uploaded.
        if (mImgPath != null) {
            filePaths.add(mImgPath);
        }
        if (photoPath != null) {
            filePaths.add(photoPath);
        }
        // UpFilesUtil receives upHandler, and the outcome of the upload comes back as a message
        // with what set to SUCCESS, ERROR or 1010.
        UpFilesUtil.UpLoadFiles(HandAddCmActivity.this, "http://api.example:8080/customer/add", map, filePaths, upHandler);
    }

    /**
     * All fields are read as trimmed text. Name and then phone are required, and the first empty
     * one shows a toast and stops the submit. Sex, birthday and region values are whatever the
     * dialogs and pickers last put on screen.
     */
    private void setRequest() {
        String stringname = name.getText().toString().trim();
        String stringsex = sex.getText().toString().trim();
        String stringbirthday = birthday.getText().toString().trim();
        String stringrade = trade.getText().toString().trim();
        String stringcompany = company.getText().toString().trim();
        String stringjob = job.getText().toString().trim();
        String stringarea = area.getText().toString().trim();
        String stringhometown = native1.getText().toString().trim();
        String stringphone = phone.getText().toString().trim();
        String stringemail = eamin.getText().toString().trim();
        String stringremark = etRemark.getText().toString().trim();

        //姓名和手机号不能为空
        if (TextUtils.isEmpty(stringname)) {
            ToastUtils.showShort(this, "请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(stringphone)) {
            ToastUtils.showShort(this, "请填写手机号码");
            return;
        }

        editRequest(stringname, stringsex, stringbirthday, stringrade, stringcompany, stringjob, stringarea, stringhometown, stringphone
                , stringemail, stringremark);
    }

}
