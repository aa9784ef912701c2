package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 资讯点赞接口: likeType "1" adds the current user's like to an article and "2" withdraws it.
 */
public class InformationLikeRequest extends ApiRequest<BaseErrorModel> {

    private String informationId;
    private String likeType;

    public InformationLikeRequest() {
        // POST
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/news/" + informationId + "/like";
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "newsId", informationId);
        checkNullAndSet(params, "type", likeType);
        checkNullAndSet(params, "userId", getUid());
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public InformationLikeRequest setInformationId(String informationId) {
        this.informationId = informationId;
        return this;
    }

    public InformationLikeRequest setLikeType(String likeType) {
        this.likeType = likeType;
        return this;
    }
}
