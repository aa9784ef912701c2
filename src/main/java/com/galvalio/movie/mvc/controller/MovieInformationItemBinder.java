/*
 * Fills an information row from one item: first cover image, title, tag, an optional date, and a
 * vote tag for sub type 2. A null item sets nothing.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.mvc.view.MovieInformationView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

public class MovieInformationItemBinder extends BaseBinder<MovieInformationView, MovieDiscoveryModel.MovieInformationItem> {

    @Override
    public void bind(MovieInformationView movieInformationView, MovieDiscoveryModel.MovieInformationItem movieInformationItem) {
        if (null != movieInformationItem) {
            // Only the first cover is used; when CollectionUtils reports the list empty, loadImage
            // gets null.
            String url = !CollectionUtils.isEmpty(movieInformationItem.getCoverImage()) ? movieInformationItem.getCoverImage().get(0) : null;

            movieInformationView.getInformationIm().loadImage(url);
            movieInformationView.getMovieInfoTitle().setText(movieInformationItem.getTitle());
            movieInformationView.getMovieInfoTag().setText(movieInformationItem.getTag());

            // An empty or null publish time hides the date view instead of showing blank text.
            if (TextUtils.isEmpty(movieInformationItem.getPublishTime())) {
                movieInformationView.getMovieInfoDate().setVisibility(View.GONE);
            } else {
                movieInformationView.getMovieInfoDate().setVisibility(View.VISIBLE);
                movieInformationView.getMovieInfoDate().setText(movieInformationItem.getPublishTime());
            }

            // Both branches set visibility, so a reused view never keeps a vote tag from an
            // earlier item.
            if (2 == movieInformationItem.getSub_type()) {
                movieInformationView.getDiscoveryTag().setText(ResourceUtils.getString(R.string.movie_vote_2));
                movieInformationView.getDiscoveryTag().setVisibility(View.VISIBLE);
            } else {
                movieInformationView.getDiscoveryTag().setVisibility(View.GONE);
            }
        }
    }
}
