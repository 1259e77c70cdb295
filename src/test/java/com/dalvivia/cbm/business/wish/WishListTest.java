/*
 * Exercises the wish list both as Main's wish tab and as WishActivity, starting each test from two
 * wishes in the backend. Tests wait on the adapter's data size instead of on views, and use the
 * row helper to lay out and click rows. Screens the list opens are followed by starting the next
 * started intent, or by handing a result back by hand. Actions change the backend's wishes array,
 * which is checked after the list reloads, and an event posted on the bus patches a row in place.
 */
package com.dalvivia.cbm.business.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.login.LoginActivity;
import com.dalvivia.cbm.event.RemindChangedEvent;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.WishData;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** The wish list in Main's wish tab and in WishActivity, with add, detail, delete and the sheet. */
public class WishListTest extends WishTestBase {

    /**
     * Checking the radio button switches fragments; idling the looper lets that transaction run
     * before the fragment is looked up by its "wish" tag.
     */
    private RecyclerView wishTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.rb_bar_wish)).setChecked(true);
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("wish").getView().findViewById(R.id.recyclerview);
    }

    /** Main's wish tab: add a wish with keywords and a price range; it shows in the list and its detail lists the matching goods. */
    @Test
    public void wishAddedFromTheTabShowsInTheListAndItsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = wishTab(main);
        settle(() -> adapterOf(list).getData().size() == 2);
        assertEquals("夏天的裙子", ((WishData) adapterOf(list).getData().get(0)).getName());

        main.findViewById(R.id.btn_add_wish).performClick();
        WishAddActivity add = Robolectric.buildActivity(WishAddActivity.class, nextStarted()).setup().get();
        add.binding.etKey.setText("上班穿");
        add.binding.ivKeyEdit.performClick();
        // The keyword editor is started for a result, so its intent comes from the for-result
        // record, not from nextStarted.
        ShadowActivity.IntentForResult keys = shadowOf(add).getNextStartedActivityForResult();
        WishKeyAddActivity keyAdd = Robolectric.buildActivity(WishKeyAddActivity.class, keys.intent).setup().get();
        for (String keyword : new String[]{"连衣裙", "衬衫"}) {
            keyAdd.footerBinding.keyEdit.setText(keyword);
            keyAdd.footerBinding.addButton.performClick();
        }
        keyAdd.onBackPressed();
        // The two activities are built separately, so the editor's result code and intent are
        // handed to the form by hand.
        shadowOf(add).receiveResult(keys.intent, shadowOf(keyAdd).getResultCode(), shadowOf(keyAdd).getResultIntent());
        // The 69–89 option is expected to save as pricemin 60 and pricemax 89, as the asserts
        // below pin.
        add.binding.rgPrice.check(R.id.rb_69_89);
        add.binding.btnSave.performClick();

        // After the save the list reloads with the new wish at position 0.
        settle(() -> adapterOf(list).getData().size() == 3);
        WishData saved = (WishData) adapterOf(list).getData().get(0);
        assertEquals("上班穿", saved.getName());
        assertEquals("连衣裙,衬衫", saved.getTags());
        assertEquals(60.0, wish(saved.getId()).getDoubleValue("pricemin"), 0);
        assertEquals(89.0, wish(saved.getId()).getDoubleValue("pricemax"), 0);
        assertTrue(add.isFinishing());

        row(list, 0).performClick();
        Intent open = nextStarted();
        assertEquals(saved.getId(), open.getLongExtra("id", 0));
        WishDetailActivity detail = Robolectric.buildActivity(WishDetailActivity.class, open).setup().get();
        // The detail loads the matching goods and the wish separately, so both are waited on.
        settle(() -> detail.adapter.getData().size() == 2 && detail.viewModel.getWishData() != null);
        assertEquals(1005L, ((GoodsData) detail.adapter.getData().get(0)).getId());
        assertEquals("上班穿", detail.viewModel.getName());
        detail.binding.executePendingBindings();
        // "(2)" is the goods count the detail shows once bindings are flushed.
        assertTrue(shows(detail.binding.getRoot(), "(2)"));
    }

    @Test
    public void longPressDeletesTheWishAfterTheConfirm() throws Exception {
        WishActivity activity = Robolectric.buildActivity(WishActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        settle(() -> adapterOf(list).getData().size() == 2);

        // Long-pressing the second row asks for confirmation; only the positive button deletes.
        row(list, 1).performLongClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除该条愿望吗?", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        settle(() -> adapterOf(list).getData().size() == 1);
        // wish returns null once id 8002 is gone from the backend array.
        assertNull(wish(8002));
        assertEquals(8001L, ((WishData) adapterOf(list).getData().get(0)).getId());
    }

    /** The more sheet marks all read (badges go, the list reloads) and deletes all (the empty view's add shows). */
    @Test
    public void moreSheetMarksAllReadThenDeletesAll() throws Exception {
        WishActivity activity = Robolectric.buildActivity(WishActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        settle(() -> adapterOf(list).getData().size() == 2);

        // iv_left opens the more sheet as a dialog, so its buttons are found in the latest dialog.
        activity.findViewById(R.id.iv_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_mark_read).performClick();
        // Waits for both the backend flag and the reloaded first row, since the reload follows the
        // backend change.
        settle(() -> wish(8001).getIntValue("updateFlag") == 0 && ((WishData) adapterOf(list).getData().get(0)).getUpdateFlag() == 0);
        assertEquals(0, ((WishData) adapterOf(list).getData().get(0)).getUpdateFlag());

        activity.findViewById(R.id.iv_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_all).performClick();
        settle(() -> adapterOf(list).getData().isEmpty());
        assertTrue(backend.data().getJSONArray("wishes").isEmpty());
        // btn_add_wish is hidden once the list is empty.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add_wish).getVisibility());
    }

    /** Signed out: no list is asked for, and add opens the login screen instead of the form. */
    @Test
    public void signedOutAddOpensLogin() throws Exception {
        // An empty session key makes the screen act as signed out.
        SpUtils.putString("key_sessionKey", "");
        WishActivity activity = Robolectric.buildActivity(WishActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        shadowOf(getMainLooper()).idle();
        assertTrue(adapterOf(list).getData().isEmpty());

        // Row 0 here is the empty view, whose add button opens login.
        row(list, 0).findViewById(R.id.btn_wish_add).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A remind change posted by the detail screen patches the row it names. */
    @Test
    public void remindChangedPatchesTheRow() throws Exception {
        WishActivity activity = Robolectric.buildActivity(WishActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        settle(() -> adapterOf(list).getData().size() == 2);

        // The event names position 1 and remind 1; only that row is expected to change.
        EventBus.getInstance().post("tag_wish_remind_changed", new RemindChangedEvent(1, 1));
        settle(() -> ((WishData) adapterOf(list).getData().get(1)).getRemind() == 1);
        assertEquals(1, ((WishData) adapterOf(list).getData().get(1)).getRemind());
    }
}
