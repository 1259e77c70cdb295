package com.dalvivia.common.widget.superadapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Row holder of BaseQuickAdapter; an item row keeps the data binding of its layout. */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public SuperViewHolder(View itemView) {
        super(itemView);
        binding = null;
    }

    public SuperViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Sets the row binding's variable 126 (the BR id "viewModel") and binds it at once. */
    public void setViewModel(Object viewModel) {
        binding.setVariable(126, viewModel);
        binding.executePendingBindings();
    }
}
