/*
 * Supplies the hooks ListAbstractModel needs to load CouponIndexStore rows. These are the entity
 * class, an InfoAPICouponIndexStore request made from the given parameter map, the response's
 * mList, a new Response per call and a five-minute cache lifetime. The methods hold no state of
 * their own, so their call order does not matter here.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.CouponIndexStore;
import com.mirero.app.wanhui.model.columns.StoreColumns;
import com.mirero.app.wanhui.net.InfoAPICouponIndexStore;
import com.mirero.app.wanhui.net.InfoAPICouponIndexStore.InfoAPICouponIndexStoreResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CouponIndexStoreModel
        extends ListAbstractModel<CouponIndexStore, InfoAPICouponIndexStore,
            InfoAPICouponIndexStore.InfoAPICouponIndexStoreResponse>
        implements StoreColumns {

    public static final String sDefaultUrl = "couponindexstore";
    /**
     * Public name of a parameter key; newAPIInstance in this class does not put this key into
     * params itself.
     */
    public static final String VCOLUMN_PLAZA_ID = "wpid";
    /**
     * Five minutes is 300000 milliseconds, longer than the one-minute lifetime of the consume and
     * order models.
     */
    public static final long sDefaultCacheExpiredTime = TimeUnit.MINUTES.toMillis(5);

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    public class Response extends ModelResponse {

    }

    public CouponIndexStoreModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<CouponIndexStore> getDAOModelClassName() {
        return CouponIndexStore.class;
    }

    @Override
    protected InfoAPICouponIndexStore newAPIInstance(Map<String, Object> params) {
        return new InfoAPICouponIndexStore(params);
    }

    @Override
    protected List<CouponIndexStore> getAPIResponse(InfoAPICouponIndexStoreResponse response) {
        return response.mList;
    }

}
