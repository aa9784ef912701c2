package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The user's subscriptions to one brand: how many, and the list.
 */
public class BrandSubscriptStatusDataModel implements BaseModel, Serializable {

    private int totalCount;
    private List<BrandSubscriptDataListModel> subscriptionList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<BrandSubscriptDataListModel> getSubscriptionList() {
        return subscriptionList;
    }
}
