/*
 * Adapts one UserData to a fans list row, with index choosing first-level (0) or second-level (1)
 * presentation. For index 1, the image is blanked, the user id text replaces the nickname, both
 * visibility properties return GONE, and the income text uses the second-fans income. For index 0,
 * the row shows the image and nickname, and the income text combines two income values.
 */
package com.dalvivia.cbm.business.user.fans;

import android.databinding.Bindable;
import android.view.View;

import com.dalvivia.cbm.business.user.UserViewModel;
import com.dalvivia.cbm.model.UserData;

public class FansItemViewModel extends UserViewModel {

    // 0 for first-level fans, 1 for second-level fans
    int index;

    public FansItemViewModel(UserData userData, int index) {
        this.index = index;
        setUserData(userData);
    }

    @Override
    public void setUserData(UserData userData) {
        super.setUserData(userData);
        // After the data is replaced, change notices are raised for four bindable property ids so
        // that bound views re-read their getters.
        notifyPropertyChanged(23);
        notifyPropertyChanged(124);
        notifyPropertyChanged(60);
        notifyPropertyChanged(59);
    }

    @Bindable
    @Override
    public String getUserImg() {
        // A null userData yields empty text here and in the other text getters, so a row never
        // binds a null string.
        if (userData == null) {
            return "";
        }
        if (index == 1) {
            return "";
        }
        return userData.getUserImg();
    }

    @Bindable
    @Override
    public String getNickname() {
        if (userData == null) {
            return "";
        }
        // For second-level fans the nickname slot shows the user id text instead of the name.
        if (index == 1) {
            return getUserIdText();
        }
        return userData.getNickname();
    }

    @Bindable
    public int getSecondLevelVisibility() {
        if (index == 1) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    @Bindable
    public int getFansVisibility() {
        if (index == 1) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    @Bindable
    public String getFansCountText() {
        if (userData == null) {
            return "";
        }
        return String.format("二度粉丝:%s", userData.getFansCountOne());
    }

    @Bindable
    public String getFansIncomeText() {
        if (userData == null) {
            return "";
        }
        if (index == 1) {
            return String.format("粉丝奖:%s", userData.getSecondFansIncome());
        }
        // The two first-level income values are combined with + before formatting; the
        // second-level branch above uses a single value instead.
        return String.format("粉丝奖:%s", userData.getFansIncome1() + userData.getFansIncome2());
    }
}
