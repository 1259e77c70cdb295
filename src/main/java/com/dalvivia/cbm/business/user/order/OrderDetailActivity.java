/*
 * Shows one order passed in the "orderData" extra and offers three actions: open its goods detail,
 * add an appeal, or delete it. A delete asks for confirmation and then calls the API. On success
 * it shows a toast, posts "tag_order_list_refresh" so order lists listening for it reload page 1,
 * and closes the screen.
 */
package com.dalvivia.cbm.business.user.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.pg.PG;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.OrderDetailBinding;
import com.dalvivia.cbm.business.home.GoodsDetailActivity;
import com.dalvivia.cbm.helper.DialogHelper;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;

public class OrderDetailActivity extends BaseActivity {
    OrderDataViewModel viewModel;
    OrderDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (OrderDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_order_detail);

        // 获取传递的对象
        OrderData orderData = (OrderData) getIntent().getParcelableExtra("orderData");
        // Without the extra the screen cannot show anything, so it asks the user to retry and
        // closes. The return keeps the rest of onCreate from running.
        if (orderData == null) {
            ToastUtils.show(this, "请重试");
            finish();
            return;
        }
        viewModel = new OrderDataViewModel(orderData, -1);

        // Runs after viewModel is set because the click handlers read the order from it.
        initData();

        initListener();

        // 设置订单数据
        binding.setOrder(viewModel);
    }

    @Override
    protected void initData() {
        super.initData();
        // Clicks on the back arrow run backPressedAction.
        RxUtils.clicks(binding.ivBack).subscribe(backPressedAction);
        binding.tvTitle.setText("订单信息");

        binding.tvVisibilityA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新增申诉
                Intent intent = new Intent(OrderDetailActivity.this, AppealAddActivity.class);
                // The appeal screen gets the same order this screen shows, under the same
                // "orderData" key.
                intent.putExtra("orderData", PG.createParcelable(viewModel.getOrderData()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.llGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                // The goods screen gets the order's product model under "goodsData".
                intent.putExtra("goodsData", PG.createParcelable(viewModel.getOrderData().getProductModel()));
                startActivity(intent);
            }
        });

        binding.tvVisibilityB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.createBuilder(OrderDetailActivity.this)
                        .content("确定删除该订单吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                dialog.dismiss();
                                deleteOrder();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Deletes by the shown order's id and shows the progress dialog while the request runs. On
     * failure onSuccess never runs, so the screen stays open.
     */
    private void deleteOrder() {
        ApiClient.getInstance().getApiService().deleteOrder(viewModel.getOrderData().getId())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<BaseResult>(
                        activityHelper, new LoadingListener() {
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
                    public void onSuccess(BaseResult data) {
                        ToastUtils.show(getApplicationContext(), "删除成功");
                        // The empty payload is enough, because OrderContentFragment's handler
                        // ignores it and simply reloads page 1.
                        EventBus.getInstance().post("tag_order_list_refresh", "");
                        finish();
                    }
                });
    }
}
