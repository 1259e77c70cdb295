/*
 * Shows the promotion-order screen: a header of three tabs, each with a title and an amount, above
 * a pager that holds one FansOrderFragment per tab. onCreate sets up the action bar, then requests
 * the promotion totals. The tabs are built only after that request ends, whether it succeeds,
 * fails or errors, so the amounts are already in promoteAmounts when the title views are created.
 * Each page fragment gets its tab position as its "index" argument. The indicator and pager are
 * bound so that swiping and tapping stay in step, and an "index" intent extra picks the tab shown
 * first.
 */
package com.dalvivia.cbm.business.user.promote;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.callback.ResultCallback;
import com.dalvivia.cbm.databinding.ActivityFansPromoteBinding;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.PromoteCountData;
import com.dalvivia.cbm.model.PromoteCountResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.util.RxUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FansOrderActivity extends BaseActivity {

    /**
     * Fixed tab order that promoteAmounts, the pager adapter and the navigator all rely on, so
     * position 0 here is page 0 and amount 0.
     */
    private static String[] tabTitles = new String[]{"推广销量(元)", "即将到账(元)", "累计奖励(元)"};
    /**
     * Formatted amounts in the same order as tabTitles, or null until a load succeeds. Being
     * static, it outlives this activity and keeps the last successful values for the rest of the
     * process.
     */
    private static String promoteAmounts[];

    ActivityFansPromoteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fans_promote);
        // initData only wires the action bar, so it can run before the request; building the tabs
        // waits for loadPromoteCount.
        initData();
        loadPromoteCount();
    }

    /**
     * Fetches the three totals while a loading dialog is shown. setupTabs is called on success,
     * failure and error alike, so the screen gets its tabs in each case; after a failure the
     * titles show no amounts unless an earlier load already filled promoteAmounts.
     */
    private void loadPromoteCount() {
        ApiClient.getInstance().getApiService().getPromoteCount().compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<PromoteCountResult>(new ResultCallback() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        setupTabs();
                    }

                    @Override
                    public void onError(Throwable e) {
                        setupTabs();
                    }
                }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                        showDialog();
                    }

                    @Override
                    public void hideLoading() {
                        dismissDialog();
                    }
                }) {
                    @Override
                    public void onSuccess(PromoteCountResult result) {
                        PromoteCountData data = result.getData();
                        // With no data the array stays as it was. Each value is formatted to two
                        // decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00", and the
                        // order of the three must match tabTitles.
                        if (data != null) {
                            promoteAmounts = new String[] {
                                    String.format("%.2f", data.getTuiGuangXiaoLiang()),
                                    String.format("%.2f", data.getJiJiangDaoZhang()),
                                    String.format("%.2f", data.getTuiGuangTotal()),
                            };
                        }

                        setupTabs();
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.layoutActionbar.ivBack).subscribe(backPressedAction);
        binding.layoutActionbar.tvTitle.setText("推广订单");

    }

    /**
     * Must run after promoteAmounts is settled, because the navigator creates the title views when
     * it is set on the indicator and the amounts are read only at that point.
     */
    private void setupTabs() {
        binding.viewPager.setAdapter(new FansOrderPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.setOffscreenPageLimit(4);

        MagicIndicator magicIndicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(FansOrderActivity.this);
                commonPagerTitleView.setContentView(R.layout.layout_fans_order_title);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                final TextView moneyText = (TextView) commonPagerTitleView.findViewById(R.id.tv_money);
                titleText.setText(tabTitles[index]);
                // Null or empty amounts leave the money text as laid out; otherwise index picks
                // this tab's value.
                if (!CollectionUtils.isEmpty(promoteAmounts)) {
                    moneyText.setText(promoteAmounts[index]);
                }

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager, and the binding made by ViewPagerHelper
                        // reports the change back to the navigator, which then calls onSelected.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                // Only selection changes matter here: the selected tab's title and amount take the
                // accent color and the others the light text color. The scroll callbacks are left
                // empty, so no per-frame animation runs.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onSelected(int i, int i1) {
                        titleText.setTextColor(getResources().getColor(R.color.colorAccent));
                        moneyText.setTextColor(getResources().getColor(R.color.colorAccent));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        titleText.setTextColor(getResources().getColor(R.color.textColorPrimary_black_light));
                        moneyText.setTextColor(getResources().getColor(R.color.textColorPrimary_black_light));
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // With zero height the line draws nothing visible, so selection shows only through
                // the title colors.
                indicator.setLineHeight(0);
                indicator.setXOffset(0);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go between titles only, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.shape_viewpager_spliter));
        // Keeps indicator and pager in sync in both directions; without it, swiping would not move
        // the highlight.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);

        // -1 means no extra was passed, which leaves the first tab showing. A passed value is used
        // as the page position directly, so 2 opens the third tab.
        int index = getIntent().getIntExtra("index", -1);
        if (index != -1) {
            binding.viewPager.setCurrentItem(index);
        }
    }


    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold a
     * fragment for that position, so each call builds a fresh page.
     */
    class FansOrderPagerAdapter extends FragmentPagerAdapter {

        public FansOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            FansOrderFragment fragment = FansOrderFragment.newInstance();
            Bundle bundle = new Bundle();
            // The fragment reads this in onCreate and uses it as the first argument of its list
            // request and in each item's view model.
            bundle.putInt("index", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any position in range, so 4 maps to 1.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

    }
}
