/*
 * Shows the full customer list, sorted and grouped by first letter, with a side index bar for
 * jumping to a letter. UpdateAllC refills the list in place and tags each customer with a letter.
 * The adapter holds the same list object, so notifyDataSetChanged is enough to redraw after any
 * change. Tapping a row opens a detail screen chosen by customer type, and a long press asks for
 * confirmation and then deletes the customer through ContactModel. After a removal the hosting
 * MyCustomerActivity is told, so the fragment must be attached to that activity.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.QuickIndexBar;
import net.calrolix.playticketbar.calrolix.contact.adapter.CustomerAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

public class AllCustFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, QuickIndexBar.OnTouchLetterChangeListenner {
    @Bind(R.id.all_lv)
    ListView mAllLv;
    @Bind(R.id.qib)
    QuickIndexBar mQib;
    /**
     * This is the adapter's backing list; it is created once and only cleared and refilled, never
     * replaced, so the adapter always sees the current data.
     */
    private List<CustomerBean> mAllCustomerList;
    private CustomerAdapter mCustomerAdapter;
    private Intent mIntent;

    public AllCustFragment() {
        mAllCustomerList = new ArrayList<>();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_all;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mAllLv.setOnItemClickListener(this);
        mAllLv.setOnItemLongClickListener(this);
        mQib.setOnTouchLetterChangeListenner(this);
        // Reusing an existing adapter keeps customers loaded earlier visible when the view is
        // created again.
        if (mCustomerAdapter == null) {
            mCustomerAdapter = new CustomerAdapter(mContext, mAllCustomerList);
        }
        mAllLv.setAdapter(mCustomerAdapter);
    }


    /**
     * Replaces the list contents with the given customers; list must not be null. setFirstLetter
     * is fed the real name, and any resulting letter that is not exactly one capital A–Z, such as
     * "3" or "ab", is changed to "#".
     */
    public void UpdateAllC(List<CustomerBean> list) {
        mAllCustomerList.clear();
        for (CustomerBean c : list) {
            c.setFirstLetter(c.getRealName());
            if (!c.getFirstLetter().matches("^[A-Z]$")) {//首字母不是大写字母时归入#
                c.setFirstLetter("#");
            }
            mAllCustomerList.add(c);
        }

        if (mAllCustomerList != null && mAllCustomerList.size() > 0) {
        }
        Collections.sort(mAllCustomerList, new PinyinComparator());
        // If the view is not bound yet, the sorted data stays in the list and appears once
        // bindView attaches the adapter.
        if (mAllLv == null) {
            return;
        }
        if (mCustomerAdapter == null) {
            mCustomerAdapter = new CustomerAdapter(mContext, mAllCustomerList);
            mAllLv.setAdapter(mCustomerAdapter);
        } else {
            mCustomerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除元素
     *
     * @param c
     */
    public void removeAll(CustomerBean c) {

        // contains and remove both rely on equals, and only the first matching element is removed.
        if (mAllCustomerList.contains(c)) {
            mAllCustomerList.remove(c);
            if (mCustomerAdapter != null) {
                mCustomerAdapter.notifyDataSetChanged();//更新
            }
        }

    }

    /**
     * 移除元素并更新信息列表
     *
     * @param c
     */
    public void updateAll2(CustomerBean c) {
        // Like removeAll, but also passes the removed customer to the hosting activity; this
        // requires the fragment to be attached to a MyCustomerActivity.
        if (mAllCustomerList.contains(c)) {
            if (mAllCustomerList == null) {
                return;
            }
            mAllCustomerList.remove(c);
            //更新信息列表
            ((MyCustomerActivity) getActivity()).updateCmList(c);
            if (mCustomerAdapter == null) {
                mCustomerAdapter = new CustomerAdapter(mContext, mAllCustomerList);
                mAllLv.setAdapter(mCustomerAdapter);
            } else {
                mCustomerAdapter.notifyDataSetChanged();
            }

        }

    }


    /**
     * 字符比较
     */
    public class PinyinComparator implements Comparator<CustomerBean> {

        /**
         * Orders only by first letter. Equal letters return 0, so the stable Collections.sort
         * keeps their input order; "@" goes before everything, "#" after everything, and other
         * letters compare as strings. For example, A vs # gives -1, # vs B gives 1, and C vs A
         * gives 2.
         */
        @Override
        public int compare(CustomerBean lhs, CustomerBean rhs) {
            if (lhs.getFirstLetter().equals(rhs.getFirstLetter())) {
                return 0;

            } else if (lhs.getFirstLetter().equals("@") || rhs.getFirstLetter().equals("#")) {
                return -1;

            } else if (lhs.getFirstLetter().equals("#") || rhs.getFirstLetter().equals("@")) {
                return 1;

            } else {
                return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
            }

        }
    }

    /**
     * 触摸索引字母时，列表跳到该首字母的第一项
     *
     * @param isTouched
     * @param letter
     */
    @Override
    public void onTouchLetterChange(boolean isTouched, String letter) {
        // Scans linearly for the first row with the touched letter; because the list is sorted,
        // that row starts the letter's group. A letter with no customers leaves the scroll
        // position unchanged, and releasing the bar does nothing.
        if (isTouched) {
            for (int i = 0; i < mAllCustomerList.size(); i++) {//集合的长度

                if (TextUtils.equals(letter, mAllCustomerList.get(i).getFirstLetter())) {

                    mAllLv.setSelection(i+mAllLv.getHeaderViewsCount());//如果存在头布局，必须获取头布局的个数

                    return;
                }

            }
        }
    }

    /**
     * 点击进入详情
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the list index, which matches the data only while the list
        // has no header views.
        CustomerBean cus = mAllCustomerList.get(position);
        // Type 1 opens the user profile by userId with resource "2"; type 2 opens the manually
        // added customer's details by id.
        if (cus.getCustomerType() == 1) {
            mIntent = new Intent(getActivity(), UserPersonDetailActivity.class);
            mIntent.putExtra("userId", "" + cus.getUserId());//用户id
            mIntent.putExtra("resource", "2");//用户来源

        } else if (cus.getCustomerType() == 2) {
            mIntent = new Intent(getActivity(), HandAddCmDetailsActivity.class);
            mIntent.putExtra("id", "" + cus.getId());//客户id

        }
        startActivity(mIntent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

        // Deletion runs only from the confirm callback, which reads the row by position at the
        // moment of confirming.
        CustomDialog.showCustomMessageTile1(getActivity(), "提示", "确认删除", new DialogOnclick() {
            @Override
            public void confirm() {
                if (mAllCustomerList.get(position) != null) {
                    deleteCustomer(mAllCustomerList.get(position));
                }
            }

            @Override
            public void cancel() {

            }
        });
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    // 删除 客户
    private void deleteCustomer(final CustomerBean customerBean){
        // ids is sent as a comma-terminated list; a customer with id 42 is sent as "42,".
        // Sign.headerMap builds the signed parameters from the same map.
        Map map = new HashMap<>();
        map.put("ids", customerBean.getId() + ",");
        Map parms = Sign.headerMap(map);
        ContactModel.getInstance().deleteCustomer(parms, map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String result) {
                // The list may have changed before the reply arrives, so the customer is removed
                // only if still present. The activity is null-checked because the fragment may
                // have been detached in the meantime.
                if (mAllCustomerList.contains(customerBean)){
                    mAllCustomerList.remove(customerBean);
                    //更新信息列表
                    MyCustomerActivity activity = (MyCustomerActivity) getActivity();
                    if (activity != null) {
                        // The removed customer goes to the activity's list and the remaining
                        // customers go to the add-customer fragment, so the other lists stay in
                        // step.
                        activity.updateCmList(customerBean);
                        //把从我的客户列表删除选中的客户，更新到我的客户列表
                        activity.getAddCustFragment().updateHandAdd(mAllCustomerList);
                    }
                    mCustomerAdapter.notifyDataSetChanged();
                }
                // The success toast is shown even when the customer was already gone from the
                // local list.
                ToastUtils.showShort(mContext,"删除成功");
            }

            @Override
            public void onFail() {
                ToastUtils.showShort(mContext,"删除失败");
            }

            @Override
            public void onMessage(int code, String msg) {
                ToastUtils.showShort(mContext,"错误代码code:"+code+",message:"+msg);
            }
        });
    }


}
