/*
 * Loads the list of group types through FindHerdModel and hands the IFindHerdActivityView in mView
 * a list through getHerdType. That list is the server's on success, or the presenter's own
 * HerdTypeList on failure or on a server message. The failure and message paths also dismiss the
 * loading dialog, and the message path shows the server's text as a toast. The success path logs
 * each type name and does not dismiss the dialog.
 */
package net.calrolix.playticketbar.calrolix.home.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.home.bean.HerdTypeBeban;
import net.calrolix.playticketbar.calrolix.home.model.FindHerdModel;
import net.calrolix.playticketbar.calrolix.home.model.impl.IFindHerdModel;
import net.calrolix.playticketbar.calrolix.home.view.impl.IFindHerdActivityView;

public class FindHerdPresent extends BasePresenter<IFindHerdActivityView>{

    private Context mContext;
    /**
     * Created empty here and passed to the view when the request fails or returns a message, so
     * the view gets a list instead of no call at all.
     */
    private List<HerdTypeBeban> HerdTypeList = new ArrayList<>();
    private IFindHerdModel herdModel = new FindHerdModel();

    public FindHerdPresent(Context context){
        this.mContext = context;

    }

    public void getHerdType(){


        // Being offline only triggers a toast and a loader dismissal. There is no return, so
        // getHerdTypeList is still called.
        if (!NetWorkUtil.isNetWorkConnected(mContext))
        {
            ToastUtils.showShort(mContext,mContext.getResources().
                    getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }

        herdModel.getHerdTypeList(new ApiCallBack<List<HerdTypeBeban>>() {
            @Override
            public void onSucc(List<HerdTypeBeban> data) {

                // data is iterated directly, so the model must deliver a non-null list on success.
                for (HerdTypeBeban bean: data
                ) {
                    LogUtil.d("群类别名称："+bean.getName());
                }


                mView.getHerdType(data);

            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                mView.getHerdType(HerdTypeList);
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(mContext, message);
                mView.getHerdType(HerdTypeList);
            }
        });

    }


}
