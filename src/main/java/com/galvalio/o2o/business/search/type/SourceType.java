/*
 * Lists the source a view is opened from: a city or plaza alone, or one joined with a sub-section.
 * Each carries a lowercase, hyphenated string that getValue returns.
 */
package com.galvalio.o2o.business.search.type;

/**
 * 来源类型
 */
public enum  SourceType {
    
    /** 城市 **/
    CITY("city"),
    /** 广场 **/
    PLAZA("plaza"),
    /** 广场-店铺**/
    PLAZA_STORE("plaza-store"),
    /** 城市-品牌**/
    CITY_BRAND("city-brand"),
    /** 城市-生活**/
    CITY_LIFE("city-life"),
    /** 城市-商场**/
    CITY_MALL("city-mall"),
    /** 城市-专柜**/
    CITY_SHOPPE("city-shoppe"),
    /** 城市-店铺**/
    CITY_STORE("city-store"),
    /** 城市-美食**/
    CITY_FOOD("city-food"),
    /** 城市-购物**/
    CITY_SHOPPING("city-shopping"),
    /** 城市-商品**/
    CITY_ITEM("city-item"),
    /** 城市-优惠券**/
    CITY_COUPON("city-coupon"),
    /** 城市-乐符**/
    CITY_LEFU("city-lefu"),
    /** 城市-地图**/
    CITY_MAP("city-map"),
    /** 城市-电影**/
    CITY_MOVIE("city-movie"),
    /** 城市-亲子**/
    CITY_PARENTING("city-parenting");
    
    /**
     * This enum offers no reverse lookup from a string to a constant; it only hands out this
     * string.
     */
    private String value;
    
    SourceType(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
}
