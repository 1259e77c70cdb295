/*
 * Robolectric tests of the goods detail screen, reached by tapping a row in the home recommend
 * list, plus its error report screen and a detail opened straight from an id extra. Each test
 * drives the screens through their view bindings and waits for the asynchronous results. It then
 * checks the outcome in the fake backend's JSON data, in the latest toast, or in the next intent
 * the activity starts. openFirstRecommended is the shared way in, and inBackend tells whether a
 * cart or pre-order row for user 10001 was stored.
 */
package com.dalvivia.cbm.business.home;

import com.dalvivia.cbm.business.ShopTestSupport;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.cart.CartActivity;
import com.dalvivia.cbm.business.user.order.OrderIdCommitActivity;
import com.dalvivia.common.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Goods detail opened from the home list: cart, buy, order id, error report; detail by id. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends ShopTestSupport {



    /**
     * Starts Main and waits for the recommend adapter of home page 0 to fill. It then taps
     * position 1 of its recycler view, which the first test expects to be goods 1011. The started
     * intent must target GoodsDetailActivity, and the detail is built from that same intent, so
     * its extras arrive exactly as the app set them.
     */
    private GoodsDetailActivity openFirstRecommended() throws Exception {
        MainActivity main = startMain();
        HomeContentRecommendFragment recommend = homePage(main, 0);
        waitUntil(() -> !recommend.adapter.getData().isEmpty());
        tapRow(recommend.binding.recyclerView, 1);
        Intent intent = nextStarted(main);
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        return start(GoodsDetailActivity.class, intent);
    }

    /**
     * Scans each row of the named backend table and returns true at the first row whose productid
     * matches and whose userid is 10001. An empty table gives false, and a duplicate row makes no
     * difference.
     */
    private boolean inBackend(String table, long productid) {
        JSONArray rows = backend.data().getJSONArray(table);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getLongValue("productid") == productid
                    && rows.getJSONObject(i).getLongValue("userid") == 10001) return true;
        }
        return false;
    }

    @Test
    public void detailAddsToCartBuysThroughTheShopAppAndCommitsTheOrderId() throws Exception {
        GoodsDetailActivity detail = openFirstRecommended();
        assertEquals(1011, detail.pid);
        assertEquals("Bluetooth", detail.viewModel.getDTitle());

        // The cart write is asynchronous, so the test waits for the confirmation toast before it
        // looks in the cart table.
        detail.binding.btnJoinShoppingCar.performClick();
        waitUntil(() -> "已添加至购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(inBackend("cart", 1011));

        // Before any purchase, the order id button only shows a toast asking the user to confirm
        // the Taobao purchase. The same button clicked again after buying opens
        // OrderIdCommitActivity instead.
        detail.binding.tvCommitOrderId.performClick();
        waitUntil(() -> "请确认已经在淘宝购买此商品".equals(ShadowToast.getTextOfLatestToast()));

        // The buy click is made with this preference set to "true". The checks that follow need
        // the buy to go straight through to the pre-order and the view intent.
        SpUtils.putString("flag_no_dialog_go_tb_open", "true");
        detail.binding.btnBuy.performClick();
        waitUntil(() -> inBackend("preOrders", 1011));
        // settle runs after the pre-order appears, so that work still queued by the buy has run
        // before the started intent and the clipboard are read.
        settle();
        Intent view = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(backend.url() + "page/goods-1011", view.getDataString());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text must start with a token that holds the goods id 1011 between ￥ signs.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("￥TK1011￥"));

        detail.binding.tvCommitOrderId.performClick();
        // While the work is pending, nextStarted can give null or another intent. The condition
        // therefore accepts null and keeps checking until the order id screen is the one started.
        waitUntil(() -> {
            Intent next = nextStarted(detail);
            return next != null && OrderIdCommitActivity.class.getName().equals(next.getComponent().getClassName());
        });

        // The cart button starts CartActivity with no wait needed before the intent is read.
        detail.binding.btnShoppingCar.performClick();
        assertEquals(CartActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void errorReportNeedsATypeAndTextAndIsSent() throws Exception {
        GoodsDetailActivity detail = openFirstRecommended();
        // Clicks btnBarRight and then llCorrect, in that order, and builds the report screen from
        // the intent the detail started.
        detail.binding.btnBarRight.performClick();
        detail.binding.llCorrect.performClick();
        ErrorGoodsReportActivity report = start(ErrorGoodsReportActivity.class, nextStarted(detail));

        // Saving with nothing chosen fails first on the missing error type, shown as a toast.
        report.binding.btnSave.performClick();
        assertEquals("请先选择错误类型", ShadowToast.getTextOfLatestToast());
        // Buttons 1 and 3 act as exclusive choices here: picking 3 unchecks 1.
        report.binding.radioButton1.performClick();
        report.binding.radioButton3.performClick();
        assertFalse(report.binding.radioButton1.isChecked());
        // picked again after the other group, a type shows as picked
        report.binding.radioButton1.performClick();
        assertTrue(report.binding.radioButton1.isChecked());
        // With type 3 chosen again but no text entered, saving now fails on the empty description.
        report.binding.radioButton3.performClick();
        report.binding.btnSave.performClick();
        assertEquals("描述内容不能为空", ShadowToast.getTextOfLatestToast());

        report.binding.editContent.setText("价格不对");
        report.binding.btnSave.performClick();
        // A valid report finishes the screen and stores exactly one productErrors row. That row
        // carries radioButton3's label as typeText and the entered text as description.
        waitUntil(report::isFinishing);
        JSONArray errors = backend.data().getJSONArray("productErrors");
        assertEquals(1, errors.size());
        assertEquals(report.binding.radioButton3.getText().toString(), errors.getJSONObject(0).getString("typeText"));
        assertEquals("价格不对", errors.getJSONObject(0).getString("description"));
    }

    @Test
    public void detailByIdLoadsTheGoodsAndAnUnknownIdCloses() throws Exception {
        // The id extra is a long. Goods 1002 exists in the backend, so the view model ends up
        // holding goods with that id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", 1002L);
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent);
        waitUntil(() -> detail.viewModel.getGoods() != null);
        assertEquals(1002, detail.viewModel.getGoods().getId());

        // The same intent is reused with the id replaced by 999, which the test expects the
        // backend not to have. The screen then finishes by itself.
        GoodsDetailActivity unknown = start(GoodsDetailActivity.class, intent.putExtra("id", 999L));
        waitUntil(unknown::isFinishing);
    }
}
