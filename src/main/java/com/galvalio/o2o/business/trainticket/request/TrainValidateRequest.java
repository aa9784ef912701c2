package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import rx.Subscription;

/**
 * Checks that a seat of a train can still be booked before the order page opens (the seat code
 * as "<code>_num").
 */
public class TrainValidateRequest extends TrainApi<BaseErrorModel> {

    private final String from;
    private final String to;
    private final String train;
    private final String date;
    private final String seatCode;

    public TrainValidateRequest(String from, String to, String train, String date, String seatCode) {
        this.from = from;
        this.to = to;
        this.train = train;
        this.date = date;
        this.seatCode = seatCode;
    }

    public static Subscription validate(String from, String to, String train, String date, String seatCode,
                                        ApiCallback<BaseErrorModel> callback) {
        return new TrainValidateRequest(from, to, train, date, seatCode).send(callback);
    }

    @Override
    protected String getPath() {
        return "/trainticket/v1/trains/validate";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "fromStationCode", from);
        checkNullAndSet(params, "toStationCode", to);
        checkNullAndSet(params, "trainCode", train);
        checkNullAndSet(params, "trainDate", date);
        checkNullAndSet(params, "seatCode", seatCode);
    }
}
