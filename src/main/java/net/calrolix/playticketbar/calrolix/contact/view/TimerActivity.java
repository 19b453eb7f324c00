/*
 * Screen for setting a timed reminder: the user types content into an emoticon edit text, picks a
 * later time in a time picker and may pick related customers in ChooseReceiverActivity, then
 * submits. bindView relabels the layout, copies the customer list from the launching intent,
 * focuses the editor and builds the picker. Chosen customers come back through onActivityResult,
 * which rebuilds the id string, and the picker listener fills selectedtime. sendCare reads both
 * plus the text and posts them through UpFilesUtil, and upHandler closes the loading dialog with a
 * result toast.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.EmotiomComplateFragment;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.FragmentFactory;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.GlobalOnItemClickManagerUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.view.EmotionKeyboard;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.emoji.widget.QqUtils;

import sj.keyboard.EmoticonsKeyBoardPopWindow;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

public class TimerActivity extends BaseActivity {
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    /**
     * Request code that onActivityResult checks before taking the chooser's result.
     */
    private static final int TIMER_REQUESTCODE = 3;
    private EmoticonsKeyBoardPopWindow mKeyBoardPopWindow;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.tv_repalbless)
    TextView mTvRepalbless;
    @Bind(R.id.tv_itemtype)
    TextView mTvItemtype;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_bless)
    EmoticonsEditText mEtBless;
    @Bind(R.id.iv_emoji)
    ImageView mIvEmoji;
    @Bind(R.id.tv_sendtime)
    TextView mTvSendtime;
    @Bind(R.id.tv_birth)
    TextView mTvBirth;
    @Bind(R.id.submit)
    Button mSubmit;
    @Bind(R.id.emotionview_layout)
    FrameLayout mEmotionviewLayout;
    @Bind(R.id.iv_addpic)
    ImageView mIvAddpic;
    @Bind(R.id.ly_content)
    LinearLayout mLyContent;
    private EmotionKeyboard mEmotionKeyboard;
    private List<CustomerBean> mCustomerList = new ArrayList<>();//所有顾客
    private List<CustomerBean> selectedCmList = new ArrayList<>();//选择了的顾客
    /**
     * Both buffers are rebuilt from selectedCmList on each chooser result; the comma-joined ids in
     * mIdSb become customerIds in sendCare.
     */
    private StringBuffer mNameSb = new StringBuffer();
    private StringBuffer mIdSb = new StringBuffer();//发送的客户id
    private TimePickerView pvTime;
    /**
     * Stays null until a future time is picked, and sendCare refuses to submit while it is empty.
     * Holds yyyy-MM-dd HH:mm text.
     */
    private String selectedtime;


    @Override
    public int getContentId() {
        return R.layout.fragment_cm_care;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter; the submit request goes through UpFilesUtil directly.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "定时提醒");
        initView();
        initData();
        initEmoticonsEditText();
        initTimePV();//初始化时间弹出器
    }

    private void initData() {
        // Unchecked cast of the extra. When the extra is absent, the list stays empty and the
        // chooser is shown no customers.
        List<CustomerBean> customerBeens = (List<CustomerBean>) getIntent().getSerializableExtra("mAllCustomerList");
        if (customerBeens != null) {
            mCustomerList.addAll(customerBeens);
        }
    }

    /**
     * 初始化时间弹出器
     */
    private void initTimePV() {
        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        // The picker opens at the current moment, shows date and time (Type.ALL), and does not
        // wrap from the last value back to the first.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getTime returns null for any time not after now, so a past pick keeps the
                // earlier valid choice.
                String time = getTime(date);
                if (!TextUtils.isEmpty(time)) {
                    selectedtime = time;
                    mTvTime.setText(selectedtime);
                } else
                    ToastUtils.showShort(TimerActivity.this, "时间必须大于当前时间");
            }
        });
        // rl_time's click is set here rather than by the binder, so a tap opens this picker.
        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
    }

    private void initView() {
        // Adapts the layout to a reminder: hides the picture, reply and birthday views, shows the
        // arrow and time row, and sets the prompts.
        mIvAddpic.setVisibility(View.GONE);
        mTvRepalbless.setVisibility(View.GONE);
        mTvItemtype.setText("选择相关客户");
        mTvSendtime.setText("提醒时间");
        mSubmit.setText("设置提醒");
        mEtBless.setHint("");
        mIvArrow.setVisibility(View.VISIBLE);
        mTvBirth.setVisibility(View.GONE);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setText("请选择时间");
    }

    /**
     * 格式化时间返回字符串，不晚于当前时间时返回 null
     */

    public static String getTime(Date date) {
        // Minute precision, so seconds are dropped from the returned text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // after is strict, so a date equal to the current millisecond also yields null.
        if (date.after(new Date(System.currentTimeMillis()))) {
            return format.format(date);
        } else {
            return null;
        }

    }

    private void initEmoticonsEditText() {
        QqUtils.initEmoticonsEditText(mEtBless);//初始化输入框
        mEtBless.setFocusable(true);
        mEtBless.setFocusableInTouchMode(true);
        // Focus goes to the content editor as the screen opens.
        mEtBless.requestFocus();//焦点获取
    }

    /**
     * 初始化表情键盘
     */
    private void initKeyBoardPopWindow() {
        // Built on the first emoji click only; the emoticon listener from QqUtils is tied to
        // mEtBless.
        mKeyBoardPopWindow = new EmoticonsKeyBoardPopWindow(this);
        EmoticonClickListener employeeEmoticonClickListener = QqUtils.getCommonEmoticonClickListener(mEtBless);
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        QqUtils.addQqPageSetEntity(pageSetAdapter, this, employeeEmoticonClickListener);
        mKeyBoardPopWindow.setAdapter(pageSetAdapter);
    }

    @OnClick(R.id.iv_emoji)
    public void onClick() {
        if (mKeyBoardPopWindow != null && mKeyBoardPopWindow.isShowing()) {
            mKeyBoardPopWindow.dismiss();
        } else {
            if (mKeyBoardPopWindow == null) {
                initKeyBoardPopWindow();
            }
            mKeyBoardPopWindow.showPopupWindow();
        }
    }


    @OnClick({R.id.rl_choosef, R.id.submit, R.id.ly_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choosef:
                //选择相关客户
                Intent intent = new Intent(this, ChooseReceiverActivity.class);
                //设置已经选择了的
                for (CustomerBean cmbean : mCustomerList) {
                    // Refreshes each customer's select flag from the current selection, so the
                    // chooser opens with earlier picks ticked. contains relies on
                    // CustomerBean.equals to match entries.
                    if (selectedCmList.contains(cmbean)) {
                        cmbean.setSelect(true);
                    } else {
                        cmbean.setSelect(false);
                    }
                }
                // The cast holds because mCustomerList is an ArrayList.
                intent.putExtra("allcustomer", (Serializable) mCustomerList);
                intent.putExtra("flag", 3);
                // The result comes back to onActivityResult under TIMER_REQUESTCODE.
                startActivityForResult(intent, TIMER_REQUESTCODE);
                break;
            case R.id.submit:
                sendCare();
                break;

            case R.id.ly_content:
                // toggleSoftInput shows the keyboard when it is hidden and hides it when it is
                // shown, so a second tap on the content area closes it.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mEtBless.requestFocus();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //设置选择的客户
        if (requestCode == TIMER_REQUESTCODE && resultCode == ChooseReceiverActivity.RECEIVER_RESULTCODE && data != null) {
            // Cleared before reading, so a new result replaces the selection instead of adding to
            // it.
            selectedCmList.clear();
            List<CustomerBean> CustomerBeens = (List<CustomerBean>) data.getSerializableExtra("selectedCmList");
            if (CustomerBeens != null) {
                selectedCmList.addAll(CustomerBeens);
                mNameSb.setLength(0);
                mIdSb.setLength(0);
                // A separator goes after every entry but the last. For example, customers A (id 5)
                // and B (id 9) give ids "5,9" and names "A 、B".
                for (int i = 0; i < selectedCmList.size(); i++) {
                    if (i == selectedCmList.size() - 1) {
                        mNameSb.append(selectedCmList.get(i).getRealName());
                        mIdSb.append(selectedCmList.get(i).getId());
                    } else {
                        mNameSb.append(selectedCmList.get(i).getRealName() + " 、");
                        mIdSb.append(selectedCmList.get(i).getId() + ",");

                    }
                }
                mTvName.setText(mNameSb.toString());
            }
        }
        // super runs for every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交定时提醒
     */
    private void sendCare() {
        // Content is checked before time, so when both are missing only the content toast shows.
        if (TextUtils.isEmpty(mEtBless.getText())) {
            ToastUtils.showShort(this, "内容不可为空");
            return;
        }
        if (TextUtils.isEmpty(selectedtime)) {
            ToastUtils.showShort(this, "请选择时间");
            return;
        }
        // The loading dialog is closed only by upHandler, on SUCCESS or ERROR.
        LoadManager.showLoad(this, "正在发送...");
        Map<String, Object> reportMap = new HashMap<>();
        //设置客户ids
        if (TextUtils.isEmpty(mIdSb.toString()))
            reportMap.put("customerIds", "");
        else
            reportMap.put("customerIds", mIdSb.toString());
        reportMap.put("type", "3");
        reportMap.put("content", mEtBless.getText().toString());
        // Already formatted as yyyy-MM-dd HH:mm by getTime.
        reportMap.put("startAtTime", selectedtime);
        // No files are attached (null); the outcome arrives as a message on upHandler.
        UpFilesUtil.UpLoadFiles(this, "http://api.example:8080/wqb/customer/careAdd", reportMap, null, upHandler);

    }

    /**
     * Created with the default constructor during activity construction on the main thread, so
     * handleMessage runs there and may touch views. Codes other than SUCCESS and ERROR are ignored
     * and leave the loading dialog up.
     */
    private Handler upHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if (msg.what == UpFilesUtil.SUCCESS) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext, "设置成功!");
                } else if (msg.what == UpFilesUtil.ERROR) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext, "设置失败");
                }
            }
        }
    };

    /**
     * 初始化表情面板
     */
    public void initEmotionDynamicFragment() {
        // Binds the emotion panel to the editor and emoji button.
        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(mEmotionviewLayout)//绑定表情面板
                .bindToContent(mEtBless)//绑定内容view
                .bindToEditText(mEtBless)
                .bindToEmotionButton(mIvEmoji)//绑定表情按钮
                .build();
        // Sends emotion item clicks into mEtBless.
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(mEtBless);
        EmotiomComplateFragment emotiomComplateFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);
        // Places the emotion fragment inside emotionview_layout, the panel the keyboard was just
        // bound to.
        getSupportFragmentManager().beginTransaction().replace(R.id.emotionview_layout, emotiomComplateFragment).commit();
    }

}
