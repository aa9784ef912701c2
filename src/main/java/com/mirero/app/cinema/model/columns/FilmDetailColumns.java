/*
 * Holds the string keys of a film detail record, from counters and vote and follow flags to
 * poster, still and video lists.
 */
package com.mirero.app.cinema.model.columns;

public interface FilmDetailColumns {
    /**
     * These five names repeat HotFilmColumns with equal values, so a type implementing both
     * interfaces must qualify them.
     */
    String COLUMN_COMMENT_COUNT = "CommentCount";
    String COLUMN_VOTE_COUNT = "VoteCount";
    String COLUMN_IS_VOTED = "IsVoted";
    String COLUMN_IS_FOLLOWED = "IsFollowed";
    String COLUMN_LIKE_COUNT = "LikeCount";
    String COLUMN_SHARE_COUNT = "ShareCount";
    String COLUMN_FOLLOW_COUNT = "FollowCount";
    String COLUMN_POSTER_LIST = "PosterList";
    String COLUMN_STILL_LIST = "StillList";
    String COLUMN_VIDEO_LIST = "VideoList";
    String COLUMN_FILM_ACTIVITY = "FilmActivity";
}
