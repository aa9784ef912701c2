/*
 * Holds the single string key for a film reminder message.
 */
package com.mirero.app.cinema.model.columns;

public interface FilmRemindColumns {
    public static final String COLUMN_FILM_REMIND_MESSAGE = "FilmRemindMessage";
}
