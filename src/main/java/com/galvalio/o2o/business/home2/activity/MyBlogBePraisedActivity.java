package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.MyBlogBePraisedFragment;

/**
 * The likes the current user's notes received (MyBlogBePraisedFragment).
 */
public class MyBlogBePraisedActivity extends BaseActivity {

    /**
     * @param needLogin true: a logged-out user logs in first, then the page opens
     */
    public static void launch(Context context, boolean needLogin) {
        Intent intent = new Intent(context, MyBlogBePraisedActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (needLogin) {
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, MyBlogBePraisedFragment.class.getName(),
                getIntent().getExtras()));
    }
}
