/*
 * Builds the request that lists the current user's family groups with their bills. It needs no
 * caller input: setParams adds only the fixed queryBillList action and the platform user id read
 * at build time. The reply is parsed into FamilyGroupBillListModel, the model the navigator's
 * bill-query and add-family jumps take data from.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 查询家庭的账单
 */

public class FamilyGroupBillListRequest extends ApiRequest<FamilyGroupBillListModel> {

    /**
     * The same path as the add, delete and update requests; the action value selects the listing.
     */
    private static String apiPath = "/ffan/v1/smartLife/familyGroup";

    private String actionParam = "action";
    private String actionValue = "queryBillList";

    private String puidParam = "puid";


    public FamilyGroupBillListRequest(){
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<FamilyGroupBillListModel> getResponseClass() {
        return FamilyGroupBillListModel.class;
    }

    /**
     * Because setDataCallback is not overridden, the callback setter keeps the base return type
     * here.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,actionParam,actionValue);
        checkNullAndSet(params,puidParam, WandaAccountManager.getInstance().getPlatformUserId());
    }

}
