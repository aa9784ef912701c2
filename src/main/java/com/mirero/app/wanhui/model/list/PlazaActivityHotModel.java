/*
 * Configures the generic list model for hot plaza activities. PlazaActivityHot is the stored
 * entity, and the caller's parameter map is extended with scid 0 and type 1 before the request
 * object is made. The entity list comes straight from the parsed response, and cached results
 * expire after the fixed time below. Apart from the entity and request classes, only the type
 * value differs from the latest and come-soon activity models.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaActivityHot;
import com.mirero.app.wanhui.model.columns.ActivityColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaActivityHotList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaActivityHotModel
        extends
        ListAbstractModel<PlazaActivityHot, InfoAPIPlazaActivityHotList, InfoAPIPlazaActivityHotList.InfoAPIPlazaActivityHotListResponse>
        implements ActivityColumns {

    public static final String sDefaultUrl = "plazaactivitylisthot";

    /**
     * 3 * 60 * 1000 gives 180000, which getCacheExpiredTime returns as is.
     */
    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    private static final int VCOLUMN_STORE_CATEGORY = 0;
    
    /**
     * Sent as type: 1 here, 2 for latest and 3 for come-soon activities.
     */
    private static final int VCOLUMN_ACTIVITY_SORT_TYPE = 1;

    public PlazaActivityHotModel(Context context, SQLiteDatabase sqLiteDb,
            AbstractDaoMaster abstractDaoMaster) {
        super(context, sqLiteDb, abstractDaoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    public class Response extends ModelResponse {
        // XXX unused response data
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<PlazaActivityHot> getDAOModelClassName() {
        return PlazaActivityHot.class;
    }

    @Override
    protected InfoAPIPlazaActivityHotList newAPIInstance(Map<String, Object> params) {
        // The fixed values win over the caller's, because put replaces any existing scid or type
        // entry in the shared map.
        params.put("scid", VCOLUMN_STORE_CATEGORY);
        params.put("type", VCOLUMN_ACTIVITY_SORT_TYPE);

        return new InfoAPIPlazaActivityHotList(params);
    }

    @Override
    protected List<PlazaActivityHot> getAPIResponse(
            InfoAPIPlazaActivityHotList.InfoAPIPlazaActivityHotListResponse response) {
        // No copy is made; this is the response's own list.
        return response.mList;
    }

}
