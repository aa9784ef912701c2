/*
 * Response wrapper whose data is a list of ShakeChipItemModel chip entries; getData returns the
 * stored list itself, or null when it is absent.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 甩出碎片数据源
 */

public class ShakeCollectDetailDataModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<ShakeChipItemModel> data;

    public List<ShakeChipItemModel> getData() {
        return data;
    }
}
