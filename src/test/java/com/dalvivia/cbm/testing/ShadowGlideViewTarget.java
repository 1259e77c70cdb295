package com.dalvivia.cbm.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * Glide lets its view tag id be set once per process. Robolectric keeps one class loader for many
 * tests, each with a new Application, so here every set stands as it would in a new process.
 */
@Implements(className = "com.bumptech.glide.request.target.ViewTarget", isInAndroidSdk = false)
public class ShadowGlideViewTarget {
    @Implementation
    protected static void setTagId(int tagId) throws ReflectiveOperationException {
        Class<?> viewTarget = Class.forName("com.bumptech.glide.request.target.ViewTarget");
        Field field = viewTarget.getDeclaredField("tagId");
        field.setAccessible(true);
        field.set(null, tagId);
    }
}
