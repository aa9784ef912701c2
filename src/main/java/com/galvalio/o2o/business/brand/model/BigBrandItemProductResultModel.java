/*
 * Holds a response whose data is a flat list of products, each carrying its own brand id, name and
 * picture, unlike the brand-then-products nesting in BigBrandItemBrandResultModel. The entry type
 * is a non-static inner class tied to an enclosing instance, and every field is read through a
 * getter only.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class BigBrandItemProductResultModel extends BaseErrorModel implements DataModel, Serializable{

    private List<SuitDressProductModel> data;
    
    public List<SuitDressProductModel> getData() {
        return data;
    }
    
    public class SuitDressProductModel implements DataModel, Serializable{
        private String goodsId;
        private String goodsPic;
        private String goodsName;
        private String brandId;
        private String brandName;
        private String brandPic;
        /**
         * Kept as a string, so it must be parsed before any arithmetic.
         */
        private String price;
        
        public String getGoodsId() {
            return goodsId;
        }
        public String getGoodsPic() {
            return goodsPic;
        }
        public String getGoodsName() {
            return goodsName;
        }
        public String getBrandId() {
            return brandId;
        }
        public String getBrandName() {
            return brandName;
        }
        public String getBrandPic() {
            return brandPic;
        }
        public String getPrice() {
            return price;
        }
    }
}
