/*
 * Column name constants for a content info item: id, summary, title, URL, comment submit time,
 * comment and like counts, photo, liked flag and type.
 */
package com.mirero.app.cinema.model.columns;

public interface ContentInfoColumns {

    String COLUMN_INFO_ID = "InfoId";

    String COLUMN_SUMMARY = "Summary";

    String COLUMN_TITLE = "Title";

    String COLUMN_URL = "Url";

    String COLUMN_COMMENT_SUBMIT_TIME = "CommentSubmitTime";

    String COLUMN_COMMENT_COUNT = "CommentCount";

    String COLUMN_LIKED_COUNT = "LikedCount";

    String COLUMN_PHOTO = "Photo";

    String COLUMN_IS_LIKED = "IsLiked";

    /**
     * This is the only value in the set that starts lower case: "type", not "Type".
     */
    String COLUMN_TYPE = "type";
}
