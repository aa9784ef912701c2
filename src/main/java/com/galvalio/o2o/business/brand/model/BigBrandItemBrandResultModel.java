/*
 * Holds a response whose data is a list of brands, each with its pictures, name and a nested list
 * of products. Both entry types are non-static inner classes, so each instance keeps a reference
 * to an enclosing BigBrandItemBrandResultModel, and Java serialization writes that enclosing
 * object too. Every field has a getter and no setter.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

/**
 * 大牌入场：每下经营的商品
 * 
 */
public class BigBrandItemBrandResultModel extends BaseErrorModel implements DataModel, Serializable{
    private List<BigBrandItemBrandModel> data;

    public List<BigBrandItemBrandModel> getData() {
        return data;
    }
    

    public class BigBrandItemBrandModel implements DataModel,Serializable{
        private String brandId;
        private String brandPic;
        private String bgPic;
        private String brandName;
        /**
         * Each product repeats brandId as well, so a product can be matched to its brand without
         * going through this parent entry.
         */
        private List<BigBrandItemBrandProducts> products;
        
        public String getBrandId() {
            return brandId;
        }
        public String getBrandPic() {
            return brandPic;
        }
        public String getBgPic() {
            return bgPic;
        }
        public String getBrandName() {
            return brandName;
        }
        public List<BigBrandItemBrandProducts> getProducts() {
            return products;
        }
    }
    
    public class BigBrandItemBrandProducts implements DataModel,Serializable{
        private String goodId;
        private String pics;
        private String goodsName;
        /**
         * The price is text, not a number; parse it before any comparison or sum.
         */
        private String price;
        private String brandId;
        
        public String getGoodId() {
            return goodId;
        }
        public String getBrandId() {
            return brandId;
        }
        public String getPics() {
            return pics;
        }
        public String getGoodsName() {
            return goodsName;
        }
        public String getPrice() {
            return price;
        }
        
    }

}
