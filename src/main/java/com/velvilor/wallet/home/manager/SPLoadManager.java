/*
 * Supplies built-in home data as fresh response objects: the head and balance-page entries, and a
 * one-category grid. Each getter builds its objects from scratch, so callers may reorder or change
 * the returned lists without touching later results. The two private builders fill the fields
 * every entry shares, so the getters only list what differs. The isNewHome flag does not change
 * either result.
 */
package com.velvilor.wallet.home.manager;

import com.velvilor.wallet.home.bean.SPActionType;
import com.velvilor.wallet.home.bean.SPApplicationBean;
import com.velvilor.wallet.home.bean.SPCategoryBean;
import com.velvilor.wallet.home.bean.SPSettingType;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.response.SPApplicationResp;
import com.velvilor.wallet.home.response.SPHomeInfoResp;

import java.util.ArrayList;

/**
 * The built-in home data, shown until the server's arrives (a new copy on each call, since the
 * screens sort it in place).
 */
public final class SPLoadManager {
    /**
     * Created eagerly when the class loads; the instance holds no state, so all callers share it.
     */
    private static final SPLoadManager INSTANCE = new SPLoadManager();

    public static SPLoadManager getInstance() {
        return INSTANCE;
    }

    /** Head entries (bill, balance, bank cards) and balance page entries. */
    public SPApplicationResp getDefaultAppResp(boolean isNewHome) {
        // A new response on every call, so a screen that sorts or edits this one leaves the next
        // call's copy untouched.
        SPApplicationResp resp = new SPApplicationResp();
        // ResultObject starts with empty lists; only elementList is filled here, and the header,
        // balance and settings lists stay empty until a screen sorts the elements into them.
        resp.resultObject = new SPApplicationResp.ResultObject();
        // WALLET_INDEX entries make up the home head, in this order: bill, balance, bank cards.
        resp.resultObject.elementList.add(entry(SPSettingType.WALLET_INDEX, "账单", SPActionType.BILL.getAction(), null));
        resp.resultObject.elementList.add(entry(SPSettingType.WALLET_INDEX, "零钱", SPActionType.REMAIN.getAction(), null));
        // The bank-card entry has no native action, so it opens only through its H5 page.
        resp.resultObject.elementList.add(entry(SPSettingType.WALLET_INDEX, "银行卡", null,
                "http://api.service.example:8080/sdp/h5/bankcard.html"));
        // WALLET_MONEY entries make up the balance page: deposit, withdraw and more services.
        resp.resultObject.elementList.add(entry(SPSettingType.WALLET_MONEY, "充值", SPActionType.DEPOSIT.getAction(), null));
        resp.resultObject.elementList.add(entry(SPSettingType.WALLET_MONEY, "提现", SPActionType.WITHDRAW.getAction(), null));
        resp.resultObject.elementList.add(entry(SPSettingType.WALLET_MONEY, "更多服务", SPActionType.HOMEMORE.getAction(), null));
        return resp;
    }

    /** The home grid: transfer, pay code, deposit, withdraw. */
    public SPHomeInfoResp getDefaultSubResp(boolean isNewHome) {
        // One category holds the four default grid cells, with ids "1" to "4" in display order.
        SPCategoryBean category = new SPCategoryBean();
        category.categoryName = "常用";
        category.subAppList = new ArrayList<>();
        category.subAppList.add(subApp("1", "转账", SPActionType.TRANSFER.getAction()));
        category.subAppList.add(subApp("2", "付款码", SPActionType.PAY_CODE.getAction()));
        category.subAppList.add(subApp("3", "充值", SPActionType.DEPOSIT.getAction()));
        category.subAppList.add(subApp("4", "提现", SPActionType.WITHDRAW.getAction()));
        SPHomeInfoResp resp = new SPHomeInfoResp();
        resp.resultObject = new SPHomeInfoResp.ResultObject();
        resp.resultObject.categoryList = new ArrayList<>();
        resp.resultObject.categoryList.add(category);
        // "GRID" lays the cells out as a plain grid instead of grouping them by category.
        resp.resultObject.showType = "GRID";
        return resp;
    }

    /**
     * Stores the page as its enum name, so pageType holds a string such as the WALLET_INDEX name.
     */
    private static SPApplicationBean entry(SPSettingType page, String name, String nativeUrl, String h5Url) {
        SPApplicationBean bean = new SPApplicationBean();
        bean.pageType = page.name();
        bean.elementName = name;
        bean.nativeUrl = nativeUrl;
        bean.h5Url = h5Url;
        // Every built-in entry is marked as needing login.
        bean.needLogin = "Y";
        return bean;
    }

    private static SPSubApp subApp(String id, String name, String action) {
        SPSubApp app = new SPSubApp();
        app.id = id;
        app.name = name;
        // Each default cell is a native action, so its action string goes into subAppTypeUrl and
        // no web page is involved.
        app.subAppType = "NATIVE";
        app.subAppTypeUrl = action;
        app.needLogin = "Y";
        return app;
    }
}
