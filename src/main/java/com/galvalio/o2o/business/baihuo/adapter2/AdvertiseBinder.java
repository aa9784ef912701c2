/*
 * Binds a titled banner list into an AdvertiseListContainer. bind hides the container when the
 * model or its banner list is missing. Otherwise it takes each banner's advertise plan, drops
 * plans that are null or have no image, and hands the rest to the container. Image clicks are
 * recorded with the list title, a zero-based position and the business name.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.AdvertiseItem;
import com.galvalio.o2o.business.baihuo.model.AdvertiseListModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseBinder implements ViewBinder<AdvertiseListContainer, AdvertiseListModel> {

    @Override
    public void bind(final AdvertiseListContainer container, AdvertiseListModel model) {
        if (null == model) {
            container.setVisibility(View.GONE);
            return;
        }
        
        // Whenever a model is given, the top shadow is hidden, even if the container then goes
        // GONE for an empty banner list.
        container.findViewById(R.id.shadow_top).setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        List<AdvertiseItem> banners = model.getBanners();
        // A null or empty list hides the container and binding returns here.
        if (CollectionUtils.isEmpty(banners)) {
            container.setVisibility(View.GONE);
            return;
        }
        List<AdvertisePlanModel> advertisePlanList = new ArrayList<AdvertisePlanModel>();
        // Plans may be null at this point; filterValidPlans removes them.
        for (AdvertiseItem item : banners) {
            advertisePlanList.add(item.getAdvertisePlan());
        }
        List<AdvertisePlanModel> validAdvertisePlanList = filterValidPlans(advertisePlanList);
        container.setData(validAdvertisePlanList);

        container.getViewPager().getCurrentItem();

        // Captured as a final local so the click listener reports the title of the model bound
        // here.
        final String title = model.getTitle();
        container.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() {

            @Override
            public void onImageClick(AdvertisePlanModel model) {
                // The position is shifted down by one and turned into a string, e.g. a plan at
                // position 3 is reported as "2".
                DepartmentStoreStats.trackDetailBanner(title, "" + (model.getPosition() - 1), model.getBusinessName());
            }
        });
        
    }

    /**
     * Keeps the source order and builds a new list; if every plan is invalid the result is empty,
     * and that empty list is still passed to the container.
     */
    private List<AdvertisePlanModel> filterValidPlans(List<AdvertisePlanModel> srcPlanList) {
        List<AdvertisePlanModel> validPlanList = new ArrayList<AdvertisePlanModel>();
        for (AdvertisePlanModel plan : srcPlanList) {
            if (null != plan && !TextUtils.isEmpty(plan.getImage())) {
                validPlanList.add(plan);
            }
        }
        return validPlanList;
    }
}
