/*
 * String keys that pair a film id with its list of sessions.
 */
package com.mirero.app.cinema.model.columns;

public interface FilmSessionColumns  {


    public static final String COLUMN_FILM_ID = "FilmId";

    public static final String COLUMN_SESSION_LIST = "SessionList";

}
