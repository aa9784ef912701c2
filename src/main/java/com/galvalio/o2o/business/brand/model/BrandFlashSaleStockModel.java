package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Stock refresh keyed by goodsSn, not goodsId, so match items on goodsSn.
 */
public class BrandFlashSaleStockModel implements b_2, Serializable {

    private StockModel data;

    public StockModel getData() {
        return data;
    }

    public static class StockModel implements b_2, Serializable {
        private List<ListItemModel> list;

        public List<ListItemModel> getList() {
            return list;
        }

        public static class ListItemModel implements b_2, Serializable {
            private String goodsSn;
            /**
             * Counts are Strings; parse them before use and handle null or non-numeric values.
             */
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
