/*
 * Sends the device fingerprint string to a fixed fingerprint service and parses the reply into
 * DeviceFingerPrintModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.DeviceFingerPrintModel;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class DeviceFingerPrintRequest extends ApiRequest<DeviceFingerPrintModel> {

    public DeviceFingerPrintRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        // The API version still comes from ApiVersionProvider even though the host is fixed.
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // An absolute address that is not built on getServerApiUrl, so the configured server does
        // not change where this request goes.
        return "http://fpcheck.shop.example/getDfpInfo";
    }

    @Override
    protected Class<DeviceFingerPrintModel> getResponseClass() {
        return DeviceFingerPrintModel.class;
    }
    public DeviceFingerPrintRequest setResponseCallback(DataCallback<DeviceFingerPrintModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Read from DeviceInfoProvider each time params are built and sent under the key
        // originStr.
        String originaStr = DeviceInfoProvider.getFingerprint();
        params.put("originStr", originaStr);
    }
}
