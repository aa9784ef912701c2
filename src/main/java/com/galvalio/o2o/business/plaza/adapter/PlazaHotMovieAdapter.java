/*
 * List adapter for hot movies. It inflates PlazaHotMovieItemView rows, binds them with
 * PlazaHotMovieItemController and numbers each movie when it is fetched.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel.Movie;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaHotMovieItemController;
import com.galvalio.o2o.business.plaza.view.PlazaHotMovieItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 热门影片
 * 
 */
public class PlazaHotMovieAdapter extends BaseListAdapter {

    @Override
    public Object getItem(int position) {
        return getHotMovieItem(position);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return PlazaHotMovieItemView.inflate(parent);
    }

    /**
     * The index is one-based text, so position 2 gives "3". A null movie skips numbering and is
     * returned as null.
     */
    public Movie getHotMovieItem(int position) {
        Movie movie = (Movie) super.getItem(position);
        if (movie != null) {
            movie.setIndex("" + (position + 1));
        }
        return movie;
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new PlazaHotMovieItemController();
    }
}
