/*
 * Configures the list-model base class for seat rows. Seat is the DAO entity, seat lists are taken
 * from the response's mSeatList field, and the cache lifetime is one minute. The two key-name
 * constants for show and section ids sit beside the column names inherited from SeatColumns.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.Seat;
import com.mirero.app.cinema.model.columns.SeatColumns;
import com.mirero.app.cinema.net.InfoAPISeat;
import com.mirero.app.cinema.net.InfoAPISeat.InfoAPISeatResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

/**
 * 座位数据模型类,数据获取，存储，加载
 *
 */
public class SeatModel extends ListAbstractModel<Seat,
        InfoAPISeat, InfoAPISeatResponse> implements SeatColumns {
    public static final String VCOLUMN_SHOW_ID = "showid";
    public static final String VCOLUMN_SECTION_ID = "sectionid";


    public static final String sDefaultUrl = "cinemahallseat";
    /**
     * 60 × 1000L = 60,000 ms, one minute. The L suffix makes the multiplication long.
     */
    public static final long sDefaultCacheExpiredTime = 60 * 1000l;

    /**
     * An empty subclass; getProviderResponse returns a fresh instance of it each time it is
     * called.
     */
    public class Response extends ModelResponse {
    }

    public SeatModel(Context context, SQLiteDatabase db, AbstractDaoMaster master) {
        super(context, db, master);
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<Seat> getDAOModelClassName() {
        return Seat.class;
    }

    protected InfoAPISeat newAPIInstance(Map<String, Object> key) {
        return null;
    }

    @Override
    protected List<Seat> getAPIResponse(InfoAPISeatResponse response) {
        // Hands back the response's mSeatList field itself rather than a copy.
        return response.mSeatList;
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }
}
