/*
 * Loads Plaza records through the InfoAPIPlazaList call and hands the request map to it unchanged.
 * It reports a far longer expiry value than the advertisement and product models. Besides the
 * base-class hooks, it offers a static reader, buildObject, that turns one cursor row into a
 * Plaza. That reader relies on the query having selected columns in the exact order of
 * PROJECTIONS, which the COLUMN_*_INDEX constants mirror.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.columns.PlazaColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaModel
    extends ListAbstractModel<Plaza, InfoAPIPlazaList, InfoAPIPlazaList.InfoAPIPlazaListResponse>
    implements PlazaColumns
{
    public static final String sDefaultUrl = "plazalist";
    /**
     * 21 * 24 * 60 * 60 * 1000 = 1,814,400,000 milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 21 * 24 * 60 * 60 * 1000L; // 3周
                                                                                   
    /**
     * Used as a query projection, this array fixes column positions: entry n must be the column
     * read at index n in buildObject, e.g. "FloorInfoList" is entry 11, matching
     * COLUMN_FLOOR_INFO_LIST_INDEX.
     */
    public static final String[] PROJECTIONS = new String[] {
        "_id",
        "PlazaId",
        "Name",
        "CityId",
        "Longitude",
        "Latitude",
        "XPos",
        "YPos",
        "Floor",
        "Direction",
        "BuildId",
        "FloorInfoList",
        "IsSupportAR",
        "IsSupportParking",
        "IsSupportConsumeList",
        "PinYin",
        "FirstLetter",
        "Serious",
        "CreateTime",
    };
    
    /**
     * Positions 0 through 18 cover all 19 PROJECTIONS entries; inserting or reordering a name
     * there means shifting every index after it, or buildObject reads the wrong column.
     */
    public static final int COLUMN_ID_INDEX = 0;
    public static final int COLUMN_PLAZA_ID_INDEX = 1;
    public static final int COLUMN_NAME_INDEX = 2;
    public static final int COLUMN_CITY_ID_INDEX = 3;
    public static final int COLUMN_LONGITUDE_INDEX = 4;
    public static final int COLUMN_LATITUDE_INDEX = 5;
    public static final int COLUMN_XPOS_INDEX = 6;
    public static final int COLUMN_YPOS_INDEX = 7;
    public static final int COLUMN_FLOOR_INDEX = 8;
    public static final int COLUMN_DIRECTION_INDEX = 9;
    public static final int COLUMN_BUILD_ID_INDEX = 10;
    public static final int COLUMN_FLOOR_INFO_LIST_INDEX = 11;
    public static final int COLUMN_IS_SUPPORT_AR_INDEX = 12;
    public static final int COLUMN_IS_SUPPORT_PARKING_INDEX = 13;
    public static final int COLUMN_IS_SUPPORT_CONSUME_LIST_INDEX = 14;
    public static final int COLUMN_PINYIN_INDEX = 15;
    public static final int COLUMN_FIRST_LETTER_INDEX = 16;
    public static final int COLUMN_SERIOUS_INDEX = 17;
    public static final int COLUMN_CREATE_TIME_INDEX = 18;
    
    public class Response extends ModelResponse
    {
    }
    
    public PlazaModel(Context context, SQLiteDatabase dao, AbstractDaoMaster daoMaster)
    {
        super(context, dao, daoMaster);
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
    protected Class<Plaza> getDAOModelClassName()
    {
        return Plaza.class;
    }
    
    @Override
    protected InfoAPIPlazaList newAPIInstance(Map<String, Object> kvs)
    {
        // kvs goes through untouched; unlike the advertisement and product models, no "type" entry
        // is added.
        return new InfoAPIPlazaList(kvs);
    }
    
    @Override
    protected List<Plaza> getAPIResponse(InfoAPIPlazaList.InfoAPIPlazaListResponse response)
    {
        // Returns the response's own list object, not a copy, or null if mList was never set.
        return response.mList;
    }
    
    /**
     * Builds a Plaza from a cursor whose columns follow PROJECTIONS.
     * Returns null when the cursor is null or closed.
     */
    public static Plaza buildObject(Cursor cursor)
    {
        Plaza object = null;
        // The cursor is never moved here; it must already sit on a row, or the getters below
        // throw.
        if (cursor != null && !cursor.isClosed())
        {
            // The _id read at index 0 is passed to the constructor rather than set afterwards.
            object = new Plaza(cursor.getLong(COLUMN_ID_INDEX));
            
            object.setPlazaId(cursor.getString(COLUMN_PLAZA_ID_INDEX));
            object.setName(cursor.getString(COLUMN_NAME_INDEX));
            object.setCityId(cursor.getString(COLUMN_CITY_ID_INDEX));
            object.setLongitude(cursor.getDouble(COLUMN_LONGITUDE_INDEX));
            object.setLatitude(cursor.getDouble(COLUMN_LATITUDE_INDEX));
            // XPos and YPos are read as float, while Longitude, Latitude and Direction are read as
            // double; changing a field's type means changing the getter used here too.
            object.setXPos(cursor.getFloat(COLUMN_XPOS_INDEX));
            object.setYPos(cursor.getFloat(COLUMN_YPOS_INDEX));
            object.setFloor(cursor.getInt(COLUMN_FLOOR_INDEX));
            object.setDirection(cursor.getDouble(COLUMN_DIRECTION_INDEX));
            object.setBuildId(cursor.getString(COLUMN_BUILD_ID_INDEX));
            object.setFloorInfoList(cursor.getString(COLUMN_FLOOR_INFO_LIST_INDEX));
            // The three IsSupport flags and Serious are read as ints, not booleans.
            object.setIsSupportAR(cursor.getInt(COLUMN_IS_SUPPORT_AR_INDEX));
            object.setIsSupportParking(cursor.getInt(COLUMN_IS_SUPPORT_PARKING_INDEX));
            object.setIsSupportConsumeList(cursor.getInt(COLUMN_IS_SUPPORT_CONSUME_LIST_INDEX));
            object.setPinYin(cursor.getString(COLUMN_PINYIN_INDEX));
            object.setFirstLetter(cursor.getString(COLUMN_FIRST_LETTER_INDEX));
            object.setSerious(cursor.getInt(COLUMN_SERIOUS_INDEX));
            object.setCreateTime(cursor.getLong(COLUMN_CREATE_TIME_INDEX));
        }
        
        // Null when the cursor was null or closed, otherwise the filled Plaza.
        return object;
    }
}
