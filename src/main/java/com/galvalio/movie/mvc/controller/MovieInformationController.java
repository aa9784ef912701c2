/*
 * Binds one movie news row: the first cover image if present, title, tag, publish time and a
 * sub-type badge.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieInformationModel;
import com.galvalio.movie.mvc.view.MovieInformationView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class MovieInformationController extends
        BaseBinder<MovieInformationView, MovieInformationModel.MovieInformationItem> {

    @Override
    public void bind(MovieInformationView view, MovieInformationModel.MovieInformationItem data) {
        if (data == null) {
            return;
        }
        // Only the first image is loaded; an empty list loads nothing.
        if (!CollectionUtils.isEmpty(data.getCoverImage())) {
            view.getInformationIm().loadImage(data.getCoverImage().get(0));
        }
        view.getMovieInfoTitle().setText(data.getTitle());
        view.getMovieInfoTag().setText(data.getTag());
        // The publish time is shown only when the tag is non-empty; an empty or null tag hides the
        // date view.
        if (TextUtils.isEmpty(data.getTag())) {
            view.getMovieInfoDate().setVisibility(View.GONE);
        } else {
            view.getMovieInfoDate().setText(data.getPublish_time());
            view.getMovieInfoDate().setVisibility(View.VISIBLE);
        }
        // Sub-type 2 shows the movie_vote_2 badge and 3 shows movie_atlas; every other value hides
        // it, so each bind sets the badge's visibility.
        if (2 == data.getSub_type()) {
            view.getDiscoveryTag().setText(ResourceUtils.getString(R.string.movie_vote_2));
            view.getDiscoveryTag().setVisibility(View.VISIBLE);
        } else if (3 == data.getSub_type()) {
            view.getDiscoveryTag().setText(ResourceUtils.getString(R.string.movie_atlas));
            view.getDiscoveryTag().setVisibility(View.VISIBLE);
        } else {
            view.getDiscoveryTag().setVisibility(View.GONE);
        }
    }
}
