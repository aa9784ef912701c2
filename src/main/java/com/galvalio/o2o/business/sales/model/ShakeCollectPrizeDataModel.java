/*
 * Holds a collect configuration and a list of prize items, both read-only through getters that
 * return the stored references, or null when absent.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 甩出碎片配置
 */

public class ShakeCollectPrizeDataModel implements BaseModel, Serializable {

    private ShakeCollectConfigModel collect;
    private List<ShakeCollectPrizeItemModel> list;

    public ShakeCollectConfigModel getCollect() {
        return collect;
    }

    public List<ShakeCollectPrizeItemModel> getList() {
        return list;
    }
}
