/*
 * Declares the detail-screen model contract, in which each method takes a request map and an
 * ApiCallBack typed to its result.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ShareEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

public interface IActiveDetailModel extends BaseModel {
    void FindActiveDetail(Map<String, String> map, ApiCallBack<FindActiveListResult> result);

    void FindActiveApply(Map<String, String> map, ApiCallBack<String> callBack);

    /**
     * The three list queries take Map<String, Object> rather than string maps, so callers may pass
     * non-string values such as numbers.
     */
    void getEventPariseList(Map<String, Object> map, ApiCallBack<List<PraiseEntity>> callBack);

    void getEventCommentList(Map<String, Object> map, ApiCallBack<List<CommentEntity>> callBack);

    void getEventShareList(Map<String, Object> map, ApiCallBack<List<ShareEntity>> callBack);


    /**
     * Both stick calls share the same signature and report a plain string result.
     */
    void SetFindStick(Map<String, String> map, ApiCallBack<String> callBack);
    void SetFindCancelStick(Map<String, String> map, ApiCallBack<String> callBack);

}
