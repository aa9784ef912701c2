/*
 * Fills a movie card from its model, installs separate listeners for the main area and the title,
 * and records an exposure on each bind. A null model is ignored.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendMovieModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendMovieView;

public class RecommendMovieController implements ItemBinder<RecommendMovieView, RecommendMovieModel> {

    @Override
    public void bind(final RecommendMovieView view, final RecommendMovieModel data) {
        if (data == null) {
            return;
        }
        view.setName(data.getMovieName());
        view.setActor("主演：" + data.getMovieActor());
        view.setDirector("导演：" + data.getMovieDirector());
        view.setImage(data.getMovieImage());
        view.setIntro(data.getMovieIntro());
        float rating;
        try {
            // A null rating becomes "0". Unparseable text such as "N/A" also yields 0, while "8.5"
            // gives 8.5f.
            rating = Float.parseFloat(data.getMovieRating() != null? data.getMovieRating(): "0");
        } catch (NumberFormatException e) {
            rating = 0f;
        }
        view.setRating(rating);

        // The main area's listener opens the movie detail, while the title's listener only records
        // a tracking event.
        view.setMainOnClickListener(new RecommendMovieController$1(this, data));

        view.getMovieItemTitle().setOnClickListener(new RecommendMovieController$2(this, data));

        HomeTrackUtils.trackDiscoverMovieExposure("" + data.getMovieId(), "" + data.getPosition());

    }
}
