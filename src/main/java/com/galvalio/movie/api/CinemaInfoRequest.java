/*
 * Fetches the details of one cinema, which the caller identifies either by cinema ID or by plaza
 * ID. setParams always passes the cinema ID to checkNullAndSet. It passes the plaza ID only when
 * the cinema ID is null or empty, so the cinema ID takes precedence.
 */
package com.galvalio.movie.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.CinemaInfoModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取影城信息
 */
public class CinemaInfoRequest extends ApiRequest<CinemaInfoModel> {

    private String cinemaId;
    private String plazaId;

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/cinemaInfo";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }


    @Override
    protected Class<CinemaInfoModel> getResponseClass() {
        return CinemaInfoModel.class;
    }

    public CinemaInfoRequest setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
        return this;
    }

    public CinemaInfoRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    /**
     * 可以接受外层的回调
     */
    public CinemaInfoRequest setCallback(DataCallback<CinemaInfoModel> cb) {
        super.setDataCallback(cb);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cinemaId", cinemaId);


        // Example: cinemaId "c9" with plazaId "p1" leaves plazaId out; a null cinemaId with
        // plazaId "p1" adds plazaId.
        if(TextUtils.isEmpty(cinemaId)){
            checkNullAndSet(params, "plazaId", plazaId);
        }
    }
}
