/*
 * Holds a totalCount and a list of SubscriberItemModel entries; totalCount is stored separately
 * and need not equal the list size, and the list is null when unset.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class SubscriberDataModel  implements BaseModel, Serializable {
    private int totalCount;
    private  List<SubscriberItemModel>   subscriptionList;//list.获取所有对象

    public int getTotalCount() {
        return totalCount;
    }

    public List<SubscriberItemModel> getSubscriptionList() {
        return subscriptionList;
    }


}
