/*
 * Gives ListAbstractModel what it needs to cache the KTV city list: a seven-day lifetime, the
 * KtvCity entity class, a factory that builds InfoAPIKtvCityList from the request params, and a
 * mapping that returns the response's mList as the cities. Unlike KtvStoreDetailModel, it sets no
 * distinct column, size cap or insert and update steps.
 */
package com.mirero.app.ktv.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.ktv.model.columns.KtvCityColumns;
import com.mirero.app.ktv.net.InfoAPIKtvCityList;
import com.mirero.app.wanhui.dao.KtvCity;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class KtvCityModel
        extends ListAbstractModel<KtvCity, InfoAPIKtvCityList,InfoAPIKtvCityList.InfoAPICityListResponse>
        implements KtvCityColumns {

    /**
     * 604,800,000 ms, which is 7 days computed in int.
     */
    public static final long sDefaultCacheExpiredTime = 7 * 24 * 60 * 60 * 1000;
    public static final String sDefaultUrl = "ktvcitylist";

    /**
     * Empty subclass; getProviderResponse returns a new one on each call.
     */
    public class Response extends ModelResponse {
    }

    public KtvCityModel(Context context, SQLiteDatabase sqLiteDatabase, AbstractDaoMaster abstractDaoMaster) {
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
     protected Class<KtvCity> getDAOModelClassName(){
        return KtvCity.class;
    }

    @Override
    protected InfoAPIKtvCityList newAPIInstance(Map<String, Object> params) {
        return new InfoAPIKtvCityList(params);
    }

    @Override
    protected List<KtvCity> getAPIResponse(
    		InfoAPIKtvCityList.InfoAPICityListResponse response) {
        return response.mList;
    }
}
