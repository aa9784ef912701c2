package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.LikeListFragment;

/**
 * The users who liked a note. The note id goes to LikeListFragment under "ID".
 */
public class LikeListActivity extends BaseActivity {

    public static void launch(Context context, String blogId) {
        Intent intent = new Intent(context, LikeListActivity.class);
        intent.putExtra("ID", blogId);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, LikeListFragment.class.getName(),
                getIntent().getExtras()));
    }
}
