/*
 * Binds a banner section to an AdvertiseListContainer. It hides the container when there is
 * nothing to show. Otherwise it unwraps each AdvertisePlanWrapper into its AdvertisePlanModel and
 * drops plans without an image before handing them to the container. It also installs an
 * image-click listener that reports the section title and the clicked position to ApplianceStats.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.appliance.model.AdvertisePlanWrapper;
import com.galvalio.o2o.business.appliance.model.BannerSectionModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * banner Binder
 */
public class AdvertiseListBinder implements ItemBinder<AdvertiseListContainer, BannerSectionModel> {


    public AdvertiseListBinder() {
    }


    @Override
    public void bind(AdvertiseListContainer advertiseListContainer, BannerSectionModel model) {
        // A null model only hides the container. Data and listener from an earlier bind stay
        // attached.
        if (null == model) {
            advertiseListContainer.setVisibility(View.GONE);
        } else {
            // The top shadow is hidden on every non-null bind before visibility is decided.
            advertiseListContainer.findViewById(R.id.shadow_top).setVisibility(View.GONE);
            advertiseListContainer.setVisibility(View.VISIBLE);

            List<AdvertisePlanWrapper> advertisePlanWrappers = model.getBanners();
            // A null or empty banner list hides the container and returns before setData, so
            // earlier data is not cleared.
            if (CollectionUtils.isEmpty(advertisePlanWrappers)) {
                advertiseListContainer.setVisibility(View.GONE);
                return;
            }
            List<AdvertisePlanModel> advertisePlanList = new ArrayList<>();

            for (AdvertisePlanWrapper advertisePlan : advertisePlanWrappers) {
                // A wrapper whose plan is null still adds a null entry here. filterValidPlans
                // removes it afterwards.
                advertisePlanList.add(advertisePlan.getAdvertisePlan());
            }
            // Example: three wrappers, one with a null plan and one whose image is empty, leave
            // one plan for setData. If every plan is filtered out, setData gets an empty list
            // while the container stays visible.
            advertiseListContainer.setData(filterValidPlans(advertisePlanList));
            advertiseListContainer.getViewPager().getCurrentItem();
            // The title is read once at bind time. The listener reports this captured value even
            // if the model changes later.
            final String title = model.getBannerTitle();
            advertiseListContainer.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() {
                @Override
                public void onImageClick(AdvertisePlanModel model) {
                    // The stat receives the position minus one as text, so a model with position 3
                    // is reported as "2".
                    ApplianceStats.trackPlazaBanner(title,
                            "" + (model.getPosition() - 1));
                }
            });
        }
    }

    /**
     * Returns a new list of the non-null plans whose image string is non-empty, in their original
     * order. The input list is left unchanged.
     */
    private List<AdvertisePlanModel> filterValidPlans(List<AdvertisePlanModel> advertisePlans) {
        List<AdvertisePlanModel> filteredPlans = new ArrayList<>();
        for (AdvertisePlanModel plan : advertisePlans) {
            if (plan != null && !TextUtils.isEmpty(plan.getImage())) {
                filteredPlans.add(plan);
            }
        }
        return filteredPlans;
    }

}
