/*
 * String keys for an entry with an id, type, position, image, link, start and end time, and
 * description.
 */
package com.mirero.app.cinema.model.columns;

public interface PopularizeColumns {
    String COLUMN_POPULARIZE_ID = "PopularizeId";
    String COLUMN_TYPE = "Type";
    String COLUMN_POSITION = "Position";
    String COLUMN_IMAGE = "Image";
    String COLUMN_URL = "Url";
    String COLUMN_START_TIME = "StartTime";
    String COLUMN_END_TIME = "EndTime";
    String COLUMN_DESCRIPTION = "Description";
}
