/*
 * Column name constants for an image attached to film content: description, title, photo, and the
 * content id as both "contentid" and "ContentId".
 */
package com.mirero.app.cinema.model.columns;

public interface FilmContentImageColumns {

    String COLUMN_DESCRIPTION = "Description";

    String COLUMN_TITLE = "Title";

    String COLUMN_PHOTO = "Photo";
    
    String VCOLUMN_CONTENT_ID = "contentid";

    String COLUMN_CONTENT_ID = "ContentId";

}
