/*
 * Adapts store food details to DetailAbstractModel. An InfoAPIStoreFoodDetail request is built
 * from the request map, its mDetail becomes the StoreFoodDetail entity, and rows are matched on
 * StoreId. Inserts zero the hit count, and updates reuse the local id.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StoreFoodDetail;
import com.mirero.app.wanhui.model.columns.StoreFoodColumns;
import com.mirero.app.wanhui.model.columns.StoreFoodDetailColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreFoodDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class StoreFoodDetailModel
        extends
        DetailAbstractModel<StoreFoodDetail, InfoAPIStoreFoodDetail, InfoAPIStoreFoodDetail.InfoAPIStoreFoodDetailResponse>
        implements StoreFoodColumns, StoreFoodDetailColumns {

    public static final String sDefaultUrl = "storefooddetail";

    /**
     * 7 * 24 * 60 * 60 * 1000L = 604,800,000 ms, which is seven days. The final multiplication by
     * 1000L is done in long.
     */
    public static final long sDefaultCacheExpiredTime = 7 * 24 * 60 * 60 * 1000L;

    public static final String VCOLUMN_STORE_ID = "sid";

    public StoreFoodDetailModel(final Context context,
            final SQLiteDatabase sqLiteDatabase,
            final AbstractDaoMaster dbMaster) {
        super(context, sqLiteDatabase, dbMaster);
    }

    @Override
    protected Class<StoreFoodDetail> getDAOModelClassName() {
        return StoreFoodDetail.class;
    }

    @Override
    protected InfoAPIStoreFoodDetail newAPIInstance(
            final Map<String, Object> requestValues) {
        return new InfoAPIStoreFoodDetail(requestValues);
    }

    @Override
    protected StoreFoodDetail getAPIResponse(
            final InfoAPIStoreFoodDetail.InfoAPIStoreFoodDetailResponse apiResponse) {
        return apiResponse.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "StoreId";
    }

    @Override
    protected String getModelDistinctValue(StoreFoodDetail model) {
        // The store id is returned without conversion, so a null id gives a null key.
        return model.getStoreId();
    }

    @Override
    protected void insertModel(
            AbstractDao<StoreFoodDetail, Long> abstractDao,
            final StoreFoodDetail model) {
        // The hit count begins at 0 on each insert.
        model.setHitCount(0);

        abstractDao.insertInTx(model);
    }

    @Override
    protected void updateModel(
            final AbstractDao<StoreFoodDetail, Long> abstractDao,
            final StoreFoodDetail model,
            final long localId) {
        // greenDAO updates by primary key, so the local id is copied onto the object first.
        model.setId(localId);

        abstractDao.updateInTx(model);
    }

    @Override
    protected long getCacheMaximumCount() {
        return 500;
    }

    /**
     * Empty subclass whose type marks responses from this model.
     */
    public class Response extends ModelResponse {
    }

    @Override
    protected ModelResponse getProviderResponse() {
        // Returns a new instance on every call, so no response object is shared between calls.
        return new Response();
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }
}
