/*
 * Screen for sending a birthday-care message with optional pictures to a set of customers. On
 * bindView it requests the birthday list and preselects every entry whose customer type is not 2.
 * From that selection it builds a display string of names and a comma-separated id string; the
 * receiver chooser can later replace the selection through onActivityResult. Picked image paths
 * live in seletedList, which feeds both the thumbnail grid and the upload, and both the image
 * selector and the gallery preview rewrite it on return. sendCare uploads text, ids and images
 * together, and upHandler reports the outcome.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yongchun.library.view.ImageSelectorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.GridDivider;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.emoji.widget.QqUtils;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.find.view.GalleryActivity;

import sj.keyboard.EmoticonsKeyBoardPopWindow;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * Fields annotated with Bind are filled by BirthCareFragment$$ViewBinder and set back to null on
 * unbind, so they hold views only between those two calls.
 */
public class BirthCareFragment extends BaseFragment {

	/**
	 * Request code for the receiver chooser; a result counts only when it also carries
	 * ChooseReceiverActivity.RECEIVER_RESULTCODE.
	 */
	private static final int BIRTHDAY_REQUSETCODE = 1;

	/**
	 * Request code for the gallery preview. It has the same number as UpFilesUtil.ERROR, but one
	 * is a request code and the other a Message.what, so they never collide.
	 */
	private static final int PREVIEW_IMAGE = 51;
	@Bind(R.id.tv_itemtype)
	TextView mTvItemtype;
	@Bind(R.id.tv_name)
	TextView mTvName;
	@Bind(R.id.tv_bless)
	EmoticonsEditText mEtBless;
	@Bind(R.id.iv_emoji)
	ImageView mIvEmoji;
	@Bind(R.id.tv_sendtime)
	TextView mTvSendtime;
	@Bind(R.id.tv_birth)
	TextView mTvBirth;
	@Bind(R.id.tv_time)
	TextView mTvTime;
	@Bind(R.id.iv_arrow)
	ImageView mIvArrow;
	@Bind(R.id.submit)
	Button mSubmit;
	@Bind(R.id.emotionview_layout)
	FrameLayout mEmotionviewLayout;
	@Bind(R.id.iv_addpic)
	ImageView mIvAddpic;
	@Bind(R.id.ly_content)
	LinearLayout mLyContent;
	@Bind(R.id.tv_repalbless)
	TextView mTvRepalbless;

	@Bind(R.id.imgs)
	RecyclerView recyclerView;

	@Bind(R.id.rl_choosef)
	RelativeLayout rlChoosef;

	@Bind(R.id.rl_time)
	RelativeLayout rlTime;

	/**
	 * Created on the first emoji click and reused on later clicks.
	 */
	private EmoticonsKeyBoardPopWindow mKeyBoardPopWindow;

	/**
	 * Every birthday customer from the last successful load; these entries go to the chooser with
	 * their select flags set.
	 */
	private List<CustomerBean> mBirthCmList = new ArrayList<>();

	/**
	 * The receivers currently chosen; mNameSb and mIdSb are rebuilt together with it.
	 */
	private List<CustomerBean> selectedCmList = new ArrayList<>();

	private StringBuffer mNameSb = new StringBuffer();

	/**
	 * Receiver ids joined by commas and sent as customerIds; sendCare refuses to send while this
	 * is empty.
	 */
	private StringBuffer mIdSb = new StringBuffer();
	
	private RecyclerAdapter<String> adapter;

	/**
	 * Paths of the picked images; the same list object goes to the selector, the preview and the
	 * upload, so each result replaces its contents rather than the reference.
	 */
	private ArrayList<String> seletedList = new ArrayList<>();
	//发送关怀结果回调
	private Handler upHandler = new Handler() {
		// The Handler is bound to the looper of the thread that constructs the fragment; any what
		// other than SUCCESS or ERROR is ignored and leaves the loading dialog up.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg != null) {
				if (msg.what == UpFilesUtil.SUCCESS) {
					LoadManager.dismissLoad();
					ToastUtils.showShort(mContext, "发送成功!");
				} else if (msg.what == UpFilesUtil.ERROR) {
					LoadManager.dismissLoad();
					ToastUtils.showShort(mContext, "发送失败");
				}
			}
		}
	};

	@Override
	public void bindView(Bundle savedInstanceState) {
		// The reply-bless text stays hidden on this screen.
		mTvRepalbless.setVisibility(View.GONE);
		getBirthdayCm();
		initEmoticonsEditText();

		initData();

	}

	private void initData() {
		adapter = new RecyclerAdapter<String>(mContext, R.layout.item_published_grida) {
			@Override
			protected void convert(BaseViewHolder holder, String s) {
				// pos comes from the holder, so a click opens the preview at that image's index;
				// seletedList.get(pos) assumes the adapter holds the same list in the same order.
				final int pos = holder.getLayoutPosition();
				holder.setImageUrlGlide(R.id.item_grida_image, seletedList.get(pos));
				holder.setOnItemClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v){

						Intent intent = new Intent(mContext, GalleryActivity.class);
						// The preview receives the whole list plus the index, and returns an
						// edited list under the same key, which onActivityResult reads back.
						intent.putStringArrayListExtra("select_result",seletedList);
						intent.putExtra("position", pos);
						startActivityForResult(intent,PREVIEW_IMAGE);
					}
				});
			}
		};
		// Three columns in a vertical staggered grid, so three pictures fill a row.
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
		recyclerView.addItemDecoration(new GridDivider(mContext));
		recyclerView.setAdapter(adapter);
	}

	@Override
	public int getContentId() {
		return R.layout.fragment_cm_care;
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	/**
	 * 获取生日关怀人（客户CM）
	 */
	private void getBirthdayCm() {

		// Resetting the strings and the selection keeps a retry from appending names and ids a
		// second time.
		mNameSb.setLength(0);
		mIdSb.setLength(0);
		selectedCmList.clear();
		showExceptionPage(LoadingState.STATE_LOADING);
		HashMap<String, String> parameters = new HashMap<>();
		ContactModel.getInstance()
				.getBirthdayCm(Sign.headerMap(parameters), new ApiCallBack<List<CustomerBean>>() {
					@Override
					public void onSucc(List<CustomerBean> entity) {
						// With a null body no content page is shown, and mTvName is set to the
						// empty string left by the reset above.
						if (entity != null) {

							showContentPage();
							mBirthCmList.clear();
							mBirthCmList.addAll(entity);

							for (int i = 0; i < mBirthCmList.size(); i++) {
								CustomerBean cb = mBirthCmList.get(i);
								// Example: types 1, 2 and 3 for A(5), B(6) and C(7) select A and
								// C, giving names "A 、C" and ids "5,7".
								if (cb.getCustomerType() != 2) {        //过滤掉业务，不是关怀人
									// A separator goes before every entry except the first, judged
									// by whether anything has been selected yet.
									if (!selectedCmList.isEmpty()) {
										mNameSb.append(" 、");
										mIdSb.append(",");
									}
									mNameSb.append(cb.getRealName());
									mIdSb.append(cb.getId());
									// Marks the entry so the chooser shows it as already picked.
									cb.setSelect(true);
									selectedCmList.add(cb);
								}
							}
						}
						mTvName.setText(mNameSb.toString());
					}

					@Override
					public void onFail() {
						showExceptionPage(LoadingState.STATE_ERROR);
					}

					@Override
					public void onMessage(int code, String message) {
						showExceptionPage(LoadingState.STATE_ERROR);
					}
				});

	}
	
	private void initEmoticonsEditText(){
		QqUtils.initEmoticonsEditText(mEtBless);
		mEtBless.setFocusable(true);
		mEtBless.setFocusableInTouchMode(true);
		// Focus goes to the message box so typing can start at once.
		mEtBless.requestFocus();
	}

	/**
	 * 表情键盘初始化
	 */
	private void initKeyBoardPopWindow() {

		mKeyBoardPopWindow = new EmoticonsKeyBoardPopWindow(getActivity());
		EmoticonClickListener emoticonClickListener = QqUtils.getCommonEmoticonClickListener(mEtBless);
		PageSetAdapter pageSetAdapter = new PageSetAdapter();
		QqUtils.addQqPageSetEntity(pageSetAdapter,getActivity(),emoticonClickListener);
		mKeyBoardPopWindow.setAdapter(pageSetAdapter);
	}


	@OnClick({R.id.rl_choosef, R.id.submit, R.id.iv_addpic, R.id.ly_content})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_choosef:
			Intent intentCm = new Intent(getActivity(), ChooseReceiverActivity.class);
			// Before the chooser opens, every customer not in the current selection has its flag
			// cleared, so the list matches the last confirmed choice; contains relies on
			// CustomerBean equality.
			for (CustomerBean cb : mBirthCmList) {
				if (!selectedCmList.contains(cb)) {
					cb.setSelect(false);
				}
			}
			// mBirthCmList is an ArrayList, so the Serializable cast holds.
			intentCm.putExtra("birthCm", (Serializable) mBirthCmList);

			intentCm.putExtra("flag", 1);
			startActivityForResult(intentCm, BIRTHDAY_REQUSETCODE);
			break;
		case R.id.iv_addpic:{

			// seletedList is passed as the already-picked paths; the remaining arguments are read
			// only by the selector library.
			ImageSelectorActivity.startByFragment(this,seletedList,3,1,true,true,true);
		}

			break;
		case R.id.submit:
			sendCare();
			break;

		case R.id.ly_content:
			((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
					.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			// toggleSoftInput shows the keyboard if it is hidden or hides it if it is shown; focus
			// then returns to the message box.
			mEtBless.requestFocus();
			break;
		default:
			break;
		}	
	}
	private void sendCare() {
		// Both the message text and at least one receiver id are required; otherwise a toast is
		// shown and nothing is sent.
		if (!TextUtils.isEmpty(mEtBless.getText())&&!TextUtils.isEmpty(mIdSb.toString())) {
			LoadManager.showLoad(getActivity(), "正在发送...");

			Map<String, Object> params = new HashMap<>();
			params.put("customerIds", mIdSb.toString());
			// Every care message sent from this screen carries type "1" and an empty startAtTime.
			params.put("type", "1");
			params.put("content", mEtBless.getText().toString());

			SpannableString spannableString = new SpannableString(mEtBless.getText().toString());
			System.out.println("表情-----" + spannableString.subSequence(0, spannableString.length()));
			params.put("startAtTime", "");

			// The upload reports through upHandler, whose SUCCESS or ERROR message dismisses the
			// loading dialog shown above.
			UpFilesUtil.UpLoadFiles(getActivity(), "http://api.example:8080/wqb/customer/careAdd", params, seletedList, upHandler);
		} else {
			ToastUtils.showShort(getActivity(), "内容或接收人不可为空");
			return;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A chooser result counts only with that activity's own result code; any other code keeps
		// the old selection.
		if (requestCode == BIRTHDAY_REQUSETCODE && resultCode == ChooseReceiverActivity.RECEIVER_RESULTCODE) {
			if (data != null) {
				selectedCmList.clear();
				List<CustomerBean> list = (List<CustomerBean>) data.getSerializableExtra("selectedCmList");
				if (list != null) {
					selectedCmList.addAll(list);
					mNameSb.setLength(0);
					mIdSb.setLength(0);
					// Example: A(5) then B(6) gives names "A , B" and ids "5,6"; the last entry
					// gets no separator.
					for (int i = 0; i < selectedCmList.size(); i++) {
						if (i == selectedCmList.size() - 1) {
							mNameSb.append(selectedCmList.get(i).getRealName());
							mIdSb.append(selectedCmList.get(i).getId());
						} else {
							mNameSb.append(selectedCmList.get(i).getRealName() + " , ");
							mIdSb.append(selectedCmList.get(i).getId() + ",");
						}
					}
					mTvName.setText(mNameSb.toString());
				}
			}
		} else if (requestCode == ImageSelectorActivity.REQUEST_IMAGE){

			if (resultCode == Activity.RESULT_OK) {

				// outputList replaces the whole picture selection, and the grid reloads from it.
				ArrayList<String> imagePathList = (ArrayList<String>) data.getSerializableExtra("outputList");

				seletedList.clear();
				seletedList.addAll(imagePathList);

				adapter.onLoadSuccess(seletedList,true,false);

				System.out.println("选择图片路径" + seletedList.toString());

			}
		} else if (requestCode == PREVIEW_IMAGE && resultCode == Activity.RESULT_OK) {

			// The preview may have removed pictures, so its returned list replaces the selection.
			seletedList.clear();
			seletedList.addAll(data.getStringArrayListExtra("select_result"));
			adapter.onLoadSuccess(seletedList,true,false);
			System.out.println("预览图片路径" + seletedList.toString());
		}
		// The base handler runs after the local handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Loading and error pages here share one retry listener, which reloads the birthday list.
	 */
	public void showExceptionPage(LoadingState loadingState) {
		showExceptionPage(mOnRetryListener, loadingState);
	}

	private OnRetryListener mOnRetryListener = new OnRetryListener() {
		@Override
		public void onRetry() {
			showExceptionPage(LoadingState.STATE_LOADING);
			getBirthdayCm();
		}
	};
	@OnClick(R.id.iv_emoji)
	public void onClick() {
		// A showing popup is dismissed; otherwise the popup is built if it does not exist yet,
		// then shown.
		if (mKeyBoardPopWindow != null && mKeyBoardPopWindow.isShowing()) {
			mKeyBoardPopWindow.dismiss();
		} else {
			if (mKeyBoardPopWindow == null) {
				initKeyBoardPopWindow();
			}
			mKeyBoardPopWindow.showPopupWindow();
		}
	}
}
