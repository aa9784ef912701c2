/*
 * Checks whether password-free payment is enabled for parking. The profile id set through
 * setProfileId becomes the last segment of the URL, and only the base parameters are sent.
 * setProfileId must therefore be called before sending, or the path ends in null.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.ParkingCheckNoPasswordModel;

/**
 * 停车缴费判断是否开通免密支付
 */
public class ParkingCheckNoPasswordRequest extends ApiRequest<ParkingCheckNoPasswordModel> {
    public ParkingCheckNoPasswordRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/pay/v2/profiles/" + profileId;
    }

    @Override
    protected Class<ParkingCheckNoPasswordModel> getResponseClass() {
        return ParkingCheckNoPasswordModel.class;
    }

    public ParkingCheckNoPasswordRequest setProfileId(String profileId) {
        this.profileId = profileId;
        return this;
    }

    private String profileId; //用户uid
}
