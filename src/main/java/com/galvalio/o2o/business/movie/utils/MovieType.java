/*
 * Maps each movie-section tab to the id of the title button that selects it and to the class name
 * of the fragment to show. Hot and Soon share the left button and MovieTabHostFragment, while
 * Cinema uses the right button and CinemaSelectFragment.
 */
package com.galvalio.o2o.business.movie.utils;

import com.galvalio.o2o.R;
import com.galvalio.movie.fragment.CinemaSelectFragment;
import com.galvalio.o2o.business.movie.fragment.MovieTabHostFragment;

/**
 * Each constant overrides both abstract methods, so a new constant has to supply both.
 */
public enum MovieType {

    Hot {
        @Override
        public int getResId() {
            return R.id.movie_left_title_button;
        }
        @Override
        public String getFragmentName() {
            return MovieTabHostFragment.class.getName();
        }
    },
    Soon 
    {
        @Override
        public int getResId() {
            return R.id.movie_left_title_button;
        }
        @Override
        public String getFragmentName() {
            return MovieTabHostFragment.class.getName();
        }
    },
    Cinema 
    {
        @Override
        public int getResId() {
            return R.id.movie_right_title_button;
        }
        @Override
        public String getFragmentName() {
            return CinemaSelectFragment.class.getName();
        }
    };

    abstract public String getFragmentName();
    abstract public int getResId();
}
