/*
 * String keys for a presale entry: its id, film image and link.
 */
package com.mirero.app.cinema.model.columns;

public interface PresaleFilmColumns {
    public static final String COLUMN_PRESALE_ID = "PresaleId";
    public static final String COLUMN_PRESALE_FILM_IMAGE = "PresaleFilmImage";
    public static final String COLUMN_PRESALE_URL = "PresaleUrl";
}
