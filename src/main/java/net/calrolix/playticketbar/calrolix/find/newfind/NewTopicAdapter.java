/*
 * Binds a feed of posts (DynamicEntity rows) into a RecyclerView, picking one of four row layouts
 * from each post's type and its JSON-encoded forwarded content, and connects the row controls to
 * server calls made through ApiManager on RxJava schedulers. convert fills a holder and attaches a
 * MyClickListener that routes taps to praise, comment, share, mask, delete and detail screens.
 * Praise, comment and delete responses then patch the bound holder's labels and comment rows in
 * place instead of rebinding. Fields such as curHelper, show_more, mPopupWindow, animUtil and the
 * three dialog fields carry state from the tap that opened a popup or dialog to its later
 * callback. When fromHome is true the hosting activity is cast to NewHomeActivity to open or close
 * its comment editor.
 */
package net.calrolix.playticketbar.calrolix.find.newfind;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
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
import com.google.gson.Gson;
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
import net.calrolix.playticketbar.calrolix.find.adapter.NineGridViewClickAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.find.view.EditDynamicActivity;
import net.calrolix.playticketbar.calrolix.home.AnimUtil;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.view.ActivityDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.DemandDetailActivity;
import net.calrolix.playticketbar.calrolix.home.view.HerdDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.JobShowActivity;
import net.calrolix.playticketbar.calrolix.home.view.SecondCarShowActivity;
import net.calrolix.playticketbar.calrolix.message.view.chatVideo.VideoPlayDialog;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewTopicAdapter extends RecyclerAdapter<DynamicEntity> {
    /**
     * Optional receiver set through setHandler; deleteDynamic sends DEL_SUCC to it after a
     * successful delete and skips the send while it is null.
     */
    private Handler mHandler;

    /**
     * Message what value posted to mHandler once a post has been deleted on the server and removed
     * from the adapter.
     */
    public static final int DEL_SUCC = 0x11;

    /**
     * Post type codes compared with DynamicEntity.getType() of a post or of its parsed forwarded
     * content; they pick the link card text, the screen opened on a tap and the type extra sent to
     * DynamicDetailActivity.
     */
    public static final int ARTICLE = 11;
    public static final int ONECITY = 10;
    public static final int GROUPCHAT = 6;
    public static final int SHOP = 8;
    public static final int COUPON = 7;
    public static final int CARD = 4;
    public static final int INVITECODE = 5;
    public static final int DEMAND = 3;
    public static final int ACTIVITY = 2;
    public static final int ORDER = 12;

    /**
     * Row view type codes returned by getDefItemViewType. DYNAMIC and IMG share the value 1, so an
     * image post is created with the constructor's default layout and bound by the DYNAMIC branch
     * of convert.
     */
    public static final int DYNAMIC = 1;
    public static final int IMG = 1;
    public static final int LINK = 2;
    public static final int IMG_SHARE = 3;
    public static final int LINK_SHARE = 4;
    public static final int VIDEO = 5;
    /**
     * Holder of the row whose share dialog was opened last; shareHandler raises the share count on
     * this holder, so it has to be assigned before ShareDiogView is created.
     */
    BaseViewHolder curHelper;
    /**
     * Dialogs kept in fields so their own button and item listeners can dismiss them: dialog1
     * confirms a post delete, dialog2 confirms a comment delete, and dialog3 holds the item menus
     * opened by long press and by the drop-down arrow.
     */
    Dialog dialog1;
    Dialog dialog2;
    Dialog dialog3;

    /**
     * String.format patterns for comment rows, a plain comment with two arguments and a reply with
     * three. Each %1s is an ordinary string conversion of minimum width one, so arguments fill in
     * order; the $ signs around names are the markers userClick compares tapped text against.
     */
    private String[] actionToken = {
            "$%1s$\uff1a%2s",
            "$%1s$\u56de\u590d$%2s$\uff1a%3s",
            "$%1s$ | $%2s$ %3s",
    };
    GridDivider gridDivider;
    Activity activity;
    private ImageButton show_more;
    /**
     * When true, the hosting Activity is cast to NewHomeActivity to open or close its comment
     * editor; when false those calls are skipped, so true only works with that activity.
     */
    boolean fromHome = true;
    private LayoutInflater lay;
    /**
     * Expanded or collapsed state per layout position, handed to ExpandableTextView.setText
     * together with the holder's position so a recycled row restores the state of the post it now
     * shows.
     */
    SparseBooleanArray mCollapsedStatus;
    private DynamicEntity dynamicEntity;
    private int heightMoreBtnView;
    private RelativeLayout fenxiang, pinglun, zan, shang;
    /**
     * Window alpha bounds and duration in milliseconds for the dimming that toggleBright runs
     * while the action popup is open.
     */
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1.0f;
    private static final long DURATION = 500L;
    /**
     * bgAlpha is the alpha last applied to the activity window; bright decides which way the next
     * toggleBright runs and flips when an animation ends, starting false so the first call dims.
     */
    private float bgAlpha = 1.0f;
    private boolean bright = false;
    private List<String> praise_person = new ArrayList<>();
    List<String> seletedList = new ArrayList<>();
    private int picNum = 0;

    /**
     * Passes home_list_item_words_image as the base adapter's default layout, which
     * onCreateItemViewHolder falls back to for the DYNAMIC view type and for unknown ones.
     */
    public NewTopicAdapter(Activity activity, List<DynamicEntity> data, boolean fromHome) {
        super(activity, R.layout.home_list_item_words_image, data);
        this.fromHome = fromHome;
        this.activity = activity;
        lay = LayoutInflater.from(mContext);
        mCollapsedStatus = new SparseBooleanArray();
        gridDivider = new GridDivider(mContext);
    }

    /**
     * Registers the receiver for DEL_SUCC; it can be set at any time, because deleteDynamic checks
     * for null only when it sends.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }


    /**
     * Offers three actions for a phone number found in a post: call it, copy it, or add it to
     * contacts, the last opening a second list that either inserts a new contact or lets the user
     * pick an existing one. Both dialogs are cancelable and each choice launches the matching
     * system intent with the number.
     */
    public void showContactPerson(final Context context, final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(new String[]{"\u547c\u53eb", "\u590d\u5236", "\u6dfb\u52a0\u5230\u624b\u673a\u901a\u8baf\u5f55"},
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {

                        // The index i follows the order of the three labels above: 0 calls, 1
                        // copies, 2 opens the contact submenu.
                        switch (i) {
                            case 0:
                                // ACTION_CALL dials straight away and needs the CALL_PHONE
                                // permission at runtime; without it startActivity throws a
                                // SecurityException.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phone));
                                context.startActivity(intent);
                                break;
                            case 1:
                                // Puts the raw number on the system clipboard and confirms with a
                                // long toast.
                                ClipboardManager cmb = (ClipboardManager) context
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(phone);
                                Toast.makeText(context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_LONG)
                                        .show();

                                break;
                            case 2:

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setItems(new String[]{"\u521b\u5efa\u65b0\u7684\u8054\u7cfb\u4eba", "\u6dfb\u52a0\u5230\u73b0\u6709\u8054\u7cfb\u4eba",},
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int i) {
                                                switch (i) {
                                                    // Index 0 opens the new-contact screen with the
                                                    // number prefilled as its phone field.
                                                    case 0:
                                                        Uri uri = ContactsContract.Contacts.CONTENT_URI;
                                                        Intent intent1 = new Intent(
                                                                Intent.ACTION_INSERT, uri);
                                                        intent1.putExtra(
                                                                ContactsContract.Intents.Insert.PHONE,
                                                                phone);
                                                        context.startActivity(intent1);

                                                        break;
                                                    // Index 1 uses ACTION_INSERT_OR_EDIT so the contacts
                                                    // app lets the user choose an existing contact; the
                                                    // number is added with the work phone type.
                                                    case 1:
                                                        Intent intent = new Intent(
                                                                Intent.ACTION_INSERT_OR_EDIT);
                                                        intent.setType("vnd.android.cursor.item/person");
                                                        intent.setType("vnd.android.cursor.item/contact");
                                                        intent.setType("vnd.android.cursor.item/raw_contact");
                                                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);

                                                        context.startActivity(intent);


                                                        break;

                                                    default:
                                                        break;
                                                }
                                            }
                                        });

                                builder.setCancelable(true);
                                builder.create().show();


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
     * Pops the praise icon: both axes scale from 1 to 1.5 and back over 450 ms, the overshoot
     * interpolator carrying each step briefly past its target before settling.
     */
    private void animatePraise(View view) {
        ObjectAnimator an = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder
                .ofFloat(View.SCALE_X, 1f, 1.5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f, 1f));
        an.setDuration(450);
        an.setInterpolator(new OvershootInterpolator());
        an.start();
    }

    /**
     * Sends a praise (isPraise 1) or a cancel (isPraise -1) for a post and, on success, updates
     * that row in place: the icon and label activated state, the count text, the entity's isPraise
     * and goodCount, and then the praiser list through the paged rqPraise overload.
     */
    private void rqPraise(final View view, final DynamicEntity item, final BaseViewHolder
            helper, final int isPraise) {

        // Disables the praise area until the response or error arrives so a second tap cannot send
        // an overlapping request; both callbacks turn it back on.
        helper.getView(R.id.praise_layout).setClickable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", item.getTargetId());
        map.put("targetType", item.getType());
        // The endpoint path is chosen by isPraise; the request runs on the io scheduler and both
        // callbacks on the main thread, where the holder's views may be touched.
        ApiManager.praiseActive(isPraise == 1 ? "trends/praise" : "trends/cancelPraise", map).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> response) {
                        helper.getView(R.id.praise_layout).setClickable(true);
                        if (response.getCode() == Constant.SUCCESS) {
                            // The label is toggled first, reading the icon's old state, and the
                            // icon is flipped next, so both end in the same new state; swapping
                            // these two lines would leave them opposite.
                            helper.getView(R.id.tv_praise_num).setActivated(!view.isActivated());
                            view.setActivated(!view.isActivated());
                            animatePraise(view);
                            TextView tv = (TextView) helper.getView(R.id.tv_praise_num);
                            // Recovers the current count from the label: the bare label word means
                            // 0, otherwise the plus sign and the word are stripped and the rest
                            // parsed. Example: a label of "+4" followed by the word parses to 4.
                            int num;
                            if ("\u70b9\u8d5e".equals(((TextView) helper.getView(R.id.tv_praise_num)).getText
                                    ().toString())) {
                                num = 0;
                            } else {
                                num = Integer.parseInt(((TextView) helper.getView(R.id
                                        .tv_praise_num)).getText().toString().replace("+", "")
                                        .replace("\u70b9\u8d5e", ""));
                            }

                            // Counts below 3 keep the label hidden so the avatar heads from
                            // rqPraise stand alone; from 3 upward it is shown. Example: praising
                            // at 2 gives 3, so the label becomes "+3" plus the word and turns
                            // visible.
                            if (isPraise == 1) {
                                num++;
                                if (num < 3) {
                                    helper.setText(R.id.tv_praise_num, "+" + num + "\u70b9\u8d5e");
                                    helper.setVisible(R.id.tv_praise_num, false);
                                } else {
                                    helper.setVisible(R.id.tv_praise_num, true);
                                    helper.setText(R.id.tv_praise_num, "+" + num + "\u70b9\u8d5e");
                                }
                            } else if (isPraise == -1) {
                                // Cancelling at 1 gives 0, which shows the bare label word;
                                // cancelling at 3 gives 2, written as "+2" plus the word but
                                // hidden.
                                num--;
                                if (num <= 0) {
                                    helper.setVisible(R.id.tv_praise_num, true);
                                    helper.setText(R.id.tv_praise_num, "\u70b9\u8d5e");
                                } else {
                                    if (num >= 3 || num <= 0) {
                                        helper.setVisible(R.id.tv_praise_num, true);
                                        helper.setText(R.id.tv_praise_num, "+" + num + "\u70b9\u8d5e");
                                    } else {
                                        helper.setText(R.id.tv_praise_num, "+" + num + "\u70b9\u8d5e");
                                        helper.setVisible(R.id.tv_praise_num, false);
                                    }
                                }
                            }
                            // Stores the new state on the entity so a later rebind through convert
                            // shows the same count and icon without a reload.
                            item.setIsPraise(isPraise == 1 ? 1 : 0);
                            item.setGoodCount(num);
                            // Refreshes the praiser avatars and names from page 1 of the praise
                            // list, which now includes or leaves out the current user.
                            rqPraise(1, item, helper);
                        } else if (response.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.getCode());
                        } else {
                            ToastUtils.showShort(mContext, response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parsing error turns the praise area back on and shows a
                        // fixed error toast; the count and icon stay as they were.
                        helper.getView(R.id.praise_layout).setClickable(true);
                        ToastUtils.showShort(mContext, "\u670d\u52a1\u5668\u9519\u8bef\uff01");
                    }
                });


    }

    /**
     * Posts a comment on a post, or a reply when cmEntity is given, and on success appends the
     * returned CommentEntity to the post's cList and adds one row for it under the holder's
     * comments layout, built like the rows in convert. The count label goes up by one without a
     * full rebind.
     */
    public void rqComment(final DynamicEntity dyEntity, final CommentEntity cmEntity,
                          final String content, final BaseViewHolder
                                  helper) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", dyEntity.getTargetId());
        // A reply also carries the replied-to user's id and name; a top-level comment sends
        // neither key.
        if (cmEntity != null) {
            map.put("puserId", cmEntity.getUserId());
            map.put("pname", cmEntity.getUserName());
        }
        map.put("content", content);
        map.put("type", dyEntity.getType());
        ApiManager.commentActive(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<CommentEntity>>() {
                    @Override
                    public void call(final BaseEntity<CommentEntity> response) {
                        if (response.getCode() == Constant.SUCCESS) {
                            if (cmEntity == null) {
                                ToastUtils.showShort(mContext, "\u8bc4\u8bba\u6210\u529f\uff01");
                            } else {
                                ToastUtils.showShort(mContext, "\u56de\u590d\u6210\u529f\uff01");
                            }
                            final CommentEntity entity = response.getData();
                            // Subtracting one turns the holder's layout position into an index
                            // into mData: layout position 5 puts the comment into mData.get(4).
                            // The list is created and attached to the entity when the post had no
                            // comments yet.
                            List<CommentEntity> clist = mData.get(helper.getLayoutPosition() - 1).getcList();
                            if (clist == null) {
                                clist = new ArrayList<>();
                                mData.get(helper.getLayoutPosition() - 1).setcList(clist);
                            }
                            clist.add(entity);
                            // Parses the count label after removing the label word: the bare word
                            // leaves an empty string, read as 0, so the first comment writes "1";
                            // a label of "7" becomes "8".
                            int size = "".equals(((TextView) helper.getView(R.id.tv_comment_num)).getText().toString()
                                    .replace("\u8bc4\u8bba", "")) ? 0 : Integer.parseInt(((TextView) helper.getView(R.id
                                    .tv_comment_num)).getText().toString().replace("\u8bc4\u8bba", ""));
                            helper.setText(R.id.tv_comment_num, "" + (size + 1));
                            // The new row gets the same size, color, padding and LinkSpecMethod as
                            // the rows built in convert, so it looks like a rebound one.
                            final TextView t = new TextView(mContext);
                            t.setMovementMethod(new LinkSpecMethod());
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new
                                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup
                                            .LayoutParams
                                            .WRAP_CONTENT));
                            t.setLayoutParams(lp);
                            t.setTextSize(13);
                            t.setTextColor(mContext.getResources().getColor(R.color.home_details_font));
                            t.setPadding(5, 2, 0, 3);
                            // A response without pname is formatted as a plain comment, otherwise
                            // as a reply naming both users, with names inside the $ markers that
                            // userClick matches.
                            String pattern;
                            if (TextUtils.isEmpty(entity.getPname())) {
                                pattern = String.format(actionToken[0], entity.getUserName(), entity
                                        .getContent());
                            } else {
                                pattern = String.format(actionToken[1], entity.getUserName(), entity
                                        .getPname(), entity.getContent());
                            }
                            // URLs are detected on the raw pattern, then detectPerson returns the
                            // text used for display; the emotion span string is built from that
                            // returned text and receives the link spans afterwards, so this order
                            // has to stay.
                            LinkClickSpan linkClickSpan = new LinkClickSpan(entity);
                            linkClickSpan.dectectUrl(pattern);
                            pattern = linkClickSpan.detectPerson(pattern);

                            SpannableString str = SpanStringUtils.getEmotionContent(1, mContext, t, pattern);
                            linkClickSpan.linkToSpan(str);
                            // Taps on the author or replied-to name open that user's profile; a
                            // tap on the plain text opens the reply editor for this comment when
                            // fromHome is set.
                            linkClickSpan.setTextClicker(userClick, LinkClickSpan.TextType.USER);
                            linkClickSpan.setTextClicker(new LinkClickSpan.OnTextClickListener() {
                                                             @Override
                                                             public void onTextClick(String text, Parcelable
                                                                     targeEntity) {
                                                                 if (fromHome) {
                                                                     ((NewHomeActivity) activity).toogleEditLayout
                                                                             (true, dyEntity, entity, helper);
                                                                 }
                                                             }
                                                         }
                                    , LinkClickSpan.TextType.NORMAL);
                            linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                            t.setText(str);
                            // The tag is the child index this row will take, read before the row
                            // is added below; deleteComment uses it to remove the row and
                            // renumbers the rows after it.
                            t.setTag(((LinearLayout) helper.getView(R.id.comments))
                                    .getChildCount());
                            // Only comments whose userId equals the logged-in user id get the
                            // delete menu on long press; Long.parseLong throws
                            // NumberFormatException if the stored id is not numeric.
                            if (entity.getUserId() == Long.parseLong(UserManager.getInstance().getUserId())) {
                                t.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        CusAlert alert1 = new CusAlert(mContext);
                                        alert1.withTitle("\u6e29\u99a8\u63d0\u793a")
                                                .withMessage("\u786e\u5b9a\u5220\u9664\u8be5" + (TextUtils.isEmpty(entity.getPname()) ? "\u8bc4\u8bba" : "\u56de\u590d") + "?")
                                                .withNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog2.dismiss();
                                                    }
                                                }).withPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog2.dismiss();
                                                // The index is read from the tag when the user
                                                // confirms, not captured earlier, so it reflects
                                                // renumbering done by earlier deletes in the same
                                                // list.
                                                deleteComment(dyEntity, entity, helper, (Integer) t.getTag());
                                            }
                                        });
                                        dialog2 = alert1.show();
                                        return false;
                                    }
                                });
                            }
                            ((LinearLayout) helper.getView(R.id.comments)).addView(t);
                            // Shows the comments container, which was hidden while the post had no
                            // comments.
                            helper.setVisible(R.id.commentsly, true);

                        } else if (response.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.getCode());
                        } else {
                            ToastUtils.showShort(mContext, response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "\u670d\u52a1\u5668\u9519\u8bef\uff01");
                    }
                });
    }

    private LinkClickSpan.OnTextClickListener atUserClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable targeEntity) {
        }
    };
    private LinkClickSpan.OnTextClickListener urlClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable targeEntity) {
            Bundle bundle = new Bundle();
            bundle.putString("url", !text.contains("http") ? "http://" + text : text);
        }
    };
    /**
     * Handles taps on a name inside a comment row. targeEntity is the CommentEntity handed to
     * LinkClickSpan; the tapped text is compared with the author and replied-to names wrapped in $
     * markers and opens the matching user's profile, while other text returns without action.
     */
    private LinkClickSpan.OnTextClickListener userClick = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable targeEntity) {
            CommentEntity ce = ((CommentEntity) targeEntity);
            Bundle bundle = new Bundle();
            if (text.equals("$" + ce.getUserName() + "$")) {
                bundle.putString("userId", ce.getUserId() + "");
            } else if (text.equals("$" + ce.getPname() + "$")) {
                bundle.putString("userId", ce.getPuserId() + "");
            } else {
                return;
            }
            Util.startActivity(mContext, UserPersonDetailActivity.class, bundle);
        }
    };

    /**
     * Handles taps on plain post text: DYNAMIC, DEMAND and ACTIVITY posts open
     * DynamicDetailActivity with their target id and type, and other types ignore the tap.
     * targeEntity is the entity given to the LinkClickSpan constructor, which in forwarded rows is
     * the parsed forwarded post.
     */
    private LinkClickSpan.OnTextClickListener normalClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable targeEntity) {
            DynamicEntity entity = (DynamicEntity) targeEntity;
            if (entity.getType() == DYNAMIC
                    || entity.getType() == DEMAND
                    || entity.getType() == ACTIVITY) {
                Bundle bundle = new Bundle();
                bundle.putString("activeId", entity.getTargetId() + "");
                bundle.putInt("type", entity.getType());
                Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
            }
        }
    };

    /**
     * A tapped phone number opens the call, copy or add-to-contacts menu of showContactPerson for
     * the tapped text.
     */
    private LinkClickSpan.OnTextClickListener phoneClicker = new LinkClickSpan.OnTextClickListener() {
        @Override
        public void onTextClick(String text, Parcelable targeEntity) {
            showContactPerson(activity, text);
        }
    };


    /**
     * One listener per bound row, holding the row's entity and holder and shared by that row's
     * buttons and by the action popup; onClick dispatches on the clicked view's id.
     */
    private class MyClickListener implements View.OnClickListener {
        private DynamicEntity entity;
        private BaseViewHolder helper;
        private int pos;

        /**
         * pos keeps the layout position at bind time and is not updated if the row moves.
         */
        public MyClickListener(DynamicEntity entity, BaseViewHolder helper) {
            this.entity = entity;
            this.helper = helper;
            this.pos = helper.getLayoutPosition();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The share, comment, reward and praise entries come from the action popup, so
                // each dismisses mPopupWindow; the share entry stores curHelper before opening
                // ShareDiogView so shareHandler updates this row.
                case R.id.fenxiang_layout:
                    mPopupWindow.dismiss();
                    curHelper = helper;
                    new ShareDiogView(activity, entity, shareHandler, 1);
                    break;
                case R.id.pinglun_layout:
                    mPopupWindow.dismiss();
                    if (fromHome) {
                        ((NewHomeActivity) activity).toogleEditLayout(true, entity, null,
                                helper);
                    }
                    break;
                // Praise taps read the activated state of the praise icon to choose between
                // sending a praise and a cancel.
                case R.id.praise_layout:
                    View zanBtn = helper.getView(R.id.praise);
                    if (zanBtn.isActivated()) {
                        rqPraise(zanBtn, entity, helper, -1);
                    } else {
                        rqPraise(zanBtn, entity, helper, 1);
                    }

                    break;
                // The reward entry shows a fixed long toast and closes the popup; no request is
                // made.
                case R.id.shang_layout:
                    Toast toast = Toast.makeText(v.getContext(), "\u529f\u80fd\u5f00\u53d1\u5f53\u4e2d\uff0c\u656c\u8bf7\u671f\u5f85!", Toast.LENGTH_LONG);
                    toast.show();
                    mPopupWindow.dismiss();
                    break;
                // The popup's praise entry works like praise_layout and also closes the popup.
                case R.id.zan_layout:
                    View zanBtnS = helper.getView(R.id.praise);
                    if (zanBtnS.isActivated()) {
                        rqPraise(zanBtnS, entity, helper, -1);
                    } else if (!zanBtnS.isActivated()) {
                        rqPraise(zanBtnS, entity, helper, 1);

                    }
                    mPopupWindow.dismiss();
                    break;
                // The standalone praise icon passes itself as the view to toggle and animate,
                // while the other praise paths use R.id.praise.
                case R.id.im_praise:
                    View zanBtnSS = helper.getView(R.id.im_praise);
                    if (zanBtnSS.isActivated()) {
                        rqPraise(zanBtnSS, entity, helper, -1);
                    } else if (!zanBtnSS.isActivated()) {
                        rqPraise(zanBtnSS, entity, helper, 1);
                    }
                    break;
                // Stores the tapped button in the show_more field before showpop, which reads its
                // height and anchors the popup to it; toggleBright then starts dimming and runs
                // again when the popup is dismissed.
                case R.id.show_more:
                    show_more = (ImageButton) helper.getView(R.id.show_more);
                    showpop(helper.itemView, this);
                    toggleBright();
                    break;
                // The drop-down arrow opens a CusAlert item menu. The logged-in user whose id
                // equals the fixed string gets mask, edit, delete and cancel, and the break after
                // showing that menu skips the shorter menu built below for other users.
                case R.id.iv_xiala:

                    CusAlert alert = new CusAlert(mContext);
                    if (UserManager.getInstance().getUserId().equals("108269")) {
                        alert.withItems(new CharSequence[]{"\u5c4f\u853d\u8be5\u7528\u6237", "\u7f16\u8f91\u52a8\u6001", "\u5220\u9664", "\u53d6\u6d88"}, new AdapterView
                                .OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long
                                    id) {
                                // Positions follow the four labels: 0 masks the post's author, 1
                                // opens EditDynamicActivity with the entity, 2 asks for delete
                                // confirmation, 3 closes the menu.
                                switch (position) {
                                    case 0:

                                        rqMask(entity.getUserId() + "");

                                        dialog3.dismiss();
                                        break;
                                    case 1:
                                        dialog3.dismiss();
                                        Intent intent = new Intent(mContext, EditDynamicActivity.class);
                                        intent.putExtra("dynamic", entity);
                                        mContext.startActivity(intent);
                                        break;
                                    case 2:
                                        dialog3.dismiss();
                                        CusAlert alert1 = new CusAlert(mContext);
                                        alert1.withTitle("\u6e29\u99a8\u63d0\u793a")
                                                .withMessage("\u786e\u5b9a\u5220\u9664\u8be5\u52a8\u6001\uff1f")
                                                .withNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog1.dismiss();
                                                    }
                                                }).withPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog1.dismiss();
                                                deleteDynamic(entity);
                                            }
                                        });
                                        dialog1 = alert1.show();
                                        dialog3.dismiss();

                                        break;
                                    case 3:

                                        dialog3.dismiss();
                                        break;
                                    case 9:

                                        ClipboardManager cmbtj = (ClipboardManager) activity
                                                .getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmbtj.setText(entity.getContent());
                                        Toast.makeText(activity, "\u590d\u5236\u6210\u529f", Toast.LENGTH_LONG)
                                                .show();
                                        dialog3.dismiss();
                                        break;
                                    default:
                                        break;
                                }


                            }
                        });

                        // dialog3 holds the shown menu before any item can be tapped, so the item
                        // listener above can dismiss it.
                        dialog3 = alert.show();
                        break;
                    }
                    // Other users get mask and cancel only; position 0 masks the author and 1
                    // closes the menu.
                    alert.withItems(new CharSequence[]{"\u5c4f\u853d\u8be5\u7528\u6237", "\u53d6\u6d88"}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:

                                    rqMask(entity.getUserId() + "");

                                    dialog3.dismiss();
                                    break;
                                case 1:

                                    dialog3.dismiss();
                                    break;
                                case 9:

                                    ClipboardManager cmbb = (ClipboardManager) activity
                                            .getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmbb.setText(entity.getContent());
                                    Toast.makeText(activity, "\u590d\u5236\u6210\u529f", Toast.LENGTH_LONG)
                                            .show();
                                    dialog3.dismiss();
                                    break;
                            }
                        }
                    });
                    dialog3 = alert.show();
                    break;
                // Opens the full detail screen. The type extra equals the post type for the seven
                // listed types; other types send no type extra.
                case R.id.all_comments:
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
                // Asks for confirmation before deleteDynamic; dialog1 holds the dialog so its
                // buttons can close it.
                case R.id.delete:
                    CusAlert alert1 = new CusAlert(mContext);
                    alert1.withTitle("\u6e29\u99a8\u63d0\u793a")
                            .withMessage("\u786e\u5b9a\u5220\u9664\u8be5\u52a8\u6001\uff1f")
                            .withNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.dismiss();
                                }
                            }).withPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog1.dismiss();
                            deleteDynamic(entity);
                        }
                    });
                    dialog1 = alert1.show();
                    break;

                // Tapping the forwarder's text in an image-share row opens the detail screen of
                // the forwarding post with its own target id and type.
                case R.id.content_tv:
                    Bundle bdtl = new Bundle();
                    bdtl.putString("activeId", entity.getTargetId() + "");
                    bdtl.putInt("type", entity.getType());
                    Util.startActivity(mContext, DynamicDetailActivity.class, bdtl);
                    break;
                // The comment button opens the home editor for a new top-level comment; nothing
                // happens when fromHome is false.
                case R.id.ll_comment:
                    if (fromHome) {
                        ((NewHomeActivity) activity).toogleEditLayout(true, entity, null,
                                helper);
                    }
                    break;


                // Both share buttons open the share dialog directly, recording curHelper first so
                // shareHandler updates this row.
                case R.id.ll_share:
                    curHelper = helper;
                    new ShareDiogView(activity, entity, shareHandler, 1);
                    break;

                case R.id.share_layout:
                    curHelper = helper;
                    new ShareDiogView(activity, entity, shareHandler, 1);
                    break;
                // Opens the author's profile; convert attaches this case only when fromHome is
                // set.
                case R.id.user_avator:

                    Intent dtlpsIntent = new Intent(mContext, UserPersonDetailActivity.class);
                    dtlpsIntent.putExtra("userId", entity.getUserId() + "");
                    mContext.startActivity(dtlpsIntent);
                    break;

                // Link cards open a screen chosen from the post type. Without forwarded content,
                // ACTIVITY and DEMAND posts open their detail activities with the target id parsed
                // into an int, and other types do nothing.
                case R.id.link:

                    if (TextUtils.isEmpty(entity.getForwardContent())) {
                        if (entity.getType() == ACTIVITY) {
                            Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                            intent.putExtra("ActiveId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent);
                        } else if (entity.getType() == DEMAND) {
                            Intent intent = new Intent(mContext, DemandDetailActivity.class);
                            intent.putExtra("TargetId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent);
                        }
                    } else {
                        // With forwarded content the outer post's ACTIVITY or DEMAND type is
                        // checked first, then the parsed forwarded type picks a profile, a group
                        // or the web view. Web view URLs are the outer post's url with "&token="
                        // and the login token appended, and Integer.parseInt throws for target ids
                        // outside int range.
                        Gson gson = App.getGson();
                        DynamicEntity sEntity = gson.fromJson(entity.getForwardContent(), DynamicEntity.class);

                        if (entity.getType() == ACTIVITY) {
                            Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                            intent.putExtra("ActiveId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent);
                        } else if (entity.getType() == DEMAND) {
                            Intent intent = new Intent(mContext, DemandDetailActivity.class);
                            intent.putExtra("TargetId", Integer.parseInt(entity.getTargetId() + ""));
                            mContext.startActivity(intent);
                        } else if (sEntity.getType() == CARD) {
                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                            intent.putExtra("userId", sEntity.getUserId() + "");
                            mContext.startActivity(intent);
                        } else if (sEntity.getType() == GROUPCHAT) {
                            Intent intent = new Intent(mContext, HerdDetailsActivity.class);
                            intent.putExtra("GroupId", (sEntity.getTargetId() + ""));
                            mContext.startActivity(intent);
                        } else if (sEntity.getType() == INVITECODE) {
                            Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                            intent.putExtra("userId", sEntity.getTargetId() + "");
                            mContext.startActivity(intent);
                        } else if (sEntity.getType() == COUPON || sEntity.getType() == SHOP || sEntity.getType() == ARTICLE) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("WqbUrl", entity.getUrl() + "&token=" + UserManager.getInstance().getToken());
                            mContext.startActivity(intent);
                        } else if (sEntity.getType() == ORDER) {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("WqbUrl", entity.getUrl() + "&token=" + UserManager.getInstance().getToken());
                            mContext.startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Called back by ShareDiogView after a share; any message closes the home comment editor when
     * fromHome is set and adds one to the share count on curHelper.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fromHome) {
                ((NewHomeActivity) activity).toogleEditLayout(false, null, null, null);
            }

            // Stripping the label word leaves an empty string for the bare label, read as 0;
            // otherwise the full text is parsed. Example: the bare label gives 0 and becomes "1";
            // "7" becomes "8".
            int num = "".equals(((TextView) curHelper.getView(R.id.tv_share_num)).getText().toString()
                    .replace("\u5206\u4eab", "")) || ((TextView) curHelper.getView(R.id.tv_share_num)).getText() == null ? 0 : Integer.parseInt(((TextView) curHelper.getView(R.id.tv_share_num)).getText().toString());

            curHelper.setText(R.id.tv_share_num, "" + (num + 1));

        }
    };

    /**
     * Chooses the row layout. Posts without forwarded content map type 1 to IMG and other types to
     * LINK. Forwarded posts parse the JSON: forwarded type 1 gives IMG_SHARE, types 4, 5, 6, 7, 8
     * and 10 give LINK only when their flag is 1, and the rest give LINK_SHARE. Example: a
     * forwarded coupon (7) with a null flag gives LINK_SHARE.
     */
    @Override
    protected int getDefItemViewType(int position) {
        if (TextUtils.isEmpty(mData.get(position).getForwardContent())) {
            if (mData.get(position).getType() == 1) {
                return IMG;
            } else {
                return LINK;
            }
        } else {
            Gson gson = App.getGson();
            DynamicEntity dynamicEntity = gson.fromJson(mData.get(position).getForwardContent(), DynamicEntity.class);
            if (dynamicEntity.getType() == 1) {
                return IMG_SHARE;
            }
            if (dynamicEntity.getType() == 4
                    || dynamicEntity.getType() == 6
                    || dynamicEntity.getType() == 5
                    || dynamicEntity.getType() == 7
                    || dynamicEntity.getType() == 8 || dynamicEntity.getType() == 10) {
                // getFlag returns a boxed value, so the null check comes first to avoid unboxing
                // null.
                if (dynamicEntity.getFlag() != null) {
                    if (dynamicEntity.getFlag() == 1) {
                        return LINK;
                    }
                }
                return LINK_SHARE;
            } else {
                return LINK_SHARE;
            }
        }
    }

    /**
     * Inflates one of three extra layouts for LINK, IMG_SHARE and LINK_SHARE; DYNAMIC and other
     * view types use the constructor's default layout through the base class.
     */
    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        if (viewType == DYNAMIC) {
            return super.onCreateItemViewHolder(parent, viewType);
        } else if (viewType == LINK) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext)
                    .inflate(R.layout.home_list_item_words_link, parent, false));
        } else if (viewType == IMG_SHARE) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext)
                    .inflate(R.layout.home_list_item_words_image_share, parent, false));
        } else if (viewType == LINK_SHARE) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext)
                    .inflate(R.layout.home_list_item_words_link_share, parent, false));
        } else {
            return super.onCreateItemViewHolder(parent, viewType);
        }

    }

    /**
     * Logs the position and view type, then lets the base adapter do the binding.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Log.e("positions" + position, "+++" + holder.getItemViewType());

        super.onBindViewHolder(holder, position);


    }

    /**
     * Action popup of the row whose more button was tapped last; the popup entries in
     * MyClickListener dismiss it.
     */
    PopupWindow mPopupWindow;

    /**
     * Builds and shows the share, comment, praise and reward popup next to show_more. Width is two
     * thirds of the display width and height two twenty-firsts of it, so a 1080 px wide display
     * gives 720 by 102 px. The popup is shifted left by its own width and 90 px up, and dismissing
     * it runs toggleBright to undo the dimming.
     */
    private void showpop(View anchor, final MyClickListener listener) {
        mPopupWindow = new PopupWindow(anchor, LinearLayout.LayoutParams
                .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(LayoutInflater.from(activity).inflate(R.layout.pop_add, null));
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPopupWindow.setWidth(wm.getDefaultDisplay().getWidth() * 2 / 3);
        mPopupWindow.setHeight(wm.getDefaultDisplay().getWidth() * 2 / 21);
        // animUtil is created here and used by toggleBright, so toggleBright can run only after
        // showpop has been called at least once.
        animUtil = new AnimUtil();
        View view = lay.inflate(R.layout.pop_add, null, false);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Reads show_more, which the show_more case in MyClickListener sets just before calling
        // this method; it must not be null here.
        heightMoreBtnView = show_more.getHeight();
        fenxiang = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.fenxiang_layout);
        pinglun = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.pinglun_layout);
        zan = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.zan_layout);
        shang = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.shang_layout);
        fenxiang.setOnClickListener(listener);
        pinglun.setOnClickListener(listener);
        zan.setOnClickListener(listener);
        shang.setOnClickListener(listener);
        // The popup's praise entry copies the row's praise icon state so its activated look
        // matches.
        if (anchor.findViewById(R.id.praise).isActivated()) {
            zan.setActivated(true);
        } else {
            zan.setActivated(false);
        }

        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it, and focusable lets the back key close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAsDropDown(show_more, -(wm.getDefaultDisplay().getWidth() * 2 / 3), -90);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
    }

    AnimUtil animUtil;

    /**
     * Animates the window alpha between START_ALPHA and END_ALPHA over DURATION ms, dimming or
     * brightening according to bright. The flag flips only when an animation ends, so the
     * direction of a call is set by the last finished animation.
     */
    private void toggleBright() {
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // when dimming, run the alpha backwards from END_ALPHA to START_ALPHA
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                // Example while dimming: a progress value of 0.8 gives 1.7 - 0.8 = 0.9; while
                // brightening the alpha equals the progress.
                Util.backgroundAlpha(activity, bgAlpha);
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
     * Loads page pageNo of a post's praisers, 20 per page, and shows up to three avatars plus a
     * space-separated name list in the holder. targetType is sent as 1 whatever the post type.
     */
    public void rqPraise(int pageNo, final DynamicEntity entity, final BaseViewHolder helper) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", entity.getTargetId());
        map.put("targetType", 1);
        map.put("pageSize", 20);
        map.put("pageNo", pageNo);
        ApiManager.queryPraiseRequst(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<PraiseEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<PraiseEntity>> response) {
                        // Applies the result only while the holder still shows this entity:
                        // convert tags itemView with the bound item, so a response that arrives
                        // after the holder was recycled for another post is dropped. Failure codes
                        // are ignored.
                        if (response.getCode() == Constant.SUCCESS && (helper.itemView.getTag(R.id.all_zan) == null
                                || helper.itemView.getTag(R.id.all_zan) == entity)) {
                            Log.e("2018.4.25", "+" + response.getData().size());
                            List<PraiseEntity> zanList = new ArrayList<>();
                            zanList.addAll(response.getData());
                            StringBuilder mBuilder = new StringBuilder();
                            List<PraiseEntity> filterList = new ArrayList<>();
                            // Drops repeats using PraiseEntity's equals and joins the remaining
                            // true names with two spaces. Example: praisers A, B, A give "A  B  "
                            // and two avatars.
                            for (int i = 0; i < zanList.size(); i++) {
                                if (!filterList.contains(zanList.get(i))) {
                                    mBuilder.append(zanList.get(i).getTrueName());
                                    mBuilder.append("  ");
                                    filterList.add(zanList.get(i));
                                }
                            }
                            // Avatar slots fill from the deduplicated list. No praisers hide the
                            // heads and show the count label; one or two show heads and hide the
                            // label; three show the label beside three heads, matching the
                            // thresholds used for tv_praise_num in convert and in the praise
                            // toggle.
                            switch (filterList.size()) {
                                case 0:
                                    helper.setVisible(R.id.tv_praise_num, true);
                                    helper.setVisible(R.id.first_praise_header, false);
                                    helper.setVisible(R.id.second_praise_header, false);
                                    helper.setVisible(R.id.thrid_praise_header, false);
                                    break;
                                case 1:
                                    helper.setImageUrl(R.id.first_praise_header, filterList
                                            .get(0).getAvatar());
                                    helper.setVisible(R.id.tv_praise_num, false);
                                    helper.setVisible(R.id.first_praise_header, true);
                                    helper.setVisible(R.id.second_praise_header, false);
                                    helper.setVisible(R.id.thrid_praise_header, false);
                                    break;
                                case 2:
                                    helper.setImageUrl(R.id.first_praise_header, filterList
                                            .get(0).getAvatar());
                                    helper.setImageUrl(R.id.second_praise_header, filterList
                                            .get(1).getAvatar());
                                    helper.setVisible(R.id.tv_praise_num, false);
                                    helper.setVisible(R.id.first_praise_header, true);
                                    helper.setVisible(R.id.second_praise_header, true);
                                    helper.setVisible(R.id.thrid_praise_header, false);
                                    break;
                                case 3:
                                    helper.setVisible(R.id.tv_praise_num, true);
                                    helper.setImageUrl(R.id.first_praise_header, filterList
                                            .get(0).getAvatar());
                                    helper.setImageUrl(R.id.second_praise_header, filterList
                                            .get(1).getAvatar());
                                    helper.setImageUrl(R.id.thrid_praise_header, filterList.get
                                            (2).getAvatar());
                                    helper.setVisible(R.id.first_praise_header, true);
                                    helper.setVisible(R.id.second_praise_header, true);
                                    helper.setVisible(R.id.thrid_praise_header, true);
                                    break;

                                // More than three praisers still fill only the first three avatar
                                // slots.
                                default:
                                    helper.setVisible(R.id.tv_praise_num, true);
                                    helper.setImageUrl(R.id.first_praise_header, filterList
                                            .get(0).getAvatar());
                                    helper.setImageUrl(R.id.second_praise_header, filterList
                                            .get(1).getAvatar());
                                    helper.setImageUrl(R.id.thrid_praise_header, filterList.get
                                            (2).getAvatar());
                                    helper.setVisible(R.id.first_praise_header, true);
                                    helper.setVisible(R.id.second_praise_header, true);
                                    helper.setVisible(R.id.thrid_praise_header, true);
                                    break;
                            }

                            // zan_layout is hidden in both branches; the name list is written into
                            // all_zan only when someone praised.
                            if (filterList.size() > 0) {
                                helper.setVisible(R.id.zan_layout, false);
                                helper.setText(R.id.all_zan, mBuilder);
                            } else {
                                helper.setVisible(R.id.zan_layout, false);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are printed to standard output and the row keeps its previous praise
                    // display.
                    @Override
                    public void call(Throwable throwable) {
                        System.out.println("throwable:" + throwable);
                    }
                });

    }

    /**
     * Asks the server to hide a user's posts from the current user. The id is parsed to an int and
     * wrapped in a JSON object with notSeeHim 1, sent as the single data field; a non-numeric id
     * or one above Integer.MAX_VALUE throws NumberFormatException before any request.
     */
    public void rqMask(String userId) {
        Map<String, Object> fr = new HashMap<>();
        fr.put("relationId", Integer.parseInt(userId));
        fr.put("notSeeHim", 1);
        Map<String, Object> map = new HashMap<>();
        map.put("data", App.getGson().toJson(fr));
        ApiManager.maskUser(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> response) {
                        if (response.getCode() == Constant.SUCCESS) {

                            ToastUtils.showShort(mContext, "\u5c4f\u853d\u6210\u529f");

                        } else if (response.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.getCode());
                        } else {
                            ToastUtils.showShort(mContext, response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "\u670d\u52a1\u5668\u9519\u8bef\uff01");
                    }
                });
    }

    /**
     * Deletes a post on the server with flag "2" and, on success, removes it through the base
     * adapter's removeItem, shows a toast and sends DEL_SUCC to mHandler. A failure code other
     * than invalid token shows a fixed failure toast instead of the server message.
     */
    private void deleteDynamic(final DynamicEntity item) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", item.getType());
        map.put("targetId", item.getTargetId());
        map.put("flag", "2");
        ApiManager.deleteDynamic(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> response) {
                        if (response.getCode() == Constant.SUCCESS) {
                            removeItem(item);
                            ToastUtils.showShort(mContext, "\u5220\u9664\u6210\u529f\uff01");
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(DEL_SUCC);
                            }
                        } else if (response.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.getCode());
                        } else {
                            ToastUtils.showShort(mContext, "\u5220\u9664\u5931\u8d25\uff01");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "\u670d\u52a1\u5668\u9519\u8bef\uff01");
                    }
                });
    }


    /**
     * Deletes a comment or reply and, on success, removes it from the post's cList, lowers the
     * count label and removes the row at pos from the comments layout. type is 4 for a comment
     * without pname and 5 for a reply.
     */
    public void deleteComment(final DynamicEntity item, final CommentEntity c,
                              final BaseViewHolder helper, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", c.getCommentId());
        map.put("targetId", item.getTargetId());
        if (TextUtils.isEmpty(c.getPname())) {
            map.put("type", 4);
        } else {
            map.put("type", 5);
        }
        map.put("targetType", item.getType());
        ApiManager.deleteComment(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> response) {
                        if (response.getCode() == Constant.SUCCESS) {
                            ToastUtils.showShort(mContext, "\u5220\u9664\u6210\u529f\uff01");
                            // Same layout-position-minus-one mapping as rqComment; the
                            // CommentEntity is removed from that post's list by equals.
                            mData.get(helper.getLayoutPosition() - 1).getcList().remove(c);
                            // A count of 1 falls back to the bare label word; higher counts drop
                            // by one, so "5" becomes "4".
                            int size = Integer.parseInt(((TextView) helper.getView(R.id
                                    .tv_comment_num)).getText().toString());
                            if (size <= 1) {
                                helper.setText(R.id.tv_comment_num, "\u8bc4\u8bba");
                            } else {
                                helper.setText(R.id.tv_comment_num, "" + (size - 1));
                            }
                            LinearLayout comments = (LinearLayout) helper.getView(R.id.comments);
                            // After child pos is removed the later rows shift down by one and get
                            // their new index as tag. Example: with three rows, deleting index 1
                            // moves the old row 2 to index 1 and retags it 1, so its own delete
                            // still removes the right view.
                            comments.removeViewAt(pos);
                            for (int i = pos; i < comments.getChildCount(); i++) {
                                comments.getChildAt(i).setTag(i);
                            }
                            // Hides the container once the last row is gone.
                            if (((LinearLayout) helper.getView(R.id.comments))
                                    .getChildCount() <= 0) {
                                helper.setVisible(R.id.commentsly, false);
                            }
                        } else if (response.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.getCode());
                        } else {
                            ToastUtils.showShort(mContext, response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShort(mContext, "\u670d\u52a1\u5668\u9519\u8bef\uff01");
                    }
                });
    }

    /**
     * Binds one post into a holder: header fields, menus and listeners shared by all layouts, then
     * a body chosen by the holder's view type, then the praise, comment and share labels and
     * freshly built comment rows. It also starts a praise-list request whose response is matched
     * back to this item through the itemView tag.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final DynamicEntity item) {
        show_more = new ImageButton(activity);
        // show_more ends up holding the last bound row's button; the show_more click handler
        // reassigns it for the tapped row before the popup opens.
        show_more = (ImageButton) helper.getView(R.id.show_more);
        // The same relative time text fills both the time and create_time views.
        helper.setText(R.id.time, TimeUtil.timeLogic(item.getCreatedAt()));
        //bind values, icons
        helper.setImageUrl(R.id.user_avator, item.getHeading());
        helper.setText(R.id.user_name, item.getTrueName());
        helper.setText(R.id.create_time, TimeUtil.timeLogic(item.getCreatedAt()));
        helper.setOnClickListener(R.id.user_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dtlpsIntent = new Intent(mContext, UserPersonDetailActivity.class);
                dtlpsIntent.putExtra("userId", item.getUserId() + "");
                mContext.startActivity(dtlpsIntent);
            }
        });
        helper.setText(R.id.user_tag, item.getCompany());
        helper.setVisible(R.id.ver, item.getAuthStatus() == 3);
        // isTop is boxed; a null value hides the top marker instead of unboxing.
        if (item.getIsTop() != null)
            helper.setVisible(R.id.top, item.getIsTop() != 0);
        else
            helper.setVisible(R.id.top, false);
        // Long press on the row opens a CusAlert menu kept in dialog3. The author sees copy and
        // cancel; other users also get mask, which calls rqMask with the author's id. Copy puts
        // the post content on the clipboard.
        helper.setOnItemLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (item.getUserId().longValue() == UserManager.getInstance().getUser().getId().longValue()) {
                        CusAlert alert = new CusAlert(mContext);
                        alert.withItems(new CharSequence[]{"\u590d\u5236", "\u53d6\u6d88"}, new AdapterView
                                .OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long
                                    id) {
                                switch (position) {
                                    case 0:

                                        ClipboardManager cmb = (ClipboardManager) activity
                                                .getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setText(item.getContent());
                                        Toast.makeText(activity, "\u590d\u5236\u6210\u529f", Toast.LENGTH_LONG)
                                                .show();
                                        dialog3.dismiss();
                                        break;
                                    case 1:

                                        dialog3.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        dialog3 = alert.show();
                } else {
                        CusAlert alert = new CusAlert(mContext);
                        alert.withItems(new CharSequence[]{"\u590d\u5236", "\u5c4f\u853d\u8be5\u7528\u6237", "\u53d6\u6d88"}, new AdapterView
                                .OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long
                                    id) {
                                switch (position) {
                                    case 0:

                                        ClipboardManager cmb = (ClipboardManager) activity
                                                .getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setText(item.getContent());
                                        Toast.makeText(activity, "\u590d\u5236\u6210\u529f", Toast.LENGTH_LONG)
                                                .show();
                                        dialog3.dismiss();
                                        break;
                                    case 1:

                                        rqMask(item.getUserId() + "");
                                        dialog3.dismiss();
                                        break;
                                    case 2:

                                        dialog3.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        dialog3 = alert.show();
                    }
                return false;
            }
        });
        // Prefixes the job line with a source label for dynamicSource 1 to 5 and shows the plain
        // job when it is null; other values leave the text as it is. Each of the four body
        // branches below hides user_job again.
        if (item.getDynamicSource() == null)
            helper.setText(R.id.user_job, item.getJob());
        else if (item.getDynamicSource() == 1) {
            helper.setText(R.id.user_job, "\u597d\u53cb\u52a8\u6001 " + item.getJob());
        } else if (item.getDynamicSource() == 2) {
            helper.setText(R.id.user_job, "\u5173\u6ce8\u7684\u884c\u4e1a  " + item.getJob());
        } else if (item.getDynamicSource() == 3) {
            helper.setText(R.id.user_job, "\u6211  " + item.getJob());
        }else if (item.getDynamicSource() == 4) {
            helper.setText(R.id.user_job, "\u63a8\u8350\u52a8\u6001  " + item.getJob());
        }else if (item.getDynamicSource() == 5) {
            helper.setText(R.id.user_job, "\u5173\u6ce8\u7684\u4eba  " + item.getJob());
        }


        // The delete button shows on the user's own posts and the drop-down arrow on other users'
        // posts, using the same id comparison.
        helper.setVisible(R.id.delete, item.getUserId().longValue() == UserManager.getInstance()
                .getUser().getId().longValue());
        helper.getView(R.id.praise).setActivated(item.getIsPraise() == 1);
        helper.getView(R.id.praiseNum).setActivated(item.getIsPraise() == 1);
        // One listener instance per bind is shared by the row's clickable parts, so they all act
        // on the same entity and holder.
        MyClickListener listener = new MyClickListener(item, helper);
        helper.setOnClickListener(R.id.all_comments, listener);
        helper.setOnClickListener(R.id.share_layout, listener);
        helper.setOnClickListener(R.id.show_more, listener);
        helper.setOnClickListener(R.id.shang_layout, listener);
        helper.setVisible(R.id.iv_xiala, item.getUserId().longValue() != UserManager.getInstance()
                .getUser().getId().longValue());
        helper.setOnClickListener(R.id.iv_xiala, listener);
        helper.setText(R.id.view_count, item.getViewCount() + "\u6d4f\u89c8");
        // The tag must be set before rqPraise: the response compares it with this item to reject
        // results meant for an earlier bind of a recycled holder.
        helper.itemView.setTag(R.id.all_zan, item);
        rqPraise(1, item, helper);
        helper.getView(R.id.im_praise).setActivated(item.getIsPraise() == 1);
        helper.setOnClickListener(R.id.im_praise, listener);
        helper.setOnClickListener(R.id.ll_comment, listener);
        helper.setOnClickListener(R.id.ll_share, listener);
        helper.setOnClickListener(R.id.delete, listener);

        // The same ExpandableTextView receives the post body in the LINK, DYNAMIC and both share
        // branches.
        ExpandableTextView expandableTextView = (ExpandableTextView) helper.getView(R.id
                .expand_text_view);


        // LINK rows show a card with image, title and optional subtitle plus a text line pername.
        // Without forwarded content pername is a fixed phrase for ACTIVITY or DEMAND and null
        // otherwise; with it, the forwarded type decides the card fields, and pername is the
        // forwarder's own text or a fixed phrase when that text is empty.
        if (helper.getItemViewType() == LINK) {

            String sub_title, linkTitle, imgUrl, pername;
            if (TextUtils.isEmpty(item.getForwardContent())) {
                if (item.getType() == ACTIVITY) {
                    pername = "\u53d1\u8d77\u4e86\u4e00\u4e2a\u6d3b\u52a8";
                } else if (item.getType() == DEMAND) {
                    pername = "\u53d1\u5e03\u4e86\u4e00\u4e2a\u9700\u6c42";
                } else {
                    pername = null;
                }
                linkTitle = item.getContent();
                imgUrl = item.getImgUrl();
                sub_title = "";
            } else {
                Gson gson = App.getGson();

                // Each forwarded-type branch sets all four card strings so the locals are
                // definitely assigned before use.
                DynamicEntity sEntity = gson.fromJson(item.getForwardContent(), DynamicEntity.class);
                if (sEntity.getType() == ACTIVITY) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        pername = "\u5206\u4eab\u4e86\u4e00\u4e2a\u6d3b\u52a8";
                    } else {
                        pername = item.getContent();
                    }
                    imgUrl = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    sub_title = "";

                } else if (sEntity.getType() == DEMAND) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        pername = "\u5206\u4eab\u4e86\u4e00\u4e2a\u9700\u6c42";
                    } else {
                        pername = item.getContent();
                    }
                    imgUrl = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    sub_title = "";
                } else if (sEntity.getType() == CARD) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        pername = "\u5206\u4eab\u4e86\u4e00\u5f20\u540d\u7247";
                    } else {
                        pername = item.getContent();
                    }
                    imgUrl = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    sub_title = "";
                } else if (sEntity.getType() == INVITECODE) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        pername = "\u5206\u4eab\u4e86\u4e00\u4e2a\u9080\u8bf7\u7801";
                    } else {
                        pername = item.getContent();
                    }
                    imgUrl = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    sub_title = "";
                } else if (sEntity.getType() == GROUPCHAT) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        pername = "\u5206\u4eab\u4e86\u4e00\u4e2a\u7fa4\u804a";
                    } else {
                        pername = item.getContent();
                    }
                    imgUrl = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    sub_title = "";
                }else if (sEntity.getType() == ONECITY) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        pername = "\u5206\u4eab\u4e86\u4e00\u4e2a99\u8def";
                    } else {
                        pername = item.getContent();
                    }
                    imgUrl = sEntity.getHeading();
                    linkTitle = sEntity.getContent();
                    sub_title = "";
                } else if (sEntity.getType() == COUPON) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        pername = "\u5206\u4eab\u4e86\u4e00\u5f20\u4f18\u60e0\u5238";
                    } else {
                        pername = item.getContent();
                    }
                    imgUrl = sEntity.getHeading();
                    linkTitle = sEntity.getTicketName();
                    sub_title = sEntity.getContent();
                    ((TextView)helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.red6));
                } else if (sEntity.getType() == SHOP) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        pername = "\u5206\u4eab\u4e86\u4e00\u4e2a\u95e8\u5e97";
                    } else {
                        pername = item.getContent();
                    }
                    imgUrl = sEntity.getHeading();
                    linkTitle = sEntity.getStoreName();
                    sub_title = sEntity.getContent();
                    ((TextView)helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                }else if (sEntity.getType() == ARTICLE) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        pername = "\u5206\u4eab\u4e86\u4e00\u7bc7\u6587\u7ae0";
                    } else {
                        pername = item.getContent();
                    }
                    imgUrl = sEntity.getHeading();
                    linkTitle = sEntity.getShareTitle();
                    sub_title = sEntity.getShareContent();

                }else if (sEntity.getType() == ORDER) {
                    // order content is packed as "###"-separated fields; the fourth one is the order JSON
                    String[] strings = sEntity.getContent().split("###");
                    // The first field becomes pername. Exactly four fields are required; the
                    // fourth is parsed as a BusinessOrder, and on a different count or a parse
                    // failure the card fields are set to null.
                    pername=strings[0];
                    if (strings.length==4){
                        try {
                            BusinessOrder order=App.getGson().fromJson(strings[3],BusinessOrder.class);
                            imgUrl=order.getHeading();
                            linkTitle=order.getMsgContent();
                            sub_title=order.getMsgContent();
                        }catch (Exception e){
                            imgUrl=null;
                            linkTitle=null;
                            sub_title=null;
                        }
                    }else {
                        imgUrl=null;
                        linkTitle=null;
                        sub_title=null;
                    }
                } else {
                    pername = null;
                    linkTitle = null;
                    imgUrl = null;
                    sub_title = null;
                }
            }
            // The subtitle view is hidden when sub_title is null or empty.
            helper.setImageUrl(R.id.link_img, imgUrl);
            helper.setText(R.id.link_title, linkTitle);
            helper.setText(R.id.link_sub_title, sub_title);
            helper.setVisible(R.id.link_sub_title, !TextUtils.isEmpty(sub_title));
            helper.setOnClickListener(R.id.link, listener);
            final TextView textView = ((TextView) helper.getView(R.id.expandable_text));
            if (textView.getMovementMethod() == null) {
                textView.setMovementMethod(new LinkSpecMethod());
            }
            // Phone numbers are detected in the post content while URLs are detected in pername,
            // and the spans are then applied to the string built from pername.
            final LinkClickSpan linkClickSpan = new LinkClickSpan(item);
            SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext,
                    textView, pername);
            linkClickSpan.dectectPhone(item.getContent());
            linkClickSpan.detectAt(spannableString);
            linkClickSpan.detectLabel(spannableString);
            linkClickSpan.dectectUrl(pername);
            linkClickSpan.linkToSpan(spannableString);
            linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
            linkClickSpan.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
            linkClickSpan.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
            linkClickSpan.setTextClicker(phoneClicker, LinkClickSpan.TextType.PHONE);
            // Passing the layout position lets ExpandableTextView look up this row's collapse
            // state in mCollapsedStatus.
            expandableTextView.setText(spannableString, mCollapsedStatus, helper
                    .getLayoutPosition());
            // Long press offers a single copy action that puts the post's content, not the
            // displayed pername, on the clipboard; returning false leaves the event unconsumed.
            expandableTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder
                            (activity);
                    builder.setItems(new String[]{"\u590d\u5236"}, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {

                            switch (i) {
                                case 0:
                                    ClipboardManager cmby = (ClipboardManager) activity
                                            .getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmby.setText(item.getContent());
                                    Toast.makeText(activity, "\u590d\u5236\u6210\u529f", Toast.LENGTH_LONG)
                                            .show();
                                    break;

                                default:
                                    break;
                            }
                        }
                    });

                    builder.setCancelable(true);
                    builder.create().show();
                    return false;
                }
            });
            helper.setVisible(R.id.user_job, false);


        } else if (helper.getItemViewType() == DYNAMIC) {
            // DYNAMIC rows: empty content clears the text; otherwise the content gets emotion, @,
            // label, URL and phone spans, each tapped type routed to the matching listener field.
            if (TextUtils.isEmpty(item.getContent())) {
                expandableTextView.setText("");
            } else {
                final TextView textView = ((TextView) helper.getView(R.id.expandable_text));
                if (textView.getMovementMethod() == null) {
                    textView.setMovementMethod(new LinkSpecMethod());
                }
                final LinkClickSpan linkClickSpan = new LinkClickSpan(item);
                SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext,
                        textView, item.getContent());
                linkClickSpan.detectAt(spannableString);
                linkClickSpan.detectLabel(spannableString);
                linkClickSpan.dectectUrl(item.getContent());
                linkClickSpan.dectectPhone(item.getContent());
                linkClickSpan.linkToSpan(spannableString);
                linkClickSpan.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                linkClickSpan.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                linkClickSpan.setTextClicker(phoneClicker, LinkClickSpan.TextType.PHONE);
                expandableTextView.setText(spannableString, mCollapsedStatus, helper
                        .getLayoutPosition());
            }
            // Video and image areas start hidden so a recycled holder does not keep the previous
            // post's media when this post has none.
            helper.setVisible(R.id.fl_msg_video, false);
            helper.setVisible(R.id.imgs, false);
            if (!TextUtils.isEmpty(item.getMinPicture())) {

                // minPicture and maxPicture are JSON objects keyed pic0, pic1 and so on;
                // thumbnails come from the first map and full-size URLs from the second.
                Map<String, String> mapMin = App.getGson().fromJson(item.getMinPicture(), new TypeToken<Map<String, String>>() {
                }.getType());
                Map<String, String> mapMax = App.getGson().fromJson(item.getMaxPicture(), new TypeToken<Map<String, String>>() {
                }.getType());

                String pic0 = mapMin.get("pic0");
                // a video post stores the video under pic0 and its cover under pic1
                if (pic0.lastIndexOf(".mp4") != -1) {
                    String video = mapMax.get("pic0");
                    // The post's imgUrl value is shown as the video time text on the cover.
                    String time = item.getImgUrl();
                    String cover = mapMax.get("pic1");
                    SimpleDraweeView finalImageView_video = (SimpleDraweeView) helper.getView(R.id.msg_video);
                    finalImageView_video.setAspectRatio(1);
                    FrecsoUtils.loadImage(cover, finalImageView_video);
                    helper.setText(R.id.tv_videoTime, time);
                    helper.setVisible(R.id.fl_msg_video, true);
                    helper.setVisible(R.id.imgs, false);
                    // The play dialog receives the video URL first and the cover second.
                    final List<String> listPic = new ArrayList<>();
                    listPic.add(video);
                    listPic.add(cover);

                    helper.setOnClickListener(R.id.video_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            VideoPlayDialog dialog = new VideoPlayDialog(mContext, R.style.dialogstyle,
                                    listPic);
                            dialog.show();

                        }
                    });


                } else {
                    helper.setVisible(R.id.fl_msg_video, false);
                    helper.setVisible(R.id.imgs, true);
                    NineGridView ngv_image = (NineGridView) helper.getView(R.id.imgs);

                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    // Builds one ImageInfo per key, reading keys pic0 to pic(n-1): three keys give
                    // pic0, pic1 and pic2. A missing index yields null URLs for that cell.
                    for (int i = 0; i < mapMin.keySet().size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(mapMin.get("pic" + i));
                        info.setBigImageUrl(mapMax.get("pic" + i));
                        imageInfoList.add(info);
                    }
                    ngv_image.setAdapter(new NineGridViewClickAdapter(mContext, imageInfoList));
                }
            }
            helper.setVisible(R.id.user_job, false);
        } else if (helper.getItemViewType() == LINK_SHARE) {
            // LINK_SHARE rows show the forwarder's text above a card describing the forwarded
            // item, whose fields and tap target depend on the forwarded type.
            Gson gson = App.getGson();

            final DynamicEntity sEntity = gson.fromJson(item.getForwardContent(), DynamicEntity.class);
            // Article content is a "###"-joined string; the first three fields, when present, fill
            // share title, url and heading on the parsed copy, and missing fields leave those
            // values untouched.
            if (sEntity.getType() == ARTICLE) {
                String[] msgarr = sEntity.getContent().split("###");
                if (msgarr != null) {
                    if (msgarr.length > 0)
                        sEntity.setShareTitle(msgarr[0]);
                    if (msgarr.length > 1)
                        sEntity.setUrl(msgarr[1]);
                    if (msgarr.length > 2)
                        sEntity.setHeading(msgarr[2]);
                }
            }
            // With empty forwarder text a fixed phrase is chosen by forwarded type but content_tv
            // is then hidden; otherwise the forwarder's text is shown.
            if (TextUtils.isEmpty(item.getContent())) {
                if (sEntity.getType() == ACTIVITY) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u8d77\u6d3b\u52a8");

                } else if (sEntity.getType() == DEMAND) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u4e2a\u9700\u6c42");
                } else if (sEntity.getType() == CARD) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u5f20\u540d\u7247");
                } else if (sEntity.getType() == GROUPCHAT) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u4e2a\u7fa4\u804a");
                }else if (sEntity.getType() == ONECITY) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u4e2a99\u8def");
                } else if (sEntity.getType() == INVITECODE) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u4e2a\u9080\u8bf7\u7801");
                } else if (sEntity.getType() == COUPON) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u5f20\u4f18\u60e0\u5238");
                } else if (sEntity.getType() == SHOP) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u4e2a\u95e8\u5e97");
                }else if (sEntity.getType() == ARTICLE) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u7bc7\u6587\u7ae0");
                }else if (sEntity.getType() == 12) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u5219\u62db\u8058/\u4e8c\u624b\u8f66");
                }else if (sEntity.getType() == 66) {
                    helper.setText(R.id.content_tv, "\u8f6c\u53d1");
                }
                helper.setVisible(R.id.content_tv, false);
            } else {
                helper.setText(R.id.content_tv, item.getContent());
                helper.setVisible(R.id.content_tv, true);
            }

            helper.setImageUrl(R.id.link_img, sEntity.getHeading());
            // Card title and subtitle by forwarded type: ACTIVITY, DEMAND, CARD, INVITECODE,
            // GROUPCHAT and ONECITY show the content as title with no subtitle; coupon and shop
            // show name plus content; article, 12 and 66 show a title only and hide share_ly.
            if (sEntity.getType() == ACTIVITY || sEntity.getType() == DEMAND || sEntity.getType
                    () == CARD || sEntity.getType() == INVITECODE
                    || sEntity.getType() == GROUPCHAT || sEntity.getType() == ONECITY) {
                helper.setText(R.id.link_title, sEntity.getContent());
                helper.setText(R.id.link_sub_title, "");
                helper.setVisible(R.id.link_sub_title, false);
            } else if (sEntity.getType() == COUPON) {
                helper.setText(R.id.link_title, sEntity.getTicketName());
                helper.setText(R.id.link_sub_title, sEntity.getContent());
                ((TextView)helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.red6));
                helper.setVisible(R.id.link_sub_title, true);
            } else if (sEntity.getType() == SHOP) {
                helper.setText(R.id.link_title, sEntity.getStoreName());
                helper.setText(R.id.link_sub_title, sEntity.getContent());
                ((TextView)helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                helper.setVisible(R.id.link_sub_title, true);
            }else if (sEntity.getType() == ARTICLE) {
                helper.setText(R.id.link_title, sEntity.getShareTitle());
                helper.setText(R.id.link_sub_title, "");
                ((TextView)helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                helper.setVisible(R.id.link_sub_title, false);
                helper.setVisible(R.id.share_ly, false);
            }else if (sEntity.getType() == 12) {
                String[] strings = sEntity.getContent().split("###");
                if (strings.length==4) {
                    try {
                        BusinessOrder order = App.getGson().fromJson(strings[3], BusinessOrder.class);
                        helper.setText(R.id.link_title, order.getMsgContent());
                    }catch (Exception e){

                    }
                }
                helper.setText(R.id.link_sub_title, "");
                ((TextView)helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                helper.setVisible(R.id.link_sub_title, false);
                helper.setVisible(R.id.share_ly, false);
            }else if (sEntity.getType() == 66) {
                // Type 66 shows the first "###" field as title; content without a separator yields
                // the whole string.
                String[] strings = sEntity.getContent().split("###");
                helper.setText(R.id.link_title, strings[0]);
                helper.setText(R.id.link_sub_title, "");
                ((TextView)helper.getView(R.id.link_sub_title)).setTextColor(mContext.getResources().getColor(R.color.home_user_job));
                helper.setVisible(R.id.link_sub_title, false);
                helper.setVisible(R.id.share_ly, false);
            }
            helper.setVisible(R.id.user_job, false);
            // Card taps route by forwarded type with ids taken from the forwarded entity; coupon
            // and shop open the web view with the outer post's url plus "&token=" and the login
            // token.
            helper.setOnClickListener(R.id.link, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        intent.putExtra("GroupId", (sEntity.getTargetId() + ""));
                        mContext.startActivity(intent);
                    } else if (sEntity.getType() == INVITECODE) {
                        Intent intent = new Intent(mContext, UserPersonDetailActivity.class);
                        intent.putExtra("userId", sEntity.getTargetId() + "");
                        mContext.startActivity(intent);
                    } else if (sEntity.getType() == COUPON || sEntity.getType() == SHOP) {
                        Intent intent = new Intent(mContext, MainWebViewActivity.class);
                        intent.putExtra("WqbUrl", item.getUrl() + "&token=" + UserManager.getInstance().getToken());
                        mContext.startActivity(intent);
                    }else if (sEntity.getType() == ARTICLE) {
                        // An article with exactly four fields carries JSON in the fourth: a
                        // carTradingId key opens the car screen and other objects the job screen,
                        // each with the parsed entity as a Parcelable extra; parse failures are
                        // swallowed. Other field counts open the article url in the web view.
                        String[] msgarr = sEntity.getContent().split("###");
                        if (msgarr!=null&&msgarr.length==4){
                            try {
                                JSONObject jsonObject=new JSONObject(msgarr[3]);
                                if (jsonObject.has("carTradingId")){
                                    Intent intent = new Intent(mContext, SecondCarShowActivity.class);
                                    CarTradingEntity carTradingEntity=App.getGson().fromJson(msgarr[3], CarTradingEntity.class);
                                    intent.putExtra("item", (Parcelable) carTradingEntity);
                                    mContext.startActivity(intent);
                                }else {
                                    Intent intent = new Intent(mContext, JobShowActivity.class);
                                    EmploymentEntity employmentEntity=App.getGson().fromJson(msgarr[3], EmploymentEntity.class);
                                    intent.putExtra("item", (Parcelable) employmentEntity);
                                    mContext.startActivity(intent);
                                }
                            }catch (Exception e){

                            }
                        }else {
                            Intent intent = new Intent(mContext, MainWebViewActivity.class);
                            intent.putExtra("WqbUrl", sEntity.getUrl());
                            intent.putExtra("articleTitle","\u6587\u7ae0\u5206\u4eab");
                            mContext.startActivity(intent);
                        }

                    }else if (sEntity.getType() == ORDER) {
                        // Orders need exactly four fields: the second is the web view URL and the
                        // fourth the BusinessOrder passed as the item extra; otherwise the tap
                        // does nothing.
                        String[] strings = sEntity.getContent().split("###");
                        if (strings.length==4) {
                            try {
                                JSONObject jsonObject=new JSONObject(strings[3]);
                                BusinessOrder order = App.getGson().fromJson(strings[3], BusinessOrder.class);
                                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                                intent.putExtra("flag", "\u8ba2\u5355\u8be6\u60c5");
                                intent.putExtra("title", "\u5206\u4eab");
                                intent.putExtra("WqbUrl", strings[1]);
                                intent.putExtra("item", order);
                                mContext.startActivity(intent);
                            } catch (Exception e) {

                            }
                        }

                    }else if (sEntity.getType() == 66) {
                        // Type 66 opens the second "###" field as the web view URL.
                        String[] strings = sEntity.getContent().split("###");
                        Intent intent = new Intent(mContext, MainWebViewActivity.class);
                        intent.putExtra("WqbUrl", strings[1]);
                        mContext.startActivity(intent);
                    }
                }
            });
            // The forwarded author's name and company head the card, and the name opens that
            // user's profile.
            helper.setText(R.id.share_user_name, sEntity.getTrueName());
            helper.setOnClickListener(R.id.share_user_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent dtlpsIntent = new Intent(mContext, UserPersonDetailActivity.class);
                    dtlpsIntent.putExtra("userId", sEntity.getUserId() + "");
                    mContext.startActivity(dtlpsIntent);
                }
            });
            helper.setText(R.id.share_user_tag, sEntity.getCompany());
            // The six types ACTIVITY, DEMAND, CARD, GROUPCHAT, ONECITY and INVITECODE get a fixed
            // phrase rendered into the expandable text; for other types the expandable text is not
            // set here.
            String pername;
            if (sEntity.getType() == ACTIVITY) {
                pername = "\u53d1\u8d77\u4e86\u4e00\u4e2a\u6d3b\u52a8";
            } else if (sEntity.getType() == DEMAND) {
                pername = "\u53d1\u5e03\u4e86\u4e00\u4e2a\u9700\u6c42";
            } else if (sEntity.getType() == CARD) {
                pername = "\u5206\u4eab\u4e86\u4e00\u5f20\u540d\u7247";
            } else if (sEntity.getType() == GROUPCHAT) {
                pername = "\u5206\u4eab\u4e86\u4e00\u4e2a\u7fa4\u804a";
            } else if (sEntity.getType() == ONECITY) {
                pername = "\u5206\u4eab\u4e86\u4e00\u4e2a99\u8def";
            } else if (sEntity.getType() == INVITECODE) {
                pername = "\u5206\u4eab\u4e86\u4e00\u4e2a\u9080\u8bf7\u7801";
            } else {
                pername = null;
            }
            if (pername != null) {
                final TextView textView = ((TextView) helper.getView(R.id.expandable_text));
                if (textView.getMovementMethod() == null) {
                    textView.setMovementMethod(new LinkSpecMethod());
                }
                final LinkClickSpan linkClickSpan = new LinkClickSpan(sEntity);
                SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext,
                        textView, pername);
                linkClickSpan.detectAt(spannableString);
                linkClickSpan.detectLabel(spannableString);
                linkClickSpan.dectectUrl(pername);
                linkClickSpan.linkToSpan(spannableString);
                linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                linkClickSpan.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                linkClickSpan.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                expandableTextView.setText(spannableString, mCollapsedStatus, helper
                        .getLayoutPosition());
            }

        } else if (helper.getItemViewType() == IMG_SHARE) {
            // IMG_SHARE rows show the forwarder's text or a fixed phrase when it is empty, the
            // forwarded author, and the forwarded post's text and media, with the same media logic
            // as DYNAMIC rows.
            Gson gson = App.getGson();

            final DynamicEntity sEntity = gson.fromJson(item.getForwardContent(), DynamicEntity.class);
            if (TextUtils.isEmpty(item.getContent())) {
                helper.setText(R.id.content_tv, "\u8f6c\u53d1\u4e86\u4e00\u6761\u52a8\u6001");
            } else {
                helper.setText(R.id.content_tv, item.getContent());
            }
            // Tapping the forwarder's text goes to the content_tv case of MyClickListener, which
            // opens this post's detail screen.
            helper.setOnClickListener(R.id.content_tv, listener);
            helper.setText(R.id.share_user_name, sEntity.getTrueName());
            helper.setOnClickListener(R.id.share_user_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent dtlpsIntent = new Intent(mContext, UserPersonDetailActivity.class);
                    dtlpsIntent.putExtra("userId", sEntity.getUserId() + "");
                    mContext.startActivity(dtlpsIntent);
                }
            });

            helper.setText(R.id.share_user_tag, sEntity.getCompany());
            if (TextUtils.isEmpty(sEntity.getContent())) {
                expandableTextView.setText("");
            } else {
                final TextView textView = ((TextView) helper.getView(R.id.expandable_text));
                if (textView.getMovementMethod() == null) {
                    textView.setMovementMethod(new LinkSpecMethod());
                }
                final LinkClickSpan linkClickSpan = new LinkClickSpan(sEntity);
                // detectPerson returns the text that is displayed and scanned for URLs; its result
                // replaces the raw content before the span string is built.
                String content = linkClickSpan.detectPerson(sEntity.getContent());
                SpannableString spannableString = SpanStringUtils.getEmotionContent(1, mContext,
                        textView, content);
                linkClickSpan.detectAt(spannableString);
                linkClickSpan.detectLabel(spannableString);
                linkClickSpan.dectectUrl(content);
                linkClickSpan.linkToSpan(spannableString);
                linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                linkClickSpan.setTextClicker(atUserClicker, LinkClickSpan.TextType.ATUSER);
                linkClickSpan.setTextClicker(normalClicker, LinkClickSpan.TextType.NORMAL);
                expandableTextView.setText(spannableString, mCollapsedStatus, helper
                        .getLayoutPosition());
            }
            helper.setVisible(R.id.fl_msg_video, false);
            helper.setVisible(R.id.imgs, false);
            // Media comes from the outer post's picture maps, not from the forwarded entity.
            if (!TextUtils.isEmpty(item.getMinPicture())) {
                Map<String, String> mapMin = App.getGson().fromJson(item.getMinPicture(), new TypeToken<Map<String, String>>() {
                }.getType());
                Map<String, String> mapMax = App.getGson().fromJson(item.getMaxPicture(), new TypeToken<Map<String, String>>() {
                }.getType());

                String pic0 = mapMin.get("pic0");
                if (pic0.lastIndexOf(".mp4") != -1) {
                    String video = mapMax.get("pic0");
                    String time = item.getImgUrl();
                    String cover = mapMax.get("pic1");
                    SimpleDraweeView finalImageView_video = (SimpleDraweeView) helper.getView(R.id.msg_video);
                    finalImageView_video.setAspectRatio(1);
                    FrecsoUtils.loadImage(cover, finalImageView_video);
                    helper.setText(R.id.tv_videoTime, time);

                    helper.setVisible(R.id.fl_msg_video, true);
                    helper.setVisible(R.id.imgs, false);
                    final List<String> listPic = new ArrayList<>();
                    listPic.add(video);
                    listPic.add(cover);

                    helper.setOnClickListener(R.id.video_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            VideoPlayDialog dialog = new VideoPlayDialog(mContext, R.style.dialogstyle,
                                    listPic);
                            dialog.show();

                        }
                    });


                } else {
                    helper.setVisible(R.id.fl_msg_video, false);
                    helper.setVisible(R.id.imgs, true);
                    NineGridView ngv_image = (NineGridView) helper.getView(R.id.imgs);
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0; i < mapMin.keySet().size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(mapMin.get("pic" + i));
                        info.setBigImageUrl(mapMax.get("pic" + i));
                        imageInfoList.add(info);
                    }
                    ngv_image.setAdapter(new NineGridViewClickAdapter(mContext, imageInfoList));
                }

            }

            helper.setVisible(R.id.user_job, false);

        }
        // The avatar gets the profile listener only when fromHome is set.
        if (fromHome) {
            helper.setOnClickListener(R.id.user_avator, listener);
        }
        // Praise label: 0 or less shows the bare label word, 1 or 2 write "+N" but hide it so the
        // avatar heads stand alone, 3 or more show "+N". Example: goodCount 2 gives a hidden "+2"
        // label.
        if (item.getGoodCount() <= 0) {
            helper.setVisible(R.id.tv_praise_num, true);
            helper.setText(R.id.tv_praise_num, "\u70b9\u8d5e");
        } else if (item.getGoodCount() < 3) {
            helper.setText(R.id.tv_praise_num, "+" + item.getGoodCount() + "\u70b9\u8d5e");
            helper.setVisible(R.id.tv_praise_num, false);
        } else {
            helper.setVisible(R.id.tv_praise_num, true);
            helper.setText(R.id.tv_praise_num, "+" + item.getGoodCount() + "\u70b9\u8d5e");
        }
        // Zero comments or forwards show the bare label word instead of "0"; the comment, delete
        // and share handlers parse these labels back into numbers.
        if (item.getCommentCount() == 0) {
            helper.setText(R.id.tv_comment_num, "\u8bc4\u8bba");
        } else {
            helper.setText(R.id.tv_comment_num, "" + item.getCommentCount());
        }
        if (item.getForwardCount() == 0) {
            helper.setText(R.id.tv_share_num, "\u5206\u4eab");
        } else {
            helper.setText(R.id.tv_share_num, "" + item.getForwardCount());
        }
        // The all-comments link appears only when there are more than two comments.
        if (item.getCommentCount() > 2) {
            helper.setVisible(R.id.all_comments, true);
        } else {
            helper.setVisible(R.id.all_comments, false);
        }
        LinearLayout commentLayout = (LinearLayout) helper.getView(R.id.comments);
        // Comment rows are rebuilt on each bind, since a recycled holder still carries the
        // previous post's rows and their index tags.
        commentLayout.removeAllViews();
        List<CommentEntity> clist = item.getcList();
        if (clist != null && clist.size() > 0) {
            helper.setVisible(R.id.commentsly, true);
            for (final CommentEntity entity : item.getcList()) {
                final TextView t = new TextView(mContext);
                t.setTextSize(13);
                t.setLayoutParams(new LinearLayout.LayoutParams(new
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT)));
                t.setTextColor(mContext.getResources().getColor(R.color.home_details_font));
                t.setPadding(5, 2, 0, 3);
                t.setMovementMethod(new LinkSpecMethod());
                String pattern;
                if (TextUtils.isEmpty(entity.getPname())) {
                    pattern = String.format(actionToken[0], entity.getUserName(), entity
                            .getContent());
                } else {
                    pattern = String.format(actionToken[1], entity.getUserName(), entity
                            .getPname(), entity.getContent());
                }
                // Same construction as rqComment: URLs found on the raw pattern, display text from
                // detectPerson, then link spans on the emotion string.
                LinkClickSpan linkClickSpan = new LinkClickSpan(entity);
                linkClickSpan.dectectUrl(pattern);


                SpannableString str = SpanStringUtils.getEmotionContent(1, mContext, t, linkClickSpan
                        .detectPerson(pattern));
                linkClickSpan.linkToSpan(str);
                linkClickSpan.setTextClicker(urlClicker, LinkClickSpan.TextType.URL);
                linkClickSpan.setTextClicker(userClick, LinkClickSpan.TextType.USER);
                // A tap on the plain part of a comment opens the reply editor for it when fromHome
                // is set.
                linkClickSpan.setTextClicker(new LinkClickSpan.OnTextClickListener() {
                                                 @Override
                                                 public void onTextClick(String text, Parcelable targeEntity) {
                                                     if (fromHome) {
                                                         ((NewHomeActivity) activity).toogleEditLayout(true, item, entity, helper);
                                                     }
                                                 }
                                             }
                        , LinkClickSpan.TextType.NORMAL);
                t.setText(str);
                // The tag is the child count before this row is added, so row k gets tag k;
                // deleteComment relies on that.
                t.setTag(((LinearLayout) helper.getView(R.id.comments)).getChildCount());

                // Own comments get a long-press delete confirmation held in dialog2, which passes
                // the row's current tag as the index.
                if (entity.getUserId() == Long.parseLong(UserManager.getInstance().getUserId())) {
                    t.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            CusAlert alert1 = new CusAlert(mContext);
                            alert1.withTitle("\u6e29\u99a8\u63d0\u793a")
                                    .withMessage("\u786e\u5b9a\u5220\u9664\u8be5" + (TextUtils.isEmpty(entity.getPname()) ?
                                            "\u8bc4\u8bba" : "\u56de\u590d") + "?")
                                    .withNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog2.dismiss();
                                        }
                                    }).withPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                    deleteComment(item, entity, helper, (Integer) t.getTag());
                                }
                            });
                            dialog2 = alert1.show();
                            return false;
                        }
                    });
                }
                commentLayout.addView(t);
            }
        } else {
            // Posts with a null or empty comment list hide the comment container.
            helper.setVisible(R.id.commentsly, false);
        }


    }
}
