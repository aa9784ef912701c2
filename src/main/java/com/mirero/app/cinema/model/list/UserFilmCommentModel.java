/*
 * Adapts the list-model base class to a user's film comments. It supplies the UserFilmComment
 * entity, a UserAPIFilmComment request built from a key map, the comment list from the response,
 * and a five-minute cache lifetime. It implements both the film-comment and profile column
 * interfaces, and adds a "uid" key name of its own.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.UserFilmComment;
import com.mirero.app.cinema.model.columns.FilmCommentColumns;
import com.mirero.app.cinema.model.columns.ProfileColumns;
import com.mirero.app.cinema.net.UserAPIFilmComment;
import com.mirero.app.cinema.net.UserAPIFilmComment.UserAPIFilmCommentResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class UserFilmCommentModel extends ListAbstractModel<UserFilmComment,
        UserAPIFilmComment, UserAPIFilmCommentResponse> implements FilmCommentColumns, ProfileColumns {
	/**
	 * Key name "uid", declared here beside the column names inherited from FilmCommentColumns and
	 * ProfileColumns.
	 */
	public static final String VCOLUMN_UID = "uid";
	
    /**
     * 1000 × 60 × 5 = 300,000 ms, five minutes, computed in int and widened to long.
     */
    public static final long sDefaultCacheExpiredTime = 1000 * 60 * 5;
    public static final String sDefaultUrl = "userfilmcommentlist";


    public class Response extends ModelResponse {
    }

    public UserFilmCommentModel(Context context, SQLiteDatabase db, AbstractDaoMaster master) {
        super(context, db, master);
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<UserFilmComment> getDAOModelClassName() {
        return UserFilmComment.class;
    }

    @Override
    protected UserAPIFilmComment newAPIInstance(Map<String, Object> key) {
        // The same map instance is passed into the request, so later changes to it are visible to
        // that request.
        return new UserAPIFilmComment(key);
    }

    @Override
    protected List<UserFilmComment> getAPIResponse(UserAPIFilmCommentResponse response) {
        // Returns the mList field of the parsed response without copying.
        return response.mList;
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }
}
