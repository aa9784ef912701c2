/*
 * Binds an AR recommendation model to its item view. It sets the picture's height from the screen
 * width, loads the image, title and plaza text, and attaches one click listener to the whole view
 * and a separate one to the title bar. Each bind also tracks an exposure with the model's
 * position.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendARModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendARItemView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;

public class RecommendARController implements ItemBinder<RecommendARItemView, RecommendARModel> {

    @Override
    public void bind(final RecommendARItemView view, final RecommendARModel model) {
        // A null model leaves the view exactly as it was, listeners included.
        if (model != null) {
            GalvalioImageView ivPic = view.getIvPic();
            RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();

            // The picture's height is 35% of the screen width minus 30dp, truncated to int. On a
            // 1080px screen at density 3, (1080 - 90) * 0.35 = 346.5, so 346px.
            par.height = (int) ((ScreenUtils.getScreenWidth(view.getContext()) - ScreenUtils.dip2px(30f)) * 0.35);
            ivPic.setLayoutParams(par);

            ivPic.loadImage(model.getPic());

            view.getTvArTitle().setText(model.getTitle());
            view.getTvPlaza().setText(model.getPlaza());
            view.setOnClickListener(new RecommendARItemClickListener(this,model));
            // The title bar sits inside the item view and has its own listener, so taps on it run
            // the title listener instead of the item one.
            view.getRlTitleBar().setOnClickListener(new RecommendARTitleClickListener(this,model));

            HomeTrackUtils.trackDiscoverArExposure(model.getPosition() + "");
        }
    }
}
