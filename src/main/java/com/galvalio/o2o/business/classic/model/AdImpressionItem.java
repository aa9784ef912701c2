/*
 * Holds one ad impression model for AdImpressionGroup's list and returns the same reference it was
 * given, without copying or changing it.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;

public class AdImpressionItem {
    private AdCommercialImpressionModel impression;

    public AdImpressionItem(AdCommercialImpressionModel impression) {
        this.impression = impression;
    }

    public AdCommercialImpressionModel getImpression() {
        return impression;
    }
}
