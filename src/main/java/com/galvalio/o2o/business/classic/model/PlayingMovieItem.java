/*
 * Adapts one now-playing movie bean to a one-column grid cell. Every getter forwards straight to
 * the wrapped bean, so nothing is copied or cached.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridItemModel;

public class PlayingMovieItem implements GridItemModel {

    private MovieInfoModel.PlayingListBean movie;

    public PlayingMovieItem(MovieInfoModel.PlayingListBean movie) {
        this.movie = movie;
    }

    /**
     * A span of 1 gives each movie one grid column; PlayingMovieSection puts three in each row.
     */
    @Override
    public int getSpan() {
        return 1;
    }

    public int getId() {
        return movie.getId();
    }

    public String getName() {
        return movie.getName();
    }

    public String getTypes() {
        return movie.getTypes();
    }

    public String getMainPoster() {
        return movie.getMain_poster();
    }

    public String getFootage() {
        return movie.getFootage();
    }

    public String getCorner() {
        return movie.getCorner();
    }

}
