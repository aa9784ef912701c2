package com.galvalio.o2o.business.trainticket.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A train ticket request given by its path, method (0 GET, 1 POST), answer class and parameters;
 * the api package's requests are made of it.
 */
public class TrainQuery<T extends BaseErrorModel> extends TrainApi<T> {

    private final Class<T> responseClass;
    private final String path;
    private final Map<String, Object> query = new LinkedHashMap<>();

    public TrainQuery(Class<T> responseClass, int method, String path) {
        this.responseClass = responseClass;
        this.path = path;
        setMethod(method);
    }

    public TrainQuery<T> param(String key, Object value) {
        query.put(key, value);
        return this;
    }

    /** Each field of a request object, by its JSON name (objects and lists as JSON text). */
    public TrainQuery<T> fields(Object request) {
        JsonObject json = GsonProvider.getGson().toJsonTree(request).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            param(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return this;
    }

    @Override
    protected String getPath() {
        return path;
    }

    @Override
    protected Class<T> getResponseClass() {
        return responseClass;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            checkNullAndSet(params, entry.getKey(), entry.getValue());
        }
    }
}
