/*
 * Hosts a RongIM chat for one conversation and adds company-specific tools on top of it: a
 * draggable road-condition list, floating shortcut buttons, web-page launchers and an optional
 * second ViewPager page. onCreate reads the conversation type and target id from the intent's URI.
 * It then goes through isPushMessage, which either builds the chat fragment at once through
 * enterFragment or reconnects first through enterActivity and reconnect. Group details, road
 * conditions and warm prompts come from ApiManager calls whose results arrive on the main thread
 * and fill the shared fields list, roadList, remindString and groupPurviewVo. For target ids 3, 4,
 * 5 and 11, roadInfoRunnable reloads the road data every 10 seconds until onDestroy removes it.
 */
package net.calrolix.playticketbar.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.fragment.UriFragment;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.SealAppContext;
import net.calrolix.playticketbar.SealUserInfoManager;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.db.GroupMember;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.PhoneFormatCheckUtils;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.home.model.WarmP;
import net.calrolix.playticketbar.calrolix.home.view.LooperTextView;
import net.calrolix.playticketbar.calrolix.home.view.SendRoadInfoActivity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupDetail;
import net.calrolix.playticketbar.calrolix.message.bean.GroupPurview;
import net.calrolix.playticketbar.calrolix.message.bean.HighwayConditionEntity;
import net.calrolix.playticketbar.calrolix.message.bean.MessageEvent;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupOtherUser;
import net.calrolix.playticketbar.calrolix.message.view.impl.WebViewFragment;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.contact.view.NewFriendActivity;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.ocean.activity.MentionGroupMemberActivity;
import net.calrolix.playticketbar.calrolix.ocean.bean.SimpleGroupDetail;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.server.utils.NLog;
import net.calrolix.playticketbar.server.utils.NToast;
import net.calrolix.playticketbar.ui.fragment.ConversationFragmentEx;
import net.calrolix.playticketbar.ui.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 融云会话界面。
 */
public class ConversationActivityNew extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes handled by mHandler's callback: SET_TARGET_ID_TITLE restores the conversation
     * title, SET_TEXT_TYPING_TITLE and SET_VOICE_TYPING_TITLE show the typing notices, and
     * DATA_CHANG refreshes the road-info list after roadInfoRunnable rebuilds it.
     */
    public static final int SET_TARGET_ID_TITLE = 0;
    public static final int SET_TEXT_TYPING_TITLE = 1;

    TextView tv_Topic;
    private String TAG = ConversationActivityNew.class.getSimpleName();

    private Animation anim_in;
    private Animation anim_out;
    private LooperTextView scroll;
    private TextView[] tvTab;
    /**
     * Id of the first warm-prompt entry (getData2) from the last road-condition response.
     * getHighwayconditon rebuilds remindString only when a new response's first id differs from
     * this value, and roadInfoRunnable resets it to 0 so the next response always rebuilds.
     */
    private int warmId;
    /**
     * Message id of the first road-condition entry in the last loaded list. roadInfoRunnable
     * compares each new response against it and rebuilds list and roadList only when the first
     * entry has changed.
     */
    private int firstHighwayConditonId;

    /**
     * The RongIM chat fragment, created only in enterFragment. It stays null until the connection
     * path in isPushMessage, or a later reconnect, reaches enterFragment, and many click and touch
     * handlers read it.
     */
    private ConversationFragmentEx fragment;
    private ListView roadInfoList;
    private ImageView sendRoadInfo;
    private Uri uri;
    /**
     * Title for groups and private chats. It starts from the intent's "title" query or the
     * "userName" extra; for groups the getSimpleGroupDetail callback replaces it with
     * "name(count)", and onClick uses that change to tell whether group detail has arrived.
     */
    private String title;
    private String mTargetId;
    private RelativeLayout layout_announce;
    private TextView tv_announce;
    private ImageView iv_arrow;
    private LoadingDialog mDialog;
    /**
     * True when the activity was opened from a push. Back navigation then starts MainActivity
     * before closing, because no main screen lies beneath this one.
     */
    private boolean isFromPush = false;
    private SharedPreferences sp;
    private GroupChatDetailEntity groupChatDetailEntity;
    private GroupDetail groupDetail;
    private TextView tv_duichangdianhua, tv_kongcheshezhi;
    private TextView tv_group_help_new;

    //      头部按钮相关数据
    private Conversation.ConversationType mConversationType;
    private Button mRightButton;
    /**
     * currentTabIndex is the visible ViewPager page, 0 for the chat and 1 for the second page.
     * view1's click handler and onPageSelected both keep it in step with the pager.
     */
    private int currentNum, currentTabIndex;

    /**
     * ViewPager pages. Slot 0 is always the chat fragment, and enterFragment replaces it there.
     * Only target id "4" adds a second page, a WebViewFragment.
     */
    private List<Fragment> mFragments;
    private ViewPager viewpage;
    LinearLayout ll_scroll;

    /**
     * Set only by the getSimpleGroupDetail callback in onCreate, so getSimpleGroupDetail() returns
     * null until group detail has loaded.
     */
    SimpleGroupDetail simpleGroupDetail;
    public SimpleGroupDetail getSimpleGroupDetail() {
        return simpleGroupDetail;
    }

    private TextView tv_group_police_room;
    private TextView tv_group_studio;
    private TextView rl_cursor2, rl_cursor3;
    private TextView tv_xiangyuanxinxi;
    TextView tv_quanguo;
    /**
     * mHandler is created in onCreate after the group-detail request starts. mHandler1 is never
     * assigned in this class.
     */
    private Handler mHandler, mHandler1;
    public static final int DATA_CHANG = 10;
    /**
     * Titles shown while the other side of a private chat is typing or recording. The typing
     * listener selects between them and mHandler applies them.
     */
    private final String TextTypingTitle = "对方正在输入...";
    private final String VoiceTypingTitle = "对方正在讲话...";
    public static final int SET_VOICE_TYPING_TITLE = 2;

    /**
     * Marks chat messages whose adapter id matches the event text. When the event contains the
     * "claimed" marker 领取成功, the marker is stripped and the rest is compared: "123领取成功" marks item
     * 123 with the extra 领取成功. Any other event text, such as "123", is compared whole and marks
     * item 123 as 已过期 (expired).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Compares against every adapter item, so repeated ids would all be updated. The adapter
        // is notified once for each matching item.
        for (int i = 0; i < fragment.getMessageAdapter().getCount(); i++) {
            if (event.getMessage().contains("领取成功")) {
                String substring = event.getMessage().replace("领取成功", "");
                String s = substring + "";
                // Both sides are turned into strings because getItemId returns a long and the
                // event carries text.
                if (s.equals(fragment.getMessageAdapter().getItemId(i) + "")) {
                    fragment.getMessageAdapter().getItem(i).getMessage().setExtra("领取成功");
                    fragment.getMessageAdapter().notifyDataSetChanged();
                }
            } else {
                String s = event.getMessage() + "";
                if (s.equals(fragment.getMessageAdapter().getItemId(i) + "")) {
                    fragment.getMessageAdapter().getItem(i).getMessage().setExtra("已过期");
                    fragment.getMessageAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    private FrameLayout extend_line;

    /**
     * Builds the layout and listeners, parses the conversation from the intent URI, connects or
     * attaches the chat fragment, and then configures the per-group tools. The order matters:
     * fields such as mTargetId, mConversationType and the views must be set before the group
     * switch and the pager setup that read them.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);

        // EventBus throws if the same subscriber is registered twice, so the registration is
        // guarded. onDestroy performs the matching unregister.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
        // Publishes this activity through a static field for SealAppContext. onDestroy clears it
        // so the static reference does not outlive the activity.
        SealAppContext.context = this;
        SealAppContext.getInstance();
        SealAppContext.setMessageItemLongClickActionCancel(this);
        // 提及功能监听器
        RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
            @Override
            public boolean onMentionedInput(Conversation.ConversationType conversationType, String s) {
                // When a mention is typed, this opens MentionGroupMemberActivity for the group id.
                // The true return value is passed back to RongMentionManager.
                Intent intent = new Intent(mContext, MentionGroupMemberActivity.class);
                intent.putExtra("groupid", s);
                startActivity(intent);
                return true;
            }
        });

        tv_group_help = findViewById(R.id.tv_group_help);

        roadInfoList = findViewById(R.id.road_info_list);
        extend_line = findViewById(R.id.line_extend);

        // The header inflated here becomes roadInfoList's header, so the scrolling tab row
        // (ll_scroll) and the help, police-room, studio and voide buttons scroll with the road
        // list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lay_road_header, null);
        ll_scroll = view.findViewById(R.id.ll_scroll);
        tv_group_help_new = view.findViewById(R.id.tv_group_help);
        tv_group_police_room = view.findViewById(R.id.tv_group_police_room);
        tv_group_studio = view.findViewById(R.id.tv_group_studio);

        voide = view.findViewById(R.id.voide);

        roadInfoList.addHeaderView(view);

        final float scale = getResources().getDisplayMetrics().density;
        tranparent = findViewById(R.id.tranparentview);
        rl_tranparent = findViewById(R.id.rl_tranparent);
        // rl_tranparent is the drag handle. shopCarSettleTouch moves it up and down and resizes
        // roadInfoList to follow the finger.
        rl_tranparent.setOnTouchListener(shopCarSettleTouch);

        // The voide speaker toggle starts in the off state: isTrue is false and the nolaba icon is
        // shown.
        voide.setImageDrawable(getResources().getDrawable(R.drawable.nolaba));
        isTrue = false;

        // Makes the road list visible with a height of 0. It looks collapsed until the drag handle
        // is pulled down.
        animatorOpen(roadInfoList, 0, 0);

        // Each click flips isTrue and swaps the speaker icon between nolaba (off) and laba (on).
        voide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTrue) {
                    isTrue = false;
                    voide.setImageDrawable(getResources().getDrawable(R.drawable.nolaba));
                } else {
                    isTrue = true;
                    voide.setImageDrawable(getResources().getDrawable(R.drawable.laba));
                    switch (mTargetId) {
                        case "3":
                        case "4":
                        case "5":
                        default:
                            break;
                    }
                }
            }
        });
        // The adapter receives the activity's own list field, so entries added in the
        // road-condition callbacks appear after notifyDataSetChanged.
        myAdapter = new MyAdapter(this, list);
        roadInfoList.setAdapter(myAdapter);
        tranparent.setAlpha(0.2f);
        tv_xiangyuanxinxi = findViewById(R.id.tv_xiangyuanxinxi);
        tv_duichangdianhua = findViewById(R.id.tv_duichangdianhua);
        tv_kongcheshezhi = findViewById(R.id.tv_kongcheshezhi);
        // Replaces the handler from the field initializer. roadInfoRunnable is posted on it, and
        // onDestroy removes the runnable from it.
        mHandler2 = new Handler();

        sendRoadInfo = findViewById(R.id.send_road_info);
        // Toggles road-report mode. A second click leaves the mode and clears the chat input.
        // Managers open SendRoadInfoActivity instead, and other members enter the mode in the
        // input box.
        sendRoadInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSendRoadInfo) {
                    sendRoadInfo.setImageResource(R.drawable.unselected_frame);
                    isSendRoadInfo = false;
                    fragment.getEditText().getInputEditText().getText().clear();
                } else {
                    // groupPurviewVo is set only when group detail has loaded, so a click before
                    // that does nothing.
                    if (groupPurviewVo != null) {
                        // Manage levels 1 and 2 send road info through a separate screen. Every
                        // other level reports through the chat input.
                        if (groupPurviewVo.getIsManageGroup() == 1 || groupPurviewVo.getIsManageGroup() == 2) {
                            Intent intent = new Intent(ConversationActivityNew.this, SendRoadInfoActivity.class);
                            intent.putExtra("groupid", mTargetId);
                            mContext.startActivity(intent);
                        } else {
                            sendRoadInfo.setImageResource(R.drawable.selected_frame);
                            isSendRoadInfo = true;
                            // Group "11" pre-fills the notice prefix and places the cursor after
                            // it. Other groups ask for the microphone permission instead.
                            if ("11".equals(mTargetId)) {
                                fragment.getEditText().getInputEditText().setText("通知通告: ");
                                fragment.getEditText().getInputEditText().setSelection("通知通告: ".length());
                            } else {
                                requestVoicePermission();
                            }
                        }
                    }
                }
            }

        });

        // Lets the window show over a non-secure keyguard, so a chat opened from a notification
        // can appear without unlocking first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // The "config" preferences hold "rongtoken", which enterActivity reads to reconnect.
        sp = getSharedPreferences("config", MODE_PRIVATE);

        mDialog = new LoadingDialog(this);
        layout_announce = findViewById(R.id.ll_annouce);
        iv_arrow = findViewById(R.id.iv_announce_arrow);
        // The announcement bar stays hidden until setAnnounceListener's callback shows it, and
        // that listener is attached only for customer-service chats.
        layout_announce.setVisibility(View.GONE);

        tv_announce = findViewById(R.id.tv_announce_msg);
        mBtnLeft = getHeadLeftButton();
        mBtnLeft.setOnClickListener(this);

        rl_cursor2 = findViewById(R.id.cursor2);
        rl_cursor3 = findViewById(R.id.cursor3);

        mRightButton = getHeadRightButton();
        Intent intent = getIntent();
        // Without a data URI there is no target or conversation type, so setup stops here. Only
        // the views and listeners above are ready.
        if (intent == null || intent.getData() == null) {
            return;
        }

        mTargetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");

        // Target "10000" opens the friend-request screen instead and returns early. This activity
        // is not finished here.
        if (mTargetId != null && mTargetId.equals("10000")) {
            Intent intent1 = new Intent(this, NewFriendActivity.class);
            startActivity(intent1);
            return;
        }

        // The conversation type is taken from the last path segment in upper case. For example, a
        // path ending in "/conversation/group" gives GROUP.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.US));

        // Groups and discussions load their display name, member count, avatar and permissions
        // from the server. The title stays at its initial value until the callback runs.
        if (mConversationType == Conversation.ConversationType.GROUP || mConversationType == Conversation.ConversationType
                .DISCUSSION) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("groupId", mTargetId);

            getSimpleGroupDetail(params, new ApiCallBack<SimpleGroupDetail>() {
                @Override
                public void onSucc(SimpleGroupDetail data) {
                    simpleGroupDetail = data;
                    // For a group called A with 25 members, the title becomes "A(25)".
                    // setGroupActionBar shows it once mHandler receives SET_TARGET_ID_TITLE.
                    title = simpleGroupDetail.getName() + "(" + simpleGroupDetail.getCurrentGroupPeople() + ")";
                    uri = Uri.parse(data.getHeading());
                    groupPurviewVo = data.getGroupPurviewVo();
                    // The result is delivered through the main-thread scheduler, so it runs after
                    // onCreate has returned and mHandler has been created.
                    mHandler.sendEmptyMessage(SET_TARGET_ID_TITLE);
                }

                @Override
                public void onFail() {
                }

                @Override
                public void onMessage(int code, String message) {
                }
            });
        } else {
            // For private chats, a "userName" extra wins over the URI's title. Without either, the
            // name comes from the RongIM user-info cache, which may not hold it yet.
            if (getIntent().getStringExtra("userName") != null) {
                title = getIntent().getStringExtra("userName");
                uri = Uri.parse(getIntent().getStringExtra("userUri"));
            } else {
                title = intent.getData().getQueryParameter("title");
                if (title == null || "".equals(title)) {
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
                    title = userInfo != null ? userInfo.getName() : null;
                }
            }
        }
        setActionBarTitle(mConversationType, mTargetId);
        // Groups get the icon2 menu button. Private, public-service and discussion chats get
        // icon1. All other types hide the button and make it unclickable.
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            mRightButton.setBackground(getResources().getDrawable(R.drawable.icon2_menu));
        } else if (mConversationType.equals(Conversation.ConversationType.PRIVATE) | mConversationType.equals(Conversation
                .ConversationType.PUBLIC_SERVICE) | mConversationType.equals(Conversation.ConversationType.DISCUSSION)) {
            mRightButton.setBackground(getResources().getDrawable(R.drawable.icon1_menu));
        } else {
            mRightButton.setVisibility(View.GONE);
            mRightButton.setClickable(false);
        }
        mRightButton.setOnClickListener(this);
        // isPushMessage may start MainActivity and finish this activity, for example for a system
        // conversation. The check after it stops the rest of the setup in that case.
        isPushMessage(intent);
        if (isFinishing()) {
            return;
        }
        // The announcement bar is attached only for customer-service chats. setAnnounceListener
        // does nothing if the fragment has not been created yet.
        if (mConversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
            setAnnounceListener();
        }

        // Changes to the title and the road list are routed through this handler so that callbacks
        // from the IM SDK and from timers update the UI on the main thread.
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case SET_TARGET_ID_TITLE:
                        setActionBarTitle(mConversationType, mTargetId);
                        break;
                    case SET_TEXT_TYPING_TITLE:
                        setTitle(TextTypingTitle);
                        break;
                    case SET_VOICE_TYPING_TITLE:
                        setTitle(VoiceTypingTitle);
                        break;
                    // Refreshes the road list after roadInfoRunnable rebuilds it and resets index
                    // and runFlag to their starting values.
                    case DATA_CHANG:
                        myAdapter.notifyDataSetChanged();
                        index = 0;
                        runFlag = true;
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Replaces the conversation title with a typing notice while the other party is typing,
        // and restores the title when nobody is typing.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus>
                    typingStatusSet) {
                //当输入状态的会话类型和targetID与当前会话一致时，才需要显示
                if (type.equals(mConversationType) && targetId.equals(mTargetId)) {
                    //count表示当前会话中正在输入的用户数量
                    int count = typingStatusSet.size();
                    // Only the first typing status is read. Its content type decides between the
                    // text notice and the voice notice; other message types leave the title
                    // unchanged.
                    if (count > 0) {
                        Iterator<TypingStatus> iterator = typingStatusSet.iterator();
                        TypingStatus status = iterator.next();
                        String objectName = status.getTypingContentType();

                        // The object names to compare come from the MessageTag annotations on
                        // RongIM's text and voice message classes, so they follow whatever names
                        // the library declares.
                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                        //匹配对方正在输入的是文本消息还是语音消息
                        if (objectName.equals(textTag.value())) {
                            //显示“对方正在输入”
                            mHandler.sendEmptyMessage(SET_TEXT_TYPING_TITLE);
                        } else if (objectName.equals(voiceTag.value())) {
                            //显示“对方正在讲话”
                            mHandler.sendEmptyMessage(SET_VOICE_TYPING_TITLE);
                        }
                    } else {
                        //当前会话没有用户正在输入，标题栏仍显示原来标题
                        mHandler.sendEmptyMessage(SET_TARGET_ID_TITLE);
                    }
                }
            }
        });

        // Registers this activity with SealAppContext. onDestroy pops it again, and the
        // popAllActivity calls elsewhere close it together with the others.
        SealAppContext.getInstance().pushActivity(this);

        //设置群组成员列表的监听。
        RongCallKit.setGroupMemberProvider(new RongCallKit.GroupMembersProvider() {
            @Override
            public ArrayList<String> getMemberList(String groupId, RongCallKit.OnGroupMembersResult result) {
                // The member list is not returned directly: the RongCallKit result is stored and
                // getGroupMembersForCall's callback reports the ids to it. Null is returned here.
                getGroupMembersForCall();
                mCallMemberResult = result;
                return null;
            }
        });

        // rl_cursor2 is the indicator under page 0, and colouring it marks the chat page as
        // selected at start.
        viewpage = (ViewPager) findViewById(R.id.vp);
        rl_cursor2.setBackgroundColor(getResources().getColor(R.color.toptitle));
//      Fragment添加
        mFragments = new ArrayList<>();
        // If isPushMessage already called enterFragment, this adds the real fragment. Otherwise it
        // adds null as a placeholder, which enterFragment later replaces with set(0, ...) before
        // it resets the pager adapter.
        mFragments.add(fragment);


        // Carries the group id into the WebViewFragment that only target "4" adds as a second
        // page.
        GroupOtherUser groupOtherUser = new GroupOtherUser();
        groupOtherUser.setGroupId(mTargetId);

        if (mConversationType == Conversation.ConversationType.GROUP) {
            // Padding is a quarter of the header height. For a 120 px header, pat is 30 and the
            // icon gets padding of 0, 40, 30 and 30 px inside a 120 by 120 box.
            int mheadTop = mHeadLayout.getLayoutParams().height;
            int pat = Integer.valueOf(mheadTop / 4);

            ImageView view1 = new ImageView(App.context);
            Drawable drawable = getResources().getDrawable(R.drawable.fragment_skip);
            view1.setImageDrawable(drawable);
            view1.setPadding(0, pat + 10, pat, pat);
            view1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mheadTop, mheadTop);

            // These request parameters are reused by every getHighwayconditon call in the switch
            // below.
            Map<String, String> params = new HashMap<>();
            params.put("groupId", mTargetId);

            // Each known group id gets its own floating buttons and web shortcuts. Ids not listed
            // here get none of these extras.
            switch (mTargetId) {
                // Groups "1" and "2" make tv_xiangyuanxinxi a draggable button that opens the
                // quick-action dialog, and point the two side buttons at the market and
                // empty-truck web pages.
                case "1": {
                    tv_xiangyuanxinxi.setOnTouchListener(mMoveImage);
                    tv_xiangyuanxinxi.setVisibility(View.VISIBLE);
                    tv_xiangyuanxinxi.setText("拼卖\n助手");
                    tv_xiangyuanxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog();

                        }
                    });

                    // The label set here only changes the text. This branch does not make
                    // tv_duichangdianhua visible.
                    tv_duichangdianhua.setText("拼卖\n助手");
                    tv_duichangdianhua.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "拼卖市场");
                            intent.putExtra("WqbUrl", "http://im.app.example/appBusinessMarket?userId=" + UserManager.getInstance().getToken());
                            mContext.startActivity(intent);
                        }
                    });
                    tv_kongcheshezhi.setText("空车\n设置");
                    tv_kongcheshezhi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "空车设置");
                            intent.putExtra("WqbUrl", "http://im.app.example/appSendNoCardMarket?groupId=app" + mTargetId + "&userId=" + UserManager.getInstance()
                                    .getToken());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
                // Group "2" follows the same layout as group "1" but passes the user id rather
                // than the token to the market and empty-truck pages.
                case "2": {
                    tv_xiangyuanxinxi.setOnTouchListener(mMoveImage);
                    tv_xiangyuanxinxi.setVisibility(View.VISIBLE);
                    tv_xiangyuanxinxi.setText("拼卖\n助手");
                    tv_xiangyuanxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog();

                        }
                    });

                    tv_duichangdianhua.setText("拼卖\n市场");
                    tv_duichangdianhua.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "拼卖市场");
                            intent.putExtra("WqbUrl", "http://im.app.example/appBusinessMarket?userId=" + UserManager.getInstance().getUserId());
                            mContext.startActivity(intent);
                        }
                    });
                    tv_kongcheshezhi.setText("空车\n设置");
                    tv_kongcheshezhi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "空车设置");
                            intent.putExtra("WqbUrl", "http://im.app.example/appSendNoCardMarket?groupId=app" + mTargetId + "&userId=" + UserManager.getInstance()
                                    .getUserId());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
                // Road groups "3", "4" and "5" show the road list, its drag handle and the tab
                // row, and then load the first batch of road conditions.
                case "3":
                    roadInfoList.setVisibility(View.VISIBLE);
                    rl_tranparent.setVisibility(View.VISIBLE);
                    ll_scroll.setVisibility(View.VISIBLE);
                    // The first load fills list, roadList and remindString and records the first
                    // message id. roadInfoRunnable compares later loads with that id.
                    getHighwayconditon(params, new ApiCallBack<List<HighwayConditionEntity>>() {
                        @Override
                        public void onSucc(List<HighwayConditionEntity> data) {
                            for (HighwayConditionEntity highwayCondition : data) {

                                // Entries with an empty warm prompt are not added to remindString.
                                // Entries with empty content are not added to the road list or the
                                // roadList sentences.
                                if (!"".equals(highwayCondition.getWarm_prompt())) {
                                    remindString.add(highwayCondition.getWarm_prompt());
                                }
                                if (!"".equals(highwayCondition.getContent())) {
                                    list.add(highwayCondition);
                                    // Each sentence reads as "<publisher>发布于<relative
                                    // time>的路况信息。<content>。", with the time formatted by
                                    // TimeUtil.timeLogicNew.
                                    roadList.add(highwayCondition.getPublishName() + "发布于" +
                                            TimeUtil.timeLogicNew(highwayCondition.getTime()) + "的路况信息。" +
                                            highwayCondition.getContent() + "。");
                                }
                            }
                            ConversationActivityNew.this.firstHighwayConditonId = data.get(0).getMessageId();
                            myAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail() {
                        }

                        @Override
                        public void onMessage(int code, String message) {
                        }
                    });
                    tv_group_help_new.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "甬金路况");
                            intent.putExtra("WqbUrl", "http://bs.app.example:80/appjson_road?groupID=" + mTargetId);
                            mContext.startActivity(intent);
                        }
                    });

                    // Here tv_xiangyuanxinxi is the red "report road" button. Its permission logic
                    // repeats sendRoadInfo's click handler.
                    tv_xiangyuanxinxi.setVisibility(View.VISIBLE);
                    tv_xiangyuanxinxi.setText("上报\n路况");
                    tv_xiangyuanxinxi.setBackground(getResources().getDrawable(R.drawable.shape_red_ring));
                    tv_xiangyuanxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (groupPurviewVo != null) {
                                if (groupPurviewVo.getIsManageGroup() == 1 || groupPurviewVo.getIsManageGroup() == 2) {
                                    Intent intent = new Intent(ConversationActivityNew.this, SendRoadInfoActivity.class);
                                    intent.putExtra("groupid", mTargetId);
                                    mContext.startActivity(intent);
                                } else {
                                    sendRoadInfo.setImageResource(R.drawable.selected_frame);
                                    isSendRoadInfo = true;
                                    if ("11".equals(mTargetId)) {
                                        fragment.getEditText().getInputEditText().setText("通知通告: ");
                                        fragment.getEditText().getInputEditText().setSelection("通知通告: ".length());
                                    } else {
                                        requestVoicePermission();
                                    }
                                }
                            }
                        }
                    });

                    // The police-room and studio buttons sit in the list header and are made
                    // visible only for group "3".
                    tv_group_police_room.setVisibility(View.VISIBLE);
                    tv_group_police_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "网上警务室");
                            intent.putExtra("WqbUrl", "http://bs.app.example/plc");
                            mContext.startActivity(intent);
                        }
                    });

                    tv_group_studio.setVisibility(View.VISIBLE);
                    tv_group_studio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finishes this chat before opening a private chat with a fixed user
                            // id, so back from that chat does not return here.
                            finish();
                            RongIM.getInstance().startPrivateChat(ConversationActivityNew.this, "120858", "示例工作室");
                        }
                    });
                    break;
                // Group "4" behaves like group "3" but has no police-room or studio buttons, and
                // it is the only group that adds a second ViewPager page.
                case "4":
                    roadInfoList.setVisibility(View.VISIBLE);
                    rl_tranparent.setVisibility(View.VISIBLE);
                    ll_scroll.setVisibility(View.VISIBLE);
                    getHighwayconditon(params, new ApiCallBack<List<HighwayConditionEntity>>() {
                        @Override
                        public void onSucc(List<HighwayConditionEntity> data) {
                            for (HighwayConditionEntity highwayCondition : data) {
                                if (!"".equals(highwayCondition.getWarm_prompt())) {
                                    remindString.add(highwayCondition.getWarm_prompt());
                                }
                                if (!"".equals(highwayCondition.getContent())) {
                                    list.add(highwayCondition);
                                    roadList.add(highwayCondition.getPublishName() + "发布于" +
                                            TimeUtil.timeLogicNew(highwayCondition.getTime()) + "的路况信息。" +
                                            highwayCondition.getContent() + "。");
                                }
                            }
                            ConversationActivityNew.this.firstHighwayConditonId = data.get(0).getMessageId();
                            myAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail() {
                        }

                        @Override
                        public void onMessage(int code, String message) {
                        }
                    });
                    tv_group_help_new.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "甬台温路况");
                            intent.putExtra("WqbUrl", "http://bs.app.example:80/appjson_road?groupID=" + mTargetId);
                            mContext.startActivity(intent);
                        }
                    });

                    tv_xiangyuanxinxi.setVisibility(View.VISIBLE);
                    tv_xiangyuanxinxi.setText("上报\n路况");
                    tv_xiangyuanxinxi.setBackground(getResources().getDrawable(R.drawable.shape_red_ring));
                    tv_xiangyuanxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (groupPurviewVo != null) {
                                if (groupPurviewVo.getIsManageGroup() == 1 || groupPurviewVo.getIsManageGroup() == 2) {
                                    Intent intent = new Intent(ConversationActivityNew.this, SendRoadInfoActivity.class);
                                    intent.putExtra("groupid", mTargetId);
                                    mContext.startActivity(intent);
                                } else {
                                    sendRoadInfo.setImageResource(R.drawable.selected_frame);
                                    isSendRoadInfo = true;
                                    if ("11".equals(mTargetId)) {
                                        fragment.getEditText().getInputEditText().setText("通知通告: ");
                                        fragment.getEditText().getInputEditText().setSelection("通知通告: ".length());
                                    } else {
                                        requestVoicePermission();
                                    }
                                }
                            }
                        }
                    });

                    // Adds a WebViewFragment as page 1. view1's tab toggle and the page listener
                    // switch between page 0 and this page.
                    mFragments.add(WebViewFragment.newInstance(groupOtherUser));
                    break;
                // Group "5" shows the same road list and report button as "3" and "4", without the
                // header buttons or a second page.
                case "5":
                    roadInfoList.setVisibility(View.VISIBLE);
                    rl_tranparent.setVisibility(View.VISIBLE);
                    ll_scroll.setVisibility(View.VISIBLE);
                    getHighwayconditon(params, new ApiCallBack<List<HighwayConditionEntity>>() {
                        @Override
                        public void onSucc(List<HighwayConditionEntity> data) {
                            for (HighwayConditionEntity highwayCondition : data) {
                                if (!"".equals(highwayCondition.getWarm_prompt())) {
                                    remindString.add(highwayCondition.getWarm_prompt());
                                }
                                if (!"".equals(highwayCondition.getContent())) {
                                    list.add(highwayCondition);
                                    roadList.add(highwayCondition.getPublishName() + "发布于" +
                                            TimeUtil.timeLogicNew(highwayCondition.getTime()) + "的路况信息。" +
                                            highwayCondition.getContent() + "。");
                                }
                            }
                            ConversationActivityNew.this.firstHighwayConditonId = data.get(0).getMessageId();
                            myAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail() {
                        }

                        @Override
                        public void onMessage(int code, String message) {
                        }
                    });
                    tv_group_help_new.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "其他高速路况");
                            intent.putExtra("WqbUrl", "http://bs.app.example:80/appjson_road?groupID=" + mTargetId);
                            mContext.startActivity(intent);
                        }
                    });

                    tv_xiangyuanxinxi.setVisibility(View.VISIBLE);
                    tv_xiangyuanxinxi.setText("上报\n路况");
                    tv_xiangyuanxinxi.setBackground(getResources().getDrawable(R.drawable.shape_red_ring));
                    tv_xiangyuanxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (groupPurviewVo != null) {
                                if (groupPurviewVo.getIsManageGroup() == 1 || groupPurviewVo.getIsManageGroup() == 2) {
                                    Intent intent = new Intent(ConversationActivityNew.this, SendRoadInfoActivity.class);
                                    intent.putExtra("groupid", mTargetId);
                                    mContext.startActivity(intent);
                                } else {
                                    sendRoadInfo.setImageResource(R.drawable.selected_frame);
                                    isSendRoadInfo = true;
                                    if ("11".equals(mTargetId)) {
                                        fragment.getEditText().getInputEditText().setText("通知通告: ");
                                        fragment.getEditText().getInputEditText().setSelection("通知通告: ".length());
                                    } else {
                                        requestVoicePermission();
                                    }
                                }
                            }
                        }
                    });
                    break;
                // Group "6" shows only tv_duichangdianhua, which opens the container-source web
                // page.
                case "6":
                    tv_duichangdianhua.setVisibility(View.VISIBLE);
                    tv_duichangdianhua.setText("箱源\n信息");
                    tv_duichangdianhua.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "箱源信息");
                            intent.putExtra("WqbUrl", "http://bs.app.example:80/appjson_container?groupID=");
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                // The first label and click listener are replaced a few lines down. The button
                // ends up draggable, labelled 快捷 操作, and opens showDialog.
                case "7": {
                    tv_xiangyuanxinxi.setText("箱源\n信息");
                    tv_xiangyuanxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "箱源播报");
                            intent.putExtra("WqbUrl", "http://bs.app.example:80/appjson_container?groupID=");
                            mContext.startActivity(intent);
                        }
                    });

                    tv_xiangyuanxinxi.setOnTouchListener(mMoveImage);
                    tv_xiangyuanxinxi.setVisibility(View.VISIBLE);
                    tv_xiangyuanxinxi.setText("快捷\n操作");
                    tv_xiangyuanxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog();

                        }
                    });
                }
                break;
                // Group "11" shows the road list and drag handle but hides the tab row. The list
                // holds notices, and their sentences say 通告信息 instead of 路况信息.
                case "11":
                    roadInfoList.setVisibility(View.VISIBLE);
                    rl_tranparent.setVisibility(View.VISIBLE);
                    ll_scroll.setVisibility(View.GONE);
                    getHighwayconditon(params, new ApiCallBack<List<HighwayConditionEntity>>() {
                        @Override
                        public void onSucc(List<HighwayConditionEntity> data) {
                            for (HighwayConditionEntity highwayCondition : data) {

                                if (!"".equals(highwayCondition.getWarm_prompt())) {
                                    remindString.add(highwayCondition.getWarm_prompt());
                                }
                                if (!"".equals(highwayCondition.getContent())) {
                                    list.add(highwayCondition);
                                    roadList.add(highwayCondition.getPublishName() + "发布于" +
                                            TimeUtil.timeLogicNew(highwayCondition.getTime()) + "的通告信息。" +
                                            highwayCondition.getContent() + "。");
                                }
                            }
                            ConversationActivityNew.this.firstHighwayConditonId = data.get(0).getMessageId();
                            myAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail() {
                        }

                        @Override
                        public void onMessage(int code, String message) {
                        }
                    });
                    tv_xiangyuanxinxi.setVisibility(View.VISIBLE);
                    tv_xiangyuanxinxi.setText("通知\n通告");
                    // For group "11" both branches pre-fill the chat input with a prefix and place
                    // the cursor after it. Unlike groups "3" to "5", no microphone permission is
                    // requested.
                    tv_xiangyuanxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (groupPurviewVo != null) {
                                if (groupPurviewVo.getIsManageGroup() == 1 || groupPurviewVo.getIsManageGroup() == 2) {
                                    Intent intent = new Intent(ConversationActivityNew.this, SendRoadInfoActivity.class);
                                    intent.putExtra("groupid", mTargetId);
                                    mContext.startActivity(intent);
                                } else {
                                    sendRoadInfo.setImageResource(R.drawable.selected_frame);
                                    isSendRoadInfo = true;
                                    if ("11".equals(mTargetId)) {
                                        fragment.getEditText().getInputEditText().setText("通知通告: ");
                                        fragment.getEditText().getInputEditText().setSelection("通知通告: ".length());
                                    } else {
                                        fragment.getEditText().getInputEditText().setText("上报路况: ");
                                        fragment.getEditText().getInputEditText().setSelection("上报路况: ".length());
                                    }
                                }
                            }
                        }

                    });

                    tv_duichangdianhua.setVisibility(View.VISIBLE);
                    tv_duichangdianhua.setText("共享\n加油");
                    tv_duichangdianhua.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            // Stops the periodic road-info refresh before leaving for the
                            // fuel-sharing page.
                            if (mHandler2 != null) {
                                mHandler2.removeCallbacks(roadInfoRunnable);
                            }

                            String[] permissions = {
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION};

                            // Without location permission, a dialog explains why it is needed.
                            // Confirming requests it with code 200, and onRequestPermissionsResult
                            // then opens the page if the permission is granted.
                            if (!PermissionCheckUtil.checkPermissions(mContext, permissions)) {
                                CustomDialog.showCustomMessageNoTileEdit2(mContext, "您尚未给示例应用地理位置权限，需要地理位置权限才能使用",
                                        "暂时不想", "立即允许", new DialogOnclick() {
                                            @Override
                                            public void confirm() {
                                                ActivityCompat.requestPermissions(ConversationActivityNew.this, permissions, 200);
                                            }

                                            @Override
                                            public void cancel() {
                                                ToastUtils.showLong(mContext, "需要您给app地理位置权限才能使用");
                                            }
                                        });
                            } else {
                                intent.putExtra("group", "11");
                                intent.putExtra("WqbUrl", "http://dev.app.example:9090/shareGS?uid=" + UserManager.getInstance().getUserId());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    break;
            }

            // Flips between page 0 and page 1. Going to page 1 hides the road tools. Returning to
            // page 0 shows them again only for road groups "3", "4" and "5".
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int targetIndex;
                    if (currentTabIndex == 0) {
                        targetIndex = 1;
                        sendRoadInfo.setVisibility(View.GONE);
                        roadInfoList.setVisibility(View.GONE);
                        rl_tranparent.setVisibility(View.GONE);
                        ll_scroll.setVisibility(View.GONE);
                    } else {
                        if ("3".equals(mTargetId) || "4".equals(mTargetId) || "5".equals(mTargetId)) {
                            sendRoadInfo.setVisibility(View.VISIBLE);
                            roadInfoList.setVisibility(View.VISIBLE);
                            rl_tranparent.setVisibility(View.VISIBLE);
                            ll_scroll.setVisibility(View.VISIBLE);
                        }
                        targetIndex = 0;
                    }
                    // setCurrentItem is called only on an actual change, and without smooth
                    // scrolling. onPageSelected then repeats the visibility and cursor updates for
                    // the new position.
                    if (currentTabIndex != targetIndex) {
                        viewpage.setCurrentItem(targetIndex, false);
                    }
                    currentTabIndex = targetIndex;
                }
            });

            // Keeps the cursor colours, the tab selection and the road tools in step with the page
            // the user lands on, whether by swipe or by view1's toggle.
            viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // tvTab is only checked for null here. When it is set, the new page is marked
                    // selected and the old index, still held in currentTabIndex, is cleared.
                    if (tvTab != null) {
                        tvTab[position].setSelected(true);
                        tvTab[currentTabIndex].setSelected(false);
                    }
                    if (position == 0) {
                        rl_cursor2.setBackgroundColor(getResources().getColor(R.color.toptitle));
                        rl_cursor3.setBackgroundColor(getResources().getColor(R.color.white));
                        if ("3".equals(mTargetId) || "4".equals(mTargetId) || "5".equals(mTargetId)) {
                            roadInfoList.setVisibility(View.VISIBLE);
                            sendRoadInfo.setVisibility(View.VISIBLE);
                            rl_tranparent.setVisibility(View.VISIBLE);
                            ll_scroll.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rl_cursor3.setBackgroundColor(getResources().getColor(R.color.toptitle));
                        rl_cursor2.setBackgroundColor(getResources().getColor(R.color.white));
                        sendRoadInfo.setVisibility(View.GONE);
                        roadInfoList.setVisibility(View.GONE);
                        rl_tranparent.setVisibility(View.GONE);
                        ll_scroll.setVisibility(View.GONE);
                    }
                    currentTabIndex = position;
                }
            });
            // Keeps up to three pages on each side alive, so the chat fragment is not destroyed
            // when page 1 is shown.
            viewpage.setOffscreenPageLimit(3);
        } else if (mConversationType == Conversation.ConversationType.PRIVATE) {
            // In private chats the floating button becomes a draggable shortcut to the order pool
            // web page, which receives the user's token and id.
            tv_xiangyuanxinxi.setOnTouchListener(mMoveImage);
            tv_xiangyuanxinxi.setVisibility(View.VISIBLE);
            tv_xiangyuanxinxi.setText("订单\n池");
            tv_xiangyuanxinxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MainWebViewActivity.class);
                    intent.putExtra("WqbUrl", "http://newapp.app.example/sysorder/?token=" + UserManager.getInstance().getToken() +
                            "&userId=" + UserManager.getInstance().getUserId() + "#/pages/order/orderList/components/orderPool/index");
                    intent.putExtra("title", "订单池");
                    mContext.startActivity(intent);
                }
            });
        }
        // The adapter is set only if the fragment already exists. Otherwise enterFragment sets a
        // new adapter when the fragment is created after reconnecting.
        if (fragment != null) {
            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
            viewpage.setAdapter(myPagerAdapter);
        }

        // Starts the 10-second road refresh for the road and notice groups. The first run waits 10
        // seconds because the initial load has already been requested above.
        if ("3".equals(mTargetId) || "4".equals(mTargetId) || "5".equals(mTargetId) || "11".equals(mTargetId)) {
            mHandler2.postDelayed(roadInfoRunnable, 10000);
        }
    }

    /**
     * Shows the customer-service announcement bar when the fragment reports one. The bar becomes
     * clickable, with an arrow, only when a URL comes with it.
     */
    private void setAnnounceListener() {
        if (fragment != null) {
            fragment.setOnShowAnnounceBarListener(
                    new ConversationFragmentEx.OnShowAnnounceListener() {
                        @Override
                        public void onShowAnnounceView(String content, final String url) {
                            layout_announce.setVisibility(View.VISIBLE);
                            tv_announce.setText(content);
                            layout_announce.setClickable(false);

                            if (!TextUtils.isEmpty(url)) {
                                iv_arrow.setVisibility(View.VISIBLE);
                                layout_announce.setClickable(true);
                                layout_announce.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String uri = url;
                                        if (!TextUtils.isEmpty(uri)) {
                                            if (!uri.toLowerCase().startsWith("http") && !uri.toLowerCase().startsWith("https")) {
                                                uri = "http://" + uri;
                                            }
                                            // The package is set on the action so that only this
                                            // app's web-view activity can receive the URL.
                                            Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                                            intent.setPackage(v.getContext().getPackageName());
                                            intent.putExtra("url", uri);
                                            v.getContext().startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                iv_arrow.setVisibility(View.GONE);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Chooses how to reach the chat fragment. Links from a push always reconnect. Other rong links
     * reconnect only when the IM client is unconnected. Any path containing "conversation/system"
     * is sent to MainActivity instead.
     */
    private void isPushMessage(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        if (intent.getData().getScheme().equals("rong")
                && intent.getData().getQueryParameter("isFromPush") != null) {
            // From a push, this shows the loading dialog and always goes through enterActivity,
            // which reconnects before the fragment is built.
            if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
                // 从推送进入

                if (mDialog != null && !mDialog.isShowing()) {
                    mDialog.show();
                }
                isFromPush = true;
                enterActivity();
            } else {
                // When the IM client is unconnected, it must reconnect first. A system
                // conversation is handed to MainActivity with the flag set, and every stacked
                // activity is closed.
                if (RongIM.getInstance()
                        .getCurrentConnectionStatus()
                        .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED)) {

                    if (mDialog != null && !mDialog.isShowing()) {
                        mDialog.show();
                    }
                    if (intent.getData().getPath().contains("conversation/system")) {
                        Intent intents = new Intent(mContext, MainActivity.class);
                        intents.putExtra("systemconversation", true);
                        startActivity(intents);
                        SealAppContext.getInstance().popAllActivity();
                        finish();
                        return;
                    } else {
                        enterActivity();
                    }

                } else {
                    if (intent.getData().getPath().contains("conversation/system")) {
                        Intent intents = new Intent(mContext, MainActivity.class);
                        intents.putExtra("systemconversation", true);
                        startActivity(intents);
                        SealAppContext.getInstance().popAllActivity();
                        finish();

                        return;
                    } else {
                        enterFragment(mConversationType, mTargetId);
                    }
                }
            }
        } else {
            // A non-rong URI, or one without isFromPush, connects after 300 ms if the client is
            // unconnected. If already connected, it builds the fragment at once.
            if (RongIM.getInstance()
                    .getCurrentConnectionStatus()
                    .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED)) {
                if (mDialog != null && !mDialog.isShowing()) {
                    mDialog.show();
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enterActivity();
                    }
                }, 300);

            } else {
                enterFragment(mConversationType, mTargetId);
            }
        }
    }

    /**
     * A cached token equal to "default" sends the user to login and closes the activity stack. Any
     * other value is used to reconnect.
     */
    private void enterActivity() {
        String cacheToken = sp.getString("rongtoken", "");
        if (cacheToken.equals("default")) {
            NLog.e("ConversationActivity push", "push2");
            startActivity(new Intent(this, LoginActivity.class));
            SealAppContext.getInstance().popAllActivity();
        } else {
            NLog.e("ConversationActivity push", "push3");
            reconnect(cacheToken);
        }
    }

    /**
     * On success, dismisses the loading dialog and builds the chat fragment. On a connection
     * error, it goes to login and closes every stacked activity.
     */
    private void reconnect(String token) {

        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Log.i(TAG, "---onSuccess--" + userId);
                NLog.e("ConversationActivity push", "push4");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                enterFragment(mConversationType, mTargetId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                Log.e(TAG, "---onTokenIncorrect--");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                startActivity(new Intent(ConversationActivityNew.this, LoginActivity.class));
                SealAppContext.getInstance().popAllActivity();
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }
        });
    }

    /**
     * Returns the chat fragment, which is null until enterFragment has run.
     */
    public ConversationFragmentEx getFragment() {
        if (fragment != null) {
            return fragment;
        }
        return null;
    }

    /**
     * Creates the chat fragment for this conversation and puts it in pager slot 0. If mFragments
     * is not built yet, onCreate adds the fragment itself when it builds the list.
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        fragment = new ConversationFragmentEx();
        // For a private chat with target 42, the URI has path /conversation/private and query
        // targetId=42 under the rong scheme and the app's package name.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        // rong://appPackageName/conversation/conversationType?targetId=xxx
        fragment.setUri(uri);
        // FragmentPagerAdapter caches fragments it has created, so a new adapter is set here to
        // make the pager show the replacement.
        if (mFragments != null && !mFragments.isEmpty()) {
            mFragments.set(0, fragment);
            viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        }
    }

    /**
     * Picks the title for the conversation type. Groups and private chats use the title field.
     * Discussions and public services ask the IM SDK asynchronously. System, customer-service and
     * unknown types use string resources.
     */
    private void setActionBarTitle(Conversation.ConversationType mConversationType, String mTargetId) {
        if (mConversationType == null) {
            return;
        }

        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            setPrivateActionBar(mTargetId);
        } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            setGroupActionBar(mTargetId);
        } else if (mConversationType.equals(Conversation.ConversationType.DISCUSSION)) {
            setDiscussionActionBar(mTargetId);
        } else if (mConversationType.equals(Conversation.ConversationType.CHATROOM)) {
            setTitle(title);
        } else if (mConversationType.equals(Conversation.ConversationType.SYSTEM)) {
            setTitle(R.string.de_actionbar_system);
        } else if (mConversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)) {
            setAppPublicServiceActionBar(mTargetId);
        } else if (mConversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)) {
            setPublicServiceActionBar(mTargetId);
        } else if (mConversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
            setTitle(R.string.main_customer);
        } else {
            setTitle(R.string.de_actionbar_sub_defult);
        }
    }

    /**
     * Shows the title field, or a loading notice until the group-detail callback fills it and
     * posts SET_TARGET_ID_TITLE.
     */
    private void setGroupActionBar(final String mTargetId) {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("正在加载中");
        }
    }

    /**
     * The public-service profile is fetched asynchronously. On an error the previous title stays.
     */
    private void setAppPublicServiceActionBar(String mTargetId) {
        if (mTargetId == null) {
            return;
        }

        RongIM.getInstance().getPublicServiceProfile(Conversation.PublicServiceType.APP_PUBLIC_SERVICE, mTargetId, new RongIMClient
                .ResultCallback<PublicServiceProfile>() {
            @Override
            public void onSuccess(PublicServiceProfile publicServiceProfile) {
                setTitle(publicServiceProfile.getName());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void setPublicServiceActionBar(String mTargetId) {
        if (mTargetId == null) {
            return;
        }

        RongIM.getInstance().getPublicServiceProfile(Conversation.PublicServiceType.PUBLIC_SERVICE, mTargetId, new RongIMClient
                .ResultCallback<PublicServiceProfile>() {
            @Override
            public void onSuccess(PublicServiceProfile publicServiceProfile) {
                setTitle(publicServiceProfile.getName());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Falls back to a generic discussion title without a target. If the user has left the
     * discussion, it shows a "not in discussion" title and rebuilds the options menu.
     */
    private void setDiscussionActionBar(String mTargetId) {
        if (mTargetId == null) {
            setTitle("讨论组");
            return;
        }

        RongIM.getInstance().getDiscussion(mTargetId, new RongIMClient.ResultCallback<Discussion>() {
            @Override
            public void onSuccess(Discussion discussion) {
                setTitle(discussion.getName());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (errorCode.equals(RongIMClient.ErrorCode.NOT_IN_DISCUSSION)) {
                    setTitle("不在讨论组中");
                    supportInvalidateOptionsMenu();
                }
            }
        });
    }

    /**
     * The literal text "null", which appears when a missing name has been turned into a string, is
     * replaced by the cached RongIM user name if the cache has one.
     */
    private void setPrivateActionBar(String mTargetId) {
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("null")) {
                if (!TextUtils.isEmpty(mTargetId)) {
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
                    if (userInfo != null) {
                        setTitle(userInfo.getName());
                    }
                }
            } else {
                setTitle(title);
            }
        } else {
            setTitle("正在加载中");
        }
    }

    /**
     * Public-service chats open the RongIM profile page. Other types open this app's detail
     * screens with the intent's extras passed on and the target id read back from the fragment.
     */
    private void enterSettingActivity() {
        if (mConversationType == Conversation.ConversationType.PUBLIC_SERVICE
                || mConversationType == Conversation.ConversationType.APP_PUBLIC_SERVICE) {
            RongIM.getInstance().startPublicServiceProfile(ConversationActivityNew.this, mConversationType, mTargetId);
        } else {
            // The target id is re-read from the first fragment's URI, so a target assigned after
            // creation is used for the detail screen.
            mTargetId = ((UriFragment) getSupportFragmentManager().getFragments().get(0))
                    .getUri().getQueryParameter("targetId");

            if (TextUtils.isEmpty(mTargetId)) {
                NToast.shortToast(mContext, "讨论组尚未创建成功");
            }

            Intent intent = null;

            if (mConversationType == Conversation.ConversationType.GROUP) {
                intent = new Intent(ConversationActivityNew.this, GroupDetailActivity.class);
                intent.putExtra("disscusionUri", getIntent().getStringExtra("disscusionUri"));
                intent.putExtra("disscusionName", getIntent().getStringExtra("disscusionName"));
                intent.putExtra("disscusion", getIntent().getStringExtra("disscusion"));
                intent.putExtra("disscusionId", getIntent().getStringExtra("disscusionId"));
                intent.putExtra("conversationType", Conversation.ConversationType.GROUP);

            } else if (mConversationType == Conversation.ConversationType.PRIVATE) {
                intent = new Intent(ConversationActivityNew.this, PrivateChatDetailActivity.class);
                intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                intent.putExtra("userUri", getIntent().getStringExtra("userUri"));
                intent.putExtra("userName", getIntent().getStringExtra("userName"));
                intent.putExtra("friendName", title);

            } else if (mConversationType == Conversation.ConversationType.DISCUSSION) {
                // Discussion details use request code 166 and return early. Group and private
                // details use 500, and onActivityResult reacts only to result code 501.
                intent = new Intent(ConversationActivityNew.this, DiscussionDetailActivity.class);
                intent.putExtra("TargetId", mTargetId);
                startActivityForResult(intent, 166);
                return;
            }

            intent.putExtra("TargetId", mTargetId);

            if (intent != null) {
                startActivityForResult(intent, 500);
            }
        }
    }

    /**
     * A result code of 501 from any started screen closes the whole activity stack.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 501) {
            SealAppContext.getInstance().popAllActivity();
        }
    }

    /**
     * Detaches everything onCreate attached to shared or static objects: the SealAppContext
     * reference, the call-member provider, the refresh timer, the typing listener, the activity
     * registration, the group-recall menu and the EventBus subscription.
     */
    @Override
    protected void onDestroy() {
        SealAppContext.context = null;
        RongCallKit.setGroupMemberProvider(null);
        if (mHandler2 != null) {
            mHandler2.removeCallbacks(roadInfoRunnable);
        }
        RongIMClient.setTypingStatusListener(null);
        SealAppContext.getInstance().popActivity(this);

        // 会话界面退出，清除撤回消息menu
        List<MessageItemLongClickAction> messageItemLongClickActions = RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions();

        // Looks for the long-press action titled 撤回群成员消息 (recall group member message). If several
        // share the title, the last one found is removed.
        MessageItemLongClickAction removeMenu = null;
        for (MessageItemLongClickAction action : messageItemLongClickActions) {
            if (action.getTitle(this).equals("撤回群成员消息")) {
                removeMenu = action;
            }
        }

        if (removeMenu != null) {
            RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(removeMenu);
        }
        if (EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().unregister(mContext);
        }
        super.onDestroy();
    }

    /**
     * Back first goes to the fragment. If the fragment does not consume it, this closes to
     * MainActivity when opened from a push, or asks to stop location sharing if that is active.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (fragment != null && !fragment.onBackPressed()) {
                if (isFromPush) {
                    isFromPush = false;
                    startActivity(new Intent(this, MainActivity.class));
                    SealAppContext.getInstance().popAllActivity();
                } else {
                    if (fragment.isLocationSharing()) {
                        fragment.showQuitLocationSharingDialog(this);
                        return true;
                    } else if (mConversationType.equals(Conversation.ConversationType.CHATROOM)
                            || mConversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {

                        SealAppContext.getInstance().popActivity(this);
                    } else {

                        SealAppContext.getInstance().popActivity(this);
                    }
                }
            }
        }

        // Returning false lets the system perform its normal back handling, so the activity still
        // closes after the cleanup above.
        return false;
    }

    //  隐藏键盘
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view has a
        // window token, since hiding needs that token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Set by the RongCallKit member provider in onCreate. getGroupMembersForCall's callbacks
     * report the member ids to it.
     */
    private RongCallKit.OnGroupMembersResult mCallMemberResult;

    /**
     * Collects the user ids of the group members and reports them to the call kit. Null members
     * are skipped. An error reports null instead of a list.
     */
    private void getGroupMembersForCall() {
        SealUserInfoManager.getInstance().getGroupMembers(mTargetId, new SealUserInfoManager.ResultCallback<List<GroupMember>>
                () {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                ArrayList<String> memberIdList = new ArrayList<>();
                if (groupMembers != null) {
                    for (GroupMember groupMember : groupMembers) {
                        if (groupMember != null)
                            memberIdList.add(groupMember.getUserId());
                    }
                }
                mCallMemberResult.onGotMemberList(memberIdList);
            }

            @Override
            public void onError(final String errString) {
                mCallMemberResult.onGotMemberList(null);
            }
        });
    }

    /**
     * The left header button finishes the activity. The right button opens the settings screen
     * unless group detail has not loaded yet.
     */
    @Override
    public void onClick(View v) {
        int currentTabIndex = this.currentTabIndex;
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Evaluated as (title unchanged from the intent AND group) OR empty title. A group
                // whose title is still the intent's value has not received its detail yet, so
                // settings are refused with a retry notice.
                if (TextUtils.equals(getIntent().getData().getQueryParameter("title"), title)
                        && mConversationType == Conversation.ConversationType.GROUP || "".equals(title)) {
                    ToastUtils.showShort(ConversationActivityNew.this, "网络延迟，请稍后重试");
                } else {
                    enterSettingActivity();
                }
                break;
            default:
                break;
        }
        if (this.currentTabIndex != currentTabIndex) {
            viewpage.setCurrentItem(currentTabIndex, false);
        }
        this.currentTabIndex = currentTabIndex;
    }

    /**
     * Same back logic as onKeyDown, with the keyboard hidden first. Chatrooms and customer service
     * pop only this activity; every other type closes the whole stack.
     */
    @Override
    public void onHeadLeftButtonClick(View v) {
        if (fragment != null && !fragment.onBackPressed()) {
            if (fragment.isLocationSharing()) {
                fragment.showQuitLocationSharingDialog(this);
            } else {
                hintKbTwo();
                if (isFromPush) {
                    isFromPush = false;
                    startActivity(new Intent(this, MainActivity.class));
                }
                if (mConversationType.equals(Conversation.ConversationType.CHATROOM)
                        || mConversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                    SealAppContext.getInstance().popActivity(this);
                } else {
                    SealAppContext.getInstance().popAllActivity();
                }
            }
        }
    }

    /**
     * Runs the request on the IO scheduler and delivers the result on the main thread. Success
     * goes to onSucc, an invalid token restarts login, other codes go to onMessage, and exceptions
     * go to onFail.
     */
    void loadGroupChatDetail(Map<String, String> paramterMap, ApiCallBack<GroupChatDetailEntity> callBack) {
        ApiManager.loadGroupChatDetail(paramterMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<GroupChatDetailEntity>>() {
                    @Override
                    public void call(BaseEntity<GroupChatDetailEntity> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        System.out.println(throwable);
                        callBack.onFail();
                    }
                });
    }

    /**
     * List adapter for the road-condition entries. It reads the activity's shared list, so entries
     * change whenever the callbacks refill that list and notify.
     */
    class MyAdapter extends BaseAdapter {
        List<HighwayConditionEntity> list = new ArrayList<>();
        private Context context = null;

        public MyAdapter(Context context, List<HighwayConditionEntity> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * Uses the position as the id. handleData compares against the chat fragment's adapter,
         * not this one.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        private void add(HighwayConditionEntity msg) {
            if (list == null) {
                list = new ArrayList<>();
                list.add(msg);
            }
            list.add(msg);
            notifyDataSetChanged();
        }

        /**
         * Reuses row views through a ViewHolder stored as the tag, so findViewById runs only when
         * a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_road_info, parent, false);
                holder.text_item_listview_sendername = view.findViewById(R.id.roadinfo_sendername);
                holder.text_item_listview_date = view.findViewById(R.id.roadinfo_date);
                holder.text_item_listview_tel = view.findViewById(R.id.roadinfo_tel);
                holder.text_item_listview_content = view.findViewById(R.id.roadinfo_msg);
                holder.text_item_listview_head = view.findViewById(R.id.roadinfo_avator);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            String publishName = list.get(position).getPublishName();
            String content = list.get(position).getContent();
            Long time = list.get(position).getTime();
            String publish_tele = list.get(position).getPublish_tele();
            FrecsoUtils.loadImage(list.get(position).getHeading(), holder.text_item_listview_head);
            holder.text_item_listview_sendername.setText(publishName);
            holder.text_item_listview_content.setText(content);
            // A phone number is shown only if PhoneFormatCheckUtils accepts it. Otherwise the
            // field is cleared so a reused row does not keep an old number.
            if (PhoneFormatCheckUtils.IsTelephone(publish_tele)) {
                holder.text_item_listview_tel.setText(publish_tele);
            } else {
                holder.text_item_listview_tel.setText("");
            }
            holder.text_item_listview_date.setText(TimeUtil.timeLogicNew(time));
            return view;
        }

        class ViewHolder {
            private TextView text_item_listview_sendername;
            private TextView text_item_listview_date;
            private TextView text_item_listview_tel;
            private TextView text_item_listview_content;
            private SimpleDraweeView text_item_listview_head;
        }
    }

    /**
     * Loads road conditions and hands the entries to the caller. On success, after the callback
     * returns, it replaces remindString with the warm prompts whenever their first id differs from
     * warmId. With warmId 0, any non-zero first id triggers the rebuild.
     */
    public void getHighwayconditon(Map<String, String> paramterMap, ApiCallBack<List<HighwayConditionEntity>> callBack) {
        ApiManager.getHighwayconditon(paramterMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<HighwayConditionEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<HighwayConditionEntity>> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(baseEntity.getData());
                            // This runs after callBack.onSucc. Prompts that onSucc added from the
                            // entries are cleared again here whenever the warm-prompt id changed.
                            if (baseEntity.getData2().get(0).getId() != warmId) {
                                warmId = baseEntity.getData2().get(0).getId();
                                remindString.clear();
                                for (WarmP wram : baseEntity.getData2()) {
                                    remindString.add(wram.getWarmPrompt());
                                }
                            }
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

    /**
     * Serves the pages straight from mFragments. Replacing an entry therefore needs a new adapter,
     * as enterFragment does, because this adapter caches the fragments it has created.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 可见区域底部低于整体高度的三分之二时视为软键盘已显示
    private boolean isSoftShowing() {
        // With a decor height of 1920 px the threshold is 1280. A visible bottom at 1100 counts as
        // keyboard shown, and a bottom at 1800 does not.
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * Fetches the group's name, member count, avatar and permissions. It uses the same code
     * handling and threading as loadGroupChatDetail.
     */
    private void getSimpleGroupDetail(Map<String, String> paramterMap, ApiCallBack<SimpleGroupDetail> apiCallBack) {
        ApiManager.GROUPGROUPSIMPLEINFO(paramterMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<SimpleGroupDetail>>() {
                    @Override
                    public void call(BaseEntity<SimpleGroupDetail> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            apiCallBack.onSucc(baseEntity.getData());
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            apiCallBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        System.out.println(throwable);
                        apiCallBack.onFail();
                    }
                });
    }


    /**
     * Code 200 is the location request from the fuel-sharing button: when granted it opens that
     * page. Code 300 is the microphone request and only shows a notice on denial. Other codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("group", "11");
                intent.putExtra("WqbUrl", "http://dev.app.example:9090/shareGS?uid=" + UserManager.getInstance().getUserId());
                mContext.startActivity(intent);
            } else {
                ToastUtils.showShort(ConversationActivityNew.this, "开启权限失败，请前往设置中添加!");
            }
            return;
        } else if (requestCode != 300) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else {
            ToastUtils.showShort(ConversationActivityNew.this, "开启权限失败，请前往设置中添加!");
        }
    }

    /**
     * True while the user is in road-report mode from sendRoadInfo or a report button. A second
     * sendRoadInfo click clears it along with the input.
     */
    private boolean isSendRoadInfo = false;
    private boolean runFlag = true;// 用于标记是否执行UI改变操作

    private int index = 0;
    /**
     * Warm-prompt texts collected from road-condition responses. getHighwayconditon and
     * roadInfoRunnable clear and refill it.
     */
    private List<String> remindString = new ArrayList<>();
    private List<HighwayConditionEntity> list = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * One sentence per road entry, built with the publisher, relative time and content. It is
     * rebuilt together with list.
     */
    private ArrayList<String> roadList = new ArrayList<>();
    /**
     * State of the voide speaker toggle. onCreate sets it to false before the first display.
     */
    boolean isTrue = true;

    /**
     * Expands roadInfoList to max if it is hidden, and otherwise animates it to height 0.
     * animatorClose leaves the view visible at zero height.
     */
    public void llClick(View view, int max) {
        if (roadInfoList.getVisibility() == View.GONE) {
            animatorOpen(roadInfoList, max, 0);
        } else {
            animatorClose(roadInfoList, 0);
        }
    }

    /**
     * Builds a centred bottom-style dialog with three buttons. Private chats get order, send-order
     * and rating links. Groups "1"/"2" get market, send-order and empty-truck links, and group "7"
     * gets container, yard and complaint links.
     */
    private void showDialog() {
        Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        View view = FrameLayout.inflate(mContext, R.layout.lay_group_help, null);
        ImageView imageViewDel = view.findViewById(R.id.group_delete);
        imageViewDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        ImageView imageView = view.findViewById(R.id.group_title_icon);
        TextView first_button = view.findViewById(R.id.first_button);
        TextView second_button = view.findViewById(R.id.second_button);
        TextView thrid_button = view.findViewById(R.id.thrid_button);
        // Each button dismisses the dialog before it opens its web page, so back from the page
        // returns to the chat rather than to the dialog.
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.kuaijiecaozuo));
            first_button.setText("订单");
            first_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCameraDialog.dismiss();
                    Intent intent = new Intent(mContext, MainWebViewActivity.class);
                    intent.putExtra("flag", "订单市场");
                    intent.putExtra("WqbUrl", "http://im.app.example/appBusinessMarket?token=" + UserManager.getInstance().getToken() +
                            "&activeTab=1" + "&token=" + UserManager.getInstance().getToken());
                    mContext.startActivity(intent);
                }
            });

            second_button.setText("发单");
            second_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCameraDialog.dismiss();
                    Intent intent = new Intent(mContext, MainWebViewActivity.class);
                    intent.putExtra("flag", "拼卖发单");
                    intent.putExtra("WqbUrl", "http://im.app.example/appSendMarket?groupId=" + mTargetId + "&userId=" + UserManager.getInstance().getToken());
                    mContext.startActivity(intent);
                }
            });

            thrid_button.setText("评价");
            thrid_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCameraDialog.dismiss();
                    Intent intent = new Intent(mContext, MainWebViewActivity.class);
                    intent.putExtra("flag", "评价");
                    intent.putExtra("WqbUrl", "http://bs.app.example/Evaluate_page");
                    mContext.startActivity(intent);
                }
            });
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            // Other group ids leave the buttons with their layout text and no click handlers.
            switch (mTargetId) {
                case "1":
                case "2":
                    imageView.setBackground(mContext.getResources().getDrawable(R.drawable.pinmaizhushou));
                    first_button.setText("市场");
                    first_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCameraDialog.dismiss();
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "订单市场");
                            intent.putExtra("WqbUrl", "http://im.app.example/appBusinessMarket?userId=" + UserManager.getInstance().getUserId() + "&activeTab=1" +
                                    "&token=" + UserManager.getInstance().getToken());
                            mContext.startActivity(intent);
                        }
                    });

                    second_button.setText("发单");
                    second_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCameraDialog.dismiss();
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "拼卖发单");
                            intent.putExtra("WqbUrl", "http://im.app.example/appSendMarket?groupId=" + mTargetId + "&userId=" + UserManager.getInstance().getToken());
                            mContext.startActivity(intent);
                        }
                    });

                    thrid_button.setText("空车");
                    thrid_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCameraDialog.dismiss();
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "空车设置");
                            intent.putExtra("WqbUrl", "http://im.app.example/appSendNoCardMarket?groupId=" + mTargetId + "&userId=" + UserManager.getInstance().getToken());
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case "7":
                    imageView.setBackground(mContext.getResources().getDrawable(R.drawable.kuaijiecaozuo));
                    first_button.setText("箱源");
                    first_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCameraDialog.dismiss();
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "箱源播报");
                            intent.putExtra("WqbUrl", "http://bs.app.example:80/appjson_container?groupID=");
                            mContext.startActivity(intent);
                        }
                    });

                    second_button.setText("堆场");
                    second_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCameraDialog.dismiss();
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "堆场电话");
                            intent.putExtra("WqbUrl", "http://bs.app.example/appjson_storage");
                            mContext.startActivity(intent);
                        }
                    });

                    thrid_button.setText("k投诉");
                    thrid_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCameraDialog.dismiss();
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("flag", "投诉");
                            intent.putExtra("WqbUrl", "http://bs.app.example/complaint_page");
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        // The window is centred at offset 0,0 and sized to its content, with a custom enter and
        // exit animation style.
        mCameraDialog.setContentView(view);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        view.measure(0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    Handler mHandler3 = new Handler();
    // 定时刷新路况信息
    Handler mHandler2 = new Handler();
    /**
     * Polls the road conditions every 10 seconds for groups "3", "4", "5" and "11", rebuilding the
     * lists only when the first message id changes. It reposts itself after each request has been
     * started, without waiting for the response.
     */
    Runnable roadInfoRunnable = new Runnable() {
        public void run() {
            if ("3".equals(mTargetId) || "4".equals(mTargetId) || "5".equals(mTargetId) || "11".equals(mTargetId)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("groupId", mTargetId);

                getHighwayconditon(params, new ApiCallBack<List<HighwayConditionEntity>>() {
                    @Override
                    public void onSucc(List<HighwayConditionEntity> data) {
                        // The first entry's message id decides whether anything is new. A change
                        // further down the list, with the same first id, is not picked up.
                        if (firstHighwayConditonId != data.get(0).getMessageId()) {
                            list.clear();
                            roadList.clear();
                            remindString.clear();
                            // Resetting warmId to 0 makes getHighwayconditon refill remindString
                            // from the warm prompts after this callback returns.
                            warmId = 0;
                            firstHighwayConditonId = data.get(0).getMessageId();
                            for (HighwayConditionEntity highwayCondition : data) {
                                if (!"".equals(highwayCondition.getContent())) {
                                    list.add(highwayCondition);
                                    roadList.add(highwayCondition.getPublishName() + "发布于" +
                                            TimeUtil.timeLogicNew(highwayCondition.getTime()) + "的路况信息。" +
                                            highwayCondition.getContent() + "。");
                                }
                            }
                            // The rebuild happens on the main thread, but the list refresh is sent
                            // through mHandler so that index and runFlag reset together with it.
                            mHandler.sendEmptyMessage(DATA_CHANG);
                        }
                    }

                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onMessage(int code, String message) {
                    }
                });

                // Reposts only while the target is a road or notice group. onDestroy, and the
                // fuel-sharing click, remove it from mHandler2.
                mHandler2.postDelayed(this, 10000);
            }
        }
    };

    /**
     * 显示视图，并把它的高度从 start 以动画变化到 max
     */
    private void animatorOpen(View view, int max, int start) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, start, max);
        animator.start();
    }

    /**
     * Shrinks the view from its current height to end. The view stays visible at the final height,
     * and the end listener does nothing.
     */
    private void animatorClose(final View view, int end) {
        ValueAnimator animator = createDropAnimator(view, view.getHeight(), end);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Animates the view's layout height from start to end, with one layout pass for each frame.
     * Going from 0 to 600 grows the view downward from nothing to 600 px.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Group permissions from the group-detail response. getIsManageGroup 1 or 2 opens
     * SendRoadInfoActivity; other levels report through the chat input.
     */
    GroupPurview groupPurviewVo;
    /**
     * Makes a floating button draggable and snaps it to the nearer screen edge on release. lastX
     * and lastY are the touch point within the view from ACTION_DOWN, and left and top are the
     * view's position at that moment.
     */
    private View.OnTouchListener mMoveImage = new View.OnTouchListener() {

        private int lastX;
        private int lastY;
        int left;
        int top;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int ea = event.getAction();
            final int X = (int) event.getX();
            final int Y = (int) event.getY();
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int x = windowManager.getDefaultDisplay().getWidth();
            int y = windowManager.getDefaultDisplay().getHeight();
            switch (ea) {
                case MotionEvent.ACTION_DOWN: // 按下
                    lastX = X;
                    lastY = Y;
                    left = view.getLeft();
                    top = view.getTop();
                    break;
                // Offsets the view by the finger's movement relative to the down point. Because
                // getX is relative to the moved view, each frame applies only the newest step.
                case MotionEvent.ACTION_MOVE: // 移动
                    int dx = X - lastX;
                    int dy = Y - lastY;
                    int l = view.getLeft() + dx;
                    int b = view.getBottom() + dy;
                    int r = view.getRight() + dx;
                    int t = view.getTop() + dy;

                    view.layout(l, t, r, b);

                    break;
                case MotionEvent.ACTION_UP: // 抬起，吸附到左右边缘
                    int dxl = X - lastX;
                    int dyl = Y - lastY;
                    // On release the view snaps right if its left edge, plus the last offset, is
                    // past half the screen width. With a 1080 px width, a left edge of 600 goes to
                    // the right edge and 300 goes to the left.
                    if (Math.abs(left - view.getLeft()) <= 10 && Math.abs(top - view.getTop()) <= 10) {
                        if (view.getLeft() + dxl > (x / 2)) {
                            view.layout(x - view.getWidth(), view.getTop() + dyl, x, view.getBottom() + dyl);
                        } else {
                            view.layout(0, view.getTop() + dyl, view.getWidth(), view.getBottom() + dyl);
                        }
                    } else {
                        if (view.getLeft() + dxl > (x / 2)) {
                            view.layout(x - view.getWidth(), view.getTop() + dyl, x, view.getBottom() + dyl);
                        } else {
                            view.layout(0, view.getTop() + dyl, view.getWidth(), view.getBottom() + dyl);
                        }
                        // A drag of more than 10 px on either axis is consumed, so the button's
                        // click does not fire. A smaller move falls through and returns false,
                        // letting the click through.
                        return true;
                    }
                    break;
            }
            return false;
        }
    };

    private RelativeLayout rl_tranparent;
    private TextView tranparent;

    TextView tv_group_help;

    /**
     * Drags rl_tranparent vertically and resizes roadInfoList so the list ends at the finger. On
     * its first touch it also installs a one-time layout listener that collapses the list when the
     * soft keyboard appears.
     */
    private View.OnTouchListener shopCarSettleTouch = new View.OnTouchListener() {
        int lastX;
        int lastY;
        boolean layoutListenerAdded;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

                //判断输入框是否打开
                if (fragment.getEditText()!=null && !layoutListenerAdded) {
                    // The flag makes sure the layout listener is added only once, however many
                    // touch events arrive.
                    layoutListenerAdded = true;
                    fragment.getEditText().getInputEditText()
                            .getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (isSoftShowing()) {
                                        //软键盘显示时收起路况列表
                                        ll_scroll.setVisibility(View.GONE);
                                        animatorClose(roadInfoList, 0);
                                    }
                                }
                            });
                }


            int action = event.getAction();

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    // 按下后继续按当前位置执行一次移动处理
                case MotionEvent.ACTION_MOVE:
                    // Only the vertical offset is applied. Left and right keep the view's current
                    // values, so the handle cannot move sideways.
                    int newX = (int) event.getRawX();
                    int newY = (int) event.getRawY();
                    int offsetX = newX - lastX;
                    int offsetY = newY - lastY;
                    int oldY = lastY;

                    int newLeft = v.getLeft();
                    int newBottom = v.getBottom() + offsetY;
                    int newRight = v.getRight();
                    int newTop = v.getTop() + offsetY;
                    //限定坐标（防止拖出屏幕外）
                    if (newLeft < 0) {
                        newLeft = 0;
                        newRight = newLeft + v.getWidth();
                    }
                    if (newTop < 0) {
                        newTop = 0;
                        newBottom = newTop + v.getHeight();
                    }
                    if (newRight > width) {
                        newRight = width;
                        newLeft = newRight - v.getWidth();
                    }
                    if (newBottom > height) {
                        newBottom = height;
                        newTop = newBottom - v.getHeight();
                    }

                    // 获取输入框的高度
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    // The chat input is measured without limits to get its natural height, which
                    // sets how far down the list may grow.
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    fragment.getEditText().measure(widthSpec, heightSpec);
                    int editHeight = fragment.getEditText().getMeasuredHeight();
                    v.layout(newLeft, newTop, newRight, newBottom);

                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();

                    // height1 is the header height plus the tab row height, which is where the
                    // list begins on screen.
                    int height1 = mHeadLayout.getLayoutParams().height + ll_scroll.getLayoutParams().height;

                    // Example with a 150 px header and a 100 px tab row (height1 250): a finger at
                    // y 300 gives percent 50, which is at most 100, so the list collapses to 0.
                    int percent = lastY - height1;
                    if (percent <= ll_scroll.getLayoutParams().height) {
                        animatorOpen(roadInfoList, 0, 0);
                    } else {
                        int bottomLimit = height - editHeight;
                        if (percent > bottomLimit - height1 - ll_scroll.getLayoutParams().height) {
                            // Continuing with a 1920 px screen and a 200 px input: bottomLimit is
                            // 1720 and the cutoff is 1370. A finger at 1700 (percent 1450) caps
                            // the list at 1720−500−100=1120. A finger at 900 animates it to 650.
                            animatorOpen(roadInfoList, bottomLimit - height1 * 2 - ll_scroll.getLayoutParams().height, oldY - height1);
                        } else {
                            animatorOpen(roadInfoList, lastY - height1, oldY - height1);
                        }
                    }
                    v.postInvalidate();
                    break;
                case MotionEvent.ACTION_UP:


                    break;
            }
            // Every event is consumed, so the handle never passes touches through to views
            // underneath.
            return true;
        }

    };


    private ImageView voide;
    /**
     * Nothing happens if the microphone permission is already granted. Otherwise a dialog explains
     * the need, and confirming requests it with code 300, which onRequestPermissionsResult
     * handles.
     */
    private void requestVoicePermission(){
        String[] permissions = {Manifest.permission.RECORD_AUDIO};

        if (!PermissionCheckUtil.checkPermissions(mContext, permissions)) {
            CustomDialog.showCustomMessageNoTileEdit2(mContext, "您尚未给示例应用录音权限，需要录音权限才能使用",
                    "暂时不想", "立即允许", new DialogOnclick() {
                        @Override
                        public void confirm() {
                            ActivityCompat.requestPermissions(ConversationActivityNew.this, permissions, 300);
                        }

                        @Override
                        public void cancel() {
                            ToastUtils.showLong(mContext, "需要您给app录音权限才能使用");
                        }
                    });
        }
    }
    private Handler voicehander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 34:
                    break;
                // Message 1000 carries text in obj. It is placed after the road-report prefix in
                // the chat input, and the cursor moves to the end.
                case 1000:
                    String s = (String) msg.obj;
                    fragment.getEditText().getInputEditText().setText("上报路况: "+s);
                    fragment.getEditText().getInputEditText().setSelection(("上报路况: "+s).length());
                    break;

            }
        }
    };
}
