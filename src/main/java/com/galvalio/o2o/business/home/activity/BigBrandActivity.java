package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.BigBrandFragment;

/**
 * 大牌好货: hosts BigBrandFragment, under the given title when there is one.
 */
public class BigBrandActivity extends BaseActivity {

    public static void launch(Context context) {
        start(context, null);
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, BigBrandActivity.class);
        intent.putExtra("title", title);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        showFragment(Fragment.instantiate(this, BigBrandFragment.class.getName(), getIntent().getExtras()));
    }
}
