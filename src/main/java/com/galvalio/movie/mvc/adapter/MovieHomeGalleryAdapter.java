/*
 * Home-page film gallery adapter. It picks the item layout by a flag, pairs each view with a
 * MovieHomeGalleryItemBinder, and stores the row position on every view it returns.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.mvc.controller.MovieHomeGalleryItemBinder;
import com.galvalio.movie.mvc.view.MovieHomeGalleryItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 首页影片画廊
 */
public class MovieHomeGalleryAdapter extends BaseListAdapter<CinemaFilmModel.CinemaFilmData> {

    /**
     * When true, createItemView passes the movie_gallery_item layout to the view factory;
     * otherwise the factory's default is used.
     */
    private boolean useGalleryLayout;

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return useGalleryLayout ? MovieHomeGalleryItem.newInstance(parent, R.layout.movie_gallery_item) : MovieHomeGalleryItem.newInstance(parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MovieHomeGalleryItem view = (MovieHomeGalleryItem) super.getView(position, convertView, parent);
        // The position is stored on the view after the base class returns it.
        view.setPosition(position);
        return view;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MovieHomeGalleryItemBinder();
    }

}
