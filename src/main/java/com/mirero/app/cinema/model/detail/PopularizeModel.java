/*
 * Adapts a list of promotion records to the generic ListAbstractModel, overriding only expiry,
 * entity class, API creation and list extraction. Unlike the detail models, it declares no
 * distinct-key, insert, update or maximum-count overrides. PROJECTIONS fixes the column order of a
 * query, and the *_COLUMN_INDEX constants point into that order. The static buildCursor relies on
 * those indices to turn the current cursor row into a Popularize object. The list itself comes
 * from the response's mList field.
 */
package com.mirero.app.cinema.model.detail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import com.mirero.app.cinema.dao.Popularize;
import com.mirero.app.cinema.model.columns.PopularizeColumns;
import com.mirero.app.cinema.net.InfoAPIPopularize;
import com.mirero.app.cinema.net.InfoAPIPopularize.InfoAPIPopularizeResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

/**
* 获取影片活动列表
*/
public class PopularizeModel extends ListAbstractModel<
        Popularize, InfoAPIPopularize, InfoAPIPopularizeResponse>
    implements PopularizeColumns{

    public static final String sDefaultUrl = "presalefilm";
    /**
     * 15 × 60,000 = 900,000 ms, reported by getCacheExpiredTime.
     */
    public static final long sDefaultCacheExpiredTime = DateUtils.MINUTE_IN_MILLIS * 15;

    public static final String VCOLUMN_SESSION_ID = "sessionid";

    /**
     * Order matters: each *_COLUMN_INDEX constant below is a position in this array, so inserting
     * or reordering a name shifts every index after it.
     */
    public static final String[] PROJECTIONS = {

        "_id",
        "PopularizeId",
        "Type",
        "Description",
        "Image",
        "Url",
        "Position"
    };

    /**
     * Index 0 is "_id", which buildCursor does not read. The indices follow PROJECTIONS, so for
     * example index 2 is "Type" and index 6 is "Position".
     */
    public static final int COLUMN_POPULARIZE_ID_COLUMN_INDEX = 1;
    public static final int COLUMN_TYPE_COLUMN_INDEX = 2;
    public static final int COLUMN_DESCRIPTION_COLUMN_INDEX = 3;
    public static final int COLUMN_IMAGE_COLUMN_INDEX = 4;
    public static final int COLUMN_URL_COLUMN_INDEX = 5;
    public static final int COLUMN_POSITION_COLUMN_INDEX = 6;


    public PopularizeModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected Class<Popularize> getDAOModelClassName() {
        return Popularize.class;
    }

    @Override
    protected InfoAPIPopularize newAPIInstance(
            Map<String, Object> params) {
        // The parameter map is not passed on; the API object is built with no arguments.
        return new InfoAPIPopularize();
    }

    @Override
    protected List<Popularize> getAPIResponse(InfoAPIPopularizeResponse response) {
        // Returns the mList field of the response as the list to store.
        return response.mList;
    }

    /**
     * Reads whatever row the cursor is currently on and never moves it, so the caller must
     * position the cursor first. A null or empty cursor yields null instead of an object.
     */
    public static Popularize buildCursor(Cursor c) {
        Popularize item = null;

        if (c != null && c.getCount() != 0) {
            item = new Popularize();
            item.setPopularizeId(c.getString(COLUMN_POPULARIZE_ID_COLUMN_INDEX));
            // Type and Position are read as ints; the other four fields are read as strings.
            item.setType(c.getInt(COLUMN_TYPE_COLUMN_INDEX));
            item.setDescription(c.getString(COLUMN_DESCRIPTION_COLUMN_INDEX));
            item.setImage(c.getString(COLUMN_IMAGE_COLUMN_INDEX));
            item.setUrl(c.getString(COLUMN_URL_COLUMN_INDEX));
            item.setPosition(c.getInt(COLUMN_POSITION_COLUMN_INDEX));
        }
        return item;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Empty inner ModelResponse subclass; a new one is created on each getProviderResponse call.
     */
    public class Response extends ModelResponse {

    }
}
