package com.mirero.app.wanhui.model.columns;

/**
 * 店铺详情数据表字段
 * StoreDetail
 */
public interface StoreDetailColumns {

  /** 店铺描述 */
  public static final String COLUMN_BUSINESS_DESCRIPTION = "BusinessDescription";

  /** 店铺所在楼层描述 */
  public static final String COLUMN_STORE_FLOOR = "StoreFloor";

  /** 店铺X坐标 */
  public static final String COLUMN_STORE_XPOS = "StoreXPos";

  /** 店铺Y坐标 */
  public static final String COLUMN_STORE_YPOS = "StoreYPos";

  /** 地图上的店铺ID */
  public static final String COLUMN_MAP_STORE_ID = "MapStoreId";

  /** 最新优惠券Id */
  public static final String COLUMN_LATEST_COUPON_ID = "LatestCouponID";

  /** 最新活动Id */
  public static final String COLUMN_LATEST_ACTIVITY_ID = "LatestActivityID";

  /** 最新团购卷Id */
  public static final String COLUMN_LATEST_DEAL_ID = "LatestDealID";

  /** 最新产品Id */
  public static final String COLUMN_LATEST_PRODUCT_ID = "LatestProductID";
}
