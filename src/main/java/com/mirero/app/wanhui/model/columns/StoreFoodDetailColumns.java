package com.mirero.app.wanhui.model.columns;

/** 
 * 美食店铺详情数据表字段
 *
 */
public interface StoreFoodDetailColumns {

	/** 商户描述 */
	public static final String COLUMN_BUSINESS_DESCRIPTION = "BusinessDescription";

	/** 所在楼层 */
	public static final String COLUMN_STORE_FLOOR = "StoreFloor";

	/** X横坐标 */
	public static final String COLUMN_STORE_XPOS = "StoreXPos";

	/** Y坐标 */
	public static final String COLUMN_STORE_YPOS = "StoreYPos";

	/** 地图Id */
	public static final String COLUMN_MAP_STORE_ID = "MapStoreId";

	/** 有效优惠券Id */
	public static final String COLUMN_LATEST_COUPON_ID = "LatestCouponID";

	/** 有效活动Id */
	public static final String COLUMN_LATEST_ACTIVITY_ID = "LatestActivityID";

	/** 有效团购Id */
	public static final String COLUMN_LATEST_DEAL_ID = "LatestDealID";

	/** 有效产品 */
	public static final String COLUMN_LATEST_PRODUCT_ID = "LatestProductID";

	/** 外卖电话 */
	public static final String COLUMN_TAKEOUT_TELEPHONE = "TakeoutTelephone";

	/** 外卖提示 */
	public static final String COLUMN_TAKEOUT_NOTE = "TakeoutNote";

	/** 推荐的菜 */
	public static final String COLUMN_ADVERTISE_DISHES = "AdvertiseDishes";
}
