package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieSeatModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Seat map of one play: all seats with their state, the limits and the recommended groups. The
 * play id goes into the path.
 */
public class SeatListRequest extends ApiRequest<MovieSeatModel> {

    private String playId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + String.format("/movie/v1/plays/%s/seats", playId);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
    }

    @Override
    protected Class<MovieSeatModel> getResponseClass() {
        return MovieSeatModel.class;
    }

    public SeatListRequest setPlayId(String playId) {
        this.playId = playId;
        return this;
    }

    public SeatListRequest setCallback(DataCallback<MovieSeatModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
