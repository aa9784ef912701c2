package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.o2o.business.trainticket.model.response.PreSaleDaysModel;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * How many days ahead tickets are sold.
 */
public class PreSaleDaysApi extends TrainApi<PreSaleDaysModel> {

    public static Subscription fetchPreSaleDays(ApiCallback<PreSaleDaysModel> callback) {
        return new PreSaleDaysApi().send(callback);
    }

    @Override
    protected String getPath() {
        return "/trainticket/v1/presaledays";
    }

    @Override
    protected Class<PreSaleDaysModel> getResponseClass() {
        return PreSaleDaysModel.class;
    }
}
