package net.calrolix.playticketbar.calrolix.find.view.impl;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;

/**
 * Callbacks of the feed: the first page, further pages, failures, the located city, and the publish menu.
 */
public interface IHomeFragView extends IBaseView {
    boolean checkNet();

    void onException(LoadingState state);

    void firstData(List<DynamicEntity> data, boolean hasNext);

    void loadData(List<DynamicEntity> data, boolean hasNext);

    void showLocation(String city, String cityCode);

    void locationError(int code, String error);

    void locationNoChange();

    void showPopWindow();
}
