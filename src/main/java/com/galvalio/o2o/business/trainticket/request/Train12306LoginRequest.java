package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.o2o.business.trainticket.model.response.Train12306LoginModel;
import com.galvalio.o2o.business.trainticket.request.callback.TrainCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import rx.Subscription;

/**
 * Logs in to the ticket account with its name and the encoded password.
 */
public class Train12306LoginRequest extends TrainApi<Train12306LoginModel> {

    private final String account;
    private final String password;
    private final String type;

    public Train12306LoginRequest(String account, String password, String type) {
        setMethod(1);
        this.account = account;
        this.password = password;
        this.type = type;
    }

    public static Subscription login(String account, String password, String type,
                                     TrainCallback<Train12306LoginModel> callback) {
        return new Train12306LoginRequest(account, password, type).send(callback);
    }

    @Override
    protected String getPath() {
        return "/trainticket/v1/account/login";
    }

    @Override
    protected Class<Train12306LoginModel> getResponseClass() {
        return Train12306LoginModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "account", account);
        checkNullAndSet(params, "password", password);
        checkNullAndSet(params, "type", type);
    }
}
