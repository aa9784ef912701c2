package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.o2o.business.trainticket.model.response.CommonDictModel;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import rx.Subscription;

/**
 * The dictionary entries of one type (12: the service phone).
 */
public class DictApi extends TrainApi<CommonDictModel> {

    private final int type;

    public DictApi(int type) {
        this.type = type;
    }

    public static Subscription fetchCommonDict(int type, ApiCallback<CommonDictModel> callback) {
        return new DictApi(type).send(callback);
    }

    @Override
    protected String getPath() {
        return "/trainticket/v1/dicts";
    }

    @Override
    protected Class<CommonDictModel> getResponseClass() {
        return CommonDictModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "type", type);
    }
}
