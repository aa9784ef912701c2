/*
 * Recommended-store list response that extends BaseErrorModel and adds count, the data list of
 * CateringRecommendedStoreDetailModel, and an int time. This class neither validates nor derives
 * any of them.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CateringRecommendedStoreListModel extends BaseErrorModel implements BaseModel, Serializable {
    private int count;
    private List<CateringRecommendedStoreDetailModel> data;
    private int time;

    public int getCount() {
        return count;
    }

    public List<CateringRecommendedStoreDetailModel> getData() {
        return data;
    }

    public int getTime() {
        return time;
    }
}
