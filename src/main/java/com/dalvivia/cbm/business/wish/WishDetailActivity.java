/*
 * Shows one wish, with its details in a parallax header and the goods matched to it in a paged
 * list below. The wish id and its row position in the caller's list arrive as intent extras.
 * loadData fetches the first goods page and the wish info together, and loadMore fetches further
 * pages using the shared pageIndex counter. The remind switch sends the new setting to the server
 * and, on success, posts "tag_wish_remind_changed" with the row position so list screens update
 * that row. This screen also listens for that event, and for edit-refresh, which reloads
 * everything after the edit screen saves.
 */
package com.dalvivia.cbm.business.wish;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.CompoundButton;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.home.GoodsItemViewModel;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.cbm.databinding.ActivityWishDetailBinding;
import com.dalvivia.cbm.event.RemindChangedEvent;
import com.dalvivia.cbm.helper.GoodsClickHelper;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.GoodsResult;
import com.dalvivia.cbm.model.WishData;
import com.dalvivia.cbm.model.WishDataParameters;
import com.dalvivia.cbm.model.WishItemResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.event.EventSubscriber;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import java.util.List;

/**
 * 心愿看板
 */
public class WishDetailActivity extends BaseActivity {

    BaseQuickAdapter<GoodsData> adapter;
    ActivityWishDetailBinding binding;
    WishItemViewModel viewModel;
    /**
     * Kept in a field so onRequestDone can reattach the same listener after reverting the switch.
     */
    CompoundButton.OnCheckedChangeListener remindListener;
    /**
     * Wish id from the "id" extra, 0 when absent; every request on this screen is made for it.
     */
    Long id;
    /**
     * Next goods page to request; loadData resets it to 1, and it advances only after a full page
     * of 30.
     */
    int pageIndex = 1;
    /**
     * Row of this wish in the caller's list, -1 when absent; it is only passed on in the
     * remind-changed event.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wish_detail);
        viewModel = new WishItemViewModel();

        binding.setWishDetail(viewModel);
        id = getIntent().getLongExtra("id", 0L);
        position = getIntent().getIntExtra("position", -1);

        initData();
        initRecyclerView();
        initView();
        initListener();
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        subscribeEventWithCallback("tag_wish_edit_refresh", String.class, new EventSubscriber.EventCallback() {
            @Override
            public void call(Object o) {
                onRefreshSignal((String) o);
            }

            public void onRefreshSignal(String signal) {
                loadData();
            }
        });
        subscribeEventWithCallback("tag_wish_remind_changed", RemindChangedEvent.class, new EventSubscriber.EventCallback() {
            @Override
            public void call(Object o) {
                onRemindChanged((RemindChangedEvent) o);
            }

            public void onRemindChanged(RemindChangedEvent event) {
                // Also receives this screen's own remind-changed posts, keeping the view model in
                // step with the switch.
                viewModel.setRemind(event.getRemind());
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        remindListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // The request fires as soon as the switch changes, so the switch already shows the
                // new state while it runs.
                ApiClient.getInstance().getApiService().setWishRemind(id, isChecked ? 1 : 0)
                        .compose(RxUtils.<BaseResult>bindLifecycle(WishDetailActivity.this))
                        .subscribe(new ApiSubscriber<BaseResult>(new LoadingCallback(WishDetailActivity.this) {
                            @Override
                            public void onRequestDone() {
                                // Revert the switch without triggering this listener again
                                binding.switchToggle.setOnCheckedChangeListener(null);
                                binding.switchToggle.setChecked(!isChecked);
                                binding.switchToggle.setOnCheckedChangeListener(remindListener);
                            }
                        }, new LoadingListener() {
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
                                // The event carries the list position from the intent and the new
                                // value as 1 or 0, so list screens can update the matching row
                                // without reloading.
                                RemindChangedEvent event = new RemindChangedEvent(position, isChecked ? 1 : 0);
                                EventBus.getInstance().post("tag_wish_remind_changed", event);
                            }
                        });
            }
        };
        binding.switchToggle.setOnCheckedChangeListener(remindListener);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Adds a divider of size 10 after every row, the last one included.
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).showLastDivider().colorResId(R.color.background).size(10).build());

        adapter = new BaseQuickAdapter<GoodsData>(R.layout.item_home_normal_new) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                // Each row binds a GoodsItemViewModel for its item and a click handler from
                // GoodsClickHelper.
                GoodsData goodsItemVM = mData.get(position);
                holder.setViewModel(new GoodsItemViewModel(goodsItemVM, -1));
                holder.itemView.setOnClickListener(GoodsClickHelper.createClickListener(WishDetailActivity.this, goodsItemVM));
            }
        };
        // Reaching the end of the list calls loadMore, which appends the next page while load-more
        // is enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // The lin_header view sticks to the list as it scrolls and shrinks no lower than the
        // wish-number height dimension; HeaderCallback adds parallax to the wish data block.
        it.carlom.stikkyheader.core.StikkyHeaderBuilder
                .stickTo(binding.recyclerView)
                .setHeader(R.id.lin_header, binding.flBackground)
                .minHeightHeaderDim(R.dimen.hight_wish_detail_wish_number)
                .animator(new HeaderCallback())
                .build();
    }

    @Override
    protected void initData() {
        super.initData();
        RxUtils.clicks(binding.layoutActionbar.ivBack).subscribe(backPressedAction);
        RxUtils.clicks(binding.layoutActionbar.btnBarRight).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onEditClick((Void) o);
            }

            public void onEditClick(Void aVoid) {
                // Opens the edit screen pre-filled from the loaded wish. It reads the view model's
                // wish data, so it depends on the info request having filled it.
                Intent intent = new Intent(getApplicationContext(), WishAddActivity.class);

                WishDataParameters wishDataParameters = new WishDataParameters();
                wishDataParameters.setId(viewModel.getWishData().getId());
                wishDataParameters.setTags(viewModel.getWishData().getTags());
                wishDataParameters.setName(viewModel.getWishData().getName());
                // A stored price of 0 is sent as null so the editor shows no bound. For example,
                // pricemin 0 and pricemax 200 become no minimum and a maximum of 200.
                wishDataParameters.setPriceMin(viewModel.getWishData().getPricemin() == 0 ? null : viewModel.getWishData().getPricemin());
                wishDataParameters.setPriceMax(viewModel.getWishData().getPricemax() == 0 ? null : viewModel.getWishData().getPricemax());

                // Wrapped with PG.createParcelable to travel as the "wishDataParameters" extra,
                // which WishAddActivity reads in onCreate.
                intent.putExtra("wishDataParameters", com.baoyz.pg.PG.createParcelable(wishDataParameters));
                WishDetailActivity.this.startActivity(intent);
            }
        });
    }

    private void loadData() {
        // Resetting to 1 makes this a full reload, used at start and after an edit.
        pageIndex = 1;
        // merge delivers both results to one subscriber typed to their common BaseResult, and
        // onSuccess tells them apart by type.
        rx.Observable.merge(
                ApiClient.getInstance().getApiService().getWishProducts(id, pageIndex, 30).compose(RxUtils.<GoodsResult>bindLifecycle(this)),
                ApiClient.getInstance().getApiService().getWishInfo(id).compose(RxUtils.<WishItemResult>bindLifecycle(this)))
                .subscribe(new ApiSubscriber<BaseResult>(new LoadingCallback(WishDetailActivity.this) {
                    @Override
                    public void onRequestDone() {
                        adapter.setLoadMoreEnabled(true);
                    }
                }) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (result instanceof GoodsResult) {
                            List<GoodsData> dataList = ((GoodsResult) result).getData();
                            adapter.setNewData(dataList);
                            // A full page of 30 means more may follow, so load-more opens and
                            // pageIndex becomes 2; fewer items, or none, turns load-more off.
                            if (dataList != null && dataList.size() >= 30) {
                                adapter.openLoadMore(30, true);
                                pageIndex++;
                            } else {
                                adapter.setLoadMoreEnabled(false);
                            }
                        } else if (result instanceof WishItemResult) {
                            WishData data = ((WishItemResult) result).getData();
                            // A null wish body leaves the current header data untouched.
                            if (data != null) {
                                viewModel.setWishData(data);
                            }
                        }
                    }
                });
    }

    private void loadMore() {
        // Requests the page held in pageIndex without a dialog, since the empty loading listener
        // shows nothing.
        ApiClient.getInstance().getApiService().getWishProducts(id, pageIndex, 30)
                .compose(RxUtils.<GoodsResult>bindLifecycle(this))
                .subscribe(new ApiSubscriber<GoodsResult>(new LoadingCallback(WishDetailActivity.this) {
                    @Override
                    public void onRequestDone() {
                        adapter.setLoadMoreEnabled(true);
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
                    public void onSuccess(GoodsResult result) {
                        List<GoodsData> goods = result.getData();
                        if (goods != null) {
                            adapter.addData(goods);
                            // Appends the page and advances only on a full page. After a full
                            // first page, a second page of 30 moves pageIndex to 3, and a third
                            // page of 12 turns load-more off and leaves it at 3.
                            if (goods.size() >= 30) {
                                adapter.setLoadMoreEnabled(true);
                                pageIndex++;
                            } else {
                                adapter.setLoadMoreEnabled(false);
                            }
                        } else {
                            // A null list also ends paging.
                            adapter.setLoadMoreEnabled(false);
                        }
                    }
                });
    }

    /**
     * Reloads only the wish info, without touching the goods list or showing a dialog; a null body
     * keeps the current data.
     */
    public void refreshWishItem() {
        ApiClient.getInstance().getApiService().getWishInfo(id).compose(RxUtils.<WishItemResult>bindLifecycle(this))
                .subscribe(new ApiSubscriber<WishItemResult>(activityHelper, new LoadingListener() {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }
                }) {
                    @Override
                    public void onSuccess(WishItemResult result) {
                        WishData data = result.getData();
                        if (data != null) {
                            viewModel.setWishData(data);
                        }
                    }
                });
    }

    private class HeaderCallback extends it.carlom.stikkyheader.core.animator.HeaderStikkyAnimator {

        @Override
        public it.carlom.stikkyheader.core.animator.AnimatorBuilder getAnimatorBuilder() {
            // Applies vertical parallax to the wish data block as the header scrolls.
            return it.carlom.stikkyheader.core.animator.AnimatorBuilder.create().applyVerticalParallax(binding.linWishData);
        }
    }
}
