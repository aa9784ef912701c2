/*
 * Adapts the generic ListAbstractModel to film content images by overriding its hooks with fixed
 * answers: the API class built from request parameters, the list taken from that API's response,
 * the FilmContentImage entity class, a cache lifetime and a new Response object. No override reads
 * or writes instance state, so any call order gives the same results.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.FilmContentImage;
import com.mirero.app.cinema.model.columns.FilmContentImageColumns;
import com.mirero.app.cinema.net.InfoAPIContentImage;
import com.mirero.app.cinema.net.InfoAPIContentImage.InfoAPIContentImageResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class ContentImageModel extends ListAbstractModel<FilmContentImage, InfoAPIContentImage, InfoAPIContentImage.InfoAPIContentImageResponse> implements FilmContentImageColumns{
    /**
     * 60 * 60 * 1000 = 3,600,000, one hour when counted in milliseconds; getCacheExpiredTime
     * returns it as is.
     */
    public static final long sDefaultCacheExpiredTime = 60*60*1000;
    public static final String sDefaultUrl = "filmcontentimage";

    public ContentImageModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);

    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<FilmContentImage> getAPIResponse(final InfoAPIContentImageResponse response) {
        // Returns the response's own mList reference rather than a copy, so the result is null
        // whenever mList is; a null response throws NullPointerException.
        return response.mList;
    }

    @Override
    protected InfoAPIContentImage newAPIInstance(final Map<String, Object> params) {
        return new InfoAPIContentImage(params);
    }

    @Override
    protected Class<FilmContentImage> getDAOModelClassName() {
        return FilmContentImage.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Non-static inner class, so each Response carries a reference to the model that created it.
     */
    public class Response extends ModelResponse {
    }
}
