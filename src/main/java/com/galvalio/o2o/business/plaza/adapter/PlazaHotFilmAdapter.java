/*
 * List adapter for the nearby hot-movie card. Each row is a PlazaMovieHotFilmItemContainer bound
 * by a new HotMovieBinder, and fetching a movie also reports it to tracking.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel.Movie;
import com.galvalio.o2o.business.plaza.mvc.controller.HotMovieBinder;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaMovieHotFilmItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Function:控制热映影片卡片
 */
public class PlazaHotFilmAdapter extends BaseListAdapter<Movie> {

    @Override
    public Movie getItem(int position) {
        return getHotMovieItem(position);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return PlazaMovieHotFilmItemContainer.inflate(parent);
    }

    /**
     * Each call sets the zero-based index and sends a nearby-movie exposure event with it. The
     * event fires every time getItem runs for that position, not once per movie.
     */
    public Movie getHotMovieItem(int position) {
        Movie movie = items.get(position);
        movie.setIndex(String.valueOf(position));
        PlazaDetailTracker.trackNearbyMovieSw(movie.getIndex());

        return movie;
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new HotMovieBinder();
    }
}
