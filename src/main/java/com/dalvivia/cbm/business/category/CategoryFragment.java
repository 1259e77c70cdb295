/*
 * Builds the category screen: a search bar on top, a radio group of category names loaded from the
 * API, and a child CategoryContentFragment that shows the selected category. onCreateView sets up
 * listeners before starting the request, so when showCategories checks the first button, the
 * checked-change listener is already present and loads that category's content into the child
 * fragment. Both the search field and the search button open SearchActivity.
 */
package com.dalvivia.cbm.business.category;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.business.search.SearchActivity;
import com.dalvivia.cbm.databinding.CategoryFragmentBinding;
import com.dalvivia.cbm.model.CategoryData;
import com.dalvivia.cbm.model.CategoryResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.KeyboardUtils;
import com.dalvivia.common.util.RxUtils;

import java.util.List;

import rx.functions.Action1;

public class CategoryFragment extends BaseFragment {

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment CategoryFragment.
     */
    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        return fragment;
    }

    public CategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    CategoryFragmentBinding binding;
    CategoryViewModel viewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are inflated and the listeners attached before loadCategories starts, because the
        // first category's content is loaded by the checked-change listener.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        viewModel = new CategoryViewModel();
        binding.setCategoryItem(viewModel);
        initListener();
        loadCategories();
        return binding.getRoot();
    }

    /**
     * The loading hooks are empty, so the category request shows no indicator; a null result or a
     * null data list leaves the radio group as it was.
     */
    private void loadCategories() {
        ApiClient.getInstance().getApiService().getCategories().compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<CategoryResult>(activityHelper, new LoadingListener() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                }) {
                    @Override
                    public void onSuccess(CategoryResult categoryResult) {
                        if (categoryResult != null) {
                            List<CategoryData> categoryDataList = categoryResult.getData();
                            if (categoryDataList != null) {
                                showCategories(categoryDataList);
                            }
                        }
                    }
                });
    }

    private void showCategories(List<CategoryData> categoryDataList) {
        // Clearing first makes a repeated load replace the buttons instead of adding duplicates.
        binding.rgCategory.removeAllViews();
        for (int i = 0; i < categoryDataList.size(); i++) {
            RadioButton radioButton= (RadioButton) activity.getLayoutInflater().inflate(R.layout.view_radio_button_category,binding.rgCategory, false);
            radioButton.setText(categoryDataList.get(i).getName());
            // The button id is its list index and the tag is its CategoryData; for a list of three
            // categories the ids are 0, 1 and 2.
            radioButton.setId(i);
            radioButton.setTag(categoryDataList.get(i));
            binding.rgCategory.addView(radioButton);
            // Checking button 0 fires the group's checked-change listener, which loads the first
            // category's content without any user tap.
            if (i==0){
                radioButton.setChecked(true);
            }else {
                radioButton.setChecked(false);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxUtils.clicks(binding.actionbarCategory.searchEdit)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        Intent intent = new Intent(activity, SearchActivity.class);
                        startActivity(intent);
                    }
                });
        RxUtils.clicks(binding.actionbarCategory.searchButton)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        Intent intent = new Intent(activity, SearchActivity.class);
                        startActivity(intent);
                    }
                });
        // Losing focus hides the keyboard; the category listener below moves focus away from this
        // field, so picking a category also closes the keyboard.
        binding.actionbarCategory.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtils.hideKeyboard(activity, v);
                }
            }
        });

        binding.rgCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Focus goes to the root layout so that the search field loses focus.
                binding.rootLayout.requestFocus();
                // The button is looked up in the activity by the index id it was given in
                // showCategories, and its tag supplies the category to load.
                RadioButton radioButton = (RadioButton) activity.findViewById(checkedId);
                if (radioButton != null && radioButton.getTag() != null) {
                    // The content fragment is found in this fragment's child manager under
                    // R.id.content and is told the id and name of the chosen category.
                    CategoryContentFragment categoryContentFragment = (CategoryContentFragment) getChildFragmentManager().findFragmentById(R.id.content);
                    CategoryData categoryData = (CategoryData) radioButton.getTag();
                    categoryContentFragment.loadCategoryContent(categoryData.getId(), categoryData.getName());
                }
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

}
