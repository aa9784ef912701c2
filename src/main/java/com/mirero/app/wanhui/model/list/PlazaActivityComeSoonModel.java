/*
 * Configures the generic list model for upcoming plaza activities. PlazaActivityComeSoon is the
 * stored entity, and each request carries scid 0 and type 3 on top of the caller's parameters. The
 * entity list is read from the parsed response. The hot and latest activity models send the same
 * scid with type 1 and 2, so only the type value sets these three request paths apart.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaActivityComeSoon;
import com.mirero.app.wanhui.model.columns.ActivityColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaActivityComeSoonList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaActivityComeSoonModel
        extends
        ListAbstractModel<PlazaActivityComeSoon, InfoAPIPlazaActivityComeSoonList, InfoAPIPlazaActivityComeSoonList.InfoAPIPlazaActivityComeSoonListResponse>
        implements ActivityColumns {

    public static final String sDefaultUrl = "plazaactivitylistcomesoon";

    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    private static final int VCOLUMN_STORE_CATEGORY = 0;

    /**
     * Sent as type: 3 here, 1 in PlazaActivityHotModel and 2 in PlazaActivityLatestModel.
     */
    private static final int VCOLUMN_ACTIVITY_SORT_TYPE = 3;

    public PlazaActivityComeSoonModel(Context context, SQLiteDatabase sqLiteDb,
            AbstractDaoMaster abstractDaoMaster) {
        super(context, sqLiteDb, abstractDaoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    public class Response extends ModelResponse {
        //XXX unused response data 
    }
    
    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<PlazaActivityComeSoon> getDAOModelClassName() {
        return PlazaActivityComeSoon.class;
    }

    @Override
    protected InfoAPIPlazaActivityComeSoonList newAPIInstance(Map<String, Object> params) {
        // Both puts run on the caller's map before the request object is built. They replace any
        // scid or type the caller supplied, and the values stay in the map afterwards.
        params.put("scid", VCOLUMN_STORE_CATEGORY);
        params.put("type", VCOLUMN_ACTIVITY_SORT_TYPE);
        return new InfoAPIPlazaActivityComeSoonList(params);
    }

    @Override
    protected List<PlazaActivityComeSoon> getAPIResponse(
            InfoAPIPlazaActivityComeSoonList.InfoAPIPlazaActivityComeSoonListResponse response) {
        // Callers receive the response's list field itself.
        return response.mList;
    }

}
