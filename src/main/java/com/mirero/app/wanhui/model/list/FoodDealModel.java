/*
 * Configures the generic list model for food deals. FoodDeal is named as the stored entity, and
 * each list request is built from the caller's parameter map after a fixed category is written
 * into it. The entity list is taken straight from the parsed response, and cached results get a
 * fixed expiry.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.FoodDeal;
import com.mirero.app.wanhui.model.columns.DealColumns;
import com.mirero.app.wanhui.net.InfoAPIFoodDealList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class FoodDealModel
        extends
        ListAbstractModel<FoodDeal, InfoAPIFoodDealList, InfoAPIFoodDealList.InfoAPIFoodDealListResponse>
        implements DealColumns {

    public static final String sDefaultUrl = "fooddeallist";

    /**
     * 3 * 60 * 1000 = 180000, which is three minutes when read as milliseconds;
     * getCacheExpiredTime returns it unchanged.
     */
    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";
    // category id sent with every food deal request
    private static final int VCOLUMN_CATEGORY_ID = 1;

    public FoodDealModel(Context context, SQLiteDatabase sqLiteDb,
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
    protected Class<FoodDeal> getDAOModelClassName() {
        return FoodDeal.class;
    }

    @Override
    protected InfoAPIFoodDealList newAPIInstance(Map<String, Object> params) {
        // Writes into the caller's map, so that map must accept put, and any scid value the caller
        // already set is replaced by 1.
        params.put("scid", VCOLUMN_CATEGORY_ID);
        return new InfoAPIFoodDealList(params);
    }

    @Override
    protected List<FoodDeal> getAPIResponse(
            InfoAPIFoodDealList.InfoAPIFoodDealListResponse response) {
        // Returns the response's own list field rather than a copy.
        return response.mList;
    }

}
