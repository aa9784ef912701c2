package com.mirero.app.wanhui.model.columns;

/** 
 * 美食店铺列表数据表字段
 *
 */
public interface StoreFoodColumns extends StoreColumns {

	/** 是否支持外卖 */
	public static final String COLUMN_SUPPORT_TAKEOUT = "SupportTakeout";

	/** 是否支持预定 */
	public static final String COLUMN_SUPPORT_RESERVATION = "SupportReservation";

	/** 黑板报信息 */
	public static final String COLUMN_BLACKBOARD = "BlackBoard";

	/** 是否存在优惠 */
	public static final String COLUMN_HAS_COUPON = "HasCoupon";

	/** 是否存在活动 */
	public static final String COLUMN_HAS_ACTIVITY = "HasActivity";

	/** 是否存在团购 */
	public static final String COLUMN_HAS_DEAL = "HasDeal";
}
