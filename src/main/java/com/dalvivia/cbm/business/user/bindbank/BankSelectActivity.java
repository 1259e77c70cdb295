/*
 * Loads the bank list from the API and shows it in a vertical RecyclerView, with one
 * BankItemViewModel per row. Tapping a row sends that bank's name back to BankBindActivity.
 * Because that intent uses CLEAR_TOP and SINGLE_TOP, this screen is removed from above the
 * existing bind screen. The bind screen then receives the name in onNewIntent rather than being
 * created again.
 */
package com.dalvivia.cbm.business.user.bindbank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.BankSelectBinding;
import com.dalvivia.cbm.model.BankData;
import com.dalvivia.cbm.model.BankResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BankSelectActivity extends BaseActivity {
    BankSelectBinding binding;
    BaseQuickAdapter<BankData> adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_select);

        initData();
        initRecyclerView();
        loadBankList();
    }

    @Override protected void initData() {
        super.initData();
        RxUtils.clicks(binding.actionbar.ivBack).subscribe(backPressedAction);
        binding.actionbar.tvTitle.setText("选择银行卡");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Rows are separated by 10-pixel dividers in the background colour, with one after the
        // last row as well.
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).showLastDivider().colorResId(R.color.background).size(10).build());
        adapter = new BaseQuickAdapter<BankData>(R.layout.item_bank) {
            // A new view model is bound each time a row is filled, so recycled views always show
            // the current item.
            @Override protected void convert(SuperViewHolder holder, final int i) {
                final BankData bankData = mData.get(i);
                holder.setViewModel(new BankItemViewModel(bankData));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), BankBindActivity.class);
                        // CLEAR_TOP drops this screen from the stack, so no explicit finish is
                        // needed to return to the bind form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("bankName", bankData.getName());
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * ApiSubscriber drives the loading dialog through the listener. The lifecycle binding ties the
     * request to this activity's lifecycle.
     */
    private void loadBankList() {
        ApiClient.getInstance().getApiService()
                .getBankList()
                .compose(RxUtils.<BankResult>bindLifecycle(this))
                .subscribe(new ApiSubscriber<BankResult>(activityHelper, new LoadingListener() {
                    @Override public void showLoading() {
                        showDialog();
                    }

                    @Override public void hideLoading() {
                        dismissDialog();
                    }
                }) {
                    @Override public void onSuccess(BankResult bankResult) {
                        // Replaces any rows already shown with the returned list.
                        List<BankData> data = bankResult.getData();
                        adapter.setNewData(data);
                    }
                });
    }

}
