/*
 * Binds a group of commercial ad impressions to a list container. A null group hides the
 * container; otherwise each item's impression is unwrapped, filtered to entries with an impression
 * id, and handed to the view. Click callbacks report to AdTrackingManager and a shopping-frame
 * statistic, while show callbacks report an impression only the first time a position appears. The
 * set of shown positions lives on the binder, so it persists across repeated bind calls on the
 * same instance.
 */
package com.galvalio.o2o.business.classic.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.business.classic.model.AdImpressionGroup;
import com.galvalio.o2o.business.classic.model.AdImpressionItem;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 各个商业广告绑定类
 */
public class AdCommercialBinder implements ViewBinder<AdCommercialListContainer, AdImpressionGroup> {

    /**
     * Positions already reported as shown; entries are never removed, so a position reported for
     * one data set is not reported again for later data bound through this binder.
     */
    private Set<Integer> showSet = new HashSet<Integer>();

    @Override
    public void bind(AdCommercialListContainer view, AdImpressionGroup model) {
        if(model != null) {
            view.setVisibility(View.VISIBLE);
            List<AdImpressionItem> impressions = model.getImpressions();
            // An empty list hides the view, but binding still continues with that empty list.
            if(CollectionUtils.isEmpty(impressions) == true) {
                view.setVisibility(View.GONE);
            }
            List<AdCommercialImpressionModel> validData = new ArrayList<AdCommercialImpressionModel>();
            for(AdImpressionItem item : impressions) {
                validData.add(item.getImpression());
            }
            // Items whose impression is null or has an empty id are dropped here, e.g. three items
            // with ids "a", "" and "b" leave two.
            view.setData(filterValid(validData));
            view.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
                @Override
                public void onImageClick(AdCommercialImpressionModel impression) {
                    AdTrackingManager.trackClicks(impression);
                    ClassicStatHelper.statShoppingFrame(impression.getPosition(), "");
                }
            });
            view.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
                
                @Override
                public void onImageShow(int position, AdCommercialImpressionModel impression) {
                    // Repeated shows of the same position add nothing and send no second
                    // impression.
                    if(!showSet.contains(position)) {
                        showSet.add(position);
                        AdTrackingManager.trackImpressions(impression);
                    }
                }
            });
        }
        else {
            view.setVisibility(View.GONE);
        }
    }
    
    private List<AdCommercialImpressionModel> filterValid(List<AdCommercialImpressionModel> srcList) {
        List<AdCommercialImpressionModel> filterList = new ArrayList<AdCommercialImpressionModel>();
        for(AdCommercialImpressionModel m : srcList) {
            if(m != null && !TextUtils.isEmpty(m.getImpressionId())) {
                filterList.add(m);
            }
        }
        return filterList;
    }
}
