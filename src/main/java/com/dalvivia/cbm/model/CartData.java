/*
 * A plain bean for one cart row, with no checks: each field is stored and returned unchanged
 * through its getter and setter pair, so any value, including a null productModel, is kept as
 * given.
 */
package com.dalvivia.cbm.model;

/**
 * One cart row: the goods in it and the client-side checked/edited flags.
 */
public class CartData {
    private long id;
    /**
     * productid is its own field beside productModel, and nothing here keeps the two in step.
     */
    private long productid;
    private GoodsData productModel;
    /**
     * checked and edited start false in a new instance, and only their setters change them.
     */
    private boolean checked;
    private boolean edited;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductid() {
        return productid;
    }

    public void setProductid(long productid) {
        this.productid = productid;
    }

    public GoodsData getProductModel() {
        return productModel;
    }

    public void setProductModel(GoodsData productModel) {
        this.productModel = productModel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }
}
