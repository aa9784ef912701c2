/*
 * Builds the request that adds a family group for the signed-in user. Callers fill the name,
 * address, remark and city fields through setters, then setParams turns them into form parameters
 * next to a fixed action value. The path is shared with the delete and update family-group
 * requests, so the action parameter alone tells the server which operation is meant. The user id
 * is read from the account manager when parameters are built, not when the request is created.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.lifepayment.model.AddFamilyGroupModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 添加家庭
 */

public class AddFamilyGroupRequest extends ApiRequest<AddFamilyGroupModel>{

    /**
     * Same path as the delete, update and bill-list family-group requests; the actionValue field
     * below picks the operation.
     */
    private static String apiPath = "/ffan/v1/smartLife/familyGroup";

    private String actionKey = "action";
    private String actionValue = "addFamilyGroup";

    private String puidKey = "puid";

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String groupNameKey = "group_name";
    private String groupName;
    private String addressKey = "address";
    private String address;
    private String remarkKey = "remark";
    private String remark;
    private String cityNameKey = "city_name";
    private String cityName;
    private String cityCodeKey = "city_code";
    private String cityCode;

    public AddFamilyGroupRequest(){
        // Method code 1, the same code that every request in this module except the advert
        // document request sets.
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        // The API version comes from the shared provider, not from this class.
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<AddFamilyGroupModel> getResponseClass() {
        return AddFamilyGroupModel.class;
    }

    @Override
    public AddFamilyGroupRequest setDataCallback(DataCallback<AddFamilyGroupModel> dataCallback) {
        // Overridden only to narrow the return type, so a caller can set the callback and keep an
        // AddFamilyGroupRequest reference for chaining.
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters go in first, and the module's own keys follow.
        super.setParams(params);
        checkNullAndSet(params, actionKey, actionValue);
        // The platform user id is fetched at this point, so it reflects whoever is logged in when
        // parameters are built.
        checkNullAndSet(params, puidKey, WandaAccountManager.getInstance().getPlatformUserId());
        // Fields that were never set reach checkNullAndSet as null.
        checkNullAndSet(params, groupNameKey, groupName);
        checkNullAndSet(params, addressKey, address);
        checkNullAndSet(params, remarkKey, remark);
        checkNullAndSet(params, cityCodeKey, cityCode);
        checkNullAndSet(params, cityNameKey, cityName);
    }

    /**
     * Unlike the fluent setters in other requests, these setters return void and cannot be
     * chained.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

}
