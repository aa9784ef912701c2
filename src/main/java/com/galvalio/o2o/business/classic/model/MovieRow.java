/*
 * Holds one grid row of now-playing movies under view type 10. PlayingMovieSection extends it for
 * the first row. setHasMore writes the hasMore flag, and isHasMore and getTabViewVisibility both
 * read it. It stays false unless it is set.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridModel;

import java.util.ArrayList;
import java.util.List;

public class MovieRow implements GridModel{

    /**
     * getItems returns this list itself, and addMovie appends to it in call order.
     */
    private List<PlayingMovieItem> movies = new ArrayList<PlayingMovieItem>();
    protected boolean hasMore;

    @Override
    public int getViewType() {
        return 10;
    }

    @Override
    public List<PlayingMovieItem> getItems() {
        return movies;
    }

    public void addMovie(PlayingMovieItem movieItem) {
        movies.add(movieItem);
    }

    public boolean isEmpty() {
        return movies.isEmpty();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * The section's tab view is shown only when the section has more entries than it lists.
     */
    public boolean getTabViewVisibility() {
        return hasMore;
    }
}
