package com.galvalio.o2ocommon.base.mqtt;

import com.galvalio.o2o.push.MqttClientHelper;

/**
 * Holds the MqttClientFactory the push service uses; MqttClientHelper unless another is set.
 */
public class MqttClientProvider {

    private static final MqttClientProvider instance = new MqttClientProvider();

    private volatile MqttClientFactory clientFactory = new MqttClientHelper();

    private MqttClientProvider() {
    }

    public static MqttClientProvider getInstance() {
        return instance;
    }

    public MqttClientFactory getClientFactory() {
        return clientFactory;
    }

    public void setClientFactory(MqttClientFactory factory) {
        if (factory != null) {
            clientFactory = factory;
        }
    }
}
