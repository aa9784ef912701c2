package com.galvalio.o2o.business.coupon.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the stores where a coupon can be used, with the total store count.
 */
public class HappyBuyStoreModel implements Serializable {

    private int total;
    private List<StoreListItemModel> list;

    public int getTotal() {
        return total;
    }

    public List<StoreListItemModel> getList() {
        return list;
    }
}
