/*
 * Drives the cart through MainActivity's cart tab, CartActivity and GoodsDetailActivity. After
 * each action it checks both the screen and the backend's "cart" array. openCartTab starts Main,
 * taps the cart tab, takes the fragment's binding from its list and waits until the adapter holds
 * the expected number of rows. adapter() reads the rows shown and backendCart() reads the product
 * ids stored, straight from backend data rather than through the app. Each test starts from the
 * seed (one row, goods 1016) with user 10001 signed in.
 */
package com.dalvivia.cbm.business.cart;

import com.dalvivia.cbm.business.ShopTestSupport;
import static org.junit.Assert.*;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.home.GoodsDetailActivity;
import com.dalvivia.cbm.databinding.CartFragmentBinding;
import com.dalvivia.cbm.databinding.EmptyViewCartBinding;
import com.dalvivia.cbm.databinding.ItemCartBinding;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/** The cart tab and the cart screen against the backend's cart (seed: goods 1016 in it). */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends ShopTestSupport {

    /**
     * Set by openCartTab and replaced on each call, so they always refer to the latest Main
     * started.
     */
    MainActivity main;
    CartFragmentBinding cart;


    private List<Long> backendCart() {
        JSONArray rows = backend.data().getJSONArray("cart");
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) ids.add(rows.getJSONObject(i).getLongValue("productid"));
        return ids;
    }

    private CartAdapter adapter() {
        return (CartAdapter) cart.recyclerviewCart.getAdapter();
    }

    private void openCartTab(int items) throws Exception {
        main = startMain();
        main.findViewById(R.id.rb_bar_cart).performClick();
        waitUntil(() -> main.findViewById(R.id.recyclerview_cart) != null);
        // findBinding goes from the list up to the binding of the layout that contains it.
        cart = DataBindingUtil.findBinding(main.findViewById(R.id.recyclerview_cart));
        // Waits on the row count: the seeded 1016 plus one added row gives 2.
        waitUntil(() -> adapter().getData().size() == items);
    }

    @Test
    public void goodsAddedInTheDetailShowInTheCartTab() throws Exception {
        GoodsDetailActivity detail = start(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", 1002L));
        waitUntil(() -> detail.findViewById(R.id.btn_join_shopping_car) != null);
        // Lets the detail's data load before the add button is pressed.
        settle();
        detail.findViewById(R.id.btn_join_shopping_car).performClick();
        // Adding goes through a request, so the test waits until the backend's cart holds 1002.
        waitUntil(() -> backendCart().contains(1002L));

        openCartTab(2);
        settle();
        assertEquals("购物车(2)", cart.tvTitle.getText().toString());
        // The newly added 1002 is expected at row 0, ahead of the seeded 1016.
        assertEquals(1002, adapter().getData().get(0).getProductid());
        // In the tab the back arrow is hidden. On CartActivity the same layout's back arrow
        // finishes the screen.
        assertEquals(View.GONE, cart.ivBack.getVisibility());

        CartActivity screen = start(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        CartFragmentBinding screenCart = DataBindingUtil.findBinding(screen.findViewById(R.id.recyclerview_cart));
        waitUntil(() -> screenCart.recyclerviewCart.getAdapter().getItemCount() == 2);
        screenCart.ivBack.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editSelectAndDeleteChangeTheBackendsCart() throws Exception {
        // Adds product 1003 directly to the backend's cart, so the tab opens with two rows.
        backend.data().getJSONArray("cart").add(com.alibaba.fastjson.JSONObject.parseObject(
                "{\"id\":7002,\"userid\":10001,\"productid\":1003,\"createTime\":1717080000000}"));
        openCartTab(2);
        // tvCount switches into edit mode: its label changes and the bottom bar with the delete
        // and clear buttons shows.
        cart.tvCount.performClick();
        settle();
        assertEquals("完成", cart.tvCount.getText().toString());
        assertEquals(View.VISIBLE, cart.layoutBottom.getVisibility());

        // Deleting with nothing checked only shows a toast, and the backend still has both rows.
        cart.btnDelete.performClick();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backendCart().size());

        // row() lays out the list so row 0 has a bound view. Checking its box and deleting leaves
        // only 1016.
        ItemCartBinding first = DataBindingUtil.getBinding(row(cart.recyclerviewCart, 0));
        first.checkBox.performClick();
        cart.btnDelete.performClick();
        waitUntil(() -> "购物车(1)".equals(cart.tvTitle.getText().toString()));
        assertEquals("[1016]", backendCart().toString());
        assertEquals(1, adapter().getData().size());

        cart.tvCount.performClick();
        // After tvCount is tapped again, the bar's checkbox marks the remaining row checked, and
        // clear then empties both the adapter and the backend.
        cart.checkbox.performClick();
        assertTrue(adapter().getData().get(0).isChecked());
        cart.btnClear.performClick();
        waitUntil(() -> adapter().getData().isEmpty());
        assertTrue(backendCart().isEmpty());
    }

    @Test
    public void emptyCartShowsTheEmptyViewWithGuessYouLike() throws Exception {
        // With the backend cart cleared, the adapter's position 0 is its EMPTY_VIEW row instead of
        // goods.
        backend.data().getJSONArray("cart").clear();
        openCartTab(0);
        settle();
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter().getItemViewType(0));
        EmptyViewCartBinding empty = DataBindingUtil.getBinding(row(cart.recyclerviewCart, 0));
        // The empty view's guess-you-like list loads by itself. While signed in, its login button
        // and tvCount stay hidden.
        waitUntil(() -> empty.likeRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, empty.loginButton.getVisibility());
        assertEquals(View.GONE, cart.tvCount.getVisibility());
        assertEquals("购物车(0)", cart.tvTitle.getText().toString());

        // signed out, the empty cart offers the login and lists the guess-you-like goods too
        LoginHelper.clearSession();
        // After the session is cleared, a new Main opens the tab again, and its empty view shows
        // the login button.
        openCartTab(0);
        EmptyViewCartBinding signedOut = DataBindingUtil.getBinding(row(cart.recyclerviewCart, 0));
        waitUntil(() -> signedOut.likeRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, signedOut.loginButton.getVisibility());
    }
}
