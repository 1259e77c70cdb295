/*
 * Shows the user's orders as five swipeable tabs, each one an OrderContentFragment, under a tab
 * strip and a pending-count row that opens the pending list. onCreate builds the pager and its
 * indicator, then jumps to the tab given by the Intent's "index" extra, which defaults to 0.
 * onResume fetches the pending count again every time the screen comes back to the front. The
 * pager adapter and the indicator both take their size from TAB_TITLES, so that array decides how
 * many tabs exist.
 */
package com.dalvivia.cbm.business.user.order;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.MyOrderListBinding;
import com.dalvivia.cbm.model.OrderPendingCountResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import rx.functions.Action1;

public class MyOrderListActivity extends BaseActivity {

    MyOrderListBinding binding;
    /**
     * This is the display order of the tabs; the adapter swaps the index handed to the fragments
     * at positions 1 and 2.
     */
    private static final String[] TAB_TITLES = {"全部", "待奖", "已奖", "错误", "申诉"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (MyOrderListBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_order_list);

        initData();
        initListener();

        initTabs();
        initView();

        // Runs after initTabs so the adapter already exists; ViewPager clamps an out-of-range
        // index to the first or last tab.
        selectTab(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Called on every resume, so the count is refreshed after returning from the pending list.
        loadPendingCount();
    }

    public void selectTab(int index) {
        binding.viewpager.setCurrentItem(index);
    }

    private void loadPendingCount() {
        // Loads quietly: both loading callbacks are empty, so no dialog appears.
        ApiClient.getInstance().getApiService().getPendingOrderCount().compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<OrderPendingCountResult>(activityHelper, new LoadingListener() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                }) {
                    @Override
                    public void onSuccess(OrderPendingCountResult result) {
                        OrderPendingCountResult.OrderPendingData orderPendingData = result.getData();
                        // If the data object is missing, the previous text stays; otherwise the
                        // count is shown with a fixed suffix appended.
                        if (orderPendingData != null) {
                            binding.pendingOrderCount.setText(orderPendingData.getCount() + "项纪录");
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();

        RxUtils.clicks(binding.actionbarBinding.ivBack).subscribe(backPressedAction);

        binding.actionbarBinding.tvTitle.setText("全部订单");
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Tapping the pending row opens MyPendingOrderListActivity.
        RxUtils.clicks(binding.pendingOrderLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getApplicationContext(), MyPendingOrderListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }

    private void initTabs() {
        binding.viewpager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // With five tabs, a limit of 5 keeps every page alive once it has been created, so
        // switching tabs does not rebuild fragments.
        binding.viewpager.setOffscreenPageLimit(5); //预加载

        MagicIndicator magicIndicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.textColorPrimary_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                colorTransitionPagerTitleView.setText(TAB_TITLES[index]);
                colorTransitionPagerTitleView.setTextSize(12);
                // Tapping a title moves the pager, and ViewPagerHelper.bind below feeds pager
                // scrolling back to the indicator.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                indicator.setMode(1);
                indicator.setLineHeight(5.0f);
                indicator.setXOffset(-22);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, binding.viewpager);
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment does not exist yet, so each
     * page builds its fragment once.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = OrderContentFragment.newInstance();
            Bundle args = new Bundle();
            // 交换待奖和已奖的index
            if (position == 1) {
                position = 2;
            } else if (position == 2) {
                position = 1;
            }
            // After the swap, the tab at position 1 receives index 2 and the tab at position 2
            // receives index 1. Positions 0, 3 and 4 are passed through unchanged, and the
            // fragment reads the index from its arguments.
            args.putInt("index", position);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the lookup inside the array, although positions already stay below
            // getCount.
            return TAB_TITLES[position % TAB_TITLES.length];
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
