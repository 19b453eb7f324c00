/*
 * Sends a dynamic-post request map to HairDynamicModel after a network check. It reports the
 * outcome to IHairDynamicView as text: the server string on success, and on failure either the
 * reply's own message or a fixed network or server error text.
 */
package net.calrolix.playticketbar.calrolix.find.presenter;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.find.model.HairDynamicModel;
import net.calrolix.playticketbar.calrolix.find.view.impl.IHairDynamicView;

public class HairDynamicPresenter extends BasePresenter<IHairDynamicView> {

    private HairDynamicModel iModel=new HairDynamicModel();

    public void hairDynamicRq(Map<String,String> be){
        if(!mView.checkNet()){
            mView.onFail("网络错误");
            return;
        }
        iModel.hairDynamicRequest(be, new ApiCallBack<String>() {
            @Override
            public void onMessage(int code, String message) {
                mView.onFail(message);
            }

            @Override
            public void onSucc(String result) {

                // The raw reply string is logged and then passed unchanged to the view.
                LogUtil.d("请求结果---------："+result.toString());
                mView.onSucc(result);
            }

            @Override
            public void onFail() {
                mView.onFail("服务器错误");
            }
        });
    }
}
