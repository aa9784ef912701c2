/*
 * Builds the request that edits a family account entry by linking the item id to a group id. It
 * posts the updateBillKeyGroup action, the platform user id, the group id and the item id to the
 * shared family-group path. The response is the generic Response with no payload, and the callback
 * setter returns this request for chaining.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 编辑家庭账户
 */

public class UpdateBillKeyGroupRequest extends ApiRequest<Response> {

    /**
     * Shared family-group path; the action value tells this edit apart from the group-level
     * update.
     */
    private static String apiPath = "/ffan/v1/smartLife/familyGroup";

    private String actionParam = "action";
    private String actionValue = "updateBillKeyGroup";

    private String puidParam = "puid";

    private String groupIdParam = "group_id";
    private String groupId;

    /**
     * The item id goes out under the plain key id, while the group uses group_id.
     */
    private String idParam = "id";
    private String itemId;

    public UpdateBillKeyGroupRequest(){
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
    public UpdateBillKeyGroupRequest setDataCallback(DataCallback<Response> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,actionParam,actionValue);
        // The user id is taken from the account manager when parameters are built.
        checkNullAndSet(params,puidParam, WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params,groupIdParam,groupId);
        checkNullAndSet(params,idParam,itemId);
    }

    /**
     * Both setters return void; call them before parameters are built, or null values are passed
     * on.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
