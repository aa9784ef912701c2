/*
 * Binds one hot-movie entry to a PlazaHotMovieItemView: the poster, the score split into whole and
 * decimal parts, the name, the discount mark and the padding. It then records an exposure and sets
 * a fresh PlazaHotMovieItemController$1 click listener. A null movie leaves the view untouched.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaHotMovieItemView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;

/**
 * 热映影片Item Binder
 *
 */
public class PlazaHotMovieItemController extends BaseBinder<PlazaHotMovieItemView, PlazaDetailHotMovieModel.Movie> {
    @Override
    public void bind(PlazaHotMovieItemView view, final PlazaDetailHotMovieModel.Movie movie) {
        if (null != movie) {
            view.getMovieImg().loadImage(movie.getMainPoster());
            if(movie.getScore() != null && !TextUtils.isEmpty(movie.getScore())) {
                // The pattern [.] matches a literal dot: "8.5" shows "8" and ".5", and with
                // "8.5.1" the third part is dropped.
                String[] score = movie.getScore().split("[.]");
                if(score.length >= 2) {
                    view.getGrade().setText(score[0]);
                    view.getmGradePoint().setText("." + score[1]);
                } else {
                   // With no dot the whole score goes into grade, and the point text is cleared.
                   view.getGrade().setText(movie.getScore());
                   view.getmGradePoint().setText("");
                }
                // The colour is set only when a score exists; the empty branch leaves the colours
                // as they were.
                view.getmGradePoint().setTextColor(view.getResources().getColor(R.color.fc_00c9b8));
                view.getGrade().setTextColor(view.getResources().getColor(R.color.fc_00c9b8));
            } else {
                view.getGrade().setText("");
                view.getmGradePoint().setText("");
            }
            view.getName().setText(movie.getName());
            if(movie.getIsDiscount() == 1){
                view.getFavorImg().setVisibility(View.VISIBLE);
            }else{
                view.getFavorImg().setVisibility(View.GONE);
            }
            int leftPadding =  ScreenUtils.dpToPx(9.0F, view.getContext());
            // PlazaHotMovieController sets isLast on the final movie, so only that item also gets
            // the 9dp right padding.
            if (movie.isLast()) {
                view.setPadding(leftPadding,0,leftPadding,0);
            } else {
                view.setPadding(leftPadding, 0, 0, 0);
            }
            // Exposure is recorded on every bind, so a rebound item is counted again.
            PlazaDetailTracker.trackMovieSw(movie.getCinemaId(), movie.getIndex());//影片曝光统计

            view.setOnClickListener(new PlazaHotMovieItemController$1(this, movie));
        }
    }
    
    
}
