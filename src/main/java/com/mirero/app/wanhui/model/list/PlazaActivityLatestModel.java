/*
 * Configures the generic list model for the latest plaza activities. PlazaActivityLatest is the
 * stored entity, and every request gets scid 0 and type 2 added to the caller's parameter map. The
 * entity list is taken from the parsed response without change, and cached results expire after 3
 * * 60 * 1000. The hot and come-soon activity models share the same scid and differ only in
 * sending type 1 and 3.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaActivityLatest;
import com.mirero.app.wanhui.model.columns.ActivityColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaActivityLatestList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaActivityLatestModel
        extends
        ListAbstractModel<PlazaActivityLatest, InfoAPIPlazaActivityLatestList, InfoAPIPlazaActivityLatestList.InfoAPIPlazaActivityLatestListResponse>
        implements ActivityColumns {

    public static final String sDefaultUrl = "plazaactivitylistlatest";

    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    private static final int VCOLUMN_STORE_CATEGORY = 0;

    /**
     * Sent as type; 1 is used for hot activities and 3 for come-soon activities.
     */
    private static final int VCOLUMN_ACTIVITY_SORT_TYPE = 2;

    public PlazaActivityLatestModel(Context context, SQLiteDatabase sqLiteDb,
            AbstractDaoMaster abstractDaoMaster) {
        super(context, sqLiteDb, abstractDaoMaster);
    }
    public class Response extends ModelResponse {
        // XXX unused response data
    }
    
    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected Class<PlazaActivityLatest> getDAOModelClassName() {
        return PlazaActivityLatest.class;
    }

    @Override
    protected InfoAPIPlazaActivityLatestList newAPIInstance(Map<String, Object> params) {
        // These puts modify the caller's map and replace any scid or type already there, so the
        // map must accept put.
        params.put("scid", VCOLUMN_STORE_CATEGORY);
        params.put("type", VCOLUMN_ACTIVITY_SORT_TYPE);
        return new InfoAPIPlazaActivityLatestList(params);
    }

    @Override
    protected List<PlazaActivityLatest> getAPIResponse(
            InfoAPIPlazaActivityLatestList.InfoAPIPlazaActivityLatestListResponse response) {
        // Returns the list field held by the response, not a copy.
        return response.mList;
    }

}
