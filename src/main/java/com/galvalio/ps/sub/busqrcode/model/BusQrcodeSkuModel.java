/*
 * Wraps a response listing goods on sale with coupon counts. Each Data item holds a Goods with
 * status and name, its goods code and online goods id, a coupon count and texts, a promotion flag
 * and copy, and lists of price-and-stock SKUs, outlet scopes and pictures. Every nested type is
 * static and read only through getters.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询售卖sku和优惠券数
 */
public class BusQrcodeSkuModel extends Response<List<BusQrcodeSkuModel.Data>> {
    
    public static class Data implements Serializable {
        private Goods goods;
        private String goodsCode;
        private String onlineGoodsId;
        /**
         * couponCount is an int and reads 0 when not set, so zero coupons and a count that was
         * never sent look the same.
         */
        private int couponCount;
        
        private String acFlag;
        private String couponText;
        private String promotionCopy;
        private String couponH5Url;
        
        /**
         * These three lists are declared as ArrayList rather than List, so any code assigning them
         * must supply an ArrayList. Each getter returns the stored list, or null.
         */
        private ArrayList<GoodsStockpriceSku> goodsStockpriceSkus;
        private ArrayList<GoodsScope> goodsScopes;
        private ArrayList<GoodsPic> goodsPics;
        
        public ArrayList<GoodsStockpriceSku> getGoodsStockpriceSkus() {
            return goodsStockpriceSkus;
        }
        
        public ArrayList<GoodsScope> getGoodsScopes() {
            return goodsScopes;
        }
        
        public Goods getGoods() {
            return goods;
        }
        
        public ArrayList<GoodsPic> getGoodsPics() {
            return goodsPics;
        }
        
        public String getGoodsCode() {
            return goodsCode;
        }
        
        public String getOnlineGoodsId() {
            return onlineGoodsId;
        }
        
        public String getAcFlag() {
            return acFlag;
        }
        
        public int getCouponCount() {
            return couponCount;
        }
        
        public String getPromotionCopy() {
            return promotionCopy;
        }
        
        public String getCouponText() {
            return couponText;
        }
        
        public String getCouponH5Url() {
            return couponH5Url;
        }
    }
    
    public static class GoodsPic implements Serializable {
        private String pic;
        
        public String getPic() {
            return pic;
        }
    }
    
    public static class Goods implements Serializable {
        private String status;
        private String name;
        
        public String getStatus() {
            return status;
        }
        
        public String getName() {
            return name;
        }
    }
    
    /**
     * Links an outlet to a goods code. This goodsCode can be compared with the goodsCode on Data,
     * but nothing here checks that they match.
     */
    public static class GoodsScope implements Serializable {
        private String outlet;
        private String goodsCode;
        
        public String getOutlet() {
            return outlet;
        }
        
        public String getGoodsCode() {
            return goodsCode;
        }
    }
    
    /**
     * price and num are strings, so they must be parsed before arithmetic; no unit is fixed here.
     */
    public static class GoodsStockpriceSku implements Serializable {
        private String id;
        private String price;
        private String num;
        
        public String getId() {
            return id;
        }
        
        public String getNum() {
            return num;
        }
        
        public String getPrice() {
            return price;
        }
    }
}
