/*
 * String keys for a product bought with points: id, type, list and detail photos, point cost, and
 * sold and stock quantities.
 */
package com.mirero.app.cinema.model.columns;

public interface PointProductColumns {

    /**
     * Each value drops the Point word that the constant names carry.
     */
    public static final String COLUMN_POINT_PRODUCT_ID = "ProductId";

    public static final String COLUMN_POINT_PRODUCT_TYPE = "ProductType";

    public static final String COLUMN_POINT_PRODUCT_PHOTO = "ProductPhoto";

    public static final String COLUMN_POINT_PRODUCT_DETAIL_PHOTO = "ProductDetailPhoto";

    public static final String COLUMN_POINT_PRODUCT_COST_POINT = "ProductCostPoint";

    public static final String COLUMN_POINT_PRODUCT_SOLD_QTY = "ProductSoldQty";

    public static final String COLUMN_POINT_PRODUCT_STOCK_QTY = "ProductStockQty";
}
