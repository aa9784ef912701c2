/*
 * Saves a card's memo name through the shared card onlinePay endpoint with the doMemoName action.
 * OnlineMemoNameFragment builds it, chains setCardNo and setMemoName, then subscribes to
 * buildObservable and checks isSuccess on the OnlineRechargeMemoModel reply.
 */
package com.galvalio.ps.sub.onlinerecharge.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeMemoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @Description: 卡别名保存接口url
 */
public class MemoNameRequest extends ApiRequest<OnlineRechargeMemoModel> {

    private String cardNo;
    private String memoName;

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    public MemoNameRequest() {
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return this.getServerApiUrl() + "/ffan/v1/card/onlinePay";
    }

    @Override
    protected Class<OnlineRechargeMemoModel> getResponseClass() {
        return OnlineRechargeMemoModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params param) {
        super.setParams(param);
        // Unlike the bind and balance requests, no phone number is sent; only the action, the card
        // number and the memo name follow the base parameters.
        checkNullAndSet(param, "action", "doMemoName");
        checkNullAndSet(param, "cardNo", cardNo);
        checkNullAndSet(param, "memoName", memoName);
    }

    public MemoNameRequest setCardNo(String cardNo) {

        this.cardNo = cardNo;
        return this;
    }

    public MemoNameRequest setMemoName(String memoName) {

        this.memoName = memoName;
        return this;
    }
}
