/*
 * Builds the request that edits an existing family group's name, address, remark and city. It
 * carries the same fields and keys as the add request, plus group_id to pick the group, and it
 * uses the updateGroup action on the shared family-group path. Values come from void setters and
 * are read only when setParams runs. The reply is the generic Response.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 编辑家庭信息
 */

public class UpdateFamilyGroupRequest extends ApiRequest<Response> {

    /**
     * The city code and name are sent as two separate keys, city_code and city_name; setting one
     * does not fill the other.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Without a group id, the update names no group; setParams sends whatever is stored, including
     * null.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Shared with the add, delete and list requests; the action value decides the operation.
     */
    private static String apiPath = "/ffan/v1/smartLife/familyGroup";

    private String actionParam = "action";
    /**
     * The action is updateGroup, not updateFamilyGroup as the class name might suggest.
     */
    private String actionValue = "updateGroup";

    private String puidParam = "puid";

    private String groupNameParam = "group_name";
    private String groupName;

    private String addressParam = "address";
    private String address;

    private String groupIdParam = "group_id";
    private String groupId;

    private String remarkParam = "remark";
    private String remark;

    private String cityNameParam = "city_name";
    private String cityName;

    private String cityCodeParam = "city_code";
    private String cityCode;

    /**
     * Method code 1, as in the other family-group requests.
     */
    public UpdateFamilyGroupRequest(){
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
        // Base parameters come first, then the action, the user id and the group fields in a fixed
        // order.
        super.setParams(params);
        checkNullAndSet(params,actionParam,actionValue);
        // The login identity is read when parameters are built, not when the setters run.
        checkNullAndSet(params,puidParam, WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params,groupNameParam,groupName);
        checkNullAndSet(params,addressParam,address);
        checkNullAndSet(params,remarkParam,remark);
        // group_id is what separates this from the add request, which otherwise sends the same
        // keys.
        checkNullAndSet(params,groupIdParam,groupId);
        checkNullAndSet(params,cityCodeParam,cityCode);
        checkNullAndSet(params,cityNameParam,cityName);
    }
}
