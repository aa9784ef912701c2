/*
 * Fills one hot-movie tile from a Movie with its poster, name, optional corner label and score,
 * then installs a click listener bound to that movie and records an exposure event. A null movie
 * leaves the view as it was.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel.Movie;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaMovieHotFilmItemContainer;
import com.mirero.mvc.BaseBinder;

public class HotMovieBinder extends BaseBinder<PlazaMovieHotFilmItemContainer, Movie> {
    @Override
    public void bind(PlazaMovieHotFilmItemContainer view, final Movie theMovie) {
        if (theMovie != null) {
            view.getHotPosterIv().loadImage(theMovie.getMainPoster());
            view.getFilmNameTv().setText(theMovie.getName());
            // The sold flag is only parsed; its value is not used
            try {
                // A null or non-numeric value throws NumberFormatException, which is caught and
                // printed, so binding carries on.
                Integer.parseInt(theMovie.getIs_sold());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(theMovie.getCorner())) {
                view.getFilmLabelTv().setVisibility(View.VISIBLE);
                view.getFilmLabelTv().setText(theMovie.getCorner());
            } else {
                // GONE rather than INVISIBLE, so an empty corner takes no layout space.
                view.getFilmLabelTv().setVisibility(View.GONE);
            }
            String scoreValue = theMovie.getScore();

            if (TextUtils.isEmpty(scoreValue)) {
                // An empty or null score falls back to this value: for example, "" gives "10.0分"
                // and "8.5" gives "8.5分".
                scoreValue = "10.0";
            }
            view.getFilmScoreTv().setText(scoreValue + "分");
            // A new listener is set on each bind with a movie, so a reused view opens the movie it
            // was last bound to.
            view.setOnClickListener(new HotMovieBinder$1(this, theMovie));
            PlazaDetailTracker.trackMovieSw(theMovie.getId(), theMovie.getIndex());
        }
    }
}
