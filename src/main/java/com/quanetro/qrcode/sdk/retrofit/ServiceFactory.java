package com.quanetro.qrcode.sdk.retrofit;

/**
 * Creates the SDK's API services on the current Retrofit instance.
 */
public class ServiceFactory {

    public static <T> T createService(Class<T> serviceClass) {
        return RetrofitManager.getRetrofit().create(serviceClass);
    }
}
