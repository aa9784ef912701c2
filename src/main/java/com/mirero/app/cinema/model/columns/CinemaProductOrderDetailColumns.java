/*
 * Column name constants for one line of a cinema product order: amount, order id and time, pickup
 * id and product code, package flag, product id and name, Price and DisPrice, sell time and SnId.
 */
package com.mirero.app.cinema.model.columns;

public interface CinemaProductOrderDetailColumns {

    String COLUMN_AMOUNT = "Amount";

    String COLUMN_ORDER_ID = "OrderId";

    String COLUMN_ORDER_TIME = "OrderTime";

    String COLUMN_PICKUP_ID = "PickupId";

    String COLUMN_PICKUP_PRODUCT_CODE = "PickupProductCode";

    String COLUMN_IS_PACKAGE = "IsPackage";

    String COLUMN_PRODUCT_ID = "ProductId";
    
    String COLUMN_PRODUCT_NAME = "ProductName";
    
    String COLUMN_PRICE = "Price";

    String COLUMN_DISPRICE = "DisPrice";

    String COLUMN_SELL_TIME = "SellTime";

    String COLUMN_SN_ID = "SnId";
}
