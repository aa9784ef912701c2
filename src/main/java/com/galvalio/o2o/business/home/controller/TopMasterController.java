/*
 * Binds a top-ranked user to a list row: nickname, heat, avatar and a rank badge, then sets a
 * click listener and records an exposure event keyed by puid. Ranks 1 to 3 show a drawable badge
 * with no text, and every other rank shows its number as text with no background.
 */
package com.galvalio.o2o.business.home.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.TopMasterModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.TopItemView;
import com.mirero.mvc.BaseBinder;

public class TopMasterController extends BaseBinder<TopItemView, TopMasterModel> {

    @Override
    public void bind(final TopItemView view, final TopMasterModel model) {
        if (model == null) {
            return;
        }
        view.getTvTitle().setText(model.getNickName());
        view.getTvHeat().setText(model.getHeat());
        view.getCircleImage().loadImage(model.getHeadPortrait());
        int toRank = model.getRank();
        // Each branch sets both text and background, so a reused row moving from rank 2 to rank 5
        // loses the badge drawable, and one moving from 5 to 2 loses the number.
        if (toRank == 1) {
            view.getTvRank().setText(null);
            view.getTvRank().setBackgroundResource(R.drawable.top_one);
        } else if (toRank == 2) {
            view.getTvRank().setText(null);
            view.getTvRank().setBackgroundResource(R.drawable.top_two);
        } else if (toRank == 3) {
            view.getTvRank().setText(null);
            view.getTvRank().setBackgroundResource(R.drawable.top_three);
        } else {
            // Resource id 0 clears any badge drawable left from an earlier bind before the plain
            // number is shown.
            view.getTvRank().setBackgroundResource(0);
            view.getTvRank().setText(toRank + "");
        }
        view.setOnClickListener(new TopMasterClickListener(this, model));

        HomeTrackUtils.trackMapRankKolExposure(model.getPuid());
    }
}
