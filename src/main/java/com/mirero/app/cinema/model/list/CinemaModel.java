/*
 * Connects the cinema list to the ListAbstractModel base and adds buildObject, which rebuilds a
 * Cinema from a cursor queried with PROJECTIONS. The fifteen names in PROJECTIONS and the index
 * constants must agree position by position, because buildObject reads by index only. Cinema data
 * is cached for thirty days. Requests are built directly from the caller's parameter map.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.Cinema;
import com.mirero.app.cinema.model.columns.CinemaColumns;
import com.mirero.app.cinema.net.InfoAPICinema;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class CinemaModel
                extends
                ListAbstractModel<Cinema, InfoAPICinema, InfoAPICinema.InfoAPICinemaResponse>
                implements CinemaColumns
{

    /**
     * Index 0 is _id, which buildObject never reads. Entries 1 to 14 correspond to the constants
     * below.
     */
    public static final String[] PROJECTIONS = new String[]
    {
            "_id", "CinemaId", "Name", "ShortName", "Logo", "SaleStatus",
            "Telephone", "Lon", "Lat", "CityId", "CityName",
            "CityFirstLetter", "Address", "AppShortName", "CreateTime"
    };

    /**
     * Position in PROJECTIONS, from CinemaId at 1 to CreateTime at 14. Renumber these whenever the
     * array changes.
     */
    public static final int CINEMA_ID_COLUMNINDEX = 1;

    public static final int CINEMA_NAME_COLUMN_INDEX = 2;

    public static final int SHORTNAME_COLUMN_INDEX = 3;

    public static final int LOGO_COLUMN_INDEX = 4;

    public static final int SALE_STATUS__COLUMN_INDEX = 5;

    public static final int TELEPHONE_COLUMN_INDEX = 6;

    public static final int LON_COLUMN_INDEX = 7;

    public static final int LAT_COLUMN_INDEX = 8;

    public static final int CITY_ID_COLUMN_INDEX = 9;

    public static final int CITYm_NAME_COLUMN_INDEX = 10;

    public static final int CITY_FIRST_LETTER_COLUMN_INDEX = 11;

    public static final int ADDRESS_COLUMN_INDEX = 12;

    public static final int APP_SHORT_NAME = 13;

    public static final int CTEATE_TIME_COLUMN_INDEX = 14;

    /**
     * Thirty days in milliseconds: 60L * 60 * 1000 * 24 * 30 = 2,592,000,000. That exceeds
     * Integer.MAX_VALUE (2,147,483,647), so the leading L keeps the product in long arithmetic
     * rather than overflowing as an int.
     */
    public static final long sDefaultCacheExpiredTime = 60L * 60 * 1000 * 24 * 30;

    public static final String sDefaultUrl = "cinemalist";

    public static final String VCOLUMN_CITY_ID = "cityid";

    public CinemaModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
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
    protected Class<Cinema> getDAOModelClassName()
    {
        return Cinema.class;
    }

    @Override
    protected InfoAPICinema newAPIInstance(Map<String, Object> paramters)
    {
        // Forwards the caller's map unchanged; VCOLUMN_CITY_ID is the key a caller may set in it.
        return new InfoAPICinema(paramters);
    }

    @Override
    protected List<Cinema> getAPIResponse(InfoAPICinema.InfoAPICinemaResponse InfoAPIResponse)
    {
        return InfoAPIResponse.mList;
    }

    /**
     * Reads the current row without moving the cursor. Unlike AdvertiseByTypeModel.buildCursor, it
     * has no null or empty check, so the caller must pass a non-null cursor already on a valid
     * row.
     */
    public static Cinema buildObject(Cursor cursor)
    {

        Cinema mCinema = new Cinema();
        mCinema.setCinemaId(cursor.getString(CINEMA_ID_COLUMNINDEX));
        mCinema.setName(cursor.getString(CINEMA_NAME_COLUMN_INDEX));
        mCinema.setShortName(cursor.getString(SHORTNAME_COLUMN_INDEX));
        mCinema.setLogo(cursor.getString(LOGO_COLUMN_INDEX));
        // SaleStatus is read as an int, Lon and Lat as floats, and CreateTime as a long; the
        // remaining columns are strings.
        mCinema.setSaleStatus(cursor.getInt(SALE_STATUS__COLUMN_INDEX));
        mCinema.setTelephone(cursor.getString(TELEPHONE_COLUMN_INDEX));
        mCinema.setLon(cursor.getFloat(LON_COLUMN_INDEX));
        mCinema.setLat(cursor.getFloat(LAT_COLUMN_INDEX));
        mCinema.setCityId(cursor.getString(CITY_ID_COLUMN_INDEX));
        mCinema.setCityName(cursor.getString(CITYm_NAME_COLUMN_INDEX));
        mCinema.setCityFirstLetter(cursor.getString(CITY_FIRST_LETTER_COLUMN_INDEX));
        mCinema.setAddress(cursor.getString(ADDRESS_COLUMN_INDEX));
        mCinema.setAppShortName(cursor.getString(APP_SHORT_NAME));
        mCinema.setCreateTime(cursor.getLong(CTEATE_TIME_COLUMN_INDEX));
        return mCinema;

    }

    /**
     * Empty inner subclass; getProviderResponse creates one per call.
     */
    public class Response extends ModelResponse
    {
    }
}
