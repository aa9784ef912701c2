/*
 * Binds one promotion row of the movie home screen: the type string picks the label background and
 * explanation colour, then the fixed label text, the phrase, a white background and a listener
 * that opens the promotion dialog are set.
 */
package com.galvalio.movie.mvc.controller;

import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.mvc.view.MovieHomePromotionItem;
import com.galvalio.movie.utils.ColorUtils;
import com.mirero.mvc.BaseBinder;

public class MovieHomePromotionController extends BaseBinder<MovieHomePromotionItem, CinemaFilmItemModel.PromotionInfo> {
    
    @Override
    public void bind(MovieHomePromotionItem view, final CinemaFilmItemModel.PromotionInfo data) {
        
        // Only types "1" and "2" restyle the row; any other value, null included, keeps the
        // label's current background and the explanation's current colour.
        if("1".equals(data.getType())) {
            view.getPromotionLabel().setBackgroundResource(R.drawable.shape_equity_activity_lable_bg);
            view.getPromotionExplain().setTextColor(ColorUtils.getColor(R.color.fc_ff9800));
        } else if("2".equals(data.getType())) {
            view.getPromotionLabel().setBackgroundResource(R.drawable.movie_shape_promotion_item);
            view.getPromotionExplain().setTextColor(ColorUtils.getColor(R.color.fc_f21849));
        }
        
        view.getPromotionLabel().setText("特惠");
        view.getPromotionExplain().setText(data.getPhrase());
        view.setBackgroundResource(R.color.white);
        view.setOnClickListener(new PromotionClickListener(this, view, data));
    }
    
}
