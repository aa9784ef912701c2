package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.request.callback.TrainCallback;

import rx.Subscription;

/**
 * Whether tickets can be bought now; outside the selling hours the answer fails with the
 * server's message.
 */
public class BuyTimeCheckRequest extends TrainApi<BaseResponseModel> {

    public static Subscription check(TrainCallback<BaseResponseModel> callback) {
        return new BuyTimeCheckRequest().send(callback);
    }

    @Override
    protected String getPath() {
        return "/trainticket/v1/buytime";
    }

    @Override
    protected Class<BaseResponseModel> getResponseClass() {
        return BaseResponseModel.class;
    }
}
