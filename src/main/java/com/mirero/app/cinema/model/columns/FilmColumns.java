/*
 * Column name constants for a film: id, type, Name and EngName, director, area, Dimen, starring,
 * main poster, show date, language, description, duration, summary, status, new and presale flags,
 * ProduceCrop, and the ShowCountLeft count.
 */
package com.mirero.app.cinema.model.columns;

public interface FilmColumns {
    
    String COLUMN_FILM_ID = "FilmId";
    
    String COLUMN_TYPE = "Type";

    String COLUMN_NAME = "Name";

    String COLUMN_ENGNAME = "EngName";

    String COLUMN_DIRECTOR = "Director";

    String COLUMN_AREA = "Area";

    String COLUMN_DIMEN = "Dimen";

    String COLUMN_STARRING = "Starring";

    String COLUMN_MAINPOSTER = "MainPoster";

    String COLUMN_SHOWDATE = "ShowDate";

    String COLUMN_LANGUAGE = "Language";

    String COLUMN_DESCRIPTION = "Description";
    
    String COLUMN_DURATION = "Duration";

    String COLUMN_SUMMARY = "Summary";

    String COLUMN_STATUS = "Status";

    String COLUMN_ISNEW = "IsNew";
    
    String COLUMN_ISPRESALE = "IsPresale";

    String COLUMN_PRODUCECROP = "ProduceCrop";
    
    String COLUMN_SHOW_COUNT_LEFT = "ShowCountLeft";

}
