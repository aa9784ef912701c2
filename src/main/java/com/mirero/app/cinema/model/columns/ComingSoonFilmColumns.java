/*
 * Column name constants for upcoming-film counters and a follow flag: share, comment and follow
 * counts, and IsFollowed.
 */
package com.mirero.app.cinema.model.columns;

public interface ComingSoonFilmColumns {

    String COLUMN_SHARE_COUNT = "ShareCount";

    String COLUMN_COMMENT_COUNT = "CommentCount";

    String COLUMN_FOLLOW_COUNT = "FollowCount";

    String COLUMN_IS_FOLLOWED = "IsFollowed";
}
