/*
 * Fetches news for one movie, with the movie id placed in the URL path by String.format. setParams
 * adds nothing beyond the base params.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieInformationModel;
import com.galvalio.network.request.ApiRequest;

public class MovieInformationRequest extends ApiRequest<MovieInformationModel> {
    private String movieId;
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    
    @Override
    protected String getUrl() {
        // If setMovieId was never called, the path reads /movie/v2/movies/null/news.
        return getServerApiUrl() + String.format("/movie/v2/movies/%s/news", movieId);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
    }

    @Override
    protected Class<MovieInformationModel> getResponseClass() {
        return MovieInformationModel.class;
    }

    public MovieInformationRequest setMovieId(String movieId) {
        this.movieId = movieId;
        return this;
    }
}
