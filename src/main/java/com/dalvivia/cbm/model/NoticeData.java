/*
 * A plain bean for one notice, holding its text and creation time exactly as the setters were
 * given them.
 */
package com.dalvivia.cbm.model;

/**
 * A notice; createTime in ms.
 */
public class NoticeData {
    private String content;
    /**
     * A long in milliseconds, ready for DateUtil.format.
     */
    private long createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
