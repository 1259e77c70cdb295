/*
 * Holds the profile page's user, account, order-count and badge data and turns it into display
 * strings and visibility values for data binding. Each setter stores its object and raises change
 * notifications by numeric property id so that bound views read the getters again. While its
 * object is still null, each getter returns a placeholder such as an empty string, "0" or "0.00".
 * UserFragment fills the model piece by piece as its four requests complete, so one group can hold
 * data while the others are still null.
 */
package com.dalvivia.cbm.business.user;

import android.databinding.Bindable;
import android.view.View;

import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.model.AccountData;
import com.dalvivia.cbm.model.BadgeData;
import com.dalvivia.cbm.model.OrderCountData;
import com.dalvivia.cbm.model.UserData;

public class UserViewModel extends ImageInfoModel {

    protected UserData userData;


    protected AccountData accountData;
    protected OrderCountData orderCountData;
    private BadgeData badgeData;

    public OrderCountData getOrderCountData() {
        return orderCountData;
    }

    /**
     * Raises nine numeric property ids after storing the data. A new getter that reads
     * orderCountData will not refresh on screen unless its id is also raised here.
     */
    public void setOrderCountData(OrderCountData orderCountData) {
        this.orderCountData = orderCountData;

        notifyPropertyChanged(41);
        notifyPropertyChanged(33);
        notifyPropertyChanged(34);
        notifyPropertyChanged(42);
        notifyPropertyChanged(43);
        notifyPropertyChanged(39);
        notifyPropertyChanged(40);
        notifyPropertyChanged(35);
        notifyPropertyChanged(36);
    }

    @Bindable
    public String getCount0Text() {
        // The text is empty before data arrives. Afterwards the count is shown as it is, so 3
        // gives "3".
        return orderCountData == null ? "" : String.valueOf(orderCountData.getCount0());
    }

    @Bindable
    public int getCount0Visibility() {
        // Has three states: INVISIBLE while no data has arrived, so the badge keeps its space;
        // GONE when the count is 0; VISIBLE otherwise. For example, a count of 0 gives GONE even
        // though the text getter would return "0".
        return orderCountData == null ? View.INVISIBLE : (orderCountData.getCount0() == 0 ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public String getCount2Text() {
        return orderCountData == null ? "" : String.valueOf(orderCountData.getCount2());
    }

    @Bindable
    public int getCount2Visibility() {
        return orderCountData == null ? View.INVISIBLE : (orderCountData.getCount2() == 0 ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public String getCount3Text() {
        return orderCountData == null ? "" : String.valueOf(orderCountData.getCount3());
    }

    @Bindable
    public int getCount3Visibility() {
        return orderCountData == null ? View.INVISIBLE : (orderCountData.getCount3() == 0 ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public String getCount4Text() {
        return orderCountData == null ? "" : String.valueOf(orderCountData.getCount4());
    }

    @Bindable
    public int getCount4Visibility() {
        return orderCountData == null ? View.INVISIBLE : (orderCountData.getCount4() == 0 ? View.GONE : View.VISIBLE);
    }

    @Bindable
    public String getFansOrderCountAllText() {
        // Unlike the per-status counts, this falls back to "0" rather than an empty string.
        return orderCountData == null ? "0" : String.valueOf(orderCountData.getFansOrderCountAll());
    }

    public AccountData getAccountData() {
        return accountData;
    }

    /**
     * Raises eight numeric property ids after storing the account data, in the same way as
     * setOrderCountData.
     */
    public void setAccountData(AccountData accountData) {
        this.accountData = accountData;

        notifyPropertyChanged(56);
        notifyPropertyChanged(9);
        notifyPropertyChanged(30);
        notifyPropertyChanged(74);
        notifyPropertyChanged(57);
        notifyPropertyChanged(96);
        notifyPropertyChanged(95);
        notifyPropertyChanged(44);
    }

    public UserData getUserData() {
        return userData;
    }

    /**
     * Raises seven property ids. The constructor that takes UserData also goes through this
     * setter.
     */
    public void setUserData(UserData userData) {
        this.userData = userData;

        notifyPropertyChanged(72);
        notifyPropertyChanged(81);
        notifyPropertyChanged(123);
        notifyPropertyChanged(53);
        notifyPropertyChanged(54);
        notifyPropertyChanged(55);
        notifyPropertyChanged(78);
    }

    public UserViewModel(UserData userData) {
        setUserData(userData);
    }

    public UserViewModel() {
    }

    @Bindable
    public String getUserImg() {
        return userData == null ? "" : userData.getUserImg();
    }

    @Bindable
    public String getNickname() {
        return userData == null ? "" : userData.getNickname();
    }

    @Bindable
    public String getUserIdText() {
        // Puts a prefix before the raw user id, so 42 becomes "ID:42".
        return userData == null ? "" : "ID:" + userData.getUserid();
    }

    @Bindable
    public String getFansCountOneText() {
        // These strings are also passed as extras to the fans list screen.
        return userData == null ? "" : String.valueOf(userData.getFansCountOne());
    }

    @Bindable
    public String getFansCountTwoText() {
        return userData == null ? "" : String.valueOf(userData.getFansCountTwo());
    }

    @Bindable
    public String getFansCountAllText() {
        // Falls back to "0", while the two separate fans counts fall back to empty strings.
        return userData == null ? "0" : String.valueOf(userData.getFansCountAll());
    }

    @Bindable
    public String getInviterIdText() {
        if (userData == null) {
            return "";
        }
        // A parent id of 0 is treated as having no inviter and shows nothing. Any other id is
        // appended to a fixed label.
        long parentId = userData.getParentId();
        return parentId == 0 ? "" : "我的邀请人ID:" + parentId;
    }


    @Bindable
    public String getBalanceText() {
        // Amounts are formatted with two decimals in the default locale, so 12.5 becomes "12.50".
        // Without account data, some amount getters show "0.00" and others show an empty string.
        return accountData == null ? "0.00" :
                String.format("%.2f", accountData.getBalance());
    }

    @Bindable
    public String getComeCashText() {
        return accountData == null ? "0.00" : String.format("%.2f", accountData.getComeCash());
    }

    @Bindable
    public String getFansComeCashText() {
        return accountData == null ? "" :
                String.format("%.2f", accountData.getFansComeCash());
    }

    @Bindable
    public String getTotalIncomeText() {
        return accountData == null ? "" : String.format("%.2f", accountData.getTotalIncome());
    }

    @Bindable
    public String getTotalFansIncomeText() {
        return accountData == null ? "0.00" : String.format("%.2f", accountData.getTotalFensiIncome());
    }

    @Bindable
    public String getTuiGuangTotalText() {
        return accountData == null ? "0.00" : String.format("%.2f", accountData.getTuiGuangTotal());
    }

    @Bindable
    public String getTuiGuangJiJiangDaoZhangText() {
        return accountData == null ? "" : String.format("%.2f", accountData.getTuiGuangJiJiangDaoZhang());
    }

    @Bindable
    public String getTuiGuangDingDanShuText() {
        // This is an order count, so it is printed as a plain whole number, with "0" as its
        // fallback.
        return accountData == null ? "0" : String.valueOf(accountData.getTuiGuangDingDanShu());
    }

    public BadgeData getBadgeData() {
        return badgeData;
    }

    /**
     * Raises two property ids after storing the badge data.
     */
    public void setBadgeData(BadgeData badgeData) {
        this.badgeData = badgeData;

        notifyPropertyChanged(37);
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getB1Text() {
        return badgeData == null ? "" : String.valueOf(badgeData.getB1());
    }

    @Bindable
    public int getB1Visibility() {
        // Follows the same three-state rule as the order count badges: INVISIBLE before data, GONE
        // at 0 and VISIBLE otherwise.
        return badgeData == null ? View.INVISIBLE : (badgeData.getB1() == 0 ? View.GONE : View.VISIBLE);
    }

}
