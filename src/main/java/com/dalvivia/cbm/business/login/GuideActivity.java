/*
 * Full-screen first-run guide: the bundled images are turned into ImageViews and paged through a
 * ViewPager, and a start button appears only on the last page. Tapping the button records that the
 * guide has been seen, calls CbmApplication's exit() and goes to MainActivity. The pager adapter
 * reuses the prebuilt views in pageViews rather than creating pages on demand.
 */
package com.dalvivia.cbm.business.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.databinding.ActivityGuideBinding;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GuideActivity extends BaseActivity {
    ActivityGuideBinding binding;

    /**
     * Holds one ImageView per guide image, in the same order; the adapter count and the last-page
     * check both read its size.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Page order follows this array, so adding an image adds a page and moves the start button to
     * the new last page.
     */
    private int[] guideImages = {
            R.mipmap.guide_1,
            R.mipmap.guide_2,
            R.mipmap.guide_3,
            R.mipmap.guide_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);

        initPages();
        initListener();
    }

    private void initPages() {
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            imageView.setImageResource(guideImages[i]);

            pageViews.add(imageView);
        }

        // A limit of 6 exceeds the four pages, so once laid out every page stays attached and
        // ordinary swiping does not trigger destroyItem.
        binding.viewPager.setOffscreenPageLimit(6);
        binding.viewPager.setAdapter(new GuidePagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // 最后一页才显示进入按钮
                if (i == pageViews.size() - 1) {
                    // With four pages, only index 3 shows btnGo; swiping back from it hides the
                    // button again.
                    binding.btnGo.setVisibility(View.VISIBLE);
                } else {
                    binding.btnGo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxUtils.clicks(binding.btnGo)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The flag is persisted before navigating. SplashActivity and
                        // AdvertisementActivity branch on LoginHelper.isFirstOpen() to decide
                        // whether to show this guide.
                        SpUtils.putString("flag_first_open", "false");
                        exitToMain();
                    }
                });
    }

    public void exitToMain() {
        CbmApplication.getInstance().exit();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Pages are the prebuilt views, so instantiateItem adds the view at that position and returns
     * the view itself as the key. isViewFromObject therefore compares identity, and destroyItem
     * detaches that same view.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));

            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }
    }

}
