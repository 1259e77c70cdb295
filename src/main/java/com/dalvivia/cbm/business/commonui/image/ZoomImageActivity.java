/*
 * Shows one image from the URL passed in the Intent and lets the user pinch-zoom it, under a
 * toolbar whose optional right button closes the screen with RESULT_OK and the caller's "viewID"
 * extra. onCreate reads every extra first, because initData needs title, changeImage and viewId to
 * set up the toolbar. Only then does it start the Glide load. An empty or missing URL shows a
 * toast and finishes instead of loading.
 */
package com.dalvivia.cbm.business.commonui.image;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.ActivityZoomImageBinding;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import rx.functions.Action1;

public class ZoomImageActivity extends BaseActivity {
    ActivityZoomImageBinding binding;

    String url;
    PhotoViewAttacher mAttacher;
    boolean changeImage;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_zoom_image);

        url = getIntent().getStringExtra("url");
        changeImage = getIntent().getBooleanExtra("changeImg", false);
        title = getIntent().getStringExtra("title");
        viewId = getIntent().getIntExtra("viewID", 0);

        initData();

        if (!TextUtils.isEmpty(url)) {
            // The bitmap comes through a SimpleTarget, so it is placed on the view by hand. The
            // PhotoViewAttacher is created only after that, so zooming applies to the loaded image
            // rather than to an empty view.
            Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                    binding.ivImage.setImageBitmap(resource);

                    mAttacher = new PhotoViewAttacher(binding.ivImage);

                }
            });
        } else {
            ToastUtils.show(getApplicationContext(),"加载失败,请重试");
            finish();
        }


    }

    /**
     * Set from the "viewID" extra in onCreate, with a default of 0. It is returned unchanged in
     * the result Intent, so the caller can tell which of its views the replacement image is for.
     */
    int viewId;

    @Override
    protected void initData() {
        super.initData();

        binding.layoutActionbar.ivBack.setVisibility(View.VISIBLE);
        RxUtils.clicks(binding.layoutActionbar.ivBack).subscribe(backPressedAction);

        binding.layoutActionbar.tvTitle.setText(TextUtils.isEmpty(title) ? "查看图片" : title);
        // The change button appears only when the caller passed "changeImg" as true. Its click is
        // the only path in this class that sets a result before finishing.
        binding.layoutActionbar.btnBarRight.setVisibility(changeImage ? View.VISIBLE : View.GONE);
        binding.layoutActionbar.btnBarRight.setText("更换图片");
        RxUtils.clicks(binding.layoutActionbar.btnBarRight).subscribe(new Action1(){
            @Override
            public void call(Object o) {
                handleChangeClick((Void) o);
            }

            public void handleChangeClick(Void object) {
                Intent intent = new Intent();
                intent.putExtra("viewID", viewId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }
}
