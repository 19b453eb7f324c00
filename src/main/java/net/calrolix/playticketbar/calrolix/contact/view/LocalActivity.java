/*
 * Shows the user's local subscription list. bindView shows a loading page, builds the adapter and
 * fetches the list through ContactModel with signed headers. A non-empty result replaces the list
 * and shows the RecyclerView. An empty result shows the empty layout instead, and a failure shows
 * an error page whose retry fetches again. After the first success, onResume refetches each time
 * the screen returns, for example after the subscribe button has opened the search screen.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.LocalBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.home.view.TongCitySearchActivity;

public class LocalActivity extends BaseActivity {
    @Bind(R.id.subscribe)
    Button subscribe;
    @Bind(R.id.rc)
    RecyclerView rc;
    private List<LocalBean> localList = new ArrayList<>();
    private RecyclerAdapter<LocalBean> mRecycleAdapter;
    /**
     * Stays false until the first successful load, so onResume skips the refetch when it runs
     * right after creation, while the initial request is still pending.
     */
    private boolean isFirst;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Shared by every error page this activity shows: it switches back to the loading page and
     * repeats the fetch.
     */
    OnRetryListener onRetryListener =new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener,LoadingState.STATE_LOADING);
            getLocal();

        }
    };

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"订阅99路");
        showExceptionPage(onRetryListener,LoadingState.STATE_LOADING);
        // The adapter must exist before getLocal, because onSucc calls mRecycleAdapter.
        setRecycleViewAdapter();
        getLocal();
    }

    /**
     * 获取本地订阅列表
     */
    private void getLocal(){

        ContactModel.getInstance().getLocal(Sign.headerMap(null),new ApiCallBack<List<LocalBean>>() {
            @Override
            public void onSucc(List<LocalBean> localBeans) {
                // A null result matches neither branch, so the list and the visibility of both
                // views stay as they were, but the content page is still shown below.
                if (localBeans!=null && localBeans.size()>0){
                    // The list is cleared and refilled in place so the adapter's rows and the size
                    // check in convert both see this same list.
                    localList.clear();
                    localList.addAll(localBeans);
                    mRecycleAdapter.onLoadSuccess(localList,true,false);
                    llEmpty.setVisibility(View.GONE);
                    rc.setVisibility(View.VISIBLE);
                }else if (localBeans!=null && localBeans.size()<=0){
                    llEmpty.setVisibility(View.VISIBLE);
                    rc.setVisibility(View.GONE);
                }
                showContentPage();
                // Set on any success, including an empty or null result, which turns on refetching
                // in onResume.
                isFirst=true;
            }

            @Override
            public void onFail() {
                showExceptionPage(onRetryListener,LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                showExceptionPage(onRetryListener,LoadingState.STATE_ERROR,message);
            }
        });

    }

    /**
     * 设置recycleView
     */
    private void setRecycleViewAdapter() {
        mRecycleAdapter = new RecyclerAdapter<LocalBean>(mContext,R.layout.item_local) {
            @Override
            protected void convert(BaseViewHolder viewHolder, LocalBean item) {
                viewHolder.setImageUrl(R.id.heading,item.getHead_pic());
                viewHolder.setText(R.id.tv_name,item.getName());
                viewHolder.setText(R.id.tv_instrouce,item.getDescr());
                // Hides the divider on the last row only: with three items, position 2 equals size
                // minus 1.
                if (viewHolder.getLayoutPosition() == (localList.size()-1)){
                    viewHolder.setVisible(R.id.xian,false);
                }else {
                    viewHolder.setVisible(R.id.xian,true);
                }
                viewHolder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        // A vertical linear layout shows the subscriptions as a single scrolling column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(linearLayoutManager);
        rc.setAdapter(mRecycleAdapter);

    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; this screen calls ContactModel directly.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only once isFirst has been set by a successful load, so each return to this screen
        // reloads the subscriptions.
        if (isFirst){
            getLocal();
        }

    }

    @Override
    public int getContentId() {
        return R.layout.activity_local;
    }

    @OnClick(R.id.subscribe)
    public void onClick(View view) {
        // Only the subscribe button is bound to this handler, but the id is checked before opening
        // TongCitySearchActivity.
        if (view.getId() == R.id.subscribe) {
            Intent intent = new Intent(mContext,TongCitySearchActivity.class);
            startActivity(intent);
        }

    }

}
