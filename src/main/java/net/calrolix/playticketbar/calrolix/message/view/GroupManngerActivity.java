/*
 * Shows a group's members in a searchable list and lets the user open a member's profile or change
 * a member's role. sendRq asks the server for page one with a very large page size and hands the
 * reply to loadGroupChatDetail. On success the reply fills groupUserItems and a new
 * TotalGroupMember adapter, and sets groupDetail, whose id the role and delete requests need. The
 * search box filters that list locally, and clearing it reloads from the server. GridAdapter,
 * ViewHolder and MyTotalGroupAdapter are other list adapters that read the activity's flags and
 * start the same detail, select and delete actions.
 */
package net.calrolix.playticketbar.calrolix.message.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.db.GroupMember;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.contact.view.CreateGroupChatActivity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupDetail;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.server.widget.SelectableRoundedImageView;
import net.calrolix.playticketbar.ui.activity.BaseActivity;
import net.calrolix.playticketbar.ui.activity.SelectFriendsActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GroupManngerActivity extends BaseActivity {

	private static final int CLICK_CONVERSATION_USER_PORTRAIT = 1;
	private ListView mTotalListView;
	/**
	 * Holds the members from the last successful load. The TotalGroupMember adapter is built on
	 * this same list object, so removing an item through the adapter also removes it here until a
	 * filter swaps the adapter's list.
	 */
	private List<GroupUserItem> groupUserItems = new ArrayList<GroupUserItem>();
	private TotalGroupMember adapter;
	private EditText mSearch;

	/**
	 * Group id taken from the "targetId" intent extra in onCreate and sent as "groupId" on every
	 * load.
	 */
	private String mGroupID;
	private boolean isCreated = false;
	private Dialog dialog;
	/**
	 * Read from the intent in onCreate. When true, MyTotalGroupAdapter adds a long-press delete
	 * prompt to each avatar.
	 */
	private boolean isDeleteGroupMember;
	private List<GroupMember> mGroupMember;
	/**
	 * Page counter that sendRq and onMessage step back by one when a later page comes back empty
	 * or fails.
	 */
	private int pageX=1;
	private boolean isFirst = true;
	/**
	 * Set from each successful load or delete reply. The role and delete requests read its id, so
	 * they need one load to have finished first.
	 */
	GroupDetail groupDetail;

	int curPage = 1;

	/**
	 * Records the page, builds the request map and routes the reply through loadGroupChatDetail.
	 * The success branch rebuilds the whole list rather than appending, so each call shows only
	 * the page it asked for.
	 */
	private void sendRq(final int curPage) {
		this.curPage = curPage;
		Map<String, String> map = new HashMap<>();
		map.put("groupId", mGroupID);
		map.put("userId", UserManager.getInstance().getUserId());
		map.put("pageNo", "" + curPage);
		// A page size of 10000 returns the whole membership in one reply, so the search and role
		// actions work on every member.
		map.put("pageSize", "10000");
		loadGroupChatDetail(map, new ApiCallBack<GroupChatDetailEntity>() {

			@Override
			public void onSucc(GroupChatDetailEntity entity) {

				if (entity != null) {

					// On the first load an empty member list returns early, so the list view and
					// groupDetail keep whatever they held before.
					if(isFirst&&entity.getGroupUser().getItems().size()<=0){
						return;
					}



					if(pageX==1&&isFirst==false&&entity.getGroupUser().getItems().size()>0){
					}else {
						if(pageX>1&&!isFirst&&entity.getGroupUser().getItems().size()>0){
							groupUserItems.clear();
						}else {
							// Example: with pageX at 3, a later load that returns no members sets
							// pageX to 2 and shows a short toast.
							if(pageX>1&&!isFirst&&entity.getGroupUser().getItems().size()==0){

								pageX=pageX-1;
								ToastUtils.showShort(mContext,"\u6ca1\u6709\u66f4\u591a\u6570\u636e\u5566");

							}
						}

					}

					GridLayoutManager item_group_grid_layout = new GridLayoutManager(
							mContext, 5);



					// The list is replaced wholesale and a new adapter is set. Any search text
					// still in the box is then applied again to the new list.
					groupUserItems.clear();

					groupUserItems.addAll(entity.getGroupUser().getItems());
					adapter = new TotalGroupMember(groupUserItems,
							mContext);

					mTotalListView.setAdapter(adapter);
					if (mSearch.length() > 0) {
						filterData(mSearch.getText().toString());
					}

					// Kept for deleteGroupMember and showRoleDialog, which send its id as
					// "groupId".
					groupDetail = entity.getGroup();
					Log.e("GroupChatDetailEntity", "++++"
							+ entity.getGroupUser().getItems().size());

				}


			}

			@Override
			public void onMessage(int code, String message) {
				// Rolls the page back after a non-success code. Example: after sendRq(3) fails
				// with pageX at 3, pageX becomes 2. It uses the curPage argument captured by this
				// callback, not the field.
				if(!isFirst){
					if(pageX>1){
						pageX=curPage-1;
					}
				}

			}

			@Override
			public void onFail() {

			}

		});
	}

	/**
	 * Runs the request on the IO scheduler and delivers the result on the main thread, so
	 * callbacks may touch views. A success code goes to onSucc, an invalid-token code sends the
	 * user to the login screen without calling back, any other code goes to onMessage, and a
	 * thrown error goes to onFail.
	 */
	void loadGroupChatDetail(Map<String, String> map, final ApiCallBack<GroupChatDetailEntity> callback) {
		ApiManager.getAllGroupChatDetail(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<BaseEntity<GroupChatDetailEntity>>() {
					@Override
					public void call(BaseEntity<GroupChatDetailEntity> entity) {
						if (entity.getCode() == Constant.SUCCESS) {
							callback.onSucc(entity.getData());
						} else if (entity.getCode() == Constant.INVOIDTOKEN) {
							AppManager.startLoninHome(entity.getCode());
						} else {
							callback.onMessage(entity.getCode(), entity.getMessage());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable e) {
						System.out.println(e);
						callback.onFail();
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run before sendRq, because the load callback writes to mTotalListView and
		// reads mSearch.
		setContentView(R.layout.activity_toatl_member);
		setTitle("\u7fa4\u7ba1\u7406");
		initViews();
		isDeleteGroupMember = getIntent().getBooleanExtra(
				"isDeleteGroupMember", false);
		mGroupID = getIntent().getStringExtra("targetId");
		// mGroupID has to be read from the intent first, or the request would carry a null
		// groupId.
		sendRq(1);

		mSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
				// 这里需要判断搜索框是否为空值，当内容为空时，不进行过滤
				if (s.length() == 0) {
					// An empty box reloads from the server rather than filtering, because
					// filterData returns an empty list for empty text.
					sendRq(1);
				} else {
					filterData(s.toString());
				}

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 实现成员列表的onItemClick事件
		mTotalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				Intent intent = new Intent(GroupManngerActivity.this,
						UserPersonDetailActivity.class);
				// Reads from the adapter, not groupUserItems, so after filtering the tapped
				// position still matches the shown member. The id is turned into a String by
				// appending it to an empty string.
				intent.putExtra("userId", ((GroupUserItem) adapter.getItem(position))
						.getUserId() + "");
				intent.putExtra("resource", "2");
				startActivity(intent);
			}
		});

		// 长按管理
		mTotalListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
										   int position, long id) {
				// The tapped member's numeric id is compared with the current user's id parsed as
				// a Long. A match shows a toast, so users cannot change their own role.
				if (((GroupUserItem) adapter.getItem(position)).getUserId() == Long
						.valueOf(UserManager.getInstance().getUserId())) {
					ToastUtils.showLong(mContext, "\u4e0d\u53ef\u4ee5\u5bf9\u81ea\u5df1\u8fdb\u884c\u64cd\u4f5c!");
				} else {
					showRoleDialog((GroupUserItem) adapter.getItem(position));

				}

				// Returning true consumes the long press, so the normal item click does not also
				// open the profile.
				return true;
			}
		});

	}

	/**
	 * Builds a new list instead of changing groupUserItems, so each keystroke filters the full
	 * loaded list again. Matching uses String.contains, which is case-sensitive; for example "an"
	 * matches "Jan" but not "AN".
	 */
	private void filterData(String string) {
		List<GroupUserItem> filterDateList = new ArrayList<>();

		if (TextUtils.isEmpty(string)) {
		} else {
			for (GroupUserItem chats : groupUserItems) {

				if (chats.getUserName().contains(string)) {
					filterDateList.add(chats);
				}

			}
		}

		// 将过滤的数据传递给适配器，刷新列表
		if (adapter != null) {
			// The adapter now holds the filtered list, so later removeItem calls change that list
			// and not groupUserItems.
			adapter.updateList(filterDateList);
		}
	}

	private void initViews() {
		mTotalListView = (ListView) findViewById(R.id.total_listview);
		mSearch = (EditText) findViewById(R.id.group_member_search);
	}

	/**
	 * 删除群成员
	 */

	private void deleteGroupMember(final GroupUserItem groupUserItem) {
		LoadManager.showLoad(mContext, "\u6b63\u5728\u63d0\u4ea4");
		Map<String, String> map = new HashMap<>();
		map.put("groupId", groupDetail.getId() + "");
		// Sends the member record's own id, not its userId as the role requests do.
		map.put("id", groupUserItem.getId() + "");
		ApiManager.deleteGroupMember(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<BaseEntity<GroupDetail>>() {
					@Override
					public void call(BaseEntity<GroupDetail> deleteGroupMemberEntity) {
						LoadManager.dismissLoad();
						if (deleteGroupMemberEntity.getCode() == Constant.SUCCESS) {
							ToastUtils.showShort(mContext, "\u5220\u9664\u6210\u529f\uff01");
							// The reply replaces groupDetail. The item is then dropped from the
							// adapter's current list, so the row disappears without a reload.
							groupDetail = deleteGroupMemberEntity.getData();
							adapter.removeItem(groupUserItem);

						} else if (deleteGroupMemberEntity.getCode() == Constant.INVOIDTOKEN) {
							AppManager.startLoninHome(deleteGroupMemberEntity.getCode());
						} else {
							ToastUtils.showShort(mContext, deleteGroupMemberEntity.getMessage());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable e) {
						LoadManager.dismissLoad();
						ToastUtils.showShort(mContext, "\u670d\u52a1\u5668\u9519\u8bef\uff01");
					}
				});
	}


	/**
	 * Reuses a four-row dialog layout: the first row promotes to role 2, the second row is hidden,
	 * the third demotes to role 3 and the fourth only closes. Each action closes the dialog first,
	 * skips the request when the member already has that role, and changes the local item only on
	 * a success code.
	 */
	private void showRoleDialog(final GroupUserItem groupUserItem) {
		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(
				R.layout.mydialogphotolookbig, null);
		final AlertDialog builder = new AlertDialog.Builder(this).create();
		builder.setView(textEntryView);
		builder.show();
		TextView managerOption = (TextView) textEntryView.findViewById(R.id.d0);

		managerOption.setText("\u8bbe\u4e3a\u7fa4\u7ba1\u7406");
		TextView lookBigPhoto = (TextView) textEntryView.findViewById(R.id.d1);
		lookBigPhoto.setVisibility(View.GONE);
		TextView memberOption = (TextView) textEntryView.findViewById(R.id.d2);
		memberOption.setText("\u8bbe\u4e3a\u7fa4\u6210\u5458");
		TextView back = (TextView) textEntryView.findViewById(R.id.d3);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				builder.dismiss();
			}
		});
		managerOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
				// Roles 1 and 2 get the labels in TotalGroupMember, so both count as already
				// managing and no request is sent.
				if (groupUserItem.getRole() == 2 || groupUserItem.getRole() == 1) {
					ToastUtils.showShort(mContext, "\u8be5\u7fa4\u5458\u5df2\u7ecf\u662f\u7ba1\u7406\u5458\u4e86\uff01");
				} else {
					LoadManager.showLoad(mContext, "\u6b63\u5728\u63d0\u4ea4");
					Map<String, String> map = new HashMap<>();
					map.put("groupId", groupDetail.getId() + "");
					// Role changes identify the member by userId under the "ids" key, with the new
					// role as the string "2".
					map.put("ids", groupUserItem.getUserId() + "");
					map.put("role", "2");
					ApiManager.changerGroupUserMannger(map).subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Action1<BaseEntity<String>>() {
								@Override
								public void call(BaseEntity<String> stringBaseEntity) {
									LoadManager.dismissLoad();
									if (stringBaseEntity.getCode() == Constant.SUCCESS) {
										ToastUtils.showShort(mContext, stringBaseEntity.getMessage());
										// The role is set on the shared item and the list redrawn,
										// so the label changes without another load. A non-success
										// code only hides the loading dialog.
										groupUserItem.setRole(2);
										adapter.notifyDataSetChanged();
									}
								}
							}, new Action1<Throwable>() {
								@Override
								public void call(Throwable e) {
									LoadManager.dismissLoad();
									ToastUtils.showShort(mContext, "\u670d\u52a1\u5668\u9519\u8bef\uff01");
								}
							});
				}
			}
		});
		memberOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
				// Only role 3 is treated as already a plain member, so members with role 1 or 2
				// can be set to 3 here.
				if (groupUserItem.getRole() == 3) {
					ToastUtils.showShort(mContext, "\u8be5\u7fa4\u5458\u5df2\u7ecf\u662f\u4e00\u4e2a\u666e\u901a\u6210\u5458\uff01");
				} else {
					LoadManager.showLoad(mContext, "\u6b63\u5728\u63d0\u4ea4");
					Map<String, String> map = new HashMap<>();
					map.put("groupId", groupDetail.getId() + "");
					map.put("ids", groupUserItem.getUserId() + "");
					map.put("role", "3");
					ApiManager.changerGroupUserMannger(map).subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Action1<BaseEntity<String>>() {
								@Override
								public void call(BaseEntity<String> stringBaseEntity) {
									LoadManager.dismissLoad();
									if (stringBaseEntity.getCode() == Constant.SUCCESS) {
										ToastUtils.showShort(mContext, stringBaseEntity.getMessage());
										groupUserItem.setRole(3);
										adapter.notifyDataSetChanged();
									}
								}
							}, new Action1<Throwable>() {
								@Override
								public void call(Throwable e) {
									LoadManager.dismissLoad();
									ToastUtils.showShort(mContext, "\u670d\u52a1\u5668\u9519\u8bef\uff01");
								}
							});

				}
			}
		});
	}

	/**
	 * Grid adapter for avatars followed by trailing action cells. getCount adds one cell for the
	 * add button, and a second for the delete button when isCreated is true.
	 */
	private class GridAdapter extends BaseAdapter {

		private List<GroupUserItem> list;
		Context context;

		public GridAdapter(Context context, List<GroupUserItem> list) {
			// 如果集合数量大于50时，取前50条
			if (list.size() >= 50) {
				// subList is a view backed by the list passed in, so changes to that list also
				// show through here. Example: 60 members give 50 cells plus the trailing ones.
				this.list = list.subList(0, 50);
			} else {
				this.list = list;
			}
			this.context = context;
		}

		@Override
		public int getCount() {
			// Example: 3 members with isCreated true give 5 cells. Position 4 is the delete
			// button, 3 is the add button and 0 to 2 are avatars; with isCreated false there are 4
			// cells and position 3 is the add button.
			if (isCreated) {

				return list.size() + 2;

			} else {
				return list.size() + 1;

			}

		}

		@Override
		public Object getItem(int i) {
			return list.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {

			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.social_chatsetting_gridview_item, viewGroup,
						false);
			}

			SelectableRoundedImageView imageView = (SelectableRoundedImageView) view
					.findViewById(R.id.iv_avatar);
			TextView textView = (TextView) view.findViewById(R.id.tv_username);
			ImageView badgeDelete = (ImageView) view
					.findViewById(R.id.badge_delete);
			/*
			 * 根据位置和isCreated的值，决定显示删除按钮、添加按钮或成员头像
			 */

			if ((position == getCount() - 1) && isCreated) {
				// Text and badge are reset because recycled cells may still show a member's name.
				textView.setText("");
				badgeDelete.setVisibility(View.GONE);
				imageView
						.setImageResource(R.drawable.icon_btn_deleteperson);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(GroupManngerActivity.this,
								SelectFriendsActivity.class);
						intent.putExtra("isDeleteGroupMember", true);
						intent.putExtra("GroupId", list.get(position)
								.getGroupId());

						// Opens the friend picker in delete mode with request code 101.
						startActivityForResult(intent, 101);
					}
				});

			} else if ((isCreated && position == getCount() - 2)
					|| (!isCreated && position == getCount() - 1)) {

				textView.setText("");
				badgeDelete.setVisibility(View.GONE);
				imageView.setImageResource(R.drawable.jy_drltsz_btn_addperson);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						startActivity(new Intent(context,
								CreateGroupChatActivity.class));

					}
				});

			} else {
				// Only avatar cells reach this branch, so the position is always below
				// list.size().
				final GroupUserItem bean = list.get(position);
				String url = bean.getImageHead();

				textView.setText(bean.getUserName());
				ImageLoader.getInstance().displayImage(url, imageView,
						App.getOptions());
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						Intent intent = new Intent(context,
								UserPersonDetailActivity.class);
						intent.putExtra("userId", list.get(position)
								.getUserId() + "");
						intent.putExtra("resource", "2");
						startActivity(intent);
					}
				});
			}

			return view;
		}

		public void updateListView(List<GroupUserItem> list) {
			this.list = list;
			notifyDataSetChanged();
		}
	}

	/**
	 * Holds the avatar, name, company and role label views of one row. The constructor looks them
	 * up in the given view.
	 */
	static final class ViewHolder extends RecyclerView.ViewHolder{
		SelectableRoundedImageView mImageView;
		TextView title;
		TextView company;
		TextView groupMannger;
		public ViewHolder(View itemView) {
			super(itemView);
			mImageView = (SelectableRoundedImageView) itemView
					.findViewById(R.id.iv_avatar);
			title = (TextView) itemView.findViewById(R.id.tv_username);
			company = (TextView) itemView.findViewById(R.id.share_company);
			groupMannger = (TextView) itemView
					.findViewById(R.id.group_manngerText);
		}
	}

	/**
	 * RecyclerView version of the member list that shows avatar and name. Tapping opens the
	 * profile; long-pressing can delete when isDeleteGroupMember is set.
	 */
	private class MyTotalGroupAdapter
			extends RecyclerView.Adapter<ViewHolder>{
		private List<GroupUserItem> list;
		private Context context;
		public void updateList(List<GroupUserItem> list) {
			this.list = list;
			notifyDataSetChanged();

		}
		public MyTotalGroupAdapter(Context context, List<GroupUserItem> list) {
			this.context = context;
			this.list = list;
		}


 
 
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View convertView = LayoutInflater.from(context).inflate(
					R.layout.social_chatsetting_gridview_item, parent,
					false);

			return new ViewHolder(convertView);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder,  final int position) {
			final GroupUserItem bean = list.get(position);

			String url = bean.getImageHead();

			holder.title.setText(bean.getUserName());
			ImageLoader.getInstance().displayImage(url, holder.mImageView, App.getOptions());
			holder.mImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							UserPersonDetailActivity.class);
					intent.putExtra("userId", list.get(position)
							.getUserId() + "");
					intent.putExtra("resource", "2");
					startActivity(intent);
				}
			});
			// The delete prompt is attached only when the launching intent asked for delete mode.
			if (isDeleteGroupMember) {

				holder.mImageView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						CusAlert alert = new CusAlert(mContext);
						dialog = alert.withTitle("\u6e29\u99a8\u63d0\u793a").withMessage("\u786e\u5b9a\u5220\u9664\u8be5\u6210\u5458\uff1f")
								.withNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										dialog.dismiss();
									}
								})
								.withPositiveButton("\u5220\u9664", new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										deleteGroupMember(bean);
										dialog.dismiss();
									}
								})
								.show();
						// Returning false leaves the long press unconsumed after the prompt is
						// shown.
						return false;
					}
				});

				}
				}

		@Override
		public int getItemCount() {
			return list.size();
		}
		// 移除单个Item
		public void removeItem(GroupUserItem bean){
			// The removal is skipped if the item is absent, so a duplicate call does nothing.
			if (list.contains(bean)) {
				list.remove(bean);
				notifyDataSetChanged();
			}
		}
	}
	/**
	 * ListView adapter behind mTotalListView. It keeps the list reference it is given, so
	 * updateList swaps which list getItem, getCount and removeItem use.
	 */
	class TotalGroupMember extends BaseAdapter {
		private List<GroupUserItem> list;

		private Context context;

		public void updateList(List<GroupUserItem> list) {


			this.list = list;
			notifyDataSetChanged();
		}


		// 移除单个Item
		public void removeItem(GroupUserItem bean){
			if (list.contains(bean)) {
				list.remove(bean);
				notifyDataSetChanged();
			}
		}

		public TotalGroupMember(List<GroupUserItem> list, Context context) {
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int i) {

			return list.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		private ViewHolder holder;

 
		@Override
		public View getView(final int position,
							View convertView, ViewGroup parent) {
			if (convertView == null) {
				// The holder is built on the parent and then all four fields are reassigned from
				// the inflated row, so the views it ends up with come from the share_item layout.
				holder = new ViewHolder(parent);

				convertView = LayoutInflater.from(context).inflate(
						R.layout.share_item, parent, false);

				holder.mImageView = (SelectableRoundedImageView) convertView
						.findViewById(R.id.share_icon);
				holder.title = (TextView) convertView
						.findViewById(R.id.share_name);
				holder.company = (TextView) convertView
						.findViewById(R.id.share_company);

				holder.groupMannger = (TextView) convertView
						.findViewById(R.id.group_manngerText);

				// The holder is stored in the row's tag, so recycled rows skip the findViewById
				// lookups.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}

			final GroupUserItem bean = list.get(position);

			String url = bean.getImageHead();

			holder.title.setText(bean.getUserName());

			// With a car number the company line reads the company, two spaces, then the number.
			// Otherwise it shows the company alone.
			if (TextUtils.isEmpty(bean.getCarNumber())) {
				holder.company.setText(bean.getCompany());
			} else {
				holder.company.setText(bean.getCompany() + "  "
						+ bean.getCarNumber());
			}
			ImageLoader.getInstance().displayImage(url, holder.mImageView, App.getOptions());

			// Role 1 and role 2 each get a label. Any other role clears the text, so a recycled
			// row does not keep the label of a member shown before.
			if (bean.getRole() == 1) {

				holder.groupMannger.setText("\u7fa4\u4e3b");
			} else if (bean.getRole() == 2) {
				holder.groupMannger.setText("\u7ba1\u7406\u5458");

			} else {
				holder.groupMannger.setText("");
			}

			return convertView;
		}

		public void updateListView(List<GroupUserItem> list) {
			this.list = list;
			notifyDataSetChanged();
		}

	}
}
