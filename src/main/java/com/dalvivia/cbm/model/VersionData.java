/*
 * A plain bean for the latest app version: each field is stored and returned unchanged, with no
 * checks or comparisons of its own.
 */
package com.dalvivia.cbm.model;

/**
 * The latest app version; forced 1 means the update cannot be skipped; url is where the apk can be downloaded.
 */
public class VersionData {
    /**
     * An int, so it can be compared numerically with the installed version code, while versionName
     * is free text for display.
     */
    private int versionCode;
    private String versionName;
    private String versionInfo;
    /**
     * An int flag, not a boolean; the class comment gives 1 as forced, and any other value is
     * simply stored as is.
     */
    private int forced;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
