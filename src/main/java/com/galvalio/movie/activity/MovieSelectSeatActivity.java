package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.fragment.MovieSelectSeatFragment;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * 选座. Opened either with a show chosen in the app (its scene model) or, from an H5 page, with
 * the show's play id, promotion number and card id.
 */
public class MovieSelectSeatActivity extends GalvalioBaseAsyncActivity {

    public static void launch(Context context, CinemaFilmItemModel.SceneItemModel sceneItemModel) {
        Intent intent = newIntent(context);
        intent.putExtra("isFromH5", false);
        intent.putExtra("movie_select_seat_params_scene_model", sceneItemModel);
        context.startActivity(intent);
    }

    public static void launch(Context context, String playId, String promotionNum, boolean fromH5, String cardId) {
        Intent intent = newIntent(context);
        intent.putExtra("isFromH5", fromH5);
        intent.putExtra("playId", playId);
        intent.putExtra("promotionNum", promotionNum);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    private static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MovieSelectSeatActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, MovieSelectSeatFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        addFragment(contentFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
