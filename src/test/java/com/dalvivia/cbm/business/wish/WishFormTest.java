/*
 * Checks the wish form's validation and price parsing, and the keyword editor's cap of three
 * keywords, without going through the list. Each test builds its activity on its own and reads the
 * wish model, the adapter or the result intent directly.
 */
package com.dalvivia.cbm.business.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wish form's checks and the keyword editor's limit of three. */
public class WishFormTest extends WishTestBase {

    @Test
    public void saveWithAnEmptyNameIsRefused() throws Exception {
        WishAddActivity add = Robolectric.buildActivity(WishAddActivity.class).setup().get();
        // Only tags are set, so the missing name is the check that fails.
        add.binding.getWish().setTags("耳机");
        add.binding.btnSave.performClick();
        assertEquals("请填写心愿名称", ShadowToast.getTextOfLatestToast());
        // The wish count stays at the two already there, so nothing was posted.
        assertEquals(2, backend.data().getJSONArray("wishes").size());
    }

    @Test
    public void aLoneDecimalPointInAPriceBoxSetsNoBound() throws Exception {
        WishAddActivity add = Robolectric.buildActivity(WishAddActivity.class).setup().get();
        // etName is the box whose value becomes the minimum here; switching the price option away
        // and back makes the form re-read both boxes, and the lone point gives a null minimum.
        add.binding.etName.setText(".");
        add.binding.etPrice.setText("20");
        add.findViewById(com.dalvivia.cbm.R.id.rb_price_all).performClick();
        add.findViewById(com.dalvivia.cbm.R.id.rb_custom_price).performClick();
        assertNull(add.binding.getWish().getParameters().getPriceMin());
        assertEquals(20.0, add.binding.getWish().getParameters().getPriceMax(), 0);
    }

    @Test
    public void keywordInputGoesAwayAtThreeAndComesBackOnDelete() throws Exception {
        // Starts with two keywords, so one more reaches the limit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishKeyAddActivity.class).putExtra("tags", "耳机,充电宝");
        WishKeyAddActivity keyAdd = Robolectric.buildActivity(WishKeyAddActivity.class, intent).setup().get();
        keyAdd.footerBinding.keyEdit.setText("键盘");
        keyAdd.footerBinding.addButton.performClick();
        // At three keywords the footer holding the input is removed.
        assertEquals(0, keyAdd.keyAdapter.getFooterCount());

        // Deleting the first keyword brings the footer back; back then returns the remaining two,
        // comma-joined in order.
        row(keyAdd.binding.recyclerView, 0).findViewById(com.dalvivia.cbm.R.id.btn_delete).performClick();
        assertEquals(1, keyAdd.keyAdapter.getFooterCount());
        keyAdd.onBackPressed();
        assertEquals("充电宝,键盘", org.robolectric.Shadows.shadowOf(keyAdd).getResultIntent().getStringExtra("tags"));
    }
}
