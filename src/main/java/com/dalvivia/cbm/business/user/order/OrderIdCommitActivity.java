/*
 * Screen where the user attaches an outside order number to an order that arrives as a Parcelable
 * extra. The number can be typed or pasted from the clipboard. Pressing 完成 in the action bar sends
 * it to the server. On success the screen posts a list-refresh event, shows a confirmation dialog
 * and closes once the user confirms. onCreate builds the view model before initData and
 * initListener run, because the click handlers read it.
 */
package com.dalvivia.cbm.business.user.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.databinding.OrderIdCommitBinding;
import com.dalvivia.cbm.helper.AppHelper;
import com.dalvivia.cbm.helper.DialogHelper;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.ClipboardUtil;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;

import rx.functions.Action1;

public class OrderIdCommitActivity extends BaseActivity {
	OrderIdCommitBinding binding;
	OrderItemViewModel orderViewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_order_id_commit);
		Intent intent = getIntent();
		OrderData orderData = intent.getParcelableExtra("orderData");
		// Without the extra the screen shows a retry prompt and closes. Setup is skipped, so no
		// listeners are ever attached.
		if (orderData == null) {
			ToastUtils.show(getApplicationContext(), "请重试");
			finish();
		} else {
			// The index -1 is never 0, so the labels in this view model follow the fan level
			// instead of the share label.
			orderViewModel = new OrderItemViewModel(orderData, -1);
			binding.setOrderIdViewModel(orderViewModel);

			initData();
			initListener();
		}
	}

	@Override
	protected void initData() {
		super.initData();
		RxUtils.clicks(binding.actionBar.ivBack).subscribe(backPressedAction);

		binding.actionBar.tvTitle.setText("提交订单号");

		// 完成按钮
		binding.actionBar.btnBarRight.setVisibility(View.VISIBLE);
		binding.actionBar.btnBarRight.setText("完成");
		// Each click submits whatever the field holds at that moment, so repeated clicks send
		// repeated requests.
		RxUtils.clicks(binding.actionBar.btnBarRight).subscribe(new Action1<Void>() {
			@Override
			public void call(Void v) {
				commit();
			}
		});
	}

	@Override
	protected void initListener() {
		super.initListener();
		RxUtils.clicks(binding.btnOpenTaobao).subscribe(new Action1<Void>() {
			@Override
			public void call(Void v) {
				// Launches another app by its package name and passes along a prompt to install it
				// first.
				AppHelper.openApp(getApplicationContext(), "com.taobao.taobao",
						"请先安装淘宝客户端");
			}
		});

		RxUtils.clicks(binding.btnPaste).subscribe(new Action1<Void>() {
			@Override
			public void call(Void v) {
				CharSequence text = ClipboardUtil.getClipboardText(getApplicationContext());
				// An empty clipboard gives a prompt to copy the order number first.
				if (text == null) {
					ToastUtils.show(getApplicationContext(), "请先去淘宝复制该订单编号");
					return;
				}
				// The clipboard text must consist of one or more digits and nothing else. "123456"
				// is accepted, while "12a3" or text with spaces is rejected with a toast and
				// leaves the field unchanged.
				if (text.toString().matches("[0-9]+")) {
					binding.etOrderId.setText(text);
				} else {
					ToastUtils.show(getApplicationContext(), "请先去淘宝复制正确的订单编号");
				}
			}
		});

		//如何找到订单号
		RxUtils.clicks(binding.btnHelpFindOrder).subscribe(new Action1<Void>() {
			@Override
			public void call(Void v) {
				// Opens the help page in WebActivity, using the url and title extras that it
				// reads.
				Intent intent = new Intent(OrderIdCommitActivity.this, WebActivity.class);
				intent.putExtra("url", "http://app1.shop.example/h5/askDetail.html?29");
				intent.putExtra("title", "如何找到订单号");
				startActivity(intent);
			}
		});
	}

	/**
	 * 提交淘宝订单编号
	 */
	public void commit() {
		String orderId = binding.etOrderId.getText().toString();
		// An empty field stops the submit with a toast, and no request is made.
		if (TextUtils.isEmpty(orderId)) {
			ToastUtils.show(getApplicationContext(), "请输入淘宝订单编号");
		} else {
			// Sends the order's id, its product id and the entered number. bindLifecycle ties the
			// subscription to this activity's lifecycle.
			ApiClient.getInstance().getApiService().bindOutOrder(orderViewModel.getOrderData().getId(), orderViewModel.getOrderData().getProductid(), orderId)
					.compose(RxUtils.bindLifecycle(this))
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
							// Posts the refresh tag with an empty payload so that any list
							// subscribed to it can reload.
							EventBus.getInstance().post("tag_order_list_refresh", "");
							// The dialog cannot be cancelled by touch or back, so the screen
							// closes only through the confirm button.
							DialogHelper.createBuilder(OrderIdCommitActivity.this)
									.title("提示").content("提交成功！\n请等待奖励哦~")
									.contentGravity(GravityEnum.CENTER)
									.cancelable(false)
									.canceledOnTouchOutside(false)
									.positiveText("确定")
									.onPositive(new MaterialDialog.SingleButtonCallback() {
										@Override
										public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
											finish();
										}
									})
									.show();

						}
					});
		}
	}
}
