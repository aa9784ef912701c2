package com.galvalio.o2o.business.home.activity.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.HomeMovieFragment;

/**
 * 更多影片: the films on show and the nearby cinemas (HomeMovieFragment), opened from the 精选
 * film item and the recommended movies.
 */
public class MovieListActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MovieListActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, HomeMovieFragment.class.getName(), getIntent().getExtras()));
    }
}
