/*
 * Caches one activity's detail fetched through InfoAPIActivityDetail by supplying the hooks
 * declared in DetailAbstractModel. newAPIInstance builds the request from a parameter map, and
 * getAPIResponse takes the ActivityDetail out of the parsed reply. getDistinctColumnName and
 * getModelDistinctValue pair the "ActivityId" column with the record's own activity id.
 * insertModel stores a new record with a zeroed hit count, while updateModel rewrites an existing
 * row under the row id it is given.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.ActivityDetail;
import com.mirero.app.wanhui.model.columns.ActivityColumns;
import com.mirero.app.wanhui.model.columns.ActivityDetailColumns;
import com.mirero.app.wanhui.net.InfoAPIActivityDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

/**
 * 活动详情Model
 *
 */
public class ActivityDetailModel
        extends
        DetailAbstractModel<ActivityDetail, InfoAPIActivityDetail, InfoAPIActivityDetail.InfoAPIActivityDetailResponse>
        implements ActivityColumns, ActivityDetailColumns {
    /** 活动详情Id，服务端使用 */
    public static final String VCOLUMN_ACTIVITY_ID = "aiid";

    /**
     * Request key for the plaza id, sent alongside the activity id key above.
     */
    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * Evaluates to 1 * 60 * 1 * 1000 = 60000 and is returned unchanged by getCacheExpiredTime.
     */
    public static final long sDefaultCacheExpiredTime = 1 * 60 * 1L * 1000L;

    /**
     * Public path segment for this resource; nothing inside this class reads it.
     */
    public static final String sDefaultUrl = "activityinfo";

    public ActivityDetailModel(Context context, SQLiteDatabase db,
                               AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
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
    protected Class<ActivityDetail> getDAOModelClassName() {
        return ActivityDetail.class;
    }

    @Override
    protected InfoAPIActivityDetail newAPIInstance(Map<String, Object> params) {
        return new InfoAPIActivityDetail(params);
    }

    @Override
    protected ActivityDetail getAPIResponse(
            InfoAPIActivityDetail.InfoAPIActivityDetailResponse response) {
        return response.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "ActivityId";
    }

    @Override
    protected String getModelDistinctValue(ActivityDetail newModel) {
        return newModel.getActivityId();
    }

    @Override
    protected void insertModel(AbstractDao<ActivityDetail, Long> dao,
                               ActivityDetail newModel) {
        // A newly stored detail starts its hit count at zero, whatever value the server object
        // carried.
        newModel.setHitCount(0);
        dao.insertInTx(newModel);
    }

    @Override
    protected void updateModel(AbstractDao<ActivityDetail, Long> dao,
                               ActivityDetail newModel, long oldModelId) {
        // The fresh object takes over the cached row's key, because greenDAO's update finds the
        // row by key; without this the update could not target the existing row.
        newModel.setId(oldModelId);
        dao.updateInTx(newModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        return 500L;
    }

    /**
     * Empty non-static inner class, so each instance from getProviderResponse holds a reference to
     * this model.
     */
    public class Response extends ModelResponse {

    }

}
