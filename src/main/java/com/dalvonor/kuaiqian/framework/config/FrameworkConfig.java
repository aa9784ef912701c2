package com.dalvonor.kuaiqian.framework.config;

import com.dalvonor.kuaiqian.framework.network.HttpClientFactory;
import com.dalvonor.kuaiqian.framework.network.NetworkClient;

/**
 * Framework setup; init runs once NetworkClient holds the request queue and the key store.
 */
public final class FrameworkConfig {

    private FrameworkConfig() {
    }

    public static void init() {
        HttpClientFactory.setUp(NetworkClient.requestQueue, NetworkClient.keyStore);
    }
}
