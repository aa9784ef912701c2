/*
 * Builds the request that turns on automatic withholding for a set of bills with a chosen card. It
 * sends the account manager's member and platform user ids, the card id, a fixed agreement
 * version, the withholdUser action and a device fingerprint. The bill list is serialized to a
 * single JSON string with Gson, and the reply is the generic Response.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.o2ocommon.base.http.Response;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.ps.sub.lifepayment.model.WithholdAccountModel;
import com.google.gson.Gson;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

/**
 * Description　自动扣款功能开通请求
 */
public class WithholdUserRequest extends SimpleApiRequest<Response> {

    public WithholdUserRequest() {
        setMethod(1);
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    private String cardId;

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/smartLife/AutomaticWithholding";
    }

    @Override
    protected Class<Response> getResponseClass() {
        return Response.class;
    }

    public void setBills(List<WithholdAccountModel.BillModel> bills) {
        this.bills = bills;
    }

    private List<WithholdAccountModel.BillModel> bills;

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Two different ids go out: memberId comes from getUserId, and userId from
        // getPlatformUserId.
        checkNullAndSet(params, "memberId", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "userId", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "cardId", cardId);
        // The agreement version is the fixed string 1.0, not a caller setting.
        checkNullAndSet(params, "agreementVersion", "1.0");
        checkNullAndSet(params, "action","withholdUser");
        checkNullAndSet(params,"sidec", DeviceInfoProvider.getFingerprint());  //设备指纹
        Gson gson = new Gson();
        // Gson gives "[]" for an empty list and the text "null" when setBills was never called, so
        // billString always holds a string.
        String billsStr = gson.toJson(bills);
        checkNullAndSet(params, "billString", billsStr);
    }
}
