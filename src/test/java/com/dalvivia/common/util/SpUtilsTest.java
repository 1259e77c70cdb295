/*
 * Checks that SpUtils uses the application's default SharedPreferences. An unset key reads as
 * null, and a value written through SpUtils is seen both by its own getString and by a direct read
 * of PreferenceManager's default preferences.
 */
package com.dalvivia.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void theAppStartHandsItTheDefaultPreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertNull(SpUtils.getString("key_mobile"));

        SpUtils.putString("key_mobile", "13800000000");
        SpUtils.putString("key_search_recent", "shoes");

        assertEquals("13800000000", SpUtils.getString("key_mobile"));
        assertEquals("shoes", preferences.getString("key_search_recent", null));
    }
}
