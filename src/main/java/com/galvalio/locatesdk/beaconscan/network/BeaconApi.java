/*
 * Declares a GET request that fetches beacon UUIDs. Each map entry is sent as a query parameter,
 * and the decoded BeaconsResponse is emitted through an Observable.
 */
package com.galvalio.locatesdk.beaconscan.network;

import com.galvalio.locatesdk.beaconscan.model.BeaconsResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface BeaconApi {

    @GET("ihos/beacon/v1/uuid")
    Observable<BeaconsResponse> fetchUuids(@QueryMap Map<String, String> options);

}
