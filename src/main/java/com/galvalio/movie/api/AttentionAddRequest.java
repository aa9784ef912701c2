/*
 * Sends a follow request for one movie on behalf of the current user. setParams adds the user ID,
 * which the base class supplies when the request is sent, and the movie ID from setMovieId. The
 * result is parsed as AttentionStatusModel. setMovieId should run before sending, because
 * setParams reads the field only at that point.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.AttentionStatusModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AttentionAddRequest extends ApiRequest<AttentionStatusModel> {

    private String movieId;

    public AttentionAddRequest() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/attention";
    }

    @Override
    protected Class<AttentionStatusModel> getResponseClass() {
        return AttentionStatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // The user ID is looked up at send time, so it reflects whoever is signed in when the
        // request goes out.
        checkNullAndSet(params,"userId", getUid());
        checkNullAndSet(params,"movieId", movieId);
    }

    /**
     * Returns void, unlike setCallback, so it cannot sit inside a call chain.
     */
    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    /**
     * 可以接受外层的回调
     */
    public AttentionAddRequest setCallback(DataCallback<AttentionStatusModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
