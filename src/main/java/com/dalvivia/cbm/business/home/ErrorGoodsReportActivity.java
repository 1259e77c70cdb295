/*
 * Lets the user report a mistake in a product's listing. The goods come from the launching intent
 * and are shown through the bound view model. The save button sends the chosen error type, a
 * required description and an optional second text to the server. Four radio buttons split across
 * two RadioGroups act as one choice set: the two listeners keep at most one button checked and
 * store its label in type. After a successful submit the screen closes.
 */
package com.dalvivia.cbm.business.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.ActivityErrorBinding;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;

public class ErrorGoodsReportActivity extends BaseActivity {


    GoodsItemViewModel viewModel;

    /**
     * Label of the checked radio button. It stays empty until a choice is made, and the save
     * handler refuses to submit while it is empty. A clearCheck on either group reports id -1,
     * which matches no branch, so type keeps the last real choice.
     */
    String type = "";
    ActivityErrorBinding binding;
    /**
     * Picking in the first group clears the second. The second group's listener is removed around
     * clearCheck because clearCheck itself fires onCheckedChanged. If it stayed attached, the
     * second listener would run and clear the first group, unchecking the button just tapped.
     */
    RadioGroup.OnCheckedChangeListener firstGroupListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            if (i == R.id.rb1) {
                type = binding.radioButton1.getText().toString();
            } else if (i == R.id.rb2) {
                type = binding.radioButton2.getText().toString();
            }

            binding.radioGroup2.setOnCheckedChangeListener(null);

            binding.radioGroup2.clearCheck();

            binding.radioGroup2.setOnCheckedChangeListener(secondGroupListener);
        }
    };

    /**
     * Mirror of firstGroupListener: picking in the second group clears the first, with the same
     * detach, clear and reattach order.
     */
    RadioGroup.OnCheckedChangeListener secondGroupListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            if (i == R.id.rb3) {
                type = binding.radioButton3.getText().toString();
            } else if (i == R.id.rb4) {
                type = binding.radioButton4.getText().toString();
            }
            binding.radioGroup1.setOnCheckedChangeListener(null);

            binding.radioGroup1.clearCheck();

            binding.radioGroup1.setOnCheckedChangeListener(firstGroupListener);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_error);
        GoodsData goodsData = getIntent().getParcelableExtra("goodsData");
        // Without goods there is nothing to report on, so the screen closes at once. initData and
        // initListener are skipped, and viewModel stays null.
        if (goodsData == null) {
            ToastUtils.show(getApplicationContext(), "请重试");
            finish();
        } else {
            viewModel = new GoodsItemViewModel(goodsData, -1);
            binding.setErrorInfo(viewModel);
            initData();
            initListener();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.layoutActionbar.ivBack).subscribe(backPressedAction);

        binding.layoutActionbar.tvTitle.setText("商品纠错");
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.radioGroup1.setOnCheckedChangeListener(firstGroupListener);
        binding.radioGroup2.setOnCheckedChangeListener(secondGroupListener);

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.show(ErrorGoodsReportActivity.this, "请先选择错误类型");
                    return;
                }

                // The second text is sent as typed and may be empty; only the description is
                // required.
                String content = binding.editContent.getText().toString();
                String wxNumber = binding.editWxNumber.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(ErrorGoodsReportActivity.this, "描述内容不能为空");
                    return;
                }
                // The request is tied to the activity lifecycle through RxUtils.bindLifecycle, and
                // the loading listener shows and hides the activity's dialog around it. Only
                // onSuccess is overridden here; other outcomes are left to ApiSubscriber with
                // activityHelper.
                ApiClient.getInstance().getApiService()
                        .submitProductError(viewModel.goods.getId(), type, content, wxNumber)
                        .compose(RxUtils.bindLifecycle(ErrorGoodsReportActivity.this))
                        .subscribe(new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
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
                            public void onSuccess(BaseResult result) {
                                ToastUtils.show(getApplicationContext(), "提交成功");
                                finish();
                            }
                        });

            }
        });
    }

}
