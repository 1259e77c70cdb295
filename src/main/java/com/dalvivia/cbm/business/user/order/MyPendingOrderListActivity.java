/*
 * Shows the user's pending orders in a paged, pull-to-refresh list and lets the user delete them
 * one at a time or in batches. Each page holds 30 orders: loadFirstPage replaces the list and
 * loadNextPage appends to it, and both move pageNum forward only when a full page comes back.
 * Tapping the title toggles an edit mode that shows a checkbox on each row, a select-all box and a
 * delete button. While edit mode is on, refreshes are skipped and load-more is detached, and
 * leaving the screen turns it off again. Each row checkbox writes its state into its OrderData,
 * and syncSelectAll keeps the header checkbox in step without firing selectAllListener.
 */
package com.dalvivia.cbm.business.user.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.pg.PG;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.cbm.databinding.NoSearchResultBinding;
import com.dalvivia.cbm.databinding.MyPendingOrderListBinding;
import com.dalvivia.cbm.helper.DialogHelper;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.cbm.model.OrderListResult;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class MyPendingOrderListActivity extends BaseActivity {
    MyPendingOrderListBinding binding;
    /**
     * Created in initRecyclerView; every load, removal and select-all change goes through this one
     * adapter.
     */
    EditableOrderAdapter pendingAdapter;
    /**
     * Bound to the layout as "order"; setEditMode pushes the editing flag into it, and a batch
     * delete calls notifyChange on it so the bound views read it again.
     */
    OrderEditBarViewModel batchState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because every later step reaches its views through it.
        binding = (MyPendingOrderListBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_pending_order_list);
        batchState = new OrderEditBarViewModel();
        binding.setOrder(batchState);
        initData();

        setupRefreshHeader(this, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list content can be pulled down, as
                // PtrDefaultHandler decides.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadFirstPage();
            }
        });

        // The adapter must exist before onResume runs loadFirstPage, whose callbacks fill it.
        initRecyclerView();

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the foreground, including the first show after onCreate.
        // onPause has already turned edit mode off, so this call always fetches and never takes
        // the skip branch.
        loadFirstPage();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // Draws a 10-unit divider in the background colour between rows, and one after the last
        // row.
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).showLastDivider().colorResId(R.color.background).size(10).build());

        pendingAdapter = new EditableOrderAdapter(R.layout.item_order_pending) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                // Listeners are set again on every bind, so they always refer to the order now
                // shown at this position and not to one from a recycled view.
                OrderData orderData = mData.get(position);
                holder.setViewModel(new OrderItemViewModel(orderData, -1));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), OrderIdCommitActivity.class);
                        intent.putExtra("orderData", PG.createParcelable(orderData));
                        startActivity(intent);
                    }
                });

                // A checkbox change first stores the flag on the order. It then lets syncSelectAll
                // tick the header if every row is now checked, or clear it on any uncheck.
                CheckBox checkbox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        orderData.setChecked(isChecked);
                        syncSelectAll(isChecked);
                    }
                });

                holder.itemView.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first. Only the positive button deletes; the
                        // negative button just closes the dialog.
                        DialogHelper.createBuilder(MyPendingOrderListActivity.this)
                                .title("提示")
                                .content("是否确认此订单没有在淘宝下单，删除后不可恢复哦！")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                        // The object is passed along with its id so the same
                                        // instance can be removed from the adapter once the server
                                        // accepts the request.
                                        deleteOrder(orderData, orderData.getId());
                                    }
                                }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                dialog.dismiss();
                            }
                        }).show();

                    }
                });
            }
        };

        // The shared loadMoreListener field is used here so setEditMode can detach it and attach
        // the same instance again later.
        pendingAdapter.setOnLoadMoreListener(loadMoreListener);

        // Inflated against the RecyclerView's parent for layout params but not attached, then
        // handed to the adapter as its empty view.
        NoSearchResultBinding noSearchResultBinding = (NoSearchResultBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_no_search_result,
                (ViewGroup) binding.recyclerView.getParent(), false);
        noSearchResultBinding.tvContent.setText("没有待提交订单");
        pendingAdapter.setEmptyView(noSearchResultBinding.getRoot());

        binding.recyclerView.setAdapter(pendingAdapter);
    }

    /**
     * Sends a pre-delete request for oid and shows the progress dialog while it runs. Only
     * onSuccess removes orderData from the adapter, and the list is not refetched. If the request
     * fails, the row stays.
     */
    private void deleteOrder(final OrderData orderData, long oid) {
        ApiClient.getInstance().getApiService().preDeleteOrder(oid)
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
                        pendingAdapter.remove(orderData);
                    }
                });
    }

    /**
     * Kept in a field because setEditMode swaps it out and back in, and the adapter calls it to
     * load the next page.
     */
    BaseQuickAdapter.OnLoadMoreListener loadMoreListener = new BaseQuickAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // Clicks on the back icon run backPressedAction.
        RxUtils.clicks(binding.backIcon).subscribe(backPressedAction);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // 切换编辑状态
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the title flips edit mode.
                setEditMode(!editMode);
            }
        });

        // The header uses the shared listener field so setSelectAllChecked can detach it and
        // attach it again.
        binding.checkBox.setOnCheckedChangeListener(selectAllListener);
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is rebuilt from the checked flags on every tap, so entries from an
                // earlier batch never carry over. With no rows, or no checked rows, no dialog
                // appears.
                selectedOrders.clear();
                List<OrderData> orders = pendingAdapter.getData();
                if (CollectionUtils.isEmpty(orders)) {
                    return;
                }
                for (int i = 0; i < orders.size(); i++) {
                    OrderData orderData = orders.get(i);
                    if (orderData.isChecked()) {
                        selectedOrders.add(orderData);
                    }
                }
                if (!CollectionUtils.isEmpty(selectedOrders)) {
                    DialogHelper.createBuilder(MyPendingOrderListActivity.this)
                            .content("确认删除选中吗?")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    dialog.dismiss();
                                    // Dismisses the dialog before the request starts, so only the
                                    // progress dialog stays on screen.
                                    deleteSelectedOrders();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });

    }

    /**
     * Example: with three rows and two checked, checking the third finds no unchecked row, so the
     * header gets ticked. Unchecking any row clears the header without scanning the list.
     */
    private void syncSelectAll(boolean selected) {
        if (selected) {
            List<OrderData> orders = pendingAdapter.getData();
            boolean allChecked = true;
            for (int i = 0; i < orders.size(); i++) {
                OrderData orderData = orders.get(i);
                if (!orderData.isChecked()) {
                    allChecked = false;
                    break;
                }
            }
            if (allChecked) {
                setSelectAllChecked(true);
            }
        } else {
            setSelectAllChecked(false);
        }
    }

    /**
     * The listener is detached around setChecked so that this programmatic change does not call
     * pendingAdapter.setChecked, the same call a user tap on the header makes. Without it, one
     * row's change would be pushed back to the adapter as a header change.
     */
    public void setSelectAllChecked(boolean allChecked) {
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(allChecked);
        binding.checkBox.setOnCheckedChangeListener(selectAllListener);
    }

    CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A user tap on the header hands its new state to the adapter.
            pendingAdapter.setChecked(isChecked);
        }
    };

    private void loadFirstPage() {
        // Editing keeps the list fixed, but refreshComplete is still needed to close a pull that
        // was already started.
        if (editMode) {
            // 编辑模式下不更新数据
            binding.ptrFrame.refreshComplete();
        } else {
            // Restarts at page 1 and asks for 30 orders, the same size the code below checks
            // against.
            pageNum = 1;
            ApiClient.getInstance().getApiService().getPreOrders(pageNum, 30)
                    .compose(RxUtils.bindLifecycle(this))
                    .subscribe(new ApiSubscriber<OrderListResult>(new LoadingCallback(this) {
                        @Override
                        public void onRequestDone() {
                            pendingAdapter.setLoadMoreEnabled(true);
                        }
                    }, new LoadingListener() {
                        @Override
                        public void showLoading() {
                        }

                        @Override
                        public void hideLoading() {
                            // Ends the pull-to-refresh animation once the request finishes.
                            binding.ptrFrame.refreshComplete();
                        }
                    }) {
                        @Override
                        public void onSuccess(OrderListResult data) {
                            List<OrderData> orderDatas = data.getData();
                            pendingAdapter.setNewData(orderDatas);
                            // Example: 30 orders come back, so load-more opens and pageNum becomes
                            // 2 for the next request. If 12 orders come back, or the data is null,
                            // load-more is turned off and pageNum stays 1.
                            if (orderDatas == null || orderDatas.size() < 30) {
                                pendingAdapter.setLoadMoreEnabled(false);
                            } else {
                                pendingAdapter.openLoadMore(30, true);
                                pageNum++;
                            }
                        }
                    });
        }
    }

    /**
     * Requests the page that pageNum points to and appends it. Its loading hooks are empty, so no
     * dialog or refresh header shows. Example: page 2 returns 30 orders, so they are appended and
     * pageNum becomes 3. If it returns 7, they are appended and load-more turns off.
     */
    private void loadNextPage() {
        ApiClient.getInstance().getApiService().getPreOrders(pageNum, 30)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<OrderListResult>(new LoadingCallback(this) {
                    @Override
                    public void onRequestDone() {
                        pendingAdapter.setLoadMoreEnabled(true);
                    }
                }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }
                }) {
                    @Override
                    public void onSuccess(OrderListResult data) {
                        List<OrderData> orderDatas = data.getData();
                        if (orderDatas != null) {
                            pendingAdapter.addData(orderDatas);
                            if (orderDatas.size() < 30) {
                                pendingAdapter.setLoadMoreEnabled(false);
                            } else {
                                pendingAdapter.setLoadMoreEnabled(true);
                                pageNum++;
                            }
                        } else {
                            pendingAdapter.setLoadMoreEnabled(false);
                        }
                    }
                });
    }

    /**
     * The next page to request. loadFirstPage resets it to 1, and it goes up only after a full
     * page of 30 arrives.
     */
    int pageNum = 1;
    /**
     * Read by loadFirstPage and by the title toggle; it changes only through setEditMode.
     */
    boolean editMode = false;

    /**
     * The parameter shadows the field, so this.editMode holds the stored state. Load-more is
     * detached while editing so no new rows are appended during a selection, and it is attached
     * again when edit mode ends.
     */
    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
        pendingAdapter.setEditMode(this.editMode);
        batchState.setEditing(editMode);

        if (!this.editMode) {
            pendingAdapter.setOnLoadMoreListener(loadMoreListener);
        } else {
            pendingAdapter.setOnLoadMoreListener(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always ends edit mode, so the next onResume fetches.
        setEditMode(false);
    }

    /**
     * Filled by the delete button, then read by deleteSelectedOrders and by that request's success
     * callback.
     */
    ArrayList<OrderData> selectedOrders = new ArrayList<>();

    /**
     * Joins the selected ids with commas and no trailing separator. Example: ids 5, 8 and 13 give
     * "5,8,13", and a single id 7 gives "7".
     */
    private void deleteSelectedOrders() {
        if (CollectionUtils.isEmpty(selectedOrders)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedOrders.size(); i++) {
            OrderData orderData = selectedOrders.get(i);
            long id = orderData.getId();
            if (i != selectedOrders.size() - 1) {
                sb.append(id).append(",");
            } else {
                sb.append(id);
            }
        }

        ApiClient.getInstance().getApiService().batchDeletePreOrders(sb.toString())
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
                    public void onSuccess(BaseResult result) {
                        for (final OrderData order : selectedOrders) {
                            // Each removal is posted to the RecyclerView, so it runs on the UI
                            // thread after this callback returns, in selection order. The runnable
                            // posted after the loop therefore sees the list already trimmed.
                            binding.recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    pendingAdapter.remove(order);
                                }
                            });
                        }
                        binding.recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // If the header was ticked, every row was selected, so the header
                                // is cleared and edit mode ends. Otherwise edit mode stays on for
                                // the remaining rows. Either way the bound views are refreshed.
                                if (binding.checkBox.isChecked()) {
                                    setSelectAllChecked(false);
                                    setEditMode(false);
                                }
                                batchState.notifyChange();
                            }
                        });
                    }
                });
    }
}
