/*
 * Binds one hot-film list item: poster, name, a corner label, and a score or premiere line. It
 * then attaches a click listener carrying the model and logs the item's id with its position in
 * the list.
 */
package com.galvalio.movie.home.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel;
import com.galvalio.movie.home.mvc.view.HomeMovieHotFilmItemContainer;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.galvalio.movie.utils.ColorUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * @description 影片Item Controller
 */
public class HomeMovieHotFilmItemController extends BaseBinder<HomeMovieHotFilmItemContainer, StoreMovieHotFilmModel.MovieItem> {

    @Override
    public void bind(HomeMovieHotFilmItemContainer view, StoreMovieHotFilmModel.MovieItem model) {
        view.getHotPosterIv().setImageUrl(model.getMainPoster());
        view.getFilmNameTv().setText(model.getName());

        // Label priority: discount (only for non-cached data) beats presale, which beats the
        // corner text. Each case sets the colour before applyStyle. For example, a cached item
        // with is_discounting 1 and isSold 1 gets the presale label.
        if (!model.isCacheData() && 1 == model.is_discounting()) {
            view.getFilmLabelTv().setSolidColor(ColorUtils.getColor2(R.color.fc_fd6154));
            view.getFilmLabelTv().applyStyle();
            view.getFilmLabelTv().setText(ResourceUtils.getString(R.string.film_indulgence));
            view.getFilmLabelTv().setVisibility(View.VISIBLE);
        } else if (1 == model.getIsSold()) {
            view.getFilmLabelTv().setVisibility(View.VISIBLE);
            view.getFilmLabelTv().setSolidColor(ColorUtils.getColor2(R.color.ticket_film_color_orange));
            view.getFilmLabelTv().applyStyle();
            view.getFilmLabelTv().setText(ResourceUtils.getString(R.string.film_pre_sale));
        } else if (!TextUtils.isEmpty(model.getCorner())) {
            // A corner equal to the 2D system string is hidden, though its text and colour are
            // still set.
            if (model.getCorner().equals(ResourceUtils.getString(R.string.film_system_2d))) {
                view.getFilmLabelTv().setVisibility(View.GONE);
            } else {
                view.getFilmLabelTv().setVisibility(View.VISIBLE);
            }
            view.getFilmLabelTv().setText(model.getCorner());
            view.getFilmLabelTv().setSolidColor(ColorUtils.getColor2(R.color.fc_A0000000));
            view.getFilmLabelTv().applyStyle();
        } else {
            view.getFilmLabelTv().setVisibility(View.GONE);
        }

        // Presale items show the premiere date instead of a score.
        if (1 == model.getIsSold()) {
            view.getFilmScoreTv().setText(ResourceUtils.getString(R.string.ticket_film_main_on_date, model.getPremiereDate()));
        } else {
            String score = model.getScore();
            // An empty score or "10.0" is shown as "10". For example, "10.0" becomes 10分, while
            // "8.5" stays 8.5分.
            if (TextUtils.isEmpty(score) || "10.0".equals(score)) {
                score = "10";
            }
            view.getFilmScoreTv().setText(score + "分");
        }


        // A new listener per bind carries this model, so a recycled view opens the film last bound
        // to it.
        view.setOnClickListener(new HomeMovieHotFilmItemClickListener(this, model));
        // The position comes from the item view, so it reflects where this item sits in the list
        // at bind time.
        MovieHomeStatistics.logHomeMovieListSwitch(model.getId(), String.valueOf(view.getPosition()));
    }
}
