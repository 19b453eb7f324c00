// Stand-in for the AMap location library's AMapNetworkLocationClient: present so that the chat's 查看位置 finds the map library and opens the IM SDK's preview; no location engine, written from its callers (a presence check by name).
package com.amap.api.netlocation;

public class AMapNetworkLocationClient {
}
