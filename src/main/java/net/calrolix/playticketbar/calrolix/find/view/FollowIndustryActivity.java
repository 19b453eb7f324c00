/*
 * Shows the user's followed industries in a pull-to-refresh list and lets them drop follows or add
 * new ones. Every onResume, pull and retry asks the presenter to query the list, and firstData or
 * onException receive the outcome: firstData fills the adapter and shows the content page, while
 * onException shows an error page whose retry repeats the query. Rows are rendered by id. An id of
 * 0 marks the user's own industry, -1 marks a row that opens the industry picker with the ids
 * already followed, and any other id offers a cancel button that asks for confirmation in a dialog
 * before calling the presenter. onCancelSucc removes the row and onCancelFail shows the message as
 * a toast.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.utils.ContextUtils;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.IndustryEntity;
import net.calrolix.playticketbar.calrolix.find.presenter.FollowIndustryPresenter;
import net.calrolix.playticketbar.calrolix.find.view.impl.IFollowIndustryView;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect_Attention;

public class FollowIndustryActivity extends BaseActivity implements IFollowIndustryView {

    @Bind(R.id.recycler)
    PullableRecyclerView recyclerView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    /**
     * The adapter's mData is also read in the picker click to collect the followed ids.
     */
    RecyclerAdapter<IndustryEntity> adp;
    /**
     * Holds the confirmation dialog built in the cancel handler. Both of its buttons dismiss it
     * through this field, which alert.show() sets before any button can be pressed.
     */
    Dialog dialog;
    /**
     * Only the first onResume shows the loading page. Later resumes, such as coming back from the
     * picker, query again over the current content.
     */
    boolean isFirst = true;//是否首次加载的标志变量
    /**
     * Attention ids gathered for the picker. firstData empties the list whenever new data arrives,
     * so the next picker click rebuilds it from the current rows.
     */
    private ArrayList<String> haveIndustry = new ArrayList<>();
    TextView titleTv;
    /**
     * Every call site casts mPresenter to FollowIndustryPresenter, so the presenter in use must be
     * of that type or the casts throw.
     */
    @Override
    public BasePresenter getPresenter() {
        return new FollowIndustryPresenter();
    }





    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "关注行业动态");
        // The header row is built in code: it is screen-wide, has x20 padding on all four sides
        // and 14 sp text, and is then handed to the adapter through setTopView.
        titleTv = new TextView(mContext);
        titleTv.setWidth(ContextUtils.getSreenWidth(mContext));
        titleTv.setBackgroundResource(R.color.bg2);
        titleTv.setPadding((int) getResources().getDimension(R.dimen.x20), (int)getResources().getDimension(R.dimen.x20), (int)getResources().getDimension(R.dimen.x20), (int)getResources().getDimension(R.dimen.x20));
        titleTv.setTextColor(getResources().getColor(R.color.txt5));
        titleTv.setTextSize(14);
        titleTv.setText("我关注的行业动态");
        adp = new RecyclerAdapter<IndustryEntity>(mContext, R.layout.ly_follow_industry_item) {
            @Override
            protected void convert(final BaseViewHolder helper, final IndustryEntity item) {
                helper.setText(R.id.industry_name, item.getName());
                helper.setImageUrl(R.id.industry_img, item.getLogo());
                // Id 0 is the user's own industry, so its cancel button is hidden and it cannot be
                // unfollowed.
                if (item.getId()==0){//当前行业
                    helper.setText(R.id.industry_subname, "(您自己的行业方向，不可取消)");
                    helper.setVisible(R.id.cancel, false);
                }else if (item.getId()==-1){//选择行业
                    helper.setText(R.id.industry_subname, "(点击选择其它行业)");
                    helper.setVisible(R.id.cancel, false);
                    helper.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click only goes ahead when this holder's layout position equals
                            // mData.size(). With 3 entries that is position 3; any other position
                            // makes the click do nothing.
                            if (helper.getLayoutPosition() == mData.size()) {
                                for (IndustryEntity IndustryEntity : mData) {
                                    // One string per row in mData is added, built from its
                                    // attention id, and the list is passed to the picker under the
                                    // key industrys.
                                    haveIndustry.add(IndustryEntity.getAttentionId() + "");
                                    LogUtil.i("已关注行业id:" + IndustryEntity.getId());
                                }
                                Intent in = new Intent(mContext, IndustrySelect_Attention.class);
                                in.putStringArrayListExtra("industrys", haveIndustry);
                                startActivity(in);
                            }
                        }
                    });
                } else {
                    // Other ids are followed industries the user may drop. The subtitle is cleared
                    // and the cancel button shown, because a recycled holder may still carry the
                    // text or hidden state of a 0 or -1 row.
                    helper.setText(R.id.industry_subname, "");
                    helper.setVisible(R.id.cancel, true);
                    helper.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming first dismisses the dialog and then passes the bound item
                            // to cancelFollowIndustry. Cancelling only dismisses the dialog.
                            CusAlert alert = new CusAlert(mContext);
                            alert.withTitle("温馨提示").
                                    withMessage("确定取消关注？")
                                    .withNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }).withPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    ((FollowIndustryPresenter) mPresenter).cancelFollowIndustry(item);
                                }
                            });
                            dialog = alert.show();
                        }
                    });
                }
            }
        };
            adp.setTopView(titleTv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adp);
        // Pulling down runs the same query as onResume, and load-more does nothing.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                ((FollowIndustryPresenter) mPresenter).queryFollowIndustry();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both branches query. Only the first pass puts up the loading page before the query.
        if (isFirst) {
            onException(LoadingState.STATE_LOADING);
            ((FollowIndustryPresenter) mPresenter).queryFollowIndustry();
            isFirst = false;
        } else {
            ((FollowIndustryPresenter) mPresenter).queryFollowIndustry();
        }
    }

    @Override
    public void onCancelSucc(String msg, IndustryEntity item) {
        // Removes the exact entity that was confirmed, without running a new query.
        adp.removeItem(item);
    }

    @Override
    public void onCancelFail(String msg) {
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void firstData(List<IndustryEntity> data, boolean isMore) {
        // The id list is reset so the next picker click rebuilds it from the new rows.
        // refreshFinish ends a pull in progress before the adapter receives the data.
        haveIndustry.clear();
        refreshLayout.refreshFinish(0);
        adp.onLoadSuccess(data,true,isMore);
        showContentPage();
    }

    @Override
    public boolean checkNet() {
        return NetWorkUtil.isNetWorkConnected(mContext);
    }

    @Override
    public void onException(LoadingState exception) {
        // Every error state, and the initial loading state, shows this page with the shared retry
        // listener.
        showExceptionPage(mOnRetryListener,exception);
    }

    @Override
    public int getContentId() {
        return R.layout.ly_recyclerview;
    }

    /**
     * A retry repeats the first-load sequence: the loading page, then a fresh query.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            onException(LoadingState.STATE_LOADING);
            ((FollowIndustryPresenter) mPresenter).queryFollowIndustry();
        }
    };

    @Override
    public void loadData(List<IndustryEntity> list, boolean isMore) {

    }
}
