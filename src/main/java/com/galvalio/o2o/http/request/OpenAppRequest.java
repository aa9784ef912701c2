/*
 * Sends a GET to the open-app endpoint with the current time, a device id, the IMEI and the OS
 * name, and expects a BaseErrorModel back carrying only a status.
 */
package com.galvalio.o2o.http.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;
import com.android.volley.Request;

public class OpenAppRequest extends ApiRequest<BaseErrorModel> {

    public OpenAppRequest() {
        setMethod(Request.Method.GET);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Milliseconds since the epoch, taken when the parameters are built rather than when the
        // request object is created.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("device_id", UDIDUtil.getUdid(AppContextHolder.getAppContext()));
        params.put("imei", DeviceInfoProvider.getImei());
        params.put("os", "android");
        // The base class adds its own parameters after these four.
        super.setParams(params);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/sunshine/v1/ad/openApp";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }
}
