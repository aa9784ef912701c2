/*
 * Holds a response whose data is a list of brands, each carrying its own product list. The whole
 * tree exposes getters only, so nothing in this code assigns or changes its fields. Both element
 * types are inner classes bound to an enclosing result instance.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌item品牌信息实体
 *
 */
public class BigBrandItemBrandResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<BigBrandItemBrandModel> data;

    public List<BigBrandItemBrandModel> getData() {
        return data;
    }

    /**
     * Non-static inner class: an instance can only exist alongside an enclosing
     * BigBrandItemBrandResultModel, and Java serialization of it also writes that enclosing
     * object.
     */
    public class BigBrandItemBrandModel implements BaseModel, Serializable {
        private String brandId;   //品牌ID
        private String brandPic;  //品牌图片
        private String bgPic; //品牌中事背景
        private String brandName; //品牌名称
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

    /**
     * Like the brand type, this is non-static and so is tied to an outer instance. It keeps price
     * as a String, so any arithmetic needs parsing first.
     */
    public class BigBrandItemBrandProducts implements BaseModel, Serializable {
        private String goodId; //商品ID
        private String brandId; //品牌ID
        private String pics; //图片
        private String goodsName; //商品名称
        private String price; //价格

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
