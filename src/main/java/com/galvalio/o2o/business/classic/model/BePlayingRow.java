/*
 * Holds one grid row of coming-soon movies under view type 11. BePlayingMovieSection extends it,
 * so the header row and later rows share one item list type. setHasMore writes the hasMore flag,
 * and isHasMore and getTabViewVisibility both read it. It stays false unless it is set.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridModel;

import java.util.ArrayList;
import java.util.List;

public class BePlayingRow implements GridModel{

    /**
     * getItems returns this list itself, so a caller that changes it changes the row.
     */
    private List<BePlayingMovieItem> movies = new ArrayList<BePlayingMovieItem>();
    protected boolean hasMore;

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public List<BePlayingMovieItem> getItems() {
        return movies;
    }

    public void addMovie(BePlayingMovieItem movieItem) {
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
