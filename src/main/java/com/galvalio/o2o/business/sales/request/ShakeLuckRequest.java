/*
 * Builds the signed shake lottery request. The caller may set beacon data before sending. When
 * ApiRequest builds the parameters, empty city and plaza IDs are taken from the base class, the
 * user ID is added, and the whole set is signed last. Responses are parsed into
 * ShakeResultDataModel.
 */
package com.galvalio.o2o.business.sales.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.ShakeResultDataModel;
import com.galvalio.o2o.ffcommon.utils.SignUtil;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 摇一摇抽奖接口
 */
public class ShakeLuckRequest extends ApiRequest<ShakeResultDataModel> {
    private String plazaId;
    private String cityId;
    private String beaconInfo;
    private String poiInfo;

    public ShakeLuckRequest() {
        setMethod(1);
    }

    public void setBeaconInfo(String beaconStr) {
        this.beaconInfo = beaconStr;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // A null or empty ID is filled from the base class and kept in the field, so later calls
        // reuse the first value that was resolved.
        if (TextUtils.isEmpty(cityId))
            cityId = getCityId();
        if (TextUtils.isEmpty(plazaId))
            plazaId = getPlazaId();

        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "beaconInfo", beaconInfo);
        checkNullAndSet(params, "poiInfo", poiInfo);
        checkNullAndSet(params, "ip", DeviceInfoProvider2.getLibVersion());

        // This runs after every parameter has been added, so the signing step sees the complete
        // set.
        SignUtil.signParams(params);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/beaconshake/v2/lottery/luck";
    }

    @Override
    protected Class<ShakeResultDataModel> getResponseClass() {
        return ShakeResultDataModel.class;
    }
}
