/*
 * Maps each movie tab to the title button ID that selects it and the class name of the fragment
 * shown for it; every constant overrides both abstract methods. Hot and Soon return the same left
 * button and MovieListBaseFragment. Code that must tell those two apart has to use the constant
 * itself, not the button or the fragment name.
 */
package com.galvalio.movie.utils;

import com.galvalio.movie.R;
import com.galvalio.movie.fragment.CinemaListBaseFragment;
import com.galvalio.movie.fragment.MovieDiscoveryFragment;
import com.galvalio.movie.fragment.MovieListBaseFragment;

/**
 * 电影界面切换
 */
public enum MovieType {
    Hot{
        @Override
        public int getResId() {
            return R.id.movie_left_title_button;
        }

        @Override
        public String getFragmentName() {
            return MovieListBaseFragment.class.getName();
        }
    },
    Soon{
        @Override
        public int getResId() {
            return R.id.movie_left_title_button;
        }

        @Override
        public String getFragmentName() {
            return MovieListBaseFragment.class.getName();
        }
    },
    Cinema{
        @Override
        public int getResId() {
            return R.id.movie_centre_title_button;
        }

        @Override
        public String getFragmentName() {
            return CinemaListBaseFragment.class.getName();
        }
    },
    Discovery{
        @Override
        public int getResId() {
            return R.id.movie_right_title_button;
        }

        @Override
        public String getFragmentName() {
            return MovieDiscoveryFragment.class.getName();
        }
    };

    public abstract int getResId();
    public abstract String getFragmentName();
}
