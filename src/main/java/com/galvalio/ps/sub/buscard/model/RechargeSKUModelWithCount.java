/*
 * Models the same goods payload as RechargeSKUModel, plus a coupon count and a promotion text. The
 * nested beans here are declared at the model level rather than inside Data. So
 * RechargeSKUModelWithCount.GoodsInfo and RechargeSKUModel.Data.GoodsInfo are different types
 * despite having identical fields, and code that handles both responses has to copy values between
 * them.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class RechargeSKUModelWithCount extends Response<RechargeSKUModelWithCount.Data> {

    public static class Data implements Serializable {

        private GoodsInfo goods;
        /**
         * promotionCopy is a String, so it reads null when absent, and callers that display it
         * have to check for null.
         */
        private String promotionCopy;
        /**
         * couponCount is a primitive int, so a response that omits it reads 0, the same as an
         * explicit zero.
         */
        private int couponCount;
        private List<GoodsPic> goodsPics;
        private List<GoodsScope> goodsScopes;
        private List<GoodsStockpriceSku> goodsStockpriceSkus;

        public GoodsInfo getGoods() {
            return goods;
        }

        public int getCouponCount() {
            return couponCount;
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

        public String getPromotionCopy() {
            return promotionCopy;
        }
    }

    /**
     * As in RechargeSKUModel, id and price are kept as Strings, so a price has to be parsed before
     * any numeric comparison.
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
