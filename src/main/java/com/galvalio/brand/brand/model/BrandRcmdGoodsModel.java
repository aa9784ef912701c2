/*
 * Holds one product's data, plus a scrollY value that callers can change after loading.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌新品
 */
public class BrandRcmdGoodsModel implements BaseModel, Serializable {
    private String brandId;
    private String goodId;
    private String goodName;
    private String goodPic;

    /**
     * Two naming sets coexist: goodId, goodName, goodPic and goodprice beside goodsId, goodsName,
     * pics and price. Each getter returns only its own field with no fallback, so reading the set
     * the source left empty yields null.
     */
    private String goodprice;
    private String goodsId;
    private String goodsName;
    private String pics;
    private String price;

    /**
     * scrollY is the only field with a setter; it starts at 0 and is not tied to any other field.
     */
    private int scrollY;

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public String getGoodsId() {
        return goodsId;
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

    public String getGoodPic() {
        return goodPic;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodprice() {
        return goodprice;
    }
}
