/*
 * Shows one category's goods as a paged list with pull-to-refresh and a total count, for the
 * category number read from the "index" argument. onCreateView inflates the binding, wires the
 * floating buttons, builds the adapter and layout helper, and subscribes to layout-change events.
 * It then starts the first-page and count requests. loadFirstPage resets page to 1 and replaces
 * the rows; the adapter's load-more callback runs loadNextPage, which appends rows and advances
 * page. The scroll listener writes scrollY, and the layout-change callback reads it when it
 * switches item layouts.
 */
package com.dalvivia.cbm.business.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.databinding.FragmentHomeContentNormalBinding;
import com.dalvivia.cbm.databinding.NoSearchResultBinding;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.cbm.helper.GoodsClickHelper;
import com.dalvivia.cbm.helper.layout.GoodsLayoutHelper;
import com.dalvivia.cbm.model.GoodsCountData;
import com.dalvivia.cbm.model.GoodsCountResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.GoodsResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.event.EventSubscriber;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import rx.Subscriber;

public class HomeContentFragment extends BaseFragment{

    GoodsAdapter adapter;
    FragmentHomeContentNormalBinding binding;
    GoodsLayoutHelper helper;

    /**
     * Category number sent to searchGoods and getSearchCountByCategory and given to each item view
     * model; it stays 0 when the fragment has no arguments.
     */
    int index;
    /**
     * Next page number to request. loadFirstPage sets it to 1, and each full page of 30 raises it
     * by one, so after two full pages it is 3.
     */
    int page = 1;
    /**
     * Position of the first visible item, not a pixel offset; it is updated on every scroll and
     * handed to switchItemLayout when the layout changes.
     */
    int scrollY = 0;


    /**
     * Sets no arguments itself, so index reads as 0 unless the caller later supplies a bundle with
     * an "index" entry.
     */
    public static HomeContentFragment newInstance(){
        return new HomeContentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            index = bundle.getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_content_normal, container, false);

        // The order matters: the listeners and recycler setup read binding, and the callback that
        // initView registers uses helper and adapter, which setupRecyclerView creates first.
        initListener();

        setupRecyclerView();

        initView();

        setupRefreshHeader(activity, binding.ptrFrame, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }
        });

        // Both requests start together; the count does not depend on the list and only updates the
        // bound total.
        loadFirstPage();

        loadGoodsCount();

        return binding.getRoot();
    }

    private void loadGoodsCount(){

        // The result arrives untyped and is cast to GoodsCountResult in onNext.
        ApiClient.getInstance().getApiService().getSearchCountByCategory(30, index)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed count request still shows a total, the fixed fallback of 1000,
                        // as does a response with no data below.
                        binding.setTotal(1000L);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCount((GoodsCountResult) o);
                    }

                    public void handleCount(GoodsCountResult result){
                        GoodsCountData data = result.getData();
                        if(data != null){
                            binding.setTotal(data.getTotal());
                        }else{
                            binding.setTotal(1000L);
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();

        // Each post of this tag, including the one from switchButton, re-lays out the list at the
        // current first visible position and refreshes the button icon.
        subscribeEventWithCallback("tag_goods_item_layout_changed", String.class, new EventSubscriber.EventCallback<String>() {

            @Override
            public void call(String layoutState) {
                helper.switchItemLayout(layoutState, adapter,  binding.recyclerView, scrollY);
                helper.updateLayoutIcon(binding.layoutFloat.switchButton);

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.layoutFloat.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is not applied here; it goes through the event bus, and the
                // subscription in initView applies it.
                EventBus.getInstance().post("tag_goods_item_layout_changed", GoodsLayoutHelper.getOppositeLayoutState());
            }
        });

        binding.layoutFloat.topFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    private void setupRecyclerView(){
        // The item layout resource is taken from the saved layout state when the adapter is built;
        // convert makes a fresh view model and click listener for every bound row.
        adapter = new GoodsAdapter(GoodsLayoutHelper.getItemLayoutRes()) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                GoodsData goodsData = mData.get(position);
                holder.setViewModel(new GoodsItemViewModel(goodsData,index));
                holder.itemView.setOnClickListener(GoodsClickHelper.createClickListener(activity, goodsData));
            }
        };

        // helper needs the adapter created above. Right after, the saved layout is applied, with
        // -1 passed where the layout-change callback passes scrollY.
        helper = new GoodsLayoutHelper(activity, adapter);

        //恢复保存的布局状态
        helper.switchItemLayout(GoodsLayoutHelper.getSavedLayoutState(), adapter, binding.recyclerView, -1);
        helper.updateLayoutIcon(binding.layoutFloat.switchButton);


        //添加分割线
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(activity)
                .showLastDivider()
                .colorResId(R.color.background)
                .size(12)
                .build());

        // Inflated against the recycler's parent for its layout params but not attached; the
        // adapter takes it as the view to show for an empty list.
        NoSearchResultBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_no_search_result, (ViewGroup) binding.recyclerView.getParent(), false);
        emptyBinding.tvContent.setText("商品空空如也");
        adapter.setEmptyView(emptyBinding.getRoot());

        // loadFirstPage and loadNextPage decide whether load-more stays enabled, and so whether
        // this callback can fire again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The back-to-top button shows only while the list is at rest and hides during any
                // drag or fling.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    binding.layoutFloat.topFloat.setVisibility(View.VISIBLE);
                }else{
                    binding.layoutFloat.topFloat.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the manager installed by switchItemLayout to be a
                // LinearLayoutManager or a subclass such as GridLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                scrollY = layoutManager.findFirstVisibleItemPosition();
                binding.setPosition(scrollY);
            }
        });
    }
    private void loadFirstPage(){

        // Resetting page makes a pull-to-refresh start over from the first page.
        page = 1;

        ApiClient.getInstance().getApiService().searchGoods(page, 30, index, null, 0, null, null, null, null)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<GoodsResult>(new LoadingCallback(activity){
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
                        // Ends the pull-to-refresh header animation once loading ends.
                        binding.ptrFrame.refreshComplete();
                    }
                }) {
                    @Override
                    public void onSuccess(GoodsResult result) {
                        List<GoodsData> data = result.getData();
                        // Replaces every row, so a refresh drops the pages loaded earlier.
                        adapter.setNewData(data);

                        // A full page of 30 means more may exist. With 30 items page moves to 2;
                        // with 12 items or a null list, load-more is turned off and page stays 1.
                        if(data != null && data.size() >= 30){
                            adapter.openLoadMore(30, true);
                            page++;
                        }else{
                            adapter.setLoadMoreEnabled(false);
                        }
                    }
                });

    }

    private void loadNextPage(){

        // Requests the current page, which loadFirstPage or the previous call already advanced
        // past the last loaded one.
        ApiClient.getInstance().getApiService().searchGoods(page, 30, index, null, 0, null, null, null, null)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<GoodsResult>(new LoadingCallback(activity){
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
                        List<GoodsData> data = result.getData();
                        if(data != null){
                            // Appends after the existing rows. page advances only on a full page,
                            // so a short page of 8 ends paging and leaves page unchanged.
                            adapter.addData(data);
                            if(data.size() >= 30){
                                adapter.setLoadMoreEnabled(true);
                                page++;
                            }else{
                                adapter.setLoadMoreEnabled(false);
                            }
                        }else{
                            adapter.setLoadMoreEnabled(false);
                        }
                    }
                });
    }


}
