package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieInformationVoteModel;
import com.galvalio.network.request.ApiRequest;

/**
 * 资讯投票接口: sends the ids of the chosen vote items (comma separated) for an article.
 */
public class InformationVoteRequest extends ApiRequest<MovieInformationVoteModel> {

    private int informationId;
    private String voteIds;

    public InformationVoteRequest() {
        // POST
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/news/" + informationId + "/vote";
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "newsId", String.valueOf(informationId));
        checkNullAndSet(params, "voteIds", voteIds);
        checkNullAndSet(params, "userId", getUid());
    }

    @Override
    protected Class<MovieInformationVoteModel> getResponseClass() {
        return MovieInformationVoteModel.class;
    }

    public InformationVoteRequest setInformationId(int informationId) {
        this.informationId = informationId;
        return this;
    }

    public InformationVoteRequest setVoteIds(String voteIds) {
        this.voteIds = voteIds;
        return this;
    }
}
