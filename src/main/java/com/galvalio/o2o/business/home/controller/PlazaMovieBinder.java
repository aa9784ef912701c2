/*
 * Binds one hot-movie item to its row view: the poster, the name, an optional corner label and a
 * score, plus a new click listener that carries this movie.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.view.PlazaHomePageMovieItemView;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.mirero.mvc.BaseBinder;

public class PlazaMovieBinder extends BaseBinder<PlazaHomePageMovieItemView, PlazaDetailHotMovieModel.Movie> {

    @Override
    public void bindData(PlazaHomePageMovieItemView view, final PlazaDetailHotMovieModel.Movie movie) {
        // Only a null movie is guarded; the view is used without a null check.
        if (movie == null) {
            return;
        }

        view.movieImg.loadImage(movie.getMainPoster());
        view.nameTv.setText(movie.getName());
        if (!TextUtils.isEmpty(movie.getCorner())) {
            view.labelTv.setVisibility(View.VISIBLE);
            view.labelTv.setText(movie.getCorner());
        } else {
            view.labelTv.setVisibility(View.GONE);
        }

        String score = movie.getScore();
        if (TextUtils.isEmpty(score)) {
            // A null or empty score is shown as "10.0", so the text reads "10.0分"; a score of
            // "8.5" reads "8.5分".
            score = "10.0";
        }
        view.scoreTv.setText(score + "分");

        view.setOnClickListener(new PlazaMovieBinder$1(this, movie));
    }
}
