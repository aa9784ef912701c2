/*
 * Configures the generic list model for plaza advertisements. PlazaAdvertise is the stored entity,
 * each request is built from the caller's parameter map with type forced to 1, and the entity list
 * is read directly from the parsed response. The activity and coupon advertisement models send
 * type 2 and 3 through the same pattern. Cached results use the shared 3 * 60 * 1000 expiry.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaAdvertise;
import com.mirero.app.wanhui.model.columns.AdvertiseColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaAdvertiseList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaAdvertiseModel
        extends
        ListAbstractModel<PlazaAdvertise, InfoAPIPlazaAdvertiseList, InfoAPIPlazaAdvertiseList.InfoAPIPlazaAdvertiseListResponse>
        implements AdvertiseColumns {

    public static final String sDefaultUrl = "plazaadvertiselist";

    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * Sent as type; 2 and 3 belong to the activity and coupon advertisement models.
     */
    private static final int VCOLUMN_ADVERTISE_TYPE = 1;

    public PlazaAdvertiseModel(Context context, SQLiteDatabase sqLiteDb,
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
    protected Class<PlazaAdvertise> getDAOModelClassName() {
        return PlazaAdvertise.class;
    }

    @Override
    protected InfoAPIPlazaAdvertiseList newAPIInstance(Map<String, Object> params) {
        // Overwrites any type the caller placed in the map, and changes that map in place.
        params.put("type", VCOLUMN_ADVERTISE_TYPE);
        return new InfoAPIPlazaAdvertiseList(params);
    }

    @Override
    protected List<PlazaAdvertise> getAPIResponse(
            InfoAPIPlazaAdvertiseList.InfoAPIPlazaAdvertiseListResponse response) {
        // Returns the response's own list field.
        return response.mList;
    }

}
