/*
 * Wraps a list of product entries, each combining goods details with its brand's ID, name and
 * picture plus a jump address. The entry type is a non-static inner class, so it is tied to an
 * enclosing result object, and only getters are exposed.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 套装商品实体
 *
 */
public class BigBrandItemProductResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<SuitDressProductModel> data;

    public List<SuitDressProductModel> getData() {
        return data;
    }

    /**
     * Price and goodsId are kept as Strings, so numeric comparison or sorting needs parsing first.
     */
    public class SuitDressProductModel implements BaseModel, Serializable {
        private String goodsId; //商品ID
        private String goodsPic; //商品图片
        private String goodsName; //商品名称
        private String brandId; //品牌ID
        private String brandName;  //品牌名称
        private String brandPic; //品牌图片
        private String price; //商品价格
        private String url; //跳转地址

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

        public String getUrl() {
            return url;
        }
    }
}
