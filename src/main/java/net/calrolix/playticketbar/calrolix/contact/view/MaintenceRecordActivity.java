/*
 * Lists maintenance records page by page, with pull-to-refresh and load-more. A tap opens a detail
 * screen, and a long press deletes a record after confirmation. The page counter, the isFirst flag
 * and the recordBeens list backing the adapter are shared by every callback. The first load passes
 * no refresh layout, so its failure shows a full error page. A pull passes the layout, so its
 * failure is reported to that layout and a load-more rolls the page back.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.adapter.RecordAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.MainRecordBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;

/**
 * 维护记录
 */

public class MaintenceRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	@Bind(R.id.callerListView)
	PullableListView callerListView;
	@Bind(R.id.refresh_view)
	PullToRefreshLayout refreshView;

	private List<MainRecordBean> recordBeens = new ArrayList<>();

	private RecordAdapter recordAdapter;
	/**
	 * Starts at 1. A refresh resets it to 1, a load-more increments it before the request, and a
	 * failed load-more decrements it so the next pull asks for the same page again.
	 */
	private int page = 1;//加载更多页数
	/**
	 * True until the user first pulls. While it is true, failures show the full error page rather
	 * than finishing a pull indicator.
	 */
	private boolean isFirst = true;

	@Override
	public void bindView(Bundle savedInstanceState) {
		TitleManager.showDefaultTitle(this, "维护记录");
		showExceptionPage(LoadingState.STATE_LOADING);
		callerListView.setOnItemClickListener(this);
		callerListView.setOnItemLongClickListener(this);
		// Initial load with no refresh layout, so there is no pull indicator to finish.
		getMainRecrd(null);
		refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				isFirst = false;
				page = 1;//刷新时页数初始化
				getMainRecrd(pullToRefreshLayout);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				isFirst = false;
				page++;
				getMainRecrd(pullToRefreshLayout);
			}
		});

	}

	/**
	 * 获取数据
	 */
	private void getMainRecrd(final PullToRefreshLayout pullToRefreshLayout) {
		Map<String, Object> map = new HashMap<>();
		// The page number is both signed into the headers and sent as the request parameters.
		map.put("page", page);
		ContactModel.getInstance().getMainRecord(Sign.headerMap1(map), map, new ApiCallBack<List<MainRecordBean>>() {
			@Override
			public void onSucc(final List<MainRecordBean> result) {
				showContentPage();
				if (result != null) {
					if (pullToRefreshLayout != null) {
						// Page 1 from a refresh clears the old records before appending. Page 3,
						// for example, only finishes load-more, and its results are appended after
						// pages 1 and 2.
						if (page == 1) {
							recordBeens.clear();
							// Success paths pass 0 to refreshFinish and loadmoreFinish; the
							// failure paths below pass 1.
							pullToRefreshLayout.refreshFinish(0);
						} else if (page > 1) {
							pullToRefreshLayout.loadmoreFinish(0);
						}
					}
					recordBeens.addAll(result);
					// The adapter is created on the first non-null result and wraps this same list
					// instance, so later additions only need notifyDataSetChanged.
					if (recordAdapter == null) {
						recordAdapter = new RecordAdapter(recordBeens, MaintenceRecordActivity.this);
						callerListView.setAdapter(recordAdapter);
					} else {
						recordAdapter.notifyDataSetChanged();
					}
				} else if (pullToRefreshLayout != null) {
					if (page == 1) {
						pullToRefreshLayout.refreshFinish(0);
					} else if (page > 1) {
						pullToRefreshLayout.loadmoreFinish(0);
					}
				}
			}

			@Override
			public void onFail() {

				// Reached on the initial load or on a retry from the error page; the error page's
				// retry listener is mOnRetryListener.
				if (isFirst) {
					showExceptionPage(LoadingState.STATE_ERROR);

				} else if (pullToRefreshLayout != null) {
					if (page == 1) {
						pullToRefreshLayout.refreshFinish(1);
					} else if (page > 1) {
						pullToRefreshLayout.loadmoreFinish(1);
						// Rolls back the increment from onLoadMore. A failed request for page 3
						// leaves page at 2, so the next pull requests page 3 again.
						page--;
					}
				}
			}

			@Override
			public void onMessage(int code, String message) {

				// Server messages are handled exactly like onFail; the message text is not shown.
				if (isFirst) {
					showExceptionPage(LoadingState.STATE_ERROR);

				} else if (pullToRefreshLayout != null) {
					if (page == 1) {
						pullToRefreshLayout.refreshFinish(1);
					} else if (page > 1) {
						pullToRefreshLayout.loadmoreFinish(1);
						page--;
					}
				}
			}
		});
	}


	private OnRetryListener mOnRetryListener = new OnRetryListener() {
		@Override
		public void onRetry() {
			showExceptionPage(LoadingState.STATE_LOADING);
			getMainRecrd(null);
		}
	};

	/**
	 * Supplies mOnRetryListener so every error page here retries with a fresh first-page-style
	 * load that has no refresh layout.
	 */
	public void showExceptionPage(LoadingState state) {
		showExceptionPage(mOnRetryListener, state);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is used directly as an index into recordBeens, which is the adapter's
		// own list.
		MainRecordBean recordBean = recordBeens.get(position);
		System.out.println("维护详情:" + recordBean.toString());
		Intent intent = new Intent(this, RecordDetailsActivity.class);
		// putExtra accepts the bean only because MainRecordBean is Serializable or Parcelable.
		intent.putExtra("recordBean", recordBean);
		startActivity(intent);
	}

	@Override
	public int getContentId() {
		return R.layout.activity_maintence_record;
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final MainRecordBean mainRecordBean = recordBeens.get(position);
		final Map<String, String> map = new HashMap<>();
		// The record id is turned into a string by concatenation, because the map holds String
		// values.
		map.put("id",mainRecordBean.getId()+"");

		CustomDialog.showCustomMessageTile1(this,
                "提示", "确认删除此记录", new DialogOnclick() {
                    @Override
                    public void confirm() {
                        deleteRecord(map, mainRecordBean);
                    }

                    @Override
                    public void cancel() {

                    }
                });
		// Returning true consumes the long press, so onItemClick does not also open the detail
		// screen.
		return true;
	}

	//删除此记录
	private void deleteRecord(Map<String, String> map, final MainRecordBean mainRecordBean) {
		// The loading dialog is dismissed in each of the three callbacks, whichever way the
		// request ends.
		LoadManager.showLoad(this, "正在删除...");
		ContactModel.getInstance().deleteRecord(Sign.headerMap(map), map, new ApiCallBack<String>() {
			@Override
			public void onSucc(String s) {
				LoadManager.dismissLoad();
				ToastUtils.showShort(MaintenceRecordActivity.this,"删除成功!");
				// Removal goes through equals on the list, and the contains check skips the update
				// if a refresh has already replaced the record.
				if (recordBeens.contains(mainRecordBean)){
					recordBeens.remove(mainRecordBean);
					recordAdapter.notifyDataSetChanged();
				}

			}

			@Override
			public void onFail() {
				LoadManager.dismissLoad();
				ToastUtils.showShort(MaintenceRecordActivity.this,"删除失败!");
			}

			@Override
			public void onMessage(int code, String message) {
				LoadManager.dismissLoad();
				ToastUtils.showShort(MaintenceRecordActivity.this, message);
			}
		});
	}
}
