/*
 * Inflates a set of layouts through DataBindingUtil and checks that each yields its generated
 * binding with the expected view fields and nesting, then that binding variables reach their
 * views. Setup builds a bare Activity only to get a LayoutInflater. Every layout is inflated
 * without a parent, and the inflate helper also checks that the root maps back to the same
 * binding.
 */
package com.dalvivia.cbm.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.ImageInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android runtime needed to inflate layouts on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private <T extends ViewDataBinding> T inflate(int layout) {
        T binding = DataBindingUtil.inflate(inflater, layout, null, false);
        // getBinding on the root must return this same object, so the root is tied to its binding.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        return binding;
    }

    @Test
    public void layoutsInflateIntoTheirBindingsWithTheirViews() {
        MainBinding main = inflate(R.layout.activity_main);
        // Field names can differ from ids: cartButton is the view with id rb_bar_cart.
        assertEquals(R.id.rb_bar_cart, main.cartButton.getId());
        assertSame(main.bottomTabGroup, main.userButton.getParent());

        ActivitySettingBinding setting = inflate(R.layout.activity_setting);
        assertNotNull(setting.layoutActionbar.tvTitle);
        assertSame(setting.linVersion, setting.tvVersion.getParent());

        SearchDetailBinding search = inflate(R.layout.activity_search_detail);
        assertNotNull(search.includedCountFloat.switchButton);
        assertSame(search.rgPriceMinMax, search.rb6989.getParent());
        // The radio's tag holds its price range as text, pinned exactly here.
        assertEquals("60,89", search.rb6989.getTag());

        FragmentWishBinding wish = inflate(R.layout.fragment_wish);
        assertNotNull(wish.actionbarWish.btnBarRight);
        assertSame(wish.ptrFrame, wish.recyclerView.getParent());

        ItemHomeContentRecommendHeaderBinding header = inflate(R.layout.item_home_content_recommend_header);
        assertSame(header.layoutActivity, header.ivActivityRight.getParent());
    }

    @Test
    public void variablesReachTheViewsAfterExecutePendingBindings() {
        FragmentHomeContentNormalBinding home = inflate(R.layout.fragment_home_content_normal);
        // Variables are set by numeric id; the asserts below pin which text each id reaches, and
        // values appear only after executePendingBindings.
        home.setVariable(32, 120L);
        home.setVariable(83, 7);
        home.executePendingBindings();
        assertEquals("120", home.layoutFloat.amountText.getText().toString());
        assertEquals("7", home.layoutFloat.countText.getText().toString());
        assertEquals(View.VISIBLE, home.layoutFloat.getRoot().getVisibility());

        // The float shows only once the position passes 4.
        home.setPosition(3);
        home.executePendingBindings();
        assertEquals(View.GONE, home.layoutFloat.getRoot().getVisibility());

        // item_place is handled as a plain ViewDataBinding; its first child is expected to show
        // the model's text.
        ViewDataBinding place = inflate(R.layout.item_place);
        place.setVariable(126, new ImageInfoModel("Hangzhou"));
        place.executePendingBindings();
        assertEquals("Hangzhou", ((TextView) ((ViewGroup) place.getRoot()).getChildAt(0)).getText().toString());
    }
}
