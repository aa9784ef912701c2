/*
 * Configures the generic list model for plaza deals. PlazaDeal is the stored entity, the caller's
 * parameter map is wrapped unchanged in the plaza deal list request, and the entity list is read
 * directly from the parsed response. Cached results expire after the fixed time below.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaDeal;
import com.mirero.app.wanhui.model.columns.DealColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaDealList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaDealModel extends
        ListAbstractModel<PlazaDeal, InfoAPIPlazaDealList, InfoAPIPlazaDealList.InfoAPIPlazaDealListResponse>
        implements DealColumns {

    public static final String sDefaultUrl = "plazadeallist";

    /**
     * 3 * 60 * 1000 = 180000, returned unchanged by getCacheExpiredTime; as milliseconds this is
     * three minutes.
     */
    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    public PlazaDealModel(Context context, SQLiteDatabase sqLiteDb,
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
    protected Class<PlazaDeal> getDAOModelClassName() {
        return PlazaDeal.class;
    }

    @Override
    protected InfoAPIPlazaDealList newAPIInstance(Map<String, Object> params) {
        // Nothing is added to the map, unlike FoodDealModel, which forces scid to 1, so all
        // request fields come from the caller.
        return new InfoAPIPlazaDealList(params);
    }

    @Override
    protected List<PlazaDeal> getAPIResponse(
            InfoAPIPlazaDealList.InfoAPIPlazaDealListResponse response) {
        // Returns the response's own list field rather than a copy.
        return response.mList;
    }

}
