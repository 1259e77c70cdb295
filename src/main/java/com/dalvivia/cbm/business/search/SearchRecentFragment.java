/*
 * Shows recent search keywords as a vertical list; they are stored as a JSON string array in
 * shared preferences under "key_search_recent". The list is re-read each time the fragment becomes
 * visible. Tapping a row hands its keyword to the hosting SearchActivity, and a footer row clears
 * the stored history. onCreateView must run first because it creates the adapter that
 * loadRecentSearches uses.
 */
package com.dalvivia.cbm.business.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.databinding.FragmentSearchRecentBinding;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import java.util.List;

import rx.functions.Action1;

public class SearchRecentFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; the RecyclerView and the inflate parent both come from it.
     */
    FragmentSearchRecentBinding binding;
    /**
     * Null until setupRecyclerView runs inside onCreateView.
     */
    BaseQuickAdapter<String> recentAdapter;

    public static SearchRecentFragment newInstance() {
        return new SearchRecentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_recent, container, false);
        initListener();
        setupRecyclerView();
        return binding.getRoot();
    }

    /**
     * Builds a vertical list with a 2-unit divider drawn after every row, including the last, and
     * installs an adapter that binds each keyword string to an ImageInfoModel.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(activity)
                .showLastDivider()
                .colorResId(R.color.background)
                .size(2).build());

        recentAdapter = new BaseQuickAdapter<String>(R.layout.item_search_recent) {
            @Override
            protected void convert(final SuperViewHolder holder, int position) {
                // Held in a final local so the click handler below searches for this row's
                // keyword.
                final String keyword = mData.get(position);
                holder.setViewModel(new ImageInfoModel(keyword));
                // A click stream is subscribed on every bind; the cast requires the host activity
                // to be a SearchActivity, otherwise the click throws ClassCastException.
                RxUtils.clicks(holder.itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ((SearchActivity)activity).setKeywordAndSearch(keyword);
                    }
                });
            }
        };
        binding.recyclerview.setAdapter(recentAdapter);
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Reloading on every visibility change picks up any change to the stored history when the
        // fragment is shown again.
        loadRecentSearches();
    }

    /**
     * A missing or empty stored value clears the list and shows the empty-state view. Otherwise
     * the JSON array is parsed; for example, ["shoes","bag"] gives two rows and the clear-history
     * footer. Any exception from reading or parsing is swallowed, and the adapter keeps whatever
     * it held before.
     */
    private void loadRecentSearches() {
        try {
            String value = SpUtils.getString("key_search_recent");
            if (TextUtils.isEmpty(value)) {
                recentAdapter.clear();
                showEmptyState();
            } else {
                List<String> recentSearches = JSON.parseArray(value, String.class);
                recentAdapter.setNewData(recentSearches);
                if (!CollectionUtils.isEmpty(recentSearches)) {
                    showHistoryFooter();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Existing headers and footers are removed first so repeated loads do not stack extra views.
     * The item_search_recent_header layout is then added as a footer.
     */
    private void showEmptyState() {
        recentAdapter.removeAllHeaderView();
        recentAdapter.removeAllFooterView();
        View emptyView = LayoutInflater.from(activity).inflate(
                R.layout.item_search_recent_header, binding.recyclerview, false);
        recentAdapter.addFooterView(emptyView);
    }

    /**
     * Follows the same remove-then-add order as showEmptyState, so only one footer is ever
     * attached.
     */
    private void showHistoryFooter() {
        recentAdapter.removeAllHeaderView();
        recentAdapter.removeAllFooterView();
        View footerView = LayoutInflater.from(activity).inflate(
                R.layout.item_search_recent_footer, binding.recyclerview, false);
        RxUtils.clicks(footerView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stores an empty string, so the reload that follows takes the empty branch and
                // swaps this footer for the empty-state view.
                SpUtils.putString("key_search_recent", "");
                recentAdapter.clear();
                loadRecentSearches();
            }
        });
        recentAdapter.addFooterView(footerView);
    }
}
