/*
 * Column name constants for a product sold at a cinema: id, city and cinema, flag, name, price and
 * discount price, point cost and point availability, photo, inventory and description.
 */
package com.mirero.app.cinema.model.columns;

public interface CinemaProductColumns {

    String COLUMN_PRODUCT_ID = "ProductId";

    String COLUMN_CITY_ID = "CityId";

    String COLUMN_CINEMA_ID = "CinemaId";

    String COLUMN_PRODUCT_FLAG = "ProductFlag";

    String COLUMN_PRODUCT_NAME = "ProductName";

    String COLUMN_PRODUCT_PRICE = "ProductPrice";

    String COLUMN_PRODUCT_DISCOUNT_PRICE = "ProductDiscountPrice";

    String COLUMN_PRODUCT_COST_POINT = "ProductCostPoint";

    /**
     * The value is "IsPointAvailable", with no Product prefix, unlike the other values here.
     */
    String COLUMN_PRODUCT_POINT_AVAILABLE = "IsPointAvailable";

    String COLUMN_PRODUCT_PHOTO = "ProductPhoto";

    String COLUMN_PRODUCT_INVENTORY = "ProductInventory";

    String COLUMN_PRODUCT_DESCRIPTION = "ProductDescription";
}
