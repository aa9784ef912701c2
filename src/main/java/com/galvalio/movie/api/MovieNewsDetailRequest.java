/*
 * Fetches the detail of one news item. The id appears both as the last path segment and as the
 * newsId param, and the current user id is added.
 */
package com.galvalio.movie.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieInformationDetailModel;
import com.galvalio.network.request.ApiRequest;

/**
 * 电影资讯详情接口
 */
public class MovieNewsDetailRequest extends ApiRequest<MovieInformationDetailModel>{
    private String newsId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    
    @Override
    protected String getUrl() {
    	return getServerApiUrl() + "/movie/v1/news/" + getNewsIdOrEmpty();
    }

    @Override
    protected Class<MovieInformationDetailModel> getResponseClass() {
        return MovieInformationDetailModel.class;
    }
    
    /**
     * A null or empty id gives "", so the URL ends in /movie/v1/news/ rather than with the text
     * null. Any other id is returned as is.
     */
    private String getNewsIdOrEmpty() {
        return TextUtils.isEmpty(newsId) ? "" : String.format("%s", newsId);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "newsId", newsId);
        checkNullAndSet(params, "userId", getUid());
    }

    public MovieNewsDetailRequest setNewsId(String newsId) {
        this.newsId = newsId;
        return this;
    }
}
