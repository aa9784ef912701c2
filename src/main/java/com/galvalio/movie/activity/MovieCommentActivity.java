package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.movie.fragment.MovieCommentFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * Writing a comment on a film. The caller gets the outcome under request code 600.
 */
public class MovieCommentActivity extends GalvalioBaseAsyncActivity {

    public static final int REQUEST_CODE = 600;

    private MovieCommentFragment fragment;

    public static void start(Activity activity, String filmNo, String filmName) {
        Intent intent = new Intent(activity, MovieCommentActivity.class);
        intent.putExtra("filmNo", filmNo);
        intent.putExtra("filmName", filmName);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (MovieCommentFragment) Fragment.instantiate(this, MovieCommentFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        addFragment(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment decides whether a half-written comment lets the page close.
        fragment.handleBack();
    }
}
