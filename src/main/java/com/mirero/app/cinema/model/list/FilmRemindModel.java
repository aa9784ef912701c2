/*
 * Adapts ListAbstractModel to film reminders by answering its hooks: a UserAPIFilmRemind built
 * from the request parameters, the reminder list read from its response, the FilmRemind entity
 * class, an hour of cache lifetime and a new Response. It implements both the film and reminder
 * column interfaces, and no override keeps state between calls.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.FilmRemind;
import com.mirero.app.cinema.model.columns.FilmColumns;
import com.mirero.app.cinema.model.columns.FilmRemindColumns;
import com.mirero.app.cinema.net.UserAPIFilmRemind;
import com.mirero.app.cinema.net.UserAPIFilmRemind.UserAPIFilmRemindResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class FilmRemindModel extends ListAbstractModel<FilmRemind, UserAPIFilmRemind, UserAPIFilmRemindResponse> implements FilmColumns, FilmRemindColumns {
    /**
     * 60 * 60 * 1000 = 3,600,000, one hour when read as milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 60*60*1000;
    public static final String sDefaultUrl = "filmshowremindlist";
    
    public FilmRemindModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<FilmRemind> getAPIResponse(final UserAPIFilmRemindResponse response) {
        // The reply's own list object is returned, so the result is null if the reply carries
        // none.
        return response.mList;
    }

    @Override
    protected UserAPIFilmRemind newAPIInstance(final Map<String, Object> params) {
        // A new API object is made per call, with the params map passed in unchanged.
        return new UserAPIFilmRemind(params);
    }

    @Override
    protected Class<FilmRemind> getDAOModelClassName() {
        return FilmRemind.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    public class Response extends ModelResponse {
    }
}
