/*
 * Adapts ListAbstractModel to film comments: each request builds an InfoAPIFilmComment from its
 * parameters, getAPIResponse lifts the comment list out of the reply, and the other overrides name
 * the FilmComment entity, an hour of cache lifetime and a fresh Response. It implements both the
 * comment and profile column interfaces, so those column constants are reachable through this
 * class.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.FilmComment;
import com.mirero.app.cinema.model.columns.FilmCommentColumns;
import com.mirero.app.cinema.model.columns.ProfileColumns;
import com.mirero.app.cinema.net.InfoAPIFilmComment;
import com.mirero.app.cinema.net.InfoAPIFilmComment.InfoAPIFilmCommentResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class FilmCommentModel extends ListAbstractModel<FilmComment, InfoAPIFilmComment, InfoAPIFilmComment.InfoAPIFilmCommentResponse> implements FilmCommentColumns, ProfileColumns {
    /**
     * 60 * 60 * 1000 = 3,600,000, one hour in milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 60*60*1000;
    public static final String sDefaultUrl = "filmcommentlist";
    public static final String VCOLUMN_FILM_ID = "filmid";
    
    /**
     * The three codes run from 1 to 3 and are distinct; none is 0, so a zero value matches none of
     * them.
     */
    public static final int COMMENT_MY_OPERATIED_TYPE_NONE = 1;
    public static final int COMMENT_MY_OPERATIED_TYPE_UP = 2;
    public static final int COMMENT_MY_OPERATIED_TYPE_DOWN = 3;
    
    public FilmCommentModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);

    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<FilmComment> getAPIResponse(final InfoAPIFilmCommentResponse response) {
        // Hands back the response's mList reference unchanged; no copy or null check is made.
        return response.mList;
    }

    @Override
    protected InfoAPIFilmComment newAPIInstance(final Map<String, Object> params) {
        return new InfoAPIFilmComment(params);
    }

    @Override
    protected Class<FilmComment> getDAOModelClassName() {
        return FilmComment.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * As an inner class, each Response holds a reference to the FilmCommentModel that created it.
     */
    public class Response extends ModelResponse {

    }
}
