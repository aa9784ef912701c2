/*
 * Column names for dish records, with the exact key string for each field.
 */
package com.mirero.app.wanhui.model.list;

public interface DishesColumns {

	public static final String COLUMN_DISHES_ID = "DishesId";
	public static final String COLUMN_STORE_ID = "StoreId";
	public static final String COLUMN_CATEGORY = "Category";
	public static final String COLUMN_NAME = "Name";
	public static final String COLUMN_PHOTO = "Photo";
	public static final String COLUMN_PRICE = "Price";
	public static final String COLUMN_DISCOUNT_PRICE = "DiscountPrice";
	public static final String COLUMN_SHORT_NAME = "ShortName";
	public static final String COLUMN_DESCRIPTION = "Description";

	/**
	 * These two VCOLUMN keys use short lowercase strings, unlike the capitalised COLUMN keys
	 * above, so they do not match the StoreId or Category names.
	 */
	public static final String VCOLUMN_STORE_ID			= "sid";
	public static final String VCOLUMN_CATEGORY_ID		= "mcid";
}
