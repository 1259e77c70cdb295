/*
 * Bindable wrapper around one BankBindData used by both bind screens. Setters write into that
 * shared object, which is what BankBindActivity checks and submits on save. setBankBindData swaps
 * the object and tells the binding to refresh the bound fields.
 */
package com.dalvivia.cbm.business.user.bindbank;

import android.databinding.Bindable;
import android.text.TextUtils;

import com.dalvivia.cbm.base.BaseViewModel;
import com.dalvivia.cbm.model.BankBindData;

public class BankBindViewModel extends BaseViewModel {
    /**
     * Starts non-null and setBankBindData never replaces it with null, so setters can write
     * without a null check.
     */
    private BankBindData bankBindData = new BankBindData();

    public BankBindData getBankBindData() {
        return bankBindData;
    }

    public void setBankBindData(BankBindData bankBindData) {
        if (bankBindData != null) {
            this.bankBindData = bankBindData;
            // generated data binding property ids of the bound fields
            notifyPropertyChanged(12);
            notifyPropertyChanged(13);
            notifyPropertyChanged(10);
            notifyPropertyChanged(22);
            notifyPropertyChanged(88);
        }
    }

    @Bindable
    public String getName() {
        return bankBindData == null ? "" : bankBindData.getName();
    }

    /**
     * No property change is raised, so bound views are not refreshed by this setter.
     */
    public void setName(String name) {
        bankBindData.setName(name);
    }

    @Bindable
    public String getRegion() {
        if (bankBindData == null) {
            return "";
        }
        String province = bankBindData.getProvince();
        String city = bankBindData.getCity();
        // Empty unless both parts are set, so half a region is never shown.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            return "";
        }

        return String.format("%s%s", province, city);
    }

    @Bindable
    public String getBranchName() {
        return bankBindData == null ? "" : bankBindData.getBranchName();
    }

    public void setBranchName(String branchName) {
        bankBindData.setBranchName(branchName);
    }

    @Bindable
    public String getCardNumber() {
        return bankBindData == null ? "" : bankBindData.getCardNo();
    }

    /**
     * Spaces inserted for display are removed before storing, so the length check on save counts
     * only digits; null and empty input are stored as given.
     */
    public void setCardNumber(String cardNumber) {
        String formatCardNumber = cardNumber;
        if (!TextUtils.isEmpty(cardNumber)) {
            formatCardNumber = cardNumber.replaceAll(" ", "");
        }
        bankBindData.setCardNo(formatCardNumber);
    }

    @Bindable
    public String getAccountName() {
        return bankBindData == null ? "" : bankBindData.getAccountName();
    }

    public void setAccountName(String accountName) {
        bankBindData.setAccountName(accountName);
    }

}
