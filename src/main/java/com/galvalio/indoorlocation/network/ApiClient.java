package com.galvalio.indoorlocation.network;

import com.galvalio.indoorlocation.model.DataSyncResponseModel;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;

/**
 * Client of the indoor location data service.
 */
public class ApiClient {

    private static final String BASE_URL = "https://api.plaza-service.example";

    private static final ApiClient INSTANCE = new ApiClient();

    private final IndoorLocationApi api;

    private ApiClient() {
        api = ApiServiceFactory.getInstance().create(IndoorLocationApi.class, BASE_URL);
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public Observable<DataSyncResponseModel> updateBeacon(Map<String, String> params) {
        return api.updateBeacon(params);
    }

    public Observable<DataSyncResponseModel> submitBeacon(Map<String, String> params) {
        return api.submitBeacon(params);
    }

    public Observable<Response<ResponseBody>> fetchByUrl(String url) {
        return api.fetchByUrl(url);
    }
}
