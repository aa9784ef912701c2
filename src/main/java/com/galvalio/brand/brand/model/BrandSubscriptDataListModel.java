package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One subscription of the user, by its id.
 */
public class BrandSubscriptDataListModel implements BaseModel, Serializable {

    private String subscriptionId;

    public String getSubscriptionId() {
        return subscriptionId;
    }
}
