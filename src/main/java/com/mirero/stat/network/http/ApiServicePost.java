/*
 * Retrofit interface for the same ffan/v1/mxlog path sent as a form-encoded POST, with each map
 * entry as one form field and the same wrapped Subject list in reply.
 */
package com.mirero.stat.network.http;

import com.mirero.stat.network.entity.HttpResult;
import com.mirero.stat.network.entity.Subject;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 这是所有方法的请求接口 POST提交方式
 * <p>
 */
public interface ApiServicePost {

    @FormUrlEncoded
    @POST("ffan/v1/mxlog")
    Observable<HttpResult<List<Subject>>> get(@FieldMap Map<String, Object> map);
}
