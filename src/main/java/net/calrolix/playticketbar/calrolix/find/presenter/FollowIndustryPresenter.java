/*
 * Fetches the user's followed industries and cancels a single follow, passing each model reply on
 * to the attached IFollowIndustryView. Both calls first ask the view whether the network is
 * available and stop with an error report if it is not, so the model is only reached when online.
 * The list query reports failure through onException with a loading state. The cancel path reports
 * failure through onCancelFail with a text message and hands the cancelled entity back on success.
 */
package net.calrolix.playticketbar.calrolix.find.presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.find.bean.IndustryEntity;
import net.calrolix.playticketbar.calrolix.find.model.FollowIndustryModel;
import net.calrolix.playticketbar.calrolix.find.view.impl.IFollowIndustryView;

public class FollowIndustryPresenter extends BasePresenter<IFollowIndustryView> {

    /**
     * One model instance serves both requests; it makes the network calls and answers through
     * ApiCallBack.
     */
    FollowIndustryModel industryModel=new FollowIndustryModel();
    /***
     * 获取已关注的行业列表
     */
    public void queryFollowIndustry(){
        if(!mView.checkNet()){
            mView.onException(LoadingState.STATE_NO_NET);
            return;
        }
        // Success reaches the view as data; failure and a code/message reply both show the error state.
        industryModel.queryFollowIndustry(new ApiCallBack<List<IndustryEntity>>() {
            @Override
            public void onMessage(int code, String message) {
                mView.onException(LoadingState.STATE_ERROR);
            }
            @Override
            public void onSucc(List<IndustryEntity> industryEntityList) {
                // The whole followed list arrives in one reply, so hasMore is passed as false and
                // no further page is requested.
                mView.firstData(industryEntityList,false);
            }
            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }
        });
    }

    /*
     * 取消关注行业
     */
    public void cancelFollowIndustry(IndustryEntity entity){
        if(!mView.checkNet()){
            mView.onCancelFail("网络错误");
            return;
        }
        Map<String,String> beMap=new HashMap<>();
        beMap.put("id",entity.getId()+"");
        industryModel.cancelFollowIndustry(beMap, new ApiCallBack<String>() {

            @Override
            public void onSucc(String baseEntity) {
                mView.onCancelSucc(baseEntity,entity);
            }

            @Override
            public void onFail() {
                mView.onCancelFail("服务器错误");
            }

            @Override
            public void onMessage(int code, String message) {
                mView.onCancelFail(message);
            }
        });
    }
}
