/*
 * Aggregated search summary: a title plus a Data object grouping area entries by county and three
 * plaza-style sections (bstore, shopping, supermarket), each with a name, a count kept as a
 * string, and its items. Data and its item classes are non-static inner classes. ShoppingItem
 * extends PlazaItem with a store id and name and fills the supermarket list.
 */
package com.galvalio.o2o.business.search.model;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索大集合
 *
 */
public class WholesDataModel implements Serializable {
    public String title;
    private Data data;

    public class Data implements Serializable {
        public String areaName;
        public String areacount;
        public List<AreaItem> area;

        public class AreaItem implements Serializable {
            public String countyId;
            public String countyName;
            public String count;
        }

        public class PlazaItem implements Serializable {
            public String plazaId;
            public String plazaName;
            public String count;
        }

        public String bstoreName;
        public String bstorecount;
        public List<PlazaItem> bstore;
        public String shoppingName;
        public String shoppingcount;
        public List<PlazaItem> shopping;
        public String supermarketName;
        public String supermarketcount;

        public class ShoppingItem extends PlazaItem implements Serializable {
            public String storeId;
            public String storeName;
        }

        public List<ShoppingItem> supermarket;
    }

    /**
     * The first call on an empty model creates a Data with every field null and keeps it, so later
     * calls return that same instance and never null.
     */
    public Data getData() {
        if (data == null) {
            data = new Data();
        }
        return data;
    }

}
