/*
 * Implements IStoreListModel: getStoreList takes a request map and a callback typed to
 * FindSearchHerdResult, the same result type the herd-list search uses.
 */
package net.calrolix.playticketbar.calrolix.home.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.model.impl.IStoreListModel;

public class StoreListModel implements IStoreListModel {

    @Override
    public void getStoreList(Map<String, String> map, ApiCallBack<FindSearchHerdResult> back) {

    }
}
