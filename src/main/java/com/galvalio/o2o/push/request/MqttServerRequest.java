package com.galvalio.o2o.push.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.push.model.MqttServerModel;

/**
 * Asks the server for the MQTT push server (host and port) of this device; the device is known by
 * the udid every request carries, which is also the MQTT client id.
 */
public class MqttServerRequest extends ApiRequest<MqttServerModel> {

    public MqttServerRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/getmqttserver";
    }

    @Override
    protected Class<MqttServerModel> getResponseClass() {
        return MqttServerModel.class;
    }
}
