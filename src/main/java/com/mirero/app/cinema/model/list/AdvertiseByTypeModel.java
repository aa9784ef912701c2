/*
 * Describes the advertise-by-type list for the shared ListAbstractModel base. It supplies the
 * cache lifetime, the AdvertiseByType entity class, a fresh response object and the list carried
 * by an API response. Two static helpers move rows in and out of SQLite: getContentValues turns an
 * entity into column-keyed values for writing, and buildCursor reads a row back by position.
 * buildCursor relies on PROJECTIONS and the index constants, so those must stay in step.
 */
package com.mirero.app.cinema.model.list;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.AdvertiseByType;
import com.mirero.app.cinema.model.columns.AdvertiseColumns;
import com.mirero.app.cinema.net.InfoAPIAdvertiseByType;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class AdvertiseByTypeModel
        extends
        ListAbstractModel<AdvertiseByType, InfoAPIAdvertiseByType, InfoAPIAdvertiseByType.InfoAPIAdvertiseByTypeResponse>
        implements AdvertiseColumns
{

    /**
     * Column order for queries whose cursors go to buildCursor. The index constants below are
     * positions in this array, so reordering or inserting a name means renumbering them.
     */
    public static final String[] PROJECTIONS = new String[]
    {
            "_id", "AdvertiseId", "CityId", "Type", "Photo", "Url", "Title"
    };

    /**
     * Each index equals the column's position in PROJECTIONS. For example, "AdvertiseId" is
     * element 1, after "_id" at 0.
     */
    public static final int COLUMN_ADVERTISE_ID_COLUMNINDEX = 1;

    public static final int COLUMN_CITY_ID_COLUMN_INDEX = 2;

    public static final int COLUMN_TYPE_COLUMN_INDEX = 3;

    public static final int COLUMN_PHOTO_COLUMN_INDEX = 4;

    public static final int COLUMN_URL_COLUMN_INDEX = 5;

    public static final int COLUMN_TITLE_COLUMN_INDEX = 6;

    /**
     * One hour in milliseconds (60 * 60 * 1000 = 3,600,000), returned to the base by
     * getCacheExpiredTime.
     */
    public static final long sDefaultCacheExpiredTime = 60 * 60 * 1000;

    public static final String sDefaultUrl = "advertiselistbytype";

    /**
     * Lower-case parameter keys, distinct from the capitalised column names used by
     * getContentValues.
     */
    public static final String VCOLUMN_CITY_ID = "cityid";

    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    public AdvertiseByTypeModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime()
    {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected ModelResponse getProviderResponse()
    {
        return new Response();
    }

    @Override
    protected Class<AdvertiseByType> getDAOModelClassName()
    {
        return AdvertiseByType.class;
    }

    @Override
    protected InfoAPIAdvertiseByType newAPIInstance(Map<String, Object> paramters)
    {
        return null;
    }

    @Override
    protected List<AdvertiseByType> getAPIResponse(InfoAPIAdvertiseByType.InfoAPIAdvertiseByTypeResponse InfoAPIResponse)
    {
        // Returns the response's own mList reference; a null response throws NullPointerException
        // here.
        return InfoAPIResponse.mList;
    }
    
    /**
     * Empty inner (non-static) subclass that gives this model its own response type. Each
     * getProviderResponse call creates a new one bound to this model instance.
     */
    public class Response extends ModelResponse
    {
    }

    /**
     * Copies twelve fields into a ContentValues keyed by column name. These include CinemaId,
     * Content, LinkType, StartTime, EndTime and CreateTime, which PROJECTIONS does not list. obj
     * must be non-null.
     */
    public static  ContentValues getContentValues(AdvertiseByType obj)
    {
        ContentValues values = new ContentValues();
        values.put("AdvertiseId", obj.getAdvertiseId());
        values.put("CityId", obj.getCityId());
        values.put("CinemaId", obj.getCinemaId());
        values.put("Title", obj.getTitle());
        values.put("Content", obj.getContent());
        values.put("Photo", obj.getPhoto());
        values.put("Url", obj.getUrl());
        values.put("LinkType", obj.getLinkType());
        values.put("Type", obj.getType());
        values.put("StartTime", obj.getStartTime());
        values.put("EndTime", obj.getEndTime());
        values.put("CreateTime", obj.getCreateTime());
        return values;
    }

    /**
     * Reads the row the cursor already points at without moving it, so the caller must position it
     * first, for example with moveToFirst. Returns null for a null or empty cursor. Otherwise
     * fills only the six columns that follow _id in PROJECTIONS.
     */
    public static AdvertiseByType buildCursor(Cursor cursor)
    {
        AdvertiseByType advertiseByType = null;

        if (cursor != null && cursor.getCount() != 0)
        {
            advertiseByType = new AdvertiseByType();
            advertiseByType.setAdvertiseId(cursor.getString(COLUMN_ADVERTISE_ID_COLUMNINDEX));
            advertiseByType.setCityId(cursor.getString(COLUMN_CITY_ID_COLUMN_INDEX));
            // Type is read as an int; the other five fields are read as strings.
            advertiseByType.setType(cursor.getInt(COLUMN_TYPE_COLUMN_INDEX));
            advertiseByType.setPhoto(cursor.getString(COLUMN_PHOTO_COLUMN_INDEX));
            advertiseByType.setUrl(cursor.getString(COLUMN_URL_COLUMN_INDEX));
            advertiseByType.setTitle(cursor.getString(COLUMN_TITLE_COLUMN_INDEX));

        }
        
        return advertiseByType;
    }

}
