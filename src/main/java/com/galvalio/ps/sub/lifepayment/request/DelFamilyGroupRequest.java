/*
 * Builds the request that deletes one family group of the current user. It posts the delDelete
 * action, the platform user id and the group id to the shared family-group path. The response is
 * read as the generic Response, so the caller only gets a success or failure status with no
 * payload model.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 删除家庭
 */

public class DelFamilyGroupRequest extends ApiRequest<Response>{

    /**
     * Shared family-group path; the action value separates this call from adding, updating or
     * listing groups.
     */
    private static String apiPath = "/ffan/v1/smartLife/familyGroup";

    private String actionParam = "action";
    private String actionValue = "delFamilyGroup";

    private String puidParam = "puid";

    /**
     * The key is snake_case group_id, as in the other family-group requests, whereas the
     * paid-bills request uses groupId.
     */
    private String groupIdParam = "group_id";
    private String groupId;

    public DelFamilyGroupRequest(){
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
    protected Class<Response> getResponseClass() {
        return Response.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,actionParam,actionValue);
        // The user id is read when parameters are built.
        checkNullAndSet(params,puidParam, WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params,groupIdParam,groupId);
    }

    /**
     * setParams reads this field, so it has to be set first or a null group id is passed on.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
