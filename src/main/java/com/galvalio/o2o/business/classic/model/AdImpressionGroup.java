/*
 * Wraps an ad result's impressions as a pager model with view type 1. The constructor turns each
 * impression into an AdImpressionItem once. Both getItems and getImpressions return that same
 * stored list, so a change made through one is seen through the other.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResultModel;
import com.galvalio.o2o.business.classic.model.base.PagerModel;

import java.util.ArrayList;
import java.util.List;

public class AdImpressionGroup implements PagerModel {
    List<AdImpressionItem> impressions = new ArrayList<AdImpressionItem>();

    public AdImpressionGroup(AdCommercialResultModel model) {
        // A null model gives a group whose impression list is empty.
        if (model != null) {
            for (AdCommercialImpressionModel m : model.getImpressionList()) {
                AdImpressionItem adItem = new AdImpressionItem(m);
                impressions.add(adItem);
            }
        }
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public List<? extends Object> getItems() {
        return impressions;
    }

    public List<AdImpressionItem> getImpressions() {
        return impressions;
    }
}
