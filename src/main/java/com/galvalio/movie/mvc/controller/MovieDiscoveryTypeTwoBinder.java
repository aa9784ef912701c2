/*
 * Fills a discovery card from one information item: up to three cover images, title, publish time,
 * and a type name and labels chosen by sub type. A null item leaves the view as it was.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.mvc.view.MovieDiscoveryTypeTwoView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

public class MovieDiscoveryTypeTwoBinder extends BaseBinder<MovieDiscoveryTypeTwoView, MovieDiscoveryModel.MovieInformationItem> {

    @Override
    public void bind(MovieDiscoveryTypeTwoView movieDiscoveryTypeTwoView, MovieDiscoveryModel.MovieInformationItem movieInformationItem) {

        if (null != movieInformationItem) {
            if (!CollectionUtils.isEmpty(movieInformationItem.getCoverImage())) {
                // Index picks the slot: 0, 1 and 2 go to the first, second and third image views,
                // and later entries are skipped, so five covers load three. With fewer covers the
                // unused slots are not set and keep what they already show.
                for (int i = 0; i < movieInformationItem.getCoverImage().size(); i++) {

                    if (0 == i) {
                        movieDiscoveryTypeTwoView.getDiscoveryOne1().loadImage(movieInformationItem.getCoverImage().get(i));
                    } else if (1 == i) {
                        movieDiscoveryTypeTwoView.getDiscoveryOne2().loadImage(movieInformationItem.getCoverImage().get(i));
                    } else if (2 == i) {
                        movieDiscoveryTypeTwoView.getDiscoveryOne3().loadImage(movieInformationItem.getCoverImage().get(i));
                    }
                }
            }

            movieDiscoveryTypeTwoView.getDiscoveryOneTitle().setText(movieInformationItem.getTitle());
            movieDiscoveryTypeTwoView.getDiscoveryOneTypeDate().setText(movieInformationItem.getPublishTime());

            // Sub type 1 shows the item tag as the type name and hides both labels.
            if (1 == movieInformationItem.getSub_type()) {

                movieDiscoveryTypeTwoView.getVoteLabel().setVisibility(View.GONE);
                movieDiscoveryTypeTwoView.getDiscoveryOneTypeName().setText(movieInformationItem.getTag());
                movieDiscoveryTypeTwoView.getAtlasLabel().setVisibility(View.GONE);

            } else if (2 == movieInformationItem.getSub_type()) {

                // Sub type 2 reuses the atlas label to show the vote text, hides the vote label
                // and shows the tag as the type name.
                movieDiscoveryTypeTwoView.getAtlasLabel().setText(ResourceUtils.getString(R.string.movie_vote_2));
                movieDiscoveryTypeTwoView.getAtlasLabel().setVisibility(View.VISIBLE);

                movieDiscoveryTypeTwoView.getVoteLabel().setVisibility(View.GONE);
                movieDiscoveryTypeTwoView.getDiscoveryOneTypeName().setText(movieInformationItem.getTag());

            } else if (3 == movieInformationItem.getSub_type()) {
                // Sub type 3 sets the type name to a picture count from the content size, for
                // example 8 entries give movie_some_pic formatted with 8. An empty content list
                // leaves the type name unchanged. Any other sub type changes no label or type
                // name.
                if (!CollectionUtils.isEmpty(movieInformationItem.getContent())) {
                    movieDiscoveryTypeTwoView.getDiscoveryOneTypeName().setText(ResourceUtils.getString(R.string.movie_some_pic, movieInformationItem.getContent().size()));
                }

                movieDiscoveryTypeTwoView.getAtlasLabel().setText(ResourceUtils.getString(R.string.movie_atlas));
                movieDiscoveryTypeTwoView.getAtlasLabel().setVisibility(View.VISIBLE);

                movieDiscoveryTypeTwoView.getVoteLabel().setVisibility(View.GONE);
            }
        }
    }
}
