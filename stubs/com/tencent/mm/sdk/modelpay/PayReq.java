// Stand-in for the old WeChat SDK's PayReq: the fields of a WeChat pay request, written from its callers.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    /** Every field the WeChat client needs is filled in. */
    public boolean checkArgs() {
        String[] fields = {appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign};
        for (String f : fields) {
            if (f == null || f.isEmpty()) return false;
        }
        return true;
    }
}
