/*
 * Column names for store records, one constant per field with its exact key string, covering
 * location, floor, category, status and brand data. StoreFoodColumns extends this interface, so
 * every key here is also visible through it.
 */
package com.mirero.app.wanhui.model.list;

public interface StoreColumns {

  public static final String COLUMN_STORE_ID = "StoreId";

  public static final String COLUMN_PLAZA_ID = "PlazaId";

  public static final String COLUMN_NAME = "Name";

  public static final String COLUMN_PHOTO = "Photo";

  public static final String COLUMN_TELEPHONE = "Telephone";

  public static final String COLUMN_BUSINESS_ID = "BusinessId";

  /**
   * CategoryId and the BusinessCategoryId further down are separate keys, and the business
   * category also has a name key of its own.
   */
  public static final String COLUMN_CATEGORY_ID = "CategoryId";
  
  public static final String COLUMN_STORE_NUMBER = "StoreNumber";
  
  public static final String COLUMN_XPOS = "XPos";
  
  public static final String COLUMN_YPOS = "YPos";
  
  public static final String COLUMN_FLOOR = "Floor";
  
  public static final String COLUMN_BUSINESS_CATEGORY_NAME = "BusinessCategoryName";
  
  public static final String COLUMN_BUSINESS_CATEGORY_ID = "BusinessCategoryId";
  
  public static final String COLUMN_STATUS = "Status";
  
  public static final String COLUMN_ADDRESS = "Address";
  
  public static final String COLUMN_AVERAGE_COST = "AverageCost";
  
  public static final String COLUMN_QUANPIN = "QuanPin";
  
  /**
   * Keys added to this interface also become available through StoreFoodColumns.
   */
  public static final String COLUMN_BRAND_ID_LIST = "BrandIdList";

}
