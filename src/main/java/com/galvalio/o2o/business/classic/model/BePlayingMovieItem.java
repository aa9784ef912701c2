/*
 * Adapts one coming-soon movie bean to a one-column grid cell. Each getter forwards straight to
 * the wrapped bean, so reads always reflect the bean's current fields and nothing is cached here.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridItemModel;

public class BePlayingMovieItem implements GridItemModel {

    private MovieInfoModel.BePlayingListBean movie;

    public BePlayingMovieItem(MovieInfoModel.BePlayingListBean movie) {
        this.movie = movie;
    }

    /**
     * A span of 1 makes each movie take one grid column; BePlayingMovieSection puts three of these
     * in each row.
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

    public String getPremiereDate() {
        return movie.getPremiere_date();
    }
}
