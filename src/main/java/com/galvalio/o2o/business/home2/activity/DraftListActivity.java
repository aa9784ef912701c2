package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.DraftListFragment;

/**
 * The draft box: the notes kept as drafts (DraftListFragment), which can be published again or
 * deleted.
 */
public class DraftListActivity extends BaseActivity {

    public static void a(Context context) {
        Intent intent = new Intent(context, DraftListActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, DraftListFragment.class.getName(), getIntent().getExtras()));
        // Taps that the list leaves are taken by the page, so they do not reach the window below.
        View content = findViewById(android.R.id.content);
        content.setOnClickListener(new DraftListActivity$2(this));
    }
}
