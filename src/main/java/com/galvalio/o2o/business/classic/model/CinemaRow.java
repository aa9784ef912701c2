/*
 * Holds one grid row of cinemas under view type 12. CinemaSection extends it for the first row.
 * setHasMore writes the hasMore flag, and isHasMore and isTabViewVisible both read it. It stays
 * false unless it is set.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridModel;

import java.util.ArrayList;
import java.util.List;

public class CinemaRow implements GridModel{

    /**
     * getItems hands out this list itself, and addCinema appends to it in call order.
     */
    private List<CinemaItem> cinemas = new ArrayList<CinemaItem>();
    protected boolean hasMore;

    @Override
    public int getViewType() {
        return 12;
    }

    @Override
    public List<CinemaItem> getItems() {
        return cinemas;
    }

    public void addCinema(CinemaItem cinemaItem) {
        cinemas.add(cinemaItem);
    }

    public boolean isEmpty() {
        return cinemas.isEmpty();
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
    public boolean isTabViewVisible() {
        return hasMore;
    }
}
