/*
 * Builds a POST request that uploads device attributes to the audience endpoint and parses the
 * reply as a BaseErrorModel status. The constructor sets the method and turns off toast errors.
 * getUrl and getResponseClass tell the base builder where to send and how to parse, and the
 * builder calls setParams to fill the body. Each run of setParams creates a new nonce and
 * signature, so one instance built twice is signed twice with different values.
 */
package com.galvalio.o2o.business.advertise.request;

import android.os.Build;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.stats.SignUtil;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AudienceRequest extends ApiRequest<BaseErrorModel> {

    private String appKey = "YOUR_APP_KEY";
    private String appSecret = "YOUR_APP_SECRET";
    private String sign;
    private String nonce;
    
    public AudienceRequest() {
        setMethod(1);
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/adserving/v1/custom/audience";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    // Routes the inherited setter through setCallback so chaining keeps this type.
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }
    
    /**
     * Typed variant of setDataCallback; it returns this so calls can be chained on
     * AudienceRequest.
     */
    public AudienceRequest setCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters go in first, and the device fields below are added on top of them.
        super.setParams(params);
        DeviceInfoProvider2 deviceInfo = new DeviceInfoProvider2();
        // The same device identifier is sent under both anid and deid.
        params.put("anid", deviceInfo.getUdid());
        params.put("deid", deviceInfo.getUdid());
        params.put("imei", DeviceInfoProvider.getImei());
        params.put("mac", deviceInfo.getWifiName());
        params.put("ua", AdTrackingManager.getUserAgent(AppContextHolder.getContext()));
        params.put("os", "1");
        params.put("osVersion", deviceInfo.getOsVersion());
        params.put("brand", Build.BRAND);
        params.put("model", deviceInfo.getDeviceModel());
        params.put("width", ScreenUtils.getScreenWidth(AppContextHolder.getContext()));
        params.put("hight", ScreenUtils.getScreenHeight(AppContextHolder.getContext()));
        // The nonce is the current time in milliseconds as a decimal string. The same variable is
        // both sent and placed in the signed text, so the two always agree.
        nonce = String.valueOf(System.currentTimeMillis());
        params.put("nonce", nonce);
        params.put("appKey", appKey);
        // The signed text joins appKey, the fixed method, the nonce, the path and the secret. Only
        // the resulting sign goes into params, never the secret. If the path returned by getUrl
        // changes, this literal must change with it, or the signed path no longer matches the
        // request path.
        sign = SignUtil.sign("appKey=" + appKey + "&method=POST&nonce=" + nonce + "&url=/adserving/v1/custom/audience" + "&appSecret=" + appSecret);
        params.put("sign", sign);
    }
}
