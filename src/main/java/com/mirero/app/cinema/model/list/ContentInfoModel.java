/*
 * Adapts ListAbstractModel to film content records by filling its hooks: newAPIInstance builds an
 * InfoAPIContent from the request parameters, getAPIResponse takes the item list out of that API's
 * response, and the remaining overrides give the FilmContent entity class, an hour-long cache
 * lifetime and a fresh Response. The overrides keep no state between calls.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.FilmContent;
import com.mirero.app.cinema.model.columns.ContentInfoColumns;
import com.mirero.app.cinema.net.InfoAPIContent;
import com.mirero.app.cinema.net.InfoAPIContent.InfoAPIContentResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class ContentInfoModel extends ListAbstractModel<FilmContent, InfoAPIContent, InfoAPIContent.InfoAPIContentResponse> implements ContentInfoColumns{
    /**
     * 60 * 60 * 1000 = 3,600,000, an hour in milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 60*60*1000;
    public static final String sDefaultUrl = "content";
    public static final String VCOLUMN_TYPES = "types";

    public ContentInfoModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<FilmContent> getAPIResponse(final InfoAPIContentResponse response) {
        // Passes the response's mList reference straight through without copying or null checks.
        return response.mList;
    }

   @Override
    protected InfoAPIContent newAPIInstance(final Map<String, Object> params) {
        // The params map is handed to the API constructor as given, and a new API object is made
        // on every call.
        return new InfoAPIContent(params);
    }

    @Override
    protected Class<FilmContent> getDAOModelClassName() {
        return FilmContent.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    public class Response extends ModelResponse {
    }
}
