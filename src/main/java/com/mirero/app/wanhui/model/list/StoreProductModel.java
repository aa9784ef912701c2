/*
 * Serves a list of StoreProduct records through ListAbstractModel. An InfoAPIStoreProductList is
 * built from the caller's argument map without changes, and the response's mList is returned as
 * the records. A three-minute cache lifetime is reported. A new inner Response is made on every
 * getProviderResponse call.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StoreProduct;
import com.mirero.app.wanhui.model.columns.ProductColumns;
import com.mirero.app.wanhui.model.columns.StoreLiteColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreProductList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class StoreProductModel
		extends
		ListAbstractModel<StoreProduct, InfoAPIStoreProductList, InfoAPIStoreProductList.InfoAPIStoreProductListResponse>
		implements ProductColumns,StoreLiteColumns {

	public static final String sDefaultUrl = "storeproductlist";
	public static final String VCOLUMN_STORE_ID = "sid";

	/**
	 * 3 * 60 * 1000 = 180,000 ms; this is int arithmetic widened to long, well inside the int
	 * range.
	 */
	public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

	public StoreProductModel(Context mContext, SQLiteDatabase sqLiteDatabase,
			AbstractDaoMaster daoMaster) {
		super(mContext, sqLiteDatabase, daoMaster);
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
	protected Class<StoreProduct> getDAOModelClassName() {
		return StoreProduct.class;
	}

	@Override
	protected InfoAPIStoreProductList newAPIInstance(
			Map<String, Object> arguments) {
		// Nothing is added to the map, so any store id or paging keys must already be present when
		// it arrives.
		return new InfoAPIStoreProductList(arguments);
	}

	@Override
	protected List<StoreProduct> getAPIResponse(
			InfoAPIStoreProductList.InfoAPIStoreProductListResponse response) {
		// The response's own list is returned, so the base class and the response share the same
		// object.
		return response.mList;
	}

	/**
	 * A non-static inner class: each instance keeps a reference to its enclosing model.
	 */
	public class Response extends ModelResponse {

	}
}
