/*
 * Shows a bound bank card read from the "bankBindData" extra and offers editing. With no extra, it
 * opens BankBindActivity to create a binding, and this screen stays below it. The "修改" button
 * sends the current data to BankBindActivity, where a non-null id makes the save an edit. After a
 * save, BankBindActivity brings this screen back with CLEAR_TOP and SINGLE_TOP, and onNewIntent
 * replaces the shown data.
 */
package com.dalvivia.cbm.business.user.bindbank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.baoyz.pg.PG;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.BankBindInfoBinding;
import com.dalvivia.cbm.helper.AppHelper;
import com.dalvivia.cbm.model.BankBindData;
import com.dalvivia.common.util.RxUtils;

import rx.functions.Action1;

public class BankBindInfoActivity extends BaseActivity {
    BankBindInfoBinding binding;
    BankBindViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_bind_info);
        viewModel = new BankBindViewModel();

        binding.setBankBindInfo(viewModel);
        BankBindData bankBindData = getIntent().getParcelableExtra("bankBindData");
        // The screen is not finished, so it is still in the task when a save returns to it.
        if (bankBindData != null) {
            viewModel.setBankBindData(bankBindData);
        } else {
            Intent intent = new Intent(getApplicationContext(), BankBindActivity.class);
            startActivity(intent);
        }

        initData();
        initListener();
    }

    @Override protected void initData() {
        super.initData();
        RxUtils.clicks(binding.actionbar.ivBack).subscribe(backPressedAction);
        binding.actionbar.tvTitle.setText("银行卡信息");
        binding.actionbar.btnBarRight.setText("修改");
        binding.actionbar.btnBarRight.setVisibility(View.VISIBLE);
        RxUtils.clicks(binding.actionbar.btnBarRight).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                Intent intent = new Intent(getApplicationContext(), BankBindActivity.class);
                // The whole model, id included, is passed on, so BankBindActivity treats the save
                // as an edit.
                intent.putExtra("bankBindData",  PG.createParcelable(viewModel.getBankBindData()));
                startActivity(intent);
            }
        });
    }

    @Override protected void initListener() {
        super.initListener();
        AppHelper.formatCardNumber(binding.cardNumberEdit);

    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        // A missing extra leaves the old data in place, since setBankBindData ignores null.
        BankBindData bankBindData = getIntent().getParcelableExtra("bankBindData");
        viewModel.setBankBindData(bankBindData);
    }
}
