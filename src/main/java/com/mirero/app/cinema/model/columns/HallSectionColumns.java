/*
 * String keys for a hall section record: cinema, hall and section ids, the hall name, and its
 * largest column and row counts.
 */
package com.mirero.app.cinema.model.columns;

public interface HallSectionColumns {

    public static final String COLUMN_CINEMAN_ID = "CinemaId";

    public static final String COLUMN_HALL_ID = "HallId";

    public static final String COLUMN_SECTION_ID = "SectionId";

    public static final String COLUMN_HALL_NAME = "HallName";

    public static final String COLUMN_HALL_MAX_COLUMN_COUNT = "HallMaxColumnCount";

    public static final String COLUMN_HALL_MAX_ROW_COUNT = "HallMaxRowCount";
}
