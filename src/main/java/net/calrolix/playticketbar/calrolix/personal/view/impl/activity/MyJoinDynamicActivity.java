/*
 * Shows a paged list of the dynamics the current user took part in, with inline comments, praise,
 * share, delete, user blocking and replies. bindView builds a RecyclerAdapter: getDefItemViewType
 * picks one of four row layouts from each entity's type and its forwarded JSON, and convert fills
 * that row and wires its listeners. sendRq loads pages of ten items into it. The reply input is
 * shared state: toogleEditLayout stores the target dynamic, comment and row holder in fields that
 * OnClick later passes to rqComment. Requests run on the io scheduler and update views on the main
 * thread, keeping adapter data and visible counters in step.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.EmotiomComplateFragment;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.FragmentFactory;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.GlobalOnItemClickManagerUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.SpanStringUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.view.EmotionKeyboard;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.ExpandableTextView;
import net.calrolix.playticketbar.calrolix.base.widget.LinkClickSpan;
import net.calrolix.playticketbar.calrolix.base.widget.LinkSpecMethod;
import net.calrolix.playticketbar.calrolix.base.widget.NineGridView;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.adapter.NineGridViewClickAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.home.view.ActivityDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.DemandDetailActivity;
import net.calrolix.playticketbar.calrolix.home.view.HerdDetailsActivity;
import net.calrolix.playticketbar.calrolix.message.view.PublicWebViewAc;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我参与的动态
 */

public class MyJoinDynamicActivity extends BaseActivity {
    /**
     * Content type codes compared with DynamicEntity.getType(). They are not in declaration order:
     * INVITECODE is 5, GROUPCHAT is 6, and no constant here has the value 9.
     */
    public static final int DYNAMIC = 1; //动态
    public static final int ACTIVITY = 2; //活动
    public static final int DEMAND = 3; //需求
    public static final int CARD = 4; //名片
    public static final int GROUPCHAT = 6; //群聊
    public static final int INVITECODE = 5; //邀请码
    public static final int COUPON = 7; //优惠券
    public static final int SHOP = 8;  //门店
    public static final int ONECITY = 10;  //九九路
    /**
     * Row view types returned by getDefItemViewType. They are a separate value space from the
     * content codes above, although IMG and DYNAMIC share the value 1. onCreateItemViewHolder
     * matches the literals 1 to 4 against these.
     */
    public static final int IMG = 1;  //图片
    public static final int LINK = 2;  //链接
    public static final int IMG_SHARE = 3;  //转发动态
    public static final int LINK_SHARE = 4;  //转发其它
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.content)
    EditText contentEdt;
    @Bind(R.id.send)
    Button sendBn;
    @Bind(R.id.edit_layout)
    LinearLayout editLayout;
    @Bind(R.id.emotionview_layout)
    FrameLayout emotionLayout;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.recycler)
    PullableRecyclerView recyclerView;
    /**
     * Adapter for the list. Its data list is also read directly by rqComment and deleteComment to
     * update a row's comment list after a server reply.
     */
    RecyclerAdapter<DynamicEntity> adp;

    /**
     * Reply target recorded by toogleEditLayout. It is null for a top-level comment and set when
     * replying to an existing comment.
     */
    private CommentEntity cmEntity;
    /**
     * Dynamic the next comment is posted to. OnClick on send hands this field to rqComment.
     */
    private DynamicEntity dyEntity;
    private InputMethodManager mInputManager;//软键盘管理类
    private EmotionKeyboard mEmotionKeyboard;//表情输入管理器
    /**
     * Format patterns for comment lines. The $ marks wrap user names so that detectPerson and
     * userClick can match them as "$name$". Index 0 is a plain comment: user "A" with content "hi"
     * gives "$A$：hi". Index 1 is a reply: "$A$回复$B$：ok".
     */
    private String[] actionToken = {"$%1s$：%2s", "$%1s$回复$%2s$：%3s", "$%1s$ | $%2s$ %3s"};
    /**
     * Integer.MIN_VALUE means no layout pass has been measured yet. The first pass replaces it
     * with a baseline bottom that later passes compare against.
     */
    private int rootBottom = Integer.MIN_VALUE;
    /**
     * Page most recently requested. sendRq and loadFailed step it back when a later page fails, so
     * the next load-more retries the same page.
     */
    int currPage = 1;
    /**
     * Holder of the row the pending reply belongs to. rqComment appends the new comment view to
     * this row.
     */
    BaseViewHolder helper;

    /**
     * Each dialog is kept in a field so that listeners created before show() returns can dismiss
     * it. Every new alert overwrites the previous reference.
     */
    Dialog dialog1;
    Dialog dialog2;
    Dialog dialog3;

    /**
     * Row whose share counter shareHandler increments. It is set just before the share dialog
     * opens.
     */
    BaseViewHolder curHelper;

    /**
     * Expanded or collapsed state for each layout position. It is passed to ExpandableTextView so
     * that a recycled holder restores the right state.
     */
    SparseBooleanArray mCollapsedStatus;

    /**
     * Casts the span's entity to DynamicEntity and opens that entity's poster profile, whatever
     * @-text was tapped. The user id travels as a string extra.
     */
    private LinkClickSpan.OnTextClickListener atUserClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable entity) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", "" + ((DynamicEntity) entity).getUserId());
            Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
        }
    };


    private LinkClickSpan.OnTextClickListener urlClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable entity) {

            Bundle bundle = new Bundle();
            if (!text.contains("http")) {
                text = "http://" + text;
            }
            bundle.putString("url", text);

            Util.startActivity(mContext, PublicWebViewAc.class, bundle);
        }
    };


    /**
     * Tells the two names in a comment line apart by comparing the tapped text with "$userName$"
     * first and then "$pname$". A match opens that user's profile; any other text is ignored. If
     * both names are equal, the commenter's id is used.
     */
    private LinkClickSpan.OnTextClickListener userClick = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable entity) {
            CommentEntity en = (CommentEntity) entity;

            Bundle bundle = new Bundle();

            if (text.equals("$" + en.getUserName() + "$")) {
                bundle.putString("userId", "" + en.getUserId());
            } else if (text.equals("$" + en.getPname() + "$")) {
                bundle.putString("userId", "" + en.getPuserId());
            } else {
                return;
            }

            Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
        }
    };


    /**
     * Only dynamic, demand and activity entities open the detail screen on a plain-text tap. Other
     * types do nothing.
     */
    private LinkClickSpan.OnTextClickListener normalClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable entity) {
            DynamicEntity en = (DynamicEntity) entity;
            if (en.getType() == DYNAMIC || en.getType() == DEMAND
                    || en.getType() == ACTIVITY) {
                Bundle bundle = new Bundle();
                bundle.putString("activeId", en.getTargetId() + "");
                bundle.putInt("type", en.getType());
                Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
            }
        }
    };


    /**
     * Created on the main thread, so it runs there. When it receives a message it closes the
     * emotion panel and the keyboard, then adds one to the share count shown in curHelper's row.
     * For example, a displayed "7" becomes "8". Only the TextView is changed here.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            emotionLayout.setVisibility(View.GONE);
            mInputManager.hideSoftInputFromWindow(contentEdt.getWindowToken(), 0);

            TextView view = curHelper.getView(R.id.shareNum);
            int shareNum = Integer.parseInt(view.getText().toString());
            curHelper.setText(R.id.shareNum, "" + (shareNum + 1));
        }
    };

    /**
     * Runs the setup in order. The emotion keyboard is set up first, and mCollapsedStatus is
     * created before the adapter that reads it. The first request is sent only after the adapter
     * is attached, and the refresh listeners are added last.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"我参与的动态");

        initEmotionDynamicFragment();
        mCollapsedStatus = new SparseBooleanArray();
        // The default layout passed here serves IMG rows. onCreateItemViewHolder inflates the
        // other three layouts itself.
        adp = new RecyclerAdapter<DynamicEntity>(mContext, R.layout.home_list_item_words_image) {

            @Override
            protected void convert(final BaseViewHolder helper, final DynamicEntity item) {

                helper.setImageUrl(R.id.user_avator, item.getHeading());
                helper.setText(R.id.user_name, item.getTrueName());
                // Creation time is shown as the relative text produced by TimeUtil.timeLogic.
                helper.setText(R.id.create_time, TimeUtil.timeLogic(item.getCreatedAt()));

                helper.setOnClickListener(R.id.user_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                        intent.putExtra("userId", item.getUserId() + "");
                        mContext.startActivity(intent);
                    }
                });
                helper.setText(R.id.user_tag, item.getCompany());
                // The verification badge shows only when authStatus is exactly 3.
                helper.setVisible(R.id.ver, item.getAuthStatus() == 3);
                // A long press on the user's own row returns without a menu. On anyone else's row
                // it offers the block option. Returning false leaves the long press unconsumed.
                helper.setOnItemLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The Long ids are compared through longValue(), so equal ids count as a
                        // match even when they are different Long objects.
                        if (item.getUserId().longValue() == UserManager.getInstance().getUser().getId().longValue()) {
                            return false;
                        }


                        final CusAlert alert = new CusAlert(mContext);
                        alert.withItems(new CharSequence[]{"屏蔽该用户", "取消"}, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Position 0 blocks the poster through rqMask, position 1 only
                                // closes the menu; both dismiss dialog3.
                                switch (position) {
                                    case 0:
                                        rqMask(item.getUserId() + "");
                                        dialog3.dismiss();
                                        break;
                                    case 1:
                                        dialog3.dismiss();
                                        break;
                                }
                            }
                        });
                        dialog3 = alert.show();
                        return false;
                    }
                });


                // The job line gets a prefix chosen by dynamicSource. A null source shows the job
                // alone, and values outside 1 to 5 set nothing here.
                if (item.getDynamicSource() == null) {
                    helper.setText(R.id.user_job, item.getJob());
                } else if (item.getDynamicSource() == 1) {
                    helper.setText(R.id.user_job, "好友动态" + " " + item.getJob());
                } else if (item.getDynamicSource() == 2) {
                    helper.setText(R.id.user_job, "关注的行业" + "  " + item.getJob());
                } else if (item.getDynamicSource() == 3) {
                    helper.setText(R.id.user_job, "我" + "  " + item.getJob());
                } else if (item.getDynamicSource() == 4) {
                    helper.setText(R.id.user_job, "推荐动态" + "  " + item.getJob());
                } else if (item.getDynamicSource() == 5) {
                    helper.setText(R.id.user_job, "关注的人" + "  " + item.getJob());
                }

                // The delete icon is shown only on rows posted by the current user.
                helper.setVisible(R.id.delete, item.getUserId().longValue() == UserManager.getInstance().getUser().getId().longValue());

                // The activated flag mirrors isPraise. rqPraise later reads this flag to decide
                // between praising and cancelling.
                helper.getView(R.id.praise).setActivated(item.getIsPraise() == 1);
                helper.getView(R.id.praiseNum).setActivated(item.getIsPraise() == 1);

                // One listener per bind, capturing this item and holder. It dispatches on the
                // clicked view's id for the all-comments link, share, praise, delete, avatar,
                // content and link card.
                final MyClickListener listener = new MyClickListener(item, helper);

                //评论
                helper.setOnClickListener(R.id.comment_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the comment button opens the input with no parent comment, so
                        // the text is posted as a top-level comment.
                        toogleEditLayout(true, item, null, helper);
                    }
                });

                helper.setOnClickListener(R.id.all_comments, listener);
                helper.setOnClickListener(R.id.share_layout, listener);
                helper.setOnClickListener(R.id.praise_layout, listener);
                helper.setOnClickListener(R.id.delete, listener);
                final ExpandableTextView expandView = helper.getView(R.id.expand_text_view);

                // These four values feed the link card and the body text. A combination that sets
                // none of them leaves them null.
                String url = null, title = null, subtitle = null, content = null;

                // LINK rows are either an original activity or demand (no forward content), or a
                // forward whose inner entity has flag 1, as decided in getDefItemViewType.
                if (helper.getItemViewType() == LINK) {  //链接
                    // An original post gets a fixed phrase as its body only for activity and
                    // demand. The card shows the item's own image and content with an empty
                    // subtitle.
                    if (TextUtils.isEmpty(item.getForwardContent())) {
                        if (item.getType() == ACTIVITY) {
                            content = "发起了一个活动";
                        } else if (item.getType() == DEMAND) {
                            content = "发布了一个需求";
                        }
                        url = item.getImgUrl();
                        title = item.getContent();
                        subtitle = "";
                    } else {
                        // The forwarded entity is parsed from its JSON again on every bind. When
                        // the forwarder wrote no text, the body falls back to a fixed phrase for
                        // the forwarded type.
                        final DynamicEntity sEntity = App.getGson().fromJson(item.getForwardContent(), DynamicEntity.class);
                        if (sEntity.getType() == ACTIVITY) {
                            content = TextUtils.isEmpty(item.getContent()) ? "分享了一个活动" : item.getContent();
                            url = sEntity.getHeading();
                            title = sEntity.getContent();
                            subtitle = "";

                        } else if (sEntity.getType() == DEMAND) {
                            content = TextUtils.isEmpty(item.getContent()) ? "分享了一个需求" : item.getContent();
                            url = sEntity.getHeading();
                            title = sEntity.getContent();
                            subtitle = "";

                        } else if (sEntity.getType() == CARD) {
                            content = TextUtils.isEmpty(item.getContent()) ? "分享了一张名片" : item.getContent();
                            url = sEntity.getHeading();
                            title = sEntity.getContent();
                            subtitle = "";

                        } else if (sEntity.getType() == INVITECODE) {
                            content = TextUtils.isEmpty(item.getContent()) ? "分享了一个邀请码" : item.getContent();
                            url = sEntity.getHeading();
                            title = sEntity.getContent();
                            subtitle = "";
                        } else if (sEntity.getType() == GROUPCHAT) {
                            content = TextUtils.isEmpty(item.getContent()) ? "分享了一个群聊" : item.getContent();
                            url = sEntity.getHeading();
                            title = sEntity.getContent();
                            subtitle = "";
                        } else if (sEntity.getType() == ONECITY) {
                            content = TextUtils.isEmpty(item.getContent()) ? "分享了一个99路" : item.getContent();
                            url = sEntity.getHeading();
                            title = sEntity.getContent();
                            subtitle = "";
                        } else if (sEntity.getType() == COUPON) {
                            // Coupons show the ticket name as title and the content as a red
                            // subtitle. The colour is set on each bind because a recycled holder
                            // may carry the shop colour.
                            content = TextUtils.isEmpty(item.getContent()) ? "分享了一张优惠券" : item.getContent();
                            url = sEntity.getHeading();
                            title = sEntity.getTicketName();
                            subtitle = sEntity.getContent();
                            TextView view = helper.getView(R.id.link_sub_title);
                            view.setTextColor(mContext.getResources().getColor(R.color.red6));
                        } else if (sEntity.getType() == SHOP) {
                            // Shops show the store name as title and the content as subtitle, in
                            // the user-job colour.
                            content = TextUtils.isEmpty(item.getContent()) ? "分享了一个门店" : item.getContent();
                            url = sEntity.getHeading();
                            title = sEntity.getStoreName();
                            subtitle = sEntity.getContent();
                            TextView view = helper.getView(R.id.link_sub_title);
                            view.setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                        }
                    }

                    helper.setImageUrl(R.id.link_img, url);
                    helper.setText(R.id.link_title, title);
                    helper.setText(R.id.link_sub_title, subtitle);
                    // The subtitle view is hidden when the subtitle is empty, which covers every
                    // type except coupon and shop.
                    helper.setVisible(R.id.link_sub_title, !TextUtils.isEmpty(subtitle));
                    helper.setOnClickListener(R.id.link, listener);
                    TextView tvContent = helper.getView(R.id.expandable_text);
                    // The movement method is installed only once per TextView, because the holder,
                    // and with it this view, is reused across binds.
                    if (tvContent.getMovementMethod() == null) {
                        tvContent.setMovementMethod(new LinkSpecMethod());
                    }
                    // Span pipeline. Emotion codes are converted first. @-mentions and labels are
                    // then found in the spannable, while URLs are found in the plain string.
                    // linkToSpan applies them all, and a clicker is registered for each text type.
                    // The entity given to the constructor is what the clickers receive as their
                    // Parcelable.
                    LinkClickSpan linkClickSpan = new LinkClickSpan(item); //需要回显的对象
                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, tvContent, content);
                    linkClickSpan.detectAt(spannableString);
                    linkClickSpan.detectLabel(spannableString);
                    linkClickSpan.dectectUrl(content);
                    linkClickSpan.linkToSpan(spannableString);
                    linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                    linkClickSpan.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                    linkClickSpan.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                    // The layout position is the key into mCollapsedStatus, so the expand state
                    // follows the position rather than the entity.
                    expandView.setText(spannableString, mCollapsedStatus, helper.getLayoutPosition());

                } else if (helper.getItemViewType() == IMG) { //图片
                    // Empty content clears the text so a recycled holder does not show a previous
                    // row's body.
                    if (TextUtils.isEmpty(item.getContent())) {
                        expandView.setText("");
                    } else {
                        TextView tvContent = helper.getView(R.id.expandable_text);
                        if (tvContent.getMovementMethod() == null) {
                            tvContent.setMovementMethod(new LinkSpecMethod());
                        }
                        LinkClickSpan linkClickSpan = new LinkClickSpan(item); //需要回显的对象
                        SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, tvContent, item.getContent());
                        linkClickSpan.detectAt(spannableString);
                        linkClickSpan.detectLabel(spannableString);
                        linkClickSpan.dectectUrl(item.getContent());
                        linkClickSpan.linkToSpan(spannableString);
                        linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                        linkClickSpan.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                        linkClickSpan.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                        expandView.setText(spannableString, mCollapsedStatus, helper.getLayoutPosition());
                    }
                    NineGridView imgWrap = helper.getView(R.id.imgs);

                    // Picture fields hold JSON objects of string to string, decoded with this type
                    // token.
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();


                    List<ImageInfo> infos = new ArrayList<>();
                    // Keys are read as pic0 to picN-1, where N is the number of keys in the
                    // thumbnail map. For example, three keys give pic0, pic1 and pic2, each looked
                    // up in both maps. A key missing from either map yields a null URL for that
                    // image.
                    if (!TextUtils.isEmpty(item.getMinPicture())) {
                        Map<String, String> map = App.getGson().fromJson(item.getMinPicture(), type);
                        Map<String, String> maxmap = App.getGson().fromJson(item.getMaxPicture(), type);

                        for (int i = 0; i < map.keySet().size(); i++) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(map.get("pic" + i));
                            info.setBigImageUrl(maxmap.get("pic" + i));
                            infos.add(info);
                        }
                    }
                    // A fresh adapter is set on every bind. An empty list is passed when the item
                    // has no thumbnails.
                    imgWrap.setAdapter(new NineGridViewClickAdapter(mContext, infos));

                } else if (helper.getItemViewType() == IMG_SHARE) { //转发动态
                    // IMG_SHARE shows a forwarded dynamic. content_tv holds the forwarder's text
                    // or a default phrase, and the lower block shows the original author, company
                    // and body. The pictures come from the outer item's picture fields.
                    final DynamicEntity sEntity = App.getGson().fromJson(item.getForwardContent(), DynamicEntity.class);
                    if (TextUtils.isEmpty(item.getContent())) {
                        helper.setText(R.id.content_tv, "转发了一条动态");
                    } else {
                        helper.setText(R.id.content_tv, item.getContent());
                    }
                    helper.setOnClickListener(R.id.content_tv, listener);
                    helper.setText(R.id.share_user_name, sEntity.getTrueName());

                    helper.setOnClickListener(R.id.share_user_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                            intent.putExtra("userId", sEntity.getUserId() + "");
                            mContext.startActivity(intent);
                        }
                    });
                    helper.setText(R.id.share_user_tag, sEntity.getCompany());

                    if (TextUtils.isEmpty(sEntity.getContent())) {
                        expandView.setText("");
                    } else {
                        TextView tvContent = helper.getView(R.id.expandable_text);
                        if (tvContent.getMovementMethod() == null) {
                            tvContent.setMovementMethod(new LinkSpecMethod());
                        }
                        LinkClickSpan linkClickSpan = new LinkClickSpan(sEntity); //需要回显的对象
                        // detectPerson runs on the original text before the emotion conversion and
                        // span detection below.
                        linkClickSpan.detectPerson(sEntity.getContent());
                        SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, tvContent, sEntity.getContent());
                        linkClickSpan.detectAt(spannableString);
                        linkClickSpan.detectLabel(spannableString);
                        linkClickSpan.dectectUrl(sEntity.getContent());
                        linkClickSpan.linkToSpan(spannableString);
                        linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                        linkClickSpan.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                        linkClickSpan.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                        expandView.setText(spannableString, mCollapsedStatus, helper.getLayoutPosition());
                    }


                    NineGridView imgWrap = helper.getView(R.id.imgs);

                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();

                    List<ImageInfo> infos = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getMinPicture())) {
                        Map<String, String> map = App.getGson().fromJson(item.getMinPicture(), type);
                        Map<String, String> maxmap = App.getGson().fromJson(item.getMaxPicture(), type);

                        for (int i = 0; i < map.keySet().size(); i++) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(map.get("pic" + i));
                            info.setBigImageUrl(maxmap.get("pic" + i));
                            infos.add(info);
                        }
                    }

                    imgWrap.setAdapter(new NineGridViewClickAdapter(mContext, infos));

                } else if (helper.getItemViewType() == LINK_SHARE) { //链接转发其它内容
                    // LINK_SHARE shows a forwarded non-dynamic item. When the forwarder wrote
                    // nothing, content_tv gets a phrase for the forwarded type; a type not listed
                    // sets nothing.
                    final DynamicEntity sEntity = App.getGson().fromJson(item.getForwardContent(), DynamicEntity.class);
                    if (TextUtils.isEmpty(item.getContent())) {
                        if (sEntity.getType() == ACTIVITY) {
                            helper.setText(R.id.content_tv, "转发了一起活动");
                        } else if (sEntity.getType() == DEMAND) {
                            helper.setText(R.id.content_tv, "转发了一个需求");
                        } else if (sEntity.getType() == CARD) {
                            helper.setText(R.id.content_tv, "转发了一张名片");
                        } else if (sEntity.getType() == GROUPCHAT) {
                            helper.setText(R.id.content_tv, "转发了一个群聊");
                        } else if (sEntity.getType() == ONECITY) {
                            helper.setText(R.id.content_tv, "转发了一个99路");
                        } else if (sEntity.getType() == INVITECODE) {
                            helper.setText(R.id.content_tv, "转发了一个邀请码");
                        } else if (sEntity.getType() == COUPON) {
                            helper.setText(R.id.content_tv, "转发了一张优惠券");
                        } else if (sEntity.getType() == SHOP) {
                            helper.setText(R.id.content_tv, "转发了一个门店");
                        }
                    } else {
                        helper.setText(R.id.content_tv, item.getContent());
                    }

                    // Tapping the forwarder's text opens the outer item's detail with the outer
                    // item's type.
                    helper.setOnClickListener(R.id.content_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("activeId", item.getTargetId() + "");
                            bundle.putInt("type", item.getType());
                            Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
                        }
                    });

                    helper.setImageUrl(R.id.link_img, sEntity.getHeading());

                    // Six types use a title-only card. Coupon and shop add a coloured subtitle,
                    // set visible explicitly.
                    if (sEntity.getType() == ACTIVITY || sEntity.getType() == DEMAND ||
                            sEntity.getType() == CARD || sEntity.getType() == INVITECODE ||
                            sEntity.getType() == GROUPCHAT || sEntity.getType() == ONECITY) {
                        helper.setText(R.id.link_title, sEntity.getContent());
                        helper.setText(R.id.link_sub_title, "");
                        helper.setVisible(R.id.link_sub_title, false);
                    } else if (sEntity.getType() == COUPON) {
                        helper.setText(R.id.link_title, sEntity.getTicketName());
                        helper.setText(R.id.link_sub_title, sEntity.getContent());
                        TextView view = helper.getView(R.id.link_sub_title);
                        view.setTextColor(mContext.getResources().getColor(R.color.red6));
                        helper.setVisible(R.id.link_sub_title, true);
                    } else if (sEntity.getType() == SHOP) {
                        helper.setText(R.id.link_title, sEntity.getStoreName());
                        helper.setText(R.id.link_sub_title, sEntity.getContent());
                        TextView view = helper.getView(R.id.link_sub_title);
                        view.setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                        helper.setVisible(R.id.link_sub_title, true);
                    }


                    // The card opens a screen chosen by the forwarded type. Activity and demand
                    // pass the target id through its string form as an int extra; a value that is
                    // not a valid int makes Integer.parseInt throw. Coupon and shop open a web
                    // view on the outer item's url with "&token=" and the session token appended.
                    helper.setOnClickListener(R.id.link, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (sEntity.getType() == ACTIVITY) {
                                Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                                intent.putExtra("ActiveId", Integer.parseInt(sEntity.getTargetId() + ""));
                                mContext.startActivity(intent);

                            } else if (sEntity.getType() == DEMAND) {
                                Intent intent = new Intent(mContext, DemandDetailActivity.class);
                                intent.putExtra("TargetId", Integer.parseInt(sEntity.getTargetId() + ""));
                                mContext.startActivity(intent);

                            } else if (sEntity.getType() == CARD) {
                                Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                                intent.putExtra("userId", sEntity.getUserId() + "");
                                mContext.startActivity(intent);
                            } else if (sEntity.getType() == GROUPCHAT) {
                                Intent intent = new Intent(mContext, HerdDetailsActivity.class);
                                intent.putExtra("GroupId", sEntity.getTargetId() + "");
                                mContext.startActivity(intent);
                            } else if (sEntity.getType() == INVITECODE) {
                                Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                                intent.putExtra("userId", sEntity.getTargetId() + "");
                                mContext.startActivity(intent);
                            } else if (sEntity.getType() == COUPON || sEntity.getType() == SHOP) {
                                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                intent.putExtra("WqbUrl", item.getUrl() + "&token=" + UserManager.getInstance().getToken());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    helper.setText(R.id.share_user_name, sEntity.getTrueName());
                    helper.setOnClickListener(R.id.share_user_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                            intent.putExtra("userId", sEntity.getUserId() + "");
                            mContext.startActivity(intent);
                        }
                    });
                    helper.setText(R.id.share_user_tag, sEntity.getCompany());

                    // Body phrase for the forwarded entity. Coupon, shop and other types leave
                    // content1 null, so the expandable text is not set on this bind.
                    String content1 = null;
                    if (sEntity.getType() == ACTIVITY) {
                        content1 = "发起了一个活动";
                    } else if (sEntity.getType() == DEMAND) {
                        content1 = "发布了一个需求";
                    } else if (sEntity.getType() == CARD) {
                        content1 = "分享了一张名片";
                    } else if (sEntity.getType() == GROUPCHAT) {
                        content1 = "分享了一个群聊";
                    } else if (sEntity.getType() == INVITECODE) {
                        content1 = "分享了一个邀请码";
                    } else if (sEntity.getType() == ONECITY) {
                        content1 = "分享了一个99路";
                    }
                    if (content1 != null) {
                        TextView tvContent = helper.getView(R.id.expandable_text);
                        if (tvContent.getMovementMethod() == null) {
                            tvContent.setMovementMethod(new LinkSpecMethod());
                        }
                        LinkClickSpan linkClickSpan = new LinkClickSpan(sEntity); //需要回显的对象
                        SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, tvContent, content1);
                        linkClickSpan.detectAt(spannableString);
                        linkClickSpan.detectLabel(spannableString);
                        linkClickSpan.dectectUrl(content1);
                        linkClickSpan.linkToSpan(spannableString);
                        linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                        linkClickSpan.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                        linkClickSpan.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                        expandView.setText(spannableString, mCollapsedStatus, helper.getLayoutPosition());
                    }


                }


                // Counters are filled from the entity's fields. The praise, comment and share
                // handlers later edit these TextViews directly.
                helper.setOnClickListener(R.id.user_avator, listener);
                helper.setText(R.id.praiseNum, item.getGoodCount() + "");
                helper.setText(R.id.commentNum, item.getCommentCount() + "");
                helper.setText(R.id.shareNum, item.getForwardCount() + "");

                // The all-comments link appears only when there are more than two comments.
                if (item.getCommentCount() > 2) {
                    helper.setVisible(R.id.all_comments, true);
                } else {
                    helper.setVisible(R.id.all_comments, false);
                }


                // The comment list is rebuilt on every bind because the holder, and its container,
                // may still hold another row's comment views.
                LinearLayout container = helper.getView(R.id.comments);
                container.removeAllViews();

                if (item.getcList() != null && item.getcList().size() > 0) {

                    helper.setVisible(R.id.commentsly, true);
                    for (final CommentEntity entity : item.getcList()) {
                        final TextView comment = new TextView(mContext);
                        // These styling steps match the comment views built in rqComment, so added
                        // and rebound comments look the same.
                        comment.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                        comment.setTextSize(13);
                        comment.setTextColor(mContext.getResources().getColor(R.color.home_details_font));
                        comment.setPadding(5, 2, 0, 3);
                        comment.setMovementMethod(new LinkSpecMethod());

                        // A non-empty pname marks a reply and selects pattern 1; otherwise pattern
                        // 0 is used.
                        String commentText = null;
                        if (TextUtils.isEmpty(entity.getPname())) {
                            commentText = String.format(actionToken[0], entity.getUserName(), entity.getContent());
                        } else {
                            commentText = String.format(actionToken[1], entity.getUserName(), entity.getPname(), entity.getContent());
                        }

                        // URLs are found in the formatted text first. The text returned by
                        // detectPerson is then what gets emotion-converted and shown. A plain-text
                        // tap opens a reply to this comment on this row.
                        LinkClickSpan linkClickSpan = new LinkClickSpan(entity);
                        linkClickSpan.dectectUrl(commentText);
                        SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, comment, linkClickSpan.detectPerson(commentText));
                        linkClickSpan.linkToSpan(spannableString);
                        linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                        linkClickSpan.setTextClicker(userClick, LinkClickSpan.TextType.USER);
                        linkClickSpan.setTextClicker(new LinkClickSpan.OnTextClickListener() {
                            @Override
                            public void onTextClick(String text, Parcelable parcelable) {
                                toogleEditLayout(true, item, entity, helper);
                            }
                        }, LinkClickSpan.TextType.NORMAL);
                        comment.setText(spannableString);
                        // The tag is the child count before addView, which is this view's index in
                        // the container. deleteComment removes by this index and renumbers the
                        // views after it.
                        comment.setTag(((LinearLayout) helper.getView(R.id.comments)).getChildCount());
                        // Only the current user's own comments get the delete long press. The
                        // session user id is parsed from its string form for the comparison.
                        if (entity.getUserId() == Long.parseLong(UserManager.getInstance().getUserId())) {
                            comment.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {

                                    CusAlert alert = new CusAlert(mContext);
                                    // The confirmation wording differs for a reply and a top-level
                                    // comment, using the same pname test as deleteComment.
                                    alert.withTitle("温馨提示")
                                            .withMessage("确定删除该" + (TextUtils.isEmpty(entity.getPname()) ? "评论" : "回复") + "?")
                                            .withNegativeButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog2.dismiss();
                                                }
                                            })
                                            .withPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog2.dismiss();
                                                    // The tag is read when the button is pressed, not
                                                    // when the listener is made, so indices renumbered
                                                    // by earlier deletes are used.
                                                    deleteComment(item, entity, helper, (int) comment.getTag());
                                                }
                                            });
                                    dialog2 = alert.show();
                                    return false;
                                }
                            });
                        }
                        container.addView(comment);
                    }
                } else {
                    helper.setVisible(R.id.commentsly, false);
                }
            }


            // Chooses the layout. Items without forward content are IMG for dynamics and LINK
            // otherwise. Forwards are IMG_SHARE when the forwarded type is dynamic. Card, group
            // chat, invite code, coupon, shop and 99-route forwards are LINK when the forwarded
            // flag is 1. Every other forward is LINK_SHARE.
            @Override
            protected int getDefItemViewType(int position) {

                if (TextUtils.isEmpty(mData.get(position).getForwardContent())) { //没转发
                    if (mData.get(position).getType() == DYNAMIC) {
                        return IMG;
                    } else {
                        return LINK;
                    }
                } else { //转发
                    final DynamicEntity sEntity = App.getGson().fromJson(mData.get(position).getForwardContent(), DynamicEntity.class);
                    if (sEntity.getType() == DYNAMIC) {
                        return IMG_SHARE;
                    } else if (sEntity.getType() == CARD || sEntity.getType() == GROUPCHAT || sEntity.getType() == INVITECODE
                            || sEntity.getType() == COUPON || sEntity.getType() == SHOP || sEntity.getType() == ONECITY) {
                        if (sEntity.getFlag() != null && sEntity.getFlag() == 1) {
                            return LINK;
                        } else {
                            return LINK_SHARE;
                        }
                    } else {
                        return LINK_SHARE;

                    }

                }
            }

            // Types 2 to 4 inflate their own layouts without attaching to the parent. Type 1 and
            // any unknown type fall back to the adapter's default layout.
            @Override
            public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    return super.onCreateItemViewHolder(parent, viewType);
                } else if (viewType == 2) {
                    return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_list_item_words_link, parent, false));

                } else if (viewType == 3) {
                    return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_list_item_words_image_share, parent, false));
                } else if (viewType == 4) {
                    return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_list_item_words_link_share, parent, false));
                }
                return super.onCreateItemViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };


        // Vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adp);

        // The loading page is shown before the first request. sendRq later replaces it with
        // content, empty, error or no-network.
        showExceptionPage(mRetryListener, LoadingState.STATE_LOADING);
        sendRq(1);

        // The watcher keeps the send button disabled while the input is empty.
        contentEdt.addTextChangedListener(mTextWatcher);

        // The first layout pass stores the refresh layout's visible bottom minus 100 px as a
        // baseline. Later passes show the input bar when the bottom falls below it and hide the
        // bar otherwise. For example, a first bottom of 1800 sets 1700; a keyboard that shrinks
        // the visible bottom to 1000 shows the bar.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new
               ViewTreeObserver.OnGlobalLayoutListener() {
                   @Override
                   public void onGlobalLayout() {

                       Rect r = new Rect();
                       refreshLayout.getGlobalVisibleRect(r);
                       if (rootBottom == Integer.MIN_VALUE) {
                           rootBottom = r.bottom - 100;
                           return;
                       }
                       if (r.bottom < rootBottom) {


                           editLayout.setVisibility(View.VISIBLE);
                           editLayout.requestFocus();
                       } else {
                           editLayout.setVisibility(View.GONE);
                       }
                   }
               });

        // Pull-down reloads page 1. Load-more increments currPage before requesting, and sendRq
        // steps it back if that page fails.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                sendRq(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                sendRq(++currPage);
            }
        });


    }

    /**
     * Scales the view to 1.5 times its size and back on both axes over 450 ms, with an overshoot
     * interpolator.
     */
    private void animatePraise(View view) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.5f, 1.0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.5f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        animator.setDuration(450);
        animator.setInterpolator(new OvershootInterpolator());
        animator.start();
    }

    /**
     * Click handler for one bound row. It holds the entity and holder captured at bind time and
     * dispatches on the clicked view's id.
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
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.all_comments: //评论
                    // The detail screen gets the target id as a string and an int type. The seven
                    // listed types map to equal values; any other type leaves "type" unset in the
                    // bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("activeId", entity.getTargetId() + "");
                    if (entity.getType() == DYNAMIC) {
                        bundle.putInt("type", 1);
                    } else if (entity.getType() == ACTIVITY) {
                        bundle.putInt("type", 2);
                    } else if (entity.getType() == DEMAND) {
                        bundle.putInt("type", 3);
                    } else if (entity.getType() == CARD) {
                        bundle.putInt("type", 4);
                    } else if (entity.getType() == GROUPCHAT) {
                        bundle.putInt("type", 6);
                    } else if (entity.getType() == ONECITY) {
                        bundle.putInt("type", 10);
                    } else if (entity.getType() == INVITECODE) {
                        bundle.putInt("type", 5);
                    }
                    Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
                    break;
                case R.id.share_layout: //转发按钮
                    // curHelper must be set before the share dialog is created, because
                    // shareHandler, passed to it, updates whichever row curHelper holds.
                    curHelper = helper;
                    ShareDiogView shareDiogView = new ShareDiogView(MyJoinDynamicActivity.this, entity, shareHandler, 1);
                    break;
                case R.id.praise_layout: //点赞
                    // The activated state chooses the request: activated sends -1 to cancel the
                    // praise, otherwise 1 to praise.
                    View praiseBn = helper.getView(R.id.praise);
                    if (praiseBn.isActivated()) {
                        rqPraise(praiseBn, entity, helper, -1);
                    } else {
                        rqPraise(praiseBn, entity, helper, 1);
                    }
                    break;
                case R.id.delete: //删除
                    // Deletion asks for confirmation first. Only the positive button calls
                    // deleteDynamic, and both buttons dismiss dialog1.
                    CusAlert alert = new CusAlert(mContext);
                    alert.withTitle("温馨提示")
                            .withMessage("确定删除该动态？")
                            .withNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            })
                            .withPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                    deleteDynamic(entity);
                                }
                            });
                    dialog1 = alert.show();
                    break;
                case R.id.user_avator:
                    Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                    intent.putExtra("userId", entity.getUserId() + "");
                    mContext.startActivity(intent);
                    break;
                case R.id.content_tv:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("activeId", entity.getTargetId() + "");
                    bundle1.putInt("type", entity.getType());
                    Util.startActivity(mContext, DynamicDetailActivity.class, bundle1);
                    break;
                // A non-forwarded link opens only activity or demand detail. For a forward, the
                // outer type is checked first for activity or demand, then the forwarded type
                // picks a profile, group, or web view.
                case R.id.link:
                    if (TextUtils.isEmpty(entity.getForwardContent())) {
                        if (entity.getType() == ACTIVITY) {
                            Intent intent1 = new Intent(mContext, ActivityDetailsActivity.class);
                            intent1.putExtra("ActiveId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent1);

                        } else if (entity.getType() == DEMAND) {
                            Intent intent2 = new Intent(mContext, DemandDetailActivity.class);
                            intent2.putExtra("TargetId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent2);
                        }
                    } else {
                        final DynamicEntity sEntity = App.getGson().fromJson(entity.getForwardContent(), DynamicEntity.class);
                        if (entity.getType() == ACTIVITY) {
                            Intent intent1 = new Intent(mContext, ActivityDetailsActivity.class);
                            intent1.putExtra("ActiveId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent1);

                        } else if (entity.getType() == DEMAND) {
                            Intent intent2 = new Intent(mContext, DemandDetailActivity.class);
                            intent2.putExtra("TargetId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent2);
                        }else if (sEntity.getType() == CARD) {
                            Intent intent3 = new Intent(mContext, UserPersonDetailActivity.class);
                            intent3.putExtra("userId", sEntity.getUserId() + "");
                            mContext.startActivity(intent3);
                        } else if (sEntity.getType() == GROUPCHAT) {
                            Intent intent4 = new Intent(mContext, HerdDetailsActivity.class);
                            intent4.putExtra("GroupId", sEntity.getTargetId() + "");
                            mContext.startActivity(intent4);
                        } else if (sEntity.getType() == INVITECODE) {
                            Intent intent5 = new Intent(mContext, UserPersonDetailActivity.class);
                            intent5.putExtra("userId", sEntity.getTargetId() + "");
                            mContext.startActivity(intent5);
                        } else if (sEntity.getType() == COUPON || sEntity.getType() == SHOP) {
                            Intent intent6 = new Intent(mContext, MainWebViewActivity.class);
                            intent6.putExtra("WqbUrl", entity.getUrl() + "&token=" + UserManager.getInstance().getToken());
                            mContext.startActivity(intent6);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Posts a comment, or a reply when cmEntity is set; the reply adds the parent's user id and
     * name to the request. On success the returned comment is added to the row's data list and a
     * matching TextView is appended, with its count shown as one higher. An invalid token sends
     * the user to login; other codes toast the server message.
     */
    public void rqComment(final DynamicEntity dyEntity, final CommentEntity cmEntity, String commment, final BaseViewHolder helper) {
        final Map<String, Object> map = new HashMap<>();
        map.put("targetId", dyEntity.getTargetId());
        if (null != cmEntity) {
            map.put("puserId", cmEntity.getUserId());
            map.put("pname", cmEntity.getUserName());
        }
        map.put("content", commment);
        map.put("type", dyEntity.getType());//动态类型
        ApiManager.commentActive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<CommentEntity>>() {
                    @Override
                    public void call(BaseEntity<CommentEntity> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            if (null == cmEntity) {
                                ToastUtils.showShort(mContext, "评论成功！");
                            } else {
                                ToastUtils.showShort(mContext, "回复成功！");
                            }
                            final CommentEntity enty = entity.getData();

                            // The row is found by the holder's layout position at response time. A
                            // null comment list is replaced by a new one stored on the entity.
                            List<CommentEntity> cEntities = adp.getData().get(helper.getLayoutPosition()).getcList();

                            if (cEntities == null) {
                                cEntities = new ArrayList<>();
                                adp.getData().get(helper.getLayoutPosition()).setcList(cEntities);
                            }
                            cEntities.add(enty);

                            // The count is read back from the displayed text and raised by one,
                            // for example "2" to "3".
                            int cmNum = Integer.parseInt(((TextView) helper.getView(R.id.commentNum)).getText().toString());
                            helper.setText(R.id.commentNum, "" + (cmNum + 1));

                            final TextView comment = new TextView(mContext);
                            comment.setMovementMethod(new LinkSpecMethod());
                            comment.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                            comment.setTextSize(13);
                            comment.setTextColor(mContext.getResources().getColor(R.color.home_details_font));
                            comment.setPadding(5, 2, 0, 3);
                            String content = null;
                            if (TextUtils.isEmpty(enty.getPname())) {
                                content = String.format(actionToken[0], enty.getUserName(), enty.getContent());
                            } else {
                                content = String.format(actionToken[1], enty.getUserName(), enty.getPname(), enty.getContent());
                            }

                            LinkClickSpan linkClickSpan = new LinkClickSpan(enty); //需要回显的对象
                            linkClickSpan.dectectUrl(content);
                            SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext, comment, linkClickSpan.detectPerson(content));
                            linkClickSpan.linkToSpan(spannableString);
                            linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                            linkClickSpan.setTextClicker(userClick, LinkClickSpan.TextType.USER);
                            linkClickSpan.setTextClicker(new LinkClickSpan.OnTextClickListener() {
                                @Override
                                public void onTextClick(String text, Parcelable entity) {
                                    toogleEditLayout(true, dyEntity, enty, helper);
                                }
                            }, LinkClickSpan.TextType.NORMAL);
                            comment.setText(spannableString);
                            // The tag is the child count before this view is added, so it equals
                            // the new view's index for deleteComment.
                            comment.setTag(((LinearLayout) helper.getView(R.id.comments)).getChildCount());
                            if (enty.getUserId() == Long.parseLong(UserManager.getInstance().getUserId())) {
                                comment.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        CusAlert alert = new CusAlert(mContext);
                                        alert.withTitle("温馨提示")
                                                .withMessage("确定删除该" + (TextUtils.isEmpty(enty.getPname()) ? "评论" : "回复") + "?")
                                                .withNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog2.dismiss();
                                                    }
                                                })
                                                .withPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog2.dismiss();
                                                        deleteComment(dyEntity, enty, helper, (int) comment.getTag());
                                                    }
                                                });
                                        dialog2 = alert.show();
                                        return false;
                                    }
                                });
                            }

                            ((LinearLayout) helper.getView(R.id.comments)).addView(comment);
                            // The comment section is made visible in case this is the row's first
                            // comment.
                            helper.setVisible(R.id.commentsly, true);

                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }


    /**
     * 删除评论
     */
    public void deleteComment(DynamicEntity dyEntity, final CommentEntity entity, final BaseViewHolder helper, final int pos) {
        // Deletes a comment. The request type is 4 for a top-level comment and 5 for a reply,
        // chosen by pname. On success the entity is removed from the row's list, the displayed
        // count drops by one, and the view at pos is removed. Each following view is re-tagged
        // with its new index; for example, removing index 1 of four views re-tags the old 2 and 3
        // as 1 and 2. The section hides when no views remain.
        Map<String, Object> map = new HashMap<>();
        map.put("id", entity.getCommentId());
        map.put("targetId", dyEntity.getTargetId());
        if (TextUtils.isEmpty(entity.getPname())) {
            map.put("type", 4);//一级评论
        } else {
            map.put("type", 5);//二级评论
        }
        map.put("targetType", dyEntity.getType());
        ApiManager.deleteComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> result) {
                        if (result.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "删除成功！");
                            adp.getData().get(helper.getLayoutPosition()).getcList().remove(entity);
                            int cmNum = Integer.parseInt(((TextView) helper.getView(R.id.commentNum)).getText().toString());
                            helper.setText(R.id.commentNum, cmNum - 1 + "");

                            LinearLayout comments = (LinearLayout) helper.getView(R.id.comments);
                            comments.removeViewAt(pos);
                            for (int i = pos; i < comments.getChildCount(); i++) {
                                comments.getChildAt(i).setTag(i);
                            }

                            if (((LinearLayout) helper.getView(R.id.comments)).getChildCount() <= 0) {
                                helper.setVisible(R.id.commentsly, false);
                            }


                        } else if (result.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(result.getCode());
                        } else {
                            ToastUtils.showShort(mContext, result.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Removes a dynamic on the server with flag "2", then drops the same entity from the adapter
     * once the server confirms.
     */
    private void deleteDynamic(final DynamicEntity entity) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", entity.getType());
        map.put("targetId", entity.getTargetId());
        map.put("flag", "2");
        ApiManager.deleteDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> result) {
                        if (result.getCode() == Constant.SUCCESS) {
                            // Only a confirmed deletion touches the adapter. A failure leaves the
                            // row in place and toasts.
                            adp.removeItem(entity);
                            ToastUtils.showShort(mContext, "删除成功！");
                        } else if (result.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(result.getCode());
                        } else {
                            ToastUtils.showShort(mContext, "删除失败！");
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }


    /**
     * Blocks a user. The inner map is serialized to JSON and sent as the single "data" field. The
     * user id string is parsed with Integer.parseInt, which throws for text that is not a valid
     * int.
     */
    public void rqMask(String userId) {

        Map map = new HashMap();
        map.put("relationId", Integer.parseInt(userId));
        map.put("notSeeHim", 1);

        Map<String, Object> mapData = new HashMap<>();
        mapData.put("data", App.getGson().toJson(map));
        ApiManager.maskUser(mapData)
                .subscribeOn(Schedulers.io())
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
                    public void call(Throwable error) {
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }


    /**
     * Praises when flag is 1 and cancels otherwise, through different endpoints. The praise area
     * is made unclickable until a response or error arrives, so taps cannot overlap.
     */
    private void rqPraise(final View view, final DynamicEntity item, final BaseViewHolder helper, final int flag) {

        helper.getView(R.id.praise_layout).setClickable(false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("targetId", item.getTargetId());
        map.put("targetType", item.getType());
        String midStr;
        if (flag == 1) {
            midStr = "trends/praise";
        } else {
            midStr = "trends/cancelPraise";
        }
        ApiManager.praiseActive(midStr, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {


                        // Clicking is re-enabled before the result code is checked, so every
                        // response path unlocks the button.
                        helper.getView(R.id.praise_layout).setClickable(true);

                        if (entity.getCode() == Constant.SUCCESS) {
                            // Both praise views flip together. The count is parsed from its text
                            // and stored on the item with isPraise, so a rebind keeps the state.
                            // For example, a displayed "4" with flag 1 becomes "5" and goodCount
                            // 5.
                            helper.getView(R.id.praiseNum).setActivated(!view.isActivated());
                            view.setActivated(!view.isActivated());
                            animatePraise(view);

                            int goodNum = Integer.parseInt(((TextView) helper.getView(R.id.praiseNum)).getText().toString());
                            if (flag == 1) {
                                helper.setText(R.id.praiseNum, "" + (goodNum + 1));
                                item.setIsPraise(1);
                                item.setGoodCount(goodNum + 1);
                            } else if (flag == -1) {
                                helper.setText(R.id.praiseNum, "" + (goodNum - 1));
                                item.setIsPraise(0);
                                item.setGoodCount(goodNum - 1);
                            }

                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {

                        // The error path also re-enables clicking, otherwise the praise area would
                        // stay locked after a failed request.
                        helper.getView(R.id.praise_layout).setClickable(true);

                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }


    /**
     * Sets up the input system. It fetches the InputMethodManager that toogleEditLayout and
     * shareHandler use, builds the EmotionKeyboard over the panel, content, edit box and emotion
     * button, and attaches the global emotion click handler to contentEdt. Fragment 1 from the
     * factory goes into the emotion panel container. It reads bound view fields, so it must run
     * after binding.
     */
    public void initEmotionDynamicFragment() {

        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(mRootView.findViewById(R.id.emotionview_layout))//绑定表情面板
                .bindToContent(contentLayout)//绑定内容view
                .bindToEditText(contentEdt)//判断绑定那种EditView
                .bindToEmotionButton(mRootView.findViewById(R.id.expression))//绑定表情按钮
                .build();

        //让GlobalOnItemClickManager绑定输入框
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(mContext);
        globalOnItemClickManager.attachToEditText(contentEdt);
        EmotiomComplateFragment emotiomComplateFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.emotionview_layout, emotiomComplateFragment);
        tx.commit();


    }


    @Override
    public int getContentId() {
        // Layout used for this screen.
        return R.layout.ly_my_dynamic;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; every request is made from this activity.
        return null;
    }

    @OnClick(R.id.send)
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.send:
                // The text is read before the field is cleared. The targets recorded by the last
                // toogleEditLayout call are reused to post the comment and then close the input.
                rqComment(dyEntity, cmEntity, contentEdt.getText().toString(), helper);
                contentEdt.setText("");
                toogleEditLayout(false, dyEntity, cmEntity, helper);
                break;
        }
    }

    /**
     * Records the dynamic, parent comment and row that the next send will use. The hint is cleared
     * and then set to the parent's name for a reply. Showing requests focus and the keyboard;
     * hiding closes the emotion panel and the keyboard. The input bar's own visibility is left to
     * the global layout listener.
     */
    public void toogleEditLayout(boolean isVisible, DynamicEntity dyEntity, CommentEntity cmEntity, BaseViewHolder helper) {

        this.dyEntity = dyEntity;
        this.cmEntity = cmEntity;
        this.helper = helper;
        contentEdt.setHint("");
        if (null != cmEntity) {
            contentEdt.setHint("回复" + cmEntity.getUserName());
        }
        if (isVisible) {
            editLayout.requestFocus();
            mInputManager.showSoftInput(contentEdt, 0);
        } else {
            emotionLayout.setVisibility(View.GONE);
            mInputManager.hideSoftInputFromWindow(contentEdt.getWindowToken(), 0);
        }
    }


    /**
     * 发送列表请求
     *
     * @param pageIndex 页码
     */
    private void sendRq(final int pageIndex) {
        // Without a network, a later page steps currPage back and ends load-more with 1. Page 1
        // shows the no-network page instead.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            if (pageIndex > 1) {
                currPage = pageIndex - 1;
                refreshLayout.loadmoreFinish(1);
                return;
            }
            showExceptionPage(mRetryListener, LoadingState.STATE_NO_NET);
            return;
        }
        Map map = new HashMap();

        // currPage is set before the request, so a retry or the next load-more starts from this
        // page.
        currPage = pageIndex;

        map.put("pageNo", pageIndex + "");
        // Each page asks for ten items; the page number and size are sent as strings.
        map.put("pageSize", 10 + "");

        ApiManager.queryMineJoinDynamicList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<DynamicEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<DynamicEntity>> entity) {

                        if (entity.getCode() == Constant.SUCCESS) {

                            // An empty page 1 shows the empty page. An empty later page ends
                            // load-more with 2, which differs from the 1 used on failure, and
                            // currPage is not stepped back.
                            if (entity.getData().size() <= 0) {
                                if (pageIndex == 1) {
                                    refreshLayout.refreshFinish(0);
                                    showExceptionPage(mRetryListener, LoadingState.STATE_EMPTY);
                                } else {
                                    refreshLayout.loadmoreFinish(2);
                                }
                                return;
                            }

                            // Page 1 passes true so the adapter replaces its data; later pages
                            // pass false and append.
                            if (pageIndex == 1) {
                                adp.onLoadSuccess(entity.getData(), true, false);
                                refreshLayout.refreshFinish(0);
                                showContentPage();
                            } else {
                                adp.onLoadSuccess(entity.getData(), false, false);
                                refreshLayout.loadmoreFinish(0);
                            }

                        } else {
                            // A non-success code goes through loadFailed and then toasts the
                            // server message.
                            loadFailed(pageIndex);
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // For a thrown error, page 1 relies on the error page from loadFailed;
                        // only later pages also toast.
                        loadFailed(pageIndex);
                        if (pageIndex > 1) {
                            ToastUtils.showShort(mContext, "服务器错误！");
                        }
                    }
                });
    }

    /** A failed page: page 1 shows the error page, a later page steps the counter back. */
    private void loadFailed(int pageIndex) {
        if (pageIndex == 1) {
            refreshLayout.refreshFinish(1);
            showExceptionPage(mRetryListener, LoadingState.STATE_ERROR);
        } else {
            currPage = pageIndex - 1;
            refreshLayout.loadmoreFinish(1);
        }
    }

    /**
     * Retry shows the loading page again and reloads from page 1.
     */
    private OnRetryListener mRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(mRetryListener, LoadingState.STATE_LOADING);
            sendRq(1);
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Send is enabled for any non-empty text, including text made only of spaces.
            if (s.length() > 0) {
                sendBn.setEnabled(true);
            } else {
                sendBn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
