/*
 * Column-name constants for room records, inherited by KtvRoomModel; its company id name matches
 * KtvStoreColumns.COLUMN_COMPANY_ID.
 */
package com.mirero.app.ktv.model.columns;

public interface KtvRoomColumns {
	public static final String COLUMN_BIZ_BUCKET_NAME = "BizBucketName";
	public static final String COLUMN_BUSINESS_DATE = "BusinessDate";
	public static final String COLUMN_COMPANY_ID = "CompanyId";
	public static final String COLUMN_BEGIN_TIME = "BeginTime";
	public static final String COLUMN_END_TIME = "EndTime";
	public static final String COLUMN_ROOM_INFO_LIST = "RoomInfoList";
}
