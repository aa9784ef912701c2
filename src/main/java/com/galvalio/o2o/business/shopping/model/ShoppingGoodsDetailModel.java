package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 商品列表中的单个商品
 */
public class ShoppingGoodsDetailModel extends BaseErrorModel implements BaseModel, Serializable {

    private String goodsId;
    private String goodsName;
    private String goodsImageUrl;
    private String goodsMinPrice;
    private String goodsMaxPrice;
    /** 原价 */
    private String price;
    private String minDiscount;
    /** 角标图片地址 */
    private String tag;
    /** "1" 表示返利商品 */
    private String isRebate;
    /** "1" 表示预售商品 */
    private String presellFlag;
    private String storeId;
    private String plazaId;
    private String cityId;
    /** Shopping type stamped on the client by the list that shows the item. */
    private int type;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public String getGoodsMinPrice() {
        return goodsMinPrice;
    }

    public String getGoodsMaxPrice() {
        return goodsMaxPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getMinDiscount() {
        return minDiscount;
    }

    public String getTag() {
        return tag;
    }

    public String getIsRebate() {
        return isRebate;
    }

    public String getPresellFlag() {
        return presellFlag;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getCityId() {
        return cityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** 1-based place in the list that shows the item, set on the client. */
    private transient int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
