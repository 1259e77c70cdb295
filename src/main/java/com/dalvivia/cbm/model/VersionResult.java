package com.dalvivia.cbm.model;

/**
 * Wraps the latest VersionData; data stays null until it is set.
 */
public class VersionResult extends BaseResult {
    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }
}
