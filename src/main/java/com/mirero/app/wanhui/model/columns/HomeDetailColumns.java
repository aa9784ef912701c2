/*
 * Declares the home detail keys: a plaza id plus six list keys, for activities, coupons, food,
 * products, weekly recommendations and films.
 */
package com.mirero.app.wanhui.model.columns;

public interface HomeDetailColumns {
    String COLUMN_PLAZA_ID = "PlazaId";
    String COLUMN_ACTIVITY_LIST = "ActivityList";
    String COLUMN_COUPON_LIST = "CouponList";
    String COLUMN_FOOD_LIST = "FoodList";
    String COLUMN_PRODUCT_LIST = "ProductList";
    String COLUMN_WEEKLY_RECOMMEND_LIST = "WeeklyRecommendList";
    String COLUMN_FILM_LIST = "FilmList";
}
