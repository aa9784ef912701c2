/*
 * Builds the request that uploads a batch of FAQ item click events, answered with BaseErrorModel.
 * The caller hands over the whole event list with setEvents. setParams then turns that list into
 * one JSON string under the eventsBody key, instead of sending one parameter per event.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.setting.model.CommonQuestionItemClickEventModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

@NBSInstrumented
public class QuestionClickEventsRequest extends ApiRequest<BaseErrorModel> {

    private String path = "/ffan/v1/helpandfeedback/faqs/batchEvents";
    private String eventsBodyKey = "eventsBody";
    private List<CommonQuestionItemClickEventModel> events;

    public QuestionClickEventsRequest() {
        setMethod(1);
    }

    /**
     * setEvents returns nothing, so unlike the other setters here it cannot be chained. The list
     * is read only when the parameters are built, so it must be set before then.
     */
    public void setEvents(List<CommonQuestionItemClickEventModel> events) {
        this.events = events;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        Gson gson = GsonProvider.getGson();
        // The whole list is serialized with the shared Gson from GsonProvider through the NBS
        // instrumentation helper, so the server receives the events as a single JSON text.
        String jsonString = (gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, events)
                : gson.toJson(events));
        checkNullAndSet(params, eventsBodyKey, jsonString);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + path;
    }

    @Override
    protected Class getResponseClass() {
        return BaseErrorModel.class;
    }

}
