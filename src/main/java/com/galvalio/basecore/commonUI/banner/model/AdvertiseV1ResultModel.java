package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Version-1 result payload that maps integer keys to details and also carries a city id. getPlans
 * concatenates each detail's flattened plans in map iteration order.
 */
public class AdvertiseV1ResultModel implements BaseModel, Serializable {

    private Map<Integer, AdvertiseV1DetailModel> datas;
    private long cityId;
 
    public List<AdvertisePlanModel> getPlans() {
        List<AdvertisePlanModel> list = null;
        // A null map yields null, while an empty map yields an empty list.
        if (datas != null) {
            list = new ArrayList<AdvertisePlanModel>();
            for (Map.Entry<Integer, AdvertiseV1DetailModel> entry : datas.entrySet()) {
                list.addAll(entry.getValue().getPlans());
            }
        }
        return list;
    }

    public long getCityId() {
        return cityId;
    }
}
