// Stand-in for the Weibo SDK's BaseResponse: the result of a share (0 done, 1 cancelled, 2 failed), written from its callers.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
}
