/*
 * Wraps one Retrofit-generated ApiManagerService in static methods. Apart from getUid, each method
 * hands its arguments to one service method and returns that method's Observable or Call
 * unchanged. When the class loads, its static fields are built in the order they are declared: a
 * 50 MiB on-disk OkHttp cache, an interceptor that switches to cache-only reads while the device
 * is offline, the OkHttpClient, a Gson with a fixed date pattern, the Retrofit instance and the
 * service proxy. Every request shares that one client and cache. Many wrappers sign the caller's
 * map with Sign before sending it. Others forward headers the caller built, send JSON or multipart
 * bodies, or pass parameters alone.
 */
package net.calrolix.playticketbar.calrolix.base.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.LenientGsonConverterFactory;
import net.calrolix.playticketbar.calrolix.advertisement.bean.AdvertisementBean;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.bean.VersionResult;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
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

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

import rx.Observable;

public class ApiManager {
    /**
     * Base URL that Retrofit resolves every relative service path against. Retrofit rejects a base
     * URL that does not end in "/", so the trailing slash must stay.
     */
    private static final String ENDPOINT = "http://api.example:8080/";
    /**
     * Built during class initialization, so App.context must already be set before any member of
     * ApiManager is first touched; otherwise the NullPointerException surfaces as an
     * ExceptionInInitializerError and every later use of the class fails. If getExternalCacheDir
     * returns null, java.io.File treats the null parent as absent and this becomes the relative
     * path "WQBCache".
     */
    static File cacheFile = new File(App.context.getExternalCacheDir(), "WQBCache");
    /**
     * The size limit is 1024 * 1024 * 50 = 52,428,800 bytes. Once stored responses exceed it,
     * OkHttp evicts the least recently used entries.
     */
    static Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
    // Serves cached responses when there is no network connection
    static Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Offline check before sending: FORCE_CACHE makes OkHttp answer only from the disk
            // cache. If nothing is cached for the URL, OkHttp returns a synthetic 504 response
            // rather than reaching the network.
            if (!NetWorkUtil.isNetWorkConnected(App.context)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            // Proceeds with either the original or the cache-forced request; connection failures
            // propagate from here as IOException to the caller's Observable or Call.
            Response response = chain.proceed(request);
            // Connectivity is checked a second time after the response arrives, so if the network
            // state changed during the call, the header branch chosen here can differ from the
            // request branch chosen above.
            if (NetWorkUtil.isNetWorkConnected(App.context)) {
                // A max-age of 0 marks the returned response as stale immediately, so nothing that
                // reads these headers treats it as fresh while the device is online.
                int maxAge = 0;
                response = response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds, which allows a cached response up to 28
                // days past its expiry to be accepted while offline.
                int maxStale = 60 * 60 * 24 * 28;
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;
        }
    };
    /**
     * The single client behind every call. Each timeout is 1000 * 60 = 60,000 ms, or 60 seconds,
     * and retryOnConnectionFailure lets OkHttp silently retry some failed connection attempts. The
     * cache and the interceptor above are attached here, so every wrapper gets the same offline
     * behaviour.
     */
    static OkHttpClient mClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .readTimeout(1000 * 60, TimeUnit.MILLISECONDS)
            .connectTimeout(1000 * 60, TimeUnit.MILLISECONDS)
            .writeTimeout(1000 * 60, TimeUnit.MILLISECONDS)
            .cache(cache)
            .addInterceptor(mInterceptor)
            .build();
    /**
     * Date fields in request and response bodies are written and parsed with this pattern, e.g.
     * year-month-day, a space, then 24-hour time with seconds. A server date in any other shape
     * does not match it.
     */
    private static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();
    /**
     * The converter factory is built from the gson above. RxJavaCallAdapterFactory is what allows
     * service methods to return rx.Observable, while methods declared to return Call use
     * Retrofit's built-in adapter.
     */
    private static final Retrofit sRetrofit = new Retrofit.Builder()
            .baseUrl(ENDPOINT)
            .client(mClient)
            .addConverterFactory(LenientGsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    /**
     * The one service proxy that every wrapper delegates to. Retrofit checks each service method's
     * annotations when that method is first invoked, unless eager validation is enabled, so a bad
     * declaration fails only when its wrapper is first called.
     */
    private static final ApiManagerService apiManager = sRetrofit.create(ApiManagerService.class);

    /**
     * Returns the device IMEI, or the four-character string "null" (not a Java null) when
     * getDeviceId returns null or "", or when anything throws. A thrown case includes a
     * SecurityException without the phone-state permission, or a NullPointerException if
     * getSystemService returns null. Callers must compare against the text "null", not test for
     * null.
     */
    public static String getUid() {
        String uid = "null";
        try {
            TelephonyManager tm = (TelephonyManager) App.context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (imei != null && !imei.equals("")) {
                uid = imei;
            }
        } catch (Exception e) {
            uid = "null";
        }
        return uid;
    }

    /**
     * Login and the following account wrappers up to IndustryRequest take caller-built header and
     * parameter maps and forward them unchanged. No Sign step is applied here, so the caller is
     * responsible for any required headers.
     */
    public static Observable<BaseEntity<UserLoginBean>> loginRequest(Map<String, String> header, Map<String, String> params) {
        return apiManager.loginRequest(header, params);
    }

    public static Observable<JsonObject> getRongToken(Map<String, String> header) {
        return apiManager.getRongToken(header);
    }

    public static Observable<BaseEntity<UserLoginBean>> thirdlogin(Map<String, String> header, Map<String, String> params) {
        return apiManager.thirdlogin(header, params);
    }

    public static Observable<JsonObject> getWXAccessToken(Map<String, String> header) {
        return apiManager.getWXAccessToken(header);
    }

    public static Observable<JsonObject> isExpireAccessToken(Map<String, String> header) {
        return apiManager.isExpireAccessToken(header);
    }

    public static Observable<JsonObject> refreshAccessToken(Map<String, String> header) {
        return apiManager.refreshAccessToken(header);
    }

    public static Observable<JsonObject> getWXUserInfo(Map<String, String> header) {
        return apiManager.getWXUserInfo(header);
    }

    /**
     * The caller's single map is used twice: Sign.headerMap receives it to produce the header
     * argument, and the same map instance is sent as the request data. Any entry in it therefore
     * reaches both the signing input and the payload.
     */
    public static Observable<BaseEntity<List<ThirdBindBean>>> thirdBindList(Map<String, String> header) {
        return apiManager.thirdBindList(Sign.headerMap(header), header);
    }

    public static Observable<BaseEntity<String>> thirdBind(Map<String, String> header) {
        return apiManager.thirdBind(Sign.headerMap(header), header);
    }

    public static Observable<BaseEntity<String>> authCodeRequest(Map<String, String> header, Map<String, String> params) {
        return apiManager.authCodeRequest(header, params);
    }

    public static Observable<BaseEntity<UserLoginBean>> registerRequest(Map<String, String> header, Map<String, String> params) {
        return apiManager.registerRequest(header, params);
    }

    public static Observable<BaseEntity<String>> forgetPasswordRequest(Map<String, String> header, Map<String, String> params) {
        return apiManager.forgetPasswordRequest(header, params);
    }

    /**
     * Needs no input: it signs a fresh empty map and sends a second, separate empty map as the
     * parameters.
     */
    public static Observable<BaseEntity<String>> loginOutRequest() {
        HashMap<String, String> headerFields = new HashMap<>();
        return apiManager.loginOutRequest(Sign.headerMap(headerFields), new HashMap<>());
    }

    public static Observable<BaseEntity<List<IndustryBean>>> IndustryRequest(Map<String, String> header) {
        return apiManager.IndustryRequest(header);
    }

    public static Observable<BaseEntity<String>> followRequest(Map<String, String> header, Map<String, String> params) {
        return apiManager.followRequest(header, params);
    }

    public static Observable<BaseEntity<List<String>>> AreaRequest(Map<String, String> header) {
        return apiManager.AreaRequest(header);
    }

    public static Observable<BaseEntity<UserLoginBean>> InformationCommitRequest(Map<String, String> header, Map<String, String> params) {
        return apiManager.InformationCommitRequest(header, params);
    }

    public static Observable<BaseEntity<UserLoginBean>> editPhoneRequest(Map<String, String> header, Map<String, String> params) {
        return apiManager.editPhoneRequest(header, params);
    }

    /**
     * Sends no parameters; the only header input is a newly created empty map passed through
     * Sign.headerMap.
     */
    public static Observable<BaseEntity<UserLoginBean>> getInformationRequest() {
        HashMap<String, String> headerFields = new HashMap<>();
        return apiManager.getInformationRequest(Sign.headerMap(headerFields));
    }

    /**
     * Multipart upload. Unlike the map-header wrappers, the header here is a single String, and
     * the text fields, file bodies and parts travel as separate arguments. It returns a Call,
     * which does nothing until execute or enqueue, and a Retrofit Call can be run only once; retry
     * with clone().
     */
    public static Call<BaseEntity<UserLoginBean>> uploadFileeditInformationRequest(String header, Map<String, String> parameter, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        return apiManager.uploadFileeditInformationRequest(header, parameter, maps, parts);
    }

    public static Observable<BaseEntity<UserLoginBean>> editInformationRequest(Map<String, String> header) {
        return apiManager.editInformationRequest(Sign.headerMap(header), header);
    }

    public static Observable<BaseEntity<UserHomeBean>> userHomeRequest(@HeaderMap Map<String, String> header) {
        return apiManager.userHomeRequest(header);
    }

    public static Observable<BaseEntity<UserDetailBean>> userDetailsDataRequest(Map<String, String> headMap) {
        return apiManager.userDetailsDataRequest(Sign.headerMap(headMap), headMap);
    }

    /**
     * Adding a work or education entry forwards caller-built headers unsigned, whereas the
     * matching edit-education and both delete wrappers sign a single map themselves.
     */
    public static Observable<BaseEntity<WorkExperience>> jobAddRequest(Map<String, String> header, Map<String, String> body) {
        return apiManager.jobAddRequest(header, body);
    }

    public static Observable<BaseEntity<EducationExperience>> edutionAddRequest(Map<String, String> header, Map<String, String> body) {
        return apiManager.edutionAddRequest(header, body);
    }

    /**
     * Delegates to the service method jobEditTRequest, so search the service interface for that
     * name when changing the endpoint.
     */
    public static Observable<BaseEntity<WorkExperience>> jobEditRequest(Map<String, String> header, Map<String, String> body) {
        return apiManager.jobEditTRequest(header, body);
    }

    /**
     * Unlike jobEditRequest, which takes separate header and body maps, this takes one map and
     * signs it itself.
     */
    public static Observable<BaseEntity<EducationExperience>> edutionEditRequest(Map<String, String> header) {
        return apiManager.edutionEditRequest(Sign.headerMap(header), header);
    }

    /**
     * Deletion sends one map as both the signing input and the payload; the server receives
     * nothing else.
     */
    public static Observable<BaseEntity<String>> jobDeleteRequest(Map<String, String> body) {
        return apiManager.jobDeleteRequest(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<String>> edutionDeleteRequest(Map<String, String> body) {
        return apiManager.edutionDeleteRequest(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<UserLoginBean>> editMyIntroduceRequest(Map<String, String> header) {
        return apiManager.editMyIntroduceRequest(Sign.headerMap(header), header);
    }

    public static Observable<BaseEntity<JsonObject>> feedBackRequest(Map<String, String> parameter) {
        return apiManager.feedBackRequest(Sign.headerMap(parameter), parameter);
    }

    /**
     * Parameterless: signs a fresh empty map and sends only the resulting headers.
     */
    public static Observable<BaseEntity<JsonObject>> reportListRequest() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.reportListRequest(Sign.headerMap(headFields));
    }

    public static Observable<BaseEntity<String>> subitmReportRequest(Map<String, String> parameter) {
        return apiManager.subitmReportRequest(Sign.headerMap(parameter), parameter);
    }


    public static Observable<BaseEntity<InvitationRecords>> inviteFriendReportRequest() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.inviteFriendReportRequest(Sign.headerMap(headFields));
    }

    /**
     * Delegates to retrieveGuestListRequest; the extra "Report" in this wrapper's name has no
     * counterpart in the service method.
     */
    public static Observable<BaseEntity<CallerBean>> retrieveGuestListReportRequest(Map<String, String> parameter) {
        return apiManager.retrieveGuestListRequest(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<BusinessCard>> retrieveBusinessCardRequest(Map<String, String> parameter) {
        return apiManager.retrieveBusinessCardRequest(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<InvitationVO>> retrieveMyInvitationListRequest(Map<String, String> parameter) {
        return apiManager.retrieveMyInvitationListRequest(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<MyActiveBean>> retrieveMyActivitiesList(Map<String, String> header) {
        return apiManager.retrieveMyActivitiesList(Sign.headerMap(header), header);
    }

    public static Observable<BaseEntity<MydemandBean>> retrieveMyDemandList(Map<String, String> header) {
        return apiManager.retrieveMyDemandList(Sign.headerMap(header), header);
    }

    /**
     * Delegates to queryMyDynamicList, while queryMineJoinDynamicList below delegates to
     * queryMyJoinDynamicList; the two return different shapes, one wrapper object and one plain
     * list.
     */
    public static Observable<BaseEntity<MineDynamicEntity>> queryMineHairDynamicList(Map<String, String> header) {
        return apiManager.queryMyDynamicList(Sign.headerMap(header), header);
    }

    public static Observable<BaseEntity<List<DynamicEntity>>> queryMineJoinDynamicList(Map<String, String> header) {
        return apiManager.queryMyJoinDynamicList(Sign.headerMap(header), header);
    }

    public static Observable<BaseEntity<List<BankCard>>> queryBankCardRequest() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.queryBankCardRequest(Sign.headerMap(headFields));
    }

    public static Observable<BaseEntity<String>> addInvitationCode(Map<String, String> body) {
        return apiManager.addInvitationCode(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<AccountDetailVO>> retrieveAccountDetailsRequest(Map<String, String> body) {
        return apiManager.retrieveAccountDetailsRequest(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<AuthImg>> getAuthImgWithUserInfoRequest() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.getAuthImgWithUserInfoRequest(Sign.headerMap(headFields));
    }

    /**
     * Only the header map goes through Sign.headerMap. The Object-valued body map is sent as given
     * and never passed to the signer, so its contents do not feed the signature.
     */
    public static Observable<BaseEntity<JSONObject>> uploadAuthImgRequest(Map<String, String> header, Map<String, Object> body) {
        return apiManager.uploadAuthImgRequest(Sign.headerMap(header), body);
    }

    public static Observable<BaseEntity<PlayYeanMoneyBean>> getYeanPlayRequest(Map<String, String> header) {
        return apiManager.getYeanPlayRequest(Sign.headerMap(header), header);
    }

    public static Observable<BaseEntity<String>> playAlipayRequest(Map<String, String> header) {
        return apiManager.playAlipayRequest(Sign.headerMap(header), header);
    }

    public static Observable<BaseEntity<List<MyCollectionBean>>> retrieveMyCollectionList(Map<String, String> header) {
        return apiManager.retrieveMyCollectionList(Sign.headerMap(header), header);
    }

    /**
     * The data type is left as Object, so callers get whatever Gson builds for the data field
     * without a typed model.
     */
    public static Observable<BaseEntity<Object>> deleteMyCollectionList(Map<String, String> header) {
        return apiManager.deleteMyCollectionList(Sign.headerMap(header), header);
    }

    /**
     * Recharge order creation returns the same PlayYeanMoneyBean type as getYeanPlayRequest, with
     * one signed map as input.
     */
    public static Observable<BaseEntity<PlayYeanMoneyBean>> createRechargeOrder(Map<String, String> parameter) {
        return apiManager.createRechargeOrder(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<List<BankTypeBean>>> bankListRequest() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.bankListRequest(Sign.headerMap(headFields));
    }

    public static Observable<BaseEntity<CardNo>> modifiyCardNo(Map<String, String> parameter) {
        return apiManager.modifiyCardNo(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<BankCard>> saveBankCard(Map<String, String> parameter) {
        return apiManager.saveBankCard(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<BankFistBind>> bindingBankCard(Map<String, String> parameter) {
        return apiManager.bindingBankCard(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<UserLoginBean>> secretPwdRequest(Map<String, String> parameter) {
        return apiManager.secretPwdRequest(Sign.headerMap(parameter), parameter);
    }

    /**
     * Delegates to the service method delteRequest under the same name.
     */
    public static Observable<BaseEntity<String>> delteRequest(Map<String, String> parameter) {
        return apiManager.delteRequest(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<List<SortContactBean>>> queryPrivacy(Map<String, String> parameter) {
        return apiManager.queryPrivacy(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<String>> updatePrivacy(Map<String, String> parameter) {
        return apiManager.updatePrivacy(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<GetMesReceiveBean>> getMesReceive() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.getMesReceive(Sign.headerMap(headFields));
    }

    public static Observable<BaseEntity<String>> updateMesReceive(Map<String, String> parameter) {
        return apiManager.updateMesReceive(Sign.headerMap(parameter), parameter);
    }

    /**
     * Takes no input: the empty map is signed and sent alone. initAddStoreWithdraw below has the
     * same return type but a separate service method.
     */
    public static Observable<BaseEntity<BankListSelectBean>> initAddUserWithdraw() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.initAddUserWithdraw(Sign.headerMap(headFields));
    }


    public static Observable<BaseEntity<AddUserWithdrawBean>> addUserWithdraw(Map<String, String> parameter) {
        return apiManager.addUserWithdraw(Sign.headerMap(parameter), parameter);
    }

    /**
     * Account detail lookup by id. The map is signed and forwarded; the id key it must contain is
     * set by callers.
     */
    public static Observable<BaseEntity<OrderDetailVO>> retrieveAccountDetailById(Map<String, String> header) {
        return apiManager.retrieveAccountDetailById(Sign.headerMap(header), header);
    }

    /**
     * Sends the map as a JSON body instead of form or query parameters. App.getGson(), not this
     * class's gson field, serializes the map, and the body is typed application/json with UTF-8;
     * for example a map {id=5} becomes the text {"id":"5"}. Headers come from
     * Sign.headerMapNoType(null), so no map entry contributes to them.
     */
    public static Observable<BaseEntity<OrderDetailVO>> reddtail(Map<String, String> header) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), App.getGson().toJson(header));
        return apiManager.reddtail(Sign.headerMapNoType(null), body);
    }

    public static Observable<BaseEntity<AdvertisementBean>> queryhomeAdvertise() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.queryhomeAdvertise(Sign.headerMap(headFields));
    }

    public static Observable<BaseEntity<String>> versionIntro(Map<String, String> parameter) {
        return apiManager.versionIntro(Sign.headerMap(parameter), parameter);
    }

    /**
     * The final modifier only prevents reassignment inside this method and has no effect on
     * callers or the request.
     */
    public static Observable<BaseEntity<String>> payToResetThePassword(final Map<String, String> parameter) {
        return apiManager.payToResetThePassword(Sign.headerMap(parameter), parameter);
    }

    /**
     * The data field is parsed into JsonInteger rather than a primitive, so callers read the
     * number through that bean.
     */
    public static Observable<BaseEntity<JsonInteger>> SETUSERSECRETPWD(final Map<String, String> parameter) {
        return apiManager.SETUSERSECRETPWD(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<String>> INDENTITYCARDINFO(final Map<String, String> parameter) {
        return apiManager.INDENTITYCARDINFO(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<String>> rechargeCreate(Map<String, String> body) {
        return apiManager.rechargeCreate(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<User>> queryUserByPhone(Map<String, String> body) {
        return apiManager.queryUserByPhone(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<String>> balanceransfercreate(Map<String, String> body) {
        return apiManager.balanceransfercreate(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<String>> createWithdrawal(Map<String, String> body) {
        return apiManager.createWithdrawal(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<String>> rechargeResult(Map<String, String> body) {
        return apiManager.rechargeResult(Sign.headerMap(body), body);
    }

    /**
     * The response model is a nested type declared inside BindAlipayActivity, so moving or
     * renaming that inner class changes this wrapper's signature.
     */
    public static Observable<BaseEntity<BindAlipayActivity.requestData>> bindingAliOrWx(Map<String, String> body) {
        return apiManager.bindingAliOrWx(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<FrozenFunds>> retrievecashdepdetails(Map<String, String> body) {
        return apiManager.retrievecashdepdetails(Sign.headerMap(body), body);
    }

    /**
     * As with bindingAliOrWx, the result type is nested in an activity class, BillDetailsActivity.
     */
    public static Observable<BaseEntity<BillDetailsActivity.OrderMsg>> queryUserOrderById(Map<String, String> body) {
        return apiManager.queryUserOrderById(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<SimpleGroupDetail>> GROUPGROUPSIMPLEINFO(Map<String, String> body) {
        return apiManager.GROUPGROUPSIMPLEINFO(Sign.headerMap(body), body);
    }

    /**
     * Returns a Call of org.json.JSONObject rather than an Observable of BaseEntity, so the
     * response is not unwrapped into the usual envelope. The type string is passed as a separate
     * first argument ahead of the signed headers.
     */
    public static Call<JSONObject> BAIDUFACE(String type, Map<String, String> body) {
        return apiManager.BAIDUFACE(type, Sign.headerMap(body), body);
    }

    /**
     * The authentication wrappers from here to UPDATEAUTHENTICATIONDRIVING share one pattern: a
     * single map is signed and sent, and UploadUserInfo comes back.
     */
    public static Observable<BaseEntity<UploadUserInfo>> QUERYAUTHENTICATIONBYUID(Map<String, String> body) {
        return apiManager.QUERYAUTHENTICATIONBYUID(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<UploadUserInfo>> AUTHENTICATIONCARD(Map<String, String> body) {
        return apiManager.AUTHENTICATIONCARD(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<UploadUserInfo>> AUTHENTICATIONDRIVING(Map<String, String> body) {
        return apiManager.AUTHENTICATIONDRIVING(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<UploadUserInfo>> AUTHENTICATIONLU(Map<String, String> body) {
        return apiManager.AUTHENTICATIONLU(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<UploadUserInfo>> SAVEAUTHENTICATION(Map<String, String> body) {
        return apiManager.SAVEAUTHENTICATION(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<UploadUserInfo>> UPDATEAUTHENTICATIONCARD(Map<String, String> body) {
        return apiManager.UPDATEAUTHENTICATIONCARD(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<UploadUserInfo>> UPDATEAUTHENTICATIONDRIVING(Map<String, String> body) {
        return apiManager.UPDATEAUTHENTICATIONDRIVING(Sign.headerMap(body), body);
    }


    /**
     * Object-valued maps go through Sign.headerMap2 instead of headerMap; the same map is then
     * sent as the payload.
     */
    public static Observable<BaseEntity<CommentEntity>> ADDCOMMENTCHILD(Map<String, Object> body) {
        return apiManager.ADDCOMMENTCHILD(Sign.headerMap2(body), body);
    }

    /**
     * Parameterless carousel image fetch: signs an empty map and returns a list of Imager beans.
     */
    public static Observable<BaseEntity<List<Imager>>> getLBimage() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.getLBimage(Sign.headerMap(headFields));
    }

    /**
     * Delegates to findHerdGrid; the wrapper name differs in spelling from the service method.
     */
    public static Observable<BaseEntity<List<HerdTypeBeban>>> findHerdrid() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.findHerdGrid(Sign.headerMap(headFields));
    }

    /**
     * Delegates to FindSearchUser, and SearchHerd below delegates to FindSearchHerd.
     */
    public static Observable<BaseEntity<FindSearchPeopleResult>> SearchPeople(Map<String, String> body) {
        return apiManager.FindSearchUser(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<FindSearchHerdResult>> SearchHerd(Map<String, String> body) {
        return apiManager.FindSearchHerd(Sign.headerMap(body), body);
    }

    /**
     * The search results in this group arrive as Java arrays rather than Lists, so callers index
     * them directly and check length, not size().
     */
    public static Observable<BaseEntity<FindActiveListResult[]>> FindSearchActive(Map<String, String> body) {
        return apiManager.FindSearchActive(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<FindBean[]>> FindSearchArticle(Map<String, String> body) {
        return apiManager.FindSearchArticle(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<FindActiveListResult[]>> FindSearchDemand(Map<String, String> body) {
        return apiManager.FindSearchDemand(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<GroupInfoBean>> FindGroupDetail(Map<String, String> body) {
        return apiManager.FindGroupDetail(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<FindActiveListResult>> FindDetail(Map<String, String> body) {
        return apiManager.FindDetail(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<String>> addGroupApply(@HeaderMap Map<String, String> headerMap) {
        return apiManager.addGroupCommit(Sign.headerMap(headerMap), headerMap);
    }

    public static Observable<BaseEntity<String>> addEventApply(@HeaderMap Map<String, String> map) {
        return apiManager.addEventApply(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<EventApplyBean[]>> EventApplyList(@HeaderMap Map<String, String> map) {
        return apiManager.EventApplyList(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<VersionResult>> VersionCheck(Map<String, String> body) {
        return apiManager.VersionCheck(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<String>> UpdateDemand(@HeaderMap Map<String, Object> map) {
        return apiManager.UpdateDemand(Sign.headerMap2(map), map);
    }

    public static Observable<BaseEntity<String>> UpdateEvent(@HeaderMap Map<String, Object> map) {
        return apiManager.UpdateEvent(Sign.headerMap2(map), map);
    }

    /**
     * Delegates to the service method Search_All.
     */
    public static Observable<BaseEntity<SearchAllResutl>> SearchAll(@HeaderMap Map<String, String> map) {
        return apiManager.Search_All(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> deleteCommentChild(Map<String, Object> body) {
        return apiManager.deleteCommentChild(Sign.headerMap2(body), body);
    }

    /**
     * Delegates to FindSearchMoreDynamic and returns an array of DynamicEntity.
     */
    public static Observable<BaseEntity<DynamicEntity[]>> FindSearchDynamic(Map<String, String> body) {
        return apiManager.FindSearchMoreDynamic(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<List<PraiseEntity>>> queryEventPraiseListRequst(Map<String, Object> map) {
        return apiManager.queryEventPraiseList(Sign.headerMap2(map), map);
    }

    public static Observable<BaseEntity<List<CommentEntity>>> queryEventCommentListRequst(Map<String, Object> map) {
        return apiManager.queryEventCommentList(Sign.headerMap2(map), map);
    }

    public static Observable<BaseEntity<List<ShareEntity>>> queryEventShareListRequst(Map<String, Object> map) {
        return apiManager.queryEventShareList(Sign.headerMap2(map), map);
    }

    /**
     * Parameterless: only headers signed from an empty map are sent.
     */
    public static Observable<BaseEntity<StickCountBean>> SendDemandOrEventStick() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.SendDemandOrEventStick(Sign.headerMap(headFields));
    }

    public static Observable<BaseEntity<String>> FindDetailStick(@HeaderMap Map<String, String> map) {
        return apiManager.FindDetailStick(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> FindDetailCancelStick(@HeaderMap Map<String, String> map) {
        return apiManager.FindDetailCancelStick(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<List<ImportContactBean>>> importContact(@HeaderMap Map<String, String> map, @FieldMap Map<String, String> body) {
        return apiManager.importContact(map, body);
    }

    public static Observable<BaseEntity<String>> inviteFriends(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.inviteFriends(header, map);
    }

    public static Observable<BaseEntity<String>> addFriends(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.addFriends(header, map);
    }

    public static Observable<BaseEntity<String>> dealFriends(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.dealFriends(header, map);
    }

    public static Observable<BaseEntity<String>> deleteAppply(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.deleteAppply(header, map);
    }

    /**
     * Header-only calls such as this one carry no parameter map, so anything the server needs must
     * already be in the caller's headers.
     */
    public static Observable<BaseEntity<List<NewFriendBean>>> getNewFriend(@HeaderMap Map<String, String> header) {
        return apiManager.getNewFriend(header);
    }

    public static Observable<BaseEntity<List<SortContactBean>>> getFriends(@HeaderMap Map<String, String> header) {
        return apiManager.getFriends(header);
    }

    public static Observable<BaseEntity<String>> deleteFriend(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.deleteFriend(header, map);
    }

    public static Observable<BaseEntity<CreateGroupEntity>> createGChat(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.createGChat(header, map);
    }

    public static Observable<BaseEntity<List<CustomerBean>>> customerList(@HeaderMap Map<String, String> header) {
        return apiManager.customerList(header);
    }

    public static Observable<BaseEntity<List<GroupBean>>> getGroups(@HeaderMap Map<String, String> headerMap) {
        return apiManager.getGroups(headerMap);
    }

    public static Observable<BaseEntity<String>> importCustomer(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.importCustomer(header, map);
    }

    public static Observable<BaseEntity<String>> deleteCustomer(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.deleteCustomer(header, map);
    }

    public static Observable<BaseEntity<String>> handAddCustomer(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.handAddCustomer(header, map);
    }

    public static Observable<BaseEntity<HandAddCmDetailsBean>> getHandAddCmDetalis(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map) {
        return apiManager.getHandAddCmDetalis(header, map);
    }

    public static Observable<BaseEntity<String>> updateHandAddCustomer(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.updateHandAddCustomer(header, map);
    }

    public static Observable<BaseEntity<String>> setShield(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.setShield(header, map);
    }

    /**
     * Its name suggests a read, but it forwards a data map alongside the headers; how that map is
     * encoded is set by the service method.
     */
    public static Observable<BaseEntity<ShieldBean>> getShield(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.getShield(header, map);
    }

    public static Observable<BaseEntity<String>> setFans(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.setFans(header, map);
    }

    public static Observable<BaseEntity<String>> addCollection(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.addCollection(header, map);
    }

    public static Observable<BaseEntity<List<CustomerBean>>> getBirthdayCm(@HeaderMap Map<String, String> header) {
        return apiManager.getBirthdayCm(header);
    }

    public static Observable<BaseEntity<List<FestivalBean>>> getFes(@HeaderMap Map<String, String> map) {
        return apiManager.getFes(map);
    }

    public static Observable<BaseEntity<String>> addCmCare(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.addCmCare(header, map);
    }

    /**
     * Both maps are Object-valued here, unlike the neighbouring String-valued wrappers, so header
     * and query values are converted to strings by Retrofit when the request is built.
     */
    public static Observable<BaseEntity<List<MainRecordBean>>> getMainRecord(@HeaderMap Map<String, Object> header, @QueryMap Map<String, Object> map) {
        return apiManager.getMainRecord(header, map);
    }

    public static Observable<BaseEntity<String>> deleteRecord(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.deleteRecord(header, map);
    }

    public static Observable<BaseEntity<List<MyCardBean>>> getCardRList(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map) {
        return apiManager.getCardRList(header, map);
    }

    public static Observable<BaseEntity<String>> deleteCard(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.deleteCard(header, map);
    }

    public static Observable<BaseEntity<String>> addCard(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.addCard(header, map);
    }

    public static Observable<BaseEntity<String>> modifyCard(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map) {
        return apiManager.modifyCard(header, map);
    }

    public static Observable<BaseEntity<GroupMemberBean>> getGroupMember(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map) {
        return apiManager.getGroupMember(headers, map);
    }

    public static Observable<BaseEntity<List<CouponBean>>> getCouponList(@HeaderMap Map<String, String> map, @QueryMap Map<String, String> header) {
        return apiManager.getCouponList(map, header);
    }

    public static Observable<BaseEntity<List<CouponBean>>> getBusinessCoupon(@HeaderMap Map<String, String> map, @QueryMap Map<String, String> header) {
        return apiManager.getBusinessCoupon(map, header);
    }

    public static Observable<BaseEntity<List<SortContactBean>>> getMemberList(@HeaderMap Map<String, String> map, @QueryMap Map<String, String> header) {
        return apiManager.getMemberList(map, header);
    }

    public static Observable<BaseEntity<String>> getIsStore(@HeaderMap Map<String, String> map) {
        return apiManager.getIsStore(map);
    }

    public static Observable<BaseEntity<List<LocalBean>>> getLocal(@HeaderMap Map<String, String> header) {
        return apiManager.getLocal(header);
    }

    public static Observable<BaseEntity<PerssionBean>> checkuserpermission(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> headerMap) {
        return apiManager.checkuserpermission(header, headerMap);
    }

    public static Observable<BaseEntity<String>> forbidden(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> headerMap) {
        return apiManager.forbidden(header, headerMap);
    }

    public static Observable<BaseEntity<String>> release(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> headerMap) {
        return apiManager.release(header, headerMap);
    }

    public static Observable<BaseEntity<String>> setServicer(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> headerMap) {
        return apiManager.setServicer(header, headerMap);
    }

    public static Observable<BaseEntity<String>> cancleServicer(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> headerMap) {
        return apiManager.cancleServicer(header, headerMap);
    }

    public static Observable<BaseEntity<String>> subscribe(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> headerMap) {
        return apiManager.subscribe(header, headerMap);
    }

    public static Observable<BaseEntity<String>> grantcoupon(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> headerMap) {
        return apiManager.grantcoupon(header, headerMap);
    }

    public static Observable<BaseEntity<List<FindBean>>> getFindList(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> headerMap) {
        return apiManager.getFindList(header, headerMap);
    }

    /**
     * Takes two plain strings and no maps or Sign step; how key and md5 are placed in the request
     * is defined by the service method.
     */
    public static Observable<BaseEntity<List<HomeTabBean>>> getHomeTab(String key, String md5) {
        return apiManager.getHomeTab(key, md5);
    }

    public static Observable<BaseEntity<List<ConfigBean>>> getCityList(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> headerMap) {
        return apiManager.getCityList(header, headerMap);
    }

    /**
     * Payment call that forwards caller-built headers and body; addOrder below returns the same
     * PayListBean but signs its map itself.
     */
    public static Observable<BaseEntity<PayListBean>> pay(@HeaderMap Map<String, String> head, @FieldMap Map<String, String> body) {
        return apiManager.pay(head, body);
    }

    /**
     * Delegates to queryDynamicRequest; the next wrappers also map to service names spelled
     * differently (queryMineDynamicReequest, queryPraiseRequest, queryShareReequest).
     */
    public static Observable<BaseEntity<List<DynamicEntity>>> queryDynamicRquest(Map<String, String> body) {
        return apiManager.queryDynamicRequest(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<MineDynamicEntity>> queryMineDynamicRequest(Map<String, String> body) {
        return apiManager.queryMineDynamicReequest(Sign.headerMap(body), body);
    }

    public static Observable<BaseEntity<String>> hairActiveRequest(Map<String, String> parameter) {
        return apiManager.hairActiveRequest(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<List<PraiseEntity>>> queryPraiseRequst(Map<String, Object> map) {
        return apiManager.queryPraiseRequest(Sign.headerMap2(map), map);
    }

    public static Observable<BaseEntity<List<CommentEntity>>> queryCommentRequst(Map<String, Object> map) {
        return apiManager.queryCommentRequest(Sign.headerMap2(map), map);
    }

    public static Observable<BaseEntity<List<ShareEntity>>> queryShareRequest(Map<String, Object> map) {
        return apiManager.queryShareReequest(Sign.headerMap2(map), map);
    }

    /**
     * The dynamic's hash id travels as its own first argument, separate from the body, and is not
     * passed to Sign.headerMap2; only the body map feeds the signature.
     */
    public static Observable<BaseEntity<String>> praiseActive(String dynamicHashId, Map<String, Object> body) {
        return apiManager.praiseActive(dynamicHashId, Sign.headerMap2(body), body);
    }

    public static Observable<BaseEntity<String>> CancelpraiseActive(Map<String, Object> body) {
        return apiManager.CancelpraiseActive(Sign.headerMap2(body), body);
    }

    public static Observable<BaseEntity<String>> maskUser(Map<String, Object> body) {
        return apiManager.maskUser(Sign.headerMap2(body), body);
    }

    public static Observable<BaseEntity<CommentEntity>> commentActive(Map<String, Object> body) {
        return apiManager.commentActive(Sign.headerMap2(body), body);
    }

    public static Observable<BaseEntity<String>> deleteComment(Map<String, Object> body) {
        return apiManager.deleteComment(Sign.headerMap2(body), body);
    }

    public static Observable<BaseEntity<String>> shareActive(Map<String, Object> body) {
        return apiManager.shareActive(Sign.headerMap2(body), body);
    }

    /**
     * Delegates to deleteActive, not a deleteDynamic service method.
     */
    public static Observable<BaseEntity<String>> deleteDynamic(Map<String, Object> body) {
        return apiManager.deleteActive(Sign.headerMap2(body), body);
    }

    public static Observable<BaseEntity<List<IndustryEntity>>> queryFollowIndustry() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.queryFollowIndustry(Sign.headerMap(headFields));
    }

    /**
     * Delegates to cancelFolllowIndustry under that spelling.
     */
    public static Observable<BaseEntity<String>> cancelFollowIndustry(final Map<String, String> param) {
        return apiManager.cancelFolllowIndustry(Sign.headerMap(param), param);
    }

    /**
     * The multipart wrappers in this group differ only in return type: uploadFile and uploadFile3
     * return a string payload, uploadFile2 a list of strings, and editGroupChat a GroupDetail.
     */
    public static Call<BaseEntity<String>> uploadFile(String header, Map<String, String> parameter, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        return apiManager.uploadFile(header, parameter, maps, parts);
    }

    /**
     * Returns the raw ResponseBody instead of a parsed envelope. The caller must read and close
     * it, because an unclosed OkHttp response body keeps its connection from being released.
     */
    public static Call<ResponseBody> chatUploadFile(String header, Map<String, String> parameter, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        return apiManager.chatUploadFile(header, parameter, maps, parts);
    }

    public static Call<BaseEntity<GroupDetail>> editGroupChat(String header, Map<String, String> parameter, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        return apiManager.editGroupChat(header, parameter, maps, parts);
    }

    public static Call<BaseEntity<List<String>>> uploadFile2(String header, Map<String, String> parameter, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        return apiManager.uploadFile2(header, parameter, maps, parts);
    }

    public static Call<BaseEntity<String>> uploadFile3(String header, Map<String, String> parameter, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        return apiManager.uploadFile3(header, parameter, maps, parts);
    }

    public static Observable<BaseEntity<SingleUser>> getUserInfoById(final Map<String, String> param) {
        return apiManager.getUserInfoById(Sign.headerMap(param), param);
    }

    /**
     * Delegates to getGroupChatDetail; getAllGroupChatDetail below returns the same type from a
     * different endpoint method.
     */
    public static Observable<BaseEntity<GroupChatDetailEntity>> loadGroupChatDetail(Map<String, String> map) {
        return apiManager.getGroupChatDetail(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<GroupChatDetailEntity>> getAllGroupChatDetail(Map<String, String> map) {
        return apiManager.getAllGroupChatDetail(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> updateGroupNickName(Map<String, String> map) {
        return apiManager.updateGroupNickName(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<GroupUserItem>> getGroupUser(Map<String, String> map) {
        return apiManager.getGroupUser(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<List<HighwayConditionEntity>>> getHighwayconditon(Map<String, String> map) {
        return apiManager.getHighwayconditon(Sign.headerMap(map), map);
    }

    /**
     * Same input shape as getHighwayconditon, but the list elements are the nested
     * HighwayConditionEntity.serviceHighwayCondition type.
     */
    public static Observable<BaseEntity<List<HighwayConditionEntity.serviceHighwayCondition>>> getHighwayconditon1(Map<String, String> map) {
        return apiManager.getHighwayconditon1(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> postUserfollowJobinfo(Map<String, String> map) {
        return apiManager.postUserfollowJobinfo(Sign.headerMap(map), map);
    }

    /**
     * Delegates to the service method GETJOBINFO.
     */
    public static Observable<BaseEntity<ListEmploymentEntity>> getJobInfo(Map<String, String> map) {
        return apiManager.GETJOBINFO(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<CarTradingList>> getCarTrading(Map<String, String> map) {
        return apiManager.getCarTrading(Sign.headerMap(map), map);
    }

    /**
     * Multipart upload for second-hand car data, returning an unexecuted Call; postSecondCarInfo
     * below sends the accompanying text fields as a signed map.
     */
    public static Call<BaseEntity<String>> uploadFileedSecondCar(String header, Map<String, String> parameter, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        return apiManager.uploadFileedSecondCar(header, parameter, maps, parts);
    }

    public static Observable<BaseEntity<String>> postSecondCarInfo(Map<String, String> map) {
        return apiManager.postSecondCarInfo(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> sendRoadInfo(Map<String, String> map) {
        return apiManager.sendRoadInfo(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> updatecartradingstatus(Map<String, String> map) {
        return apiManager.updatecartradingstatus(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> updatejobinfostatus(Map<String, String> map) {
        return apiManager.updatejobinfostatus(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> USERFOLLOWJOBINFOCLICK(Map<String, String> map) {
        return apiManager.USERFOLLOWJOBINFOCLICK(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> CARTRADINGCARTRADINGCLICK(Map<String, String> map) {
        return apiManager.CARTRADINGCARTRADINGCLICK(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<CarTradingList>> SEARCHSEARCHCARTRADING(Map<String, String> map) {
        return apiManager.SEARCHSEARCHCARTRADING(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<ListEmploymentEntity>> SEARCHSEARCHEMPLOYMENT(Map<String, String> map) {
        return apiManager.SEARCHSEARCHEMPLOYMENT(Sign.headerMap(map), map);
    }

    /**
     * Sends only the parameter map, with no header argument at all, so any headers come from the
     * service method's own declaration.
     */
    public static Observable<BaseEntity<String>> LOCCATIONUPLOAD(final Map<String, String> param) {
        return apiManager.LOCCATIONUPLOAD(param);
    }

    /**
     * Like LOCCATIONUPLOAD, passes the map alone without Sign.
     */
    public static Observable<BaseEntity<List<BusinessOrder>>> GETMYORDERLIST(Map<String, String> map) {
        return apiManager.GETMYORDERLIST(map);
    }

    /**
     * Delegates to getOneCityDetail.
     */
    public static Observable<BaseEntity<OneCityDetailEntity>> loadOneCityDetail(Map<String, String> map) {
        return apiManager.getOneCityDetail(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<SimpleGroupDetail>> GROUPUSERINFOBYUID(final Map<String, String> param) {
        return apiManager.GROUPUSERINFOBYUID(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<GroupDetail>> DELETEGROUPUSERBYUID(final Map<String, String> param) {
        return apiManager.DELETEGROUPUSERBYUID(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<List<AnnouncementVo>>> QUERYANNOUNCEMENT(final Map<String, String> param) {
        return apiManager.QUERYANNOUNCEMENT(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<AnnouncementVo>> INSERTANNOUNCEMENT(final Map<String, String> param) {
        return apiManager.INSERTANNOUNCEMENT(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<AnnouncementVo>> UPDATEANNOUNCEMENT(final Map<String, String> param) {
        return apiManager.UPDATEANNOUNCEMENT(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<String>> DELETEANNOUNCEMENT(final Map<String, String> param) {
        return apiManager.DELETEANNOUNCEMENT(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<String>> UNIFIEDORDER(final Map<String, String> param) {
        return apiManager.UNIFIEDORDER(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<String>> SINGTRANSFERACCOUNT(final Map<String, String> param) {
        return apiManager.SINGTRANSFERACCOUNT(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<String>> USERSTRANSFERDIALOG(final Map<String, String> param) {
        return apiManager.USERSTRANSFERDIALOG(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<String>> USERSREALNAME(final Map<String, String> param) {
        return apiManager.USERSREALNAME(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<String>> QUERYTRANSFERDIALOG(final Map<String, String> param) {
        return apiManager.QUERYTRANSFERDIALOG(Sign.headerMap(param), param);
    }

    /**
     * From here through CHECKTOKEN, each map-based wrapper passes its single map straight to the
     * service with no Sign step and no header argument; uploadYGT in that range is the one
     * multipart exception.
     */
    public static Observable<BaseEntity<SystemOrder>> GETSYSTEMORDERLIST(final Map<String, String> param) {
        return apiManager.GETSYSTEMORDERLIST(param);
    }

    public static Observable<BaseEntity<BoolOrder>> GETBOOLORDERLIST(final Map<String, String> param) {
        return apiManager.GETBOOLORDERLIST(param);
    }

    public static Observable<BaseEntity<SystemUser>> GETSYSTEMUSER(Map<String, String> param) {
        return apiManager.GETSYSTEMUSER(param);
    }

    public static Observable<BaseEntity<List<BoxType>>> GETDICTLIST(Map<String, String> param) {
        return apiManager.GETDICTLIST(param);
    }

    public static Observable<BaseEntity<List<OrderMarket>>> GETORDERMARKETLIST(Map<String, String> map) {
        return apiManager.GETORDERMARKETLIST(map);
    }

    /**
     * Data is declared as ArrayList rather than List, so the parsed collection type is fixed by
     * this signature.
     */
    public static Observable<BaseEntity<ArrayList<AreaChildrenVo>>> GETQULIST(Map<String, String> param) {
        return apiManager.GETQULIST(param);
    }

    public static Observable<BaseEntity<List<OrderMarket>>> GETMARKETORDER(Map<String, String> param) {
        return apiManager.GETMARKETORDER(param);
    }

    public static Observable<BaseEntity<MarketOrderTypeNumber>> GETMARKETORDERNUMBER(Map<String, String> param) {
        return apiManager.GETMARKETORDERNUMBER(param);
    }

    /**
     * Returns the data as a String array; REFRESHORDER below does the same.
     */
    public static Observable<BaseEntity<String[]>> RELEASEEMPTYCAR(Map<String, String> param) {
        return apiManager.RELEASEEMPTYCAR(param);
    }

    public static Observable<BaseEntity<OrderById>> GETORDERBYID(Map<String, String> param) {
        return apiManager.GETORDERBYID(param);
    }

    public static Observable<BaseEntity<OrderFeeById>> GETFEEBYID(Map<String, String> param) {
        return apiManager.GETFEEBYID(param);
    }

    public static Observable<BaseEntity<SystemOrderShuaXiangBack>> QUERYEDIELECTRONPORTOE(Map<String, String> param) {
        return apiManager.QUERYEDIELECTRONPORTOE(param);
    }

    /**
     * Order-changing calls in this range declare Object data, leaving its shape to callers that
     * inspect it.
     */
    public static Observable<BaseEntity<Object>> CANCELSYSTEMORDER(Map<String, String> param) {
        return apiManager.CANCELSYSTEMORDER(param);
    }

    public static Observable<BaseEntity<List<OrderMarket>>> GETMYEMPTYCARLIST(Map<String, String> param) {
        return apiManager.GETMYEMPTYCARLIST(param);
    }

    public static Observable<BaseEntity<String[]>> REFRESHORDER(Map<String, String> param) {
        return apiManager.REFRESHORDER(param);
    }

    public static Observable<BaseEntity<String>> CANCELORDER(Map<String, String> param) {
        return apiManager.CANCELORDER(param);
    }

    /**
     * Left and right matching use different result types, OrderMatchLeft versus OrderMarket,
     * although both take the same single map.
     */
    public static Observable<BaseEntity<List<OrderMatchLeft>>> MatchOrderLeft(Map<String, String> param) {
        return apiManager.MatchOrderLeft(param);
    }

    public static Observable<BaseEntity<List<OrderMarket>>> MatchOrderRIGHT(Map<String, String> param) {
        return apiManager.MatchOrderRIGHT(param);
    }

    public static Observable<BaseEntity<List<OrderMarket>>> QUERYORDERLIST(Map<String, String> param) {
        return apiManager.QUERYORDERLIST(param);
    }

    public static Observable<BaseEntity<Object>> ISWEITUOREN(Map<String, String> param) {
        return apiManager.ISWEITUOREN(param);
    }

    public static Observable<BaseEntity<zhuanfa>> ZHUANFASYSTEMORDER(Map<String, String> param) {
        return apiManager.ZHUANFASYSTEMORDER(param);
    }

    public static Observable<BaseEntity<List<zhuangxiangyaodian>>> GETCOMPANYDICTLIST(Map<String, String> param) {
        return apiManager.GETCOMPANYDICTLIST(param);
    }

    public static Observable<BaseEntity<List<CarrierOrClient>>> GETUSERFIRMLIST(Map<String, String> param) {
        return apiManager.GETUSERFIRMLIST(param);
    }

    public static Observable<BaseEntity<List<ReturnShipName>>> GETSHIPNAME(Map<String, String> param) {
        return apiManager.GETSHIPNAME(param);
    }

    public static Observable<BaseEntity<List<returnShipCompany>>> GETORDERSLIST(Map<String, String> param) {
        return apiManager.GETORDERSLIST(param);
    }

    /**
     * Returns a Call of returnYGTCode directly, not wrapped in BaseEntity, so the whole response
     * body is parsed into that type.
     */
    public static Call<returnYGTCode> uploadYGT(String header, Map<String, String> parameter, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        return apiManager.uploadYGT(header, parameter, maps, parts);
    }

    public static Observable<BaseEntity<Object>> RELEASESYSTEMORDER(Map<String, String> param) {
        return apiManager.RELEASESYSTEMORDER(param);
    }

    public static Observable<BaseEntity<returnSystemOrderJsonStr>> getSystemOrderDetail(Map<String, String> param) {
        return apiManager.getSystemOrderDetail(param);
    }

    public static Observable<BaseEntity<returnOrdersMoreAreaJsonStr>> getSystemOrderZuoxiang(Map<String, String> param) {
        return apiManager.getSystemOrderZuoxiang(param);
    }

    public static Observable<BaseEntity<List<jsonItemArrJsonStr>>> CURIDORDERITEM(Map<String, String> param) {
        return apiManager.CURIDORDERITEM(param);
    }

    public static Observable<BaseEntity<List<ysFeeArrJsonStr>>> GETSYSTEMORDERFEE(Map<String, String> param) {
        return apiManager.GETSYSTEMORDERFEE(param);
    }

    public static Observable<BaseEntity<ysFeeArrJsonStr>> ADDFEE(Map<String, String> param) {
        return apiManager.ADDFEE(param);
    }

    public static Observable<BaseEntity<Object>> SAVESYSTEMORDER(Map<String, String> param) {
        return apiManager.SAVESYSTEMORDER(param);
    }


    public static Observable<BaseEntity<Object>> DELETEORDERFEE(Map<String, String> param) {
        return apiManager.DELETEORDERFEE(param);
    }

    public static Observable<BaseEntity<ReturnSystemOrderFlow>> OPENCDFLOWAPI(Map<String, String> param) {
        return apiManager.OPENCDFLOWAPI(param);
    }


    /**
     * The wrapper is ORDERFLOWCRUD, but it calls the service method ORDERFLOW.
     */
    public static Observable<BaseEntity<Object>> ORDERFLOWCRUD(Map<String, String> param) {
        return apiManager.ORDERFLOW(param);
    }

    public static Observable<BaseEntity<Object>> cancelReleaseMarket(Map<String, String> param) {
        return apiManager.cancelReleaseMarket(param);
    }

    public static Observable<BaseEntity<Object>> DiaoDu(Map<String, String> param) {
        return apiManager.DiaoDu(param);
    }

    public static Observable<BaseEntity<String>> getSystemOrder(Map<String, String> param) {
        return apiManager.getSystemOrder(param);
    }

    public static Observable<BaseEntity<String>> addCdOrderFeeBatch(Map<String, String> param) {
        return apiManager.addCdOrderFeeBatch(param);
    }

    public static Observable<BaseEntity<Object>> cancelOrderChi(Map<String, String> param) {
        return apiManager.cancelOrderChi(param);
    }

    public static Observable<BaseEntity<ReturnOrderChi>> getOrderChi(Map<String, String> param) {
        return apiManager.getOrderChi(param);
    }

    public static Observable<BaseEntity<Object>> sendMarketMessage(Map<String, String> param) {
        return apiManager.sendMarketMessage(param);
    }

    public static Observable<BaseEntity<Object>> zhuanru(Map<String, String> param) {
        return apiManager.zhuanru(param);
    }

    public static Observable<BaseEntity<Object>> CHECKORDERRECEIPT(Map<String, String> param) {
        return apiManager.CHECKORDERRECEIPT(param);
    }

    public static Observable<BaseEntity<Object>> RECEIPTORDER(Map<String, String> param) {
        return apiManager.RECEIPTORDER(param);
    }

    public static Observable<BaseEntity<OrderBoolInfo>> orderBoolInfo(Map<String, String> param) {
        return apiManager.orderBoolInfo(param);
    }

    public static Observable<BaseEntity<Object>> orderBoolAccept(Map<String, String> map) {
        return apiManager.orderBoolAccept(map);
    }

    /**
     * Shares OrderBoolInfo with orderBoolInfo above. It is distinct from REFRESHORDER, which
     * returns a String array from a different service method.
     */
    public static Observable<BaseEntity<OrderBoolInfo>> refreshOrder(Map<String, String> param) {
        return apiManager.refreshOrder(param);
    }

    public static Observable<BaseEntity<shareOrder>> shareOrder(Map<String, String> param) {
        return apiManager.shareOrder(param);
    }

    public static Observable<BaseEntity<String>> CHECKTOKEN(Map<String, String> param) {
        return apiManager.CHECKTOKEN(param);
    }

    /**
     * Signing resumes from here on: the single map is both passed to Sign.headerMap and sent as
     * the data.
     */
    public static Observable<BaseEntity<String>> CANCELACCOUNT(Map<String, String> param) {
        return apiManager.CANCELACCOUNT(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<IsHideStatus>> HIDEMYWALLET(Map<String, String> param) {
        return apiManager.HIDEMYWALLET(Sign.headerMap(param), param);
    }

    public static Observable<BaseEntity<OneCityManagerEntity>> getOneCityManager(Map<String, String> map) {
        return apiManager.getOneCityManager(Sign.headerMap(map), map);
    }

    /**
     * The data field is parsed as a string-to-string map, so callers look entries up by key
     * instead of through a bean.
     */
    public static Observable<BaseEntity<Map<String, String>>> getTopNotice(Map<String, String> map) {
        return apiManager.getTopNotice(Sign.headerMap(map), map);
    }

    /**
     * Delegates to getGroupMenu; GetShareGroup below delegates to getShareGroup.
     */
    public static Observable<BaseEntity<GroupMenu>> loadGroupMenu(Map<String, String> map) {
        return apiManager.getGroupMenu(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<GroupChatQrCodeBean>> GetShareGroup(Map<String, String> parameter) {

        return apiManager.getShareGroup(Sign.headerMap(parameter), parameter);
    }

    public static Observable<BaseEntity<String>> exitGroupChat(Map<String, String> map) {
        return apiManager.exitGroupChat(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> addGroupMember(Map<String, String> map) {
        return apiManager.addGroupMember(Sign.headerMap(map), map);
    }

    /**
     * Removing a member returns the updated GroupDetail, the same type DELETEGROUPUSERBYUID
     * returns.
     */
    public static Observable<BaseEntity<GroupDetail>> deleteGroupMember(Map<String, String> map) {
        return apiManager.deleteGroupMember(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<GroupUser>> initGroupUser(Map<String, String> map) {
        return apiManager.initGroupUser(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> changerGroupUserMannger(Map<String, String> map) {
        return apiManager.changerGroupUserMannger(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> banGroupUserTalk(Map<String, String> map) {
        return apiManager.banGroupUserTalk(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> removeBanGroupUserTalk(Map<String, String> map) {
        return apiManager.removeBanGroupUserTalk(Sign.headerMap(map), map);
    }

    /**
     * Delegates to the service method transferGroupser.
     */
    public static Observable<BaseEntity<String>> transferGroupUser(Map<String, String> map) {
        return apiManager.transferGroupser(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<GroupManagerEntity>> initGroupManager(Map<String, String> map) {
        return apiManager.initGroupManager(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> groupManager(Map<String, String> map) {
        return apiManager.groupManager(Sign.headerMap(map), map);
    }

    /**
     * Same JSON-body path as reddtail: App.getGson() serializes the map, the body is typed
     * application/json with UTF-8, and headers come from Sign.headerMapNoType(null), independent
     * of the map.
     */
    public static Observable<BaseEntity<SendRedPacketResult>> sendRedPacket(Map<String, String> map) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), App.getGson().toJson(map));
        return apiManager.sendRedPacket(Sign.headerMapNoType(null), body);
    }

    public static Observable<BaseEntity<String>> redPacketStatus(Map<String, String> map) {
        return apiManager.redPacketStatus(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> getRedPacketMoney(Map<String, String> map) {
        return apiManager.getRedPacketMoney(Sign.headerMap(map), map);
    }

    /**
     * Delegates to loadRedPacketDetail.
     */
    public static Observable<BaseEntity<RedDetailsBean>> loadRedPacketDtail(Map<String, String> map) {
        return apiManager.loadRedPacketDetail(Sign.headerMap(map), map);
    }

    /**
     * One empty map instance is both signed and sent, unlike loginOutRequest, which sends a second
     * empty map; redPacketReceivedList below follows the same single-instance pattern.
     */
    public static Observable<BaseEntity<RedRecordsBean>> redPacketSendList() {
        HashMap<String, String> map = new HashMap<>();
        return apiManager.loadRedPacketSendList(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<RedRecordsBean2>> redPacketReceivedList() {
        HashMap<String, String> map = new HashMap<>();
        return apiManager.loadRedPacketReceivedList(Sign.headerMap(map), map);
    }

    /**
     * Passes null to Sign.headerMap instead of an empty map, as getChatServer below does, and
     * sends no parameter map.
     */
    public static Observable<BaseEntity<JsonObject>> getMyBalance() {
        return apiManager.getMyBalance(Sign.headerMap(null));
    }

    public static Observable<BaseEntity<JsonObject>> getChatServer() {
        return apiManager.getChatServer(Sign.headerMap(null));
    }

    /**
     * Store detail read and edit both sign the single map and send it as the data.
     */
    public static Observable<BaseEntity<Store_Detail>> getStore_Detail(Map<String, String> map) {
        return apiManager.getStore_Detail(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> editStore_Detail(Map<String, String> map) {
        return apiManager.editStore_Detail(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<StoreHomeBean>> getStore_Home_Detail() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.getStore_Home_Detail(Sign.headerMap(headFields));
    }

    public static Observable<BaseEntity<UserCouponBean>> getUsercouponList(Map<String, String> map) {
        return apiManager.getUsercouponList(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<MyincomeBean>> getMyincome(Map<String, String> map) {
        return apiManager.getMyincome(Sign.headerMap(map), map);
    }


    /**
     * Delegates to getStore_SMS_List, signing an empty map.
     */
    public static Observable<BaseEntity<SmsListBean>> getSmSList() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.getStore_SMS_List(Sign.headerMap(headFields));
    }

    /**
     * Like GETQULIST, the data is declared as an ArrayList.
     */
    public static Observable<BaseEntity<ArrayList<CategoryBean>>> getCategory() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.getCategory(Sign.headerMap(headFields));
    }

    /**
     * Multipart photo upload that returns a list of strings as its data, the same type as
     * uploadFile2.
     */
    public static Call<BaseEntity<List<String>>> uploadPhoto(String header, Map<String, String> parameter, Map<String, RequestBody> maps, List<MultipartBody.Part> parts) {
        return apiManager.uploadPhoto(header, parameter, maps, parts);
    }


    public static Observable<BaseEntity<BankListSelectBean>> initAddStoreWithdraw() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.initAddStoreWithdraw(Sign.headerMap(headFields));
    }


    /**
     * Store cash withdrawal returns AddUserWithdrawBean, the type addUserWithdraw returns for
     * users.
     */
    public static Observable<BaseEntity<AddUserWithdrawBean>> drawcash(Map<String, String> map) {
        return apiManager.drawcash(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<AuthenticationStoreDetailBean>> getAuthImgWithCompayInfoRequest() {
        HashMap<String, String> headFields = new HashMap<>();
        return apiManager.getAuthImgWithCompayInfoRequest(Sign.headerMap(headFields));
    }

    public static Observable<BaseEntity<List<StoreBean>>> getStoreList(Map<String, String> map) {
        return apiManager.getStoreList(Sign.headerMap(map), map);
    }

    /**
     * Delegates to the lowercase service method addorder and signs the map, whereas pay above
     * forwards caller-built headers.
     */
    public static Observable<BaseEntity<PayListBean>> addOrder(Map<String, String> map) {
        return apiManager.addorder(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<ProclamBean>> getAnnouncementList(Map<String, String> map) {
        return apiManager.getAnnouncementList(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<String>> addTongCheng(Map<String, String> map) {
        return apiManager.addTongCheng(Sign.headerMap(map), map);
    }

    public static Observable<BaseEntity<TongChengBean>> getIndexDetail(Map<String, String> map) {
        return apiManager.getIndexDetail(Sign.headerMap(map), map);
    }

    /**
     * Delegates to GetTongCityList.
     */
    public static Observable<BaseEntity<SearchTongCityListBean>> GettongCityList(Map<String, String> map) {
        return apiManager.GetTongCityList(Sign.headerMap(map), map);
    }

    /**
     * Differs from getCouponList only in the case of one letter. This one signs a single map,
     * while getCouponList takes two caller-built maps and no Sign step.
     */
    public static Observable<BaseEntity<List<ReceiveCouponBean>>> getCouponlist(Map<String, String> map) {
        return apiManager.getCouponlist(Sign.headerMap(map), map);
    }

}
