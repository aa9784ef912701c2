package com.galvalio.o2o.business.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * One group of home services; the "default" group holds the services shown first.
 */
public class HomeServiceResponseDataModel implements Serializable {

    private String groupType;
    private List<HomeServiceResponseItemModel> list;

    public String getGroupType() {
        return groupType;
    }

    public List<HomeServiceResponseItemModel> getList() {
        return list;
    }
}
