/*
 * Sends an earn request to the whale-coin path. It carries the platform user id, login token, a
 * device fingerprint, device info and an item id chosen by environment. All values are read when
 * setParams runs rather than stored by setters, so callers configure nothing beyond constructing
 * the request.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 集鲸币需要携带的参数
 */

public class WhaleCoinEarnRequest extends ApiRequest {

    final String earnPath             = "/ffan/v1/member/whalecoin/earn";
    final String puidKey              = "puid";
    final String loginTokenKey        = "ploginToken";
    final String itemIdKey            = "itemId";
    final String fingerprintKey       = "siedc";
    final String deviceInfoKey        = "devInfo";
    final String mockKey              = "mock";
    final int    sitItemId            = 95;           //SIT环境使用的itemId
    final int    defaultItemId        = 52;

    public WhaleCoinEarnRequest() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + earnPath;
    }

    /**
     * No response model class is declared here, and the class itself extends the raw ApiRequest
     * type.
     */
    @Override
    protected Class getResponseClass() {
        return null;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);
        checkNullAndSet(params, puidKey, getPlatformUserId());
        checkNullAndSet(params, loginTokenKey, getPlatformLoginToken());
        // The fingerprint manager is fetched with the context held by AppContextHolder each time
        // the parameters are built.
        checkNullAndSet(params, fingerprintKey, DeviceFingerprintManager.getInstance(AppContextHolder.getContext()).getFingerPrint());
        checkNullAndSet(params, deviceInfoKey, DeviceInfoProvider.getDeviceInfo());
        // Only the Sit environment uses sitItemId; every other environment value falls to the
        // default branch and sends defaultItemId.
        switch (AppEnvironment.getCurrent()){
            case Sit:
                checkNullAndSet(params, itemIdKey, sitItemId);
                break;
            default:
                checkNullAndSet(params, itemIdKey, defaultItemId);
        }
    }
}
