/*
 * Serves store details under its own sDefaultUrl. It shares the StoreDetail entity, the
 * InfoAPIStoreDetail call and the StoreId key with StoreDetailModel, so records from either model
 * become the same entity type keyed by store id. Inserts zero the hit count, and updates reuse the
 * local id.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StoreDetail;
import com.mirero.app.wanhui.model.columns.StoreColumns;
import com.mirero.app.wanhui.model.columns.StoreDetailColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class POIStoreDetailModel extends
        DetailAbstractModel<StoreDetail, InfoAPIStoreDetail, InfoAPIStoreDetail.InfoAPIStoreDetailResponse>
        implements StoreColumns, StoreDetailColumns {

    public static final String sDefaultUrl = "poistoredetail";

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days. The product is computed in
     * int arithmetic and fits below 2,147,483,647 before it is widened to long.
     */
    public static final long sDefaultCacheExpiredTime = 7 * 24 * 60 * 60 * 1000;

    public static final String VCOLUMN_STORE_ID = "sid";

    public POIStoreDetailModel(final Context context,
            final SQLiteDatabase sqLiteDatabase,
            final AbstractDaoMaster dbMaster) {
        super(context, sqLiteDatabase, dbMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    public class Response extends ModelResponse {
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<StoreDetail> getDAOModelClassName() {
        return StoreDetail.class;
    }

    @Override
    protected InfoAPIStoreDetail newAPIInstance(
            final Map<String, Object> requestValues) {
        return new InfoAPIStoreDetail(requestValues);
    }

    @Override
    protected StoreDetail getAPIResponse(
            final InfoAPIStoreDetail.InfoAPIStoreDetailResponse apiResponse) {
        // Only mDetail is kept from the response.
        return apiResponse.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "StoreId";
    }

    @Override
    protected String getModelDistinctValue(final StoreDetail storeDetailModel) {
        // The store id is returned without conversion, so a null id becomes a null key.
        return storeDetailModel.getStoreId();
    }

    @Override
    protected void insertModel(
            final AbstractDao<StoreDetail, Long> abstractDao,
            final StoreDetail storeDetailModel) {
        // The hit count is reset to 0 before the transactional insert.
        storeDetailModel.setHitCount(0);

        abstractDao.insertInTx(storeDetailModel);
    }

    @Override
    protected void updateModel(
            final AbstractDao<StoreDetail, Long> abstractDao,
            final StoreDetail storeDetailModel,
            final long localId) {
        // Without the local id, greenDAO's key-based updateInTx would not address the cached row.
        storeDetailModel.setId(localId);

        abstractDao.updateInTx(storeDetailModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        return 500;
    }
}
