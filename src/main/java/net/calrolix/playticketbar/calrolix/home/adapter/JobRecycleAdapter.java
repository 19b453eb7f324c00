/*
 * Binds job postings (EmploymentEntity) into RecyclerView rows and connects their touch actions to
 * the server. convert fills one row with title, place, salary, poster, click count, relative time
 * and a row of welfare tags built from the item's welfare text; type 1 items show a position
 * description and company, other types a self-evaluation. A tap reports a view through
 * userfollowjobinfoclick and opens JobShowActivity. When the adapter was built with isDelete, a
 * long press opens showDialog6, whose buttons change the posting's status through
 * updatejobinfostatus and, on success, update the item in place and redraw the list.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.view.JobShowActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class JobRecycleAdapter extends RecyclerAdapter<EmploymentEntity> {

    /**
     * Set once in the constructor; true turns on the owner-only behaviour: the long-press status
     * dialog, the invalid marker and the isDelete extra passed to JobShowActivity.
     */
    private boolean isDelete;
    Dialog dialog;

    public JobRecycleAdapter(Context context, List<EmploymentEntity> data, boolean isDelete) {
        super(context, data);
        this.isDelete = isDelete;

    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent but attachToRoot false, so the row's layout
        // params come from the RecyclerView while attaching the view is left to the RecyclerView.
        return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_joblist, parent, false));
    }

    /**
     * Scratch array shared across binds; convert overwrites it with the current item's welfare
     * entries before reading it, so no value carries over between rows.
     */
    private String[] strings = new String[0];

    @Override
    protected void convert(BaseViewHolder holder, EmploymentEntity item) {
        if (item != null) {
            holder.setText(R.id.tv_job_title, item.getJob());
            holder.setText(R.id.job_location, item.getLocation());
            // The literal 面议 is shown as it is; any other salary value, including null, gets the
            // per-month unit appended.
            if ("面议".equals(item.getSalary())) {
                holder.setText(R.id.item_tv_salary, "面议");
            } else {
                holder.setText(R.id.item_tv_salary, item.getSalary() + "元/每月");
            }
            holder.setText(R.id.item_release_person_name, item.getUser_truename());
            holder.setText(R.id.job_click, item.getJobInfoClick() + "点击");
            // Hidden by default so that a recycled row of another type never shows a stale
            // company; only the type 1 branch makes it visible again.
            holder.setVisible(R.id.item_release_person_company, false);
            if (item.getType() == 1) {
                holder.setVisible(R.id.job_type_zhi, false);
                holder.setVisible(R.id.job_type_ping, true);
                holder.setText(R.id.item_tv_des, "职位描述:" + item.getExplanation());
                holder.setVisible(R.id.item_release_person_company, true);
                // An empty company still writes "" explicitly, so the text left in a recycled view
                // is replaced.
                if (!"".equals(item.getUserCompany())) {
                    holder.setText(R.id.item_release_person_company, item.getUserCompany());
                } else {
                    holder.setText(R.id.item_release_person_company, "");
                }
            } else {
                holder.setText(R.id.item_tv_des, "自我评价:" + item.getExplanation());

                holder.setVisible(R.id.job_type_ping, false);
                holder.setVisible(R.id.job_type_zhi, true);
            }
            // getTime must hold a string that Long.valueOf can parse; anything else throws
            // NumberFormatException and stops the bind.
            holder.setText(R.id.time, TimeUtil.timeLogicNew(Long.valueOf(item.getTime())));
            LinearLayout view = (LinearLayout) holder.getView(R.id.ll_job_benefits);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins here are in pixels, not dp: the welfare row gets a 40 px left inset,
            // replacing whatever params the layout gave it.
            params.setMargins(40, 0, 0, 0);
            view.setLayoutParams(params);
            // The container is emptied and made visible on every bind, because a recycled row
            // still holds the previous item's tags and may have been hidden.
            view.removeAllViews();
            view.setVisibility(View.VISIBLE);

            // Entries are separated by the full-width comma ，, e.g. 五险，双休 gives two entries, while
            // an empty welfare string gives one empty entry.
            strings = item.getWelfare().split("，");
            // Up to five entries: each one becomes a tag, but if any entry is 无 or empty the whole
            // container is set GONE; e.g. 无 alone, or an empty welfare string, hides the tag row.
            if (strings.length <= 5) {
                for (int i = 0; i < strings.length; i++) {
                    TextView textView = new TextView(mContext);
                    // Weight 1 makes the tags share any spare width of the container equally.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    params1.gravity = Gravity.CENTER_VERTICAL;
                    // The first tag has no left margin; each later tag gets 10 px on both sides,
                    // which leaves 20 px between neighbours.
                    if (i == 0) {
                        params1.setMargins(0, 0, 10, 0);
                    } else {
                        params1.setMargins(10, 0, 10, 0);
                    }
                    textView.setLayoutParams(params1);
                    textView.setTextSize(12);
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_border));
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_main_blue));
                    textView.setText(strings[i]);
                    if (!"无".equals(strings[i]) && !"".equals(strings[i])) {
                        view.addView(textView);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            } else {
                // Six or more entries: exactly the first six are shown and the rest are dropped,
                // with no check for 无 or empty entries; e.g. eight entries give six tags.
                for (int i = 0; i < 6; i++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    params1.gravity = Gravity.CENTER_VERTICAL;
                    if (i == 0) {
                        params1.setMargins(0, 0, 10, 0);
                    } else {
                        params1.setMargins(10, 0, 10, 0);
                    }
                    textView.setLayoutParams(params1);
                    textView.setTextSize(12);
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_border));
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_main_blue));
                    textView.setText(strings[i]);
                    view.addView(textView);
                }
            }
            // Owner mode only: a long press opens the status dialog for this item.
            if (isDelete) {
                holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showDialog6(item);
                        // Returning true consumes the long press, so the row's click handler does
                        // not fire when the finger is lifted.
                        return true;
                    }
                });
                // The invalid marker is reset to hidden and shown only for status 0, which is the
                // status the d0 action in showDialog6 sets.
                holder.setVisible(R.id.im_invalid, false);
                if (item.getStatus() == 0) {
                    holder.setVisible(R.id.im_invalid, true);
                }
            }
            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null) {
                        // 查看一次，访问量加一
                        Map map = new HashMap();
                        map.put("jobInfoId", item.getJobInfoId() + "");
                        // The view count is reported without waiting: every callback ignores the
                        // outcome, and the detail screen opens at once.
                        userfollowjobinfoclick(map, new ApiCallBack<String>() {
                            @Override
                            public void onSucc(String data) {

                            }

                            @Override
                            public void onMessage(int code, String message) {

                            }

                            @Override
                            public void onFail() {

                            }
                        });
                        Intent intent = new Intent(mContext, JobShowActivity.class);
                        // This putExtra overload needs EmploymentEntity to be Parcelable or
                        // Serializable; the detail screen receives the whole item.
                        intent.putExtra("item", item);
                        // The flag is passed as the string 1, and only in owner mode; otherwise
                        // the extra is absent.
                        if (isDelete) {
                            intent.putExtra("isDelete", "1");
                        }
                        mContext.startActivity(intent);
                    }
                }
            });
        }

    }

    /**
     * Sends a status change for one posting. A SUCCESS code calls onSucc with a fixed message,
     * INVOIDTOKEN hands the code to AppManager.startLoninHome and calls no callback method at all,
     * any other code goes to onMessage, and a thrown error goes to onFail. The request runs on the
     * io scheduler and the callback runs on the main thread, so it may touch views.
     */
    public void updatejobinfostatus(Map<String, String> map, ApiCallBack<String> callBack) {
        ApiManager.updatejobinfostatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc("提交成功");
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {

                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            callBack.onMessage(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }


    /**
     * Opens the owner's action dialog for one posting, built from the mydialogphotolookbig layout.
     * Status 1 hides d1, status 0 hides d0, and any other status leaves all four choices visible.
     * d0 sends status 0, while d1 and d2 both send status 1. Each action dismisses the dialog
     * right after the request is sent, so its result appears later as a toast.
     */
    private void showDialog6(final EmploymentEntity item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mydialogphotolookbig, null);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(view);
        builder.show();
        TextView d0 = view.findViewById(R.id.d0);
        d0.setText("取消发布");
        TextView d1 = view.findViewById(R.id.d1);
        d1.setText("重新发布");
        TextView d2 = view.findViewById(R.id.d2);
        d2.setText("刷新置顶");
        TextView d3 = view.findViewById(R.id.d3);
        if (item.getStatus() == 1) {
            d1.setVisibility(View.GONE);
        } else if (item.getStatus() == 0) {
            d0.setVisibility(View.GONE);
        }
        d0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                map.put("jobInfoId", item.getJobInfoId() + "");
                map.put("userId", UserManager.getInstance().getUserId());
                map.put("status", "0");
                updatejobinfostatus(map, new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String data) {
                        // The status changes on the shared item object only after the server
                        // accepts it; notifyDataSetChanged then rebinds the rows so the invalid
                        // marker and the next dialog reflect it.
                        item.setStatus(0);
                        notifyDataSetChanged();
                        ToastUtils.showLong(mContext, "修改成功");
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ToastUtils.showLong(mContext, "服务器错误");
                    }

                    @Override
                    public void onFail() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ToastUtils.showLong(mContext, "修改失败");
                    }
                });
                builder.dismiss();
            }
        });

        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                map.put("jobInfoId", item.getJobInfoId() + "");
                map.put("userId", UserManager.getInstance().getUserId());
                map.put("status", "1");
                updatejobinfostatus(map, new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String data) {
                        item.setStatus(1);
                        notifyDataSetChanged();
                        ToastUtils.showLong(mContext, "修改成功");
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        ToastUtils.showLong(mContext, "服务器错误");
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext, "修改失败");
                    }
                });
                builder.dismiss();
            }
        });
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                map.put("jobInfoId", item.getJobInfoId() + "");
                map.put("userId", UserManager.getInstance().getUserId());
                // Refresh sends the same status 1 as republish, so on the client both actions have
                // the same effect.
                map.put("status", "1");
                updatejobinfostatus(map, new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String data) {
                        item.setStatus(1);
                        notifyDataSetChanged();
                        ToastUtils.showLong(mContext, "修改成功");
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        ToastUtils.showLong(mContext, "服务器错误");
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(mContext, "修改失败");
                    }
                });
                builder.dismiss();
            }
        });
        // d3 keeps its text from the layout and only closes the dialog.
        d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * Reports one view of a posting, keyed only by jobInfoId, with the same result-code handling
     * as updatejobinfostatus, including the hand-off on INVOIDTOKEN that calls no callback.
     */
    public void userfollowjobinfoclick(Map<String, String> map, ApiCallBack<String> callBack) {
        ApiManager.USERFOLLOWJOBINFOCLICK(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc("提交成功");
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            callBack.onMessage(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }
}
