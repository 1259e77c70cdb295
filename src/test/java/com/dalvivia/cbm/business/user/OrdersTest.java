/*
 * Checks the order screens: status tabs in MyOrderListActivity, deleting from OrderDetailActivity,
 * the appeal form with its picture upload, and deleting pending orders one at a time and in a
 * batch. It also checks filling in a pending order's number from the clipboard in
 * OrderIdCommitActivity. The tests read and change backend.data() directly. The pending-order
 * JSONArray is held live, and UserTabTest.order finds an order by id, so a server-side change
 * shows without a reload. rows() counts adapter data, not view items.
 */
package com.dalvivia.cbm.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.user.order.AppealAddActivity;
import com.dalvivia.cbm.business.user.order.MyOrderListActivity;
import com.dalvivia.cbm.business.user.order.MyPendingOrderListActivity;
import com.dalvivia.cbm.business.user.order.OrderDetailActivity;
import com.dalvivia.cbm.business.user.order.OrderIdCommitActivity;
import com.dalvivia.cbm.databinding.ActivityAppealAddBinding;
import com.dalvivia.cbm.databinding.FragmentOrderContentBinding;
import com.dalvivia.cbm.databinding.MyOrderListBinding;
import com.dalvivia.cbm.databinding.MyPendingOrderListBinding;
import com.dalvivia.cbm.databinding.OrderDetailBinding;
import com.dalvivia.cbm.databinding.OrderIdCommitBinding;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.common.util.ClipboardUtil;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Order tabs, detail and delete, appeal, pending orders and submitting an order number. */
public class OrdersTest extends UserTestBase {

    @Test
    public void orderTabsListByStatusAndDetailDeletesAnOrder() throws Exception {
        signIn();
        MyOrderListActivity orders = start(MyOrderListActivity.class);
        MyOrderListBinding screen = binding(orders);
        FragmentOrderContentBinding all = FansTest.page(orders, screen.viewpager, 0);
        // "2项纪录" is the pending-order count label; the all tab starts with 6 orders.
        settle(() -> "2项纪录".contentEquals(screen.pendingOrderCount.getText()) && rows(all) == 6);
        // Indexed by tab. Entry 0 repeats the all-tab count already checked above, which is why
        // the loop starts at tab 1.
        int[] expected = {6, 1, 2, 1, 2};
        for (int tab = 1; tab < 5; tab++) {
            FragmentOrderContentBinding list = FansTest.page(orders, screen.viewpager, tab);
            // Copied into a local so the lambda can capture it.
            int count = expected[tab];
            settle(() -> rows(list) == count);
            assertEquals(count, rows(list));
        }

        row(all.recyclerview, 0).performClick();
        Intent detailIntent = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        OrderDetailActivity detail = start(detailIntent);
        OrderDetailBinding shown = binding(detail);
        assertTrue(UserTabTest.shows(shown.getRoot(), "等待奖励"));
        // This opens a confirm dialog; only the positive action deletes the order and closes the
        // screen.
        shown.tvVisibilityB.performClick();
        tapDialog(DialogAction.POSITIVE);
        settle(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(UserTabTest.order(5001));
        // The all tab reloads to 5 rows after the deletion, with no manual refresh.
        settle(() -> rows(all) == 5);
        assertEquals(5, rows(all));

        screen.pendingOrderLayout.performClick();
        assertEquals(MyPendingOrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void appealNeedsEveryFieldAndAPictureThenIsSent() throws Exception {
        signIn();
        // Order 5004 goes through a JSON round trip into an OrderData, so the activity gets its
        // own copy. PG.createParcelable wraps that copy for the "orderData" extra.
        OrderData error = JSONObject.parseObject(JSONObject.toJSONString(UserTabTest.order(5004)), OrderData.class);
        AppealAddActivity appeal = start(new Intent(RuntimeEnvironment.getApplication(), AppealAddActivity.class)
                .putExtra("orderData", com.baoyz.pg.PG.createParcelable(error)));
        ActivityAppealAddBinding form = binding(appeal);
        // The empty form is refused first for the order number. Once every field is filled, the
        // refusal moves to the missing screenshot.
        form.commitButton.performClick();
        assertEquals("请填写淘宝订单编号", ShadowToast.getTextOfLatestToast());
        form.orderIdEdit.setText("2024052400000004");
        form.numberEdit.setText("1");
        form.payMoneyEdit.setText("99.00");
        form.messageEdit.setText("已确认收货");
        form.commitButton.performClick();
        assertEquals("请先上传订单截图", ShadowToast.getTextOfLatestToast());

        form.addPicButton.performClick();
        Intent pick = nextStarted();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A temporary file with three bytes gives the upload real content.
        File shot = File.createTempFile("order", ".jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(shot.getPath());
        // The picker's answer is simulated with a "select_result" path list and RESULT_OK.
        shadowOf(appeal).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        settle(() -> form.addPicButton.getTag() != null);
        String url = (String) form.addPicButton.getTag();
        assertTrue(url, url.startsWith(backend.url() + "files/"));

        form.commitButton.performClick();
        settle(appeal::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = UserTabTest.order(5004);
        // Submitting the appeal sets the order's status to 3.
        assertEquals(3, sent.getIntValue("status"));
        assertEquals(url, sent.getJSONObject("appeal").getString("images"));
        assertEquals("99.00", sent.getJSONObject("appeal").getString("payMoney"));
    }

    @Test
    public void pendingOrdersAreDeletedOneByOneAndByBatch() throws Exception {
        signIn();
        // The live pending array gets a third order, 6003. Because pre stays the backend's own
        // array, its size follows the deletions.
        JSONArray pre = backend.data().getJSONArray("preOrders");
        pre.add(new JSONObject().fluentPut("id", 6003).fluentPut("userid", 10001).fluentPut("productid", 1005)
                .fluentPut("createTime", 1717070000000L));
        MyPendingOrderListActivity pending = start(MyPendingOrderListActivity.class);
        MyPendingOrderListBinding screen = binding(pending);
        BaseQuickAdapter<?> adapter = (BaseQuickAdapter<?>) screen.recyclerView.getAdapter();
        settle(() -> adapter.getData().size() == 3);

        // Deleting one row removes it from the list and from the backend, taking both from 3 to 2.
        row(screen.recyclerView, 0).findViewById(R.id.btn_delete).performClick();
        tapDialog(DialogAction.POSITIVE);
        settle(() -> adapter.getData().size() == 2);
        assertEquals(2, pre.size());

        // Tapping the title, checking checkBox and confirming the delete removes the remaining two
        // in one go.
        screen.titleText.performClick();
        screen.checkBox.setChecked(true);
        screen.deleteButton.performClick();
        tapDialog(DialogAction.POSITIVE);
        settle(() -> adapter.getData().isEmpty());
        assertEquals(0, pre.size());
        // With no pending orders left, row 0 is the "没有待提交订单" placeholder.
        assertTrue(UserTabTest.shows(row(screen.recyclerView, 0), "没有待提交订单"));
    }

    @Test
    public void pendingOrderGetsItsNumberFromTheClipboard() throws Exception {
        signIn();
        MyPendingOrderListActivity pending = start(MyPendingOrderListActivity.class);
        MyPendingOrderListBinding list = binding(pending);
        BaseQuickAdapter<?> adapter = (BaseQuickAdapter<?>) list.recyclerView.getAdapter();
        settle(() -> adapter.getData().size() == 2);
        row(list.recyclerView, 1).performClick();
        Intent commitIntent = nextStarted();
        assertEquals(OrderIdCommitActivity.class.getName(), commitIntent.getComponent().getClassName());
        OrderIdCommitActivity commit = start(commitIntent);
        OrderIdCommitBinding form = binding(commit);

        form.actionBar.btnBarRight.performClick();
        assertEquals("请输入淘宝订单编号", ShadowToast.getTextOfLatestToast());
        // A clip holding other text is refused with a toast. A clip of just the digits is pasted
        // into the field as it is.
        ClipboardUtil.setClipboardText(commit, "订单号 123");
        form.btnPaste.performClick();
        assertEquals("请先去淘宝复制正确的订单编号", ShadowToast.getTextOfLatestToast());
        ClipboardUtil.setClipboardText(commit, "2024070100000009");
        form.btnPaste.performClick();
        assertEquals("2024070100000009", form.etOrderId.getText().toString());

        form.actionBar.btnBarRight.performClick();
        // Committing removes that pending order, leaving only 6002. It also appends an order
        // carrying the pasted number, which the test expects at index 11 of orders.
        settle(() -> backend.data().getJSONArray("preOrders").size() == 1);
        JSONObject added = backend.data().getJSONArray("orders").getJSONObject(11);
        assertEquals("2024070100000009", added.getString("outOrderid"));
        assertEquals(1003, added.getIntValue("productid"));
        assertEquals(6002, backend.data().getJSONArray("preOrders").getJSONObject(0).getIntValue("id"));
        // A condition that never holds uses up the count of 3 before the dialog is confirmed and
        // the screen checked as finishing.
        settle(() -> false, 3);
        tapDialog(DialogAction.POSITIVE);
        assertTrue(commit.isFinishing());
    }

    /**
     * Counts the adapter's data list, so an empty view or footer row is never counted.
     */
    static int rows(FragmentOrderContentBinding list) {
        return ((BaseQuickAdapter<?>) list.recyclerview.getAdapter()).getData().size();
    }
}
