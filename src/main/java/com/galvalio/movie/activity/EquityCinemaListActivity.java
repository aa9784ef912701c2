package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.fragment.EquityCinemaListFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * All cinemas where the equity card given by its id can be used.
 */
public class EquityCinemaListActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, EquityCinemaListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, EquityCinemaListFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        addFragment(contentFragment);
    }
}
