/*
 * Collects the HTTP addresses the app calls as string constants, plus one helper that picks a
 * share thumbnail. Entries come in two forms. Bare paths have no scheme or host and only become
 * request addresses once a caller joins them to a base. Absolute URLs are either written out in
 * full or built by concatenating one of the base constants below with a path. Every field is a
 * static final String built only from literals and other such constants, so each is a compile-time
 * constant that javac copies into the classes that read it, and a changed value only takes effect
 * in callers that are recompiled.
 */
package net.calrolix.playticketbar.calrolix.base.constant;

import android.text.TextUtils;

/**
 * Declares only static members, so code reads each value through the class name, and every field
 * is public, so any part of the app can refer to it directly.
 */
public class HttpUrls {
    //正式服
    public static final String LOCCATIONUPLOAD = "http://dev.service.example:7070/position/monitor/savePosition";
    /**
     * Holds only host, port and a trailing slash with no scheme, so a caller has to add the scheme
     * before it forms a usable URL.
     */
    public static final String LOCATION = "dev.service.example:7070/";
    /**
     * Base address ending in a slash. Unlike HBENDPOINT and BENDPOINTURL, no other constant in
     * this class is built from it, so any joining of it with the bare paths below happens outside
     * this class.
     */
    public static final String ENDPOINT = "http://api.service.example:8080/";    //正式
    public static final String HBENDPOINT = "http://hb.service.example:80/";
    public static final String BENDPOINTURL = "http://bao.service.example:80/";

    //登陆注册模块
    public static final String LOGINURL = "users/login";    //登陆
    public static final String REGISTERCOMMIT = "users/register";   //注册提交+忘记密码提交 （手机号注册）
    public static final String THIRDLOGINURL = "users/thirdPlatformpLogin";   //第三方登陆
    public static final String THIRDBINDLISTURL = "users/thirdBindInfo";   //第三方绑定列表
    public static final String THIRDBINDURL = "users/thirdLoginBind";    //第三方绑定
    public static final String FORGETPASS = "users/updatePwd";  //忘记密码
    public static final String EDITPHONE = "users/changePhone";     //修改手机号
    public static final String CANCELACCOUNT = "users/logOff";  //账号注销
    public static final String VERSIONCHECK = "users/versionCheck"; //版本更新
    public static final String INDENTITYCARDINFO = "users/indentityCardInfo";       //个人信息
    /**
     * Holds exactly the same path as INDENTITYCARDINFO on the previous line, so both names reach
     * one endpoint. They are separate literals, so editing one leaves the other unchanged.
     */
    public static final String FISTBINDPLAYPASSWORD = "users/indentityCardInfo";   //绑定支付密码
    public static final String INFORMATIONS = "users/edit";  //保存个人信息
    public static final String INFORMATIONSUSER = "users/editSet";  //保存个人信息
    public static final String INDUSTRY = "industry/menus";  //行业菜单
    public static final String GETINFORMATIONSUSER = "users/userDetail";  //获取个人信息
    public static final String SECRETPWD = "users/setUserSecretPwd";    //设置支付密码
    /**
     * Names the same endpoint as SECRETPWD but with a leading slash, so the two strings are not
     * equal and any code that compares or concatenates them sees different values.
     */
    public static final String SETUSERSECRETPWD = "/users/setUserSecretPwd";    //设置支付密码
    public static final String VERSIONINTRO = "system/versionIntro";    //版本说明
    public static final String TESTGETCODE = "users/pollCode";  //轮询扫码登陆
    public static final String FEEDBACK = "system/feedBack";  //意见反馈
    public static final String QUERYHOMEADVER = "system/queryhomeAdvertise";  //广告获取
    public static final String LOGINOUT = "users/exit";  //退出登录
    public static final String EDITMYINTRODUCE = "users/editMyIntroduce";  //个人名片修改
    public static final String FOLLOW = "users/follow";  //关注
    public static final String AREA = "account/followerlist";  //关注列表
    public static final String QUERYAUTHENTICATIONBYUID = "verify/queryAuthenticationByUid";  //个人认证信息
    public static final String AUTHENTICATION = "verify/authentication";  //认证
    public static final String SAVEAUTHENTICATION = "verify/saveAuthentication";  //保存认证
    public static final String AUTHENTICATIONCARD = "verify/authenticationCard";  //身份证认证
    public static final String UPDATEAUTHENTICATIONCARD = "verify/updateAuthenticationCard ";  //修改身份证认证
    public static final String AUTHENTICATIONDRIVING = "verify/authenticationDriving";  //驾驶证认证
    public static final String UPDATEAUTHENTICATIONDRIVING = "verify/updateAuthenticationDriving";  //修改驾驶证认证
    /**
     * The only https entry in the class. Its query string ends at access_token=, so callers append
     * the token value directly to the end of the string rather than adding a new parameter.
     */
    public static final String BAIDUFACE = "https://aip.baidubce.com/rest/2.0/face/v2/faceverify?access_token=";  //百度人脸验证
    /**
     * Uses the user/ prefix rather than users/ like the login entries; GETMESRECEIVE,
     * UPDATEMESRECEIVE and the two privacy entries also use user/, and the two prefixes are
     * different path segments.
     */
    public static final String GET_USERINFO_BY_ID = "user/profile";
    public static final String ADDINVITATIONCODE = "mine/addInvitationCode";  //填写邀请码
    public static final String COUPONHOMEURL = BENDPOINTURL+"merchant/store/getcoupon";  //蜂窝小站
    public static final String COUPONLIST = BENDPOINTURL+"api/citycoupon/couponlist";  //优惠劵列表
    public static final String USERCOUPON = BENDPOINTURL+"api/usercoupon/list";  //用户优惠劵列表
    public static final String CALL_MANAGER = BENDPOINTURL + "api/city/getownerinfo";   //行业顾问电话
    /**
     * This entry and the six red_packets entries after it are each HBENDPOINT plus a path, so
     * pointing HBENDPOINT at another server moves all seven once their callers are recompiled.
     */
    public static final String GET_RED_PACKET = HBENDPOINT +"red_packets/receive";//红包领取接口
    public static final String SEND_RED_PACKET = HBENDPOINT +"red_packets/send";//普通红包发送接口
    public static final String RED_PACKET_SEND = HBENDPOINT +"red_packets/sendRedAll";//查询发送的红包
    public static final String RED_PACKET_RECEIVED = HBENDPOINT +"red_packets/selfRevicedatil";//查询收到的红包
    public static final String RED_PACKET_STATUS = HBENDPOINT +"red_packets/getStatus";//查询红包状态
    public static final String RED_PACKET_DETAIl = HBENDPOINT +"red_packets/recivedatil";//查询红包信息
    public static final String REDDTAIL = HBENDPOINT +"red_packets/reddtail";//红包详情
    public static final String CARTRADINGCARTRADINGCLICK = "carTrading/carTradingClick ";  //（我iu圈-车来车往）点击头像显示信息框查看     （添加人脉）
    /**
     * Absolute URL on a host with no explicit port, so the http default of 80 applies. The other
     * entries on this host are also typed out in full rather than built from a base constant.
     */
    public static final String CHECKTOKEN = "http://im.service.example/api/checkToken";  //用户登录验证
    public static final String ONECITY_DETAIL = BENDPOINTURL+ "api/city/detail";  //城市信息
    public static final String ONECITY_TOP_NOTICE = BENDPOINTURL+ "/api/city/topnotice";  //城市置顶公告
    public static final String INDEXDETAIL = BENDPOINTURL+ "api/city/indexdetail";  //同城首页详情
    public static final String TONGCITY_SEACRCHLIST = BENDPOINTURL+ "api/city/searchlist";  //同城搜索列表
    public static final String GETCATEGORY = BENDPOINTURL+ "api/category/getcategory";  //分类
    public static final String INVITEFRIENDS = "mine/retrieveMyInvitationRewards";  //邀请好友
    public static final String MYINVITATION = "mine/retrieveMyInvitationList";  //邀请列表


    //圈子模块
    public static final String ADDCARTRADING = "carTrading/addCarTrading";  //发送车购信息
    /**
     * The carTrading entries are bare paths like the users/ ones above, so they rely on a base
     * supplied by the caller rather than on any base constant in this class.
     */
    public static final String GETCARTRADING = "carTrading/getCarTrading";  //车来车往信息
    public static final String TRANSCODINGTOWAV = "carTrading/voice";  //车购上传到ucloud
    public static final String INSERTCARPICTURE = "carTrading/insertCarPicture";  //录入车购图片
    public static final String UPDATECARTRADINGSTATUS = "carTrading/updateCarTradingStatus ";  //车来车往禁用帖子


    //车来车往
    public static final String CURIDORDERITEM = "http://im.service.example/order/curidOrderItem";  //（车来车往）订单分享渲染
    public static final String SEARCHSEARCHCARTRADING = "search/searchCarTrading";  //车来车往chazhao
    public static final String SEARCHSEARCHEMPLOYMENT = "search/searchEmployment";  //招聘搜索
    public static final String GETQULIST = "http://im.service.example/order/getCdAreaUrl"; //区域
    public static final String GETDICTLIST = "http://im.service.example/order/queryDictList"; //我iu圈-车来车往-车货数据服务字典
    public static final String UPDATEJOBINFOSTATUS = "userFollow/updateJobInfoStatus"; //修改审核状态
    public static final String USERFOLLOWJOBINFOCLICK = "/userFollow/jobInfoClick"; //点击头像刷新信息
    public static final String GETJOBINFO = "/userFollow/getJobInfo"; //招聘信息
    public static final String QUERY_FOLLOW_INDUSTRY = "userFollow/userFollowList"; //关注的行业列表
    public static final String CANCEL_FOLLOW_INDUSTRY = "userFollow/updateUserFollow"; //取消关注行业

    public static final String QUERYHIGHWAYCONDITION_HIGHWAYCONDITON = "queryHighwayCondition/highwayConditon"; //路况的查询
    public static final String SENDROADINFO = "queryHighwayCondition/addHighwayConditon"; //路况的发布

    //社区
    public static final String QUERY_ACTIVE = "trends/queryActive"; //（我iu圈-找活动-活动列表/社区）/根据不同类型查询
    public static final String QUERY_MINE_ACTIVE = "trends/queryUserActive"; //（我iu圈-找活动-活动列表/个人中心）查询个人活动
    public static final String HAIR_ACTIVE = "trends/addActive"; //新增活动
    public static final String EDITDYNAMIC = "/trends/alterActive";  //编辑动态
    /**
     * The store and income entries in this block are full URLs built from BENDPOINTURL, while
     * neighbours such as ADDWITHDRAW and INITADDUSERWITHDRAW are bare paths. Which form a constant
     * has decides whether its caller must supply a base.
     */
    public static final String EDIT_STORE_DETAIL = BENDPOINTURL+"api/store/edit";  //修改站点信息
    public static final String STORE_DETAIL = BENDPOINTURL+"api/store/detail";  //站点信息
    public static final String STORE_HOME_DETAIL = BENDPOINTURL+"api/store/home";  //站点首页
    public static final String STORE_STORELIST = BENDPOINTURL+"api/store/getlist";  //站点列表
    public static final String MYINCOMEE = BENDPOINTURL+"api/income/myincome";  //我的收入
    public static final String ADDWITHDRAW = "userWithdraw/add";  //提现添加
    public static final String INITADDUSERWITHDRAW = "userWithdraw/initAddUserWithdraw";  //提现初始选择
    public static final String INITADDSTOREWITHDRAW = BENDPOINTURL+"api/income/getuserbankcard";  //添加门店提现
    public static final String STOREDRAWCASH = BENDPOINTURL+"api/income/drawcash";  //添加门店提现提交
    public static final String SHARE_ACTIVE = "trends/activeShare"; //（我iu圈-找活动-分享）分享
    public static final String CANCELPRAISE_ACTIVE = "trends/cancelPraise"; //（我iu圈-找活动-取消点赞）取消点赞
    public static final String COMMENT_ACTIVE = "trends/addComment"; //（我iu圈-找活动-评论）评论
    public static final String PRAISE_ACTIVE = "trends/praise"; //（我iu圈-找活动-点赞）点赞
    public static final String QUERY_COMMENT = "trends/queryComment"; //（我iu圈-找活动-评论列表）查看评论
    public static final String QUERY_PRAISE = "trends/queryPraise"; //（我iu圈-找活动-点赞列表）查看点赞
    public static final String QUERY_SHARE = "trends/queryShare"; //（我iu圈-找活动-分享列表）查看分享
    /**
     * The path segment is updateActive while the constant is named for deletion; DELETE_COMMENT
     * and DELETECOMMENTCHILD follow the same pattern with updateComment and updateCommentChild, so
     * searching by path and searching by name find different things.
     */
    public static final String DELETE_ACTIVE = "trends/updateActive"; //（我iu圈-找活动-删除活动）删除活动
    public static final String DELETE_COMMENT = "trends/updateComment"; //（我iu圈-找活动-删除评论）删除评论
    public static final String FIND_ADDEVENTAPPLY = "trends/addEventApply"; //（找活动-活动报名-提交次京）活动报名提交
    public static final String FIND_ADDGROUPAPPLY = "group/addGroupApply"; //（找商会-搜索-商会详情-申请加入-提交）申请加入
    public static final String FIND_GROUPDETAIL = "group/groupInfo"; //商会详情
    public static final String FIND_EVENTAPPLYLIST = "trends/queryEventApply"; //（我iu圈-找活动-活动报名消息）活动报名列表
    public static final String FIND_STICK = "trends/queryStickRecord";
    public static final String FIND_HERD_GRID = "group/classList";
    public static final String FIND_DETAIL = "trends/queryDetail";
    public static final String FIND_DEATIL_STICK = "trends/stick";
    public static final String FIND_DEATIL_CANCELSTICK = "trends/cancelStick";
    public static final String FIND_SEARCH_HERD = "search/searchGroup"; //（找活动-搜索）
    public static final String FIND_SEARCH_EVENT = "search/searchEvent"; //（找活动-搜索）
    public static final String FIND_SEARCH_ARTICLE = "trends/queryActiveBySearchKey"; //（找活动-搜索）
    public static final String FIND_SEARCH_USER = "search/searchUser"; //用户搜索接口
    public static final String FIND_SEARCH_MORE_DYNAMIC = "search/searchDynamic"; //资讯搜索接口
    public static final String FIND_SEARCH_DEMAND = "search/searchDemand"; //需求文搜索接口
    public static final String FIND_UPDATADEMAND = "trends/updateDemand"; //更新需求文一口价
    public static final String FIND_UPDATAEVENT = "trends/updateEvent"; //更新活动位置
    public static final String FIND_EVENTDETAIL_SHARELIST = "trends/queryAllShare";
    public static final String FIND_EVENTDETAIL_PRAISELIST = "trends/queryAllPraise";
    public static final String FIND_EVENTDETAIL_COMMENTLIST = "trends/queryAllComment";

    //评论子评论
    public static final String ADDCOMMENTCHILD = "trends/addCommentChild"; //添加子评论
    public static final String DELETECOMMENTCHILD = "trends/updateCommentChild"; //删除子评论
    public static final String PRAISECHILD = "trends/praiseChild"; //子评论点赞
    public static final String CANCELPRAISECHILD = "trends/cancelPraiseChild"; //子评论取消点赞

    public static final String REPORTREASONSLIST = "system/reportReason"; //举报原因列表
    public static final String SUBMITTHEREPORT = "system/userReport"; //举报提交

    /**
     * The zalteDex entries share one path prefix but no base constant joins them, so renaming that
     * prefix means editing each literal in this group.
     */
    public static final String USERSREALNAME = "zalteDex/realName"; //实名认证
    public static final String USERSTRANSFERDIALOG = "zalteDex/transferDialog"; //转账初始
    public static final String QUERYTRANSFERDIALOG = "zalteDex/queryTransferDialog"; //查询转账
    public static final String UNIFIEDORDER = "zalteDex/unifiedOrder"; //统一下单

    public static final String SINGTRANSFERACCOUNT = "zalteDex/dialogTransfer"; //转账
    public static final String GET_CHAT_SERVER = "users/wsPrepareUrl"; //IM聊天服务地址
    /**
     * Same path as GETRONGTOKEN near the end of the class. The two are independent literals, so
     * both must change together if the path moves.
     */
    public static final String USERS_GETRONGTOKEN = "users/getRongToken"; //获取融云token

    //金蝶接口
    public static final String GET_MY_BALANCE = "users/searchCharge"; //查看我的余额
    /**
     * The ping/ and bankCard/ entries are bare paths, so although they form one payment group they
     * are sent to whatever base the caller joins them to.
     */
    public static final String RECHARGERESULT = "ping/rechargeResult"; //获取充值结果
    public static final String BALANCETRANSFERCREATE = "ping/balanceTransferCreate"; //获取余额转账结果
    public static final String CREATEWITHDRAWAL = "ping/createWithdrawal"; //余额提现
    public static final String BINDINGBANKCARD = "bankCard/bindingBankCard"; //绑定银行卡（快捷）
    public static final String BINDINGALIORWX = "bankCard/bindingAliOrWx"; //支付宝，微信，银行卡
    public static final String BANKLIST = "bankCard/bankList"; //查询银行卡列表（金蝶支付）
    public static final String SAVEBANKCARD = "bankCard/saveBankCard"; //快捷银行卡添加
    public static final String QUERYBANKCARD = "bankCard/queryBankCard"; //查询银行卡信息
    public static final String MODIFIYCARDNO = "bankCard/modifiyCardNo"; //修改银行卡号
    public static final String DELBANKVCARD = "bankCard/delBankCard"; //解除绑定
    public static final String PLAYALIPAY = "pay/alipay"; //支付宝支付
    public static final String USERFOLLOW_JOBINFO = "/userFollow/JobInfo"; //招聘
    /**
     * Same URL as CANCELSYSTEMORDER and GETSYSTEMORDERLIST further down, so all three names reach
     * one endpoint, and editing one literal does not move the others.
     */
    public static final String UPDATEUSEROPENHISTORY = "http://im.service.example/order/openCdApi";
    public static final String rechargeCreate="ping/rechargeCreate";//充值
    public static final String HIDEMYWALLET="users/hideMyWallet";//隐藏我的钱包

    public static final String MASK_FRIENDS="friends/update";

    //车货对接修改
    public static final String ADDFEE = "http://im.service.example/order/addRwoDataFy"; //订单新增修改
    public static final String MatchOrderLeft = "http://im.service.example/order/queryMyAllOrder"; //查询我的全部订单
    public static final String MatchOrderRIGHT = "http://im.service.example/order/matchingData"; //订单匹配数据
    public static final String GETMESRECEIVE = "user/getMesReceive"; //获取消息提醒
    public static final String UPDATEMESRECEIVE = "user/updateMesReceive"; //设置消息提醒
    public static final String GETFEEBYID = "http://im.service.example/order/queryOrderFeeByOrderId"; //费用列表
    public static final String DELETEORDERFEE = "http://im.service.example/order/delCdOrderFee"; //删除费用
    public static final String GETORDERSLIST = "http://im.service.example/order/getorderslist"; //全部订单列表
    public static final String GETCOMPANYDICTLIST = "http://im.service.example/order/getcompanydictlist"; //车厂列表
    public static final String GETORDERBYID = "http://im.service.example/order/queryByOrderId"; //查询订单信息
    public static final String GETUSERFIRMLIST = "http://im.service.example/order/getUserFirmList"; //客商搜索列表
    public static final String GETSHIPNAME = "http://im.service.example/order/querySelectQuery";
    public static final String GETSYSTEMORDERFEE = "http://im.service.example/order/queryCdOrderFee"; //车厂单费用列表
    public static final String CANCELSYSTEMORDER = "http://im.service.example/order/openCdApi"; //关闭车厂单
    public static final String RECEIPTORDER = "http://im.service.example/order/receiptOrder";
    public static final String SAVESYSTEMORDER = "http://im.service.example/order/saveCdOrder";
    //车货对接 end

    //车货对接
    public static final String GETMARKETORDER = "http://im.service.example/appjsonMarketContent"; //获取货找车信息
    public static final String REFRESHORDER = "http://im.service.example/api/orderTop"; //货找车前刷新
    /**
     * Identical to cancelOrderChi in the order block below; both constants point at the same URL
     * and must be kept in step by hand.
     */
    public static final String APPORDERCHITOOL = "http://im.service.example/app/appOrderChiTool"; //货找车申请工具
    public static final String GETMARKETORDERNUMBER = "http://im.service.example/api/getOrderNumber"; //获取订单数量
    public static final String OPENCDFLOWAPI = "http://im.service.example/order/openCdFlowApi"; //获取订单流程
    public static final String CANCELORDER = "http://im.service.example/app/cancelOrder"; //订单取消
    public static final String QUERYEDIELECTRONPORTOE = "http://im.service.example/app/queryEdiElectronPortOe"; //日志查询
    public static final String QUERYORDERLIST = "http://im.service.example/order/queryOrderList"; //订单查询
    public static final String RELEASEEMPTYCAR = "http://im.service.example/order/apiAjaxAdd"; //发布空车
    public static final String ADDORDER = BENDPOINTURL+"api/bill/addorder"; //账务新增
    public static final String ADDTONGCHENG = BENDPOINTURL+"api/city/add"; //同城发帖
    public static final String COUPONGETAUTHIMG = "mine/getAuthImgWithStoreInfo";
    public static final String UPLOADAUTHIMG = "mine/uploadAuthImg";
    public static final String STORE_BUY_SMSLIST = BENDPOINTURL+"api/sms/smsmarketing";
    public static final String STOREHOMEURL = BENDPOINTURL+"merchant/store/detail"; //店铺通过id查询
    //车货对接 end

    //车货新接口
    public static final String ALL_HOMEPAGE_SEARCH = "search/homePageSearch";  //搜索列表

    //货车对接
    public static final String GETMYORDERLIST = "http://orders.partner.example:59299/app/getMyOrderList"; //我的订单列表
    public static final String GETMYEMPTYCARLIST = "http://im.service.example/order/queryNoCarList"; //我的空车列表

    public static final String AUTHENTICATIONLU = "verify/updateAuthenticationLu";
    public static final String UPLOADSTOREINFO = "mine/uploadStoreInfo";
    public static final String QUERYPRIVACY = "user/queryPrivacy";  //隐私设置查询
    public static final String UPDATEPRIVACY = "user/updatePrivacy";  //隐私设置修改

    //我的
    public static final String USERHOME = "mine/mineMainPage";  //个人主页
    /**
     * The mine/ entries from here to EXPERDEL are bare paths. The exper ones carry a third segment
     * but are joined to a base in the same way.
     */
    public static final String MYDETAILS = "mine/detail";  //我的详情
    public static final String BUSINESSCARD = "mine/retrieveBusinessCard";  //商务名片
    public static final String MYDYNAMIC = "mine/queryMineDynamic";  //我的动态
    public static final String MYJOINDYNAMIC = "mine/queryMineJoin";  //我参与的
    public static final String MYACTIVELIST = "mine/retrieveMyActivitiesList";  //我的活动列表
    public static final String MYDEMAND = "mine/retrieveMyDemandsList";  //我的需求列表
    public static final String RETRIEVEGUESTLIST = "mine/retrieveGuestList";  //访客列表
    public static final String UPLOADAUTH = "mine/retrieveAccountDetails";  //账户明细
    public static final String RETRIEVEACCOUNTDETAILBYLD = "mine/retrieveAccountDetailById";  //账户明细详情
    public static final String RETRIEVECASHDEPDETAILS = "/mine/retrieveCashDepDetails";  //提现明细
    public static final String EXPERADD = "mine/exper/add";  //添加经历
    public static final String EXPEREDIT = "mine/exper/edit";  //编辑经历
    public static final String EXPERDEL = "mine/exper/del";  //删除经历

    //顶部图片集合
    public static final String TOP_PICTURE = "system/getSysAdvertiseList";
    //===== 模块开始=========
    //群组功能模块
    //================================群相关=======================================
    //群管理
    public static final String GROUP_MANAGER = "group/manageGroup";
    //初始化群管理
    public static final String GROUP_MANAGER_INIT = "group/initManageGroup";
    //班级-添加群成员
    public static final String GROUP_ADD_MEMBER = "group/addGroupMembers";
    //班级-删除班级成员
    public static final String GROUP_DELETE_MEMBER = "group/deleteGroupUser";
    //按用户id删除群成员
    public static final String DELETEGROUPUSERBYUID = "group/deleteGroupUserByUid";
    //按用户id查询群成员信息
    public static final String GROUPUSERINFOBYUID = "group/groupUserInfoByUid";
    //班级管理-编辑基本资料
    public static final String GROUP_EDIT = "group/edit";
    //群初始化班级
    public static final String INIT_GROUP_USER = "group/initGroupUser";
    //转让部落
    public static final String TRANSFER_GROUP_MANAGER = "group/chanagGroupManager";
    //群简要信息
    public static final String GROUPGROUPSIMPLEINFO = "group/groupSimpleInfo";
    //群菜单
    public static final String GROUP_GROUPMENU = "group/groupMenu";
    //分享群
    public static final String GROUP_SHAREGROUP = "group/shareGroup";
    //群信息
    public static final String GROUP_GETINFO = "api/group/getInfo";
    //更多群成员
    public static final String GROUP_GETMOREUSER = "api/group/getMoreUser";
    //用户的群信息
    public static final String GROUP_GETUSERGROUPINFO = "api/group/getUserGroupInfo";
    //修改群昵称
    public static final String GROUP_UPDATEGROUPNICKNAME = "api/group/updateGroupNickName";
    //群公告
    public static final String QUERYANNOUNCEMENT = "group/queryAnnouncement";
    /**
     * With QUERYANNOUNCEMENT above, these group/ paths differ only in their final segment (query,
     * insert, update, delete), so each announcement action is chosen purely by the constant used.
     */
    public static final String INSERTANNOUNCEMENT = "group/insertAnnouncement";
    public static final String UPDATEANNOUNCEMENT = "group/updateAnnouncement";
    public static final String DELETEANNOUNCEMENT = "group/deleteAnnouncement";
    //===== 模块开始=========
    //聊天界面相关
    //查询用户订单
    public static final String QUERYUSERORDERBYID = "order/queryUserOrderById";
    /**
     * Differs from COUPONGETAUTHIMG only in its ending, UserInfo versus StoreInfo, so the two
     * constants reach different endpoints despite nearly identical paths.
     */
    public static final String GETAUTHIMG = "mine/getAuthImgWithUserInfo";
    //创建订单
    public static final String CREATEORDER = "order/createOrder";
    //创建充值订单
    public static final String CREATERECHSARGEORDEWR = "order/createRechargeOrder";
    //聊天详情页面-文件上传+多文件上传
    public static final String GROUP_UPLOADfILE = "group/uploadChatFile";
    //聊天详情页面-全部群成员
    public static final String GROUP_CHAT_DETAIL = "group/groupDetail";
    //群成员-禁言
    public static final String GROUP_BANGROUPUSERTALK = "group/banGroupUserTalk";
    //群成员-取消禁言
    public static final String GROUP_REMOVEBANGROUPUSERTALK = "group/removeBanGroupUserTalk";
    //班级-退出班级
    public static final String GROUP_EXIT = "group/quitGroup";
    //===== 模块结束=========
    //====================================我的收藏入口==============================
    public static final String MYCOLLECTIONLIST = "mine/retrieveMyCollectionList";
    public static final String DELETEMYCOLLECTIONLIST = "mine/collection/remove";
    //====================================订单相关==============================
    public static final String zhuanru = "http://im.service.example/app/appMarketOrderTool";//转入或撤回市场单
    /**
     * The order entries in this block are full URLs written out in full on the same host, except
     * queryUserByPhone, which is a bare path and alone needs a base from its caller.
     */
    public static final String sendMarketMessage = "http://im.service.example/api/receiptOrderChat";
    public static final String addCdOrderFeeBatch = "http://im.service.example/order/addCdOrderFeeBatch";//流程生成费用
    public static final String shareOrder = "http://im.service.example/order/getOrderInfoByOrderId";
    public static final String refreshOrder = "http://im.service.example/app/refreshOrderFee";
    public static final String cancelOrderChi = "http://im.service.example/app/appOrderChiTool";
    public static final String getSystemOrder = "http://im.service.example/order/cdAppOrderChiReceipt";
    public static final String CHECKORDERRECEIPT = "http://im.service.example/api/checkOrderReceipt ";//检查该公司是否已下单
    public static final String orderBoolInfo = "http://im.service.example/api/getImOrderFee";
    public static final String uploadfile = "http://im.service.example/upload/uploadFileUcloud";
    public static final String queryUserByPhone = "users/queryUserByPhone";
    public static final String GETSYSTEMORDERLIST = "http://im.service.example/order/openCdApi";
    /**
     * Ends in the same app/getMyOrderList path as GETMYORDERLIST, but on a different host with no
     * explicit port, so the two constants reach different servers.
     */
    public static final String GETORDERMARKETLIST = "http://im.service.example/app/getMyOrderList";




    //==================ucloud配置服务地址=========================
    public static final String UPLOADYGT = "http://im.service.example/upload/uploadFileUcloudMultYgt";
    //===========获取融云token===============
    public static final String GETRONGTOKEN = "users/getRongToken";

    /**
     * Returns the given image address unless TextUtils.isEmpty reports it null or zero-length, in
     * which case it returns a fixed logo URL. The argument is passed back as the same reference,
     * with no trimming or checking of its contents.
     */
    public static String shareThumbnailImg(String img) {
        // For example, both null and "" yield the logo URL, while " " (a single space) has length
        // 1 and is returned unchanged.
        return TextUtils.isEmpty(img) ? "http://static.service.example/logo/512.png" : img;
    }

    //==================公告列表==============================
    public static final String ANNOUNCEMENTLIST = BENDPOINTURL + "api/city/noticelist";


}
