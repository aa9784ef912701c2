/*
 * Opens seat selection for one screening. launch puts a CinemaFilmItemModel.SceneItemModel into
 * the Intent, and onCreate gives the extras to MovieSelectSeatFragment as its arguments. Results
 * from activities started here are forwarded to that fragment. Asynchronous loading is switched
 * off and the page title is left empty.
 */
package com.galvalio.o2o.business.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.movie.fragment.MovieSelectSeatFragment;
import com.galvalio.o2o.business.movie.model.CinemaFilmItemModel;

/**
 * 选择座位
 * 
 */
public class MovieSelectSeatActivity extends GalvalioBaseAsyncActivity {

    public static void launch(Context ctx, CinemaFilmItemModel.SceneItemModel sceneItemModel) {
        Intent intent = new Intent(ctx, MovieSelectSeatActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // putExtra accepts the model only because it is Serializable or Parcelable. The fragment
        // gets it in its arguments under this same key.
        intent.putExtra("movie_select_seat_params_scene_model", sceneItemModel);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
        }
        contentFragment = (BaseFragment) Fragment.instantiate(this,
                MovieSelectSeatFragment.class.getName(), getIntent().getExtras());
        showContentFragment(contentFragment);
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each result is also passed straight to the seat fragment. contentFragment is assigned in
        // onCreate, before any activity started from this screen can report back.
        contentFragment.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Returning false turns off the base class's asynchronous loading for this screen.
     */
    @Override
    public boolean isAsyncLoadEnabled() {
        return false;
    }
}
