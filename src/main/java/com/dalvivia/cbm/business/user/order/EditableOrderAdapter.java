/*
 * Keeps an edit-mode flag and a select-all flag for a list of orders, and copies each flag into
 * every OrderData item before redrawing. Item view models then read the state from the data rather
 * than from the adapter.
 */
package com.dalvivia.cbm.business.user.order;

import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;

public abstract class EditableOrderAdapter extends BaseQuickAdapter<OrderData> {
	boolean editMode = false;
	boolean isChecked = false;

	public EditableOrderAdapter(int i) {
		super(i);
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		applyEditMode(this.editMode);
	}

	private void applyEditMode(boolean editMode) {
		for (OrderData data : mData) {
			data.setEdited(editMode);
		}

		// Leaving edit mode also clears the checked state on every item, so no selection survives
		// into normal mode.
		if (!editMode) {
			setChecked(false);
		}

		notifyDataSetChanged();
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
		applyCheckedToItems();
	}

	public void applyCheckedToItems() {
		for (OrderData data : mData) {
			data.setChecked(isChecked);
		}
		notifyDataSetChanged();
	}
}
