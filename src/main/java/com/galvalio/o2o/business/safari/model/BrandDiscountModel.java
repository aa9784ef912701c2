package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌门店的一条优惠: 乐付(happypay)、活动(activity)或优惠券
 */
public class BrandDiscountModel implements BaseModel, Serializable {

    private String id;
    /** happypay / activity / coupon, see BrandDiscountType */
    private String type;
    private String title;
    private String desc;
    private String icon;
    private String starttime;
    private String endtime;
    private String price;
    private String costprice;
    /** 已领取数量 */
    private String receive;
    /** Store context copied from the list item on the client. */
    private String plazaId;
    private String storeId;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getPrice() {
        return price;
    }

    public String getCostprice() {
        return costprice;
    }

    public String getReceive() {
        return receive;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
