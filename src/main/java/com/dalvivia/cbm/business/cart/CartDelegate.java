/*
 * Each host creates one delegate, calls initActivityView or onCreateView once to build the views,
 * then forwards resume, pause and hidden changes to it. Edit mode is held by CartViewModel for the
 * header and by CartAdapter for the rows, and is copied onto each CartData when a list arrives;
 * setEdited keeps them in step. Clearing, deleting and a pull refresh all end in loadCart, which
 * replaces the whole list. Every request is bound to the host's lifecycle through RxUtils and
 * reports failures through one RequestErrorHandler.
 */
package com.dalvivia.cbm.business.cart;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.home.GoodsAdapter;
import com.dalvivia.cbm.business.home.HomeFragment;
import com.dalvivia.cbm.business.home.GoodsItemViewModel;
import com.dalvivia.cbm.business.notice.NoticeCenterActivity;
import com.dalvivia.cbm.callback.RequestErrorHandler;
import com.dalvivia.cbm.databinding.CartFragmentBinding;
import com.dalvivia.cbm.databinding.EmptyViewCartBinding;
import com.dalvivia.cbm.databinding.ItemCartBinding;
import com.dalvivia.cbm.helper.GoodsClickHelper;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.CartData;
import com.dalvivia.cbm.model.CartResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.GoodsResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;
import com.trello.rxlifecycle.LifecycleProvider;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import rx.functions.Action1;

/**
 * The cart, shared by the cart tab (CartFragment) and the cart screen (CartActivity), which both
 * forward their lifecycle calls here. It lists the cart from the backend under a header with the
 * count and an edit/done button; in edit mode each row and "select all" can be checked, and the
 * bottom bar deletes the checked rows or clears the cart. An empty cart shows the empty view with
 * the guess-you-like goods (and a login button when signed out). A row tap opens the goods.
 */
public class CartDelegate {

    /**
     * The host screen, used to open other screens and show toasts; CartActivity's back button
     * finishes it.
     */
    private final Activity activity;
    /**
     * Every request is composed with RxUtils.bindLifecycle on this provider, tying it to the
     * host's lifecycle.
     */
    private final LifecycleProvider<?> host;
    private final RequestErrorHandler errorHandler;

    /**
     * Null until initActivityView or onCreateView runs; loadCart returns early before then, and
     * initView needs it already set.
     */
    CartFragmentBinding binding;
    /**
     * Created in initView; setEdited does nothing while it is still null.
     */
    CartViewModel viewModel;
    CartAdapter adapter;
    /**
     * The cart's empty view, holding the login button and the guess-you-like grid that likeAdapter
     * fills.
     */
    EmptyViewCartBinding emptyBinding;
    GoodsAdapter likeAdapter;

    public CartDelegate(Activity activity, LifecycleProvider<?> host) {
        this.activity = activity;
        this.host = host;
        // One handler shared by every request this delegate makes.
        this.errorHandler = new RequestErrorHandler(activity);
    }

    /**
     * For CartActivity: the cart is the whole screen, with a back button.
     */
    public void initActivityView(Activity activity, Bundle savedInstanceState) {
        // The cart layout becomes the activity's whole content, so no container is needed.
        binding = DataBindingUtil.setContentView(activity, R.layout.fragment_cart);
        binding.ivBack.setVisibility(View.VISIBLE);
        RxUtils.clicks(binding.ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                CartDelegate.this.activity.finish();
            }
        });
        // Runs only after binding is assigned, since initView reaches every view through it.
        initView();
    }

    /**
     * For the cart tab: no back button.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here: the fragment returns the root and the system attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        binding.ivBack.setVisibility(View.GONE);
        initView();
        return binding.getRoot();
    }

    public void onResume() {
        // Reloads on each resume, so changes made on other screens show when the cart comes back.
        loadCart();
    }

    /**
     * Leaving the screen ends edit mode, so it reopens in the normal list.
     */
    public void onPause() {
        setEdited(false);
    }

    public void onHiddenChanged(boolean hidden) {
        // Hiding ends edit mode just as onPause does, and being shown again reloads the cart just
        // as onResume does.
        if (hidden) {
            setEdited(false);
        } else {
            loadCart();
        }
    }

    private void initView() {
        viewModel = new CartViewModel();
        binding.setCartItem(viewModel);

        adapter = new CartAdapter(R.layout.layout_item_cart) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                // Listeners are set again on every bind, so a recycled row acts on the item it now
                // shows.
                final CartData cartData = mData.get(position);
                holder.setViewModel(new CartItemViewModel(cartData));
                final ItemCartBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
                itemBinding.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check is written onto the CartData, which is where deleteChecked
                        // looks; without this a ticked row would not be deleted.
                        cartData.setChecked(itemBinding.checkBox.isChecked());
                    }
                });
                // Tapping the row opens the goods of its product model.
                holder.itemView.setOnClickListener(GoodsClickHelper.createClickListener(activity, cartData.getProductModel()));
            }
        };
        // A long press starts edit mode with the pressed row checked.
        adapter.setItemListener(new CartAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Positions outside the list, such as -1, are ignored before indexing.
                if (position < 0 || position >= adapter.getData().size()) {
                    return;
                }
                setEdited(true);
                // The flag goes on the data, and notifyDataSetChanged redraws every row so the
                // edit state and this check show together.
                adapter.getData().get(position).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
        binding.recyclerviewCart.setLayoutManager(new LinearLayoutManager(activity));

        // The list's parent is passed only for layout parameters and the view is not attached;
        // setEmptyView below hands it to the adapter.
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_empty_view_cart, (ViewGroup) binding.recyclerviewCart.getParent(), false);
        RxUtils.clicks(emptyBinding.loginButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LoginHelper.toLogin(activity);
            }
        });
        // Goods in the empty view's grid open on tap just as cart rows do.
        likeAdapter = new GoodsAdapter(R.layout.item_home_big) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                GoodsData goodsData = mData.get(position);
                holder.setViewModel(new GoodsItemViewModel(goodsData, -1));
                holder.itemView.setOnClickListener(GoodsClickHelper.createClickListener(activity, goodsData));
            }
        };
        // Two goods per row.
        emptyBinding.likeRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        emptyBinding.likeRecyclerView.setAdapter(likeAdapter);
        adapter.setEmptyView(emptyBinding.getRoot());
        binding.recyclerviewCart.setAdapter(adapter);

        binding.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list is at its top, so pulling mid-list scrolls it
                // instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh is a plain reload; loadCart's hideLoading closes the header again.
                loadCart();
            }
        });

        RxUtils.clicks(binding.tvCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The count button flips edit mode; leaving it also unticks select-all through
                // setEdited.
                setEdited(!viewModel.isEdited());
            }
        });
        RxUtils.clicks(binding.checkbox).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Select-all passes its new state to the adapter for every row.
                adapter.setChecked(binding.checkbox.isChecked());
            }
        });
        RxUtils.clicks(binding.btnDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                deleteChecked();
            }
        });
        RxUtils.clicks(binding.btnClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clearing sends no ids; on success edit mode ends and the list is reloaded.
                ApiClient.getInstance().getApiService().cleanCart()
                        .compose(RxUtils.<BaseResult>bindLifecycle(host))
                        .subscribe(new ApiSubscriber<BaseResult>(errorHandler) {
                            @Override
                            public void onSuccess(BaseResult result) {
                                setEdited(false);
                                loadCart();
                            }
                        });
            }
        });
        RxUtils.clicks(binding.btnBarRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the notice centre.
                activity.startActivity(new Intent(activity, NoticeCenterActivity.class));
            }
        });
    }

    private void setEdited(boolean edited) {
        // Also reached from onPause and onHiddenChanged, which can come before any view exists;
        // with no view model there is nothing to update.
        if (viewModel == null) {
            return;
        }
        viewModel.setEdited(edited);
        adapter.setEdited(edited);
        // Select-all is unticked only when leaving edit mode; entering keeps it as it was.
        if (!edited) {
            binding.checkbox.setChecked(false);
        }
    }

    /**
     * Sends the ids of the checked rows, comma separated; with none checked it only tells so.
     */
    private void deleteChecked() {
        // Example: rows with ids 12, 30 and 45 where only 12 and 45 are ticked build "12,45"; a
        // comma goes in only once an id is already there.
        StringBuilder ids = new StringBuilder();
        for (CartData cartData : adapter.getData()) {
            if (cartData.isChecked()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(cartData.getId());
            }
        }
        // Nothing ticked leaves the builder empty, so a toast is shown and no request is sent.
        if (ids.length() == 0) {
            ToastUtils.show(activity, "请选择要删除的商品");
            return;
        }
        ApiClient.getInstance().getApiService().deleteCartItems(ids.toString())
                .compose(RxUtils.<BaseResult>bindLifecycle(host))
                .subscribe(new ApiSubscriber<BaseResult>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Edit mode ends before the reload, so the rows that come back arrive
                        // outside edit mode.
                        setEdited(false);
                        loadCart();
                    }
                });
    }

    private void loadCart() {
        // Called from onResume and onHiddenChanged, which can run before either view-building
        // method; with no binding there is nothing to fill.
        if (binding == null) {
            return;
        }
        // The unread dot is refreshed through HomeFragment on every reload.
        HomeFragment.showUnread(binding.pointUnread);
        // Signed in, the login button in the empty view is hidden.
        emptyBinding.loginButton.setVisibility(LoginHelper.isLoggedIn() ? View.GONE : View.VISIBLE);
        // Signed out, the cart stays empty, so its empty view gets the guess-you-like goods now.
        if (!LoginHelper.isLoggedIn()) {
            loadGuessLike();
        }
        ApiClient.getInstance().getApiService().getCartList(1, 100)
                .compose(RxUtils.<CartResult>bindLifecycle(host))
                .subscribe(new ApiSubscriber<CartResult>(errorHandler, new LoadingListener() {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                        // The listener's only job is closing the pull-to-refresh header;
                        // showLoading is empty, so a reload shows no separate spinner.
                        binding.ptrFrame.refreshComplete();
                    }
                }) {
                    @Override
                    public void onSuccess(CartResult result) {
                        List<CartData> data = result.getData();
                        if (data != null) {
                            for (CartData cartData : data) {
                                // New rows take the current edit mode, so a reload during editing
                                // still shows their checkboxes.
                                cartData.setEdited(viewModel.isEdited());
                            }
                        }
                        viewModel.setCartResult(result);
                        // The rows are replaced, so select-all is reset to match.
                        binding.checkbox.setChecked(false);
                        adapter.setNewData(data);
                        // A null or empty list ends edit mode, as there is nothing to edit, and
                        // fills the empty view's grid.
                        if (data == null || data.isEmpty()) {
                            setEdited(false);
                            loadGuessLike();
                        }
                    }
                });
    }

    private void loadGuessLike() {
        ApiClient.getInstance().getApiService().getGuessLikeGoods()
                .compose(RxUtils.<GoodsResult>bindLifecycle(host))
                .subscribe(new ApiSubscriber<GoodsResult>(errorHandler) {
                    @Override
                    public void onSuccess(GoodsResult result) {
                        // Replaces the grid's goods with this response's list.
                        likeAdapter.setNewData(result.getData());
                    }
                });
    }
}
