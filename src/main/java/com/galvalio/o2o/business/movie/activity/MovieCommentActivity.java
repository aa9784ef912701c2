/*
 * Hosts the film comment screen. It is started for a result with the film number and film name as
 * extras, and those extras become the fragment's arguments. A typed reference to the fragment lets
 * the activity hand out the fragment's picker listener and pass the back key to it.
 */
package com.galvalio.o2o.business.movie.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.movie.fragment.MovieCommentFragment;
import com.galvalio.o2o.business.movie.fragment.MoviePickerDialogFragment;

public class MovieCommentActivity extends GalvalioBaseAsyncActivity {

    private MovieCommentFragment fragment;

    public static void start(Activity activity, String filmNo, String filmName) {
        Intent i = new Intent(activity, MovieCommentActivity.class);
        if (!(activity instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra("filmNo", filmNo);
        i.putExtra("filmName", filmName);
        // The outcome arrives in the caller's onActivityResult with request code 600.
        activity.startActivityForResult(i, 600);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (MovieCommentFragment) Fragment.instantiate(this, MovieCommentFragment.class.getName(),
                getIntent().getExtras());
        addFragment(fragment);
    }

    @Override
    protected String getDefaultTitle() {
        return null;
    }


    /**
     * Delegates to the fragment, so this is only valid after onCreate has assigned fragment.
     */
    public MoviePickerDialogFragment.PickerListener getPicker() {
        return fragment.createPickerListener();
    }

    @Override
    public void onBackPressed() {
        fragment.handleBack();
    }
}
