/*
 * Wraps one WishData record for a list row and exposes its name, tags, product count, price
 * bounds, reminder and update flag as bindable values, with fallbacks while no record is set.
 * setWishData swaps the record and notifies each id it lists, so the whole row refreshes.
 * setRemind and setUpdateFlag write through to the record, notify only their own ids, and do
 * nothing when there is no record. Drawables are loaded through the resources of the application
 * instance.
 */
package com.dalvivia.cbm.business.wish;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.model.WishData;

public class WishItemViewModel extends ImageInfoModel {
    private WishData wishData;

    public WishData getWishData() {
        return wishData;
    }

    public void setWishData(WishData wishData) {
        this.wishData = wishData;
        // generated binding property ids
        notifyPropertyChanged(94);
        notifyPropertyChanged(128);
        notifyPropertyChanged(129);
        notifyPropertyChanged(93);
        notifyPropertyChanged(92);
        notifyPropertyChanged(107);
        notifyPropertyChanged(108);
        notifyPropertyChanged(121);
        notifyPropertyChanged(27);
        notifyPropertyChanged(29);
        notifyPropertyChanged(28);
        notifyPropertyChanged(90);
        notifyPropertyChanged(106);
    }

    public WishItemViewModel(){
        super();
    }
    public WishItemViewModel(WishData wishData){
        super();
        setWishData(wishData);
    }
    /**
     * WishListFragment calls this with 0 when a row is opened, so the update marker hides at once
     * without the record being fetched again.
     */
    public void setUpdateFlag(int updateFlag){
        if (wishData != null){
            wishData.setUpdateFlag(updateFlag);
            notifyPropertyChanged(121);
        }
    }
    @Bindable
    public String getDefaultTitle() {
        return "";
    }

    @Bindable
    public String getName() {
        return wishData == null ? "" : wishData.getName();
    }

    @Bindable
    public String getTagsText() {
        if (wishData == null) {
            return "";
        }else {
            String tags = wishData.getTags();
            if (TextUtils.isEmpty(tags)){
                return "";
            }else {
                StringBuilder sb = new StringBuilder();
                // Commas become spaces and each tag keeps a trailing space, so "a,b" gives "a b ".
                String[] tagStrings = tags.split(",");
                for (String tag:tagStrings){
                    sb.append(tag).append(" ");
                }
                return sb.toString();
            }
        }
    }

    @Bindable
    public String getProductCountText() {
        return wishData == null ? "" : String.valueOf(wishData.getProductCount());
    }

    @Bindable
    public int getProductCountVisibility() {
        // INVISIBLE rather than GONE keeps the count's space in the row while the count is zero.
        return (wishData != null && wishData.getProductCount() != 0) ? View.VISIBLE : View.INVISIBLE;
    }

    public void setRemind(int remind) {
        if (wishData != null) {
            wishData.setRemind(remind);
            notifyPropertyChanged(107);
            notifyPropertyChanged(108);
        }
    }

    @Bindable
    public Drawable getRemindIcon() {
        // A missing record shows the same icon as reminders turned off.
        if (wishData == null) {
            return CbmApplication.getInstance().getResources().getDrawable(R.mipmap.no_bell);
        } else if (wishData.getRemind() == 0) {
            return CbmApplication.getInstance().getResources().getDrawable(R.mipmap.no_bell);
        } else {
            return CbmApplication.getInstance().getResources().getDrawable(R.mipmap.bell);
        }
    }

    @Bindable
    public int getRemindVisibility() {
        // Unlike the count and the update flag, a hidden reminder uses GONE and gives up its
        // space.
        return (wishData != null && wishData.getRemind() != 0) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getUpdateFlagVisibility() {
        return (wishData != null && wishData.getUpdateFlag() != 0)? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public boolean isSelectable() {
        return true;
    }

    @Bindable
    public int getSoldOutIconRes() {
        return R.mipmap.sold_out01;
    }

    @Bindable
    public int getSoldOutBadgeRes() {
        return R.mipmap.sold_out01;
    }

    @Bindable
    public String getPriceRangeText() {
        if (wishData == null) return "";
        double smallest = wishData.getPricemin();
        double largest = wishData.getPricemax();
        // Zero counts as an open bound, and doubles print with a decimal. Min 60 and max 89 give
        // "￥60.0-￥89.0", min 200 alone gives "￥200.0以上", and both zero give "全部".
        if (smallest != 0 && largest != 0){
            return "￥" + smallest + "-￥" + largest;
        }else if (smallest != 0){
            return "￥" + smallest + "以上";
        }else if (largest != 0){
            return "￥" + largest + "以下";
        }
        return "全部";
    }

    @Bindable
    public boolean isRemindOn() {
        // Treats missing data as reminders off, so the detail switch, bound before the data
        // arrives, does not fire a remind request by itself; any nonzero remind value counts as on.
        return wishData != null && wishData.getRemind() != 0;
    }

}
