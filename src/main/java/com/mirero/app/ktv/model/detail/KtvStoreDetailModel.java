/*
 * Caches single KTV store detail records on top of DetailAbstractModel. The overrides give the
 * base class its cache lifetime and a size cap of 500, the entity class, a factory for the
 * InfoAPIKtvStoreDetail request, and the way to take the detail out of the API response. Records
 * are keyed by company id, and new rows start with a hit count of zero.
 */
package com.mirero.app.ktv.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.ktv.model.columns.KtvStoreColumns;
import com.mirero.app.ktv.net.InfoAPIKtvStoreDetail;
import com.mirero.app.wanhui.dao.KtvStoreDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class KtvStoreDetailModel extends
		DetailAbstractModel<KtvStoreDetail, InfoAPIKtvStoreDetail, InfoAPIKtvStoreDetail.InfoAPIKtvStoreDetailResponse>
		implements KtvStoreColumns {

	/**
	 * Seven days in ms: 7*24*60*60*1000 = 604,800,000, computed in int and within its range before
	 * widening to long.
	 */
	public static final long sDefaultCacheExpiredTime = 7 * 24 * 60 * 60
			* 1000;
	public static final String sDefaultUrl = "ktvstoredetail";

	/**
	 * Empty ModelResponse subclass; getProviderResponse returns a new one on each call.
	 */
	public class Response extends ModelResponse {

	}

	public KtvStoreDetailModel(Context context,
			SQLiteDatabase sqLiteDatabase,
			AbstractDaoMaster abstractDaoMaster) {
		super(context, sqLiteDatabase, abstractDaoMaster);
	}

	@Override
	protected long getCacheExpiredTime() {
		return sDefaultCacheExpiredTime;
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected KtvStoreDetail getAPIResponse(
			InfoAPIKtvStoreDetail.InfoAPIKtvStoreDetailResponse response) {
		return response.mDetail;
	}

	@Override
	protected Class<KtvStoreDetail> getDAOModelClassName() {
		return KtvStoreDetail.class;
	}

	public static final String VCOLUMN_CITY_ID = "cityid";
	public static final String VCOLUMN_KTV_ID = "companyid"; //ktv的id

	@Override
	protected InfoAPIKtvStoreDetail newAPIInstance(Map<String, Object> params) {
		return new InfoAPIKtvStoreDetail(params);
	}

	/**
	 * Must agree with getModelDistinctValue: the CompanyId column is matched against
	 * getCompanyId().
	 */
	@Override
	protected String getDistinctColumnName() {
		return COLUMN_COMPANY_ID;
	}

	@Override
	protected String getModelDistinctValue(KtvStoreDetail model) {
		return model.getCompanyId();
	}

	@Override
	protected void insertModel(
			AbstractDao<KtvStoreDetail, Long> dao, KtvStoreDetail model) {
		 model.setHitCount(0);
        dao.insertInTx(model);
	}

	@Override
	protected void updateModel(
			AbstractDao<KtvStoreDetail, Long> dao, KtvStoreDetail model, long rowId) {
		  // The row id is written onto the model first, so dao.update targets the row identified
		  // by rowId.
		  model.setId(rowId);
	      dao.update(model);
	}

	@Override
	protected long getCacheMaximumCount() {
		return 500;
	}

}
