/*
 * A plain bean for one entry of the push history: each field has one getter and one setter that
 * store and return it unchanged, with no checks or conversion.
 */
package com.dalvivia.cbm.model;

/**
 * A push message of the history list; pushtime in ms, type "1" web page, "2" in-app (jump "wish").
 */
public class HistoryPushData {
    private String title;
    private String content;
    /**
     * A long in milliseconds, so it can go straight to DateUtil.format.
     */
    private long pushtime;
    /**
     * Kept as a String, not an int; nothing here limits it to the codes the class comment lists.
     */
    private String type;
    private String url;
    private String jump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPushtime() {
        return pushtime;
    }

    public void setPushtime(long pushtime) {
        this.pushtime = pushtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
