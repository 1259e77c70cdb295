/*
 * Extends the order row view model with edit-mode state for the order list and a title that has a
 * drawn coupon tag in front of it. It reads the edited and checked flags that the adapter copies
 * onto each OrderData. It also raises five more change notifications whenever the order data is
 * replaced.
 */
package com.dalvivia.cbm.business.user.order;

import android.databinding.Bindable;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.ResourceIds;
import com.dalvivia.common.util.DisplayUtils;
import com.dalvivia.cbm.helper.AppHelper;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.common.widget.CenteredImageSpan;

public class OrderItemViewModel extends OrderDataViewModel {

	public OrderItemViewModel(OrderData orderData, int index) {
		super(orderData, index);
	}

	@Override
	public void setOrderData(OrderData orderData) {
		// The parent's notifications run first, and then the extra ones for the properties added
		// here.
		super.setOrderData(orderData);
		// 通知数据绑定刷新相关属性
		notifyPropertyChanged(ResourceIds.checked);
		notifyPropertyChanged(25);
		notifyPropertyChanged(75);
		notifyPropertyChanged(21);
		notifyPropertyChanged(71);
	}

	@Bindable
	public boolean isChecked() {
		return orderData == null ? false : orderData.isChecked();
	}

	@Bindable
	public int getEditVisibility() {
		return orderData != null && orderData.isEdited() ? View.VISIBLE : View.GONE;
	}

	@Bindable
	public boolean isNotEdited() {
		return orderData != null && !orderData.isEdited();
	}

	@Bindable
	public int getNotEditVisibility() {
		// This is the inverse of getEditVisibility. A missing order counts as not edited, so the
		// normal view stays visible.
		return orderData != null && orderData.isEdited() ? View.GONE : View.VISIBLE;
	}

	@Bindable
	public CharSequence getTitleWithTag() {
		if (goods == null) {
			return "";
		}

		// The text begins with the coupon tag followed by two spaces, and the span set below
		// covers only the tag characters.
		String tag = getCouponText();
		SpannableString spannableString = new SpannableString(tag + "  " + goods.getDTitle());

		// A throwaway TextView is styled as a badge and rendered to a bitmap, so the tag can be
		// drawn as an image inside the title.
		TextView textView = new TextView(CbmApplication.getInstance());
		textView.setText(" " + tag + " ");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(CbmApplication.getInstance(), 9));
		textView.setBackgroundResource(R.drawable.shape_bg_btn_cart_quan);
		textView.setTextColor(CbmApplication.getInstance().getResources().getColor(R.color.colorAccent));
		BitmapDrawable bitmapDrawable = (BitmapDrawable) AppHelper.viewToDrawable(textView);
		// The bounds are set to the bitmap's own size because the image span draws the drawable
		// within its bounds.
		bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
		CenteredImageSpan imageSpan = new CenteredImageSpan(bitmapDrawable);
		// The image replaces the tag's characters, from index 0 up to the tag length. The title
		// after the two spaces stays as plain text.
		spannableString.setSpan(imageSpan, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;
	}
}
