/*
 * Builds the home tab's pager from a category request and keeps the chat badge current. The
 * parallel lists titles and indexes are the shared state: showTabs fills them, and the pager
 * adapter, the tab strip and the category icon all read them. Until the request answers, both
 * lists are empty and the pager has no adapter. The unread badge is recounted each time the
 * fragment is shown, because messages can arrive while another tab is open.
 */
package com.dalvivia.cbm.business.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.business.category.CategoryFragment;
import com.dalvivia.cbm.business.notice.NoticeCenterActivity;
import com.dalvivia.cbm.business.search.SearchActivity;
import com.dalvivia.cbm.callback.ResultCallback;
import com.dalvivia.cbm.databinding.HomeFragmentBinding;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.CategoryData;
import com.dalvivia.cbm.model.CategoryResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.common.util.RxUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The home tab: a search box, the notice icon with the unread badge, and a pager of goods tabs under a tab strip. The
 * first tab is the recommended list; one tab follows per category (its id is the tab's "index",
 * which the content fragment searches by); the last tab is the category screen, which the icon
 * left of the search box also opens.
 */
public class HomeFragment extends BaseFragment {

    HomeFragmentBinding binding;
    /**
     * Position i of the pager shows titles[i], and its fragment gets indexes[i] as "index".
     * showTabs rebuilds both lists together so they stay the same length, and the last entry (-1)
     * is always the category tab.
     */
    final List<String> titles = new ArrayList<>();
    final List<Integer> indexes = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initListener and loadTabs run, because both reach views
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        initListener();
        loadTabs();
        return binding.getRoot();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The badge is recounted when the fragment becomes visible, not only when it is created.
        showUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Being unhidden counts as being shown, so the badge is recounted here too.
            showUnread();
        }
    }

    private void showUnread() {
        showUnread(binding.pointUnread);
    }

    /**
     * The badge on a notice icon (here and in the cart) counts the unread chat messages, system
     * conversations aside.
     */
    public static void showUnread(TextView badge) {
        // The sum is kept in a long. For example, two chat conversations with 3 and 2 unread plus
        // a system one with 5 give "5", because system conversations are skipped.
        long unread = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversionList()) {
            if (conversation.getType() != TIMConversationType.System) {
                unread += conversation.getUnreadMessageNum();
            }
        }
        badge.setText(String.valueOf(unread));
        // A count of zero hides the badge instead of showing "0".
        badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxUtils.clicks(binding.etSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(activity, SearchActivity.class));
            }
        });
        RxUtils.clicks(binding.btnBarRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(activity, NoticeCenterActivity.class));
            }
        });
        RxUtils.clicks(binding.ivIcon).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Before the tabs are built, titles is empty and the click does nothing. After
                // that, the last position is always the category tab.
                if (!titles.isEmpty()) {
                    binding.viewpager.setCurrentItem(titles.size() - 1);
                }
            }
        });
    }

    /**
     * The tabs are built once the categories are known; a failed load still gives the recommend
     * and category tabs.
     */
    private void loadTabs() {
        // Both failure paths still call showTabs(null), so the pager at least gets the recommend
        // and category tabs.
        ApiClient.getInstance().getApiService().getCategories()
                .compose(RxUtils.<CategoryResult>bindLifecycle(this))
                .subscribe(new ApiSubscriber<CategoryResult>(new ResultCallback() {
                    @Override
                    public void onFailure(BaseResult result) {
                        showTabs(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showTabs(null);
                    }
                }) {
                    @Override
                    public void onSuccess(CategoryResult result) {
                        showTabs(result.getData());
                    }
                });
    }

    private void showTabs(List<CategoryData> categories) {
        // Clearing first lets a repeated call rebuild the tabs without duplicates.
        titles.clear();
        indexes.clear();
        // For example, categories A (id 5) and B (id 8) give the titles 推荐, A, B, 分类 and the
        // indexes 0, 5, 8, -1.
        titles.add("推荐");
        indexes.add(0);
        if (categories != null) {
            for (CategoryData category : categories) {
                titles.add(category.getName());
                indexes.add(category.getId());
            }
        }
        titles.add("分类");
        indexes.add(-1);

        // A new adapter is set on every build. It uses the child fragment manager because its
        // pages are fragments nested in this one.
        binding.viewpager.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
        // One page on each side of the current one is kept alive off screen.
        binding.viewpager.setOffscreenPageLimit(1);

        // The navigator reads titles when it builds its views, so it is created after the lists
        // are filled.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.textColorPrimary_black));
                titleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that position.
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // This ties the tab strip to the pager, so paging and the indicator move together.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }

    /**
     * Kept as an inner class so it can read the fragment's titles and indexes lists.
     */
    class HomePagerAdapter extends FragmentPagerAdapter {

        HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The last position has no category id, so the category screen is returned without
            // arguments.
            if (position == titles.size() - 1) {
                return CategoryFragment.newInstance();
            }
            // Position 0 is the recommended list. Every other position is a content fragment that
            // searches by its category id, passed as "index".
            Fragment fragment = position == 0 ? HomeContentRecommendFragment.newInstance() : HomeContentFragment.newInstance();
            Bundle args = new Bundle();
            args.putInt("index", indexes.get(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
