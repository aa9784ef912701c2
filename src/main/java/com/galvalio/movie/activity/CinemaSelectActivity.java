package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.fragment.CinemaSelectFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * The cinemas showing one film. The film number, its title and whether the city switch is used
 * travel as extras to CinemaSelectFragment.
 */
public class CinemaSelectActivity extends GalvalioBaseAsyncActivity {

    public static final String EXTRA_FILM_NO = "movie_cinema_select_film_no";
    public static final String EXTRA_FILM_TITLE = "movie_cinema_select_film_title";
    public static final String EXTRA_CITY_ID = "movie_city_id";

    /**
     * Both the film number and the title are needed; otherwise nothing opens.
     */
    public static void launch(Context context, String filmNo, String title, boolean isMovieCitySwitch) {
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(filmNo)) {
            return;
        }
        Intent intent = new Intent(context, CinemaSelectActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_FILM_NO, filmNo);
        intent.putExtra(EXTRA_FILM_TITLE, title);
        intent.putExtra(EXTRA_CITY_ID, isMovieCitySwitch);
        context.startActivity(intent);
    }

    public static void start(Context context, String filmNo, String title, boolean isMovieCitySwitch) {
        launch(context, filmNo, title, isMovieCitySwitch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        setTitle(getIntent().getStringExtra(EXTRA_FILM_TITLE));
        contentFragment = (BaseFragment) Fragment.instantiate(this, CinemaSelectFragment.class.getName(),
                getIntent().getExtras());
        addFragment(contentFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (contentFragment != null) {
            contentFragment.onNewIntent(intent);
        }
    }
}
