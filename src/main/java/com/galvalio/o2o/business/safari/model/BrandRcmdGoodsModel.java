/*
 * A product shown both in recommendation entries and in a brand's new-products list. It keeps two
 * parallel sets of id, name, picture and price strings (goodsId/goodId, goodsName/goodName and so
 * on), each read by its own getter. Nothing here copies one set into the other.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 限时推荐Item的商品
 *
 */
public class BrandRcmdGoodsModel implements BaseModel, Serializable {
    private String goodsId;
    private String pics;
    private String goodsName;
    private String price;

    private String goodId;
    private String goodName;
    private String goodPic;
    private String goodprice;

    private String brandId;
    /**
     * The only mutable field is this scroll offset, stored with the item and defaulting to 0.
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
