/*
 * Fetches the hot search words when the view is created and shows them as tags in a flow layout.
 * Tapping a tag passes its text to the host SearchActivity's setKeywordAndSearch, so the fragment
 * must be attached to a SearchActivity. An empty or missing list leaves the layout without an
 * adapter or click listener.
 */
package com.dalvivia.cbm.business.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.databinding.FragmentSearchHotBinding;
import com.dalvivia.cbm.model.StringResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.flowlayout.FlowViewHolder;
import com.dalvivia.common.widget.flowlayout.TagAdapter;
import com.dalvivia.common.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchHotFragment extends BaseFragment {

    public static SearchHotFragment newInstance() {
        SearchHotFragment fragment = new SearchHotFragment();
        return fragment;
    }

    FragmentSearchHotBinding binding;
    TagAdapter<String> tagAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is rebuilt and the tags requested again each time onCreateView runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_hot, container, false);
        initViews();
        loadHotTags();
        initListener();
        return binding.getRoot();
    }

    private void initViews() {

    }

    private void loadHotTags() {
        ApiClient.getInstance().getApiService().getHotSearch().compose(RxUtils.bindLifecycle(this)).subscribe(new ApiSubscriber<StringResult>(activityHelper
                ,new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        }) {
            @Override
            public void onSuccess(StringResult result) {
               // tags is final because the click listener reads it by position; positions line up
               // because the adapter is built from the same list.
               final List<String>tags = result.getData();
                if(!CollectionUtils.isEmpty(tags)){
                    tagAdapter = new TagAdapter<String>(tags) {
                        @Override
                        public View getView(FlowViewHolder viewHolder, int position, String s) {
                            // Each tag is inflated against the flow layout without attaching, and
                            // its text is set on tv_tag.
                            View v = activity.getLayoutInflater().inflate(R.layout.item_search_flow_tag,
                                    binding.tagFlowLayout, false);
                            ((TextView) v.findViewById(R.id.tv_tag)).setText(s);
                            return v;
                        }
                    };
                    binding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowViewHolder parent) {
                            // The host activity must be a SearchActivity; the tapped tag's text
                            // becomes the search keyword.
                            String tag = tags.get(position);
                            ((SearchActivity)activity).setKeywordAndSearch(tag);
                            return false;
                        }
                    });
                    // The adapter and click listener are set only when the list has entries.
                    binding.tagFlowLayout.setAdapter(tagAdapter);
                }
            }
        });
    }

}
