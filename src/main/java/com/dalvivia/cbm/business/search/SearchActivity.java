/*
 * Takes a keyword from the box and opens the results screen. The two tabs under the box are the
 * hot and recent keyword fragments. searchParameters is created once, from the extra or empty, and
 * setKeywordAndSearch changes only its key before sending it on, so a search started here keeps
 * the caller's other parameters. Both the search button and the keyboard's search action go
 * through setKeywordAndSearch.
 */
package com.dalvivia.cbm.business.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baoyz.pg.PG;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.SearchBinding;
import com.dalvivia.cbm.model.SearchParameters;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.util.ToastUtils;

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
 * The search screen: a keyword box over two tabs, the hot keywords and the recent ones. A search
 * stores the keyword first in the recent list (preference "key_search_recent", a JSON array) and
 * opens SearchDetailActivity with the parameters. Opened with a "searchParameters" extra, the box
 * starts with its keyword and a search keeps its other parameters. An open results screen is
 * brought back to the front (CLEAR_TOP | SINGLE_TOP) and reloads there.
 */
public class SearchActivity extends BaseActivity {

    /**
     * The order matches the pager: position 0 is the hot fragment, position 1 the recent one.
     */
    private static final String[] TAB_TITLES = {"热门搜索", "最近搜索"};

    SearchBinding binding;
    SearchParameters searchParameters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        // A missing extra gives fresh parameters, so searchParameters is never null after this.
        searchParameters = getIntent().getParcelableExtra("searchParameters");
        if (searchParameters == null) {
            searchParameters = new SearchParameters();
        }
        binding.etSearch.setText(searchParameters.getKey());

        initListener();
        initTabs();
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxUtils.clicks(binding.ivBack).subscribe(backPressedAction);
        RxUtils.clicks(binding.btnClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clearing only empties the box. The parameters keep their old key until the next
                // search.
                binding.etSearch.setText("");
            }
        });
        RxUtils.clicks(binding.btnSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setKeywordAndSearch(binding.etSearch.getText().toString());
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Any other action returns false, so
                // the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setKeywordAndSearch(binding.etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    private void initTabs() {
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is built for each position the adapter asks for.
                return position == 0 ? SearchHotFragment.newInstance() : SearchRecentFragment.newInstance();
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode lets the two titles share the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.textColorPrimary_black));
                titleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                titleView.setText(TAB_TITLES[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that tab.
                        binding.viewPager.setCurrentItem(index);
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
        // This ties the tab strip to the pager so the indicator follows paging.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * An empty keyword is refused with a toast. Otherwise the keyword goes into the box and to the
     * front of the recent list (once), and the results screen opens.
     */
    public void setKeywordAndSearch(String keyword) {
        // A null keyword becomes empty and the rest is trimmed. "  shoes " becomes "shoes", and a
        // keyword of only spaces becomes empty and gets the toast.
        keyword = keyword == null ? "" : keyword.trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(this, "请输入搜索关键词");
            return;
        }
        // The trimmed keyword is written back to the box, so it matches what is searched.
        binding.etSearch.setText(keyword);
        saveRecent(keyword);

        // Only the key changes; every other parameter from the extra is sent unchanged.
        searchParameters.setKey(keyword);
        Intent intent = new Intent(this, SearchDetailActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an open results screen and whatever lies above it are
        // reused instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The parameters are wrapped with PG.createParcelable so they can travel as a Parcelable
        // extra.
        intent.putExtra("searchParameters", PG.createParcelable(searchParameters));
        startActivity(intent);
    }

    private void saveRecent(String keyword) {
        List<String> recent = new ArrayList<>();
        // The stored value is a JSON array of strings. A missing or empty value starts an empty
        // list.
        String value = SpUtils.getString("key_search_recent");
        if (!TextUtils.isEmpty(value)) {
            recent.addAll(JSON.parseArray(value, String.class));
        }
        // The keyword is removed, then inserted at the front, so it appears once. For example,
        // ["a","b","c"] with "b" becomes ["b","a","c"].
        recent.remove(keyword);
        recent.add(0, keyword);
        SpUtils.putString("key_search_recent", JSON.toJSONString(recent));
    }
}
