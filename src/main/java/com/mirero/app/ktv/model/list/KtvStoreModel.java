/*
 * Configures ListAbstractModel for the KTV store list: KtvStore entities cached for seven days,
 * InfoAPIKtvStore requests built from the params map, and the response's mList returned unchanged.
 * It yields the same KtvStore type that RemoteModel holds as the current store.
 */
package com.mirero.app.ktv.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.ktv.model.columns.KtvStoreColumns;
import com.mirero.app.ktv.net.InfoAPIKtvStore;
import com.mirero.app.wanhui.dao.KtvStore;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class KtvStoreModel
        extends ListAbstractModel<KtvStore, InfoAPIKtvStore, InfoAPIKtvStore.InfoAPIKtvStoreResponse>
        implements KtvStoreColumns{

    /**
     * 604,800,000 ms: 7*24*60*60*1000 evaluated in int, below its 2,147,483,647 limit.
     */
    public static final long sDefaultCacheExpiredTime = 7 * 24 * 60 * 60 * 1000;
    public static final String sDefaultUrl = "ktvstore";

    public class Response extends ModelResponse {
    }

    public KtvStoreModel(Context context, SQLiteDatabase sqLiteDatabase, AbstractDaoMaster abstractDaoMaster) {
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
    protected Class<KtvStore> getDAOModelClassName() {
        return KtvStore.class;
    }

    /**
     * The same "cityid" string as KtvStoreDetailModel.VCOLUMN_CITY_ID.
     */
    public static final String VCOLUMN_CITY_ID = "cityid";

    @Override
    protected InfoAPIKtvStore newAPIInstance(Map<String, Object> params) {
        return new InfoAPIKtvStore(params);
    }

    /**
     * No copy or filtering; the list the response holds is the result.
     */
    @Override
    protected List<KtvStore> getAPIResponse(InfoAPIKtvStore.InfoAPIKtvStoreResponse response) {
        return response.mList;
    }
}
