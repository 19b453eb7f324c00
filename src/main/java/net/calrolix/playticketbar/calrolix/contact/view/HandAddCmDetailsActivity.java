/*
 * Shows one manually added customer's details read-only and lets the user switch to editing and
 * submit changes. bindView disables the inputs, fetches the record named by the "id" extra and
 * fills the fields. The title's right button turns on editing with its first tap; later taps run
 * setRequest, which validates and passes to editRequest. Selector taps for the avatar, sex,
 * birthday, industry and two regions act only in edit mode and write into state read at submit
 * time. Region data is parsed on a background thread and handed to both pickers through handler.
 * editRequest uploads the field map and any chosen image after a confirm dialog, and upHandler
 * reports the result.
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.constant.FileUtil;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.contact.bean.HandAddCmDetailsBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect;

/**
 * 手动添加客户详情
 */


public class HandAddCmDetailsActivity extends BaseActivity {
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
  EditText email;
  @Bind(R.id.et_remark)
  EditText etRemark;
  /**
   * pvOptions fills the area field and pvOptions1 fills native1. Both are loaded with the same
   * three region lists.
   */
  private OptionsPickerView pvOptions,pvOptions1;
  /**
   * item1 stays null until parseData fills it. item2[i] holds the cities of province i, and
   * item3[i][j] holds the districts of city j in province i.
   */
  private ArrayList<City> item1;
  private ArrayList<ArrayList<City>> item2 = new ArrayList<ArrayList<City>>();
  private ArrayList<ArrayList<ArrayList<City>>> item3 =new ArrayList<ArrayList<ArrayList<City>>>() ;
  /**
   * Joined text of the last area (mTx) and hometown (mTx1) pick. editRequest sends them only when
   * all three parts of that pick are non-empty.
   */
  private String mTx,mTx1;
  private TimePickerView pvTime;
  /**
   * Sex chosen in the dialog; null until the user taps an option.
   */
  private String sexSelect;
  /**
   * id is the string extra sent to fetch the record. mId is the numeric id from the response, sent
   * back on update.
   */
  private String id;
  private int mId;
  /**
   * Industry id and name as loaded. The id is resent unchanged when the trade text still equals
   * mIndustry.
   */
  private int mIndustryId;
  private String mIndustry;
  /**
   * File path of a gallery pick. It is uploaded with the update when non-null.
   */
  private String mImgPath;
  private TextView save;
  /**
   * False means read-only. The first edit tap sets it true, and nothing in this class sets it
   * back.
   */
  private boolean isSave;
  /**
   * Parts of the last area pick. If any part is empty, the area field's text is sent instead of
   * mTx.
   */
  private String province;
  private String city;
  private String county;
  private String selectedtime;
  /**
   * Industry levels read from the current intent's extras in onResume.
   */
  private IndustryBean firstIndustry;
  private IndustryBean secondIndustry;
  private String homeTownProvince;
  private String homeTownCity;
  private String hometownArea;

  @Override
  public void bindView(Bundle savedInstanceState) {
    // The loading page stays until the fetch calls showContentPage or shows the error page.
    showExceptionPage(LoadingState.STATE_LOADING);
    //画面赋值
    id=getIntent().getStringExtra("id");
    // Every input starts disabled and is enabled only by the title's edit button.
    name.setEnabled(false);
    sex.setEnabled(false);
    birthday.setEnabled(false);
    trade.setEnabled(false);
    company.setEnabled(false);
    job.setEnabled(false);
    area.setEnabled(false);
    native1.setEnabled(false);
    phone.setEnabled(false);
    email.setEnabled(false);
    etRemark.setEnabled(false);

    email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    AppManager.addActivityLogin(this);
    TitleManager.showBlueTitle(this, "手动添加客户详情", null, -1, "编辑", 0);
    //获取用户信息
    getHandAddCmDetalis();
    save = (TextView) findViewById(R.id.txt_right);
    // The same button both enters edit mode and submits.
    save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        name.setEnabled(true);
        sex.setEnabled(true);
        birthday.setEnabled(true);
        trade.setEnabled(true);
        company.setEnabled(true);
        job.setEnabled(true);
        area.setEnabled(true);
        native1.setEnabled(true);
        phone.setEnabled(true);
        email.setEnabled(true);
        etRemark.setEnabled(true);
        save.setText("保存");
        // isSave is tested before it is set, so the first tap only enables the fields and relabels
        // the button. Each later tap submits, and a failed validation leaves edit mode on.
        if (isSave) {
          //编辑提交
          setRequest();
        }
        isSave = true;
      }
    });

    // Builds the date and region pickers. The fetch above is asynchronous, so the fields may still
    // be empty at this point.
    addCityAndTime();

  }

  @Override
  public int getContentId() {
    return R.layout.activity_handaddcm;
  }

  @Override
  public BasePresenter getPresenter() {
    return null;
  }

  public void showExceptionPage(LoadingState state) {
    // Passes mOnRetryListener so the error page's retry can fetch again.
    showExceptionPage(mOnRetryListener, state);
  }

  private OnRetryListener mOnRetryListener = new OnRetryListener() {
    @Override
    public void onRetry() {
      // Retry shows loading again and repeats the same fetch with the same id.
      showExceptionPage(LoadingState.STATE_LOADING);
      getHandAddCmDetalis();
    }
  };

  private void getHandAddCmDetalis() {
    Map<String, String> params = new HashMap<>();
    // The record is requested by the id extra; a missing extra puts null here.
    params.put("id", id);
    ContactModel.getInstance().getHandAddCmDetalis(Sign.headerMap(params), params, new ApiCallBack<HandAddCmDetailsBean>() {
      @Override
      public void onSucc(HandAddCmDetailsBean response) {
        showContentPage();
        mIndustryId = response.getIndustryId();
        name.setText(response.getRealName());
        mId = response.getId();
        // Sex code 1 shows 男 and 0 shows 女. Any other code leaves the sex text unchanged.
        if (response.getSex() == 1) {
          sex.setText("男");
        } else if (response.getSex() == 0) {
          sex.setText("女");
        }
        // The avatar URI is set only for a non-empty heading, so the default image stays
        // otherwise.
        if(!TextUtils.isEmpty(response.getHeading())){
          imageIndicator.setImageURI(Uri.parse(response.getHeading()));
        }
        // TextUtils.isEmpty treats null and "" alike, so missing values show as blank text.
        birthday.setText(TextUtils.isEmpty(response.getBirthday()) ? "" : response.getBirthday());
        // mIndustry is kept so editRequest can tell whether the industry text was changed.
        mIndustry = response.getIndustry();
        trade.setText(TextUtils.isEmpty(mIndustry) ? "" : mIndustry);
        company.setText(TextUtils.isEmpty(response.getCompany()) ? "" : response.getCompany());
        job.setText(TextUtils.isEmpty(response.getJob()) ? "" : response.getJob());
        area.setText(TextUtils.isEmpty(response.getDistrict()) ? "" : response.getDistrict());
        native1.setText(TextUtils.isEmpty(response.getHomeTown()) ? "" : response.getHomeTown());
        phone.setText(TextUtils.isEmpty(response.getMobile()) ? "" : response.getMobile());
        email.setText(TextUtils.isEmpty(response.getEmail()) ? "" : response.getEmail());
        etRemark.setText(TextUtils.isEmpty(response.getLable()) ? "" : response.getLable());
      }

      @Override
      public void onFail() {
        // A failed request and an error code/message both show the error page, whose retry
        // refetches.
        showExceptionPage(LoadingState.STATE_ERROR);
      }

      @Override
      public void onMessage(int code, String message) {
        showExceptionPage(LoadingState.STATE_ERROR);
      }
    });

  }
  @OnClick({R.id.headview, R.id.sexSelect, R.id.birthdaySelect, R.id.induSelect,
    R.id.selectAre, R.id.homeSelectAre})
  public void onClick(View view) {
    // Taps are ignored until the edit button has set isSave.
    if (!isSave) {
      return;
    }
    switch (view.getId()) {
      case R.id.headview:
        //通过dialog选择头像路径
        choosePic();
        break;
      case R.id.sexSelect:
        chooseSex();
        break;
      case R.id.birthdaySelect:
        // pvTime is built by addCityAndTime during bindView, so it exists by the time taps are
        // accepted.
        pvTime.show();
        break; // 出生年月
      case R.id.induSelect:// 选择行业
        // The choice is not returned as an activity result. It comes back as IndustryBean extras
        // on a later intent, read in onResume.
        Intent intent = new Intent(HandAddCmDetailsActivity.this, IndustrySelect.class);
        intent.putExtra("type","5");
        startActivity(intent);

        break;
      case R.id.selectAre:
        // Both region pickers show whatever lists handler last gave them.
        pvOptions.show();
        break;
      case R.id.homeSelectAre:
        pvOptions1.show();
        break;
    }
  }

  private void chooseSex() {
    // The dialog's own views are looked up after show(); their listeners capture this dialog so
    // submit and cancel can dismiss it.
    View view = LayoutInflater.from(this).inflate(R.layout.mysexselect, null);
    final AlertDialog builder = new AlertDialog.Builder(this).create();
    builder.setView(view);
    builder.show();
    final TextView d1 = (TextView) view.findViewById(R.id.d1);
    final TextView d2 = (TextView) view.findViewById(R.id.d2);
    Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
    Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
    d1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The chosen option turns black and the other black1. Only sexSelect changes until submit.
        sexSelect = "男";
        d1.setTextColor(getResources().getColor(R.color.black));
        d2.setTextColor(getResources().getColor(R.color.black1));
      }
    });
    d2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sexSelect = "女";
        d2.setTextColor(getResources().getColor(R.color.black));
        d1.setTextColor(getResources().getColor(R.color.black1));
      }
    });
    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Writes the current sexSelect, which survives between dialogs. If no option was ever
        // tapped, it is still null.
        sex.setText(sexSelect);
        builder.dismiss();

      }
    });
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        builder.dismiss();
      }
    });
  }

  /**
   * Offers camera (d1), gallery (d2) or cancel (d3) in a dialog that each choice dismisses.
   */
  private void choosePic() {
    View view = LayoutInflater.from(this).inflate(R.layout.mydialogphoto, null);
    final AlertDialog builder = new AlertDialog.Builder(this).create();
    builder.setView(view);
    builder.show();
    TextView d1 = (TextView) view.findViewById(R.id.d1);
    TextView d2 = (TextView) view.findViewById(R.id.d2);
    TextView d3 = (TextView) view.findViewById(R.id.d3);
    d1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Camera photos go under the "abc" subfolder of FileUtil.filePath(1).
        letCamera("abc");
        LogUtil.i("调用系统相机");
        builder.dismiss();
      }
    });
    d2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 101 matches the gallery branch of onActivityResult.
        startActivityForResult(intent, 101);
        builder.dismiss();
        LogUtil.i("打开手机相册");

      }
    });
    d3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        builder.dismiss();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 1 comes from letCamera and 101 from the gallery choice. Any other code is ignored.
    switch (requestCode) {
      case 1:
        if (resultCode == RESULT_OK) {
          Toast.makeText(HandAddCmDetailsActivity.this, "拍摄成功", Toast.LENGTH_SHORT).show();
          // The camera wrote to photoPath. Clearing mImgPath means editRequest uploads only this
          // new photo.
          mImgPath = null;
          LogUtil.i("拍照传过来的值" + photoPath);
          if (photoPath != null && !photoPath.equals("")) {
            FrecsoUtils.loadFileImage(photoPath, imageIndicator);
          }
        } else {
          // A cancelled shot clears photoPath so its unwritten file is not uploaded. An earlier
          // gallery path stays.
          photoPath = null;
        }
        break;
      case 101:
        if (data != null && !data.equals("")) {
          // 得到图片的路径
          Uri uri = data.getData();
          if (uri != null) {
            //获取图片
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
              if (cursor.moveToFirst()) {
                mImgPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)); // 图片文件路径
                // Clears photoPath so only the gallery file is uploaded.
                photoPath = null;
              }
              cursor.close();
            }
            // If the cursor had no row, mImgPath keeps its earlier value and that image is shown
            // again.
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

  //调用相机
  private String photoPath;

  /**
   * Starts the camera with a fixed output file whose absolute path is saved in photoPath before
   * launch. The result intent is not used for the file; request code 1 routes the result.
   */
  protected void letCamera(String Path) {
    // 开启照相机
    Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    takeIntent.addCategory(Intent.CATEGORY_DEFAULT);

    // 设置图片名字
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    String time = format.format(new Date());
    String photoName = time + ".png";
    String path = FileUtil.filePath(1) + "/" + Path;
    String filename = photoName;
    File filedir = new File(path);
    // Creates the folder first so the camera can write the output file into it.
    if (!filedir.exists()) {
      filedir.mkdirs();
    }
    File file = new File(path, filename);
    photoPath = path + "/" + photoName;
    // Replaces the joined string with the File's absolute path, which is what the loader and
    // upload use.
    photoPath = file.getAbsolutePath();
    takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    takeIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
    startActivityForResult(takeIntent, 1);

  }

  private void addCityAndTime() {
    // 选择时间
    pvTime = new TimePickerView(HandAddCmDetailsActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
    // The picker starts at the birthday field's date in yyyy.MM.dd, the same format getTime
    // writes. An empty field starts it at now.
    String nianyueri = birthday.getText().toString().trim();
    if (!TextUtils.isEmpty(nianyueri)) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
      Date date = null;
      try {
        date = format.parse(nianyueri);
      } catch (Exception e) {

      }
      //设置时间
      pvTime.setTime(date);
    } else {
      pvTime.setTime(new Date());

    }
    pvTime.setCyclic(true);
    pvTime.setCancelable(true);
    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date) {
        // getTime returns null for dates not before now. The toast then shows and the birthday
        // keeps its old text.
        selectedtime = getTime(date);
        if (!TextUtils.isEmpty(selectedtime)) {
          birthday.setText(selectedtime);
        } else {
          ToastUtils.showShort(HandAddCmDetailsActivity.this, "时间必须小于当前时间");
        }
      }
    });

    // 选择城市
    pvOptions = new OptionsPickerView(this);
    pvOptions1 = new OptionsPickerView(this);
    // Region parsing runs off the main thread. item1 is null on the first pass, so parseData runs
    // and posts to handler when done.
    new Thread(new Runnable() {
      @Override
      public void run() {
        System.out.println(System.currentTimeMillis());
        //判断解析集合不为空直接添加数据源
        if (item1 != null && item2 != null && item3 != null) {
          handler.sendEmptyMessage(0x123);
        } else {
          parseData();
        }
      }
    }).start();
    pvOptions.setTitle("选择城市");
    pvOptions1.setTitle("选择城市");
    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3) {
        //返回的分别是三个级别的选中位置
        mTx = item1.get(options1).getName()
          + "  " + item2.get(options1).get(option2).getName()
          + "  " + item3.get(options1).get(option2).get(options3).getName();
        Log.i("abc", "选中的值：" + mTx);
        area.setText(mTx);
        Log.i("abc", "选中的值：" + mTx);
        // The three parts are stored separately so editRequest can check that a full pick was
        // made.
        province = item1.get(options1).getName();
        city = item2.get(options1).get(option2).getName();
        county = item3.get(options1).get(option2).get(options3).getName();

        // Reposting makes handler reload the lists and reset the selection to 0,0,0, so the next
        // open starts at the first entries.
        handler.sendEmptyMessage(0x123);
      }
    });
    pvOptions1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3) {
        //返回的分别是三个级别的选中位置
        mTx1 = item1.get(options1).getName()
          + "  " + item2.get(options1).get(option2).getName()
          + "  " + item3.get(options1).get(option2).get(options3).getName();
        Log.i("abc", "选中的值：" + mTx1);
        native1.setText(mTx1);
        // Same as the area pick, but the parts feed the hometown check in editRequest.
        homeTownProvince = item1.get(options1).getName();
        homeTownCity = item2.get(options1).get(option2).getName();
        hometownArea = item3.get(options1).get(option2).get(options3).getName();
        handler.sendEmptyMessage(0x123);
      }
    });
  }

  // 返回选择的时间
  public String getTime(Date date) {//可根据需要自行截取数据显示
    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
    // Uses a strict comparison, so a date at or after the current moment gives null instead of
    // text.
    if (date.before(new Date(System.currentTimeMillis()))) {
      return format.format(date);
    } else {
      return null;
    }

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the intent lets onResume read the extras of the newest intent rather than the one
    // that first started the activity.
    setIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Read on every resume. trade changes only when a second-level industry is present, and its
    // text joins both names with two spaces.
    firstIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean1");
    secondIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean2");
    if (secondIndustry != null) {
      trade.setText(firstIndustry.getName() + "  " + secondIndustry.getName());
    }
  }

  /**
   * 三级联动数据
   */
  private void parseData() {

    // Province list from DataJson using the base activity's mContext. item2 and item3 are appended
    // to, so they are built in the same province order.
    item1 = new DataJson().jsonCity(mContext);
    //遍历省数据
    for (City province : item1) {
      //添加城市数据
      item2.add(province.getChild());
    }
    //遍历城市数据
    for (ArrayList<City> cities : item2) {
      //声明保存地区的集合
      ArrayList<ArrayList<City>> areas = new ArrayList<ArrayList<City>>();
      //遍历地区数据
      for (City city : cities) {
        //添加地区数据
        areas.add(city.getChild());
      }
      // item3 gets one entry per city list, keeping its index aligned with item2.
      item3.add(areas);
    }
    //发送一个空的消息告诉handler解析完成
    handler.sendEmptyMessage(0x123);
  }

  /**
   * Created on the main thread, so the picker updates posted from the parse thread run there.
   * msg.what is not checked.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Both pickers get the same three lists.
      pvOptions.setPicker(item1, item2, item3, true, 4);
      //设置不能联动
      pvOptions.setCyclic(false, false, false);
      pvOptions.setSelectOptions(0, 0, 0);
      pvOptions1.setPicker(item1, item2, item3, true, 4);
      pvOptions1.setCyclic(false, false, false);
      pvOptions1.setSelectOptions(0, 0, 0);
    }
  };

  private Handler upHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // SUCCESS toasts and closes the screen, and ERROR toasts. Message 0X3F2 shows its obj as
      // text.
      if (msg != null) {
        if (msg.what == UpFilesUtil.SUCCESS) {
          ToastUtils.showShort(mContext, "修改成功!");
          finish();
        } else if (msg.what == UpFilesUtil.ERROR) {
          ToastUtils.showShort(mContext, "修改失败");
        } else if (msg.what == 0X3F2) {
          ToastUtils.showShort(mContext, msg.obj.toString());
        }
      }
      // The loading dialog is dismissed for every message, including unmatched codes.
      LoadManager.dismissLoad();
    }
  };
  /** 修改客户信息
   */
  private void editRequest(String setRealName, String setSex, String setBirthday, String mIndus, String setCompany, String setJob, String setAreas, String setNativenames, String setPhones, String setEmails, String setRemark) {
    // Without a network the method returns before building the request or asking for confirmation.
    if (!NetWorkUtil.isNetWorkConnected(this)) {
      ToastUtils.showShort(HandAddCmDetailsActivity.this, getResources().getString(R.string.networkNo));
      return;
    }
    HandAddCmDetailsBean dbean = new HandAddCmDetailsBean();
    // 男 maps to 1. 女 and any other text, including an empty field, leave the default 0.
    int sex = 0;
    if (setSex.equals("男")) {
      sex = 1;
    } else if (setSex.equals("女")) {
      sex = 0;
    }
    dbean.setRealName(setRealName);
    dbean.setSex(sex);
    dbean.setBirthday(setBirthday);
    dbean.setId(mId);

    // The loaded industry id is kept while the text equals mIndustry. Otherwise the second-level
    // pick's id is sent if one exists, and the bean's default remains if not.
    if (trade.getText().equals(mIndustry)) {
      dbean.setIndustryId(mIndustryId);
    } else {
      if (secondIndustry != null) {
        dbean.setIndustryId(secondIndustry.getId());
      }
    }
    dbean.setCompany(setCompany);
    dbean.setJob(setJob);
    // A complete new pick sends mTx. Otherwise the current area text is sent unchanged.
    if(!TextUtils.isEmpty(province)&&!TextUtils.isEmpty(city)&&!TextUtils.isEmpty(county)){
      dbean.setDistrict(mTx);
    }else{
      dbean.setDistrict(area.getText().toString());
    }
    // Same choice for the hometown between mTx1 and the native1 text.
    if(!TextUtils.isEmpty(homeTownProvince)&&!TextUtils.isEmpty(homeTownCity)&&!TextUtils.isEmpty(hometownArea)){
      dbean.setHomeTown(mTx1);
    }else{
      dbean.setHomeTown((native1.getText()).toString());
    }
    dbean.setMobile(setPhones);
    dbean.setEmail(setEmails);
    dbean.setLable(setRemark);
    //上传图片
    final Map mPut = new HashMap<>();
    mPut.put("id", dbean.getId());
    mPut.put("realName", dbean.getRealName());
    mPut.put("sex", dbean.getSex());
    mPut.put("birthday", dbean.getBirthday());
    mPut.put("industryId", dbean.getIndustryId());
    mPut.put("company", dbean.getCompany());
    mPut.put("job", dbean.getJob());
    mPut.put("district", dbean.getDistrict());
    mPut.put("homeTown", dbean.getHomeTown());
    mPut.put("email", dbean.getEmail());
    mPut.put("mobile", dbean.getMobile());
    mPut.put("lable", dbean.getLable());
    // Holds the gallery path and/or camera path. Each result branch clears the other, so normally
    // one image or none is sent.
    final List<String> paths = new ArrayList<>();
    if (mImgPath != null) {
      paths.add(mImgPath);
    }
    if (photoPath != null) {
      paths.add(photoPath);
    }
    // Nothing is uploaded unless the user confirms. Cancel leaves the screen in edit mode.
    CustomDialog.showCustomMessageNoTile1(HandAddCmDetailsActivity.this, "确认修改客户信息", new DialogOnclick() {
      @Override
      public void confirm() {
        LoadManager.showLoad(HandAddCmDetailsActivity.this, "正在修改客户信息...");
        // Results arrive on upHandler, which also dismisses the loading dialog shown here.
        UpFilesUtil.UpLoadFiles(HandAddCmDetailsActivity.this, "http://api.app.example:8080/wqb/customer/update", mPut, paths, upHandler);
      }

      @Override
      public void cancel() {
      }
    });

  }

  private void setRequest() {
    // Every field is trimmed. Only name and phone must be non-empty; the rest may be blank.
    String setRealName = name.getText().toString().trim();
    String setSex = sex.getText().toString().trim();
    String setBirthday = birthday.getText().toString().trim();
    String mIndus = trade.getText().toString().trim();
    String setCompany = company.getText().toString().trim();
    String setJob = job.getText().toString().trim();
    String setAreas = area.getText().toString().trim();
    String setNativenames = native1.getText().toString().trim();
    String setPhones = phone.getText().toString().trim();
    String setEmails = email.getText().toString().trim();
    String setRemark = etRemark.getText().toString().trim();
    if (TextUtils.isEmpty(setRealName)) {
      ToastUtils.showShort(HandAddCmDetailsActivity.this, "请填写客户姓名");
      return;
    }
    if (TextUtils.isEmpty(setPhones)) {
      ToastUtils.showShort(HandAddCmDetailsActivity.this, "请填写客户电话");
      return;
    }

    editRequest(setRealName, setSex, setBirthday, mIndus, setCompany, setJob, setAreas, setNativenames, setPhones, setEmails, setRemark);

  }

}
