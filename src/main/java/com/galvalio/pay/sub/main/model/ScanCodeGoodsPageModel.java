/*
 * Serializable wrapper around one GoodsPageBean, which describes the product on a scanned code
 * page: merchant, order keys, title, description, price, sale flag, picture and quantity. All
 * fields are read-only through getters.
 */
package com.galvalio.pay.sub.main.model;

import java.io.Serializable;

public class ScanCodeGoodsPageModel implements Serializable{

    private GoodsPageBean goodsPageBean;
    
    public GoodsPageBean getGoodsPageBean() {
        return goodsPageBean;
    }

    public static class GoodsPageBean implements Serializable{
        
        private String merchantName;
        private String outOrderKey;
        /**
         * outOrderKey and orderToken are separate strings and are returned exactly as stored.
         */
        private String orderToken;
        private String goodsTitle;
        private String goodsDesc;
        /**
         * price and goodsNum are strings, so callers must parse them before any arithmetic.
         */
        private String price;
        /**
         * canSale is an int, so a missing value reads as 0; this class does no check on its value.
         */
        private int canSale;
        private String goodsPic;
        private String goodsNum;

        public String getMerchantName() {
            return merchantName;
        }

        public String getOutOrderKey() {
            return outOrderKey;
        }

        public String getOrderToken() {
            return orderToken;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getPrice() {
            return price;
        }

        public int getCanSale() {
            return canSale;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsNum() {
            return goodsNum;
        }
    }
}
