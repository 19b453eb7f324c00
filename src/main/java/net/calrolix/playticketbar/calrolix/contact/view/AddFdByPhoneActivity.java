package net.calrolix.playticketbar.calrolix.contact.view;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.QuickIndexBar;
import net.calrolix.playticketbar.calrolix.contact.adapter.ImportContactAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.ImportContactBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactSearchUtils;

/**
 * 手机通讯录联系人添加
 */

public class AddFdByPhoneActivity extends BaseActivity implements View.OnClickListener, QuickIndexBar.OnTouchLetterChangeListenner, TextWatcher {

    @Bind(R.id.importcontact_lv)
    ListView mImportcontactLv;
    @Bind(R.id.qib)
    QuickIndexBar mQib;
    @Bind(R.id.ct_seek)
    ClearEditText ctSeek;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;

    private ImportContactAdapter mImportContactAdapter;
    private ArrayList<ImportContactBean> mImportContacList = new ArrayList<>();
    private ArrayList<ImportContactBean> mSearchCmList = new ArrayList<>();
    private ImportContactAdapter adapter;
    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 200;
    /**
     * Column order fixes the index constants below: display name at 0, number at 1.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};

    // 联系人显示名称
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;

    // 电话号码
    private static final int PHONES_NUMBER_INDEX = 1;

    @Override
    public int getContentId() {
        return R.layout.activity_addfd_byphone;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Starts on the loading page. The upload callback later replaces it with the content page or
     * the error page.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {


        TitleManager.showDefaultTitle(this, "添加/邀请手机联系人");
        mQib.setOnTouchLetterChangeListenner(this);

        //设置页面正在加载
        showExceptionPage(LoadingState.STATE_LOADING);

        View view = View.inflate(this, R.layout.searchevent, null);
        // The search header becomes row 0 of the list, so list positions are shifted by
        // getHeaderViewsCount.
        mImportcontactLv.addHeaderView(view);
        view.findViewById(R.id.rl_search).setOnClickListener(this);
        tvCancle.setOnClickListener(this);

        // The header is added before any adapter is set. On older Android versions, calling
        // addHeaderView after setAdapter throws.
        mImportcontactLv.setAdapter(null);

        ctSeek.addTextChangedListener(this);

        // 没有读取联系人的权限时向用户申请
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            // The return value is ignored, so the permission is requested either way.
            ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS);
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);

        } else {
            ImportContact();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Other request codes are ignored. An empty grantResults, which means the request was
        // cancelled, is treated as a denial.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    ImportContact();
                } else {
                    ToastUtils.showShort(this, "没有读取手机联系人的权限");
                    showExceptionPage(LoadingState.STATE_ERROR);
                }
                return;
            }
        }

    /**
     * 通讯录联系人导入
     */
    private void ImportContact() {

        // If reading contacts throws, an empty list is still uploaded and the server response
        // still fills the page.
        List<ContactInfo> contactInfoList = new ArrayList<>();
        try {
            contactInfoList.addAll(getPhoneContacts());
        } catch (Exception e) {
            ToastUtils.showShort(this, "没有读取手机联系人的权限");
        }

        // Gson writes ContactInfo fields as JSON keys, e.g.
        // [{"contactName":"Ann","mobile":"5551234"}].
        String data = new Gson().toJson(contactInfoList);
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        ContactModel.getInstance().importContact(Sign.headerMap(params), params, new ApiCallBack<List<ImportContactBean>>() {
            @Override
            public void onSucc(List<ImportContactBean> bean) {
                // Entries with a null contact name are dropped. The rest go under "#" unless their
                // first letter is a single A–Z character.
                mImportContacList.clear();
                for (ImportContactBean importContactBean : bean) {
                    if (importContactBean.getContactName() == null) {
                        continue;
                    }
                    importContactBean.setFirstLetter(importContactBean.getContactName());
                    if (!importContactBean.getFirstLetter().matches("^[A-Z]$")) {
                        importContactBean.setFirstLetter("#");
                    }
                    mImportContacList.add(importContactBean);
                }

                //排序
                Collections.sort(mImportContacList, new PinyinComparator());

                //更新适配器的数据
                mImportContactAdapter = new ImportContactAdapter(App.context, mImportContacList);
                // A new adapter is made on each success, so a retry replaces the earlier data.
                mImportcontactLv.setAdapter(mImportContactAdapter);

                //页面正常显示
                showContentPage();
            }

            @Override
            public void onFail() {

                //页面请求出错
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int status, String msg) {

                //页面请求出错
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * Retry goes back to the loading page, then reads and uploads the contacts again.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            //重新加载数据
            showExceptionPage(LoadingState.STATE_LOADING);
            ImportContact();
        }
    };

    public void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:

                //展示搜索界面
                llSearch.setVisibility(View.VISIBLE);

                //隐藏其他界面
                rlContent.setVisibility(View.GONE);

                //弹出键盘
                InputMethodManager imm = (InputMethodManager) AddFdByPhoneActivity.this.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard when it is hidden and hides it when it is
                // shown.
                imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);

                break;

            case R.id.tv_cancle:

                llSearch.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
                ctSeek.clearFocus();
                InputMethodManager imm1 = (InputMethodManager) this.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(ctSeek.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    @Override
    public void onTouchLetterChange(boolean isTouched, String firstLetter) {

        if (isTouched) {

            for (int i = 0; i < mImportContacList.size(); i++) {
                if (TextUtils.equals(firstLetter, mImportContacList.get(i).getFirstLetter())) {
                    mImportcontactLv.setSelection(i + mImportcontactLv.getHeaderViewsCount());
                    break;
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty query leaves the results empty. Otherwise searchPhone fills them from
        // mImportContacList, and its return value becomes the results list.
        mSearchCmList.clear();
        if (!TextUtils.isEmpty(s)) {
            mSearchCmList = ContactSearchUtils.searchPhone(s.toString(), mImportContacList, mSearchCmList);
        }
        System.out.println("mSearchCmList:" + mSearchCmList.toString());
        if (mSearchCmList != null) {
            // The empty view is attached only when a non-empty query finds nothing and the field
            // has a hint.
            if (mSearchCmList.size() == 0 && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(ctSeek.getHint())) {
                lvSearch.setEmptyView(findViewById(android.R.id.empty));
            }
            // The adapter is created on the first text change and reused after that.
            if (adapter == null) {
                adapter = new ImportContactAdapter(this, mSearchCmList);
                lvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    //排序
    public class PinyinComparator implements Comparator<ImportContactBean> {

        public int compare(ImportContactBean o1, ImportContactBean o2) {
            if (o1.getFirstLetter().equals(o2.getFirstLetter())) {
                return 0;
            } else if (o1.getFirstLetter().equals("@") || o2.getFirstLetter().equals("#")) {
                return -1;
            } else if (o1.getFirstLetter().equals("#") || o2.getFirstLetter().equals("@")) {
                return 1;
            } else {
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }

        }
    }

    /**
     * Upload payload for one phone entry. The field names become the JSON keys sent as "data".
     */
    public class ContactInfo {

        private String contactName;
        private String mobile;

        ContactInfo(String contactName, String mobile) {
            this.contactName = contactName;
            this.mobile = mobile;
        }

        @Override
        public String toString() {
            return "ContactInfo{" +
                    "contactName='" + contactName + '\'' +
                    ", mobile='" + mobile + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ContactInfo)) return false;
            ContactInfo other = (ContactInfo) o;
            return TextUtils.equals(contactName, other.contactName) && TextUtils.equals(mobile, other.mobile);
        }

        @Override
        public int hashCode() {
            int result = contactName != null ? contactName.hashCode() : 0;
            return 31 * result + (mobile != null ? mobile.hashCode() : 0);
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }
    }

    private ArrayList<ContactInfo> mContactsList = new ArrayList<ContactInfo>();
    /**
     * Reads phone contacts first, then SIM contacts. Rows with an empty number or name are
     * skipped. "-" and spaces are removed from numbers, e.g. "555-12 34" becomes "5551234".
     * mContactsList is cleared first, so each call returns only the entries read in that call.
     */
    private List<ContactInfo> getPhoneContacts() {
        ContentResolver resolver = mContext.getContentResolver();
        mContactsList.clear();

        // 获取手机联系人
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,PHONES_PROJECTION, null, null, null);

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {

                //得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber)) continue;
                String mobile = phoneNumber.replaceAll("-", "").replaceAll(" ", "");//去除带"-"的情况

                //得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

                if(!TextUtils.isEmpty(contactName)){
                    if(!mContactsList.contains(new ContactInfo(contactName,mobile))){
                        mContactsList.add(new ContactInfo(contactName,mobile));
                    }
                }
            }

            phoneCursor.close();
        }

        // 获取sim卡的联系人
        Uri uri = Uri.parse("content://icc/adn");
        phoneCursor = resolver.query(uri, PHONES_PROJECTION, null, null, null);


        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {

                // 得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber)) continue;
                String mobile = phoneNumber.replaceAll("-", "").replaceAll(" ", "");

                // 得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

                if(!TextUtils.isEmpty(contactName)){
                    // SIM entries are added without the contains check used for phone entries.
                    mContactsList.add(new ContactInfo(contactName,mobile));
                }
            }
            phoneCursor.close();
        }

        for (ContactInfo contactInfo: mContactsList) {
            LogUtil.d(contactInfo.toString());
        }

        return mContactsList;
    }



}
