/*
 * Binds the shake card: its title, a first picture sized to the screen, one listener on the whole
 * card and another on the title. It then records an exposure event.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendShakeModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendShakeView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;

/**
 * 最新发现 View Controller
 */
public class RecommendShakeController implements ItemBinder<RecommendShakeView, RecommendShakeModel> {
    
    @Override
    public void bind(RecommendShakeView view, RecommendShakeModel data) {
        if (data != null) {
             view.getShakeItemTitle().setText(data.getTitle());
             // With no pictures, the image view keeps the height and image from an earlier bind.
             if (!CollectionUtils.isEmpty(data.getPiclist())) {
                 GalvalioImageView rImageView = view.getRecommendImageView();
                 // The cast requires the image to sit in a LinearLayout; any other params type
                 // throws ClassCastException.
                 LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)rImageView.getLayoutParams();
                 // The height is 35% of the screen width minus 30dp; on a 1080px screen where 30dp
                 // is 90px, 0.35 × (1080 − 90) = 346.5, truncated to 346px.
                 params.height= (int) (0.35*(ScreenUtils.getScreenWidth(view.getContext())-ScreenUtils.dp2px(30)));
                 rImageView.setLayoutParams(params);
                 rImageView.loadImage(data.getPiclist().get(0));
             }
             view.setOnClickListener(new RecommendShakeClickListener(this, data));
             
             view.getShakeItemTitle().setOnClickListener(new RecommendShakeTitleClickListener(this, data));
     
             HomeTrackUtils.trackDiscoverShakeExposure(data.getPosition() + "");
        }
    }
}
