/*
 * Models a stock reply as a data node holding a list of items keyed by goodsSn, each with a
 * current and a total stock count. Both counts are Strings, so callers must parse them and handle
 * null or non-numeric text.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandFlashSaleStockModel implements BaseModel, Serializable {

    private StockModel data;

    public StockModel getData() {
        return data;
    }

    public static class StockModel implements BaseModel, Serializable {
        private List<ListItemModel> list;

        public List<ListItemModel> getList() {
            return list;
        }

        public static class ListItemModel implements BaseModel, Serializable {
            private String goodsSn;
            private String stockNum;
            private String totalStockNum;

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getStockNum() {
                return stockNum;
            }

            public String getTotalStockNum() {
                return totalStockNum;
            }
        }
    }
}
