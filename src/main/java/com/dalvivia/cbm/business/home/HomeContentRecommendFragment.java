/*
 * Builds the recommended tab: a goods list with a header holding four section shortcuts, a looping
 * ad banner and a pair of activity images, plus a total count. loadFirstPage merges the goods,
 * banner and activity-ad requests into one subscriber and routes each result by its runtime type
 * to the adapter or the header binding. Paging works as on the category screen: page resets to 1
 * on a refresh, and loadNextPage appends rows and advances it after each full page of 30. Banner
 * and activity-image clicks both go through openAd, which picks a web page or a goods detail
 * screen from the ad's open type.
 */
package com.dalvivia.cbm.business.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.databinding.FragmentHomeContentRecommendBinding;
import com.dalvivia.cbm.databinding.ItemHomeContentRecommendHeaderBinding;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.callback.LoadingCallback;
import com.dalvivia.cbm.helper.GoodsClickHelper;
import com.dalvivia.cbm.helper.layout.GoodsLayoutHelper;
import com.dalvivia.cbm.model.ActivityAdResult;
import com.dalvivia.cbm.model.AdData;
import com.dalvivia.cbm.model.AdResult;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.GoodsCountData;
import com.dalvivia.cbm.model.GoodsCountResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.GoodsResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.event.EventSubscriber;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.util.DisplayUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class HomeContentRecommendFragment extends BaseFragment {

    GoodsAdapter adapter;
    FragmentHomeContentRecommendBinding binding;
    /**
     * Header row placed above the goods, holding the section labels, the banner pager and the left
     * and right activity images; loadFirstPage updates it in place.
     */
    ItemHomeContentRecommendHeaderBinding headerBinding;

    /**
     * Feeds the header banner; its ad list stays null until the banner request returns a non-empty
     * list.
     */
    HomeContentRecommendFragment.AdPagerAdapter adPagerAdapter;
    GoodsLayoutHelper helper;

    /**
     * Tab number sent to getProducts and getSearchCountByTab and given to each item view model.
     */
    int index;
    /**
     * Next goods page to request; reset to 1 by loadFirstPage and raised by one after each full
     * page of 30.
     */
    int page = 1;
    /**
     * First visible item position, which the layout-change callback passes to switchItemLayout.
     */
    int scrollY = 0;

    public static HomeContentRecommendFragment newInstance(){
        return new HomeContentRecommendFragment();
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

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_content_recommend, container, false);

        // listeners and recycler setup need binding, and initView's callback needs the helper and
        // adapter that setupRecyclerView builds, so this order must hold.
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

        // Both the first display and each pull-to-refresh go through loadFirstPage, so the banner
        // and activity images reload along with the goods.
        loadFirstPage();

        loadGoodsCount();

        return binding.getRoot();
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.layoutFloat.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void loadGoodsCount(){

        // Keyed by tab rather than category; a failed request or a missing data field falls back
        // to a total of 1000.
        ApiClient.getInstance().getApiService().getSearchCountByTab(30, index)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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

        // Each post of this tag, including the one from switchButton, re-lays out the goods at the
        // current first visible position and updates the button icon.
        subscribeEventWithCallback("tag_goods_item_layout_changed", String.class, new EventSubscriber.EventCallback<String>() {

            @Override
            public void call(String layoutState) {
                helper.switchItemLayout(layoutState, adapter,  binding.recyclerView, scrollY);
                helper.updateLayoutIcon(binding.layoutFloat.switchButton);

            }
        });
    }

    private void setupRecyclerView(){
        // The item layout comes from the saved layout state; convert builds a new view model and
        // click listener for each bound goods row.
        adapter = new GoodsAdapter(GoodsLayoutHelper.getItemLayoutRes()) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                GoodsData goodsData = mData.get(position);
                holder.setViewModel(new GoodsItemViewModel(goodsData,index));
                holder.itemView.setOnClickListener(GoodsClickHelper.createClickListener(activity, goodsData));
            }
        };

        // helper wraps the adapter built above; the saved layout is then applied with -1 where the
        // event callback passes scrollY.
        helper = new GoodsLayoutHelper(activity, adapter);

        //恢复保存的布局状态
        helper.switchItemLayout(GoodsLayoutHelper.getSavedLayoutState(), adapter, binding.recyclerView, -1);
        helper.updateLayoutIcon(binding.layoutFloat.switchButton);


        //添加分割线
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(activity)
                .showLastDivider()
                .colorResId(R.color.background)
                .size(10)
                .build());

        // loadFirstPage and loadNextPage switch load-more on or off, which controls whether this
        // fires again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        // Inflated with the recycler as parent for layout params but not attached; addHeaderView
        // below puts it above the goods rows.
        headerBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_home_content_recommend_header, binding.recyclerView, false);
        View headerView = headerBinding.getRoot();

        // Each of the four section labels opens SpecialSectionActivity with its own type constant
        // and uses the label's displayed text as the screen title.
        headerBinding.tvSectionNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SpecialSectionActivity.class);
                intent.putExtra("index", SpecialSectionActivity.TYPE_NONE);
                intent.putExtra("title", headerBinding.tvSectionNone.getText().toString());
                startActivity(intent);
            }
        });

        headerBinding.tvSectionNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SpecialSectionActivity.class);
                intent.putExtra("index", SpecialSectionActivity.TYPE_NEW);
                intent.putExtra("title", headerBinding.tvSectionNew.getText().toString());
                startActivity(intent);
            }
        });

        headerBinding.tvSectionHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SpecialSectionActivity.class);
                intent.putExtra("index", SpecialSectionActivity.TYPE_HOT);
                intent.putExtra("title", headerBinding.tvSectionHot.getText().toString());
                startActivity(intent);
            }
        });

        headerBinding.tvSectionRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SpecialSectionActivity.class);
                intent.putExtra("index", SpecialSectionActivity.TYPE_RECOMMEND);
                intent.putExtra("title", headerBinding.tvSectionRecommend.getText().toString());
                startActivity(intent);
            }
        });

        // The pager starts with no ads, so it has no pages until loadFirstPage calls setAds; the
        // two drawables mark the selected and unselected indicator.
        adPagerAdapter = new HomeContentRecommendFragment.AdPagerAdapter(headerBinding.rollPager);
        headerBinding.rollPager.setHintView(new com.jude.rollviewpager.hintview.IconHintView(activity, R.drawable.shape_home_indicator_selected, R.drawable.shape_home_indicator_unselected, DisplayUtils.dp2px(activity, 15.0F)));
        headerBinding.rollPager.setAdapter(adPagerAdapter);

        headerBinding.rollPager.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the list most recently given to setAds. That is the same
                // list getRealCount reports the page count from.
                AdData adData = adPagerAdapter.getAds().get(position);
                // openAd does nothing for an ad whose open type is neither 1 nor 2.
                openAd(adData);
            }
        });

        // The header is added once during setup; refreshes only change its contents through
        // headerBinding.
        adapter.addHeaderView(headerView);

        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The back-to-top button shows only while the list is idle and hides during any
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
                // The cast requires switchItemLayout to have installed a LinearLayoutManager or a
                // subclass such as GridLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                scrollY = layoutManager.findFirstVisibleItemPosition();
                binding.setPosition(scrollY);
            }
        });
    }
    private void loadFirstPage(){

        // Resetting page makes a refresh reload goods from the first page.
        page = 1;

        // The three requests run at once, and merge interleaves their results into one stream
        // typed as BaseResult, so onSuccess tells them apart by runtime type; each request is
        // bound to the fragment lifecycle.
        Observable.merge(
                ApiClient.getInstance().getApiService().getProducts(page, 30, index).compose(RxUtils.bindLifecycle(this)),
                ApiClient.getInstance().getApiService().getBanners(0).compose(RxUtils.bindLifecycle(this)),
                ApiClient.getInstance().getApiService().getActivityAds().compose(RxUtils.bindLifecycle(this))
        ).subscribe(new ApiSubscriber<BaseResult>(new LoadingCallback(activity){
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
                // Stops the pull-to-refresh header animation.
                binding.ptrFrame.refreshComplete();
            }
        }) {
            @Override
            public void onSuccess(BaseResult result) {

                if(result!=null){
                    // Goods results replace every row; with 30 items page moves to 2 and load-more
                    // opens, while fewer or null turn load-more off.
                    if(result instanceof GoodsResult){

                        GoodsResult goodsResult = (GoodsResult)result;
                        List<GoodsData> data = goodsResult.getData();
                        adapter.setNewData(data);

                        if(data != null && data.size() >= 30){
                            adapter.openLoadMore(30, true);
                            page++;
                        }else{
                            adapter.setLoadMoreEnabled(false);
                        }
                    }else if(result instanceof AdResult){
                        AdResult adResult = (AdResult)result;
                        List<AdData> ads = adResult.getData();
                        // A null or empty banner list hides the pager, so no empty loop is shown;
                        // the previous ads stay in the adapter.
                        if(!CollectionUtils.isEmpty(ads)){
                            headerBinding.rollPager.setVisibility(View.VISIBLE);
                            adPagerAdapter.setAds(ads);
                        }else{
                            headerBinding.rollPager.setVisibility(View.GONE);
                        }

                    }else if(result instanceof ActivityAdResult){
                        ActivityAdResult activityAdResult = (ActivityAdResult)result;
                        final List<AdData> adDatas = activityAdResult.getData();
                        // At least two entries are needed. Only the first two are shown, left then
                        // right, and any extra entries are ignored; with fewer, the whole activity
                        // row is hidden.
                        if(adDatas != null && adDatas.size() >= 2){
                            headerBinding.setActivityLeftImage(adDatas.get(0).getImage());
                            headerBinding.setActivityRightImage(adDatas.get(1).getImage());

                            // The listeners capture this list, so clicks keep opening these two
                            // ads until a later refresh replaces them.
                            headerBinding.ivActivityLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAd(adDatas.get(0));
                                }
                            });

                            headerBinding.ivActivityRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAd(adDatas.get(1));
                                }
                            });
                            headerBinding.layoutActivity.setVisibility(View.VISIBLE);
                        }else{
                            headerBinding.layoutActivity.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }

    private void loadNextPage(){

        // Requests the current page, already advanced past the last loaded one by loadFirstPage or
        // the previous call.
        ApiClient.getInstance().getApiService().getProducts(page, 30, index).compose(RxUtils.bindLifecycle(this))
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
                            // Appends after the existing rows. A short page such as 8 items ends
                            // paging and leaves page unchanged; a null list also turns load-more
                            // off.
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

    /**
     * openType 1 opens the ad's url in WebActivity with its title, and 2 opens GoodsDetailActivity
     * for its goods id; a null ad or any other type does nothing.
     */
    public void openAd(AdData adData){
        if(adData != null){
            int openType = adData.getOpenType();
            if(openType == 1){
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", adData.getUrl());
                intent.putExtra("title", adData.getTitle());
                startActivity(intent);
            }else if(openType == 2){
                long goodsId = adData.getGoodsId();
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("id", goodsId);
                startActivity(intent);
            }

        }
    }

    /**
     * Banner adapter over the latest ad list. getRealCount reports how many distinct ads there
     * are, and it returns 0 before setAds is first called.
     */
    private class AdPagerAdapter extends com.jude.rollviewpager.adapter.LoopPagerAdapter {

        private List<AdData> ads;

        public AdPagerAdapter(RollPagerView rollPagerView) {
            super(rollPagerView);
        }

        /**
         * Keeps the given list reference and asks the pager to rebuild its pages.
         */
        public void setAds(List<AdData> ads) {
            this.ads = ads;
            notifyDataSetChanged();
        }

        public List<AdData> getAds(){
            return ads;
        }

        @Override
        public int getRealCount() {
            return ads == null ? 0 : ads.size();
        }

        @Override
        public View getView(ViewGroup container, int position) {

            // Each page inflates a new view, and Glide loads the ad image into it, falling back to
            // the loading_image resource if the load fails.
            View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_content_recommend_header_content, container, false);
            ImageView iv = (ImageView)contentView.findViewById(R.id.iv);
            Glide.with(container.getContext())
                    .load(ads.get(position).getImage())
                    .error(R.mipmap.loading_image)
                    .into(iv);


            return contentView;
        }
    }
}
