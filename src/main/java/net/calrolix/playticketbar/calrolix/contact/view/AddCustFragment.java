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

/**
 * Shows only customers with customer type 2, grouped and sorted by first letter. Long press
 * deletes an entry and the letter bar jumps to a group.
 */
public class AddCustFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
        , QuickIndexBar.OnTouchLetterChangeListenner {


    @Bind(R.id.all_lv)
    ListView mAllLv;
    @Bind(R.id.qib)
    QuickIndexBar mQib;

    private List<CustomerBean> mHandAddCustomerList = new ArrayList<>();
    private CustomerAdapter mCustomerAdapter;

    @Override
    public void bindView(Bundle savedInstanceState) {

        mAllLv.setOnItemClickListener(this);
        mAllLv.setOnItemLongClickListener(this);
        mQib.setOnTouchLetterChangeListenner(this);
        if (mCustomerAdapter == null) {
            mCustomerAdapter = new CustomerAdapter(mContext, mHandAddCustomerList);
        }
        mAllLv.setAdapter(mCustomerAdapter);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_all;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Rebuilds the list in place from the full customer list, keeping only customer type 2. The
     * adapter holds this same list object, so later calls only need notifyDataSetChanged.
     */
    public void updateHandAdd(List<CustomerBean> customerBeanList) {
        mHandAddCustomerList.clear();
        for (CustomerBean bean : customerBeanList) {
            if (bean.getCustomerType() == 2) {
                bean.setFirstLetter(bean.getRealName());
                // A first letter that is not a single uppercase A–Z character goes into the "#"
                // group.
                if (!bean.getFirstLetter().matches("^[A-Z]$")) {
                    bean.setFirstLetter("#");
                }
                mHandAddCustomerList.add(bean);
            }
        }

        //排序
        Collections.sort(mHandAddCustomerList, new PinyinComparator());

        // mAllLv is null until the view is bound. An early call still fills the list, and the
        // adapter is created on a later call once the view exists.
        if (mAllLv != null) {
            if (mCustomerAdapter == null) {
                mCustomerAdapter = new CustomerAdapter(mContext,mHandAddCustomerList);
                mAllLv.setAdapter(mCustomerAdapter);
            } else {
                mCustomerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing if the customer is not in the list.
     */
    public void removeAdd(CustomerBean customerBean) {
        if (mHandAddCustomerList.contains(customerBean)) {
            mHandAddCustomerList.remove(customerBean);
            if (mCustomerAdapter != null) {
                mCustomerAdapter.notifyDataSetChanged();
            }
        }
    }

    //排序
    public class PinyinComparator implements Comparator<CustomerBean> {

        /**
         * "@" sorts before everything and "#" after everything. Other letters use plain string
         * order, e.g. "A" < "B" < "#".
         */
        public int compare(CustomerBean o1, CustomerBean o2) {
            if (o1.getFirstLetter().equals(o2.getFirstLetter())) {
                return 0;
            } else if (o1.getFirstLetter().equals("@") || o2.getFirstLetter().equals("#")) {
                return -1;
            } else if (o1.getFirstLetter().equals("#") || o2.getFirstLetter().equals("@")) {
                return 1;
            } else {
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }

        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

        // position is captured now and read again only when the user confirms.
        CustomDialog.showCustomMessageTile1(getActivity(), "提示", "确认删除", new DialogOnclick() {
            @Override
            public void confirm() {
                if (mHandAddCustomerList.get(position) != null) {
                    deleteCustomer(mHandAddCustomerList.get(position));
                }
            }

            @Override
            public void cancel() {

            }
        });
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //手动添加人联系人详情
        Intent intent = new Intent(getActivity(), HandAddCmDetailsActivity.class);
        intent.putExtra("id", mHandAddCustomerList.get(position).getId()+"");
        startActivity(intent);
    }

    @Override
    public void onTouchLetterChange(boolean isTouched, String firstLetter) {

        if (isTouched) {

            for (int i = 0; i < mHandAddCustomerList.size(); i++) {
                if (TextUtils.equals(firstLetter, mHandAddCustomerList.get(i).getFirstLetter())) {
                    // List positions count header views, so the header count is added. Only the
                    // first match is used, and a letter with no entries leaves the scroll
                    // unchanged.
                    mAllLv.setSelection(i + mAllLv.getHeaderViewsCount());
                    break;
                }
            }
        }
    }

    /**
     * 删除选中客户
     *
     * @param mCustomerBean
     */
    private void deleteCustomer(final CustomerBean mCustomerBean) {

        Map<String, String> maps = new HashMap<>();

        // The id is sent with a trailing comma, e.g. id 15 becomes "15,".
        maps.put("ids", mCustomerBean.getId() + ",");

        ContactModel.getInstance().deleteCustomer(Sign.headerMap(maps), maps, new ApiCallBack<String>() {
            @Override
            public void onSucc(String result) {


                // Local removal happens only after the server reports success. The all-customers
                // fragment is updated too, which requires the host activity to be
                // MyCustomerActivity.
                if (mHandAddCustomerList.contains(mCustomerBean)) {
                    mHandAddCustomerList.remove(mCustomerBean);
                    mCustomerAdapter.notifyDataSetChanged();

                    if (getActivity() != null) {
                        ((MyCustomerActivity) getActivity()).getAllCustFragment().updateAll2(mCustomerBean);
                    }
                }
                // Shown on every success, even if the entry was already gone from the local list.
                ToastUtils.showShort(mContext, "删除成功");
            }

            @Override
            public void onFail() {
                ToastUtils.showShort(mContext, "删除失败");
            }

            @Override
            public void onMessage(int status, String msg) {

            }
        });
    }
}
