/*
 * A plain bean for one push message: every field is stored and returned unchanged by its setter
 * and getter, with no checks.
 */
package com.dalvivia.cbm.model;

/**
 * A push message (also the GeTui payload): type "0" plain, "1" web page, "2" in-app, "101" patch; createtime in ms.
 */
public class PushData {
    private String title;
    private String content;
    /**
     * A String code, so comparisons need equals; nothing here rejects codes outside the listed
     * ones.
     */
    private String type;
    private String url;
    private String jump;
    /**
     * Milliseconds, like the other time fields; note the all-lower-case name, unlike createTime in
     * NoticeData.
     */
    private long createtime;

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

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
