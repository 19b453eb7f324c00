/*
 * Shows one car trading entry passed in through the launching Intent, with a swipeable photo strip
 * and page counter, the listing details, and contact and share actions. bindView drives setup in a
 * fixed order: it reads the extras, sets the counter to the first photo, builds one inflated page
 * per photo in initPageAdapter, hands the adapter to the ViewPager in initEvent, then fills the
 * text in initData. The images array is shared by the page builder and the page-change listener
 * that updates the counter, and carTradingEntity is read by every click handler. Chatting with the
 * poster and sharing need a logged-in user; otherwise they open the login screen with a toast.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.find.view.GalleryActivity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SecondCarShowActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_image_num)
    TextView tv_image_num;
    @Bind(R.id.second_car_viewPager)
    ViewPager second_car_viewPager;
    @Bind(R.id.tv_second_car_show_headline)
    TextView tv_second_car_show_headline;
    @Bind(R.id.tv_second_car_show_type)
    TextView tv_second_car_show_type;
    @Bind(R.id.tv_second_car_show_time)
    TextView tv_second_car_show_time;
    @Bind(R.id.tv_second_car_show_price)
    TextView tv_second_car_show_price;
    @Bind(R.id.tv_second_car_show_isperiod)
    TextView tv_second_car_show_isperiod;
    @Bind(R.id.tv_second_car_show_isattach)
    TextView tv_second_car_show_isattach;
    @Bind(R.id.tv_second_car_show_istranfer)
    TextView tv_second_car_show_istranfer;
    @Bind(R.id.tv_second_car_show_mileage)
    TextView tv_second_car_show_mileage;
    @Bind(R.id.tv_second_car_show_year)
    TextView tv_second_car_show_year;
    @Bind(R.id.tv_second_car_show_des)
    TextView tv_second_car_show_des;
    @Bind(R.id.tv_second_car_show_brand)
    TextView tv_second_car_show_brand;
    @Bind(R.id.tv_second_car_show_emission)
    TextView tv_second_car_show_emission;
    @Bind(R.id.tv_second_car_show_actuator)
    TextView tv_second_car_show_actuator;
    @Bind(R.id.tv_second_car_show_horsepower)
    TextView tv_second_car_show_horsepower;
    @Bind(R.id.rl_second_car_contact)
    RelativeLayout rl_second_car_contact;
    @Bind(R.id.rl_second_car_tel)
    RelativeLayout rl_second_car_tel;
    @Bind(R.id.fl_images)
    FrameLayout fl_images;
    @Bind(R.id.ll_buy_car_service)
    LinearLayout ll_buy_car_service;
    @Bind(R.id.ll_contact_tel)
    LinearLayout ll_contact_tel;
    @Bind(R.id.tv_time)
    TextView tv_time;//时间
    @Bind(R.id.tv_mileage)
    TextView tv_mileage;//里程

    /**
     * Set once in bindView from the "item" extra; all display and click code reads it, so it must
     * be non-null before any of them run.
     */
    CarTradingEntity carTradingEntity;
    private String isShowDelete;//是否显示删除按钮（1 显示）

    /**
     * Starts empty and is replaced by the entity's picture list in bindView; its length is the
     * denominator of the page counter.
     */
    String[] images=new String[]{};
    private PagerAdapter adapter;
    /**
     * Holds one inflated page per photo, in photo order; the adapter serves pages from this list
     * by position, so its indices line up with images.
     */
    private List<View> viewPages = new ArrayList<>();
    private Dialog dialog;
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    public int getContentId() {
        return R.layout.activity_second_car_show;
    }

    /**
     * No presenter is supplied; the one network call here, updatecartradingstatus, talks to
     * ApiManager directly.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitleRight(this, "详情", "分享");
        // txt_right, the right-hand title text, is routed to onClick, where it starts sharing.
        findViewById(R.id.txt_right).setOnClickListener(this);
        carTradingEntity = getIntent().getParcelableExtra("item");
        isShowDelete = getIntent().getStringExtra("isDelete");
        // Any value other than "1", including a missing extra that reads as null, hides the right
        // image button.
        if (!"1".equals(isShowDelete)) {
            findViewById(R.id.img_right).setVisibility(View.GONE);

        }
        // A status of 0 hides the share text, so sharing cannot be reached for such entries.
        if (carTradingEntity.getStatus() == 0) {
            findViewById(R.id.txt_right).setVisibility(View.GONE);
        }

        images=carTradingEntity.getCarpicture();
        // The counter starts at the first photo: with 4 photos it reads "1/4", and with none it
        // reads "1/0".
        String str = String.valueOf(1) + "/" + images.length;
        tv_image_num.setText(str);
        rl_second_car_contact.setOnClickListener(this);
        rl_second_car_tel.setOnClickListener(this);
        initPageAdapter();
        initEvent();
        initData();
    }

    private void initEvent() {
        second_car_viewPager.setAdapter(adapter);
        second_car_viewPager.addOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * Builds every page up front, one per photo, rather than on demand, so the pager never
     * inflates during swipes; Glide loads each photo into its page asynchronously.
     */
    private void initPageAdapter() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view;
        // Shared by every page's click listener, so each tap opens the gallery with the full photo
        // list; the list is complete before any tap can happen.
        final ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            view = inflater.inflate(R.layout.layout_image_page, null);
            ImageView image = (ImageView) view.findViewById(R.id.second_car_each_image);
            Glide.with(this).load(images[i]).into(image);
            stringArrayList.add(images[i]);
            // A final copy of the loop index lets the anonymous listener capture it; tapping the
            // third photo sends position 2, so the gallery opens at that photo.
            final int position=i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SecondCarShowActivity.this, GalleryActivity.class);
                    intent.putStringArrayListExtra("select_result",stringArrayList);
                    intent.putExtra("view","1");
                    intent.putExtra("position",position);
                    startActivity(intent);
                }
            });
            viewPages.add(view);
        }
        // Pages are never recreated: instantiateItem re-adds the stored view and destroyItem only
        // detaches it. A page therefore keeps its loaded image when it scrolls out and back.
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewPages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewPages.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View child = viewPages.get(position);
                container.addView(child);
                return child;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The stored page view is itself the key returned by instantiateItem, so an
                // identity comparison recognises it.
                return view == object;
            }
        };

    }

    /**
     * Fills the text views from the entity. Category 2 entries hide the photo frame and the
     * buy-car service block, show the price without the 万元 unit and the mileage as given, and
     * relabel the time and mileage rows as requirements. All other categories append units to
     * price and mileage.
     */
    private void initData() {
        tv_second_car_show_type.setText(carTradingEntity.getType());
        // publish_time is parsed to a long before formatting; a non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        String time = TimeUtil.timeLogicNew(Long.valueOf(carTradingEntity.getPublish_time()));
        tv_second_car_show_time.setText(time);
        tv_second_car_show_headline.setText(carTradingEntity.getType() + " " + carTradingEntity.getHeadline());
        // The publisher id is turned into a string to compare with the stored user id; when the
        // viewer is the poster, the contact row is hidden.
        if (String.valueOf(carTradingEntity.getPublish_id()).equals(UserManager.getInstance().getUserId())){
            ll_contact_tel.setVisibility(View.GONE);
        }
        if (carTradingEntity.getCategory() == 2) {
            fl_images.setVisibility(View.GONE);
            ll_buy_car_service.setVisibility(View.GONE);
            tv_second_car_show_price.setText("￥" + carTradingEntity.getPrice());
            tv_second_car_show_mileage.setText(carTradingEntity.getMileage());
            tv_mileage.setText("里程要求");
            tv_time.setText("时间要求");

        }else {
            // A price of 12.5 shows as "￥12.5 万元", and a mileage of 3 shows as "3万里".
            tv_second_car_show_price.setText("￥" + carTradingEntity.getPrice() + " 万元");
            tv_second_car_show_mileage.setText(carTradingEntity.getMileage() + "万里");
        }
        tv_second_car_show_brand.setText(carTradingEntity.getBrand());
        tv_second_car_show_emission.setText(carTradingEntity.getEmission());
        tv_second_car_show_actuator.setText(carTradingEntity.getActuator());
        tv_second_car_show_horsepower.setText(carTradingEntity.getHorsepower());
        // The three flag labels are only ever made visible here, never hidden, so their layout
        // default decides what shows when a flag is not 1.
        if (carTradingEntity.getInstallment() == 1) {
            tv_second_car_show_isperiod.setVisibility(View.VISIBLE);
        }
        if (carTradingEntity.getTransfer() == 1) {
            tv_second_car_show_istranfer.setVisibility(View.VISIBLE);
        }
        if (carTradingEntity.getAttached() == 1) {
            tv_second_car_show_isattach.setVisibility(View.VISIBLE);
        }
        tv_second_car_show_year.setText(carTradingEntity.getYears());
        tv_second_car_show_des.setText(carTradingEntity.getIntroduction());
    }

    /**
     * Only page selection matters here; both scroll callbacks are left empty.
     */
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // position is zero-based and leftmost, so position + 1 is added as ints before concatenation.
            // Page index 2 of 5 shows "3/5".
            tv_image_num.setText(position + 1 + "/" + images.length);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_second_car_contact:
                if (UserManager.getInstance().isLogin()) {
                    if (ContactDbUtils.getInstance().queryByUserId(carTradingEntity.getPublish_id() + "") == null) {
                        Uri uri = Uri.parse("rong://" + getApplicationInfo().processName).buildUpon()
                                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE
                                        .getName().toLowerCase())
                                .appendQueryParameter("targetId", carTradingEntity.getPublish_id() + "")
                                .appendQueryParameter("title", carTradingEntity.getPublish_truename())
                                .build();
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.putExtra("userId", carTradingEntity.getPublish_id() + "");
                        intent.putExtra("userUri", carTradingEntity.getPublish_heading());
                        intent.putExtra("userName", carTradingEntity.getPublish_truename());
                        startActivity(intent);
                        finish();
                    } else {
                        RongIM.getInstance().startPrivateChat(this, carTradingEntity.getPublish_id() + ""
                                , carTradingEntity.getPublish_truename());
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showLong(this, "您未登录，暂时无法使用");
                }


                break;
            case R.id.rl_second_car_tel:
                // ACTION_DIAL in diallPhone only opens the dialer with the number filled in and
                // does not place the call, so no call permission is involved.
                diallPhone(carTradingEntity.getTele());
                break;
            case R.id.txt_right:
                if (UserManager.getInstance().isLogin()) {
                    // The dialog is constructed for its own effect and is not kept in a field.
                    new ShareDiogView(this, carTradingEntity, shareHandler, 3);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showLong(this, "您未登录，暂时无法使用");
                }

                break;
        }

    }

    /**
     * The number is appended to "tel:" unchanged and left for the dialer to interpret.
     */
    public void diallPhone(String phoneNum) {
        Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intentPhone);
    }

    /**
     * Sends the status update with the given parameters on the IO scheduler and handles the reply
     * on the main thread, so callBack methods may touch views. A SUCCESS code reports "提交成功"
     * through onSucc, and any code other than SUCCESS or INVOIDTOKEN passes code and message to
     * onMessage. An error signalled by the observable calls onFail.
     */
    public void updatecartradingstatus(Map<String, String> maps, final ApiCallBack<String> callBack) {
        Observable<BaseEntity<String>> observable = ApiManager.updatecartradingstatus(
                maps);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> reqEntity) {
                        if (reqEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc("提交成功");
                        } else if (reqEntity.getCode() == Constant.INVOIDTOKEN) {
                            // An invalid-token code goes to AppManager.startLoninHome instead, so
                            // callBack hears nothing in that case.
                            AppManager.startLoninHome(reqEntity.getCode());
                        } else {
                            callBack.onMessage(reqEntity.getCode(), reqEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }
}
