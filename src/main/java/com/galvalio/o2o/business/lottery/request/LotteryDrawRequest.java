/*
 * Request to the lottery point endpoint, sent with method code 1 and parsed into
 * LotteryDrawResultModel; uid and phone come from the base class.
 */
package com.galvalio.o2o.business.lottery.request;

import com.galvalio.o2o.business.lottery.model.LotteryDrawResultModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class LotteryDrawRequest extends LotteryBaseRequest<LotteryDrawResultModel> {

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }
    
    public LotteryDrawRequest() {
        super();
        // Method code 1 is the same as the point-balance request and differs from the 0 used by
        // the prize list and rules requests.
        setMethod(1);
    }
    
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mopng/v1/lottery/point";
    }

    @Override
    protected Class<LotteryDrawResultModel> getResponseClass() {
        return LotteryDrawResultModel.class;
    }

    public LotteryDrawRequest withDataCallback(DataCallback<LotteryDrawResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

}
