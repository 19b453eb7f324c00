/*
 * Shows the user's orders on two fixed pages, switched by the two title tabs, and lets the user
 * pick which bound system account the pages are for. Clicking tv_order_user calls getData, which
 * posts a request through getSystemUser. The RxJava result comes back on the main thread, fills
 * sysUserBindApps and currentAccount, and opens a bottom dialog listing the accounts. Picking a
 * different account puts its user id under "systemUser" in both fragments' arguments and saves it
 * in UserManager. The request's Subscription is kept so onDestroy can cancel it.
 */
package net.calrolix.playticketbar.calrolix.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.ocean.NoScrollViewPager;
import net.calrolix.playticketbar.calrolix.order.bean.SysUserBindApp;
import net.calrolix.playticketbar.calrolix.order.bean.SystemUser;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderBoolFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderSystemFarment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_order_order)
    TextView tv_order_order;
    @Bind(R.id.tv_order_user)
    TextView tv_order_user;
    TextView order_bool, order_system;
    ImageView order_search, order_share, img_left;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * Position in this list is the page index: 0 is orderBoolFragment and 1 is orderSystemFarment,
     * which onClick relies on.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    OrderBoolFragment orderBoolFragment = new OrderBoolFragment();
    OrderSystemFarment orderSystemFarment = new OrderSystemFarment();
    /**
     * The account shown as selected in the dialog; null until getData finds the logged-in user in
     * the list or the user taps an entry.
     */
    private SysUserBindApp currentAccount;
    List<SysUserBindApp> sysUserBindApps = new ArrayList<>();
    /**
     * Latest request from getSystemUser, kept so onDestroy can unsubscribe it.
     */
    private Subscription systemUserSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing before the activity goes away stops the success callback from opening a
        // dialog on a destroyed activity.
        if (systemUserSubscription != null && !systemUserSubscription.isUnsubscribed()) {
            systemUserSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onClick(View v) {
        // Each tab click moves the pager and restyles both tabs: the chosen one gets its shape
        // drawable and toptitle text, the other gets a 0 (transparent) background and white text.
        switch (v.getId()) {
            case R.id.order_bool:
                viewpager.setCurrentItem(0);
                order_bool.setBackground(getResources().getDrawable(R.drawable.shape_friend));
                order_bool.setTextColor(getResources().getColor(R.color.toptitle));
                order_system.setBackgroundColor(0);
                order_system.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.order_system:
                viewpager.setCurrentItem(1);
                order_system.setBackground(getResources().getDrawable(R.drawable.shape_contacts));
                order_system.setTextColor(getResources().getColor(R.color.toptitle));
                order_bool.setBackgroundColor(0);
                order_bool.setTextColor(getResources().getColor(R.color.white));
                break;
            // Every click fetches the account list again and opens a new dialog.
            case R.id.tv_order_user:
                getData();
                break;
            case R.id.img_left:
                finish();
                break;
        }
    }

    private void initView() {
        // The tab, search, share and back views are looked up in mTitleView from BaseActivity
        // rather than bound with @Bind like the content views.
        order_bool = (TextView) mTitleView.findViewById(R.id.order_bool);
        order_system = (TextView) mTitleView.findViewById(R.id.order_system);
        order_search = (ImageView) mTitleView.findViewById(R.id.order_search);
        order_share = (ImageView) mTitleView.findViewById(R.id.order_share);
        order_bool.setOnClickListener(this);
        order_system.setOnClickListener(this);
        order_search.setOnClickListener(this);
        order_share.setOnClickListener(this);
        img_left = (ImageView) mTitleView.findViewById(R.id.img_left);
        img_left.setOnClickListener(this);
        tv_order_user.setOnClickListener(this);


        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setScroll(false);
        // The adapter reads mFragments on each call, so the fragments must be in the list before
        // setAdapter; here both are added first, so getCount returns 2.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        mFragments.add(orderBoolFragment);
        mFragments.add(orderSystemFarment);
        viewpager.setAdapter(adapter);
        // The starting state matches the order_bool branch of onClick: page 0 with its tab
        // highlighted.
        viewpager.setCurrentItem(0);
        tv_order_order.setActivated(true);
        order_bool.setBackground(getResources().getDrawable(R.drawable.shape_friend));
        order_bool.setTextColor(getResources().getColor(R.color.toptitle));
        order_system.setBackgroundColor(0);
        order_system.setTextColor(getResources().getColor(R.color.white));

    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected int getTitleId() {
        return R.layout.lay_order_title;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Builds and shows a bottom dialog listing the accounts by company name, with currentAccount
     * marked active; the dialog spans the full screen width and two thirds of its height.
     */
    private void setDialog(Context context, final List<SysUserBindApp> list, SysUserBindApp currentAccount) {
        final Dialog mCameraDialog = new Dialog(context, R.style.BottomDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.lay_account_select_list, null);
        ListView textview_list = (ListView) root.findViewById(R.id.select_list);
        textview_list.setAdapter(new MultiAdapter(list, context, currentAccount));
        textview_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a change away from an already known account is pushed to the fragments and
                // UserManager. With current user id A, tapping B stores "systemUser" = B in both
                // fragments' arguments; tapping A again, or tapping anything while currentAccount
                // is null, just records the choice.
                if (MyOrderActivity.this.currentAccount != null) {
                    if (!MyOrderActivity.this.currentAccount.getUserId().equals(list.get(position).getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("systemUser", list.get(position).getUserId());
                        orderBoolFragment.setArguments(bundle);
                        orderSystemFarment.setArguments(bundle);
                        UserManager.setSysUserBindApp(list.get(position));
                    }
                }
                // The tapped entry becomes currentAccount in every case, so the next getData
                // passes it to the new dialog as the selected one.
                MyOrderActivity.this.currentAccount = list.get(position);
                view.setActivated(true);
                mCameraDialog.dismiss();
            }
        });
        TextView tv_close = (TextView) root.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });


        mCameraDialog.setContentView(root);
        android.view.Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = context.getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        // Height is integer math on pixels: a 1920 pixel tall screen gives 1920 * 2 / 3 = 1280.
        lp.height = context.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * 适配器
     */
    class MultiAdapter extends BaseAdapter {
        /**
         * The list passed in is stored as is, so rows reflect that same list object until
         * updateListView replaces it.
         */
        private List<SysUserBindApp> list;
        private Context context;
        /**
         * A single holder field is reused by each getView call and only holds the row being bound
         * at that moment.
         */
        private ViewHolder holder;
        private SysUserBindApp selectedAccount;

        public void removeItem(String sub) {
            if (list.contains(sub)) {
                list.remove(sub);
                notifyDataSetChanged();
            }
        }

        public MultiAdapter(List<SysUserBindApp> keys, Context context,
                            SysUserBindApp currentAccount) {
            this.list = keys;
            this.context = context;
            selectedAccount = currentAccount;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A row is inflated only when there is no view to reuse; its holder is kept as the tag
            // so reused rows skip the lookup.
            if (view == null) {
                holder = new ViewHolder(parent);
                view = LayoutInflater.from(context).inflate(R.layout.lay_multiple_item, parent, false);
                holder.content = (TextView) view.findViewById(R.id.textview);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.content.setText(list.get(position).getCompanyName());
            // A row is activated when its user id equals the selected account's; with no selected
            // account the reused view keeps whatever activation state it had.
            if (selectedAccount != null) {
                if (selectedAccount.getUserId().equals(list.get(position).getUserId())) {
                    holder.content.setActivated(true);
                } else {
                    holder.content.setActivated(false);
                }
            }
            return view;
        }

        // 更新列表
        public void updateListView(List<SysUserBindApp> KEYS) {
            this.list = KEYS;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row's text view; getView builds it with the parent and then sets content from the
     * inflated row.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public ViewHolder(View view) {
            super(view);
            this.content = (TextView) view.findViewById(R.id.textview);
        }
    }


    private void getData() {
        // Request parameters: the logged-in user's id plus fixed method fields and an empty
        // paramJson.
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("_method", "10");
        map.put("_methodType", "post");
        map.put("paramJson", "");
        getSystemUser(map, new ApiCallBack<BaseEntity<SystemUser>>() {
            @Override
            public void onSucc(BaseEntity<SystemUser> bean) {
                // A null inner list shows no dialog and no message.
                if (bean.getData().getData() != null) {
                    sysUserBindApps = bean.getData().getData();
                    // Without a current selection the logged-in user's own entry is chosen; if
                    // several entries share that id the last one wins, and if none match
                    // currentAccount stays null.
                    if (currentAccount == null) {
                        for (SysUserBindApp user : bean.getData().getData()) {
                            if (user.getUserId().equals(UserManager.getInstance().getUserId())) {
                                currentAccount = user;
                            }
                        }
                    }
                    setDialog(MyOrderActivity.this, sysUserBindApps, currentAccount);
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showLong(mContext, "获取用户列表失败");
            }

            @Override
            public void onMessage(int code, String message) {
                ToastUtils.showLong(mContext, message);
            }
        });
    }

    /**
     * 获取用户列表
     */
    public void getSystemUser(Map<String, String> map, final ApiCallBack<BaseEntity<SystemUser>> bc) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // since the callbacks touch views and show dialogs.
        systemUserSubscription = ApiManager.GETSYSTEMUSER(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<SystemUser>>() {
                    @Override
                    public void call(BaseEntity<SystemUser> bean) {
                        int code = bean.getCode();
                        // Response codes route three ways: SUCCESS goes to onSucc, INVOIDTOKEN
                        // goes to AppManager.startLoninHome with that code and skips the callback,
                        // and any other code goes to onMessage with the server's message.
                        if (code == Constant.SUCCESS) {
                            bc.onSucc(bean);

                        } else if (code == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(bean.getCode());
                        } else {
                            bc.onMessage(bean.getCode(), bean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error in the stream, such as a network failure, reaches onFail.
                        bc.onFail();
                    }
                });
    }
}
