package com.galvalio.o2o.business.ar.request;

import com.galvalio.o2o.business.ar.model.ARPlazaInfoRemoteModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 商场信息: the plaza, floor and map position of a WiFi access point (its MAC), or of a plaza by
 * its id.
 */
public class PlazaInfoRequest extends ARBaseRequest<ARPlazaInfoRemoteModel> {

    private String acMac;
    private String plazaId;

    public PlazaInfoRequest setAcMac(String acMac) {
        this.acMac = acMac;
        return this;
    }

    public PlazaInfoRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    protected String getAction() {
        return "plazaInfo";
    }

    @Override
    protected Class<ARPlazaInfoRemoteModel> getResponseClass() {
        return ARPlazaInfoRemoteModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "acMac", acMac);
        checkNullAndSet(params, "plazaId", plazaId);
    }
}
