/*
 * Result payload that maps integer keys to AdvertiseDetailModel entries, with city and plaza ids
 * alongside. Each getter walks the map's entries: plans are concatenated across entries, while
 * alias and resource id take the value from the last entry visited.
 */
package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdvertiseResultModel implements BaseModel, Serializable {

    private Map<Integer, AdvertiseDetailModel> datas;
    private long cityId;
    private long plazaId;

    /**
     * Concatenates the filtered plans of every detail in map iteration order, and returns null
     * when datas is null. Details whose plan list is null are skipped.
     */
    public List<AdvertisePlanModel> getPlans() {
        List<AdvertisePlanModel> list = null;
        if (datas != null) {
            list = new ArrayList<AdvertisePlanModel>();
            for (Map.Entry<Integer, AdvertiseDetailModel> entry : datas.entrySet()) {
                List<AdvertisePlanModel> plans = entry.getValue().getPlans();
                if (plans != null) {
                    list.addAll(plans);
                }
            }
        }
        return list;
    }
    
    /**
     * Each entry overwrites the previous one, so the alias comes from the last entry in the map's
     * iteration order; a null or empty map yields null.
     */
    public String getAliasName() {
        String aliaName = null;
        if (datas != null) {
            for (Map.Entry<Integer, AdvertiseDetailModel> entry : datas.entrySet()) {
                aliaName = entry.getValue().getAliasName();
            }
        }
        return aliaName;
    }
    
    public String getResourceId() {
        String resourceId = null;
        if (datas != null) {
            for (Map.Entry<Integer, AdvertiseDetailModel> entry : datas.entrySet()) {
                // Concatenating with "" turns the long into its decimal text, so 1024 becomes
                // "1024"; as with the alias, the last entry wins and a null or empty map returns
                // null.
                resourceId = entry.getValue().getResourceId() + "";
            }
        }
        return resourceId;
    }

}
