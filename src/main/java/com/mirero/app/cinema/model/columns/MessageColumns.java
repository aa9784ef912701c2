/*
 * String keys for a user message record: ids, read flag, creation time, type, and its title,
 * content, image, link and description.
 */
package com.mirero.app.cinema.model.columns;

public interface MessageColumns {

    public static final String COLUMN_IS_READ = "IsRead";

    public static final String COLUMN_MESSAGE_ID = "MessageId";

    /**
     * Holds "UserId", while the order interfaces use "UId" for their user id key.
     */
    public static final String COLUMN_USER_ID = "UserId";

    public static final String COLUMN_MESSAGE_CREATE_TIME = "MessageCreateTime";

    public static final String COLUMN_TYPE = "Type";

    public static final String COLUMN_TITLE = "Title";

    public static final String COLUMN_CONTENT = "Content";

    public static final String COLUMN_IMAGE = "Image";

    public static final String COLUMN_UTL = "Url";

    public static final String COLUMN_DESCRIPTION = "Description";


}
