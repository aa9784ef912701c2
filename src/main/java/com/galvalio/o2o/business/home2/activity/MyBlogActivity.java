package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.BlogFragment;

/**
 * The current user's own blog page (BlogFragment), shown with its back button ("showBack").
 */
public class MyBlogActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyBlogActivity.class);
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
        Bundle args = new Bundle();
        args.putBoolean("showBack", true);
        showFragment(Fragment.instantiate(this, BlogFragment.class.getName(), args));
    }

    /**
     * The page picks, shoots and crops its cover through this activity: the results are the page's.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
