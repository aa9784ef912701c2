/*
 * Fetches the films playing at a cinema. The cinema ID goes into the URL path, while the plaza ID
 * and member ID go into the parameters. Each setter returns this for chaining. The fields are read
 * only when the base class builds the URL and parameters, so the order in which setters are called
 * does not matter.
 */
package com.galvalio.movie.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 根据影城ID查询相关影片列表
 */
public class CinemaFilmsRequest extends ApiRequest<CinemaFilmModel> {

    private String cinemaId;
    private String plazaId;

    @Override
    protected String getUrl() {
        // Example: cinemaId "123" gives "/movie/v3/cinemas/123/plays"; a null or empty cinemaId
        // gives "/movie/v3/cinemas/plays".
        return getServerApiUrl() + "/movie/v3/cinemas/" + buildCinemaPath() + "plays";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    /**
     * The trailing slash is added here, so an empty ID leaves no double slash in the path.
     */
    private String buildCinemaPath() {
        return TextUtils.isEmpty(cinemaId) ? "" : String.format("%s/", cinemaId);
    }

    public CinemaFilmsRequest setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
        return this;
    }

    public CinemaFilmsRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    protected Class<CinemaFilmModel> getResponseClass() {
        return CinemaFilmModel.class;
    }

    /**
     * 可以接受外层的回调
     */
    public CinemaFilmsRequest setCallback(DataCallback<CinemaFilmModel> cb) {
        super.setDataCallback(cb);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "plazaId", plazaId);
        // The member ID is the base class's user ID, read at send time.
        checkNullAndSet(params, "memberId", getUid());
    }
}
