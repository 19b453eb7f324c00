/*
 * Shows a bottom-sheet share panel and sends a ShareBean to whichever grid entry the user taps.
 * Each constructor either takes a ready ShareBean or, in the Parcelable variant, builds one from
 * the entity according to a type code, and then hands it to one of the two shaerAll overloads. The
 * type-taking constructors require a logged-in user and otherwise open LoginActivity. shaerAll
 * stores the bean in shareU, inflates the sheet and starts getData, which fills menuItems on a
 * worker thread and posts message 0 so mhandler can attach the grid adapter. Entries that need a
 * thumbnail download it on a worker thread into the shared thumb field, then post sharWeixin,
 * sharWeixinf or sharWeibo so mhandler can start the share with that bitmap.
 */
package net.calrolix.playticketbar.calrolix.base.share.View;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.HttpUrls;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.share.Share;
import net.calrolix.playticketbar.calrolix.base.share.bean.ShareBean;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.contact.view.ShareWqbActivivty;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.view.ShareDialog;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.message.bean.ChatShareBean;

import org.json.JSONObject;

/**
 * 分享dioge 需要用dioge的显示分享面板
 */
public class ShareDiogView {
    /**
     * Used to inflate views, start activities, read resources and show toasts. Entry 0 casts it to
     * FragmentActivity, so callers that can reach that entry must pass a FragmentActivity.
     */
    private Activity mcontext;
    /**
     * Set only by the Parcelable constructor and passed on to ShareDialog by entry 0; null for
     * every other constructor.
     */
    private Handler handler;
    /**
     * Type code given to the Parcelable constructor; entry 0 forwards it to ShareDialog through
     * ShareDiogView.this.type, because the click handler's local named type hides this field.
     */
    private int type;
    /**
     * A non-null value makes entry 0 open ShareDialog instead of ShareHomeAndSharFriendView. The
     * type 1 and type 2 branches may replace it with a CarTradingEntity or EmploymentEntity parsed
     * from forwarded content.
     */
    private Parcelable parcel;
    /**
     * Rebuilt by getData's worker thread. Each map holds ItemImage, ItemText and type, and grid
     * positions index into this list.
     */
    private List<Map<String, Object>> menuItems;
    private GridView gridView;
    private TextView Esc;
    /**
     * The bean being shared. shaerAll writes it, and the click handlers, worker threads and
     * mhandler all read it. Entries 0 and 1 can change its title or URL in place, so later entries
     * see those changes.
     */
    private ShareBean shareU;
    /**
     * Written by a download thread and read by mhandler when that thread's message arrives; every
     * image entry reuses this one field.
     */
    private Bitmap thumb;
    /**
     * Message codes for mhandler; they must stay distinct from 0, which is the adapter-ready
     * message.
     */
    private final int sharWeibo = 100123;
    private final int sharWeixin = 100124;
    private final int sharWeixinf = 100125;

    /**
     * Shows the panel with no login check. circle controls entry type 0 and friend controls entry
     * type 1; every other entry is always shown.
     */
    public ShareDiogView(final Activity context, ShareBean shareU, boolean circle,
            boolean friend) {
        this.mcontext = context;
        shaerAll(context, shareU, circle, friend);
    }

    /**
     * Requires login. Before showing the panel it overwrites the bean's type with 66 when type is
     * 66 and with 11 for any other value, which makes the five-argument shaerAll cut "&token" off
     * the URL for every caller except 66. When nobody is logged in, it opens LoginActivity and
     * shows a toast without showing the panel.
     */
    public ShareDiogView(final Activity context, ShareBean shareU, boolean circle,
            boolean friend, int type) {
        this.mcontext = context;
        if (UserManager.getInstance().isLogin()) {
            if (type == 66) {
                shareU.setType(66);
            } else {
                shareU.setType(11);
            }
            shaerAll(context, shareU, circle, friend, type);
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
            ToastUtils.showLong(mcontext, "您未登录，暂时不能分享");
        }
    }

    //只负责显示 分享面板
    public ShareDiogView(final Activity context, ShareBean shareU) {
        // Passes true for both flags, so the full set of entries is offered.
        this.mcontext = context;
        shaerAll(context, shareU, true, true);
    }

    //只负责显示 分享面板
    public ShareDiogView(final Activity context, ShareBean shareU, boolean circle) {
        // Entry type 1 stays on; only entry type 0 depends on circle.
        this.mcontext = context;
        shaerAll(context, shareU, circle, true);
    }

    //负责分享处理
    @SuppressWarnings("unused")
    public ShareDiogView(final Activity context, Parcelable parcel,
            Handler handler, int type) {
        // Stores parcel, handler and type for entry 0 before the switch, because the switch may
        // replace parcel with a parsed entity.
        this.mcontext = context;
        this.parcel = parcel;
        this.handler = handler;
        this.type = type;
        if (UserManager.getInstance().isLogin()) {
            // Each case turns the parcel into a ShareBean for its type code; the unchecked casts
            // in cases 66, 2 and 1 need the parcel to be the matching class, or a
            // ClassCastException is thrown.
            switch (type) {
                case 66:
                    DynamicEntity dynamic = (DynamicEntity) parcel;
                    shaerAll(context, new ShareBean(dynamic.getShareTitle(), dynamic.getShareContent(), HttpUrls.shareThumbnailImg(dynamic.getHeading()), dynamic.getUrl(), 66, "", dynamic.getShareTitle(), ""), true, true);
                    break;
                case 4:
                    if (parcel instanceof BusinessOrder) {
                        BusinessOrder businessOrder = (BusinessOrder) parcel;
                        // Builds the title as "订单:" followed by each present field and a comma;
                        // empty values and the literal text "null" are skipped. For example, box
                        // type "20GP", no remark, pack time "D1 08:00" and company "C" give
                        // "订单:20GP,D1,C,".
                        String str = "订单:";
                        String str2 = "";

                        if (!TextUtils.isEmpty(businessOrder.getBoxType())
                                && !"null".equals(businessOrder.getBoxType())) {
                            str += businessOrder.getBoxType() + ",";
                        }
                        if (!TextUtils.isEmpty(businessOrder.getRemark_5())
                                && !"null".equals(businessOrder.getRemark_5())) {
                            str += businessOrder.getRemark_5() + ",";
                        }
                        if (!TextUtils.isEmpty(businessOrder.getPackTime())
                                && !"null".equals(businessOrder.getPackTime())) {
                            // Keeps the pack time up to its last space, so "D1 08:00" becomes
                            // "D1". A value with no space makes lastIndexOf return -1, and
                            // substring then throws.
                            str += businessOrder.getPackTime()
                                    .substring(0, businessOrder.getPackTime().lastIndexOf(" "))
                                    + ",";
                        }
                        if (!TextUtils.isEmpty(businessOrder.getConpamy())
                                && !"null".equals(businessOrder.getConpamy())) {
                            str += businessOrder.getConpamy() + ",";
                        }
                        // Keeps the message from its last "详情:" marker onward, so "x 详情:y" gives
                        // "详情:y". Without the marker the whole message is used. getMsgContent must
                        // not be null.
                        if (businessOrder.getMsgContent().contains("详情:")) {
                            str2 = businessOrder.getMsgContent().substring(
                                    businessOrder.getMsgContent().lastIndexOf("详情:"));
                        } else {
                            str2 = businessOrder.getMsgContent();
                        }

                        // A parcel that is not a BusinessOrder skips this call, so no panel
                        // appears for type 4 in that case.
                        shaerAll(context, new ShareBean(str, str2, "", businessOrder.getField3(), 5, String.valueOf(businessOrder.getUser_id()), businessOrder.getMsgContent(), ""), true, true);
                    }
                    break;
                case 3:
                    // Type 3 accepts a CarTradingEntity or an EmploymentEntity; any other parcel
                    // shows nothing.
                    if (parcel instanceof CarTradingEntity) {
                        CarTradingEntity data = (CarTradingEntity) parcel;
                        // Uses the first car picture as the image when there is one, and an empty
                        // image otherwise. When the introduction is empty, "分享二手" is used as both
                        // title and content. getCarpicture must not be null.
                        if (data.getCarpicture().length > 0) {
                            shaerAll(context, new ShareBean(TextUtils.isEmpty(data.getIntroduction()) ? "分享二手" : (data.getIntroduction()), TextUtils.isEmpty(data.getIntroduction()) ? "分享二手" : (data.getIntroduction()), data.getCarpicture()[0], data.getUrl(), 2, String.valueOf(data.getPublish_id()), data.getIntroduction(), ""), true, true);
                        } else {
                            shaerAll(context, new ShareBean(TextUtils.isEmpty(data.getIntroduction()) ? "分享二手" : (data.getIntroduction()), TextUtils.isEmpty(data.getIntroduction()) ? "分享二手" : (data.getIntroduction()), "", data.getUrl(), 2, String.valueOf(data.getPublish_id()), data.getIntroduction(), ""), true, true);
                        }
                    } else if (parcel instanceof EmploymentEntity) {
                        EmploymentEntity data = (EmploymentEntity) parcel;
                        shaerAll(context, new ShareBean(data.getExplanation(), data.getExplanation(), data.getUser_heading(), data.getUrl(), 2, String.valueOf(data.getJobInfoId()), data.getExplanation(), ""), true, true);
                    }
                    break;
                case 2: {
                    FindActiveListResult want = (FindActiveListResult) parcel;
                    int type2;
                    String targeId, company = null;
                    // Without forwarded content, the item's own target type and id are used and
                    // company stays null. With forwarded content, the forwarded entity's type
                    // decides: 4 uses its user id, 7 uses its code with the store name as company,
                    // and any other type uses its target id with company "".
                    if (TextUtils.isEmpty(want.getForwardContent())) {
                        type2 = want.getTargetType();
                        targeId = "" + want.getTargetId();
                    } else {
                        DynamicEntity want_dynamic = App.getGson().fromJson(want.getForwardContent(), DynamicEntity.class);
                        type2 = want_dynamic.getType();
                        if (want_dynamic.getType() == 4) {
                            targeId = "" + want_dynamic.getUserId();
                        } else {
                            targeId = want_dynamic.getTargetId();
                        }
                        if (want_dynamic.getType() == 7) {
                            targeId = want_dynamic.getCode();
                            company = want_dynamic.getStoreName();
                        } else {
                            company = "";
                        }
                    }
                    String ss = "";
                    // Chooses the fallback thumbnail source ss. Target type 1 uses the heading,
                    // taken from the forwarded entity when there is one. Other types use "pic0" of
                    // the minPicture JSON map, or the heading when minPicture is empty.
                    if (want.getTargetType().equals(1)) {
                        if (!TextUtils.isEmpty(want.getForwardContent())) {
                            ss = App.getGson().fromJson(want.getForwardContent(), DynamicEntity.class).getHeading();
                        } else {
                            ss = want.getHeading();
                        }
                    } else {
                        if (!TextUtils.isEmpty(want.getMinPicture())) {
                            Map<String, String> mm = App.getGson().fromJson(want.getMinPicture(), new TypeToken<Map<String, String>>() {
                            }.getType());
                            ss = mm.get("pic0");
                        } else {
                            ss = want.getHeading();
                        }
                    }
                    // The forwarded content is parsed again here; the null check skips the special
                    // layouts when parsing yields no entity.
                    DynamicEntity want_dynamic = App.getGson().fromJson(want.getForwardContent(), DynamicEntity.class);
                    if (want_dynamic != null) {
                        // Splits the forwarded content on "###". With three parts, the layout here
                        // is title, thumbnail, URL: "T###img###u" shares title T, thumbnail img
                        // and URL u. The return stops the default bean below from opening a second
                        // panel.
                        String newStr[] = want_dynamic.getContent().split("###");
                        int type3 = want_dynamic.getType();
                        if (3 == newStr.length) {
                            shaerAll(context, new ShareBean(newStr[0], newStr[0], HttpUrls.shareThumbnailImg(newStr[1]), newStr[2], type3, want_dynamic.getType() + "", want_dynamic.getTargetId() + "", want_dynamic.getCompany()), true, true);
                            return;
                        } else if (newStr.length == 4) {
                            try {
                                JSONObject bookJsonObject = new JSONObject(newStr[3]);
                                if (bookJsonObject.has("carTradingId")) {
                                    CarTradingEntity entity = App.getGson().fromJson(newStr[3], CarTradingEntity.class);
                                    this.parcel = entity;
                                    // An empty car picture array throws here. The catch below
                                    // takes that exception, as it does a JSON error, and control
                                    // falls through to the default bean.
                                    shaerAll(context, new ShareBean(entity.getIntroduction(), entity.getIntroduction(), entity.getCarpicture()[0], entity.getUrl(), 2, entity.getPublish_id() + "", entity.getIntroduction(), ""), true, true);
                                } else if (bookJsonObject.has("jobInfoId")) {
                                    EmploymentEntity employment = App.getGson().fromJson(newStr[3], EmploymentEntity.class);
                                    this.parcel = employment;
                                    shaerAll(context, new ShareBean(employment.getExplanation(), employment.getExplanation(), employment.getUser_heading(), employment.getUrl(), 2, employment.getJobInfoId() + "", employment.getExplanation(), ""), true, true);
                                }
                                return;
                            } catch (Exception e) {
                                // fall back to the default share content below
                            }
                        }
                    }

                    // Uses the maxPicture map's "pic1" when it is present and "pic0" otherwise, so
                    // {"pic0":"a","pic1":"b"} gives thumbnail b. When minPicture is set,
                    // maxPicture must also parse to a map, or dd.get throws.
                    if (!TextUtils.isEmpty(want.getMinPicture())) {
                        Map<String, String> mm = App.getGson().fromJson(want.getMinPicture(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        Map<String, String> dd = App.getGson().fromJson(want.getMaxPicture(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (!TextUtils.isEmpty(dd.get("pic1"))) {
                            shaerAll(context, new ShareBean(want.getShareTitle(), want.getShareContent(), HttpUrls.shareThumbnailImg(dd.get("pic1")), want.getUrl(), type2, targeId, want.getShareTitle(), company), true, true);
                        } else {
                            shaerAll(context, new ShareBean(want.getShareTitle(), want.getShareContent(), HttpUrls.shareThumbnailImg(dd.get("pic0")), want.getUrl(), type2, targeId, want.getShareTitle(), company), true, true);
                        }
                    } else {
                        // Without minPicture, the thumbnail comes from ss as chosen above.
                        shaerAll(context, new ShareBean(want.getShareTitle(), want.getShareContent(), HttpUrls.shareThumbnailImg(ss), want.getUrl(), type2, targeId, want.getShareTitle(), company), true, true);
                    }
                    break;
                }
                case 1: {
                    // Type 1 uses the same forwarded-content rules as type 2. A forwarded type 11
                    // entity also resets the share type to 1 and uses this item's own target id.
                    DynamicEntity data = (DynamicEntity) parcel;
                    int type2;
                    String targeId, company = null;
                    if (TextUtils.isEmpty(data.getForwardContent())) {
                        type2 = data.getType();
                        targeId = data.getTargetId();
                    } else {
                        DynamicEntity want_dynamic = App.getGson().fromJson(data.getForwardContent(), DynamicEntity.class);

                        type2 = want_dynamic.getType();
                        if (want_dynamic.getType() == 4) {
                            targeId = "" + want_dynamic.getUserId();
                        } else {
                            targeId = want_dynamic.getTargetId();
                        }
                        if (want_dynamic.getType() == 7) {
                            targeId = want_dynamic.getCode();
                            company = want_dynamic.getStoreName();
                        } else {
                            company = "";
                        }
                        if (want_dynamic.getType() == 11) {
                            type2 = 1;
                            targeId = data.getTargetId() + "";

                            // This layout differs from the type 2 case. Here it is title, URL,
                            // thumbnail: "T###u###img" shares title T, URL u and thumbnail img.
                            String newStr[] = want_dynamic.getContent().split("###");
                            if (newStr.length == 3) {
                                shaerAll(context, new ShareBean(newStr[0], newStr[0], HttpUrls.shareThumbnailImg(newStr[2]), newStr[1], type2, targeId, data.getTargetId() + "", company), true, true);
                                return;
                            } else if (newStr.length == 4) {
                                try {
                                    JSONObject bookJsonObject = new JSONObject(newStr[3]);
                                    if (bookJsonObject.has("carTradingId")) {
                                        CarTradingEntity entity = App.getGson().fromJson(newStr[3], CarTradingEntity.class);
                                        this.parcel = entity;
                                        shaerAll(context, new ShareBean(entity.getIntroduction(), entity.getIntroduction(), entity.getCarpicture()[0], entity.getUrl(), 2, entity.getPublish_id() + "", entity.getIntroduction(), ""), true, true);
                                    } else if (bookJsonObject.has("jobInfoId")) {
                                        EmploymentEntity employment = App.getGson().fromJson(newStr[3], EmploymentEntity.class);
                                        this.parcel = employment;
                                        shaerAll(context, new ShareBean(employment.getExplanation(), employment.getExplanation(), employment.getUser_heading(), employment.getUrl(), 2, employment.getJobInfoId() + "", employment.getExplanation(), ""), true, true);
                                    } else {
                                        // Four parts whose JSON has neither known key are shared
                                        // with the same three-field layout as above.
                                        shaerAll(context, new ShareBean(newStr[0], newStr[0], HttpUrls.shareThumbnailImg(newStr[2]), newStr[1], type2, targeId, data.getTargetId() + "", company), true, true);
                                    }
                                    return;
                                } catch (Exception e) {
                                    // fall back to the default share content below
                                }
                            }
                        }
                    }
                    // Same picture choice as in the type 2 case: maxPicture "pic1" when present,
                    // else "pic0". The fallback when minPicture is empty is this entity's heading.
                    if (!TextUtils.isEmpty(data.getMinPicture())) {
                        Map<String, String> mm = App.getGson().fromJson(data.getMinPicture(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        Map<String, String> dd = App.getGson().fromJson(data.getMaxPicture(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (!TextUtils.isEmpty(dd.get("pic1"))) {
                            shaerAll(context, new ShareBean(data.getShareTitle(), data.getShareContent(), HttpUrls.shareThumbnailImg(dd.get("pic1")), data.getUrl(), type2, targeId, data.getShareTitle(), company), true, true);
                        } else {
                            shaerAll(context, new ShareBean(data.getShareTitle(), data.getShareContent(), HttpUrls.shareThumbnailImg(dd.get("pic0")), data.getUrl(), type2, targeId, data.getShareTitle(), company), true, true);
                        }
                    } else {
                        shaerAll(context, new ShareBean(data.getShareTitle(), data.getShareContent(), HttpUrls.shareThumbnailImg(data.getHeading()), data.getUrl(), type2, targeId, data.getShareTitle(), company), true, true);
                    }
                    break;
                }
                // Other type codes show nothing and give no feedback, even for a logged-in user.
                default:
                    break;
            }
        } else {
            // The login prompt here means the parcel is never examined.
            context.startActivity(new Intent(context, LoginActivity.class));
            ToastUtils.showLong(mcontext, "您未登录，暂时不能分享");
        }
    }

    //负责分享处理
    private void shaerAll(final Activity context, ShareBean shareLBean,
            boolean cricle, boolean pengyouquan) {
        // Each call makes a new dialog and replaces gridView and Esc. shareU must be set before
        // getData runs, because mhandler reads it for every message, message 0 included.
        this.shareU = shareLBean;
        final BottomSheetDialog dioge = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.mysharedioge, null);
        gridView = (GridView) view.findViewById(R.id.gridView);
        Esc = (TextView) view.findViewById(R.id.esc);
        Esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dioge.dismiss();
            }
        });
        // Runs asynchronously. The grid has no adapter until mhandler gets message 0, so taps can
        // only arrive after menuItems has been filled.
        getData(cricle, pengyouquan, true, true, true, true, true, true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Dispatches on the stored type value, not on position, because a hidden entry
                // shifts the positions after it. With cricle false, position 0 holds type 1.
                int type = (Integer) menuItems.get(position).get("type");
                switch (type) {
                    case 0:
                        // Shows a ShareDialog built from the raw parcel when one exists, and
                        // otherwise a ShareHomeAndSharFriendView built from the bean.
                        if (null != parcel) {
                            //圈子
                            ShareDialog myShareDialog = ShareDialog.getInstance(mcontext, parcel, handler, ShareDiogView.this.type);
                            myShareDialog.show(((FragmentActivity) mcontext).getSupportFragmentManager(), "");
                        } else {
                            ShareHomeAndSharFriendView shareLHomeView = ShareHomeAndSharFriendView.getInstance(context, shareU);
                            shareLHomeView.show(((FragmentActivity) mcontext).getSupportFragmentManager(), "");
                        }
                        break;

                    case 1:
                        Intent intent = new Intent(context, ShareWqbActivivty.class);
                        System.out.println("========" + shareU);
                        // Type 7 permanently replaces the bean's title, so later entries in the
                        // same panel also use "赠送了一张优惠券".
                        if (shareU.getType() == 7) {
                            shareU.setSharetitle("赠送了一张优惠券");
                        }
                        // In this overload the third ChatShareBean argument is the image and the
                        // last is the URL; the five-argument overload passes the URL third and the
                        // image last. The parcel extra may be null.
                        intent.putExtra("share", new ChatShareBean(shareU.getUserId(), shareU.getType() + "", shareU.getShareImg(), shareU.getSharetitle(), shareU.getSharecontent(), shareU.getCompany(), shareU.getSharUrl()));
                        intent.putExtra("parcel", parcel);
                        context.startActivity(intent);

                        break;
                    case 2:
                        // Network access on the main thread throws on Android, so the download
                        // runs here. The bitmap is shrunk to fit 100×100, or the share_app_ic
                        // resource is used when the download yields nothing. The message then
                        // hands thumb to mhandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                thumb = returnBitMap(shareU.getShareImg());
                                if (null != thumb) {
                                    thumb = compressImage(thumb, 100, 100, 25);
                                } else {
                                    thumb = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.share_app_ic);
                                }

                                mhandler.sendEmptyMessage(sharWeixinf);
                            }
                        }).start();


                        break;
                    case 3:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                thumb = returnBitMap(shareU.getShareImg());
                                if (null != thumb) {
                                    thumb = compressImage(thumb, 100, 100, 25);
                                } else {
                                    thumb = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.share_app_ic);
                                }
                                mhandler.sendEmptyMessage(sharWeixin);
                            }
                        }).start();


                        break;
                    case 4:
                        // The image is passed through HttpUrls.shareThumbnailImg and the URL is
                        // passed as stored; this entry does not cut "&token" from it.
                        Share.onClickShare(mcontext, shareU.getSharetitle(), shareU.getSharecontent(), HttpUrls.shareThumbnailImg(shareU.getShareImg()), shareU.getSharUrl());
                        break;
                    case 5:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                thumb = returnBitMap(shareU.getShareImg());
                                if (null != thumb) {
                                    thumb = compressImage(thumb, 100, 100, 25);
                                } else {
                                    thumb = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.share_app_ic);
                                }


                                mhandler.sendEmptyMessage(sharWeibo);
                            }
                        }).start();
                        break;
                    case 6:
                        Share.sendSMS(mcontext, shareU.getSharetitle(), shareU.getSharecontent(), shareU.getShareImg(), shareU.getSharUrl());
                        break;
                    case 7:
                        // Copies the stored URL as is, with no "&token" trimming.
                        ClipboardManager cmb = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(shareU.getSharUrl());
                        ToastUtils.showShort(mcontext, "链接地址复制成功");
                        break;

                    default:
                        break;
                }
                // Dismisses the sheet after any tap. Download threads already started keep running
                // and still post to mhandler.
                dioge.dismiss();
            }
        });
        dioge.setContentView(view);
        dioge.show();
    }

    //负责分享处理
    private void shaerAll(final Activity context, ShareBean shareLBean,
            boolean cricle, boolean pengyouquan, int type) {
        this.shareU = shareLBean;
        final BottomSheetDialog dioge = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.mysharedioge, null);
        gridView = (GridView) view.findViewById(R.id.gridView);
        Esc = (TextView) view.findViewById(R.id.esc);
        Esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dioge.dismiss();
            }
        });
        getData(cricle, pengyouquan, true, true, true, true, true, true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                int type = (Integer) menuItems.get(position).get("type");
                switch (type) {
                    case 0:
                        if (null != parcel) {
                            //圈子
                            ShareDialog myShareDialog = ShareDialog.getInstance(mcontext, parcel, handler, ShareDiogView.this.type);
                            myShareDialog.show(((FragmentActivity) mcontext).getSupportFragmentManager(), "");
                        } else {
                            String sharUrl = shareU.getSharUrl();
                            if (shareU.getType() == 11) {
                                if (shareU.getSharUrl() != null) {
                                    // split returns the whole string as its only element when
                                    // "&token" is absent, so ss[0] is always the part before the
                                    // first match: "p?id=5&token=x" gives "p?id=5".
                                    String ss[] = shareU.getSharUrl().split("&token");
                                    if (ss != null && ss.length > 0) {
                                        sharUrl = ss[0];
                                    }
                                }
                            }
                            shareU.setSharUrl(sharUrl);
                            ShareHomeAndSharFriendView shareLHomeView = ShareHomeAndSharFriendView.getInstance(context, shareU);
                            shareLHomeView.show(((FragmentActivity) mcontext).getSupportFragmentManager(), "");
                        }
                        break;

                    case 1:
                        Intent intent = new Intent(context, ShareWqbActivivty.class);
                        System.out.println("========" + shareU);
                        if (shareU.getType() == 7) {
                            shareU.setSharetitle("赠送了一张优惠券");
                        }
                        String sharUrl = shareU.getSharUrl();
                        if (shareU.getType() == 11) {
                            if (shareU.getSharUrl() != null) {
                                String ss[] = shareU.getSharUrl().split("&token");
                                if (ss != null && ss.length > 0) {
                                    sharUrl = ss[0];
                                }
                            }
                        }
                        shareU.setSharUrl(sharUrl);
                        // Here the trimmed URL is the third argument and the image is the last; no
                        // parcel extra is added.
                        intent.putExtra("share", new ChatShareBean(shareU.getUserId(), shareU.getType() + "", sharUrl, shareU.getSharetitle(), shareU.getSharecontent(), shareU.getCompany(), shareU.getShareImg()));
                        context.startActivity(intent);

                        break;
                    case 2:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                thumb = returnBitMap(shareU.getShareImg());
                                if (null != thumb) {
                                    thumb = compressImage(thumb, 100, 100, 25);
                                } else {
                                    thumb = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.share_app_ic);
                                }

                                mhandler.sendEmptyMessage(sharWeixinf);
                            }
                        }).start();


                        break;
                    case 3:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                thumb = returnBitMap(shareU.getShareImg());
                                if (null != thumb) {
                                    thumb = compressImage(thumb, 100, 100, 25);
                                } else {
                                    thumb = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.share_app_ic);
                                }
                                mhandler.sendEmptyMessage(sharWeixin);
                            }
                        }).start();


                        break;
                    case 4:
                        Share.onClickShare(mcontext, shareU.getSharetitle(), shareU.getSharecontent(), HttpUrls.shareThumbnailImg(shareU.getShareImg()), shareU.getSharUrl());
                        break;
                    case 5:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                thumb = returnBitMap(shareU.getShareImg());
                                if (null != thumb) {
                                    thumb = compressImage(thumb, 100, 100, 25);
                                } else {
                                    thumb = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.share_app_ic);
                                }


                                mhandler.sendEmptyMessage(sharWeibo);
                            }
                        }).start();
                        break;
                    case 6:
                        Share.sendSMS(mcontext, shareU.getSharetitle(), shareU.getSharecontent(), shareU.getShareImg(), shareU.getSharUrl());
                        break;
                    case 7:
                        ClipboardManager cmb = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(shareU.getSharUrl());
                        ToastUtils.showShort(mcontext, "链接地址复制成功");
                        break;

                    default:
                        break;
                }
                dioge.dismiss();
            }
        });
        dioge.setContentView(view);
        dioge.show();
    }

    /**
     * 把需要分享的场景获取到且存入menuItems中
     */
    @SuppressLint("HandlerLeak")
    private void getData(
            final boolean fristShow,
            final boolean acondShow,
            final boolean threeShow,
            final boolean forShow,
            final boolean fiveShow,
            final boolean sixShow,
            final boolean sevenShow,
            final boolean eightShow) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is assigned to the field before it is filled, but the grid only gets an
                // adapter after message 0, which is posted once filling ends.
                menuItems = new ArrayList<Map<String, Object>>();
                if (fristShow) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemImage", R.drawable.share_tc_new);
                    map.put("ItemText", "99路行业圈");
                    map.put("type", 0);
                    menuItems.add(map);
                }

                if (acondShow) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemImage", R.drawable.share_friend_new);
                    map.put("ItemText", "99路好友");
                    map.put("type", 1);
                    menuItems.add(map);
                }
                if (threeShow) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemImage", R.drawable.weixinfrindsshare);
                    map.put("ItemText", "朋友圈");
                    map.put("type", 2);
                    menuItems.add(map);
                }
                if (forShow) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemImage", R.drawable.weixinshare);
                    map.put("ItemText", "微信");
                    map.put("type", 3);
                    menuItems.add(map);
                }
                if (fiveShow) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemImage", R.drawable.qqshare);
                    map.put("ItemText", "QQ");
                    map.put("type", 4);
                    menuItems.add(map);
                }
                if (sevenShow) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemImage", R.drawable.messagershare);
                    map.put("ItemText", "短信");
                    map.put("type", 6);
                    menuItems.add(map);
                }
                if (eightShow) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemImage", R.drawable.copeshare);
                    map.put("ItemText", "复制链接");
                    map.put("type", 7);
                    menuItems.add(map);
                }
                // Views may only be touched on the UI thread, so the adapter is attached in
                // mhandler rather than here.
                mhandler.sendEmptyMessage(0);
            }
        }).start();

    }

    @SuppressLint("HandlerLeak")
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String url = shareU.getSharUrl();
            if (shareU.getType() == 11) {
                if (shareU.getSharUrl() != null) {
                    String ss[] = shareU.getSharUrl().split("&token");
                    if (ss != null && ss.length > 0) {
                        url = ss[0];
                    }
                }
            }

            switch (msg.what) {
                case 0:
                    // Maps ItemImage and ItemText in each menu map onto the two views of the
                    // gridviewitm layout.
                    SimpleAdapter saImageItems = new SimpleAdapter(mcontext, menuItems,
                            R.layout.gridviewitm, new String[]{"ItemImage", "ItemText"},
                            new int[]{R.id.ItemImage, R.id.ItemText});

                    // 添加并且显示
                    gridView.setAdapter(saImageItems);
                    break;
                case sharWeibo:

                    // thumb travels as a Parcelable extra together with the title, content and
                    // trimmed URL.
                    Intent intent = new Intent(mcontext, WeiBoActivity.class);
                    intent.putExtra("sharetitle", shareU.getSharetitle());
                    intent.putExtra("sharecontent", shareU.getSharecontent());
                    intent.putExtra("thumb", thumb);
                    intent.putExtra("sharUrl", url);
                    mcontext.startActivity(intent);
                    break;
                case sharWeixin:
                    // sharWeixin and sharWeixinf differ only in the first argument to
                    // Share.weixin, 0 versus 1.
                    Share.weixin(0, mcontext, shareU.getSharetitle(), shareU.getSharecontent(), thumb, url);
                    break;
                case sharWeixinf:
                    Share.weixin(1, mcontext, shareU.getSharetitle(), shareU.getSharecontent(), thumb, url);
                default:
                    break;
            }
        }
    };

    /**
     * 压缩图片的大小
     */
    @SuppressWarnings("static-access")
    public Bitmap compressImage(Bitmap image, int float1, int float2, int quality) {
        float width = image.getWidth();
        float height = image.getHeight();
        float targetWidth = float1;
        float targetHeight = float2;
        float scaledWidth = width;
        float scaledHeight = height;
        float widthFactor = width / height;
        float heightFactor = targetWidth / targetHeight;

        if (((width > targetWidth || height > targetHeight)) == true) {
            if (widthFactor < heightFactor) {
                scaledWidth = targetHeight * widthFactor;
                scaledHeight = targetHeight;
            } else if (widthFactor > heightFactor) {
                scaledHeight = targetWidth / widthFactor;
                scaledWidth = targetWidth;
            } else {
                scaledWidth = targetWidth;
                scaledHeight = targetHeight;
            }
        }

        Bitmap bitmapTmp = image.createScaledBitmap(image, (int) scaledWidth,
                (int) scaledHeight, true);
        // When a new bitmap was created, the input is recycled, so callers must not use the bitmap
        // they passed in after this call.
        if (bitmapTmp != image)
            image.recycle();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmapTmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        return bitmapTmp;
    }

    /**
     * 获取网络图片
     */
    public Bitmap returnBitMap(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL myFileUrl = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            try {
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                // The nested finally blocks close the stream before the connection is
                // disconnected, even when decoding throws.
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Starts a Fresco fetch and decode of uri with progressive rendering. The subscriber runs on
     * whichever thread delivers the result (CallerThreadExecutor) and takes no action on success
     * or failure. The method is static and touches no instance state.
     */
    public static void downLoadImage(Uri uri, String imageUrl, Context mContext) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, mContext);

        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }
}
