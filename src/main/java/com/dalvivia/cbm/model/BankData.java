/*
 * Plain bean for one bank entry and the element type of BankResult's list; both fields stay null
 * until set.
 */
package com.dalvivia.cbm.model;

/**
 * A bank: name and logo URL.
 */
public class BankData {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
