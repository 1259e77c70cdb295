/*
 * Calls ApiService end to end against BackendServer. One test reads a product, runs a search,
 * signs in and then adds to and lists the cart. The other checks that refused answers never reach
 * onSuccess and instead show the server's message as a toast. setUp reloads the seed data and
 * rebuilds the client before each test, so a login or cart change from one test cannot leak into
 * the other.
 */
package com.dalvivia.cbm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dalvivia.cbm.callback.RequestErrorHandler;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.CartData;
import com.dalvivia.cbm.model.GoodResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.UserLoginData;
import com.dalvivia.common.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The real ApiClient against the backend stand-in: goods, search, cart, and a failure's path. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        BackendServer.shared().reset();
        ApiClient.reset();
        // The service is taken only after ApiClient.reset(), so it comes from the client built
        // against the reloaded backend.
        api = ApiClient.getInstance().getApiService();
    }

    @Test
    public void getsGoodsSearchesAndAddsThenListsACartItem() {
        assertEquals("Bluetooth 蓝牙耳机 无线 入耳式", api.getProductInfo(1011).toBlocking().first().getData().getTitle());

        List<Long> ids = new ArrayList<>();
        // This asks for page 1 with 30 items per page, keyword "T恤", sorted by sales. The expected
        // ids are compared as an ordered list, so the server's sort order is part of the check.
        for (GoodsData g : api.searchGoods(1, 30, null, "T恤", 0, GoodsData.KEY_SORT_SALE, null, null, null).toBlocking().first().getData()) {
            ids.add(g.getId());
        }
        assertEquals(List.of(1003L, 1006L), ids);

        // The server looks users up by openid and adds one if none matches. Storing the returned
        // user id and session key in SpUtils is what makes the later cart calls signed in.
        UserLoginData login = api.loginWithWeixin("wx-openid-xiaoming", "小明", null, null, "phone", "device-1").toBlocking().first().getData();
        SpUtils.putString("key_userid", String.valueOf(login.getUserModel().getUserid()));
        SpUtils.putString("key_sessionKey", login.getSessionKey());

        assertTrue(api.addToCart(1001).toBlocking().first().isSuccess());
        List<Long> inCart = new ArrayList<>();
        for (CartData c : api.getCartList(1, 30).toBlocking().first().getData()) inCart.add(c.getProductModel().getId());
        // The server lists cart rows newest createTime first, so the row just added for 1001
        // leads. 1016 must be a row this user already had in the seed data, since only 1001 is
        // added here.
        assertEquals(List.of(1001L, 1016L), inCart);
    }

    @Test
    public void failureAnswersReachTheCallersErrorPath() {
        final List<BaseResult> delivered = new ArrayList<>();
        RequestErrorHandler errors = new RequestErrorHandler(RuntimeEnvironment.getApplication());
        // No goods has id 999, so the server answers with its failure code and a message.
        // ApiSubscriber hands that to the error handler, which shows it as a toast.
        api.getProductInfo(999).subscribe(new ApiSubscriber<GoodResult>(errors) {
            @Override
            public void onSuccess(GoodResult result) {
                delivered.add(result);
            }
        });
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());

        // Nothing has signed in during this test, so the server refuses the cart call with its
        // not-logged-in code and message.
        api.addToCart(1001).subscribe(new ApiSubscriber<BaseResult>(errors) {
            @Override
            public void onSuccess(BaseResult result) {
                delivered.add(result);
            }
        });
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(api.getCartList(1, 30).toBlocking().first().isSuccess());
        // Neither refused answer was delivered to onSuccess.
        assertTrue(delivered.isEmpty());
    }
}
