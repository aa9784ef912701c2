package com.galvalio.o2o.business.campaign.model;

import java.io.Serializable;

/**
 * A category the campaign list can be filtered by.
 */
public class CampaignScatsModel implements Serializable {

    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
