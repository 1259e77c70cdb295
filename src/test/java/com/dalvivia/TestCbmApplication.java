package com.dalvivia;

import com.dalvivia.cbm.network.ApiClient;

import java.lang.reflect.Field;

import backend.BackendServer;

/**
 * Robolectric runs this "Test" twin of the manifest's CbmApplication in its place. Tests share one
 * class loader, so each test's application first drops the static state that the previous one left
 * (the kept first instance, the API client), as a fresh process would not have it, and the app
 * talks to the backend stand-in. Then the real start-up runs.
 */
public class TestCbmApplication extends CbmApplication {
    @Override
    public void onCreate() {
        try {
            Field instance = CbmApplication.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            BackendServer.shared();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ApiClient.reset();
        super.onCreate();
    }
}
