/*
 * Retrofit interface for a GET on ffan/v1/mxlog, resolved against the base URL, sending each map
 * entry as a query parameter.
 */
package com.mirero.stat.network.http;

import com.mirero.stat.network.entity.HttpResult;
import com.mirero.stat.network.entity.Subject;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 这是所有方法的请求接口
 * <p>
 */
public interface ApiService {

    @GET("ffan/v1/mxlog")
    Observable<HttpResult<List<Subject>>> get(@QueryMap Map<String, Object> map);
}
