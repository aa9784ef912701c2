/*
 * Column name constants for a coupon: id and code, type, sub-type and sub-type id, state, value
 * and cost, merchant id and name, supported films, begin, end and create dates, city and cinema,
 * and send date.
 */
package com.mirero.app.cinema.model.columns;

public interface CouponColumns {

    String COLUMN_COUPON_ID = "CouponId";

    String COLUMN_COUPON_CODE = "CouponCode";

    String COLUMN_COUPON_TYPE = "CouponType";

    /**
     * The sub-type values are plain "SubType" and "SubTypeId", the same strings CardColumns uses.
     */
    String COLUMN_COUPON_SUB_TYPE = "SubType";

    String COLUMN_COUPON_SUB_TYPE_ID = "SubTypeId";

    String COLUMN_COUPON_STATE = "State";

    String COLUMN_COUPON_VALUE = "Value";

    String COLUMN_COUPON_COST = "Cost";

    String COLUMN_MERCHANT_ID = "MerchantId";

    String COLUMN_MERCHANT_NAME = "MerchantName";

    String COLUMN_SUPPORT_FILMS = "SupportFilms";

    String COLUMN_BEGIN_DATE = "BeginDate";

    String COLUMN_END_DATE = "EndDate";
    
    String COLUMN_CREATE_DATE = "CreateDate";
    
    String COLUMN_CITY_ID = "CityId";

    String COLUMN_CINEMA_ID = "CinemaId";

    String COLUMN_SEND_DATE = "SendDate";

}
