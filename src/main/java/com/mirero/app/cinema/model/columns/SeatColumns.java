/*
 * String keys for a seat record: cinema and section ids, row and column names and indexes, status,
 * type, and availability and damage flags.
 */
package com.mirero.app.cinema.model.columns;

public interface SeatColumns {

    public static final String COLUMN_CINEMA_ID = "CinemaId";

    public static final String COLUMN_SECTION_ID = "SectionId";

    public static final String COLUMN_SEAT_ROW_NAME = "SeatRowName";

    public static final String COLUMN_SEAT_COLUMN_NAME = "SeatColumnName";

    public static final String COLUMN_SEAT_ROW_INDEX = "SeatRowIndex";

    public static final String COLUMN_SEAT_COLUMN_INDEX = "SeatColumnIndex";

    public static final String COLUMN_SEAT_STATUS = "SeatStatus";

    public static final String COLUMN_SEAT_TYPE = "SeatType";

    /**
     * These constant names drop the Is prefix that their values carry.
     */
    public static final String COLUMN_SEAT_AVAILABLE = "IsSeatAvailable";

    public static final String COLUMN_SEAT_DAMAGED = "IsSeatDamaged";
}
