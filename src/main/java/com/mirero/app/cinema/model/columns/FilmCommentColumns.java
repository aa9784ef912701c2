/*
 * Column name constants for a film comment: comment and film ids, film name, title and content,
 * submit time, up, down and share counts, source and an IsOperated flag.
 */
package com.mirero.app.cinema.model.columns;

public interface FilmCommentColumns {

    String COLUMN_COMMENT_ID = "CommentId";

    String COLUMN_FILM_ID = "FilmId";

    String COLUMN_FILM_NAME = "FilmName";

    String COLUMN_COMMENT_TITLE = "CommentTitle";

    String COLUMN_COMMENT_CONTENT = "CommentContent";

    String COLUMN_COMMENT_SUBMIT_TIME = "CommentSubmitTime";

    String COLUMN_UP_COUNT = "UpCount";

    String COLUMN_DOWN_COUNT = "DownCount";

    String COLUMN_SHARE_COUNT = "ShareCount";

    String COLUMN_COMMENT_SOURCE = "CommentSource";

    String COLUMN_IS_OPERATED = "IsOperated";
}
