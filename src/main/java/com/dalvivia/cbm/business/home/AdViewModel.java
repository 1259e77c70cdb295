package com.dalvivia.cbm.business.home;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * One local banner picture (a drawable resource id) for the recommend header's ad item.
 */
public class AdViewModel extends BaseObservable {

    private int bannerRes;

    public AdViewModel(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    @Bindable
    public int getBannerRes() {
        return bannerRes;
    }
}
