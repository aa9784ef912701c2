/*
 * Binds an ad-impression response into a list container: with no view, no data or an empty
 * impression list it hides the container, otherwise it shows it, adds a shadow divider if none
 * exists yet, passes the impressions to the container and sets show and click callbacks. Each
 * impression id is reported to the ad tracker at most once per process, because the set of
 * reported ids is static and shared by every controller instance. Clicks are reported every time,
 * both to the home-banner stats and to the ad tracker.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdCommercialController extends BaseBinder<AdCommercialListContainer, AdCommercialResponseModel> {

    /**
     * Static and never cleared here, so an id reported once stays suppressed across later binds,
     * later responses and other controller instances.
     */
    public static Set<String> shownImpressionIds = new HashSet<>();

    @Override
    public void bind(AdCommercialListContainer
            adCommercialListContainer, AdCommercialResponseModel baseModel) {

        // A missing view, response, data object or impression list, or an empty list, hides the
        // container so earlier ads are not left on screen; the inner check keeps a null view from
        // being touched.
        if(adCommercialListContainer == null || baseModel == null || baseModel.getData() == null || CollectionUtils.isEmpty(baseModel.getData().getImpressionList())) {
            if (adCommercialListContainer != null) {
                adCommercialListContainer.setVisibility(View.GONE);
            }
            return;
        }

        adCommercialListContainer.setVisibility(View.VISIBLE);
        List<AdCommercialImpressionModel> list = baseModel.getData().getImpressionList();

        // The divider is found by its id, so binding the same container again does not stack a
        // second one; it sits below the advertise layout and is 10 dp tall, converted to pixels
        // for the screen density.
        if(adCommercialListContainer.findViewById(R.id.banner_divider) == null) {
            View divider = createDivider();
            RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(10.0F, AppContextHolder.getContext()));
            shadowParams.addRule(RelativeLayout.BELOW, R.id.advertise_layout);
            adCommercialListContainer.addView(divider, shadowParams);
        }

        adCommercialListContainer.setData(list);

        adCommercialListContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
            @Override
            public void onImageShow(int index, AdCommercialImpressionModel impression) {
                // Example: when the same impression comes into view twice, the first call adds its
                // id and reports it, and the second finds the id and does nothing.
                if (!shownImpressionIds.contains(impression.getImpressionId())) {
                    shownImpressionIds.add(impression.getImpressionId());
                    AdTrackingManager.trackImpressions(impression);
                }
            }
        });

        adCommercialListContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
            @Override
            public void onImageClick(AdCommercialImpressionModel impression) {
                CaterStats.trackHomeBanner(impression.getPosition(), impression.getFrameIndex(), impression.getImpressionId());
                AdTrackingManager.trackClicks(impression);
            }
        });
    }

    /**
     * 创建分隔线
     */
    private View createDivider(){
        // Built on the application context and tagged with banner_divider, the id that bind looks
        // for before adding a divider.
        View divider = new View(AppContextHolder.getContext());
        divider.setBackgroundResource(R.drawable.recommend_shadow);
        divider.setId(R.id.banner_divider);
        return divider;
    }
    
}
