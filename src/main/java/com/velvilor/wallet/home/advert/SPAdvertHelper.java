/*
 * Loads a page's adverts in two steps. loadSwitch gets the position switches, from the cache under
 * SWITCH_CACHE_KEY while the one-hour check allows or else from the switch request, and hands them
 * to a callback that picks the open ids. loadAdverts passes each id with a cached detail straight
 * to the listener and fetches the rest in one contents request, then caches and delivers each
 * result. handleHomeAdvert covers the home's notice, bottom, enter and exit positions, and
 * handleAdvert a single position. A failed switch request ends the chain with nothing delivered.
 */
package com.velvilor.wallet.home.advert;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageListener;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.response.SPAdvertContentsResp;
import com.velvilor.wallet.home.response.SPAdvertSwitchResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the adverts of a page: which positions are on (cached an hour), then each open position's
 * advert (cached per position), and hands every advert to the listener.
 */
public class SPAdvertHelper {
    /**
     * These ids serve as switch keys for SPAdvertUtil.isOpen and as the adCodes sent in the
     * contents request.
     */
    public static final String ADVERT_HOME_ENTER_ID = "HOME_ENTER";
    public static final String ADVERT_HOME_EXIT_ID = "HOME_EXIT";
    public static final String ADVERT_HOME_EXIT_ABANDON_ID = "HOME_EXIT_ABANDON";
    public static final String ADVERT_HOME_NOTICE_ID = "HOME_NOTICE";
    public static final String ADVERT_HOME_BOTTOM_ID = "HOME_BOTTOM";
    public static final String ADVERT_REMAIN_BOTTOM_ID = "REMAIN_BOTTOM";
    /** Cache key of the position switches, as the home reads it. */
    private static final String SWITCH_CACHE_KEY = "advert_switch5.0.1";
    /**
     * The enter advert is also stored under this key, apart from the per-position detail cache.
     */
    private static final String ENTER_CACHE_KEY = "enter_advert_cache5.0.1";

    /**
     * Set to true when the enter or exit position is requested; nothing in this class sets them
     * back to false.
     */
    public boolean isEnterAdvertLoading;
    public boolean isExitAdvertLoading;
    private final Activity mActivity;
    private final SPAdvertImageListener mListener;

    public SPAdvertHelper(Activity activity, SPAdvertImageListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /** The home's adverts: notice, bottom, and enter and exit when their limits allow. */
    public void handleHomeAdvert(final String source, long homeTime, boolean isNewHomePage) {
        loadSwitch(new SwitchReady() {
            @Override
            public void onSwitch(SPAdvertSwitchResp switchResp) {
                List<String> ids = new ArrayList<>();
                addIfOpen(ids, switchResp, ADVERT_HOME_NOTICE_ID);
                addIfOpen(ids, switchResp, ADVERT_HOME_BOTTOM_ID);
                // isOpen is checked first, so showEnterAdvert runs only for an open enter
                // position; both must pass.
                if (SPAdvertUtil.isOpen(switchResp, ADVERT_HOME_ENTER_ID) && SPAdvertUtil.showEnterAdvert(mActivity, switchResp, source)) {
                    isEnterAdvertLoading = true;
                    ids.add(ADVERT_HOME_ENTER_ID);
                }
                if (SPAdvertUtil.isOpen(switchResp, ADVERT_HOME_EXIT_ID) && SPAdvertUtil.showExitAdvert(mActivity, switchResp)) {
                    isExitAdvertLoading = true;
                    ids.add(ADVERT_HOME_EXIT_ID);
                }
                // An empty id list makes loadAdverts return without a request.
                loadAdverts(ids);
            }
        });
    }

    /** The advert of one position, when the position is on. */
    public void handleAdvert(final String advertId) {
        loadSwitch(new SwitchReady() {
            @Override
            public void onSwitch(SPAdvertSwitchResp switchResp) {
                List<String> ids = new ArrayList<>();
                addIfOpen(ids, switchResp, advertId);
                loadAdverts(ids);
            }
        });
    }

    private static void addIfOpen(List<String> ids, SPAdvertSwitchResp switchResp, String id) {
        if (SPAdvertUtil.isOpen(switchResp, id)) {
            ids.add(id);
        }
    }

    private void loadSwitch(final SwitchReady ready) {
        Object cached = SPAdvertCache.getCache(mActivity, SWITCH_CACHE_KEY);
        // Both must hold: a cached object of the switch type, and an unexpired timestamp under
        // SPAdvertCache.ADVERT_SWITCH checked against ONE_HOUR_CACHE.
        if (cached instanceof SPAdvertSwitchResp && !SPAdvertCache.isCacheExpire(SPAdvertCache.ADVERT_SWITCH, SPAdvertCache.ONE_HOUR_CACHE)) {
            ready.onSwitch((SPAdvertSwitchResp) cached);
            return;
        }
        // Start time for the timing report made when the request ends.
        final long start = System.currentTimeMillis();
        new SwitchReq().buildNetCall().sendAsync(new SPGenericNetCallback<SPAdvertSwitchResp>() {
            @Override
            public void onSuccess(@NonNull SPAdvertSwitchResp resp, Object tag) {
                SPAdvertUtil.dotReqSwitchTime(mActivity, start, resp);
                // The switches are cached and timestamped before the callback runs, so a later
                // call within the hour skips the request.
                SPAdvertCache.saveCache(mActivity, SWITCH_CACHE_KEY, resp);
                SPAdvertUtil.saveAdvertSwitchCache(System.currentTimeMillis());
                ready.onSwitch(resp);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // The timing is still reported, with a null response; ready is never called, so no
                // adverts follow.
                SPAdvertUtil.dotReqSwitchTime(mActivity, start, null);
                return true;
            }
        });
    }

    private void loadAdverts(List<String> ids) {
        final List<String> missing = new ArrayList<>();
        for (String id : ids) {
            SPAdvertDetail cached = SPAdvertUtil.getAdvertDetailCache(mActivity, id);
            if (cached != null) {
                // Cached adverts are delivered at once, so the listener may get some ids now and
                // others after the request.
                deliver(id, cached);
            } else {
                missing.add(id);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        SPAdvertUtil.dotReqAdvert(mActivity, missing);
        final long start = System.currentTimeMillis();
        ContentsReq req = new ContentsReq();
        // For example, missing ids HOME_NOTICE and HOME_ENTER are sent as
        // "HOME_NOTICE,HOME_ENTER".
        req.addParam("adCodes", TextUtils.join(",", missing));
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPAdvertContentsResp>() {
            @Override
            public void onSuccess(@NonNull SPAdvertContentsResp resp, Object tag) {
                SPAdvertUtil.dotReqAdvertResult(mActivity, missing, resp);
                // A response without contents caches and delivers nothing.
                if (resp.contents == null) {
                    return;
                }
                for (SPAdvertDetail detail : resp.contents) {
                    SPAdvertUtil.dotReqAdvertTime(mActivity, detail, start, "");
                    SPAdvertUtil.saveAdvertDetailCache(mActivity, detail);
                    if (ADVERT_HOME_ENTER_ID.equals(detail.adCode)) {
                        SPAdvertCache.saveCache(mActivity, ENTER_CACHE_KEY, detail);
                    }
                    // Delivered under the advert's own adCode, so each result reaches the listener
                    // with the position it belongs to.
                    deliver(detail.adCode, detail);
                }
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // One error report covers every id that was requested.
                SPAdvertUtil.dotReqAdvertTimeErr(mActivity, missing, start, error.getMessage());
                return true;
            }
        });
    }

    private void deliver(String id, SPAdvertDetail detail) {
        // Once the activity is finishing, adverts are dropped instead of reaching the listener.
        if (mListener != null && !mActivity.isFinishing()) {
            mListener.onLoadSuccess(id, detail);
        }
    }

    private interface SwitchReady {
        void onSwitch(SPAdvertSwitchResp switchResp);
    }

    static class SwitchReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            return "/advert/v3/querySwitch.htm";
        }
    }

    static class ContentsReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            return "/advert/v3/queryContents.htm";
        }
    }
}
