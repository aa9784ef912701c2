/*
 * Posts a film comment. The constructor stores the film id, text and anonymous flag and fixes
 * source at 2. getRequestParams sends all four, with the two ints as decimal strings.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPICommentFilm extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/commentfilm";
    private final String mFilmId;
    private final String mContent;
    private int mSource;
    private int mAnonymous;

    public UserAPICommentFilm(String filmId, String content, int anonymous) {
        super(RELATIVE_URL);
        mFilmId = filmId;
        mContent = content;
        // Source is not a constructor argument and nothing here reassigns it, so every request
        // built by this class carries source 2.
        mSource = 2;
        mAnonymous = anonymous;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("filmid", mFilmId);
        ret.put("content", mContent);
        ret.put("source", Integer.toString(mSource));
        ret.put("anonymous", Integer.toString(mAnonymous));

        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }
}
