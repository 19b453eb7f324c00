/*
 * Lets the user pick a contact to transfer money to, from contacts read out of the local contact
 * database. The loaded contactBeanList feeds the main list and the letter index bar, and
 * ContactSearchUtils filters it into mSearchCmList, which lvSearch shows. Tapping the header row
 * swaps the main content for the search panel, and cancel swaps it back. A tap on an entry in
 * either list opens TransferAccountsActivity with that contact's user id.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.QuickIndexBar;
import net.calrolix.playticketbar.calrolix.contact.adapter.ContactAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactSearchUtils;
import net.calrolix.playticketbar.calrolix.store.pay.view.TransferAccountsActivity;

/*
 * 选择转账联系人
 */
public class TransferChooseFriendActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, QuickIndexBar.OnTouchLetterChangeListenner, TextWatcher{

    @Bind(R.id.contact_lv)
    ListView contactLv;
    @Bind(R.id.qib)
    QuickIndexBar mQib;
    @Bind(R.id.ct_seek)
    ClearEditText ctSeek;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    private ContactAdapter contactAdapter;
    private ArrayList<SortContactBean> contactBeanList = new ArrayList<>();
    private ArrayList<SortContactBean> mSearchCmList = new ArrayList<>();
    private ContactAdapter adapter;
    @Override
    public int getContentId() {
        return R.layout.activity_transfer_choose_friend;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"选择好友");
        mQib.setOnTouchLetterChangeListenner(this);

        View header = View.inflate(this, R.layout.searchevent, null);
        // The header holds the search row and goes in before setAdapter. From then on it takes
        // list position 0, which shifts every contact position by the header count.
        contactLv.addHeaderView(header);
        header.findViewById(R.id.rl_search).setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        ctSeek.addTextChangedListener(this);

        // Any previous adapter is detached before contactBeanList is cleared and refilled, and a
        // new adapter is then set over the filled list.
        contactLv.setAdapter(null);
        contactBeanList.clear();

        List<ContactEntity> entities = ContactDbUtils.getInstance().queryAll();
        if (entities != null && entities.size() > 0) {
            for (ContactEntity entity : entities) {
                if (entity.getTrueName() != null && entity.getUserId() !=10000) {//过滤无用数据
                    contactBeanList.add(new SortContactBean(entity.getUserId(),entity.getTrueName(),entity.getCompany(),
                            entity.getHeading(),entity.getAuthStatus(),entity.getFirstLetter(),0,
                            entity.getTableId() ,entity.getMobile()));
                }
            }
        }
        contactAdapter = new ContactAdapter(this,contactBeanList);
        contactLv.setAdapter(contactAdapter);

        contactLv.setOnItemClickListener(this);
        lvSearch.setOnItemClickListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Old results are cleared first. searchContact gets the full list and the emptied result
        // list, and its return value replaces mSearchCmList.
        mSearchCmList.clear();
        if (!TextUtils.isEmpty(s)) {
            // Searches the full list only for non-empty text. For empty text the result list is
            // cleared and the search adapter refreshed.
            mSearchCmList = ContactSearchUtils.searchContact(s.toString(),contactBeanList,mSearchCmList);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Results are shown only for non-empty text. With no matches, the android.R.id.empty view
        // becomes lvSearch's empty view. On the first call the adapter is created over the current
        // mSearchCmList; later calls only notify it.
        if (mSearchCmList != null && !TextUtils.isEmpty(s)){
            if (mSearchCmList.size()==0) {
                lvSearch.setEmptyView(findViewById(android.R.id.empty));
            }
            if (adapter == null) {
                adapter = new ContactAdapter(this,mSearchCmList);
                lvSearch.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_search://点击搜索框
                llSearch.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                InputMethodManager imm1 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggling shows the keyboard when it is hidden, so the search field can be typed
                // into straight away.
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_cancle://点击搜索取消
                rlContent.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                // Back on the full list, its adapter is refreshed, focus leaves the search field,
                // and the keyboard is hidden through the field's window token.
                contactAdapter.notifyDataSetChanged();
                ctSeek.clearFocus();
                InputMethodManager imm2 = (InputMethodManager)this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(ctSeek
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    /**
     * 联系人点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortContactBean contactBean = null;
        switch (parent.getId()) {
            case R.id.contact_lv://联系人列表
                // Positions include header rows, so the header count is subtracted before
                // indexing. With the one header, a tap at position 0 gives -1 and selects nothing,
                // while position 3 gives index 2.
                if (position - contactLv.getHeaderViewsCount() >= 0) {
                    contactBean = contactBeanList.get(position - contactLv.getHeaderViewsCount());
                }
                break;
            case R.id.lv_search://搜索列表
                if (position - lvSearch.getHeaderViewsCount() >= 0) {
                    contactBean = mSearchCmList.get(position - lvSearch.getHeaderViewsCount());
                }
                break;
        }
        // Nothing starts when no contact matched. The user id is passed as a string extra named
        // userId.
        if (contactBean != null){
            Intent intent = new Intent(mContext, TransferAccountsActivity.class);
            intent.putExtra("userId",contactBean.getUserId()+"");
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onTouchLetterChange(boolean isTouched, String str) {
        // Only a touch with isTouched set acts. The list scrolls to the first contact whose first
        // letter equals the touched letter, adding the header count, so a match at index 5 with
        // one header selects position 6. With no match the list stays where it is.
        if (isTouched) {
            for (int i = 0; i < contactBeanList.size(); i++) {
                if (TextUtils.equals(str, contactBeanList.get(i).getFirstLetter())) {
                    contactLv.setSelection(i+contactLv.getHeaderViewsCount());
                    break;
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
