/*
 * Shows a category's sub-apps as a grid of entries inside a RecyclerView and passes taps on them
 * to a home click listener. Construction inflates one of two layouts, then connects the adapter to
 * a list that this view owns. Later, setHomeGrid or setHomeMoreGrid refill that list from an
 * SPCategoryBean and record the click listener and list position. A tap comes back through
 * onItemClickListener, which maps the tapped child to its adapter position and looks the entry up
 * in the stored category. One of the two setters must run before taps can reach the listener.
 */
package com.velvilor.wallet.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.home.adapter.SPRecyclerGridAdapter;
import com.velvilor.wallet.home.bean.SPCategoryBean;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.home.iface.SPRecyclerViewItemClickListener;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.ArrayList;
import java.util.List;

public class SPHomeGridView extends LinearLayout implements SPInitView, SPRecyclerViewItemClickListener {
    public final static String TAG = "HomeGridView";
    private final String TYPE_GRID = "GRID";
    private final String TYPE_CATEGORY = "CATEGORY";
    private TextView tvTitle;
    private View grayStrip;
    private RecyclerView mRecyclerView;
    private List<SPSubApp> subAppList;
    private SPRecyclerGridAdapter mAdapter;
    private SPHomeClickListener homeClickListener;
    private SPCategoryBean categoryBean;
    private boolean isHomePage;
    private int listPosition;
    /**
     * Field initializers run before the constructor body, so the two XML constructors always build
     * the new layout and leave appVersion null. Only the three-argument constructor can choose the
     * old layout.
     */
    private boolean isNewHomePage = true;//是否新首页
    private String appVersion;


    public SPHomeGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPHomeGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SPHomeGridView(Context context,boolean isNewHomePage,String appVersion) {
        super(context);
        this.isNewHomePage = isNewHomePage;
        this.appVersion = appVersion;
        init();
    }

    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        if (isNewHomePage) {
            LayoutInflater.from(getContext()).inflate(R.layout.wifipay_view_new_home_grid, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.wifipay_view_home_grid, this);
            // Only the old layout has a title view. On the new page tvTitle stays null, and
            // setData touches it only when isNewHomePage is false.
            tvTitle = (TextView) findViewById(R.id.wifipay_tv_title);
        }
        grayStrip = findViewById(R.id.wifipay_gray_strip);
        mRecyclerView = (RecyclerView) findViewById(R.id.wifipay_rv_grid);
    }

    @Override
    public void initData() {
        // The adapter receives this list once. setData later refills the same instance rather than
        // replacing it.
        subAppList = new ArrayList<>();
        mAdapter = new SPRecyclerGridAdapter(getContext(), subAppList, isNewHomePage,appVersion);
        mRecyclerView.setHasFixedSize(true);
        // The new page shows four columns per row and the old page three. For example, seven
        // entries take two rows on the new page and three on the old.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), isNewHomePage ? 4 : 3));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);

    }


    public void setHomeGrid(SPCategoryBean SPCategoryBean, String style, boolean showTitle, int listPosition, SPHomeClickListener homeClickListener) {
        isHomePage = true;
        setData(SPCategoryBean, style, showTitle, isHomePage, listPosition, homeClickListener);
    }

    public void setHomeMoreGrid(SPCategoryBean SPCategoryBean, boolean showTitle, int listPosition, SPHomeClickListener homeClickListener) {
        isHomePage = false;
        // On the old layout, setData below hides the strip again, because it gets an empty style
        // and showTitle false. This setting therefore lasts only on the new layout.
        grayStrip.setVisibility(showTitle ? GONE : VISIBLE);
        setData(SPCategoryBean, "", false, isHomePage, listPosition, homeClickListener);
    }

    /**
     * style: GRID or CATEGORY
     * showTitle: whether the gray strip is shown for the GRID style
     */

    private void setData(SPCategoryBean SPCategoryBean, String style, boolean showTitle, boolean isHomePage, int listPosition, SPHomeClickListener homeClickListener) {
        this.categoryBean = SPCategoryBean;
        this.homeClickListener = homeClickListener;
        this.listPosition = listPosition;
        if(!isNewHomePage){
            // An empty or null style counts as GRID. Any other value, such as CATEGORY, takes the
            // titled branch, which shows both the title and the strip. On the new page style and
            // showTitle are ignored.
            if (TextUtils.isEmpty(style) || TYPE_GRID.equals(style)) {
                grayStrip.setVisibility(showTitle ? VISIBLE : GONE);
                tvTitle.setVisibility(GONE);
            } else {
                tvTitle.setVisibility(VISIBLE);
                grayStrip.setVisibility(VISIBLE);
                tvTitle.setText(SPCategoryBean.categoryName);
            }
        }

        // Clearing and then adding keeps the list instance the adapter was built with. The adapter
        // gets the home flag and list position first, then notifyDataSetChanged redraws every
        // cell.
        subAppList.clear();
        subAppList.addAll(SPCategoryBean.subAppList);
        mAdapter.setData(isHomePage, listPosition);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onItemClickListener(View view) {
        // getChildAdapterPosition returns NO_POSITION for a view with no current adapter position.
        // Such taps are dropped, along with taps made before any category is set.
        int position = mRecyclerView.getChildAdapterPosition(view);
        // The entry is read from categoryBean.subAppList, which setData copied into the grid's
        // list, so the index matches while neither list changes.
        if (categoryBean != null && position != RecyclerView.NO_POSITION)
            homeClickListener.onClick(view, categoryBean.subAppList.get(position), TAG, position, listPosition);
    }

    public SPRecyclerGridAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onItemLongClickListener(View view) {

    }
}
