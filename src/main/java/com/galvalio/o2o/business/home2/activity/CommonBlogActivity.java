package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.CommonBlogFragment;

/**
 * A user's blog page. The puid extra is passed on to CommonBlogFragment as its argument.
 */
public class CommonBlogActivity extends BaseActivity {

    public static void start(Context context, String puid) {
        Intent intent = new Intent(context, CommonBlogActivity.class);
        intent.putExtra("puid", puid);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String puid) {
        start(context, puid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, CommonBlogFragment.class.getName(),
                getIntent().getExtras()));
    }
}
