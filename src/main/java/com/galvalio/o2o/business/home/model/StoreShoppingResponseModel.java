/*
 * Wraps a list of StoreShoppingModel objects under data; getData and getStoreShoppingList return
 * the stored references, and both fields are package-private with no setters.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 商城ResponseModel
 *
 */
public class StoreShoppingResponseModel extends BaseErrorModel {
    StoreShoppingResponseItemModel data;

    public StoreShoppingResponseItemModel getData() {
        return data;
    }

    public class StoreShoppingResponseItemModel implements Serializable {
        List<StoreShoppingModel> list;

        public List<StoreShoppingModel> getStoreShoppingList() {
            return list;
        }
    }
}
