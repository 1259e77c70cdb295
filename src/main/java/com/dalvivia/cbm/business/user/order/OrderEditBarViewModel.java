/*
 * Holds the editing flag for the order list's edit bar and derives the button text (完成 while
 * editing, 编辑 otherwise) and the done control's visibility from it. setEditing stores the flag and
 * then raises two change notifications so that the bindings re-read the getters.
 */
package com.dalvivia.cbm.business.user.order;

import android.databinding.Bindable;
import android.view.View;

import com.dalvivia.cbm.base.ImageInfoModel;

public class OrderEditBarViewModel extends ImageInfoModel {
	private boolean editing;

	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
		// 通知数据绑定刷新相关属性
		notifyPropertyChanged(15);
		notifyPropertyChanged(47);
	}

	@Bindable
	public String getEditButtonText() {
		return editing ? "完成" : "编辑";
	}

	@Bindable
	public int getDoneVisibility() {
		return editing ? View.VISIBLE : View.GONE;
	}
}
