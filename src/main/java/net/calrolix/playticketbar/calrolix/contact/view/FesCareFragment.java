/*
 * A form for sending a festival care message to chosen customers, with emoticon text, selected
 * images and a festival date. bindView prepares the views, then loads festivals from ContactModel
 * and customers from the local CustomerDbUtils store. Clicks open the receiver chooser, the image
 * selector or the gallery preview. Their results come back through onActivityResult, which refills
 * the receiver names and ids or the image list and grid. sendCare checks the text, receivers and
 * festival date, then uploads everything through UpFilesUtil, and upHandler reports the outcome.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.EmotiomComplateFragment;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.FragmentFactory;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.GlobalOnItemClickManagerUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.view.EmotionKeyboard;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.GridDivider;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.bean.FestivalBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CustomerEntity;
import net.calrolix.playticketbar.calrolix.contact.emoji.widget.QqUtils;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.CustomerDbUtils;
import net.calrolix.playticketbar.calrolix.find.view.GalleryActivity;

import sj.keyboard.EmoticonsKeyBoardPopWindow;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

public class FesCareFragment extends BaseFragment {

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

    @Bind(R.id.rl_choosef)
    RelativeLayout rlChoosef;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.imgs)
    RecyclerView recyclerView;

    private EmotionKeyboard mEmotionKeyboard;

    /**
     * Built with festivalList before getFesList has filled that list.
     */
    private OptionsPickerView<FestivalBean> optionsPickerView;


    /**
     * Request code for ChooseReceiverActivity. onActivityResult accepts the result only when it
     * also carries RECEIVER_RESULTCODE.
     */
    private static final int FES_REQUESTCODE = 2;
    private static final int REQUEST_IMAGE = 51;
    /**
     * Every customer read from the local store. Before each launch of the chooser, their select
     * flags are reset to match selectedCmList.
     */
    private List<CustomerBean> mCustomerList = new ArrayList<>();
    /**
     * The receivers last returned by the chooser. Each new result replaces the whole list.
     */
    private List<CustomerBean> selectedCmList = new ArrayList<>();
    private ArrayList<FestivalBean> festivalList = new ArrayList<>();
    /**
     * Receiver names joined by " 、" for display. mIdSb holds the matching ids joined by ",", and
     * sendCare treats an empty mIdSb as no receiver.
     */
    private StringBuffer mNameSb = new StringBuffer();
    private StringBuffer mIdSb = new StringBuffer();

    /**
     * Image paths chosen in the selector or kept in the preview. This list backs the grid and is
     * uploaded by sendCare.
     */
    private ArrayList<String> seletedList = new ArrayList<>();
    private RecyclerAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.fragment_cm_care;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // initView sets up the bound views and the image grid first. initData then builds the
        // picker and starts the festival request.
        initView();
        initData();
    }

    private void initData() {
        initPickerView();
        getFesList();

        // queryAll may return null, which leaves mCustomerList empty. Each stored entity becomes
        // an unselected CustomerBean.
        List<CustomerEntity> all = CustomerDbUtils.getInstance().queryAll();
        if (all !=null){
            for (CustomerEntity customerEntity : all) {
                CustomerBean customerBean = new CustomerBean(customerEntity.getId(), customerEntity.getUserId(), customerEntity.getCustomerId(), false, customerEntity.getRealName(), customerEntity.getCompany(), customerEntity.getHeading(), customerEntity.getMobile(), customerEntity.getAuthStatus(), customerEntity.getCustomerType(), customerEntity.getFirstLetter(), customerEntity.getBirthday());
                mCustomerList.add(customerBean);
            }

        }
    }

    /**
     * Sets up emoticon handling on the text field and makes it focusable, then gives it focus.
     */
    private void initEmoticonsEditText() {
        QqUtils.initEmoticonsEditText(mEtBless);
        mEtBless.setFocusable(true);
        mEtBless.setFocusableInTouchMode(true);
        mEtBless.requestFocus();
    }

    private EmoticonsKeyBoardPopWindow mKeyBoardPopWindow;

    //创建表情盘
    private void initKeyBoardPopWindow() {
        // Runs lazily from onClick() the first time the emoji button is pressed. Emoticons tapped
        // in the window are written into mEtBless.
        mKeyBoardPopWindow = new EmoticonsKeyBoardPopWindow(getActivity());
        EmoticonClickListener emoticonClickListener = QqUtils.getCommonEmoticonClickListener(mEtBless);
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        QqUtils.addQqPageSetEntity(pageSetAdapter, getActivity(), emoticonClickListener);
        mKeyBoardPopWindow.setAdapter(pageSetAdapter);
    }

    private void initView() {
        // Configures the header for choosing care receivers: the festival name row is shown and
        // the birthday row is hidden.
        mTvRepalbless.setVisibility(View.GONE);
        mTvItemtype.setText("选择关怀客户");
        mEtBless.clearFocus(); // 1 取消焦点
        mIvArrow.setVisibility(View.VISIBLE);
        mTvBirth.setVisibility(View.GONE);
        mTvTime.setVisibility(View.VISIBLE);
        // Runs after the clearFocus above, so the text field ends up focused anyway.
        initEmoticonsEditText();

        adapter = new RecyclerAdapter<String>(mContext, R.layout.item_published_grida) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // The image is read from seletedList at the holder's position rather than from
                // item, so the grid must show seletedList in the same order.
                final int pos = holder.getLayoutPosition();
                holder.setImageUrlGlide(R.id.item_grida_image, seletedList.get(pos));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the preview with the whole list and the tapped index. The edited
                        // list comes back under PREVIEW_IMAGE.
                        Intent intent=new Intent(mContext, GalleryActivity.class);
                        intent.putStringArrayListExtra("select_result",seletedList);
                        intent.putExtra("position",pos);
                        startActivityForResult(intent,PREVIEW_IMAGE);
                    }
                });
            }
        };
        // Three columns laid out top to bottom.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridDivider(mContext));
        recyclerView.setAdapter(adapter);
    }

    private void initPickerView() {
        //1选项选择器初始化
        optionsPickerView = new OptionsPickerView<>(getActivity());
        //2设置数据
        optionsPickerView.setPicker(festivalList);
        optionsPickerView.setTitle("选择节日");
        //不循环滚动
        optionsPickerView.setCyclic(false);
        //设置选中项
        optionsPickerView.setSelectOptions(1);
        //设置监听事件
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes festivalList. The festival's date goes into fesDate, which
                // sendCare requires, and its label goes into mTvTime.
                String s = festivalList.get(options1).getPickerViewText();
                fesDate = festivalList.get(options1).getDate();
                mTvTime.setText(s);
            }
        });
        // Tapping the time row opens the festival picker.
        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsPickerView.show();
            }
        });

    }
    private void getFesList() {
        // The loading page stays up until onSucc switches to content. onFail and onMessage show
        // the error page, whose retry reloads the list.
        showExceptionPage(LoadingState.STATE_LOADING);
        // The request has no parameters of its own; only the signed headers from Sign.headerMap
        // are sent.
        HashMap<String, String> paramMap = new HashMap<>();
        ContactModel.getInstance().getFes(Sign.headerMap(paramMap), new ApiCallBack<List<FestivalBean>>() {
            @Override
            public void onSucc(List<FestivalBean> festivalBeen) {
                showContentPage();
                // Clearing first means a retry replaces the list instead of adding duplicates. A
                // null result leaves the list empty.
                festivalList.clear();
                if (festivalBeen != null) {
                    for (FestivalBean festivalBean : festivalBeen) {
                        System.out.println(festivalBean.toString());
                    }
                    festivalList.addAll(festivalBeen);
                }
            }

            @Override
            public void onFail() {
                // Closes any loading dialog before showing the error page with its retry.
                LoadManager.dismissLoad();
                showExceptionPage(LoadingState.STATE_ERROR);
                ToastUtils.showShort(getActivity(), "节日加载失败");

            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                showExceptionPage(LoadingState.STATE_ERROR);
                ToastUtils.showShort(getActivity(), message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FES_REQUESTCODE && resultCode == ChooseReceiverActivity.RECEIVER_RESULTCODE) {
            if (data != null) {
                selectedCmList.clear();
                // The chooser returns the selection as a serializable extra, cast back to a list
                // of CustomerBean.
                List<CustomerBean> listExtra = (List<CustomerBean>) data.getSerializableExtra("selectedCmList");
                if (listExtra != null) {
                    selectedCmList.addAll(listExtra);
                    // Both builders are reset so a new selection replaces the old one. Every item
                    // except the last gets a separator. For example, A with id 5 and B with id 9
                    // give "A 、B" and "5,9", and an empty list leaves both builders empty.
                    mNameSb.setLength(0);
                    mIdSb.setLength(0);
                    for (int i = 0; i < selectedCmList.size(); i++) {
                        if (i==selectedCmList.size()-1){
                            mNameSb.append(selectedCmList.get(i).getRealName());
                            mIdSb.append(selectedCmList.get(i).getId());
                        }else{
                            mNameSb.append(selectedCmList.get(i).getRealName() + " 、");
                            mIdSb.append(selectedCmList.get(i).getId() + ",");

                        }
                    }
                    mTvName.setText(mNameSb.toString());
                }
            }
        } else if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // The selector's output replaces seletedList, and the adapter is reloaded with it.
                ArrayList<String> result = (ArrayList<String>) data.getSerializableExtra("outputList");
                seletedList.clear();
                seletedList.addAll(result);
                adapter.onLoadSuccess(seletedList, true, false);
                System.out.println("选择图片路径" + seletedList.toString());
            }
        }else if (requestCode ==PREVIEW_IMAGE && resultCode==Activity.RESULT_OK){
            seletedList.clear();
            seletedList.addAll(data.getStringArrayListExtra("select_result"));
            adapter.onLoadSuccess(seletedList, true, false);
            System.out.println("预览图片路径" + seletedList.toString());
        }
        // Calls super for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // Puts the loading page back up before the list is requested again.
            showExceptionPage(LoadingState.STATE_LOADING);
            getFesList();
        }


    };

    /**
     * Every exception page shown here shares mOnRetryListener, so any retry reloads the festival
     * list.
     */
    public void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    /**
     * Distinct from FES_REQUESTCODE, so the preview result and the receiver result do not collide
     * in onActivityResult.
     */
    private static final int PREVIEW_IMAGE = 0x44;

    @OnClick({R.id.rl_choosef, R.id.submit, R.id.iv_addpic,R.id.ly_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choosef:
                Intent intent = new Intent(getActivity(), ChooseReceiverActivity.class);
                // Marks as selected only the customers that selectedCmList contains, so the
                // chooser opens with the current receivers ticked.
                for (CustomerBean customerBean : mCustomerList) {
                    if (selectedCmList.contains(customerBean)) {
                        customerBean.setSelect(true);
                    } else {
                        customerBean.setSelect(false);
                    }
                }
                intent.putExtra("allcustomer", (Serializable) mCustomerList);
                intent.putExtra("flag", 2);
                startActivityForResult(intent, FES_REQUESTCODE);
                break;
            case R.id.submit:
                sendCare();
                break;
            case R.id.iv_addpic:
                // Started from this fragment so the result arrives in onActivityResult. The
                // current seletedList is passed in as the existing selection.
                ImageSelectorActivity.startByFragment(this, seletedList,3, 1, true, true, true);
                break;
            case R.id.ly_content:
                InputMethodManager inputMethodManager= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard, then moves focus to the message field.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  //开启软键盘
                mEtBless.requestFocus();
                break;

            default:
                break;
        }
    }

    /**
     * Stays null until a festival is picked. sendCare refuses to send while it is null.
     */
    private String fesDate;
    /**
     * Only SUCCESS and ERROR messages from UpFilesUtil are handled. Either one closes the loading
     * dialog and shows a toast; any other what value is ignored.
     */
    private Handler upHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg!=null){
                if (msg.what==UpFilesUtil.SUCCESS){
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext,"发送成功!");
                }else if (msg.what==UpFilesUtil.ERROR){
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext,"发送失败");
                }
            }

        }
    };

    private void sendCare() {
        // The text and receiver ids are checked first, and the festival date second. A missing
        // text or receiver gives one combined message.
        if (!TextUtils.isEmpty(mEtBless.getText()) && !TextUtils.isEmpty(mIdSb.toString())) {
            if (fesDate==null){
                ToastUtils.showShort(getActivity(),"请选择节日");
                return;
            }
            LoadManager.showLoad(getActivity(), "正在发送...");
            Map<String, Object> paramMap = new HashMap<>();
            // customerIds carries the comma-joined ids from mIdSb, for example "5,9". The type is
            // fixed at "2", and startAtTime holds the picked festival's date.
            paramMap.put("customerIds", mIdSb.toString());
            paramMap.put("type", "2");
            paramMap.put("content", mEtBless.getText().toString());
            paramMap.put("startAtTime", fesDate);
            // Uploads the fields and the images in seletedList. The outcome comes back as a
            // message to upHandler, which closes the loading dialog.
            UpFilesUtil.UpLoadFiles(getActivity(), "http://api.example:8080//wqb/customer/careAdd", paramMap, seletedList, upHandler);

        }else {
         ToastUtils.showShort(getActivity(),"内容或接收人不可为空");

        }

    }

    //初始化emotiomComplete
    public void initEmotionDynamicFragment() {
        // Wires the emotion panel to the text field and the emoji button. The same field is used
        // as both the content view and the edit text.
        mEmotionKeyboard = EmotionKeyboard.with(getActivity())
                .setEmotionView(mEmotionviewLayout)
                .bindToContent(mEtBless)
                .bindToEditText(mEtBless)
                .bindToEmotionButton(mIvEmoji)
                .build();

        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(getActivity());
        globalOnItemClickManager.attachToEditText(mEtBless);
        // Fills emotionview_layout with fragment 1 from the factory, replacing whatever that
        // container held.
        EmotiomComplateFragment emotiomComplateFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.emotionview_layout, emotiomComplateFragment);
        transaction.commit();
    }

    @OnClick(R.id.iv_emoji)
    public void onClick() {
        // Toggles the emoticon window: it closes if showing, otherwise it is created on first use
        // and then shown.
        if (mKeyBoardPopWindow != null && mKeyBoardPopWindow.isShowing()) {
            mKeyBoardPopWindow.dismiss();
        } else {
            if (mKeyBoardPopWindow == null) {
                initKeyBoardPopWindow();
            }
            mKeyBoardPopWindow.showPopupWindow();

        }


    }

}
