/*
 * Builds the request for the withholding state of one family bill. The caller sets a family bill
 * model, and setParams copies its bill type, org code and bill key, adding the withholdingSingle
 * action and the platform user id. The reply is parsed into WithholdStateModel.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;
import com.galvalio.ps.sub.lifepayment.model.WithholdStateModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class WithholdStateRequest extends SimpleApiRequest<WithholdStateModel> {

    /**
     * Must be set before parameters are built, since setParams reads its getters directly.
     */
    private FamilyGroupBillListModel.FamilyBillModel familyBill;

    public WithholdStateRequest(){
        setMethod(1);
    }

    public void setFamilyBill(FamilyGroupBillListModel.FamilyBillModel familyBill) {
        this.familyBill = familyBill;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/smartLife/AutomaticWithholding";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"action","withholdingSingle");
        // This request sends the user id under puid, while the list and cancel withholding
        // requests use userId.
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params,"billType",familyBill.getBillType());
        // The org code is sent as orgCode here, whereas the cancel request sends it as
        // projectCode.
        checkNullAndSet(params,"orgCode",familyBill.getOrgCode());
        checkNullAndSet(params,"billKey",familyBill.getBillKey());
    }

    @Override
    protected Class<WithholdStateModel> getResponseClass() {
        return WithholdStateModel.class;
    }
}
