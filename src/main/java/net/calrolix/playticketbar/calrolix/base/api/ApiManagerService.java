/*
 * Declares, as one Retrofit interface, the HTTP endpoints the app calls. They cover login and
 * accounts, wallet and payouts, identity checks, the social feed, contacts and groups, city
 * listings, red packets, coupons and freight orders. Retrofit builds an implementation at runtime
 * and turns each method call into a request from its annotations. Relative paths resolve against
 * the Retrofit base URL, and absolute ones go straight to their own host. Header maps add headers,
 * while query, field, part or body parameters carry the data. Most methods return an RxJava
 * Observable of BaseEntity<T>, whose type argument tells the converter how to parse the reply; the
 * multipart uploads and a few others return a Call the caller runs.
 */
package net.calrolix.playticketbar.calrolix.base.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.advertisement.bean.AdvertisementBean;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.bean.VersionResult;
import net.calrolix.playticketbar.calrolix.contact.bean.CouponBean;
import net.calrolix.playticketbar.calrolix.contact.bean.CreateGroupEntity;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.bean.FestivalBean;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupMemberBean;
import net.calrolix.playticketbar.calrolix.contact.bean.HandAddCmDetailsBean;
import net.calrolix.playticketbar.calrolix.contact.bean.ImportContactBean;
import net.calrolix.playticketbar.calrolix.contact.bean.LocalBean;
import net.calrolix.playticketbar.calrolix.contact.bean.MainRecordBean;
import net.calrolix.playticketbar.calrolix.contact.bean.MyCardBean;
import net.calrolix.playticketbar.calrolix.contact.bean.NewFriendBean;
import net.calrolix.playticketbar.calrolix.contact.bean.ShieldBean;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.IndustryEntity;
import net.calrolix.playticketbar.calrolix.find.bean.MineDynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.find.bean.ShareEntity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingList;
import net.calrolix.playticketbar.calrolix.home.bean.EventApplyBean;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;
import net.calrolix.playticketbar.calrolix.home.bean.GroupInfoBean;
import net.calrolix.playticketbar.calrolix.home.bean.HerdTypeBeban;
import net.calrolix.playticketbar.calrolix.home.bean.HomeTabBean;
import net.calrolix.playticketbar.calrolix.home.bean.Imager;
import net.calrolix.playticketbar.calrolix.home.bean.ListEmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.MyActiveBean;
import net.calrolix.playticketbar.calrolix.home.bean.SearchAllResutl;
import net.calrolix.playticketbar.calrolix.home.bean.SearchTongCityListBean;
import net.calrolix.playticketbar.calrolix.home.bean.StickCountBean;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.login.bean.IsHideStatus;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.message.bean.ConfigBean;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatQrCodeBean;
import net.calrolix.playticketbar.calrolix.message.bean.GroupDetail;
import net.calrolix.playticketbar.calrolix.message.bean.GroupManagerEntity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupMenu;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUser;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;
import net.calrolix.playticketbar.calrolix.message.bean.HighwayConditionEntity;
import net.calrolix.playticketbar.calrolix.message.bean.OneCityDetailEntity;
import net.calrolix.playticketbar.calrolix.message.bean.OneCityManagerEntity;
import net.calrolix.playticketbar.calrolix.message.bean.RedDetailsBean;
import net.calrolix.playticketbar.calrolix.message.bean.RedRecordsBean;
import net.calrolix.playticketbar.calrolix.message.bean.RedRecordsBean2;
import net.calrolix.playticketbar.calrolix.message.bean.SendRedPacketResult;
import net.calrolix.playticketbar.calrolix.message.chat.bean.SingleUser;
import net.calrolix.playticketbar.calrolix.ocean.activity.BillDetailsActivity;
import net.calrolix.playticketbar.calrolix.ocean.activity.BindAlipayActivity;
import net.calrolix.playticketbar.calrolix.ocean.bean.AnnouncementVo;
import net.calrolix.playticketbar.calrolix.ocean.bean.FrozenFunds;
import net.calrolix.playticketbar.calrolix.ocean.bean.SimpleGroupDetail;
import net.calrolix.playticketbar.calrolix.ocean.bean.UploadUserInfo;
import net.calrolix.playticketbar.calrolix.order.bean.AreaChildrenVo;
import net.calrolix.playticketbar.calrolix.order.bean.BoolOrder;
import net.calrolix.playticketbar.calrolix.order.bean.BoxType;
import net.calrolix.playticketbar.calrolix.order.bean.CarrierOrClient;
import net.calrolix.playticketbar.calrolix.order.bean.MarketOrderTypeNumber;
import net.calrolix.playticketbar.calrolix.order.bean.OrderBoolInfo;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.calrolix.order.bean.OrderFeeById;
import net.calrolix.playticketbar.calrolix.order.bean.OrderMarket;
import net.calrolix.playticketbar.calrolix.order.bean.OrderMatchLeft;
import net.calrolix.playticketbar.calrolix.order.bean.ReturnOrderChi;
import net.calrolix.playticketbar.calrolix.order.bean.ReturnShipName;
import net.calrolix.playticketbar.calrolix.order.bean.ReturnSystemOrderFlow;
import net.calrolix.playticketbar.calrolix.order.bean.SystemOrder;
import net.calrolix.playticketbar.calrolix.order.bean.SystemOrderShuaXiangBack;
import net.calrolix.playticketbar.calrolix.order.bean.SystemUser;
import net.calrolix.playticketbar.calrolix.order.bean.jsonItemArrJsonStr;
import net.calrolix.playticketbar.calrolix.order.bean.returnOrdersMoreAreaJsonStr;
import net.calrolix.playticketbar.calrolix.order.bean.returnShipCompany;
import net.calrolix.playticketbar.calrolix.order.bean.returnSystemOrderJsonStr;
import net.calrolix.playticketbar.calrolix.order.bean.returnYGTCode;
import net.calrolix.playticketbar.calrolix.order.bean.shareOrder;
import net.calrolix.playticketbar.calrolix.order.bean.ysFeeArrJsonStr;
import net.calrolix.playticketbar.calrolix.order.bean.zhuanfa;
import net.calrolix.playticketbar.calrolix.order.bean.zhuangxiangyaodian;
import net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO;
import net.calrolix.playticketbar.calrolix.personal.bean.AddUserWithdrawBean;
import net.calrolix.playticketbar.calrolix.personal.bean.AuthImg;
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;
import net.calrolix.playticketbar.calrolix.personal.bean.BankFistBind;
import net.calrolix.playticketbar.calrolix.personal.bean.BankListSelectBean;
import net.calrolix.playticketbar.calrolix.personal.bean.BankTypeBean;
import net.calrolix.playticketbar.calrolix.personal.bean.BusinessCard;
import net.calrolix.playticketbar.calrolix.personal.bean.CallerBean;
import net.calrolix.playticketbar.calrolix.personal.bean.CardNo;
import net.calrolix.playticketbar.calrolix.personal.bean.EducationExperience;
import net.calrolix.playticketbar.calrolix.personal.bean.GetMesReceiveBean;
import net.calrolix.playticketbar.calrolix.personal.bean.InvitationRecords;
import net.calrolix.playticketbar.calrolix.personal.bean.InvitationVO;
import net.calrolix.playticketbar.calrolix.personal.bean.JsonInteger;
import net.calrolix.playticketbar.calrolix.personal.bean.MyCollectionBean;
import net.calrolix.playticketbar.calrolix.personal.bean.MydemandBean;
import net.calrolix.playticketbar.calrolix.personal.bean.OrderDetailVO;
import net.calrolix.playticketbar.calrolix.personal.bean.PlayYeanMoneyBean;
import net.calrolix.playticketbar.calrolix.personal.bean.ThirdBindBean;
import net.calrolix.playticketbar.calrolix.personal.bean.UserDetailBean;
import net.calrolix.playticketbar.calrolix.personal.bean.UserHomeBean;
import net.calrolix.playticketbar.calrolix.personal.bean.WorkExperience;
import net.calrolix.playticketbar.calrolix.store.home.bean.AuthenticationStoreDetailBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.CategoryBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.MyincomeBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.SmsListBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.StoreHomeBean;
import net.calrolix.playticketbar.calrolix.store.home.bean.Store_Detail;
import net.calrolix.playticketbar.calrolix.store.home.bean.UserCouponBean;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;
import net.calrolix.playticketbar.calrolix.store.pay.bean.User;
import net.calrolix.playticketbar.calrolix.store.search.bean.StoreBean;
import net.calrolix.playticketbar.calrolix.store.tongcheng.bean.PerssionBean;
import net.calrolix.playticketbar.calrolix.store.tongcheng.bean.ProclamBean;
import net.calrolix.playticketbar.calrolix.store.tongcheng.bean.ReceiveCouponBean;
import net.calrolix.playticketbar.calrolix.store.tongcheng.bean.TongChengBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit parses each method's annotations when that method is first invoked on the proxy, unless
 * the instance validates eagerly, so a bad combination surfaces then as an
 * IllegalArgumentException. Observable return types need an RxJava 1 call adapter registered on
 * the Retrofit instance. Several paths here are shared by two or more methods with different
 * payload types, so the declared type argument, not the path, decides how a reply is read.
 */
public interface ApiManagerService {

    //登录注册

    //发送短信
    @GET("users/pollCode")
    Observable<BaseEntity<String>> authCodeRequest(@HeaderMap Map<String, String> header,
                                                   @QueryMap Map<String, String> para);
    //忘记密码找回密码
    @FormUrlEncoded
    @POST("users/updatePwd")
    Observable<BaseEntity<String>> forgetPasswordRequest(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, String> para);
    //完善信息
    @FormUrlEncoded
    @POST("users/edit")
    Observable<BaseEntity<UserLoginBean>> InformationCommitRequest(@HeaderMap Map<String, String> header,
                                                                   @FieldMap Map<String, String> para);
    //记录GPS信息
    @GET("http://dev.company.example:7070/position/monitor/savePosition")
    Observable<BaseEntity<String>> LOCCATIONUPLOAD(@QueryMap Map<String, String> para);

    //完善信息之后设置支付密码
    @FormUrlEncoded
    @POST("users/setUserSecretPwd")
    Observable<BaseEntity<UserLoginBean>> secretPwdRequest(@HeaderMap Map<String, String> header,
                                                           @FieldMap Map<String, String> para);
    @POST("users/indentityCardInfo")
    Observable<BaseEntity<String>> INDENTITYCARDINFO(@HeaderMap Map<String, String> header,
                                                           @QueryMap Map<String, String> para);
    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * segment of the base URL. secretPwdRequest uses the relative form of the same path. When the
     * base URL has no path both reach one endpoint, but this method parses the payload as
     * JsonInteger instead of UserLoginBean.
     */
    @FormUrlEncoded
    @POST("/users/setUserSecretPwd")
    Observable<BaseEntity<JsonInteger>> SETUSERSECRETPWD(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, String> para);
    @FormUrlEncoded
    @POST("http://im.company.example/app/cancelOrder")
    Observable<BaseEntity<String>> CANCELORDER(
                        @FieldMap Map<String, String> para);

    /**
     * GET to an absolute URL, so the base URL is ignored. Each query map entry is URL-encoded and
     * appended. For example {"page":"1"} yields "?page=1", and a null value throws instead of
     * being skipped.
     */
    @GET("http://bao.company.example:80/api/city/searchlist")
    Observable<BaseEntity<SearchTongCityListBean>> GetTongCityList(@HeaderMap Map<String, String> header,
                                                     @QueryMap Map<String, String> para);

    /**
     * Form POST whose reply is parsed as BaseEntity<IsHideStatus>, so the caller gets a typed
     * status object rather than a plain string.
     */
    @FormUrlEncoded
    @POST("users/hideMyWallet")
    Observable<BaseEntity<IsHideStatus>> HIDEMYWALLET(@HeaderMap Map<String, String> header,
                                                      @FieldMap Map<String, String> para);

    //登录
    @FormUrlEncoded
    @POST("users/login")
    Observable<BaseEntity<UserLoginBean>> loginRequest(@HeaderMap Map<String, String> header,
                                                       @FieldMap Map<String, String> para);

    /**
     * Same header-plus-form shape as loginRequest, and it parses into the same UserLoginBean. The
     * same handling code can therefore read a third-party login reply and a password login reply.
     */
    @FormUrlEncoded
    @POST("users/thirdPlatformpLogin")
    Observable<BaseEntity<UserLoginBean>> thirdlogin(@HeaderMap Map<String, String> header,
                                                       @FieldMap Map<String, String> para);

    //查询第三方绑定
    @GET("users/thirdBindInfo")
    Observable<BaseEntity<List<ThirdBindBean>>> thirdBindList(@HeaderMap Map<String, String> header,
                                                              @QueryMap Map<String, String> para);
    //第三方绑定
    @FormUrlEncoded
    @POST("users/thirdLoginBind")
    Observable<BaseEntity<String>> thirdBind(@HeaderMap Map<String, String> header,
                                             @FieldMap Map<String, String> para);

    //退出登录
    @FormUrlEncoded
    @POST("users/exit")
    Observable<BaseEntity<String>> loginOutRequest(@HeaderMap Map<String, String> header,
                                                   @FieldMap Map<String,String> para);
    //冻结资金信息列表
    @GET("/mine/retrieveCashDepDetails")
    Observable<BaseEntity<FrozenFunds>> retrievecashdepdetails(@HeaderMap Map<String, String> header,
                                                                @QueryMap Map<String, String> para);
    /**
     * Registration also returns BaseEntity<UserLoginBean>, the payload type of both login methods,
     * so one handler can process all three replies.
     */
    @FormUrlEncoded
    @POST("users/register")
    Observable<BaseEntity<UserLoginBean>> registerRequest(@HeaderMap Map<String, String> header,
                                                       @FieldMap Map<String, String> para);

    /**
     * GET whose query map is mandatory: Retrofit throws on a null map. Each entry becomes one
     * query parameter on the relative path. The reply parses into VersionResult.
     */
    @GET("users/versionCheck")
    Observable<BaseEntity<VersionResult>> VersionCheck(@HeaderMap Map<String, String> header,
                                                       @QueryMap Map<String, String> para);

    //个人主页
    @GET("mine/mineMainPage")
    Observable<BaseEntity<UserHomeBean>> userHomeRequest(@HeaderMap Map<String, String> header);

    //用户中心
    //我的收藏列表
    @GET("mine/retrieveMyCollectionList")
    Observable<BaseEntity<List<MyCollectionBean>>> retrieveMyCollectionList(@HeaderMap Map<String, String> header,
                                                                            @QueryMap Map<String, String> para);
    /**
     * Everything the server needs beyond headers travels in the query string. The payload parses
     * into a single AccountDetailVO rather than a list.
     */
    @GET("mine/retrieveAccountDetails")
    Observable<BaseEntity<AccountDetailVO>> retrieveAccountDetailsRequest(@HeaderMap Map<String, String> header,
                                                                          @QueryMap Map<String, String> para);

    /**
     * The payload type is the nested type OrderMsg inside BillDetailsActivity. Moving or renaming
     * that nested type changes this method's signature too.
     */
    @GET("order/queryUserOrderById")
    Observable<BaseEntity<BillDetailsActivity.OrderMsg>> queryUserOrderById(@HeaderMap Map<String, String> header,
                                                                          @QueryMap Map<String, String> para);

    //我的名片
    @GET("mine/retrieveBusinessCard")
    Observable<BaseEntity<BusinessCard>> retrieveBusinessCardRequest(@HeaderMap Map<String, String> header,
                                                                     @QueryMap Map<String, String> para);
    /**
     * GET parsed into OrderDetailVO. reddtail returns the same payload type, so both replies share
     * one model class.
     */
    @GET("mine/retrieveAccountDetailById")
    Observable<BaseEntity<OrderDetailVO>> retrieveAccountDetailById(@HeaderMap Map<String, String> header,
                                                                    @QueryMap Map<String, String> para);

    /**
     * The payload is one MydemandBean object, not a list. Any collection in the reply has to sit
     * inside that bean.
     */
    @GET("mine/retrieveMyDemandsList")
    Observable<BaseEntity<MydemandBean>> retrieveMyDemandList(@HeaderMap Map<String, String> header,
                                                              @QueryMap Map<String, String> para);

    //客人来电
    @GET("mine/retrieveGuestList")
    Observable<BaseEntity<CallerBean>> retrieveGuestListRequest(@HeaderMap Map<String, String> header,
                                                                @QueryMap Map<String, String> para);
    //邀请记录
    @GET("mine/retrieveMyInvitationList")
    Observable<BaseEntity<InvitationVO>> retrieveMyInvitationListRequest(@HeaderMap Map<String, String> header,
                                                                         @QueryMap Map<String, String> para);
    //领取邀请奖励
    @GET("mine/retrieveMyInvitationRewards")
    Observable<BaseEntity<InvitationRecords>> inviteFriendReportRequest(@HeaderMap Map<String, String> header);

    //详细信息
    //用户详情
    @GET("mine/detail")
    Observable<BaseEntity<UserDetailBean>> userDetailsDataRequest(@HeaderMap Map<String, String> header,
                                                                  @QueryMap Map<String, String> para);
    //用户信息编辑
    @FormUrlEncoded
    @POST("users/editSet")
    Observable<BaseEntity<UserLoginBean>> editInformationRequest(@HeaderMap Map<String, String> header,
                                                                 @FieldMap Map<String, String> para);
    /**
     * Form POST parsed into PlayYeanMoneyBean. createRechargeOrder uses the same payload type, so
     * both order-creation replies are read through one bean.
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<BaseEntity<PlayYeanMoneyBean>> getYeanPlayRequest(@HeaderMap Map<String, String> header,
                                                                 @FieldMap Map<String, String> para);
    /**
     * Differs from getYeanPlayRequest only in its path. Both send header and form maps and parse
     * into PlayYeanMoneyBean.
     */
    @FormUrlEncoded
    @POST("order/createRechargeOrder")
    Observable<BaseEntity<PlayYeanMoneyBean>> createRechargeOrder(@HeaderMap Map<String, String> header,
                                                                  @FieldMap Map<String, String> para);
    //个人编辑
    //获取用户认证信息
    @GET("mine/getAuthImgWithUserInfo")
    Observable<BaseEntity<AuthImg>> getAuthImgWithUserInfoRequest(@HeaderMap Map<String, String> header);

    /**
     * Header-only GET with no query or body parameters, so the header map is the only per-call
     * input. The reply parses into AuthenticationStoreDetailBean.
     */
    @GET("mine/getAuthImgWithStoreInfo")
    Observable<BaseEntity<AuthenticationStoreDetailBean>> getAuthImgWithCompayInfoRequest(@HeaderMap Map<String, String> header);
    //上传用户认证信息
    @FormUrlEncoded
    @POST("mine/uploadAuthImg")
    Observable<BaseEntity<JSONObject>> uploadAuthImgRequest(@HeaderMap Map<String, String> header,
                                                            @FieldMap Map<String, Object> para);

    //修改手机接口
    @FormUrlEncoded
    @POST("users/changePhone")
    Observable<BaseEntity<UserLoginBean>> editPhoneRequest(@HeaderMap Map<String, String> header,
                                                           @FieldMap Map<String, String> para);
    //获取个人信息
    @GET("user/profile")
    Observable<BaseEntity<SingleUser>> getUserInfoById(@HeaderMap Map<String, String> header,
                                                       @QueryMap Map<String, String> para);
    //获取token接口
    @GET("users/getRongToken")
    Observable<BaseEntity<UserLoginBean>> getRongTokenRequest(@HeaderMap Map<String, String> header);

    /**
     * Form POST whose reply payload is a plain String, so no created object comes back. A caller
     * that needs the new item has to query for it separately, for example with
     * queryDynamicRequest.
     */
    @FormUrlEncoded
    @POST("trends/addActive")
    Observable<BaseEntity<String>> hairActiveRequest(@HeaderMap Map<String, String> header,
                                                     @FieldMap Map<String, String> para);
    //更新个人简介
    @FormUrlEncoded
    @POST("users/editMyIntroduce")
    Observable<BaseEntity<UserLoginBean>> editMyIntroduceRequest(@HeaderMap Map<String, String> header,
                                                                 @FieldMap Map<String, String> para);
    //用户反馈
    @FormUrlEncoded
    @POST("system/feedBack")
    Observable<BaseEntity<JsonObject>> feedBackRequest(@HeaderMap Map<String, String> header,
                                                       @FieldMap Map<String, String> para);
    //教育经历
    //添加教育
    @FormUrlEncoded
    @POST("mine/exper/add")
    Observable<BaseEntity<EducationExperience>> edutionAddRequest(@HeaderMap Map<String, String> header,
                                                                  @FieldMap Map<String, String> para);
    //删除教育
    @FormUrlEncoded
    @POST("mine/exper/del")
    Observable<BaseEntity<String>> edutionDeleteRequest(@HeaderMap Map<String, String> header,
                                                        @FieldMap Map<String, String> para);
    //编辑教育
    @FormUrlEncoded
    @POST("mine/exper/edit")
    Observable<BaseEntity<EducationExperience>> edutionEditRequest(@HeaderMap Map<String, String> header,
                                                                   @FieldMap Map<String, String> para);
    //工作经历
    //添加工作经历
    @FormUrlEncoded
    @POST("mine/exper/add")
    Observable<BaseEntity<WorkExperience>> jobAddRequest(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, String> para);
    //删除工作经历
    @FormUrlEncoded
    @POST("mine/exper/del")
    Observable<BaseEntity<String>> jobDeleteRequest(@HeaderMap Map<String, String> header,
                                                    @FieldMap Map<String, String> para);
    //编辑工作经历
    @FormUrlEncoded
    @POST("mine/exper/edit")
    Observable<BaseEntity<WorkExperience>> jobEditTRequest(@HeaderMap Map<String, String> header,
                                                           @FieldMap Map<String, String> para);
    //获取动态举报原因
    @GET("system/reportReason")
    Observable<BaseEntity<JsonObject>> reportListRequest(@HeaderMap Map<String, String> header);

    //提交动态举报
    @FormUrlEncoded
    @POST("system/userReport")
    Observable<BaseEntity<String>> subitmReportRequest(@HeaderMap Map<String, String> header,
                                                       @FieldMap Map<String, String> para);
    //用户 关注
    @FormUrlEncoded
    @POST("users/follow")
    Observable<BaseEntity<String>> followRequest(@HeaderMap Map<String, String> header,
                                                 @FieldMap Map<String, String> para);
    /**
     * Header-only GET parsed into a Gson JsonObject payload instead of a typed bean. Field lookup
     * is left to the caller, and a missing key only shows up when the caller reads it.
     */
    @GET("users/searchCharge")
    Observable<BaseEntity<JsonObject>> getMyBalance(@HeaderMap Map<String, String> header);
    /**
     * Header-only GET parsed into StickCountBean. It is the read-side counterpart of the stick and
     * cancel-stick form posts further down.
     */
    @GET("trends/queryStickRecord")
    Observable<BaseEntity<StickCountBean>> SendDemandOrEventStick(@HeaderMap Map<String, String> header);

    //获取融云token
    @POST("users/getRongToken")
    Observable<JsonObject> getRongToken(@HeaderMap Map<String, String> header);

    //上传文件
    @Multipart
    @POST
    Call<BaseEntity<String>> uploadFile(@Url String url,
                                        @HeaderMap Map<String, String> header,
                                        @PartMap Map<String, RequestBody> photoBody,
                                        @Part List<MultipartBody.Part> mName);
    //上传文件
    @Multipart
    @POST
    Call<BaseEntity<List<String>>> uploadFile2(@Url String url,
                                        @HeaderMap Map<String, String> header,
                                        @PartMap Map<String, RequestBody> photoBody,
                                        @Part List<MultipartBody.Part> mName);
    //上传文件
    @Multipart
    @POST
    Call<BaseEntity<String>> uploadFile3(@Url String url,
                                        @HeaderMap Map<String, String> header,
                                        @PartMap Map<String, RequestBody> photoBody,
                                        @Part List<MultipartBody.Part> mName);
    //上传认证
    @POST("verify/authenticationDriving")
    Observable<BaseEntity<UploadUserInfo>> AUTHENTICATIONDRIVING(@HeaderMap Map<String, String> header,
                                                                 @QueryMap Map<String, String> para);
    //上传认证
    @POST("verify/authenticationCard")
    Observable<BaseEntity<UploadUserInfo>> AUTHENTICATIONCARD(@HeaderMap Map<String, String> header,
                                                              @QueryMap Map<String, String> para);
    //上传认证
    @POST("verify/updateAuthenticationLu")
    Observable<BaseEntity<UploadUserInfo>> AUTHENTICATIONLU(@HeaderMap Map<String, String> header,
                                                            @QueryMap Map<String, String> para);
    //modifiy认证
    @POST("verify/updateAuthenticationCard ")
    Observable<BaseEntity<UploadUserInfo>> UPDATEAUTHENTICATIONCARD(@HeaderMap Map<String, String> header,
                                                                    @QueryMap Map<String, String> para);

    /**
     * POST with only a query map, so all entries go in the URL and the body is empty. The reply
     * parses into CarTradingList, the same type SEARCHSEARCHCARTRADING returns, so listings and
     * search hits share one model.
     */
    @POST("carTrading/getCarTrading")
    Observable<BaseEntity<CarTradingList>> getCarTrading(@HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, String> para);

    /**
     * Same query-only POST shape as getCarTrading, under the same path prefix. The reply payload
     * is a bare String, so no created record is returned.
     */
    @POST("carTrading/addCarTrading")
    Observable<BaseEntity<String>> postSecondCarInfo(@HeaderMap Map<String, String> header,
                                                     @QueryMap Map<String, String> para);

    /**
     * Query-only POST; every map entry is URL-encoded into the query string and the reply payload
     * is a String.
     */
    @POST("carTrading/updateCarTradingStatus ")
    Observable<BaseEntity<String>> updatecartradingstatus(@HeaderMap Map<String, String> header,
                                                          @QueryMap Map<String, String> para);

    /**
     * Query-only POST under the car-trading prefix whose String reply carries no typed data.
     * USERFOLLOWJOBINFOCLICK has the same shape.
     */
    @POST("carTrading/carTradingClick ")
    Observable<BaseEntity<String>> CARTRADINGCARTRADINGCLICK(@HeaderMap Map<String, String> header,
                                                          @QueryMap Map<String, String> para);

    //modifiy认证
    @POST("verify/updateAuthenticationDriving")
    Observable<BaseEntity<UploadUserInfo>> UPDATEAUTHENTICATIONDRIVING(@HeaderMap Map<String, String> header,
                                                                       @QueryMap Map<String, String> para);
    /**
     * Query-only POST parsed into UploadUserInfo. Every method under the verify/ prefix here uses
     * that payload type, so one bean models all identity-check replies.
     */
    @POST("verify/saveAuthentication")
    Observable<BaseEntity<UploadUserInfo>> SAVEAUTHENTICATION(@HeaderMap Map<String, String> header,
                                                              @QueryMap Map<String, String> para);
    //获取银行类型
    @GET("bankCard/bankList")
    Observable<BaseEntity<List<BankTypeBean>>> bankListRequest(@HeaderMap Map<String, String> header);
    //获取我绑定的银行卡
    @GET("bankCard/queryBankCard")
    Observable<BaseEntity<List<BankCard>>> queryBankCardRequest(@HeaderMap Map<String, String> header);
    //首次银行卡绑定
    @FormUrlEncoded
    @POST("bankCard/bindingBankCard")
    Observable<BaseEntity<BankCard>> saveBankCard(@HeaderMap Map<String, String> header,
                                                              @FieldMap Map<String, String> para);
    //删除银行卡
    @FormUrlEncoded
    @POST("bankCard/delBankCard")
    Observable<BaseEntity<String>> delteRequest(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, String>para);
    //银行卡绑定
    @FormUrlEncoded
    @POST("bankCard/bindingBankCard")
    Observable<BaseEntity<BankFistBind>> bindingBankCard(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, String> para);
    //支付宝绑定
    @POST("bankCard/bindingAliOrWx")
    Observable<BaseEntity<BindAlipayActivity.requestData>> bindingAliOrWx(@HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, String> para);
    //修改银行卡号
    @POST("bankCard/modifiyCardNo")
    Observable<BaseEntity<CardNo>> modifiyCardNo(@HeaderMap Map<String, String> header,
                                                          @QueryMap Map<String, String> para);
    //发送滚动消息
    @POST("queryHighwayCondition/addHighwayConditon")
    Observable<BaseEntity<String>> sendRoadInfo(@HeaderMap Map<String, String> header,
                                                @QueryMap Map<String, String> para);
    //获取滚动消息列表
    @POST("queryHighwayCondition/highwayConditon")
    Observable<BaseEntity<List<HighwayConditionEntity>>> getHighwayconditon(@HeaderMap Map<String, String> header,
                                                          @QueryMap Map<String, String> para);
    //获取滚动消息列表
    @POST("queryHighwayCondition/highwayConditon")
    Observable<BaseEntity<List<HighwayConditionEntity.serviceHighwayCondition>>> getHighwayconditon1(@HeaderMap Map<String, String> header,
                                                                                    @QueryMap Map<String, String> para);
    //充值创建
    @POST("ping/rechargeCreate")
    Observable<BaseEntity<String>> rechargeCreate(@HeaderMap Map<String, String> header,
                                                  @QueryMap Map<String, String> para);

    /**
     * Form POST whose String payload reaches the caller as-is. Interpreting it is left entirely to
     * the caller.
     */
    @FormUrlEncoded
    @POST("pay/alipay")
    Observable<BaseEntity<String>> playAlipayRequest(@HeaderMap Map<String, String> header,
                                                     @FieldMap Map<String, String> para);
    //充值结果明报
    @POST("ping/rechargeResult")
    Observable<BaseEntity<String>> rechargeResult(@HeaderMap Map<String, String> header,
                                                  @QueryMap Map<String, String> para);
    //提现
    @POST("ping/createWithdrawal")
    Observable<BaseEntity<String>> createWithdrawal(@HeaderMap Map<String, String> header,
                                                    @QueryMap Map<String, String> para);
    //转账
    @POST("ping/balanceTransferCreate")
    Observable<BaseEntity<String>> balanceransfercreate(@HeaderMap Map<String, String> header,
                                                        @QueryMap Map<String, String> para);

    /**
     * The leading slash resolves this path against the host root and drops any base URL path.
     * postUserfollowJobinfo and USERFOLLOWJOBINFOCLICK do the same, while updatejobinfostatus and
     * the other userFollow methods use relative paths. The reply parses into ListEmploymentEntity.
     */
    @POST("/userFollow/getJobInfo")
      Observable<BaseEntity<ListEmploymentEntity>> GETJOBINFO(@HeaderMap Map<String, String> header,
                                                              @QueryMap Map<String, String> para);
    //发布简历信息
    @POST("/userFollow/JobInfo")
    Observable<BaseEntity<String>> postUserfollowJobinfo(@HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, String> para);
    //更新简历信息
    @POST("userFollow/updateJobInfoStatus")
    Observable<BaseEntity<String>> updatejobinfostatus(@HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, String> para);
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<JSONObject> BAIDUFACE(@Url String url,
                                    @HeaderMap Map<String, String> header,
                                    @QueryMap Map<String, String> para);

    //检查实名认证
    @POST("zalteDex/realName")
    Observable<BaseEntity<String>> USERSREALNAME(@HeaderMap Map<String, String> header,
                                                 @QueryMap Map<String, String> para);
    /**
     * Query-only POST whose reply is a bare String. Whatever the server encodes there is left for
     * the caller to parse.
     */
    @POST("zalteDex/unifiedOrder")
    Observable<BaseEntity<String>> UNIFIEDORDER(@HeaderMap Map<String, String> header,
                                                 @QueryMap Map<String, String> para);

    /**
     * Same query-only shape as UNIFIEDORDER under the same path prefix. Its String payload is also
     * returned unparsed.
     */
    @POST("zalteDex/queryTransferDialog")
    Observable<BaseEntity<String>> QUERYTRANSFERDIALOG(@HeaderMap Map<String, String> header,
                                                 @QueryMap Map<String, String> para);
    /**
     * Query-only POST on its own path, separate from USERSTRANSFERDIALOG and QUERYTRANSFERDIALOG.
     * All three return a bare String payload.
     */
    @POST("zalteDex/dialogTransfer")
    Observable<BaseEntity<String>> SINGTRANSFERACCOUNT(@HeaderMap Map<String, String> header,
                                                 @QueryMap Map<String, String> para);
    /**
     * Third transfer-related query-only POST under the same prefix. Its map and String reply
     * follow the same rules as the two above.
     */
    @POST("zalteDex/transferDialog")
    Observable<BaseEntity<String>> USERSTRANSFERDIALOG(@HeaderMap Map<String, String> header,
                                                 @QueryMap Map<String, String> para);

    /**
     *
     * 司机*******
     *
     */

    //获取运价常量
    @FormUrlEncoded
    @POST("http://im.company.example/order/queryDictList")
    Observable<BaseEntity<List<BoxType>>> GETDICTLIST(
            @FieldMap Map<String, String> para);
    //获取系统列表
    @FormUrlEncoded
    @POST("http://im.company.example/order/queryOrderList")
    Observable<BaseEntity<List<OrderMarket>>> QUERYORDERLIST(
            @FieldMap Map<String, String> para);

    /**
     * Absolute-URL form POST with no header map, so the field map is the only per-call input. The
     * reply parses into a list of returnShipCompany.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/getorderslist")
    Observable<BaseEntity<List<returnShipCompany>>> GETORDERSLIST(
            @FieldMap Map<String, String> para);

    /**
     * Same header-less absolute form POST shape. The reply parses into a list of
     * zhuangxiangyaodian.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/getcompanydictlist")
    Observable<BaseEntity<List<zhuangxiangyaodian>>> GETCOMPANYDICTLIST(
            @FieldMap Map<String, String> para);

    /**
     * Header-less form POST whose reply is a list of ysFeeArrJsonStr. ADDFEE parses its reply into
     * a single element of that same type.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/queryCdOrderFee")
    Observable<BaseEntity<List<ysFeeArrJsonStr>>> GETSYSTEMORDERFEE(
            @FieldMap Map<String, String> para);
    /**
     * Header-less form POST whose reply payload is a String. Batch content has to be packed into
     * string-valued form fields, because the map only holds String values.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/addCdOrderFeeBatch")
    Observable<BaseEntity<String>> addCdOrderFeeBatch(
            @FieldMap Map<String, String> para);

    //系统订单自己
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<SystemOrder>> GETSYSTEMORDERLIST(
                                             @FieldMap Map<String, String> para);
    //系统订单自己
    @FormUrlEncoded
    @POST("http://im.company.example/order/saveCdOrder")
    Observable<BaseEntity<Object>> SAVESYSTEMORDER(
            @FieldMap Map<String, String> para);

    //系统订单自己
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<Object>> CANCELSYSTEMORDER(
            @FieldMap Map<String, String> para);


    //检查提现密码
    @FormUrlEncoded
    @POST("users/indentityCardInfo")
    Observable<BaseEntity<String>> payToResetThePassword(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, String> para);
    //系统订单自己
    @FormUrlEncoded
    @POST("http://im.company.example/order/delCdOrderFee")
    Observable<BaseEntity<Object>> DELETEORDERFEE(
            @FieldMap Map<String, String> para);

    //系统订单自己
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdFlowApi")
    Observable<BaseEntity<ReturnSystemOrderFlow>> OPENCDFLOWAPI(
            @FieldMap Map<String, String> para);

    //获取枪电子封条
    @Multipart
    @POST
    Call<returnYGTCode> uploadYGT(@Url String url,
                                       @HeaderMap Map<String, String> header,
                                       @PartMap Map<String, RequestBody> photoBody,
                                       @Part List<MultipartBody.Part> files);

    //调度
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<Object>> DiaoDu(
            @FieldMap Map<String, String> para);

    // 派车司机封条拉取
    @FormUrlEncoded
    @POST("http://im.company.example/app/queryEdiElectronPortOe")
    Observable<BaseEntity<SystemOrderShuaXiangBack>> QUERYEDIELECTRONPORTOE(
            @FieldMap Map<String, String> para);

    //运输过程
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<Object>> ORDERFLOW(
            @FieldMap Map<String, String> para);


    //确认来车
    @FormUrlEncoded
    @POST("http://im.company.example/order/curidOrderItem")
    Observable<BaseEntity<java.util.List<jsonItemArrJsonStr>>> CURIDORDERITEM(
            @FieldMap Map<String, String> para);

    //发布空车信息
    @FormUrlEncoded
    @POST("http://im.company.example/order/apiAjaxAdd")
    Observable<BaseEntity<String[]>> RELEASEEMPTYCAR(
            @FieldMap Map<String, String> para);

    //刷新空车信息
    @FormUrlEncoded
    @POST("http://im.company.example/api/orderTop")
    Observable<BaseEntity<String[]>> REFRESHORDER(
            @FieldMap Map<String, String> para);

    //我的发货
    @FormUrlEncoded
    @POST("http://im.company.example/appjsonMarketContent")
    Observable<BaseEntity<List<OrderMarket>>> GETMARKETORDER(
            @FieldMap Map<String, String> para);


    //转入系统单
    @FormUrlEncoded
    @POST("http://im.company.example/app/appMarketOrderTool")
    Observable<BaseEntity<Object>> zhuanru(
            @FieldMap Map<String, String> para);

    //转发系统单
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<zhuanfa>> ZHUANFASYSTEMORDER(
            @FieldMap Map<String, String> para);

    //我的接货
    @FormUrlEncoded
    @POST("http://im.company.example/app/getMyOrderList")
    Observable<BaseEntity<List<OrderMarket>>> GETORDERMARKETLIST(
            @FieldMap Map<String, String> para);

    //我的订单
    @POST("http://orders.company.example:59299/app/getMyOrderList")
    Observable<BaseEntity<List<BusinessOrder>>> GETMYORDERLIST(
            @QueryMap Map<String, String> para);

    //增加费用
    @FormUrlEncoded
    @POST("http://im.company.example/order/addRwoDataFy")
    Observable<BaseEntity<ysFeeArrJsonStr>> ADDFEE(
            @FieldMap Map<String, String> para);
    /**
     * Form POST parsed into OrderById. Fee data comes from GETFEEBYID on a separate path, so a
     * screen needing both takes two requests.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/queryByOrderId")
    Observable<BaseEntity<OrderById>> GETORDERBYID(
            @FieldMap Map<String, String> para);

    //分享
    @FormUrlEncoded
    @POST("http://im.company.example/order/getOrderInfoByOrderId")
    Observable<BaseEntity<shareOrder>> shareOrder(
            @FieldMap Map<String, String> para);

    //撤合单
    @FormUrlEncoded
    @POST("http://im.company.example/app/appOrderChiTool")
    Observable<BaseEntity<Object>> cancelOrderChi(
            @FieldMap Map<String, String> para);

    /**
     * Companion to GETORDERBYID that parses into OrderFeeById. It uses the same header-less form
     * shape.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/queryOrderFeeByOrderId")
    Observable<BaseEntity<OrderFeeById>> GETFEEBYID(
            @FieldMap Map<String, String> para);

    /**
     * Header-less form POST whose reply is a list of CarrierOrClient.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/getUserFirmList")
    Observable<BaseEntity<List<CarrierOrClient>>> GETUSERFIRMLIST(
            @FieldMap Map<String, String> para);

    //获取区
    @FormUrlEncoded
    @POST("http://im.company.example/order/getCdAreaUrl")
    Observable<BaseEntity<ArrayList<AreaChildrenVo>>> GETQULIST(
            @FieldMap Map<String, String> para);


    //全部订单
    @FormUrlEncoded
    @POST("http://im.company.example/order/queryMyAllOrder")
    Observable<BaseEntity<List<OrderMatchLeft>>> MatchOrderLeft(
            @FieldMap Map<String, String> para);

    //全部订单 右
    @FormUrlEncoded
    @POST("http://im.company.example/order/matchingData")
    Observable<BaseEntity<List<OrderMarket>>> MatchOrderRIGHT(
            @FieldMap Map<String, String> para);


    //我的空车列表
    @FormUrlEncoded
    @POST("http://im.company.example/order/queryNoCarList")
    Observable<BaseEntity<List<OrderMarket>>> GETMYEMPTYCARLIST(
            @FieldMap Map<String, String> para);


    //取消
    @FormUrlEncoded
    @POST("users/logOff")
    Observable<BaseEntity<String>> CANCELACCOUNT(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, String> para);


    //账单信息
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<BoolOrder>> GETBOOLORDERLIST(
            @FieldMap Map<String, String> para);

    //账单信息
    @FormUrlEncoded
    @POST("http://im.company.example/app/refreshOrderFee")
    Observable<BaseEntity<OrderBoolInfo>> refreshOrder(
            @FieldMap Map<String, String> para);

    //账单信息
    @FormUrlEncoded
    @POST("http://im.company.example/api/getImOrderFee")
    Observable<BaseEntity<OrderBoolInfo>> orderBoolInfo(
            @FieldMap Map<String, String> para);

    /**
     * Header-less form POST with payload type Object, so no bean shape is imposed. Callers can
     * only read the envelope or inspect the untyped payload.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/api/checkOrderReceipt ")
    Observable<BaseEntity<Object>> CHECKORDERRECEIPT(
            @FieldMap Map<String, String> para);

    /**
     * Same untyped Object payload as CHECKORDERRECEIPT, on a separate absolute path.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/receiptOrder")
    Observable<BaseEntity<Object>> RECEIPTORDER(
            @FieldMap Map<String, String> para);

    /**
     * Header-less form POST with an untyped Object payload. Only the BaseEntity envelope is typed.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/api/receiptOrderChat")
    Observable<BaseEntity<Object>> sendMarketMessage(
            @FieldMap Map<String, String> para);

    /**
     * One of many methods posting to the shared openCdApi path. On the wire they differ only in
     * their form fields, so the caller's field map is what tells them apart. Here the payload is
     * left as Object.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<Object>> orderBoolAccept(
            @FieldMap Map<String, String> para);

    /**
     * Header-less form POST whose reply is a String. With no header map parameter, the value to be
     * checked has to be sent in the field map.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/api/checkToken")
    Observable<BaseEntity<String>> CHECKTOKEN(
            @FieldMap Map<String, String> para);

    /**
     * Another openCdApi call. The same path parses here into ReturnOrderChi, so the field map must
     * match what that bean expects.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<ReturnOrderChi>> getOrderChi(
            @FieldMap Map<String, String> para);

    /**
     * Header-less form POST on its own path. The reply payload is a String.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/cdAppOrderChiReceipt")
    Observable<BaseEntity<String>> getSystemOrder(
            @FieldMap Map<String, String> para);

    /**
     * openCdApi call whose reply parses into returnOrdersMoreAreaJsonStr. The shared path means
     * only the field map distinguishes it from the other openCdApi methods.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<returnOrdersMoreAreaJsonStr>> getSystemOrderZuoxiang(
            @FieldMap Map<String, String> para);

    /**
     * openCdApi call whose reply parses into returnSystemOrderJsonStr. It shares the path and the
     * header-less form shape with the other openCdApi methods.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<returnSystemOrderJsonStr>> getSystemOrderDetail(
            @FieldMap Map<String, String> para);

    /**
     * Header-less form POST parsed into MarketOrderTypeNumber.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/api/getOrderNumber")
    Observable<BaseEntity<MarketOrderTypeNumber>> GETMARKETORDERNUMBER(
            @FieldMap Map<String, String> para);

    /**
     * Header-less form POST whose reply is a list of ReturnShipName.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/querySelectQuery")
    Observable<BaseEntity<List<ReturnShipName>>> GETSHIPNAME(
            @FieldMap Map<String, String> para);


    /**
     * openCdApi call with an untyped Object payload. Like cancelReleaseMarket, which follows, it
     * relies on the field map to select what the server does.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<Object>> ISWEITUOREN(
            @FieldMap Map<String, String> para);

    //订单取消
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<Object>> cancelReleaseMarket(
            @FieldMap Map<String, String> para);
    /**
     * Relative GET with no header map, so only the query map goes with the request. The reply is a
     * list of String.
     */
    @GET("account/followerlist")
    Observable<BaseEntity<List<String>>> AreaRequest(@QueryMap Map<String, String> para);

    /**
     *
     * home*******
     *
     */
    @GET("system/queryhomeAdvertise")
    Observable<BaseEntity<AdvertisementBean>> queryhomeAdvertise(@HeaderMap Map<String, String> header);
    /**
     * GET parsed into CarTradingList, the same model getCarTrading fills, so search results and
     * listings render through one type.
     */
    @GET("search/searchCarTrading")
    Observable<BaseEntity<CarTradingList>> SEARCHSEARCHCARTRADING(@HeaderMap Map<String, String> header,
                                                                                     @QueryMap Map<String, String> para);
    /**
     * GET parsed into ListEmploymentEntity, the same model GETJOBINFO returns.
     */
    @GET("search/searchEmployment")
    Observable<BaseEntity<ListEmploymentEntity>> SEARCHSEARCHEMPLOYMENT(@HeaderMap Map<String, String> header,
                                                                     @QueryMap Map<String, String> para);

    //LBImager
    @GET("system/getSysAdvertiseList")
    Observable<BaseEntity<List<Imager>>> getLBimage(@HeaderMap Map<String, String> header);
    //发现列表
    @GET("trends/queryActive")
    Observable<BaseEntity<List<DynamicEntity>>> queryDynamicRequest(@HeaderMap Map<String, String> header,
                                                                    @QueryMap Map<String, String> para);

    /**
     * GET parsed into a list of SortContactBean, the element type that getFriends and
     * getMemberList also use.
     */
    @GET("user/queryPrivacy")
    Observable<BaseEntity<List<SortContactBean>>> queryPrivacy(@HeaderMap Map<String, String> header,
                                                                    @QueryMap Map<String, String> para);

    //动态评论查询
    @GET("trends/queryComment")
    Observable<BaseEntity<List<CommentEntity>>> queryCommentRequest(@HeaderMap Map<String, String> header,
                                                                    @QueryMap Map<String, Object> para);
    //点赞动态
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<String>> praiseActive(@Url String url, @HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, Object> para);


    //分享
    @FormUrlEncoded
    @POST("trends/activeShare")
    Observable<BaseEntity<String>> shareActive(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, Object> para);

    //取消点赞
    @FormUrlEncoded
    @POST("trends/cancelPraise")
    Observable<BaseEntity<String>> CancelpraiseActive(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, Object> para);
    //评论
    @FormUrlEncoded
    @POST("trends/addComment")
    Observable<BaseEntity<CommentEntity>> commentActive(@HeaderMap Map<String, String> header,
                                                        @FieldMap Map<String, Object> para);
    //评论回复
    @FormUrlEncoded
    @POST("trends/addCommentChild")
    Observable<BaseEntity<CommentEntity>> ADDCOMMENTCHILD(@HeaderMap Map<String, String> header,
                                                        @FieldMap Map<String, Object> para);
    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("group/addGroupApply")
    Observable<BaseEntity<String>> addGroupCommit(@HeaderMap Map<String, String> header,
                                                  @FieldMap Map<String, String> para);
    //全局搜索
    @GET("search/homePageSearch")
    Observable<BaseEntity<SearchAllResutl>> Search_All(@HeaderMap Map<String, String> header,
                                                       @QueryMap Map<String, String> para);
    //更新动态
    @FormUrlEncoded
    @POST("trends/updateActive")
    Observable<BaseEntity<String>> deleteActive(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, Object> para);
    //评论删除
    @FormUrlEncoded
    @POST("trends/updateComment")
    Observable<BaseEntity<String>> deleteComment(@HeaderMap Map<String, String> header,
                                                 @FieldMap Map<String, Object> para);
    //评论删除
    @FormUrlEncoded
    @POST("trends/updateCommentChild")
    Observable<BaseEntity<String>> deleteCommentChild(@HeaderMap Map<String, String> header,
                                                      @FieldMap Map<String, Object> para);




    //动态点赞
    @GET("trends/queryAllPraise")
    Observable<BaseEntity<List<PraiseEntity>>> queryEventPraiseList(@HeaderMap Map<String, String> header,
                                                                    @QueryMap Map<String, Object> para);
    //动态评论
    @GET("trends/queryAllComment")
    Observable<BaseEntity<List<CommentEntity>>> queryEventCommentList(@HeaderMap Map<String, String> header,
                                                                      @QueryMap Map<String, Object> para);
    //动态分享
    @GET("trends/queryAllShare")
    Observable<BaseEntity<List<ShareEntity>>> queryEventShareList(@HeaderMap Map<String, String> header,
                                                                  @QueryMap Map<String, Object> para);
    //动态点赞
    @GET("trends/queryPraise")
    Observable<BaseEntity<List<PraiseEntity>>> queryPraiseRequest(@HeaderMap Map<String, String> header,
                                                                  @QueryMap Map<String, Object> para);
    //动态分享
    @GET("trends/queryShare")
    Observable<BaseEntity<List<ShareEntity>>> queryShareReequest(@HeaderMap Map<String, String> header,
                                                                  @QueryMap Map<String, Object> para);



    //好友列表
    @GET("friends/list")
    Observable<BaseEntity<List<SortContactBean>>> getFriends(@HeaderMap Map<String, String> header);

    //群聊列表
    @GET("group/list")
    Observable<BaseEntity<List<GroupBean>>> getGroups(@HeaderMap Map<String, String> header);

    //平台签约商家
    @GET("http://bao.company.example:80/api/store/getlist")
    Observable<BaseEntity<List<StoreBean>>> getStoreList(@HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, String> para);
    /**
     * Absolute-URL GET whose reply is a list of ConfigBean.
     */
    @GET("http://bao.company.example:80/api/city/cityuserlist")
    Observable<BaseEntity<List<ConfigBean>>> getCityList(@HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, String> para);
    //查询靠卡片
    @GET("card/list")
    Observable<BaseEntity<List<MyCardBean>>> getCardRList(@HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, String> para);

    //获取分享当前群
    @FormUrlEncoded
    @POST("group/shareGroup")
    Observable<BaseEntity<GroupChatQrCodeBean>> getShareGroup(@HeaderMap Map<String, String> header,
                                                              @FieldMap Map<String, String> para);

    //新的朋友
    @GET("friends/applyList")
    Observable<BaseEntity<List<NewFriendBean>>> getNewFriend(@HeaderMap Map<String, String> header);

    //删除新的朋友
    @FormUrlEncoded
    @POST("friends/applyDelete")
    Observable<BaseEntity<String>> deleteAppply(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, String> para);


    //处理好友请求
    @FormUrlEncoded
    @POST("friends/applyUpdate")
    Observable<BaseEntity<String>> dealFriends(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, String> para);
    /**
     * GET parsed into ShieldBean. The matching write goes through setShield on a different path.
     */
    @GET("friends/queryAuth")
    Observable<BaseEntity<ShieldBean>> getShield(@HeaderMap Map<String, String> header,
                                                 @QueryMap Map<String, String> para);

    //群聊处理请求
    @FormUrlEncoded
    @POST("group/manageGroup")
    Observable<BaseEntity<String>> groupManager(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, String> para);

    //查找群
    @GET("group/classList")
    Observable<BaseEntity<List<HerdTypeBeban>>> findHerdGrid(@HeaderMap Map<String, String> header);

    //搜索群
    @GET("search/searchGroup")
    Observable<BaseEntity<FindSearchHerdResult>> FindSearchHerd(@HeaderMap Map<String, String> header,
                                                                @QueryMap Map<String, String> para);
    //搜索用户
    @GET("search/searchUser")
    Observable<BaseEntity<FindSearchPeopleResult>> FindSearchUser(@HeaderMap Map<String, String> header,
                                                                  @QueryMap Map<String, String> para);
    //搜索与我相关动态
    @GET("search/searchDynamic")
    Observable<BaseEntity<DynamicEntity[]>> FindSearchMoreDynamic(@HeaderMap Map<String, String> header,
                                                                  @QueryMap Map<String, String> para);
    /**
     * The payload is a Java array, so the converter must turn a JSON array into
     * FindActiveListResult[]. FindSearchDemand uses the same element type, and FindDetail returns
     * a single one.
     */
    @GET("search/searchEvent")
    Observable<BaseEntity<FindActiveListResult[]>> FindSearchActive(@HeaderMap Map<String, String> header,
                                                                    @QueryMap Map<String, String> para);
    /**
     * POST with only a query map, so the body is empty. The reply is an array of FindBean, the
     * element type getFindList returns as a list.
     */
    @POST("trends/queryActiveBySearchKey")
    Observable<BaseEntity<FindBean[]>> FindSearchArticle(@HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, String> para);
    //动态详情
    @GET("trends/queryDetail")
    Observable<BaseEntity<FindActiveListResult>> FindDetail(@HeaderMap Map<String, String> header,
                                                            @QueryMap Map<String, String> para);
    //需求列表
    @GET("search/searchDemand")
    Observable<BaseEntity<FindActiveListResult[]>> FindSearchDemand(@HeaderMap Map<String, String> header,
                                                                    @QueryMap Map<String, String> para);
    /**
     * GET whose reply is an array of EventApplyBean. Entries are added through addEventApply.
     */
    @GET("trends/queryEventApply")
    Observable<BaseEntity<EventApplyBean[]>> EventApplyList(@HeaderMap Map<String, String> header,
                                                            @QueryMap Map<String, String> para);
    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("trends/addEventApply")
    Observable<BaseEntity<String>> addEventApply(@HeaderMap Map<String, String> header,
                                                                @FieldMap Map<String, String> para);
    /**
     * GET parsed into GroupInfoBean.
     */
    @GET("group/groupInfo")
    Observable<BaseEntity<GroupInfoBean>> FindGroupDetail(@HeaderMap Map<String, String> header,
                                                          @QueryMap Map<String, String> para);

    @FormUrlEncoded
    @POST("trends/stick")
    Observable<BaseEntity<String>> FindDetailStick(@HeaderMap Map<String, String> header,
                                                                @FieldMap Map<String, String> data);
    /**
     * Counterpart of FindDetailStick: the same header-plus-form shape and a String reply.
     */
    @FormUrlEncoded
    @POST("trends/cancelStick")
    Observable<BaseEntity<String>> FindDetailCancelStick(@HeaderMap Map<String, String> header,
                                                   @FieldMap Map<String, String> data);
    //更新需求
    @FormUrlEncoded
    @POST("trends/updateDemand")
    Observable<BaseEntity<String>> UpdateDemand(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, Object> data);
    //更新活动
    @FormUrlEncoded
    @POST("trends/updateEvent")
    Observable<BaseEntity<String>> UpdateEvent(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, Object> data);
    //用户关注行业
    @GET("userFollow/userFollowList")
    Observable<BaseEntity<List<IndustryEntity>>> queryFollowIndustry(@HeaderMap Map<String, String> header);

    //获取我的动态
    @GET("mine/queryMineDynamic")
    Observable<BaseEntity<MineDynamicEntity>> queryMyDynamicList(@HeaderMap Map<String, String> header,
                                                                 @QueryMap Map<String, String> para);

    //获取我参与的动态
    @GET("mine/queryMineJoin")
    Observable<BaseEntity<List<DynamicEntity>>> queryMyJoinDynamicList(@HeaderMap Map<String, String> header,
                                                                       @QueryMap Map<String, String> para);

    /**
     * Parses into MineDynamicEntity like queryMyDynamicList, but from a different path. Both fill
     * one model.
     */
    @GET("trends/queryUserActive")
    Observable<BaseEntity<MineDynamicEntity>> queryMineDynamicReequest(@HeaderMap Map<String, String> header,
                                                                       @QueryMap Map<String, String> para);

    //zhuru客户列表
    @GET("customer/list")
    Observable<BaseEntity<List<CustomerBean>>> customerList(@HeaderMap Map<String, String> header);
    /**
     * Form POST whose reply is a String. Records are listed by getMainRecord and removed by
     * deleteRecord, each on its own path.
     */
    @FormUrlEncoded
    @POST("customer/careAdd")
    Observable<BaseEntity<String>> addCmCare(@HeaderMap Map<String, String> header,
                                             @FieldMap Map<String, String> para);
    /**
     * GET parsed into HandAddCmDetailsBean. Edits go through updateHandAddCustomer.
     */
    @GET("customer/detail")
    Observable<BaseEntity<HandAddCmDetailsBean>> getHandAddCmDetalis(@HeaderMap Map<String, String> header,
                                                                     @QueryMap Map<String, String> para);
    //联系人添加
    @FormUrlEncoded
    @POST("customer/add")
    Observable<BaseEntity<String>> handAddCustomer(@HeaderMap Map<String, String> header,
                                                   @FieldMap Map<String, String> para);


    //red
    @FormUrlEncoded
    @POST("http://hb.company.example:80/red_packets/selfRevicedatil")
    Observable<BaseEntity<RedRecordsBean2>> loadRedPacketReceivedList(@HeaderMap Map<String, String> header,
                                                                      @FieldMap Map<String, String> para);
    //获取红包详情
    @GET("http://hb.company.example:80/red_packets/recivedatil")
    Observable<BaseEntity<RedDetailsBean>> loadRedPacketDetail(@HeaderMap Map<String, String> header,
                                                               @QueryMap Map<String, String> para);
    //领取红包
    @GET("http://hb.company.example:80/red_packets/receive")
    Observable<BaseEntity<String>> getRedPacketMoney(@HeaderMap Map<String, String> header,
                                                     @QueryMap Map<String, String> para);
    /**
     * Absolute-URL GET whose payload is a String, so any status code in it is left to the caller
     * to interpret.
     */
    @GET("http://hb.company.example:80/red_packets/getStatus")
    Observable<BaseEntity<String>> redPacketStatus(@HeaderMap Map<String, String> header,
                                                   @QueryMap Map<String, String> para);
    //红包详情
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("http://hb.company.example:80/red_packets/reddtail")
    Observable<BaseEntity<OrderDetailVO>> reddtail(@HeaderMap Map<String, String> header,
                                                   @Body RequestBody description);
    //我发出的禾包
    @FormUrlEncoded
    @POST("http://hb.company.example:80/red_packets/sendRedAll")
    Observable<BaseEntity<RedRecordsBean>> loadRedPacketSendList(@HeaderMap Map<String, String> header,
                                                                 @FieldMap Map<String, String> para);
    //获取用户银行卡
    @GET("http://bao.company.example:80/api/income/getuserbankcard")
    Observable<BaseEntity<BankListSelectBean>> initAddStoreWithdraw(@HeaderMap Map<String, String> header);
    //进入添加提现页面 获取用户可提现金额
    @GET("userWithdraw/initAddUserWithdraw")
    Observable<BaseEntity<BankListSelectBean>> initAddUserWithdraw(@HeaderMap Map<String, String> header);
    //提现
    @FormUrlEncoded
    @POST("userWithdraw/add")
    Observable<BaseEntity<AddUserWithdrawBean>> addUserWithdraw(@HeaderMap Map<String, String> header,
                                                                @FieldMap Map<String, String> para);
    //提现
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/income/drawcash")
    Observable<BaseEntity<AddUserWithdrawBean>> drawcash(@HeaderMap Map<String, String> header,
                                                                @FieldMap Map<String, String> para);
    //添加收藏
    @FormUrlEncoded
    @POST("mine/collection/add")
    Observable<BaseEntity<String>> addCollection(@HeaderMap Map<String, String> header,
                                                 @FieldMap Map<String, String> para);
    //删除收藏
    @FormUrlEncoded
    @POST("mine/collection/remove")
    Observable<BaseEntity<Object>> deleteMyCollectionList(@HeaderMap Map<String, String> header,
                                                          @FieldMap Map<String, String> para);

    //版本更新
    @GET("system/versionIntro")
    Observable<BaseEntity<String>> versionIntro(@HeaderMap Map<String, String> header,
                                                @QueryMap Map<String, String> para);


    // 微信登录 获取access_token
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<JsonObject> getWXAccessToken(@QueryMap Map<String, String> para);

    // 如果access_token过期 可以刷新
    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Observable<JsonObject> refreshAccessToken(@QueryMap Map<String, String> para);

    // 检查access_token的有效性
    @GET("https://api.weixin.qq.com/sns/auth")
    Observable<JsonObject> isExpireAccessToken(@QueryMap Map<String, String> para);

    // 获得用户个人信息
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<JsonObject> getWXUserInfo(@QueryMap Map<String, String> para);


    /**
     * Header-only GET with a Gson JsonObject payload. Keys are read dynamically by the caller
     * rather than through a bean.
     */
    @GET("users/wsPrepareUrl")
    Observable<BaseEntity<JsonObject>> getChatServer(@HeaderMap Map<String, String> header);

    /**
     * 创建群聊
     */
    @FormUrlEncoded
    @POST("group/add")
    Observable<BaseEntity<CreateGroupEntity>> createGChat(@HeaderMap Map<String, String> header,
                                                 @FieldMap Map<String, String> para);

    /**
     * 获取成员
     */
    @GET("group/initAddGroupMembers")
    Observable<BaseEntity<GroupMemberBean>> getGroupMember(@HeaderMap Map<String, String> header,
                                                          @QueryMap Map<String, String> para);
    /**
     * 加好友或群
     */
    @FormUrlEncoded
    @POST("friends/applyAdd")
    Observable<BaseEntity<String>> addFriends(@HeaderMap Map<String, String> header,
                                              @FieldMap Map<String, String> para);

    /**
     * 加成员
     */
    @FormUrlEncoded
    @POST("group/addGroupMembers")
    Observable<BaseEntity<String>> addGroupMember(@HeaderMap Map<String, String> header,
                                                  @FieldMap Map<String, String> para);
    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("group/quitGroup")
    Observable<BaseEntity<String>> exitGroupChat(@HeaderMap Map<String, String> header,
                                                  @FieldMap Map<String, String> para);
    /**
     * 获取群
     */
    @GET("group/groupMenu")
    Observable<BaseEntity<GroupMenu>> getGroupMenu(@HeaderMap Map<String, String> header,
                                                @QueryMap Map<String, String> para);
    /**
     * 获取群
     */
    @GET("api/group/getInfo")
    Observable<BaseEntity<GroupChatDetailEntity>> getGroupChatDetail(@HeaderMap Map<String, String> header,
                                                                     @QueryMap Map<String, String> para);
    /**
     * 获取群
     */
    @GET("api/group/getUserGroupInfo")
    Observable<BaseEntity<GroupUserItem>> getGroupUser(@HeaderMap Map<String, String> header,
                                                       @QueryMap Map<String, String> para);

    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("group/chanagGroupManager")
    Observable<BaseEntity<String>> transferGroupser(@HeaderMap Map<String, String> header,
                                                    @FieldMap Map<String, String> para);
    /**
     * GET with a query map; the data travels URL-encoded in the query string, and the reply
     * payload is a String. The insert, update and query announcement methods below also use GET.
     */
    @GET("group/deleteAnnouncement")
    Observable<BaseEntity<String>> DELETEANNOUNCEMENT(@HeaderMap Map<String, String> header,
                                                               @QueryMap Map<String, String> para);

    /**
     * 更改群名称
     */
    @GET("api/group/updateGroupNickName")
    Observable<BaseEntity<String>> updateGroupNickName(@HeaderMap Map<String, String> header,
                                                       @QueryMap Map<String, String> para);
    /**
     * Form POST whose String reply carries no typed data. banGroupUserTalk posts to a sibling path
     * with the same shape.
     */
    @FormUrlEncoded
    @POST("group/removeBanGroupUserTalk")
    Observable<BaseEntity<String>> removeBanGroupUserTalk(@HeaderMap Map<String, String> header,
                                                       @FieldMap Map<String, String> para);
    /**
     * GET parsed into GroupManagerEntity.
     */
    @GET("group/initManageGroup")
    Observable<BaseEntity<GroupManagerEntity>> initGroupManager(@HeaderMap Map<String, String> header,
                                                                @QueryMap Map<String, String> para);
    /**
     * Absolute-URL GET parsed into ProclamBean.
     */
    @GET("http://bao.company.example:80/api/city/noticelist")
    Observable<BaseEntity<ProclamBean>> getAnnouncementList(@HeaderMap Map<String, String> header,
                                                          @QueryMap Map<String, String> para);
    /**
     * 获取地址
     */
    @GET("http://bao.company.example:80/api/city/usercitylist")
    Observable<BaseEntity<List<LocalBean>>> getLocal(@HeaderMap Map<String, String> header);
    /**
     * Absolute-URL GET parsed into OneCityManagerEntity.
     */
    @GET("http://bao.company.example:80/api/city/getownerinfo")
    Observable<BaseEntity<OneCityManagerEntity>> getOneCityManager(@HeaderMap Map<String, String> header,
                                                                   @QueryMap Map<String, String> para);
    /**
     * Absolute-URL GET parsed into OneCityDetailEntity.
     */
    @GET("http://bao.company.example:80/api/city/detail")
    Observable<BaseEntity<OneCityDetailEntity>> getOneCityDetail(@HeaderMap Map<String, String> header,
                                                                 @QueryMap Map<String, String> para);

    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("group/banGroupUserTalk")
    Observable<BaseEntity<String>> banGroupUserTalk(@HeaderMap Map<String, String> header,
                                                          @FieldMap Map<String, String> para);
    /**
     * The payload type is Map<String, String>, so the converter reads the payload as a JSON object
     * of string values. Nested objects would not fit that target type.
     */
    @GET("http://bao.company.example:80//api/city/topnotice")
    Observable<BaseEntity<Map<String, String>>> getTopNotice(@HeaderMap Map<String, String> header,
                                                           @QueryMap Map<String, String> para);
    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("group/changeGroupManagerRole")
    Observable<BaseEntity<String>> changerGroupUserMannger(@HeaderMap Map<String, String> header,
                                                           @FieldMap Map<String, String> para);
    /**
     * Absolute-URL GET whose reply is a list of SortContactBean.
     */
    @GET("http://bao.company.example:80/api/member/getlist")
    Observable<BaseEntity<List<SortContactBean>>> getMemberList(@HeaderMap Map<String, String> header,
                                                                @QueryMap Map<String, String> para);
    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("customer/update")
    Observable<BaseEntity<String>> updateHandAddCustomer(@HeaderMap Map<String, String> header,
                                                               @FieldMap Map<String, String> para);
    /**
     * Shares its path with maskUser. This method takes a String-valued field map, while maskUser
     * takes Object values that Retrofit converts to strings before encoding.
     */
    @FormUrlEncoded
    @POST("friends/update")
    Observable<BaseEntity<String>> setShield(@HeaderMap Map<String, String> header,
                                                   @FieldMap Map<String, String> para);
    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("userFollow/operate")
    Observable<BaseEntity<String>> setFans(@HeaderMap Map<String, String> header,
                                             @FieldMap Map<String, String> para);
    /**
     * Write side of getMesReceive: a form POST with a String reply.
     */
    @FormUrlEncoded
    @POST("user/updateMesReceive")
    Observable<BaseEntity<String>> updateMesReceive(@HeaderMap Map<String, String> header,
                                                      @FieldMap Map<String, String> para);
    /**
     * Write side of queryPrivacy: a form POST with a String reply.
     */
    @FormUrlEncoded
    @POST("user/updatePrivacy")
    Observable<BaseEntity<String>> updatePrivacy(@HeaderMap Map<String, String> header,
                                                           @FieldMap Map<String, String> para);
    /**
     * Header-only GET parsed into GetMesReceiveBean.
     */
    @GET("user/getMesReceive")
    Observable<BaseEntity<GetMesReceiveBean>> getMesReceive(@HeaderMap Map<String, String> header);
    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("customer/careDelete")
    Observable<BaseEntity<String>> deleteRecord(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, String> para);
    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("customer/delete")
    Observable<BaseEntity<String>> deleteCustomer(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, String> para);
    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("friends/delete")
    Observable<BaseEntity<String>> deleteFriend(@HeaderMap Map<String, String> header,
                                                  @FieldMap Map<String, String> para);
    /**
     * Form POST parsed into GroupDetail. DELETEGROUPUSERBYUID returns the same type but sends its
     * map in the query string.
     */
    @FormUrlEncoded
    @POST("group/deleteGroupUser")
    Observable<BaseEntity<GroupDetail>> deleteGroupMember(@HeaderMap Map<String, String> header,
                                                 @FieldMap Map<String, String> para);
    /**
     * Query-only POST, so the body is empty. The reply parses into GroupDetail like
     * deleteGroupMember's.
     */
    @POST("group/deleteGroupUserByUid")
    Observable<BaseEntity<GroupDetail>> DELETEGROUPUSERBYUID(@HeaderMap Map<String, String> header,
                                                          @QueryMap Map<String, String> para);

    /**
     * Header-only GET whose reply is a list of CustomerBean, the same element type customerList
     * returns.
     */
    @GET("customer/listByTime")
    Observable<BaseEntity<List<CustomerBean>>> getBirthdayCm(@HeaderMap Map<String, String> header);
    /**
     * Header-only GET whose reply is a list of FestivalBean.
     */
    @GET("customer/holiday")
    Observable<BaseEntity<List<FestivalBean>>> getFes(@HeaderMap Map<String, String> header);
    /**
     * Header-only GET whose reply is a list of NewFriendBean, the element type getNewFriend also
     * returns.
     */
    @GET("invite/list")
    Observable<BaseEntity<List<NewFriendBean>>> getContactInfo(@HeaderMap Map<String, String> header);
    /**
     * GET parsed into SimpleGroupDetail, the same type GROUPGROUPSIMPLEINFO returns from another
     * path.
     */
    @GET("group/groupUserInfoByUid")
    Observable<BaseEntity<SimpleGroupDetail>> GROUPUSERINFOBYUID(@HeaderMap Map<String, String> header,
                                                                   @QueryMap Map<String, String> para);
    /**
     * Form POST whose reply is a list of ImportContactBean, unlike importCustomer, which returns
     * only a String.
     */
    @FormUrlEncoded
    @POST("invite/add")
    Observable<BaseEntity<List<ImportContactBean>>> importContact(@HeaderMap Map<String, String> header,
                                                                    @FieldMap Map<String, String> para);
    /**
     * Form POST whose reply payload is a String. Any batch has to be packed into string-valued
     * form fields.
     */
    @FormUrlEncoded
    @POST("customer/batchAdd")
    Observable<BaseEntity<String>> importCustomer(@HeaderMap Map<String, String> header,
                                                   @FieldMap Map<String, String> para);
    /**
     * 编辑商户
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/store/edit")
    Observable<BaseEntity<String>> editStore_Detail(@HeaderMap Map<String, String> header,
                                                      @FieldMap Map<String, String> para);
    /**
     * Absolute-URL GET whose reply is a list of FindBean.
     */
    @GET("http://bao.company.example:80/api/article/getlist")
    Observable<BaseEntity<List<FindBean>>> getFindList(@HeaderMap Map<String, String> header,
                                                       @QueryMap Map<String, String> para);
    /**
     * 查州分类
     */
    @GET("http://bao.company.example:80/api/category/getcategory")
    Observable<BaseEntity<ArrayList<CategoryBean>>> getCategory(@HeaderMap Map<String, String> header);
    /**
     * 检测是否开通商务门户
     */
    @GET("http://bao.company.example:80/api/store/storecheck")
    Observable<BaseEntity<String>> getIsStore(@HeaderMap Map<String, String> header);
    /**
     * Absolute-URL form POST parsed into PayListBean, the same payload type pay returns.
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/bill/addorder")
    Observable<BaseEntity<PayListBean>> addorder(@HeaderMap Map<String, String> header,
                                                 @FieldMap Map<String, String> para);

    /**
     * 消费券
     */
    @GET("http://bao.company.example:80/api/coupon/maycouponlist")
    Observable<BaseEntity<List<CouponBean>>> getCouponList(@HeaderMap Map<String, String> header,
                                                        @QueryMap Map<String, String> para);

    /**
     * 商户优惠券
     */
    @GET("http://bao.company.example:80/api/coupon/couponlist")
    Observable<BaseEntity<List<CouponBean>>> getBusinessCoupon(@HeaderMap Map<String, String> header,
                                                           @QueryMap Map<String, String> para);
    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/citycoupon/couponlist")
    Observable<BaseEntity<List<ReceiveCouponBean>>> getCouponlist(@HeaderMap Map<String, String> header,
                                                                  @FieldMap Map<String, String> para);

    /**
     * 用户优惠券
     */
    @GET("http://bao.company.example:80/api/usercoupon/list")
    Observable<BaseEntity<UserCouponBean>> getUsercouponList(@HeaderMap Map<String, String> header,
                                                           @QueryMap Map<String, String> para);
    /**
     * BusinessDetail
     */
    @GET("http://bao.company.example:80/api/store/detail")
    Observable<BaseEntity<Store_Detail>> getStore_Detail(@HeaderMap Map<String, String> header,
                                                         @QueryMap Map<String, String> para);
    /**
     * Header-only absolute-URL GET parsed into StoreHomeBean.
     */
    @GET("http://bao.company.example:80/api/store/home")
    Observable<BaseEntity<StoreHomeBean>> getStore_Home_Detail(@HeaderMap Map<String, String> header);
    /**
     * Absolute-URL form POST parsed into TongChengBean.
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/city/indexdetail")
    Observable<BaseEntity<TongChengBean>> getIndexDetail(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, String> para);
    /**
     * Header-only absolute-URL GET parsed into SmsListBean.
     */
    @GET("http://bao.company.example:80/api/sms/smsmarketing")
    Observable<BaseEntity<SmsListBean>> getStore_SMS_List(@HeaderMap Map<String, String> header);
    /**
     * myincome
     */
    @GET("http://bao.company.example:80/api/income/myincome")
    Observable<BaseEntity<MyincomeBean>> getMyincome(@HeaderMap Map<String, String> header,
                                                     @QueryMap Map<String, String> para);
    /**
     * 用户判断
     */
    @GET("http://bao.company.example:80/api/citypermission/checkuserpermission")
    Observable<BaseEntity<PerssionBean>> checkuserpermission(@HeaderMap Map<String, String> header,
                                                             @QueryMap Map<String, String> para);
    /**
     * 设置管理员
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/citypermission/setcs")
    Observable<BaseEntity<String>> setServicer(@HeaderMap Map<String, String> header,
                                               @FieldMap Map<String, String> para);
    /**
     * 禁言
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/citypermission/forbidden")
    Observable<BaseEntity<String>> forbidden(@HeaderMap Map<String, String> header,
                                               @FieldMap Map<String, String> para);
    /**
     * Form POST on the same city-permission service as setServicer. It returns a bare String.
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/citypermission/cancelcs")
    Observable<BaseEntity<String>> cancleServicer(@HeaderMap Map<String, String> header,
                                             @FieldMap Map<String, String> para);
    /**
     * Form POST on the same city-permission service as forbidden, setServicer and cancleServicer.
     * All four return a bare String payload.
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/citypermission/release")
    Observable<BaseEntity<String>> release(@HeaderMap Map<String, String> header,
                                             @FieldMap Map<String, String> para);

    /**
     * openCdApi call parsed into SystemUser. Only the field map separates it from the other
     * methods on that path.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<SystemUser>> GETSYSTEMUSER(
            @FieldMap Map<String, String> para);

    /**
     * openCdApi call with an untyped Object payload.
     */
    @FormUrlEncoded
    @POST("http://im.company.example/order/openCdApi")
    Observable<BaseEntity<Object>> RELEASESYSTEMORDER(
            @FieldMap Map<String, String> para);

    /**
     * GET parsed into SimpleGroupDetail.
     */
    @GET("group/groupSimpleInfo")
    Observable<BaseEntity<SimpleGroupDetail>> GROUPGROUPSIMPLEINFO(@HeaderMap Map<String, String> header,
                                                                   @QueryMap Map<String, String> para);

    /**
     * GET whose query map carries the new announcement's data. Retrofit URL-encodes every key and
     * value, and the reply parses into one AnnouncementVo.
     */
    @GET("group/insertAnnouncement")
    Observable<BaseEntity<AnnouncementVo>> INSERTANNOUNCEMENT(@HeaderMap Map<String, String> header,
                                                              @QueryMap Map<String, String> para);

    /**
     * GET whose reply is a list of AnnouncementVo. The entries have the same type that
     * INSERTANNOUNCEMENT and UPDATEANNOUNCEMENT return.
     */
    @GET("group/queryAnnouncement")
    Observable<BaseEntity<List<AnnouncementVo>>> QUERYANNOUNCEMENT(@HeaderMap Map<String, String> header,
                                                                   @QueryMap Map<String, String> para);

    /**
     * GET with its data in the query string, parsed into AnnouncementVo.
     */
    @GET("group/updateAnnouncement")
    Observable<BaseEntity<AnnouncementVo>> UPDATEANNOUNCEMENT(@HeaderMap Map<String, String> header,
                                                              @QueryMap Map<String, String> para);

    /**
     * Header-only GET whose reply is a list of IndustryBean.
     */
    @GET("industry/menus")
    Observable<BaseEntity<List<IndustryBean>>> IndustryRequest(@HeaderMap Map<String, String> header);

    /**
     * Query-only POST parsed into UploadUserInfo, like the other verify/ methods.
     */
    @POST("verify/queryAuthenticationByUid")
    Observable<BaseEntity<UploadUserInfo>> QUERYAUTHENTICATIONBYUID(@HeaderMap Map<String, String> header,
                                                                    @QueryMap Map<String, String> para);

    /**
     * The leading slash resolves against the host root, like the other slash-prefixed userFollow
     * paths. The body is empty because the map goes in the query string.
     */
    @POST("/userFollow/jobInfoClick")
    Observable<BaseEntity<String>> USERFOLLOWJOBINFOCLICK(@HeaderMap Map<String, String> header,
                                                          @QueryMap Map<String, String> para);

    /**
     * Form POST whose reply is a String. The card list is read back with getCardRList.
     */
    @FormUrlEncoded
    @POST("card/add")
    Observable<BaseEntity<String>> addCard(@HeaderMap Map<String, String> header,
                                           @FieldMap Map<String, String> para);

    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("card/delete")
    Observable<BaseEntity<String>> deleteCard(@HeaderMap Map<String, String> header,
                                              @FieldMap Map<String, String> para);

    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("card/update")
    Observable<BaseEntity<String>> modifyCard(@HeaderMap Map<String, String> header,
                                              @FieldMap Map<String, String> para);

    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("mine/addInvitationCode")
    Observable<BaseEntity<String>> addInvitationCode(@HeaderMap Map<String, String> header,
                                                     @FieldMap Map<String, String> para);

    /**
     * Absolute-URL form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/city/add")
    Observable<BaseEntity<String>> addTongCheng(@HeaderMap Map<String, String> header,
                                                @FieldMap Map<String, String> para);

    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("userFollow/updateUserFollow")
    Observable<BaseEntity<String>> cancelFolllowIndustry(@HeaderMap Map<String, String> header,
                                                         @FieldMap Map<String, String> para);

    /**
     * Multipart POST to a caller-supplied URL that returns Call<ResponseBody>, the raw unparsed
     * reply. The caller must close that body after reading it so OkHttp can release the
     * connection. Part map keys become part names, and each MultipartBody.Part in the list is
     * added as built.
     */
    @Multipart
    @POST
    Call<ResponseBody> chatUploadFile(@Url String url,
                                      @HeaderMap Map<String, String> header,
                                      @PartMap Map<String, RequestBody> photoBody,
                                      @Part List<MultipartBody.Part> mName);

    /**
     * Multipart POST to a caller-supplied URL whose reply parses into GroupDetail. The caller runs
     * the Call itself through execute or enqueue.
     */
    @Multipart
    @POST
    Call<BaseEntity<GroupDetail>> editGroupChat(@Url String url,
                                                @HeaderMap Map<String, String> header,
                                                @PartMap Map<String, RequestBody> photoBody,
                                                @Part List<MultipartBody.Part> mName);

    /**
     * GET parsed into GroupChatDetailEntity, the same type getGroupChatDetail returns from another
     * path.
     */
    @GET("api/group/getMoreUser")
    Observable<BaseEntity<GroupChatDetailEntity>> getAllGroupChatDetail(@HeaderMap Map<String, String> header,
                                                                        @QueryMap Map<String, String> para);

    @GET("http://api.company.example:8080/users/categoryInfo")
    Observable<BaseEntity<List<HomeTabBean>>> getHomeTab(@Query("version") String version,
                                                         @Query("phoneModel") String phoneModel);

    /**
     * Header-only GET parsed into UserLoginBean.
     */
    @GET("users/userDetail")
    Observable<BaseEntity<UserLoginBean>> getInformationRequest(@HeaderMap Map<String, String> header);

    /**
     * Both maps take Object values. Retrofit converts each value to a string before adding it as a
     * header or query parameter, and a null value still throws.
     */
    @GET("customer/carelist")
    Observable<BaseEntity<List<MainRecordBean>>> getMainRecord(@HeaderMap Map<String, Object> header,
                                                               @QueryMap Map<String, Object> para);

    /**
     * Absolute-URL form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/citycoupon/grantcoupon")
    Observable<BaseEntity<String>> grantcoupon(@HeaderMap Map<String, String> header,
                                               @FieldMap Map<String, String> para);

    /**
     * Form POST parsed into GroupUser.
     */
    @FormUrlEncoded
    @POST("group/initGroupUser")
    Observable<BaseEntity<GroupUser>> initGroupUser(@HeaderMap Map<String, String> header,
                                                    @FieldMap Map<String, String> para);

    /**
     * Form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("invite/update")
    Observable<BaseEntity<String>> inviteFriends(@HeaderMap Map<String, String> header,
                                                 @FieldMap Map<String, String> para);

    /**
     * Same path as setShield, but it takes an Object-valued field map. Each value is turned into a
     * string before form encoding.
     */
    @FormUrlEncoded
    @POST("friends/update")
    Observable<BaseEntity<String>> maskUser(@HeaderMap Map<String, String> header,
                                            @FieldMap Map<String, Object> para);

    /**
     * Form POST parsed into PayListBean, the same type addorder returns.
     */
    @FormUrlEncoded
    @POST("order/createWqbOrder")
    Observable<BaseEntity<PayListBean>> pay(@HeaderMap Map<String, String> header,
                                            @FieldMap Map<String, String> para);

    /**
     * Query-only POST, so the body is empty. The reply parses into User.
     */
    @POST("users/queryUserByPhone")
    Observable<BaseEntity<User>> queryUserByPhone(@HeaderMap Map<String, String> header,
                                                  @QueryMap Map<String, String> para);

    /**
     * GET parsed into MyActiveBean.
     */
    @GET("mine/retrieveMyActivitiesList")
    Observable<BaseEntity<MyActiveBean>> retrieveMyActivitiesList(@HeaderMap Map<String, String> header,
                                                                  @QueryMap Map<String, String> para);

    //发红包
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("http://hb.company.example:80/red_packets/send")
    Observable<BaseEntity<SendRedPacketResult>> sendRedPacket(@HeaderMap Map<String, String> header,
                                                              @Body RequestBody description);

    /**
     * Absolute-URL form POST whose reply payload is a String.
     */
    @FormUrlEncoded
    @POST("http://bao.company.example:80/api/subscribe/subscription")
    Observable<BaseEntity<String>> subscribe(@HeaderMap Map<String, String> header,
                                             @FieldMap Map<String, String> para);

    /**
     * Multipart POST to a caller-supplied URL that returns a Call parsed into BaseEntity<String>.
     * It has the same part layout as uploadFile.
     */
    @Multipart
    @POST
    Call<BaseEntity<String>> uploadFileedSecondCar(@Url String url,
                                                   @HeaderMap Map<String, String> header,
                                                   @PartMap Map<String, RequestBody> photoBody,
                                                   @Part List<MultipartBody.Part> mName);

    /**
     * Multipart POST whose reply parses into UserLoginBean, the type editInformationRequest
     * returns from its form variant.
     */
    @Multipart
    @POST
    Call<BaseEntity<UserLoginBean>> uploadFileeditInformationRequest(@Url String url,
                                                                     @HeaderMap Map<String, String> header,
                                                                     @PartMap Map<String, RequestBody> photoBody,
                                                                     @Part List<MultipartBody.Part> mName);

    /**
     * Multipart POST whose payload is a list of String, matching uploadFile2. A single upload can
     * therefore report several results.
     */
    @Multipart
    @POST
    Call<BaseEntity<List<String>>> uploadPhoto(@Url String url,
                                               @HeaderMap Map<String, String> header,
                                               @PartMap Map<String, RequestBody> photoBody,
                                               @Part List<MultipartBody.Part> mName);
}
