package com.galvalio.o2o.business.ar.request;

import com.galvalio.o2o.business.ar.model.ARPublicInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 公共信息: the stores of one floor of a plaza, with their map positions.
 */
public class PublicInfoRequest extends ARBaseRequest<ARPublicInfoModel> {

    private String plazaId;
    private int floor;

    public PublicInfoRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PublicInfoRequest setFloor(int floor) {
        this.floor = floor;
        return this;
    }

    @Override
    protected String getAction() {
        return "publicInfo";
    }

    @Override
    protected Class<ARPublicInfoModel> getResponseClass() {
        return ARPublicInfoModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "floor", floor);
    }
}
