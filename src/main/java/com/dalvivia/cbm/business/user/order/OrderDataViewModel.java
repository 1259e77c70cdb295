/*
 * Turns one OrderData into the display strings, visibilities and booleans that an order row binds
 * to. The result depends mainly on the order status code: 0 means waiting for the reward, 1
 * rewarded, 2 order error, 3 under appeal and 4 appeal failed. The index that the constructor
 * stores on the data chooses between the share label and the fan-level label. setOrderData raises
 * change notifications so that bound views re-read the getters.
 */
package com.dalvivia.cbm.business.user.order;

import android.databinding.Bindable;
import android.view.View;

import com.dalvivia.cbm.business.home.GoodsItemViewModel;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.common.util.DateUtil;

public class OrderDataViewModel extends GoodsItemViewModel {
	protected OrderData orderData;
	private int fanslv;

	public OrderData getOrderData() {
		return orderData;
	}

	public void setOrderData(OrderData orderData) {
		// The data is replaced first so that every getter run by the notifications below reads the
		// new order.
		this.orderData = orderData;
		// 通知数据绑定刷新相关属性
		notifyPropertyChanged(116);
		notifyPropertyChanged(5);
		notifyPropertyChanged(117);
		notifyPropertyChanged(84);
		notifyPropertyChanged(50);
		notifyPropertyChanged(52);
		notifyPropertyChanged(51);
		notifyPropertyChanged(86);
		notifyPropertyChanged(17);
		notifyPropertyChanged(18);
		notifyPropertyChanged(45);
		notifyPropertyChanged(85);
		notifyPropertyChanged(87);
		notifyPropertyChanged(77);
		notifyPropertyChanged(77);
		notifyPropertyChanged(58);
	}

	public OrderDataViewModel(OrderData orderData, int index) {
		// The parent receives the order's product model, which becomes the goods that
		// getRewardAmountText reads. The index is written onto the data, and getFansLabel and
		// getRewardAmountText later check it.
		super(orderData.getProductModel(), index);
		setOrderData(orderData);
		orderData.setIndex(index);
	}

	@Bindable
	public String getStatusText() {
		return orderData == null ? "" : getStatusName(orderData.getStatus());
	}

	@Bindable
	public String getCreateDateText() {
		return orderData == null ? "" : DateUtil.format(orderData.getCreateTime(), "yyyy.MM.dd");
	}

	// 成功日期
	@Bindable
	public String getSuccessDateText() {
		return orderData == null ? "" : DateUtil.format(orderData.getSuccessTime(), "yyyy.MM.dd");
	}

	@Bindable
	public String getSettlementText() {
		if (orderData == null) {
			return "";
		}

		// Rewarded orders show the success date followed by 到账. Every other status shows the
		// creation date followed by 记录, for example 2023.01.05记录 for a pending order.
		if (orderData.getStatus() == 1) {
			return getSuccessDateText() + "到账";
		} else {
			return getCreateDateText() + "记录";
		}
	}

	@Override
	@Bindable
	public String getReturnText() {
		// 下单奖375.00
		return orderData == null ? "下单奖" : String.format("下单奖%.2f", orderData.getMoney());
	}

	@Bindable
	public int getSuccessVisibility() {
		// Only status 2 shows this view, and getStatusTextSize shrinks the text for the same
		// status (8 instead of 12).
		return orderData != null && orderData.getStatus() == 2 ? View.VISIBLE : View.GONE;
	}

	@Bindable
	public int getStatusTextSize() {
		return orderData != null && orderData.getStatus() == 2 ? 8 : 12;
	}

	@Bindable
	public String getOutOrderId() {
		return orderData == null ? "" : String.valueOf(orderData.getOutOrderid());
	}

	@Bindable
	public int getPendingVisibility() {
		return orderData != null && orderData.getStatus() == 0 ? View.VISIBLE : View.GONE;
	}

	/**
	 * 预计12月5日前奖金到账
	 */
	@Bindable
	public String getExpectedDateText() {
		// The expected date appears only for status 0. Any other status, or a missing order,
		// yields an empty string.
		return orderData == null
				? ""
				: orderData.getStatus() != 0
						? ""
						: String.format("预计%s前奖金到账", DateUtil.format(orderData.getExpecteDate(), "M月d日"));
	}

	/**
	 * 预计12月5日前奖金到账  值由红色突出显示
	 */
	@Bindable
	public String getExpectedDateHtml() {
		// Same rule as getExpectedDateText, but the date is wrapped in a font tag so that an
		// HTML-aware view shows it in red.
		return orderData == null
				? ""
				: orderData.getStatus() != 0
						? ""
						: String.format("预计<font color='#f64663'>%s</font>前奖金到账",
								DateUtil.format(orderData.getExpecteDate(), "M月d日"));
	}

	/**
	 * Any code outside 0–4 falls through the switch and returns an empty string.
	 */
	public static String getStatusName(int status) {
		String statusText = "";
		switch (status) {
		case 0:
			statusText = "等待奖励";
			break;
		case 1:
			statusText = "已奖励";
			break;
		case 2:
			statusText = "订单错误";
			break;
		case 3:
			statusText = "申诉中";
			break;
		case 4:
			statusText = "申诉失败";
			break;
		}
		return statusText;
	}

	/**
	 * 奖金待到账：订单错误、申诉中、申诉失败时为false
	 */
	@Bindable
	public boolean isRewardPending() {
		// A null order gives false. Statuses 0 and 1, and any code outside 2–4, count as pending.
		if (orderData != null) {
			int status = orderData.getStatus();
			// 订单错误、申诉中、申诉失败
			if (status == 2 || status == 3 || status == 4) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 奖励已发放
	 */
	@Bindable
	public boolean isSuccess() {
		return orderData != null && orderData.getStatus() == 1;
	}

	@Bindable
	public String getSuccessDateShort() {
		// isSuccess runs before the format call, so the success time is only read when the order
		// exists and has status 1.
		return isSuccess() ? DateUtil.format(orderData.getSuccessTime(), "MM月dd日") : "";
	}

	@Bindable
	public String getCreateDateShort() {
		return orderData == null ? "" : DateUtil.format(orderData.getCreateTime(), "MM月dd日");
	}

	@Bindable
	public String getCreateDateIfPending() {
		// For a null order isRewardPending returns false, so the empty string is returned before
		// the creation time is read.
		return !isRewardPending() ? "" : DateUtil.format(orderData.getCreateTime(), "MM月dd日");
	}

	// 已奖励、订单错误、申诉失败时显示
	@Bindable
	public int getDetailVisibility() {
		int visibility = View.GONE;
		if (orderData != null) {
			int status = orderData.getStatus();
			// Visible for statuses 1, 2 and 4. Hidden for 0 and 3, and for a null order.
			if (status == 2 || status == 1 || status == 4) {
				visibility = View.VISIBLE;
			}
		}
		return visibility;
	}

	/**
	 * 0: 分享赚  一级粉丝: 一级粉丝奖  二级粉丝: 二级粉丝奖
	 */
	@Bindable
	public String getFansLabel() {
		// Index 0 takes priority over the fan level. Otherwise a level of 1 or 2 picks its own
		// label, and any other level falls back to the share label.
		return orderData.getIndex() == 0
				? "分享赚："
				: orderData.getFanslv() == 1
						? "一级粉丝奖："
						: orderData.getFanslv() == 2
								? "二级粉丝奖"
								: "分享赚：";
	}

	@Bindable
	public String getRewardAmountText() {
		// With index 0 and a share amount of 3.5 this gives "3.50/件". For fan level 1 or 2 the
		// matching fan amount is turned into a string by concatenation, and any other level gives
		// "0".
		return goods == null
				? "0"
				: orderData.getIndex() == 0
						? String.format("%.2f/件", goods.getShareMoney())
						: orderData.getFanslv() == 1
								? "" + orderData.getFansMoney1()
								: orderData.getFanslv() == 2 ? "" + orderData.getFansMoney2() : "0";
	}
}
