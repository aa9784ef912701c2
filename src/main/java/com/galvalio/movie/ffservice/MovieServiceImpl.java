package com.galvalio.movie.ffservice;

import com.galvalio.o2ocommon.ffservice.movie.CinemaService;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

/**
 * The "movie" service that AppInitializer registers by name: other modules open the movie pages
 * through it.
 */
public class MovieServiceImpl extends CinemaServiceHolder {

    private MovieNavigator navigator;

    @Override
    public CinemaService getService() {
        if (navigator == null) {
            navigator = new MovieNavigator();
        }
        return navigator;
    }
}
