/*
 * Request that creates one event mapping on the server, linking a view's source id and description
 * to a target event id and name. Callers fill the fields through chained setters, each returning
 * this. setParams then writes the fields as request parameters, together with the app version, a
 * fixed source type of Android and isReg set to 0. The response is parsed only as a
 * BaseErrorModel.
 */
package com.galvalio.o2o.event;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MappingCreateRequest extends ApiRequest<BaseErrorModel>
{
    private String sourceId;
    private String sourceDesc;
    private String targetName;
    private String targetId;
    private String createUser;
    private String updateUser;


    public MappingCreateRequest()
    {
        // Uses method code 1, while MappingSourceRequest uses 0.
        setMethod(1);
    }

    public MappingCreateRequest setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
        return this;
    }

    public MappingCreateRequest setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public MappingCreateRequest setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    public MappingCreateRequest setTargetName(String targetName) {
        this.targetName = targetName;
        return this;
    }

    /**
     * Sets both users to the same account. updateUser has no setter of its own, so it always
     * equals createUser.
     */
    public MappingCreateRequest setCreateUser(String createUser) {
        this.createUser = createUser;
        this.updateUser = createUser;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base class adds its parameters before the mapping fields are put.
        super.setParams(params);
        // The app version is read from the application context each time parameters are built, not
        // stored in a field.
        params.put("appVer", DeviceIdProvider.getVersionName(AppContextHolder.getContext()));
        params.put("createUser", createUser);
        params.put("updateUser", updateUser);
        params.put("sourceType", "Android");
        params.put("isReg", "0");
        params.put("sourceDesc", sourceDesc);
        params.put("sourceId", sourceId);
        params.put("targetId", targetId);
        params.put("targetName", targetName);
    }

    @Override
    public int getServerAPIVersion() {
        // Takes its API version from the same provider as MappingSourceRequest.
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()
    {
        // A fixed path appended to the server base URL supplied by ApiRequest.
        return getServerApiUrl() + "/dmp-event/v1/mappings";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass()
    {
        // Matches the BaseErrorModel type that AppEventBus's callback receives.
        return BaseErrorModel.class;
    }

}
