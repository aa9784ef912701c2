/*
 * Holds one coupon entry for the coupon list page as read-only strings, including the current and
 * original price and a sale count. Only the POI coordinates are turned into numbers, through
 * getPoiLong and getPoiLat. Every other field, plaza coordinates and prices included, comes back
 * as the stored string.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CouponListItemModel implements BaseModel, Serializable {
    /**
     * 优惠券id
     */
    private String id;
    /**
     * 优惠券标题
     */
    private String title;
    /**
     * 优惠券价格
     */
    private String price;
    /**
     * 优惠券副标题
     */
    private String subtitle;
    /**
     * 优惠券所属广场名称
     */
    private String plazaName;
    /**
     * 优惠券所属广场id
     */
    private String plazaId;
    /**
     * 优惠券图片
     */
    private String pic;
    /**
     * 优惠券开始时间
     */
    private String startDate;
    /**
     * 优惠券结束时间
     */
    private String endDate;
    /**
     * 广场经度
     */
    private String plazaLongitude;
    /**
     * 广场纬度
     */
    private String plazaLatitude;
    /**
     * POI经度
     */
    private String poiLong;
    /**
     * POI纬度
     */
    private String poiLat;

    private String cityId;

    private String oriPrice;
    
    private String saleNum;

    public String getCityId() {
        return cityId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returned as text, not a number, so compare it with getOriPrice only after parsing both.
     */
    public String getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getPlazaId() {
        return plazaId;
    }

    /**
     * 此处将String类型数据转化为Double型
     */
    public double getPoiLong() {
        try {
            // Parses text such as "31.23" to 31.23; the boxed Double is unboxed to the double
            // return type.
            return Double.valueOf(poiLong);
        } catch (Exception e) {
            e.printStackTrace();
            // Null or unparsable input such as "abc" ends here with a printed stack trace and 0,
            // which callers cannot tell apart from a real zero coordinate.
            return 0;
        }
    }

    public String getPlazaLongitude() {
        return plazaLongitude;
    }

    /**
     * 此处将String类型数据转化为Double型
     */
    public double getPoiLat() {
        try {
            return Double.valueOf(poiLat);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getPlazaLatitude() {
        return plazaLatitude;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getPic() {
        return pic;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSaleNum() {
        return saleNum;
    }
}
