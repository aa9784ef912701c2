/*
 * Declares the Retrofit endpoint that POSTs to beacon/upload, putting each map entry in the query
 * string and sending the given request body, with the reply emitted as an Rx Observable.
 */
package com.galvalio.locatesdk.logreport.api;

import com.galvalio.locatesdk.logreport.model.LogUploadResponseModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LogUploadApi {

    @POST("beacon/upload")
    Observable<LogUploadResponseModel> uploadLog(@QueryMap Map<String, String> params, @Body RequestBody file);
}
