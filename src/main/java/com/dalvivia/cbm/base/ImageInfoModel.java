/*
 * Observable data-binding model carrying an image URL, null with the no-arg constructor, plus
 * @Bindable getters returning fixed mipmap ids for the head portrait, loading image and gift
 * background that layouts use.
 */
package com.dalvivia.cbm.base;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dalvivia.cbm.R;

public class ImageInfoModel extends BaseObservable {
    private String imageUrl;
    public ImageInfoModel(){
    }
    public  ImageInfoModel(String imageUrl){
        this.imageUrl = imageUrl;
    }
    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }
    @Bindable
    public int getHeadPortraitResId() {
        return R.mipmap.head_portrait;
    }
    @Bindable
    public int getLoadingImageResId() {
        return R.mipmap.loading_image;
    }
    @Bindable
    public int getGiftBgResId() {
        return R.mipmap.gift_bg;
    }
}
