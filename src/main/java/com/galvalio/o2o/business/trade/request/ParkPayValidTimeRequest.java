/*
 * Fetches a plaza's parking payment validity time. The plaza id from the constructor forms the
 * last URL path segment, so a null id gives a path ending in null. setParams adds a fixed type of
 * 1.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.ParkPayValidTimeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取商场停车缴费有效时间
 */
public class ParkPayValidTimeRequest extends ApiRequest<ParkPayValidTimeModel> {

    /**
     * No method code is set here, so the base request's default applies.
     */
    public ParkPayValidTimeRequest(String plazaId) {
        this.plazaId = plazaId;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/plazas/"+ plazaId;
    }

    @Override
    protected Class<ParkPayValidTimeModel> getResponseClass() {
        return ParkPayValidTimeModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("type", 1);
    }

    private String plazaId;
}
