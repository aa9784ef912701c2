/*
 * Connects film content comments to the ListAbstractModel base with a ten-minute cache. It builds
 * an InfoAPIContentComment request from the caller's unchanged map and returns the response's list
 * of FilmContentComment entities.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.FilmContentComment;
import com.mirero.app.cinema.model.columns.FilmContentCommentColumns;
import com.mirero.app.cinema.net.InfoAPIContentComment;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class ContentCommentInfoModel
                extends
                ListAbstractModel<FilmContentComment, InfoAPIContentComment, InfoAPIContentComment.InfoAPIContentCommentResponse>
                implements FilmContentCommentColumns
{

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600,000.
     */
    public static final long sDefaultCacheExpiredTime = 10 * 60 * 1000;

    public static final String sDefaultUrl = "contentcomment";

    public ContentCommentInfoModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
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
    protected Class<FilmContentComment> getDAOModelClassName()
    {
        return FilmContentComment.class;
    }

    @Override
    protected InfoAPIContentComment newAPIInstance(Map<String, Object> paramters)
    {
        // Passes the caller's map directly to the request constructor, with no keys added.
        return new InfoAPIContentComment(paramters);
    }

    @Override
    protected List<FilmContentComment> getAPIResponse(InfoAPIContentComment.InfoAPIContentCommentResponse InfoAPIResponse)
    {
        // Returns the response's own list; a null response throws NullPointerException.
        return InfoAPIResponse.mList;
    }

    /**
     * Empty inner subclass; each getProviderResponse call creates a new instance.
     */
    public class Response extends ModelResponse
    {
    }
}
