/*
 * Column-name constants for KTV store records, inherited by KtvStoreModel, KtvStoreDetailModel,
 * KtvStoreActivityModel and KtvStoreCouponModel.
 */
package com.mirero.app.ktv.model.columns;

public interface KtvStoreColumns {
	/**
	 * KtvStoreDetailModel returns this as its distinct column and pairs it with each detail's
	 * company id; RemoteModel tells stores apart by company id.
	 */
	public static final String COLUMN_COMPANY_ID = "CompanyId";
	public static final String COLUMN_COMPANY_NAME = "CompanyName";
	public static final String COLUMN_COMPANY_FULL_NAME = "CompanyFullName";
	public static final String COLUMN_COMPANY_CODE = "CompanyCode";
	/**
	 * RemoteModel copies a store's city id and city name, through getCityId and getCityName, into
	 * the city it derives in setCurrentStore.
	 */
	public static final String COLUMN_CITY_ID = "CityId";
	public static final String COLUMN_CITY_NAME = "CityName";
	public static final String COLUMN_PLAZA_ID = "PlazaId";
	public static final String COLUMN_COMPANY_ADDRESS = "CompanyAddress";
	public static final String COLUMN_COMPANY_PHONE = "CompanyPhone";
	public static final String COLUMN_ROOM_COUNT = "RoomCount";
	public static final String COLUMN_ALIPAY_ACCOUNT = "AlipayAccount";
	public static final String COLUMN_ALIPAY_PARTNER_ID = "AlipayPartnerId";
	public static final String COLUMN_ALIPAY_SECURITY_CODE = "AlipaySecurityCode";
	public static final String COLUMN_STORE_ID = "StoreId";
	public static final String COLUMN_LATITUDE = "Latitude";
	public static final String COLUMN_LONGITUDE = "Longitude";
	public static final String COLUMN_STORE_PHOTO = "StorePhoto";
	public static final String COLUMN_MAP_ADDRESS = "MapAddress";
	
}
