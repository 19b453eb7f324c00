/*
 * Shows a search screen with a clearable text field over a pull-to-refresh list. Typing hides the
 * list, and clearing the field shows it again. The keyboard's search action or the Enter key
 * resets paging to page one and hides the keyboard.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.home.presenter.SearchMorePresent;

public class FindSecondCarActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Supplies the search title layout for the title area in place of the default one.
     */
    @Override
    protected int getTitleId() {
        return R.layout.layout_title_search;
    }

    @Bind(R.id.edit_Find_searchAll)
    ClearEditText clearEditText;
    @Bind(R.id.find_searchAll_refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.find_searchAll_refresh_list)
    PullableListView mRecycleView;
    private SearchMorePresent morePresent;
    private String mSearchName;
    private int mSearchType;


    private Map<String, String> stringMap;
    private int pageNo = 1;
    private boolean isLoadMore = false;


    @Override
    public void onClick(View v) {
    }

    @Override
    public int getContentId() {
        return R.layout.activity_find_secondcar;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        clearEditText.setOnEditorActionListener(this);

        //内容改变监听

        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is visible only while the field is empty. Any text, even one character,
                // hides it with GONE, so it takes no space.
                if (s.length()==0){
                    refreshView.setVisibility(View.VISIBLE);
                }else {
                    refreshView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both the keyboard's search action and a hardware Enter key. event can be null
        // for editor actions, which is why it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            // A new search starts again from page one rather than appending.
            pageNo = 1;
            isLoadMore = false;
            //着重--隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(clearEditText.getWindowToken(), 0);
            // Returning true consumes the action so the editor takes no further default step; any
            // other action returns false and keeps the default handling.
            return true;
        }

        return false;
    }
}
