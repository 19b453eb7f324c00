/*
 * Screen for writing a scheduled message to a chosen set of customers, with text, emoticons and
 * attached images. bindView sets up the labels, reads the full customer list from the launching
 * intent, and builds the image grid, the emoticon text field and the date-time picker. Receivers
 * and images come back through onActivityResult, and the send time comes from the picker callback;
 * all are held in fields (selectedCmList, mIdSb, seletedList, selectedtime). sendCare checks those
 * fields and hands them with the text to UpFilesUtil.UpLoadFiles. The outcome arrives on
 * upHandler, which hides the loading dialog and closes the screen on success.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.yongchun.library.view.ImageSelectorActivity;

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
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.GridDivider;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.emoji.widget.QqUtils;
import net.calrolix.playticketbar.calrolix.find.view.GalleryActivity;

import sj.keyboard.EmoticonsKeyBoardPopWindow;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * 群发消息
 */

public class SendGroupMessageActivity extends BaseActivity {
    /**
     * Request code for the gallery preview opened from a grid item; its result replaces the whole
     * image list.
     */
    private final static int PREVIEW_IMAGE = 51;

    @Bind(R.id.tv_itemtype)
    TextView mTvItemtype;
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
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.submit)
    Button mSubmit;
    @Bind(R.id.emotionview_layout)
    FrameLayout mEmotionviewLayout;
    @Bind(R.id.iv_addpic)
    ImageView mIvAddpic;
    @Bind(R.id.ly_content)
    LinearLayout mLyContent;
    @Bind(R.id.tv_repalbless)
    TextView mTvRepalbless;

    /**
     * Request code for ChooseReceiverActivity; onActivityResult accepts that screen's selection
     * only when it comes back with RECEIVER_RESULTCODE.
     */
    private final static int GROUPMESSAGE_REQUESTCODE = 4;

    // 所有的客户信息
    private List<CustomerBean> mCustomerList = new ArrayList<>();
    /**
     * Customers picked in the receiver screen. Each accepted result rebuilds this list, and it is
     * used to mark entries of mCustomerList as selected before the receiver screen is reopened.
     */
    private List<CustomerBean> selectedCmList = new ArrayList<>();
    //所拼装的客户名称
    private StringBuffer mNameSb = new StringBuffer();
    // 所拼装的客户id
    private StringBuffer mIdSb = new StringBuffer();

    /**
     * Created on the first emoji-button click and reused after that.
     */
    private EmoticonsKeyBoardPopWindow mKeyBoardPopWindow;
    private EmotionKeyboard mEmotionKeyboard;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    //选中的时间
    private String selectedtime;

    //图片
    @Bind(R.id.imgs)
    RecyclerView recyclerView;
    /**
     * Grid adapter over seletedList, reloaded through onLoadSuccess after each image pick or
     * preview result.
     */
    private RecyclerAdapter adapter;
    /**
     * Image paths to upload. They are passed to the selector and to the preview, and each
     * returning result replaces the whole list.
     */
    private ArrayList<String> seletedList = new ArrayList<>();

    private TimePickerView pvTime;


    @Override
    public int getContentId() {
        // The layout has more rows than this screen uses; initView hides or relabels them.
        return R.layout.fragment_cm_care;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; sending goes straight through UpFilesUtil.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Runs after the views are bound. initData also creates the image adapter that
        // onActivityResult later reloads, so it has to run before any result arrives.
        initView();
        initData();
        initEmoticonsEditText();
        initTimePV();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra leaves mCustomerList empty, and the receiver screen is then opened with
        // an empty list.
        List<CustomerBean> mAllCustomerList = (List<CustomerBean>) intent.getSerializableExtra("mAllCustomerList");
        if (mAllCustomerList != null) {
            mCustomerList.addAll(mAllCustomerList);
        }
        choosePicture();
    }

    private void choosePicture() {
        adapter = new RecyclerAdapter<String>(mContext, R.layout.item_published_grida) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                //显示之前添加的图片
                final int pos = holder.getLayoutPosition();
                // The image is looked up in seletedList by layout position rather than taken from
                // the item argument.
                holder.setImageUrlGlide(R.id.item_grida_image, seletedList.get(pos));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the preview at the tapped position with the full list; the edited
                        // list returns under PREVIEW_IMAGE.
                        Intent cameraIntent = new Intent(mContext, GalleryActivity.class);
                        cameraIntent.putStringArrayListExtra("select_result", seletedList);
                        cameraIntent.putExtra("position", pos);
                        startActivityForResult(cameraIntent, PREVIEW_IMAGE);
                    }
                });
            }
        };
        // Three columns, filled in vertical scrolling order.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridDivider(mContext));
        recyclerView.setAdapter(adapter);
    }

    private void initTimePV() {
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        pvTime.setTime(new Date()); //从当前时间开始
        pvTime.setCyclic(false);//不循环滚动
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A past pick keeps the earlier valid time.
                String time = getTime(date);
                // For example, confirming a time ten minutes in the past makes getTime return
                // null. Only the toast shows, and selectedtime keeps its previous value, which may
                // still be null; sendCare then refuses to send.
                if (!TextUtils.isEmpty(time)) {
                    selectedtime = time;
                    mTvTime.setText(selectedtime);
                } else {
                    ToastUtils.showShort(SendGroupMessageActivity.this, "时间必须大于当前时间");
                }

            }
        });
        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
    }


    private void initView() {
        // Adapts the layout for this screen: the first row becomes the receiver prompt, the arrow
        // and time row are shown, and the reply-bless and birth rows are hidden.
        TitleManager.showDefaultTitle(this, "群发消息");
        mTvRepalbless.setVisibility(View.GONE);
        mTvItemtype.setText("请选择好友");
        mEtBless.setHint("");
        mIvArrow.setVisibility(View.VISIBLE);
        mTvBirth.setVisibility(View.GONE);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setText("请选择时间");

    }

    private void initEmoticonsEditText() {
        QqUtils.initEmoticonsEditText(mEtBless);
        // Focus is requested so that the text field is the active input when the screen opens.
        mEtBless.setFocusable(true);
        mEtBless.setFocusableInTouchMode(true);
        mEtBless.requestFocus();

    }

    private void initKeyBoardPopWindow() {
        // The pop-up is built on demand. Its click listener inserts the chosen emoticon into
        // mEtBless, and QqUtils supplies the page set.
        mKeyBoardPopWindow = new EmoticonsKeyBoardPopWindow(this);
        EmoticonClickListener clickListener = QqUtils.getCommonEmoticonClickListener(mEtBless);
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        QqUtils.addQqPageSetEntity(pageSetAdapter, this, clickListener);
        mKeyBoardPopWindow.setAdapter(pageSetAdapter);
    }


    @OnClick(R.id.iv_emoji)
    public void onClick() {
        // Acts as a toggle: a showing pop-up is dismissed; otherwise the pop-up is created on
        // first use and then shown.
        if (mKeyBoardPopWindow != null && mKeyBoardPopWindow.isShowing()) {
            mKeyBoardPopWindow.dismiss();
        } else {
            if (mKeyBoardPopWindow == null) {
                initKeyBoardPopWindow();
            }
            mKeyBoardPopWindow.showPopupWindow();
        }
    }

    //时间转换函数，早于当前时间时返回null
    public String getTime(Date date) {
        // Times are kept to the minute. A date one minute ahead is formatted as yyyy-MM-dd HH:mm.
        // A date equal to now returns null, because after() is strict.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //当前系统时间
        Date newDate = new Date(System.currentTimeMillis());

        if (date.after(newDate)) {

            return format.format(date);
        } else {
            return null;
        }
    }


    @OnClick({R.id.rl_choosef, R.id.submit, R.id.ly_content, R.id.iv_addpic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choosef:
                // Before the receiver screen opens, every bean's select flag is reset from
                // selectedCmList so that earlier choices show as chosen; contains relies on
                // CustomerBean equality.
                Intent intent = new Intent(this, ChooseReceiverActivity.class);
                // 更新所有客户的状态，被选择的客户状态设置为true
                for (CustomerBean bean : mCustomerList) {
                    if (selectedCmList.contains(bean)) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                }
                // The cast is needed for putExtra; the list is an ArrayList, which is
                // Serializable.
                intent.putExtra("allcustomer", (Serializable) mCustomerList);
                intent.putExtra("flag", 2);
                startActivityForResult(intent, GROUPMESSAGE_REQUESTCODE);
                break;

            case R.id.submit:
                //判断是否为空
                sendCare();
                break;

            case R.id.ly_content:
                // Tapping the content area toggles the soft keyboard and moves focus to the text
                // field.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mEtBless.requestFocus();
                break;

            case R.id.iv_addpic:
                // The current seletedList is passed in, and the picked paths return under
                // ImageSelectorActivity.REQUEST_IMAGE.
                ImageSelectorActivity.start(SendGroupMessageActivity.this, seletedList, 3, 1, true, true, true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code for this request, such as a cancel, leaves the earlier receivers
        // and strings as they were.
        if (requestCode == GROUPMESSAGE_REQUESTCODE && resultCode == ChooseReceiverActivity.RECEIVER_RESULTCODE) {
            if (data != null) {
                selectedCmList.clear();
                List<CustomerBean> selectedList = (List<CustomerBean>) data.getSerializableExtra("selectedCmList");
                if (selectedList != null) {
                    selectedCmList.addAll(selectedList);
                    // The strings are reset so that each result replaces the previous receivers
                    // instead of appending to them.
                    mNameSb.setLength(0);
                    mIdSb.setLength(0);
                    // Names are joined with " , " and ids with ",", with nothing after the last
                    // one. For example, ids 7 and 9 named A and B give "7,9" and "A , B". sendCare
                    // checks mIdSb for emptiness and sends it.
                    for (int i = 0; i < selectedCmList.size(); i++) {
                        if (i == selectedCmList.size() - 1) {
                            mNameSb.append(selectedCmList.get(i).getRealName());
                            mIdSb.append(selectedCmList.get(i).getId());
                        } else {
                            mNameSb.append(selectedCmList.get(i).getRealName() + " , ");
                            mIdSb.append(selectedCmList.get(i).getId() + ",");
                        }
                    }
                    // Shows the receiver count, for example 3 for three chosen customers.
                    mTvItemtype.setText("您将发消息给" + selectedCmList.size() + "位朋友");
                    mTvName.setText(mNameSb.toString());
                }
            }
        } else if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The selector returns the full chosen list, so seletedList is replaced rather
                // than extended, and the grid is reloaded from it.
                ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                seletedList.clear();
                seletedList.addAll(images);
                adapter.onLoadSuccess(seletedList, true, false);
                System.out.println("选择图片路径" + seletedList.toString());
            }
        } else if (requestCode == PREVIEW_IMAGE && resultCode == RESULT_OK) {
            // The preview returns the list after its own changes, and that list replaces the
            // current one.
            seletedList.clear();
            seletedList.addAll(data.getStringArrayListExtra("select_result"));
            adapter.onLoadSuccess(seletedList, true, false);
            System.out.println("预览图片路径" + seletedList.toString());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    //----------------------上传的handler-------------------------------------------------

    private Handler upHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is created while the activity is constructed, so it runs on the main
            // looper and may touch the UI. A what value other than SUCCESS or ERROR is ignored,
            // and the loading dialog then stays up.
            if (msg != null) {
                if (msg.what == UpFilesUtil.SUCCESS) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext, "发送成功!");
                    // The screen closes only on success. On error it stays open with all inputs
                    // kept, so the send can be tried again.
                    SendGroupMessageActivity.this.finish();

                } else if (msg.what == UpFilesUtil.ERROR) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext, "发送失败");
                }
            }
        }
    };


    //------------------上传图片-------------------------

    private void sendCare() {
        // Content and receivers are checked before the time. Each failed check shows a toast and
        // returns before anything is sent.
        if (TextUtils.isEmpty(mEtBless.getText()) || TextUtils.isEmpty(mIdSb.toString())) {
            ToastUtils.showShort(this, "内容或接收人不可为空");
            return;
        }
        if (TextUtils.isEmpty(selectedtime)) {
            ToastUtils.showShort(this, "请选择时间");
            return;
        }
        // This dialog is dismissed only in upHandler, on SUCCESS or ERROR.
        LoadManager.showLoad(this, "正在发送...");
        Map<String, Object> upparams = new HashMap<>();
        // Sends the comma-joined ids, the fixed type value, the text and the chosen time in
        // yyyy-MM-dd HH:mm form.
        upparams.put("customerIds", mIdSb.toString());
        upparams.put("type", "4");
        upparams.put("content", mEtBless.getText().toString());
        upparams.put("startAtTime", selectedtime);

        // The images in seletedList go with the form fields, and upHandler receives the outcome.
        UpFilesUtil.UpLoadFiles(SendGroupMessageActivity.this,
                "http://api.example:8080//wqb/customer/careAdd", upparams, seletedList, upHandler);
    }


    //----------------表情-------------------------------------------------------

    /**
     * 初始化表情
     */
    public void initEmotionDynamicFragment() {
        // 用EmotionKeyboard代替系统的键盘
        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(mEmotionviewLayout)//绑定表情面板
                .bindToContent(mEtBless)//绑定内容view
                .bindToEditText(mEtBless)//判断绑定那种EditView
                .bindToEmotionButton(mIvEmoji)//绑定表情按钮
                .build();
        //设置全局点击事件监听
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        //设置输入EditText
        globalOnItemClickManager.attachToEditText(mEtBless);
        // Takes the emotion fragment at index 1 from the shared factory and puts it in the panel
        // bound above.
        EmotiomComplateFragment fragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.emotionview_layout, fragment);
        // commit is asynchronous, so the fragment is attached on a later pass of the main thread.
        ft.commit();
    }
}
