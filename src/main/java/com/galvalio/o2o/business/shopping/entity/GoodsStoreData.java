/*
 * Bundles a total count, a store summary and a list of stores. totalCount is a separate field and
 * is not computed from storeList, so it need not equal storeList.size(). Unset fields read as 0 or
 * null.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 商品店铺数据
 * 
 */
public class GoodsStoreData extends BaseErrorModel implements BaseModel {
    private int totalCount;
    private StoreSummary storeSummary;
    private List<StoreList> storeList;

    public int getTotalCount() {
        return totalCount;
    }

    public StoreSummary getStoreSummary() {
        return storeSummary;
    }

    public List<StoreList> getStoreList() {
        return storeList;
    }

}
