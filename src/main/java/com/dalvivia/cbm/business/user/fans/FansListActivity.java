/*
 * Shows the user's fans in two tabs, first-level and second-level, each backed by a
 * FansListFragment that picks its list from its page position. The tab captions come from the
 * fansOne and fansTwo intent extras. They are held in a static array that both the pager adapter
 * and the indicator adapter read, so onCreate fills it before initTabs builds them. A search
 * button in the action bar opens FansSearchActivity.
 */
package com.dalvivia.cbm.business.user.fans;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.ActivityFansListBinding;
import com.dalvivia.common.util.RxUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rx.functions.Action1;

public class FansListActivity extends BaseActivity {

    ActivityFansListBinding binding;
    /**
     * Static and rewritten on every onCreate. Its length sets the page count for both adapters, so
     * the pager and the indicator agree.
     */
    private static String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fans_list);
        String fansOne = getIntent().getStringExtra("fansOne");
        String fansTwo = getIntent().getStringExtra("fansTwo");
        // Each count is put in brackets after its label; for example, extras "12" and "5" give
        // 一度(12) and 二度(5).
        tabTitles = new String[]{"一度(" + fansOne + ")", "二度(" + fansTwo + ")"};
        initData();
        initTabs();
    }

    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.layoutActionbar.ivBack)
                .subscribe(backPressedAction);
        binding.layoutActionbar.tvTitle.setText("我的粉丝");
        // The action bar's right button is reused here as the search button.
        binding.layoutActionbar.btnBarRight.setVisibility(View.VISIBLE);
        binding.layoutActionbar.btnBarRight.setImageDrawable(getResources().getDrawable(R.mipmap.search));
        RxUtils.clicks(binding.layoutActionbar.btnBarRight)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(getApplicationContext(), FansSearchActivity.class);
                        startActivity(intent);
                    }
                });
    }

    private void initTabs() {

        binding.viewPager.setAdapter(new FansPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 exceeds the two pages, so neither page's view is torn down when the other
        // tab is shown.
        binding.viewPager.setOffscreenPageLimit(4);

        MagicIndicator magicIndicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor_Gray_Tip));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(12);
                // Tapping a title selects the matching page; ViewPagerHelper.bind at the end
                // handles the reverse direction as pages are swiped.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // With a line height of 0 the indicator line takes no height, so the title colours
                // mark the selected tab.
                indicator.setLineHeight(0);
                indicator.setXOffset(0);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers are drawn only between titles, with 8dp of padding converted to pixels for this
        // screen.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 8));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.shape_viewpager_spliter));
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
    }

    class FansPagerAdapter extends FragmentPagerAdapter {

        public FansPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position as the "index" argument, which the fragment reads to
            // choose the first-level list (0) or the second-level list.
            Fragment fragment = FansListFragment.newInstance();
            Bundle args = new Bundle();
            args.putInt("index", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the lookup within the array for any position.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }
}
