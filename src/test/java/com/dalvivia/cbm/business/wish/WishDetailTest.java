/*
 * Opens the wish detail screen directly with an id and a list position and checks how the remind
 * switch and the edit button reach the backend data, the event bus and the form. Turning the
 * switch on writes the wish's remind flag and posts a RemindChangedEvent carrying the position, so
 * a list can patch that row. When the wish is missing from the backend the switch is turned back.
 * Edit is followed by starting the form from the next started intent.
 */
package com.dalvivia.cbm.business.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.event.RemindChangedEvent;
import com.dalvivia.common.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wish detail: remind switch (saved, or reverted on failure) and edit. */
public class WishDetailTest extends WishTestBase {

    /**
     * Both extras matter: id picks the wish to load, and position comes back in the remind event.
     */
    private WishDetailActivity open(long id, int position) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishDetailActivity.class)
                .putExtra("id", id).putExtra("position", position);
        WishDetailActivity detail = Robolectric.buildActivity(WishDetailActivity.class, intent).setup().get();
        // Waits until the wish has loaded, so the switch reflects its stored remind value.
        settle(() -> detail.viewModel.getWishData() != null);
        return detail;
    }

    @Test
    public void remindSwitchIsSavedAndPostedForTheListRow() throws Exception {
        WishDetailActivity detail = open(8002, 1);
        assertFalse(detail.binding.switchToggle.isChecked());
        List<RemindChangedEvent> posted = new ArrayList<>();
        // Subscribes before flipping the switch so the posted event is caught.
        EventBus.getInstance().subscribe("tag_wish_remind_changed", RemindChangedEvent.class).setCallback(posted::add);

        detail.binding.switchToggle.setChecked(true);
        settle(() -> !posted.isEmpty());
        assertEquals(1, wish(8002).getIntValue("remind"));
        // Position 1 is the value passed to open, not something read from the wish.
        assertEquals(1, posted.get(0).getPosition());
        assertEquals(1, posted.get(0).getRemind());
        assertTrue(detail.viewModel.isRemindOn());
    }

    @Test
    public void failedRemindRevertsTheSwitch() throws Exception {
        WishDetailActivity detail = open(8002, 1);
        // Removing the wish makes the remind request fail, which should turn the switch back off.
        backend.data().getJSONArray("wishes").remove(wish(8002));

        detail.binding.switchToggle.setChecked(true);
        settle(() -> !detail.binding.switchToggle.isChecked());
        assertFalse(detail.binding.switchToggle.isChecked());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    /** Edit opens the form filled with the wish; saving there changes the backend and reloads this screen. */
    @Test
    public void editOpensTheFilledFormAndTheSaveReloadsTheDetail() throws Exception {
        WishDetailActivity detail = open(8001, 0);
        detail.binding.layoutActionbar.btnBarRight.performClick();

        // The form is built from the intent the detail started, so it arrives filled in.
        WishAddActivity add = Robolectric.buildActivity(WishAddActivity.class, nextStarted()).setup().get();
        assertEquals("夏天的裙子", add.binding.etKey.getText().toString());
        assertEquals("连衣裙,T恤", add.binding.tvName.getText().toString());
        assertEquals(R.id.rb_custom_price, add.binding.rgPrice.getCheckedRadioButtonId());
        // The stored maximum of 100 shows as "100.0" with the custom price option checked.
        assertEquals("100.0", add.binding.etPrice.getText().toString());

        add.binding.etKey.setText("夏天的T恤");
        add.binding.btnSave.performClick();
        // Saving in the form makes the detail reload; its view model's name changes without the
        // test touching it.
        settle(() -> "夏天的T恤".equals(detail.viewModel.getName()));
        assertEquals("夏天的T恤", wish(8001).getString("name"));
        assertEquals(100.0, wish(8001).getDoubleValue("pricemax"), 0);
        // Flushes bindings before searching the view tree for the new name.
        detail.binding.executePendingBindings();
        assertTrue(shows(detail.binding.getRoot(), "夏天的T恤"));
    }
}
