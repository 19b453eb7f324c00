/*
 * Read-only holder for a version-check reply; it has getters but no setters or public constructor.
 */
package net.calrolix.playticketbar.calrolix.base.bean;

/**
 * 版本检查（users/versionCheck）的结果：compareResult 为 1 时服务器版本较新，forceUpdate 为 1 时强制更新
 */
public class VersionResult {

    private String version;
    /**
     * A missing value stays 0, so both flags then read as "not newer" and "not forced" under the
     * checks against 1.
     */
    private int compareResult;
    private int forceUpdate;
    private String feature;
    private String url;

    public String getVersion() {
        return version;
    }

    public int getCompareResult() {
        return compareResult;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getFeature() {
        return feature;
    }

    public String getUrl() {
        return url;
    }
}
