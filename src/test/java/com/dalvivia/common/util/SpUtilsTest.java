package com.dalvivia.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilsTest {

    @Test
    public void keepsStringsInThePreferencesItWasGiven() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        SpUtils.init(preferences);
        assertNull(SpUtils.getString("key_mobile"));

        SpUtils.put("key_mobile", "13800000000");
        SpUtils.putString("key_search_recent", "shoes");

        assertEquals("13800000000", SpUtils.getString("key_mobile"));
        assertEquals("shoes", preferences.getString("key_search_recent", null));
    }
}
