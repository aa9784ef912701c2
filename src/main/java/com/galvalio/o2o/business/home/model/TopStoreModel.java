/*
 * Holds one ranked store's rank, icon, id, name, heat, link and background picture, all
 * package-private and read through getters only.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

/**
 * 逛商场：本月最热Model
 *
 */
public class TopStoreModel extends BaseErrorModel implements BaseModel {
    int rank;
    String icon;
    String storeId;
    String storeName;
    String heat;
    String storeUrl;
    String bgPic;

    public int getRank() {
        return rank;
    }

    /**
     * Named getStoreid with a lowercase i while the field is storeId, so callers must use this
     * exact spelling.
     */
    public String getStoreid() {
        return storeId;
    }

    public String getIcon() {
        return icon;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getHeat() {
        return heat;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getBgPic() {
        return bgPic;
    }

}
