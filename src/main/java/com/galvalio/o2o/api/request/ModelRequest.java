package com.galvalio.o2o.api.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One API request whose path, parameters and response model are given by the caller, for the
 * endpoints that ApiClient reaches. It is sent like the app's own request builders: the common
 * ApiRequest parameters first, then the ones added here.
 */
public class ModelRequest<T> extends ApiRequest<T> {

    public static final int GET = 0;
    public static final int POST = 1;

    private final String baseUrl;
    private final String path;
    private final Class<T> responseClass;
    private int apiVersion = ApiVersionProvider.getVersion();

    /** Sent only when not empty, as checkNullAndSet does. */
    private final Map<String, Object> params = new LinkedHashMap<>();
    /** Sent whenever not null, empty strings included, as checkNullOnly does. */
    private final Map<String, Object> nullOnlyParams = new LinkedHashMap<>();

    /**
     * The path is appended to the server API url.
     */
    public ModelRequest(int method, String path, Class<T> responseClass) {
        this(method, null, path, responseClass);
    }

    /**
     * baseUrl null means the server API url.
     */
    public ModelRequest(int method, String baseUrl, String path, Class<T> responseClass) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.responseClass = responseClass;
        setMethod(method);
    }

    public ModelRequest<T> setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public ModelRequest<T> param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public ModelRequest<T> paramNullOnly(String key, Object value) {
        nullOnlyParams.put(key, value);
        return this;
    }

    /** The city the request layer holds for the current session. */
    public String currentCityId() {
        return getCityId();
    }

    /** The logged-in user's uid, or null when not logged in. */
    public String currentUid() {
        return getUid();
    }

    /**
     * Sends the request on the calling thread and returns the parsed model, or null when there is
     * no response.
     */
    public T fetch() {
        HttpResponse<T> response = build().sendWithHandler();
        return response == null ? null : response.getData();
    }

    @Override
    public int getServerAPIVersion() {
        return apiVersion;
    }

    @Override
    protected String getUrl() {
        return (baseUrl == null ? getServerApiUrl() : baseUrl) + path;
    }

    @Override
    protected Class<T> getResponseClass() {
        return responseClass;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        for (Map.Entry<String, Object> entry : this.params.entrySet()) {
            checkNullAndSet(params, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Object> entry : nullOnlyParams.entrySet()) {
            checkNullOnly(params, entry.getKey(), entry.getValue());
        }
    }
}
