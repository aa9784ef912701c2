package com.galvalio.pay.sub.main.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.request.PayRequest2;
import com.dalvonor.kuaiqian.module.pay.data.model.request.RequestBuilder;
import com.dalvonor.kuaiqian.module.pay.data.model.response.PayResponse;
import com.galvalio.pay.sub.main.model.ResponseF215;

/**
 * F215: reads or changes the order in which the pay methods are tried (PayOrderListRequestInit
 * builds its parameters).
 */
public class SdkPayMethodRequest extends PayRequest2<SdkPayMethodRequest.ModuleF215> {

    public SdkPayMethodRequest(RequestBuilder builder, SimplePayCallback callback) {
        super(builder, callback);
    }

    @Override
    protected String getUrl() {
        return super.getUrl() + "/sdkPay/v1/payMethodOrder";
    }

    @Override
    protected Class<ModuleF215> getResponseClass() {
        return ModuleF215.class;
    }

    public static class ModuleF215 extends PayResponse<ResponseF215> {
    }
}
