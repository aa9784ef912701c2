package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieHomeFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * 影院首页. The entry parameters (plaza, film, cinema, date) go to MovieHomeFragment as its
 * arguments; a repeat launch hands the new ones to the fragment already shown.
 */
public class MovieHomeActivity extends GalvalioBaseAsyncActivity {

    public static final String EXTRA_PLAZA_ID = "movie_home_entry_params_plaza_id";
    public static final String EXTRA_FILM_ID = "movie_home_entry_params_film_id";
    public static final String EXTRA_CINEMA_ID = "movie_home_entry_params_cinema_id";
    public static final String EXTRA_FILM_DATE = "movie_home_entry_params_film_date";

    /** Opens the home of one cinema. */
    public static void launch(Context context, String cinemaId) {
        start(context, null, null, cinemaId, null);
    }

    public static void launch(Context context, String plazaId, String filmId, String cinemaId, String filmDate) {
        start(context, plazaId, filmId, cinemaId, filmDate);
    }

    /**
     * The cinema id given as a number; a whole number is passed without a fraction, so 1024.0
     * becomes "1024".
     */
    public static void start(Context context, String plazaId, String filmId, double cinemaId, String filmDate) {
        String id = cinemaId == Math.rint(cinemaId) ? String.valueOf((long) cinemaId) : String.valueOf(cinemaId);
        start(context, plazaId, filmId, id, filmDate);
    }

    public static void start(Context context, String plazaId, String filmId, String cinemaId, String filmDate) {
        Intent intent = new Intent(context, MovieHomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_PLAZA_ID, plazaId);
        intent.putExtra(EXTRA_FILM_ID, filmId);
        intent.putExtra(EXTRA_CINEMA_ID, cinemaId);
        intent.putExtra(EXTRA_FILM_DATE, filmDate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }
        contentFragment = (BaseFragment) Fragment.instantiate(this, MovieHomeFragment.class.getName(), intent.getExtras());
        addFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.movie_home_default_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (contentFragment != null) {
            contentFragment.onNewIntent(intent);
        }
    }
}
