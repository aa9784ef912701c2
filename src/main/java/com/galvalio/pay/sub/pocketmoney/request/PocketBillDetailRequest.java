/*
 * Fetches the details of one balance-card bill by outOrderNo and orderNo, parsing the reply into
 * PocketBillDetailModel. The constructor sets no method, so the base class default applies. Both
 * ids come from the chaining setters.
 */
package com.galvalio.pay.sub.pocketmoney.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.pocketmoney.model.PocketBillDetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 *    绿卡账单详细信息
 */
public class PocketBillDetailRequest extends SimpleApiRequest<PocketBillDetailModel> {

    private String outOrderNo;
    private String orderNo;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/balance/order";
    }

    @Override
    protected Class<PocketBillDetailModel> getResponseClass() {
        return PocketBillDetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Either id may be left unset, and one that was never set stays null when passed to
        // checkNullAndSet.
        checkNullAndSet(params,"outOrderNo",outOrderNo);
        checkNullAndSet(params,"orderNo",orderNo);
    }

    public PocketBillDetailRequest setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
        return this;
    }

    public PocketBillDetailRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
}
