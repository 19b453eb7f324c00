/*
 * Loads the carousel images for the find screen: getLBImage takes no parameters, runs
 * ApiManager.getLBimage on the io scheduler and delivers the result on the main thread. Unlike the
 * other models here, it never calls onMessage or Util.requestFail. A null envelope, a non-success
 * code and a thrown error all collapse into onFail, with no code or message.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.home.bean.Imager;
import net.calrolix.playticketbar.calrolix.home.model.impl.IFindFragmentModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 类名：查找model层
 */
public class FindFragModel implements IFindFragmentModel {
    /**
     * 功能描述：轮播图
     */
    @Override
    public void getLBImage(final ApiCallBack<List<Imager>> CallBack) {
        ApiManager.getLBimage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<Imager>>>() {
                    @Override
                    public void call(BaseEntity<List<Imager>> baseEntity) {
                        // A null entity goes to onFail. A non-null entity whose code is not 1000
                        // also goes to onFail.
                        if(baseEntity!=null){
                            if (baseEntity.getCode() == Constant.SUCCESS) {
                                // The List<Imager> from getData() reaches onSucc unchanged; this
                                // is the only path that yields data.
                                CallBack.onSucc(baseEntity.getData());
                            } else {
                                CallBack.onFail();
                            }
                        }else {
                            CallBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error ends the same way as a bad code, so the caller cannot
                        // tell them apart.
                        CallBack.onFail();
                    }
                });

    }
}
