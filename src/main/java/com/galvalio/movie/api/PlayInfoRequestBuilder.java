package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.SceneTimeModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Asks whether tickets of one play can be refunded, and the message to show when they cannot. The
 * play id goes into the path.
 */
public class PlayInfoRequestBuilder extends ApiRequest<SceneTimeModel> {

    private String playId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + String.format("/movie/v1/plays/%s/refundable", playId);
    }

    @Override
    protected Class<SceneTimeModel> getResponseClass() {
        return SceneTimeModel.class;
    }

    public PlayInfoRequestBuilder setPlayId(String playId) {
        this.playId = playId;
        return this;
    }

    public PlayInfoRequestBuilder setCallback(DataCallback<SceneTimeModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
