/*
 * Fetches a group's profile through GroupDetailModel while a loading dialog is shown, and passes
 * the resulting GroupInfoBean to the IGroupDetailActivityView in mView. Every callback dismisses
 * the dialog. Only success reaches the view; failure and server messages are reported by toast
 * alone.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.content.Context;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.home.bean.GroupInfoBean;
import net.calrolix.playticketbar.calrolix.home.bean.HerdTypeBeban;
import net.calrolix.playticketbar.calrolix.home.model.GroupDetailModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IGroupDetailModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IGroupDetailActivityView;

public class GroupDetailPresent extends BasePresenter<IGroupDetailActivityView> {
    private Context mContext;
    private IGroupDetailModel iGroupDetailModel = new GroupDetailModel();
    private List<HerdTypeBeban> HerdTypeList;

    public GroupDetailPresent(Context context) {
        this.mContext = context;

    }
    /** 获取群资料 */
    public void getGroupDetail(Map<String, String> params){

        // The offline branch toasts and dismisses a loader but does not return. As a result,
        // showLoad below still runs and the request is still made.
        if (!NetWorkUtil.isNetWorkConnected(mContext))
        {
            ToastUtils.showShort(mContext,mContext.getResources().
                    getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        // The dialog is opened before the request, so the dismissLoad in each callback has a
        // dialog to close.
        LoadManager.showLoad(mContext,"正在加载群信息....");
        iGroupDetailModel.getGroupDetail(params, new ApiCallBack<GroupInfoBean>() {
            @Override
            public void onSucc(GroupInfoBean data) {
                // Logging reads data.getGroup().getName() before the dialog is dismissed, so
                // success needs a non-null bean with a non-null group.
                LogUtil.d("获取群资料成功："+data.getGroup().getName());
                LoadManager.dismissLoad();
                mView.getGroupDetail(data);
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                LogUtil.d("获取群资料失败");
                // The view receives no callback on failure; the user sees only this toast.
                ToastUtils.showShort(mContext,"获取群资料失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(mContext,message);
            }
        });
    }
}
