package com.galvalio.indoorlocation.network;

import com.galvalio.indoorlocation.model.DataSyncResponseModel;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Indoor location data service: plaza beacon data and fingerprint downloads.
 */
public interface IndoorLocationApi {

    /** Full data of the plaza found by the given plazaId or scanned beacons. */
    @GET("ihos/beacon/v1/data")
    Observable<DataSyncResponseModel> updateBeacon(@QueryMap Map<String, String> params);

    /** Data newer than the versions the client sends. */
    @GET("ihos/beacon/v1/update")
    Observable<DataSyncResponseModel> submitBeacon(@QueryMap Map<String, String> params);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> fetchByUrl(@Url String url);
}
