package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieOrderCollocationDetailModel;
import com.galvalio.network.request.ApiRequest;

/**
 * Loads the detail of one 超值搭配 goods item by its goods id.
 */
public class OverflowCollocationDetailRequest extends ApiRequest<MovieOrderCollocationDetailModel> {

    private String goodsId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + String.format("/movie/v1/goods/%s", goodsId);
    }

    @Override
    protected Class<MovieOrderCollocationDetailModel> getResponseClass() {
        return MovieOrderCollocationDetailModel.class;
    }

    public OverflowCollocationDetailRequest setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }
}
