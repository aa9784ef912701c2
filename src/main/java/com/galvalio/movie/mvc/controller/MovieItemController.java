package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.model.MovieListModel;
import com.galvalio.movie.mvc.view.MovieTabItem;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * One film of the film list: poster, name, label, score (films on show) or premiere date and
 * wanting count (films coming soon); the row opens the film detail, the buy button the cinema
 * choice for the film.
 */
public class MovieItemController extends BaseBinder<MovieTabItem, MovieListModel.MovieItem> {

    @Override
    public void bind(MovieTabItem view, final MovieListModel.MovieItem model) {
        view.getIvImage().loadImage(model.getMainPoster());
        view.getTvName().setText(model.getName());

        if (TextUtils.isEmpty(model.getCorner())) {
            view.getMovieItemSystem().setVisibility(View.GONE);
        } else {
            view.getMovieItemSystem().setVisibility(View.VISIBLE);
            view.getMovieItemSystem().setText(model.getCorner());
        }

        view.getTvDes().setText(model.getSummary());
        view.getMovieActors().setText(model.getStarring());

        if (model.isHot()) {
            view.getLlMovieGrade().setVisibility(View.VISIBLE);
            view.getLlMovieDate().setVisibility(View.GONE);
            String score = TextUtils.isEmpty(model.getScore()) ? "0" : model.getScore();
            view.getMovieFen().setText(score);
            try {
                // The score is out of 10, the stars out of 5.
                view.getMovieGradeBar().setRating(Float.parseFloat(score) / 2);
            } catch (NumberFormatException e) {
                view.getMovieGradeBar().setRating(0f);
            }
        } else {
            view.getLlMovieGrade().setVisibility(View.GONE);
            view.getLlMovieDate().setVisibility(View.VISIBLE);
            view.getTvDate().setText(ResourceUtils.getString(R.string.ticket_film_main_on_date, model.getPremiereDate()));
            view.getTvFollowNum().setText(ResourceUtils.getString(R.string.ticket_film_fav_num, model.getFavourCnt()));
        }

        bindMarketingLabels(view, model);

        // Only films on sale can be bought.
        if (1 == model.getIsSold() || model.isHot()) {
            view.getTvBuy().setVisibility(View.VISIBLE);
            view.getTvBuy().setText(model.isHot() ? R.string.ticket_film_buy : R.string.film_pre_sale);
            view.getTvBuy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieHomeActivity.launch(v.getContext(), null, model.getId(), null, null);
                }
            });
        } else {
            view.getTvBuy().setVisibility(View.GONE);
            view.getTvBuy().setOnClickListener(null);
        }

        view.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovieDetailActivity.launch(v.getContext(), model.getId(), model.getName());
            }
        });
    }

    /** One small label per recommend title. */
    private void bindMarketingLabels(MovieTabItem view, MovieListModel.MovieItem model) {
        view.getMarketingLabel().removeAllViews();
        if (CollectionUtils.isEmpty(model.getRecommend())) {
            view.getMarketingLabel().setVisibility(View.GONE);
            return;
        }
        for (MovieListModel.Recommend recommend : model.getRecommend()) {
            if (recommend == null || TextUtils.isEmpty(recommend.getTitle())) {
                continue;
            }
            TextView label = new TextView(view.getView().getContext());
            label.setText(recommend.getTitle());
            view.getMarketingLabel().addView(label);
        }
        view.getMarketingLabel().setVisibility(view.getMarketingLabel().getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
