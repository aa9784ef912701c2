/*
 * Supplies the user point list to ListAbstractModel. It builds a UserAPIUserPoint request from the
 * given parameters, returns the response's mList as UserPoint rows and keeps cached data for one
 * hour.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.UserPoint;
import com.mirero.app.wanhui.model.columns.UserPointColumns;
import com.mirero.app.wanhui.net.UserAPIUserPoint;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class UserPointModel extends ListAbstractModel<UserPoint,
               UserAPIUserPoint, UserAPIUserPoint.UserAPIUserPointResponse> implements UserPointColumns {

    /**
     * One hour, 3600000 ms, taken from DateUtils.HOUR_IN_MILLIS.
     */
    public static final long DEFAULT_CACHE_EXPIRED_TIME = android.text.format.DateUtils.HOUR_IN_MILLIS;
    public static final String sDefaultUrl = "userpointslist";

    public UserPointModel(Context context, SQLiteDatabase ddb, AbstractDaoMaster daoMaster) {
        super(context, ddb, daoMaster);

    }

    public class Response extends ModelResponse {
    }

    @Override
    protected Class<UserPoint> getDAOModelClassName() {
        return UserPoint.class;
    }

    /**
     * Parameters pass to the request unchanged, with no fixed values added.
     */
    @Override
    protected UserAPIUserPoint newAPIInstance(Map<String, Object> params) {
        return new UserAPIUserPoint(params);
    }

    @Override
    protected List<UserPoint> getAPIResponse(UserAPIUserPoint.UserAPIUserPointResponse response) {
        return response.mList;
    }

    /**
     * A new empty Response is returned on each call.
     */
    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected long getCacheExpiredTime() {
        return DEFAULT_CACHE_EXPIRED_TIME;
    }
}
