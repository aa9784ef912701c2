/*
 * Builds the API request that saves the user's chosen habits. It extends ApiRequest with
 * BaseErrorModel as the response type. The URL is the configured base URL plus a fixed path.
 * setParams adds fixed action and business values, the device and user ids, and the habit list as
 * a JSON string. Callers set the list through the chainable setHabits before the request builds
 * its params.
 */
package com.galvalio.o2o.business.userprofile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.userprofile.model.UserHabitSubmitModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

@NBSInstrumented
public class HabitSubmitRequest extends ApiRequest<BaseErrorModel> {
    /**
     * Null until setHabits is called; it is only read in setParams.
     */
    private List<UserHabitSubmitModel> habits;

    public HabitSubmitRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // For example, a base URL of X gives X followed by /ffan/v1/smartLife/ffanconfig.
        return (new StringBuilder()).append(ApiVersionProvider.getBaseUrl()).append("/ffan/v1/smartLife/ffanconfig").toString();
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The parent's params are added first, then the fields specific to this request.
        super.setParams(params);
        checkNullAndSet(params, "act", "save");
        checkNullAndSet(params, "bizId", "1");
        checkNullAndSet(params, "deviceId", DeviceInfoProvider.getUdid());
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        Gson gson = GsonProvider.getGson();
        // The habit list is sent as a single JSON string under items, serialized with the shared
        // Gson from GsonProvider.
        checkNullAndSet(params, "items",
                !(gson instanceof Gson) ? gson.toJson(habits) : NBSGsonInstrumentation.toJson(gson, habits));
    }

    /**
     * Keeps the caller's list reference and returns this, so creating the request and setting the
     * habits can be chained.
     */
    public HabitSubmitRequest setHabits(List<UserHabitSubmitModel> habits) {
        this.habits = habits;
        return this;
    }
}
