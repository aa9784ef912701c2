/*
 * Loads the film's poster into a gallery item and shows the movie-system marker only while the
 * film is discounting, hiding it otherwise; a null film changes nothing.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.mvc.view.MovieHomeGalleryItem;
import com.mirero.mvc.BaseBinder;

/**
 * 电影首页 海报 binder
 * 
 */
public class MovieHomeGalleryItemBinder extends BaseBinder<MovieHomeGalleryItem, CinemaFilmModel.CinemaFilmData> {

    @Override
    public void bind(MovieHomeGalleryItem galleryItem, CinemaFilmModel.CinemaFilmData data) {
        if (data != null) {
            galleryItem.getPosterView().loadImage(data.getPoster());
            if (data.isDiscounting()) {
                galleryItem.getMovieSystem().setVisibility(View.VISIBLE);
            } else {
                galleryItem.getMovieSystem().setVisibility(View.GONE);
            }

        }
    }

}
