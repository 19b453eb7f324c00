/*
 * Decides whether the home-page entry and exit adverts may be shown and records each showing,
 * storing everything through SPAdvertCache. Advert details are cached per ad code with a freshness
 * window. Display counts are kept per ad id per calendar day, together with the time of the last
 * showing, and are checked against that ad's entry in the switch response (a minimum interval in
 * minutes and a daily limit). The show checks read what saveEnterAdvertTime and saveExitAdvertTime
 * wrote, so those should be called after each real display. The file also sends report URLs as
 * asynchronous GET requests and forwards request and response events to analytics.
 */
package com.velvilor.wallet.home.advert.util;

import android.content.Context;
import android.text.TextUtils;

import com.velvilor.wallet.bizbase.net.okhttp.request.SPGetRequest;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.bean.SPAdvertSwitch;
import com.velvilor.wallet.home.bean.SPHomeEntryType;
import com.velvilor.wallet.home.response.SPAdvertContentsResp;
import com.velvilor.wallet.home.response.SPAdvertSwitchResp;
import com.velvilor.wallet.home.utils.SPCacheUtil;

import java.util.List;

public class SPAdvertUtil {

    //保存广告开关列表时间
    public static void saveAdvertSwitchCache(long timeStamp) {
        // Only a timestamp is stored under ADVERT_SWITCH; no payload is saved here.
        SPAdvertCache.saveTime(SPAdvertCache.ADVERT_SWITCH, timeStamp);
    }

    //保存详细广告信息
    public static void saveAdvertDetailCache(Context context, SPAdvertDetail obj) {
        // Payload and timestamp share the key ADVERT_DETAIL + adCode, so getAdvertDetailCache hits
        // only when its adId equals this adCode.
        SPAdvertCache.saveCache(context, SPAdvertCache.ADVERT_DETAIL + obj.adCode, obj);
        //保存时间
        SPAdvertCache.saveTime(SPAdvertCache.ADVERT_DETAIL + obj.adCode, System.currentTimeMillis());
    }

    //获取详细广告信息的缓存（先要判断Cache是否过时），过期时返回null
    public static SPAdvertDetail getAdvertDetailCache(Context context, String adId) {
        // Example: a detail saved ten minutes ago is still returned for the three home enter/exit
        // ids, which use the one-hour window, but is null for any other id, which uses the
        // five-minute window.
        long cacheTime;
        if (SPAdvertHelper.ADVERT_HOME_ENTER_ID.equals(adId) ||
                SPAdvertHelper.ADVERT_HOME_EXIT_ID.equals(adId) ||
                SPAdvertHelper.ADVERT_HOME_EXIT_ABANDON_ID.equals(adId)) {
            //首页进入、退出广告使用1小时的缓存
            cacheTime = SPAdvertCache.ONE_HOUR_CACHE;
        } else {
            cacheTime = SPAdvertCache.TIME_CACHE;
        }

        //判断cache是否过期
        if (SPAdvertCache.isCacheExpire(SPAdvertCache.ADVERT_DETAIL + adId, cacheTime)) {
            return null;
        } else {
            //时间还没有过期，可以使用Cache中的内容
            Object obj = SPAdvertCache.getCache(context, SPAdvertCache.ADVERT_DETAIL + adId);
            // The instanceof check covers both the null that getCache returns on failure and a
            // payload of another type; either way the caller gets null and must request again.
            if (obj instanceof SPAdvertDetail) {
                return (SPAdvertDetail) obj;
            }
            return null;
        }
    }

    //记录广告显示次数
    private static void saveShowedTimes(Context context, String adId) {
        // Each ad has three entries: the count payload under this key, the timestamp of the day's
        // first showing under the same key, and the last-shown time under key +
        // ADVERT_NEWEST_TIME.
        String showedTimeKey = SPAdvertCache.ADVERT_SHOW + adId;
        //根据 ADVERT_SHOW + adId 的key获取对应缓存时间时间，
        //如果过期表示已经不是同一天了，需要重新计数
        if (SPAdvertCache.isNaturalDayCacheExpire(showedTimeKey)) {
            //重新计数为1
            SPAdvertCache.saveCache(context, showedTimeKey, 1);
            //将key对应的时间也设置为当前时间
            SPAdvertCache.saveTime(showedTimeKey, System.currentTimeMillis());
        } else {
            //如果key值还没有过期，表示还在当前这一天内，累加显示次数
            int showedTimes = getShowedTimes(context, showedTimeKey);
            // The full key is passed here, because getShowedTimes uses its argument directly as
            // the cache key.
            SPAdvertCache.saveCache(context, showedTimeKey, showedTimes + 1);
        }
        //记录下最后一次广告显示的时间
        SPAdvertCache.saveTime(showedTimeKey + SPAdvertCache.ADVERT_NEWEST_TIME, System.currentTimeMillis());
    }

    //获取广告的显示次数
    private static int getShowedTimes(Context context, String adId) {
        // Callers pass ADVERT_SHOW + adId; the method returns 0 when the entry is missing or is
        // not an Integer.
        Object obj = SPAdvertCache.getCache(context, adId);
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        //默认显示0次
        return 0;
    }

    //判断广告是否达到最多显示次数
    private static boolean canShowAdvert(Context context, SPAdvertSwitchResp advertSwitchResp, String adId) {
        String showedTimeKey = SPAdvertCache.ADVERT_SHOW + adId;
        //key已经过期，表示当前的时间点已经超过了计算次数的时间范围，可以直接显示广告
        if (SPAdvertCache.isNaturalDayCacheExpire(showedTimeKey)) {
            // A new day allows the advert without consulting the switch at all, even when the ad
            // has no entry in the switch response.
            return true;
        } else {
            //判断本次广告的显示是否符合要求
            return isShowAdvert(context, advertSwitchResp, adId, showedTimeKey);
        }
    }

    //根据广告的最小显示间隔时间和最大显示次数判断广告是否进行显示
    private static boolean isShowAdvert(Context context, SPAdvertSwitchResp advertSwitchResp, String adId, String showedTimeKey) {
        // Stays 0 when the last-shown time is missing or not all digits.
        long lastTimeStamp = 0;
        String timeStamp = SPAdvertCache.getTime(showedTimeKey + SPAdvertCache.ADVERT_NEWEST_TIME);
        if (!TextUtils.isEmpty(timeStamp) && TextUtils.isDigitsOnly(timeStamp)) {
            //读取最后一次显示广告的时间点
            lastTimeStamp = Long.parseLong(SPAdvertCache.getTime(showedTimeKey + SPAdvertCache.ADVERT_NEWEST_TIME));
        }

        //通过adid，找到对应广告的switch
        SPAdvertSwitch advertSwitch = getAdvertSwitch(advertSwitchResp, adId);
        //取出显示的按钮
        if (advertSwitch != null) {
            //当前时间距离最后一次显示广告已经超过了最小间隔时间
            if (SPCacheUtil.isCacheDataFailure(lastTimeStamp, (advertSwitch.showLimitInterTime * 1000 * 60))) { // showLimitInterTime单位为分钟
                // An empty showLimit means no daily cap, so only the interval applies.
                if (TextUtils.isEmpty(advertSwitch.showLimit)) {
                    return true;
                }
                int showLimit = Integer.valueOf(advertSwitch.showLimit);
                //取出当前广告已经显示的次数
                int count = getShowedTimes(context, showedTimeKey);
                //如果当前显示的次数小于最大显示次数
                if (count < showLimit) {
                    return true;
                }
            }
        }

        // Reached when the ad has no switch entry, the interval has not passed, or the daily limit
        // is used up.
        return false;
    }

    public static boolean showEnterAdvert(Context context, SPAdvertSwitchResp advertSwitchResp, String ownerType) {
        if (TextUtils.isEmpty(ownerType)) {
            //等于空的表示默认使用自己的广告
            ownerType = SPHomeEntryType.OWN.getType();
        }
        //当前是本地广告 & 没有达到广告的显示上限
        if ("own".equalsIgnoreCase(ownerType) && canShowAdvert(context, advertSwitchResp, SPAdvertHelper.ADVERT_HOME_ENTER_ID)) {
            return true;
        }
        return false;
    }

    public static void saveEnterAdvertTime(Context context) {
        // Call this after the entry advert is actually displayed; it increments today's count and
        // refreshes the last-shown time that canShowAdvert reads.
        saveShowedTimes(context, SPAdvertHelper.ADVERT_HOME_ENTER_ID);
    }

    public static boolean showExitAdvert(Context context, SPAdvertSwitchResp advertSwitchResp) {
        //没有达到广告的显示上限
        if (canShowAdvert(context, advertSwitchResp, SPAdvertHelper.ADVERT_HOME_EXIT_ID)) {
            // The exit check and count both use ADVERT_HOME_EXIT_ID; in this file
            // ADVERT_HOME_EXIT_ABANDON_ID affects only the detail cache window.
            return true;
        }
        return false;
    }

    public static void saveExitAdvertTime(Context context) {
        saveShowedTimes(context, SPAdvertHelper.ADVERT_HOME_EXIT_ID);
    }

    public static void doReport(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            // Fire-and-forget encrypted GET with a null callback, so the outcome is never seen
            // here; null or empty URIs are skipped.
            new SPGetRequest.SPGetRequestBuilder()
                    .url(uri)
                    .isReqNeedEncrypt(true)
                    .isRespNeedDecrypt(true)
                    .build()
                    .sendAsync(null);
        }
    }

    //上报各种链接
    public static void doReport(List<String> urls) {
        if (null == urls || urls.size() <= 0) {
            return;
        }
        // Each URL is sent as its own request; null or empty entries are dropped by the single-URL
        // overload.
        for (String http : urls) {
            doReport(http);
        }
    }

    /**
     * Joins with commas and no trailing comma, so [a, b, c] gives "a,b,c"; a null or empty list
     * gives "", and a null element appends "null".
     */
    public static String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (null == list || list.size() <= 0) {
            return builder.toString();
        }
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            if (i < list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    private static SPAdvertSwitch getAdvertSwitch(SPAdvertSwitchResp advertSwitchResp, String adId) {
        if (null != advertSwitchResp && null != advertSwitchResp.adCodeList && advertSwitchResp.adCodeList.size() > 0) {
            for (SPAdvertSwitch eSwitch : advertSwitchResp.adCodeList) {
                // Returns the first switch whose adCode equals adId; adId must not be null, since
                // equals is called on it.
                if (adId.equals(eSwitch.adCode)) {
                    return eSwitch;
                }
            }
        }
        return null;
    }

    /**
     * 判断广告是否开启
     */
    public static boolean isOpen(SPAdvertSwitchResp advertSwitchResp, String adId) {
        SPAdvertSwitch advertSwitch = getAdvertSwitch(advertSwitchResp, adId);
        // An ad counts as open whenever a switch entry exists for it; none of the entry's fields
        // are checked.
        if (null != advertSwitch) return true;
        return false;
    }

    //广告请求打点
    public static void dotReqAdvert(Context context, List<String> adIds) {
        if (null == adIds || adIds.size() <= 0) {
            return;
        }
        for (String adId : adIds) {
            SPAnalyUtils.addAdvertReq(context, adId, adId);
        }
    }

    //广告请求结果打点
    public static void dotReqAdvertResult(Context context, List<String> adIds, SPAdvertContentsResp resp) {
        if (null == adIds || adIds.size() <= 0) {
            return;
        }
        for (String adId : adIds) {
            if (null != resp) {
                SPAnalyUtils.addAdvertResp(context, adId, resp.resultCode, resp.errorCodeDes, adId);
            } else {
                // A null response is still logged once per id, with code "-1" and a fixed
                // description, so every request gets a result event.
                SPAnalyUtils.addAdvertResp(context, adId, "-1", "resp为null", adId);
            }
        }
    }

    //广告开关请求打点
    public static void dotReqSwitchTime(Context context, long start, SPAdvertSwitchResp resp) {
        // Logs the window from start to the current time.
        SPAnalyUtils.addAdvertSwitchReq(context, start, System.currentTimeMillis(), "");
    }

    //广告详情请求error打点
    public static void dotReqAdvertTimeErr(Context context, List<String> adIds, long start, String errMsg) {
        if (null == adIds || adIds.size() <= 0) {
            return;
        }
        for (String adId : adIds) {
            // Logs one error event per id, with empty strings for the detail fields.
            SPAnalyUtils.addAdvertDetailReq(context, adId, start, System.currentTimeMillis(), "", "", "", "", "", errMsg);
        }
    }

    //广告详情请求打点
    public static void dotReqAdvertTime(Context context, SPAdvertDetail advertDetail, long start, String errMsg) {
        // Each detail field falls back to "" when advertDetail is null, so a failed request can
        // still be logged along with errMsg.
        SPAnalyUtils.addAdvertDetailReq(context, null == advertDetail ? "" : advertDetail.adCode, start, System.currentTimeMillis(), null == advertDetail ? "" : advertDetail.getImgUrl(), null == advertDetail ? "" : advertDetail.landingUrl, null == advertDetail ? "" : advertDetail.adCode, null == advertDetail ? "" : advertDetail.contentId, null == advertDetail ? "" : advertDetail.contentName, errMsg);
    }
}
