/*
 * Lazily builds one shared Retrofit setup: an OkHttpClient with every interceptor from
 * Interceptors, JSON conversion, RxJava Observable call adapters and an ApiService proxy.
 * getInstance creates it once with double-checked locking, peekInstance returns it without
 * creating it, and reset discards it.
 */
package com.dalvivia.cbm.network;

import com.dalvivia.common.converter.JsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {
    /** System property that points the client at another backend; the URL above is the default. */
    public static final String BASE_URL_PROPERTY = "cbm.api.base_url";
    /**
     * volatile so a thread passing the unlocked null check sees a fully constructed client.
     */
    private static volatile ApiClient instance;
    private OkHttpClient httpClient;
    private Retrofit retrofit ;
    private static ApiService apiService;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        Interceptors interceptors = new Interceptors();

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        for (Interceptor interceptor : interceptors.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        httpClient = builder.build();

        // The property value must end in "/" or Retrofit throws IllegalArgumentException here,
        // inside getInstance.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://shop-backend.example/"))
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public OkHttpClient getOkHttpClient() {
        return httpClient;
    }

    /**
     * apiService is static, so after reset and a rebuild, an ApiClient obtained earlier also
     * returns the newest service.
     */
    public ApiService getApiService() {
        return apiService;
    }


    /**
     * Returns null before the first getInstance or after reset.
     */
    public static ApiClient peekInstance() {
        return instance;
    }

    /** Drops the client, so the next getInstance() reads the base URL again. */
    public static void reset() {
        synchronized (ApiClient.class) {
            instance = null;
        }
    }

}
