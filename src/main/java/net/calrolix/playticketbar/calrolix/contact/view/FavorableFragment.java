/*
 * Lets a store user send a coupon to chosen members with a scheduled message. Members come from
 * ChooseReceiverActivity, the coupon from Select_My_Privilege_Activity, the channel from two
 * mutually exclusive checkboxes, and the send time from a TimePickerView that accepts only future
 * times. The first members and coupon are read from the host CustomerCareActivity, and the store
 * name and id come from the fragment arguments. Picker results come back through onActivityResult,
 * which updates the shared selectedCmList, mNameSb and mIdSb, coupon and seletedList. Submit
 * checks the inputs in a fixed order and asks for confirmation; sendCare then posts the parameters
 * through UpFilesUtil, and upHandler reports the outcome.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import java.text.ParseException;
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
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.GridDivider;
import net.calrolix.playticketbar.calrolix.contact.bean.CouponBean;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.emoji.widget.QqUtils;
import net.calrolix.playticketbar.calrolix.find.view.GalleryActivity;
import net.calrolix.playticketbar.calrolix.store.home.view.activity.SMS_To_Buy_Activity;
import net.calrolix.playticketbar.calrolix.store.search.view.Select_My_Privilege_Activity;

import sj.keyboard.EmoticonsKeyBoardPopWindow;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * @Description: 会员关怀
 */
public class FavorableFragment extends BaseFragment {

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
    @Bind(R.id.emotionview_layout)  //表情布局
    FrameLayout mEmotionviewLayout;
    @Bind(R.id.iv_addpic)
    ImageView mIvAddpic;      //添加图片
    @Bind(R.id.ly_content)
    LinearLayout mLyContent;
    @Bind(R.id.tv_repalbless)
    TextView mTvRepalbless;
    @Bind(R.id.tv_itemtype)
    TextView mTvItemtype;  //选择相关会员
    @Bind(R.id.tv_bless)
    EmoticonsEditText mEtBless; //关怀内容

    @Bind(R.id.rl_time)
    RelativeLayout rlTime;

    @Bind(R.id.rl_choosefav)
    RelativeLayout rlChoosefav;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.imgs)
    RecyclerView recyclerView;
    @Bind(R.id.rl_choosef)
    RelativeLayout rlChoosef;
    @Bind(R.id.name_favorable)
    TextView nameFavorable;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.rl_choosesend)
    RelativeLayout rlChoosesend;
    @Bind(R.id.rl_message)
    RelativeLayout rlMessage;
    @Bind(R.id.rl_wqb)
    RelativeLayout rlWqb;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_wqb)
    TextView tvWqb;
    @Bind(R.id.grayline1)
    View grayline1;
    @Bind(R.id.grayline2)
    View grayline2;
    @Bind(R.id.grayline3)
    View grayline3;
    @Bind(R.id.grayline4)
    View grayline4;
    @Bind(R.id.grayline5)
    View grayline5;
    @Bind(R.id.iv_select)
    AppCompatCheckBox ivSelect;
    @Bind(R.id.iv_select2)
    AppCompatCheckBox ivSelect2;
    /**
     * Request code for the coupon picker. The picker answers with its RESULTCODE_MYCOUPON, which
     * has the same value (1001).
     */
    private static final int REQUESTCODE_FAVORACAER = 0x3e9;
    /**
     * Created once in initTimePV and shown each time the time row is tapped.
     */
    private TimePickerView pvTime;
    /**
     * Holds the last picked time that was later than now, formatted as "yyyy-MM-dd HH:mm". It
     * stays null until the first valid pick and is sent as send_time.
     */
    private String selectedtime;
    /**
     * Request code for the member chooser, ChooseReceiverActivity.
     */
    private static final int TIMER_REQUESTCODE = 0X03;
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Created lazily on the first emoji tap and then reused to toggle show and dismiss.
     */
    private EmoticonsKeyBoardPopWindow mKeyBoardPopWindow;
    private static final int PREVIEW_IMAGE = 0x44;

    private RecyclerAdapter adapter;
    /**
     * Image paths shared by the grid adapter, the gallery preview and the image selector; each
     * result replaces its contents in place.
     */
    private ArrayList<String> seletedList = new ArrayList<>();
    /**
     * Members chosen so far. It is passed to the chooser so the chooser opens with them selected.
     */
    private List<CustomerBean> selectedCmList = new ArrayList<>();
    //优惠券
    private String storeId;
    private String storeName;
    /**
     * Stays null until the host activity or the coupon picker provides one. Submit refuses to send
     * while it is null, and sendCare takes store_id and coupon_id from it.
     */
    private CouponBean coupon;

    /**
     * mNameSb holds the display names shown in mTvName, and mIdSb holds the comma-separated ids
     * sent as uids. Both are rebuilt together whenever the member list changes.
     */
    private StringBuffer mNameSb = new StringBuffer();
    private StringBuffer mIdSb = new StringBuffer();

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
        initData();
        initEmoticonsEditText();
        initTimePV();
    }
    private void initData() {
        // The host must be a CustomerCareActivity, because the activity is cast directly to read
        // the starting coupon and members.
        Bundle arguments = getArguments();
        storeName= arguments.getString("storeName");
        storeId= arguments.getString("storeId");
        coupon = ((CustomerCareActivity)getActivity()).getCoupon();
        if(coupon!=null){
            nameFavorable.setText(coupon.getTitle());
        }
        List<CustomerBean> selectedcm = ((CustomerCareActivity)getActivity()).getselectedCmList();
        if (selectedcm!=null){
            selectedCmList.clear();
            selectedCmList.addAll(selectedcm);
            mNameSb.setLength(0);
            mIdSb.setLength(0);
            // The last entry gets no separator. For example, members Li and Wang with ids 3 and 7
            // give "Li 、Wang" and "3,7"; an empty list leaves both strings empty.
            for (int i=0;i<selectedCmList.size();i++){
                if (i == selectedCmList.size()-1){
                    mNameSb.append(selectedCmList.get(i).getRealName());
                    mIdSb.append(selectedCmList.get(i).getId());
                }else{
                    mNameSb.append(selectedCmList.get(i).getRealName()+" 、");
                    mIdSb.append(selectedCmList.get(i).getId()+",");
                }
            }
        }
        mTvName.setText(mNameSb.toString());
    }

    /**
     * 初始化时间控件
     */
    private void initTimePV() {
        // Type.ALL lets the user pick date, hour and minute; the result is checked against the
        // current time in the listener below.
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.ALL);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getTime returns null for any time not after now, so a past pick keeps the
                // earlier valid choice.
                String time = getTime(date);
                if (!TextUtils.isEmpty(time)) {
                    selectedtime = time;
                    mTvTime.setText(selectedtime);
                } else {
                    ToastUtils.showShort(getActivity(), "时间必须大于当前时间");
                }
            }
        });
        // The whole time row opens the picker; the same TimePickerView instance is reused on every
        // tap.
        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });
    }
    private void initView() {
        //会员关怀隐藏图片按钮
        mIvAddpic.setVisibility(View.GONE);
        rlChoosefav.setVisibility(View.VISIBLE);
        mTvRepalbless.setVisibility(View.GONE);
        rlMessage.setVisibility(View.VISIBLE);
        rlWqb.setVisibility(View.VISIBLE);
        rlChoosesend.setVisibility(View.VISIBLE);
        grayline1.setVisibility(View.VISIBLE);
        grayline2.setVisibility(View.VISIBLE);
        grayline3.setVisibility(View.VISIBLE);
        grayline4.setVisibility(View.VISIBLE);
        grayline5.setVisibility(View.VISIBLE);
        mTvItemtype.setText("选择相关会员");
        mTvSendtime.setText("发送时间");
        mSubmit.setText("发送");
        mEtBless.setHint("");
        mIvArrow.setVisibility(View.VISIBLE);
        mTvBirth.setVisibility(View.GONE);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setText("请选择时间");
        // Each channel label is built as HTML with a black title and a gray suffix, then rendered
        // through Html.fromHtml.
        String message="<font color='#ff000000'>短信</font><font color='"+ getResources().getColor(R.color.gray) +"'> (阿里106通道，祝福随时达)</font>";
        String wqb="<font color='#ff000000'>悦达</font><font color='"+getResources().getColor(R.color.gray)+"'></font>";
        tvMessage.setText(Html.fromHtml(message));
        tvWqb.setText(Html.fromHtml(wqb));
        // The image grid starts hidden. It is shown only when seletedList is non-empty after a
        // picker or preview result.
        recyclerView.setVisibility(View.GONE);
        adapter = new RecyclerAdapter<String>(mContext, R.layout.item_published_grida) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                final int pos = holder.getLayoutPosition();
                holder.setImageUrlGlide(R.id.item_grida_image, seletedList.get(pos));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the gallery with the whole list and the tapped index. The
                        // gallery's edited list comes back under PREVIEW_IMAGE in
                        // onActivityResult.
                        Intent toPhotoPreviewActivity = new Intent(mContext, GalleryActivity.class);
                        toPhotoPreviewActivity.putStringArrayListExtra("select_result", seletedList);
                        toPhotoPreviewActivity.putExtra("position", pos);
                        startActivityForResult(toPhotoPreviewActivity, PREVIEW_IMAGE);
                    }
                });
            }
        };
        // Three vertical columns of thumbnails.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridDivider(mContext));
        recyclerView.setAdapter(adapter);
    }
    //时间转换，早于当前时间时返回null
    public static String  getTime(Date date) {
        // The format has minute precision, so any seconds are dropped. For example, a pick at
        // 10:30:45 while it is 10:00 returns "... 10:30", and a pick at 09:59 returns null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dateoftimer = new Date(System.currentTimeMillis());
        if(date.after(dateoftimer)) {
            return format.format(date);
        }
        return null;
    }


    /**
     * 初始化表情布局
     */
    private void initEmoticonsEditText() {
        // Sets up the edit text for emoticons, then gives it focus so the user can type the
        // message at once.
        QqUtils.initEmoticonsEditText(mEtBless);
        mEtBless.setFocusable(true);
        mEtBless.setFocusableInTouchMode(true);
        mEtBless.requestFocus();
    }

    /**
     * Description: 弹出键盘
     */
    private void initKeyBoardPopWindow() {
        // Builds the emoticon popup once. Its pages are filled by QqUtils, and the click listener
        // inserts the chosen emoticon into mEtBless.
        mKeyBoardPopWindow = new EmoticonsKeyBoardPopWindow(getActivity());
        EmoticonClickListener emoticonclicklistener = QqUtils.
                getCommonEmoticonClickListener(mEtBless);
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        QqUtils.addQqPageSetEntity(pageSetAdapter, getActivity(), emoticonclicklistener);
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
    @OnClick({R.id.submit, R.id.iv_addpic,R.id.rl_choosefav,R.id.rl_choosef,R.id.rl_message,R.id.rl_wqb})
    public void onClick(View view) {
        // One handler serves all six ids, and the view id selects the action.
        switch (view.getId()) {
            case R.id.submit:  //发送
                // Checks run in this order: members, coupon, channel, time. The first missing one
                // shows its own toast and stops, so at most one message appears.
                if (TextUtils.isEmpty(mIdSb.toString())){
                    ToastUtils.showShort(getActivity(),"请选择会员");
                    return;
                }
                if (coupon ==null) {
                    ToastUtils.showShort(getActivity(),"请选择优惠券");
                    return;
                }
                if (!ivSelect.isChecked()&&!ivSelect2.isChecked()){
                    ToastUtils.showShort(getActivity(),"请选择发送方式");
                    return;
                }
                if (TextUtils.isEmpty(selectedtime)){
                    ToastUtils.showShort(getActivity(),"请选择发送时间");
                    return;
                }
                //判断发送时间是否过期
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = null;
                // If parsing fails, date stays null and the recheck below is skipped.
                try {
                    date = format.parse(selectedtime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The time is checked again because it may have passed since it was picked. For
                // example, "10:30" parses as 10:30:00, so submitting at 10:30:10 is rejected.
                if (date!=null){
                    Date dateoftimer = new Date(System.currentTimeMillis());
                    if(!date.after(dateoftimer)) {
                        ToastUtils.showShort(getActivity(), "发送时间必须大于当前时间");
                        return;
                    }
                }
                // Sending happens only through confirm; cancel does nothing and leaves the form
                // unchanged.
                CustomDialog.showCustomMessageTile1(getActivity(), "提示", "是否确定推送此优惠券信息", new DialogOnclick() {
                    @Override
                    public void confirm() {
                        sendCare();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.iv_addpic:  //选择图片
                // Passes the current seletedList so the selector starts from it. The result comes
                // back under ImageSelectorActivity.REQUEST_IMAGE.
                ImageSelectorActivity.startByFragment(this, seletedList, 3, 1, true, true, true);
                break;
            case R.id.rl_choosef://选择相关会员
                Intent intent = new Intent(getActivity(), ChooseReceiverActivity.class);
                // The current members go as a Serializable extra so the chooser can preselect
                // them; the flag value 5 is passed as it stands.
                intent.putExtra("selectedCmList", (Serializable) selectedCmList);
                intent.putExtra("flag",5);
                startActivityForResult(intent,TIMER_REQUESTCODE);
                break;
            case R.id.rl_choosefav://选择优惠券
                Intent choose = new Intent(getActivity(),Select_My_Privilege_Activity.class);
                // The current coupon, possibly null, is passed so the picker can mark it.
                choose.putExtra("coupon",coupon);
                startActivityForResult(choose,REQUESTCODE_FAVORACAER);
                break;


            case R.id.rl_message:  //短信
                // Together with the rl_wqb branch, this keeps at most one channel checked. From
                // none, SMS turns on; from SMS only, it turns off; from the other channel only, it
                // switches to SMS. Turning SMS on fills the fixed text and hides the emoji button
                // and images; turning it off makes the text editable again.
                if (!ivSelect.isChecked()&&!ivSelect2.isChecked()){
                    ivSelect.setChecked(true);
                    initBless();
                    mIvEmoji.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }else if (ivSelect.isChecked()&&!ivSelect2.isChecked()){
                    ivSelect.setChecked(false);
                    mEtBless.setEnabled(true);
                    mIvEmoji.setVisibility(View.VISIBLE);
                    if (seletedList.size()>0){
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                }else if (!ivSelect.isChecked()&&ivSelect2.isChecked()){
                    ivSelect.setChecked(true);
                    initBless();
                    mIvEmoji.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    ivSelect2.setChecked(false);
                }
                break;
            case R.id.rl_wqb:
                // This mirrors the rl_message branch for ivSelect2. Turning it on, or switching
                // from SMS, re-enables editing and shows the emoji button, plus the images if any
                // are chosen. Turning it off from itself only re-enables editing.
                if (!ivSelect.isChecked()&&!ivSelect2.isChecked()){
                    ivSelect2.setChecked(true);
                mEtBless.setEnabled(true);
                mIvEmoji.setVisibility(View.VISIBLE);
                    if (seletedList.size()>0){
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if (ivSelect2.isChecked()&&!ivSelect.isChecked()){
                        ivSelect2.setChecked(false);
                        mEtBless.setEnabled(true);
                    }else if (!ivSelect2.isChecked()&&ivSelect.isChecked()){
                        ivSelect2.setChecked(true);
                        mEtBless.setEnabled(true);
                        mIvEmoji.setVisibility(View.VISIBLE);
                        if (seletedList.size()>0){
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        ivSelect.setChecked(false);
                    }
                }
                break;
            default:
                break;
        }

    }
    //选择短信
    private void initBless() {
        // Does nothing without a coupon. With SMS checked, it replaces the message with fixed text
        // and locks editing. For example, a store named A with coupon value 20 gives
        // "A送您一张￥20的优惠券,点击领取".
        if (coupon!=null){
            nameFavorable.setText(coupon.getTitle());
        if (ivSelect.isChecked()){
        mEtBless.setText(storeName+"送您一张￥"+coupon.getCoupon_value()+"的优惠券,点击领取");
        mEtBless.setEnabled(false);
        }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 选择相关会员
        if (requestCode== TIMER_REQUESTCODE&&resultCode==ChooseReceiverActivity.RECEIVER_RESULTCODE){
            if (intent!=null){
                selectedCmList.clear();
                // This local list shadows the field, which is why the field is reached through
                // this. The field has already been cleared above.
                List<CustomerBean> selectedCmList =(List<CustomerBean>)intent.getSerializableExtra("selectedCmList");
                if (selectedCmList!=null){
                    this.selectedCmList.addAll(selectedCmList);
                    mNameSb.setLength(0);
                    mIdSb.setLength(0);
                    for (int i=0;i<this.selectedCmList.size();i++){
                        if (i == this.selectedCmList.size()-1){
                            mNameSb.append(this.selectedCmList.get(i).getRealName());
                            mIdSb.append(this.selectedCmList.get(i).getId());
                        }else{
                            mNameSb.append(this.selectedCmList.get(i).getRealName()+" 、");
                            mIdSb.append(this.selectedCmList.get(i).getId()+",");
                        }
                    }
                    mTvName.setText(mNameSb.toString());
                }
            }
         }
        // 从相册返回来的数据
        else if (requestCode== ImageSelectorActivity.REQUEST_IMAGE) {
            if (resultCode== Activity.RESULT_OK){
                // The selector returns its paths under "outputList". An empty list hides the grid
                // instead of loading the adapter.
                ArrayList<String> pathList = (ArrayList<String>) intent.getSerializableExtra("outputList");
                seletedList.clear();
                seletedList.addAll(pathList);
                if (seletedList.size()>0){
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.onLoadSuccess(seletedList,true,false);
                }else{
                    recyclerView.setVisibility(View.GONE);
                }
                System.out.println("选择图片路径"+seletedList.toString());
            }
        }
        //预览图片返回的数据
        else if (requestCode == PREVIEW_IMAGE){
            if (resultCode== Activity.RESULT_OK){
                seletedList.clear();
                // The gallery returns the list, possibly shortened, under the same "select_result"
                // key it was given.
                seletedList.addAll(intent.getStringArrayListExtra("select_result"));
                if (seletedList.size()>0){
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.onLoadSuccess(seletedList,true,false);
                }else{
                    recyclerView.setVisibility(View.GONE);
                }
                System.out.println("预览图片路径"+seletedList.toString());
            }
        }
        //选择优惠券
        else if (requestCode== REQUESTCODE_FAVORACAER&&resultCode==Select_My_Privilege_Activity.RESULTCODE_MYCOUPON){
            if (intent!=null){
                // A newly picked coupon replaces the old one. initBless then refreshes the coupon
                // title and, if SMS is checked, the fixed message.
                coupon= (CouponBean) intent.getSerializableExtra("coupon");
                initBless();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 发送关怀
     */
    private void sendCare() {
        // The loading indicator shown here is dismissed by upHandler when the result arrives.
        LoadManager.showLoad(getActivity(),"正在发送...");
        Map<String, Object> params = new HashMap<>();
        params.put("uids",mIdSb.toString());
        params.put("content",mEtBless.getText().toString());
        // Submit has already made sure one checkbox is checked, so send_type is always "1" for SMS
        // or "2" for the other channel.
        if (ivSelect.isChecked()){
            params.put("send_type","1");//短信
        }else if (ivSelect2.isChecked()){
            params.put("send_type","2");
        }
        params.put("send_time",selectedtime);
        // The store id sent comes from the coupon, not from the storeId argument.
        params.put("store_id",coupon.getStore_id());
        params.put("coupon_id",coupon.getCoupon_id());
        // No file list is passed, only params; the outcome arrives later as a Message on
        // upHandler.
        UpFilesUtil.UpLoadFiles(getActivity(), "http://api.example:80/api/coupon/sendcoupon", params, null,upHandler);
    }
    /**
     * Maps each upload outcome to a reaction. Each handled what value dismisses the loading
     * indicator first; what values not listed are ignored.
     */
    private Handler upHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg!=null) {
                if (msg.what == UpFilesUtil.SUCCESS) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext, "发送成功!");

                } else if (msg.what == 1031) {
                    LoadManager.dismissLoad();
                    CustomDialog.showCustomMessageNoTileEdit1(getActivity(), msg.obj.toString(), "取消", "购买短信", new DialogOnclick() {
                        @Override
                        public void confirm() {
                            startActivity(new Intent(getActivity(), SMS_To_Buy_Activity.class));
                        }
                        @Override
                        public void cancel() { }
                    });
                }else if (msg.what==UpFilesUtil.ERROR||msg.what==UpFilesUtil.MESSAGE){
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext, "发送失败");
                }
            }
        }
    };



    /**
     * 初始化表情键盘并加载表情面板
     */
    public void initEmotionDynamicFragment() {
        // Builds an EmotionKeyboard that links the panel layout, the edit text and the emoji
        // button. It then attaches the shared emoticon click manager to mEtBless and puts the
        // factory's fragment 1 into emotionview_layout through the activity's support fragment
        // manager.
        mEmotionKeyboard = EmotionKeyboard.with(getActivity())
                .setEmotionView(mEmotionviewLayout)
                .bindToContent(mEtBless)
                .bindToEditText(mEtBless)
                .bindToEmotionButton(mIvEmoji)
                .build();
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(getActivity());
        globalOnItemClickManager.attachToEditText(mEtBless);
        EmotiomComplateFragment emotiomComplateFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.emotionview_layout, emotiomComplateFragment);
        fragmentTransaction.commit();
    }

    @Override
    public int getContentId() {
        // The layout that the ViewBinder ids above are resolved against.
        return R.layout.fragment_cm_care;
    }

    @Override
    public BasePresenter getPresenter() {
        // This fragment has no presenter.
        return null;
    }
}
