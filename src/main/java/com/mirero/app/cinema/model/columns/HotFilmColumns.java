/*
 * String keys for the counters and voted flag of a hot film entry; each name also appears in
 * FilmDetailColumns with the same value.
 */
package com.mirero.app.cinema.model.columns;

public interface HotFilmColumns {
    public static final String COLUMN_COMMENT_COUNT = "CommentCount";
    public static final String COLUMN_VOTE_COUNT = "VoteCount";
    public static final String COLUMN_IS_VOTED = "IsVoted";
    public static final String COLUMN_LIKE_COUNT = "LikeCount";
    public static final String COLUMN_SHARE_COUNT = "ShareCount";
}
