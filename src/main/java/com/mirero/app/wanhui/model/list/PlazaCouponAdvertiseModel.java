/*
 * Configures the generic list model for coupon advertisements in a plaza. PlazaCouponAdvertise is
 * the stored entity, and the caller's parameter map gets type 3 before the request object is made.
 * The entity list is returned straight from the parsed response, and cached results expire after 3
 * * 60 * 1000. PlazaAdvertiseModel and PlazaActivityAdvertiseModel use the same steps with type 1
 * and 2.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaCouponAdvertise;
import com.mirero.app.wanhui.model.columns.AdvertiseColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaCouponAdvertiseList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaCouponAdvertiseModel
        extends
        ListAbstractModel<PlazaCouponAdvertise, InfoAPIPlazaCouponAdvertiseList, InfoAPIPlazaCouponAdvertiseList.InfoAPIPlazaCouponAdvertiseListResponse>
        implements AdvertiseColumns {

    public static final String sDefaultUrl = "plazacouponadvertiselist";

    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * Sent as type; 1 and 2 are sent by the other two advertisement models.
     */
    private static final int VCOLUMN_ADVERTISE_TYPE = 3;

    public PlazaCouponAdvertiseModel(Context context, SQLiteDatabase sqLiteDb,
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
    protected Class<PlazaCouponAdvertise> getDAOModelClassName() {
        return PlazaCouponAdvertise.class;
    }

    @Override
    protected InfoAPIPlazaCouponAdvertiseList newAPIInstance(Map<String, Object> params) {
        // put writes into the caller's map and replaces any type value already there, so 3 is
        // always sent.
        params.put("type", VCOLUMN_ADVERTISE_TYPE);
        return new InfoAPIPlazaCouponAdvertiseList(params);
    }

    @Override
    protected List<PlazaCouponAdvertise> getAPIResponse(
            InfoAPIPlazaCouponAdvertiseList.InfoAPIPlazaCouponAdvertiseListResponse response) {
        // No copy is made; callers get the response's list field.
        return response.mList;
    }

}
