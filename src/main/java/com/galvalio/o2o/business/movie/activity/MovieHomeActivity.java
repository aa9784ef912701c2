/*
 * Movie home screen reached through start or startWithParams. The plaza id and the optional film
 * id, cinema id and film date are each written as an extra. onCreate passes those extras as the
 * fragment's arguments. Intents delivered to an existing instance are forwarded to the fragment.
 */
package com.galvalio.o2o.business.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.movie.fragment.MovieHomeFragment;

public class MovieHomeActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context context, String plazaId){
        // Only the plaza id is given; the other three extras are written as null.
        startWithParams(context, plazaId, null, null, null);

    }
    
    public static void startWithParams(Context context, String plazaId, String filmId,
                                       String cinemaId, String filmDate) {
        
        Intent intent = new Intent(context, MovieHomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // All four keys are put even when their values are null, so each key is present in the
        // extras.
        intent.putExtra("movie_home_entry_params_plaza_id", plazaId);
        intent.putExtra("movie_home_entry_params_film_id", filmId);
        intent.putExtra("movie_home_entry_params_cinema_id", cinemaId);
        intent.putExtra("movie_home_entry_params_film_date", filmDate);
        context.startActivity(intent);
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initFragment(getIntent());

    }

    private void initFragment(Intent intent) {
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
        }
        contentFragment = (BaseFragment) Fragment.instantiate(this, MovieHomeFragment.class.getName(),
                intent.getExtras());
        addFragment(contentFragment);
    }
    
    @Override
    protected String getDefaultTitle() {
        // The base activity uses this string resource as the default title.
        return getString(R.string.movie_home_default_title);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent still returns the first intent, so the fragment sees a relaunch's new
        // parameters only through this forward.
        contentFragment.onNewIntent(intent);
    }
}
