/*
 * Plain holder of public fields passed to SPTrackApi.initTrack; isProdEnv treats only environment
 * 0 as production.
 */
package com.velvilor.analytics.api;

import java.util.List;

/**
 * 埋点配置
 */
public class SPTrackOption {
    // 0:生产环境
    public int environment;
    // 埋点sdkVersion
    public String sdkVersion;
    // 埋点aesKey
    public String aesKey;
    // 埋点appId
    public String appId;
    // 服务证书校验
    public List<String> sslCerts;
    // 小程序埋点id
    public String appletId;

    /**
     * 是否是生产环境
     */
    public boolean isProdEnv() {
        return this.environment == 0;
    }
}
