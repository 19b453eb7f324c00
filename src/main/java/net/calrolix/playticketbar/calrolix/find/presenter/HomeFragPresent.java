/*
 * Loads one page of dynamic posts through IHomeFragModel and decides how IHomeFragView shows it.
 * The caller's request map drives paging. Its pageNo chooses between replacing the list (page 1)
 * and appending to it, and its pageSize is compared with the reply size to set hasMore. Errors and
 * code/message replies both show the error state, and an empty first page shows the empty state.
 */
package net.calrolix.playticketbar.calrolix.find.presenter;

import android.content.Context;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.model.HomeFragModel;
import net.calrolix.playticketbar.calrolix.find.model.impl.IHomeFragModel;
import net.calrolix.playticketbar.calrolix.find.view.impl.IHomeFragView;

public class HomeFragPresent extends BasePresenter<IHomeFragView> {

    private IHomeFragModel iHomeFragModel=new HomeFragModel();

    /**
     * be must carry numeric pageNo and pageSize strings, since Integer.parseInt throws
     * NumberFormatException when either is missing or not a number. be is final so the callback
     * can read it.
     */
    public void loadTopic(Context mContext, final Map<String,String> be){
        iHomeFragModel.loadTopic(be, new ApiCallBack<List<DynamicEntity>>() {
            @Override
            public void onMessage(int code, String message) {
                mView.onException(LoadingState.STATE_ERROR);
            }

            @Override
            public void onSucc(List<DynamicEntity> tEntity) {
                int _pageNo=Integer.parseInt(be.get("pageNo"));
                //本次显示的数据 小于 请求的条目数量时  标识没有更多了
                boolean hasMore=tEntity.size()==Integer.parseInt(be.get("pageSize"))?true:false;
                 if(_pageNo==1){
                     if (tEntity.size()>0){
                         if (tEntity!=null){
                             for (DynamicEntity entity:tEntity) {
                                 //类型为1的动态，链接中的 bao 替换为 admin
                                 if (entity.getType()==1){
                                     if (entity.getUrl()!=null && !entity.getUrl().equals("")){
                                         // String.replace swaps every occurrence in the link, not
                                         // only the first.
                                         entity.setUrl(entity.getUrl().replace("bao", "admin"));

                                     }


                                 }
                             }

                         }

                         mView.firstData(tEntity,hasMore);
                     }else {
                         mView.onException(LoadingState.STATE_EMPTY);
                     }
                 }else{
                    //加载更多
                    mView.loadData(tEntity,hasMore);
                }
            }

            @Override
            public void onFail() {
                mView.onException(LoadingState.STATE_ERROR);
            }
        });
    }

}
