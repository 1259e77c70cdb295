package com.dalvivia.cbm.business.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvivia.cbm.model.CartData;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;

public abstract class CartAdapter
        extends BaseQuickAdapter<CartData> {

    private ItemListener listener;
    boolean edited = false;
    boolean isChecked = false;

    public CartAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 设置所有item的编辑状态
     * @param edited true为编辑状态, false时同时取消全选
     */
    public void setEdited(boolean edited){
        this.edited = edited;
        applyEditMode(this.edited);
    }

    /**
     * Every item gets the same flag. Leaving edit mode also unchecks all items, so the list is
     * notified twice in that case.
     */
    private void applyEditMode(boolean edited) {
        for (CartData item : mData) {
            item.setEdited(edited);
        }
        if (!edited) {
            setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 全选和取消全选
     * @param checked true全选, false取消全选
     */
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        applyCheckedToAll();
    }

    /**
     * This overwrites each item's own checked state with the adapter-wide flag.
     */
    public void applyCheckedToAll() {
        for (CartData item : mData) {
            item.setChecked(this.isChecked);
        }
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // A new listener is set on every bind. The position comes from viewHolder.getAdapterPosition() at click
        // time, not the one passed to this bind. listener is not null-checked, so setItemListener
        // must run before any long press.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = viewHolder.getAdapterPosition();
                listener.onItemLongClick(viewHolder.itemView, position);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }
}
