/*
 * Loads the cashier data for the current user, optionally for one bill order, and parses the reply
 * into GalvalioPaymentRequestModel.
 */
package com.galvalio.pay.sub.main.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.GalvalioPaymentRequestModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 收银台
 */
public class CashiersRequest extends
        SimpleApiRequest<GalvalioPaymentRequestModel> {
    private String billOrderNo;

    public CashiersRequest(String billOrderNo) {
        this.billOrderNo = billOrderNo;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/ffanApp/xapi/cashiers";
    }

    @Override
    protected Class<GalvalioPaymentRequestModel> getResponseClass() {
        return GalvalioPaymentRequestModel.class;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // uid comes from the superclass's getUid rather than from WandaAccountManager, which the
        // other cashier requests here read directly.
        checkNullAndSet(params, "uid", getUid());
        // billOrderNo is sent only when it is non-null and non-empty; for null or "" the body
        // carries uid and the superclass parameters with no billOrderNo key at all.
        if (!TextUtils.isEmpty(billOrderNo)) {
            checkNullAndSet(params, "billOrderNo", billOrderNo);
        }
    }
}
