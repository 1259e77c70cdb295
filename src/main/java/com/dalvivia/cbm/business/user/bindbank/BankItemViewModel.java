/*
 * Exposes one BankData as a bindable row model for the bank list, returning empty strings when no
 * data is set.
 */
package com.dalvivia.cbm.business.user.bindbank;

import android.databinding.Bindable;

import com.dalvivia.cbm.base.BaseViewModel;
import com.dalvivia.cbm.model.BankData;

public class BankItemViewModel extends BaseViewModel {
    private BankData bankData;

    public BankItemViewModel(BankData bankData) {
        setBankData(bankData);
    }

    public BankData getBankData() {
        return bankData;
    }

    /**
     * Called by the constructor, so each new row model notifies its icon and name fields at once.
     */
    public void setBankData(BankData bankData) {
        this.bankData = bankData;
        // generated data binding property ids of the bound fields
        notifyPropertyChanged(11);
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getIcon() {
        return bankData == null ? "" : bankData.getIcon();
    }

    @Bindable
    public String getName() {
        return bankData == null ? "" : bankData.getName();
    }

}
