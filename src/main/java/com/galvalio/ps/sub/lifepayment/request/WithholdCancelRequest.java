/*
 * Builds the request that cancels automatic withholding for one bill. It takes a bill entry from
 * the withhold-account model and sends its key, type, city and organisation code with the
 * withholdUserD action and the platform user id. It extends the simpler base request and does not
 * override the API version.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.o2ocommon.base.http.Response;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.ps.sub.lifepayment.model.WithholdAccountModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 取消自动扣款
 */

public class WithholdCancelRequest extends SimpleApiRequest<Response> {

    /**
     * Method code 1, as in the other withholding requests.
     */
    public WithholdCancelRequest(){
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        // All four withholding requests share this path; the action parameter selects the
        // operation.
        return getServerApiUrl() + "/ffan/v1/smartLife/AutomaticWithholding";
    }

    @Override
    protected Class<Response> getResponseClass() {
        return Response.class;
    }

    private WithholdAccountModel.Data billData;

    /**
     * Must be called before parameters are built, since setParams reads billData's getters
     * directly.
     */
    public void setBillData(WithholdAccountModel.Data billData) {
        this.billData = billData;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"action","withholdUserD");
        checkNullAndSet(params, "userId", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params,"billKey",billData.getBillKey());
        checkNullAndSet(params,"billType",billData.getBillType());
        // The third-party city id goes out as cityCode, and the org code as projectCode.
        checkNullAndSet(params,"cityCode",billData.getThirdCityId());
        checkNullAndSet(params,"projectCode",billData.getOrgCode());
    }
}
