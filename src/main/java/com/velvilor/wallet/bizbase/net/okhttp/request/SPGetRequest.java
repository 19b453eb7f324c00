/*
 * A one-off GET of a full URL, built through SPGetRequestBuilder. sendAsync sends it with no
 * headers, body, content type or tag.
 */
package com.velvilor.wallet.bizbase.net.okhttp.request;

import com.velvilor.core.net.SPNetCallback;
import com.velvilor.core.net.SPNetCall;

/**
 * A plain GET of a full URL (report links and the like).
 */
public class SPGetRequest {
    private final String mUrl;
    private final boolean mReqNeedEncrypt;
    private final boolean mRespNeedDecrypt;

    /**
     * The private constructor means only SPGetRequestBuilder.build creates instances. A URL left
     * unset stays null.
     */
    private SPGetRequest(SPGetRequestBuilder builder) {
        mUrl = builder.url;
        mReqNeedEncrypt = builder.reqNeedEncrypt;
        mRespNeedDecrypt = builder.respNeedDecrypt;
    }

    /** callback may be null: the answer is then not looked at. */
    public void sendAsync(SPNetCallback callback) {
        // A new SPNetCall is made on each call, so the same request can be sent again. The URL
        // also fills the last argument, which SPBaseNetRequest fills with its operation name.
        new SPNetCall(mUrl, "GET", null, null, null, null, mUrl).sendAsync(callback);
    }

    public static class SPGetRequestBuilder {
        private String url;
        private boolean reqNeedEncrypt;
        private boolean respNeedDecrypt;

        public SPGetRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public SPGetRequestBuilder isReqNeedEncrypt(boolean value) {
            reqNeedEncrypt = value;
            return this;
        }

        public SPGetRequestBuilder isRespNeedDecrypt(boolean value) {
            respNeedDecrypt = value;
            return this;
        }

        public SPGetRequest build() {
            return new SPGetRequest(this);
        }
    }
}
