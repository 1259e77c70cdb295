/*
 * Lets the user pick a province, then a city, then a zone, with one instance of this activity per
 * level, and passes the chosen names to BankBindActivity. Each instance loads the places for its
 * level (nowType) under parentId and lists them. A click either starts a new instance one level
 * down, with the clicked place's id as parentId, or ends the chain at the last level. The province
 * and city chosen so far travel forward in Intent extras, because each instance knows only the
 * names passed to it plus the one it sets itself.
 */
package com.dalvivia.cbm.business.commonui.place;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.business.user.bindbank.BankBindActivity;
import com.dalvivia.cbm.databinding.PlaceSelectBinding;
import com.dalvivia.cbm.model.PlaceData;
import com.dalvivia.cbm.model.PlaceResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import java.util.List;

/**
 * 省市区选择列表
 */
public class PlaceSelectActivity extends BaseActivity {

    PlaceSelectBinding binding;

    int nowType;//当前的地址类型：2、3、4
    int endType;//结束的地址类型：2、3、4
    long parentId;//父类id

    String province;//省
    String city;//市
    String selectedZone;//区

    BaseQuickAdapter<PlaceData> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_select);

        nowType = getIntent().getIntExtra("nowType", 2);
        endType = getIntent().getIntExtra("endType", 4);
        // With no extras, the defaults 2, 4 and 1 start a full province-to-zone chain at the top
        // level.
        parentId = getIntent().getLongExtra("parentId", 1L);

        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");


        initData();

        initRecyclerView();

        loadPlaces();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .showLastDivider().colorResId(R.color.background).size(10).build());
        adapter = new BaseQuickAdapter<PlaceData>(R.layout.item_place) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                PlaceData placeData = mData.get(position);
                holder.setViewModel(new ImageInfoModel(placeData.getName()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked name fills the field for the current level. Any nowType
                        // other than 2 or 3 is treated as the zone level.
                        if (nowType == 2) {
                            province = placeData.getName();
                        } else if (nowType == 3) {
                            city = placeData.getName();
                        } else {
                            selectedZone = placeData.getName();
                        }

                        // Example with the defaults: a province click at level 2 opens level 3
                        // with that province's id, and a city click there opens level 4. At level
                        // 4, 4 < 4 is false, so the chain ends with all three names. With endType
                        // 3, the city click ends the chain and zone stays null. The nowType < 4
                        // check stops the chain after the zone level even when endType is larger.
                        if (nowType < endType && nowType < 4) {//继续选
                            Intent intent = new Intent(getApplicationContext(), PlaceSelectActivity.class);
                            intent.putExtra("nowType", nowType + 1);
                            intent.putExtra("endType", endType);
                            intent.putExtra("parentId", placeData.getId());
                            intent.putExtra("province", province);
                            intent.putExtra("city", city);
                            startActivity(intent);
                        } else {//结束
                            Intent intent = new Intent(getApplicationContext(), BankBindActivity.class);
                            // CLEAR_TOP together with SINGLE_TOP returns to an existing
                            // BankBindActivity in the task and closes the selection screens
                            // stacked above it. That existing instance receives the new Intent
                            // instead of a fresh instance being built.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("province", province);
                            intent.putExtra("city", city);
                            intent.putExtra("zone", selectedZone);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();

        RxUtils.clicks(binding.actionBar.ivBack).subscribe(backPressedAction);

        binding.actionBar.tvTitle.setText("选择" + getTypeString(nowType));

    }


    /**
     * Fetches the places of level nowType whose parent is parentId, with the loading dialog shown
     * and hidden around the request. The result replaces the adapter's whole list, so the adapter
     * must already exist; onCreate therefore calls initRecyclerView before this.
     */
    private void loadPlaces() {
        ApiClient.getInstance().getApiService()
                .getPlaces(nowType, parentId)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<PlaceResult>(activityHelper, new LoadingListener() {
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
                    public void onSuccess(PlaceResult result) {
                        List<PlaceData> list = result.getData();

                        adapter.setNewData(list);
                    }
                });
    }

    /**
     * Maps the level numbers used by nowType and endType to the label shown in the title. Any
     * other number gets a generic label.
     */
    public static String getTypeString(int type) {
        switch (type) {
            case 2:
                return "省份";
            case 3:
                return "城市";
            case 4:
                return "区";
        }

        return "地区";
    }
}
