/*
 * Store keys plus three food-store keys for reservation support, takeout support and a blackboard
 * field, with every StoreColumns key inherited.
 */
package com.mirero.app.wanhui.model.list;

public interface StoreFoodColumns extends StoreColumns {
  
  public static final String COLUMN_SUPPORT_RESERVATION = "SupportReservation";
  
  public static final String COLUMN_SUPPORT_TAKEOUT = "SupportTakeout";
  
  public static final String COLUMN_BLACKBOARD = "BlackBoard";
}
