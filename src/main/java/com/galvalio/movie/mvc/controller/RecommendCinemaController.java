/*
 * Binds the recommended cinema card from the first entry of a RecommendCinemaModel and hides the
 * card when there is none. When shown, it fills name, address, distance and a price or promotion
 * label, sends an exposure statistic, and attaches a RecommendCinemaClickListener that opens that
 * same cinema.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.model.RecommendCinemaModel;
import com.galvalio.movie.mvc.view.RecommendCinemaContainer;
import com.galvalio.movie.utils.CommonUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * Description : 推荐影院controller
 */

public class RecommendCinemaController extends BaseBinder<RecommendCinemaContainer, RecommendCinemaModel> {
    @Override
    public void bindData(RecommendCinemaContainer recommendCinemaContainer, RecommendCinemaModel recommendCinemaModel) {
        // A null model or an empty list hides the card, and no listener is attached in that case.
        if (recommendCinemaModel == null || CollectionUtils.isEmpty(recommendCinemaModel.getData())) {
            recommendCinemaContainer.setVisibility(View.GONE);
        } else {
            // The statistic is sent on every bind that shows the card, not once per screen.
            MovieStatHelper.statHomeTicketSelect();
            recommendCinemaContainer.setVisibility(View.VISIBLE);
            // Only index 0 is used; any further cinemas in the list are ignored.
            recommendCinemaContainer.getRecommendCinemaName().setText(recommendCinemaModel.getData().get(0).getFull_name());
            recommendCinemaContainer.getRecommendAddress().setText(recommendCinemaModel.getData().get(0).getAddress());
            recommendCinemaContainer.getRecommendDistance().setText(CommonUtils.formatDistance(recommendCinemaModel.getData().get(0).getDistance()));
            // An is_discounting value of 0 shows the lowest price on a white background in the
            // price colour. Any other value shows the corner tag instead and keeps the label's
            // current background and text colour.
            if (recommendCinemaModel.getData().get(0).getIs_discounting() == 0) {
                recommendCinemaContainer.getRecommendActivity().setBackgroundResource(R.color.white);
                recommendCinemaContainer.getRecommendActivity().setTextColor(recommendCinemaContainer.getResources().getColor(R.color.film_cinema_price_color));
                recommendCinemaContainer.getRecommendActivity().setText(ResourceUtils.getString(R.string.filmnew_buying_start, recommendCinemaModel.getData().get(0).getLowest_price()));
            }else {
                recommendCinemaContainer.getRecommendActivity().setText(ResourceUtils.getString(R.string.recommend_cinema_price, recommendCinemaModel.getData().get(0).getCorner_tag()));
            }

            // The listener keeps this model, so a later click uses the cinema bound here.
            recommendCinemaContainer.setOnClickListener(new RecommendCinemaClickListener(this, recommendCinemaContainer, recommendCinemaModel));
        }
    }

}
