/*
 * Loads dynamics for the home list as the IHomeFragModel implementation, fetching on the io
 * scheduler via ApiManager.queryDynamicRquest and reporting to the callback on the main thread.
 */
package net.calrolix.playticketbar.calrolix.find.model;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.model.impl.IHomeFragModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeFragModel implements IHomeFragModel {

    @Override//加载话题
    public void loadTopic(Map<String, String> params, final ApiCallBack<List<DynamicEntity>> callBack) {
        // The params map is passed to the request unchanged; this class adds no keys of its own.
        ApiManager.queryDynamicRquest(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<DynamicEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<DynamicEntity>> entity) {
                        // SUCCESS hands the DynamicEntity list to onSucc; INVOIDTOKEN calls
                        // AppManager.startLoninHome and skips the callback; any other code reaches
                        // onMessage with the server message.
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(entity.getData());
                        }else if (entity.getCode()==Constant.INVOIDTOKEN){
                            //token失效
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            callBack.onMessage(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is printed to standard output before onFail is called; onFail
                        // itself receives no details.
                        System.out.println("throwable:"+throwable);
                        callBack.onFail();
                    }
                });
    }
}
