/*
 * Screen for publishing a demand post: the user enters a title and content, picks an industry
 * category, a top setting and images, and then submits them through UpFilesUtil. bindView sets up
 * the image grid adapter and the input watchers. onClick handles the back, category, top-setting
 * and submit views. onActivityResult and onResume write the results of the picker, preview,
 * top-setting and industry screens into seletedList, txt_demandsetting_top and categoryId. On
 * submit, VilitaPostForm runs, the button is disabled, and sendEventHandler receives the upload
 * result.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.EditDialog;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.GridDivider;
import net.calrolix.playticketbar.calrolix.find.adapter.SelectedImgAdapter;
import net.calrolix.playticketbar.calrolix.home.view.StickSetingActivity;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布需求
 */

public class HairNeedActivity extends BaseActivity  implements View.OnClickListener {
    private CustomDialog mAlertDialog;
    @Bind(R.id.need_classify)
    TextView need_classify;
    @Bind(R.id.demand_content)
    EditText demand_content;
    @Bind(R.id.demand_title_context)
    EditText demand_title_context;
    /**
     * Both are read from intent extras in onResume, and categoryId is set only when both are
     * present.
     */
    private IndustryBean firstIndustry;
    private IndustryBean secondIndustry;
    /**
     * A value of 0 means no category has been chosen, and VilitaPostForm rejects it. It is sent as
     * a string in the form map.
     */
    private int categoryId;
    @Bind(R.id.txt_demandsetting_top)
    TextView txt_demandsetting_top;
    /**
     * Used both as the request code for StickSetingActivity and as the result code
     * onActivityResult expects back from it.
     */
    private final int REQUSET_TOSTICK = 4113;
    @Bind(R.id.btn_commt_hairneed)
    Button btn_commt_hairneed;
    private static final int REQUEST_IMAGE = 17;
    private static final int PREVIEW_IMAGE = 34;
    private EditDialog dialog;
    private boolean isprice;
    @Bind(R.id.send_demand_photo)
    RecyclerView recyclerView;
    private SelectedImgAdapter adapter;//图片适配器
    /**
     * The same list instance is passed to the adapter. onActivityResult clears and refills it in
     * place, never replacing it, and then notifies the adapter.
     */
    private ArrayList<String> seletedList = new ArrayList<>();
    @Override
    public int getContentId() {
        return R.layout.ly_hair_need;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle bundle) {
       // 添加Activity登录信息
        AppManager.addActivityLogin(this);
        TitleManager.showTitle(this, "发布需求", null,
                R.drawable.back, null, 0,
                -16733710, Color.WHITE);
        adapter = new SelectedImgAdapter(this, seletedList);
        adapter.setmOnItemClickListener(new RecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to the list size is the slot after the last image and opens the
                // image picker with the current list. For example, with 3 images, position 3 opens
                // the picker.
                if (position == seletedList.size()) {
                    ImageSelectorActivity.start(HairNeedActivity.this, seletedList, 9, 1, true, true, true);
                } else {
                    // Any other position opens GalleryActivity at that image. The edited list
                    // comes back under PREVIEW_IMAGE.
                    Intent intent = new Intent(HairNeedActivity.this, GalleryActivity.class);
                    intent.putStringArrayListExtra("select_result", seletedList);
                    intent.putExtra("position", position);//点击预览 传当前的位置
                    startActivityForResult(intent, PREVIEW_IMAGE);
                }
            }
        });
        // Four-column vertical staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridDivider(mContext));
        recyclerView.setAdapter(adapter);

        //输入长度及表情提示
        demand_title_context.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The toast fires only when the length is exactly 20, for example on typing the
                // 20th character or deleting back to 20. It does not block input; the limit is
                // enforced at submit by VilitaPostForm.
                if (editable.length() == 20){
                    ToastUtils.showShort(mContext,"需求标题请控制在20字以内");
                }
                //设置只能输入文字
                if (containsEmoji(demand_title_context.getText().toString())){
                    ToastUtils.showShort(mContext,"需求标题只能输入文字");
                }
            }
        });
        //输入长度及表情提示
        demand_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern at 500 characters, with VilitaPostForm rejecting longer content at
                // submit.
                if (editable.length() == 500){
                    ToastUtils.showShort(mContext,"需求内容请控制在500字以内");
                }
                //设置只能输入文字
                if (containsEmoji(demand_content.getText().toString())){
                    ToastUtils.showShort(mContext,"需求标题只能输入文字");
                }
            }
        });
    }
    /**
     * Returns true at the first char that isEmojiCharacter rejects, and false for an empty string.
     * It scans UTF-16 chars, so a supplementary character arrives as two surrogates
     * (0xD800–0xDFFF), which fall outside every accepted range and are flagged.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是普通字符（非Emoji）
     *
     * @param codePoint 比较的单个字符
     * @return 普通字符返回true
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Rejected chars are the controls below 0x20 other than NUL, tab, LF and CR, plus the
        // surrogates and 0xFFFE/0xFFFF.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * Reached both from the annotation and from the listeners set in HairNeedActivity$$ViewBinder.
     * The view id selects the action.
     */
    @OnClick({R.id.img_left, R.id.need_classify,R.id.txt_demandsetting_top,R.id.btn_commt_hairneed})
    @Override
    public void onClick(View v) {
         /*
          * 发布需求
          * 需求标题-title、
          * 关键字-categoryId 、
          * 是否置顶-isTop、
          * 活动内容-content、
          * */
        switch (v.getId()){
            //标题栏返回
            case R.id.img_left:
                // Back finishes at once only when title, content and images are all empty.
                // Otherwise a confirm dialog opens, and only its confirm choice finishes.
                if (TextUtils.isEmpty(demand_content.getText().toString()) &&
                        TextUtils.isEmpty(demand_title_context.getText().toString())
                        && seletedList.isEmpty()){
                    finish();
                }else{
                    mAlertDialog.showCustomMessage(mContext, true
                            ,"温馨提示", "内容处于编辑状态，确认退出吗？","取消", "退出",
                            new DialogOnclick() {
                        @Override
                        public void confirm() {
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    },true,true, false);
                }
                break;
            //选择二级关键字
            case R.id.need_classify:
                // The chosen category is not read in onActivityResult. onResume reads it from the
                // IndustryBean1 and IndustryBean2 extras of the latest intent.
                startActivity(new Intent(App.context, IndustrySelect.class).putExtra("type", "6"));
                break;
            case R.id.txt_demandsetting_top:
                Intent intent = new Intent(this, StickSetingActivity.class);
                intent.putExtra("type", "demand");
                // The current label is passed along. The choice returns under REQUSET_TOSTICK.
                intent.putExtra("stickName",txt_demandsetting_top.getText().toString());
                startActivityForResult(intent, REQUSET_TOSTICK);
                break;
            //发布需求
            case R.id.btn_commt_hairneed:
                // Shows a toast for the first rule that fails and stops there.
                if (VilitaPostForm()) {
                    // No form is built while offline.
                    if (!NetWorkUtil.isNetWorkConnected(mContext)) {
                        ToastUtils.showShort(mContext, "暂无网络连接！");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    //提交的需求表单参数
                    if(VilitaPostForm()) {
                        // targetType is fixed at "3", and categoryId is sent as its decimal
                        // string.
                        map.put("targetType","3");
                        map.put("title", demand_title_context.getText().toString());
                        map.put("categoryId", categoryId + "");
                        map.put("content", demand_content.getText().toString());
                        // isTop is 1 only when the label exactly equals "置顶", the text
                        // onActivityResult copies from the isStick extra. Any other label sends 0.
                        if (txt_demandsetting_top.getText().toString().equals("置顶")){
                            map.put("isTop", 1);
                        }else {
                            map.put("isTop", 0);
                        }
                        // At least one image is required here even though VilitaPostForm does not
                        // check for it. An empty list only shows a toast and uploads nothing.
                        if (seletedList.size() == 0){
                            ToastUtils.showShort(mContext,"请至少选择一张活动图片");
                        }else {
                            LoadManager.showLoad(this, "需求发布中...");
                            // Disabled so a second tap cannot upload twice. Only the ERROR and
                            // MESSAGE branches of sendEventHandler enable it again.
                            btn_commt_hairneed.setEnabled(false);
                            // Sends the form map and the image paths to "trends/addActive". The
                            // outcome arrives as a Message at sendEventHandler.
                            UpFilesUtil.UpLoadFiles(this, "trends/addActive", map, seletedList, sendEventHandler);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity. For all
     * three handled codes, msg.obj is cast to BaseEntity; other what values are ignored.
     */
    private Handler sendEventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                BaseEntity baseEntity = (BaseEntity) msg.obj;
                // On success the loader closes, the server message is shown, an EventMsg is posted
                // and AppManager.exitLogin runs. The button stays disabled.
                if (msg.what == UpFilesUtil.SUCCESS) {
                    LoadManager.dismissLoad();//关闭加载中的弹出对话框
                    ToastUtils.showShort(mContext, baseEntity.getMessage());
                    EventBus.getDefault().post(new EventMsg(111133323));
                    AppManager.exitLogin();
                } else if (msg.what == UpFilesUtil.ERROR) {
                    LoadManager.dismissLoad();//关闭加载中的弹出对话框
                    ToastUtils.showShort(mContext, baseEntity.getMessage());
                    btn_commt_hairneed.setEnabled(true);
                } else if (msg.what == UpFilesUtil.MESSAGE) {
                    LoadManager.dismissLoad();//关闭加载中的弹出对话框
                    ToastUtils.showShort(mContext, baseEntity.getMessage());
                    btn_commt_hairneed.setEnabled(true);
                }
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Extras are re-read on every resume. Because onNewIntent runs before onResume, the newest
        // intent's values are used. If either bean is missing, the earlier categoryId and label
        // stay.
        firstIndustry = (IndustryBean) this.getIntent().getSerializableExtra("IndustryBean1");
        secondIndustry = (IndustryBean) this.getIntent().getSerializableExtra("IndustryBean2");
        if (null != firstIndustry && null != secondIndustry) {
            categoryId = secondIndustry.getId();
            // The label shows both names separated by a space.
            need_classify.setText(firstIndustry.getName() + " " + secondIndustry.getName());
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the launch intent, and onResume would
        // never see a new category.
        setIntent(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's outputList replaces the whole selection.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            //获取选中的图片
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            //刷新界面
            seletedList.clear();
            seletedList.addAll(images);
            adapter.notifyDataSetChanged();
        }
        // The preview returns the full edited list, so removals made there take effect here.
        if (requestCode == PREVIEW_IMAGE && resultCode == RESULT_OK) {
            seletedList.clear();
            seletedList.addAll(data.getStringArrayListExtra("select_result"));
            adapter.notifyDataSetChanged();
        }
        // Runs for every request code, including ones that changed nothing.
        adapter.notifyDataSetChanged();
        // StickSetingActivity's result is matched on REQUSET_TOSTICK as the result code, not
        // RESULT_OK. The returned isStick text becomes the label that onClick compares to "置顶".
        if(requestCode == REQUSET_TOSTICK && resultCode == REQUSET_TOSTICK){
            String isStick = data.getStringExtra("isStick");
            txt_demandsetting_top.setText(isStick);
        }
    }

    /**
     * 验证发布信息录入是否合法
     */
    public boolean VilitaPostForm() {
        // Checks run in this order: title empty, title over 20, content over 500, content empty,
        // category 0. The first failure shows a toast and returns false. For example, a
        // 25-character title with empty content reports only the title length.
        if (demand_title_context.getText().toString().length() == 0
                && demand_title_context.getText().toString().equals("")) {
            ToastUtils.showShort(mContext,"需求标题不能为空");
            return false;
        }
        if (demand_title_context.getText().toString().length() > 20){
            ToastUtils.showShort(mContext,"需求标题请控制在20字以内");
            return false;
        }
        if (demand_content.getText().toString().length() > 500){
            ToastUtils.showShort(mContext,"需求内容请控制在500字以内");
            return  false;
        }
        if (demand_content.getText().toString().length() == 0
                && demand_content.getText().toString().equals("")) {
            ToastUtils.showShort(mContext,"需求内容不能为空");
            return false;
        }
        if (categoryId == 0) {
            ToastUtils.showShort(mContext,"请选择相关行业");
            return false;
        }
        if ("".equals(demand_content.getText().toString()) && seletedList.size() == 0) {
            ToastUtils.showShort(mContext,"请填写活动内容或者选择活动图片");
            return false;
        }
        return true;
    }
}
