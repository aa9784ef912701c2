/*
 * Repeats only two HomeDetailColumns values, PlazaId and FilmList.
 */
package com.mirero.app.wanhui.model.columns;

public interface HomeLiteDetailColumns {
    String COLUMN_PLAZA_ID = "PlazaId";
    String COLUMN_FILM_LIST = "FilmList";
}
