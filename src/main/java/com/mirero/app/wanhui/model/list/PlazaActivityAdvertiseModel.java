/*
 * Configures the generic list model for plaza activity advertisements. PlazaActivityAdvertise is
 * the stored entity, and each request is built from the caller's parameter map with type forced to
 * 2. The entity list is read directly from the parsed response and uses the same 3 * 60 * 1000
 * expiry as the other list models here. PlazaAdvertiseModel and PlazaCouponAdvertiseModel have the
 * same shape but send type 1 and 3, so on the request side the type value is what separates the
 * three advertisement lists.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaActivityAdvertise;
import com.mirero.app.wanhui.model.columns.AdvertiseColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaActivityAdvertiseList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaActivityAdvertiseModel
        extends
        ListAbstractModel<PlazaActivityAdvertise, InfoAPIPlazaActivityAdvertiseList, InfoAPIPlazaActivityAdvertiseList.InfoAPIPlazaActivityAdvertiseListResponse>
        implements AdvertiseColumns {

    public static final String sDefaultUrl = "plazaactivityadvertiselist";

    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    private static final int VCOLUMN_ADVERTISE_TYPE = 2;

    public PlazaActivityAdvertiseModel(Context context, SQLiteDatabase sqLiteDb,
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
    protected Class<PlazaActivityAdvertise> getDAOModelClassName() {
        return PlazaActivityAdvertise.class;
    }

    @Override
    protected InfoAPIPlazaActivityAdvertiseList newAPIInstance(Map<String, Object> params) {
        // put changes the caller's map in place and overwrites any type entry it already had, so
        // the value 2 always wins.
        params.put("type", VCOLUMN_ADVERTISE_TYPE);
        return new InfoAPIPlazaActivityAdvertiseList(params);
    }

    @Override
    protected List<PlazaActivityAdvertise> getAPIResponse(
            InfoAPIPlazaActivityAdvertiseList.InfoAPIPlazaActivityAdvertiseListResponse response) {
        // Returns the response's own list field, not a copy.
        return response.mList;
    }

}
