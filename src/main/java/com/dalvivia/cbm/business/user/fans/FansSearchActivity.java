/*
 * Searches the user's fans by keyword and shows the matches with the same row layout and view
 * model as the fans list. A search starts from the action bar's search button or the keyboard's
 * search action, both through search(). search() rejects an empty keyword, hides the keyboard, and
 * replaces the list with the server's results. A clear button is visible only while the search
 * field holds text.
 */
package com.dalvivia.cbm.business.user.fans;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.ActivityFansSearchBinding;
import com.dalvivia.cbm.databinding.NoSearchResultBinding;
import com.dalvivia.cbm.model.UserData;
import com.dalvivia.cbm.model.UserListResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.KeyboardUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import java.util.List;

import rx.functions.Action1;

public class FansSearchActivity extends BaseActivity {

    ActivityFansSearchBinding binding;
    BaseQuickAdapter<UserData> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fans_search);
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration divider = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .showLastDivider()
                .colorResId(R.color.background)
                .size(10)
                .build();
        binding.recyclerView.addItemDecoration(divider);
        // item_fans_list binds a FansItemViewModel; search results are shown as first-level fans.
        adapter = new BaseQuickAdapter<UserData>(R.layout.item_fans_list) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                UserData data = mData.get(position);
                holder.setViewModel(new FansItemViewModel(data, 0));
            }
        };
        // The empty view is inflated with the RecyclerView's parent so that its layout params fit,
        // but it is not attached. Instead it is handed to the adapter as its empty view, with the
        // text 无搜索结果.
        NoSearchResultBinding footView = DataBindingUtil.inflate(getLayoutInflater(),R.layout.layout_no_search_result, (ViewGroup) binding.recyclerView.getParent(),false);
        footView.tvContent.setText("无搜索结果");
        adapter.setEmptyView(footView.getRoot());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.layoutActionbarSearch.ivBack)
                .subscribe(backPressedAction);
        RxUtils.clicks(binding.layoutActionbarSearch.btnSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        search();
                    }
                });
        binding.layoutActionbarSearch.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false leaves the
                // event unconsumed, so the editor still applies its own handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        binding.layoutActionbarSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the setText("") from the clear button,
                // which therefore hides the button again.
                if (s.length() == 0) {
                    binding.layoutActionbarSearch.btnClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.layoutActionbarSearch.btnClear.setVisibility(View.VISIBLE);
                }
            }
        });

        RxUtils.clicks(binding.layoutActionbarSearch.btnClear)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        binding.layoutActionbarSearch.etSearch.setText("");
                    }
                });
    }

    public void search() {
        final String key = binding.layoutActionbarSearch.etSearch.getText().toString();
        // An empty keyword shows a prompt and sends no request.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show(getApplicationContext(), "请输入搜索关键词");
            return;
        }
        // The keyboard is hidden before the request goes out.
        KeyboardUtils.hideKeyboard(this);
        ApiClient.getInstance()
                .getApiService()
                .searchFans(key)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<UserListResult>(activityHelper, new LoadingListener() {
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
                    public void onSuccess(UserListResult result) {
                        List<UserData> data = result.getData();
                        // Results replace the list rather than being appended, so each search
                        // shows only its own matches, and there is no paging.
                        adapter.setNewData(data);
                    }
                });
    }
}
