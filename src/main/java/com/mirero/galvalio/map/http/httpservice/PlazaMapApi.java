/*
 * Declares the single GET endpoint for plaza map config, resolved against the Retrofit base URL.
 * The first argument is sent under the query key plazaId, and Retrofit omits any query argument
 * that is null.
 */
package com.mirero.galvalio.map.http.httpservice;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlazaMapApi {
    @GET("mapdata/v1/plazaMapConfig")
    Call<ResponseOfObject<PlazaMapConfig>> getPlazaMapConfig(
                                                     @Query("plazaId") String cityCode,
                                                     @Query("clientType") String clientType,
                                                     @Query("platform") String platform);
}
