package com.dalvivia.cbm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import com.baoyz.pg.PG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelableTwinTest {

    /** An ad put into an Intent (as Splash hands it to the ad screen) comes back whole. */
    @Test
    public void adDataSurvivesAnIntentParcel() {
        AdData ad = new AdData();
        ad.setImage("http://img/ad.png");
        ad.setOpenType(2);
        ad.setTitle("sale");
        ad.setProductid(42L);
        ad.setTaoKouLing("code");

        Intent back = throughParcel(new Intent().putExtra("addata", PG.createParcelable(ad)));

        AdData read = (AdData) back.getParcelableExtra("addata");
        assertTrue(read instanceof AdData$$Parcelable);
        assertEquals("http://img/ad.png", read.getImage());
        assertEquals(2, read.getOpenType());
        assertEquals("sale", read.getTitle());
        assertEquals(42L, read.getProductid());
        assertEquals("code", read.getTaoKouLing());
        assertEquals(null, read.getUrl());
    }

    /** A nested model (an order's goods) travels as its own twin; a twin is passed through as is. */
    @Test
    public void nestedModelTravelsAndTwinsPassThrough() {
        GoodsData goods = new GoodsData();
        goods.setTitle("tea");
        OrderData order = new OrderData();
        order.setStatus(OrderData.STATUS_ORDER_APPEALING);
        order.setProductModel(goods);

        android.os.Parcelable twin = PG.createParcelable(order);
        assertSame(twin, PG.createParcelable(twin));

        OrderData read = (OrderData) throughParcel(new Intent().putExtra("orderData", twin)).getParcelableExtra("orderData");
        assertEquals(OrderData.STATUS_ORDER_APPEALING, read.getStatus());
        assertEquals("tea", read.getProductModel().getTitle());
    }

    private static Intent throughParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(intent, 0);
        parcel.setDataPosition(0);
        Intent back = parcel.readParcelable(Intent.class.getClassLoader());
        back.setExtrasClassLoader(ParcelableTwinTest.class.getClassLoader());
        parcel.recycle();
        return back;
    }
}
