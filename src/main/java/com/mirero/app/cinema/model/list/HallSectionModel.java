/*
 * Adapts ListAbstractModel to sections of a cinema hall through constant hook answers: an
 * InfoAPIHallSection per request built from the given parameters, the section list read from its
 * response, the HallSection entity class, an hour of cache lifetime and a fresh Response. The
 * class stores nothing between calls beyond its static constants.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.HallSection;
import com.mirero.app.cinema.model.columns.HallSectionColumns;
import com.mirero.app.cinema.net.InfoAPIHallSection;
import com.mirero.app.cinema.net.InfoAPIHallSection.InfoAPIHallSectionResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class HallSectionModel extends ListAbstractModel<HallSection, InfoAPIHallSection, InfoAPIHallSection.InfoAPIHallSectionResponse> implements HallSectionColumns {
    /**
     * 60 * 60 * 1000 = 3,600,000, one hour in milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 60*60*1000;
    public static final String sDefaultUrl = "cinemahallsection";
    public static final String VCOLUMN_CINEMA_ID = "cinemaid";
    public static final String VCOLUMN_HALL_ID = "hallid";

    public HallSectionModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<HallSection> getAPIResponse(final InfoAPIHallSectionResponse response) {
        // Returns mList as is, without copying it; a null response throws NullPointerException.
        return response.mList;
    }

    @Override
    protected InfoAPIHallSection newAPIInstance(final Map<String, Object> params) {
        // Builds a fresh InfoAPIHallSection each call, passing the params map on unchanged.
        return new InfoAPIHallSection(params);
    }

    @Override
    protected Class<HallSection> getDAOModelClassName() {
        return HallSection.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Non-static, so each instance is tied to the HallSectionModel that made it.
     */
    public class Response extends ModelResponse {
    }
}
