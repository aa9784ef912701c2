/*
 * Hands out Retrofit service implementations from the shared RetrofitManager, using either the
 * default base URL or a one-off one.
 */
package com.mirero.galvalio.map.http;

import com.mirero.galvalio.map.MapEnvironment;

/**
 * 网络Service工厂
 *
 */
public class ServiceFactory {
    /**
     * 根据Interface创建对应的Service
     *
     * @param serviceClass Service所对应的Interface接口
     * @param <T> Service类型
     * @return 创建的Service实现，serviceClass为null时返回null
     */
    public static <T> T create(Class<T> serviceClass) {
        return serviceClass == null
                ? null
                : RetrofitManager.getInstance().getRetrofit().create(serviceClass);
    }

    /**
     * 使用指定的baseUrl创建Service，创建后恢复为默认baseUrl
     */
    public static <T> T createWithBaseUrl(Class<T> serviceClass, String baseUrl) {
        T t = null;
        if (serviceClass != null) {
            // Swaps the shared base URL, creates the service, then restores the default from
            // MapEnvironment. The created proxy stays bound to the Retrofit built with the one-off
            // URL, so the later rebuild does not change it.
            RetrofitManager.getInstance().setBaseUrl(baseUrl);
            t = RetrofitManager.getInstance().getRetrofit().create(serviceClass);
            RetrofitManager.getInstance().setBaseUrl(MapEnvironment.getBaseUrl());
        }

        return t;
    }


}
