/*
 * Drives a RecyclerView feed of posts: each DynamicEntity is shown in one of four row layouts,
 * chosen by whether it carries forwarded JSON and by the type number inside it. convert fills a
 * row's header, body text with clickable spans, images or video, counters and inline comments, and
 * it also starts a request for the praise-name list. A per-row MyClickListener sends taps to
 * detail screens, to the action popup, and to the praise, comment, delete and share calls. Every
 * network call goes through ApiManager with RxJava, doing its I/O on a background thread and
 * handling the result on the main thread. Results update that row's views in place rather than
 * rebinding the row, so the adapter data and the on-screen views must be kept in step by hand.
 */
package net.calrolix.playticketbar.calrolix.find.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SpanStringUtils;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.ExpandableTextView;
import net.calrolix.playticketbar.calrolix.base.widget.LinkClickSpan;
import net.calrolix.playticketbar.calrolix.base.widget.LinkSpecMethod;
import net.calrolix.playticketbar.calrolix.base.widget.NineGridView;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.GridDivider;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.find.newfind.NewHomeActivity;
import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.find.view.PersonDetailDynamicFragment;
import net.calrolix.playticketbar.calrolix.home.AnimUtil;
import net.calrolix.playticketbar.calrolix.home.view.ActivityDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.DemandDetailActivity;
import net.calrolix.playticketbar.calrolix.message.view.chatVideo.VideoPlayDialog;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TopicAdapter extends RecyclerAdapter<DynamicEntity> {

    /**
     * Entity type numbers. convert, getDefItemViewType and the click handlers test raw ints with
     * these same values; for example, type 7 is the one whose card shows a ticket name and a red
     * subtitle, and type 11 is the one whose forwarded content is split on "###".
     */
    public static final int DYNAMIC = 1;
    public static final int ACTIVITY = 2;
    public static final int DEMAND = 3;
    public static final int CARD = 4;
    public static final int INVITECODE = 5;
    public static final int GROUPCHAT = 6;
    public static final int COUPON = 7;
    public static final int SHOP = 8;
    public static final int ONECITY = 10;
    public static final int ARTICLE = 11;
    /**
     * Message "what" code sent to the handler passed to setHandler once a post delete succeeds. It
     * is sent only when a handler has been set.
     */
    public static final int DEL_SUCC = 17;
    /**
     * Row view-type codes returned by getDefItemViewType and switched on in onCreateItemViewHolder
     * and convert. They overlap numerically with the entity type numbers above (IMG and DYNAMIC
     * are both 1), so a view type must never be compared with getType().
     */
    public static final int IMG = 1;
    public static final int LINK = 2;
    public static final int IMG_SHARE = 3;
    public static final int LINK_SHARE = 4;
    public static final int VIDEO = 5;
    /**
     * Format strings for inline comment lines. Index 0 is a top-level comment and index 1 is a
     * reply. Names are wrapped in '$' so that detectPerson and userClick can find them:
     * format(actionToken[0], "userA", "hi") gives "$userA$：hi", and format(actionToken[1],
     * "userA", "userB", "ok") gives "$userA$回复$userB$：ok".
     */
    private String[] actionToken = {"$%1s$：%2s", "$%1s$回复$%2s$：%3s", "$%1s$ | $%2s$ %3s"};
    /**
     * Holder of the row whose share dialog was opened most recently. It is set just before
     * ShareDiogView is created.
     */
    BaseViewHolder curHelper;
    /**
     * Dialogs are kept in fields because their button handlers are built before show() returns the
     * Dialog. dialog1 confirms a post delete, dialog2 confirms a comment delete and dialog3 is the
     * long-press menu; each handler dismisses through the field, which is assigned right after
     * show().
     */
    Dialog dialog1;
    Dialog dialog2;
    Dialog dialog3;
    /**
     * Chooses which host opens the comment editor (the activity when true, the fragment when
     * false). When true, avatar taps are also routed through MyClickListener.
     */
    boolean fromHome = true;
    /**
     * Host fragment. Its activity is used for dialogs, clipboard access, the popup inflater and
     * the window alpha, so these paths need the fragment to be attached.
     */
    Fragment fragment;
    private LayoutInflater lay;
    GridDivider gridDivider;
    AnimUtil animUtil;
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    /**
     * Current window alpha written by toggleBright; 1 means undimmed.
     */
    private float bgAlpha = 1f;
    /**
     * Direction flag for toggleBright. It flips at the end of every animation run, so successive
     * calls alternate between dimming and restoring.
     */
    private boolean bright = false;
    /**
     * One field shared by all rows. convert and the show_more click both reassign it, so showpop
     * anchors the popup to the button of the row that was tapped.
     */
    private ImageButton show_more;
    private RelativeLayout fenxiang;
    private RelativeLayout pinglun;
    private RelativeLayout zan;
    private RelativeLayout shang;
    /**
     * The most recently shown action popup. The popup-item cases in MyClickListener dismiss it, so
     * they rely on showpop having run first.
     */
    PopupWindow mPopupWindow;
    /**
     * Measured size of the popup content and the height of the more button, all recorded by
     * showpop.
     */
    private int mShowMorePopupWindowWidth;
    private int mShowMorePopupWindowHeight;
    private int heightMoreBtnView;

    /**
     * Expand or collapse state per row, keyed by layout position and handed to
     * ExpandableTextView.setText. This lets a recycled view restore the right state for the row it
     * now shows.
     */
    SparseBooleanArray mCollapsedStatus;

    private LinkClickSpan.OnTextClickListener atUserClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable data) {
        }
    };

    private LinkClickSpan.OnTextClickListener urlClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable data) {
            Bundle bundle = new Bundle();
            bundle.putString("url", !text.contains("http") ? "http://" + text : text);
        }
    };

    /**
     * Tap handler for names in comment lines. data is the CommentEntity the span was built from,
     * and text is the tapped token still wrapped in '$'. A match on the commenter's name opens
     * that user and a match on pname opens the replied-to user; any other text is ignored.
     */
    private LinkClickSpan.OnTextClickListener userClick = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable data) {
            CommentEntity user = (CommentEntity) data;
            Bundle bundle = new Bundle();
            if (text.equals("$" + user.getUserName() + "$")) {
                bundle.putString("userId", user.getUserId() + "");
            } else if (text.equals("$" + user.getPname() + "$")) {
                bundle.putString("userId", user.getPuserId() + "");
            } else {
                return;
            }
            Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
        }
    };
    /**
     * Tap handler for plain spans. data is the post's DynamicEntity, and only types 1, 2 and 3
     * open the detail screen, with the target id and the type. Taps on other types do nothing.
     */
    private LinkClickSpan.OnTextClickListener normalClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable data) {
            DynamicEntity user = (DynamicEntity) data;
            if (user.getType() == 1 || user.getType() == 3 || user.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("activeId", user.getTargetId() + "");
                bundle.putInt("type", user.getType());
                Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
            }
        }
    };

    /**
     * Phone spans open the call, copy or add-contact menu. The host fragment's activity is used as
     * the dialog context.
     */
    private LinkClickSpan.OnTextClickListener phoneClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable data) {
            showContactPerson(fragment.getActivity(), text);
        }
    };

    /**
     * Optional listener for DEL_SUCC. It stays null until setHandler is called, and deleteDynamic
     * skips the message while it is null.
     */
    private Handler mHandler;

    public void setHandler(Handler hand) {
        mHandler = hand;
    }

    /**
     * Builds a three-item menu for a detected phone number. Item 0 dials with ACTION_CALL, which
     * places the call at once and needs the CALL_PHONE permission. Item 1 copies the number and
     * shows a toast. Item 2 opens a second menu to create a new contact or add the number to an
     * existing one.
     */
    public void showContactPerson(final Context context, final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(new String[]{"呼叫", "复制", "添加到手机通讯录"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_CALL);
                        it.setData(Uri.parse("tel:" + phone));
                        context.startActivity(it);
                        break;
                    case 1:
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(phone);
                        Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        AlertDialog.Builder build2 = new AlertDialog.Builder(context);
                        build2.setItems(new String[]{"创建新的联系人", "添加到现有联系人"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent;
                                switch (which) {
                                    case 0:
                                        // Opens the platform editor for a new contact, with the
                                        // phone field prefilled.
                                        Uri uri = ContactsContract.Contacts.CONTENT_URI;
                                        intent = new Intent(Intent.ACTION_INSERT, uri);
                                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                        context.startActivity(intent);
                                        break;
                                    case 1:
                                        // Each setType call replaces the MIME type set before it,
                                        // so the intent is sent with the raw_contact item type.
                                        // The number is attached as a work phone.
                                        intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                        intent.setType("vnd.android.cursor.item/person");
                                        intent.setType("vnd.android.cursor.item/contact");
                                        intent.setType("vnd.android.cursor.item/raw_contact");
                                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                        context.startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        build2.setCancelable(true);
                        build2.create().show();
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * The super call fixes home_list_item_words_image as the default row layout, which
     * onCreateItemViewHolder uses for IMG rows and for any unmatched type. context.getContext()
     * must not be null, so the fragment has to be attached when the adapter is created.
     */
    public TopicAdapter(Fragment context, List<DynamicEntity> data, boolean fromHome) {
        super(context.getContext(), R.layout.home_list_item_words_image, data);

        this.fromHome = fromHome;
        this.fragment = context;
        lay = LayoutInflater.from(mContext);
        mCollapsedStatus = new SparseBooleanArray();
        gridDivider = new GridDivider(mContext);
        animUtil = new AnimUtil();
    }

    /**
     * Binds one row. The steps run in this order: header fields and long-press menu, source label,
     * delete and praise state, listener wiring and the praise-name request, the body chosen by
     * view type, then the counters and the rebuilt inline comment list. Rows are recycled, so
     * every view a branch may change is set again on each bind.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final DynamicEntity item) {
        show_more = new ImageButton(fragment.getActivity());
        show_more = helper.getView(R.id.show_more);
        // The same relative time text goes into both the time and create_time views, since the
        // layouts may show either one.
        helper.setText(R.id.time, TimeUtil.timeLogic(item.getCreatedAt()));
        helper.setImageUrl(R.id.user_avator, item.getHeading());
        helper.setText(R.id.user_name, item.getTrueName());
        helper.setText(R.id.create_time, TimeUtil.timeLogic(item.getCreatedAt()));
        helper.setOnClickListener(R.id.user_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent itCard = new Intent(mContext, UserPersonDetailActivity.class);
                itCard.putExtra("userId", "" + item.getUserId());
                mContext.startActivity(itCard);
            }
        });
        helper.setText(R.id.user_tag, item.getCompany());
        // The verified badge shows only for auth status 3.
        helper.setVisible(R.id.ver, item.getAuthStatus() == 3);
        // A null top flag counts as not pinned; any non-zero value pins the row.
        if (item.getIsTop() != null) {
            helper.setVisible(R.id.top, item.getIsTop() != 0);
        } else {
            helper.setVisible(R.id.top, false);
        }
        // The menu depends on whether the post belongs to the signed-in user. Others' posts get
        // copy, block and cancel, and own posts get copy and cancel. getUser().getId() is unboxed,
        // so a signed-in user is required here. The method returns false, so the long press is not
        // marked as consumed.
        helper.setOnItemLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (item.getUserId().longValue() != UserManager.getInstance().getUser().getId().longValue()) {
                    CusAlert dialog = new CusAlert(mContext);
                    dialog.withItems(new CharSequence[]{"复制", "屏蔽该用户", "取消"}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:
                                    ClipboardManager cmb = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setText(item.getContent());
                                    Toast.makeText(fragment.getActivity(),
                                            "复制成功", Toast.LENGTH_LONG).show();
                                    dialog3.dismiss();
                                    break;
                                case 1:
                                    // Blocks the post's author. The Long user id is turned into a
                                    // string here and parsed back to an int inside rqMask.
                                    rqMask("" + item.getUserId());
                                    dialog3.dismiss();
                                    break;
                                case 2:
                                    dialog3.dismiss();
                                    break;
                            }
                        }
                    });
                    // The item handlers above dismiss through dialog3. They can only fire after
                    // this assignment, because the menu has to be on screen to be tapped.
                    dialog3 = dialog.show();
                } else {
                    CusAlert dialog = new CusAlert(mContext);
                    dialog.withItems(new CharSequence[]{"复制", "取消"}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:
                                    ClipboardManager cmb = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setText(item.getContent());
                                    Toast.makeText(fragment.getActivity(),
                                            "复制成功", Toast.LENGTH_LONG).show();
                                    dialog3.dismiss();
                                    break;
                                case 1:
                                    dialog3.dismiss();
                                    break;
                            }
                        }
                    });
                    dialog3 = dialog.show();
                }

                return false;
            }
        });
        // Prefixes the job line with a source label for source values 1 to 5. A null source shows
        // the job alone, and other values leave the view's text as it was.
        if (item.getDynamicSource() == null) {
            helper.setText(R.id.user_job, item.getJob());
        } else if (item.getDynamicSource() == 1) {
            helper.setText(R.id.user_job, "好友动态 " + item.getJob());
        } else if (item.getDynamicSource() == 2) {
            helper.setText(R.id.user_job, "关注的行业  " + item.getJob());
        } else if (item.getDynamicSource() == 3) {
            helper.setText(R.id.user_job, "我  " + item.getJob());
        } else if (item.getDynamicSource() == 4) {
            helper.setText(R.id.user_job, "推荐动态  " + item.getJob());
        } else if (item.getDynamicSource() == 5) {
            helper.setText(R.id.user_job, "关注的人  " + item.getJob());
        }

        // The delete control shows only when the post author is the signed-in user.
        helper.setVisible(R.id.delete,
                item.getUserId().longValue() == (UserManager.getInstance().getUser().getId().longValue()));

        // The praised state is held as the activated flag on both the icon and the count.
        // rqPraise(View,…) reads and flips this flag, and showpop mirrors it.
        helper.getView(R.id.praise).setActivated(item.getIsPraise() == 1);
        helper.getView(R.id.praiseNum).setActivated(item.getIsPraise() == 1);

        // A fresh listener is built on each bind, capturing this item and holder. All the row's
        // action views and the popup items then share it, and it dispatches on the view id.
        final MyClickListener listener = new MyClickListener(item, helper);
        helper.setOnClickListener(R.id.all_comments, listener);
        helper.setOnClickListener(R.id.share_layout, listener);
        helper.setOnClickListener(R.id.praise_layout, listener);
        helper.setOnClickListener(R.id.shang_layout, listener);
        helper.setOnClickListener(R.id.show_more, listener);
        // Tags the row with the item just bound. The praise-list callback compares this tag, so a
        // late response for an earlier item is dropped after the holder has been recycled.
        helper.itemView.setTag(R.id.all_zan, item);
        // Starts loading page 1 of the names of users who praised the post. The zan_layout view is
        // filled or hidden when the response arrives.
        rqPraise(1, item, helper);
        helper.setOnClickListener(R.id.delete, listener);

        final ExpandableTextView view = helper.getView(R.id.expand_text_view);
        // Holds the row's view type, not an adapter position. It is compared with LINK and
        // LINK_SHARE below.
        int position = helper.getItemViewType();
        if (position == LINK) {
            String content = null;
            String linkImg = null;
            String linkTitle = null;
            String linkSubTitle = null;
            // An original (not forwarded) post: types 2 and 3 get a fixed action label as body
            // text, and any other type leaves content null. The card shows the post's own image
            // and content.
            if (TextUtils.isEmpty(item.getForwardContent())) {
                if (item.getType() == 2) {
                    content = "发起了一个活动";
                } else if (item.getType() == 3) {
                    content = "发布了一个需求";
                }
                linkImg = item.getImgUrl();
                linkTitle = item.getContent();
                linkSubTitle = "";
            } else {
                // A forwarded post that getDefItemViewType put into LINK because its flag is 1.
                // Each type picks its own card title and subtitle. For example, type 7 uses the
                // ticket name as the title and the content as a red subtitle, while type 8 uses
                // the store name. An empty outer content falls back to a share label, except for
                // type 11, which always uses the outer content.
                DynamicEntity sEntity = App.getGson().fromJson(item.getForwardContent(), DynamicEntity.class);
                if (sEntity.getType() == 2) {
                    content = TextUtils.isEmpty(item.getContent()) ? "分享了一个活动" : item.getContent();
                    linkImg = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    linkSubTitle = "";
                } else if (sEntity.getType() == 3) {
                    content = TextUtils.isEmpty(item.getContent()) ? "分享了一个需求" : item.getContent();
                    linkImg = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    linkSubTitle = "";
                } else if (sEntity.getType() == 4) {
                    content = TextUtils.isEmpty(item.getContent()) ? "分享了一张名片" : item.getContent();
                    linkImg = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    linkSubTitle = "";
                } else if (sEntity.getType() == 5) {
                    content = TextUtils.isEmpty(item.getContent()) ? "分享了一个邀请码" : item.getContent();
                    linkImg = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    linkSubTitle = "";
                } else if (sEntity.getType() == 6) {
                    content = TextUtils.isEmpty(item.getContent()) ? "分享了一个群聊" : item.getContent();
                    linkImg = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    linkSubTitle = "";
                } else if (sEntity.getType() == 10) {
                    content = TextUtils.isEmpty(item.getContent()) ? "分享了一个99路" : item.getContent();
                    linkImg = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    linkSubTitle = "";
                } else if (sEntity.getType() == 7) {
                    content = TextUtils.isEmpty(item.getContent()) ? "分享了一张优惠券" : item.getContent();
                    linkImg = sEntity.getHeading();
                    linkTitle = sEntity.getTicketName();
                    linkSubTitle = sEntity.getContent();
                    ((TextView) helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.red6));
                } else if (sEntity.getType() == 8) {
                    content = TextUtils.isEmpty(item.getContent()) ? "分享了一个门店" : item.getContent();
                    linkImg = sEntity.getHeading();
                    linkTitle = sEntity.getStoreName();
                    linkSubTitle = sEntity.getContent();
                    ((TextView) helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                } else if (sEntity.getType() == 11) {
                    content = item.getContent();
                    linkImg = sEntity.getHeading();
                    linkTitle = sEntity.getShareTitle();
                    linkSubTitle = sEntity.getShareContent();
                }

            }
            helper.setImageUrl(R.id.link_img, linkImg);
            helper.setText(R.id.link_title, linkTitle);
            helper.setText(R.id.link_sub_title, linkSubTitle);
            // The subtitle is hidden whenever it is empty, which covers every type that sets it to
            // "".
            helper.setVisible(R.id.link_sub_title, !TextUtils.isEmpty(linkSubTitle));
            // A card tap is handled in MyClickListener's R.id.link case, which again tells
            // original posts from forwarded ones.
            helper.setOnClickListener(R.id.link, listener);

            // A LinkSpecMethod is set only when none is present, so a recycled TextView keeps the
            // one it already has and is not given a new one on each bind.
            final TextView tv = helper.getView(R.id.expandable_text);
            if (tv.getMovementMethod() == null) {
                tv.setMovementMethod(new LinkSpecMethod());
            }
            // Span pipeline: the detect calls collect phone numbers, mentions, labels and URLs;
            // linkToSpan applies them to spanString; then one click handler is registered per
            // TextType. Phone detection runs on the post's raw content while URL detection runs on
            // the displayed label, so the two can differ.
            LinkClickSpan detection = new LinkClickSpan(item);
            SpannableString spanString = SpanStringUtils.getEmotionContent(1, mContext, tv, content);
            detection.dectectPhone(item.getContent());
            detection.detectAt(spanString);
            detection.detectLabel(spanString);
            detection.dectectUrl(content);
            detection.linkToSpan(spanString);
            detection.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
            detection.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
            detection.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
            detection.setTextClicker(phoneClicker, LinkClickSpan.TextType.PHONE);
            // Passing the collapse map and the layout position restores this row's expanded or
            // collapsed state after recycling.
            view.setText(spanString, mCollapsedStatus, helper.getLayoutPosition());
            // Long press on the body offers a single copy item. It copies the post's raw content,
            // not the displayed label, and returns false, so the press is not marked as consumed.
            view.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder build2 = new AlertDialog.Builder(fragment.getActivity());

                    build2.setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    ClipboardManager cmb = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setText(item.getContent());
                                    Toast.makeText(fragment.getActivity(),
                                            "复制成功", Toast.LENGTH_LONG).show();
                                    break;

                            }
                        }
                    });
                    build2.setCancelable(true);
                    build2.create().show();
                    return false;
                }
            });
            // Link-style rows hide the source and job line that was filled in earlier in convert.
            helper.setVisible(R.id.user_job, false);

        } else if (helper.getItemViewType() == IMG) {


            // IMG rows are original posts of type 1, whose body is the post's own content. An
            // empty content clears the text so that a recycled row does not show an earlier post's
            // text.
            if (TextUtils.isEmpty(item.getContent())) {
                view.setText("");
            } else {
                final TextView tv = helper.getView(R.id.expandable_text);
                if (tv.getMovementMethod() == null) {
                    tv.setMovementMethod(new LinkSpecMethod());
                }
                LinkClickSpan detection = new LinkClickSpan(item);
                SpannableString spanString = SpanStringUtils.getEmotionContent(1, mContext, tv, item.getContent());
                detection.detectAt(spanString);
                detection.detectLabel(spanString);
                detection.dectectUrl(item.getContent());
                detection.dectectPhone(item.getContent());
                detection.linkToSpan(spanString);
                detection.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                detection.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                detection.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                detection.setTextClicker(phoneClicker, LinkClickSpan.TextType.PHONE);
                view.setText(spanString, mCollapsedStatus, helper.getLayoutPosition());
            }
            // Both media containers are hidden first, and the picture JSON then decides which one,
            // if any, becomes visible.
            helper.setVisible(R.id.fl_msg_video, false);
            helper.setVisible(R.id.imgs, false);
            // minPicture and maxPicture are JSON maps with keys "pic0", "pic1", and so on, holding
            // thumbnail and full-size URLs. If the min pic0 contains ".mp4" anywhere, the post is
            // a video: the max pic0 is the video URL, the max pic1 is its cover image, and imgUrl
            // holds the duration text. maxPicture must parse to a map whenever minPicture is not
            // empty.
            if (!TextUtils.isEmpty(item.getMinPicture())) {
                Map<String, String> maps = App.getGson().fromJson(item.getMinPicture(), new TypeToken<Map<String, String>>() {
                }.getType());
                Map<String, String> maps1 = App.getGson().fromJson(item.getMaxPicture(), new TypeToken<Map<String, String>>() {
                }.getType());
                String str = maps.get("pic0");

                if (str.lastIndexOf(".mp4") != -1) {
                    String videoUrl = maps1.get("pic0");
                    String videoTime = item.getImgUrl();
                    String videoImg = maps1.get("pic1");
                    SimpleDraweeView msgVideo = helper.getView(R.id.msg_video);
                    msgVideo.setAspectRatio(1);
                    FrecsoUtils.loadImage(videoImg, msgVideo);
                    helper.setText(R.id.tv_videoTime, videoTime);
                    helper.setVisible(R.id.fl_msg_video, true);
                    helper.setVisible(R.id.imgs, false);
                    // VideoPlayDialog receives the list in the order [video URL, cover URL].
                    final List<String> videoList = new ArrayList<>();
                    videoList.add(videoUrl);
                    videoList.add(videoImg);

                    helper.setOnClickListener(R.id.video_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new VideoPlayDialog(mContext, R.style.dialogstyle, videoList).show();
                        }
                    });

                } else {
                    helper.setVisible(R.id.fl_msg_video, false);
                    helper.setVisible(R.id.imgs, true);
                    NineGridView nineGridView = helper.getView(R.id.imgs);
                    List<ImageInfo> imageLst = new ArrayList<>();
                    // Builds one image entry per key, reading the keys pic0 to pic(n-1). For
                    // example, 3 keys give pic0, pic1 and pic2. If the keys are not numbered in
                    // order from 0, a lookup returns null for the missing number.
                    for (int i = 0; i < maps.keySet().size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(maps.get("pic" + i));
                        info.setBigImageUrl(maps1.get("pic" + i));
                        imageLst.add(info);
                    }
                    nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageLst));
                }
            }
            helper.setVisible(R.id.user_job, false);
        } else if (position == LINK_SHARE) {
            final DynamicEntity sEntity = App.getGson().fromJson(item.getForwardContent(), DynamicEntity.class);
            if (sEntity.getType() == 11) {
                // For forwarded articles (type 11) the content is split on "###" into title, URL
                // and cover. For example, "T###U###H" sets the share title T, the URL U and the
                // heading H. A content with fewer parts leaves the remaining fields as they were
                // parsed.
                String[] arrContent = sEntity.getContent().split("###");
                if (arrContent != null) {
                    if (arrContent.length > 0) {
                        sEntity.setShareTitle(arrContent[0]);
                    }
                    if (arrContent.length > 1) {
                        sEntity.setUrl(arrContent[1]);
                    }
                    if (arrContent.length > 2) {
                        sEntity.setHeading(arrContent[2]);
                    }
                }
            }
            // With no outer comment, the content view gets a "forwarded a …" label for the type
            // and is then hidden. With an outer comment, the view shows it and becomes visible.
            if (TextUtils.isEmpty(item.getContent())) {
                if (sEntity.getType() == 2) {
                    helper.setText(R.id.content_tv, "转发了一起活动");
                } else if (sEntity.getType() == 3) {
                    helper.setText(R.id.content_tv, "转发了一个需求");
                } else if (sEntity.getType() == 4) {
                    helper.setText(R.id.content_tv, "转发了一张名片");
                } else if (sEntity.getType() == 6) {
                    helper.setText(R.id.content_tv, "转发了一个群聊");
                } else if (sEntity.getType() == 10) {
                    helper.setText(R.id.content_tv, "转发了一个99路");
                } else if (sEntity.getType() == 5) {
                    helper.setText(R.id.content_tv, "转发了一个邀请码");
                } else if (sEntity.getType() == 7) {
                    helper.setText(R.id.content_tv, "转发了一张优惠券");
                } else if (sEntity.getType() == 8) {
                    helper.setText(R.id.content_tv, "转发了一个门店");
                } else if (sEntity.getType() == 11) {
                    helper.setText(R.id.content_tv, "转发了一篇文章");
                }
                helper.setVisible(R.id.content_tv, false);
            } else {
                helper.setText(R.id.content_tv, item.getContent());
                helper.setVisible(R.id.content_tv, true);
            }
            // Tapping the forwarder's comment opens the outer post's detail screen, not the
            // forwarded one.
            helper.setOnClickListener(R.id.content_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activeId", item.getTargetId() + "");
                    bundle.putInt("type", item.getType());
                    Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
                }
            });
            helper.setImageUrl(R.id.link_img, sEntity.getHeading());

            // Types 2 to 6 and 10 show the content as the only title line. Types 7 and 8 add a
            // colored subtitle. Type 11 uses the share title from the "###" split and also hides
            // share_ly.
            if (sEntity.getType() == 2 || sEntity.getType() == 3 || sEntity.getType() == 4 || sEntity.getType() == 5
                    || sEntity.getType() == 6 || sEntity.getType() == 10) {
                helper.setText(R.id.link_title, sEntity.getContent());
                helper.setText(R.id.link_sub_title, "");
                helper.setVisible(R.id.link_sub_title, false);
            } else if (sEntity.getType() == 7) {
                helper.setText(R.id.link_title, sEntity.getTicketName());
                helper.setText(R.id.link_sub_title, sEntity.getContent());
                ((TextView) helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.red6));
                helper.setVisible(R.id.link_sub_title, true);
            } else if (sEntity.getType() == 8) {
                helper.setText(R.id.link_title, sEntity.getStoreName());
                helper.setText(R.id.link_sub_title, sEntity.getContent());
                ((TextView) helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                helper.setVisible(R.id.link_sub_title, true);
            } else if (sEntity.getType() == 11) {
                helper.setText(R.id.link_title, sEntity.getShareTitle());
                helper.setText(R.id.link_sub_title, "");
                ((TextView) helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                helper.setVisible(R.id.link_sub_title, false);
                helper.setVisible(R.id.share_ly, false);
            }
            helper.setVisible(R.id.user_job, false);
            // Each card tap goes to a screen based on the forwarded type. Activity and demand ids
            // pass through Integer.parseInt, so a non-numeric or out-of-range id throws. Types 7
            // and 8 open the outer item's URL with the session token appended, and type 11 opens
            // the article URL from the split.
            helper.setOnClickListener(R.id.link, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sEntity.getType() == 2) {
                        Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                        intent.putExtra("ActiveId", Integer.parseInt(sEntity.getTargetId() + ""));
                        mContext.startActivity(intent);
                    } else if (sEntity.getType() == 3) {
                        Intent intent = new Intent(mContext, DemandDetailActivity.class);
                        intent.putExtra("TargetId", Integer.parseInt(sEntity.getTargetId() + ""));
                        mContext.startActivity(intent);
                    } else if (sEntity.getType() == 4) {
                        Intent itCard = new Intent(mContext, UserPersonDetailActivity.class);
                        itCard.putExtra("userId", "" + sEntity.getUserId());
                        mContext.startActivity(itCard);
                    } else if (sEntity.getType() == 5) {
                        Intent itCard = new Intent(mContext, UserPersonDetailActivity.class);
                        itCard.putExtra("userId", "" + sEntity.getTargetId());
                        mContext.startActivity(itCard);
                    } else if (sEntity.getType() == 7 || sEntity.getType() == 8) {
                        Intent intent = new Intent(mContext, MainWebViewActivity.class);
                        intent.putExtra("WqbUrl", item.getUrl() + "&token=" + UserManager.getInstance().getToken());
                        mContext.startActivity(intent);
                    } else if (sEntity.getType() == 11) {
                        Intent intent = new Intent(mContext, MainWebViewActivity.class);
                        intent.putExtra("WqbUrl", sEntity.getUrl());
                        intent.putExtra("articleTitle", "文章分享");
                        mContext.startActivity(intent);
                    }
                }
            });
            // The forwarded author's name, company and profile link are shown on the card.
            helper.setText(R.id.share_user_name, sEntity.getTrueName());
            helper.setOnClickListener(R.id.share_user_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent itCard = new Intent(mContext, UserPersonDetailActivity.class);
                    itCard.putExtra("userId", "" + sEntity.getUserId());
                    mContext.startActivity(itCard);
                }
            });

            helper.setText(R.id.share_user_tag, sEntity.getCompany());
            // The body shows a fixed action label only for types 2, 3, 4, 5, 6 and 10. For other
            // types content stays null and the expandable text is left as it was.
            String content = null;
            if (sEntity.getType() == 2) {
                content = "发起了一个活动";
            } else if (sEntity.getType() == 3) {
                content = "发布了一个需求";
            } else if (sEntity.getType() == 4) {
                content = "分享了一张名片";
            } else if (sEntity.getType() == 6) {
                content = "分享了一个群聊";
            } else if (sEntity.getType() == 10) {
                content = "分享了一个99路";
            } else if (sEntity.getType() == 5) {
                content = "分享了一个邀请码";
            }

            if (content != null) {
                final TextView tv = helper.getView(R.id.expandable_text);
                if (tv.getMovementMethod() == null) {
                    tv.setMovementMethod(new LinkSpecMethod());
                }
                LinkClickSpan detection = new LinkClickSpan(sEntity);
                SpannableString spanString = SpanStringUtils.getEmotionContent(1, mContext, tv, content);
                detection.detectAt(spanString);
                detection.detectLabel(spanString);
                detection.dectectUrl(content);
                detection.linkToSpan(spanString);
                detection.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                detection.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                detection.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                view.setText(spanString, mCollapsedStatus, helper.getLayoutPosition());
            }
        } else if (helper.getItemViewType() == IMG_SHARE) {
            // IMG_SHARE rows show a forwarded picture post. The card text comes from the forwarded
            // entity, while the pictures are read from the outer item's minPicture and maxPicture.
            final DynamicEntity sEntity = App.getGson().fromJson(item.getForwardContent(), DynamicEntity.class);
            if (TextUtils.isEmpty(item.getContent())) {
                helper.setText(R.id.content_tv, "转发了一条动态");
                helper.setVisible(R.id.content_tv, false);
            } else {
                helper.setText(R.id.content_tv, item.getContent());
                helper.setVisible(R.id.content_tv, true);
            }

            // A tap on the forwarder's comment goes through MyClickListener's content_tv case,
            // which opens the outer post's detail screen.
            helper.setOnClickListener(R.id.content_tv, listener);
            helper.setText(R.id.share_user_name, sEntity.getTrueName());
            helper.setOnClickListener(R.id.share_user_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent itCard = new Intent(mContext, UserPersonDetailActivity.class);
                    itCard.putExtra("userId", "" + sEntity.getUserId());
                    mContext.startActivity(itCard);
                }
            });
            helper.setText(R.id.share_user_tag, sEntity.getCompany());

            // An empty forwarded content clears the text so a recycled row does not keep an older
            // body.
            if (TextUtils.isEmpty(sEntity.getContent())) {
                view.setText("");
            } else {
                final TextView tv = helper.getView(R.id.expandable_text);
                if (tv.getMovementMethod() == null) {
                    tv.setMovementMethod(new LinkSpecMethod());
                }
                LinkClickSpan detection = new LinkClickSpan(sEntity);
                detection.detectPerson(sEntity.getContent());
                SpannableString spanString = SpanStringUtils.getEmotionContent(1, mContext, tv, sEntity.getContent());
                detection.detectAt(spanString);
                detection.detectLabel(spanString);
                detection.dectectUrl(sEntity.getContent());
                detection.linkToSpan(spanString);
                detection.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                detection.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                detection.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                view.setText(spanString, mCollapsedStatus, helper.getLayoutPosition());
            }
            // Media handling works as in the IMG branch: both containers are reset first, then
            // ".mp4" in pic0 selects the video frame and anything else fills the nine-grid.
            helper.setVisible(R.id.fl_msg_video, false);
            helper.setVisible(R.id.imgs, false);
            if (!TextUtils.isEmpty(item.getMinPicture())) {
                Map<String, String> maps = App.getGson().fromJson(item.getMinPicture(), new TypeToken<Map<String, String>>() {
                }.getType());
                Map<String, String> maps1 = App.getGson().fromJson(item.getMaxPicture(), new TypeToken<Map<String, String>>() {
                }.getType());
                String str = maps.get("pic0");

                if (str.lastIndexOf(".mp4") != -1) {
                    String videoUrl = maps1.get("pic0");
                    String videoTime = item.getImgUrl();
                    String videoImg = maps1.get("pic1");
                    SimpleDraweeView msgVideo = helper.getView(R.id.msg_video);
                    msgVideo.setAspectRatio(1);
                    FrecsoUtils.loadImage(videoImg, msgVideo);
                    helper.setText(R.id.tv_videoTime, videoTime);
                    helper.setVisible(R.id.fl_msg_video, true);
                    helper.setVisible(R.id.imgs, false);
                    final List<String> videoList = new ArrayList<>();
                    videoList.add(videoUrl);
                    videoList.add(videoImg);

                    helper.setOnClickListener(R.id.video_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new VideoPlayDialog(mContext, R.style.dialogstyle, videoList).show();
                        }
                    });

                } else {
                    helper.setVisible(R.id.fl_msg_video, false);
                    NineGridView nineGridView = helper.getView(R.id.imgs);
                    List<ImageInfo> imageLst = new ArrayList<>();
                    for (int i = 0; i < maps.keySet().size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(maps.get("pic" + i));
                        info.setBigImageUrl(maps1.get("pic" + i));
                        imageLst.add(info);
                    }
                    nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageLst));
                }
            }
            helper.setVisible(R.id.user_job, false);
        }

        // Avatar taps open the author's profile only when the adapter serves the home feed.
        if (fromHome) {
            helper.setOnClickListener(R.id.user_avator, listener);
        }
        helper.setText(R.id.praiseNum, "" + item.getGoodCount());
        helper.setText(R.id.commentNum, "" + item.getCommentCount());
        helper.setText(R.id.shareNum, "" + item.getForwardCount());
        // The "all comments" link shows only when the post has more than two comments; a count of
        // 3 shows it and a count of 2 hides it.
        if (item.getCommentCount() > 2) {
            helper.setVisible(R.id.all_comments, true);
        } else {
            helper.setVisible(R.id.all_comments, false);
        }
        // The inline comment list is rebuilt on every bind: old child views are removed and one
        // TextView is added per comment. This keeps a recycled row from showing another post's
        // comments.
        final LinearLayout lv = helper.getView(R.id.comments);
        lv.removeAllViews();
        if (item.getcList() != null && item.getcList().size() > 0) {
            helper.setVisible(R.id.commentsly, true);
            for (final CommentEntity entity : item.getcList()) {
                TextView tv = new TextView(mContext);
                tv.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)));
                tv.setTextSize(13);
                tv.setTextColor(mContext.getResources().getColor(R.color.home_details_font));
                tv.setPadding(5, 2, 0, 3);
                tv.setMovementMethod(new LinkSpecMethod());
                // Builds the "$name$：text" or reply form from actionToken, depending on whether
                // the comment names a replied-to user.
                String content = "";
                if (TextUtils.isEmpty(entity.getPname())) {
                    content = String.format(actionToken[0], entity.getUserName(), entity.getContent());
                } else {
                    content = String.format(actionToken[1], entity.getUserName(), entity.getPname(), entity.getContent());
                }
                // The URL is detected on the formatted line. detectPerson's return value becomes
                // the text to span, and only URL and USER clickers are registered for comment
                // lines.
                LinkClickSpan detection = new LinkClickSpan(entity);
                detection.dectectUrl(content);
                SpannableString spanString = SpanStringUtils.getEmotionContent(1, mContext, tv,
                        detection.detectPerson(content));
                detection.linkToSpan(spanString);
                detection.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                detection.setTextClicker(userClick, LinkClickSpan.TextType.USER);
                tv.setText(spanString);
                // The tag is this comment's index among the children, since it is read before
                // addView. deleteComment removes the child at this index and renumbers the later
                // children.
                tv.setTag(((LinearLayout) helper.getView(R.id.comments)).getChildCount());

                // Only the signed-in user's own comments get the delete-on-long-press menu. The
                // stored user id string is parsed with Long.parseLong, so it must be numeric.
                if (entity.getUserId().longValue() == Long.parseLong(UserManager.getInstance().getUserId())) {
                    tv.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            CusAlert dialog = new CusAlert(mContext);
                            dialog.withTitle("温馨提示").withMessage("确定删除该" + (TextUtils.isEmpty(entity.getPname()) ? "评论" : "回复") + "?")
                                    .withNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog2.dismiss();
                                        }
                                    }).withPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                    // The tag is read when the tap happens, not when the view is
                                    // built, so the index already reflects any renumbering from
                                    // earlier deletes.
                                    deleteComment(item, entity, helper, (Integer) tv.getTag());
                                }
                            });
                            dialog2 = dialog.show();
                            return false;
                        }
                    });
                }

                lv.addView(tv);
            }
        } else {
            helper.setVisible(R.id.commentsly, false);
        }


    }

    /**
     * Picks the row layout from the item. An original post of type 1 gives IMG and any other
     * original gives LINK. A forwarded type 1 gives IMG_SHARE. Forwarded types 4, 5, 6, 7, 8 and
     * 10 give LINK when flag is 1, and every other forwarded case gives LINK_SHARE. For example, a
     * forwarded coupon with flag null is LINK_SHARE. The forwarded JSON is parsed on each call.
     */
    @Override
    protected int getDefItemViewType(int position) {
        if (TextUtils.isEmpty(mData.get(position).getForwardContent())) {
            if (mData.get(position).getType() == 1) {
                return IMG;
            } else {
                return LINK;
            }
        }
        DynamicEntity entiy = App.getGson().fromJson(mData.get(position).getForwardContent(), DynamicEntity.class);
        if (entiy.getType() == 1) {
            return IMG_SHARE;
        }
        if (entiy.getType() == 4 || entiy.getType() == 6 || entiy.getType() == 5 || entiy.getType() == 7
                || entiy.getType() == 8 || entiy.getType() == 10) {
            if (entiy.getFlag() != null && entiy.getFlag() == 1) {
                return LINK;
            }
            return LINK_SHARE;
        }
        return LINK_SHARE;
    }

    /**
     * IMG rows, and any type not listed, fall back to the default layout given to the constructor.
     * LINK, IMG_SHARE and LINK_SHARE each inflate their own layout, attached to the parent only
     * for layout params.
     */
    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == IMG) {
            return super.onCreateItemViewHolder(parent, viewType);
        } else if (viewType == LINK) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_list_item_words_link, parent, false));
        } else if (viewType == IMG_SHARE) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_list_item_words_image_share, parent, false));
        } else if (viewType == LINK_SHARE) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_list_item_words_link_share, parent, false));
        } else if (viewType == VIDEO) {
            return super.onCreateItemViewHolder(parent, viewType);
        } else {
            return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    /**
     * Adds nothing beyond the base class binding, which is expected to call convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    /**
     * Shows the share, comment, praise and reward popup for a row. The window is built around the
     * row view and then given a freshly inflated pop_add as its content, with a fixed size of 700
     * by 100 pixels. A second inflation is measured only to record its natural size. The four item
     * views get the row's listener, and the praise item mirrors the row's activated state.
     */
    private void showpop(final View v, MyClickListener listener) {
        mPopupWindow = new PopupWindow(v, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(700);
        mPopupWindow.setHeight(100);
        View mContentViewy = lay.inflate(R.layout.pop_add, null, false);
        mContentViewy.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        heightMoreBtnView = show_more.getHeight();
        mShowMorePopupWindowWidth = mContentViewy.getMeasuredWidth();
        mShowMorePopupWindowHeight = mContentViewy.getMeasuredHeight();

        fenxiang = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.fenxiang_layout);
        pinglun = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.pinglun_layout);
        zan = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.zan_layout);
        shang = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.shang_layout);
        fenxiang.setOnClickListener(listener);
        pinglun.setOnClickListener(listener);
        zan.setOnClickListener(listener);
        shang.setOnClickListener(listener);
        if (v.findViewById(R.id.praise).isActivated()) {
            zan.setActivated(true);
        } else {
            zan.setActivated(false);
        }
        // A background drawable lets taps outside the popup dismiss it. With setOutsideTouchable
        // and setFocusable it closes on outside taps and on back.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.pop_add);//设置动画
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        //控件位置
        mPopupWindow.showAsDropDown(show_more, -700, -90);
        // Dismissing runs toggleBright a second time. Paired with the call made when the popup
        // opens, this restores the window after it was dimmed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
    }

    /**
     * Animates a value from 0.7 to 1.0 over 500 ms and maps it through bright. When bright is
     * false, alpha = 1.7 − p, which goes from 1.0 down to 0.7 (dimming). When bright is true,
     * alpha = p, which goes from 0.7 back up to 1.0. For example, p = 0.8 gives 0.9 while dimming.
     * The end listener flips bright, so calls must come in open and dismiss pairs.
     */
    private void toggleBright() {
        animUtil.setValueAnimator(0.7f, 1.0f, 500);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                bgAlpha = bright ? progress : 1.7f - progress;
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                bright = !bright;
            }
        });
        animUtil.startAnimator();

    }

    /**
     * Sets the host activity's window alpha and the dim-behind flag. Because it changes the whole
     * window, the host activity must still be present while the animation runs.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        fragment.getActivity().getWindow().setAttributes(lp);
        fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Click dispatcher for one bound row. It keeps the item and holder from bind time, and every
     * case acts on those two, switching on the id of the tapped view.
     */
    private class MyClickListener implements View.OnClickListener {
        private DynamicEntity entity;
        private BaseViewHolder helper;
        private int pos;

        public MyClickListener(DynamicEntity entity, BaseViewHolder helper) {
            this.entity = entity;
            this.helper = helper;
            pos = helper.getLayoutPosition();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.user_avator:
                    Intent itCard = new Intent(mContext, UserPersonDetailActivity.class);
                    itCard.putExtra("userId", "" + entity.getUserId());
                    mContext.startActivity(itCard);
                    break;
                // Points the shared show_more field at this row's button before showpop anchors to
                // it. It then dims the window, which the popup's dismiss later reverses.
                case R.id.show_more:
                    show_more = helper.getView(R.id.show_more);
                    showpop(helper.itemView, this);
                    toggleBright();
                    break;

                // The icon's activated state chooses between cancel (-1) and praise (+1). The
                // request flips the state only when the server reports success.
                case R.id.praise_layout:
                    View vs = helper.getView(R.id.praise);
                    if (vs.isActivated()) {
                        rqPraise(vs, entity, helper, -1);
                    } else {
                        rqPraise(vs, entity, helper, 1);
                    }
                    break;
                // Opens the comment editor in the host. Home mode casts the fragment's activity to
                // NewHomeActivity, and otherwise casts the fragment to
                // PersonDetailDynamicFragment. Any other host throws ClassCastException.
                case R.id.pinglun_layout:
                    mPopupWindow.dismiss();
                    if (fromHome) {
                        ((NewHomeActivity) fragment.getActivity()).toogleEditLayout(true, entity, null, helper);
                    } else {
                        ((PersonDetailDynamicFragment) fragment).toogleEditLayout(true, entity, null, helper);
                    }
                    break;
                // The reward item closes the popup and shows a toast.
                case R.id.shang_layout:
                    mPopupWindow.dismiss();
                    Toast.makeText(v.getContext(), "功能开发当中，敬请期待!", Toast.LENGTH_LONG).show();
                    break;
                case R.id.zan_layout:
                    View vat = helper.getView(R.id.praise);
                    if (vat.isActivated()) {
                        rqPraise(vat, entity, helper, -1);
                    } else {
                        rqPraise(vat, entity, helper, 1);

                    }
                    mPopupWindow.dismiss();
                    break;
                // Records the holder in curHelper and opens ShareDiogView for the post. The share
                // item in the popup and the row's own share button follow the same path.
                case R.id.fenxiang_layout:
                    mPopupWindow.dismiss();
                    curHelper = helper;
                    new ShareDiogView(fragment.getActivity(), entity, shareHandler, 1);
                    break;
                case R.id.share_layout:
                    curHelper = helper;
                    new ShareDiogView(fragment.getActivity(), entity, shareHandler, 1);
                    break;
                // Original posts open activity or demand details for types 2 and 3. For forwarded
                // posts, the outer type 2 or 3 is checked first, then the forwarded type: 4 opens
                // its author and 5 its target user. Types 7, 8 and 11 open the outer URL with the
                // session token appended.
                case R.id.link:
                    if (TextUtils.isEmpty(entity.getForwardContent())) {
                        if (entity.getType() == 2) {
                            Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                            intent.putExtra("ActiveId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent);
                        } else if (entity.getType() == 3) {
                            Intent intent = new Intent(mContext, DemandDetailActivity.class);
                            intent.putExtra("TargetId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent);
                        }
                    } else {
                        DynamicEntity sEntity = App.getGson().fromJson(entity.getForwardContent(), DynamicEntity.class);

                        if (entity.getType() == 2) {
                            Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                            intent.putExtra("ActiveId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent);
                        } else if (entity.getType() == 3) {
                            Intent intent = new Intent(mContext, DemandDetailActivity.class);
                            intent.putExtra("TargetId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent);
                        } else if (sEntity.getType() == 4) {
                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                            intent.putExtra("userId", "" + sEntity.getUserId());
                            mContext.startActivity(intent);
                        } else if (sEntity.getType() == 5) {
                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                            intent.putExtra("userId", "" + sEntity.getTargetId());
                            mContext.startActivity(intent);
                        } else if (sEntity.getType() == 7 || sEntity.getType() == 8 || sEntity.getType() == 11) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("WqbUrl", entity.getUrl() + "&token=" + UserManager.getInstance().getToken());
                            mContext.startActivity(intent);
                        }
                    }
                    break;
                // Opens the post detail screen. The type extra is copied only for types 1 to 6 and
                // 10, so types 7, 8 and 11 arrive without a type in the bundle.
                case R.id.all_comments:
                    Bundle bundle = new Bundle();
                    bundle.putString("activeId", entity.getTargetId() + "");
                    if (entity.getType() == 1) {
                        bundle.putInt("type", 1);
                    } else if (entity.getType() == 2) {
                        bundle.putInt("type", 2);
                    } else if (entity.getType() == 3) {
                        bundle.putInt("type", 3);
                    } else if (entity.getType() == 4) {
                        bundle.putInt("type", 4);
                    } else if (entity.getType() == 6) {
                        bundle.putInt("type", 6);
                    } else if (entity.getType() == 10) {
                        bundle.putInt("type", 10);
                    } else if (entity.getType() == 5) {
                        bundle.putInt("type", 5);
                    }
                    Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
                    break;
                case R.id.content_tv:
                    bundle = new Bundle();
                    bundle.putString("activeId", entity.getTargetId() + "");
                    bundle.putInt("type", entity.getType());
                    Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
                    break;
                // Confirms before deleting. The positive button dismisses dialog1 and then calls
                // deleteDynamic, which removes the row only once the server confirms.
                case R.id.delete:
                    CusAlert dialog = new CusAlert(mContext);
                    dialog.withTitle("温馨提示").withMessage("确定删除该动态？")
                            .withNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            }).withPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            deleteDynamic(entity);
                        }
                    });
                    dialog1 = dialog.show();
                    break;


            }
        }
    }


    /**
     * Loads page i (20 per page) of the users who praised the post, with targetType fixed at 1.
     * The response is applied only on success, and only if the row's all_zan tag is still this
     * item or unset, so a recycled row is not overwritten. Names are joined with two spaces; a
     * repeated entry is skipped according to List.contains. An empty result hides zan_layout.
     */
    public void rqPraise(int i, final DynamicEntity data, final BaseViewHolder helper) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", data.getTargetId());
        map.put("targetType", 1);//点赞评论 动态-1，活动2，需求3
        map.put("pageSize", 20);
        map.put("pageNo", i);
        ApiManager.queryPraiseRequst(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<PraiseEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<PraiseEntity>> entity) {
                        if (entity.getCode() == Constant.SUCCESS && (helper.itemView.getTag(R.id.all_zan) == null
                                || helper.itemView.getTag(R.id.all_zan) == data)) {
                            Log.e("2018.4.25", "+" + entity.getData().size());
                            List<PraiseEntity> list = new ArrayList<>();
                            list.addAll(entity.getData());
                            StringBuilder builder = new StringBuilder();
                            List<PraiseEntity> addAllTag = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (!addAllTag.contains(list.get(i))) {
                                    builder.append(list.get(i).getTrueName()).append("  ");
                                    addAllTag.add(list.get(i));
                                }
                            }
                            if (addAllTag.size() > 0) {
                                helper.setVisible(R.id.zan_layout, true);
                                helper.setText(R.id.all_zan, builder);
                            } else {
                                helper.setVisible(R.id.zan_layout, false);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed list request is printed to standard output, and the praise area
                        // keeps what it showed.
                        System.out.println("throwable:" + throwable);
                    }
                });
    }

    /**
     * Sends a praise (flag 1) or a cancel (flag -1) to the matching "trends" endpoint, with the
     * post's type as targetType. praise_layout stays unclickable until the request succeeds or
     * fails, which blocks double taps from the row button. The view passed in is the row's praise
     * icon, whose activated flag is flipped on success.
     */
    private void rqPraise(final View view, final DynamicEntity entity, final BaseViewHolder helper,
                          final int flag) {
        helper.getView(R.id.praise_layout).setClickable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", entity.getTargetId());
        map.put("targetType", entity.getType());//点赞评论 动态-1，活动2，需求3
        String action = ((flag == 1) ? "trends/praise" : "trends/cancelPraise");
        ApiManager.praiseActive(action, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity1) {
                        helper.getView(R.id.praise_layout).setClickable(true);
                        if (entity1.getCode() == Constant.SUCCESS) {
                            // The count view is set to the icon's opposite state before the icon
                            // itself flips, so both end with the same new value.
                            helper.getView(R.id.praiseNum).setActivated(!view.isActivated());
                            view.setActivated(!view.isActivated());
                            TopicAdapter.this.animatePraise(view);
                            // The count comes from the displayed text, which convert fills from
                            // getGoodCount, and is adjusted by one. For example, "5" with flag 1
                            // becomes "6". Page 1 of the name list is then reloaded to show the
                            // change.
                            int praiseNum = Integer.parseInt(((TextView) helper.getView(R.id.praiseNum)).getText().toString());
                            if (flag == 1) {
                                helper.setText(R.id.praiseNum, praiseNum + 1 + "");
                            } else if (flag == -1) {
                                helper.setText(R.id.praiseNum, praiseNum - 1 + "");
                            }
                            rqPraise(1, entity, helper);
                        } else if (entity1.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity1.getCode());
                        } else {
                            ToastUtils.showShort(mContext, entity1.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        helper.getView(R.id.praise_layout).setClickable(true);
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Posts a new comment, or a reply when cmEntity is given, in which case the replied-to user's
     * id and name are sent too. On success it appends the returned comment to the adapter data and
     * adds its line to the row directly, without rebinding, so the list and the view stay in step.
     */
    public void rqComment(final DynamicEntity dyEntity, final CommentEntity cmEntity, final String s,
                          final BaseViewHolder helper) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", dyEntity.getTargetId());
        if (cmEntity != null) {
            map.put("puserId", cmEntity.getUserId());
            map.put("pname", cmEntity.getUserName());
        }
        map.put("content", s);
        map.put("type", dyEntity.getType());
        ApiManager.commentActive(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<CommentEntity>>() {
                    @Override
                    public void call(BaseEntity<CommentEntity> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            if (cmEntity == null) {
                                ToastUtils.showShort(mContext, "评论成功！");
                            } else {
                                ToastUtils.showShort(mContext, "回复成功！");
                            }
                            final CommentEntity entity1 = entity.getData();
                            // The data index is taken as the layout position minus one; for
                            // example, layout position 3 reads mData.get(2). The comment list is
                            // created and stored first if the item had none.
                            List<CommentEntity> cList = mData.get(helper.getLayoutPosition() - 1).getcList();
                            if (cList == null) {
                                cList = new ArrayList<CommentEntity>();
                                mData.get(helper.getLayoutPosition() - 1).setcList(cList);
                            }
                            cList.add(entity1);
                            // Increments the displayed comment count, parsed from the view's
                            // current text.
                            int commentNum = Integer.parseInt(((TextView) helper.getView(R.id.commentNum)).getText().toString());
                            helper.setText(R.id.commentNum, commentNum + 1 + "");
                            TextView tv = new TextView(mContext);
                            tv.setMovementMethod(new LinkSpecMethod());
                            tv.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT)));
                            tv.setTextSize(13);
                            tv.setTextColor(mContext.getResources().getColor(R.color.home_details_font));
                            tv.setPadding(5, 2, 0, 3);
                            String content = "";
                            if (TextUtils.isEmpty(entity1.getPname())) {
                                content = String.format(actionToken[0], entity1.getUserName(), entity1.getContent());
                            } else {
                                content = String.format(actionToken[1], entity1.getUserName(), entity1.getPname(), entity1.getContent());
                            }
                            LinkClickSpan detection = new LinkClickSpan(entity1);
                            detection.dectectUrl(content);
                            SpannableString spanString = SpanStringUtils.getEmotionContent(1, mContext, tv,
                                    detection.detectPerson(content));
                            detection.linkToSpan(spanString);
                            detection.setTextClicker(userClick, LinkClickSpan.TextType.USER);
                            detection.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                            tv.setText(spanString);
                            // Tags the new line with the index it will have after addView; the tag
                            // is later used by deleteComment.
                            tv.setTag(((LinearLayout) helper.getView(R.id.comments)).getChildCount());
                            if (entity1.getUserId().longValue() == Long.parseLong(UserManager.getInstance().getUserId())) {
                                tv.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {

                                        CusAlert dialog = new CusAlert(mContext);
                                        dialog.withTitle("温馨提示").withMessage("确定删除该" + (TextUtils.isEmpty(entity1.getPname()) ? "评论" : "回复") + "?")
                                                .withNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog2.dismiss();
                                                    }
                                                }).withPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog2.dismiss();
                                                deleteComment(dyEntity, entity1, helper, (Integer) tv.getTag());
                                            }
                                        });
                                        dialog2 = dialog.show();

                                        return false;
                                    }
                                });
                            }
                            ((LinearLayout) helper.getView(R.id.comments)).addView(tv);
                            helper.setVisible(R.id.commentsly, true);
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Deletes a comment (type 4) or a reply (type 5, chosen by whether pname is set), identified
     * by commentId and the post's target. On success it removes the entity from the item's list,
     * decrements the count, and removes the child at pos.
     */
    public void deleteComment(final DynamicEntity dyEntity, final CommentEntity entity, final BaseViewHolder helper, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", entity.getCommentId());
        map.put("targetId", dyEntity.getTargetId());
        if (TextUtils.isEmpty(entity.getPname())) {
            map.put("type", 4);
        } else {
            map.put("type", 5);
        }
        map.put("targetType", dyEntity.getType());
        ApiManager.deleteComment(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity2) {
                        if (entity2.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "删除成功！");
                            // Uses the same layout-position-minus-one index as rqComment. The
                            // entity is removed by List.remove(Object), which matches by equals.
                            mData.get(helper.getLayoutPosition() - 1).getcList().remove(entity);
                            int commentNum = Integer.parseInt(((TextView) helper.getView(R.id.commentNum)).getText().toString());
                            helper.setText(R.id.commentNum, commentNum - 1 + "");
                            LinearLayout comments = helper.getView(R.id.comments);
                            comments.removeViewAt(pos);
                            // Children after the removed one move down by one, so their tags are
                            // rewritten to match. For example, deleting index 1 out of 0, 1, 2
                            // retags the old child 2 as 1.
                            for (int i = pos; i < comments.getChildCount(); i++) {
                                comments.getChildAt(i).setTag(i);
                            }
                            // Once the last comment line is gone, the whole comment block is
                            // hidden.
                            if (((LinearLayout) helper.getView(R.id.comments)).getChildCount() <= 0) {
                                helper.setVisible(R.id.commentsly, false);
                            }
                        } else if (entity2.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity2.getCode());
                        } else {
                            ToastUtils.showShort(mContext, entity2.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Asks the server to delete the post, sending flag "2". On success it removes the item from
     * the adapter and then tells the host through mHandler; on failure the row stays.
     */
    private void deleteDynamic(final DynamicEntity entity) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", entity.getType());
        map.put("targetId", entity.getTargetId());
        map.put("flag", "2");

        ApiManager.deleteDynamic(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity1) {
                        if (entity1.getCode() == Constant.SUCCESS) {
                            removeItem(entity);
                            ToastUtils.showShort(mContext, "删除成功！");
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(DEL_SUCC);
                            }
                        } else if (entity1.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity1.getCode());
                        } else {
                            ToastUtils.showShort(mContext, "删除失败！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    //屏蔽
    public void rqMask(String relationId) {
        // Builds a JSON string {"relationId": id, "notSeeHim": 1} and sends it under the "data"
        // key. relationId must parse as an int, or the call throws before any request is made.
        Map<String, Object> data2 = new HashMap<>();
        data2.put("relationId", Integer.parseInt(relationId));
        data2.put("notSeeHim", 1);
        Map<String, Object> map = new HashMap<>();
        map.put("data", App.getGson().toJson(data2));
        ApiManager.maskUser(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "屏蔽成功");
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Passed to ShareDiogView as its callback handler. It does only the default Handler handling
     * of messages.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Scales the praise icon up to 1.5 times and back on both axes over 450 ms. The overshoot
     * interpolator makes it bounce past the end value before settling.
     */
    private void animatePraise(View view) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.5f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.5f, 1.0f));
        anim.setDuration(450);
        anim.setInterpolator(new OvershootInterpolator());
        anim.start();
    }
}
