/*
 * Server request for the event counts of the given resource ids; the reply is parsed into
 * EventCountRemoteModel. setResourceIds must be called before the request is built, so that
 * setParams can send the ids.
 */
package com.galvalio.o2o.business.appevent.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.appevent.model.EventCountRemoteModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import org.json.JSONArray;

@NBSInstrumented
public class EventCountRequest extends ApiRequest<EventCountRemoteModel> {
    private String[] resourceIds;
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The endpoint path is appended to the base API url supplied by ApiRequest.
        return getServerApiUrl() + "/ffan/v1/ceo/btnData";
    }

    @Override
    protected Class<EventCountRemoteModel> getResponseClass() {
        return EventCountRemoteModel.class;
    }

    public EventCountRequest() {
        super();
        setMethod(0);
    }

    public EventCountRequest setResourceIds(String[] resourceIds) {
        this.resourceIds = resourceIds;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // All ids go in one resourceId parameter as a JSON array string; for example, ids a and b
        // become ["a","b"].
        checkNullAndSet(params, "resourceId", buildResourceIdsJson());
    }

    private String buildResourceIdsJson() {
        // With null or no ids, the value is an empty string rather than an empty array.
        if (resourceIds == null || resourceIds.length == 0) {
            return "";
        }

        String resourceIdsStr;
        final JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < resourceIds.length; i++) {
            jsonArray.put(resourceIds[i]);
        }

        if (jsonArray instanceof org.json.JSONArray) {
            resourceIdsStr = NBSJSONArrayInstrumentation.toString(jsonArray);
        } else {
            resourceIdsStr = jsonArray.toString();
        }

        return resourceIdsStr;
    }

}
