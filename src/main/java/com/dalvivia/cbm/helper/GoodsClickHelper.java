package com.dalvivia.cbm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baoyz.pg.PG;
import com.dalvivia.cbm.business.home.GoodsDetailActivity;
import com.dalvivia.cbm.business.user.ShareActivity;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.common.util.RxUtils;

/**
 * What a tap on a goods item does: open its detail, share it, or buy it.
 */
public class GoodsClickHelper {

    public static View.OnClickListener createClickListener(final Context context, final GoodsData goods) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodsData", PG.createParcelable(goods));
                context.startActivity(intent);
            }
        };
    }

    /**
     * Sharing needs a signed-in user; otherwise the tap opens the sign-in.
     */
    public static View.OnClickListener shareClickListener(final Activity activity, final GoodsData goods) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                    return;
                }
                Intent intent = new Intent(activity, ShareActivity.class);
                intent.putExtra("goodsData", PG.createParcelable(goods));
                activity.startActivity(intent);
            }
        };
    }

    /**
     * Places the order for the goods with the backend before the purchase goes on in the shop's
     * app; the subscriber gets the answer.
     */
    public static void buy(GoodsData goods, Activity activity, ApiSubscriber<BaseResult> subscriber) {
        ApiClient.getInstance().getApiService().createOrder(goods.getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(subscriber);
    }
}
