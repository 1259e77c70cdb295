/*
 * Generic RecyclerView adapter base that keeps a list of items of type T and reports row clicks by
 * position to an optional listener. setItems, addAll, addAllFirst and clearItems call
 * notifyDataSetChanged, but addItem, insertItem and addItemFirst don't, so callers of those must
 * notify themselves. onCreateViewHolder returns null, so subclasses must override it. Subclass
 * onBindViewHolder overrides should call super to keep the click wiring.
 */
package com.dalvivia.cbm.base;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter<H extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<H> {

    protected Context mContext;
    protected List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;
    protected OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setItems(List<T> items) {
        if (null != items) {
            // The caller's list is kept by reference, not copied, so later edits to it show on the
            // next notify; a null argument is ignored and the old items stay.
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * No notify call here, so the new row shows only after the caller notifies the adapter.
     */
    public void addItem(T t) {
        items.add(t);
    }

    public void insertItem(int position, T t) {
        items.add(position, t);
    }

    public void addItemFirst(T t) {
        items.add(0, t);
    }

    public void addAllFirst(List<T> list) {
        if (null != list) {
            items.addAll(0, list);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (null != list) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Reports 0 when items is null.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(final H holder, final int position) {
        // The listener is read when the row is clicked, so one set after binding still receives
        // clicks, but position is the value captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Inner class, so instances need an enclosing adapter; wraps a data-binding layout whose root
     * becomes the item view.
     */
    public class BindingViewHolder<K extends BaseObservable> extends RecyclerView.ViewHolder {
        ViewDataBinding binding;
        public BindingViewHolder(ViewDataBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bind(K model){
            // Variable id 126 is the id SearchDetailBinding.setVariable routes to
            // setSearchViewModel; executePendingBindings applies the model immediately so a
            // recycled row doesn't show the previous item's values.
            binding.setVariable(126, model);
            binding.executePendingBindings();
        }
    }
}
