package com.dalvivia.cbm.model;

/**
 * Wraps the URL of an uploaded picture; data stays null until it is set.
 */
public class QiNiuPicResult extends BaseResult {
    private QiNiuPicData data;

    public QiNiuPicData getData() {
        return data;
    }

    public void setData(QiNiuPicData data) {
        this.data = data;
    }

    /**
     * Where an uploaded picture can be read.
     */
    public static class QiNiuPicData {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
