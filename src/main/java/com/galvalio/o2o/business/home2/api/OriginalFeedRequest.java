/*
 * Fetches the original-post feed as BlogOriginalDataModel_V2 from the v3 endpoint. setParams
 * attaches the app key, a device id, a fingerprint from DeviceFingerprintManager and a millisecond
 * nonce, then a city id and the cached location. There are no public setters, so every value comes
 * from field defaults and app-wide providers.
 */
package com.galvalio.o2o.business.home2.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.BlogOriginalDataModel_V2;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 原创帖列表接口 /pangu/feed/original
 */
public class OriginalFeedRequest extends ApiRequest<BlogOriginalDataModel_V2> {

    /**
     * API Key
     */
    private String appKey = "YOUR_APP_KEY";

    /**
     * constructor
     */
    public OriginalFeedRequest(){
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v3/pangu/feed/original";
    }

    @Override
    protected Class<BlogOriginalDataModel_V2> getResponseClass() {
        return BlogOriginalDataModel_V2.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("appKey", appKey);
        params.put("deviceId", DeviceInfoProvider.getImei());
        DeviceFingerprintManager deviceFingerprintManager = DeviceFingerprintManager.getInstance(AppContextHolder.getContext());
        params.put("siedc", deviceFingerprintManager.getFingerPrint());//取值全局公共方法
        // The nonce is the current time in milliseconds as a string, so each parameter build gets
        // a new value.
        params.put("nonce", String.valueOf(System.currentTimeMillis()));

        // The first build with an empty cityId fills it from getCityId and keeps it in the field,
        // so later builds of this instance reuse that city instead of asking again. cityId is sent
        // only when the result is non-empty.
        cityId = TextUtils.isEmpty(cityId) ? getCityId() : cityId;

        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        try {
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (null != location) {
                checkNullAndSet(params, "longitude", String.valueOf(location.getLongitude()));
                checkNullAndSet(params, "latitude", String.valueOf(location.getLatitude()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String cityId;
}
