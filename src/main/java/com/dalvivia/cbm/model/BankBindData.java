/*
 * Mutable bean of bank card binding fields. The @Parcelable annotation pairs it with
 * BankBindData$$Parcelable, which reads, writes and clones these fields through PGUtils.
 */
package com.dalvivia.cbm.model;

import com.baoyz.pg.Parcelable;

/**
 * The bound bank card; a null id means a new binding.
 */
@Parcelable
public class BankBindData {
    /**
     * A boxed Integer rather than an int, so a missing id stays null and can be told apart from 0;
     * null marks a binding that is not yet saved.
     */
    private Integer id;
    private String name;
    private String province;
    private String city;
    private String branchName;
    /**
     * Kept as a string, so leading zeros survive and no numeric range limits the number's length.
     */
    private String cardNo;
    private String accountName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
