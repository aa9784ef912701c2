package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 门店商品列表: 门店信息和一页商品
 */
public class CommodityDataModel implements BaseModel, Serializable {

    private int totalCount;
    private CommodityStoreModel storeInfo;
    private List<CommodityProductListModel> items;

    public int getTotalCount() {
        return totalCount;
    }

    public CommodityStoreModel getStoreInfo() {
        return storeInfo;
    }

    public List<CommodityProductListModel> getItems() {
        return items;
    }
}
