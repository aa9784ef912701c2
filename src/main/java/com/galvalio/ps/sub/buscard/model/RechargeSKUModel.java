/*
 * Models a goods response for recharge. Data groups the goods info (name and status), its
 * pictures, scope entries that pair a goods code with an outlet, and price SKUs with an id and a
 * price. The nested beans are read-only and store everything as Strings, so callers must parse
 * values before doing arithmetic or numeric comparison. These nested types are declared inside
 * Data, so they are distinct classes from the identically named ones in RechargeSKUModelWithCount
 * and cannot be assigned to each other.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class RechargeSKUModel  extends Response<RechargeSKUModel.Data> {

    public static class Data implements Serializable {

        private GoodsInfo goods;
        private List<GoodsPic> goodsPics;
        private List<GoodsScope> goodsScopes;
        private List<GoodsStockpriceSku> goodsStockpriceSkus;

        public GoodsInfo getGoods() {
            return goods;
        }

        public List<GoodsPic> getGoodsPics() {
            return goodsPics;
        }

        public List<GoodsScope> getGoodsScopes() {
            return goodsScopes;
        }

        public List<GoodsStockpriceSku> getGoodsStockpriceSkus() {
            return goodsStockpriceSkus;
        }

        /**
         * price is stored as text, so sorting SKUs by the String orders "100" before "20"; parse
         * it before comparing, and allow for null when the field is absent.
         */
        public static class GoodsStockpriceSku implements Serializable{
            private String id;
            private String price;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class GoodsScope implements Serializable{
            private String goodsCode;
            private String outlet;

            public String getGoodsCode() {
                return goodsCode;
            }

            public String getOutlet() {
                return outlet;
            }
        }

        public static class GoodsPic implements Serializable{
            private String pic;

            public String getPic() {
                return pic;
            }
        }

        public static class GoodsInfo implements Serializable{
            private String name;
            private String status;

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
