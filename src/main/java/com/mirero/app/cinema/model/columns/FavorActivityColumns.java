/*
 * Column name constants for a favor activity: id, type, title (stored as "Titile"), promotion and
 * an IsCheck flag.
 */
package com.mirero.app.cinema.model.columns;

public interface FavorActivityColumns {

    String COLUMN_FAVOR_ACTIVITY_ID = "FavorActivityId";
    String COLUMN_FAVOR_TYPE = "FavorType";
    String COLUMN_FAVOR_TITLE = "Titile";
    String COLUMN_PROMOTION = "Promotion";
    String COLUMN_IS_CHECK = "IsCheck";
}
