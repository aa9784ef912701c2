/*
 * Binds one film item into a poster cell. It loads the poster and name, picks at most one corner
 * label, shows either a premiere date or a star rating with score text, attaches a click listener
 * tied to this item, and logs a statistic with the item id and the cell's position. Cells are
 * reused, so every label branch sets visibility and each bind replaces the click listener; nothing
 * from a previous item's label visibility or click target carries over.
 */
package com.galvalio.movie.home.mvc.controller;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel;
import com.galvalio.movie.home.mvc.view.StoreMovieHotFilmItemContainer;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.NumberUtils;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * 大家都在看的影片Item
 */

public class StoreMovieHotFilmItemController extends BaseBinder<StoreMovieHotFilmItemContainer, StoreMovieHotFilmModel.MovieItem> {

    @Override
    public void bindData(StoreMovieHotFilmItemContainer view, final StoreMovieHotFilmModel.MovieItem item) {
        view.getHotPosterIv().loadImage(item.getMainPoster());
        view.getFilmNameTv().setText(item.getName());

        // Label priority is discount first, then getIsSold, then the corner text, so an item with
        // both flags set to 1 shows only the discount label.
        if(1 == item.is_discounting()){
            view.getFilmLabelTv().setBackgroundColor(ColorUtils.getColor2(R.color.fc_ff4e5a));
            view.getFilmLabelTv().setText(ResourceUtils.getString(R.string.film_indulgence));
            view.getFilmLabelTv().setVisibility(View.VISIBLE);
        }else if(1 == item.getIsSold()){
            view.getFilmLabelTv().setVisibility(View.VISIBLE);
            view.getFilmLabelTv().setBackgroundColor(ColorUtils.getColor2(R.color.ticket_film_color_orange));
            view.getFilmLabelTv().setText(ResourceUtils.getString(R.string.film_pre_sale));
        }else if(!TextUtils.isEmpty(item.getCorner())){
            // A corner equal to the 2D string keeps the label hidden, but its text and color are
            // still written below.
            if(item.getCorner().equals(ResourceUtils.getString(R.string.film_system_2d))) {
                view.getFilmLabelTv().setVisibility(View.GONE);
            }else {
                view.getFilmLabelTv().setVisibility(View.VISIBLE);
            }
            view.getFilmLabelTv().setText(item.getCorner());
            view.getFilmLabelTv().setBackgroundColor(ColorUtils.getColor2(R.color.fc_00c9b8));
        }else {
            view.getFilmLabelTv().setVisibility(View.GONE);
        }

        // A getIsSold of 1 swaps the rating bar for the premiere date text; any other value shows
        // the score.
        if (1 == item.getIsSold()) {
            view.getScoreRb().setVisibility(View.GONE);
            // applyDimension returns pixels, and TextView.setTextSize(float) reads its argument as
            // sp; both branches use the same size and differ only in color.
            view.getFilmScoreTv().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Utils.px2dip(AppContextHolder.getAppContext(), 13f), AppContextHolder.getAppContext().getResources().getDisplayMetrics()));
            view.getFilmScoreTv().setTextColor(ColorUtils.getColor2(R.color.fc_666666));
            view.getFilmScoreTv().setText(ResourceUtils.getString(R.string.ticket_film_main_on_date, new Object[]{item.getPremiereDate()}));
        } else {
            view.getScoreRb().setVisibility(View.VISIBLE);

            // Scores are on a ten-point scale and the bar shows five stars, so "8.6" gives 4.3
            // stars and a null score gives an empty bar.
            view.getScoreRb().setRating(item.getScore() == null ? 0 : NumberUtils.parseFloatSafe(item.getScore()).floatValue() / 2.0f);
            String score = item.getScore() == null ? "" : item.getScore().trim();
            // A null, blank or "10.0" score is shown as "10", so a null score shows "10" beside an
            // empty bar.
            if (TextUtils.isEmpty(score) || "10.0".equals(score)) {
                score = "10";
            }

            view.getFilmScoreTv().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Utils.px2dip(AppContextHolder.getAppContext(), 13f), AppContextHolder.getAppContext().getResources().getDisplayMetrics()));
            view.getFilmScoreTv().setTextColor(ColorUtils.getColor2(R.color.fc_00c9b8));
            view.getFilmScoreTv().setText(score);
        }
        view.setOnClickListener(new ItemClickListener(this, item));

        //统计
        MovieHomeStatistics.logPubMovieListSwitch(item.getId(), "film", String.valueOf(view.getPosition()));
    }
}
