/*
 * Builds one shared Retrofit client for the beacon HTTP service. The instance is created once,
 * when the class loads, and sets up OkHttp timeouts, RxJava call adaptation and Gson decoding.
 * Callers reach the generated BeaconApi through getInstance().getBeaconApi().
 */
package com.galvalio.locatesdk.beaconscan.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {

    /**
     * Built eagerly, so every caller shares this one client and its connection settings.
     */
    private static final ApiClient instance = new ApiClient();
    private final BeaconApi beaconApi;

    private ApiClient() {
        // all three client timeouts are set to five seconds
        final OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
        // Each BeaconApi method returns an RxJava Observable, and response bodies are decoded from
        // JSON by Gson.
        beaconApi = new Retrofit.Builder()
                .baseUrl("https://api.plaza-service.example")
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build()
                .create(BeaconApi.class);
    }

    public static ApiClient getInstance() {
        return instance;
    }

    public BeaconApi getBeaconApi() {
        return beaconApi;
    }

}
