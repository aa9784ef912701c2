/*
 * Column name constants for a comment on film content: comment and user ids, content id, submit
 * time, type, status, user photo, nick and content.
 */
package com.mirero.app.cinema.model.columns;

public interface FilmContentCommentColumns {

    String COLUMN_CONTENT_COMMENT_ID = "ContentCommentId";
    
    String COLUMN_USER_ID = "UserId";
    
    /**
     * VCOLUMN_CONTENT_ID is the lower-case "contentid", a different string from
     * COLUMN_CONTENT_ID's "ContentId".
     */
    String VCOLUMN_CONTENT_ID = "contentid";

    String COLUMN_CONTENT_ID = "ContentId";

    String COLUMN_COMMENT_SUBMIT_TIME = "CommentSubmitTime";

    String COLUMN_TYPE = "Type";
    
    String COLUMN_STATUS = "Status";
    
    String COLUMN_USER_PHOTO = "Image";
    
    String COLUMN_NICK = "Nick";

    String COLUMN_CONTENT = "Content";
}
