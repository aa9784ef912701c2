/*
 * Shows the cinemas for one film. start refuses to launch unless both the film number and the
 * title are non-empty, then packs them into the intent with a city-switch flag. onCreate uses the
 * title for the screen and gives all extras unchanged to the fragment. Intents delivered later to
 * the running instance are forwarded to the same fragment.
 */
package com.galvalio.o2o.business.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.movie.fragment.CinemaSelectFragment;

public class CinemaSelectActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // Without extras the activity closes itself and adds no fragment.
        if (getIntent() != null && getIntent().getExtras() != null) {
            setTitle(getIntent().getStringExtra("movie_cinema_select_film_title"));
            contentFragment = (BaseFragment) Fragment.instantiate(this, CinemaSelectFragment.class.getName(), getIntent().getExtras());
            addFragment(contentFragment);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent keeps returning the first intent, so the fragment sees new extras only through
        // this forward.
        contentFragment.onNewIntent(intent);
    }

    public static void start(Context context, String filmNo, String title, boolean isMovieCitySwitch) {
        
        // A missing title or film number makes this return silently, and nothing opens.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(filmNo)) {
            return;
        }
        
        Intent intent = new Intent(context, CinemaSelectActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle args = new Bundle();
        args.putString("movie_cinema_select_film_no", filmNo);
        args.putString("movie_cinema_select_film_title", title);
        // The city-switch flag is stored as a boolean under "movie_city_id" and reaches the
        // fragment together with the other extras.
        intent.putExtra("movie_city_id", isMovieCitySwitch);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected String getDefaultTitle() {
        // The default title is null; the visible title comes from the setTitle call in
        // initFragment.
        return null;
    }
}
